package com.syrino.nameart.flyermaker.postermaker.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Ids other than the three handled ones reach the return below, so any other view given
        // this listener does nothing.
        int id = view.getId();
        if (id != R.id.img_back) {
            if (id != R.id.lnr_contact) {
                if (id != R.id.lnr_rateus) {
                    return;
                }
                try {
                    // Setting the store package sends the intent straight to the store app; if
                    // startActivity throws, the catch opens the web page instead.
                    Uri parse = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                    return;
                } catch (Exception unused) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    return;
                }
            }
            // The message/rfc822 type narrows the chooser to mail apps, and the subject joins the
            // app name with a fixed suffix.
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
            emailIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name) + " - Name Art");
            emailIntent.setType("message/rfc822");
            startActivity(Intent.createChooser(emailIntent, "Sent email"));
            return;
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_aboutus);
        ((TextView) findViewById(R.id.txt_version)).setText("Version 5.1");
        TextView textView = findViewById(R.id.txt_copyright);
        // Locale.US keeps the four-digit year in ASCII digits whatever the device locale is.
        String format = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        textView.setText(getString(R.string.copy_right) + " " + format);
    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();
    }
}
