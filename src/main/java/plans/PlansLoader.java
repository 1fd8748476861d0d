package plans;

import android.widget.Toast;

import app.navigation.MultiCallbackAdapter;
import app.sim.UssdRequest;

import com.minobex.simple.ui.home.HomeFragment;

import java.util.LinkedList;

import queries.QueryRunner;

/**
 * Runs a queue of USSD queries of the Home tab on the chosen SIM; the Home tab's query listener
 * (MultiCallbackAdapter over a QueryRunner) stores each reply and redraws the placed widgets.
 */
public final class PlansLoader implements Runnable {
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
        // Does nothing once the Home tab's view is not ready.
        if (!fragment.isViewReady()) return;
        // A running queue is never replaced; the user is told instead.
        if (fragment.ussdExecutor.restarted) {
            Toast.makeText(fragment.requireContext(), "Hay una consulta en ejecución", Toast.LENGTH_LONG).show();
            return;
        }
        // The SIM choice is read again, so a SIM removed since the tab was shown is caught here.
        fragment.simManager.refresh();
        if (!fragment.simManager.isAvailable()) {
            Toast.makeText(fragment.requireContext(), "No se encontró la SIM seleccionada", Toast.LENGTH_LONG).show();
            return;
        }
        // Each run gets a fresh QueryRunner for this fragment to receive the replies.
        fragment.ussdExecutor.start(useUssd, requests, new MultiCallbackAdapter(new QueryRunner(fragment)));
    }
}
