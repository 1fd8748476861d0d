// Stands in for a merged Runnable under a shortened name; kind picks the job:
// 3 binds a loaded app icon to its row (apps.AppViewHolder, package, icon) if the row still shows
//   that package;
// 7 downloads the towers CSV (towers.TowerUpdater, url, callback) and imports it into the tower
//   database; a failure is reported through DispatchTask kind 23 on the updater's handler.
package rules;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.coroutines.DispatchTask;
import app.signal2.IntCallback;
import app.signal2.TowerImporter;

import apps.AppViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
                TowerUpdater updater = (TowerUpdater) first;
                String url = (String) second;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TowerUpdater.CONNECT_TIMEOUT);
                    connection.setReadTimeout(TowerUpdater.READ_TIMEOUT);
                    connection.setInstanceFollowRedirects(true);
                    int code = connection.getResponseCode();
                    if (code != 200) {
                        throw new IOException("El servidor respondi\u00f3 con c\u00f3digo " + code);
                    }
                    try (InputStream in = connection.getInputStream()) {
                        new TowerImporter(updater.context).importTowers(in, (IntCallback) third);
                    }
                } catch (Exception e) {
                    updater.handler.post(new DispatchTask(third, 23, e));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }
    }
}
