package com.syrino.nameart.createart;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import com.syrino.nameart.share.Share;

/**
 * Makes art from the bitmap that the photo screens hand over in Share.bitmap.
 */
public class CreateArt extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createart_create_art);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Share.bitmap != null) {
            ((ImageView) findViewById(R.id.img_art)).setImageBitmap(Share.bitmap);
        }
    }
}
