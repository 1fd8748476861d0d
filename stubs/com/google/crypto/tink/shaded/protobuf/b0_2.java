// Stands in for protobuf's DefaultInstanceBasedParser under its shortened name b0_2: the real
// parser for the message whose default instance it is given.
package com.google.crypto.tink.shaded.protobuf;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b0_2 extends GeneratedMessageLite.DefaultInstanceBasedParser {

    public b0_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
