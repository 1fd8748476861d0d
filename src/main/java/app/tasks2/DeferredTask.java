/*
 * Runnable that performs one Transfer database operation through the TransferDao held by an
 * ApiSession. It runs the operation as a blocking call on the DAO's database through
 * ProgressDialogs.performBlocking. The mode, fixed at construction, picks which TransferDaoQuery
 * variant is built.
 */
package app.tasks2;

import app.coroutines.RoomDatabase;
import app.coroutines.ProgressDialogs;

import session.ApiSession;

import transfer.TransferDao;
import y5.TransferDaoQuery;

import model.Transfer;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final Transfer callback;
    public final ApiSession holder;

    public DeferredTask(ApiSession apiSession, Transfer transfer, int mode) {
        this.mode = mode;
        this.holder = apiSession;
        this.callback = transfer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                TransferDao authParams = (TransferDao) this.holder.dao;
                ProgressDialogs.performBlocking((RoomDatabase) authParams.database, false, true, new TransferDaoQuery(authParams, this.callback, 0));
                break;
            // Every mode other than 0 lands here, so any nonzero value builds query variant 1.
            default:
                TransferDao authParams2 = (TransferDao) this.holder.dao;
                ProgressDialogs.performBlocking((RoomDatabase) authParams2.database, false, true, new TransferDaoQuery(authParams2, this.callback, 1));
                break;
        }
    }
}
