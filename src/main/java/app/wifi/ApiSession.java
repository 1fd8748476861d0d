/*
 * Two untyped fields, target and delegate, carry all state, and each constructor decides what they
 * hold. Each method then casts them to the types it needs, so a method only works on an instance
 * built by the matching constructor and fails with a ClassCastException or NullPointerException
 * otherwise. The roles cover several areas: building emoji spans over text, acting as a callback
 * for transfer and signal activities, binding the process to a Wi-Fi network and releasing it,
 * routing a keyed computation by input size, and testing child views against parent bounds.
 * Further roles guard a token registry with a lock, parse a constraint set from XML, register
 * crypto primitives without conflicting duplicates, and load the user's mobile services from the
 * API.
 */
package app.wifi;

import app.coroutines.StartStopTokens;
import app.coroutines.TowerNotFoundNotice;
import androidx.core.provider.FontsContractCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import ad.GarbageCollectorTask;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import c3.WorkGenerationalId;

import com.minobex.simple.activities.signal.SignalActivity;
import com.minobex.simple.activities.transferir.TransferActivity;

import d7.UssdQueueListener;

import app.net.response.ApiResponse;

import emoji.EmojiProcessCallback;
import emoji.Rasterizer;
import emoji.SpannableWrapper;
import emoji.TypefaceEmojiSpan;

import cell.CellData;
import app.signal.ui.SignalReportRunnable;

import i.BaseActivity;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.MobileService;
import app.net.api.AndroidUtils;
import app.net.api.ApiClient;
import app.api.ApiException;
import app.net.http.ApiConfig;

import app.permissions.PermissionCallback;
import app.signal2.TowerListener;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import s9.PrimitiveConstructorIndex;
import s9.PrimitiveRegistry;

import work.tasks.StartStopToken;

import v9.Prf;

import z1.BoundFlags;

public final class ApiSession implements EmojiProcessCallback, TowerListener, PermissionCallback, Prf {
    /**
     * Its runtime type depends on the constructor: an AtomicBoolean, a copied constructor map, a
     * Rect or HashMap, a lazily built SpannableWrapper, a ConnectivityManager, a bounds callback,
     * or any object passed in.
     */
    public Object target;
    /**
     * Typed by constructor too: the Runnable, the copied wrapper map, a Rect or HashMap, the
     * activity, the registered Wi-Fi callback, the shared BoundFlags, or the lock used by the
     * token methods.
     */
    public Object delegate;

    // Numeric primitives equal to zero are replaced with the JSON null instance.
    public static JsonElement normalizeZero(JsonElement element) {
        if (element == null)
            return element;
        if (element instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (primitive.getAsJsonPrimitive().isNumber()) {
                // The comparison is on the double value, so 0, 0.0 and -0.0 all become JSON null
                // while 0.0001 is kept.
                if (primitive.getAsDouble() == 0.0D)
                    return JsonNull.INSTANCE;
            }
        }
        // Non-numeric primitives, objects and arrays pass through unchanged.
        return element;
    }

    /**
     * Meant for startGarbageCollector: the flag starts false, so the first call there launches the
     * thread.
     */
    public ApiSession(Runnable runnable) {
        target = new AtomicBoolean(false);
        delegate = runnable;
    }

    public ApiSession(PrimitiveRegistry primitives) {
        // Both registry maps are copied, so registrations through this instance leave the
        // registry's own maps unchanged.
        target = new HashMap<>(primitives.primitiveConstructorMap);
        delegate = new HashMap<>(primitives.primitiveWrapperMap);
    }

    /**
     * Leaves both fields null, so getResult returns null until handleEmoji has built a wrapper.
     */
    public ApiSession() {
    }

    public ApiSession(int kind) {
        // Any kind other than 14 creates two empty Rect objects; 14 creates two empty HashMaps
        // instead.
        switch (kind) {
            default:
                target = new Rect();
                delegate = new Rect();
                break;
            case 14:
                target = new HashMap<>();
                delegate = new HashMap<>();
        }
    }

