// Stands in for protobuf's MessageLite.Builder, as the top of the builder chain (MessageLiteBuilder >
// AbstractMessageLiteBuilder > GeneratedMessageLiteBuilder) over the real GeneratedMessageLite.Builder.
// clearMessage is the builder's own clear (the real clear() is final).
package com.google.crypto.tink.shaded.protobuf;

@SuppressWarnings("rawtypes")
public abstract class MessageLiteBuilder extends GeneratedMessageLite.Builder {

    protected MessageLiteBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /** clear(): back to an empty message. */
    public abstract MessageLiteBuilder clearMessage();
}
