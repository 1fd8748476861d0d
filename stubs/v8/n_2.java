// Stand-in for Material's NavigationBarView.OnItemSelectedListener (shortened name v8.n_2).
package v8;

import com.google.android.material.navigation.NavigationBarView;

public interface n_2 extends NavigationBarView.OnItemSelectedListener {
}
