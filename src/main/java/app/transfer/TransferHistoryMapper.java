/*
 * Maps a SIM slot to live data from the session DAO database's tracker, re-running a
 * TransferInfoQuery whenever transferencia_info changes.
 */
package app.transfer;

import app.coroutines.DatabaseHolder;

import query.TransferInfoQuery;

import session.ApiSession;

import transfer.TransferDao;

import java.util.function.Function;

/**
 * Gives the observable transfer history of one SIM slot.
 */
public final class TransferHistoryMapper implements Function {
    public final ApiSession repository;

    public TransferHistoryMapper(ApiSession repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object simSlot) {
        // Input must be a boxed Integer; anything else throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int slot = (Integer) simSlot;
        return ((DatabaseHolder) ((TransferDao) repository.dao).database).getTracker()
                .createLiveData(new String[] { "transferencia_info" }, new TransferInfoQuery(slot, 1));
    }
}
