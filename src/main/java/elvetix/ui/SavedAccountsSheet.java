/*
 * Bottom sheet listing the stored credentials. onCreateView inflates the layout and keeps the list
 * and empty-text views in binding. onViewCreated then loads CredentialStore and either shows the
 * empty message or attaches a kind-0 SavedAccountsAdapter. Rows reach back into this sheet through
 * the adapter's owner, using host to fill the Wi-Fi form and dismiss to close.
 */
package elvetix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.credentials.CredentialStore;
import app.sheets.BaseSheetFragment;
import app.signal.TaggedHolder;
import app.views.ViewBindings;
import app.wifi.ui.OverlayPermissionCallback;

import com.minobex.simple.R;

import java.util.ArrayList;

/**
 * Bottom Sheet que muestra las cuentas guardadas.
 * Permite seleccionar una cuenta (autorellena el formulario) o eliminarla
 * individualmente.
 */
public class SavedAccountsSheet extends BaseSheetFragment {

    /** Permite al WifiFragment rellenar el formulario con la cuenta elegida. */
    public OverlayPermissionCallback host;

    /**
     * Set in onCreateView and cleared in onDestroyView; primary is the RecyclerView and secondary
     * the empty-state text.
     */
    public TaggedHolder binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_saved_accounts, container, false);
        int id = R.id.rvAccounts;
        RecyclerView accountsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAccounts);
        if (accountsList != null) {
            id = R.id.tvEmpty;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
            if (emptyText != null) {
                LinearLayout layout = (LinearLayout) view;
                binding = new TaggedHolder(layout, accountsList, emptyText);
                return layout;
            }
        }
        // Reached only when a required child is absent; id names the missing one.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Loaded again each time the view is created, and this same list becomes the adapter's
        // items, so deletions change it in place.
        ArrayList accounts = CredentialStore.load(getContext());
        // An empty store shows only the empty-state text, and no adapter is attached.
        if (accounts.isEmpty()) {
            ((RecyclerView) binding.primary).setVisibility(View.GONE);
            ((TextView) binding.secondary).setVisibility(View.VISIBLE);
            return;
        }
        ((TextView) binding.secondary).setVisibility(View.GONE);
        ((RecyclerView) binding.primary).setVisibility(View.VISIBLE);
        RecyclerView accountsList = (RecyclerView) binding.primary;
        // Vertical, not reversed: accounts appear top to bottom in stored order.
        accountsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((RecyclerView) binding.primary).setAdapter(
                new SavedAccountsAdapter(this, accounts));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding drops references to the destroyed views; code that runs after this must
        // not dereference binding.
        binding = null;
    }

}