    @Override
    public Object getResult() {
        // Returns the wrapper built by handleEmoji, or null if no emoji has needed a span yet.
        return (SpannableWrapper) target;
    }

    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, Rasterizer emojiData) {
        // With bit 4 of the rasterizer's cache flags set, the emoji gets no span, and true is
        // returned all the same.
        if ((emojiData.cacheFlags & 4) > 0) {
            return true;
        } else {
            // The wrapper is created on the first emoji that needs a span, so every later call
            // adds its span to that same text.
            if ((SpannableWrapper) target == null) {
                Spannable spannable;
                // Spannable input is passed on as is; any other CharSequence is first copied into
                // a new SpannableString.
                if (charSequence instanceof Spannable) {
                    spannable = (Spannable) charSequence;
                } else {
                    spannable = new SpannableString(charSequence);
                }

                this.target = new SpannableWrapper(spannable);
            }

            // fails fast when no span factory was provided
            ((UssdQueueListener) delegate).getClass();
            // Text inserted at either edge stays outside the emoji span.
            TypefaceEmojiSpan span = new TypefaceEmojiSpan(emojiData);
            ((SpannableWrapper) target).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return true;
        }
    }

    /**
     * Stores the activity in delegate and a payload in target; startTransfer and
     * showPermissionWarning expect a TransferActivity, with a LinkedList payload for
     * startTransfer, while onLocation and onStop expect a SignalActivity and onLocation a CellData
     * payload.
     */
    public ApiSession(BaseActivity activity, Object target) {
        delegate = activity;
        this.target = target;
    }

    @Override
    public void startTransfer() {
        TransferActivity transferActivity = (TransferActivity) delegate;
        // With no SIM available, the user gets a short toast and the queued list in target is not
        // processed.
        if (!transferActivity.simManager.isSimAvailable()) {
            Toast.makeText(transferActivity, "No hay SIM disponible", Toast.LENGTH_SHORT).show();
            return;
        }
        transferActivity.numberPicker.process(false, (LinkedList) target, new UssdQueueListener(28));
    }

    @Override
    public void onLocation(double latitude, double longitude) {
        ((CellData) target).latitude = latitude;
        ((CellData) target).longitude = longitude;
        // The coordinates are written into the shared CellData before the report is posted, so the
        // runnable reads the updated object; the report itself runs on the activity's UI thread.
        Activity signalActivity = (SignalActivity) delegate;
        signalActivity.runOnUiThread(
        	new SignalReportRunnable(this, latitude, longitude, (CellData) target));
    }

    public ApiSession(Context context) {
        // Only target is set; delegate stays null until bindToWifi registers a callback, and
        // unbindWifi uses that null to skip unregistering.
        target = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Blocks the calling thread for up to five seconds waiting for a Wi-Fi network, then binds the
     * whole process to it so that later connections use that network by default.
     */
    public void bindToWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) target;
        if (connectivityManager == null) return;
        NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        AtomicReference atomicReference = new AtomicReference();
        // The callback gets the reference and the latch; the wait below ends when the latch
        // reaches zero or the timeout passes, and afterwards only the reference is read.
        app.elvetix.WifiNetworkCallback wifiNetworkBinderCallback = new app.elvetix.WifiNetworkCallback((AtomicReference<Network>) atomicReference, countDownLatch);
        // Kept in delegate so unbindWifi can unregister this request later, including on the
        // no-network path below.
        delegate = wifiNetworkBinderCallback;
        try {
            connectivityManager.requestNetwork(request, wifiNetworkBinderCallback);
            // The await result is ignored; a timeout shows up only as the reference still being
            // null.
            countDownLatch.await(5000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns without binding, leaving the request
            // registered in delegate.
            Thread.currentThread().interrupt();
            return;
        }
        Network network = (Network) atomicReference.get();
        // When no network arrived in time, unbindWifi withdraws the request and also clears any
        // earlier process binding.
        if (network == null) {
            Log.w("WifiNetworkBinder", "bindToWifiBlocking: no se encontró red WiFi disponible");
            unbindWifi();
            return;
        }
        // The boolean result is only logged; a false result leaves the process unbound while the
        // callback stays registered.
        boolean bindProcessToNetwork = connectivityManager.bindProcessToNetwork(network);
        Log.d("WifiNetworkBinder", "bindToWifiBlocking: bindProcessToNetwork=" + bindProcessToNetwork);
    }

    @Override
    public byte[] compute(int outputLength, byte[] data) throws GeneralSecurityException {
        // Inputs of up to 64 bytes go to the object in target, longer ones to the object in
        // delegate; 64 bytes takes the first branch and 65 the second.
        if (data.length <= 64) {
            return ((w9.PrfWrapper) target).compute(outputLength, data);
        }
        return ((c6.PartsHolder) delegate).compute(outputLength, data);
    }

    @Override
    public void showPermissionWarning() {
        Toast.makeText((TransferActivity) delegate, "Se requieren los permisos de teléfono y SIM para continuar", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        ((SignalActivity) delegate).runOnUiThread(new TowerNotFoundNotice(14, this));
    }

    /**
     * The flags start at 0; each check below writes the flags it needs before calling boundsMatch().
     */
    public ApiSession(z1.BoundsCheckCallback callback) {
    	// The callback supplies parent and child edges to findTargetView and isViewValid, and both
    	// reuse the single BoundFlags below as scratch state, so calls on one instance must not
    	// overlap across threads.
    	target = callback;
        BoundFlags boundFlags = new BoundFlags();
        boundFlags.boundFlags = 0;
        delegate = boundFlags;
    }

    /**
     * Visits indices from toward to, excluding to, stepping by one: from=2, to=5 visits 2, 3, 4;
     * from=5, to=2 visits 5, 4, 3; from equal to to returns null.
     */
    public View findTargetView(int from, int to, int checkFlags, int coordFlags) {
        // The shared BoundFlags gets its four edge fields and its flags overwritten for every
        // child tested.
        BoundFlags boundFlags = (BoundFlags) delegate;
        z1.BoundsCheckCallback callback = (z1.BoundsCheckCallback) target;
        // Parent edges are read once before the loop, so every child is compared against the same
        // bounds.
        int start = callback.getParentStart();
        int end = callback.getParentEnd();

        int step = to > from
                ? 1
                : -1;
        View lastMatch = null;
        View view;
        while (from != to) {
            switch (callback.kind) {
                case 0:
                    view = callback.children.getChildAt(from);
                    break;
                default:
                    view = callback.children.getChildAt(from);
                    break;
            }
            int left = callback.getChildStart(view);
            int right = callback.getChildEnd(view);
            boundFlags.rvStart = start;
            boundFlags.rvEnd = end;
            boundFlags.childStart = left;
            boundFlags.childEnd = right;
            // A checkFlags match returns at once with the first such child in visiting order; zero
            // skips this test.
            if (checkFlags != 0) {
                boundFlags.boundFlags = checkFlags;
                if (boundFlags.boundsMatch()) {
                    return view;
                }
            }
            // A coordFlags match is only remembered, and later matches replace it, so the result
            // is the last such child visited and is used only when no checkFlags match occurs. For
            // example, from=0 and to=3 with children 1 and 2 matching only coordFlags returns
            // child 2.
            if (coordFlags != 0) {
                boundFlags.boundFlags = coordFlags;
                if (boundFlags.boundsMatch()) {
                    lastMatch = view;
                }
            }
            from = step + from;
        }
        return lastMatch;
    }

    public boolean containsId(WorkGenerationalId key) {
        boolean isContains;
        // delegate is the lock around the token registry in target; all three token methods here
        // synchronise on it.
        synchronized (delegate) {
            isContains = ((StartStopTokens) target).runs.containsKey(key);
        }
        return isContains;
    }

    public StartStopToken getEntry(WorkGenerationalId id) {
        StartStopToken entry;
        // A null id throws before the lock is taken.
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (delegate) {
            entry = ((StartStopTokens) target).tokenFor(id);
        }
        return entry;
    }

    public StartStopToken peekEntry(WorkGenerationalId key) {
        StartStopToken entry;
        synchronized (delegate) {
            // Removes the entry for key from the registry and returns whatever remove gives back.
            entry = ((StartStopTokens) target).remove(key);
        }
        return entry;
    }

    public void startGarbageCollector() {
        // getAndSet makes the start one-shot: only the call that flips false to true launches the
        // thread, even when calls race, and every later call returns at once.
        if (((AtomicBoolean)target).getAndSet(true)) {
            return;
        }
        Thread thread = new Thread(new GarbageCollectorTask(this));
        thread.setName("GarbageCollector");
        // Minimum priority keeps the background thread from competing with other work.
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    public boolean isViewValid(View view) {
        BoundFlags boundFlags = (BoundFlags) delegate;
        z1.BoundsCheckCallback callback = (z1.BoundsCheckCallback) target;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        boundFlags.rvStart = parentStart;
        boundFlags.rvEnd = parentEnd;
        boundFlags.childStart = childStart;
        boundFlags.childEnd = childEnd;
        // Same edge setup as one step of findTargetView, tested against the fixed flag set 24579
        // only.
        boundFlags.boundFlags = 24579;
        return boundFlags.boundsMatch();
    }

    public void unbindWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.target;
        try {
            // Clears the process binding first and ignores any failure there, then withdraws the
            // Wi-Fi request if one is still registered.
            connectivityManager.bindProcessToNetwork(null);
        } catch (Exception ignored) {
        }
        app.elvetix.WifiNetworkCallback wifiNetworkBinderCallback = (app.elvetix.WifiNetworkCallback) this.delegate;
        if (wifiNetworkBinderCallback != null) {
            try {
                // An IllegalArgumentException, raised when the callback is not registered, is
                // ignored.
                connectivityManager.unregisterNetworkCallback(wifiNetworkBinderCallback);
            } catch (IllegalArgumentException ignored) {
            }
            // Cleared so a second call does not try to unregister the same callback again.
            this.delegate = null;
        }
    }

    public void onTypefaceResult(r0.TypefaceResult result) {
        q0.HandlerExecutor executor = (q0.HandlerExecutor) delegate;
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) target;
        int resultCode = result.result;
        // Result code 0 counts as success and delivers the typeface; any other code goes to the
        // failure runnable. Both are handed to the executor in delegate rather than run on the
        // caller.
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new b3.TypefaceRetrievedRunnable(callback, typeface, 7, false));
            return;
        }
        executor.execute(new com.google.android.material.datepicker.TypefaceRequestFailedRunnable(resultCode, 2, callback));
    }

    public ApiSession(Object target, Object delegate) {
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Scans the current start tag's attributes for id. Once found, it resolves the id, walks the
     * XML up to the closing ConstraintSet tag, and stores the parsed set under that id in the
     * SparseArray in delegate. Without an id attribute nothing is stored.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        d0.ParsedConstraintSet constraintSet = new d0.ParsedConstraintSet();
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String attribute = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            if (attribute == null || value == null) {
                continue;
            }
            if ("id".equals(attribute)) {
                int id = -1;
                // A value with a slash, such as "@+id/main", is looked up by the part after the
                // slash; an unknown name yields 0 from getIdentifier, which skips the numeric
                // fallback below.
                if (value.contains("/")) {
                    String name = value.substring(value.indexOf('/') + 1);
                    id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                }
                // Without a slash, the text after the first character is parsed as a number, so
                // "x12" gives 12. A one-character value leaves id at -1 and only logs an error,
                // while a non-numeric remainder throws NumberFormatException.
                if (id == -1) {
                    if (value.length() > 1) {
                        id = Integer.parseInt(value.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                // Holds the constraint under construction; child tags such as Transform or Layout
                // need it set and throw otherwise.
                d0.ParsedConstraint constraint = null;
                try {
                    // The walk starts at the parser's current event, so the attributes read above
                    // belong to the tag this walk begins on.
                    int eventType = parser.getEventType();
                    parsing:
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                parser.getName();
                                break;
                            case XmlPullParser.START_TAG:
                                switch (parser.getName()) {
                                    default:
                                        break;
                                    case "Constraint":
                                        constraint = d0.ParsedConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(parser), false);
                                        break;
                                    case "Barrier":
                                        constraint = d0.ParsedConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(parser), false);
                                        // A Barrier is marked by helperType 1 and a Guideline by
                                        // isGuideline; otherwise they are filled like a
                                        // Constraint.
                                        constraint.layout.helperType = 1;
                                        break;
                                    case "Guideline":
                                        constraint = d0.ParsedConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(parser), false);
                                        constraint.layout.isGuideline = true;
                                        break;
                                    case "Transform":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        constraint.transform.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                                        break;
                                    case "PropertySet":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        constraint.propertySet.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                                        break;
                                    case "Motion":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        constraint.motion.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                                        break;
                                    case "Layout":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        constraint.layout.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                                        break;
                                    case "CustomMethod":
                                    case "CustomAttribute":
                                        if (constraint != null) {
                                            androidx.constraintlayout.widget.ConstraintAttribute.parse(context, parser, constraint.customConstraints);
                                        } else {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        break;
                                    case "ConstraintOverride":
                                        // ConstraintOverride passes true as the last argument,
                                        // unlike the other three element kinds.
                                        constraint = d0.ParsedConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(parser), true);
                                        break;
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                // End tags are matched in lower case, unlike start tags, which are
                                // matched exactly.
                                switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                    case "constraint":
                                    case "guideline":
                                    case "constraintoverride":
                                        // Entries are keyed by constraint.viewId; resetting to null
                                        // makes later child tags need a new Constraint.
                                        constraintSet.constraints.put(constraint.viewId, constraint);
                                        constraint = null;
                                        break;
                                    case "constraintset":
                                        // Closing ConstraintSet ends the walk; other end tags such
                                        // as Layout leave the current constraint open.
                                        break parsing;
                                }
                                break;
                        }
                        eventType = parser.next();
                    }
                } catch (XmlPullParserException e) {
                    // Parse errors are only logged; whatever was collected so far is still stored
                    // under id below.
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                }
                ((SparseArray) delegate).put(id, constraintSet);
                // Returns after the first id attribute, so any later attributes are not read.
                return;
            }
        }
    }

    /**
     * Registering an equal constructor again does nothing; a different one under the same key
     * class and primitive class pair throws.
     */
    public void registerPrimitiveConstructor(s9.PrimitiveConstructor constructor) throws GeneralSecurityException {
        HashMap<PrimitiveConstructorIndex, s9.PrimitiveConstructor> map = (HashMap<PrimitiveConstructorIndex, s9.PrimitiveConstructor>) target;
        // Null is rejected before the key is built.
        if (constructor == null) {
            throw new NullPointerException("primitive constructor must be non-null");
        }
        PrimitiveConstructorIndex constructorEntry = new PrimitiveConstructorIndex(constructor.keyClass, constructor.primitiveClass);
        if (map.containsKey(constructorEntry)) {
            s9.PrimitiveConstructor constructor2 = map.get(constructorEntry);
            // Equality is checked in both directions, so both objects' equals must agree before a
            // repeat is accepted.
            if (constructor2.equals(constructor) && constructor.equals(constructor2)) {
                return;
            }
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + constructorEntry);
        }
        map.put(constructorEntry, constructor);
    }

    /**
     * Same duplicate rules as for constructors, keyed only by the wrapper's input primitive class;
     * a null wrapper fails on the getInputPrimitiveClass call.
     */
    public void registerPrimitiveWrapper(s9.PrimitiveWrapper primitiveWrapper) throws GeneralSecurityException {
        HashMap<Class<?>, s9.PrimitiveWrapper> map = (HashMap<Class<?>, s9.PrimitiveWrapper>) delegate;
        Class<?> primitiveClass = primitiveWrapper.getInputPrimitiveClass();
        if (map.containsKey(primitiveClass)) {
            s9.PrimitiveWrapper primitiveWrapper2 = map.get(primitiveClass);
            if (primitiveWrapper2.equals(primitiveWrapper) && primitiveWrapper.equals(primitiveWrapper2)) {
                return;
            }
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + primitiveClass);
        }
        map.put(primitiveClass, primitiveWrapper);
    }
    public ArrayList fetchMobileServices() throws ApiException {
        // Posts the get_servicios_moviles operation to the profile endpoint using the config in
        // target; the body may be a bare JSON array or an object that holds one.
        ApiResponse response = ApiClient.request((ApiConfig) target, "POST", "/usuarios/perfil_api", ApiClient.params("operacion", "get_servicios_moviles"));
        JsonElement body = (JsonElement) response.json;
        JsonArray arr = null;
        if (body != null) {
            if (body instanceof JsonArray)
                arr = body.getAsJsonArray();
            else if (body instanceof JsonObject) {
                // From an object, the first member whose value is an array is used, in entrySet
                // order; for {"ok":1,"data":[...]} that is data.
                for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    value.getClass();
                    if (value instanceof JsonArray) {
                        arr = entry.getValue().getAsJsonArray();
                        break;
                    }
                }
            }
        }
        // If neither shape is found, including a null body, an ApiException tagged bad_response is
        // thrown with the status and raw body.
        if (arr == null)
            throw new ApiException("Respuesta inesperada del servidor (esperaba la lista de servicios; " + ApiClient.describe(response) + ")", response.status, "bad_response", (String) response.body, null);
        List items = arr.asList();
        ArrayList<MobileService> services = new ArrayList<>();
        for (Object item : items) {
            JsonElement element = (JsonElement) item;
            element.getClass();
            // Items that are not JSON objects are skipped.
            if (element instanceof JsonObject) {
                JsonObject fields = element.getAsJsonObject();
                // Each field comes from the first listed key that firstString finds; items with no
                // number under any of those keys are dropped.
                String number = ApiClient.firstString(fields, new String[] { "service", "servicio", "numero", "movil" });
                if (number == null)
                    continue;
                String ci = ApiClient.firstString(fields, new String[] { "ci", "carnet", "documento" });
                Integer typeCode = AndroidUtils.parseIntOrNull(ApiClient.firstString(fields, new String[] { "typeci", "tipo_ci", "tipoci" }));
                // When parseIntOrNull gives null, the type defaults to 1.
                int type = (typeCode == null) ? 1 : typeCode.intValue();
                AndroidUtils.parseIntOrNull(ApiClient.firstString(fields, new String[] { "id", "key" }));
                // A missing ci becomes an empty string.
                MobileService mobile = new MobileService(
                        number, 
                        type, 
                        (ci == null) ? "" : ci);
                services.add(mobile);
            }
        }
        // An empty array yields an empty list, but a non-empty array with no usable item counts as
        // unexpected; [1, 2] throws while [] returns an empty list.
        if (services.isEmpty() && items.size() > 0)
            throw new ApiException("Respuesta inesperada del servidor (no se reconocen los servicios; " + ApiClient.describe(response) + ")", response.status, "bad_response", (String) response.body, null);
        return services;
    }
}
