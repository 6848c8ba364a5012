/*
 * Holds process-wide static state that screens read and write directly (sticker and text choices,
 * bitmaps, the loaded background and category lists, the server root) next to helper calls they
 * share: a JSON POST client, the signing-certificate fingerprint, a banner loader, a
 * two-permission check and an exit prompt. Nothing here synchronises or resets the fields, so a
 * value set by one screen stays until another screen overwrites it. getResponce and
 * getCertificateSHA1 catch their exceptions and return "" instead of throwing.
 */
package com.syrino.nameart.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.syrino.nameart.model.BackgroundImage;
import com.syrino.nameart.model.Category;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Static state shared between screens. Values persist for the whole process, not per activity.
 */
public class Share {
    public static int total_click = 0;
    public static TextSticker textSticker = null;
    public static boolean chk_textSticker = false;
    public static DrawableSticker sticker = null;
    public static boolean chk_sticker = false;
    public static boolean first_time = true;
    public static int color = 0;
    public static String text = "";
    public static boolean  set_somtthing = false;

    /** Server root of the name-art calls; set from the base_url setting when the app starts. */
    public static String base_url = "";
    public static String CountryID = "";
    public static String image_path = "";
    /** Preference key counting symbol picks between interstitials. */
    public static String createSymobolCount = "createSymobolCount";
    public static Bitmap bitmap = null;
    public static Bitmap sticker_bitmap = null;
    /**
     * Created once when the class loads and never reassigned here, so every screen adding to these
     * lists sees the same instances.
     */
    public static ArrayList<BackgroundImage> backgrounds = new ArrayList<>();
    public static ArrayList<Category> bgCategory = new ArrayList<>();
    public static ArrayList<Category> symoblCategory = new ArrayList<>();

    public static boolean isNetworkConnected(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    /** Posts the JSON object as the request body and returns the answer, or "" when the call fails. */
    public static String getResponce(String link, JSONObject pass) {
        HttpURLConnection connection = null;
        try {
            // A malformed link throws, and so does a link that opens a non-HTTP connection,
            // because the cast fails. The catch below turns either case into "".
            connection = (HttpURLConnection) new URL(link).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A connect or read that takes longer than 15 seconds throws a timeout exception,
            // which is caught and returns "".
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the stream ends the request body before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(pass.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, even 201 or 204, gives "". Callers can't tell that from a
            // 200 with an empty body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) body.write(buffer, 0, n);
                // Decoded as UTF-8 whatever charset the response declares.
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Finally also runs after the returns above, so the connection is released on every
            // path.
            if (connection != null) connection.disconnect();
        }
    }

    /** SHA-1 of the app's signing certificate, as upper-case hex pairs joined by ':'; "" when unknown. */
    public static String getCertificateSHA1(Activity activity) {
        try {
            Signature[] signatures = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return "";
            // Only the first signature is hashed. SHA-1 gives 20 bytes, so the result is 59
            // characters: 20 pairs and 19 colons.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) hex.append(':');
                // A byte of 10 prints as "0A", and a negative byte such as -1 prints as "FF",
                // because formatting adds 256 to it.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Puts a banner into the box and asks for an ad. */
    public static void adBanner(Activity activity, LinearLayout layout) {
        // A null box is skipped before any AdView is created.
        if (layout == null) return;
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        // Clearing the box first means a second call replaces the earlier banner instead of
        // stacking a new one.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Toasts "Permission Denied" unless both permissions asked for were granted; true when not. */
    public static boolean permissionDenied(Context context, int[] grantResults) {
        // An empty or one-element array, as after a cancelled request, counts as denied. Results
        // past the second are ignored.
        if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) return false;
        Toast.makeText(context, "Permission Denied", Toast.LENGTH_LONG).show();
        return true;
    }

    /** Asks before leaving the screen; yes finishes it. */
    public static void alertExitDialog(final Activity activity) {
        // Cancel has no listener, so it only closes the dialog and the activity stays open.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_warning)
                .setPositiveButton(R.string.ok, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
