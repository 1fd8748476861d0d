/*
 * Adapts one delegate object to many callback interfaces, and each method casts that delegate to
 * the type it needs before acting. List-update and diff methods work on a list adapter or
 * background diff, the USSD methods on the HomeFragment host of a QueryRunner, the header-reading
 * methods on an InputStream, the upload callbacks on LogsActivity, the install callback on
 * ProfileInstallReceiver, menu selection on a navigation view, and the badge methods on a
 * BadgeDrawable. The constructor used decides which methods can run, because calling any other
 * method fails with ClassCastException. The int and the Context constructors build their own
 * delegate, while the Object constructor takes one from the caller.
 */
package app.navigation;

import app.sim.ProfileInstallCallback;
import app.sim.UssdListener;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.DiffUtil;


import codes.UssdCodes;

import com.minobex.simple.R;
import com.minobex.simple.activities.logs.LogsActivity;
import com.minobex.simple.ui.home.HomeFragment;
import com.minobex.simple.widgets.BalancesWidget;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dc.Callback;
import dc.Response;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.internal.Intrinsics;

import loaders.ModelLoader;
import loaders.ModelLoaderFactory;
import app.data.KeyboardOrQuery;


import queries.QueryRunner;

import r1.NavDestination;
import r1.NavGraph;
import r1.NavController;

import status.QueryStatus;

import u1.NavControllerImpl;

import u2.LibraryFunctions;

import com.google.android.material.navigation.NavigationBarView;

import media.decode.EndOfFileException;

import androidx.recyclerview.widget.ListUpdateCallback;

import z1.ListAdapter;

public final class MultiCallbackAdapter implements ModelLoaderFactory, MenuBuilder.Callback, ProfileInstallCallback, UssdListener, x6.HeaderReader, ListUpdateCallback, Callback {

    /**
     * Set once by a constructor and never replaced; its runtime type is the only thing that makes
     * a given interface method usable on this instance.
     */
    public final Object delegate;

