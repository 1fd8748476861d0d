package simtoggle;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.minobex.simple.R;

/**
 * The SIM switch of the Home tab: its icon and description show which SIM the queries use.
 */
public final class SimToggleHelper {
    public final Context context;
    public final ImageButton button;
    public final FrameLayout container;

    public SimToggleHelper(Context context, ImageButton button, FrameLayout container) {
        this.context = context;
        this.button = button;
        this.container = container;
    }

    /** Shows slot (1 or 2) as the chosen SIM. */
    public void selectSim(int slot) {
        // Any slot other than 2 shows the first SIM's icon, while the description still names the
        // slot given.
        button.setImageResource(slot == 2 ? R.drawable.home_ic_sim2 : R.drawable.home_ic_sim1);
        String description = context.getString(R.string.home_sim_selected, slot);
        button.setContentDescription(description);
        // The container gets the same description, so both read the same to accessibility
        // services.
        container.setContentDescription(description);
    }
}
