/*
 * Lets the user pick up to nine photos from the device's MediaStore images for a collage.
 * loadGalleryFolders reads the store once into an album list whose last entry holds the album
 * overview grid. The grid starts on that overview; tapping an album swaps the adapter to that
 * album's items, and tapping a photo there adds a footer thumbnail plus an entry in two parallel
 * id and orientation lists. Deleting a footer thumbnail removes the same index from both lists.
 * The Next button turns the lists into arrays and starts CollageActivity.
 */
package com.syrino.nameart.photocollagemaker;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Pinkamena;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.R;
import com.syrino.nameart.photocollagemaker.gallery.Album;
import com.syrino.nameart.photocollagemaker.gallery.GalleryUtility;
import com.syrino.nameart.photocollagemaker.gallery.GridViewItem;
import com.syrino.nameart.photocollagemaker.gallery.MyGridAdapter;
import com.syrino.nameart.photocollagemaker.mylibs.ConfigLibs;
import com.syrino.nameart.share.Share;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseAppCompat implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * The click handling and the count text use the literal 9 rather than this constant, so
     * changing the limit means changing those places too.
     */
    public static final int COLLAGE_IMAGE_LIMIT = 9;
    /**
     * These three keys hold the same strings that startCollageActivity writes as its literal extra
     * names.
     */
    public static final String GALLERY_PHOTO_ID_LIST = "photo_id_list";
    public static final String GALLERY_PHOTO_ORIENTATION_LIST = "photo_orientation_list";
    public static final String IS_SCRAP_BOOK = "is_scrap_book";
    private static final String TAG = "GalleryActivity";
    private MyGridAdapter adapter;
    /**
     * Holds one Album per bucket in order of first appearance, then one extra Album at the end
     * whose gridItems are the overview tiles. That is why loops stop at size() - 1 and the
     * overview is read from the last index.
     */
    private List<Album> albumList;
    private HorizontalScrollView hzFooter;
private LinearLayout llListImageSelect;
    private GridView mGridView;
    InterstitialAd mInterstitialAd;

/**
 * Passed unchanged to CollageActivity as the is_scrap_book extra.
 */
public boolean isScrapBook = false;
    private boolean collageSingleMode = false;
    /**
     * True while the grid shows the album overview, false while it shows one album's photos. It
     * decides what a grid tap or Back does.
     */
    private boolean isOnBucket = true;
    /**
     * This list and selectedImageOrientationList are appended and removed at the same index as the
     * footer children in llListImageSelect. A footer child's index therefore finds its id and
     * orientation.
     */
    private List<Integer> selectedImageIdList = new ArrayList();
    private List<Integer> selectedImageOrientationList = new ArrayList();
/**
 * Index into albumList of the album currently shown. It is only meaningful while isOnBucket is
 * false.
 */
