// Stands in for the GeneratedMessageLite the app's key messages (app.keys) were built against: a
// thin subclass of the real GeneratedMessageLite whose dynamic method is dynamicMethod(code), the
// 1-based code of MethodToInvoke (y.MethodIndex turns it back into the index).
package com.google.crypto.tink.shaded.protobuf;

public abstract class MessageLiteBase extends GeneratedMessageLite {

    /** dynamicMethod(method, ...) by the method's 1-based code. */
    public abstract Object dynamicMethod(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method.ordinal() + 1);
    }
}
