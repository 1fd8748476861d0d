// Stands in for protobuf's GeneratedMessageLite.Builder: defaultInstance is the default instance, and
// clearAll, copy and merge are clear, clone and the mergeFrom overloads of the real builder (the
// app's builders override the real names with these).
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("unchecked")
public abstract class GeneratedMessageLiteBuilder extends AbstractMessageLiteBuilder {
    public final GeneratedMessageLite defaultInstance;

    public GeneratedMessageLiteBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        this.defaultInstance = defaultInstance;
    }

    /** clear() */
    public final void clearAll() {
        clear();
    }

    /** clone() */
    public final GeneratedMessageLiteBuilder copy() {
        return (GeneratedMessageLiteBuilder) super.clone();
    }

    /** mergeFrom(message) */
    public final GeneratedMessageLiteBuilder merge(GeneratedMessageLite message) {
        super.mergeFrom(message);
        return this;
    }

    /** mergeFrom(input, extensionRegistry); a read error goes up as it is. */
    public final GeneratedMessageLiteBuilder merge(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            super.mergeFrom(input, extensionRegistry);
        } catch (IOException e) {
            throw GeneratedMessageLiteBuilder.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** mergeFrom(data, offset, length) */
    public final GeneratedMessageLiteBuilder merge(byte[] data, int offset, int length) throws InvalidProtocolBufferException {
        super.mergeFrom(data, offset, length);
        return this;
    }

    /** mergeFrom(data, offset, length, extensionRegistry) */
    public final GeneratedMessageLiteBuilder merge(byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super.mergeFrom(data, offset, length, extensionRegistry);
        return this;
    }

    /** mergeFrom(data) */
    public final GeneratedMessageLiteBuilder merge(ByteString data) {
        // Unlike protobuf's mergeFrom overloads, which declare the checked read error, these merge
        // overloads declare none yet still throw it, so a caller has to catch Exception to see it.
        try {
            super.mergeFrom(data);
        } catch (IOException e) {
            throw GeneratedMessageLiteBuilder.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** mergeFrom(data, extensionRegistry) */
    public final GeneratedMessageLiteBuilder merge(ByteString data, ExtensionRegistryLite extensionRegistry) {
        try {
            super.mergeFrom(data, extensionRegistry);
        } catch (IOException e) {
            throw GeneratedMessageLiteBuilder.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** mergeFrom(input) */
    public final GeneratedMessageLiteBuilder merge(InputStream input) {
        try {
            super.mergeFrom(input);
        } catch (IOException e) {
            throw GeneratedMessageLiteBuilder.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** mergeFrom(input, extensionRegistry) */
    public final GeneratedMessageLiteBuilder merge(InputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            super.mergeFrom(input, extensionRegistry);
        } catch (IOException e) {
            throw GeneratedMessageLiteBuilder.<RuntimeException>rethrow(e);
        }
        return this;
    }

    // The checked read error leaves unchanged (the builders' overrides declare none).
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
