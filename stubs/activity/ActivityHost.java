// Stand-in for androidx.fragment.app.FragmentActivity as the code names it (activity.ActivityHost):
// the activity that hosts fragments. A thin subclass of the real AppCompatActivity, so
// i.BaseActivity (the app's activity base) builds on it.
package activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reverses androidx, where AppCompatActivity extends FragmentActivity.
 */
public class ActivityHost extends AppCompatActivity {
}
