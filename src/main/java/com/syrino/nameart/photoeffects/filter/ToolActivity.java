/*
 * Keeps two bitmaps: source, fixed to edBitmap at start, and result, which show updates on every
 * redraw. Subclasses add buttons through addTool or useSwatches and call show with each new
 * picture. Done copies result back, so if no tool was used it returns the source itself.
 */
package com.syrino.nameart.photoeffects.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;

/**
 * Base of the PhotoEditor tools that work on a plain bitmap: the screen shows PhotoEditor.edBitmap,
 * each tool builds a new result from it, and Done hands the result back through
 * PhotoEditor.edBitmap. Cancel leaves edBitmap as it was.
 */
abstract class ToolActivity extends AppCompatActivity {
    ImageView image;
    LinearLayout tools;
    SeekBar seekBar;
    /**
     * Swatch tools build from source, so each change starts fresh; the orientation tool builds
     * from result, so its steps accumulate.
     */
    Bitmap source, result;
    /** The colour the swatches last picked. */
    int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nameart_activity_tool);
        image = findViewById(R.id.image);
        tools = findViewById(R.id.linearlayout);
        seekBar = findViewById(R.id.sk_tool);
        source = PhotoEditor.edBitmap;
        // Showing the source here also sets result, so Done always has a bitmap to hand back.
        show(source);
        findViewById(R.id.btn_bck).setOnClickListener(v -> finish());
        findViewById(R.id.done).setOnClickListener(v -> {
            PhotoEditor.edBitmap = result;
            finish();
        });
    }

    void show(Bitmap bitmap) {
        result = bitmap;
        image.setImageBitmap(bitmap);
    }

    void addTool(String label, int color, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        // Colour 0 leaves the button's default background, which is how plain labelled buttons are
        // requested. A swatch colour of 0 would therefore look like a plain button.
        if (color != 0) {
            button.setBackgroundColor(color);
        }
        button.setOnClickListener(listener);
        tools.addView(button);
    }

    /**
     * A swatch per colour of color_items: a tap makes it the colour and applies; the slider as in
     * useSeekBar. The colour starts as given.
     */
    void useSwatches(int startColor, int max, int progress, Runnable apply) {
        color = startColor;
        for (int c : getResources().getIntArray(R.array.color_items)) {
            // Each swatch's lambda captures its own colour c.
            addTool("", c, v -> {
                color = c;
                apply.run();
            });
        }
        // Slider changes reuse the colour that was last picked.
        useSeekBar(max, progress, apply);
    }

    /** Shows the slider at the given start and calls back on every change. */
    void useSeekBar(int max, int progress, Runnable onChange) {
        seekBar.setVisibility(View.VISIBLE);
        // The max is set before the progress because setProgress clamps to the current max.
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        // The listener is attached after the starting progress is set, so setting it triggers no
        // apply. The picture stays as shown until the first change.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
                // Runs on every change, whether it comes from the user or from code.
                onChange.run();
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });
    }
}
