// Stands in for protobuf's AbstractMessageLite.Builder: internalMerge merges another message
// (internalMergeFrom), mergeFromCoded merges from a coded stream (mergeFrom).
package com.google.crypto.tink.shaded.protobuf;

public abstract class AbstractMessageLiteBuilder extends MessageLiteBuilder {

    protected AbstractMessageLiteBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /** internalMergeFrom(message) */
    public abstract AbstractMessageLiteBuilder internalMerge(AbstractMessageLite message);

    /** mergeFrom(input, extensionRegistry) */
    public abstract AbstractMessageLiteBuilder mergeFromCoded(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
}
