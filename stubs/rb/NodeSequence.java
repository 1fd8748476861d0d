// Stands in for kotlin.sequences.Sequence as generateSequence returns it: a thin wrapper of the
// real sequence.
package rb;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class NodeSequence implements Sequence<Object> {
    public final Sequence<Object> sequence;

    public NodeSequence(Sequence<Object> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
