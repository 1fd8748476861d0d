/*
 * Routes checked events from toggle button groups to one of three handlers chosen by kind. Two
 * handlers read the checked button's tag into a charts fragment's metric or day range and reload
 * usage. The third stores a theme choice in the theme_prefs preferences and switches the app-wide
 * night mode.
 */
package app.usage;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.minobex.simple.R;
import com.minobex.simple.activities.settings.ui.UiActivity;
import com.minobex.simple.ui.charts.GraficasFragment;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
   /**
    * Selects the handler: 0 is metric, 1 is range, and any other value is theme. The target must
    * be the matching GraficasFragment or UiActivity, or the cast throws ClassCastException.
    */
   public final int kind;
   public final Object target;

   public ToggleCheckedListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      switch(kind) {
         case 0:
            onMetricChecked((GraficasFragment)this.target, group, checkedId, isChecked);
            break;
         case 1:
            onRangeChecked((GraficasFragment)this.target, group, checkedId, isChecked);
            break;
         default:
            onThemeChecked((UiActivity)this.target, group, checkedId, isChecked);
      }
   }

   private static final void onMetricChecked(GraficasFragment fragment, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      // Unchecking a button also fires this listener, so only the newly checked button updates the
      // fragment and reloads.
      if (isChecked) {
         fragment.metric = (String)group.findViewById(checkedId).getTag();
         fragment.loadUsage();
      }
   }

   private static final void onRangeChecked(GraficasFragment fragment, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      if (isChecked) {
         // The tag must be a numeric string: a tag of "7" gives rangeDays 7, and a non-numeric tag
         // throws NumberFormatException.
         fragment.rangeDays = Integer.parseInt((String)group.findViewById(checkedId).getTag());
         fragment.loadUsage();
      }
   }

   private static final void onThemeChecked(UiActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      if (isChecked) {
         // Stored theme: 0 light, 1 dark, 3 default
         int theme;
         if (checkedId == R.id.btnLight) {
            theme = 0;
         } else if (checkedId == R.id.btnDark) {
            theme = 1;
         } else {
            theme = 3;
         }

         // When the choice equals the stored value (3 if unset), nothing is written or reapplied,
         // so checking the current option again does nothing.
         if (theme != activity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("theme", 3)) {
            activity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("theme", theme).apply();
            // The value is read back before mapping: 0 gives MODE_NIGHT_NO, 1 or 2 give
            // MODE_NIGHT_YES, and anything else gives MODE_NIGHT_FOLLOW_SYSTEM.
            int saved = activity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("theme", 3);
            // apply() updates the in-memory preferences at once, so this read already sees the
            // theme just put.
            if (saved != 0) {
               if (saved != 1 && saved != 2) {
                  AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
               } else {
                  AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
               }
            } else {
               AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
         }
      }
   }
}
