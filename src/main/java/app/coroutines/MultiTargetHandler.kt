/*
 * Bundles many unrelated callbacks into one class: the integer variant, fixed by the chosen
 * constructor, says what the untyped target holds and which behaviour a method applies. Each
 * constructor stores one object in target, such as a state flow of per-table counters, a read-only
 * map copy, a cached thread pool, an emoji text helper, a shape appearance, a database open helper
 * or a caller-supplied object. Methods cast target back to the type they expect, so calling one on
 * an instance built for another variant fails at the cast. Widget sync chains two instances:
 * startSync creates a variant-25 handler wrapping this one, and its reply and completion callbacks
 * unwrap target twice to reach the sync activity.
 */
package app.coroutines

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.util.Preconditions
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.Lifecycle
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.driver.SupportSQLiteConnection

import app.signal2.IntCallback
import codes.UssdCodes
import com.minobex.simple.activities.recarga.RecargaActivity
import com.minobex.simple.activities.signal.SignalActivity
import com.minobex.simple.widgets.WidgetSyncActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import app.signal.TaggedHolder as RecargaHandler
import app.consumption.ServiceRequest as SignalHandler
import status.StatusCallback
import app.ussd.store.UssdRepository as BalanceStore
import tower.TowerListener
import app.sim.UssdListener
import app.sim.UssdRequest