private int selectedBucketId;
    private TextView txtCount;
    Toolbar toolbar;
    protected void onCreate(Bundle savedInstanceState) {
        ConfigLibs.init(this);
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        setContentView(R.layout.gallery_activity);

        getIntent();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Image");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /*Google AD*/

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen));
        requestFullScreen();
        initView();
    }

    private void requestFullScreen() {
        new AdRequest.Builder().build();
        Pinkamena.DianePie();
    }

    /**
     * loadGalleryFolders must run before setGridAdapter, which reads the overview entry that
     * loadGalleryFolders appends.
     */
    private void initView() {
        this.llListImageSelect = findViewById(R.id.llListImageSelect);
        ((LinearLayout) findViewById(R.id.llBtnNext)).setOnClickListener(this);
        this.txtCount = findViewById(R.id.txtCount);
        // The footer starts empty, so the counter starts at zero out of nine.
        this.txtCount.setText("(" + 0 + "/9)");
        this.hzFooter = findViewById(R.id.hzFooter);
        loadGalleryFolders();
        setGridAdapter();
    }

    /**
     * The banner is set up again on every resume and hidden when Share reports no network.
     */
    protected void onResume() {
        super.onResume();

        LinearLayout adLayout = findViewById(R.id.lnr_adview);
        Share.adBanner(GalleryActivity.this, adLayout);
        if (!Share.isNetworkConnected(GalleryActivity.this)) {
            adLayout.setVisibility(View.GONE);
        }
    }

    private void loadGalleryFolders() {
        this.albumList = new ArrayList();
        List<Integer> bucketIdList = new ArrayList();

        // Rows come newest first by date_modified, so each album's first row, which becomes its
        // thumbnail, is its most recently modified image.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "bucket_display_name", "bucket_id", "_id", "orientation"}, "1) GROUP BY 1,(2", null, "date_modified DESC");
        // With no cursor the gallery still gets its (empty) overview entry, which setGridAdapter reads.
        if (cursor == null) cursor = new MatrixCursor(new String[]{"_id", "bucket_display_name", "bucket_id", "orientation"});
        if (cursor != null) {
            int bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
            int bucketIdIndex = cursor.getColumnIndex("bucket_id");
            int idIndex = cursor.getColumnIndex("_id");
            int orientationIndex = cursor.getColumnIndex("orientation");
            // Rows are bucketed by bucket_id, and bucketIdList keeps the same order as albumList
            // so indexOf gives the album's position. For example, rows from buckets A, B, A give A
            // with two ids and B with one.
            while (cursor.moveToNext()) {
                Album thisAlbum = new Album();
                thisAlbum.ID = cursor.getInt(bucketIdIndex);
                if (bucketIdList.contains(thisAlbum.ID)) {
                    Album currentAlbum = this.albumList.get(bucketIdList.indexOf(thisAlbum.ID));
                    currentAlbum.imageIdList.add(Integer.valueOf(cursor.getInt(idIndex)));
                    currentAlbum.orientationList.add(Integer.valueOf(cursor.getInt(orientationIndex)));
                } else {
                    String bucketName = cursor.getString(bucketNameIndex);
                    bucketIdList.add(Integer.valueOf(thisAlbum.ID));
                    thisAlbum.name = bucketName;

                    thisAlbum.imageIdForThumb = cursor.getInt(idIndex);
                    thisAlbum.imageIdList.add(Integer.valueOf(thisAlbum.imageIdForThumb));
                    this.albumList.add(thisAlbum);
                    thisAlbum.orientationList.add(Integer.valueOf(cursor.getInt(orientationIndex)));
                }
            }


            // Each overview tile shows the album name, its image count as text and its first
            // orientation. Tile i matches album i, so a tap at position i opens albumList.get(i).
            List<GridViewItem> items = new ArrayList();
            for (int i = 0; i < this.albumList.size(); i++) {
                items.add(new GridViewItem(this, this.albumList.get(i).name, "" + this.albumList.get(i).imageIdList.size(), true, this.albumList.get(i).imageIdForThumb, this.albumList.get(i).orientationList.get(0).intValue()));
            }
            // The last album entry holds the bucket overview items
            this.albumList.add(new Album());
            this.albumList.get(this.albumList.size() - 1).gridItems = items;


            // Every real album gets its own photo tiles, and the appended overview album at the
            // end is skipped.
            for (int j = 0; j < this.albumList.size() - 1; j++) {
                this.albumList.get(j).gridItems = createGridItemsOnClick(j);
            }
            cursor.close();
        }
    }

    /**
     * The parameter is an index into albumList, not a MediaStore bucket id. Tiles are built in
     * imageIdList order, so grid position k maps to imageIdList.get(k) and orientationList.get(k).
     */
    private List<GridViewItem> createGridItemsOnClick(int bucketId) {
        List<GridViewItem> items = new ArrayList();
        List<Integer> imageList = this.albumList.get(bucketId).imageIdList;
        List<Integer> orientationList = this.albumList.get(bucketId).orientationList;
        for (int k = 0; k < imageList.size(); k++) {
            items.add(new GridViewItem(this, "", "", false, imageList.get(k).intValue(), orientationList.get(k).intValue()));
        }
        return items;
    }

    private void setGridAdapter() {
        this.mGridView = findViewById(R.id.gridView);

        // Subtracts four times dp(5) from the screen width and splits the rest over three columns.
        // For example, with SCREENWIDTH 1080 and dp(5) returning 15, each column is (1080 - 60) /
        // 3 = 340.
        int columnWidth = (ConfigLibs.SCREENWIDTH- dp((float) 5)*4)/3;


        this.mGridView.setNumColumns(3);
        mGridView.setColumnWidth(columnWidth);

        this.adapter = new MyGridAdapter(this, this.albumList.get(this.albumList.size() - 1).gridItems, columnWidth);
        this.mGridView.setAdapter(this.adapter);
        this.mGridView.setOnItemClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgeDel:
                // The delete icon's grandparent is the footer item. Its index among the footer's
                // children is the index to drop from both selection lists.
                View llFooterItem = (View) v.getParent().getParent();
                ViewGroup llFooter = (ViewGroup) llFooterItem.getParent();
                int footerIndex = llFooter.indexOfChild(llFooterItem);
                this.llListImageSelect.removeView(llFooterItem);
                this.txtCount.setText("(" + this.llListImageSelect.getChildCount() + "/9)");
                int imageId = this.selectedImageIdList.remove(footerIndex).intValue();
                this.selectedImageOrientationList.remove(footerIndex);
                // Finds the first tile in any real album whose image id matches, then lowers that
                // tile's selection count. If the same image was picked twice, each delete lowers
                // the count by one.
                Point findCoordinate = findItemById((long) imageId);
                if (findCoordinate != null) {
                    this.albumList.get(findCoordinate.x).gridItems.get(findCoordinate.y).selectedItemCount = this.albumList.get(findCoordinate.x).gridItems.get(findCoordinate.y).selectedItemCount - 1;
                    int selectedCount = this.albumList.get(findCoordinate.x).gridItems.get(findCoordinate.y).selectedItemCount;
                    // The visible count view is only updated when the grid currently shows that
                    // album. Otherwise the stored count is shown the next time the album's tiles
                    // are bound.
                    if (this.albumList.get(findCoordinate.x).gridItems == this.adapter.items && this.mGridView.getFirstVisiblePosition() <= findCoordinate.y && findCoordinate.y <= this.mGridView.getLastVisiblePosition() && this.mGridView.getChildAt(findCoordinate.y) != null) {
                        TextView tvSelectedCount = this.mGridView.getChildAt(findCoordinate.y).findViewById(R.id.tvSelectedItemCount);
                        tvSelectedCount.setText(String.valueOf(selectedCount));
                        if (selectedCount <= 0 && tvSelectedCount.getVisibility() == View.VISIBLE) {
                            tvSelectedCount.setVisibility(View.INVISIBLE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case R.id.llBtnNext:
// When the interstitial reports loaded, the hand-off waits for onAdClosed, which finishes the
// selection and then calls requestFullScreen. Otherwise the selection is finished at once.
if (mInterstitialAd.isLoaded()) {
    Pinkamena.DianePie();
                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                super.onAdClosed();
                                GalleryActivity.this.photosSelectFinished();
                                GalleryActivity.this.requestFullScreen();
                            }
                        });
                    } else {
                        photosSelectFinished();
                        return;
                    }


                return;
            default:
                return;
        }
    }

    /**
     * From the overview it closes the activity. From an album it restores the overview tiles,
     * scrolls to the top and resets isOnBucket. The return value is ignored by both callers.
     */
    private boolean backtrace() {
        if (this.isOnBucket) {
            finish();

            return true;

        } else {

            getSupportActionBar().setTitle("Select Image");
            this.adapter.items=albumList.get(this.albumList.size() - 1).gridItems;
            this.adapter.notifyDataSetChanged();
            this.mGridView.smoothScrollToPosition(0);
            isOnBucket = true;
            return false;
        }

    }

    /**
     * Returns album index as x and tile position as y, or null when no real album holds the id.
     */
    private Point findItemById(long imageId) {
        for (int i = 0; i < this.albumList.size() - 1; i++) {
            List<GridViewItem> curdata = this.albumList.get(i).gridItems;
            for (int j = 0; j < curdata.size(); j++) {
                if (curdata.get(j).imageIdForThumb == imageId) {
                    return new Point(i, j);
                }
            }
        }
        return null;
    }

    private void photosSelectFinished() {
        long[] imageIdArray;
        int selectedCount = this.selectedImageIdList.size();
        // An empty selection shows a toast and starts nothing.
        if (selectedCount == 0) {
            Toast.makeText(this, getString(R.string.strMinPhotoCount), Toast.LENGTH_SHORT).show();
            return;
        }

        imageIdArray = new long[selectedCount];
        // The ids are widened to long and the orientations kept as int, both in footer order, for
        // the two array extras.
        for (int i = 0; i < selectedCount; i++) {
            imageIdArray[i] = (long) this.selectedImageIdList.get(i).intValue();
        }

        int[] orientationArray = new int[selectedCount];
        for (int i = 0; i < selectedCount; i++) {
            orientationArray[i] = this.selectedImageOrientationList.get(i).intValue();
        }
        startCollageActivity(imageIdArray, orientationArray, this.isScrapBook);


    }

    private void startCollageActivity(long[] selectedImageIdArray, int[] selectedImageOrientationArray, boolean isUseScrapBook) {
        Intent intent = new Intent(this, CollageActivity.class);
        intent.putExtra("photo_id_list", selectedImageIdArray);
        intent.putExtra("photo_orientation_list", selectedImageOrientationArray);
        intent.putExtra("is_scrap_book", isUseScrapBook);
        startActivity(intent);
    }

    /**
     * On the overview, the position picks the album to show. Inside an album, the position picks
     * the photo, and a full footer of nine only shows a toast.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.isOnBucket) {
            this.adapter.items = this.albumList.get(position).gridItems;
            this.adapter.notifyDataSetChanged();
            this.mGridView.smoothScrollToPosition(0);
            this.isOnBucket = false;
            this.selectedBucketId = position;
            toolbar.setTitle(this.albumList.get(position).name);



        } else if (this.llListImageSelect.getChildCount() >= 9) {

            Toast.makeText(this, String.format(getString(R.string.strMaxPhotoCount), new Object[]{Integer.valueOf(9)}), Toast.LENGTH_SHORT).show();
        } else {

            View footerItem = View.inflate(this, R.layout.gallery_footer_item, null);
            ((ImageView) footerItem.findViewById(R.id.imgeDel)).setOnClickListener(this);
            ImageView thumbView = footerItem.findViewById(R.id.imgSelect);
            // The id and orientation come from the shown album's lists at the tapped position,
            // which match the adapter's tiles.
            int itemId = this.albumList.get(this.selectedBucketId).imageIdList.get(position).intValue();

            Bitmap bitmap = GalleryUtility.getThumbnailBitmap(this, itemId, this.albumList.get(this.selectedBucketId).orientationList.get(position).intValue());

            // A null thumbnail means nothing is added to the lists or the footer, so they stay the
            // same length.
            if (bitmap != null) {

                this.selectedImageIdList.add(Integer.valueOf(itemId));
                this.selectedImageOrientationList.add(this.albumList.get(this.selectedBucketId).orientationList.get(position));

                thumbView.setImageBitmap(bitmap);

                this.llListImageSelect.addView(footerItem);

                // The delay lets the new thumbnail be laid out before the footer scrolls to its
                // right end.
                this.hzFooter.postDelayed(new FooterScroller(), 100);

                this.txtCount.setText("(" + this.llListImageSelect.getChildCount() + "/9)");
                // adapter.items is the same list object as the shown album's gridItems, so this
                // count is the one that findItemById later decreases.
                this.adapter.items.get(position).selectedItemCount = this.adapter.items.get(position).selectedItemCount + 1;
                TextView tvSelectedCount = view.findViewById(R.id.tvSelectedItemCount);

                tvSelectedCount.setText("" + this.adapter.items.get(position).selectedItemCount);

                if (tvSelectedCount.getVisibility() == View.INVISIBLE) {
                    tvSelectedCount.setVisibility(View.VISIBLE);

                }

                // When collageSingleMode is set, the first successful pick finishes the selection
                // at once, and the flag is cleared.
                if (this.collageSingleMode) {
                    photosSelectFinished();
                    this.collageSingleMode = false;
                }
            } else {
                showToast(getString(R.string.strImageNotAvailable));
            }
        }
    }

    /**
     * Scrolls the footer to its right end, where the newest thumbnail was added.
     */
    class FooterScroller implements Runnable {
        FooterScroller() {
        }

        public void run() {
            // The footer scrolls to show the newest thumbnail.
            GalleryActivity.this.hzFooter.fullScroll(View.FOCUS_RIGHT);
        }


    }



    /**
     * The toolbar's up arrow acts like Back, through backtrace.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
               backtrace();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The super call is never made. Leaving the screen happens only through backtrace's finish
     * when the overview is showing.
     */
    public void onBackPressed() {
        backtrace();
    }

}
