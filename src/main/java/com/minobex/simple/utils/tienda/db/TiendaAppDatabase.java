/*
 * Abstract Room-style database exposing one ApiSession accessor, perfilDao, and a shared volatile
 * instance field.
 */
package com.minobex.simple.utils.tienda.db;

import app.coroutines.RoomDatabase;

import session.ApiSession;

public abstract class TiendaAppDatabase extends RoomDatabase implements app.coroutines.ProgressHandle {

    public abstract ApiSession perfilDao();

    public static volatile TiendaAppDatabase instance = null;
}
