// Stand-in for kotlin.jvm.functions.Function1 (core.functions.SingleArgFunction): a function of one
// argument.
package core.functions;

public interface SingleArgFunction {
    Object invoke(Object value);
}
