/*
 * Holds one saved-account row's views; the adapter's onCreateViewHolder assigns all three fields
 * right after construction.
 */
package elvetix.ui;

import android.view.View;
import android.widget.TextView;

import app.recycler.ViewHolderBase;

import com.google.android.material.button.MaterialButton;

public final class SavedAccountViewHolder extends ViewHolderBase {

    public TextView username;
    public TextView lastTime;
    public MaterialButton deleteButton;

    public SavedAccountViewHolder(View view) {
        super(view);
    }
}
