// Stands in for a merged Runnable; kind picks the job:
// 3 binds a loaded app icon to its row (apps.AppViewHolder, package, icon) if the row still shows
//   that package;
// 7 downloads the towers CSV (towers.TowerUpdater, url, callback) and imports it into the tower
//   database (PostedTask kind 7); a failure is reported through DispatchTask kind 23.
package rules;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.redes.listeners.PostedTask;
import app.signal2.TowerImporter;

import apps.AppViewHolder;

import towers.TowerUpdater;

public final class IndexedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public IndexedRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                AppViewHolder holder = (AppViewHolder) first;
                String pkg = (String) second;
                ImageView icon = (ImageView) holder.binding.second;
                // A recycled row now showing another package keeps its own icon.
                if (pkg.equals(icon.getTag())) {
                    icon.setImageDrawable((Drawable) third);
                }
                return;
            }
            default: {
                // The download and import of the signal screen's towers prompt, as PostedTask
                // kind 7 does it for the importer of the updater's context.
                TowerUpdater updater = (TowerUpdater) first;
                new PostedTask(new TowerImporter(updater.context), second, third, 7).run();
            }
        }
    }
}
