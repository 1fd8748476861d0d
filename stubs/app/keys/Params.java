// Stands in for the Tink key-parameters protobuf message the app's KeyFormat holds (app.keys.Params),
// built by ParamsMessageBuilder: callers only read its default instance, so it declares no fields.
package app.keys;

import y.MethodIndex;

public final class Params extends com.google.crypto.tink.shaded.protobuf.MessageLiteBase implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private static final Params DEFAULT_INSTANCE = new Params();
    /** A parser keeps no state, so one serves every call. */
    private static final com.google.crypto.tink.shaded.protobuf.Parser PARSER = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);

    static {
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(Params.class, DEFAULT_INSTANCE);
    }

    public static Params getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (MethodIndex.of(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // proto3, no fields
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new Params();
            case 4:
                return new ParamsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
