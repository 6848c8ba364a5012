/*
 * Lists effect thumbnails in a RecyclerView and applies an effect when its cell is tapped,
 * downloading the effect file first if it is not already on disk. Items whose name is null are
 * drawn as narrow invisible spacers. A tap goes from the holder's click handler to downloadEffect.
 * That method either reuses the local file or downloads it behind a progress dialog, then stores
 * the file path as the item's texture, hands the item to the EffectComponent and marks it
 * selected. Selection lives in each EffectItem's selected flag, so markSelected and clearSelection
 * change the items and then rebind every row.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.networking.DownloadManager;
import com.syrino.nameart.flyermaker.postermaker.callback.DownloadListener;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.listener.EffectComponent;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    public final EffectComponent listener;
    public final int itemWidth;
    public final Activity activity;

    public final List<EffectItem> effects;
    /**
     * Starts empty in both constructors; selectEffect looks names up in it with indexOf, which
     * gives -1 for a name that is not there.
     */
    public final List<String> downloadedNames;
    /**
     * Defaults to "NONE" in the shorter constructor; selectEffect overwrites it on every call.
     */
    public String selectedName;

    public EffectAdapter(Activity activity, int itemWidth, List<EffectItem> effects, EffectComponent listener) {
        this.itemWidth = itemWidth;
        this.effects = effects;
        this.activity = activity;
        this.listener = listener;
        this.selectedName = "NONE";

        downloadedNames = new ArrayList<>();
    }

    public EffectAdapter(Activity activity, int itemWidth, String selectedName, List<EffectItem> effects, EffectComponent listener) {
        this.itemWidth = itemWidth;
        this.effects = effects;
        this.activity = activity;
        this.listener = listener;
        this.selectedName = selectedName;

        downloadedNames = new ArrayList<>();
    }

    /**
     * Whatever the positions of the two names in downloadedNames, selectedName becomes effectName
     * and the result is indexOfEffect(effectName), which is -1 when no item has that group name.
     */
    public int selectEffect(String effectName) {
        int currentIndex = downloadedNames.indexOf(effectName);
        int selectedIndex = downloadedNames.indexOf(selectedName);
        if (currentIndex > selectedIndex) {
            selectedName = effectName;
            return indexOfEffect(effectName);
        } else {
            selectedName = effectName;
            return indexOfEffect(effectName);
        }
    }

    /**
     * The scan runs from the end, so the last item whose group name matches wins. The loop
     * includes index 0.
     */
    public final int indexOfEffect(String effectName) {
        for (int i = effects.size() - 1; i >= 0; i--) {
            if (effects.get(i).getGroupName() != null) {
                if (effects.get(i).getGroupName().equals(effectName)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns "" unless index is below size minus one, so with 5 items only indexes 0 to 3 give a
     * name. An item with a null group name takes the group name of the item after it, which may
     * itself be null.
     */
    public String getEffectName(int index) {
        if (effects.size() <= index + 1) {
            return "";
        } else if (effects.get(index).getGroupName() != null) {
            return effects.get(index).getGroupName();
        } else {
            return effects.get(index + 1).getGroupName();
        }
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_effect_child, parent, false);
        return new EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        holder.bind(effects.get(position));
    }

    @Override
    public int getItemCount() {
        return effects != null ? effects.size() : 0;
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final RelativeLayout rootLayout;
        public final ImageView deleteView;
        public ImageView downloadView;

        public EffectViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rel_light);
            imageView = itemView.findViewById(R.id.img_light);
            deleteView = itemView.findViewById(R.id.img_delete_effect);
            downloadView = itemView.findViewById(R.id.img_download);
        }

        public final void bind(EffectItem item) {
            // Height is always 1.3 times the width setting, spacers included, so an itemWidth of
            // 100 gives cells 130 pixels tall.
            rootLayout.getLayoutParams().height = (int) (itemWidth * 1.3f);
            if (item != null && item.getName() != null) {
                // Visibility, background and the delete button are set in both branches because
                // holders are reused and would otherwise keep another item's look.
                rootLayout.setVisibility(View.VISIBLE);
                rootLayout.getLayoutParams().width = itemWidth;
                if (item.isSelected()) {
                    rootLayout.setBackground(ContextColorResolver.getDrawable(activity,R.drawable.bgr_effect_selected));
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    rootLayout.setBackground(ContextColorResolver.getDrawable(activity, R.drawable.bgr_effect));
                    deleteView.setVisibility(View.GONE);
                }
                // The download badge is shown by default and hidden below only when the effect
                // file already exists locally; items without a remote path keep it visible.
                downloadView.setVisibility(View.VISIBLE);
                if (item.getRemotePath() != null) {
                    // For a remote path such as effects/light/a.png, fileName is a.png and the
                    // thumbnail link becomes the base dir plus effects/light/thumb/a.png.
                    String fileName = item.getRemotePath().substring(item.getRemotePath().lastIndexOf('/') + 1);
                    String link = AppUtils.getBaseDir(activity) + item.getRemotePath().replace(fileName, "");
                    link = link + "thumb/" + fileName;
                    Glide.with(imageView).load(link).into(imageView);
                    // Built the same way as the folder onRootClicked passes to downloadEffect, so
                    // this check sees the file a tap would download; spaces are dropped from the
                    // group name, so Neon Light becomes NeonLight.
                    String path = AssetUtils.effects + "/" + item.getGroupName().replace(" ", "");
                    File file = new File(path, fileName);
                    if (file.exists()) {
                        downloadView.setVisibility(View.GONE);
                    }

                }
            } else {
                rootLayout.setVisibility(View.INVISIBLE);
                // Spacer cells stay in the layout but take a fifth of the width, 20 pixels when
                // itemWidth is 100.
                int newWidth = (int) (itemWidth * 0.2);
                rootLayout.getLayoutParams().width = newWidth;
            }
            // Both listeners capture the bound item; for spacer rows that item can be null, which
            // onDeleteClicked checks for.
            rootLayout.setOnClickListener(v -> onRootClicked(item,v));
            deleteView.setOnClickListener(v -> onDeleteClicked(item,v));
        }
        private void onRootClicked(EffectItem item,View v) {
            // The download URL is the base dir plus the remote path, and the destination folder
            // matches the one bind checks, so a tapped effect is saved where bind looks for it.
            String effectLink = AppUtils.getBaseDir(activity) + item.getRemotePath();
            String effectDestLink = AssetUtils.effects + "/" + item.getGroupName().replace(" ", "");
            downloadEffect(item, listener, activity, effectLink, effectDestLink);
        }

        private void onDeleteClicked(EffectItem item,View v) {
            if(item!=null) {
                if (listener != null) {
                    // The listener receives a fresh item holding only the category, not the
                    // selected effect, and every highlight is cleared afterwards.
                    EffectItem effectItem = new EffectItem();
                    effectItem.setCategory(item.getCategory());
                    listener.applyEffect(effectItem);
                    clearSelection();
                }
            }
        }
    }

    /**
     * Resets every item's selected flag and rebinds all rows, which also hides every delete
     * button.
     */
    public void clearSelection() {
        for (EffectItem item : effects) {
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects each item whose name equals clickItem's name and deselects the rest; items with a
     * null name keep their current flag.
     */
    public void markSelected(EffectItem clickItem) {
        for (EffectItem item : effects) {
            if (item.getName() != null) {
                item.setSelected(item.getName().equals(clickItem.getName()));
            }
        }
        notifyDataSetChanged();
    }

    public void downloadEffect(EffectItem effectItem, EffectComponent callback, Context context, String downloadUrl, String destinationPath) {
        // File.mkdir creates only the last folder level, so the parent of destinationPath must
        // already exist.
        File file = new File(destinationPath);
        if (!file.exists()) {
            file.mkdir();
        }

        // The local file name is the last URL segment, the same name bind checks for when it hides
        // the download badge.
        final String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        final File destFile = new File(destinationPath, fileName);
        // An existing file is used directly with no dialog, and the item is applied only when it
        // has a name and a callback is set.
        if (destFile.exists()) {
            if (effectItem != null && effectItem.getName() != null && callback != null) {
                effectItem.setTexture(destFile.getAbsolutePath() + "");
                callback.applyEffect(effectItem);
                markSelected(effectItem);
            }
        } else {
            // context must be an Activity because of this cast; the dialog stays up until the
            // download reports success or failure.
            ProgressDialogs.showProgress((Activity) context, "Downloading Effect...", false);
            DownloadManager.download(downloadUrl, destinationPath, fileName)
                    .start()
                    .setDownloadListener(new DownloadListener() {
                        @Override
                        public void onError(ANError error) {
                            // On failure the dialog is closed and nothing is applied or selected.
                            try {
                                if (ProgressDialogs.isProgressShowing()) {
                                    ProgressDialogs.dismissProgress();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDownloaded() {
                            try {
                                if (ProgressDialogs.isProgressShowing()) {
                                    ProgressDialogs.dismissProgress();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Rebuilds the same path as destFile and, as in the cached branch,
                            // stores it as the texture before applying and selecting the item.
                            File file = new File(destinationPath, fileName);
                            if (effectItem != null && effectItem.getName() != null && callback != null) {
                                effectItem.setTexture(file.getAbsolutePath());
                                effectItem.setTexture(file.getAbsolutePath() + "");
                                callback.applyEffect(effectItem);
                                markSelected(effectItem);
                            }
                        }
                    });
        }
    }
}
