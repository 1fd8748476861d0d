/*
 * Shows and edits two appearance settings: the theme toggle group reflects the int under "theme"
 * in "theme_prefs", and the banner switch reflects "banner_promo" in the default preferences file.
 * Each control gets its stored state before its listener is attached, so the initial state is not
 * taken as a user change.
 */
package com.minobex.simple.activities.settings.ui;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import app.redes.listeners.ToggleListener;
import app.settings.clicks.ActionClickListener;
import app.usage.ToggleCheckedListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.minobex.simple.R;

import i.BaseActivity;

import w1.DefaultPreferencesName;

/**
 * Appearance: light, dark or system theme (stored in "theme_prefs"), and whether the Home tab shows
 * the promotions banner.
 */
public class UiActivity extends BaseActivity {

    public static final int CODE = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar() returns the toolbar's bar
        // here, and only its title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(7, this));

        MaterialButtonToggleGroup themeGroup = findViewById(R.id.themeGroup);
        // The stored theme is shown before the listener is attached, so showing it writes nothing.
        int theme = getSharedPreferences("theme_prefs", MODE_PRIVATE).getInt("theme", 3);
        // A stored 0 checks Light and 1 checks Dark; any other value, including the default 3 when
        // the key is absent, checks System.
        themeGroup.check(theme == 0 ? R.id.btnLight : theme == 1 ? R.id.btnDark : R.id.btnSystem);
        ToggleCheckedListener themeListener = new ToggleCheckedListener(2, this);
        themeGroup.addOnButtonCheckedListener((group, checkedId, isChecked) ->
                themeListener.onButtonChecked(group, checkedId, isChecked));

        SwitchCompat banner = findViewById(R.id.bannerSwitch);
        // With no "banner_promo" key the switch starts on.
        banner.setChecked(getSharedPreferences(DefaultPreferencesName.of(this), MODE_PRIVATE).getBoolean("banner_promo", true));
        banner.setOnCheckedChangeListener(new ToggleListener(1, this));
    }
}
