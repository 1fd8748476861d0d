/*
 * Handles clicks on the support chat screen, with the kind fixed at construction picking the
 * action: 0 opens settings and finishes the activity, 1 replaces the current ticket with a new
 * one, 2 sends the typed message, and any other value marks the ticket as started and turns
 * polling on. Each action reads or writes SupportRepository fields directly through
 * activity.viewModel, so polling state, ticketId and stored preferences are shared with the
 * repository's own code.
 */
package app.support;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.consumption.ActionHandler;

import app.http.HttpCall;

import app.listeners.ListenerDispatcher;

import app.net.RequestBody;
import app.net.HttpClient;

import app.records.RequestBuilder;

import app.repository.SupportRepository;

import app.request.Request;

import com.minobex.simple.activities.settings.SettingsActivity;
import com.minobex.simple.activities.support.SupportActivity;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class SupportClickListener implements View.OnClickListener {
    public final int kind;
    public final SupportActivity activity;

    public SupportClickListener(SupportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                activity.finish();
                return;
            case 1:

                SupportRepository repository = activity.viewModel.repository;
                // Polling is switched off and any queued pollTask removed before the ticket id is
                // replaced.
                repository.polling = false;
                repository.handler.removeCallbacks(repository.pollTask);
                repository.ticketId = UUID.randomUUID().toString();
                // The new id is persisted under active_ticket_id; apply() writes asynchronously.
                repository.prefs.edit().putString("active_ticket_id", repository.ticketId).apply();
                repository.messages.setValue(new ArrayList());
                repository.status.setValue("abierto");


                // Shows the first 8 characters upper-cased, so an id beginning 3f2a9c1e gives
                // Ticket #3F2A9C1E; a random UUID string is always 36 characters, so the substring
                // cannot fail.
                activity.binding.ticketTitle.setText("Ticket #" + activity.viewModel.repository.ticketId.substring(0, 8).toUpperCase());
                // A new ticket begins in the not-started state until the default-kind click.
                activity.setChatStarted(false);
                return;
            case 2:
                String text = ((EditText) activity.binding.messageInput).getText() != null ? ((EditText) activity.binding.messageInput).getText().toString().trim() : "";
                // A null or blank input leaves the field untouched and sends nothing.
                if (!text.isEmpty()) {
                    SupportViewModel supportViewModel = activity.viewModel;
                    supportViewModel.getClass();
                    if (!text.trim().isEmpty()) {
                        SupportRepository sendRepository = supportViewModel.repository;
                        String message = text.trim();
                        // The dispatcher is handed to ActionHandler for the network outcome and is
                        // called directly if the JSON cannot be built.
                        ListenerDispatcher dispatcher = new ListenerDispatcher(12, supportViewModel);
                        sendRepository.getClass();
                        try {
                            JSONObject json = new JSONObject();
                            json.put("ticketId", sendRepository.ticketId);
                            json.put("texto", message);
                            json.put("appId", sendRepository.context.getPackageName());
                            json.put("appVersion", sendRepository.getAppVersion());
                            RequestBuilder reqBuilder = new RequestBuilder();
                            reqBuilder.setUrl("https://support.example/api/support/message");
                            reqBuilder.setMethod("POST", RequestBody.create(json.toString(), SupportRepository.JSON_MEDIA_TYPE));
                            Request request = reqBuilder.build();
                            HttpClient client = sendRepository.client;
                            client.getClass();
                            // enqueue returns at once; the input is cleared below without waiting
                            // for the server's answer.
                            new HttpCall(client, request).enqueue(new ActionHandler(sendRepository, 12, dispatcher));
                        } catch (JSONException unused) {
                            dispatcher.onSendResult("Error al preparar el mensaje.", false);
                        }
                    }
                    ((EditText) activity.binding.messageInput).setText("");
                    return;
                }
                return;
            default:
                SupportRepository chatRepository = activity.viewModel.repository;
                // Records per ticket that the chat was started, keyed ticket_started_ plus the id.
                chatRepository.prefs.edit().putBoolean("ticket_started_" + chatRepository.ticketId, true).apply();

                // The flag keeps a repeated click from posting pollTask a second time.
                if (!chatRepository.polling) {
                    chatRepository.polling = true;
                    chatRepository.handler.post(chatRepository.pollTask);
                }
                activity.setChatStarted(true);
                return;
        }
    }
}