    public MultiCallbackAdapter(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Each ListUpdateCallback method maps one to one onto the matching RecyclerView notify call,
     * so a diff result can be dispatched straight into the adapter.
     */
    @Override
    public void onInserted(int positionStart, int itemCount) {
        ((ListAdapter) delegate).notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onComplete() {
        // The USSD callbacks reach the fragment through the runner's host field, so the runner
        // must have been created with a HomeFragment as host.
        HomeFragment fragment = (HomeFragment) ((QueryRunner) delegate).host;
        // Nothing is done unless fragment.hasView() holds.
        if (!fragment.hasView()) return;
        // QueryStatus is used through static members, so finish() acts on the status it holds
        // globally rather than on this fragment.
        QueryStatus.finish();
    }

    @Override
    public void onRemoved(int positionStart, int itemCount) {
        ((ListAdapter) delegate).notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onReply(int slot, String message) {
        HomeFragment fragment = (HomeFragment) ((QueryRunner) delegate).host;
        if (!fragment.hasView()) return;

        // The incoming slot is a USSD code, while the SIM slot comes from simManager; a slot of 0
        // or below is saved as 1, so slot 0 saves under 1 and slot 2 under 2.
        int slotToSave = fragment.simManager.slot > 0 ? fragment.simManager.slot : 1;

        // Code 15 stores the same message twice, under ILIMITADO and DATOS_CU, and returns early,
        // so it skips the log line and the widget refresh below.
        if (slot == 15) {
            fragment.viewModel.saveResponse(slotToSave, "ILIMITADO", "ILIMITADO", message);
            fragment.viewModel.saveResponse(slotToSave, "DATOS_CU", "DATOS_CU", message);
            return;
        }

        Log.d(
                "HomeFragment",
                "Guardando -> type="
                        + UssdCodes.nameFor(slot)
                        + " slot="
                        + slotToSave
                        + " subId="
                        + fragment.simManager.subscriptionId
                        + " response="
                        + message);

        // Other codes are saved under the key and name that UssdCodes gives for that code.
        fragment.viewModel.saveResponse(
                slotToSave, UssdCodes.keyFor(slot), UssdCodes.nameFor(slot), message);

        // The view is checked again after saving, and requireContext() is called only inside this
        // check.
        if (fragment.hasView()) {
            AppWidgetManager widgetManager =
                    AppWidgetManager.getInstance(fragment.requireContext());

            // The ids cover every placed BalancesWidget; with none placed the array is empty and
            // the loop does nothing.
            int[] ids =
                    widgetManager.getAppWidgetIds(
                            new ComponentName(
                                    fragment.requireContext(),
                                    BalancesWidget.class));

            for (int id : ids) {
                BalancesWidget.updateAppWidget(
                        fragment.requireContext(),
                        widgetManager,
                        id);
            }
        }
    }

    @Override
    public short getUInt8() throws IOException {
        // InputStream.read() returns 0 to 255 for a byte, or -1 at end of stream.
        int result = ((InputStream) delegate).read();
        // End of stream throws EndOfFileException instead of returning, so a short from this method
        // is never -1.
        if (result == -1) {
            throw new EndOfFileException();
        }
        // The value stays unsigned, so a byte of 0xC8 comes back as 200.
        return (short) result;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((ListAdapter) delegate).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getUInt16() throws IOException {
        // Big-endian: Java evaluates the left call first, so the first byte is the high one; bytes
        // 0x01 then 0x02 give 0x0102, which is 258.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * The runnable is queued for the UI thread and gets this adapter and 0, not the response, so
     * the response can be closed right away on the calling thread.
     */
    @Override
    public void onResponse(Response x) {
        // Ejecuta en el hilo principal
        ((LogsActivity) delegate).runOnUiThread(new z3.ReportUploadResult(this, 0));

        // Cierra la respuesta
        x.close();
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        return new v6.SourceModelLoader((KeyboardOrQuery) delegate);
    }

    /**
     * The same runnable type is used for both outcomes; its int tells them apart, with 0 after a
     * response and 1 on failure.
     */
    @Override
    public void onFailure() {
        ((LogsActivity) delegate).runOnUiThread(new z3.ReportUploadResult(this, 1));
    }

    /**
     * Keeps reading until min bytes have arrived or the stream ends, so b needs room for at least
     * min bytes.
     */
    @Override
    public int read(int min, byte[] b) throws IOException {
        int offset = 0;
        int read = 0;
        // Example: with min 10, reads of 4 and then 6 return 10, while reads of 4 and then -1
        // return 4, so a short count is allowed once some data has arrived.
        for (; offset < min; offset += read) {
            read = ((InputStream) delegate).read(b, offset, min - offset);
            if (read == -1) {
                break;
            }
        }
        // End of stream counts as an error only when nothing was read; with min 0 the loop never
        // runs, read stays 0 and the method returns 0 without throwing.
        if (offset == 0 && read == -1) {
            throw new EndOfFileException();
        }
        return offset;
    }

    @Override
    public void onChanged(int positionStart, int itemCount, Object payload) {
        ((ListAdapter) delegate).notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onProgress(int slot) {
        // When the fragment has no view the progress label is left as it is.
        HomeFragment fragment = (HomeFragment) ((QueryRunner) delegate).host;
        if (!fragment.hasView()) return;
        String text = "Consultando ".concat(UssdCodes.keyFor(slot));
        // The label is static and may be null, in which case no progress text is shown at all.
        if (QueryStatus.label != null) {
            if (text != null && !text.isEmpty()) {
                QueryStatus.label.setVisibility(View.VISIBLE);
                QueryStatus.label.setText(text);
                return;
            }
            QueryStatus.label.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a profile-install result code into a log line and hands the code back to the receiver.
     */
    @Override
    public void onInstallResult(int result, Object extraData) {
        String statusMessage;

        // Mapear el código de resultado a un mensaje de texto
        switch (result) {
            case 1:
                statusMessage = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                statusMessage = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                statusMessage = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                statusMessage = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                statusMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                statusMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                statusMessage = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                statusMessage = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                statusMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                statusMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            // Code 9 and any code not listed get an empty message, but they are still logged and
            // set as the result code.
            default:
                statusMessage = "";
        }

        // Loguear la información (usando e si es un error, o d si es normal)
        if (result == 6 || result == 7 || result == 8) {
            Log.e("ProfileInstaller", statusMessage, (Throwable) extraData);
        } else {
            Log.d("ProfileInstaller", statusMessage);
        }

        // Setear el ResultCode en el BroadcastReceiver (delegate es el ProfileInstallReceiver)
        ((ProfileInstallReceiver) delegate).setResultCode(result);
    }



    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Without a listener the method falls through and returns false.
        NavigationBarView.OnItemSelectedListener listener = ((v8.p_2) delegate).itemSelectedListener;
        if (listener != null) {
            NavController controller = (NavController) ((a4.NavigationItemListener) listener).navController;
            Intrinsics.checkNotNullParameter(item, "item");
            NavControllerImpl impl = controller.impl;
            NavDestination current = impl.getCurrentDestination();
            // Both the current destination and its parent graph must exist, or Kotlin's
            // checkNotNull throws NullPointerException before any navigation.
            Intrinsics.checkNotNull(current);
            NavGraph parent = current.parent;
            Intrinsics.checkNotNull(parent);
            int enterAnim;
            int exitAnim;
            int popEnterAnim;
            int popExitAnim;
            // Activity destinations get the R.anim animation resources; all other destinations get
            // the R.animator ones.
            if (parent.findNode(item.getItemId()) instanceof r1.ActivityDestination) {
                enterAnim = R.anim.nav_default_enter_anim;
                exitAnim = R.anim.nav_default_exit_anim;
                popEnterAnim = R.anim.nav_default_pop_enter_anim;
                popExitAnim = R.anim.nav_default_pop_exit_anim;
            } else {
                enterAnim = R.animator.nav_default_enter_anim;
                exitAnim = R.animator.nav_default_exit_anim;
                popEnterAnim = R.animator.nav_default_pop_enter_anim;
                popExitAnim = R.animator.nav_default_pop_exit_anim;
            }
            int popUpToId;
            boolean popUpToSaveState;
            // Elementos sin categoría de orden secundaria vuelven al destino inicial del grafo
            if ((item.getOrder() & 0x30000) == 0) {
                popUpToId = LibraryFunctions.findStartDestination(impl.getGraph()).impl.id;
                popUpToSaveState = true;
            } else {
                popUpToId = -1;
                popUpToSaveState = false;
            }
            // The pop-up target, its save flag and the four animations chosen above are all packed
            // into one options object for navigate.
            r1.NavOptions options = new r1.NavOptions(true, true, popUpToId, false, popUpToSaveState,
                    enterAnim, exitAnim, popEnterAnim, popExitAnim);
            try {
                controller.navigate(item.getItemId(), options);
                NavDestination destination = impl.getCurrentDestination();
                // Returns true when there is no current destination after navigating or when it
                // does not match the item, and false when it does match.
                return destination == null || !com.bumptech.glide.StaticHelpers.matchDestination(item.getItemId(), destination);
            } catch (IllegalArgumentException e) {
                Log.i("NavigationUI",
                        "Ignoring onNavDestinationSelected for MenuItem "
                        + n5.TextHelpers.getDisplayName(new c5.LookupContext(controller.context, 6, false), item.getItemId())
                        + " as it cannot be found from the current destination " + impl.getCurrentDestination(), e);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        return;
    }

    /**
     * Both lists are read by index, so positions must be in range for their own list; non-null
     * pairs are judged by the diff callback from the differ's config.
     */
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        z1.BackgroundDiff adapter = (z1.BackgroundDiff) delegate;
        Object oldItem = adapter.oldList.get(oldPosition);
        Object newItem = adapter.newList.get(newPosition);
        // If both entries are null the items match. If only one is null, they differ.
        if (oldItem != null && newItem != null) {
            return ((DiffUtil.ItemCallback) adapter.differ.config.diffCallback).areItemsTheSame(oldItem, newItem);
        }
        if (oldItem != null || newItem != null) {
            return false;
        }
        return true;
    }

    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        z1.BackgroundDiff adapter = (z1.BackgroundDiff) delegate;
        Object oldItem = adapter.oldList.get(oldPosition);
        Object newItem = adapter.newList.get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((DiffUtil.ItemCallback) adapter.differ.config.diffCallback).areContentsTheSame(oldItem, newItem);
        }
        // The same null rule as areItemsTheSame: two nulls match, and one null against an item
        // does not.
        return oldItem == null && newItem == null;
    }

    /**
     * Returns how many bytes were actually skipped, at most count; a negative count skips nothing.
     */
    @Override
    public long skip(long count) throws IOException {
        InputStream is = (InputStream) delegate;
        if (count < 0) return 0;
        long remaining = count;
        while (remaining > 0) {
            long skipped = is.skip(remaining);
            // InputStream.skip may return 0 before the end, so one byte is read to tell a stall
            // from the end: a byte counts as one skipped, and -1 stops the loop.
            if (skipped <= 0) {
                if (is.read() != -1) {
                    skipped = 1;
                } else {
                    break;
                }
            }
            // Example: for count 100, a skip of 60, then 0 with a byte read, leaves 39 remaining,
            // and the loop goes on.
            remaining -= skipped;
        }
        return count - remaining;
    }

    public void checkChangePayload(int oldPosition, int newPosition) {
        z1.BackgroundDiff adapter = (z1.BackgroundDiff) delegate;
        Object oldItem = adapter.oldList.get(oldPosition);
        Object newItem = adapter.newList.get(newPosition);
        // Either item being null throws AssertionError, so a change is only checked between two
        // non-null items.
        if (oldItem != null && newItem != null) {
            ((DiffUtil.ItemCallback) adapter.differ.config.diffCallback).getClass();
        } else {
            throw new AssertionError();
        }
    }

    public int getNewListSize() {
        return ((z1.BackgroundDiff) delegate).newList.size();
    }

    public int getOldListSize() {
        return ((z1.BackgroundDiff) delegate).oldList.size();
    }

    public void setMaxProgress(int max) {
        // A negative maximum is clamped to 0, so -3 becomes 0.
        if (max < 0) {
            max = 0;
        }
        c8.BadgeDrawable drawable = (c8.BadgeDrawable) delegate;
        c8.BadgeState state = drawable.state;
        // Visibility is forced on in both state copies and on the drawable on every call, even
        // when the maximum is unchanged.
        state.currentState.isVisible = Boolean.TRUE;
        state.overridingState.isVisible = Boolean.TRUE;
        drawable.setVisible(true, false);
        c8.BadgeState state2 = drawable.state;
        // Both state copies get the new value. Layout and redraw run only when the value changed
        // and state2.hasText() is false.
        if (state2.overridingState.maxNumber != max) {
            state2.currentState.maxNumber = max;
            state2.overridingState.maxNumber = max;
            if (!state2.hasText()) {
                drawable.textDrawableHelper.textWidthDirty = true;
                drawable.onTextSizeChange();
                drawable.updateCenterAndBounds();
                drawable.invalidateSelf();
            }
        }
    }

    /**
     * Kind 2 wraps a KeyboardOrQuery. Any other kind wraps an async Handler on the main looper.
     */
    public MultiCallbackAdapter(int kind) {
        switch (kind) {
            case 2:
                delegate = new KeyboardOrQuery(27);
                return;
            default:
                {
                    // Handler asíncrono sobre el looper principal
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler;
                    // Build.VERSION_CODES.P is API 28, from which Handler.createAsync exists;
                    // older releases reach the hidden constructor by reflection, with true asking
                    // for an async handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        handler = Handler.createAsync(mainLooper);
                    } else {
                        try {
                            Class<?>[] paramTypes = {Looper.class, Handler.Callback.class, boolean.class};
                            handler = Handler.class.getDeclaredConstructor(paramTypes)
                                    .newInstance(mainLooper, null, Boolean.TRUE);
                        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                            handler = new Handler(mainLooper);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            if (cause instanceof Error) {
                                throw (Error) cause;
                            }
                            throw new RuntimeException(cause);
                        }
                    }
                    delegate = handler;
                    return;
                }
        }
    }

    /**
     * Builds a badge, styles it and attaches it to view, keeping the badge as the delegate so
     * setMaxProgress can change it later.
     */
    public MultiCallbackAdapter(Context context, View view, FrameLayout layout) {
        Integer offset = 6;
        c8.BadgeDrawable badge = new c8.BadgeDrawable(context, null);
        delegate = badge;
        int color = context.getColor(R.color.md_theme_onPrimaryContainer);
        c8.BadgeState state = badge.state;
        c8.BadgeSettings current = state.currentState;
        c8.BadgeSettings overriding = state.overridingState;
        current.backgroundColor = color;
        overriding.backgroundColor = color;
        // Both state copies get the background color, and the fill list is built from the
        // overriding one.
        ColorStateList list = ColorStateList.valueOf(state.overridingState.backgroundColor);
        com.google.android.material.shape.MaterialShapeDrawable shape = badge.shapeDrawable;
        // The fill color is compared by reference with !=, and it is only replaced and redrawn
        // when the two lists are different objects.
        if (shape.getFillColor() != list) {
            shape.setFillColor(list);
            badge.invalidateSelf();
        }
        int textColor = context.getColor(R.color.md_theme_onSecondary);
        // Text color is compared with the color the text paint already holds, and the states are
        // updated only on a change.
        if (badge.textDrawableHelper.textPaint.getColor() != textColor) {
            current.badgeTextColor = textColor;
            overriding.badgeTextColor = textColor;
            badge.onBadgeTextColorUpdated();
        }
        // Gravity is set to top and end in both state copies only when the overriding gravity
        // differs.
        if (overriding.badgeGravity.intValue() != (Gravity.TOP | Gravity.END)) {
            current.badgeGravity = Gravity.TOP | Gravity.END;
            overriding.badgeGravity = Gravity.TOP | Gravity.END;
            badge.onBadgeGravityUpdated();
        }
        // The same offset of 6 goes into four fields, and updateCenterAndBounds() runs after each one.
        current.horizontalOffsetWithoutText = offset;
        overriding.horizontalOffsetWithoutText = offset;
        badge.updateCenterAndBounds();
        current.verticalOffsetWithoutText = offset;
        overriding.verticalOffsetWithoutText = offset;
        badge.updateCenterAndBounds();
        current.horizontalOffsetWithText = offset;
        overriding.horizontalOffsetWithText = offset;
        badge.updateCenterAndBounds();
        current.verticalOffsetWithText = offset;
        overriding.verticalOffsetWithText = offset;
        badge.updateCenterAndBounds();
        // Bounds start from the view's drawing rectangle, and the coordinates are then placed
        // relative to view and layout.
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        badge.setBounds(rect);
        badge.updateBadgeCoordinates(view, layout);
        // When getCustomBadgeParent() returns a view, the badge becomes its foreground; otherwise it
        // is added to the view's overlay.
        if (badge.getCustomBadgeParent() != null) {
            badge.getCustomBadgeParent().setForeground(badge);
            return;
        }
        view.getOverlay().add(badge);
    }
}
