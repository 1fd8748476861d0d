/*
 * Wraps a single value per instance, and the final kind tag set by the constructor decides which
 * role that value plays. Each interface method casts value to the type it expects, so a method
 * works only on a holder built for it. The roles include view-model creation and scope clearing,
 * menu and popup callbacks, overlay result forwarding, building and reading content info, copying
 * a stream to a file, pooled frame batches, cell-tower lookups and parsing chat responses. Among
 * the methods, only get and toString read kind. clear, getAccount and setAccount synchronize on
 * the instance.
 */
package app.data;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import app.accessibility.NodeProviderBridge;
import app.account.AccountHolder;
import app.api.ApiClient;
import app.appbar.ActionBarMenuListener;
import app.cache.CacheProvider;
import kotlin.collections.ArrayDeque;
import app.compat.ContentInfoApi;
import app.consumption.ServiceRequest;
import app.content.ContentBuilder;
import app.content.ContentInfoSource;
import app.content.ContentInfoWrapper;
import app.content.KeyboardHelper;
import app.coroutines.FrameFactory;
import app.coroutines.ProgressDialogs;
import app.device.DeviceServices;
import app.engine.DecodeTaskFactory;
import app.engine.EngineTaskArgs;
import app.engine.EngineTaskFactory;
import app.engine.TaskListener;
import app.errors.ErrorMessage;
import app.fetch.DataFetcher;
import app.fetch.DataFetcherFactory;
import app.fetch.FetchRequest;
import app.fetch.FetcherSource;
import app.fetch.SourceFetcher;
import app.fetch.TimeoutPolicy;
import app.http.ApiResponse;
import app.http.HttpBody;
import app.http.HttpResponse;
import app.http.ResponseCallback;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.menu.CascadingPopup;
import app.menu.HoverRunnable;
import app.menu.MenuCallback;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.menu.ShownMenu;
import app.menu.SubMenuModel;
import app.model.Account;
import app.overlay.OverlayResult;
import app.overlay.OverlayView;
import cell.CellData;
import app.signal2.LocationCallback;
import app.store.KeyedStore;
import app.support.ChatMessage;
import app.support.ChatViewModel;
import app.trace.FrameBatch;
import app.trace.FramePool;
import app.trace.NoOpLogger;
import app.ui.MenuHandlerEntry;
import app.util.NetworkTypeUtils;
import app.viewmodel.ModelExtras;
import app.viewmodel.ModelInitializer;
import app.viewmodel.ScopeEntry;
import app.viewmodel.ScopeRegistry;
import app.widget.ActionPresenter;
import app.widget.MenuHoverListener;
import app.widget.ToolbarMenuClickListener;
import app.widget.PageChangeCallback;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.util.GlideSuppliers;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.widget.MenuView;
import app.widget.ToolbarView;
import androidx.core.util.Pools;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelFactory;
import androidx.lifecycle.MutableValueLiveData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjectHolder implements MenuHoverListener, PresenterCallback, MenuCallback, PageChangeCallback, ViewModelFactory, GlideSuppliers.GlideSupplier, ResponseCallback, ContentBuilder, ContentInfoSource, AccountHolder, DataFetcherFactory, Encoder {
    /**
     * Role tag fixed at construction. get and toString switch on it, and the dedicated
     * constructors set fixed values such as 12, 15, 21 or 22.
     */
    public final int kind;
    /**
     * The wrapped object, whose runtime type depends on the constructor. clear and setAccount are
     * the only methods that reassign it.
     */
    public Object value;

    public ObjectHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Removes key from the client's keyed store. If the registry has a scope entry for the key,
     * the entry is marked cleared, removed from the map, and its ViewModelStore is cleared. A key
     * with no entry is skipped in the registry step.
     */
    public void cancelEntry(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        ApiClient apiClient = (ApiClient) this.value;
        ((KeyedStore) apiClient.store).remove(key);
        // getValue forces the Lazy, so the registry is created here if nothing has asked for it
        // before.
        ScopeRegistry registry = (ScopeRegistry) ((Lazy) apiClient.registry).getValue();
        ScopeEntry entry = (ScopeEntry) registry.entries.get(key);
        if (entry != null) {
            entry.cleared = true;
            ScopeEntry state = (ScopeEntry) registry.entries.remove(key);
            if (state != null) {
                ViewModelStore store = state.store;
                if (store != null) {
                    store.clear();
                }
            }
        }
    }

    /**
     * Reports no node for any index.
     */
    public AccessibilityNodeInfoCompat peekSlot(int index) {
        return null;
    }

    public AccessibilityNodeInfoCompat peekFallbackSlot(int index) {
        return null;
    }

    /**
     * Hides the soft keyboard for the wrapped view's window. A null view makes this a no-op, and
     * flags 0 adds no extra hide conditions.
     */
    public void hideKeyboard() {
        View view = (View) this.value;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hands out a FrameBatch. It reuses the first entry of the pool's free list when there is one,
     * and otherwise builds one through the pool's factory, which receives the pool itself. When
     * the pool is enabled and has a counter, the counter is incremented, so it counts every
     * acquisition, whether reused or new.
     */
    public FrameBatch acquire() {
        FramePool pool = (FramePool) this.value;
        ArrayDeque freeList = pool.freeList;
        Object result;
        if (freeList.isEmpty()) {
            result = null;
        } else {
            result = freeList.removeFirst();
        }
        if (result == null) {
            result = pool.factory.invoke(pool);
        }
        if (pool.enabled) {
            AtomicLong count = pool.allocCount;
            if (count != null) {
                count.incrementAndGet();
            }
        }
        return (FrameBatch) result;
    }

    /**
     * Forwards text as an ErrorMessage only while the weakly held overlay still exists, is not
     * canceled and is active. Otherwise the text is dropped.
     */
    public void postText(int category, CharSequence text) {
        Reference overlayRef = (WeakReference) this.value;
        if (overlayRef.get() == null || ((OverlayView) overlayRef.get()).canceled || !((OverlayView) overlayRef.get()).active) {
            return;
        }
        ((OverlayView) overlayRef.get()).postError(new ErrorMessage(category, text));
    }

    /**
     * Publishes config to the overlay's result live data, creating that live data on first use.
     * Nothing happens once the overlay is gone or inactive.
     */
    public void applyConfig(OverlayResult config) {
        Reference overlayRef = (WeakReference) this.value;
        if (overlayRef.get() == null || !((OverlayView) overlayRef.get()).active) {
            return;
        }
        OverlayResult adjusted = config;
        // A type of -1 is rewritten from the overlay's allowed flags. If none of the low 15 bits
        // are set, or ProgressDialogs reports that device credentials are allowed, the type stays
        // -1; otherwise it becomes 2. For example, flags 0 gives 0 & 32767 == 0, so the type stays
        // -1.
        if (config.type == -1) {
            int flags = ((OverlayView) overlayRef.get()).allowedFlags;
            adjusted = new OverlayResult(config.data, (flags & 32767) == 0 || ProgressDialogs.allowsDeviceCredential(flags) ? -1 : 2);
        }
        OverlayView overlay = (OverlayView) overlayRef.get();
        if (overlay.result == null) {
            overlay.result = new MutableValueLiveData();
        }
        OverlayView.updateValue(overlay.result, adjusted);
    }

    /**
     * Never handles the event and always returns false.
     */
    public boolean handleEvent(int key, int code, Bundle extras) {
        return false;
    }

    /**
     * Looks up the tower row matching radio, mcc, mnc, lac and cell id in the request's towers
     * table. It reports the first row's lat and lon to the callback, or calls onNotFound when
     * there is no database, no matching row, or the query throws.
     */
    public void lookupTowerLocation(CellData cell, LocationCallback callback) {
        String radio;
        // Indexes 1, 2 and 3 select UMTS, LTE and NR; every other index falls back to GSM.
        switch (NetworkTypeUtils.indexOf(cell.radioType)) {
            case 1:
                radio = "UMTS";
                break;
            case 2:
                radio = "LTE";
                break;
            case 3:
                radio = "NR";
                break;
            default:
                radio = "GSM";
                break;
        }
        ServiceRequest request = (ServiceRequest) this.value;
        long cellId = cell.cellId;
        int lac = cell.lac;
        int mnc = cell.mnc;
        int mcc = cell.mcc;
        double[] location = null;
        SQLiteDatabase towerDb = (SQLiteDatabase) request.database;
        if (towerDb != null) {
            try {
                // All five values are bound as selection arguments rather than placed in the SQL
                // text.
                Cursor cursor = towerDb.query("towers", new String[]{"lat", "lon"}, "radio = ? AND mcc = ? AND mnc = ? AND lac = ? AND cell_id = ?", new String[]{radio, String.valueOf(mcc), String.valueOf(mnc), String.valueOf(lac), String.valueOf(cellId)}, null, null, null);
                double[] found = null;
                try {
                    // Only the first matching row is used. Columns 0 and 1 follow the lat, lon
                    // projection order.
                    if (cursor.moveToFirst()) {
                        found = new double[]{cursor.getDouble(0), cursor.getDouble(1)};
                    }
                } catch (Throwable th) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                cursor.close();
                location = found;
            } catch (Exception e) {
            }
        }
        // location stays null when there is no database, no row matched, or the query threw.
        if (location != null) {
            callback.onLocation(location[0], location[1]);
        } else {
            callback.onNotFound();
        }
    }

    /**
     * When a submenu closes, its parent's root menu is closed with close(false). The close is then
     * passed on to the presenter's callback if one is set.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean isSubmenu) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((ActionPresenter) this.value).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, isSubmenu);
        }
    }

    /**
     * Finishes the wrapped ContentInfo.Builder and returns the result inside a new kind-22 holder,
     * wrapped in a ContentInfoWrapper.
     */
    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new ObjectHolder(((ContentInfo.Builder) this.value).build()));
    }

    /**
     * Valid only when value is a ContentInfo, as in the kind-22 holder.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Drops the held value. It is synchronized like getAccount and setAccount, so the three see
     * each other's writes.
     */
    @Override
    public synchronized void clear() {
        this.value = null;
    }

    @Override
    public synchronized Account getAccount() {
        return (Account) this.value;
    }

    /**
     * Copies the input stream into file through a buffer borrowed from the array pool and reports
     * whether the copy and close both succeeded. An IOException is logged at debug level when that
     * level is enabled and yields false.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool bufferPool = (ArrayPool) this.value;
        byte[] buffer = (byte[]) bufferPool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed final flush count as failure. Closing again in
            // finally has no further effect on a closed FileOutputStream.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            // The buffer goes back to the pool on every path, including failure.
            bufferPool.put(buffer);
        }
        return success;
    }

    /**
     * Cancels the pending hover runnable for this menu, which onItemHoverEnter posts with the menu
     * as its token.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem item) {
        ((CascadingPopup) this.value).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Page events are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * For a successful response with a body, the estado value (default abierto) goes to the status
     * live data. Each entry of the mensajes array becomes a ChatMessage carrying texto, remitente
     * and timestamp. Unsuccessful responses and null bodies change nothing. The response is closed
     * on both paths. IOException or JSONException ends the call silently, possibly after status
     * was already updated.
     */
    @Override
    public void onResponse(HttpResponse response) {
        try {
            ChatViewModel viewModel = (ChatViewModel) this.value;
            try {
                if (response.isSuccessful()) {
                    HttpBody body = response.body;
                    if (body != null) {
                        JSONObject jsonObject = new JSONObject(body.readString());
                        String estado = jsonObject.optString("estado", "abierto");
                        viewModel.status.update(estado);
                        ArrayList<ChatMessage> messages = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.optJSONArray("mensajes");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject msgJson = jsonArray.getJSONObject(i);
                                String texto = msgJson.optString("texto");
                                String remitente = msgJson.optString("remitente");
                                ChatMessage msg = new ChatMessage();
                                msg.text = texto;
                                msg.sender = remitente;
                                msgJson.optString("id");
                                // isNull is true for a missing key as well as for JSON null, so
                                // both give a null timestamp instead of an empty string.
                                msg.timestamp = msgJson.isNull("timestamp") ? null : msgJson.optString("timestamp");
                                messages.add(msg);
                            }
                        }
                        // Messages are published in one update after the loop, so a malformed
                        // entry leaves the previous list in place.
                        viewModel.messages.update(messages);
                    }
                }
            } catch (Throwable th) {
                try {
                    response.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            response.close();
        } catch (IOException | JSONException ignored) {
        }
    }

    /**
     * Returns a new SourceFetcher over the same held FetcherSource for every request, without
     * reading the model.
     */
    @Override
    public DataFetcher build(FetchRequest model) {
        return new SourceFetcher(1, (FetcherSource) this.value);
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public void teardown() {
    }

    /**
     * Returns false for the presenter's own menu. Any other menu must be a SubMenuModel: its item
     * id is recorded as the open submenu, and the presenter's callback decides the result, or
     * false when there is no callback.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        ActionPresenter helper = (ActionPresenter) this.value;
        if (menu == helper.menu) {
            return false;
        }
        helper.openSubMenuId = ((SubMenuModel) menu).item.itemId;
        PresenterCallback callback = helper.callback;
        return callback != null ? callback.onOpenSubMenu(menu) : false;
    }

    /**
     * Kind 13 builds a DecodeTaskFactory from the holder's cache provider and pool. Every other
     * kind is treated as holding EngineTaskArgs and builds an EngineTaskFactory from its four
     * executors, two listeners and pool. Each call returns a new factory.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 13:
                ApiResponse holder = (ApiResponse) this.value;
                CacheProvider cacheProvider = (CacheProvider) holder.cacheProvider;
                Pools.Pool decodePool = (Pools.Pool) holder.pool;
                return new DecodeTaskFactory(cacheProvider, decodePool);
            default:
                EngineTaskArgs components = (EngineTaskArgs) this.value;
                GlideExecutor diskCacheExecutor = (GlideExecutor) components.diskCacheExecutor;
                GlideExecutor sourceExecutor = (GlideExecutor) components.sourceExecutor;
                GlideExecutor unlimitedExecutor = (GlideExecutor) components.unlimitedExecutor;
                GlideExecutor animationExecutor = (GlideExecutor) components.animationExecutor;
                TaskListener jobListener = (TaskListener) components.jobListener;
                TaskListener resourceListener = (TaskListener) components.resourceListener;
                Pools.Pool pool = (Pools.Pool) components.pool;
                return new EngineTaskFactory(diskCacheExecutor, sourceExecutor, unlimitedExecutor, animationExecutor, jobListener, resourceListener, pool);
        }
    }

    /**
     * Replaces value with acc, overwriting whatever was stored before.
     */
    @Override
    public synchronized void setAccount(Account acc) {
        this.value = acc;
    }

    /**
     * Invokes the factory of the first initializer whose model class equals the requested class,
     * passing extras. No match, or a null result, raises IllegalArgumentException naming the
     * class. The search runs over a copy, so the stored array is not changed.
     */
    @Override
    public ViewModel create(Class modelClass, ModelExtras extras) {
        // Initializers are keyed by KClass, so the Java class is converted before comparing.
        KClass modelKlass = Reflection.getOrCreateKotlinClass(modelClass);
        ModelInitializer[] initializers = (ModelInitializer[]) this.value;
        ModelInitializer[] newInitializers = Arrays.copyOf(initializers, initializers.length);
        Intrinsics.checkNotNullParameter(newInitializers, "initializers");
        int length = newInitializers.length;
        ModelInitializer match = null;
        for (int i = 0; i < length; i++) {
            ModelInitializer initializer = newInitializers[i];
            if (initializer.modelClass.equals(modelKlass)) {
                match = initializer;
                break;
            }
        }
        ViewModel viewModel = match != null ? (ViewModel) match.factory.invoke(extras) : null;
        if (viewModel != null) {
            return viewModel;
        }
        String message = Intrinsics.stringPlus("No initializer set for given class ", modelKlass.getQualifiedName());
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Offers the item to each menu provider in order, stopping at the first that handles it. If
     * none does, it goes to the toolbar's click listener, which forwards to the action bar's
     * window callback with 0 as the first argument. Returns false when the menu view has no click
     * listener.
     */
    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem item) {
        androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener presenter = ((MenuView) this.value).onMenuItemClickListener;
        if (presenter != null) {
            ToolbarMenuClickListener actionMenuPresenter = (ToolbarMenuClickListener) presenter;
            ToolbarView toolbar = actionMenuPresenter.toolbar;
            boolean result = false;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // during dispatch do not disturb the loop.
            Iterator listeners = ((CopyOnWriteArrayList) toolbar.menuHostHelper.menuProviders).iterator();
            while (true) {
                if (!listeners.hasNext()) {
                    break;
                }
                if (((MenuHandlerEntry) listeners.next()).handler.handleMenuItem()) {
                    result = true;
                    break;
                }
            }
            if (result) {
                return true;
            }
            androidx.appcompat.widget.Toolbar.OnMenuItemClickListener listener = toolbar.onMenuItemClickListener;
            return listener != null && ((ActionBarMenuListener) listener).actionBar.windowCallback.onMenuItemSelected(0, item);
        }
        return false;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * Passes the mode change to the menu view's builder callback when one is set.
     */
    @Override
    public void onModeChange(MenuModel menu) {
        MenuCallback helper = ((MenuView) this.value).menuBuilderCallback;
        if (helper != null) {
            helper.onModeChange(menu);
        }
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    /**
     * Valid only when value is a ContentInfo.Builder.
     */
    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.value, extras);
    }

    /**
     * Finds the hovered menu among the shown menus and schedules a HoverRunnable 200 ms later. The
     * runnable carries the next shown menu, or null when the hovered menu is last, along with the
     * item. The menu is the message token, so onItemHoverExit can cancel it.
     */
    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup presenter = (CascadingPopup) this.value;
        Handler handler = presenter.handler;
        // A null token removes every pending callback and message on this handler, not only this
        // menu's.
        handler.removeCallbacksAndMessages(null);
        int index = -1;
        for (int i = 0; i < presenter.shownMenus.size(); i++) {
            if (menu == ((ShownMenu) presenter.shownMenus.get(i)).menu) {
                index = i;
                break;
            }
        }
        // A menu that is not currently shown gets no delayed work.
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        ShownMenu nextItem = nextIndex < presenter.shownMenus.size() ? (ShownMenu) presenter.shownMenus.get(nextIndex) : null;
        handler.postAtTime(new HoverRunnable(this, nextItem, item, menu), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Kinds 16 and 22 print their value inside a fixed label; every other kind uses the default
     * Object form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                ApiClient viewModel = (ApiClient) this.value;
                StringBuilder sb = new StringBuilder("NavControllerViewModel(provider=");
                sb.append(viewModel);
                sb.append(")");
                return sb.toString();
            case 22:
                ContentInfo info = (ContentInfo) this.value;
                StringBuilder sb2 = new StringBuilder("ContentInfoCompat{");
                sb2.append(info);
                sb2.append("}");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.value, linkUri);
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public void onPageScrolled(int position, float offset) {
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.value, flags);
    }

    /**
     * Kind 19 holder around a new DeviceServices for context, with 5 and false passed through as
     * given.
     */
    public ObjectHolder(Context context) {
        this.kind = 19;
        this.value = new DeviceServices(context, 5, false);
    }

    /**
     * Kind 12 holder whose FramePool, built with a FrameFactory, serves acquire.
     */
    public ObjectHolder(boolean enabled) {
        this.kind = 12;
        this.value = new FramePool(enabled, new FrameFactory(16));
    }

    /**
     * Holds the overlay weakly, so this holder does not keep it alive. postText and applyConfig
     * skip their work once it is gone.
     */
    public ObjectHolder(OverlayView overlayView) {
        this.kind = 15;
        this.value = new WeakReference<>(overlayView);
    }

    /**
     * Kind 8 holder used by create. The array must be non-null and is stored by reference.
     */
    public ObjectHolder(ModelInitializer[] initializers) {
        this.kind = 8;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.value = initializers;
    }

    /**
     * Kinds 11, 26, 27 and 29 get fixed values, and kind 25 leaves value null. Any other kind gets
     * a new AtomicBoolean set to false.
     */
    public ObjectHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.value = NoOpLogger.INSTANCE;
                return;
            case 25:
                return;
            case 26:
                this.value = new FetcherSource(7);
                return;
            case 27:
                this.value = new TimeoutPolicy(500L);
                return;
            case 29:
                // The bridge receives this holder itself.
                this.value = new NodeProviderBridge(this);
                return;
            default:
                this.value = new AtomicBoolean(false);
                return;
        }
    }

    /**
     * Kind 24 holder. On API 30 and above, value is a KeyboardHelper for the view. Below that, it
     * is a kind-23 holder of the view, whose hideKeyboard uses InputMethodManager.
     */
    public ObjectHolder(View view) {
        this.kind = 24;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            KeyboardHelper helper = new KeyboardHelper(23, view);
            helper.view = view;
            this.value = helper;
        } else {
            this.value = new ObjectHolder(23, view);
        }
    }

    public ObjectHolder(ContentInfo contentInfo) {
        this.kind = 22;
        // getClass throws NullPointerException for a null contentInfo, so a null value is rejected
        // here.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    /**
     * Kind 21 holder whose value is the builder that setFlags, setLinkUri, setExtras and build
     * work on.
     */
    public ObjectHolder(ClipData clipData, int source) {
        this.kind = 21;
        this.value = ContentInfoApi.newBuilder(clipData, source);
    }

}
