// Stand-in for kotlin.jvm.functions.Function1 under its shortened name (jb.l_2): a one-argument
// function whose invoke is i.
package jb;

public interface l_2 {
    Object i(Object argument);
}
