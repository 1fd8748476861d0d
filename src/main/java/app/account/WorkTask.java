/*
 * Callable with two unrelated uses, selected by the constructor. Variant 0 adds a recharge for a
 * service number to the cart through the account session and returns null. Variant 1 runs a
 * work-spec query for an id through ProgressDialogs.execute, appends its rows to the caller's
 * list, and returns the work spec found for the same id.
 */
package app.account;

import work.WorkDatabase;

import app.api.ApiException;

import kotlin.jvm.internal.Intrinsics;

import app.consumption.ActionHandler;

import app.coroutines.ProgressDialogs;

import work.WorkContext;

import workspec.WorkSpecDao;
import workspec.WorkSpecQuery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkTask implements Callable {
    public final int variant;
    public final Serializable payload;
    public final Object target;
    public final String id;

    /**
     * Variant 0: the target is the handler, id is the service number and the payload is the amount
     * text.
     */
    public WorkTask(ActionHandler target, String id, String amountText) {
        this.variant = 0;
        this.target = target;
        this.id = id;
        this.payload = amountText;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ApiException {
        switch (this.variant) {
            case 0: {
                ActionHandler handler = (ActionHandler) this.target;
                String amountText = (String) this.payload;
                AccountSession accountSession = (AccountSession) handler.first;
                // Variant 0 of OperationAdapter takes the execute path, reading id as the number
                // and amountText as the amount.
                accountSession.executeWithSession(new OperationAdapter(this.id, 0, amountText), false);
                return null;
            }
            default: {
                WorkContext workContext = (WorkContext) this.target;
                ArrayList results = (ArrayList) this.payload;
                WorkDatabase workDatabase = workContext.database;
                WorkSpecDao workSpecDao = workDatabase.workTagDao();
                String id = this.id;
                Intrinsics.checkNotNullParameter(id, "id");
                // The caller's list is filled in place, so the caller sees the rows even though
                // only the found spec is returned.
                results.addAll((List) ProgressDialogs.execute(workSpecDao.db, true, false, new WorkSpecQuery(id, 18)));
                return workDatabase.workSpecDao().find(id);
            }
        }
    }

    /**
     * Variant 1: the results list is owned by the caller and filled by call.
     */
    public WorkTask(WorkContext target, ArrayList results, String id) {
        this.variant = 1;
        this.target = target;
        this.payload = results;
        this.id = id;
    }
}
