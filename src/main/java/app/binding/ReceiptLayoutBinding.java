/*
 * Holds the views of two different receipt-style layouts in one type. Each constructor fills the
 * same 21 fields from a different set of widgets. Fields are declared with broad types such as
 * View, ViewGroup and TextView so that both constructors can store different widget classes in
 * them. Code reading a field must check its runtime class before casting, because the same field
 * can hold unrelated widgets depending on which constructor built the object.
 */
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

public final class ReceiptLayoutBinding {
    /**
     * In the first constructor this is a RelativeLayout, and in the second a MaterialButton.
     */
    public final View headerView;
    public final TextView titleText;
    public final Button cancelButton;
    /**
     * ViewGroup fits both a MaterialCardView from the first constructor and a Spinner from the
     * second, since Spinner is a ViewGroup subclass. The same holds for cardTwo and cardThree.
     */
    public final ViewGroup cardOne;
    public final ViewGroup cardTwo;
    public final MaterialButton primaryButton;
    public final View footerView;
    public final ViewGroup cardThree;
    public final TextInputEditText inputEdit;
    public final View separatorView;
    public final ViewGroup scrollContent;
    public final LinearLayout rootLayout;
    /**
     * Holds a CheckBox from the first constructor or a MaterialButtonToggleGroup from the second,
     * so only View is common to both.
     */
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
     * This form takes no separate root: rootLayout is one argument among the others, and
     * headerView receives a RelativeLayout.
     */
    public ReceiptLayoutBinding(
            RelativeLayout headerView,
            TextView titleText,
            Button cancelButton,
            MaterialCardView cardOne,
            MaterialCardView cardTwo,
            MaterialButton primaryButton,
            Button footerView,
            MaterialCardView cardThree,
            TextInputEditText inputEdit,
            TextInputEditText separatorView,
            NestedScrollView scrollContent,
            LinearLayout rootLayout,
            CheckBox checkBoxView,
            TextView subtitleText,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView amountText,
            TextInputLayout inputLayout,
            TextView dateText,
            TextView referenceText) {
        this.headerView = headerView;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.primaryButton = primaryButton;
        this.footerView = footerView;
        this.cardThree = cardThree;
        this.inputEdit = inputEdit;
        // separatorView gets a TextInputEditText here but a Spinner in the other constructor.
        this.separatorView = separatorView;
        // scrollContent is a NestedScrollView here and a Spinner in the other constructor. Both
        // are ViewGroups.
        this.scrollContent = scrollContent;
        this.rootLayout = rootLayout;
        this.checkBoxView = checkBoxView;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.amountText = amountText;
        this.inputLayout = inputLayout;
        this.dateText = dateText;
        this.referenceText = referenceText;
    }

    /**
     * This form is for a layout built from buttons, spinners and a toggle group, with rootLayout
     * passed first. Arguments follow a different order from the first constructor, so a call must
     * match this parameter list exactly.
     */
    public ReceiptLayoutBinding(
            LinearLayout rootLayout,
            TextView titleText,
            TextView subtitleText,
            MaterialButton primaryButton,
            MaterialButton headerView,
            MaterialButton amountText,
            MaterialButton dateText,
            MaterialButton referenceText,
            MaterialButton cancelButton,
            TextInputEditText inputEdit,
            ImageButton footerView,
            Spinner cardOne,
            Spinner cardTwo,
            Spinner cardThree,
            Spinner separatorView,
            Spinner scrollContent,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            MaterialButtonToggleGroup checkBoxView,
            TextInputLayout inputLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.headerView = headerView;
        // amountText, dateText and referenceText take MaterialButtons here, which their TextView
        // type allows because Button extends TextView.
        this.amountText = amountText;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.cancelButton = cancelButton;
        this.inputEdit = inputEdit;
        // footerView is an ImageButton here but a plain Button in the first constructor.
        this.footerView = footerView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.separatorView = separatorView;
        this.scrollContent = scrollContent;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.checkBoxView = checkBoxView;
        this.inputLayout = inputLayout;
    }
}
