/*
 * Implements several unrelated roles in one class, where `kind` picks the role and the untyped
 * fields `first` and `second` hold that role's objects. Each method casts those fields to the
 * types its role expects. The roles include: a loader-manager description and dump, an AES-GCM
 * parameter builder, amount normalization, and pooled per-view-holder animation records. Others
 * are a counter barrier, a bitmap-drawable encoder, a SQLite driver wrapper that opens and
 * configures Room connections under an exclusive lock, ticket message send callbacks,
 * mobile-service recharge validation, action-mode callbacks, keyed write-lock release, work
 * enqueueing and chart highlight distance. Each constructor fixes `kind` and fills the fields for
 * one role.
 */
package app.consumption;

import androidx.room.RoomDatabase.JournalMode;
import app.coroutines.CloseBarrierAction;
import app.coroutines.RoomOpenHelperDelegate;
import app.coroutines.RoomConnectionManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiException;

import app.consumption.FileLock;

import client.ApiClient;

import com.minobex.simple.utils.ussd.db.AppDatabase;
import com.github.mikephil.charting.charts.LineChart;

import d3.StartWorkRunnable;

import d9.ActionModeCallbackWrapper;

import dc.Callback;
import dc.ApiResponse;

import http.HttpJson;

import j9.AesGcmParameters;

import java.io.File;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import m7.EngineHelper;


import o6.FileEncoder;

import phone.ServiceNumbers;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;

import q7.AxisDependency;

import support.SendMessageCallback;

import ticket.TicketChat;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import v.ContainerHelpers;

import z1.InfoRecord;

/**
 * Because the class implements all four interfaces, one instance can be passed wherever any of
 * them is expected. Only the methods matching the instance's `kind` can work, since the others
 * cast `first` or `second` to types the instance does not hold.
 */
public final class ActionHandler implements j2.SQLiteDriver, Callback, t7.IHighlighter, FileEncoder {
    // Selects which of the roles below this instance plays.
    public final int kind;
    /**
     * The role's primary object. Its runtime type depends on `kind`, and a method called on an
     * instance of another role fails with a ClassCastException at the cast.
     */
    public Object first;
    /**
     * The role's secondary object, cast per method like `first`. Some constructors leave it null.
     */
    public Object second;
    