import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class MultiTargetHandler : UssdListener, OnApplyWindowInsetsListener, AccessibilityViewCommand, IntCallback,
    StatusCallback, TowerListener, SQLiteDriver {
    // Selects which of the behaviours below this instance carries out on its target.
    val variant: Int
    /**
     * Its real type depends on the constructor; every method casts it without checking variant
     * first.
     */
    var target: Any?

    constructor(tableCount: Int) {
        // Variant 0 keeps one counter per table, all starting at zero, in a state flow that
        // updateTableVersions bumps and collect observes.
        variant = 0
        target = xb.StateFlows.mutableStateFlow(IntArray(tableCount))
    }

    constructor(source: ba.DataBuilder) {
        variant = 6
        // The builder's values are copied into a new HashMap before wrapping, so later changes to
        // the builder do not show through this read-only view.
        target = Collections.unmodifiableMap(HashMap(source.values))
    }

    constructor(threadFactory: ec.NamedThreadFactory) {
        variant = 18
        // No core threads, no upper bound, idle threads end after 60 seconds; the SynchronousQueue
        // holds no tasks, so a task that finds no idle thread starts a new one.
        target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    constructor(flag: Char, kind: Int) {
        variant = kind
        target = null
    }

    constructor(kind: Int, b1: Byte) {
        variant = kind
        // Kind 21 gets an empty insertion-ordered set, 28 no target, and every other kind a new
        // connection pool; the byte argument only selects this constructor.
        when (kind) {
            21 -> target = LinkedHashSet<Any?>()

            28 -> target = null
            else -> {
                val pool = hc.RealConnectionPool(gc.TaskRunner.INSTANCE)
                target = pool
            }
        }
    }

    constructor(kind: Int, target: Any?) {
        variant = kind
        this.target = target
    }

    constructor(editText: EditText?) {
        variant = 14
        // The watcher is registered on the field and the shared editable factory installed, so
        // emoji handling runs through the field's own listeners; a null field throws at the
        // registration.
        val helper = u5.EmojiEditTextHelper()
        helper.editText = editText
        val textWatcher = g1.EmojiTextWatcher(editText)
        helper.textWatcher = textWatcher
        editText!!.addTextChangedListener(textWatcher)
        // Double-checked creation of one shared factory: the outer test skips the lock once it
        // exists, and the inner test stops two threads that both passed the first test from each
        // building one.
        if (g1.EmojiEditableFactory.instance == null) {
            synchronized(g1.EmojiEditableFactory.INSTANCE_LOCK) {
                if (g1.EmojiEditableFactory.instance == null) {
                    val factory = g1.EmojiEditableFactory()
                    try {
                        // Looks the class up without initialising it; any failure is swallowed and
                        // the factory is still published below.
                        g1.EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            g1.EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    g1.EmojiEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(g1.EmojiEditableFactory.instance)
        this.target = helper
    }

    constructor(
        backgroundColor: ColorStateList?,
        textColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int,
        shapeAppearance: b9.ShapeAppearanceCorners?,
        rect: Rect
    ) {
        variant = 7
        // Any negative inset on a side throws IllegalArgumentException before the shape appearance
        // is stored.
        Preconditions.checkArgumentNonnegative(rect.left)
        Preconditions.checkArgumentNonnegative(rect.top)
        Preconditions.checkArgumentNonnegative(rect.right)
        Preconditions.checkArgumentNonnegative(rect.bottom)
        this.target = shapeAppearance
    }

    constructor(textView: TextView) {
        variant = 15
        target = g1.EmojiTextViewHelper(textView)
    }

    constructor(openHelper: SupportSQLiteOpenHelper) {
        variant = 29
        this.target = openHelper
    }

    private fun clearState() {
    }

    private fun onLayoutChanged(i: Int) {
    }

    private fun onStateChanged(i: Int) {
    }

    /**
     * When the behaviour allows the view to be swiped away, slides it a full width off screen,
     * makes it transparent and notifies the dismiss listener; the return value tells whether that
     * happened.
     */
    override fun perform(child: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        var canSwipeDismissView: Boolean
        val layoutDirection: Int
        val dismiss: Boolean
        val swipeDismissBehavior = target as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.canSwipeDismissView(child)) {
            var offset = 0
            if (child.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                layoutDirection = 1
            } else {
                layoutDirection = 0
            }
            val direction = LibraryFields.get(swipeDismissBehavior, "swipeDirection") as Int
            // Direction 0 in right-to-left layout or direction 1 in left-to-right moves the view
            // left, for example by -300 for a 300-pixel view; every other pairing moves it right
            // by the same amount.
            dismiss = if (direction == 0 && layoutDirection != 0 || direction == 1 && layoutDirection == 0) {
                true
            } else {
                false
            }
            if (dismiss) {
                offset = -child.width
            } else {
                offset = child.width
            }
            child.offsetLeftAndRight(offset)
            child.alpha = 0.0f
            val listener = swipeDismissBehavior.listener
            if (listener != null) {
                listener.onDismiss(child)
            }
            canSwipeDismissView = true
        } else {
            canSwipeDismissView = false
        }
        return canSwipeDismissView
    }

    override fun onComplete() {
        // Variant 1 ignores completion; any other variant expects target to be the handler built
        // in startSync and ends that handler's sync activity.
        when (variant) {
            1 -> {
            }

            else -> WidgetSyncActivity.finishSync((target as MultiTargetHandler).target as WidgetSyncActivity)
        }
    }

    /**
     * Refreshes the SIM state first; with no usable SIM the sync ends at once, otherwise five USSD
     * requests run with a variant-25 wrapper of this handler as listener, so replies reach onReply
     * through that wrapper.
     */
    override fun startSync() {
        val widgetSyncActivity = target as WidgetSyncActivity
        widgetSyncActivity.simManager.refresh()
        if (!widgetSyncActivity.simManager.isAvailable()) {
            WidgetSyncActivity.finishSync(widgetSyncActivity)
            return
        }
        // The linked list keeps the requests in the order given: 1, 5, 2, 3, 4.
        val requests = LinkedList(
            listOf(
                UssdRequest(1), UssdRequest(5), UssdRequest(2), UssdRequest(3),
                UssdRequest(4)
            )
        )
        widgetSyncActivity.ussdExecutor.start(true, requests, MultiTargetHandler(25, this))
    }

    override fun onReply(code: Int, response: String?) {
        when (variant) {
            1 -> {
                val slot = ((target as RecargaHandler).secondary as RecargaActivity).simManager.slot
            }

            else -> {
                // This instance is the wrapper created by startSync, so its target is the handler
                // whose own target is the activity.
                val widgetSyncActivity = (target as MultiTargetHandler).target as WidgetSyncActivity
                val slot = widgetSyncActivity.simManager.slot
                val simSlot: Int
                // A slot of zero or below falls back to 1, so replies are stored under a positive
                // slot: slot 2 stays 2, slot 0 becomes 1.
                if (slot > 0) {
                    simSlot = slot
                } else {
                    simSlot = 1
                }
                val store = BalanceStore(widgetSyncActivity.applicationContext)
                // Code 15 saves the same response twice under two fixed keys; any other code takes
                // its key and name from UssdCodes.
                if (code == 15) {
                    store.parseAndSave(simSlot, "ILIMITADO", "ILIMITADO", response)
                    store.parseAndSave(simSlot, "DATOS_CU", "DATOS_CU", response)
                } else {
                    store.parseAndSave(simSlot, UssdCodes.keyFor(code), UssdCodes.nameFor(code), response)
                }
            }
        }
    }

    override fun onImported(count: Int) {
        // Ends the loading indicator and shows the imported count on the activity held by the
        // request in target.
        UiUtils.finishLoading()
        val signalActivity = (target as SignalHandler).activity as SignalActivity
        Toast.makeText(
            signalActivity,
            "Importadas $count radiobases...",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun dismissSync() {
        // Unlike onComplete, this expects target to be the activity itself rather than a wrapping
        // handler.
        val widgetSyncActivity = target as WidgetSyncActivity
        WidgetSyncActivity.finishSync(widgetSyncActivity)
    }

    /**
     * A helper without a database name serves only ":memory:"; a named one accepts the full path
     * or just its last segment, so "/data/db/app.db" accepts "app.db", and any mismatch throws
     * IllegalArgumentException. The connection wraps the helper's writable database.
     */
    override fun open(fileName: String): SQLiteConnection {
        val databasePath = (target as SupportSQLiteOpenHelper).databaseName
        if (databasePath == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException("This driver is configured to open an in-memory database but a file-based named '$fileName' was requested.")
            }
        } else if (databasePath != fileName && databasePath.substringAfterLast('/') != fileName.substringAfterLast('/')) {
            throw IllegalArgumentException(
                ("This driver is configured to open a database named '" + (target as SupportSQLiteOpenHelper).databaseName + "' but '" + fileName + "' was requested.")
            )
        }
        return SupportSQLiteConnection((target as SupportSQLiteOpenHelper).writableDatabase)
    }

    override fun onFinished(count: Int) {
        UiUtils.finishLoading()
        val signalActivity = (target as SignalHandler).activity as SignalActivity
        val context: Context = signalActivity
        // Marks in the default preferences that a tower download finished before the updated count
        // is shown; apply writes in the background.
        context.getSharedPreferences(w1.DefaultPreferencesName.of(context), Context.MODE_PRIVATE).edit().putBoolean("tower_download", true)
            .apply()
        Toast.makeText(
            signalActivity,
            count.toString() + " radiobases actualizadas",
            Toast.LENGTH_LONG
        )
            .show()
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (variant) {
            // Variant 2 keeps the insets only when the bar fits system windows, otherwise null,
            // and redraws and relayouts only when that value changes; drawing stays off unless a
            // status bar foreground exists and the top inset is above zero.
            2 -> {
                val appBarLayout = target as AppBarLayout
                val lastInsets: WindowInsetsCompat?
                if (appBarLayout.fitsSystemWindows) {
                    lastInsets = windowInsetsCompat
                } else {
                    lastInsets = null
                }
                if (!Objects.equals(LibraryFields.get(appBarLayout, "lastInsets"), lastInsets)) {
                    LibraryFields.set(appBarLayout, "lastInsets", lastInsets)
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && LibraryFields.call(appBarLayout, "getTopInset") as Int > 0))
                    appBarLayout.requestLayout()
                }
                return windowInsetsCompat
            }

            // Variant 3 follows the same change check without the drawing switch, and returns the
            // insets consumed, where variants 2 and 13 pass them on unchanged.
            3 -> {
                val collapsingToolbarLayout = target as CollapsingToolbarLayout
                val lastInsets: WindowInsetsCompat?
                if (collapsingToolbarLayout.fitsSystemWindows) {
                    lastInsets = windowInsetsCompat
                } else {
                    lastInsets = null
                }
                if (!Objects.equals(LibraryFields.get(collapsingToolbarLayout, "lastInsets"), lastInsets)) {
                    LibraryFields.set(collapsingToolbarLayout, "lastInsets", lastInsets)
                    collapsingToolbarLayout.requestLayout()
                }
                return windowInsetsCompat.consumeSystemWindowInsets()
            }

            13 -> {
                val coordinatorLayout = target as CoordinatorLayout
                // On changed insets, the status bar background is drawn only for a top inset above
                // zero, and the layout draws if either that background or an ordinary background
                // exists.
                if (!Objects.equals(coordinatorLayout.lastWindowInsets, windowInsetsCompat)) {
                    LibraryFields.set(coordinatorLayout, "mLastInsets", windowInsetsCompat)
                    LibraryFields.set(coordinatorLayout, "mDrawStatusBarBackground", windowInsetsCompat.systemWindowInsetTop > 0)
                    coordinatorLayout.setWillNotDraw((LibraryFields.get(coordinatorLayout, "mDrawStatusBarBackground") as Boolean || coordinatorLayout.background != null) == false)
                    if (!windowInsetsCompat.isConsumed) {
                        val childCount = coordinatorLayout.childCount
                        var i = 0
                        while (i < childCount) {
                            val childAt = coordinatorLayout.getChildAt(i)
                            if (childAt.fitsSystemWindows) {
                                val layoutParams = childAt.getLayoutParams() as CoordinatorLayout.LayoutParams
                                if (layoutParams.behavior != null && windowInsetsCompat.isConsumed) {
                                    break
                                }
                            }
                            i = i + 1
                        }
                    }
                    coordinatorLayout.requestLayout()
                }
                return windowInsetsCompat
            }

            else -> {
                // Every other variant replaces the dialog's edge-to-edge callback with one built
                // for the new insets, removing the old one first so the behaviour never holds
                // both; the contains check stops the new one from being added twice.
                val dialog = target as g8.BottomSheetDialog
                val callback = dialog.edgeToEdgeCallback
                if (callback != null) {
                    dialog.behavior.callbacks.remove(callback)
                }
                dialog.edgeToEdgeCallback = g8.EdgeToEdgeCallback(dialog.bottomSheet, windowInsetsCompat)
                val newCallback = dialog.edgeToEdgeCallback
                newCallback?.setWindow(dialog.window)
                val bottomSheetBehavior = dialog.behavior
                val current = dialog.edgeToEdgeCallback
                val callbacks = bottomSheetBehavior.callbacks
                if (!callbacks.contains(current)) {
                    callbacks.add(current)
                }
                return windowInsetsCompat
            }
        }
    }

    override fun isAvailable(): Boolean = true

    fun performAttach() {
        (target as a6.SavedStateRegistryController).performAttach()
    }

    fun performRestore(bundle: Bundle?) {
        // Must run before the owner reaches STARTED and only once per registry, each breach
        // throwing IllegalStateException; the controller may be attached first.
        val controller = target as a6.SavedStateRegistryController
        val registry = controller.d as h2.SavedStateRegistryImpl
        val owner = controller.b as g2.SavedStateRegistryOwner
        if (!controller.a) {
            controller.performAttach()
        }
        if (owner.getLifecycleRegistry().currentLifecycleState.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw IllegalStateException("performRestore cannot be called when owner is " + owner.getLifecycleRegistry().currentLifecycleState)
        } else {
            if (registry.isRestored) {
                throw IllegalStateException("SavedStateRegistry was already restored.")
            }
            var restored: Bundle? = null
            // A missing bundle or missing key restores from null, which the registry treats as no
            // saved state.
            if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                val stored = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                // A key present with a null value is treated as an error, not as an empty restore.
                if (stored == null) {
                    xc.SavedStateUtils.keyOrValueNotFoundError("androidx.lifecycle.BundlableSavedStateRegistry.key")
                    throw NullPointerException()
                }
                restored = stored
            }
            registry.performRestore(restored)
        }
    }

    fun performSave(bundle: Bundle?) {
        val controller = target as a6.SavedStateRegistryController
        // The saved state is nested under the same key performRestore reads and skipped when
        // empty; a non-empty save with a null bundle throws.
        val saved: Bundle = (controller.d as h2.SavedStateRegistryImpl).performSave()
        if (!saved.isEmpty) {
            bundle!!.putBundle(
                "androidx.lifecycle.BundlableSavedStateRegistry.key",
                saved
            )
        }
    }

    override fun toString(): String {
        // Only variant 5 describes itself as a calendar type adapter factory; every other variant
        // uses the default text.
        if (variant != 5) {
            return super.toString()
        }
        return "Factory[type=" + Calendar::class.java.name + "+" + GregorianCalendar::class.java.name + ",adapter=" + (target as com.google.gson.TypeAdapter<*>) + "]"
    }

    fun flushDatabase() {
        val holder = target as j1.RoomDatabaseHolder
        // Asking for the writable database opens it, creating or upgrading it as the helper
        // requires; the returned handle is not kept.
        holder.openHelper.writableDatabase
    }

    /**
     * Lock-free increment of the counters for the given table indexes: each pass builds a new
     * array from the current value and retries if another thread replaced it meanwhile. For
     * example [3, 0, 7] with ids {0, 2} becomes [4, 0, 8]; ids outside the array are ignored and
     * an empty set does nothing.
     */
    fun updateTableVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            val flow = target as xb.StateFlowWrapper
            var current: Any?
            var updated: IntArray
            do {
                current = flow.getValue()
                val versions = current as IntArray
                val length = versions.size
                updated = IntArray(length)
                for (index in 0..<length) {
                    if (tableIds.contains(index)) {
                        updated[index] = versions[index] + 1
                    } else {
                        updated[index] = versions[index]
                    }
                }
                val nullSymbol: Any? = yb.NullSurrogate.NULL
                if (current == null) {
                    current = nullSymbol
                }
            } while (!flow.compareAndSet(current, updated))
        }
    }

    override fun onProgress(value: Int) {
    }

    /**
     * Hand-written suspend state machine: label 0 starts collecting the flow with the holder as
     * continuation, label 1 is the resume after that, which never ends normally, and any other
     * label is an error.
     */
    fun collect(collector: VersionsCollector, continuation: kotlin.coroutines.Continuation<Any?>) {
        val suspendStateHolder = if (continuation is SuspendStateHolder) {
            // A set top bit marks a re-entry with an existing holder; it is cleared and the holder
            // reused, otherwise a new holder wraps the caller's continuation.
            if ((continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                SuspendStateHolder(this, continuation)
            }
        } else {
            SuspendStateHolder(this, continuation)
        }
        val result: Any? = suspendStateHolder.result
        val label: Int = suspendStateHolder.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            xc.CoroutineHelpers.throwOnFailure(result)
            // Collecting the flow never completes normally.
            throw aa.NothingValueException(6)
        }
        xc.CoroutineHelpers.throwOnFailure(result)
        val flow = target as xb.StateFlowWrapper
        // Set before collecting so that a later resume enters the label 1 branch.
        suspendStateHolder.label = 1
        flow.collect(collector, suspendStateHolder)
    }

    companion object {
        @JvmStatic
        fun create(context: Context?, styleResId: Int): MultiTargetHandler {
            // A zero style id throws IllegalArgumentException before any attribute is read.
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val attributes: TypedArray =
                context!!.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem)
            // Attribute indexes do not follow side order: left 0, top 2, right 1, bottom 3; a
            // missing value gives an inset of 0.
            val insetLeft: Int = attributes.getDimensionPixelOffset(0, 0)
            val insetTop: Int = attributes.getDimensionPixelOffset(2, 0)
            val insetRight: Int = attributes.getDimensionPixelOffset(1, 0)
            val insetBottom: Int = attributes.getDimensionPixelOffset(3, 0)
            val rect = Rect(
                insetLeft,
                insetTop,
                insetRight,
                insetBottom
            )
            val backgroundColor: ColorStateList? =
                UiUtils.getColorStateList(context, attributes, 4)
            val textColor: ColorStateList? =
                UiUtils.getColorStateList(context, attributes, 9)
            val strokeColor: ColorStateList? =
                UiUtils.getColorStateList(context, attributes, 7)
            val strokeWidth: Int = attributes.getDimensionPixelSize(8, 0)
            val shapeAppearance = b9.ShapeAppearanceCorners.builder(
                context,
                attributes.getResourceId(5, 0),
                attributes.getResourceId(6, 0)
            ).build()
            // Recycled only after every attribute has been read, since the array must not be used
            // afterwards.
            attributes.recycle()
            return MultiTargetHandler(backgroundColor, textColor, strokeColor, strokeWidth, shapeAppearance, rect)
        }

    }
}
