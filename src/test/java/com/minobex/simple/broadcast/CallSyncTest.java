package com.minobex.simple.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.minobex.simple.worker.UssdSilentSyncWorker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: when a call ends (OFFHOOK then IDLE) with the sync on, a silent MINUTOS sync is queued. */
@RunWith(RobolectricTestRunner.class)
public class CallSyncTest {

    @Test
    public void endedCallQueuesSilentSync() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder()
                .setExecutor(Runnable::run).build());
        context.getSharedPreferences(w1.v_2.a(context), Context.MODE_PRIVATE).edit()
                .putBoolean("ussd_background_sync_enabled", true).commit();

        CallStateReceiver receiver = new CallStateReceiver();
        receiver.onReceive(context, new Intent("android.intent.action.PHONE_STATE").putExtra("state", "RINGING"));
        receiver.onReceive(context, new Intent("android.intent.action.PHONE_STATE").putExtra("state", "IDLE"));
        // A call that was never answered queues nothing.
        assertEquals(0, WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().size());

        receiver.onReceive(context, new Intent("android.intent.action.PHONE_STATE").putExtra("state", "OFFHOOK"));
        receiver.onReceive(context, new Intent("android.intent.action.PHONE_STATE").putExtra("state", "IDLE"));
        List<WorkInfo> queued = WorkManager.getInstance(context)
                .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get();
        assertEquals(1, queued.size());
        assertTrue(queued.get(0).getTags().contains(UssdSilentSyncWorker.class.getName()));
    }
}
