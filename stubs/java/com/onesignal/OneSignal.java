// Stand-in for com.onesignal.OneSignal (OneSignal push SDK, not served): keeps the context and app id
// it is given; no push service is reached, so no notification ever arrives or opens.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static Context appContext;
    private static String appId;
    private static NotificationOpenedHandler notificationOpenedHandler;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setNotificationOpenedHandler(NotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }
}
