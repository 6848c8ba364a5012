/*
 * Drawing screen built on a SignaturePad: the user draws strokes, picks the pen width from a seek
 * bar and the color from a picker, steps back and forth through strokes, and then saves or clears.
 * Undo and redo keep two stacks of whole-pad bitmap snapshots, taken after each finished stroke.
 * The recordUndo flag is shared between the pad listener and the undo and redo buttons. Saving
 * places the pad bitmap in the static Share.bitmap and starts CreateArt. Save and clear first
 * check the interstitial ad, and when it is loaded the action waits until the ad is closed.
 */
package com.syrino.nameart.signpad;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.Pinkamena;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.R;
import com.syrino.nameart.createart.CreateArt;
import com.syrino.nameart.share.Share;
import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;

public class SignatureActivity extends AppCompatActivity implements View.OnClickListener {

    SignaturePad mSignaturePad;
    /**
     * Holds snapshots after each recorded stroke, and the last entry is what the pad currently
     * shows. Strokes A then B give [A, B], and one undo moves B to redo_bitmaps and shows A.
     */
    ArrayList<Bitmap> undo_bitmaps = new ArrayList<>();
    /**
     * Holds snapshots taken off the undo stack, newest last. It is emptied when a new stroke
     * starts or the pad is cleared, so redo only replays right after undos.
     */
    ArrayList<Bitmap> redo_bitmaps = new ArrayList<>();
    LinearLayout lnr_size, lnr_color, lnr_redo, lnr_undo;

