/*
 * Static helpers shared by the poster maker screens, plus a few instance methods that use the
 * context given to the constructor. Every preference read or write, under any of its many alias
 * names, goes through prefs, so all screens share one private file. The public static fields are a
 * hand-off area: one screen sets a flag, bitmap or crop request before it starts another, and the
 * next screen reads it. The rest covers folders under the files dir, bitmap decoding, scaling,
 * blurring and tinting, dialogs that report the user's choice as an int, and the mapping of
 * stickers to their saved forms.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.PosterEditViewActivity;
import com.syrino.nameart.flyermaker.postermaker.PosterMakerActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.AlertReviewBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.SaveDialogBinding;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.ImageStickerJson;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.model.StickerInfo;
import com.syrino.nameart.flyermaker.postermaker.model.TextInfo;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared helpers of the poster maker: one SharedPreferences store (every reader and writer below
 * goes through {@link #prefs}), app folders, bitmaps, dialogs and the flags screens hand each other.
 */
public class AppUtils {
    /** The one preferences file every pref reader and writer uses. */
    public static final String PREFS_NAME = "poster_maker_prefs";

    // Ids registered as test devices with the ads SDK and the consent form.
    public static final String testDeviceId1 = "TEST_DEVICE_1";
    public static final String testDeviceId2 = "TEST_DEVICE_2";
    public static final String testDeviceId3 = "TEST_DEVICE_3";
    /**
     * These three share the values of the three ids above, so both sets of names stay in step.
     */
    public static final String firstTestDeviceId = testDeviceId1;
    public static final String secondTestDeviceId = testDeviceId2;
    public static final String thirdTestDeviceId = testDeviceId3;
    public static final String fourthTestDeviceId = "TEST_DEVICE_4";
    public static final String fifthTestDeviceId = "TEST_DEVICE_5";

    /** Ids of the liked posters, kept in step with tbl_like by PosterDatabase. */
    public static ArrayList<String> likedPosterIds = new ArrayList<>();
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static ArrayList<String> loadedFonts = new ArrayList<>();
    /**
     * Thumbnail drawables, thirty-six in all, in the same order as their resource names.
     */
    public static int[] thumbnails = {R.drawable.thumb1, R.drawable.thumb2, R.drawable.thumb3, R.drawable.thumb4, R.drawable.thumb5,
            R.drawable.thumb6, R.drawable.thumb7, R.drawable.thumb8, R.drawable.thumb9, R.drawable.thumb10, R.drawable.thumb11,
            R.drawable.thumb12, R.drawable.thumb13, R.drawable.thumb14, R.drawable.thumb15, R.drawable.thumb16, R.drawable.thumb17,
            R.drawable.thumb18, R.drawable.thumb19, R.drawable.thumb20, R.drawable.thumb21, R.drawable.thumb22, R.drawable.thumb23,
            R.drawable.thumb24, R.drawable.thumb25, R.drawable.thumb26, R.drawable.thumb27, R.drawable.thumb28, R.drawable.thumb29,
            R.drawable.thumb30, R.drawable.thumb31, R.drawable.thumb32, R.drawable.thumb33, R.drawable.thumb34, R.drawable.thumb35,
            R.drawable.thumb36};

    /** The bitmap handed from the editor to the colour picker, the shape mask and the eraser. */
    public static Bitmap sourceBitmap;
    /**
     * Black until a picker writes a colour.
     */
    public static int pickedColor = Color.BLACK;
    public static int hueSource;

    // Crop requests, filled before CropActivity starts.
    public static float cropWidth;
    public static float cropHeight;
    public static boolean cropFixedSize;
    public static boolean cropFixed;
    public static boolean cropEnabled;
    public static boolean cropMode;
    public static boolean cropResize;
    public static float cropOriginX;
    public static float cropOriginY;
    public static int imageWidth;
    public static int imageHeight;
    public static boolean isFixedRatio;
    public static boolean isFreeCrop;
    public static boolean isNewBackground;
    public static boolean isReplacing;
    public static boolean ratioChanged;

    /** One-shot: the featured screens and the editor fix the canvas at 900x1163; the editor clears it. */
    public static boolean isCustomSize;
    public static boolean refreshDrafts;
    public static boolean refreshDesigns;
    public static boolean fontListChanged;
    public static boolean imagePickPending;
    public static boolean isSavingFlyer;
    public static boolean isSavingDraft;
    public static int sessionMode;
    /** Set while the re-editor of a saved poster is open. */
    public static boolean isEditing;
    /** When set, a replaced sticker image keeps the new image's own size instead of the old sticker's. */
    public static boolean useOriginalSize;
    public static int stickerIdCounter;

