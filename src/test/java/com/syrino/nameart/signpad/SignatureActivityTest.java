/*
 * Tests SignatureActivity's undo and redo stack and its save. It draws horizontal strokes on the
 * signature pad with touch events and checks for ink at x = 100 on each stroke's row. Undo and
 * redo are pressed as many times as one stroke added entries, so each round of presses undoes or
 * redoes exactly one stroke.
 */
package com.syrino.nameart.signpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.syrino.nameart.R;
import com.syrino.nameart.createart.CreateArt;
import com.syrino.nameart.share.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureActivityTest {

    private static void stroke(SignaturePad pad, float y) {
        long t = SystemClock.uptimeMillis();
        // Each stroke goes down at x = 20, moves in 10-pixel steps from 30 to 200, and lifts at
        // 200, so it always crosses x = 100, where inked looks.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 30; x <= 200; x += 10) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 200, y, 0));
    }

    private static boolean inked(SignaturePad pad, int y) {
        // Any pixel that is not pure white at (100, y) counts as ink.
        return pad.getSignatureBitmap().getPixel(100, y) != Color.WHITE;
    }

    private static void click(SignatureActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
        // Idles once after all the clicks, so posted redraws run before the pad is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawsUndoesRedoesAndSaves() {
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        SignaturePad pad = activity.findViewById(R.id.signature_pad);
        // The pad reports every touch point as signed, so each point is one undo step.
        stroke(pad, 50);
        int afterFirst = activity.undo_bitmaps.size();
        stroke(pad, 150);
        // The undo entries the second stroke added; undoing that many removes just that stroke.
        int steps = activity.undo_bitmaps.size() - afterFirst;

        click(activity, R.id.lnr_undo, steps);
        assertEquals(true, inked(pad, 50));
        assertEquals(false, inked(pad, 150));

        click(activity, R.id.lnr_redo, steps);
        assertEquals(true, inked(pad, 150));

        // A new stroke after an undo drops the steps redo had, so redo can't wipe it.
        click(activity, R.id.lnr_undo, steps);
        stroke(pad, 200);
        click(activity, R.id.lnr_redo, steps);
        assertEquals(true, inked(pad, 200));

        // A stroke after undo/redo is recorded again.
        int before = activity.undo_bitmaps.size();
        stroke(pad, 250);
        // A stroke after undo and redo must add the same number of entries as the earlier stroke.
        assertEquals(before + steps, activity.undo_bitmaps.size());

        // The bar offers just what the pad does.
        assertEquals(2, ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().size());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        Bitmap saved = Share.bitmap;
        assertNotNull(saved);
        // The saved bitmap keeps the last stroke, on row 250.
        assertEquals(true, saved.getPixel(100, 250) != Color.WHITE);
        assertEquals(CreateArt.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
