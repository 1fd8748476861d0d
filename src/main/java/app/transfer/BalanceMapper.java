package app.transfer;

import app.coroutines.DatabaseHolder;

import query.TransferInfoQuery;

import session.ApiSession;

import transfer.TransferDao;

import java.util.function.Function;

public final class BalanceMapper implements Function {
    public final ApiSession repository;

    public BalanceMapper(ApiSession repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object uid) {
        int intValue = (Integer) uid;
        // The LiveData is tied to the transferencia_info table, so it emits again whenever that
        // table changes.
        final var observableQuery = ((DatabaseHolder) ((TransferDao) repository.dao).database).getTracker()
                .createLiveData(new String[] { "transferencia_info" }, new TransferInfoQuery(intValue, 1));
        return observableQuery;
    }
}
