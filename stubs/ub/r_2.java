// Stands in for kotlinx.coroutines.CoroutineDispatcher under a shortened name: a thin subclass of
// the real dispatcher.
package ub;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class r_2 extends CoroutineDispatcher {
}
