/*
 * subscribe first checks every permission itself, and when all are held it answers true at once
 * without adding any fragment. Otherwise it hands the permissions and callback to a new
 * RequestFragment, added synchronously, whose onCreate starts the system request. The result
 * handler reduces the grant results to one boolean, detaches the callback, removes the fragment
 * and then delivers. Each subscribe call that needs the dialog adds its own fragment.
 */
package com.syrino.nameart.flyermaker.postermaker.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Asks for runtime permissions and reports one answer: granted only when every permission asked
 * for is granted (the app's copy of RxPermissions, used as
 * {@code new PermissionRequest(activity).request(p1, p2).subscribe(granted -> ...)}). The system
 * dialog's answer comes back to a headless fragment added to the activity.
 */
public class PermissionRequest {

    public interface Result {
        void accept(Boolean granted) throws Exception;
    }

    private static final String TAG = "PermissionRequest";
    private final FragmentActivity activity;
    /**
     * Starts empty, so subscribe called without request() finds nothing missing and reports true.
     */
    private String[] permissions = new String[0];

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void subscribe(Result result) {
        boolean allGranted = true;
        for (String permission : permissions) {
            // The loop does not stop at the first denial; any one missing permission sends the
            // request to the dialog.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            deliver(result, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.result = result;
        FragmentManager manager = activity.getSupportFragmentManager();
        // commitNow adds the fragment before subscribe returns, and throws if the activity has
        // already saved its state.
        manager.beginTransaction().add(fragment, TAG).commitNow();
    }

    /**
     * Any exception thrown by the callback is printed and swallowed, so it never reaches the
     * caller or the fragment.
     */
    static void deliver(Result result, boolean granted) {
        try {
            result.accept(granted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Headless fragment that receives the answer of the permission dialog, then removes itself. */
    public static class RequestFragment extends Fragment {
        /**
         * A fixed request code; onRequestPermissionsResult ignores results that carry any other
         * code.
         */
        private static final int REQUEST_CODE = 42;
        String[] permissions;
        Result result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without a caller waiting for the answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            // An empty result array counts as denied. Otherwise every entry must be granted:
            // results {GRANTED, DENIED} give false.
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            Result callback = result;
            // Clearing result first means any later delivery to this fragment finds null and
            // returns early, so the callback fires at most once.
            result = null;
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            deliver(callback, granted);
        }
    }
}
