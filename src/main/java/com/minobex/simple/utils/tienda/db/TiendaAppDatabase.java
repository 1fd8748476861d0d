package com.minobex.simple.utils.tienda.db;

import app.coroutines.g0_2;

import session.ApiSession;

public abstract class TiendaAppDatabase extends g0_2 implements app.coroutines.ProgressHandle {

    public abstract ApiSession perfilDao();

    /**
     * Shared singleton slot; volatile so a published instance is seen by all threads.
     */
    public static volatile TiendaAppDatabase instance = null;
}
