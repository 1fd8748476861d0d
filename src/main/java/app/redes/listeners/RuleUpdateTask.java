/*
 * Writes changed app rules and, when the VPN is running, asks it to reload them. Kind 0 builds a
 * second task of kind 1 over the same items and hands it to the database's s call. After that call
 * returns, it checks FirewallVpn.running. Any kind other than 0 does the per-entry writes.
 */
package app.redes.listeners;

import app.coroutines.RoomDatabase;
import app.coroutines.ProgressDialogs;

import android.content.Context;

import androidx.lifecycle.BoundLambda;

import app.coroutines.QueryAction;
import app.signal.AppEntry;
import app.signal.TaggedHolder;

import com.minobex.simple.utils.firewall.dao.db.AppDatabase;
import com.minobex.simple.utils.firewall.services.FirewallVpn;

import java.util.ArrayList;

public final class RuleUpdateTask implements Runnable {
    public final int kind;
    public final AppListViewModel viewModel;
    public final ArrayList items;

    public RuleUpdateTask(AppListViewModel viewModel, ArrayList items, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppListViewModel viewModel = this.viewModel;
                ArrayList items = this.items;
                RoomDatabase database = AppDatabase.getInstance(viewModel.appContext);
                // The kind 1 task is wrapped in a QueryAction and passed to s, so all entry writes
                // happen inside that call, before the reload check.
                RuleUpdateTask ruleUpdateTask = new RuleUpdateTask(viewModel, items, 1);
                database.s(new QueryAction(1, ruleUpdateTask));

                // A running VPN has to pick up the changed rules.
                Context appContext = viewModel.appContext;
                if (FirewallVpn.running) {
                    // The command goes through the application context, so it does not depend on a
                    // screen that may be gone.
                    FirewallVpn.sendCommand(appContext, "com.minobex.simple.firewall.RELOAD_RULES");
                }
                return;
            }
            default: {
                AppListViewModel viewModel = this.viewModel;
                ArrayList items = this.items;
                // Size is read once, so the list must not grow or shrink during the loop. Every
                // item must be an AppEntry or the cast throws.
                int size = items.size();
                int i = 0;
                while (i < size) {
                    Object item = items.get(i);
                    i = i + 1;
                    AppEntry entry = (AppEntry) item;
                    TaggedHolder repository = viewModel.repository;
                    // Each entry is written by its own blocking call on the repository's primary
                    // database; an empty list writes nothing.
                    ProgressDialogs.performBlocking((RoomDatabase) repository.primary, false, true, new BoundLambda(repository, 10, entry));
                }
                return;
            }
        }
    }
}
