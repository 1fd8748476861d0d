/*
 * Concrete TiendaAppDatabase that returns an open helper bound to itself and a change tracker
 * watching only the "perfil" table. It reports no auto-migrations and maps ApiSession to no extra
 * types. It hands out one ApiSession, created on first request and cached.
 */
package com.minobex.simple.utils.tienda.db;

import app.coroutines.InvalidationTracker;
import app.coroutines.RoomOpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.SchemaVersion;

import session.ApiSession;

import store.DatabaseOpenHelper;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class TiendaAppDatabase_Impl extends TiendaAppDatabase {
  public volatile ApiSession perfilDaoCache;

  @Override
  public final RoomOpenHelperDelegate e() {
    return new DatabaseOpenHelper(this);
  }

  @Override
  public final InvalidationTracker d() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // No shadow tables or views are passed, so only "perfil" itself is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "perfil");
  }

  @Override
  public final List g(final LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final Set l() {
    return new HashSet<>();
  }

  @Override
  public final Map n() {
    final Map<Class<?>, List<Class<?>>> _entitiesByType = new HashMap<>();
    _entitiesByType.put(ApiSession.class, Collections.emptyList());
    return _entitiesByType;
  }

  @Override
  public final ApiSession perfilDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
    // re-check inside the lock stops two threads from each building one.
    if (perfilDaoCache != null) {
      return perfilDaoCache;
    } else {
      synchronized(this) {
        if(perfilDaoCache == null) {
          ApiSession _dao = new ApiSession();
          _dao.database = this;
          _dao.schemaVersion = new SchemaVersion(9);
          // The DAO gets its database and schema version 9 before it is published to the cache, so
          // no reader sees it half set up.
          perfilDaoCache = _dao;
        }
        return perfilDaoCache;
      }
    }
  }
}
