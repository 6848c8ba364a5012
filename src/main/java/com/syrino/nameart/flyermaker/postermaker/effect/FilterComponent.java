/*
 * Shows a horizontal strip of image filters with preview thumbnails, a strip of group tabs kept in
 * step with it, and a seek bar for filter strength, and applies the chosen filter to a shared GL
 * preview. After findViews and initialize, onFilterReady hands over the GL view and the source
 * bitmap. The first such call that brings a bitmap runs loadFilters, which reads the visible
 * effects from EffectDbManager, inserts group header items, builds the group tabs and starts
 * FilterLoadTask to render each thumbnail on the thumbnail GL view one after another. Selecting a
 * filter sets a config on the GL view or removes the "filter" config, and filterActive decides
 * whether seek bar changes reach that view.
 */
package com.syrino.nameart.flyermaker.postermaker.effect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.adapter2.FilterAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter2.StringFilterGroupAdapter;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.widget.CustomAppCompatSeekBar;
import com.syrino.nameart.flyermaker.postermaker.component.BaseComponent;
import com.syrino.nameart.flyermaker.postermaker.filter.EffectDbManager;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.listener.ComponentCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.FilterListener;
import com.syrino.nameart.flyermaker.postermaker.util.AnimationUtils2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.wysaid.models.ConfigFilter;
import org.wysaid.view.ImageGLSurfaceView;
import org.wysaid.view.ImageGLThumbnailView;

public class FilterComponent extends BaseComponent implements FilterListener {

    public static final String TAG = "FilterComponent";

    public Activity activity;
    public ComponentCallback listener;

    public View rootView;

    /**
     * Set while onFilterGroupSelected scrolls the list, so onScrolled does not reselect tabs from
     * the positions it passes through; cleared when the list goes idle.
     */
    public boolean scrollLocked;
    /**
     * True only from selecting a real filter until a reset, and applyIntensity does nothing while
     * it is false. onFilterSelected sets it only when glSurfaceView is non-null, so applyIntensity
     * can use that view without its own check.
     */
    public boolean filterActive;

    public LinearLayoutManager layoutManager;

    /**
     * The unfiltered source image. It is the NONE item's thumbnail and the input for every
     * thumbnail render, and it stays null until onFilterReady receives a bitmap.
     */
    public Bitmap originBitmap;

    public ImageGLSurfaceView glSurfaceView;
    public ImageGLThumbnailView thumbnailView;

    public RecyclerView filterRecycler;
    public RecyclerView groupRecycler;

    public CustomAppCompatSeekBar progressBar;
    public TextView progressLabel;

    public FilterAdapter filterAdapter;
    public StringFilterGroupAdapter groupAdapter;

    public FilterComponent(AppCompatActivity activity, ViewGroup container, ComponentCallback listener) {
        super(activity, container, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_filter;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void bindListeners() {
        // Scrolling the filter list moves the group tabs to match. onFilterGroupSelected sets
        // scrollLocked during its own jump so this sync does not fight it, and the lock is cleared
        // once the list goes idle.
        filterRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollLocked = false;
                        Log.i(TAG, "The RecyclerView is not scrolling");

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.i(TAG, "Scrolling now");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.i(TAG, "Scroll Settling");
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollToCurrentGroup();
            }
        });

        // This fires for programmatic setProgress calls as well as drags. The reset paths clear
        // filterActive first, so their setProgress(100) does not reach the GL view.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyIntensity(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initialize(AppCompatActivity activity, ComponentCallback listener) {

