// Stands in for SearchView.SearchAutoComplete's package-private showSoftInputIfNecessary, which its
// "show the keyboard" runnable (app.tasks.DispatchTask kind 14) runs.
package androidx.appcompat.widget;

public final class SearchInternals {
    private SearchInternals() {
    }

    /** Shows the soft keyboard when a request for it is pending, and clears the request. */
    public static void showSoftInputIfNecessary(SearchView.SearchAutoComplete autoComplete) {
        autoComplete.showSoftInputIfNecessary();
    }
}
