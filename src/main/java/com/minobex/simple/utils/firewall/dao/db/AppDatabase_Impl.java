/*
 * A concrete database whose overrides supply the open delegate, an invalidation tracker over the
 * "allowed_apps" table, empty results for the list and set hooks, and a map registering the
 * accessor type with no extra entries; allowedAppDao lazily creates a single TaggedHolder bound to
 * this database.
 */
package com.minobex.simple.utils.firewall.dao.db;

import app.coroutines.InvalidationTracker;
import app.coroutines.RoomOpenHelperDelegate;

import store.DatabaseOpenDelegate;

import app.signal.TaggedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked read in allowedAppDao sees a fully published holder.
     */
    public volatile TaggedHolder allowedAppDao;

    @Override
    public final InvalidationTracker d() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "allowed_apps");
    }

    @Override
    public final RoomOpenHelperDelegate e() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set l() {
        return new HashSet();
    }

    @Override
    public final Map n() {
        HashMap hashMap = new HashMap();
        hashMap.put(TaggedHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final TaggedHolder allowedAppDao() {
        TaggedHolder taggedHolder;
        if (this.allowedAppDao != null) {
            return this.allowedAppDao;
        }
        // Rechecking under the lock keeps two racing first callers from creating two holders.
        synchronized (this) {
            if (this.allowedAppDao == null) {
                this.allowedAppDao = new TaggedHolder(this);
            }
            taggedHolder = this.allowedAppDao;
        }
        return taggedHolder;
    }
}
