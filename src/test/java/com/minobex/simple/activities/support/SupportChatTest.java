/*
 * Runs the support flows against a SupportServer started on a free port before each test and
 * stopped after it. The chat test goes from Settings through a confirmation dialog into
 * SupportActivity, sends a message padded with spaces, and waits for the server to record it under
 * the repository's ticket. The server's reply must then reach the chat adapter, and About must
 * show the same version the message carried. The crash test points the crash-report system
 * property at the same server and checks that the log screen posts the stack trace and then
 * finishes.
 */
package com.minobex.simple.activities.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.support.ChatMessage;

import com.google.gson.JsonObject;
import com.minobex.simple.R;
import com.minobex.simple.activities.about.AboutActivity;
import com.minobex.simple.activities.logs.LogsActivity;
import com.minobex.simple.activities.settings.SettingsActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.support.SupportServer;

/** J13: Settings → "Hacer una pregunta" opens the chat; a message reaches the server with the app's version and its answer is shown, and About shows that version; a crash log is sent. */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    private SupportServer server;

    @Before
    public void startServer() throws Exception {
        // A phone process has one Application; the view-model factory's singleton would keep an
        // earlier test's, with its preferences.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The static field is private, so it must be made accessible before it can be reset to
        // null.
        factory.setAccessible(true);
        factory.set(null, null);
        // Port 0 lets the server take any free port; baseUrl reports the real one, and it is
        // stored under the preference key that holds the support base URL.
        server = SupportServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("support_prefs", Context.MODE_PRIVATE)
                .edit().putString("support_base_url", server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Up to 200 polls 25 ms apart, each also advancing the main looper by one second; the final
     * assert makes a timeout fail the test here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void messageReachesSupportAndTheAnswerIsShown() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsActivity.SettingsHost menu = (SettingsActivity.SettingsHost) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settingsContainer);
        menu.preferenceScreen.findPreference("support").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());

        SupportActivity chat = Robolectric.buildActivity(SupportActivity.class, started).setup().get();
        chat.findViewById(R.id.startChat).performClick();
        ((EditText) chat.binding.messageInput).setText("  ¿Cómo activo el bloqueo?  ");
        chat.findViewById(R.id.sendButton).performClick();

        // The ticket id is read once, right after the send; the waits below look the message up in
        // the server's ticket map under it.
        String ticket = chat.viewModel.repository.ticketId;
        waitFor(() -> server.tickets.containsKey(ticket) && !server.tickets.get(ticket).messages.isEmpty());
        JsonObject sent = server.tickets.get(ticket).messages.get(0);
        // The server received the text trimmed, from the user sender, and tagged with the app's
        // version.
        assertEquals("¿Cómo activo el bloqueo?", sent.get("texto").getAsString());
        assertEquals("usuario", sent.get("remitente").getAsString());
        assertEquals("5.0-release11", sent.get("appVersion").getAsString());

        server.reply(ticket, "Desde Ajustes, Seguridad.");
        // Two messages: the user's own first, then the server's reply at index 1.
        waitFor(() -> chat.adapter.messages.size() == 2);
        List messages = chat.adapter.messages;
        assertEquals("Desde Ajustes, Seguridad.", ((ChatMessage) messages.get(1)).text);

        // Ajustes → Acerca de muestra la versión de la app
        menu.preferenceScreen.findPreference("about").performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Versión 5.0-release11", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
    }

    @Test
    public void crashLogIsSentAsAReport() throws Exception {
        // The crash endpoint comes from a JVM system property rather than from preferences, so it
        // is set before the log screen is built.
        System.setProperty("crash.report.url", server.baseUrl() + "/api/crash-report");
        Intent crash = new Intent(RuntimeEnvironment.getApplication(), LogsActivity.class)
                .putExtra("bug", "java.lang.IllegalStateException: prueba");
        LogsActivity logs = Robolectric.buildActivity(LogsActivity.class, crash).setup().get();
        logs.findViewById(R.id.logsSend).performClick();
        waitFor(() -> !server.crashReports.isEmpty());
        assertEquals("java.lang.IllegalStateException: prueba", server.crashReports.get(0).get("stacktrace").getAsString());
        // Finishing is checked only after the report has reached the server.
        waitFor(logs::isFinishing);
    }
}
