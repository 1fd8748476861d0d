// Stands in for Kotlin lambdas that share one class; mode picks the body:
// 1 ignores its argument (the call is made for its effect), 21 steps from a node to its parent
// (generateSequence over a hierarchy).
package app.coroutines;

import kotlin.jvm.functions.Function1;

import r1.LinkedNode;

import kotlin.Unit;

public final class ModeLambda implements Function1 {
    public final int mode;

    public ModeLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object argument) {
        switch (mode) {
            case 21:
                return ((LinkedNode) argument).getParentNode();
            default:
                return Unit.INSTANCE;
        }
    }
}
