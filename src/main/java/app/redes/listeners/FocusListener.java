/*
 * Handles focus changes for four kinds of view. Id 0 collapses the RedesActivity app bar when its
 * field gains focus, and id 1 animates a clear-text end icon toward whatever visibility it
 * currently computes. Id 2 records the focus state on a dropdown end icon, refreshes it, and on
 * focus loss unchecks the icon and resets its popup-dirty flag. Any other id opens the
 * ServMovilesActivity autocomplete list when focus arrives.
 */
package app.redes.listeners;

import android.view.View;

import com.minobex.simple.activities.red.RedesActivity;
import com.minobex.simple.activities.tienda.moviles.ServMovilesActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import e9.ClearTextEndIconDelegate;
import e9.DropdownMenuEndIconDelegate;

/**
 * Focus listener whose id selects the cast of target and the action.
 */
public final class FocusListener implements View.OnFocusChangeListener {

    public final Object target;
    public final int id;

    public FocusListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (id) {
            case 0:
                RedesActivity redesActivity = (RedesActivity) target;
                if (hasFocus) {
                    redesActivity.binding.appBar.setExpanded(false, true, true);
                }
                break;
            case 1:
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                // Runs on both gaining and losing focus; shouldBeVisible alone decides the
                // direction of the animation.
                delegate.animateIcon(delegate.shouldBeVisible());
                break;
            case 2:
                DropdownMenuEndIconDelegate listRefresher = (DropdownMenuEndIconDelegate) target;
                // Stored before refreshIconState so the refresh reads the new focus value.
                listRefresher.editTextHasFocus = hasFocus;
                listRefresher.refreshIconState();
                if (!hasFocus) {
                    listRefresher.setEndIconChecked(false);
                    listRefresher.dropdownPopupDirty = false;
                }
                break;
            default:
                ServMovilesActivity activity = (ServMovilesActivity) target;
                // The dropdown opens only once an adapter is set, so focusing before suggestions
                // are loaded shows nothing.
                if (hasFocus && ((MaterialAutoCompleteTextView) activity.binding.autoCompleteInput).getAdapter() != null) {
                    ((MaterialAutoCompleteTextView) activity.binding.autoCompleteInput).showDropDown();
                }
                break;
        }
    }
}
