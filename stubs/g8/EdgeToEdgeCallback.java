// Stands in for BottomSheetDialog's EdgeToEdgeCallback: while the sheet moves it pads its top by
// the part of the status bar inset it would slide under; setWindow gives it the dialog's window.
package g8;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomSheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    /**
     * The window goes unused here, while Material's callback also switches light status bar icons.
     */
    private void padForPosition(View sheet) {
        int inset = insets.getSystemWindowInsetTop();
        int top = sheet.getTop() < inset ? inset - sheet.getTop() : 0;
        if (sheet.getPaddingTop() != top) {
            sheet.setPadding(sheet.getPaddingLeft(), top, sheet.getPaddingRight(), sheet.getPaddingBottom());
        }
    }

    @Override
    public void onStateChanged(View sheet, int newState) {
        padForPosition(sheet);
    }

    @Override
    public void onSlide(View sheet, float slideOffset) {
        padForPosition(sheet);
    }
}
