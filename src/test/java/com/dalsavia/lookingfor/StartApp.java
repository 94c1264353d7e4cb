/*
 * Walks the start of the app one screen at a time under Robolectric, in native graphics mode so
 * that drawing gives real pixels. Each round moves the main looper 2000 ms on, reads the Intent
 * the current screen started and builds that activity from the same Intent, so extras reach the
 * next screen. A screen that starts nothing within that time ends the walk. After that the test
 * waits for image loads, prints every visible text through printTexts and renders the decor view
 * to a PNG.
 */
package com.dalsavia.lookingfor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsavia.lookingfor.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as README's start command runs it: the backend stand-in on 127.0.0.1, then
 * SplashActivity and each screen it leads to, until one starts no other. Prints the screen it lands on
 * and writes it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // A screen that moves on only after more than 2000 ms counts as the landing screen.
            if (next == null) {
                break;
            }
            System.out.println("started " + next.getComponent().getClassName());
            // asSubclass throws ClassCastException if the started component is not an Activity.
            // Class.forName throws if the class is not on the test classpath.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        // Images arrive from Glide's threads.
        for (int i = 0; i < 20; i++) {
            // Sleeping lets the loader's background threads finish, and idle then runs the
            // callbacks they posted to the main looper. Twenty rounds of 100 ms give them about
            // two seconds in all.
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("landed on " + screen.getClass().getName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws
        // IllegalArgumentException if either size is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory. The target folder must
        // already exist, or FileOutputStream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    /**
     * Visits the tree depth first and prints each text before the texts of the view's children. A
     * view that is not VISIBLE is skipped together with its whole subtree, because its children
     * cannot show either. Buttons and other TextView subclasses count as well, and empty texts are
     * left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
