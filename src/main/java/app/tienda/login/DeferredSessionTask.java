/*
 * Clears stored session data off the main thread; LoginViewModel.logout submits it with kind 0 to
 * its single background thread. run casts the repository's progress field to a ProgressHandle and
 * passes it with a new TransactionBlock(1) to ProgressDialogs.runInTransaction.
 */
package app.tienda.login;

import app.coroutines.ProgressDialogs;
import app.coroutines.ProgressHandle;

import app.data.StoreRepository;
import app.db.TransactionBlock;

public final class DeferredSessionTask implements Runnable {

    public final int kind;
    public final StoreRepository repository;

    public DeferredSessionTask(StoreRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind do the same work with the same flags (false, true); only the
        // local names differ.
        switch (kind) {
            case 0:
                ProgressHandle logoutProgress = (ProgressHandle) repository.progress;
                TransactionBlock clearProfile = new TransactionBlock(1);
                ProgressDialogs.runInTransaction(logoutProgress, false, true, clearProfile);
                break;
            default:
                ProgressHandle progressHandle = (ProgressHandle) repository.progress;
                TransactionBlock clearCachedProfile = new TransactionBlock(1);
                ProgressDialogs.runInTransaction(progressHandle, false, true, clearCachedProfile);
                break;
        }
    }
}
