/*
 * Drives the app from its manifest launcher entry and records what each screen shows. It starts
 * BackendServer and exports its base URL under CustomerApplication.SERVER_PROPERTY. It resolves
 * the launcher activity, then advances the main looper so each screen's timers fire and start the
 * next screen. The main screen's bottom tabs are then clicked one by one. Every screen goes
 * through show, which draws the decor view, prints the visible texts found by collect, and writes
 * a numbered PNG whose number comes from the shot counter.
 */
package com.norlerel.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlerel.customer.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the backend stand-in, points the app at it, launches the manifest's launcher screen, lets the
 * splash run and follows the screens it opens, printing each screen's texts and saving a picture of it under
 * target/screens/. Run with `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Incremented before each file is written, so the first picture is 01. This run makes nine:
     * splash, guide, splash again, main, then the five tabs.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        // Set before any activity is built, so every screen created below sees the server's URL.
        System.setProperty(CustomerApplication.SERVER_PROPERTY, server.baseUrl());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // First start: splash, then the guide.
            Activity guide = follow(launch(launcher, "splash"), "guide");
            // Second start: splash, then the main screen with its tabs.
            Activity main = follow(launch(launcher, "splash again"), "main");
            // Home is clicked last, so the main screen ends where it began.
            String[] tabs = {"menu_message", "menu_lawyer", "menu_order", "menu_mime", "menu_home"};
            for (String tab : tabs) {
                // The id is looked up by name. A missing name gives 0, findViewById(0) returns
                // null, and performClick then throws.
                int id = main.getResources().getIdentifier(tab, "id", main.getPackageName());
                main.findViewById(id).performClick();
                settle();
                show(main, "main, " + tab);
            }
        } finally {
            // Runs even when a screen fails, so the server never outlives the test.
            server.stop();
        }
    }

    private Activity launch(Intent intent, String name) throws Exception {
        // Asks the package manager which activity answers the launcher intent. If none does, info
        // is null and the next line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The explicit class name makes the started intent match the activity Robolectric builds
        // from the same class.
        Intent start = new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), start)
                .setup().visible().get();
        show(activity, name);
        return activity;
    }

    /** Lets the screen's timers run and opens the screen it starts. */
    private Activity follow(Activity from, String name) throws Exception {
        // Moves the main looper 1.6 s forward in simulated time so posts delayed within that
        // window run. If the screen started nothing, next is null and getComponent throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
        settle();
        show(activity, name);
        return activity;
    }

    /**
     * Fifty rounds of 100 ms give the looper 5 s of simulated time. The 20 ms real sleeps, about 1
     * s of wall time in all, let work on other threads finish and post back to the looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, so a view not yet laid out still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The first drawing runs what is still scrolling or fading in; the second is the picture.
        decor.draw(new Canvas(bitmap));
        settle();
        decor.draw(new Canvas(bitmap));
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + String.join(" | ", texts));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Runs of characters other than letters and digits become "-". For example, the last tab,
        // "main, menu_home" at shot 9, is saved as 09-main-menu-home.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z0-9]+", "-"))))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or fully clipped view is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out, so the printed line lists only readable labels.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
