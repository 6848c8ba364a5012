/*
 * Lays a second, user-chosen image over the image held in Share.bitmap, lets the user change the
 * overlay's opacity or swap the two layers, and passes the blended result on. The second image
 * comes from the gallery or the camera and is cropped by uCrop into a PNG. loadBitmap then decodes
 * that PNG in the background, stores it in bp and draws the blend. Share.bitmap is the base layer,
 * bp the overlay and MyPhoto the latest blend, which the done button publishes back through
 * Share.bitmap. The opacity, swap and done buttons only act once bp is set.
 */
package com.syrino.nameart.photomerge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.syrino.nameart.R;
import com.syrino.nameart.createart.CreateArt;
import com.syrino.nameart.flyermaker.postermaker.HomeActivity;
import com.syrino.nameart.share.Share;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoMerge extends AppCompatActivity {
    public static final String TAG = "SecondClassActivity";
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    RelativeLayout rlmain,rlseekbar;
    ImageView imgShow;
    LinearLayout imggallry, imgcamera, imgopocity, imgdone,imgswipe,lv_adview;
    ImageView img_back,img_home;
    /**
     * Overlay image; stays null until a cropped picture has been decoded, and the buttons test it
     * for that.
     */
    Bitmap bp;
    /**
     * Latest composite shown in imgShow; it starts as the base image and is what the done button
     * hands on.
     */
    Bitmap MyPhoto;
    File mFileTemp;
    private String mImageInputPath;
    private String mImageOutputPath;
    private ExifInfo mExifInfo;
    Uri imageUri;
    SeekBar sb_opecity;

    /**
     * Copies input to output in 1024-byte chunks until read returns -1; neither stream is flushed
     * or closed here.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Output size follows the base unless the base is wider than the overlay, then the overlay's
     * size is used. Example: base 1000x800 with overlay 600x900 gives 600x900, so only the base's
     * top-left 600x800 region is drawn. Base 500x500 with overlay 800x600 gives 500x500, and the
     * overlay is squeezed to fit.
     */
    public static Bitmap setEffect(Bitmap edited_bitmap, Bitmap edited_bitmap_logo, int iv_trag, int seekbarprogress) {
        int width;
        int height;

        width = edited_bitmap.getWidth();
        height = edited_bitmap.getHeight();

        if (edited_bitmap.getWidth() > edited_bitmap_logo.getWidth()) {
            width = edited_bitmap_logo.getWidth();
            height = edited_bitmap_logo.getHeight();
        }


        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);


        // Stretches the overlay to exactly the output size without keeping its aspect ratio;
        // filter false means nearest-neighbour sampling.
        Bitmap bmLog = Bitmap.createScaledBitmap(edited_bitmap_logo, width, height, false);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // Alpha for the base layer, where 0 is fully transparent and 255 opaque.
        paint.setAlpha(iv_trag);
        canvas.drawBitmap(edited_bitmap, 0, 0, paint);

        Paint paintlogo = new Paint();
        // Overlay alpha is taken straight from the caller, which here is the seekbar progress or a
        // fixed 100.
        paintlogo.setAlpha(seekbarprogress);


        canvas.drawBitmap(bmLog, 0, 0, paintlogo);
        return result;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);


        lv_adview = findViewById(R.id.lv_adview);
        rlseekbar = findViewById(R.id.rlseekbar);

        rlmain = findViewById(R.id.rlllllllmain);
        imgShow = findViewById(R.id.imageshow);
        imggallry = findViewById(R.id.imggallry);
        imgcamera = findViewById(R.id.imgcamera);
        imgopocity = findViewById(R.id.imgopecity);
        imgdone = findViewById(R.id.imgdone);
        imgswipe = findViewById(R.id.imgswipe);
        img_back = findViewById(R.id.imgback_share);
        img_home = findViewById(R.id.imghome_share);
        sb_opecity = findViewById(R.id.seekTraEff);

        // Share.bitmap must already hold the base image when this screen opens.
        imgShow.setImageBitmap(Share.bitmap);
        MyPhoto = Share.bitmap;


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends an ACTION_CLOSE broadcast so registered receivers can react, then closes
                // this screen.
                Intent intent = new Intent("ACTION_CLOSE");
                sendBroadcast(intent);
                finish();
            }
        });
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in=new Intent(getApplicationContext(),HomeActivity.class);
                startActivity(in);

            }
        });

        // Blends the second image over the first with the chosen opacity
        sb_opecity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Re-blends from the untouched base and overlay on every change, so repeated moves
                // never stack. The base is drawn at alpha 250.
                Bitmap bout = setEffect(Share.bitmap, bp, 250, progress);
                MyPhoto = bout;
                imgShow.setImageBitmap(bout);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }


        });

