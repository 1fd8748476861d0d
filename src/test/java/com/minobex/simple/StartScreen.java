package com.minobex.simple;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as a phone does it: Robolectric creates the Application class named in the manifest,
 * then this launches MainActivity, or the activity, service or receiver given as -Dstart=class
 * (-Daction=… sets the receiver's intent action; -Dfirst=false starts as a returning user, past
 * the first-access screen), prints the texts on the screen and writes
 * target/start.png (Robolectric's default graphics: the native mode cannot load the system fonts
 * on these machines, so the picture holds the drawn shapes, not rasterized text). Run by the README's start command only (its name is not a test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "com.minobex.simple.MainActivity");
        // A leading dot is shorthand for the app package, e.g. .MainActivity.
        if (name.startsWith(".")) {
            name = "com.minobex.simple" + name;
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        if ("false".equals(System.getProperty("first"))) {
            // A returning user: the first-access screen was passed on an earlier start.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putBoolean("first", false).commit();
        }
        Class<?> target;
        try {
            // A class absent from the build is reported, not failed, so the run still passes.
            target = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("Not started: " + name + " is not in the build yet (pom.xml still leaves it out).");
            return;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), target);
        if (Activity.class.isAssignableFrom(target)) {
            Activity activity = Robolectric.buildActivity(target.asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Launched activity " + name);
            // An activity that hands over to another (the lock, the first-access screen) and
            // finishes: the screen shown is the next one.
            Intent next;
            // Follows each hand-over in turn until an activity stays open or starts nothing.
            while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(nextClass, next).setup().get();
                ShadowLooper.idleMainLooper();
                System.out.println("It started " + nextClass.getName());
            }
            View root = activity.getWindow().getDecorView();
            print(root);
            writePng(root);
        } else if (Service.class.isAssignableFrom(target)) {
            // No flags and start id 1, as for a service's first start.
            Robolectric.buildService(target.asSubclass(Service.class), intent).create().startCommand(0, 1);
            ShadowLooper.idleMainLooper();
            System.out.println("Started service " + name);
        } else if (BroadcastReceiver.class.isAssignableFrom(target)) {
            // Null when -Daction is absent, and the receiver then sees no action.
            intent.setAction(System.getProperty("action"));
            ((BroadcastReceiver) target.getDeclaredConstructor().newInstance())
                    .onReceive(RuntimeEnvironment.getApplication(), intent);
            ShadowLooper.idleMainLooper();
            System.out.println("Delivered " + intent.getAction() + " to receiver " + name);
        } else {
            System.out.println("Not started: " + name + " is no activity, service or receiver.");
        }
    }

    private static void print(View view) {
        // Invisible or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root) throws Exception {
        // The size is 0 before layout, and createBitmap rejects zero sizes, so nothing is written
        // then.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
