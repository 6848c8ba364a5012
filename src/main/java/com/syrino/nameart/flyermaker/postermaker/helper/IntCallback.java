/*
 * Callback type that hands a single int value to its receiver.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

public interface IntCallback {
    void onValue(int number);
}
