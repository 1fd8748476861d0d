/*
 * Turns a plan-expiration broadcast into a high-priority notification. onReceive reads the plan
 * type, stage and SIM slot extras, and it ignores the broadcast when the type or stage is missing
 * or when posting is not permitted. Otherwise it maps the plan code to a display name, picks a
 * message by plan kind and stage, and notifies under an id built from type and stage, so a repeat
 * of the same pair replaces the earlier notification.
 */
package com.minobex.simple.utils.expiration;

import android.Manifest;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.minobex.simple.R;

import h0.NotificationCompatBuilder;

public class PlanExpirationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String planType = intent.getStringExtra("extra_plan_type");
        // -1 marks a missing stage, and the guard below rejects it.
        int stage = intent.getIntExtra("extra_stage", -1);
        int simSlot = intent.getIntExtra("extra_sim_slot", -1);
        // Below Android 13 no runtime grant is needed to post notifications, so only newer
        // versions check POST_NOTIFICATIONS.
        if (planType != null && stage != -1 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)) {
            // The id below is abs(hash) % 100000 times 10 plus stage; for example, a remainder of
            // 4321 with stage 2 gives 43212.
            int hashCode = planType.hashCode();
            String simLabel = simSlot > 0 ? " (SIM " + simSlot + ")" : "";
            String planName;
            switch (planType) {
                case "DATOS_CU":
                    planName = "Datos nacionales";
                    break;
                case "ILIMITADO":
                    planName = "Ilimitado";
                    break;
                case "SMS":
                    planName = "SMS";
                    break;
                case "DATOS":
                    planName = "Datos";
                    break;
                case "MINUTOS":
                    planName = "MIN";
                    break;
                // Codes not listed, such as "SALDO", keep their raw code as the name.
                default:
                    planName = planType;
                    break;
            }
            // "SALDO" gets recharge messages instead of expiry ones; stage 1 means today, and any
            // other stage gives the advance warning.
            String message = !"SALDO".equals(planType) ? stage == 1 ? "Su plan de " + planName + " de la " + simLabel + " vence hoy." : "Su plan de " + planName + " de la " + simLabel + " está próximo a vencer." : stage == 1 ? "A partir de hoy puede recargar con 360 CUP en la " + simLabel : "En 2 días podrá recargar su saldo con 360 CUP. en la " + simLabel;
            NotificationCompatBuilder builder = new NotificationCompatBuilder(context, "plan_expiration_channel");
            builder.notification.icon = R.drawable.ic_logo_app_24;
            builder.contentTitle = NotificationCompatBuilder.limitCharSequenceLength("Servicel");
            builder.contentText = NotificationCompatBuilder.limitCharSequenceLength(message);
            builder.priority = NotificationCompat.PRIORITY_HIGH;
            builder.setFlag(Notification.FLAG_AUTO_CANCEL);
            // Un id distinto por tipo de plan y etapa
            NotificationManagerCompat.from(context).notify((Math.abs(hashCode) % 100000) * 10 + stage, builder.build());
        }
    }
}
