/*
 * Applies view-model updates to the RedesActivity screen. A Boolean shows or dismisses the
 * progress dialog (id 0), and a new app list goes to the adapter's differ, with the empty view and
 * select-all box kept in step (id 1). Id 2 updates the select-all checked state, and any other id
 * updates the connection text and the label of the toggle button.
 */
package app.redes.listeners;

import app.signal.AppEntry;
import app.coroutines.ProgressDialogs;
import app.coroutines.ScreenUpdater;

import android.view.View;

import androidx.lifecycle.Observer;

import com.minobex.simple.activities.red.RedesActivity;

import java.util.List;

import z1.ListAdapter;

/**
 * LiveData observer for RedesActivity; id picks which value stream it handles and the matching
 * cast of value.
 */
public final class RedesObserver implements Observer {

    public final RedesActivity activity;
    public final int id;

    public RedesObserver(RedesActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean show;
        switch (id) {
            case 0:
                // Unboxing means a null value here throws NullPointerException; the same holds for
                // setChecked in case 2.
                show = (Boolean) value;
                if (show) {
                    ProgressDialogs.show(activity);
                } else {
                    ProgressDialogs.dismiss();
                }
                break;
            case 1:
                List<AppEntry> list = (List<AppEntry>) value;
                ListAdapter listAdapter = activity.adapter;
                ScreenUpdater screenUpdater = new ScreenUpdater(3, activity);
                // A ScreenUpdater with code 3 is passed as the callback for this submission.
                listAdapter.listDiffer.submitList(list, screenUpdater);

                // An empty list shows the empty view and disables select-all, so it cannot act on
                // nothing.
                boolean empty = list.isEmpty();
                activity.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                activity.binding.selectAllCheckBox.setEnabled(!empty);
                break;
            case 2:
                Boolean checked = (Boolean) value;
                activity.binding.selectAllCheckBox.setChecked(checked);
                break;
            default:
                Boolean connected = (Boolean) value;
                // Boolean.TRUE.equals treats null the same as false, so an unknown state reads as
                // disconnected.
                activity.binding.statusText.setText(Boolean.TRUE.equals(connected) ? "Conectado" : "Desconectado");
                activity.binding.toggleButton.setText(Boolean.TRUE.equals(connected) ? "Desactivar" : "Activar");
                break;
        }
    }
}
