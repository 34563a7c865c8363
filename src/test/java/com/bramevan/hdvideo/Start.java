/*
 * Runs the real screens on Robolectric and prints what they show instead of asserting anything. It
 * optionally copies a prepared database over the app's one before launch, prints every laid-out
 * row's texts, renders the window to a PNG, and with tap clicks a row, then builds the player from
 * the Intent that click started and prints the path it plays.
 */
package com.bramevan.hdvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bramevan.hdvideo.VIDEO.activity.MainActivity;
import com.bramevan.hdvideo.VIDEO.swipetabfragments.SettingDatabaseAdapter;
import com.bramevan.hdvideo.player.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app on Robolectric's Android host: -Ddb=FILE puts a Setting.db in place,
 * -Dscreen=FILE (default target/screen.png) gets the screen, -Dtap=N clicks row N.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String db = System.getProperty("db");
        if (db != null) {
            // Copied before the activity starts so createDatabase and the list open this file;
            // mkdirs is needed because the databases folder may not exist yet.
            File to = app.getDatabasePath(SettingDatabaseAdapter.DATABASE_NAME);
            to.getParentFile().mkdirs();
            Files.copy(new File(db).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted fragment commit so the list has rows to print.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.ListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder("row " + i + ":");
            ViewGroup child = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < child.getChildCount(); j++) {
                row.append(" | ").append(((TextView) child.getChildAt(j)).getText());
            }
            System.out.println(row);
        }
        View screen = main.getWindow().getDecorView();
        // The window is laid out by setup(), so the bitmap gets its real size; the NATIVE graphics
        // mode above lets draw produce actual pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, and FileOutputStream throws if
        // its folder is missing.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String tap = System.getProperty("tap");
        if (tap != null) {
            // N is used both as a child index and as an adapter position, so it must name a row
            // that is laid out.
            int n = Integer.parseInt(tap);
            list.performItemClick(list.getChildAt(n), n, list.getItemIdAtPosition(n));
            Intent started = shadowOf(main).getNextStartedActivity();
            System.out.println("started: " + started.getComponent().getClassName());
            // Built from the started Intent, though the player takes its path from Common, which
            // the tap set.
            Activity player = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup().get();
            VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
            // Prints the path the player passed to setVideoPath.
            System.out.println("playing: " + shadowOf(video).getVideoPath());
        }
    }
}
