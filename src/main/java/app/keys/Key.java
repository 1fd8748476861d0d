/*
 * Key is a protobuf-lite message with an int version and a ByteString key value, built through
 * KeyBuilder. A single default instance is created and registered when the class loads. That
 * instance is the prototype behind newBuilder, parseFrom and parser. dynamicMethod supplies the
 * library with the field list, new instances, builders and a parser that is made lazily and then
 * shared.
 */
package app.keys;

import y.MethodIndex;

public final class Key extends com.google.crypto.tink.shaded.protobuf.MessageLiteBase implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private static final Key DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * Starts as the empty ByteString, so getKeyValue on a fresh or default instance returns an
     * empty value, not null.
     */
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;

    static {
        // Runs once at class load, before any static method can read DEFAULT_INSTANCE; registering
        // it lets the library look up the prototype by class.
        Key defaultInstance = new Key();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(Key.class, defaultInstance);
    }

    public static void setKeyValue(Key key, com.google.crypto.tink.shaded.protobuf.ByteString keyValue) {
        // Dereferences key first, so a null key fails with NullPointerException before the field
        // is written.
        key.getClass();
        key.keyValue_ = keyValue;
    }

    public static KeyBuilder newBuilder() {
        // The cast holds only while the builder createBuilder returns is a KeyBuilder, the type
        // that case 4 of dynamicMethod constructs.
        return (KeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Key parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (Key) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.crypto.tink.shaded.protobuf.Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
        return this.keyValue_;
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
                // The strings must keep matching the declared field names version_ and keyValue_.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new Key();
            case 4:
                return new KeyBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each publishing a parser.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Key.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Throwing null raises NullPointerException for any index not handled above.
                throw null;
        }
    }
}
