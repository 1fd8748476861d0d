// Stands in for protobuf's AbstractMessageLite.Builder under its shortened name a_2: e merges
// another message (internalMergeFrom), g merges from a coded stream (mergeFrom).
package com.google.crypto.tink.shaded.protobuf;

public abstract class a_2 extends w0_2 {

    protected a_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /** internalMergeFrom(message) */
    public abstract a_2 e(AbstractMessageLite message);

    /** mergeFrom(input, extensionRegistry) */
    public abstract a_2 g(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
}
