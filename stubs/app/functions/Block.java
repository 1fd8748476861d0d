// Stands in for kotlin.jvm.functions.Function0 under a shortened name: a block run by an operation.
package app.functions;

public interface Block {
    Object invoke();
}
