/*
 * Previews a poster the user saved earlier and either reopens it for editing or shares its sample
 * image. The saved record arrives as JSON in the "myposterId" extra and is parsed in setData,
 * which onCreate calls and onActivityResult calls again after an OK result with data. Tapping edit
 * shows an ad and then runs setEdit: records whose isOverlay is 100000 or 100001 are rebuilt as
 * PosterDetails and sent to PosterMakerActivity through the "poster" preference plus path extras,
 * and all other records go to PosterManager.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.RepostEditViewBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterManager;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;

public class RePosterEditViewActivity extends AppCompatActivity {
    RepostEditViewBinding binding;
    private DBPosterBackgroud posterData;
    PosterDetails poster;
    String filepath;
    String frame;

    /**
     * Asks the runtime to run finalizers and collect garbage before the editor is opened; any
     * failure is logged and ignored.
     */
    public void freeMemory() {
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            ErrorLogger.logError(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only an OK result that carries data reloads the preview.
        if (resultCode == -1 && data != null) {
            this.setData();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RepostEditViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenTracker.trackScreen(this, "RePosterEditViewActivity");
        AdManager.loadTemplateNativeAd(this,binding.banner.myTemplate,binding.banner.loadingView);
        binding.imgBack.setOnClickListener((v)->{
            RePosterEditViewActivity.this.finish();
        });
        setData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void setData() {
        try {
            String id = getIntent().getStringExtra("myposterId");
            // A null parse result leaves the preview blank and the buttons without listeners; a
            // thrown error is logged and shown as a toast.
            if ((posterData = new JsonParser().fromJson(id, DBPosterBackgroud.class)) != null) {

                Glide.with(this).load(posterData.getSampleiImage()).into(binding.frontCard);
                // setEdit is posted through runOnUiThread because it starts an activity and
                // finishes this one.
                binding.relBottom.setOnClickListener((v)-> AppUtils.showAdThen(this,false,(isSuccess)->{runOnUiThread(RePosterEditViewActivity.this::setEdit);}));
                binding.lnrShare.setOnClickListener((v)->{shareImage();});
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
            Toast.makeText(this.getApplicationContext(), "something went wrong please try again", Toast.LENGTH_LONG).show();
        }

    }

    public void setEdit() {
        this.freeMemory();
        JsonParser jsonParser = new JsonParser();
        if (this.posterData.getIsOverlay() == 100000 || this.posterData.getIsOverlay() == 100001) {
            try {
                this.poster = jsonParser.fromJson(this.posterData.getBgImage(), PosterDetails.class);
                // The stored record's id and draft flag are copied onto the parsed poster, so the
                // editor receives them in the JSON.
                this.poster.setDbId(this.posterData.getId());
                this.poster.setDraft(this.posterData.getDraft());
                // Restores the saved background option into the "bg_option" preference, which
                // PosterEditViewActivity also reads.
                if (this.poster.getBg_option() != null) {
                    AppUtils.saveString(this, "bg_option", this.poster.getBg_option());
                }

                // filepath and frame are only set when present; otherwise whatever they already
                // hold, null at first, is passed on.
                if (this.poster.getBackgroundInfo() != null && this.poster.getBackgroundInfo().getBackgroundImage() != null) {
                    this.filepath = this.poster.getBackgroundInfo().getBackgroundImage();
                }

                if (this.poster.getFrameJson() != null && this.poster.getFrameJson().getFrameImage() != null) {
                    this.frame = this.poster.getFrameJson().getFrameImage();
                }

                String json = jsonParser.toJson(this.poster);
                Intent intent = new Intent(this, PosterMakerActivity.class);
                AppUtils.saveString(this, "poster", json);
                intent.putExtra("isposter", true);
                // These extras tell the editor it was opened from a saved database record rather
                // than from a template.
                intent.putExtra("isComeFromDb", true);
                intent.putExtra("isSavePoster", true);
                intent.putExtra("filepath", this.filepath);
                intent.putExtra("frameImage", this.frame);
                this.startActivity(intent);
                this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PosterManager.loadPosterInBackground(this, this.posterData);
        }

    }

    public void shareImage() {
        try {

            // The sample image value is decoded here as a local file path, the same value Glide
            // loaded for the preview.
            Bitmap icon = BitmapFactory.decodeFile(this.posterData.getSampleiImage());
            ContentResolver contentResolver = getContentResolver();
            // insertImage copies the bitmap into the shared image store and returns a content URI
            // string, which is parsed and attached as the stream.
            String path = MediaStore.Images.Media.insertImage(contentResolver, icon, "Title", null);
            Uri uri = Uri.parse(path);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("image/*");

            // The share text is the app's share string, then a store link built from this package
            // name, then a closing line.
            String body = getResources().getString(R.string.share_text);
            String playLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
            body += "\n" + playLink;
            body += "\nTry now for free";

            shareIntent.putExtra(Intent.EXTRA_TEXT, body);
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            startActivity(Intent.createChooser(shareIntent, "Share"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
