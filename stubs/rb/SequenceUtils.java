// Stands in for kotlin.sequences.SequencesKt.generateSequence(seed, next): the real one.
package rb;

import kotlin.jvm.functions.Function1;

import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static NodeSequence generate(Object seed, Function1 next) {
        return new NodeSequence(SequencesKt.generateSequence(seed, next));
    }
}
