/*
 * KeyFormatBuilder builds KeyFormat messages. KeyFormat.dynamicMethod constructs it around
 * KeyFormat's default instance, and newBuilder casts to it. Every override forwards to an
 * inherited helper (merge, clearAll or copy) and returns this, so calls chain. The mergeFrom
 * overloads vary only in the input form and in whether an extension registry is passed.
 */
package app.keys;

import java.io.InputStream;

public final class KeyFormatBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLiteBuilder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    /**
     * Answers with the prototype given to the constructor, not with the partly built message.
     */
    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Resets through clearAll and hands back this builder for further chained calls.
     */
    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder clearMessage() {
        clearAll();
        return this;
    }

    /**
     * Delegates to copy; because the declared return type is GeneratedMessageLiteBuilder, a caller
     * that needs a KeyFormatBuilder must cast.
     */
    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLiteBuilder clone() {
        return copy();
    }

    /**
     * Casts to GeneratedMessageLite first, so other AbstractMessageLite types fail with
     * ClassCastException.
     */
    @Override
    public final com.google.crypto.tink.shaded.protobuf.AbstractMessageLiteBuilder internalMerge(com.google.crypto.tink.shaded.protobuf.AbstractMessageLite message) {
        merge((com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) message);
        return this;
    }

    /**
     * Has the same target as the public CodedInputStream overload below; both pass input and
     * registry unchanged.
     */
    @Override
    public final com.google.crypto.tink.shaded.protobuf.AbstractMessageLiteBuilder mergeFromCoded(com.google.crypto.tink.shaded.protobuf.CodedInputStream input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) {
        merge(input, extensionRegistry);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder mergeFrom(byte[] data, int offset, int length) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        merge(data, offset, length);
        return this;
    }

    /**
     * offset and length select a slice: offset 2 and length 3 cover data[2], data[3] and data[4].
     */
    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder mergeFrom(byte[] data, int offset, int length, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        merge(data, offset, length, extensionRegistry);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder mergeFrom(com.google.crypto.tink.shaded.protobuf.ByteString data) {
        merge(data);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder mergeFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) {
        merge(data, extensionRegistry);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder mergeFrom(com.google.crypto.tink.shaded.protobuf.CodedInputStream input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) {
        merge(input, extensionRegistry);
        return this;
    }

    /**
     * Declares InvalidProtocolBufferException, while the ByteString and CodedInputStream overloads
     * declare none.
     */
    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder mergeFrom(InputStream input) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        merge(input);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder mergeFrom(InputStream input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        merge(input, extensionRegistry);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder mergeFrom(byte[] data) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        merge(data, 0, data.length);
        return this;
    }

    /**
     * Expands to the full range, so a 0-length array passes length 0, and a null array throws at
     * data.length.
     */
    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLiteBuilder mergeFrom(byte[] data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        merge(data, 0, data.length, extensionRegistry);
        return this;
    }

    public KeyFormatBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
