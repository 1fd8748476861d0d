// Stands in for a pager page-change callback: scroll state, selected index and scroll progress of
// a paged widget.
package app.widget;

public interface WidgetCallback {
    void onStateChanged(int state);

    void onIndexChanged(int index);

    void onProgressChanged(int position, float offset);
}
