// Stands in for kotlin.coroutines.Continuation under a shortened name.
package bb;

import kotlin.coroutines.Continuation;

public interface c_2 extends Continuation<Object> {
}
