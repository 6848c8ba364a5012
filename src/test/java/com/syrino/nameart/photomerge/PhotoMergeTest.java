/*
 * Tests of PhotoMerge, which blends a second photo over Share.bitmap. A gallery pick is sent on to
 * UCropActivity, and its result is passed back. Then the blend is tried at about half opacity and
 * the result is handed to CreateArt. A cancelled camera must not start the cropper.
 */
package com.syrino.nameart.photomerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.SeekBar;

import com.syrino.nameart.flyermaker.postermaker.StandIn;
import com.syrino.nameart.R;
import com.syrino.nameart.createart.CreateArt;
import com.syrino.nameart.share.Share;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoMergeTest {

    /**
     * 40x40 single-colour bitmaps, so any pixel shows the blend.
     */
    private static Bitmap filled(int color) {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void galleryPhotoIsCroppedAndBlendedAtHalfOpacity() throws Exception {
        Share.bitmap = filled(Color.RED);
        PhotoMerge merge = Robolectric.buildActivity(PhotoMerge.class).setup().get();
        ShadowActivity shadow = shadowOf(merge);

        merge.findViewById(R.id.imggallry).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The picked photo is a real blue PNG in the cache directory, passed back as a file URI.
        File second = new File(merge.getCacheDir(), "blue.png");
        try (FileOutputStream out = new FileOutputStream(second)) {
            filled(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper is run for real, and whatever result it set is passed back to the merge
        // screen.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped photo loads off the main thread; bp being set means it has arrived.
        StandIn.waitUntil(() -> merge.bp != null);

        merge.findViewById(R.id.imgopecity).performClick();
        ((SeekBar) merge.findViewById(R.id.seekTraEff)).setProgress(128);
        int p = merge.MyPhoto.getPixel(20, 20);
        assertEquals(127, Color.red(p), 4);
        assertEquals(128, Color.blue(p), 4);

        merge.findViewById(R.id.imgdone).performClick();
        assertEquals(CreateArt.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Done passes on the blended bitmap itself in Share.bitmap.
        assertSame(merge.MyPhoto, Share.bitmap);
    }

    @Test
    public void cancelledCameraStartsNoCrop() {
        Share.bitmap = filled(Color.RED);
        PhotoMerge merge = Robolectric.buildActivity(PhotoMerge.class).setup().get();
        merge.findViewById(R.id.imgcamera).performClick();
        Intent camera = shadowOf(merge).getNextStartedActivityForResult().intent;
        shadowOf(merge).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // A cancelled result must start nothing for a result, so no crop.
        assertTrue(shadowOf(merge).getNextStartedActivityForResult() == null);
    }
}