    /**
     * Tracks the picker's last choice and seeds the picker. The pad's starting color is set
     * separately from R.color.black in onCreate.
     */
    int penColor = Color.parseColor("#000000");
    /**
     * Milliseconds the size seek bar stays visible after the size button is tapped, here 30
     * seconds.
     */
    private static int SPLASH_TIME_OUT = 30000;
    SeekBar sk_size;
    /**
     * While false, finished strokes are not pushed onto the undo stack. Undo and redo set it
     * false, so the snapshot they show is not pushed again; a new stroke sets it back to true.
     */
    boolean recordUndo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_signature);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sign Pad");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen));
        requestFullScreen();

        mSignaturePad = findViewById(R.id.signature_pad);
        // Equal min and max widths give every stroke a uniform width, starting at 1. The seek bar
        // later sets both widths to its progress.
        mSignaturePad.setMaxWidth(1);
        mSignaturePad.setMinWidth(1);
        mSignaturePad.setPenColor(getResources().getColor(R.color.black));
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                recordUndo = true;
                // A new stroke starts a new branch of history, so snapshots undone earlier can no
                // longer be redone.
                redo_bitmaps.clear();
                sk_size.setVisibility(View.GONE);
            }

            @Override
            public void onSigned() {
                // Takes a snapshot of the whole pad after the stroke, not of the stroke alone, so
                // undo restores a full earlier picture.
                if (recordUndo)
                    undo_bitmaps.add(mSignaturePad.getSignatureBitmap());
                System.out.println("undo_bitmaps====" + undo_bitmaps.size());
                sk_size.setVisibility(View.GONE);
            }

            @Override
            public void onClear() {
            }
        });

        lnr_size = findViewById(R.id.lnr_size);
        lnr_color = findViewById(R.id.lnr_color);
        lnr_redo = findViewById(R.id.lnr_redo);
        lnr_undo = findViewById(R.id.lnr_undo);
        lnr_size.setOnClickListener(this);
        lnr_color.setOnClickListener(this);
        lnr_redo.setOnClickListener(this);
        lnr_undo.setOnClickListener(this);

        sk_size = findViewById(R.id.sk_size);
        // Set before the listener is attached, so it only places the thumb to match the starting
        // width of 1 without calling setMinWidth or setMaxWidth.
        sk_size.setProgress(1);
        sk_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSignaturePad.setMinWidth(seekBar.getProgress());
                mSignaturePad.setMaxWidth(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Container the banner ad is placed into on every onResume.
        linearLayout = findViewById(R.id.lnr_adview);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_image, menu);
        // The pad saves and clears; it shares nothing and sets no picture.
        menu.removeItem(R.id.action_share);
        menu.removeItem(R.id.action_dp);
        return true;
    }

    InterstitialAd mInterstitialAd;
    private void requestFullScreen() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        Pinkamena.DianePie();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Share.adBanner(this, linearLayout);
    }

    LinearLayout linearLayout;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_save) {
            // When the ad is loaded, saving is deferred to onAdClosed. The listener is replaced on
            // each tap, so only the latest save or clear runs after the ad closes.
            if (mInterstitialAd.isLoaded()) {
                Pinkamena.DianePie();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The bitmap is handed over through the static Share.bitmap field, and the
                        // intent carries no extras.
                        Share.bitmap = mSignaturePad.getSignatureBitmap();
                        Intent intent = new Intent(getApplicationContext(), CreateArt.class);
                        startActivity(intent);
                        // Prepares the next ad only after one has been shown and closed.
                        requestFullScreen();
                    }
                });
            } else {
                Share.bitmap = mSignaturePad.getSignatureBitmap();
                Intent intent = new Intent(getApplicationContext(), CreateArt.class);
                startActivity(intent);
            }
        } else if (id == R.id.action_clear) {
            if (mInterstitialAd.isLoaded()) {
                Pinkamena.DianePie();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestFullScreen();
                        alertClear();
                    }
                });
            } else {
                alertClear();
            }
        }
        return false;
    }

    void alertClear() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Clear");
        alertDialogBuilder.setMessage("Are you sure?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both stacks are emptied along with the pad, so neither undo nor redo can bring
                // back strokes from before the clear.
                undo_bitmaps.clear();
                redo_bitmaps.clear();
                mSignaturePad.clear();
            }
        });
        alertDialogBuilder.setNegativeButton("No", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialogBuilder.create().dismiss();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnr_size: {
                sk_size.setVisibility(View.VISIBLE);
                // Each tap posts its own hide, and earlier posts are not cancelled. Tapping at 0 s
                // and again at 20 s hides the bar at 30 s, which is only 10 s after the second
                // tap.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        sk_size.setVisibility(View.GONE);
                    }
                }, SPLASH_TIME_OUT);
            }
            break;
            case R.id.lnr_color: {
                colorpicker();
                sk_size.setVisibility(View.GONE);
            }
            break;
            case R.id.lnr_redo: {
                sk_size.setVisibility(View.GONE);
                recordUndo = false;
                if (redo_bitmaps.size() > 0) {
                    // The newest redo snapshot goes back on the undo stack and is shown. With redo
                    // [B] and undo [A], one redo gives undo [A, B] with B on the pad and an empty
                    // redo stack.
                    undo_bitmaps.add(redo_bitmaps.get(redo_bitmaps.size() - 1));
                    mSignaturePad.setSignatureBitmap(redo_bitmaps.get(redo_bitmaps.size() - 1));
                    redo_bitmaps.remove(redo_bitmaps.size() - 1);
                } else {
                    Toast.makeText(getApplicationContext(), "Nothing to Redo", Toast.LENGTH_LONG).show();
                }
            }
            break;
            case R.id.lnr_undo: {
                sk_size.setVisibility(View.GONE);
                recordUndo = false;
                System.out.println("undo_bitmaps====" + undo_bitmaps.size());
                if (undo_bitmaps.size() > 0) {
                    // The top snapshot moves to redo, and the pad shows the one beneath it or is
                    // cleared when none is left. For example, undo [A] with redo [] becomes undo
                    // [] and redo [A] with an empty pad.
                    Bitmap snapshot = undo_bitmaps.get(undo_bitmaps.size() - 1);
                    redo_bitmaps.add(snapshot);
                    undo_bitmaps.remove(snapshot);
                    if (undo_bitmaps.size() > 0) {
                        mSignaturePad.setSignatureBitmap(undo_bitmaps.get(undo_bitmaps.size() - 1));

                    } else {
                        mSignaturePad.clear();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Nothing to Undo", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back, and the toolbar home button that calls this, go to Share's exit dialog instead of
        // finishing the activity.
        Share.alertExitDialog(this);
    }

    protected void colorpicker() {
        // The dialog opens at the last chosen color. Only OK updates penColor and the pad, and
        // cancel leaves both unchanged.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, penColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                penColor = color;
                mSignaturePad.setPenColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        dialog.show();
    }
}
