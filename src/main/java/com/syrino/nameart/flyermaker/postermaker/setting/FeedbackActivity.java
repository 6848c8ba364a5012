/*
 * Collects a name, an email and a feedback text, checks them, and posts them to a server. onCreate
 * inflates the binding and wires the back, help and submit views. onSubmitClicked stops at the
 * first failing check and shows a Snackbar for it. Only text that passes every check reaches
 * sendFeedback, which builds a JSON object, encrypts it and hands it to postFeedback. postFeedback
 * shows a progress dialog and sends the encrypted payload with user, device and locale fields as
 * form parameters.
 */
package com.syrino.nameart.flyermaker.postermaker.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.FeedbackBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.HttpClientProvider;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; the click handlers and the response callback all read it, so they work
     * only after onCreate has run.
     */
    public FeedbackBinding binding;


    private void openHelpCenter(View view) {
        startActivity(new Intent(getBaseContext(), HelpCenterActivity.class));
    }

    private void onSubmitClicked(View view) {
        // Only an exactly empty string fails these checks, so a name of "  " passes here and is
        // sent as typed.
        if (binding.nameEdit.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(binding.nameEdit, "Please enter required(" + '*' + ") details.", Snackbar.LENGTH_LONG).show();
            return;
        }
        if (binding.emailEdit.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(binding.emailEdit, "Please enter required(" + '*' + ") details.", Snackbar.LENGTH_LONG).show();
            return;
        }

        // The format check runs only after the empty check, so an empty email gets the "required"
        // message rather than the "valid email" one.
        if (!AppUtils.isValidEmail(binding.emailEdit.getText().toString())) {
            Snackbar.make(binding.emailEdit, "Please write your valid email.", Snackbar.LENGTH_LONG).show();
            return;
        }

        String feedbackString = binding.feedbackEdit.getText().toString();
        // The keyboard is hidden before the feedback checks, so it is closed whatever their
        // outcome, once name and email have passed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.feedbackEdit.getWindowToken(), 0);
        if (feedbackString.equalsIgnoreCase("")) {
            Snackbar.make(binding.feedbackEdit, "Please write your feedback or query.", Snackbar.LENGTH_LONG).show();
        } else if (feedbackString.length() < 20) {
            Snackbar.make(binding.feedbackEdit, "Please write at least 20 character.", Snackbar.LENGTH_LONG).show();
        } else if (feedbackString.length() > 1000) {
            Snackbar.make(binding.feedbackEdit, "You can enter maximum 1000 character.", Snackbar.LENGTH_LONG).show();
        } else sendFeedback(feedbackString);
    }

    /* Send request to server */
    public void sendFeedback(String msg) {
        //Check for internet connection
        if (!AppUtils.isNetworkAvailable(this))
            AppUtils.showNoInternetDialog(this);
        else {
            // The "name" and "email" sent are what the user typed in the form.
            try {
                // Rating is always sent as the string "0". The whole object is serialised and then
                // encrypted as one string before posting.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("message", msg);
                jsonObject.put("rating", "0");
                jsonObject.put("name", binding.nameEdit.getText().toString());
                jsonObject.put("email", binding.emailEdit.getText().toString());
                jsonObject.put("device_info", AppUtils.getDeviceInfo());
                String header = jsonObject.toString();
                header = AppUtils.encrypt(this, header);
                postFeedback(header);
            } catch (Exception e) {
                // Any failure while building or encrypting is only printed; postFeedback is not
                // reached and no progress dialog has been shown yet.
                e.printStackTrace();
            }
        }

    }

    public void postFeedback(String jsonObject) {
        // Shown before the request starts. onSuccess and onFinish both dismiss it, and each checks
        // isProgressShowing first, so the second call does nothing.
        ProgressDialogs.showProgress(this, "Loading...", false);
        AsyncHttpClient client = new AsyncHttpClient();
        // If getClient throws, the plain AsyncHttpClient created just above is used instead.
        try {
            client = HttpClientProvider.getClient();
        } catch (Exception e) {
        }
        RequestParams params = new RequestParams();
        params.put("use_id", AppUtils.getUserId(this));
        params.put("pkg_name", getPackageName());
        // The device id is encrypted on its own here. The inquiry data was already encrypted by
        // sendFeedback and goes out with is_enc set to "1".
        params.put("did", AppUtils.encrypt(this, AppUtils.getDeviceId(this)));
        // Country comes from the locale of the current resources configuration.
        params.put("country_code", "" + getResources().getConfiguration().locale.getCountry());
        params.put("is_enc", "1");
        params.put("inquiry_data_enc", jsonObject);
        // The endpoint path is decrypted at run time and appended to the base URL.
        client.post(AppUtils.getBaseUrl(this) + AppUtils.decrypt(this, "yiWxIwIYGRsE/xPFnDoihuLVlL+agjhyYx5PolTTJMY="), params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // The field is cleared before "msg" is read. If the response has no "msg",
                    // getString throws after the clear, so the text is gone, the error is logged
                    // and no toast appears.
                    binding.feedbackEdit.setText("");
                    Toast.makeText(getBaseContext(), response.getString("msg"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    e.printStackTrace();
                }
                if (ProgressDialogs.isProgressShowing()) ProgressDialogs.dismissProgress();
            }

            @Override
            public void onFinish() {
                // This handler has no failure override, so on a failed request only this callback
                // closes the dialog.
                if (ProgressDialogs.isProgressShowing()) ProgressDialogs.dismissProgress();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back, help and submit listeners are wired only after the binding exists.
        binding.backImage.setOnClickListener(view -> onBackPressed());
        ScreenTracker.trackScreen(this, "FeedbackActivity");
        binding.helpText.setOnClickListener(this::openHelpCenter);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onDestroy() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }
}
