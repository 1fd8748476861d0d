/*
 * Holds the views of two different screen layouts in one type, and each constructor fills the same
 * 15 fields from its own widgets. The first stores its FrameLayout root in cardView, while the
 * second keeps no root and puts a Button there. Broad field types such as View and ViewGroup let
 * one field hold, for example, a TextView in one layout and a RecyclerView or toolbar in the
 * other. Readers must check a field's runtime class before casting it.
 */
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

public final class ScreenFrameBinding {
    /**
     * Holds the FrameLayout root in the first constructor and a Button in the second.
     */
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
     * Layout with cards and text rows: rowFirst, secondRow, footerView, infoText and checkBoxView
     * all receive TextViews despite their names.
     */
    public ScreenFrameBinding(
            FrameLayout rootView,
            ImageButton closeButton,
            MaterialButton confirmButton,
            MaterialCardView headerView,
            MaterialCardView cardFirst,
            MaterialCardView cardSecond,
            MaterialCardView cardThird,
            TextView titleText,
            TextView titleTextView2,
            TextView rowFirst,
            TextView secondRow,
            TextView messageText,
            TextView footerView,
            TextView infoText,
            TextView checkBoxView) {
        // The root view is kept here, which is the only case in this class where a root is stored.
        this.cardView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.headerView = headerView;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.titleText = titleText;
        this.titleTextView2 = titleTextView2;
        this.rowFirst = rowFirst;
        this.secondRow = secondRow;
        this.messageText = messageText;
        this.footerView = footerView;
        this.infoText = infoText;
        this.checkBoxView = checkBoxView;
    }

    /**
     * Layout with buttons, linear rows, a list and a toolbar. The LinearLayout root is accepted
     * but not stored.
     */
    public ScreenFrameBinding(
            LinearLayout rootView,
            Button cardView,
            Button confirmButton,
            ImageButton closeButton,
            Button headerView,
            LinearLayout cardFirst,
            LinearLayout cardSecond,
            LinearLayout cardThird,
            EditText messageText,
            LinearLayout rowFirst,
            RecyclerView footerView,
            LinearLayout secondRow,
            View infoText,
            MaterialToolbar checkBoxView,
            TextView titleText,
            TextView titleTextView2) {
        this.cardView = cardView;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.headerView = headerView;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        // messageText receives an EditText, which fits its TextView type because EditText extends
        // TextView.
        this.messageText = messageText;
        this.rowFirst = rowFirst;
        // footerView is a RecyclerView here but a TextView in the first constructor.
        this.footerView = footerView;
        this.secondRow = secondRow;
        this.infoText = infoText;
        // checkBoxView holds a MaterialToolbar in this layout.
        this.checkBoxView = checkBoxView;
        this.titleText = titleText;
        this.titleTextView2 = titleTextView2;
    }
}
