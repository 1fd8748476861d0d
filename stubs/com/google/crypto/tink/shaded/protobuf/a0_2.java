// Stands in for protobuf's GeneratedMessageLite.Builder under its shortened name a0_2: g is the
// default instance, and n, o_4, q..t, h..k are clear, clone and the mergeFrom overloads of the real
// builder (the app's builders override the real names with these).
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("unchecked")
public abstract class a0_2 extends a_2 {
    public final GeneratedMessageLite g;

    public a0_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        this.g = defaultInstance;
    }

    /** clear() */
    public final void n() {
        clear();
    }

    /** clone() */
    public final a0_2 o_4() {
        return (a0_2) super.clone();
    }

    /** mergeFrom(message) */
    public final a0_2 r(GeneratedMessageLite message) {
        super.mergeFrom(message);
        return this;
    }

    /** mergeFrom(input, extensionRegistry); a read error goes up as it is. */
    public final a0_2 q(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            super.mergeFrom(input, extensionRegistry);
        } catch (IOException e) {
            throw a0_2.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** mergeFrom(data, offset, length) */
    public final a0_2 s(byte[] data, int offset, int length) throws InvalidProtocolBufferException {
        super.mergeFrom(data, offset, length);
        return this;
    }

    /** mergeFrom(data, offset, length, extensionRegistry) */
    public final a0_2 t(byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super.mergeFrom(data, offset, length, extensionRegistry);
        return this;
    }

    /** mergeFrom(data) */
    public final a0_2 h(ByteString data) {
        try {
            super.mergeFrom(data);
        } catch (IOException e) {
            throw a0_2.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** mergeFrom(data, extensionRegistry) */
    public final a0_2 i(ByteString data, ExtensionRegistryLite extensionRegistry) {
        try {
            super.mergeFrom(data, extensionRegistry);
        } catch (IOException e) {
            throw a0_2.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** mergeFrom(input) */
    public final a0_2 j(InputStream input) {
        try {
            super.mergeFrom(input);
        } catch (IOException e) {
            throw a0_2.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** mergeFrom(input, extensionRegistry) */
    public final a0_2 k(InputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            super.mergeFrom(input, extensionRegistry);
        } catch (IOException e) {
            throw a0_2.<RuntimeException>rethrow(e);
        }
        return this;
    }

    // The checked read error leaves unchanged (the builders' overrides declare none).
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
