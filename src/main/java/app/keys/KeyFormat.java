/*
 * KeyFormat is a protobuf-lite message with an int version and a nested Params message, built
 * through KeyFormatBuilder. Its default instance is made and registered at class load and backs
 * newBuilder, parseFrom and dynamicMethod. Whether params is present is tracked in bit 0 of
 * bitField0_, which setParams turns on.
 */
package app.keys;

import y.MethodIndex;

public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.MessageLiteBase implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Bit 0 marks params_ as set; the field list in dynamicMethod names this field first.
     */
    private int bitField0_;
    private Params params_;
    private int version_;

    static {
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, keyFormat);
    }

    public static void setParams(KeyFormat keyFormat, Params params) {
        // A null keyFormat fails here with NullPointerException before the field or the bit is
        // written.
        keyFormat.getClass();
        keyFormat.params_ = params;
        // ORs rather than assigns, so other bits stay as they were; for example 0 becomes 1, and 1
        // stays 1.
        keyFormat.bitField0_ |= 1;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (KeyFormat) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final Params getParams() {
        Params params = this.params_;
        // Never returns null: when no params are set, it falls back to
        // Params.getDefaultInstance().
        return params == null ? Params.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int method) {
        switch (MethodIndex.of(method)) {
            case 0:
                return (byte) 1;
            case 2:
                // bitField0_ is listed before the fields it tracks; every name must match a
                // declared field.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Uses the same double-checked locking as Key: a volatile read outside, then a
                // re-check under the class lock, so one parser is made and published.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
