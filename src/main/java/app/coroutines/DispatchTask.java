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

import androidx.lifecycle.z0_2;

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
import operations.WorkIdOperation;
import bindings.AuthParams;
import app.promotions.Promotion;
import rules.IndexedRunnable;
import rules.RuleSettings;
import runtime.KotlinIntrinsics;
import tasks.WorkId;
import towers.TowerUpdater;
import tracking.StateTracker;
import views.StringBuilders;
import work.ExecutionListener;
import work.WorkManagerImpl;
import work.WorkProcessor;
import v2.i_2;

/**
 * Runnable that runs one of several small background or UI tasks, chosen by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The task types are chosen by kind; target and argument carry different meanings for each
        // kind.
        switch (kind) {
            case 0: {
                SerialExecutor runnable = (SerialExecutor) argument;
                try {
                    ((Runnable) target).run();
                } finally {
                    // Scheduling the next task in finally keeps the serial queue moving even when
                    // the task throws.
                    runnable.scheduleNext();
                }
                return;
            }

            case 1: {
                Iterable cityName = (List) target;
                StateTracker carrierName = (StateTracker) argument;
                for (StateListener callback : (Iterable<StateListener>) cityName) {
                    // Every listener receives the same current state, read fresh on each pass.
                    callback.onStateChanged(carrierName.currentState);
                }

                return;
            }

            case 2: {
                AtomicBoolean callback2 = (AtomicBoolean) target;
                UssdSender carrierName2 = (UssdSender) argument;
                // Only the first caller to flip the flag reports the timeout code -6, so a result
                // and a timeout are never both delivered.
                if (callback2.compareAndSet(false, true)) {
                    carrierName2.handleResult(null, -6);
                }

                return;
            }

            case 3: {
                UssdSender cityName2 = (UssdSender) target;
                CharSequence command2 = (CharSequence) argument;
                String successHtml;
                // A null response is passed on as an empty string, never as null.
                if (command2 != null) {
                    successHtml = command2.toString();
                } else {
                    successHtml = "";
                }

                cityName2.handleResult(successHtml, null);
                return;
            }

            case 4: {
                RuleSettings cityName3 = (RuleSettings) target;
                AppEntry carrierName3 = (AppEntry) argument;
                ValuePair store = cityName3.store;
                // The write runs blocking, outside a read-only transaction, before the reload, so
                // the VPN reloads the rules that were just stored.
                DatabaseSupport.performBlocking((DatabaseBase) store.primary, false, true, new z0_2(store, 10, carrierName3));
                Context command3 = cityName3.context;
                // Rules are only reloaded while the firewall service runs; otherwise they are
                // picked up at its next start.
                if (FirewallVpn.running) {
                    FirewallVpn.sendCommand(command3, "com.minobex.simple.firewall.RELOAD_RULES");
                }

                return;
            }

            case 5: {
                RedesActivity argument2 = (RedesActivity) target;
                AuthParams credentials = (AuthParams) argument;
                RuleSettings cityName4 = argument2.ruleSettings;
                // The boxes line up crosswise: the third box sets secondOption and the second box
                // sets thirdOption.
                boolean callback3 = ((CheckBox) credentials.first).isChecked();
                CheckBox carrierName4 = (CheckBox) credentials.third;
                boolean thirdChecked = carrierName4.isChecked();
                CheckBox command4 = (CheckBox) credentials.second;
                boolean secondChecked = command4.isChecked();
                // Settings are written only when some option changed, yet the screen is refreshed
                // every time.
                if (cityName4.firstOption != callback3 || cityName4.secondOption != thirdChecked || cityName4.thirdOption != secondChecked) {
                    cityName4.firstOption = callback3;
                    cityName4.secondOption = thirdChecked;
                    cityName4.thirdOption = secondChecked;
                    cityName4.apply();
                }

                argument2.refresh();
                return;
            }

            case 6: {
                WorkManagerImpl runnable2 = (WorkManagerImpl) target;
                String cityName5 = ((UUID) argument).toString();
                KotlinIntrinsics.checkValueNotNull(cityName5, "toString(...)");
                WorkIdOperation.apply(runnable2, cityName5);
                return;
            }

            case 7: {
                AppViewHolder callback4 = (AppViewHolder) target;
                String carrierName5 = (String) argument;
                AppsAdapter command5 = callback4.adapter;
                auth.AuthParams task = command5.iconLoader;
                PackageManager lParams = (PackageManager) task.second;

                Drawable icon;
                try {
                    icon = lParams.getApplicationIcon(carrierName5);
                } catch (Exception e) {
                    // An unknown package falls back to this app's own icon, so the cache never
                    // stores null for a failed lookup.
                    Context context = (Context) task.first;
                    icon = context.getApplicationInfo().loadIcon(lParams);
                }

                command5.iconCache.put(carrierName5, icon);
                // The icon is bound on the main thread, because views may not be touched from this
                // worker.
                command5.mainHandler.post(new IndexedRunnable(callback4, carrierName5, icon, 3));
                return;
            }

            case 8: {
                ActivityHost cityName6 = (ActivityHost) target;
                HomeCallbacks carrierName6 = (HomeCallbacks) argument;
                // The host is held weakly during the network fetch, so a closed activity can be
                // collected; results are then dropped.
                Reference mobileLog = new WeakReference<>(cityName6);
                List task2 = new ArrayList<>();

                try {
                    Elements lParams2 = Jsoup.connect(System.getProperty("promotions.url", "https://www.etecsa.cu")).get().select(".carousel-item");
                    for (Element imageUrl : lParams2) {
                        String title = imageUrl.select("div[style]").attr("style");
                        if (title != null && !title.isEmpty()) {
                            // Picks the address out of a CSS value, so "url('/img/a.jpg');" yields
                            // "/img/a.jpg".
                            Pattern url = Pattern.compile("url\\('(.+)'\\);");
                            Matcher imageUrl2 = url.matcher(title);
                            String backgroundUrl;
                            if (imageUrl2.find()) {
                                backgroundUrl = imageUrl2.group(1);
                            } else {
                                backgroundUrl = null;
                            }

                            // items whose style carries no image url are skipped
                            if (backgroundUrl == null) {
                                continue;
                            }

                            // Relative paths are made absolute with the site root, so "/img/a.jpg"
                            // becomes the site address plus "/img/a.jpg".
                            if (!backgroundUrl.startsWith("http://") && !backgroundUrl.startsWith("https://")) {
                                backgroundUrl = "https://www.etecsa.cu" + backgroundUrl;
                            }

                            String myPromotionDiv = imageUrl.select(".mipromocion img").attr("src");
                            if (!myPromotionDiv.startsWith("http://") && !myPromotionDiv.startsWith("https://")) {
                                myPromotionDiv = "https://www.etecsa.cu" + myPromotionDiv;
                            }

                            String data = imageUrl.select(".mipromocion a").attr("href");
                            // A relative link is prefixed with the site root like the images; an
                            // empty one becomes the site root.
                            String event = data.startsWith("http://") || data.startsWith("https://") ? data : "https://www.etecsa.cu" + data;
                            task2.add(new Promotion(backgroundUrl, myPromotionDiv, event));
                        }
                    }
                } catch (IOException e) {
                    // A network failure keeps the items parsed so far; the UI still gets a list,
                    // which may be empty.
                    e.printStackTrace();
                }

                Activity context = (Activity) mobileLog.get();
                if (context != null) {
                    context.runOnUiThread(new DispatchTask(carrierName6, 9, task2));
                }

                return;
            }

            case 9: {
                HomeCallbacks packageName = (HomeCallbacks) target;
                ArrayList info = (ArrayList) argument;
                List callback5 = info;
                if (info.isEmpty()) {
                    callback5 = Collections.EMPTY_LIST;
                }

                HomeFragment carrierName7 = packageName.fragment;
                // The pager is only filled while the view exists and there is something to show;
                // otherwise nothing is scheduled.
                if (carrierName7.isViewReady() && !callback5.isEmpty()) {
                    SavedAccountsAdapter adapter = new SavedAccountsAdapter(carrierName7.requireContext(), callback5);
                    carrierName7.binding.promotionsPager.setAdapter(adapter);
                    // Starts the automatic page change 5000 ms later.
                    carrierName7.handler.postDelayed(carrierName7.refreshTask, 5000L);
                }

                return;
            }

            case 10: {
                FirewallVpn tun0 = (FirewallVpn) target;
                ParcelFileDescriptor callback6 = (ParcelFileDescriptor) argument;
                FileDescriptor fd = callback6.getFileDescriptor();
                StructPollfd pfd = new StructPollfd();
                pfd.fd = fd;
                pfd.events = (short) OsConstants.POLLIN;
                StructPollfd[] fds = new StructPollfd[]{pfd};
                // One buffer of 32767 bytes is reused for every read; its contents are thrown
                // away.
                byte[] buffer = new byte[32767];

                // drains the tunnel until the service stops or the tunnel is replaced
                try {
                    while (true) {
                        if (tun0.stopped) {
                            break;
                        }

                        // A newer tunnel descriptor means this loop is out of date, so it ends and
                        // closes only its own descriptor.
                        if (tun0.tunnel != callback6) {
                            break;
                        }

                        try {
                            // The 500 ms timeout lets the loop check the stop flag and tunnel swap
                            // at least twice a second, even with no traffic.
                            int ready = Os.poll(fds, 500);
                            if (ready > 0) {
                                short events = pfd.revents;
                                // An error, hang-up or invalid descriptor ends the loop before any
                                // read is tried.
                                if ((events & (OsConstants.POLLERR | OsConstants.POLLHUP | OsConstants.POLLNVAL)) != 0) {
                                    break;
                                }

                                if ((events & OsConstants.POLLIN) != 0) {
                                    Os.read(fd, buffer, 0, 32767);
                                }
                            }
                        } catch (ErrnoException e) {
                            // Interrupted or would-block calls are retried; any other errno ends
                            // the loop.
                            if (e.errno != OsConstants.EINTR && e.errno != OsConstants.EAGAIN) {
                                break;
                            }
                        } catch (InterruptedIOException e) {
                            break;
                        }
                    }
                } finally {
                    try {
                        // Closing in finally releases the descriptor on every exit path; close
                        // errors are ignored.
                        callback6.close();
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
                // Material 1.12's MaterialButton keeps no saved layout parameters (no J/G fields).
                LinearLayout.LayoutParams materialButton2 = null;
                if (materialButton2 != null) {
                    materialButton.setLayoutParams(materialButton2);
                }

                materialButton.requestLayout();
                return;
            }

            case 12: {
                SerialExecutor executor = (SerialExecutor) argument;
                try {
                    ((Runnable) target).run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }

            case 13: {
                ArrayList items = (ArrayList) target;
                DialogFragmentBase dialog = (DialogFragmentBase) argument;
                if (items.contains(dialog)) {
                    items.remove(dialog);
                    View view = dialog.fragment.view;
                    int layout = dialog.finalState;
                    KotlinIntrinsics.checkValueNotNull(view, "view");
                    StringBuilders.apply(view, layout);
                }

                return;
            }

            case 14:
                ((ErrorListener) target).onError((ApiException) argument);
                return;

            case 15:
                ((ResultListener) target).onResult(argument);
                return;

            case 16: {
                CancellableTask task3 = (CancellableTask) argument;
                Runnable wrapper = (Runnable) target;
                // A task cancelled before it runs is skipped; a throw goes to the thread's
                // uncaught handler, not to the caller.
                if (!task3.cancelled) {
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
                CachedLookup repository = (CachedLookup) argument;
                // The entity is saved blocking, outside a read-only transaction, so this must not
                // run on the main thread.
                DatabaseSupport.performBlocking((DatabaseBase) viewModel.repository.database, false, true, new z0_2(viewModel.repository, 13, repository));
                return;
            }

            case 19: {
                TowerUpdater callback7 = (TowerUpdater) target;
                ServiceRequest carrierName9 = (ServiceRequest) argument;
                Handler command8 = callback7.handler;
                HttpURLConnection connection = null;

                try {
                    connection = (HttpURLConnection) (new URL(System.getProperty("towers.backend.url", "https://backend.example/api/towers"))).openConnection();
                    connection.setConnectTimeout(TowerUpdater.CONNECT_TIMEOUT);
                    connection.setReadTimeout(TowerUpdater.READ_TIMEOUT);
                    connection.setRequestMethod("GET");
                    connection.setInstanceFollowRedirects(true);
                    connection.connect();
                    int querySalesChannels = connection.getResponseCode();
                    // Any status other than 200 goes down the same failure path as network and
                    // JSON errors.
                    if (querySalesChannels != 200) {
                        throw new IOException("El servidor respondi\u00f3 con c\u00f3digo " + querySalesChannels);
                    }

                    StringBuilder mobileLog2 = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            mobileLog2.append(line);
                        }
                    }

                    JSONObject json = new JSONObject(mobileLog2.toString());
                    String url = json.getString("url");
                    // Both outcomes are posted to the updater's handler, so the toasts and next
                    // step run on that thread.
                    command8.post(new DispatchTask(carrierName9, 21, url));
                } catch (Exception e) {
                    command8.post(new DispatchTask(carrierName9, 22, e));
                } finally {
                    // The connection is closed on success and failure alike; it stays null only if
                    // opening failed.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                return;
            }

            case 20: {
                TaggedHolder cityName10 = (TaggedHolder) target;
                Exception carrierName10 = (Exception) argument;
                ((ProgressDialog) cityName10.primary).dismiss();
                Toast.makeText((SignalActivity) cityName10.secondary, "Error al importar: " + carrierName10.getMessage(), 1).show();
                return;
            }

            case 21: {
                ServiceRequest cityName11 = (ServiceRequest) target;
                String carrierName11 = (String) argument;
                Toast.makeText((SignalActivity) cityName11.activity, "Descargando e importando radiobases...", 1).show();
                TowerUpdater updater = (TowerUpdater) cityName11.updater;
                ForwardingCallback callback = new ForwardingCallback(19, cityName11);
                (new Thread(new IndexedRunnable(updater, carrierName11, callback, 7))).start();
                return;
            }

            case 22: {
                ServiceRequest cityName12 = (ServiceRequest) target;
                Exception carrierName12 = (Exception) argument;
                DatabaseSupport.notifyFailure();
                Toast.makeText((SignalActivity) cityName12.activity, "No se pudo obtener la URL de actualizaci\u00f3n: " + carrierName12.getMessage(), 1).show();
                return;
            }

            case 23: {
                ForwardingCallback cityName13 = (ForwardingCallback) target;
                Exception carrierName13 = (Exception) argument;
                DatabaseSupport.notifyFailure();
                Toast.makeText((SignalActivity) ((ServiceRequest) cityName13.target).activity, "Error al descargar: " + carrierName13.getMessage(), 1).show();
                return;
            }

            case 24: {
                WorkProcessor callback8 = (WorkProcessor) target;
                WorkId data = (WorkId) argument;

                ArrayList callback9;
                synchronized (callback8.lock) {
                    // Listeners are copied under the lock and called outside it, so a listener may
                    // add or remove listeners without deadlock.
                    callback9 = new ArrayList<>(callback8.executionListeners);
                }

                for (Object code : callback9) {
                    ((ExecutionListener) code).onExecuted(data, false);
                }

                return;
            }

            default: {
                ActionHolder cityName14 = (ActionHolder) target;
                i_2 carrierName14 = (i_2) argument;
                ((ActionHandler) cityName14.handler).enqueueWork(carrierName14, 3);
                return;
            }
        }
    }

    public DispatchTask(Object argument, Runnable target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * The controller is not stored; this form always builds kind 13.
     */
    public DispatchTask(ArrayList items, DialogFragmentBase dialog, EffectsController controller) {
        this.kind = 13;
        this.target = items;
        this.argument = dialog;
    }
}
