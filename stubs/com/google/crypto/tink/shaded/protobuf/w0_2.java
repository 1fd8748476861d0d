// Stands in for protobuf's MessageLite.Builder under its shortened name w0_2, as the top of the
// shortened builder chain (w0_2 > a_2 > a0_2) over the real GeneratedMessageLite.Builder.
// clearMessage is the builder's own clear (the real clear() is final).
package com.google.crypto.tink.shaded.protobuf;

@SuppressWarnings("rawtypes")
public abstract class w0_2 extends GeneratedMessageLite.Builder {

    protected w0_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /** clear(): back to an empty message. */
    public abstract w0_2 clearMessage();
}