    public static int adCounter;
    public static int rewardCounter;
    public static boolean isAdShowing;
    /** Premium, with no ads; nothing sets it, so ads stay on and premium stays locked. */
    public static boolean isAdFree = false;
    public static boolean isAdBlocked = false;

    /**
     * Used by the instance methods (getConfig, saveConfig, resetDaily and toImageStickerJson) in
     * place of a context argument.
     */
    private final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- preferences

    private static SharedPreferences prefs(Context context) {
        // Taking the application context means an Activity passed in is not held, and every caller
        // reaches the same file whatever context it holds.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getPref(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static String getPref(Context context, String key) {
        // A missing key reads as "", never null, so callers can call equals or isEmpty on the
        // result directly.
        return getPref(context, key, "");
    }

    public static void setPref(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void setIntPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    // Other names the screens use for the same string store.
    public static String getPrefString(Context c, String key) { return getPref(c, key); }
    /**
     * Every alias here hands straight on to getPref or setPref, so each reads and writes the same
     * keys in the same file.
     */
    public static String getPrefString(Context c, String key, String def) { return getPref(c, key, def); }
    public static String getPrefOr(Context c, String key, String def) { return getPref(c, key, def); }
    public static String getPreference(Context c, String key) { return getPref(c, key); }
    public static String getPreference(Context c, String key, String def) { return getPref(c, key, def); }
    public static String getStoredString(Context c, String key) { return getPref(c, key); }
    public static String getCachedString(Context c, String key) { return getPref(c, key); }
    public static String getCachedPosters(Context c, String key) { return getPref(c, key); }
    public static String loadCache(Context c, String key) { return getPref(c, key); }
    public static String readPref(Context c, String key) { return getPref(c, key); }
    public static String loadString(Context c, String key) { return getPref(c, key); }
    public static String loadStringOrDefault(Context c, String key, String def) { return getPref(c, key, def); }
    public static String getPrefValue(Context c, String key) { return getPref(c, key); }
    public static String getStoredValue(Context c, String key) { return getPref(c, key); }
    public static String getString(Context c, String key) { return getPref(c, key); }
    public static String getString(Context c, String key, String def) { return getPref(c, key, def); }
    public static String getConfigString(Context c, String key) { return getPref(c, key); }
    public static String getConfigString(Context c, String key, String def) { return getPref(c, key, def); }
    public static void putPref(Context c, String key, String value) { setPref(c, key, value); }
    public static void putPrefString(Context c, String key, String value) { setPref(c, key, value); }
    public static void setPrefString(Context c, String key, String value) { setPref(c, key, value); }
    public static void putPreference(Context c, String key, String value) { setPref(c, key, value); }
    public static void setPreference(Context c, String key, String value) { setPref(c, key, value); }
    public static void savePreference(Context c, String key, String value) { setPref(c, key, value); }
    public static void saveString(Context c, String key, String value) { setPref(c, key, value); }
    public static void storeString(Context c, String key, String value) { setPref(c, key, value); }
    public static void saveStringPref(Context c, String key, String value) { setPref(c, key, value); }
    public static void saveStringPreference(Context c, String key, String value) { setPref(c, key, value); }
    public static void putCachedString(Context c, String key, String value) { setPref(c, key, value); }
    public static void saveCachedPosters(Context c, String key, String value) { setPref(c, key, value); }
    public static void saveCache(Context c, String key, String value) { setPref(c, key, value); }
    public static void putString(Context c, String key, String value) { setPref(c, key, value); }
    /**
     * The only alias of the int store.
     */
    public static void setPrefInt(Context c, String key, int value) { setIntPref(c, key, value); }

    /**
     * These two use the constructor's context. The three that follow take their own context,
     * although they are instance methods.
     */
    public String getConfig(String key) { return getPref(context, key); }
    public void saveConfig(String key, String value) { setPref(context, key, value); }
    public void saveSetting(Context c, String key, String value) { setPref(c, key, value); }
    public String getStringOrDefault(Context c, String key, String def) { return getPref(c, key, def); }
    public String getSavedString(Context c, String key, String def) { return getPref(c, key, def); }

    /**
     * Clears the store once a day. SplashActivity reads the values that must survive the reset
     * before calling this and writes them back afterwards.
     */
    public void resetDaily() {
        // clear drops every key, font_order included. The in-memory map is emptied at once, so
        // values written back after this call are kept.
        prefs(context).edit().clear().apply();
    }

    /** Next value of the "font_order" counter (kept over the daily reset), for new font rows. */
    public static int getNextOrder(Context context) {
        // Starts from 0 when the key is missing: the first call stores and returns 1, the next
        // returns 2.
        int order = getIntPref(context, "font_order", 0) + 1;
        setIntPref(context, "font_order", order);
        return order;
    }

    // ---------------------------------------------------------------- ids, server, strings

    /**
     * A 32-character hex id of this install (MD5 of the device id and package), stable across the
     * daily reset; AesCipher takes its IV and key from it, and the server the same from use_id.
     */
    public static String getUserId(Context context) {
        try {
            // The digest is 16 bytes taken from the device id followed by the package name, so two
            // apps on one device get different ids.
            byte[] digest = MessageDigest.getInstance("MD5").digest((getDeviceId(context) + context.getPackageName()).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            // Masking with 0xff turns a negative byte such as -1 into 255, printed "ff". Every
            // byte gives exactly two digits, so the result is always 32 characters.
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are both required on every Java platform, so this is only reached by
            // an unexpected failure, which is thrown as unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is null, the build fingerprint is used instead, so the id (and
        // getUserId) is never built from null.
        return id != null ? id : Build.FINGERPRINT;
    }

    public static String getDeviceInfo() {
        // Gives a string such as "Maker Model, Android 13 (API 33)".
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** The server base URL, a setting (string resource base_url). */
    public static String getBaseUrl(Context context) {
        // Other paths are appended directly to this value (for example "files/storysrc/effects/"),
        // so the resource must end with '/'.
        return context.getString(R.string.base_url);
    }

    /**
     * Both return the server URL, not a local folder.
     */
    public static String getBaseDir(Context context) { return getBaseUrl(context); }
    public static String getBasePath(Context context) { return getBaseUrl(context); }

    /** Server paths are opaque keys: this decodes nothing and hands the key on as it is. */
    public static String decodeString(Context context, String key) {
        return key;
    }

    public static String encrypt(Context context, String value) {
        try {
            return AesCipher.encrypt(context, value);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure from AesCipher is printed and turned into "", so callers get an empty
            // string rather than an exception.
            return "";
        }
    }

    /** Like decodeString: the key is handed on as it is. */
    public static String decrypt(Context context, String value) {
        return value;
    }

    public static boolean isValidEmail(String email) {
        // Null gives false instead of failing in the matcher.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String formatFileName(String name) {
        int dot = name.lastIndexOf('.');
        // Drops the last extension and turns underscores into spaces: "open_sans.ttf" gives "open
        // sans". A name with its only dot at index 0, such as ".ttf", is kept whole, and a null
        // name throws.
        return (dot > 0 ? name.substring(0, dot) : name).replace('_', ' ');
    }

    // ---------------------------------------------------------------- network

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) { return isNetworkAvailable(context); }

    public static void showNoConnection(Activity activity) {
        Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    public static void showNoInternetDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("No internet").setMessage("Please check your internet connection and try again.")
                .setPositiveButton(android.R.string.ok, null).show();
    }

    // ---------------------------------------------------------------- premium and ads

    public static boolean isPremium(Context context) { return isAdFree; }
    /**
     * The premium and ads checks all depend only on isAdFree; the context is not read.
     */
    public static boolean isPremiumUnlocked(Context context) { return isPremium(context); }
    public static boolean isPremiumUser(Context context) { return isPremium(context); }
    public static boolean isAdsEnabled(Context context) { return !isAdFree; }

    /** Shows an interstitial through AdManager, then runs the action; when no ad loads, the action goes on. */
    public static void showAdThen(Activity activity, boolean rewarded, IntCallback callback) {
        // The callback always receives 1. AdManager decides when the action runs after the
        // interstitial.
        com.syrino.nameart.flyermaker.postermaker.listener.AdManager.showInterstitial(activity, () -> callback.onValue(1));
    }

    public static void prepareEditor(Activity activity, boolean rewarded, IntCallback callback) {
        showAdThen(activity, rewarded, callback);
    }

    // ---------------------------------------------------------------- screens

    public static String loadTemplateId(Activity activity, String key) {
        // Null when the extra is missing.
        return activity.getIntent().getStringExtra(key);
    }

    /** Opens the template preview with the poster JSON under "template". */
    public static void openPoster(Activity activity, String posterJson) {
        Intent intent = new Intent(activity, PosterEditViewActivity.class);
        intent.putExtra("template", posterJson);
        activity.startActivity(intent);
    }

    /** Premium templates open only for a premium user; otherwise the user is told they are locked. */
    public static void openPremiumPoster(Activity activity, String posterJson) {
        // The dialog only informs; nothing is opened and no purchase flow starts.
        if (isPremium(activity)) {
            openPoster(activity, posterJson);
        } else {
            new AlertDialog.Builder(activity).setTitle("Premium template")
                    .setMessage("This template is part of the premium collection.")
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /** Reopens the saved draft in the editor, which rebuilds it from the "poster" pref (as PosterManager.openPosterEditor does). */
    public static void openPosterDraft(Activity activity) {
        String draft = getPref(activity, "poster_draft");
        // An empty or unparsable draft gives null and the method returns without opening anything.
        PosterDetails details = new JsonParser().fromJson(draft, PosterDetails.class);
        if (details == null) return;
        // The editor reads "poster" and "bg_option" from the prefs, so they are written before the
        // activity starts. A draft saved without a background option falls back to "bg_option_1".
        setPref(activity, "poster", draft);
        setPref(activity, "bg_option", getPref(activity, "poster_draft_bg_option", "bg_option_1"));
        Intent intent = new Intent(activity, PosterMakerActivity.class);
        intent.putExtra("isposter", true);
        // Missing background or frame parts are sent as "" rather than null, so the editor always
        // finds both extras.
        intent.putExtra("filepath", details.getBackgroundInfo() != null && details.getBackgroundInfo().getBackgroundImage() != null
                ? details.getBackgroundInfo().getBackgroundImage() : "");
        intent.putExtra("frameImage", details.getFrameJson() != null && details.getFrameJson().getFrameImage() != null
                ? details.getFrameJson().getFrameImage() : "");
        activity.startActivity(intent);
    }

    // ---------------------------------------------------------------- folders

    /** A folder under the app's files dir, made if missing; the path ends with '/'. */
    public static String getFolderPath(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        // The result of mkdirs is not checked, so the path is returned even if the folder could
        // not be made.
        if (!dir.exists()) dir.mkdirs();
        // The trailing '/' lets callers append a file name: "Fonts" gives ".../files/Fonts/".
        return dir.getAbsolutePath() + "/";
    }

    public static String getDirectory(Context c, String name) { return getFolderPath(c, name); }
    public static String getAppDirectory(Context c, String name) { return getFolderPath(c, name); }
    public static String getStorageDirectory(Context c, String name) { return getFolderPath(c, name); }
    public static String getEffectsDir(Context c, String name) { return getFolderPath(c, name); }
    public static String getStoragePath(Context c, String name) { return getFolderPath(c, name); }
    /** Server folder of the background overlay effects ("bgeffect/oN.jpg" under it). */
    public static String getStorageRoot(Context c) { return getBaseUrl(c) + "files/storysrc/effects/"; }
    /** Server root the font files are fetched from. */
    public static String getFontsRoot(Context c) { return getBaseUrl(c); }
    /** The asset's text as UTF-8, or null when it cannot be read. */
    public static String loadAssetJson(String name, Context context) { return AssetUtils.readAsset(context, name); }

    // ---------------------------------------------------------------- screen and views

    public static int dpToPx(float dp) {
        // Uses the system display metrics, not a context's, and truncates: at density 2.75, 10 dp
        // gives 27 px.
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /** Converts a pixel dimension to the sp value setTextSize takes. */
    public static float toTextSize(float px) {
        DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        // scaledDensity includes the user's font scale: 60 px at scaledDensity 3.0 gives 20.
        return px / dm.scaledDensity;
    }

    public static boolean isDarkMode(Context context) {
        // Only the night bits of uiMode are compared, so other mode flags do not affect the
        // result.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Shows a small toast view for two seconds. */
    public static void showToast(View toastLayout) {
        toastLayout.setVisibility(View.VISIBLE);
        // The hide is posted on the view itself, so it runs on the UI thread two seconds (2000 ms)
        // later. Calling again within that time adds a second hide.
        toastLayout.postDelayed(() -> toastLayout.setVisibility(View.GONE), 2000);
    }

    public static void showToastLayout(View toastLayout) { showToast(toastLayout); }

    // ---------------------------------------------------------------- permissions

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Storage permission is only asked for below API 29; from there on pickers need none. */
    public static boolean hasPermission(Context context) {
        // From API 29 this returns true without checking. Below it, only the read permission is
        // checked, although both are requested.
        return Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        // Request code 100. The result goes to the activity's onRequestPermissionsResult and does
        // not run the callback.
        ActivityCompat.requestPermissions(activity, STORAGE, 100);
    }

    /** Runs the action when storage may be read, else asks for it (the user taps again after granting). */
    public static void checkPermission(Activity activity, IntCallback callback) {
        // The callback gets 0 only when the permission is already held. Otherwise the request is
        // made and the action is dropped.
        if (hasPermission(activity)) callback.onValue(0);
        else requestPermission(activity);
    }

    /**
     * Both aliases keep checkPermission's behaviour, dropped action included.
     */
    public static void checkPermissions(Activity a, IntCallback callback) { checkPermission(a, callback); }
    public static void requestStoragePermission(Activity a, IntCallback callback) { checkPermission(a, callback); }

    public static void showPermissionDenied(Activity activity) {
        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------- dialogs

    public static void showImagePickerDialog(Activity activity, IntCallback callback) {
        // Choosing reports 0. Cancel reports nothing, so the callback runs only on a positive
        // choice.
        new AlertDialog.Builder(activity).setTitle("Choose a photo")
                .setMessage("Pick a photo to start your poster with.")
                .setPositiveButton("Choose", (d, w) -> callback.onValue(0))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void showSelectionDialog(Activity activity, boolean cancelable, IntCallback callback) {
        // Cancelable decides whether back or an outside tap may close the dialog without a choice.
        new AlertDialog.Builder(activity).setTitle("Create poster")
                .setMessage("Start a new poster with the selected photo?")
                .setCancelable(cancelable)
                .setPositiveButton("Start", (d, w) -> callback.onValue(0))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * Asks for a rating. Four stars or more open the store page; "No thanks" just closes. A
     * non-empty key is marked "1" once the dialog is handled, and the screen that asked (the
     * home screen on back) then closes the app.
     */
    public static void showRateDialog(Activity activity, String key) {
        // The review layout is inflated here and filled in with its texts in code.
        AlertReviewBinding binding = AlertReviewBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.txtNoThanks.setText("No thanks");
        binding.edtFeedback.setHint("Tell us what to improve");
        // Both buttons end here. An empty key only closes the dialog; a non-empty key also stores
        // "1" and closes every activity of the task through finishAffinity.
        Runnable done = () -> {
            dialog.dismiss();
            if (!key.isEmpty()) {
                setPref(activity, key, "1");
                activity.finishAffinity();
            }
        };
        binding.txtNoThanks.setOnClickListener(v -> done.run());
        binding.btnSubmit.setOnClickListener(v -> {
            // Four stars or more go to the store; fewer only thank the user. The feedback text is
            // not read.
            if (binding.ratingBar.getRating() >= 4) {
                try {
                    // The market scheme needs a store app. If none handles it, the exception is
                    // printed and done still runs, so the dialog closes either way.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
            }
            done.run();
        });
        dialog.show();
    }

    public static void showWhatsNewDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity).setTitle("What's new").setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Offers the saved draft; "Not now" keeps it quiet until the editor is opened again. */
    public static void showDraftDialog(Activity activity) {
        // Once "draft_not_now" is "1", the dialog is never shown while that pref stays set.
        if (getPref(activity, "draft_not_now").equals("1")) return;
        new AlertDialog.Builder(activity).setTitle("Unsaved work")
                .setMessage("You have an unsaved poster. Continue editing it?")
                .setPositiveButton("Continue", (d, w) -> openPosterDraft(activity))
                .setNegativeButton("Not now", (d, w) -> setPref(activity, "draft_not_now", "1")).show();
    }

    public static void showSaveDialog(Activity activity, IntCallback callback) {
        // Save reports 1; cancel reports nothing.
        new AlertDialog.Builder(activity).setTitle("Save poster")
                .setMessage("Save your poster now?")
                .setPositiveButton("Save", (d, w) -> callback.onValue(1))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Quality choice: 1 original, 2 HD. */
    public static void showOptionsDialog(Activity activity, IntCallback callback) {
        // The list index is shifted by one, so Original reports 1 and HD reports 2.
        new AlertDialog.Builder(activity).setTitle("Quality")
                .setItems(new String[]{"Original", "HD"}, (d, which) -> callback.onValue(which + 1)).show();
    }

    /**
     * Receives the format name ("png", "jpg" or "pdf") and the quality, 1 or 2.
     */
    public interface ExportCallback {
        void onExport(String format, int quality);
    }

    /** Format (png, jpg, pdf) and quality (1 original, 2 HD); a transparent poster starts on png. */
    public void showExportDialog(Activity activity, ExportCallback callback, boolean transparent) {
        SaveDialogBinding binding = SaveDialogBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        // formats and names share their order, so the index in choice[0] picks the matching name.
        View[] formats = {binding.txtPng, binding.txtJpg, binding.txtPdf};
        String[] names = {"png", "jpg", "pdf"};
        View[] qualities = {binding.txtOriginal, binding.txtHd};
        binding.txtPng.setText("PNG");
        binding.txtJpg.setText("JPG");
        binding.txtPdf.setText("PDF");
        binding.txtOriginal.setText("Original");
        binding.txtHd.setText("HD");
        binding.btnSubmit.setText("Save");
        // One-element arrays hold the state the click lambdas change: choice[0] is the format
        // index and starts on png (0) for a transparent poster, otherwise jpg (1); choice[1]
        // starts on Original.
        int[] choice = {transparent ? 0 : 1, 0};
        Runnable mark = () -> {
            // The chosen option is fully opaque and the others are dimmed to 0.4, so the opacity
            // shows the selection.
            for (int i = 0; i < formats.length; i++) formats[i].setAlpha(i == choice[0] ? 1f : 0.4f);
            for (int i = 0; i < qualities.length; i++) qualities[i].setAlpha(i == choice[1] ? 1f : 0.4f);
        };
        for (int i = 0; i < formats.length; i++) {
            int index = i;
            formats[i].setOnClickListener(v -> { choice[0] = index; mark.run(); });
        }
        for (int i = 0; i < qualities.length; i++) {
            int index = i;
            qualities[i].setOnClickListener(v -> { choice[1] = index; mark.run(); });
        }
        // Run once before showing, so the defaults are marked before any tap.
        mark.run();
        binding.btnSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            // The quality index is shifted by one to match showOptionsDialog: Original reports 1,
            // HD reports 2.
            callback.onExport(names[choice[0]], choice[1] + 1);
        });
        dialog.show();
    }

    // ---------------------------------------------------------------- bitmaps

    public static Bitmap decodeBitmap(Context context, Uri uri) {
        // The stream is closed by try-with-resources. An unopenable uri or undecodable data gives
        // null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Decodes the image sub-sampled so it is not much larger than width x height. */
    public static Bitmap decodeBitmap(Context context, Uri uri, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without keeping pixels. The uri is then opened
        // a second time, because the first stream has been used up.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        options.inSampleSize = 1;
        // Doubles the sample size while halving again still covers the target. A 4000x3000 image
        // with a 1000x750 target goes 1, 2, 4 and stops, since 500 < 1000, giving 1000x750. A
        // width or height of 0 keeps the size at 1, the full image.
        while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getBitmapFromUri(Context c, Uri uri) { return decodeBitmap(c, uri); }
    public static Bitmap loadBitmap(Context c, Uri uri) { return decodeBitmap(c, uri); }
    /**
     * These three stretch the decoded image to exactly w x h, so the aspect ratio changes when it
     * differs from the target.
     */
    public static Bitmap loadBitmapFromUri(Context c, Uri uri, int w, int h) { Bitmap b = decodeBitmap(c, uri, w, h); return b == null ? null : Bitmap.createScaledBitmap(b, w, h, true); }
    public static Bitmap loadScaledBitmapFromUri(Context c, Uri uri, int w, int h) { Bitmap b = decodeBitmap(c, uri, w, h); return b == null ? null : Bitmap.createScaledBitmap(b, w, h, true); }
    public static Bitmap decodeSampledBitmap(Context c, Uri uri, int w, int h) { Bitmap b = decodeBitmap(c, uri, w, h); return b == null ? null : Bitmap.createScaledBitmap(b, w, h, true); }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // A BitmapDrawable gives back its own bitmap object, so changing the result changes
            // what the drawable draws.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1 and are drawn into a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap extractBitmap(Drawable drawable) { return drawableToBitmap(drawable); }

    /** True when the image file's longer side is over 840 px, the size resizeBitmap brings it to. */
    public static boolean isLargeImage(String path) {
        if (path == null) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decodes only the bounds. A file that cannot be read reports -1 sizes and so counts as
        // not large.
        return Math.max(options.outWidth, options.outHeight) > 840;
    }

    /** The bitmap scaled, keeping its shape, so its longer side is maxSize. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxSize) {
        // Scales up as well as down: 1680x1260 with maxSize 840 gives a scale of 0.5 and 840x630,
        // and 420x315 would double. Math.max(1, ...) keeps a very thin side from reaching 0.
        float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Writes the bitmap as a PNG under .Stickers and returns its path (null when there is none). */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        // The nanoTime suffix gives each sticker file its own name.
        File file = new File(getFolderPath(context, ".Stickers"), "sticker_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps transparency; the quality 100 has no effect on PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String saveCropBitmap(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap);
    }

    /** Box blur (three passes, close to a Gaussian) of the given radius in pixels; radius 0 gives a copy. */
    public static Bitmap blurBitmap(Context context, float radius, Bitmap bitmap) {
        // The radius is rounded, so 0.4 gives 0 and the loop is skipped, returning an unblurred
        // copy.
        int w = bitmap.getWidth(), h = bitmap.getHeight(), r = Math.round(radius);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 3 && r > 0; pass++) {
            // Each pass blurs rows from pixels into buffer, then columns from buffer back into
            // pixels, so the result always ends in pixels. Three passes of a box filter come close
            // to a Gaussian.
            boxBlur(pixels, buffer, w, h, r, true);
            boxBlur(buffer, pixels, w, h, r, false);
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    /** One running-sum pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                // The window starts centred on index 0, with positions before the edge clamped to
                // it, so edge pixels are repeated. With r = 1 the window is src[0], src[0],
                // src[1].
                int p = src[index(line, Math.max(0, Math.min(length - 1, i)), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            int n = 2 * r + 1;
            for (int i = 0; i < length; i++) {
                // Each channel's sum is divided by the window size with integer division, so it
                // rounds down. The largest sum, 255 * (2r + 1), fits easily in an int.
                dst[index(line, i, w, horizontal)] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
                // Slides the window one step: the pixel at i - r leaves and the one at i + r + 1
                // enters, both clamped to the line. For r = 1 at i = 0, one copy of src[0] leaves
                // and src[2] enters, giving src[0..2] for i = 1.
                int out = src[index(line, Math.max(0, i - r), w, horizontal)];
                int in = src[index(line, Math.min(length - 1, i + r + 1), w, horizontal)];
                // Alpha is read with >>>, so values of 128 and above are not read as negative.
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Pixels are stored row-major with w per row; for columns, line is the x and i the y.
        return horizontal ? line * w + i : i * w + line;
    }

    /**
     * Unlike the sized variants, this one returns the image at full size.
     */
    public static Bitmap loadBitmapFromUri(Context c, Uri uri) { return decodeBitmap(c, uri); }

    /** Draws the view stretched into a bitmap of the given size (the output size, which holds the scale). */
    public static Bitmap getViewBitmap(View view, float scale, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            // Maps the view's size onto the output: a 450x581 view drawn into 900x1162 is scaled
            // by 2. A view not yet laid out is drawn unscaled.
            canvas.scale(bitmap.getWidth() / (float) view.getWidth(), bitmap.getHeight() / (float) view.getHeight());
        }
        view.draw(canvas);
        return bitmap;
    }

    /** Draws top over base, stretched to base's size. */
    public static Bitmap overlayBitmaps(Bitmap base, Bitmap top) {
        // base is copied as a mutable ARGB_8888 bitmap and left unchanged; top is stretched to
        // base's size before drawing.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(Bitmap.createScaledBitmap(top, result.getWidth(), result.getHeight(), true), 0, 0, null);
        return result;
    }

    /** Copy of the bitmap with its alpha scaled to opacity percent (0..100). */
    public Bitmap adjustOpacity(Bitmap bitmap, int opacity) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Percent becomes a 0..255 alpha after clamping: 50 gives 127.5, rounded to 128. The paint
        // alpha multiplies the bitmap's own alpha.
        paint.setAlpha(Math.round(Math.max(0, Math.min(100, opacity)) * 2.55f));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** Tints the opaque pixels with the colour (the shape keeps its alpha). */
    public static Bitmap applyColorOverlay(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN draws the colour only where the bitmap has alpha, so transparent areas stay
        // transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** Multiplies the bitmap by the colour, keeping its shading. */
    public static Bitmap applyColorFilter(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Each channel is multiplied by the colour's matching component over 255: white pixels
        // become the colour, black stays black, and alpha is unchanged.
        ColorMatrix matrix = new ColorMatrix(new float[]{
                Color.red(color) / 255f, 0, 0, 0, 0,
                0, Color.green(color) / 255f, 0, 0, 0,
                0, 0, Color.blue(color) / 255f, 0, 0,
                0, 0, 0, 1, 0});
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** A small JPEG of the poster under .Samples, for the My Design list; returns its path. */
    public static String createSampleImage(Context context, Bitmap bitmap) {
        // Never scales up: 1000x2000 gives a scale of 0.25, so 250x500, while a 400x300 bitmap
        // keeps its size.
        float scale = Math.min(1f, 500f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap sample = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File file = new File(getFolderPath(context, ".Samples"), "sample_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            sample.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Failure gives "", not null as saveBitmap does.
            return "";
        }
    }

    /** Files over 1 MB are compressed before they become stickers. */
    public static boolean shouldCompress(File file) {
        // 1 MB here is 1,048,576 bytes; a file of exactly that size is not compressed.
        return file.length() > 1024 * 1024;
    }

    public static void notifyImageSaved(File file, Context context) {
        // Has the media scanner index the file, so the gallery and other apps can list it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, null);
    }

    public static void notifyPdfSaved(File file, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"application/pdf"}, null);
    }

    /** The folder of a named data set (e.g. "Effects"), made if missing. */
    public String loadData(Context c, String name) {
        return getFolderPath(c, name);
    }

    // ---------------------------------------------------------------- stickers

    /** The saved form of a text sticker (the same mapping PosterManager uses for the database). */
    public static TextInfo createTextInfo(TextSticker sticker) {
        // The sticker goes through the same database row mapping PosterManager uses, with -1 as
        // the second argument.
        return PosterManager.toTextInfo(PosterManager.toDbTextSticker(sticker, -1));
    }

    public static TextInfo toTextInfo(TextSticker sticker) { return createTextInfo(sticker); }

    public static StickerInfo toStickerInfo(ImageSticker sticker) {
        StickerInfo info = PosterManager.toStickerInfo(PosterManager.toDbSticker(sticker, -1));
        // The sticker's own image path replaces whatever the mapping set.
        info.setStickerImage(sticker.getImagePath());
        return info;
    }

    /** The saved form of an image layer; its bitmap is written under .Stickers. */
    public ImageStickerJson toImageStickerJson(ImageSticker sticker) {
        ImageStickerJson json = new ImageStickerJson();
        float[] values = new float[9];
        // The sticker's matrix is stored as its 9 values, which keep its position, scale and
        // rotation.
        sticker.getMatrix().getValues(values);
        json.setValues(values);
        json.setWidth(sticker.getWidth());
        json.setHeight(sticker.getHeight());
        json.setOpacity(sticker.getAlpha());
        String path = sticker.getImagePath();
        // A sticker with no path has its drawable written as a new PNG under .Stickers. If that
        // write fails, the stored image is null.
        json.setImageStickerImage(path != null ? path : saveBitmap(context, drawableToBitmap(sticker.getDrawable())));
        return json;
    }

    private static void applyStyle(TextSticker sticker, boolean bold, boolean italic, View view) {
        sticker.setBold(bold);
        // Combines the two flags into one Typeface style: bold and italic together give
        // BOLD_ITALIC.
        int style = bold ? (italic ? Typeface.BOLD_ITALIC : Typeface.BOLD) : (italic ? Typeface.ITALIC : Typeface.NORMAL);
        sticker.setTypeface(Typeface.create(sticker.getTypeface(), style));
        // The text is fitted again after the change, because bold or italic alters its measured
        // width; invalidate then redraws the view.
        sticker.fitTextToBounds();
        view.invalidate();
    }

    private static boolean isItalic(TextSticker sticker) {
        // A sticker with no typeface counts as not italic.
        return sticker.getTypeface() != null && sticker.getTypeface().isItalic();
    }

    /** Bold on/off. */
    public void applyEffectOne(TextSticker sticker, View view) {
        // Keeps the current italic state, so bold and italic toggle separately.
        applyStyle(sticker, !sticker.isBold(), isItalic(sticker), view);
    }

    /** Italic on/off. */
    public void applyEffectTwo(TextSticker sticker, View view) {
        applyStyle(sticker, sticker.isBold(), !isItalic(sticker), view);
    }

    /** Capitals on/off. */
    public void applyEffectThree(TextSticker sticker, View view) {
        String text = sticker.getText();
        if (text == null) return;
        String upper = text.toUpperCase(Locale.getDefault());
        // Text already all in capitals is lower-cased, anything else is upper-cased: "Hello" gives
        // "HELLO", and "HELLO" gives "hello".
        sticker.setText(text.equals(upper) ? text.toLowerCase(Locale.getDefault()) : upper);
        sticker.fitTextToBounds();
        view.invalidate();
    }

    /** Picks an image from the gallery; the editor's result code 1011 adds it as a sticker. */
    public void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The pick comes back under request code 1011 in the activity's onActivityResult.
        activity.startActivityForResult(intent, 1011);
    }

    /** Picks the replacement image of the current image sticker (the caller has set cropPending). */
    public void editImageSticker(Activity activity, Object sticker) {
        // The same 1011 gallery pick as openGallery.
        openGallery(activity);
    }
}
