/*
 * Lets the user adjust contrast, brightness, saturation and sharpening of PhotoEditor.edBitmap in
 * a GPU-rendered view, applying one effect at a time from four seek bars. When a drag starts on a
 * bar other than the one released last, the current rendered output is captured and shown in a
 * fresh GPUImageView, so earlier adjustments become the base image for the next filter. The four
 * boolean flags record which bar was released last, and switchFilterTo keeps mFilter and
 * mFilterAdjuster in step with the view. Done and the menu's save action write the captured result
 * back to PhotoEditor.edBitmap and finish; holding the compare button shows the unedited bitmap.
 */
package com.syrino.nameart.photoeffects.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Pinkamena;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class CBSSActivity extends AppCompatActivity {
    TextView cotext, brtext, satext, shtext, headertext;
    GPUImageView image;
    Bitmap bitmap;
    Button done, compare;
    RelativeLayout rel;
    ImageView image1;
    InterstitialAd mInterstitialAd;
    /**
     * Filter currently set on image; switchFilterTo compares its class with the requested filter
     * to decide whether to replace it.
     */
    private GPUImageFilter mFilter;
    /**
     * Forwards seek bar progress to mFilter's parameters; stays null until the first drag starts,
     * so progress changes before that only re-render.
     */
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    SeekBar coseek, brseek, saseek, shseek;
    /**
     * A true flag means starting a drag on that bar must first bake the current output into a new
     * view. Each onStopTrackingTouch sets its own flag false and the other three true, so dragging
     * the same bar again keeps adjusting the existing filter instead of capturing again. All start
     * true, so the first drag on any bar captures the unfiltered image.
     */
    Boolean brbool = true, cobool = true, sabool = true, shbool = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nameart_activity_cbss);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen));

        requestFullScreen();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getString(R.string.enhancer));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        image = findViewById(R.id.gpuimage);
        rel = findViewById(R.id.rel);
        coseek = findViewById(R.id.coseek);
        brseek = findViewById(R.id.brseek);
        saseek = findViewById(R.id.saseek);
        shseek = findViewById(R.id.shseek);
        done = findViewById(R.id.done);
        compare = findViewById(R.id.compare);
        image1 = findViewById(R.id.image1);
        // Progress is set before the listeners are attached, so these calls do not reach any
        // adjuster.
        coseek.setProgress(50);
        brseek.setProgress(50);
        saseek.setProgress(50);
        shseek.setProgress(50);
        headertext = findViewById(R.id.headertext);
        cotext = findViewById(R.id.cotext);
        brtext = findViewById(R.id.brtext);
        satext = findViewById(R.id.satext);
        shtext = findViewById(R.id.shtext);

        // The bitmap is read from PhotoEditor's static field and must be non-null here, because
        // getWidth is called on it straight away. For a 1200x800 bitmap the ratio is 1.5.
        bitmap = PhotoEditor.edBitmap;
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        image.setRatio(ratio);
        image.setImage(bitmap);
        image1.setImageBitmap(bitmap);
        // image1 keeps the original bitmap hidden behind the GPU view until the compare button is
        // held.
        image1.setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_bck).setOnClickListener(new BackClickListener());
        coseek.setOnSeekBarChangeListener(new ContrastSeekListener());
        brseek.setOnSeekBarChangeListener(new BrightnessSeekListener());
        saseek.setOnSeekBarChangeListener(new SaturationSeekListener());
        shseek.setOnSeekBarChangeListener(new SharpenSeekListener());
        done.setOnClickListener(new DoneClickListener());
        compare.setOnTouchListener(new CompareTouchListener());


    }

    /**
     * Replaces the filter only when none is set yet, or when the new filter is a different class;
     * a same-class request keeps the existing filter and adjuster, so later progress changes
     * continue on them. A null filter never replaces an existing one.
     */
    private void switchFilterTo(final GPUImageFilter filter) {
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(
                filter.getClass()))) {
            mFilter = filter;
            image.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        }
    }

    /**
     * Called once in onCreate and again from each onAdClosed callback below.
     */
    private void requestFullScreen() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Pinkamena.DianePie();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.photoeffect, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // If an interstitial is loaded, going back is deferred to the ad's close callback;
            // otherwise the activity goes back at once.
            case android.R.id.home:
                if (mInterstitialAd.isLoaded()) {
                    Pinkamena.DianePie();
                    // The listener is attached on each tap and replaces any earlier one, so on
                    // close only the action chosen last runs.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            onBackPressed();
                            requestFullScreen();
                        }
                    });
                } else {
                    onBackPressed();
                }
                return true;
            // Save follows the same deferral as home, but captures the rendered view into
            // PhotoEditor.edBitmap before finishing.
            case R.id.action_save:
                if (mInterstitialAd.isLoaded()) {
                    Pinkamena.DianePie();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                PhotoEditor.edBitmap = image.capture();
                                finish();
                            } catch (Exception e) {
                            }

                            requestFullScreen();
                        }
                    });
                } else {
                    try {
                        PhotoEditor.edBitmap = image.capture();
                        finish();
                    } catch (Exception e) {
                    }
                }
            // Both the deferred and the immediate save paths report the item as handled.
            return true;
            default:
                return false;
        }
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }

    }

    class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // The adjuster belongs to whichever filter was last switched in, so progress from this
            // bar changes that filter's parameters.
            if (mFilterAdjuster != null) {
                mFilterAdjuster.adjust(progress);
            }
            image.requestRender();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Baking happens only on the first drag or after a different bar was released, as
            // tracked by the flags.
            if (cobool) {
                Bitmap bakedBitmap = null;
                try {
                    // capture() returns the view's current rendered output with the active filter
                    // applied.
                    bakedBitmap = image.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Clearing rel drops the old view; the new GPUImageView shows the baked bitmap
                // with the same aspect ratio, e.g. 1.5 for a 1200x800 capture.
                rel.removeAllViews();
                image = new GPUImageView(getApplicationContext());
                image.setRatio((float) bakedBitmap.getWidth() / (float) bakedBitmap.getHeight());
                image.setImage(bakedBitmap);
                image.requestRender();
                rel.addView(image);
            }
            // After a bake the previous filter was a different class, so switchFilterTo installs a
            // contrast filter on the new view and builds a new adjuster for it.
            switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this,
                    GPUImageFilterTools.FilterType.CONTRAST));
            image.requestRender();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            // Marks contrast as released last, so the next contrast drag skips the bake while any
            // other bar bakes first.
            cobool = false;
            brbool = true;
            sabool = true;
            shbool = true;
        }

    }

    class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (mFilterAdjuster != null) {
                mFilterAdjuster.adjust(progress);
            }
            image.requestRender();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // Same bake step as contrast, gated by brbool.
            if (brbool) {
                Bitmap bakedBitmap = null;
                try {
                    bakedBitmap = image.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rel.removeAllViews();
                image = new GPUImageView(getApplicationContext());
                image.setRatio((float) bakedBitmap.getWidth() / (float) bakedBitmap.getHeight());
                image.setImage(bakedBitmap);
                image.requestRender();
                rel.addView(image);
            }
            // Installs a brightness filter unless one is already current.
            switchFilterTo(GPUImageFilterTools
                    .createFilterForType(CBSSActivity.this,
                            GPUImageFilterTools.FilterType.BRIGHTNESS));
            image.requestRender();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            cobool = true;
            // Marks brightness as released last.
            brbool = false;
            sabool = true;
            shbool = true;
        }

    }

    class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (mFilterAdjuster != null) {
                mFilterAdjuster.adjust(progress);
            }
            image.requestRender();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Same bake step as contrast, gated by sabool.
            if (sabool) {
                Bitmap bakedBitmap = null;
                try {
                    bakedBitmap = image.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rel.removeAllViews();
                image = new GPUImageView(getApplicationContext());
                image.setRatio((float) bakedBitmap.getWidth() / (float) bakedBitmap.getHeight());
                image.setImage(bakedBitmap);
                image.requestRender();
                rel.addView(image);
            }
            // Installs a saturation filter unless one is already current.
            switchFilterTo(GPUImageFilterTools
                    .createFilterForType(CBSSActivity.this,
                            GPUImageFilterTools.FilterType.SATURATION));
            image.requestRender();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            cobool = true;
            brbool = true;
            // Marks saturation as released last.
            sabool = false;
            shbool = true;
        }

    }

    class SharpenSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (mFilterAdjuster != null) {
                mFilterAdjuster.adjust(progress);
            }
            image.requestRender();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // Same bake step as contrast, gated by shbool.
            if (shbool) {
                Bitmap bakedBitmap = null;
                try {
                    bakedBitmap = image.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rel.removeAllViews();
                image = new GPUImageView(getApplicationContext());
                image.setRatio((float) bakedBitmap.getWidth() / (float) bakedBitmap.getHeight());
                image.setImage(bakedBitmap);
                image.requestRender();
                rel.addView(image);
            }
            // Installs a sharpen filter unless one is already current.
            switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this,
                    GPUImageFilterTools.FilterType.SHARPEN));
            image.requestRender();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            cobool = true;
            brbool = true;
            sabool = true;
            // Marks sharpening as released last.
            shbool = false;
        }

    }

    /**
     * Saves without the interstitial step: captures the current view into PhotoEditor.edBitmap and
     * closes the screen.
     */
    class DoneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                PhotoEditor.edBitmap = image.capture();
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows the original bitmap while the button is held and hides it again when it is released.
     */
    class CompareTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; other actions such as moves
            // are ignored.
            switch (event.getAction()) {
                case 0://DOWN
                    image1.setVisibility(View.VISIBLE);
                    break;

                case 1://UP
                    image1.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
            // Returning true consumes every touch, so this listener receives the matching UP after
            // a DOWN and the button's own touch handling does not run.
            return true;
        }

    }

}
