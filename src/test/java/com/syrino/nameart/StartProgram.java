/*
 * Launches the app the way a launcher would and follows each activity it starts, for a set time.
 * It then prints the visible texts of the last screen and of any dialog still showing, and renders
 * that screen's decor view to a PNG. start drives the loop, show builds each activity from its
 * intent, and printTexts walks the view tree. The main looper is paused, so posted work runs only
 * when the loop idles it.
 */
package com.syrino.nameart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.FileOutputStream;

/**
 * Starts the program as its host would: the launcher activity of the manifest, then every screen
 * it starts in turn. Prints the texts of the screen it reaches and of a dialog it shows, and writes
 * target/start.png.
 * Run by the README's start command (profile "start"); not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, and show needs its component
        // to know which class to build.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = show(launch);
        // The window is the system property start.seconds, 8 by default, in wall-clock time: for
        // example, -Dstart.seconds=3 gives 3000 ms.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 8) * 1000;
        while (System.currentTimeMillis() < end) {
            // The clock moves on too, so frames are drawn and Glide sees the size of its views.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // getNextStartedActivity removes the intent it returns, so each start is followed
            // once. Only the current screen is polled.
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            // A screen's own requests (permissions, other apps) leave the program on that screen.
            if (next != null && next.getComponent() != null) {
                screen = show(next);
            }
            // The real sleep gives other threads time to post their results before the next idle.
            Thread.sleep(50);
        }
        // Runs whatever the last slice left queued, so the printed texts are current.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);
        // The latest dialog is the last one created in the whole run, not only on this screen, so
        // it is printed only while it still shows.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi's factor of 2, so the
        // picture matches the qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    /**
     * setup runs create, start, resume and makes the activity visible; passing the intent lets the
     * screen read its extras.
     */
    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children, so hidden layouts
     * print nothing; empty texts are skipped too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
