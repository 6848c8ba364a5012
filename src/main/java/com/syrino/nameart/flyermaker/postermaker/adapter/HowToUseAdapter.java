/*
 * Shows tutorial rows, each with a title and a thumbnail fetched from YouTube's image service by
 * the item's link id. Tapping a thumbnail opens that video, first through the YouTube app's URI
 * scheme and, if nothing handles it, through a web watch page. Positions double as item ids, and
 * null entries get view type 1.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.model.HowToUse;

import java.util.List;

public class HowToUseAdapter extends RecyclerView.Adapter<HowToUseAdapter.HowToUseViewHolder> {
    public List<HowToUse.Data> items;


    public HowToUseAdapter(List<HowToUse.Data> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public HowToUseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_howtouse, parent, false);
        return new HowToUseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HowToUseViewHolder holder, int position) {

        // Only the thumbnail is clickable; the title has no handler.
        holder.thumbnail.setOnClickListener(v -> {

            onItemClick(position, v);
        });


        // The link id is spliced into the image path, and the progress bar is handed to the loader
        // along with the target view.
        PosterImageLoader.loadImage(holder.thumbnail, holder.progressBar, "https://img.youtube.com/vi/" + items.get(position).getLink_id() + "/0.jpg");
        holder.titleView.setText(items.get(position).getTitle());

    }

    private void onItemClick(int position, View view) {

        // The link id, not a full address, is passed on; openYoutube adds each scheme or prefix to
        // it.
        openYoutube(view.getContext(), items.get(position).getLink_id());


    }

    // Opens the video in the YouTube app, falling back to the browser
    public static void openYoutube(Context context, String url) {
        // Building the intent cannot fail. startActivity throws ActivityNotFoundException when no
        // activity is registered for the vnd.youtube scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // The fallback opens the same video id as a web watch page. If no activity handles
            // that either, this second startActivity throws out of the method.
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + url));
            context.startActivity(intent);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HowToUseViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        public TextView titleView;

        public HowToUseViewHolder(View itemView) {
            super(itemView);
            // The three child views are looked up once per holder and reused on every bind.
            thumbnail = itemView.findViewById(R.id.img_use);
            progressBar = itemView.findViewById(R.id.progressBar);
            titleView = itemView.findViewById(R.id.txt_title);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) == null ? 1 : 0);
    }
}
