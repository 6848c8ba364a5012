// Stand-in for org.litepal.crud.callback.SaveCallback (LitePal ORM, not served).
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
