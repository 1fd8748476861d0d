// Stands in for the shortened GeneratedMessageLite the app's key messages (app.keys) were built
// against: a thin subclass of the real GeneratedMessageLite whose dynamic method is j(code), the
// 1-based code of MethodToInvoke (y.MethodIndex turns it back into the index).
package com.google.crypto.tink.shaded.protobuf;

public abstract class MessageLiteBase extends GeneratedMessageLite {

    /** dynamicMethod(method, ...) by the method's 1-based code. */
    public abstract Object j(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return j(method.ordinal() + 1);
    }
}
