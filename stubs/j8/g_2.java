// Stand-in for com.google.android.material.carousel.CarouselSnapHelper under its shortened name
// (j8.g_2): a thin subclass of the real one; a is attachToRecyclerView.
package j8;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselSnapHelper;

public class g_2 extends CarouselSnapHelper {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
