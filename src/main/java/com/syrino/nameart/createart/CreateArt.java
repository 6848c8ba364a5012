/*
 * Screen that builds the art. Each button stores which picker it opened and starts it. When the
 * screen comes back, onResume reads the shared state the picker left. A new Share.bitmap goes to
 * the background ImageView or becomes a sticker, depending on the stored picker. A pending text
 * sticker is added once. save renders the sticker view to a PNG under the app's folder on external
 * storage, then passes its path to ImageActivity.
 */
package com.syrino.nameart.createart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import com.syrino.nameart.share.Share;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Makes art from the bitmap that the photo screens hand over in Share.bitmap: it is placed as a
 * sticker, the background pickers fill the picture behind it, the symbol pickers and AddText add
 * stickers. Each picker hands its pick over in Share.bitmap (or Share.textSticker) and finishes.
 * Save writes the art as a PNG and opens it in ImageActivity.
 */
public class CreateArt extends AppCompatActivity {
    private StickerView sticker_view;
    private ImageView img_art;
    /** The picker started last; it tells whether a new Share.bitmap is a background or a symbol. */
    private Class<?> picker;
    /** The last Share.bitmap taken, so that one bitmap is not taken twice. */
    private Bitmap taken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createart_create_art);
        sticker_view = findViewById(R.id.sticker_view);
        img_art = findViewById(R.id.img_art);
        findViewById(R.id.btn_background).setOnClickListener(v -> pick(BackgroundActivity.class));
        findViewById(R.id.btn_symbol).setOnClickListener(v -> pick(SymobleActivity.class));
        findViewById(R.id.btn_offline_background).setOnClickListener(v -> pick(OfflineBackground.class));
        findViewById(R.id.btn_offline_symbol).setOnClickListener(v -> pick(OfflineSymbol.class));
        findViewById(R.id.btn_text).setOnClickListener(v -> pick(AddText.class));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    /**
     * picker is set before the screen starts so that onResume, running on return, knows how to use
     * the bitmap it finds.
     */
    private void pick(Class<?> screen) {
        picker = screen;
        startActivity(new Intent(this, screen));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Identity check against the last bitmap taken: later resumes, such as returning from
        // ImageActivity, find the same object and add nothing.
        if (Share.bitmap != null && Share.bitmap != taken) {
            taken = Share.bitmap;
            // Only the two background pickers replace the picture behind the stickers; a bitmap
            // left while any other picker was last started is added as a sticker.
            if (picker == BackgroundActivity.class || picker == OfflineBackground.class) {
                img_art.setImageBitmap(taken);
            } else {
                sticker_view.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), taken)));
            }
        }
        if (Share.chk_textSticker && Share.textSticker != null) {
            // The flag is cleared before the sticker is added, so the next resume does not add the
            // same text sticker again.
            Share.chk_textSticker = false;
            sticker_view.addSticker(Share.textSticker);
        }
    }

    private void save() {
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // The file name carries the current time down to the second.
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
        // The return value is not checked; if the folder is missing, opening the stream throws and
        // the "Not saved" toast shows.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The PNG format ignores the quality value of 100.
            sticker_view.createBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Toast.makeText(this, "Not saved", Toast.LENGTH_LONG).show();
            return;
        }
        // Only runs after a successful write, and passes the absolute path as the "path" extra
        // that ImageActivity reads first.
        startActivity(new Intent(this, ImageActivity.class).putExtra("path", file.getAbsolutePath()));
    }
}
