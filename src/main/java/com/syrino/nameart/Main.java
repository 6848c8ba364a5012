package com.syrino.nameart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Demo screen: the button renders "ANDROID" into a 1000×500 bitmap with an emboss effect and a
 * random radial gradient.
 */
public class Main extends AppCompatActivity {

    private Context mContext;
    private Resources mResources;
    private RelativeLayout mRelativeLayout;
    private Button mButton;
    private ImageView mImageView;
    private Random mRandom = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        mContext = getApplicationContext();
        mResources = getResources();
        mRelativeLayout = this.findViewById(R.id.rl);
        mButton = findViewById(R.id.btn);
        mImageView = findViewById(R.id.iv);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instantiate a Bitmap object of specific width and height
                Bitmap bmp = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);

                // Initialize a new Canvas instance
                Canvas canvas = new Canvas(bmp);

                // Draw a solid color on the canvas as background
                canvas.drawColor(Color.WHITE);

                // Initialize a new Paint instance
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                paint.setAntiAlias(true);
                paint.setTextSize(100);
                paint.setTextAlign(Paint.Align.CENTER);

                // Load a custom font from the app's assets
                Typeface your_font = Typeface.createFromAsset(getAssets(), "h20.ttf");

                paint.setTypeface(your_font);

                // The light comes mostly along +y, with a small x and z part.
                float[] direction = {1,5,1}; // {x,y,z}
                EmbossMaskFilter myBlur = new EmbossMaskFilter(
                        direction,  // Direction of the light source
                        .5F,         // Ambient light between 0 to 1
                        10,         // Specular highlights
                        7.5F        // Blur radius
                );

                paint.setMaskFilter(myBlur);

                String text = "ANDROID";
                Rect rectangle = new Rect();
                // The bounds are relative to the baseline, so bottom is only the descent below it.
                // The random gradient center and radius are drawn from the text's width and height.
                paint.getTextBounds(text, 0, text.length(), rectangle);

                // With null positions the five colors are spaced evenly from center to radius.
                // MIRROR reflects the gradient beyond the radius.
                RadialGradient gradient = new RadialGradient(
                        mRandom.nextInt(rectangle.right),
                        mRandom.nextInt(rectangle.height()),
                        mRandom.nextInt(rectangle.right) + 1,
                        new int[]{
                                getRandomHSVColor(),
                                getRandomHSVColor(),
                                getRandomHSVColor(),
                                getRandomHSVColor(),
                                getRandomHSVColor()
                        },
                        null,
                        Shader.TileMode.MIRROR
                );

                // The y position adds half the text height to the canvas middle, so the text is
                // roughly centered. For example, 250 + 70/2 = 285 for text 70px tall.
                paint.setShader(gradient);
                // Draw text centered on the canvas
                canvas.drawText(text, canvas.getWidth() / 2, canvas.getHeight() / 2 + Math.abs(rectangle.height()) / 2, paint);
                mImageView.setImageBitmap(bmp);
            }
        });
    }

    protected int getRandomHSVColor() {
        // Hue is from 0 to 360 inclusive. Saturation and value are full and alpha is opaque, so
        // each color is bright and solid.
        int hue = mRandom.nextInt(361);
        float saturation = 1.0f;
        float value = 1.0f;
        int alpha = 255;
        int color = Color.HSVToColor(alpha, new float[]{hue, saturation, value});
        return color;
    }
}
