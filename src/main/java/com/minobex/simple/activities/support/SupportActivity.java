/*
 * Runs the support chat screen around a SupportRepository held by the activity's SupportViewModel.
 * onCreate fills the message list, observes the repository's messages and status and the view
 * model's messages, and routes four buttons to SupportClickListener. The repository's polling
 * flag, handler and pollTask are shared with onDestroy: polling is posted only when the chat is
 * already started and the flag is false, and onDestroy clears the flag and removes the task.
 */
package com.minobex.simple.activities.support;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.MessageAdapter;
import app.repository.SupportRepository;
import app.support.SupportClickListener;
import app.support.SupportObserver;
import app.support.SupportViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.minobex.simple.R;

import i.BaseActivity;

/**
 * Support chat: a ticket whose messages are sent to the support server and whose replies are read
 * back while the chat is open. A new ticket starts on the intro panel ("Iniciar chat").
 */
public class SupportActivity extends BaseActivity {

    public static final int SCREEN_ID = 10;

    /**
     * Created in onCreate after setContentView, before any listener or observer that reads views
     * through it.
     */
    public Binding binding;
    public MessageAdapter adapter;
    public SupportViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        binding = new Binding(this);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // ViewModelProvider returns the same SupportViewModel across configuration changes, so its
        // repository, ticket and messages outlive a rotation.
        viewModel = new ViewModelProvider(this).get(SupportViewModel.class);
        adapter = new MessageAdapter();
        RecyclerView list = (RecyclerView) binding.messageList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With stackFromEnd the list is laid out from the bottom, so a short chat sits against the
        // input and the view opens at the last message.
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        SupportRepository repository = viewModel.repository;
        // Uses the first eight characters of ticketId in upper case, so ticketId must have at
        // least eight or substring throws; e.g. "a1b2c3d4e5" gives "Ticket #A1B2C3D4".
        binding.ticketTitle.setText("Ticket #" + repository.ticketId.substring(0, 8).toUpperCase());
        // The second argument tells the shared SupportObserver class which of the three streams it
        // was registered on.
        repository.messages.observe(this, new SupportObserver(this, 0));
        repository.status.observe(this, new SupportObserver(this, 1));
        viewModel.messages.observe(this, new SupportObserver(this, 2));

        findViewById(R.id.back).setOnClickListener(new SupportClickListener(this, 0));
        findViewById(R.id.newTicket).setOnClickListener(new SupportClickListener(this, 1));
        findViewById(R.id.sendButton).setOnClickListener(new SupportClickListener(this, 2));
        findViewById(R.id.startChat).setOnClickListener(new SupportClickListener(this, 3));

        // The flag check keeps pollTask from being posted twice on the same handler.
        boolean started = repository.isStarted();
        setChatStarted(started);
        if (started && !repository.polling) {
            repository.polling = true;
            repository.handler.post(repository.pollTask);
        }
    }

    /** Shows the chat once it was started, otherwise the intro panel with its start button. */
    public void setChatStarted(boolean started) {
        binding.introPanel.setVisibility(started ? View.GONE : View.VISIBLE);
        binding.chatPanel.setVisibility(started ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Reading stops with the screen; it starts again when the chat is opened.
        SupportRepository repository = viewModel.repository;
        // Clearing the flag lets the next onCreate start polling again, and removeCallbacks drops
        // a pending pollTask for this destroyed screen.
        repository.polling = false;
        repository.handler.removeCallbacks(repository.pollTask);
        super.onDestroy();
    }

    /** The views the support listeners and observers use. */
    public static final class Binding {
        public final TextView ticketTitle;
        public final View messageList;
        public final View messageInput;
        public final TextView statusText;
        public final View statusDot;
        public final View closedBar;
        public final View inputBar;
        public final View introPanel;
        public final View chatPanel;

        /**
         * The casts check the layout's view types when the binding is built, but the fields keep
         * the wider type, so users cast again, as onCreate does for messageList.
         */
        Binding(SupportActivity activity) {
            ticketTitle = activity.findViewById(R.id.ticketTitle);
            messageList = (RecyclerView) activity.findViewById(R.id.messageList);
            messageInput = (EditText) activity.findViewById(R.id.messageInput);
            statusText = activity.findViewById(R.id.statusText);
            statusDot = activity.findViewById(R.id.statusDot);
            closedBar = (LinearLayout) activity.findViewById(R.id.closedBar);
            inputBar = (LinearLayout) activity.findViewById(R.id.inputBar);
            introPanel = activity.findViewById(R.id.introPanel);
            chatPanel = activity.findViewById(R.id.chatPanel);
        }
    }
}
