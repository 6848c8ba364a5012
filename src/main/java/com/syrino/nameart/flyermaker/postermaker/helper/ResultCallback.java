/*
 * Receives a config object, or null, with the caller's request code.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import org.json.JSONObject;

public interface ResultCallback {
    void onResult(JSONObject config, int requestCode);
}
