/*
 * Tests that the CBSSActivity contrast slider puts a contrast filter of the expected strength on
 * the GPUImage view. It sets the GL version GPUImage checks for and puts a small grey photo in
 * PhotoEditor.edBitmap as the picture to edit. It then drags the slider by calling the listener's
 * start and stop around setProgress, and reads the filter that results.
 */
package com.syrino.nameart.photoeffects.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.SeekBar;

import com.syrino.nameart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

@RunWith(RobolectricTestRunner.class)
public class CBSSActivityTest {

    @Test
    public void contrastSliderSetsTheContrastFilter() throws Exception {
        // GPUImage asks for OpenGL ES 2; its GL thread never renders on the JVM, so capture() (the
        // bake and Done) can't run here: the test stops at the filter the slider sets.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        Bitmap photo = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        PhotoEditor.edBitmap = photo;

        CBSSActivity cbss = Robolectric.buildActivity(CBSSActivity.class).setup().get();
        cbss.cobool = false; // contrast is the current slider: nothing to bake first
        SeekBar contrast = cbss.findViewById(R.id.coseek);
        // setProgress alone only reports a progress change, so the start and stop of a drag are
        // sent through the listener by hand around it.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(contrast).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(contrast);
        contrast.setProgress(80);
        listener.onStopTrackingTouch(contrast);

        GPUImageView view = cbss.findViewById(R.id.gpuimage);
        assertTrue(view.getFilter() instanceof GPUImageContrastFilter);
        // The filter's strength is read by reflection from its contrast field.
        Field value = GPUImageContrastFilter.class.getDeclaredField("contrast");
        value.setAccessible(true);
        // Progress 80 must give a contrast of 1.6.
        assertEquals(1.6f, value.getFloat(view.getFilter()), 1e-4f);
        // After a contrast change, the flags of the other three sliders must all be set.
        assertTrue(cbss.brbool && cbss.sabool && cbss.shbool);
    }
}
