// Stand-in for com.onesignal.OSNotificationOpenResult (OneSignal push SDK, not served): an opened
// notification, given as JSON.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    private final JSONObject json;

    public OSNotificationOpenResult(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJSONObject() {
        return json;
    }
}
