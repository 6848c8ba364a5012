/*
 * Lists the user's saved posters from the local PosterDatabase as cards with preview, re-edit,
 * duplicate, share and delete actions. Each card's aspect ratio comes from the poster's width and
 * height and its sample image loads through Glide. Delete and duplicate pass through a
 * confirmation dialog, show a progress dialog, run the database work on a new HandlerThread and
 * post back to the UI thread, where reloadPosters replaces backgrounds with getNonDraftPosters and
 * refreshes every row. The stickers, textStickers and imageStickers fields are scratch lists
 * overwritten by each of those background jobs.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.ImageSaveActivity;
import com.syrino.nameart.flyermaker.postermaker.ImageSmallSaveActivity;
import com.syrino.nameart.flyermaker.postermaker.RePosterEditViewActivity;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.AlertDeletePopupBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.AlertDuplicatePopupBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.NewViewBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.DBImageSticker;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import com.syrino.nameart.flyermaker.postermaker.model.DBSticker;
import com.syrino.nameart.flyermaker.postermaker.model.DBTextSticker;

import java.util.ArrayList;
import java.util.List;

public class PosterBackgroundAdapter extends RecyclerView.Adapter<PosterBackgroundAdapter.PosterViewHolder> {

    /**
     * The shown list; reloadPosters replaces it wholesale rather than editing it.
     */
    public List<DBPosterBackgroud> backgrounds;
    public Activity activity;
    public ArrayList<DBSticker> stickers;
    public ArrayList<DBTextSticker> textStickers;
    public ArrayList<DBImageSticker> imageStickers;
    /**
     * One database helper, created in the constructor, serves all loads, deletes and copies.
     */
    public PosterDatabase dbHelper;
    public LinearLayout emptyView;
    /**
     * Hidden, together with emptyView being shown, when reloadPosters finds no posters.
     */
    public View scrollView;
    public PosterBackgroundAdapter(Activity activity, List<DBPosterBackgroud> backgrounds, LinearLayout emptyView) {
        this.activity = activity;
        this.backgrounds = backgrounds;
        dbHelper = new PosterDatabase(activity);
        this.emptyView = emptyView;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every card uses one layout, so a single view type is enough.
        return 1;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PosterViewHolder holder, int position) {
        holder.binding.myCardView.setVisibility(View.VISIBLE);

        // Example: a 1080 by 1920 poster gives 0.5625; the width is cast to float first, so a zero
        // height yields Infinity or NaN rather than an exception.
        float ratio = (float) backgrounds.get(position).getWidth() / backgrounds.get(position).getHeight();

        holder.binding.myCardView.setCollageViewRatio(ratio);

        com.bumptech.glide.Glide.with(holder.binding.frontCard).load(backgrounds.get(position).getSampleiImage())
                .into(holder.binding.frontCard);

        // The card tap always goes through the interstitial flow, whose callback opens the editor
        // with the whole poster serialized to JSON under "myposterId".
        holder.binding.myCardView.setOnClickListener(v -> AdManager.loadInterstitialAd(activity, () -> {
            Intent intent = new Intent(activity, RePosterEditViewActivity.class);
            String startActivityString = new JsonParser().toJson(backgrounds.get(position));
            intent.putExtra("myposterId", startActivityString);
            activity.startActivity(intent);
        }));
        // Online, the preview opens ImageSaveActivity at once; offline it goes through the ad flow
        // and opens ImageSmallSaveActivity. Both pass the integer poster id, while the editor
        // paths put a JSON string under the same key.
        holder.binding.actionPreview.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(activity)) {
                Intent intent = new Intent(activity, ImageSaveActivity.class);
                intent.putExtra("myposterId", backgrounds.get(position).getId());
                activity.startActivity(intent);
            }else {

                AdManager.loadInterstitialAd(activity, () -> {
                    Intent intent = new Intent(activity, ImageSmallSaveActivity.class);
                    intent.putExtra("myposterId", backgrounds.get(position).getId());
                    activity.startActivity(intent);
                });
            }
        });
        // Both branches open the same editor with the same JSON extra; only the offline one goes
        // through the ad flow first.
        holder.binding.actionReedit.setOnClickListener(v -> {
           if (AppUtils.isNetworkAvailable(activity)){
               Intent intent = new Intent(activity, RePosterEditViewActivity.class);
               String startActivityString = new JsonParser().toJson(backgrounds.get(position));
               intent.putExtra("myposterId", startActivityString);
               activity.startActivity(intent);
           }else {
               AdManager.loadInterstitialAd(activity, () -> {
                   Intent intent = new Intent(activity, RePosterEditViewActivity.class);
                   String startActivityString = new JsonParser().toJson(backgrounds.get(position));
                   intent.putExtra("myposterId", startActivityString);
                   activity.startActivity(intent);
               });
           }
        });

        holder.binding.actionDuplicate.setOnClickListener(v -> {
            showDuplicateDialog(backgrounds.get(position));
        });

        holder.binding.actionShare.setOnClickListener(v -> shareImage(backgrounds.get(position).getSampleiImage()));

        holder.binding.actionDelete.setOnClickListener(v -> {
            // Passes the poster id for the database delete and the adapter position for removing
            // the list entry.
            showDeleteDialog(backgrounds.get(position).getId(),position);
        });
    }

    @NonNull
    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the card root are not applied.
        NewViewBinding binding = NewViewBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new PosterViewHolder(binding);
    }


    /**
     * Each call starts its own HandlerThread; the handler is bound to that thread's looper, so
     * deleteBackground runs off the UI thread while the progress dialog is up.
     */
    public void startDelete(int posterId, int position) {
        ProgressDialogs.showProgress(activity, "Please Wait...", false);
        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();

        Handler mainHandler = new Handler(handlerThread.getLooper());
        mainHandler.post(() -> deleteBackground(posterId, position));
    }

    // Helper method to delete background and related items
    private void deleteBackground(int posterId, int position) {
        // The poster row goes first; the sticker, text sticker and image sticker rows for the same
        // poster id are then looked up and deleted one by one.
        dbHelper.deletePoster(posterId);
        stickers = dbHelper.getStickers(posterId);
        textStickers = dbHelper.getTextStickers(posterId);
        imageStickers = dbHelper.getImageStickers(posterId);

        for (int i = 0; i < stickers.size(); i++) {
            dbHelper.deleteSticker(stickers.get(i).getId());
        }
        for (int i = 0; i < textStickers.size(); i++) {
            dbHelper.deleteTextSticker(textStickers.get(i).getId());
        }
        for (int i = 0; i < imageStickers.size(); i++) {
            dbHelper.deleteImageSticker(imageStickers.get(i).getId());
        }
        Toast.makeText(activity, "Delete Successfully.", Toast.LENGTH_LONG).show();
        // The removal and the UI work are posted back to the main thread together. reloadPosters
        // there replaces the list with fresh database rows.
        activity.runOnUiThread(() -> {
            backgrounds.remove(position);
            onDeleteFinished();
        });
    }

    private void onDeleteFinished() {
        // reloadPosters already dismisses the progress dialog if it is showing, so the following
        // dismiss is a second, harmless call.
        reloadPosters();
        ProgressDialogs.dismissProgress();
    }

    public void showDeleteDialog(int posterId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDeletePopupBinding dialogBinding = AlertDeletePopupBinding.inflate(activity.getLayoutInflater());

        builder.setView(dialogBinding.getRoot());

        AlertDialog dialog = builder.create();

        dialogBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());

        // The dialog is closed before the delete starts, so only the progress dialog stays on
        // screen.
        dialogBinding.btnDelete.setOnClickListener(v -> {
            dialog.dismiss();
            startDelete(posterId, position);
        });
        dialog.show();
    }

    /**
     * Same threading pattern as startDelete: a new HandlerThread per call, with
     * duplicateBackground posted to its looper.
     */
    public void startDuplicate(DBPosterBackgroud background) {
        ProgressDialogs.showProgress(activity, "Please Wait...", false);
        HandlerThread handlerThread = new HandlerThread("Duplicate");
        handlerThread.start();
        Handler mainHandler = new Handler(handlerThread.getLooper());
        mainHandler.post(() -> duplicateBackground(background));
    }

    // Helper method to duplicate the background with related items
    private void duplicateBackground(DBPosterBackgroud background) {
        // The same poster object is inserted again, and the returned row id, cast to int, becomes
        // the id of the copy.
        int newPosterId = (int) dbHelper.insertPoster(background);

        stickers = dbHelper.getStickers(background.getId());
        for (int i = 0; i < stickers.size(); i++) {
            // Each sticker read for the original poster is pointed at the new id and inserted, so
            // the copy gets its own rows while the original's rows keep the old id.
            stickers.get(i).setPosterId(newPosterId);
            dbHelper.insertSticker(stickers.get(i));
        }

        textStickers = dbHelper.getTextStickers(background.getId());
        for (int i = 0; i < textStickers.size(); i++) {
            textStickers.get(i).setKEY_POSTER_ID(newPosterId);
            dbHelper.insertTextSticker(textStickers.get(i));
        }

        imageStickers = dbHelper.getImageStickers(background.getId());
        for (int i = 0; i < imageStickers.size(); i++) {
            imageStickers.get(i).setPosterId(newPosterId);
            dbHelper.insertImageSticker(imageStickers.get(i));
        }

        Toast.makeText(activity, "Duplicate Successfully.", Toast.LENGTH_LONG).show();
        // UI work such as dismissing the dialog and rebinding rows has to happen on the main
        // thread, so it is posted there.
        activity.runOnUiThread(this::onDuplicateFinished);
    }

    private void onDuplicateFinished() {
        // Dismissed before the reload here, the reverse of the delete path; the isProgressShowing
        // check in reloadPosters covers either order.
        ProgressDialogs.dismissProgress();
        reloadPosters();
    }

    public void showDuplicateDialog(DBPosterBackgroud background) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDuplicatePopupBinding dialogBinding = AlertDuplicatePopupBinding.inflate(activity.getLayoutInflater());

        builder.setView(dialogBinding.getRoot());

        AlertDialog dialog = builder.create();

        dialogBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialogBinding.deleteButton.setOnClickListener(v -> {
            dialog.dismiss();
            // Unlike delete, duplicating shows an interstitial first and starts the copy only from
            // its callback.
            AdManager.showInterstitial(activity, () -> startDuplicate(background));
        });
        dialog.show();
    }

    public void reloadPosters() {
        // The list is re-read from the database, so draft posters never appear and any earlier
        // in-memory change is replaced.
        backgrounds = dbHelper.getNonDraftPosters();
        notifyDataSetChanged();
        try {
            if (ProgressDialogs.isProgressShowing())
                ProgressDialogs.dismissProgress();

            // Only the empty case changes visibility; a non-empty result leaves both views as they
            // were.
            if (backgrounds.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void shareImage(String imagePath) {
        try {
            // imagePath is a file path; the decoded bitmap is copied into MediaStore, which
            // returns a content URI string, or null, in which case nothing is shared.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "Title", null);
            if (path != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                // The message is the share_text resource followed by a store listing address built
                // from this app's package name.
                String shareText = activity.getResources().getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\nTry now for free";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                Uri uri = Uri.parse(path);
                // The MediaStore URI, not the original file path, is what the receiving app gets.
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class PosterViewHolder extends RecyclerView.ViewHolder {

        public NewViewBinding binding;

        public PosterViewHolder(NewViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
