package app.keys;

import java.io.InputStream;

public final class ParamsMessageBuilder extends com.google.crypto.tink.shaded.protobuf.a0_2 implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    @Override // com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return g;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 clearMessage() {
        n();
        return this;
    }

    @Override // java.lang.Object
    public final com.google.crypto.tink.shaded.protobuf.a0_2 clone() {
        return o_4();
    }

    @Override // com.google.crypto.tink.shaded.protobuf.a_2
    public final com.google.crypto.tink.shaded.protobuf.a_2 e(com.google.crypto.tink.shaded.protobuf.AbstractMessageLite message) {
        r((com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) message);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.a_2
    public final com.google.crypto.tink.shaded.protobuf.a_2 g(com.google.crypto.tink.shaded.protobuf.CodedInputStream input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) {
        q(input, extensionRegistry);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 mergeFrom(byte[] data, int offset, int length) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        s(data, offset, length);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 mergeFrom(byte[] data, int offset, int length, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        t(data, offset, length, extensionRegistry);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 mergeFrom(com.google.crypto.tink.shaded.protobuf.ByteString data) {
        h(data);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 mergeFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) {
        i(data, extensionRegistry);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 mergeFrom(com.google.crypto.tink.shaded.protobuf.CodedInputStream input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) {
        q(input, extensionRegistry);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 mergeFrom(InputStream input) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        j(input);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 mergeFrom(InputStream input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        k(input, extensionRegistry);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 mergeFrom(byte[] data) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        s(data, 0, data.length);
        return this;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.w0_2
    public final com.google.crypto.tink.shaded.protobuf.w0_2 mergeFrom(byte[] data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        t(data, 0, data.length, extensionRegistry);
        return this;
    }

    public ParamsMessageBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
