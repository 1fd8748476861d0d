/*
 * Collects a recharge-card code and sends it by USSD on the SIM slot stored in AccountStore.
 * onCreate builds the view binding, a SimCardManager for that slot, a UssdSession that reaches the
 * sender through a supplier, and a UssdLauncher. RechargeClickListener kinds 0 and 1 handle back
 * and send. UssdLauncher checks the phone permissions and asks for them when any is missing. It
 * then reports granted or denied to the waiting TaggedHolder.
 */
package com.minobex.simple.activities.recarga;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.account2.AccountStore;
import app.listeners.CardNumberFormatter;
import app.listeners.RechargeClickListener;
import app.signal.TaggedHolder;
import app.sim.SimCardManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.minobex.simple.R;

import i.BaseActivity;

import java.util.Map;

import sim.UssdSession;

/**
 * Recharge with a recharge-card code: the 16 digits are typed (grouped by CardNumberFormatter) and
 * sent as "*662*code#" on the selected SIM, once the phone permissions are granted.
 */
public class RecargaActivity extends BaseActivity {

    /**
     * Both permissions are checked one by one before sending, but are requested together as one
     * array.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};

    public Binding binding;
    public SimCardManager simManager;
    public SimCardManager ussdSender;
    public UssdSession ussdSession;
    public UssdLauncher ussdLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recarga);
        binding = new Binding(findViewById(R.id.rechargeCodeInput), findViewById(R.id.warningCard),
                findViewById(R.id.warningText));
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        simManager = new SimCardManager(this, new AccountStore(this).selectedSimSlot());
        ussdSender = simManager;
        // The handler sends through this screen's ussdSender.
        ussdSession = new UssdSession(this, (androidx.core.util.Supplier<Object>) () -> ussdSender);
        // The launcher must be built here because its constructor calls registerForActivityResult,
        // which AndroidX accepts only before the activity is started.
        ussdLauncher = new UssdLauncher(this);

        ((TextInputEditText) binding.rechargeCodeInput).addTextChangedListener(new CardNumberFormatter(this));
        findViewById(R.id.back).setOnClickListener(new RechargeClickListener(this, 0));
        findViewById(R.id.rechargeSend).setOnClickListener(new RechargeClickListener(this, 1));
    }

    /** The views the recharge listeners read. */
    public static final class Binding {
        public final View rechargeCodeInput;
        public final View warningCard;
        public final View warningText;

        Binding(View rechargeCodeInput, View warningCard, View warningText) {
            this.rechargeCodeInput = rechargeCodeInput;
            this.warningCard = warningCard;
            this.warningText = warningText;
        }
    }

    /**
     * Asks for the phone permissions when missing, then tells the holder whether it may send.
     */
    public static final class UssdLauncher {
        final RecargaActivity activity;
        final ActivityResultLauncher<String[]> permissions;
        /**
         * Only one holder waits for the dialog at a time, so a second launch while a request is
         * open replaces the first.
         */
        TaggedHolder pending;

        UssdLauncher(RecargaActivity activity) {
            this.activity = activity;
            this.permissions = activity.registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        }

        /**
         * At the first missing permission the whole array is requested and the loop stops. When
         * both are granted, onPermissionsGranted runs at once with no dialog.
         */
        public void launch(TaggedHolder holder) {
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    pending = holder;
                    permissions.launch(PERMISSIONS);
                    return;
                }
            }
            holder.onPermissionsGranted();
        }

        void onResult(Map<String, Boolean> result) {
            // The holder is taken and cleared before reporting, so a result that arrives with no
            // pending holder does nothing. This happens with a launcher built after the activity
            // is re-created.
            TaggedHolder holder = pending;
            pending = null;
            if (holder == null) {
                return;
            }
            // An empty result counts as denied. Otherwise every entry must be TRUE, so
            // {CALL_PHONE=true, READ_PHONE_STATE=false} leads to onPermissionsDenied.
            boolean all = !result.isEmpty();
            for (Boolean granted : result.values()) {
                if (!Boolean.TRUE.equals(granted)) {
                    all = false;
                }
            }
            if (all) {
                holder.onPermissionsGranted();
            } else {
                holder.onPermissionsDenied();
            }
        }
    }
}
