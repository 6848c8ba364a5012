/*
 * Tracks two pointer ids through touch events. ACTION_DOWN records the first pointer, and
 * ACTION_POINTER_DOWN records the second and stores both positions as the baseline. Each
 * ACTION_MOVE then computes the signed angle from that baseline and tells the listener. Lifting
 * pointers clears the ids, and moves do nothing until a new baseline is set.
 */
package com.syrino.nameart.photocollagemaker.collageview;

import android.view.MotionEvent;

/**
 * Two-finger rotation: the angle, in degrees, between the line through the two pointers when the
 * second one went down and the line through them now.
 */
public class RotationGestureDetector {
    /**
     * Marks an id slot as empty; no move is handled while either slot holds it.
     */
    private static final int INVALID_POINTER_ID = -1;
    private final OnRotationGestureListener listener;
    /**
     * Baseline positions: fX,fY from the second pointer and sX,sY from the first, captured at
     * ACTION_POINTER_DOWN.
     */
    private float fX, fY, sX, sY;
    private int ptrID1 = INVALID_POINTER_ID, ptrID2 = INVALID_POINTER_ID;
    /**
     * Degrees in [-180, 180], read by the listener through getAngle.
     */
    private float angle;

    public interface OnRotationGestureListener {
        void OnRotation(RotationGestureDetector rotationDetector);
    }

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
    }

    public float getAngle() {
        return angle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first finger's id, looked up by index on later events because pointer
                // indexes can change.
                ptrID1 = event.getPointerId(event.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                ptrID2 = event.getPointerId(event.getActionIndex());
                int firstPointerIndex = event.findPointerIndex(ptrID1);
                // If the first pointer cannot be found, no baseline is stored; the second id stays
                // set, though, so moves still use the old baseline.
                if (firstPointerIndex < 0) break;
                sX = event.getX(firstPointerIndex);
                sY = event.getY(firstPointerIndex);
                fX = event.getX(event.findPointerIndex(ptrID2));
                fY = event.getY(event.findPointerIndex(ptrID2));
                // A new baseline starts at 0 degrees.
                angle = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ptrID1 != INVALID_POINTER_ID && ptrID2 != INVALID_POINTER_ID) {
                    int a = event.findPointerIndex(ptrID1), b = event.findPointerIndex(ptrID2);
                    if (a < 0 || b < 0) break;
                    // Both lines run from the first pointer to the second, with the baseline first
                    // and the current positions second.
                    angle = angleBetweenLines(fX, fY, sX, sY, event.getX(b), event.getY(b), event.getX(a), event.getY(a));
                    // The listener is called on every move, not only when the angle changes.
                    if (listener != null) listener.OnRotation(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ptrID1 = INVALID_POINTER_ID;
                ptrID2 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Any pointer going up clears only the second id, even when the first finger
                // lifted, which stops rotation until another pointer goes down.
                ptrID2 = INVALID_POINTER_ID;
                break;
        }
        // Always true, so the caller sees every event as consumed.
        return true;
    }

    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY) {
        float angle1 = (float) Math.atan2(fY - sY, fX - sX);
        float angle2 = (float) Math.atan2(nfY - nsY, nfX - nsX);
        // Example: the baseline line points right (0°) and the current line points down (90°,
        // since screen y grows downward), giving 0 - 90 = -90. A turn that looks clockwise on
        // screen therefore gives a negative angle. The modulo keeps the sign, so the result lies
        // in (-360, 360) before the wrap below.
        float a = (float) Math.toDegrees(angle1 - angle2) % 360;
        // Wraps into [-180, 180]; for example, 270 becomes -90 and -200 becomes 160.
        if (a < -180f) a += 360f;
        if (a > 180f) a -= 360f;
        return a;
    }
}
