// Stands in for the Tink key-parameters protobuf message the app's KeyFormat holds (app.keys.Params),
// built by ParamsMessageBuilder: callers only read its default instance, so it declares no fields.
package app.keys;

import y.NetworkTypeUtils;

public final class Params extends com.google.crypto.tink.shaded.protobuf.MessageLiteBase implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private static final Params DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER = null;

    static {
        Params params = new Params();
        DEFAULT_INSTANCE = params;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(Params.class, params);
    }

    public static Params getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int method) {
        switch (NetworkTypeUtils.a(method)) {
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
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Params.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.b0_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
