// Stands in for a pager's page-change callback (as ViewPager2.OnPageChangeCallback): scroll state,
// selected page and scroll progress of a paged widget.
package app.widget;

public interface PageChangeCallback {
    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(int position, float offset);
}
