/*
 * Drives one start-up of the app under Robolectric. It resolves the launcher intent to a class and
 * builds that activity, then advances the main looper past the splash delay. Next it builds the
 * activity the splash started and waits for the list adapter. Finally it prints each row's title
 * and draws the window into a PNG file.
 */
package com.seltara.sivaji.ganesan.old.songs;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part in starting the app, run by start.sh and kept out of the test run: it opens the
 * manifest's launcher activity as Android's launcher does, lets the splash delay pass, opens the
 * screen that the splash starts, prints the titles that it lists and saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private static Activity start(Intent intent) throws Exception {
        // The intent names its target only by class name, so the class is loaded by reflection and
        // checked to be an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Advancing 4000 ms covers the splash delay, by which point the splash has started its
        // next activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        RecyclerView list = main.findViewById(R.id.rvList);
        MainScreenTest.idleUntil(() -> list.getAdapter() != null);
        // Extra idle time lets the list lay out its rows before they are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvThumb);
            // Rows without a tvThumb view are the ad rows.
            System.out.println(title != null ? title.getText() : "(ad row)");
        }
        View screen = main.getWindow().getDecorView();
        // Native graphics mode makes draw produce real pixels; the bitmap takes the decor view's
        // laid-out size.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The screenshot system property picks the output path; without it, the file goes to the
        // working directory.
        String file = System.getProperty("screenshot", "main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
