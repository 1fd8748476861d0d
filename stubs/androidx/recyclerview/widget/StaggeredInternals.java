// Stands in for StaggeredGridLayoutManager's package-private checkForGaps, which its gap-check
// runnable (app.tasks.DispatchTask default kind) runs.
package androidx.recyclerview.widget;

public final class StaggeredInternals {
    private StaggeredInternals() {
    }

    /** Looks for gaps in the spans and fixes them with a new layout; true when one was found. */
    public static boolean checkForGaps(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
