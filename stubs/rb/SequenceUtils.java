// Stands in for kotlin.sequences.SequencesKt.generateSequence(seed, next): the real one.
package rb;

import functions.UnaryFunction;

import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static NodeSequence generate(Object seed, UnaryFunction next) {
        return new NodeSequence(SequencesKt.generateSequence(seed, next));
    }
}
