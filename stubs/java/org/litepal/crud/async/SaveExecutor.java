// Stand-in for org.litepal.crud.async.SaveExecutor (LitePal ORM, not served): runs a save on a worker
// thread once a listener is set, and reports the result on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor {
    private final Callable<Boolean> task;

    public SaveExecutor(Callable<Boolean> task) {
        this.task = task;
    }

    public void listen(SaveCallback callback) {
        new Thread(() -> {
            boolean success;
            try {
                success = task.call();
            } catch (Exception e) {
                success = false;
            }
            boolean result = success;
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(result));
            }
        }).start();
    }
}
