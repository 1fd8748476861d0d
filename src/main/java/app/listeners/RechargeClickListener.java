/*
 * Handles two buttons on the recharge screen, chosen by action. Action 0 goes back to the main
 * screen and closes this one, and any other value checks the typed code and hands a one-step USSD
 * request to the activity's launcher.
 */
package app.listeners;

import app.signal.TaggedHolder;
import app.sim.UssdRequest;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.minobex.simple.MainActivity;
import com.minobex.simple.activities.recarga.RecargaActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class RechargeClickListener implements View.OnClickListener {
    public final int action;
    public final RecargaActivity activity;

    public RechargeClickListener(RecargaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecargaActivity recargaActivity = this.activity;
        switch (this.action) {
            case 0:
                Intent intent = new Intent(recargaActivity, MainActivity.class);
                recargaActivity.startActivity(intent);
                // finish stops the recharge screen from staying in the back stack beneath the main
                // one.
                recargaActivity.finish();
                return;
            default:
                String numCodigoRecarga = ((TextInputEditText) recargaActivity.binding.rechargeCodeInput).getText().toString();
                // Only an empty field is rejected here, and any spaces added by the formatter stay
                // in the code sent.
                if (TextUtils.isEmpty(numCodigoRecarga)) {
                    Toast.makeText(recargaActivity, "Inserte su código de recarga", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, the field text 1234 5678 produces *662*1234 5678#.
                String ussdCodigoRecarga = "*662*" + numCodigoRecarga + "#";
                List<UssdRequest> steps =
                        new LinkedList<>(Arrays.asList(new UssdRequest(7, ussdCodigoRecarga)));
                steps.size();
                // The one-step list is wrapped with the activity and tag 1 and then passed to the
                // activity's launcher.
                recargaActivity.ussdLauncher.launch(new TaggedHolder(recargaActivity, 1, steps));
                return;
        }
    }
}
