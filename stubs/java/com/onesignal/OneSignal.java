// Stand-in for com.onesignal.OneSignal (OneSignal push SDK, not served): takes the context, app id and
// handler it is given; no push service is reached, so no notification ever arrives or opens.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String id) {
    }

    public static void setNotificationOpenedHandler(NotificationOpenedHandler handler) {
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }
}
