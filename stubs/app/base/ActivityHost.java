// Stands in for AppCompatActivity as the store screens name it (app.base.ActivityHost), a thin subclass.
package app.base;

/**
 * The app's activity base as the store screens' dialog listeners name it.
 */
public class ActivityHost extends host.ActivityHost {
}
