/*
 * Deletes one saved credential when a row's delete button is tapped. The store is reloaded, every
 * entry matched against the account name by CaseInsensitiveMatcher is removed, and the list is
 * saved. Only after that succeeds is the row dropped from the adapter, using the position captured
 * at bind time. The sheet closes once no rows remain.
 */
package elvetix.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.account2.Account;
import app.account2.CaseInsensitiveMatcher;
import app.credentials.CredentialStore;
import app.recycler.AdapterObserver;

import java.util.ArrayList;

public final class DeleteCredentialListener implements View.OnClickListener {

    public final SavedAccountsAdapter adapter;
    public final Account credential;
    public final int position;

    public DeleteCredentialListener(SavedAccountsAdapter adapter, Account credential, int position) {
        this.adapter = adapter;
        this.credential = credential;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdapterObserver observer = adapter.observer;
        ArrayList items = (ArrayList) adapter.items;
        SavedAccountsSheet sheetFragment = (SavedAccountsSheet) adapter.owner;
        Context context = sheetFragment.getContext();
        String accountName = this.credential.name;

        // Load and save share one try block, so any exception leaves both the store and the
        // visible list unchanged.
        try {
            ArrayList list = CredentialStore.load(context);
            list.removeIf(new CaseInsensitiveMatcher(accountName, 1));
            CredentialStore.save(context, list);
            Log.d("ElvetixCredentialStore", "delete: " + accountName);
        } catch (Exception e) {
            Log.e("ElvetixCredentialStore", "delete error", e);
            // The row stays, since the credential is still stored.
            return;
        }

        items.remove(position);
        // notifyRemoved animates the row out, and notifyChanged rebinds everything from position
        // onward, so later rows get new listeners that hold their shifted positions.
        observer.notifyRemoved(position, 1);
        observer.notifyChanged(position, items.size(), null);

        // With the last account gone, the sheet closes instead of showing an empty list.
        if (items.isEmpty()) {
            sheetFragment.dismiss();
        }
    }
}
