/*
 * Lists saved draft posters from PosterDatabase as thumbnails whose height follows each poster's
 * aspect ratio. Tapping a poster goes through AdManager's interstitial call, then opens
 * RePosterEditViewActivity with the poster serialized as JSON. The delete button opens a
 * confirmation dialog. Confirming shows a progress dialog and deletes the poster and its stickers
 * on a new HandlerThread. Then, on the main thread, it drops the row, reloads the list from the
 * database and shows the empty layout if no posters remain.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.RePosterEditViewActivity;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.AlertDeleteDraftBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.RowDraftBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.DBImageSticker;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import com.syrino.nameart.flyermaker.postermaker.model.DBSticker;
import com.syrino.nameart.flyermaker.postermaker.model.DBTextSticker;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RePosterAdapter extends RecyclerView.Adapter<RePosterAdapter.PosterHolder> {

    public List<DBPosterBackgroud> posters;
    public PosterDatabase database;
    public RequestOptions imageOptions;
    public Activity activity;
    public ArrayList<DBSticker> stickers;
    public ArrayList<DBTextSticker> textStickers;
    public ArrayList<DBImageSticker> imageStickers;
    // The list this adapter fills; its owner hands it on.
    public View scrollView;
    public LinearLayout emptyLayout;

    public boolean darkMode;

    public RePosterAdapter(Activity activity, List<DBPosterBackgroud> list, LinearLayout linearLayout) {
        // Skipping both disk and memory caches means a preview file rewritten under the same path
        // is read fresh, not served from cache.
        this.imageOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

        this.activity = activity;
        this.posters = list;
        // One database helper per adapter is shared by deletion and reloads.
        this.database = new PosterDatabase(activity);
        this.emptyLayout = linearLayout;

        darkMode = AppUtils.isDarkMode(activity);
    }

    private void reloadAfterDelete() {
        reloadPosters();
        ProgressDialogs.dismissProgress();
    }

    private void deletePoster(int posterId, int position) {
        // The sticker lists are fetched by posterId after the poster row is removed. Each sticker,
        // text sticker and image sticker is then deleted by its own id, one call per row; an empty
        // list deletes nothing.
        this.database.deletePoster(posterId);
        this.stickers = database.getStickers(posterId);
        this.textStickers = database.getTextStickers(posterId);
        this.imageStickers = database.getImageStickers(posterId);

        int i = 0;
        for (int j = 0; j < this.stickers.size(); j++) {
            database.deleteSticker(this.stickers.get(j).getId());
        }

        for (int j = 0; j < this.textStickers.size(); j++) {
            database.deleteTextSticker(this.textStickers.get(j).getId());
        }

        while (i < this.imageStickers.size()) {
            database.deleteImageSticker(this.imageStickers.get(i).getId());
            i++;
        }

        Toast.makeText(this.activity, "Delete Successfully.", Toast.LENGTH_LONG).show();

        // The removal, by the position captured at bind time, the list refresh and the progress
        // dismissal must happen on the main thread together, so they are posted there as one.
        // reloadPosters then replaces the whole list from the database.
        this.activity.runOnUiThread(() -> {
            this.posters.remove(position);
            reloadAfterDelete();
        });
    }

    /**
     * The cancel button only closes the dialog and changes no data.
     */
    public static void dismissDialog(androidx.appcompat.app.AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmDelete(androidx.appcompat.app.AlertDialog dialog, int id, int position, View view) {
        // The dialog closes before the background work starts, so its buttons are gone while
        // deletion runs.
        dialog.dismiss();

        deleteInBackground(id, position);
    }

    private void openEditor(int position) {
        Intent intent = new Intent(this.activity, RePosterEditViewActivity.class);
        // The key "myposterId" carries the whole poster as JSON, not only its id, so the editor
        // must read the same key.
        intent.putExtra("myposterId", new JsonParser().toJson(this.posters.get(position)));
        this.activity.startActivity(intent);
    }

    private void onPosterClick(int position, View view) {
        // The editor is opened from AdManager's callback, so the ad step decides when the editor
        // starts.
        AdManager.loadInterstitialAd(this.activity, () -> openEditor(position));
    }

    private void onDeleteClick(int position, View view) {
        // The database id comes from the list entry at tap time, and the position is the one
        // captured at bind.
        showDeleteDialog(posters.get(position).getId(), position);
    }

    public void deleteInBackground(int id, int position) {
        // The progress dialog is shown on the calling thread before the worker starts;
        // reloadPosters closes it later.
        ProgressDialogs.showProgress(this.activity, "Please Wait...", false);

        // A new HandlerThread per deletion keeps database work off the main thread, and the
        // Handler posts deletePoster onto its looper.
        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        new Handler(handlerThread.getLooper()).post(() -> deletePoster(id, position));
    }

    public void showDeleteDialog(int id, int position) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        AlertDeleteDraftBinding binding = AlertDeleteDraftBinding.inflate(this.activity.getLayoutInflater());
        builder.setView(binding.getRoot());
        androidx.appcompat.app.AlertDialog dialog = builder.create();

        binding.btnCancel.setOnClickListener(view -> dismissDialog(dialog, view));

        binding.btnDelete.setOnClickListener(view -> confirmDelete(dialog, id, position, view));

        dialog.show();
    }

    @Override
    public void onBindViewHolder(@NonNull PosterHolder posterHolder, int position) {
        // A sample path equal to "-100" gets a padded, centered placeholder drawable on a gray
        // background instead of a preview.
        if (posters.get(position).getSampleiImage().equalsIgnoreCase("-100")) {
            posterHolder.binding.posterImage.setPadding(30, 30, 30, 30);
            posterHolder.binding.posterImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            com.bumptech.glide.Glide.with(posterHolder.binding.posterImage).load(R.drawable.ic_unsaved_work).into(posterHolder.binding.posterImage);
            posterHolder.binding.posterImage.setBackgroundColor(Color.parseColor("#A7A7A7"));
        } else if (new File(posters.get(position).getSampleiImage()).exists()) {
            com.bumptech.glide.Glide.with(posterHolder.binding.posterImage).load(posters.get(position).getSampleiImage()).apply(this.imageOptions).into(posterHolder.binding.posterImage);
        } else {
            // Any other string is passed to Glide as it stands, with default caching.
            com.bumptech.glide.Glide.with(posterHolder.binding.posterImage).load(posters.get(position).getSampleiImage()).into(posterHolder.binding.posterImage);
        }

        posterHolder.itemView.setOnClickListener(view -> onPosterClick(position, view));

        posterHolder.binding.deleteImage.setOnClickListener(view -> onDeleteClick(position, view));

        // The cast comes before the division, so this is float division: 1080 wide by 1920 tall
        // gives about 1.78. A width of 0 gives infinity or NaN rather than an exception.
        float calHeight = (float) posters.get(position).getHeight() / posters.get(position).getWidth();
        posterHolder.binding.posterImage.setHeightRatio(calHeight);
    }

    @Override
    @NonNull
    public PosterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PosterHolder(
                RowDraftBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void reloadPosters() {
        // The whole list is replaced from getDraftPosters, so what is shown always matches the
        // database, whatever was removed from the old list.
        this.posters = this.database.getDraftPosters();
        notifyDataSetChanged();
        try {
            ProgressDialogs.dismissProgress();
            if (this.posters.size() == 0) {
                // The empty layout is shown only when no posters remain.
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.scrollView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // An exception from dismissal or the visibility changes is only printed, so the reload
            // itself still stands.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // posters must be non-null; unlike the background adapters there is no null check.
        return this.posters.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return posters.get(i) == null ? 1 : 0;
    }

    public static class PosterHolder extends RecyclerView.ViewHolder {

        public RowDraftBinding binding;

        public PosterHolder(RowDraftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
