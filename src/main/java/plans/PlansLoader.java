package plans;

import android.widget.Toast;

import app.sim.UssdListener;
import app.sim.UssdRequest;

import codes.UssdCodes;

import com.minobex.simple.ui.home.HomeFragment;

import java.util.LinkedList;

/**
 * Runs a queue of USSD queries of the Home tab on the chosen SIM and stores each reply, so the
 * balance cards (which observe the stored rows) show it.
 */
public final class PlansLoader implements Runnable, UssdListener {
    public final HomeFragment fragment;
    public final boolean useUssd;
    public final LinkedList<UssdRequest> requests;

    public PlansLoader(HomeFragment fragment, boolean useUssd, LinkedList requests) {
        this.fragment = fragment;
        this.useUssd = useUssd;
        this.requests = requests;
    }

    @Override
    public void run() {
        if (!fragment.isViewReady()) return;
        if (fragment.pollTimer.restarted) {
            Toast.makeText(fragment.requireContext(), "Hay una consulta en ejecución", Toast.LENGTH_LONG).show();
            return;
        }
        fragment.dataRefresher.refresh();
        if (!fragment.dataRefresher.isAvailable()) {
            Toast.makeText(fragment.requireContext(), "No se encontró la SIM seleccionada", Toast.LENGTH_LONG).show();
            return;
        }
        fragment.pollTimer.start(useUssd, requests, this);
    }

    /** A reply arrived for the request with this code. */
    @Override
    public void onError(int code, String message) {
        if (message == null) return;
        int slot = fragment.dataRefresher.slot > 0 ? fragment.dataRefresher.slot : 1;
        // The bonuses reply holds both the unlimited bonus and the Datos.cu bonus.
        if (code == 15) {
            fragment.viewModel.saveResponse(slot, "ILIMITADO", "ILIMITADO", message);
            fragment.viewModel.saveResponse(slot, "DATOS_CU", "DATOS_CU", message);
            return;
        }
        if (!fragment.viewModel.saveResponse(slot, UssdCodes.keyFor(code), UssdCodes.nameFor(code), message)
                && fragment.isViewReady()) {
            // Replies that are not balances (advance, purchases) are shown as they came.
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onProgress(int code) {
        if (!fragment.isViewReady()) return;
        Toast.makeText(fragment.requireContext(), "Consultando " + UssdCodes.keyFor(code), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        if (!fragment.isViewReady()) return;
        Toast.makeText(fragment.requireContext(), "Consulta terminada", Toast.LENGTH_SHORT).show();
    }
}
