package app.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableValueLiveData;

import app.http.HttpCall;
import app.net.HttpClient;
import app.records.RequestBuilder;
import app.support.ChatMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ticket.TicketChat;

/**
 * The support chat of one ticket: its id (kept in "support_prefs"), the messages and status read
 * from the support server every few seconds while the chat is open, and the client that sends.
 * The server's address is a setting ("support_base_url").
 */
public class SupportRepository implements TicketChat {
    public static final String DEFAULT_BASE_URL = "https://support.example";
    public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";
    /**
     * Delay between two reads while polling; pollTask reposts itself with it, so a read starts
     * about every 4 seconds.
     */
    static final long POLL_INTERVAL_MS = 4000L;

    /** Where support requests go; ServicelApp-wide, read from the preferences on creation. */
    public static volatile String baseUrl = DEFAULT_BASE_URL;

    public final Context context;
    public final SharedPreferences prefs;
    public final HttpClient client = new HttpClient();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MutableValueLiveData messages = new MutableValueLiveData(new ArrayList<ChatMessage>());
    public final MutableValueLiveData status = new MutableValueLiveData("abierto");
    public final Runnable pollTask;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String ticketId;
    public boolean polling;

    public SupportRepository(Application application) {
        this.context = application;
        this.prefs = application.getSharedPreferences("support_prefs", Context.MODE_PRIVATE);
        // A stored address replaces the current one; with none stored, the static value is kept.
        baseUrl = prefs.getString("support_base_url", baseUrl);
        String saved = prefs.getString("active_ticket_id", null);
        // The first run creates a ticket id and stores it, so later launches reopen the same
        // ticket.
        if (saved == null) {
            saved = UUID.randomUUID().toString();
            prefs.edit().putString("active_ticket_id", saved).apply();
        }
        this.ticketId = saved;
        this.pollTask = new Runnable() {
            @Override
            public void run() {
                // Clearing polling ends the loop: the task returns without reposting, so no
                // further reads start.
                if (!polling) {
                    return;
                }
                // The network read runs on the single executor thread, never on the main looper,
                // and one thread keeps reads in order.
                executor.execute(SupportRepository.this::poll);
                handler.postDelayed(this, POLL_INTERVAL_MS);
            }
        };
    }

    /** Whether the chat of the current ticket was started (the first screen was passed). */
    public boolean isStarted() {
        // The flag is kept per ticket id, so a new ticket starts as not started.
        return prefs.getBoolean("ticket_started_" + ticketId, false);
    }

    public String getAppVersion() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null; callers then get "", as when the package is not found.
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** After a message was sent: the chat is read again at once. */
    @Override
    public void refreshMessages() {
        executor.execute(this::poll);
    }

    /** Reads the ticket's status and messages; a failed read leaves what is shown. */
    void poll() {
        // Copied before the request so the answer can be checked against the ticket that asked for
        // it.
        String id = ticketId;
        String url = DEFAULT_BASE_URL + "/api/support/messages?ticketId=" + Uri.encode(id);
        try (dc.Response response = new HttpCall(client, new RequestBuilder().setUrl(url).build()).execute()) {
            // A failed status, or a ticket changed while the request ran, leaves the shown state
            // untouched.
            if (!response.isSuccessful() || !id.equals(ticketId)) {
                return;
            }
            JSONObject json = new JSONObject(read(response.body));
            // postValue because this runs on the executor thread, not the main thread.
            status.postValue(json.optString("estado", "abierto"));
            ArrayList<ChatMessage> list = new ArrayList<>();
            JSONArray array = json.optJSONArray("mensajes");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ChatMessage message = new ChatMessage();
                    message.text = item.optString("texto");
                    message.sender = item.optString("remitente");
                    // A JSON null timestamp is kept as null.
                    message.timestamp = item.isNull("timestamp") ? null : item.optString("timestamp");
                    message.sentAt = message.timestamp;
                    list.add(message);
                }
            }
            // The whole list is replaced on each read; an answer without "mensajes" shows an empty
            // chat.
            messages.postValue(list);
        } catch (IOException | JSONException ignored) {
            // No connection or an unreadable answer: the next poll tries again.
        }
    }

    /**
     * Reads the stream to its end and decodes it as UTF-8; the stream is not closed here.
     */
    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
