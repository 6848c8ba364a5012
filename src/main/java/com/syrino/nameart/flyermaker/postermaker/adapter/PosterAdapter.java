/*
 * Binds poster templates into grid rows that have a sample preview, a premium badge and, for
 * posters with colour options, a horizontal strip of background variants. The strip is rebuilt on
 * every bind from the poster's JSON option strings into parallel lists of keys, labels and sample
 * paths. A tap on the strip writes the chosen key into the poster and reloads the preview. Tapping
 * the row serializes the poster and opens it in the free or premium editor, depending on its flag.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.CustomPosterRowBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterHolder> {

    /**
     * Prefix for every sample path, including the paths from the option JSON.
     */
    public String baseUrl;
    public List<PosterImage> posters;
    public ColorPickerAdapter colorAdapter;
    public boolean premiumUnlocked;

    public PosterAdapter(String baseUrl, List<PosterImage> posters, boolean premiumUnlocked) {
        this.posters = posters;
        this.baseUrl = baseUrl;
        this.premiumUnlocked = premiumUnlocked;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class PosterHolder extends RecyclerView.ViewHolder {
        public CustomPosterRowBinding binding;


        public PosterHolder(CustomPosterRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Writes the bg_option preference: it defaults to bg_option_1 and uses the poster's current
     * choice only when the poster has options. It then opens the editor with the JSON built at the
     * start. The row's context is cast to Activity.
     */
    private void openPoster(int position, PosterHolder holder, View v) {
        String posterString = new JsonParser().toJson(posters.get(position));
        AppUtils.putPreference(holder.itemView.getContext(), "bg_option", "bg_option_1");
        if (posters.get(position).getColor_option() == 1) {
            AppUtils.putPreference(holder.itemView.getContext(), "bg_option", posters.get(position).getBg_option());
        }

        // The screen opened depends only on is_premium, not on premiumUnlocked.
        if (posters.get(position).getIs_premium() == 1) {
            AppUtils.openPremiumPoster((Activity) holder.itemView.getContext(), posterString);
        } else {
            AppUtils.openPoster((Activity) holder.itemView.getContext(), posterString);
        }
    }

    /**
     * The tapped index e reads pt1 for the key and pt2 for the sample path, which line up.
     * Example: with keys [bg_option_1, bg_option_2, bg_option_3], e=2 stores bg_option_3 and loads
     * baseUrl plus its sample.
     */
    private void applyPosterBgOption(int position, ArrayList pt1, PosterHolder holder, ArrayList pt2, int e) {
        String bg_option = (String) pt1.get(e);
        posters.get(position).setBg_option(bg_option);
        String sample = baseUrl+ (String) pt2.get(e);
        PosterImageLoader.loadImage(holder.binding.imgBg, holder.binding.progressBar, sample);
    }

    /**
     * Colour-strip counterpart; the preview load starts before the key is stored.
     */
    private void applyPosterColorOption(PosterHolder holder, ArrayList pt2, int position, ArrayList pt1, int e) {
        String sample = baseUrl+ (String) pt2.get(e);
        PosterImageLoader.loadImage(holder.binding.imgBg, holder.binding.progressBar, sample);
        posters.get(position).setBg_option((String) pt1.get(e));
    }

    @Override
    public void onBindViewHolder(@NonNull PosterHolder holder, int position) {
        PosterImage c = posters.get(position);
        // Hides the badge first because holders are reused.
        holder.binding.txtPremium.setVisibility(View.GONE);

        holder.binding.imgBg.setHeightRatio(c.getRatio());

        if (!premiumUnlocked) {
            if (posters.get(position).getIs_premium() == 1) {
                holder.binding.txtPremium.setVisibility(View.VISIBLE);
            }
        }

        // The listener captures this bind's position.
        holder.itemView.setOnClickListener(v -> {
            openPoster(position, holder, v);
        });

        // The strip stays hidden unless the poster has colour options, so a recycled row drops a
        // previous strip.
        holder.binding.rvBgColor.setVisibility(View.GONE);
        if (posters.get(position).getColor_option() == 1) {

            holder.binding.rvBgColor.setVisibility(View.VISIBLE);
            holder.binding.rvBgColor.setLayoutManager(new LinearLayoutManager(holder.binding.rvBgColor.getContext(), LinearLayoutManager.HORIZONTAL, false));
            try {

                // Ratio variants take priority when bg_option_ratio is present; otherwise
                // bg_option_color supplies the labels. Sample paths always come from
                // bg_option_sample under the same keys.
                if(posters.get(position).getBgOptionRatio()!=null){
                    JSONObject bg_ratios = new JSONObject(posters.get(position).getBgOptionRatio());
                    JSONObject bg_samples = new JSONObject(posters.get(position).getBg_option_sample());
                    // Resets the choice on every bind, so a row that scrolls back into view
                    // returns to bg_option_1.
                    posters.get(position).setBg_option("bg_option_1");
                    Iterator<String> keys = bg_ratios.keys();
                    ArrayList<String> pt1 = new ArrayList<>();
                    ArrayList<String> pt = new ArrayList<>();
                    ArrayList<String> pt2 = new ArrayList<>();
                    // One pass over the keys keeps pt, pt2 and pt1 aligned by index. A key absent
                    // from bg_option_sample throws, and the adapter is then not set.
                    do {
                        String k = keys.next();
                        pt.add(bg_ratios.getString(k));
                        pt2.add(bg_samples.getString(k));
                        pt1.add(k);
                    } while (keys.hasNext());
                    // The index from the strip maps straight into the parallel lists.
                    RatioAdapter ratioAdapter = new RatioAdapter(pt, e -> applyPosterBgOption(position, pt1, holder, pt2, e));
                    holder.binding.rvBgColor.setAdapter(ratioAdapter);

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
                    ColorPickerAdapter ratioAdapter = new ColorPickerAdapter(pt, e -> {
                        applyPosterColorOption(holder, pt2, position, pt1, e);
                    });
                    holder.binding.rvBgColor.setAdapter(ratioAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The main preview loads last, after any strip is set up, and it loads even when option
        // parsing failed.
        String url = baseUrl+ c.getSample_image();
        PosterImageLoader.loadImage(holder.binding.imgBg, holder.binding.progressBar, url);
    }


    @NonNull
    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomPosterRowBinding binding = CustomPosterRowBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new PosterHolder(binding);
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

}
