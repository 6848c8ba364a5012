/*
 * Handles a OneSignal notification being opened by printing the result, converted to JSON, to
 * standard output; a null result is ignored.
 */
package com.syrino.nameart;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        if (result!=null){
            JSONObject additionalData = result.toJSONObject();
            System.out.println("object==="+additionalData);
        }
    }
}
