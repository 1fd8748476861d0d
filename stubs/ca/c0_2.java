// Stands in for Gson's TypeAdapter under a shortened name: a thin subclass of the real class.
package ca;

import com.google.gson.TypeAdapter;

public abstract class c0_2 extends TypeAdapter<Object> {
}
