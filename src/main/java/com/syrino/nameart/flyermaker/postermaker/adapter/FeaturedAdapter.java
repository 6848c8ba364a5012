/*
 * Binds each featured poster to a row and wires its tap. The row's image is loaded from baseUrl
 * plus the poster's relative sample path, with a progress bar shown meanwhile. The tap serialises
 * the poster to JSON with Gson and passes the string to AppUtils, which opens it as either a
 * premium or a normal poster. The title text is always hidden.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrino.nameart.flyermaker.postermaker.binding.FeaturedRowBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.List;

/**
 * The featured layouts, one sample image per row. A tap opens the layout like any poster; premium
 * layouts go through the premium path.
 */
public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeaturedHolder> {
    /**
     * Prefix joined directly to each relative image path, so it must end where the path begins.
     */
    public final String baseUrl;
    public final List<PosterImage> items;
    public final boolean showAds;
    public final String packageName;

    public FeaturedAdapter(String baseUrl, List<PosterImage> items, boolean showAds, String packageName) {
        this.baseUrl = baseUrl;
        this.items = items;
        this.showAds = showAds;
        this.packageName = packageName;
    }

    @NonNull
    @Override
    public FeaturedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeaturedHolder(FeaturedRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedHolder holder, int position) {
        PosterImage poster = items.get(position);
        holder.binding.titleText.setVisibility(View.GONE);
        PosterImageLoader.loadImage(holder.binding.featuredImage, holder.binding.progressBar, baseUrl + poster.getSample_image());
        holder.itemView.setOnClickListener(v -> {
            // The row's context is cast to Activity, so the list must be inflated from an Activity
            // context.
            Activity activity = (Activity) v.getContext();
            // The poster travels as a JSON string, so whatever opens it must parse the same
            // PosterImage shape.
            String json = new Gson().toJson(poster);
            // Only a value of exactly 1 counts as premium; 0 or any other value opens the poster
            // normally.
            if (poster.getIs_premium() == 1) {
                AppUtils.openPremiumPoster(activity, json);
            } else {
                AppUtils.openPoster(activity, json);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    public static class FeaturedHolder extends RecyclerView.ViewHolder {
        public final FeaturedRowBinding binding;

        public FeaturedHolder(FeaturedRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
