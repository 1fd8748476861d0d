/*
 * Concrete AppDatabase that supplies an open helper bound to itself and a change tracker over
 * three tables. It reports no auto-migrations and maps each DAO type to no extra types. Each of
 * its three DAOs is created on first request and cached. All three accessors lock on this same
 * object, so first-time creation of one briefly blocks first-time creation of the others.
 */
package com.minobex.simple.utils.ussd.db;

import app.coroutines.InvalidationTracker;
import app.coroutines.RoomOpenHelperDelegate;

import app.consumption.ActionHandler;
import app.consumption.ServiceRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import store.DatabaseOpenHelper;

import transfer.TransferDao;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile TransferDao transferenciaDaoCache;

  public volatile ActionHandler consumoInfoDaoCache;

  public volatile ServiceRequest consumoHistorialDaoCache;

  @Override
  public final RoomOpenHelperDelegate e() {
    final RoomOpenHelperDelegate _openHelper = new DatabaseOpenHelper(this);
    return _openHelper;
  }

  @Override
  public final InvalidationTracker d() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // Tracks exactly these three tables, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "consumo_info", "transferencia_info", "consumo_historial");
  }

  @Override
  public final List g(final LinkedHashMap autoMigrationSpecs) {
    // Returns a new empty list whatever specs are passed in.
    return new ArrayList<>();
  }

  @Override
  public final Set l() {
    return new HashSet<>();
  }

  @Override
  public final Map n() {
    final Map<Class<?>, List<Class<?>>> _entitiesByType = new HashMap<>();
    // Each DAO type maps to an empty list of extra types.
    _entitiesByType.put(ActionHandler.class, Collections.emptyList());
    _entitiesByType.put(TransferDao.class, Collections.emptyList());
    _entitiesByType.put(ServiceRequest.class, Collections.emptyList());
    return _entitiesByType;
  }

  @Override
  public final ActionHandler consumoInfoDao() {
    // The volatile read returns the cached DAO without locking; the null re-check under the lock
    // ensures only one instance is built.
    if (consumoInfoDaoCache != null) {
      return consumoInfoDaoCache;
    } else {
      synchronized(this) {
        if(consumoInfoDaoCache == null) {
          // Each DAO receives this database at construction; the two accessors below follow the
          // same steps for their own caches.
          consumoInfoDaoCache = new ActionHandler(this);
        }
        return consumoInfoDaoCache;
      }
    }
  }

  @Override
  public final TransferDao transferenciaDao() {
    if (transferenciaDaoCache != null) {
      return transferenciaDaoCache;
    } else {
      synchronized(this) {
        if(transferenciaDaoCache == null) {
          transferenciaDaoCache = new TransferDao(this);
        }
        return transferenciaDaoCache;
      }
    }
  }

  @Override
  public final ServiceRequest consumoHistorialDao() {
    if (consumoHistorialDaoCache != null) {
      return consumoHistorialDaoCache;
    } else {
      synchronized(this) {
        if(consumoHistorialDaoCache == null) {
          consumoHistorialDaoCache = new ServiceRequest(this);
        }
        return consumoHistorialDaoCache;
      }
    }
  }
}
