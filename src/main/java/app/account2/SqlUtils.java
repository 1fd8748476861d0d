package app.account2;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.Caller;
import app.coroutines.ListHelpers;
import kotlin.collections.CollectionsKt;
import app.coroutines.ModeLambda;


import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import continuation.BaseContinuation;

import app.device.DeviceServices;

import d1.CubicMeasurer;

import f2.ColumnInfo;
import f2.ForeignKey;
import f2.ForeignKeyColumn;
import f2.IndexInfo;
import f2.TableInfo;

import com.google.crypto.tink.Aead;

import data.sqlite.SqliteConnection;
import data.sqlite.SqliteStatement;

import j9.AeadRegistration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import lc.CredentialStore;
import lc.LogoutScheduler;


import q2.ViewOffsetProvider;

import q6.KeysetManagerBuilder;

import kotlin.ExceptionsKt;

import v.FloatList;

import kotlin.Unit;
import kotlin.Pair;

import wa.CollectionSizes;
import wa.EmptyMap;

import xa.ListBuilder;
import xa.MapBuilder;
import xa.SetBuilder;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import xc.TinkKeyTemplates;

/**
 * Utility methods
 */
public abstract class SqlUtils implements ViewOffsetProvider {
    /**
     * getAead reads and sets this while holding the class lock, and keeps returning it once it is
     * set.
     */
    public static Aead cachedAead;

