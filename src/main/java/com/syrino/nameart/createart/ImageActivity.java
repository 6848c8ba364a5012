/*
 * Shows one saved image and shares it. savedFile picks the file once in onCreate and keeps it in a
 * field. share then turns that file into a FileProvider content URI and offers it through the
 * system chooser. When no file is found, the image stays empty and share does nothing.
 */
package com.syrino.nameart.createart;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.syrino.nameart.R;

import java.io.File;

/**
 * Shows a saved picture: the "path" or "uri_main" extra, else the newest file in the app's
 * folder on external storage. Share sends it on.
 */
public class ImageActivity extends AppCompatActivity {
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createart_image);
        file = savedFile();
        if (file != null) {
            ((ImageView) findViewById(R.id.img_saved)).setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
        findViewById(R.id.btn_share).setOnClickListener(v -> share());
    }

    /**
     * Both extras are treated as plain file paths. Without either extra, the file with the latest
     * lastModified in the folder wins. listFiles gives null when the folder does not exist, and
     * the method then returns null.
     */
    private File savedFile() {
        String path = getIntent().getStringExtra("path");
        if (path == null) path = getIntent().getStringExtra("uri_main");
        if (path != null) return new File(path);
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        File newest = null;
        if (files != null) {
            for (File f : files) {
                if (newest == null || f.lastModified() > newest.lastModified()) newest = f;
            }
        }
        return newest;
    }

    private void share() {
        if (file == null) return;
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for a path that covers this file; FileProvider throws IllegalArgumentException
        // otherwise.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app chosen in the chooser read the content URI without storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }
}
