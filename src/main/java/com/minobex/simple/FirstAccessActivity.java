package com.minobex.simple;

import android.os.Bundle;

import app.settings.clicks.ActionClickListener;

import i.BaseActivity;

/**
 * Welcome screen of the first launch; "Comenzar" opens the main screen and records that the first
 * access is done ("first" = false).
 */
public class FirstAccessActivity extends BaseActivity {

    public static final int CODE = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_access);
        // Action 10 of ActionClickListener handles the "Comenzar" button. This class itself never
        // writes "first".
        findViewById(R.id.firstAccessStart).setOnClickListener(new ActionClickListener(10, this));
    }
}
