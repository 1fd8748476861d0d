// Stand-in for androidx.activity.result.ActivityResultCallback under a second name
// (results.OnCompleteListener): the same callback as result.OnCompleteListener.
package results;

public interface OnCompleteListener extends result.OnCompleteListener {
}