    @Override
    public String toString() {
        // Only kind 11, built by `forOwner` or the LifecycleOwner constructor, gets a custom
        // description. Every other kind falls back to Object.toString.
        switch (kind) {
            case 11: {
                StringBuilder builder = new StringBuilder(128);
                // Example result: "LoaderManager{1a2b3c in MainActivity{4d5e6f}}", with both hex
                // values taken from identity hash codes.
                builder.append("LoaderManager{");
                builder.append(Integer.toHexString(System.identityHashCode(this)));
                builder.append(" in ");
                LifecycleOwner owner = (LifecycleOwner) first;
                if (owner == null) {
                    builder.append("null");
                } else {
                    String simpleName = owner.getClass().getSimpleName();
                    // Anonymous classes have an empty simple name, so the full name is used with
                    // its package prefix cut off; "com.x.Main$1" becomes "Main$1".
                    if (simpleName.length() <= 0) {
                        simpleName = owner.getClass().getName();
                        int lastDot = simpleName.lastIndexOf('.');
                        if (lastDot > 0) {
                            simpleName = simpleName.substring(lastDot + 1);
                        }
                    }
                    builder.append(simpleName);
                    builder.append('{');
                    builder.append(Integer.toHexString(System.identityHashCode(owner)));
                }
                return builder.append("}}").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Accepts only 16 or 32 bytes, that is AES-128 or AES-256, so 24 throws. The value is stored
     * boxed in `first`, where `buildKey` reads it back.
     */
    public void setKeySize(final int keySizeInBytes) throws java.security.InvalidAlgorithmParameterException {
            if (keySizeInBytes != 16 && keySizeInBytes != 32) {
                throw new java.security.InvalidAlgorithmParameterException(
                    String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySizeInBytes));
            }
            first = keySizeInBytes;
        }

    
/**
 * Parses user text into a positive decimal string and accepts a comma as the decimal separator.
 * Null becomes "", which fails parsing and reports invalid_amount, as does any non-numeric text.
 * Zero or negative values report that the amount must be greater than zero. Example: " 12,50 "
 * becomes 12.50, and stripping trailing zeros returns "12.5".
 */
public static java.lang.String normalizeAmount(java.lang.String raw) throws ApiException {
            java.math.BigDecimal bd;
            try {
                bd = new java.math.BigDecimal(raw == null ? "" : raw.trim().replace(',', '.'));
            } catch (final NumberFormatException ex) {
                throw new ApiException("El monto no es válido", 0, "invalid_amount");
            }
            if (bd.signum() <= 0) {
                throw new ApiException("El monto debe ser mayor que cero", 0, "invalid_amount");
            }
            final java.math.BigDecimal stripped = bd.signum() == 0
                    ? new java.math.BigDecimal(java.math.BigInteger.ZERO, 0)
                    : bd.stripTrailingZeros();
            // Stripping can leave a negative scale: "100.00" becomes 1E+2 with scale -2.
            // setScale(0) turns it back into 100, so toPlainString returns "100" rather than an
            // exponent form.
            final java.math.BigDecimal normalized = stripped.scale() < 0 ? stripped.setScale(0) : stripped;
            return normalized.toPlainString();
        }

    

/**
 * Used by kind 20. Stores the post-layout info for a holder and creates a pooled InfoRecord when
 * none exists. Bit 8 marks post info as present, and `consumeCallback(holder, 8)` later reads and
 * clears it.
 */
public void setPostCallback(RecyclerView.ViewHolder layout, RecyclerView.ItemAnimator.ItemHolderInfo postCallback) {

            InfoRecord record = (InfoRecord) ((SimpleArrayMap) this.first).get(layout);
            if (record == null) {
                record = InfoRecord.obtain();
                ((SimpleArrayMap) this.first).put(layout, record);
            }
            record.postInfo = postCallback;
            record.flags |= 8;
        }

    
/**
 * Used by kind 2. Succeeds only while the AtomicBoolean in `second` is false, counting one more
 * active user in `first`. Each success needs a matching `unblock`. The monitor on this makes the
 * check and the increment one step with respect to `unblock`.
 */
public boolean tryAcquire() {
            synchronized (this) {
                if (!((java.util.concurrent.atomic.AtomicBoolean) second).get()) {
                    ((java.util.concurrent.atomic.AtomicInteger) first).incrementAndGet();
                    return true;
                }
                return false;
            }
        }

    
/**
 * Needs the key size in `first` and the variant in `second`. The size is checked first, so when
 * both are missing the key-size error is reported.
 */
public AesGcmParameters buildKey() throws java.security.GeneralSecurityException {
            if (first == null) {
                throw new java.security.GeneralSecurityException("Key size is not set");
            } else if (second == null) {
                throw new java.security.GeneralSecurityException("Variant is not set");
            } else {
                return new AesGcmParameters((Integer) first, (j9.AesGcmVariant) second);
            }
        }

    
public void dump(java.lang.String prefix, java.io.PrintWriter writer) {
        SparseArrayCompat activeLoaders = ((q1.LoaderViewModel) second).loaders;
            // Writes nothing at all when the loader view model holds no loaders.
            if (activeLoaders.size() > 0) {
                writer.print(prefix); writer.println("Loaders:");
                if (activeLoaders.size() > 0) {
                    if (activeLoaders.valueAt(0) != null) {
                        throw new ClassCastException();
                    }
                    writer.print(prefix); writer.print("  #"); writer.print(activeLoaders.keyAt(0));
                    writer.print(": ");
                    throw null;
                }
        }
    }

    
/**
 * Unwraps the BitmapDrawable held by the Resource and rewraps its bitmap as a BitmapResource using
 * the BitmapPool in `first`. It then lets the bitmap encoder in `second` write the file, returning
 * that encoder's success flag.
 */
@Override
public boolean encode(Object data, java.io.File file, Options options) {
            BitmapDrawable drawable = (BitmapDrawable) ((Resource) data).get();
            return ((ResourceEncoder) second).encode(new x6.BitmapResource(drawable.getBitmap(), (BitmapPool) first), file, options);
        }

    
@Override
    public boolean hasConnectionPool() {
        // Kind 1 simply forwards to the wrapped driver held in `first`.
        return ((j2.SQLiteDriver) first).hasConnectionPool();
    }

    @Override
public void onFailure() {
        // A transport failure is reported to the sender as a no-connection message with success
        // false.
        SendMessageCallback callback = (SendMessageCallback) first;
        callback.onSendResult("Sin conexión. Verificá tu internet.", false);
    }

/**
 * A success reports a null message and true, then notifies the TicketChat in `second`. Status 409
 * reports that the ticket is closed, and any other status reports a generic send failure. The
 * response is closed on every path. When a callback throws, the response is closed first, any
 * close error is attached as suppressed, and the original error is rethrown.
 */
@Override
        public void onResponse(dc.Response response) {
            SendMessageCallback callback;
            callback = (SendMessageCallback) this.first;
            try {
                if (response.isSuccessful()) {
                    callback.onSendResult(null, true);
                    TicketChat.onMessageSent((TicketChat) second);
                } else if (response.code == 409) {
                    callback.onSendResult("Este ticket está cerrado.", false);
                } else {
                    callback.onSendResult("No se pudo enviar el mensaje.", false);
                }
            } catch (Throwable e) {
                try {
                    response.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            response.close();
        }

    
/**
 * Validates a prepaid service recharge by posting to the mobile-services API and turning status
 * codes into ApiExceptions: 204 means not prepaid, 207 means suspended, 208 means not activated,
 * and 226 with "directo" true means the daily limit was reached. Any other status, and 226 without
 * a true "directo", returns normally. An invalid amount throws from `normalizeAmount` before any
 * request is sent.
 */
public void validateServiceWithoutCard(java.lang.String service, java.lang.String amount) {
            try {
                // The request fields are listed as alternating names and values, with the service
                // number and amount normalized first.
                Object[] fields = new Object[]{
                    "operacion", "validar_servicio_sin_carnet",
                    "servicio", ServiceNumbers.normalize(service),
                    "importe", ActionHandler.normalizeAmount(amount),
                    "is_recharge", Boolean.TRUE,
                    "cantidad", 0
                };
                ApiResponse response;
                try {
                    response = HttpJson.request((ApiClient) first, "POST", "/servicios_moviles/servicios_moviles/servicios_moviles_api", HttpJson.jsonOf(fields));
                } catch (ApiException ex) {
                    throw ActionHandler.mapRechargeError(ex);
                }
                JsonElement body = (JsonElement) response.json;
                int status = response.code;
                if (status == 204) {
                    throw new ApiException("El servicio no es del tipo prepago", 204, "service_not_prepaid", (String) response.body, null);
                }
                if (status != 226) {
                    if (status == 207) {
                        String importeM;
                        if (body != null) {
                            if (body instanceof JsonObject) importeM = HttpJson.getString(body.getAsJsonObject(), "importe");
                            else importeM = null;
                        } else {
                            importeM = null;
                        }
                        // Example: a body of {"importe":"50"} ends the message with "superior a
                        // los 50 CUP". A null or non-object body, or a missing field, shows "?".
                        if (importeM == null) {
                            importeM = "?";
                        }
                        throw new ApiException("El servicio se encuentra suspendido. El importe de la recarga debe ser superior a los " + importeM + " CUP", 207, "service_suspended", (String) response.body, null);
                    }
                    if (status == 208) {
                       throw new ApiException("El servicio no está activado.", 208, "service_not_activated", (String) response.body, null);
                    }
                } else {
                    if (body != null) {
                        if (body instanceof JsonObject) {
                            JsonElement direct = body.getAsJsonObject().get("directo");
                            if (direct instanceof JsonPrimitive && direct.getAsBoolean()) {
                                throw new ApiException("Ha alcanzado el máximo de recargas permitidas en un día", 226, "daily_recharge_limit", (String) response.body, null);
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                        // Rethrows checked ApiExceptions unchanged even though this method
                        // declares none.
                        throw sneakyThrow(th);
                    }
        }

    
/**
 * Forwards the destroy to the wrapped framework callback, then tears down the delegate's
 * action-mode UI. It stops a pending popup show, fades the bar out, clears `actionMode`, requests
 * insets and refreshes the back-callback state.
 */
public void onActionModeDestroyed(androidx.appcompat.view.ActionMode mode) {
        i.AppCompatDelegateImpl owner;

        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) first;
        ((ActionMode.Callback) wrapper.b).onDestroyActionMode(wrapper.getActionModeWrapper(mode));
        owner = (i.AppCompatDelegateImpl) second;
        if (owner.actionModePopup != null) {
            owner.window.getDecorView().removeCallbacks(owner.showActionModePopup);
        }
        if (owner.actionModeView != null) {
            // The earlier fade is cancelled so two animators never drive the same view's alpha at
            // once.
            if (owner.fadeAnim != null) {
                    ViewPropertyAnimatorCompat previousAnimation = owner.fadeAnim;
                    previousAnimation.cancel();
                }
            ViewPropertyAnimatorCompat fadeOut = ViewCompat.animate(owner.actionModeView);
            fadeOut.alpha(0.0f);
            owner.fadeAnim = fadeOut;
            fadeOut.setListener(new i.ActionModeBarFadeListener(2, this));
        }
            owner.actionMode = null;
        ViewGroup subDecor = owner.subDecor;
        ViewCompat.requestApplyInsets(subDecor);
        owner.updateBackInvokedCallbackState();
    }

/**
 * Menu wrappers are cached in the wrapper's map, keyed by the original menu. Repeated prepares of
 * the same menu therefore reuse one MenuWrapperICS instead of creating a new one each time.
 */
public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ViewGroup subDecor = ((i.AppCompatDelegateImpl) second).subDecor;
        ViewCompat.requestApplyInsets(subDecor);
        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) first;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.b;
        m.ActionModeWrapper wrappedMode = wrapper.getActionModeWrapper(mode);
        SimpleArrayMap menus = (SimpleArrayMap) wrapper.e;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapperICS((Context) wrapper.c, (androidx.appcompat.view.menu.MenuBuilder) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * The cast to T is erased, so any Throwable leaves unchanged and unwrapped. The
     * RuntimeException return type lets callers write "throw sneakyThrow(t)" so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    

    

/**
 * Mode 4 reads pre-layout info and mode 8 reads post-layout info. The method returns null when the
 * holder has no record or the requested bit is clear. Only the requested bit is cleared. Example:
 * flags 12, consuming 8, leaves 4 and keeps the record; consuming 4 then leaves 0, and the record
 * is removed and pooled.
 */
public RecyclerView.ItemAnimator.ItemHolderInfo consumeCallback(RecyclerView.ViewHolder layout, int mode) {
            int index = ((SimpleArrayMap) this.first).indexOfKey(layout);
            if (index < 0) {
                return null;
            }
            InfoRecord record = (InfoRecord) ((SimpleArrayMap) this.first).valueAt(index);
            if (record == null) {
                return null;
            }
            if ((record.flags & mode) != 0) {
                record.flags = (~mode) & record.flags;
                RecyclerView.ItemAnimator.ItemHolderInfo result;
                if (mode == 4) {
                    result = record.preInfo;
                } else if (mode == 8) {
                    result = record.postInfo;
                } else {
                    // Reached for a mode that overlaps the flags but is neither exactly 4 nor 8,
                    // such as 12.
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                // The record is recycled once neither bit 4 nor bit 8 remains, even if other bits
                // such as 1 are still set. The result was captured before the fields are nulled,
                // so it stays valid.
                if ((record.flags & 12) == 0) {
                    ((SimpleArrayMap) this.first).removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    InfoRecord.pool.release(record);
                }
                return result;
            } else {
                return null;
            }
        }

    /**
     * Used by kind 14. Decrements the key's holder count under this instance's monitor. At zero it
     * removes the entry and returns it to the pool, which keeps at most 10 locks. It throws when
     * the count is already below 1, or when the map held a different lock for the key. A missing
     * key fails in `checkNotNull`.
     */
    public void releaseLock(String safeKey) {
            s6.WriteLock lock;
            synchronized (this) {
                lock = (s6.WriteLock) ((HashMap) first).get(safeKey);
                Preconditions.checkNotNull(lock, "Argument must not be null");
                int interestedThreads = lock.interestedThreads;
                if (interestedThreads < 1) {
                    throw new IllegalStateException(
                            "Cannot release a lock that is not held, safeKey: "
                                    + safeKey
                                    + ", interestedThreads: "
                                    + lock.interestedThreads);
                }
                interestedThreads--;
                lock.interestedThreads = interestedThreads;
                if (interestedThreads == 0) {
                    s6.WriteLock removed = (s6.WriteLock) ((HashMap) first).remove(safeKey);
                    if (!removed.equals(lock)) {
                        throw new IllegalStateException(
                                "Removed the wrong lock, expected to remove: "
                                        + lock
                                        + ", but actually removed: "
                                        + removed
                                        + ", safeKey: "
                                        + safeKey);
                    }
                    b7.WriteLockPool pool = (b7.WriteLockPool) second;
                    synchronized (pool.locks) {
                        if (pool.locks.size() < 10) {
                            pool.locks.offer(removed);
                        }
                    }
                }
            }
            // The real lock is released after the count and map are updated, outside this
            // instance's monitor.
            lock.lock.unlock();
        }

    

    
public void clearPreCallback(RecyclerView.ViewHolder layout) {
            InfoRecord record = (InfoRecord) ((SimpleArrayMap) this.first).get(layout);
            if (record == null) {
                return;
            }
            // Clears only bit 1, and leaves the record in the map even if no bits remain.
            record.flags = (~1) & record.flags;
        }

    

    

/**
 * Scans the holder array from the end and compares by identity. It marks the first match DELETED
 * and sets `garbage`, so compaction happens later rather than shifting entries now. It then
 * removes the holder's InfoRecord, if any, clears it and returns it to the pool.
 */
public void removeState(RecyclerView.ViewHolder layout) {
            v.LongSparseArray holders = (v.LongSparseArray) second;
            for (int i = holders.size() - 1; i >= 0; i--) {
                if (layout == holders.valueAt(i)) {
                    Object[] values = holders.values;
                    Object current = values[i];
                    Object deleted = ContainerHelpers.DELETED;
                    // A slot already marked deleted is left untouched.
                    if (current != deleted) {
                        values[i] = deleted;
                        holders.garbage = true;
                    }

                    break;
                }
            }
            InfoRecord record = (InfoRecord) ((SimpleArrayMap) first).remove(layout);
            if (record != null) {
                record.flags = 0;
                record.preInfo = null;
                record.postInfo = null;
                InfoRecord.pool.release(record);
            }
        }

    
/**
 * Wraps the processor, token and run id in a StartWorkRunnable and hands it to the serial executor
 * of the task executor. It returns without waiting for the work to start.
 */
public void enqueueWork(v2.StartStopToken workSpecId, int runId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        a3.TaskExecutorOrTileCache task = (a3.TaskExecutorOrTileCache)this.second;
        v2.Processor processor = (v2.Processor)this.first;
        StartWorkRunnable runnableLocal = new StartWorkRunnable(processor, workSpecId, false, runId);
        ((d3.SerialExecutor) task.a_3).execute(runnableLocal);
    }

    
/**
 * Pairs with a successful `tryAcquire`. An extra call drives the count below zero and throws.
 */
public void unblock() {
            synchronized (this) {
                ((java.util.concurrent.atomic.AtomicInteger) first).decrementAndGet();
                if (((java.util.concurrent.atomic.AtomicInteger) first).get() < 0) {
                    throw new java.lang.IllegalStateException("Unbalanced call to unblock() detected.");
                }
            }
        }

    
@Override
    public int getEncodeStrategy(Options options) {
        // Returns the same strategy value for every Options.
        return 2;
    }

    

    
    // Opens the connection while holding the database's exclusive lock.
@Override
        public androidx.sqlite.SQLiteConnection open(java.lang.String fileName) {
            try {
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                RoomConnectionManager manager = (RoomConnectionManager) second;
                // ":memory:" is passed through unchanged. Any other name, such as "app.db", is
                // resolved to an absolute path in the app's database directory.
                if (!fileName.equals(":memory:")) {
                    fileName = ((a2.DatabaseConfiguration) manager.configuration).context.getDatabasePath(fileName).getAbsolutePath();
                    Intrinsics.checkNotNull(fileName);
                }
                // Passes true only when the database is not yet configured, not initializing and
                // file-backed. The first configuring open of a file can therefore take a file
                // lock; later opens and in-memory databases take only the thread lock.
                b2.ExclusiveLock exclusiveLock = new b2.ExclusiveLock(fileName, !manager.configured && !manager.initializing && !fileName.equals(":memory:"));
                ReentrantLock threadLock = exclusiveLock.threadLock;
                // The thread lock is taken first and the file lock second. The nested finally
                // blocks release them in reverse order.
                threadLock.lock();
                try {
                    FileLock fileLock = exclusiveLock.fileLock;
                    if (fileLock != null) {
                        try {
                            fileLock.lock();
                        } catch (Throwable e) {
                            throw new IllegalStateException("Unable to open database '" + fileName
                                    + "'. Was a proper path / name used in Room's database builder?", e);
                        }
                    }
                    try {
                        // Because the thread lock is reentrant, an open from inside configuration
                        // on the same thread would get through. The `initializing` flag catches
                        // that case.
                        if (manager.initializing) {
                            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                        }
                        androidx.sqlite.SQLiteConnection connection = ((j2.SQLiteDriver) first).open(fileName);
                        // The first open runs full configuration with `initializing` set, and the
                        // flag is reset even if configuration throws. Later opens only set the
                        // busy timeout and the synchronous mode, then call `onOpen`.
                        if (!manager.configured) {
                            try {
                                manager.initializing = true;
                                RoomConnectionManager.configureDatabase(manager, connection);
                            } finally {
                                manager.initializing = false;
                            }
                        } else {
                            RoomConnectionManager.configureBusyTimeout(connection);
                            // Write-ahead logging uses synchronous NORMAL, and every other journal
                            // mode uses FULL.
                            if (((a2.DatabaseConfiguration) manager.configuration).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                                u2.LibraryFunctions.execSQL(connection, "PRAGMA synchronous = NORMAL");
                            } else {
                                u2.LibraryFunctions.execSQL(connection, "PRAGMA synchronous = FULL");
                            }
                            ((RoomOpenHelperDelegate) manager.openDelegate).onOpen(connection);
                        }
                        return connection;
                    } finally {
                        // Runs whether opening succeeded or failed. Closing the channel releases
                        // any file lock held through it, and nulling the field keeps a later pass
                        // from closing it again.
                        if (fileLock != null) {
                            FileChannel channel = (FileChannel) fileLock.channel;
                            if (channel != null) {
                                try {
                                    channel.close();
                                } finally {
                                    fileLock.channel = null;
                                }
                            }
                        }
                    }
                } finally {
                    threadLock.unlock();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

    
/**
 * Only a 406 whose detail parses as a JSON object containing "msg" is replaced. The replacement
 * carries the server's message, the code recharge_rejected and the original as its cause.
 * Everything else, including malformed JSON, returns the original exception. Example: a detail of
 * {"msg":"Saldo insuficiente"} yields an exception with that message.
 */
public static ApiException mapRechargeError(ApiException ex) {
            if (ex.statusCode != 406) {
                return ex;
            }
            String detail = ex.detail;
            if (detail == null) {
                return ex;
            }
            try {
                JsonElement errorBody = JsonParser.parseString(detail);
                if (!(errorBody instanceof JsonObject)) {
                    return ex;
                }
                String msg = HttpJson.getString(errorBody.getAsJsonObject(), "msg");
                return msg != null ? new ApiException(msg, 406, "recharge_rejected", ex.detail, ex) : ex;
            } catch (RuntimeException ignored) {
                return ex;
            }
        }

    

    /**
     * The owner must also be a ViewModelStoreOwner. The LoaderViewModel comes from its store, so
     * instances built for the same store share one set of loaders.
     */
    public static ActionHandler forOwner(LifecycleOwner owner) {
        return new ActionHandler(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    
/**
 * Returns the smallest |yPx - distance| among highlights on the given axis, or Float.MAX_VALUE
 * when none match or the list is empty. Example: yPx values 10 and 40 with distance 25 give 15.
 */
public static float minDistanceForType(ArrayList closestValues, float distance, AxisDependency type) {
        Intrinsics.checkNotNullParameter(closestValues, "closestValues");
        float bestDist = Float.MAX_VALUE;
        for (Object o : closestValues) {
            t7.Highlight closestValue = (t7.Highlight) o;
            if (closestValue.axis == type) {
                float delta = Math.abs(closestValue.yPx - distance);
                if (delta < bestDist) bestDist = delta;
            }
        }
        return bestDist;
    }

    /**
     * Leaves `first` and `second` null.
     */
    public ActionHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * `source` goes into `second` and `type` into `first`, the reverse of the parameter order.
     */
    public ActionHandler(Object source, int kind, Object type) {
        this.kind = kind;
        second = source;
        first = type;
    }

    /**
     * Builds kind 6 from the controller's fields, falling back to DefaultCacheStrategy(25) when no
     * cache strategy is given. The same LoadOptions instance goes to both the engine parts and the
     * wrapper in `second`.
     */
    public ActionHandler(a6.SavedStateRegistryController networkDataSource) {
            this.kind = 6;
            k3.LoadOptions options = (k3.LoadOptions) networkDataSource.e;
            EngineHelper helper = new EngineHelper(2);
            u3.CacheStrategy cacheStrategy = (s5.CallerCacheStrategy) networkDataSource.b;
            u3.CacheStrategy resolved = cacheStrategy == null ? new m2.DefaultCacheStrategy(25) : cacheStrategy;
            this.first = new h3.EngineParts(helper,
                resolved,
                (d7.UssdQueueListener) networkDataSource.d,
                networkDataSource.a,
                options
            );
            second = new ActionModeCallbackWrapper((x3.ModelLoader) networkDataSource.c, options);
        }

    
public ActionHandler(final Object first, final Object second, final int kind, final boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 14 gets the lock map and pool used by `releaseLock`. Kind 20 gets the record map and
     * holder array used by the view-holder methods. Every other kind gets an AtomicReference and
     * an ArrayMap.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                first = new HashMap<>();
                second = new b7.WriteLockPool(1);
                return;
            case 20:
                first = new SimpleArrayMap(0);
                second = new v.LongSparseArray();
                return;
            default:
                first = new AtomicReference<>();
                second = new ArrayMap(0);
                return;
        }
    }

    /**
     * Kind 15 keeps the chart and starts with an empty list.
     */
    public ActionHandler(LineChart chart) {
        kind = 15;
        first = chart;
        second = new ArrayList<>();
    }

    /**
     * Kind 0 pairs the database with a new insertion adapter.
     */
    public ActionHandler(AppDatabase database) {
        kind = 0;
        first = database;
        second = new c3.EntityInsertionAdapter(6);
    }

    /**
     * The counter starts at 0 and the flag at false, so `tryAcquire` succeeds until the flag is
     * set.
     */
    public ActionHandler(CloseBarrierAction owner) {
        kind = 2;
        first = new AtomicInteger(0);
        second = new AtomicBoolean(false);
    }

    /**
     * Kind 11 keeps the owner for `toString` and the LoaderViewModel for `dump`.
     */
    public ActionHandler(LifecycleOwner owner, ViewModelStore store) {
        kind = 11;
        first = owner;
        second = (q1.LoaderViewModel) new ViewModelProvider(store, q1.LoaderViewModel.FACTORY).get(q1.LoaderViewModel.class);
    }

    /**
     * Kind 16 serves `enqueueWork`.
     */
    public ActionHandler(v2.Processor processor, a3.TaskExecutorOrTileCache workTaskExecutor) {
        kind = 16;
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
        first = processor;
        second = workTaskExecutor;
    }

    /**
     * Kind 1 serves `open` and `hasConnectionPool`, with the real driver in `first` and the
     * manager in `second`.
     */
    public ActionHandler(RoomConnectionManager manager, j2.SQLiteDriver actual) {
        kind = 1;
        Intrinsics.checkNotNullParameter(actual, "actual");
        second = manager;
        first = actual;
    }

    /**
     * Kind 4 keeps only the delegate, and `first` stays null.
     */
    public ActionHandler(d1.Delegate delegate) {
        kind = 4;
        second = delegate;
    }

    /**
     * Kind 3 starts with an empty LinkedList in `first`.
     */
    public ActionHandler(bd.ParentJob parent) {
        kind = 3;
        second = parent;
        first = new LinkedList<>();
    }

}
