/*
 * Sends configuration requests over HTTP and turns a JSON reply into one shared JSONObject that
 * callers receive through ResultCallback. All state is static: config holds the latest parsed
 * reply, loading tracks an active request, and cipher and lastValue serve the decryption of
 * encrypted fields. requestConfig adds device and app fields to the caller's parameters, posts
 * them, copies plain fields into config, writes ad unit strings to preferences, and decrypts
 * listed fields into nested JSON before calling back. Because everything is static, overlapping
 * requests share and overwrite the same config.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.app.Activity;

import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ConfigFetcher {
    /**
     * Replaced by a fresh object on each successful requestConfig reply; callers that keep an old
     * reference still see the earlier data.
     */
    public static JSONObject config;
    /**
     * Set on start and cleared on finish, failure and success; with overlapping requests,
     * whichever ends first clears it.
     */
    public static boolean loading = false;
    /**
     * Read by storeEncrypted without a null check, so it must be assigned before that method runs.
     */
    public static AesCipher cipher;
    /**
     * Keeps the top-level value from the last storeEncrypted call that got past decryption.
     */
    public static Object lastValue;

    /**
     * Posts params to a fixed decoded address with a 50-second timeout and reports the JSON object
     * reply, or null on any failure, always under request code 100.
     */
    public static void fetchConfig(final Activity activity, final ResultCallback callback, RequestParams params) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(50000);
        client.post(AppUtils.decodeString(activity, "j4Sg54yjYyccX8bBBR5wiHbiGHwwoKgLkVH3zKJeQss="), params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                loading = true;
            }

            @Override
            public void onFinish() {
                loading = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Each failure variant hands null to the callback; which overload runs depends on
                // whether the error body parsed as an array, an object or neither.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                callback.onResult(null, 100);
                loading = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                callback.onResult(null, 100);
                loading = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The raw reply is passed on as is, without the field mapping requestConfig
                // applies.
                callback.onResult(response, 100);
                loading = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                callback.onResult(null, 100);
                loading = false;
            }
        });
    }

    /**
     * Checks connectivity, builds the request, and reports through callback with the caller's
     * requestCode: null on no network or failure, the rebuilt config on a JSON object reply.
     */
    public static void requestConfig(final Activity activity, final ResultCallback callback, String key, HashMap<String, String> hashMap, final int requestCode) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            // With no network the user sees the notice and the callback still fires with null, so
            // callers must handle a null config.
            AppUtils.showNoConnection(activity);
            try {
                callback.onResult(null, requestCode);
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
            return;
        }

        RequestParams params = new RequestParams();
        // A null map is allowed; otherwise its entries are the starting parameters before the
        // fixed fields below are added.
        if (hashMap != null) {
            params = new RequestParams(hashMap);
        }

        params.put("use_id", AppUtils.getUserId(activity));
        params.put("pkg_name", activity.getPackageName());
        // Version and build fields are fixed strings sent with every request, not read from the
        // package at run time.
        params.put("version_code", "56");
        params.put("version_name", "5.5");
        params.put("build_type", "release");
        params.put("did", AppUtils.getDeviceId(activity));
        // A default locale of "en_US" becomes "EN-US".
        params.put("lang_code", "" + Locale.getDefault().toString().replace("_", "-").toUpperCase());
        // Country comes from the resources' configuration locale, e.g. "US", and is empty when
        // that locale has no country.
        params.put("country_code", "" + activity.getResources().getConfiguration().locale.getCountry());

        // Connectivity is checked again just before posting; a loss here returns null silently,
        // without the notice shown above.
        if (!AppUtils.isNetworkAvailable(activity)) {
            callback.onResult(null, requestCode);
        } else {
            // The address is the base URL followed by the decoded form of key, so key must be an
            // encoded path that AppUtils.decodeString understands.
            new AsyncHttpClient().post(AppUtils.getBaseUrl(activity) + AppUtils.decodeString(activity, key), params, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    loading = true;
                }

                @Override
                public void onFinish() {
                    loading = false;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Callback exceptions are logged rather than allowed to escape the response
                    // handler.
                    loading = false;
                    try {
                        callback.onResult(null, requestCode);
                    } catch (Exception ex) {
                        ErrorLogger.log(ex);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    loading = false;
                    try {
                        callback.onResult(null, requestCode);
                    } catch (Exception ex) {
                        ErrorLogger.log(ex);
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The new object replaces the shared config at once, even though it is filled
                    // over the following statements.
                    config = new JSONObject();
                    loading = false;

                    try {
                        // status and msg are required: if either is missing, the JSONException
                        // skips every later field and default, and the callback gets a config
                        // holding only what was put before the failure.
                        config.put("status", response.getInt("status"));
                        config.put("msg", response.getString("msg"));

                        if (response.has("app_status")) {
                            config.put("app_status", response.getString("app_status"));
                        }

                        // Ad unit strings go to preferences under AdManager keys instead of
                        // config, and earlier stored values stay when a field is absent.
                        if (response.has("adu_banner")) {
                            AppUtils.putPref(activity, AdManager.bannerAdsKey, response.getString("adu_banner"));
                        }

                        if (response.has("adu_full")) {
                            AppUtils.putPref(activity, AdManager.fullAdsKey, response.getString("adu_full"));
                        }

                        if (response.has("adu_app_open")) {
                            AppUtils.putPref(activity, AdManager.appOpenAdsKey, response.getString("adu_app_open"));
                        }

                        if (response.has("adu_app_open_2")) {
                            AppUtils.putPref(activity, AdManager.appOpenAds2Key, response.getString("adu_app_open_2"));
                        }

                        if (response.has("adu_reward")) {
                            AppUtils.putPref(activity, AdManager.rewardsAdsKey, response.getString("adu_reward"));
                        }

                        if (response.has("adu_native")) {
                            AppUtils.putPref(activity, AdManager.nativeAdsKey, response.getString("adu_native"));
                        }

                        if (response.has("config_key_list")) {
                            config.put("config_key_list", response.getString("config_key_list"));
                        }
                        if (response.has("app_config")) {
                            config.put("app_config", response.getString("app_config"));
                        }
                        if (response.has("adu_full_reward")) {
                            config.put("adu_full_reward", response.getString("adu_full_reward"));
                        }
                        if (response.has("v1")) {
                            config.put("v1", response.getString("v1"));
                        }
                        if (response.has("v2")) {
                            config.put("v2", response.getString("v2"));
                        }
                        // Defaults like this one are written first and overwritten only when the
                        // reply has the field, so readers always find v3, is_popular_poster,
                        // is_finished_pc, whats_new, regex_para and is_finished once mapping gets
                        // past them.
                        config.put("v3", "1.0");
                        if (response.has("v3")) {
                            config.put("v3", response.getString("v3"));
                        }

                        config.put("is_popular_poster", 0);
                        if (response.has("is_popular_poster")) {
                            config.put("is_popular_poster", response.getInt("is_popular_poster"));
                        }

                        // is_finished_pc stays 1 even when f_next_page_pc is present; only an
                        // explicit is_finished_pc in the reply changes it.
                        config.put("is_finished_pc", 1);
                        if (response.has("f_next_page_pc")) {
                            config.put("f_next_page_pc", response.getString("f_next_page_pc"));
                        }

                        if (response.has("is_finished_pc")) {
                            config.put("is_finished_pc", response.getInt("is_finished_pc"));
                        }

                        config.put("whats_new", "");
                        if (response.has("whats_new")) {
                            config.put("whats_new", response.getString("whats_new"));
                        }

                        config.put("regex_para", "");
                        if (response.has("regex_para")) {
                            config.put("regex_para", response.getString("regex_para"));
                        }

                        config.put("is_finished", 1);
                        if (response.has("is_finished")) {
                            config.put("is_finished", response.getInt("is_finished"));
                        }

                        if (response.has("f_next_page")) {
                            config.put("f_next_page", response.getString("f_next_page"));
                        }

                        if (response.has("next_page")) {
                            config.put("next_page", response.getString("next_page"));
                        }

                        // Built per reply from the current user id; if the id is too short the
                        // constructor throws and no encrypted field is stored.
                        cipher = new AesCipher(activity);
                        // Each encrypted field is a hex string that storeEncrypted decrypts into a
                        // nested JSON array or object under the same key; a field that fails to
                        // decrypt or parse is left out without stopping the rest.
                        if (response.has("font_list")) {
                            storeEncrypted("font_list", response.getString("font_list"));
                        }

                        if (response.has("custom_ratio")) {
                            storeEncrypted("custom_ratio", response.getString("custom_ratio"));
                        }

                        if (response.has("custom_layouts")) {
                            storeEncrypted("custom_layouts", response.getString("custom_layouts"));
                        }

                        if (response.has("fontlist")) {
                            storeEncrypted("fontlist", response.getString("fontlist"));
                        }

                        if (response.has("featuredposter")) {
                            storeEncrypted("featuredposter", response.getString("featuredposter"));
                        }
                        if (response.has("encdata_str")) {
                            storeEncrypted("encdata_str", response.getString("encdata_str"));
                        }

                        if (response.has("poster_category")) {
                            storeEncrypted("poster_category", response.getString("poster_category"));
                        }

                        if (response.has("bg_category")) {
                            storeEncrypted("bg_category", response.getString("bg_category"));
                        }

                        if (response.has("personalads")) {
                            storeEncrypted("personalads", response.getString("personalads"));
                        }

                        if (response.has("shape_crop_data")) {
                            storeEncrypted("shape_crop_data", response.getString("shape_crop_data"));
                        }

                        if (response.has("gradient_data")) {
                            storeEncrypted("gradient_data", response.getString("gradient_data"));
                        }

                        if (response.has("pattern_data")) {
                            storeEncrypted("pattern_data", response.getString("pattern_data"));
                        }

                        if (response.has("data")) {
                            storeEncrypted("data", response.getString("data"));
                        }

                        if (response.has("sticker_category")) {
                            storeEncrypted("sticker_category", response.getString("sticker_category"));
                        }

                        if (response.has("shape_category")) {
                            storeEncrypted("shape_category", response.getString("shape_category"));
                        }

                        if (response.has("textart_category")) {
                            storeEncrypted("textart_category", response.getString("textart_category"));
                        }

                        if (response.has("category_tag")) {
                            storeEncrypted("category_tag", response.getString("category_tag"));
                        }
                    } catch (Exception ex) {
                        // Any exception here only stops the remaining mapping; the callback below
                        // still runs with whatever config holds.
                        ErrorLogger.log(ex);
                        ex.printStackTrace();
                    }

                    callback.onResult(config, requestCode);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    loading = false;
                    try {
                        callback.onResult(null, requestCode);
                    } catch (Exception ex) {
                        ErrorLogger.log(ex);
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Decrypts value with the shared cipher, peeks at the first JSON token to choose between array
     * and object, then parses the whole text again into that type and stores it in the shared
     * config.
     */
    public static void storeEncrypted(String key, String value) {
        try {
            // new String decodes the decrypted bytes with the platform default charset.
            String decrypted = new String(cipher.decrypt(value));
            lastValue = new JSONTokener(decrypted).nextValue();

            // Any non-array first value, including a bare string or number, goes to the JSONObject
            // constructor, which throws and leaves the key unset.
            if (lastValue instanceof JSONArray) {
                config.put(key, new JSONArray(decrypted));
            } else {
                config.put(key, new JSONObject(decrypted));
            }
        } catch (Exception ex) {
            // Failures are printed only; the caller's mapping continues with the next field.
            ex.printStackTrace();
        }
    }
}
