/*
 * Shows poster cards. Each card loads its sample image from baseUrl plus the poster's path, and
 * shows a premium badge when not locked. Posters with color_option 1 also get a horizontal strip
 * of background options, built from two JSON objects with the same keys: one holds the option
 * values, the other a sample image per key. Picking an option stores its key on the poster and
 * reloads the card preview. Tapping a card serializes the poster and opens it through AppUtils.
 * The like icon removes the poster from the PosterDatabase and the list, and the IntCallback
 * receives 0 once the list is empty.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.CardCategoryBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.RowViewAspectRatioCatMyimgBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PosterImageAdapter extends RecyclerView.Adapter<PosterImageAdapter.PosterImageViewHolder> {
    /**
     * Replaced wholesale by addItems and edited in place by onCollectionClick.
     */
    public List<PosterImage> posters;
    /**
     * Used here only to delete likes when a card is removed.
     */
    public PosterDatabase colorOptionHolder;
    public IntCallback listener;
    /**
     * When true, the premium badge stays hidden even on premium posters.
     */
    public boolean locked;
    /**
     * Joined directly to every image path with no separator added.
     */
    public String baseUrl;


    public PosterImageAdapter(String baseUrl, List<PosterImage> posters, IntCallback listener, PosterDatabase colorOptionHolder, boolean locked) {
        this.posters = posters;
        this.colorOptionHolder = colorOptionHolder;
        this.listener = listener;
        this.locked = locked;
        this.baseUrl = baseUrl;
    }

    @NonNull
    @Override
    public PosterImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CardCategoryBinding binding = CardCategoryBinding.inflate(layoutInflater);
        return new PosterImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterImageViewHolder holder, int position) {

        RowViewAspectRatioCatMyimgBinding innerHolder = holder.binding.dataView;

        // The card's height follows the poster's ratio, and it is set before the image request
        // starts.
        innerHolder.frontCard.setHeightRatio(posters.get(position).getRatio());

        PosterImageLoader.loadImage(innerHolder.frontCard, innerHolder.progressBar, baseUrl + posters.get(position).getSample_image());

        // Hidden first because a recycled holder may still show the badge. It is shown only for
        // is_premium 1 while locked is false.
        innerHolder.txtPremium.setVisibility(View.GONE);
        if (!locked && posters.get(position).getIs_premium() == 1) {
            innerHolder.txtPremium.setVisibility(View.VISIBLE);
        }
        innerHolder.container.setOnClickListener(view -> {
            onInfoClick(position, holder, view);
        });

        // The option strip gets the same reset. A new horizontal layout manager is attached on
        // each bind of a poster with options.
        innerHolder.rvBgColor.setVisibility(View.GONE);
        if (posters.get(position).getColor_option() == 1) {
            innerHolder.rvBgColor.setVisibility(View.VISIBLE);
            innerHolder.rvBgColor.setLayoutManager(new LinearLayoutManager(innerHolder.rvBgColor.getContext(), LinearLayoutManager.HORIZONTAL, false));
            try {
                // A non-null ratio JSON selects the ratio picker; otherwise the color JSON feeds a
                // color picker. Both paths read their samples from bg_option_sample.
                if (posters.get(position).getBgOptionRatio() != null) {
                    JSONObject json = new JSONObject(posters.get(position).getBgOptionRatio());
                    JSONObject jsonSample = new JSONObject(posters.get(position).getBg_option_sample());
                    // Every bind resets the poster's chosen option to bg_option_1, so an earlier
                    // pick is replaced once the row rebinds.
                    posters.get(position).setBg_option("bg_option_1");
                    // Key order comes from the JSON object's iterator. The three lists stay
                    // index-aligned: with keys bg_option_1 and bg_option_2, index 1 holds the
                    // second key, its value and its sample path.
                    Iterator<String> keys = json.keys();
                    ArrayList<String> stringList = new ArrayList<>();
                    ArrayList<String> imageList = new ArrayList<>();
                    ArrayList<String> KeysList = new ArrayList<>();

                    // The do-while reads the first key before checking hasNext, so the options
                    // object is expected to hold at least one key.
                    do {
                        String key = keys.next();

                        stringList.add(json.getString(key));
                        // Each key must also exist in the sample JSON. A missing key throws
                        // JSONException, caught below, and then no picker adapter is set on this
                        // bind.
                        imageList.add(jsonSample.getString(key));
                        KeysList.add(key);

                    } while (keys.hasNext());
                    // position is the card index, and position1 is the option index picked in the
                    // strip.
                    RatioAdapter adapter = new RatioAdapter(stringList, position1 -> {

                        onRatioOptionSelected(position, KeysList, holder, imageList, position1);
                    });
                    innerHolder.rvBgColor.setAdapter(adapter);
                } else {

                    // Convert JSON string back to JSONObject
                    JSONObject json = new JSONObject(posters.get(position).getBg_option_color());
                    JSONObject jsonSample = new JSONObject(posters.get(position).getBg_option_sample());
                    posters.get(position).setBg_option("bg_option_1");
                    Iterator<String> keys = json.keys();
                    ArrayList<String> stringList = new ArrayList<>();
                    ArrayList<String> imageList = new ArrayList<>();
                    ArrayList<String> KeysList = new ArrayList<>();

                    do {
                        String key = keys.next();

                        stringList.add(json.getString(key));
                        imageList.add(jsonSample.getString(key));
                        KeysList.add(key);

                    } while (keys.hasNext());

                    // The lists are aligned the same way as in the ratio path; here the color
                    // values go to ColorPickerAdapter.
                    ColorPickerAdapter adapter = new ColorPickerAdapter(stringList, position1 -> {

                        onColorOptionSelected(holder, imageList, position, KeysList, position1);

                    });
                    innerHolder.rvBgColor.setAdapter(adapter);

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Every card starts with the selected like icon, and tapping it removes the poster.
        innerHolder.imgLike.setImageResource(R.drawable.ic_collection_select);
        innerHolder.imgLike.setOnClickListener(view -> onCollectionClick(holder, position, view));


    }

    private void onInfoClick(int position, PosterImageViewHolder holder, View view) {
        // The JSON carries the poster's current bg_option along with its other fields.
        String selectedTemplate = new JsonParser().toJson(posters.get(position));
        // The pref defaults to bg_option_1 and is replaced by the poster's chosen key only for
        // posters with color options.
        AppUtils.saveStringPref(holder.itemView.getContext(), "bg_option", "bg_option_1");
        if (posters.get(position).getColor_option() == 1) {
            AppUtils.saveStringPref(holder.itemView.getContext(), "bg_option", posters.get(position).getBg_option());
        }
        if (posters.get(position).getIs_premium() == 1) {
            // The cast requires the item view to have been inflated with an Activity context.
            AppUtils.openPremiumPoster((Activity) holder.itemView.getContext(), selectedTemplate);
        } else {
            AppUtils.openPoster((Activity) holder.itemView.getContext(), selectedTemplate);
        }


    }


    private void onRatioOptionSelected(int position, ArrayList<String> KeysList, PosterImageViewHolder holder, ArrayList<String> imageList, int position1) {

        // Stores the chosen key, so a later card tap writes it to the bg_option pref.
        posters.get(position).setBg_option(KeysList.get(position1));

        RowViewAspectRatioCatMyimgBinding innerHolder = holder.binding.dataView;

        // The preview address is baseUrl plus the sample path at the same option index as the
        // chosen key.
        PosterImageLoader.loadImage(innerHolder.frontCard, innerHolder.progressBar, baseUrl + imageList.get(position1));

    }

    private void onColorOptionSelected(PosterImageViewHolder holder, ArrayList<String> imageList, int position, ArrayList<String> KeysList, int position1) {

        RowViewAspectRatioCatMyimgBinding innerHolder = holder.binding.dataView;
        PosterImageLoader.loadImage(innerHolder.frontCard, innerHolder.progressBar, baseUrl + imageList.get(position1));

        // Same effect as a ratio pick, except the image load starts before the key is stored.
        posters.get(position).setBg_option(KeysList.get(position1));
    }

    private void onCollectionClick(PosterImageViewHolder holder, int position, View view) {
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.scale_up);
        holder.binding.dataView.imgLike.startAnimation(animation);

        // Deletes by poster id first, then swaps the icon, shows a toast and drops the row.
        colorOptionHolder.deleteLike(posters.get(position).getId());

        holder.binding.dataView.imgLike.setImageResource(R.drawable.ic_collection);
        Toast.makeText(holder.itemView.getContext(), "Remove from collection.", Toast.LENGTH_SHORT).show();
        posters.remove(position);
        notifyItemRemoved(position);
        // Rebinding from the removed index to the end refreshes the positions that later rows'
        // click lambdas captured before the shift.
        notifyItemRangeChanged(position, posters.size());
        if (posters.size() == 0) {
            // Called with 0 only when the last poster has been removed.
            listener.onValue(0);
        }

    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    /**
     * The list is the one the adapter shows, grown in place; items from start on are new.
     */
    public void addItems(int start, List<PosterImage> list) {
        // Replaces the reference and announces only the tail. With start 20 and a 35-item list, 15
        // rows are inserted at 20, so the first start items must be unchanged.
        posters = list;
        notifyItemRangeInserted(start, list.size() - start);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class PosterImageViewHolder extends RecyclerView.ViewHolder {
        public CardCategoryBinding binding;

        public PosterImageViewHolder(CardCategoryBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}
