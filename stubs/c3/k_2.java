// Stands in for androidx.work.impl.model.WorkGenerationalId under a shortened name (final in the
// library): the id a of a WorkSpec with its generation b; equal ids name the same run.
package c3;

public final class k_2 implements tasks.WorkId {
    public final String a;
    public final int b;

    public k_2(String workSpecId, int generation) {
        this.a = workSpecId;
        this.b = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof k_2)) {
            return false;
        }
        k_2 id = (k_2) other;
        return a.equals(id.a) && b == id.b;
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + b;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + a + ", generation=" + b + ')';
    }
}
