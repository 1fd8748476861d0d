package com.minobex.simple.activities.logs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.minobex.simple.MainActivity;
import com.minobex.simple.R;

import elvetix.ui.ActionClickListener;

import i.BaseActivity;

/**
 * Shown by CrashReportHandler after an uncaught exception: the stack trace ("bug" extra), a button
 * that sends it as a crash report and one that restarts the app.
 */
public class LogsActivity extends BaseActivity {

    /**
     * Same value that is passed to the send listener below.
     */
    public static final int REQUEST_CODE = 7;

    public String stackTrace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logs);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Null when the extra is absent; the placeholder text is shown and the send listener still
        // receives null.
        stackTrace = getIntent().getStringExtra("bug");
        ((TextView) findViewById(R.id.logsText)).setText(stackTrace != null ? stackTrace : "Sin registro de error");
        // The upload branch of the shared click handler sends the trace to the crash-report server.
        findViewById(R.id.logsSend).setOnClickListener(new ActionClickListener(this, 7, stackTrace));
        // Back starts MainActivity and finishes this screen, so the crash screen does not stay in
        // the back stack.
        findViewById(R.id.back).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
