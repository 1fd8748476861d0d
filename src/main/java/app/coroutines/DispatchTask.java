/*
 * Runs one of many small jobs as a Runnable: kind picks a branch of run, and target and argument
 * carry the two objects that branch casts and uses. Some branches hand work on by posting new
 * instances. Kind 8 scrapes promotions on the calling thread and posts kind 9 to the UI thread.
 * Kind 19 fetches a JSON reply and posts kind 21 on success or kind 22 on failure to the updater's
 * handler. The constructors take their parameters in different orders, so each value must be
 * passed in the position its constructor expects.
 */
package app.coroutines;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructPollfd;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.BoundLambda;

import com.minobex.simple.activities.red.RedesActivity;
import com.minobex.simple.activities.signal.SignalActivity;
import com.minobex.simple.ui.home.HomeFragment;
import com.minobex.simple.utils.firewall.services.FirewallVpn;
import com.google.android.material.button.MaterialButton;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import activity.ActivityHost;
import app.api.ApiException;
import app.consumption.ActionHandler;
import app.consumption.ServiceRequest;
import app.home.HomeCallbacks;
import app.signal.AppEntry;
import app.signal.TaggedHolder;
import app.signal.ValuePair;
import app.sim.ActionHolder;
import app.sim.UssdSender;
import app.task.CancellableTask;
import app.task.ErrorListener;
import app.task.ResultListener;
import app.tienda.login.LoginViewModel;
import app.ui.DialogFragmentBase;
import app.ui.EffectsController;
import apps.AppViewHolder;
import apps.AppsAdapter;
import fonts.FontCallback;
import listeners.StateListener;
import cache.CachedLookup;
import elvetix.ui.SavedAccountsAdapter;
import operations.CancelWorkById;
import bindings.PopupFwFilterBinding;
import app.promotions.Promotion;
import rules.IndexedRunnable;
import rules.RuleSettings;
import kotlin.jvm.internal.Intrinsics;
import tasks.WorkId;
import towers.TowerUpdater;
import tracking.StateTracker;
import views.OperationState;
import work.ExecutionListener;
import androidx.work.WorkManager;
import work.WorkProcessor;
import v2.StartStopToken;

