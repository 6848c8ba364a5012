/*
 * Helpers the tests share for driving activities under Robolectric while a server runs on other
 * threads. waitUntil is the core: it alternates running the main looper with real sleeps, so
 * results posted from other threads get delivered and then checked. splash and startHome build on
 * it to get past the splash screen. start builds any activity and drains the looper. tap, row,
 * click, scrollToEnd and lastRowAfterPage lay views out and feed them touches or scrolls the way a
 * user's input would arrive.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Shared by the tests that run against the server stand-in (started by .ci/run): loopj answers on
 * its own threads and posts the results back to the main looper, so the tests run the main looper
 * until what they wait for has happened.
 */
public final class StandIn {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private StandIn() {
    }

    public static void waitUntil(BooleanSupplier done) {
        // The deadline is wall-clock, 15 seconds from now. Each round idles 20 ms of looper time,
        // checks, then sleeps 20 ms of real time so the other threads can make progress before the
        // next check.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts Splash and waits until the stand-in's config has routed it on; returns where to. */
    static Intent splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns. The one-slot array keeps the
        // intent seen at the moment the wait succeeds, since the lambda cannot assign a local.
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    static HomeActivity startHome() {
        HomeActivity home = start(HomeActivity.class, splash());
        // Home asks for a permission at its start; what is started after that is what a test looks at.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what setup posted to the main looper, so the activity has settled when it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the middle of what a user sees (a button's cell with its word) through its window, as a finger would. */
    public static void tap(View seen) {
        // Idling first lets pending layout finish, so the location and size read below are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        seen.getLocationInWindow(at);
        float x = at[0] + seen.getWidth() / 2f, y = at[1] + seen.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Both events go to the root view, so the hierarchy's own hit testing picks whatever is
        // under (x, y). The up follows 50 ms after the down at the same point, making a plain tap.
        seen.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        seen.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out at the given position and returns that row. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.stopScroll();
        list.scrollToPosition(position);
        // A fixed box up to 720 wide and 1280 high. Without a measure and layout pass the scroll
        // is not applied and the holder lookup finds no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the row at a position, as a user would. */
    static void click(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list to its end, as a user would, so its paging listener asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // A small box, so that the list has somewhere to scroll to.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 200);
        // From the start, so a list already at its end scrolls again, as a user's swipe would.
        list.scrollBy(-100000, -100000);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 100000);
        // Both axes are scrolled, so a vertical list and a horizontal one both reach their end.
        list.scrollBy(100000, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a paged list out again at once, as a swipe goes on, then after the page's delay; returns its last row. */
    static RecyclerView.ViewHolder lastRowAfterPage(RecyclerView list) {
        scrollToEnd(list);
        // 200 ms of looper time lets the page's delayed work run. The last row is then found after
        // a fresh layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return row(list, list.getAdapter().getItemCount() - 1);
    }
}
