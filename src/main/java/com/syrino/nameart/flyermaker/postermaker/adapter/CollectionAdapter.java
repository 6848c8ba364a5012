/*
 * Binds a list of poster templates into card rows that show a sample image, a premium badge, an
 * optional strip of background choices, and a button that saves the poster to the local collection
 * or removes it. A null first entry turns the row into a message view that renders emptyMessage as
 * HTML. Background choices are parsed on each bind from the poster's JSON strings into parallel
 * lists. A tap on a choice writes the chosen key back into the poster and reloads the preview.
 * Tapping the card writes editor preferences and opens the poster as JSON, and the saved toast
 * offers a button that opens MyCollectionActivity.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.MyCollectionActivity;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.CardCategoryBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionHolder> {

    /**
     * Prefix joined to every sample image path before loading, including the paths read from the
     * option JSON.
     */
    public String baseUrl;
    /**
     * Local store written by the save toggle; nothing else in this adapter touches it.
     */
    public PosterDatabase collection;
    /**
     * Backing list; a null at index 0 marks the empty-result row, and insertPosters swaps in a
     * longer list.
     */
    public List<PosterImage> posters;
    /**
     * Written to the config_key_list preference when a card is opened; the constructor that takes
     * a message leaves it null.
     */
    public String configKey;
    /**
     * When true, binding never shows the premium badge; it does not change which editor opens.
     */
    public boolean premiumUnlocked;
    /**
     * HTML for the empty-result row; only the second constructor sets it, so it is null with the
     * first.
     */
    public String emptyMessage;

    /**
     * Constructor for a plain poster grid; emptyMessage stays null.
     */
    public CollectionAdapter(String baseUrl, List<PosterImage> posters, PosterDatabase collection, String configKey, boolean premiumUnlocked) {
        this.posters = posters;
        this.collection = collection;
        this.configKey = configKey;
        this.baseUrl = baseUrl;
        this.premiumUnlocked = premiumUnlocked;
    }

    /**
     * Constructor for a list that may start with the empty-result placeholder; configKey stays
     * null.
     */
    public CollectionAdapter(String baseUrl, List<PosterImage> posters, String msg, PosterDatabase collection, boolean premiumUnlocked) {
        this.posters = posters;
        this.baseUrl = baseUrl;
        this.premiumUnlocked = premiumUnlocked;
        emptyMessage = msg;
        this.collection = collection;
    }

    public static class CollectionHolder extends RecyclerView.ViewHolder {

        public CardCategoryBinding binding;

        public CollectionHolder(CardCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Ids are positions, so an item's id changes whenever it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // A null entry stands for the empty-result message row
    @Override
    public int getItemViewType(int position) {
        if (posters.get(position) == null) {
            return 1;
        }

        return 0;
    }

    /**
     * Whether to save or remove is decided from AppUtils.likedPosterIds, not from the poster's isLike
     * flag. Both the database and the poster flag are updated here.
     */
    private void toggleCollection(CollectionHolder holder, int position, View v) {
        // Bounces the like icon before the state flips, so the tap gives feedback in both
        // directions.
        Animation bounceAnimation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.scale_up);
        holder.binding.dataView.imgLike.startAnimation(bounceAnimation);

        // Loads the poster sample into the thumbnail shown beside the saved or removed message.
        com.bumptech.glide.Glide.with(holder.binding.dataView.imgCollection)
                .load(baseUrl+ posters.get(position).getSample_image())
                .into(holder.binding.dataView.imgCollection);

        // Already liked: delete it by id, switch to the unselected icon and hide the toast's
        // collection button.
        if (AppUtils.likedPosterIds.contains(posters.get(position).getId())) {
            collection.deleteLike(posters.get(position).getId());
            holder.binding.dataView.imgLike.setImageResource(R.drawable.ic_collection);


            // Keeps the model flag in step so a later rebind draws the unselected icon.
            posters.get(position).setLike(false);
            holder.binding.dataView.txtButton.setVisibility(View.GONE);
            holder.binding.dataView.txtMsg.setText("Remove from collection.");
            AppUtils.showToastLayout(holder.binding.dataView.lnrToast);


        } else {
            // Not liked yet: store the whole poster, select the icon and show the button that
            // opens the collection.
            collection.insertLike(posters.get(position));
            holder.binding.dataView.imgLike.setImageResource(R.drawable.ic_collection_select);
            holder.binding.dataView.txtButton.setVisibility(View.VISIBLE);
            posters.get(position).setLike(true);
            holder.binding.dataView.txtMsg.setText("Saved");
            AppUtils.showToastLayout(holder.binding.dataView.lnrToast);

        }
    }

    /**
     * Hides the toast first so it is gone when the user comes back, then starts
     * MyCollectionActivity from the row's context.
     */
    public static void openCollection(CollectionHolder holder, View v) {
        holder.binding.dataView.lnrToast.setVisibility(View.GONE);
        Intent intent = new Intent(holder.itemView.getContext(), MyCollectionActivity.class);
        holder.itemView.getContext().startActivity(intent);
    }

    /**
     * Serializes the poster before writing any preference, so the JSON carries its current
     * bg_option. The bg_option preference is reset to bg_option_1 and replaced by the poster's
     * choice only when the poster has colour options. The row's context is cast to Activity
     * because both open calls need one.
     */
    private void  openPosterEditor(int position, CollectionHolder holder, View v) {
        String posterString = new JsonParser().toJson(posters.get(position));
        AppUtils.putPreference(holder.itemView.getContext(), "bg_option", "bg_option_1");
        if (posters.get(position).getColor_option() == 1) {
            AppUtils.putPreference(holder.itemView.getContext(), "bg_option", posters.get(position).getBg_option());
        }
        AppUtils.putPreference(holder.itemView.getContext(), "config_key_list", configKey);
        // The editor is chosen only by is_premium; premiumUnlocked affects nothing but the badge.
        if (posters.get(position).getIs_premium() == 1) {
            AppUtils.openPremiumPoster((Activity) holder.itemView.getContext(), posterString);
        } else {
            AppUtils.openPoster((Activity) holder.itemView.getContext(), posterString);
        }
    }

    /**
     * Called by the ratio strip with the tapped index e. pt1 and pt2 line up with the strip's
     * labels, so e picks both the option key and its sample path. Example: with keys [bg_option_1,
     * bg_option_2], e=1 stores bg_option_2 and loads baseUrl plus the second sample.
     */
    private void applyCollectionBgOption(int position, ArrayList pt1, CollectionHolder holder, ArrayList pt2, int e) {
        String bg_option = (String) pt1.get(e);
        posters.get(position).setBg_option(bg_option);
        String sample = baseUrl+ (String) pt2.get(e);
        PosterImageLoader.loadImage(holder.binding.dataView.frontCard, holder.binding.dataView.progressBar, sample);
    }

    /**
     * Colour-strip counterpart of applyCollectionBgOption; here the preview load starts before the
     * key is stored.
     */
    private void applyCollectionColorOption(CollectionHolder holder, ArrayList pt2, int position, ArrayList pt1, int e) {
        String sample = baseUrl+ (String) pt2.get(e);
        PosterImageLoader.loadImage(holder.binding.dataView.frontCard, holder.binding.dataView.progressBar, sample);
        posters.get(position).setBg_option((String) pt1.get(e));
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionHolder holder, int position) {


        // Resets both views first because a holder can be recycled between the message row and
        // poster rows.
        holder.binding.txtSearchNoResult.setVisibility(View.GONE);
        holder.binding.dataView.container.setVisibility(View.VISIBLE);

        // Only a null at position 0 becomes the message row; the method returns before reading any
        // poster field.
        if (position == 0 && posters.get(position) == null) {
            holder.binding.dataView.container.setVisibility(View.GONE);
            holder.binding.txtSearchNoResult.setVisibility(View.VISIBLE);
            // FROM_HTML_MODE_COMPACT exists from API 24; older devices use the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.binding.txtSearchNoResult.setText(Html.fromHtml(emptyMessage, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.binding.txtSearchNoResult.setText(Html.fromHtml(emptyMessage));
            }
            return;
        }


        holder.binding.dataView.frontCard.setHeightRatio(posters.get(position).getRatio());
        String sample = baseUrl+ posters.get(position).getSample_image();
        PosterImageLoader.loadImage(holder.binding.dataView.frontCard, holder.binding.dataView.progressBar, sample);
        // Hidden by default so a recycled row does not keep the strip of a poster that had
        // options.
        holder.binding.dataView.rvBgColor.setVisibility(View.GONE);
        if (posters.get(position).getColor_option() == 1) {

            holder.binding.dataView.rvBgColor.setVisibility(View.VISIBLE);
            holder.binding.dataView.rvBgColor.setLayoutManager(new LinearLayoutManager(holder.binding.dataView.rvBgColor.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // When bg_option_ratio is present it feeds the ratio strip; otherwise bg_option_color
            // feeds the colour strip. Both read sample paths from bg_option_sample under the same
            // keys.
            try {
                if(posters.get(position).getBgOptionRatio()!=null){
                    JSONObject bg_ratios = new JSONObject(posters.get(position).getBgOptionRatio());
                    JSONObject bg_samples = new JSONObject(posters.get(position).getBg_option_sample());
                    // Each bind resets the choice to bg_option_1, so an option picked earlier is
                    // dropped when the row is rebound.
                    posters.get(position).setBg_option("bg_option_1");
                    Iterator<String> keys = bg_ratios.keys();
                    ArrayList<String> pt1 = new ArrayList<>();
                    ArrayList<String> pt = new ArrayList<>();
                    ArrayList<String> pt2 = new ArrayList<>();
                    // One pass over the keys fills three lists at the same index: pt holds the
                    // labels shown, pt2 the sample paths and pt1 the keys. A key missing from the
                    // samples object throws JSONException, so no new adapter is set.
                    do {
                        String k = keys.next();
                        pt.add(bg_ratios.getString(k));
                        pt2.add(bg_samples.getString(k));
                        pt1.add(k);
                    } while (keys.hasNext());
                    // The lambda captures this bind's position, holder and lists; the int it
                    // receives is the tapped index in the strip.
                    RatioAdapter ratioAdapter = new RatioAdapter(pt, e -> {
                        applyCollectionBgOption(position, pt1, holder, pt2, e);
                    });
                    holder.binding.dataView.rvBgColor.setAdapter(ratioAdapter);

                }else {
                    JSONObject bg_ratios = new JSONObject(posters.get(position).getBg_option_color());
                    JSONObject bg_samples = new JSONObject(posters.get(position).getBg_option_sample());
                    posters.get(position).setBg_option("bg_option_1");
                    Iterator<String> keys = bg_ratios.keys();
                    ArrayList<String> pt1 = new ArrayList<>();
                    ArrayList<String> pt = new ArrayList<>();
                    ArrayList<String> pt2 = new ArrayList<>();
                    do {
                        String k = keys.next();
                        pt.add(bg_ratios.getString(k));
                        pt2.add(bg_samples.getString(k));
                        pt1.add(k);
                    } while (keys.hasNext());
                    // Colour variant: here pt holds the colour strings from bg_option_color.
                    ColorPickerAdapter ratioAdapter = new ColorPickerAdapter(pt, e -> {
                        applyCollectionColorOption(holder, pt2, position, pt1, e);
                    });
                    holder.binding.dataView.rvBgColor.setAdapter(ratioAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Shows the badge only for premium posters while premium is locked.
        holder.binding.dataView.txtPremium.setVisibility(View.GONE);
        if (!premiumUnlocked) {
            if (posters.get(position).getIs_premium() == 1) {
                holder.binding.dataView.txtPremium.setVisibility(View.VISIBLE);
            }
        }

        // Opening uses the position captured at bind time.
        holder.binding.dataView.container.setOnClickListener(v -> {
            openPosterEditor(position, holder, v);

        });

        //collection state set
        holder.binding.dataView.imgLike.setImageResource(R.drawable.ic_collection);
        // Starts from the unselected icon because holders are recycled, then selects it from the
        // model's flag.
        if (posters.get(position).isLike()) {
            holder.binding.dataView.imgLike.setImageResource(R.drawable.ic_collection_select);
        }

        holder.binding.dataView.imgLike.setOnClickListener(v -> {
            toggleCollection(holder, position, v);


        });

        // The toast's button opens the collection screen.
        holder.binding.dataView.txtButton.setOnClickListener(v -> {
            openCollection(holder, v);

        });

    }


    @NonNull
    @Override
    public CollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets this same layout; the message row differs only in which child views
        // are visible.
        CardCategoryBinding binding = CardCategoryBinding.inflate(LayoutInflater.from(parent.getContext()));
        CollectionHolder holder = new CollectionHolder(binding);

        return holder;
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    /**
     * The list is the one the adapter shows, grown in place; items from start on are new.
     */
    public void insertPosters(int start, List<PosterImage> list) {
        // Replaces the list reference and announces its tail as inserted. Example: start 20 with a
        // list of 35 inserts 15 items at position 20. Items before start are not rebound, so they
        // must be unchanged.
        posters = list;
        notifyItemRangeInserted(start, list.size() - start);
    }
}