/**
 * Runnable that runs one of several small background or UI tasks, chosen by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * Parameter order here is target, kind, argument; the three-argument constructor further down
     * takes argument first.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SerialExecutor executor = (SerialExecutor) argument;
                try {
                    ((Runnable) target).run();
                } finally {
                    // scheduleNext sits in finally, so the executor moves on to its next task even
                    // when this one throws. The exception still propagates after that.
                    executor.scheduleNext();
                }
                return;
            }

            case 1: {
                Iterable listeners = (List) target;
                StateTracker tracker = (StateTracker) argument;
                // currentState is read again for each listener, so every listener gets the value
                // current at the moment it is called.
                for (StateListener listener : (Iterable<StateListener>) listeners) {
                    listener.onStateChanged(tracker.currentState);
                }

                return;
            }

            case 2: {
                AtomicBoolean done = (AtomicBoolean) target;
                UssdSender sender = (UssdSender) argument;
                // Only the first run that flips the shared flag from false to true reports the
                // result; any later run with the same flag does nothing.
                if (done.compareAndSet(false, true)) {
                    sender.handleResult(null, -6);
                }

                return;
            }

            case 3: {
                UssdSender sender = (UssdSender) target;
                CharSequence response = (CharSequence) argument;
                String text;
                // A null response becomes the empty string, so handleResult always gets non-null
                // text, with null as its second argument.
                if (response != null) {
                    text = response.toString();
                } else {
                    text = "";
                }

                sender.handleResult(text, null);
                return;
            }

            case 4: {
                RuleSettings settings = (RuleSettings) target;
                AppEntry entry = (AppEntry) argument;
                ValuePair store = settings.store;
                // The store update runs before the reload command. A running firewall service
                // therefore reloads after the change has been made, and no command is sent while
                // it is not running.
                DatabaseSupport.performBlocking((DatabaseBase) store.primary, false, true, new BoundLambda(store, 10, entry));
                Context context = settings.context;
                if (FirewallVpn.running) {
                    FirewallVpn.sendCommand(context, "com.minobex.simple.firewall.RELOAD_RULES");
                }

                return;
            }

            case 5: {
                RedesActivity activity = (RedesActivity) target;
                PopupFwFilterBinding boxes = (PopupFwFilterBinding) argument;
                RuleSettings settings = activity.ruleSettings;
                // The boxes line up crosswise: the third box sets showUserApps and the second box
                // sets showSystemApps.
                boolean firstChecked = ((CheckBox) boxes.allowedOption).isChecked();
                CheckBox thirdBox = (CheckBox) boxes.third;
                boolean thirdChecked = thirdBox.isChecked();
                CheckBox secondBox = (CheckBox) boxes.second;
                boolean secondChecked = secondBox.isChecked();
                // Settings are written and applied only when at least one of the three options
                // differs; the list is refreshed either way.
                if (settings.onlyAllowed != firstChecked || settings.showUserApps != thirdChecked || settings.showSystemApps != secondChecked) {
                    settings.onlyAllowed = firstChecked;
                    settings.showUserApps = thirdChecked;
                    settings.showSystemApps = secondChecked;
                    settings.apply();
                }

                activity.refresh();
                return;
            }

            case 6: {
                WorkManager workManager = (WorkManager) target;
                String id = ((UUID) argument).toString();
                Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
                // The work is cancelled by the UUID's string form, not by the UUID object.
                CancelWorkById.apply(workManager, id);
                return;
            }

            case 7: {
                AppViewHolder holder = (AppViewHolder) target;
                String packageName = (String) argument;
                AppsAdapter adapter = holder.adapter;
                auth.AuthParams iconLoader = adapter.iconLoader;
                PackageManager packageManager = (PackageManager) iconLoader.second;

                Drawable icon;
                try {
                    // Any failure to load the package's icon, such as an unknown package name,
                    // falls back to this app's own icon, so the cache never receives a null from a
                    // failed lookup.
                    icon = packageManager.getApplicationIcon(packageName);
                } catch (Exception e) {
                    Context context = (Context) iconLoader.first;
                    icon = context.getApplicationInfo().loadIcon(packageManager);
                }

                // The icon is loaded and cached on the thread that runs this task, and only the
                // view update is posted to the main handler.
                adapter.iconCache.put(packageName, icon);
                adapter.mainHandler.post(new IndexedRunnable(holder, packageName, icon, 3));
                return;
            }

            case 8: {
                ActivityHost host = (ActivityHost) target;
                HomeCallbacks callbacks = (HomeCallbacks) argument;
                // Only a weak reference to the host is kept during the network fetch, so the fetch
                // does not keep the host alive.
                Reference hostRef = new WeakReference<>(host);
                List promotions = new ArrayList<>();

                try {
                    // The page address comes from the promotions.url system property, with a
                    // built-in default. Each carousel item on the page is one candidate promotion.
                    Elements items = Jsoup.connect(System.getProperty("promotions.url", "https://www.etecsa.cu")).get().select(".carousel-item");
                    for (Element item : items) {
                        String style = item.select("div[style]").attr("style");
                        if (style != null && !style.isEmpty()) {
                            // The capture group takes everything between url(' and '); for
                            // example, a style of background: url('/img/a.jpg'); yields
                            // /img/a.jpg.
                            Pattern pattern = Pattern.compile("url\\('(.+)'\\);");
                            Matcher matcher = pattern.matcher(style);
                            String backgroundUrl;
                            if (matcher.find()) {
                                backgroundUrl = matcher.group(1);
                            } else {
                                backgroundUrl = null;
                            }

                            // items whose style carries no image url are skipped
                            if (backgroundUrl == null) {
                                continue;
                            }

                            // A background path without an http or https scheme is treated as
                            // relative and prefixed with the site root.
                            if (!backgroundUrl.startsWith("http://") && !backgroundUrl.startsWith("https://")) {
                                backgroundUrl = "https://www.etecsa.cu" + backgroundUrl;
                            }

                            String imageUrl = item.select(".mipromocion img").attr("src");
                            if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                                imageUrl = "https://www.etecsa.cu" + imageUrl;
                            }

                            String link = item.select(".mipromocion a").attr("href");
                            // A relative link is prefixed with the site root like the images; an
                            // empty one becomes the site root.
                            String linkUrl = link.startsWith("http://") || link.startsWith("https://") ? link : "https://www.etecsa.cu" + link;
                            promotions.add(new Promotion(backgroundUrl, imageUrl, linkUrl));
                        }
                    }
                } catch (IOException e) {
                    // A failed fetch leaves the list empty, and the empty list is still passed on
                    // below.
                    e.printStackTrace();
                }

                Activity activity = (Activity) hostRef.get();
                // If the host has been collected, the results are dropped and no UI work is
                // posted.
                if (activity != null) {
                    activity.runOnUiThread(new DispatchTask(callbacks, 9, promotions));
                }

                return;
            }

            case 9: {
                HomeCallbacks callbacks = (HomeCallbacks) target;
                ArrayList promotions = (ArrayList) argument;
                List items = promotions;
                if (promotions.isEmpty()) {
                    items = Collections.EMPTY_LIST;
                }

                HomeFragment fragment = callbacks.fragment;
                // The adapter is set and the next refresh is scheduled 5000 ms later only when the
                // view is ready and at least one promotion was found; otherwise the pager is left
                // as it was.
                if (fragment.isViewReady() && !items.isEmpty()) {
                    SavedAccountsAdapter adapter = new SavedAccountsAdapter(fragment.requireContext(), items);
                    fragment.binding.promotionsPager.setAdapter(adapter);
                    fragment.handler.postDelayed(fragment.refreshTask, 5000L);
                }

                return;
            }

            case 10: {
                FirewallVpn vpn = (FirewallVpn) target;
                ParcelFileDescriptor tunnel = (ParcelFileDescriptor) argument;
                FileDescriptor fd = tunnel.getFileDescriptor();
                StructPollfd pfd = new StructPollfd();
                pfd.fd = fd;
                pfd.events = (short) OsConstants.POLLIN;
                StructPollfd[] fds = new StructPollfd[]{pfd};
                // One buffer is allocated once and reused for every read.
                byte[] buffer = new byte[32767];

                // drains the tunnel until the service stops or the tunnel is replaced
                try {
                    while (true) {
                        if (vpn.stopped) {
                            break;
                        }

                        if (vpn.tunnel != tunnel) {
                            break;
                        }

                        try {
                            // The 500 ms poll timeout makes the loop re-check the stop flag and
                            // the tunnel reference at least twice a second, even when no data
                            // arrives.
                            int ready = Os.poll(fds, 500);
                            if (ready > 0) {
                                short events = pfd.revents;
                                // An error, hang-up or invalid descriptor ends the loop, and the
                                // tunnel is then closed in finally.
                                if ((events & (OsConstants.POLLERR | OsConstants.POLLHUP | OsConstants.POLLNVAL)) != 0) {
                                    break;
                                }

                                if ((events & OsConstants.POLLIN) != 0) {
                                    // The bytes read are not used; the read only empties the
                                    // descriptor.
                                    Os.read(fd, buffer, 0, 32767);
                                }
                            }
                        } catch (ErrnoException e) {
                            // EINTR and EAGAIN only repeat the loop; any other errno ends it.
                            if (e.errno != OsConstants.EINTR && e.errno != OsConstants.EAGAIN) {
                                break;
                            }
                        } catch (InterruptedIOException e) {
                            break;
                        }
                    }
                } finally {
                    try {
                        // The tunnel is closed however the loop ends, and any failure to close it
                        // is ignored.
                        tunnel.close();
                    } catch (IOException e) {
                    }
                }

                return;
            }

            case 11: {
                MaterialButton materialButton = (MaterialButton) argument;
                ((Runnable) target).run();
                // Saved layout parameters are restored once and then cleared, so later runs only
                // ask for a layout.
                // MaterialButton keeps no saved layout parameters, so none are restored here.
                LinearLayout.LayoutParams savedParams = null;
                if (savedParams != null) {
                    materialButton.setLayoutParams(savedParams);
                }

                // The button is asked for a new layout after the task has run.
                materialButton.requestLayout();
                return;
            }

            case 12: {
                SerialExecutor executor = (SerialExecutor) argument;
                try {
                    ((Runnable) target).run();
                } finally {
                    // Same run-then-schedule order as kind 0: the next task is scheduled even if
                    // this one throws.
                    executor.scheduleNext();
                }
                return;
            }

            case 13: {
                ArrayList items = (ArrayList) target;
                DialogFragmentBase dialog = (DialogFragmentBase) argument;
                // The dialog is removed before its state is applied, so a second run for the same
                // dialog finds it gone and does nothing.
                if (items.contains(dialog)) {
                    items.remove(dialog);
                    View view = dialog.fragment.view;
                    int layout = dialog.finalState;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    // The dialog's final state is applied to the fragment's view, which must not
                    // be null.
                    OperationState.applyState(view, layout);
                }

                return;
            }

            case 14:
                ((ErrorListener) target).onError((ApiException) argument);
                return;

            case 15:
                ((ResultListener) target).onResult(argument);
                return;

            // A task that is already cancelled is skipped. A throw from the wrapped runnable goes
            // to the current thread's uncaught exception handler and does not leave run.
            case 16: {
                CancellableTask task = (CancellableTask) argument;
                Runnable wrapper = (Runnable) target;
                if (!task.cancelled) {
                    try {
                        wrapper.run();
                    } catch (Throwable e) {
                        Thread thread = Thread.currentThread();
                        thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
                    }
                }

                return;
            }

            case 17:
                ((FontCallback) target).onFontLoaded((Typeface) argument);
                return;

            case 18: {
                LoginViewModel viewModel = (LoginViewModel) target;
                CachedLookup entity = (CachedLookup) argument;
                // The entity is written through the repository's database in the same way kind 4
                // writes firewall rules.
                DatabaseSupport.performBlocking((DatabaseBase) viewModel.repository.database, false, true, new BoundLambda(viewModel.repository, 13, entity));
                return;
            }

            case 19: {
                TowerUpdater updater = (TowerUpdater) target;
                ServiceRequest request = (ServiceRequest) argument;
                Handler handler = updater.handler;
                HttpURLConnection connection = null;

                try {
                    // The address comes from the towers.backend.url system property, with a
                    // built-in default. Both timeouts come from TowerUpdater constants.
                    connection = (HttpURLConnection) (new URL(System.getProperty("towers.backend.url", "https://backend.example/api/towers"))).openConnection();
                    connection.setConnectTimeout(TowerUpdater.CONNECT_TIMEOUT);
                    connection.setReadTimeout(TowerUpdater.READ_TIMEOUT);
                    connection.setRequestMethod("GET");
                    connection.setInstanceFollowRedirects(true);
                    connection.connect();
                    int status = connection.getResponseCode();
                    // Any status other than 200 is raised as an IOException, which the catch below
                    // turns into a kind 22 post carrying this message.
                    if (status != HttpURLConnection.HTTP_OK) {
                        throw new IOException("El servidor respondi\u00f3 con c\u00f3digo " + status);
                    }

                    StringBuilder body = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Lines are joined without separators, which is enough for the JSON
                            // parser below.
                            body.append(line);
                        }
                    }

                    JSONObject json = new JSONObject(body.toString());
                    // A reply without a "url" string throws a JSONException, which also ends up as
                    // a kind 22 post.
                    String url = json.getString("url");
                    // Success and failure are both posted to the updater's handler, so the UI work
                    // in kinds 21 and 22 runs on that handler's thread.
                    handler.post(new DispatchTask(request, 21, url));
                } catch (Exception e) {
                    handler.post(new DispatchTask(request, 22, e));
                } finally {
                    if (connection != null) {
                        // The connection is released on every path, including after a failed
                        // connect.
                        connection.disconnect();
                    }
                }

                return;
            }

            case 20: {
                TaggedHolder holder = (TaggedHolder) target;
                Exception error = (Exception) argument;
                ((ProgressDialog) holder.primary).dismiss();
                Toast.makeText((SignalActivity) holder.secondary, "Error al importar: " + error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }

            case 21: {
                ServiceRequest request = (ServiceRequest) target;
                String url = (String) argument;
                Toast.makeText((SignalActivity) request.activity, "Descargando e importando radiobases...", Toast.LENGTH_LONG).show();
                TowerUpdater updater = (TowerUpdater) request.updater;
                // The download runs on a new thread, and its outcome is reported through a
                // callback that wraps the same request.
                ForwardingCallback callback = new ForwardingCallback(19, request);
                (new Thread(new IndexedRunnable(updater, url, callback, 7))).start();
                return;
            }

            case 22: {
                ServiceRequest request = (ServiceRequest) target;
                Exception error = (Exception) argument;
                // The failure is recorded before the toast. A null exception message shows up as
                // "null" in the text.
                DatabaseSupport.notifyFailure();
                Toast.makeText((SignalActivity) request.activity, "No se pudo obtener la URL de actualizaci\u00f3n: " + error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }

            case 23: {
                ForwardingCallback callback = (ForwardingCallback) target;
                Exception error = (Exception) argument;
                DatabaseSupport.notifyFailure();
                // The activity is reached through the callback's target request, the same request
                // that kind 21 wrapped.
                Toast.makeText((SignalActivity) ((ServiceRequest) callback.target).activity, "Error al descargar: " + error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }

            case 24: {
                WorkProcessor processor = (WorkProcessor) target;
                WorkId workId = (WorkId) argument;

                ArrayList listeners;
                synchronized (processor.lock) {
                    // The listeners are copied under the lock and called after it is released, so
                    // no listener runs while the lock is held, and changes to the list during the
                    // calls do not affect this pass.
                    listeners = new ArrayList<>(processor.executionListeners);
                }

                for (Object listener : listeners) {
                    ((ExecutionListener) listener).onExecuted(workId, false);
                }

                return;
            }

            default: {
                ActionHolder holder = (ActionHolder) target;
                StartStopToken work = (StartStopToken) argument;
                ((ActionHandler) holder.handler).enqueueWork(work, 3);
                return;
            }
        }
    }

    /**
     * Parameter order here is argument, target, kind, unlike the first constructor.
     */
    public DispatchTask(Object argument, Runnable target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Builds the kind 13 task that removes the dialog from the list and applies its final state.
     */
    public DispatchTask(ArrayList items, DialogFragmentBase dialog, EffectsController controller) {
        this.kind = 13;
        this.target = items;
        this.argument = dialog;
    }
}