        this.activity = activity;
        this.listener = listener;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Passes a seventh of the screen width to the adapter, so a 1080 px wide screen gives 154.
        filterAdapter = new FilterAdapter(activity,
                displaymetrics.widthPixels / 7,
                new ArrayList<EffectItem>(), this);

        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        filterRecycler.setLayoutManager(layoutManager);
        filterRecycler.setAdapter(filterAdapter);
    }

    @Override
    public void findViews(View view) {
        thumbnailView = view.findViewById(R.id.img_gl_thumbnail);

        filterRecycler = view.findViewById(R.id.rcv_filter);
        groupRecycler = view.findViewById(R.id.rcv_filter_group);

        progressBar = view.findViewById(R.id.sek_process_filter);
        progressLabel = view.findViewById(R.id.lbl_process);

        rootView = view;
    }

    @Override
    public void onFilterReset(Map<String, Boolean> enabledMap) {

        Log.e(TAG, "resetConfigEffect: FilterComponent");

        // Runs when the map holds any value for "filter", true or false; a missing key leaves the
        // filter UI as it is.
        if (filterAdapter != null && null != enabledMap.get("filter")) {

            // Cleared before setProgress(100), so the listener's applyIntensity call is ignored.
            filterActive = false;
            progressBar.setVisibility(View.INVISIBLE);
            progressLabel.setVisibility(View.INVISIBLE);
            progressBar.setProgress(100);
            progressLabel.setText("100");

            filterAdapter.clearSelection();
        }
    }

    @Override
    public void onFilterReady(Bitmap bitmap, ImageGLSurfaceView glSurfaceView) {
        // The GL view is stored on every call. Filters load only when a bitmap arrives while the
        // adapter is still empty, so later calls do not rebuild the list.
        this.glSurfaceView = glSurfaceView;

        if (bitmap != null && filterAdapter.getItemCount() == 0) {
            originBitmap = bitmap;
            // Passing false makes the thumbnail work wait for the thumbnail view's surface-created
            // callback.
            loadFilters(activity, false);
        }
    }

    /**
     * Builds a new group adapter on each call, so the tab selection starts over after every
     * loadFilters.
     */
    public final void setupGroupRecycler(Context context, List<String> group) {
        this.groupAdapter = new StringFilterGroupAdapter(context, group, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        groupRecycler.setLayoutManager(layoutManager);
        groupRecycler.setAdapter(groupAdapter);
    }

    /**
     * Renders a preview for each filter item, in list order, on the shared thumbnailView and
     * refreshes the strip as it goes.
     */
    public class FilterLoadTask extends AsyncTask<Bitmap, Void, List<EffectItem>> {

        @Override
        public List<EffectItem> doInBackground(Bitmap... bitmaps) {
            // Starts the chain at index 0. Each later index is reached from the previous item's
            // result callback, or directly when an item needs no render. The list is returned as
            // the adapter holds it at that moment.
            processFilterAt(0);
            return filterAdapter.getItems();
        }

        public final void processFilterAt(final int index) {

            Log.e(TAG, "nextFilter: " + index);

            // The chain ends once index reaches the list size; a list of 40 items stops at index
            // 40.
            if (filterAdapter != null && filterAdapter.getItems().size() > index) {

                EffectItem item = filterAdapter.getItems().get(index);

                String filterConfig = null;

                if (item != null) {
                    filterConfig = item.getFilterConfig();
                }

                // render a thumbnail only for items that have a filter but no preview yet
                if (filterConfig != null && filterConfig.length() > 0 && item.getThumbnail() == null) {

                    // One view renders every thumbnail in turn, so its filter is set just before
                    // the result is requested. The next index starts only inside the callback, so
                    // one render finishes before the next filter is set.
                    thumbnailView.setFilterWithConfig(filterConfig);
                    thumbnailView.getResultBitmap(new ImageGLThumbnailView.QueryResultBitmapCallback() {

                        @Override
                        public void get(Bitmap bitmap) {
                            // Writes into the adapter's live list by index, so each index must
                            // keep the same item while the chain runs.
                            filterAdapter.getItems().get(index).setThumbnail(bitmap);

                            // Refreshes the strip every fifth item (indices 0, 5, 10 and so on)
                            // rather than after each thumbnail; onProgressUpdate then runs
                            // notifyDataSetChanged on the UI thread.
                            if (index % 5 == 0) {
                                publishProgress();
                            }

                            processFilterAt(index + 1);
                        }
                    });

                } else {
                    processFilterAt(index + 1);
                }
            }
        }

        @Override
        public void onPostExecute(List<EffectItem> loaded) {
            // Copies the list and appends one empty item and one item named "Manager" after the
            // filters, then hands the copy back to the adapter.
            List<EffectItem> items = new ArrayList<>(loaded);
            items.add(new EffectItem());

            EffectItem item = new EffectItem();
            item.setName("Manager");
            items.add(item);

            filterAdapter.setItems(items);
        }

        @Override
        public void onProgressUpdate(Void... values) {
            filterAdapter.notifyDataSetChanged();
        }
    }

    public final void applyIntensity(int progress) {
        if (filterActive) {
            // Maps the 0 to 100 seek range onto 0.0 to 1.0, so 75 gives 0.75.
            float intensity = progress / 100.0f;

            glSurfaceView.setFilterIntensityForIndex(intensity);

            progressLabel.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onFilterSelected(EffectItem item) {

        // Does nothing until onFilterReady has supplied the GL view.
        if (glSurfaceView != null && listener != null) {

            // A null item or an empty config, as the NONE item has, turns the filter off: it hides
            // the bar, puts it back at 100 and removes the "filter" config.
            if (item == null || item.getFilterConfig() == null || item.getFilterConfig().equals("")) {
                filterActive = false;
                progressBar.setVisibility(View.INVISIBLE);
                progressLabel.setVisibility(View.INVISIBLE);

                progressBar.setProgress(100);
                progressLabel.setText("100");

                glSurfaceView.removeConfig("filter");

            } else {

                // filterActive is set only when the bar was hidden. Picking another filter while
                // the bar shows leaves the bar where it was.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressLabel.setVisibility(View.VISIBLE);
                    filterActive = true;
                }

                ConfigFilter config = new ConfigFilter("Filter", "filter",
                        item.getFilterConfig(), R.drawable.ic_filter_white);
                glSurfaceView.setFilterWithConfig(config.getKey(), config);
            }
        }
    }

    @Override
    public void onFilterGroupSelected(int groupIndex, String name) {
        // A negative position means no item matched, and then neither strip moves.
        int position = filterAdapter.selectByName(name);

        if(position >= 0){
            // Locks the scroll sync before the smooth scroll; otherwise each onScrolled step would
            // reselect tabs from the positions it passes through.
            scrollLocked = true;
            filterRecycler.smoothScrollToPosition(position);

            AnimationUtils2.scrollToCenter(groupIndex, groupRecycler);
        }
    }

    public final void scrollToCurrentGroup() {

        if (!scrollLocked) {

            // The first visible item decides the group, so a group's tab is chosen as soon as any
            // of its items reaches the start edge.
            int currentPosition = layoutManager.findFirstVisibleItemPosition();

            // getting the group name

            String displayName = filterAdapter.getFilterName(currentPosition);
            // groupAdapter is created in loadFilters, so this expects loadFilters to have run
            // before the list scrolls.
            groupAdapter.selectItem(displayName);
            int groupIndex = groupAdapter.getSelectedIndex();

            if (groupIndex >= 0) {

                AnimationUtils2.scrollToCenter(groupIndex, groupRecycler);
            }
        }
    }

    /**
     * Runs only after onFilterReady has stored a bitmap. The work is posted to the thumbnail
     * view's queue.
     */
    public void reloadThumbnails() {
        if (originBitmap != null) {

            // Unlike the first load, this passes true, so the task starts at once instead of
            // waiting for a new surface.
            thumbnailView.post(new Runnable() {
                @Override
                public void run() {
                    loadFilters(activity, true);
                }
            });
        }
    }

    public void loadFilters(Context context, boolean filterChanged) {

        // A null result from the database leaves both strips untouched.
        List<EffectItem> dbItems = EffectDbManager.getInstance().findVisible(true);
        List<EffectItem> filterItems = new ArrayList<>();

        if (dbItems != null) {

            // A NONE entry goes first. onFilterSelected treats its empty config as turning the
            // filter off, and its thumbnail is the original bitmap.
            EffectItem item = new EffectItem();
            item.setName("NONE");
            item.setDisplayName("NONE");
            item.setFilterConfig("");
            item.setThumbnail(originBitmap);
            item.setSelected(true);

            dbItems.add(0, item);
            // Insertion order keeps the groups in the order they first appear.
            Map<String, Boolean> isParent = new LinkedHashMap<>();

            for (EffectItem filter : dbItems) {

                Boolean parent = isParent.get(filter.getGroupName());

                // Only the first item of each group gets a header. Groups A, A, B, A give header,
                // A, A, header, B, A, with the tabs A and B.
                if (parent == null || !parent) {

                    // an empty item marks the start of each group
                    isParent.put(filter.getGroupName(), true);
                    filterItems.add(new EffectItem());
                }
                filterItems.add(filter);
            }

            // setting the group names

            ArrayList<String> groupNames = new ArrayList<>(isParent.keySet());

            setupGroupRecycler(context, groupNames);

            // setting the items

            filterAdapter.setItems(filterItems, groupNames);

            // With true, the thumbnail view is resumed and the task runs now. With false, the task
            // is deferred to the surface-created callback.
            if (filterChanged) {

                thumbnailView.onResume();
                thumbnailView.setImageBitmap(originBitmap);

                // call the AsyncTask

                FilterLoadTask loadTask = new FilterLoadTask();

                loadTask.execute(originBitmap);

            } else {

                thumbnailView.setSurfaceCreatedCallback(new ImageGLThumbnailView.OnSurfaceCreatedCallback() {
                    @Override
                    public void surfaceCreated() {

                        thumbnailView.setImageBitmap(originBitmap);

                        // call the AsyncTask
                        FilterLoadTask loadTask = new FilterLoadTask();

                        loadTask.execute(originBitmap);

                    }
                });
            }
        }
    }

    /**
     * Same reset as onFilterReset, but without the map check.
     */
    public void resetFilterUi() {
        // Clearing filterActive first keeps the setProgress(100) below from changing the GL view's
        // intensity.
        filterActive = false;
        progressBar.setVisibility(View.INVISIBLE);
        progressLabel.setVisibility(View.INVISIBLE);
        progressBar.setProgress(100);
        progressLabel.setText("100");
        filterAdapter.clearSelection();
    }
}
