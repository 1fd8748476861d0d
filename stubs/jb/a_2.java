// Stands in for kotlin.jvm.functions.Function0 under a shortened name: a() computes the value.
package jb;

public interface a_2 {
    Object a();
}
