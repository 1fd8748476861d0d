package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Two layouts share this binding, and the constructor used decides which concrete views the fields
 * hold.
 */
public final class ReceiptLayoutBinding {
    public final View headerView;
    public final TextView titleText;
    public final Button cancelButton;
    public final ViewGroup cardOne;
    public final ViewGroup cardTwo;
    public final MaterialButton primaryButton;
    public final View footerView;
    public final ViewGroup cardThree;
    public final TextInputEditText inputEdit;
    public final View separatorView;
    public final ViewGroup scrollContent;
    public final LinearLayout rootLayout;
    public final View checkBoxView;
    public final TextView subtitleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView amountText;
    public final TextInputLayout inputLayout;
    public final TextView dateText;
    public final TextView referenceText;

    /**
     * In the first layout the card fields hold MaterialCardViews, separatorView holds a text input
     * and checkBoxView holds a CheckBox.
     */
    public ReceiptLayoutBinding(
            RelativeLayout headerLayout,
            TextView within,
            Button adornText,
            MaterialCardView startIcon,
            MaterialCardView icon,
            MaterialButton actionButton,
            Button detailText,
            MaterialCardView iconEnd,
            TextInputEditText detailTextMutable,
            TextInputEditText textInput,
            NestedScrollView scrollbar,
            LinearLayout topBarContainer,
            CheckBox spacer,
            TextView amountText,
            TextView btnOption,
            TextView popupStartIcon,
            TextView btnSearch,
            TextView titleTextView,
            TextInputLayout icon7,
            TextView titleTextView2,
            TextView titleTextView3) {
        // The parameter names do not match the fields they fill, so the assignments below are what
        // defines the mapping, not the names.
        this.headerView = headerLayout;
        this.titleText = within;
        this.cancelButton = adornText;
        this.cardOne = startIcon;
        this.cardTwo = icon;
        this.primaryButton = actionButton;
        this.footerView = detailText;
        this.cardThree = iconEnd;
        this.inputEdit = detailTextMutable;
        this.separatorView = textInput;
        this.scrollContent = scrollbar;
        this.rootLayout = topBarContainer;
        this.checkBoxView = spacer;
        this.subtitleText = amountText;
        this.labelOne = btnOption;
        this.labelTwo = popupStartIcon;
        this.labelThree = btnSearch;
        this.amountText = titleTextView;
        this.inputLayout = icon7;
        this.dateText = titleTextView2;
        this.referenceText = titleTextView3;
    }

    /**
     * In the second layout the card fields and separatorView hold Spinners, scrollContent holds a
     * Spinner, and checkBoxView holds the toggle group.
     */
    public ReceiptLayoutBinding(
            LinearLayout icon,
            TextView rootView,
            TextView icon1,
            MaterialButton icon2,
            MaterialButton editText,
            MaterialButton startIconContentDescription,
            MaterialButton icon4,
            MaterialButton endIcon,
            MaterialButton endIconContentDescription,
            TextInputEditText popupEndIcon,
            ImageButton titleTextView,
            Spinner separatorView,
            Spinner headerLayout,
            Spinner icon5,
            Spinner icon6,
            Spinner icon7,
            TextView icon9,
            TextView icon10,
            TextView icon11,
            MaterialButtonToggleGroup headerView,
            TextInputLayout editTextEnd) {
        this.rootLayout = icon;
        this.titleText = rootView;
        this.subtitleText = icon1;
        this.primaryButton = icon2;
        this.headerView = editText;
        // amountText, dateText and referenceText hold MaterialButtons here; MaterialButton is a
        // TextView, so these assignments are valid.
        this.amountText = startIconContentDescription;
        this.dateText = icon4;
        this.referenceText = endIcon;
        this.cancelButton = endIconContentDescription;
        this.inputEdit = popupEndIcon;
        this.footerView = titleTextView;
        this.cardOne = separatorView;
        this.cardTwo = headerLayout;
        this.cardThree = icon5;
        this.separatorView = icon6;
        this.scrollContent = icon7;
        this.labelOne = icon9;
        this.labelTwo = icon10;
        this.labelThree = icon11;
        this.checkBoxView = headerView;
        this.inputLayout = editTextEnd;
    }
}
