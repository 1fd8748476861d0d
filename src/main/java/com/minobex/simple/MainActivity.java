package com.minobex.simple;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minobex.simple.ui.charts.GraficasFragment;
import com.minobex.simple.ui.home.HomeFragment;
import com.minobex.simple.ui.planes.PlanesFragment;
import com.minobex.simple.ui.wifi.WifiFragment;

import i.j;

/**
 * The launcher screen: the bottom navigation over the Home, Plans, Wi-Fi and Charts tabs.
 */
public class MainActivity extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setOnItemSelectedListener(item -> {
            show(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            show(R.id.navigation_home);
        }
    }

    private void show(int itemId) {
        Fragment tab;
        if (itemId == R.id.navigation_planes) {
            tab = new PlanesFragment();
        } else if (itemId == R.id.navigation_wifi) {
            tab = new WifiFragment();
        } else if (itemId == R.id.navigation_graficas) {
            tab = new GraficasFragment();
        } else {
            tab = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, tab).commit();
    }
}
