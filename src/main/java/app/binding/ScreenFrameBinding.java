package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Two layouts share this binding. Fields are typed loosely, as View or ViewGroup, so either
 * layout's views fit them.
 */
public final class ScreenFrameBinding {
    public final View cardView;
    public final ImageButton closeButton;
    public final Button confirmButton;
    public final View headerView;
    public final TextView titleText;
    public final ViewGroup cardFirst;
    public final ViewGroup cardThird;
    public final TextView titleTextView2;
    public final View rowFirst;
    public final View footerView;
    public final ViewGroup cardSecond;
    public final View checkBoxView;
    public final TextView messageText;
    public final View infoText;
    public final View secondRow;

    /**
     * In the frame layout, the root itself becomes cardView, and the card fields hold
     * MaterialCardViews.
     */
    public ScreenFrameBinding(
            FrameLayout rootView,
            ImageButton btnClose,
            MaterialButton rowAmountValue,
            MaterialCardView rowAccountTitle,
            MaterialCardView rowAccountValue,
            MaterialCardView rowCvcTitle,
            MaterialCardView rowCvcValue,
            TextView confirmButton,
            TextView manualTxfIdTitle,
            TextView manualTxfIdView,
            TextView paymentError,
            TextView row,
            TextView rowAmountTitle,
            TextView amountValueText,
            TextView accountTitleText) {
        this.cardView = rootView;
        this.closeButton = btnClose;
        // confirmButton takes the MaterialButton parameter, while the parameter named
        // confirmButton fills titleText.
        this.confirmButton = rowAmountValue;
        this.headerView = rowAccountTitle;
        this.cardFirst = rowAccountValue;
        this.cardSecond = rowCvcTitle;
        this.cardThird = rowCvcValue;
        this.titleText = confirmButton;
        this.titleTextView2 = manualTxfIdTitle;
        this.rowFirst = manualTxfIdView;
        this.secondRow = paymentError;
        this.messageText = row;
        this.footerView = rowAmountTitle;
        this.infoText = amountValueText;
        this.checkBoxView = accountTitleText;
    }

    /**
     * In the linear layout the root is not stored; cardView is the first button instead.
     */
    public ScreenFrameBinding(
            LinearLayout rootView,
            Button content,
            Button btnCancel,
            ImageButton btnDone,
            Button titleInputLayout,
            LinearLayout errorIconDrawable,
            LinearLayout icon,
            LinearLayout progress,
            EditText editText,
            LinearLayout progress1,
            RecyclerView dropdown,
            LinearLayout errorView,
            View helperText,
            MaterialToolbar findViewById,
            TextView btnDone1,
            TextView setTitle) {
        this.cardView = content;
        this.confirmButton = btnCancel;
        this.closeButton = btnDone;
        this.headerView = titleInputLayout;
        this.cardFirst = errorIconDrawable;
        this.cardSecond = icon;
        this.cardThird = progress;
        // messageText is typed as a TextView; an EditText is a TextView, so it fits.
        this.messageText = editText;
        this.rowFirst = progress1;
        // footerView holds the RecyclerView and checkBoxView holds the toolbar in this layout.
        this.footerView = dropdown;
        this.secondRow = errorView;
        this.infoText = helperText;
        this.checkBoxView = findViewById;
        this.titleText = btnDone1;
        this.titleTextView2 = setTitle;
    }
}