//############## btn listner ####################################
        imggallry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the opacity panel before leaving for the picker, so it is closed on
                // return.
                rlseekbar.setVisibility(View.GONE);
                pickFromGallery();


            }
        });

        imgcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlseekbar.setVisibility(View.GONE);
                camptureCamera();
            }
        });

        imgdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlseekbar.setVisibility(View.GONE);
                // An overlay is required; the blend replaces Share.bitmap so CreateArt receives
                // the merged picture.
                if (bp != null) {
                    Intent i = new Intent(getApplicationContext(), CreateArt.class);
                    Share.bitmap = MyPhoto;
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "Choose Second Image", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgopocity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bp==null){
                    Toast.makeText(getApplicationContext(), "Choose Second Image", Toast.LENGTH_SHORT).show();
                }else {

                    // Toggles the opacity panel; the hide branch ends in GONE, the state this
                    // check looks for.
                    if (rlseekbar.getVisibility() == View.GONE) {

                        rlseekbar.setVisibility(View.VISIBLE);

                    } else {

                        rlseekbar.setVisibility(View.INVISIBLE);
                        rlseekbar.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The temp file goes to the external storage root when it is mounted, otherwise to the
        // app's private files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        imgswipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bp==null){
                    Toast.makeText(getApplicationContext(), "Choose Second Image", Toast.LENGTH_SHORT).show();
                } else {
                    // MyPhoto briefly holds the old overlay so the two layers can trade places.
                    // Example: base A and overlay B become base B and overlay A, redrawn with B
                    // opaque and A at alpha 100. The seekbar's position is not reapplied.
                    MyPhoto = bp;
                    bp = Share.bitmap;
                    Share.bitmap = MyPhoto;
                    Bitmap bout = setEffect(Share.bitmap, bp, 255, 100);
                    MyPhoto = bout;
                    imgShow.setImageBitmap(bout);
                }
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Dispatches on requestCode. The gallery branch does not check resultCode.
        switch (requestCode) {

            // Any exception in this branch, including one from a null result intent, is caught and
            // logged rather than crashing the activity.
            case REQUEST_CODE_GALLERY:

                try {
                    if (result.getData() != null) {
                        Uri outputUri = result.getData();
                        startCropActivity(outputUri);
                    } else {
                        Toast.makeText(this, "Can not retrieve selected image", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Log.e(TAG, "Error while creating temp file", e);
                }
                break;

            case REQUEST_CODE_TAKE_PICTURE:
                // The camera app wrote its image to the file named by imageUri, set in
                // camptureCamera just before launch.
                if (resultCode != RESULT_OK) break;
                if (imageUri != null) {
                    startCropActivity(imageUri);
                } else {
                    Toast.makeText(this, "Can not retrieve capture image", Toast.LENGTH_SHORT).show();
                }
                break;

            case UCrop.REQUEST_CROP:
                // A cancelled crop returns no data
                if (resultCode == RESULT_OK) {
                    handleCropResult(result);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    handleCropError(result);
                }
                break;
            default:
                break;
        }

        // Passes the result on to the superclass after local handling, so fragments can still
        // receive it.
        super.onActivityResult(requestCode, resultCode, result);
    }

    /**
     * Asks the camera app to write the full image to Photo.png at the external storage root
     * through a file URI. The same URI is kept in imageUri for onActivityResult, and each capture
     * overwrites that file.
     */
    private void camptureCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), "Photo.png");
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(file));

        imageUri = Uri.fromFile(file);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
    }

    private void pickFromGallery() {


        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_GALLERY);
    }

    /**
     * Crops into SampleCropImage.png in the cache directory as a PNG, so each crop overwrites the
     * previous one. uCrop reports back under UCrop.REQUEST_CROP, handled in onActivityResult.
     */
    private void startCropActivity(@NonNull Uri uri) {


        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += ".png";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        uCrop = uCrop.withOptions(options);


        uCrop.start(PhotoMerge.this);

    }

    /**
     * Decodes the cropped file into the overlay; no output URI is passed, and exceptions from
     * starting the load are ignored.
     */
    private void handleCropResult(@NonNull Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                loadBitmap(getApplicationContext(), resultUri, null);
            } catch (Exception e) {
            }

        } else {
            Toast.makeText(PhotoMerge.this, "Can not retrive crop imaged", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Zero means not yet computed; getMaxBitmapSize fills it on first use.
     */
    int mMaxBitmapSize = 0;

    /**
     * Computes the device's maximum bitmap dimension once and caches it for later loads.
     */
    public int getMaxBitmapSize() {
        if (mMaxBitmapSize <= 0) {
            mMaxBitmapSize = BitmapLoadUtils.calculateMaxBitmapSize(getApplicationContext());
        }
        return mMaxBitmapSize;
    }

    protected boolean mBitmapDecoded = false;
    protected boolean mBitmapLaidOut = false;

    /**
     * Decodes uri in the background, bounded by the maximum bitmap size in both dimensions. On
     * success it stores the image as bp and redraws the blend with the base opaque and the overlay
     * at alpha 100. A failed decode leaves the screen and bp unchanged.
     */
    void loadBitmap(Context context, @NonNull final Uri uri, @Nullable final Uri outputUri) {

        int width = getMaxBitmapSize();
        int height = getMaxBitmapSize();
        BitmapLoadUtils.decodeBitmapInBackground(context, uri, outputUri, width, height, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull String imageInputPath, @Nullable String imageOutputPath) {
                mImageInputPath = imageInputPath;
                mImageOutputPath = imageOutputPath;
                mExifInfo = exifInfo;

                mBitmapDecoded = true;

                bp = bitmap;
                Bitmap bout = setEffect(Share.bitmap, bitmap, 255, 100);
                MyPhoto = bout;
                imgShow.setImageBitmap(bout);
            }

            @Override
            public void onFailure(@NonNull Exception bitmapWorkerException) {
            }
        });

    }

    /**
     * Shows uCrop's error message when it supplies a throwable, otherwise a generic message.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(PhotoMerge.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(PhotoMerge.this, "UnExpected Error", Toast.LENGTH_SHORT).show();
        }
    }
}
