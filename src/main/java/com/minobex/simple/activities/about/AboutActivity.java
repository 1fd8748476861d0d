/*
 * Shows the installed version name and wires the screen's three rows. Back opens SettingsActivity
 * explicitly and finishes this screen. The web and mail rows share AboutClickListener, with kind 0
 * for aboutWeb and kind 1 for aboutMail.
 */
package com.minobex.simple.activities.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import app.about.actions.AboutClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.minobex.simple.R;
import com.minobex.simple.activities.settings.SettingsActivity;

import i.BaseActivity;

/**
 * About the app: its version, the project web page and a mail to the developer.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Starting SettingsActivity and finishing means back always lands on the settings menu,
        // whatever screen opened this one.
        findViewById(R.id.back).setOnClickListener(v -> {
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
        });
        String version;
        // When the lookup throws or versionName is null, the label reads "Versión desconocida".
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        ((TextView) findViewById(R.id.aboutVersion)).setText("Versión " + (version != null ? version : "desconocida"));
        findViewById(R.id.aboutWeb).setOnClickListener(new AboutClickListener(this, 0));
        findViewById(R.id.aboutMail).setOnClickListener(new AboutClickListener(this, 1));
    }
}