    /** Reads table and foreign key information. */
    public static TableInfo readTableInfo(SqliteConnection connection, String tableName) {
        // The table name goes between backticks so that names with spaces or keywords parse as one
        // identifier; the query yields one row per column of the table.
        SqliteStatement stmt = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            // No rows, as for a table that does not exist, give an empty column map instead of an
            // exception.
            if (!stmt.step()) {
                columns = EmptyMap.INSTANCE;
            } else {
                // Positions are looked up once by name and reused for every row in the loop.
                int nameIndex = LogoutScheduler.columnIndexOf(stmt, "name");
                int typeIndex = LogoutScheduler.columnIndexOf(stmt, "type");
                int notNullIndex = LogoutScheduler.columnIndexOf(stmt, "notnull");
                int pkIndex = LogoutScheduler.columnIndexOf(stmt, "pk");
                int defaultValueIndex = LogoutScheduler.columnIndexOf(stmt, "dflt_value");
                MapBuilder columnBuilder = new MapBuilder();
                // A do-while is used because the check above already stepped onto the first row;
                // stepping first would lose the first column.
                do {
                    String name = stmt.getText(nameIndex);
                    String type = stmt.getText(typeIndex);
                    // SQLite reports notnull as 0 or 1, so any non-zero value counts as NOT NULL.
                    boolean notNull = stmt.getLong(notNullIndex) != 0L;
                    // pk is 0 for a column outside the primary key, otherwise its 1-based place in
                    // the key, e.g. 2 for the second column of a composite key.
                    int primaryKeyPosition = (int) stmt.getLong(pkIndex);
                    // A NULL dflt_value maps to null rather than being read as text.
                    String defaultValue =
                            stmt.isNull(defaultValueIndex)
                                    ? null
                                    : stmt.getText(defaultValueIndex);
                    // Keyed by column name.
                    columnBuilder.put(
                            name,
                            new ColumnInfo(
                                    name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (stmt.step());
                columns = columnBuilder.build();
            }
        } catch (Throwable e) {
            // Any error from closing is attached to e as suppressed, then e itself is rethrown.
            closeQuietly(stmt, e);
            throw e;
        }
        closeQuietly(stmt, null);

        // Read foreign key constraints
        SqliteStatement fkStmt =
                connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        SetBuilder foreignKeys;
        try {
            int idIndex = LogoutScheduler.columnIndexOf(fkStmt, "id");
            int seqIndex = LogoutScheduler.columnIndexOf(fkStmt, "seq");
            int tableIndex = LogoutScheduler.columnIndexOf(fkStmt, "table");
            int onDeleteIndex = LogoutScheduler.columnIndexOf(fkStmt, "on_delete");
            int onUpdateIndex = LogoutScheduler.columnIndexOf(fkStmt, "on_update");
            // fkColumns holds the from/to column pairs of each constraint with its id, matched to
            // constraints by id below.
            Iterable fkColumns = CredentialStore.readForeignKeyColumns(fkStmt);
            // Rewinds the statement after readForeignKeyColumns has used it, so the loop below
            // starts again at the first row.
            fkStmt.reset();
            SetBuilder foreignKeyBuilder = new SetBuilder();
            // foreign_key_list gives one row per column of each constraint, numbered by seq from
            // 0, and only the seq 0 row is taken so each constraint is added once; e.g. a
            // two-column key with id 0 has rows (id 0, seq 0) and (id 0, seq 1) and yields one
            // ForeignKey with two column names.
            while (fkStmt.step()) {
                if (fkStmt.getLong(seqIndex) != 0L) {
                    continue;
                }
                int id = (int) fkStmt.getLong(idIndex);
                ArrayList columnNames = new ArrayList<>();
                ArrayList referenceColumnNames = new ArrayList<>();
                ArrayList matchingColumns = new ArrayList<>();
                // Collects every column of the current constraint; columnNames and
                // referenceColumnNames stay parallel, entry k of one pairing with entry k of the
                // other, in the order fkColumns yields them.
                for (Object fkColumn : fkColumns) {
                    if (((ForeignKeyColumn) fkColumn).id == id) {
                        matchingColumns.add(fkColumn);
                    }
                }
                int matchingSize = matchingColumns.size();
                int k = 0;
                while (k < matchingSize) {
                    ForeignKeyColumn fkColumn = (ForeignKeyColumn) matchingColumns.get(k);
                    k++;
                    columnNames.add(fkColumn.from);
                    referenceColumnNames.add(fkColumn.to);
                }
                // The referenced table and the delete and update actions are taken from the seq 0
                // row, which stands for the whole constraint.
                foreignKeyBuilder.add(
                        new ForeignKey(
                                fkStmt.getText(tableIndex),
                                fkStmt.getText(onDeleteIndex),
                                fkStmt.getText(onUpdateIndex),
                                columnNames,
                                referenceColumnNames));
            }
            foreignKeys = com.bumptech.glide.StaticHelpers.build(foreignKeyBuilder);
        } catch (Throwable e) {
            closeQuietly(fkStmt, e);
            throw e;
        }
        closeQuietly(fkStmt, null);

        // Read indices
        SqliteStatement indexStmt = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        // Stays null when index data cannot be read at all or in full, so callers get null instead
        // of a partial set; an empty set instead means no index was made by CREATE INDEX.
        SetBuilder indices = null;
        try {
            int nameIndex = LogoutScheduler.columnIndexOf(indexStmt, "name");
            int originIndex = LogoutScheduler.columnIndexOf(indexStmt, "origin");
            int uniqueIndex = LogoutScheduler.columnIndexOf(indexStmt, "unique");
            // we cannot read them otherwise, so opt out.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                SetBuilder result = new SetBuilder();
                boolean complete = true;
                while (indexStmt.step()) {
                    // origin "c" marks an index made by CREATE INDEX; those made for UNIQUE or
                    // PRIMARY KEY constraints ("u", "pk") are skipped.
                    if (!"c".equals(indexStmt.getText(originIndex))) {
                        continue;
                    }
                    IndexInfo indexInfo =
                            CredentialStore.readIndex(
                                    connection,
                                    indexStmt.getText(nameIndex),
                                    indexStmt.getLong(uniqueIndex) == 1L);
                    if (indexInfo == null) {
                        // the index could not be read, opt out.
                        complete = false;
                        break;
                    }
                    result.add(indexInfo);
                }
                // Only a fully read list is kept, so a single failed index discards those already
                // gathered.
                if (complete) {
                    indices = com.bumptech.glide.StaticHelpers.build(result);
                }
            }
        } catch (Throwable e) {
            closeQuietly(indexStmt, e);
            throw e;
        }
        closeQuietly(indexStmt, null);
        // indices may be null here, in the cases described above.
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }

    /**
     * Sets the text on this [TextView]. Does nothing if the [text] is the same as the value of
     * [TextView.getText].
     */
    public static void setTextIfChanged(TextView view, String text) {
        CharSequence value = view.getText();
        // The same reference, or null text over an empty current text, counts as unchanged and
        // nothing is set.
        if (text != value && (text != null || value.length() != 0)) {
            if ((Object) text instanceof Spanned) {
                if (text.equals(value)) {
                    return;
                }
            } else {
                int i = 0;
                // only compare contents when both are null or both are non-null
                if ((text == null ? 1 : 0) == (value != null ? 0 : 1)) {
                    // Both are null, so there is nothing to change.
                    if (text == null) {
                        return;
                    }
                    // Different lengths skip the character loop and fall through to setText; with
                    // equal lengths, e.g. "ab" over a shown "ab" returns after comparing both
                    // characters, while "ab" over "ac" breaks at index 1 and the text is set.
                    int length = text.length();
                    if (length == value.length()) {
                        while (true) {
                            if (i >= length) {
                                // text is the same, so don't overwrite
                                return;
                            }
                            if (text.charAt(i) != value.charAt(i)) {
                                break;
                            }
                            i++;
                        }
                    }
                }
            }
            // text changed
            view.setText(text);
        }
    }

    /**
     * Closes the statement; a failure while closing is added to {@code cause} when one is given.
     */
    public static final void closeQuietly(SqliteStatement closeable, Throwable cause) {
        // Any Throwable from closing or from the type checks leaves through rethrowUnchecked, so
        // checked exceptions escape without being declared or wrapped.
        try {
            if (closeable != null) {
                // With a cause, a close error is attached to it as suppressed and swallowed, so
                // the caller's original failure is the one that propagates.
                if (cause != null) {
                    try {
                        closeable.close();
                        return;
                    } catch (Throwable suppressedException) {
                        ExceptionsKt.addSuppressed(cause, suppressedException);
                        return;
                    }
                }
                // Without a cause, the object is released according to its runtime type.
                if (closeable instanceof AutoCloseable) {
                    closeable.close();
                } else if (closeable instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) closeable;
                    // The shared ForkJoinPool common pool is left running.
                    if (service != ForkJoinPool.commonPool()) {
                        boolean terminated = service.isTerminated();
                        if (!terminated) {
                            service.shutdown();
                            boolean interrupted = false;
                            // Waits in one-day steps until termination; the first interrupt
                            // escalates to shutdownNow and later ones are ignored, and the
                            // interrupt flag is restored after termination so callers still see
                            // it.
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (!interrupted) {
                                        service.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                } else if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                } else {
                    // A type matching none of the branches raises IllegalArgumentException.
                    if (!((Object) closeable instanceof MediaDrm)) {
                        throw new IllegalArgumentException();
                    }
                    ((MediaDrm) (Object) closeable).release();
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /** Returns "." followed by up to 45 zeros, or an empty string for a non-positive count. */
    public static final String decimalPlaces(int count) {
        if (count <= 0) {
            return "";
        }
        // Counts above 45 are capped, so 50 gives the same as 45; e.g. a count of 3 gives ".000".
        if (count > 45) {
            count = 45;
        }
        if (count < 0) {
            throw new IllegalArgumentException(
                    "Count 'n' must be non-negative, but was " + count + ".");
        }
        char[] zeros = new char[count];
        for (int k = 0; k < count; k++) {
            zeros[k] = '0';
        }
        return Intrinsics.stringPlus(".", new String(zeros));
    }

    /**
     * Decodes two hex digits per byte, high digit first; e.g. "0aFF" gives bytes 10 and -1, since
     * Character.digit accepts either case and 255 wraps to -1 in a byte, and an empty string gives
     * an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        // Odd length is rejected before any decoding, so a half byte never occurs.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int size = hex.length() / 2;
        byte[] bytes = new byte[size];
        for (int k = 0; k < size; k++) {
            int pos = k * 2;
            int high = Character.digit(hex.charAt(pos), 16);
            int low = Character.digit(hex.charAt(pos + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            // high * 16 + low is at most 255, and the cast wraps values from 128 to 255 into the
            // negative byte range.
            bytes[k] = (byte) (high * 16 + low);
        }
        return bytes;
    }

    /**
     * Writes each byte as two lowercase digits, high nibble first, so the output is exactly twice
     * as long as the input; e.g. byte 10 gives "0a" and hexToBytes reads the result back.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking undoes sign extension; without it, byte -1 would give a negative index into
            // the digit string instead of 255, written as "ff".
            int value = b & 0xff;
            builder.append("0123456789abcdef".charAt(value / 16));
            builder.append("0123456789abcdef".charAt(value % 16));
        }
        return builder.toString();
    }

    /**
     * Forwards the call; the COROUTINE_SUSPENDED marker is passed back untouched so the caller
     * suspends too, and any other result is replaced by Unit, discarding the callee's value.
     */
    public static final Object call(Caller caller, String name, BaseContinuation continuation) {
        Object result = caller.call(name, new ModeLambda(1), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Aead cachedMasterKey;

    /**
     * The master key the transfer PIN is encrypted with ("secure_prefs"): the same AES-256-GCM
     * keyset as getAead (same shared-pref names, wrapped by the Android keystore key
     * when the device has one), as the real Tink Aead.
     */
    public static synchronized Aead getMasterKey(Context context)
            throws java.security.GeneralSecurityException, java.io.IOException {
        // Returns the instance from the first successful call; a failure leaves the field null, so
        // the next call tries again.
        if (SqlUtils.cachedMasterKey != null) {
            return SqlUtils.cachedMasterKey;
        }
        // Registers the AEAD key types with Tink before the keyset handle is asked for a
        // primitive.
        com.google.crypto.tink.aead.AeadConfig.register();
        // AndroidKeysetManager reads the keyset stored under these shared-preference names, or
        // creates one from the AES256_GCM template when none is stored.
        com.google.crypto.tink.KeysetHandle keyset =
                new com.google.crypto.tink.integration.android.AndroidKeysetManager.Builder()
                        .withKeyTemplate(com.google.crypto.tink.KeyTemplates.get("AES256_GCM"))
                        .withSharedPref(context, "secret_master_key", "tink_keyset")
                        .withMasterKeyUri("android-keystore://master_key")
                        .build().getKeysetHandle();
        // Stores and returns the primitive in one step, still under the class lock.
        return SqlUtils.cachedMasterKey =
                keyset.getPrimitive(com.google.crypto.tink.Aead.class);
    }

    /** Returns the cached AES-256-GCM cipher backed by the Android keystore, creating it once. */
    public static synchronized Aead getAead(Context context) {
        // Once the field is set, later calls skip registration and keystore access entirely.
        Aead aead = SqlUtils.cachedAead;
        if (aead != null) {
            return aead;
        }
        AeadRegistration.register();
        KeysetManagerBuilder builder = new KeysetManagerBuilder();
        // Passes the same template name, shared-preference names and key URI as getMasterKey.
        builder.keyTemplate = TinkKeyTemplates.templateFor("AES256_GCM");
        builder.withSharedPref(context, "secret_master_key", "tink_keyset");
        builder.withMasterKeyUri("android-keystore://master_key");
        // cachedAead and cachedMasterKey are separate fields, so each method builds its own
        // instance on first use.
        return SqlUtils.cachedAead =
                (Aead) builder.build().getKeysetHandle().getPrimitive(Aead.class);
    }

    /**
     * Returns the resource name of the passed resource ID, or the plain ID if the name cant be looked up */
    public static String getResourceNameSafe(DeviceServices services, int id) {
        // Ids up to 0xFFFFFF (a zero top byte) and every negative id come back as plain numbers
        // without a lookup, e.g. 255 gives "255".
        if (id <= 16777215) {
            return String.valueOf(id);
        }
        try {
            return services.context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            // An id the resources do not know falls back to the number instead of failing.
            return String.valueOf(id);
        }
    }

    /**
     * Returns the entry closest to the given position, or null if there is none.
     */
    public static r7.Entry findClosestPoint(v7.IDataSet source, float x, float y) {
        // The source must be an r7.DataSet; any other implementation fails this cast with
        // ClassCastException.
        r7.DataSet dataSet = (r7.DataSet) source;
        int findClosestPointIndex = dataSet.getEntryIndex(x, y, r7.Rounding.CLOSEST);
        // A negative index from getEntryIndex means no entry matched and gives null.
        return findClosestPointIndex > -1 ? (r7.Entry) dataSet.entries.get(findClosestPointIndex) : null;
    }

    /**
     * Returns the platform's emoji consistency set, or an empty set if it is unavailable or holds
     * anything other than code point arrays.
     */
    public static Set loadEmojiConsistencySet() {
        try {
            // Looked up by reflection, so when the class or method is absent the catch below
            // yields an empty set.
            Class<?> emojiConsistencyClass = Class.forName("android.text.EmojiConsistency");
            Method getEmojiConsistencySet = emojiConsistencyClass.getMethod("getEmojiConsistencySet");
            // invoke(null) calls it as a static method.
            Object instance = getEmojiConsistencySet.invoke(null);
            if (instance == null) {
                return Collections.emptySet();
            }
            Set set = (Set) instance;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                // A single element that is not an int[] rejects the whole set.
                if (!(it.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            // The platform's own set object is returned, not a copy.
            return set;
        } catch (Throwable th) {
            // ignore
        }
        return Collections.emptySet();
    }

    public static Sequence asFlow(r1.LinkedNode node) {
        // Lazy sequence that starts at node and makes each next element from the previous one with
        // ModeLambda(21); Kotlin's generateSequence ends it at the first null, and a null node
        // gives an empty sequence.
        return SequencesKt.generateSequence(node, new ModeLambda(21));
    }

    /**
     * Maps a single-bit type from 1 to 512 to its bit position, e.g. 16 = 1 << 4 gives 4 and 512
     * gives 9; zero, combined bits such as 3, and anything above 512 throw
     * IllegalArgumentException.
     */
    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                throw new IllegalArgumentException(
                        Intrinsics.stringPlus("type needs to be >= FIRST and <= LAST, type=", type));
        }
    }

    /**
     * Creates a measured polygon from the given [polygon], using [measurer] to measure each cubic.
     */
    public static l1.MeasuredPolygon createMeasuredPolygon(CubicMeasurer measurer,
        l1.ShapePolygon polygon) {
        // cubics flattens every feature's cubics in order, and centerCubics pairs each
        // CornerFeature with the flat index of its middle cubic.
        List cubics = new ArrayList();
        List centerCubics = new ArrayList();
        List edges = polygon.features;
        int edgeSize = edges.size();
        for (int i = 0; i < edgeSize; i++) {
            l1.ShapeFeature edge = (l1.ShapeFeature) edges.get(i);
            List edgeCubics = edge.cubics;
            int cubicSize = edgeCubics.size();
            for (int j = 0; j < cubicSize; j++) {
                // The middle cubic is index size / 2 within the feature, e.g. 1 of 3 cubics or 2
                // of 4; a corner with no cubics records nothing.
                if ((edge instanceof l1.CornerFeature) && j == edgeCubics.size() / 2) {
                    centerCubics.add(new Pair(edge, Integer.valueOf(cubics.size())));
                }
                cubics.add(edgeCubics.get(j));
            }
        }
        // Cumulative lengths start at 0 and gain one entry per cubic, so the list is one longer
        // than cubics.
        Number lastItem = 0.0F;
        int expectedSize = CollectionSizes.collectionSizeOrDefault(cubics, 9);
        List cumulativeSizeAlongPerimeter;
        if (expectedSize == 0) {
            cumulativeSizeAlongPerimeter = CollectionsKt.listOf(lastItem);
        } else {
            ArrayList sizes = new ArrayList(expectedSize + 1);
            sizes.add(lastItem);
            int cubicCount = cubics.size();
            for (int i = 0; i < cubicCount; i++) {
                float size = measurer.measure((l1.CubicCurve) cubics.get(i));
                // The test is negated so that NaN is rejected as well as negative lengths.
                if (!(size >= 0.0F)) {
                    throw new IllegalArgumentException("Measured cubic is expected to be greater or equal to zero");
                }
                lastItem = lastItem.floatValue() + size;
                sizes.add(lastItem);
            }
            cumulativeSizeAlongPerimeter = sizes;
        }
        float perimeter = ((Number) CollectionsKt.last(cumulativeSizeAlongPerimeter)).floatValue();
        FloatList cumulativeSizeAlongPerimeters = new FloatList(cumulativeSizeAlongPerimeter.size());
        int cumulativeSize = cumulativeSizeAlongPerimeter.size();
        // Each cumulative length is divided by the perimeter; e.g. lengths 2, 3 and 5 give 0, 2,
        // 5, 10, which with a perimeter of 10 become 0, 0.2, 0.5, 1.
        for (int i = 0; i < cumulativeSize; i++) {
            cumulativeSizeAlongPerimeters.add(((Number) cumulativeSizeAlongPerimeter.get(i)).floatValue() / perimeter);
        }
        ListBuilder cutPoints = ListHelpers.createListBuilder();
        int centerCubicSize = centerCubics.size();
        for (int i = 0; i < centerCubicSize; i++) {
            int centerCubicStartIndex = ((Number) ((Pair) centerCubics.get(i)).getSecond()).intValue();
            // The cut point is the midpoint of the middle cubic's start and end progress, e.g.
            // (0.2 + 0.5) / 2 = 0.35 for a middle cubic at index 1 above; index + 1 is in range
            // because the progress list has one more entry than cubics.
            float cutPointPosition =
                    (cumulativeSizeAlongPerimeters.get(centerCubicStartIndex)
                            + cumulativeSizeAlongPerimeters.get(centerCubicStartIndex + 1))
                            / 2;
            l1.ShapeFeature centerFeature = (l1.ShapeFeature) ((Pair) centerCubics.get(i)).getFirst();
            cutPoints.add(new l1.ProgressFeature(cutPointPosition, centerFeature));
        }
        return new l1.MeasuredPolygon(
                measurer,
                ListHelpers.build(cutPoints),
                cubics,
                cumulativeSizeAlongPerimeters);
    }

    /**
     * Walks up the parent hierarchy of [view] when a connection exists and no hint text is set;
     * nothing is changed along the way.
     */
    public static void walkParents(EditorInfo editorInfo, InputConnection outConnection,
        TextView view) {
        if (outConnection != null && editorInfo.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * The offset is the view's current vertical translation; the parent is not consulted.
     */
    @Override
    public float getOffset(ViewGroup parent, View view) {
        return view.getTranslationY();
    }

    public abstract void setOwnerThread(x.WaiterNode waiter, Thread thread);

    public abstract void applyFraction(Object target, float fraction);

    public abstract boolean isValidSwap(x.FutureState future, x.ListenerNode expected, x.ListenerNode update);

    public abstract boolean matchesEntry(x.FutureState future, Object expected, Object update);

    public abstract boolean canMergeRanges(x.FutureState future, x.WaiterNode expected, x.WaiterNode update);

    public abstract float toFloat(Object target);

    public abstract View findViewAt(int i);

    public abstract boolean isReady();

    public abstract void connectNodes(x.WaiterNode range, x.WaiterNode targetRange);

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // exception leaves without a throws clause; the RuntimeException return type only lets
        // callers write throw, so the compiler sees that path end.
        throw (T) thrown;
    }
}
