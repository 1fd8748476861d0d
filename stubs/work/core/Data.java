// Stand-in for androidx.work.Data as the work copies name it (work.core.Data): a thin wrapper of the
// real Data.
package work.core;

public final class Data {
    public final androidx.work.Data data;

    public Data(androidx.work.Data data) {
        this.data = data;
    }
}
