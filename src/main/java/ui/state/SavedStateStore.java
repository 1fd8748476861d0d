/*
 * Collects saved state from providers registered by key and hands restored state back to them.
 * restoreState merges the incoming bundle with any state not yet consumed, then gives each
 * registered restorer its own sub-bundle and removes that entry from the pending state. saveState
 * writes the pending leftovers plus a fresh bundle from every provider under its key. The registry
 * is read under the lock, but pendingState is accessed without it. owner is invoked with each key
 * before consumeState reads that key.
 */
package ui.state;

import android.os.Bundle;

import kotlin.Pair;

import bundles.BundleFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import collections.ArrayMap;

import app.coroutines.DispatchLambda;

import policy.SynchronizedObject;

import savedstate.SavedStateProvider;
import savedstate.StateRestorer;

import util.BundleUtils;

import java.util.Arrays;

public final class SavedStateStore implements SavedStateProvider, StateRestorer {
    public final Function1 owner;
    /**
     * Restored state that no restorer has claimed yet; null once every entry has been consumed or
     * before any restore.
     */
    public Bundle pendingState;
    /**
     * Providers by key; both walks read its raw key, value and metadata arrays directly.
     */
    public final ArrayMap registry = new ArrayMap();
    /**
     * Set to true by the first restore and never reset to false in this class.
     */
    public boolean restored;
    public boolean saveEnabled = true;
    public final SynchronizedObject lock = new SynchronizedObject(10);

    public SavedStateStore(DispatchLambda dispatchLambda) {
        this.owner = dispatchLambda;
    }

    /**
     * Returns the sub-bundle for key and removes it, so a second call with the same key gets null.
     * For example, with pending {a, b}, consumeState("a") leaves {b}, and consumeState("b") then
     * sets pendingState to null.
     */
    public final Bundle consumeState(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.owner.invoke(key);
        Bundle pending = this.pendingState;
        if (pending == null) {
            return null;
        }
        Bundle consumed = pending.getBundle(key);
        if (consumed != null) {
            pending.remove(key);
            // Dropping the empty bundle makes later lookups return null at once and keeps
            // saveState from copying an empty bundle.
            if (pending.isEmpty()) {
                this.pendingState = null;
            }
        }
        return consumed;
    }

    @Override
    public final void restoreState(Bundle savedState) {
        Bundle bundle;
        Pair[] pairArr = new Pair[0];
        // A null saved state is treated as an empty bundle.
        if (savedState == null) {
            bundle = BundleFactory.bundleOf(Arrays.copyOf(pairArr, 0));
        } else {
            bundle = savedState;
        }
        // The incoming bundle is copied, so it is not modified. Pending entries are added last and
        // override the same keys from savedState.
        Bundle merged = new Bundle(bundle);
        Bundle pending = this.pendingState;
        if (pending != null) {
            merged.putAll(pending);
        }
        this.pendingState = merged;
        this.restored = true;
        synchronized (this.lock) {
            ArrayMap arrayMap = this.registry;
            Object[] keys = arrayMap.keys;
            Object[] values = arrayMap.values;
            long[] metadata = arrayMap.hashes;
            // Groups 0 through length minus 2 are scanned; a metadata array shorter than two longs
            // means there are no slots to visit.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walks the occupied slots of the registry's hash table, eight slots per group.
                while (true) {
                    long slotBits = metadata[group];
                    // The constant is 0x8080808080808080 written as a signed long, so a group is
                    // skipped only when the masked expression keeps the high bit of all eight
                    // bytes.
                    if ((~slotBits << 7 & slotBits & 0x8080808080808080L) != -9187201950435737472L) {
                        // Eight slots for each group before lastGroup and seven for lastGroup;
                        // with lastGroup 2, groups 0 and 1 scan 8 slots each and group 2 scans 7.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // Only slots whose current control byte, the low byte of slotBits, has
                            // its high bit clear are visited; the shift below moves to the next
                            // byte.
                            if ((0xffL & slotBits) < 128L) {
                                // Slot index is the group number times eight plus the slot, so
                                // group 1, slot 3 gives index 11.
                                int index = (group << 3) + slot;
                                Object rawKey = keys[index];
                                SavedStateProvider savedStateProvider = (SavedStateProvider) values[index];
                                String key = (String) rawKey;
                                // Providers that only save state are skipped, and a restorer
                                // receives null when nothing was saved under its key.
                                if (savedStateProvider instanceof StateRestorer && this.restored) {
                                    ((StateRestorer) savedStateProvider).restoreState(consumeState(key));
                                }
                            }
                            slotBits >>= 8;
                        }
                        // The shortened last group ends the walk.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
    }

    @Override
    public final Bundle saveState() {
        Pair[] pairArr = new Pair[0];
        // A new bundle is built on each call, so callers never share the pending state object.
        Bundle outState = BundleFactory.bundleOf(Arrays.copyOf(pairArr, pairArr.length));
        Bundle pending = this.pendingState;
        // Pending leftovers are copied first, so a provider's fresh bundle under the same key
        // replaces them.
        if (pending != null) {
            outState.putAll(pending);
        }
        synchronized (this.lock) {
            ArrayMap arrayMap = this.registry;
            Object[] keys = arrayMap.keys;
            Object[] values = arrayMap.values;
            long[] metadata = arrayMap.hashes;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walks the occupied slots of the registry's hash table, eight slots per group.
                while (true) {
                    long slotBits = metadata[group];
                    if ((~slotBits << 7 & slotBits & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((0xffL & slotBits) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                SavedStateProvider savedStateProvider = (SavedStateProvider) values[index];
                                // Each provider's saveState runs while the registry lock is held.
                                BundleUtils.putBundle(outState, (String) key, savedStateProvider.saveState());
                            }
                            slotBits >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        return outState;
    }
}
