/*
 * Reacts to checkbox changes for two jobs chosen by id. Ids 0 and 1 guard the user and system
 * boxes of the filter popup so that both are never unchecked at once, and otherwise run the
 * popup's shared apply task. Any other id marks one app entry as allowed or blocked, recomputes
 * the view model's all-included state from the filtered list, and queues a DispatchTask for that
 * entry on the view model's executor. Both holder and applyTask change type with id.
 */
package app.redes.listeners;

import apps.AppViewHolder;
import bindings.PopupFwFilterBinding;
import app.signal.AppEntry;
import app.coroutines.DispatchTask;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Object holder;
    public final Object applyTask;
    public final int id;

    public FilterCheckListener(Object holder, int id, Object applyTask) {
        this.id = id;
        this.holder = holder;
        this.applyTask = applyTask;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (id) {
            case 0:
                PopupFwFilterBinding binding = (PopupFwFilterBinding) holder;
                DispatchTask applyFilterTask = (DispatchTask) applyTask;
                // At least one of the user/system filters must stay checked
                if (!isChecked && !((CheckBox) binding.systemOption).isChecked()) {
                    // Re-checking the box fires this listener again with isChecked true, which
                    // takes the else branch, so the apply task still runs once.
                    buttonView.setChecked(true);
                } else {
                    applyFilterTask.run();
                }
                break;
            case 1:
                PopupFwFilterBinding binding2 = (PopupFwFilterBinding) holder;
                DispatchTask applyFilterTask2 = (DispatchTask) applyTask;
                // Mirror of case 0 for the system box: unchecking it is refused while the user box
                // is also unchecked.
                if (!isChecked && !((CheckBox) binding2.userOption).isChecked()) {
                    buttonView.setChecked(true);
                } else {
                    applyFilterTask2.run();
                }
                break;
            default:
                AppViewHolder viewHolder = (AppViewHolder) holder;
                AppEntry appData = (AppEntry) applyTask;
                // The flag is set before updateAllIncluded so that the recount sees this entry's
                // new value.
                appData.allowed = isChecked;
                AppListViewModel viewModel = (AppListViewModel) viewHolder.adapter.listener.target;
                viewModel.updateAllIncluded((List) viewModel.filteredApps.getValue());
                // Code 4 with the changed entry is queued on the view model's executor rather than
                // run inside this callback.
                viewModel.executor.execute(new DispatchTask(viewModel, 4, appData));
                break;
        }
    }
}
