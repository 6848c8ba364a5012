/*
 * Runs the photo editor screen: it shows the image taken from Share.bitmap and lets the user open
 * sub-editor activities, add emoji stickers from numbered asset folders, add styled text stickers,
 * and save the result. The original is kept in bitmap and the current edit in the static edBitmap.
 * The compare button switches between them, onResume shows edBitmap again, and the done and
 * create-art buttons copy it back into Share.bitmap. Both dialogs are built once in onCreate and
 * reused. Saving goes from the menu to a delayed AsyncTaskNextActivity, which captures
 * sticker_view on the UI thread, writes a PNG in the background, then opens ImageActivity with the
 * saved file's path.
 */
package com.syrino.nameart.photoeffects.filter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Layout;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.syrino.nameart.createart.CreateArt;
import com.syrino.nameart.createart.ImageActivity;
import com.syrino.nameart.photocollagemaker.colorpick.LineColorPicker;
import com.syrino.nameart.photocollagemaker.colorpick.OnColorChangedListener;
import com.syrino.nameart.photocollagemaker.mylibs.ConfigLibs;
import com.syrino.nameart.photocollagemaker.stickey.StickerViewEdit;
import com.syrino.nameart.photocollagemaker.util.UtilLibs;
import com.syrino.nameart.photoeffects.filter.stickerview.StickerImageView;
import com.syrino.nameart.share.Share;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("WrongConstant")
public class PhotoEditor extends AppCompatActivity {

	String filename,styleName = "";

	/**
	 * Display size in pixels, measured in onCreate, copied into ConfigLibs and used to size the
	 * emoticon grid columns.
	 */
	int SCREENWIDTH,SCREENHEIGHT;

	RelativeLayout header,footer,allrel,forcalrel;
	RelativeLayout rel1;
	FrameLayout rel;
	TextView headertext;
	Button enhancer,crop,orientation,effects,overlays,frames,border,stickers,text,done,btn_creatart;
	Button compare;
	Animation bottomUp,bottomDown,blink;

	/**
	 * The file written by the last call to saveImageToExternalStorage; it is static so
	 * onPostExecute and galleryAddPic can read it after the background write.
	 */
	public static File image_file;
	/**
	 * Folder under the external storage root, set in onCreate to "/" + app_name + "/", so an app
	 * name X gives "/X/".
	 */
	public static String APP_PATH_SD_CARD = "";
	/**
	 * The unedited image, shown while the compare button is held down.
	 */
	Bitmap bitmap;
	private Bitmap bitmapTmp;
	/**
	 * The current edited image. It is static and package-visible, so other classes in this package
	 * can replace it; onResume and the compare release both display it.
	 */
	static Bitmap edBitmap;
	/**
	 * Date patterns used by loadText to build the two date presets.
	 */
	String DATE_D = "dd/MM/yyyy";
	String DATE_US1 = "MMMM dd, yyyy";

	/**
	 * The background view of the preset text row that is highlighted now; null until the first row
	 * is clicked.
	 */
	private ImageView mViewOLdText;
	private TabLayout tabsListFont;
	LinearLayout llListText;
	private EditText edtMain;
	private Typeface type;

	private MaterialDialog dialogText;
	private StickerViewEdit mCurrentView;
	private RelativeLayout mMainView;
	private ProgressDialog dialog;
	List<StickerImageView> list_sticker = new ArrayList<StickerImageView>();
	SetImageListener setImageli;

	ImageView image,img_blink;
	/**
	 * Starts the editor with the URI set as the intent data, after showing that URI in a toast and
	 * logging it.
	 */
	public static void startWithUri(@NonNull Context context, @NonNull Uri uri) {
		Toast.makeText(context, ""+uri, Toast.LENGTH_SHORT).show();
		Log.e("PhotoEditor", ""+uri);
		Intent intent = new Intent(context, PhotoEditor.class);
		intent.setData(uri);
		context.startActivity(intent);
	}
	HorizontalScrollView scrollView;
	LinearLayout linearlayout;
	private static final int PROGRESS_DIALOG = 0;
	/**
	 * Request code that onActivityResult matches before it reads a "text" extra into a new
	 * sticker.
	 */
	private static final int TEXT_ACTIVITY = 908;
	Bitmap emptyBitmap = null;
	private MaterialDialog dialogEmoticon;
	/**
	 * Shows the emoticon dialog only when it is not already open. dialogEmoticon must already have
	 * been built by buildDialogEmotion, which onCreate calls.
	 */
	private void showDialogEmotion(){
		if(!dialogEmoticon.isShowing()){
			dialogEmoticon.show();
		}

	}

	/**
	 * The sticker canvas; its createBitmap output is the image that gets saved.
	 */
	StickerView sticker_view;
	/**
	 * Height of one menu strip in pixels (60dp), used for the emoticon tabs, the font tabs (half
	 * of it) and the preset text rows (two thirds of it).
	 */
	private int heightMenu;

	private String[] listStyleName = { "emoticon_smile", "animal_sticker", "foods_sticker" };

	@Override
	@SuppressLint("WrongConstant")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fullscreen flag is set before setContentView so the layout is measured without the
		// status bar.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.nameart_activity_photoeditor);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Photo Editor");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		sticker_view = findViewById(R.id.sticker_view);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		SCREENWIDTH = metrics.widthPixels;
		SCREENHEIGHT = metrics.heightPixels;
		// dp rounds up, so at density 2.0 this is 120 px and at 2.625 it is ceil(157.5) = 158 px.
		heightMenu = dp(60);

		// Published so that code reading ConfigLibs, such as addStickerView, sees the same screen
		// size.
		ConfigLibs.SCREENWIDTH = SCREENWIDTH;
		ConfigLibs.SCREENHEIGHT = SCREENHEIGHT;
		APP_PATH_SD_CARD = "/" + getString(R.string.app_name) + "/";

		allrel = findViewById(R.id.allrel);

		header = findViewById(R.id.header);
		footer = findViewById(R.id.footer);
		footer.setVisibility(View.INVISIBLE);
		rel = findViewById(R.id.rel);
		rel1 = findViewById(R.id.rel1);
		forcalrel = findViewById(R.id.forcalrel);
		headertext = findViewById(R.id.headertext);
		enhancer = findViewById(R.id.enhancer);
		crop = findViewById(R.id.crop);
		orientation = findViewById(R.id.orientation);
		effects = findViewById(R.id.effects);
		overlays = findViewById(R.id.overlays);
		frames = findViewById(R.id.frames);
		border = findViewById(R.id.border);
		stickers = findViewById(R.id.stickers);
		text = findViewById(R.id.text);
		done = findViewById(R.id.done);
		compare = findViewById(R.id.compare);
		btn_creatart = findViewById(R.id.btn_creatart);
		image = findViewById(R.id.image);
		scrollView = findViewById(R.id.scrollview);
		linearlayout = findViewById(R.id.linearlayout);
		img_blink = findViewById(R.id.img_blink);

		bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bottom_up);
		bottomDown = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bottom_down);
		blink = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);

		// The footer is shown and slid up with bottom_up, and the blink hint keeps pulsing until
		// ScrollChangedListener removes it on the first scroll.
		footer.setVisibility(View.VISIBLE);
		footer.startAnimation(bottomUp);
		img_blink.startAnimation(blink);

		// Returning false leaves the touch unconsumed, so sticker_view still does its own dragging
		// and zooming.
		sticker_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return false;
			}
		});
		// Both fields start as the same object, so compare shows no difference until edBitmap is
		// replaced by a different bitmap.
		bitmap = Share.bitmap;
		edBitmap = bitmap;

		image.setImageBitmap(bitmap);

		findViewById(R.id.btn_bck).setOnClickListener(new BackButtonClickListener());
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener());
		enhancer.setOnClickListener(new EnhancerClickListener());
		crop.setOnClickListener(new CropClickListener());
		orientation.setOnClickListener(new OrientationClickListener());
		effects.setOnClickListener(new EffectsClickListener());
		overlays.setOnClickListener(new OverlaysClickListener());
		frames.setOnClickListener(new FramesClickListener());
		border.setOnClickListener(new BorderClickListener());
		stickers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogEmotion();
			}
		});
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeImageViewControll();
				showDialogText();
			}
		});
		// Only copies the edited image into Share.bitmap; the activity stays open.
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Share.bitmap = edBitmap;
			}
		});
		// Pressing shows the original and releasing shows the edit. Returning true consumes
		// ACTION_DOWN, which is what makes the matching ACTION_UP reach this listener.
		compare.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch(event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						image.setImageBitmap(bitmap);
						break;
					case MotionEvent.ACTION_UP:
						image.setImageBitmap(edBitmap);
						break;
				}
				return true;
			}
		});
		// The edited image is placed in Share.bitmap before CreateArt is started, so the new
		// screen gets the current edit.
		btn_creatart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Share.bitmap = edBitmap;
				Intent i = new Intent(getApplicationContext(), CreateArt.class);
				startActivity(i);

			}
		});
		// Both builders read SCREENWIDTH and heightMenu, so they must run after those are set
		// above, and the show methods depend on the dialogs built here.
		buildDialogEmotion();
		buildDialogText();
		// Every callback is empty; the listener is registered only to satisfy the StickerView API.
		sticker_view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
			@Override
			public void onStickerClicked(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerDeleted(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerDragFinished(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerZoomFinished(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerFlipped(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerDoubleTapped(@NonNull Sticker sticker) {

			}
		});
		// Stickers are drawn on sticker_view while rel is hidden, although removeImageViewControll
		// still walks rel's children.
		sticker_view.setVisibility(View.VISIBLE);
		rel.setVisibility(View.GONE);
	}
	/**
	 * Shows the text dialog and registers DialogShowListener, which asks for the soft keyboard on
	 * edtMain when the dialog appears.
	 */
	private void showDialogText(){
		dialogText.show();
		dialogText.setOnShowListener(new DialogShowListener());
	}
	/**
	 * Text colour given to new text stickers. It starts as white and changes when the colour
	 * picker reports a new colour.
	 */
	private int primaryPreselect = Color.parseColor("#FFFFFF");
	/**
	 * Colours loaded from R.array.color_items in buildDialogText and passed to the line colour
	 * picker.
	 */
	private int[] pallete;

	/**
	 * The Options Menu
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.photoeffect, menu);
		return true;
	}

	/**
	 * The Options Menu Selection Handler
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar home arrow goes through onBackPressed, so it shows the same exit dialog
			// as the system back key.
			case android.R.id.home:
				onBackPressed();
				return true;

			// Shows "Loading..." for 1500 ms, then dismisses it and starts the save task on the
			// main thread.
			case R.id.action_save:
				final ProgressDialog pd = new ProgressDialog(this);
				pd.setMessage("Loading...");
				pd.show();

				new Handler().postDelayed(new Runnable() {
					public void run() {
						pd.dismiss();
						new AsyncTaskNextActivity().execute();

					}
				}, 1500);

				break;

			default:
				return false;
		}

		return false;
	}
	/**
	 * Splits saving into three steps: capture on the UI thread (it draws views), file writing on a
	 * worker thread, and user feedback and navigation back on the UI thread.
	 */
	public class AsyncTaskNextActivity extends AsyncTask<String, Void, String> {
		boolean saved;
		Bitmap captured;

		@SuppressWarnings("deprecation")
		@Override
		protected void onPreExecute() {
			// Opens managed dialog id 0, the same value as PROGRESS_DIALOG, which removeDialog(0)
			// closes in onPostExecute.
			showDialog(0);

			// Capturing here, before doInBackground starts, keeps view drawing on the UI thread;
			// it also locks sticker_view until onPostExecute unlocks it.
			captured = CaptureImage();
		}

		@Override
		protected String doInBackground(String... aurl) {
			// The result is stored in a field because doInBackground returns null and
			// onPostExecute reads saved instead.
			saved = saveImageToExternalStorage(captured);
			return null;

		}

		@Override
		protected void onPostExecute(String unused) {
			if (dialog != null) {
				removeDialog(0);

			}

			// sticker_view is unlocked on both the failure and the success path, so the user can
			// keep editing stickers after saving.
			if (!saved) {
				sticker_view.setLocked(false);
				Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(getApplicationContext(), "Image saved Successfully", Toast.LENGTH_SHORT).show();
			sticker_view.setLocked(false);

			// image_file was set by saveImageToExternalStorage; its absolute path goes to
			// Share.image_path and to ImageActivity under the key "path".
			Share.image_path = image_file.getAbsolutePath();

			Intent intent = new Intent(getApplicationContext(),ImageActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("path", Share.image_path);
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}

	/**
	 * Each tool button listener hides the sticker handles and then opens its sub-editor; when the
	 * user comes back, onResume shows edBitmap again.
	 */
	class EnhancerClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			removeImageViewControll();
			startActivity(new Intent(PhotoEditor.this, CBSSActivity.class));
		}
	}
	class CropClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			removeImageViewControll();
			Intent intent = new Intent(PhotoEditor.this, CropActivity.class);
			// Passes forcalrel's current height in pixels under the key "forcal"; it is 0 if the
			// layout has not been measured yet.
			intent.putExtra("forcal", forcalrel.getHeight());
			startActivity(intent);
		}
	}
	class OrientationClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			removeImageViewControll();
			startActivity(new Intent(PhotoEditor.this, OrientationActivity.class));
		}
	}
	class EffectsClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			removeImageViewControll();
			startActivity(new Intent(PhotoEditor.this, EffectsActivity.class));
		}
	}
	class OverlaysClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			removeImageViewControll();
			startActivity(new Intent(PhotoEditor.this, OverlaysActivity.class));
		}
	}
	class FramesClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			removeImageViewControll();
			startActivity(new Intent(PhotoEditor.this, FramesActivity.class));
		}
	}
	class BorderClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			removeImageViewControll();
			startActivity(new Intent(PhotoEditor.this, BorderActivity.class));
		}
	}
	/**
	 * The in-layout back button finishes at once, while the system back key goes through the exit
	 * dialog.
	 */
	class BackButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			removeImageViewControll();
			finish();
		}
	}
	/**
	 * Asks for an implicit soft keyboard on edtMain each time the text dialog is shown.
	 */
	class DialogShowListener implements DialogInterface.OnShowListener
	{
		@Override
		public void onShow(DialogInterface dialogInterface)
		{
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(edtMain, InputMethodManager.SHOW_IMPLICIT);
		}
	}
	/**
	 * Shows edBitmap again on every resume, so an image assigned to it while another activity was
	 * on top appears on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		image.setImageBitmap(edBitmap);
	}

	/**
	 * Queries the content resolver for the URI. With no cursor it returns the URI's own path;
	 * otherwise it returns the DATA column of the first row and closes the cursor.
	 */
	private String getRealPathFromURI(final Uri selectedImage) {
		final Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
		if (cursor == null) {
			return selectedImage.getPath();
		}
		cursor.moveToFirst();
		final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
		cursor.close();
		return path;
	}

	/**
	 * Leaving is handed to Share.alertExitDialog; this method does not call finish itself.
	 */
	@Override
	public void onBackPressed() {
		Share.alertExitDialog(PhotoEditor.this);
	}

	/**
	 * Any scroll of the tool strip hides sticker handles and removes the blink hint for the rest
	 * of this activity's life.
	 */
	class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener{
		@Override
		public void onScrollChanged() {
			removeImageViewControll();
			img_blink.clearAnimation();
			img_blink.setVisibility(View.GONE);
		}
	}

	/**
	 * Writes the image as a PNG named "IMG_" plus a yyyyMMdd_HHmmss timestamp, inside
	 * APP_PATH_SD_CARD under external storage. It returns true after the media scan request and
	 * false on any exception, which is logged. It runs on the save task's worker thread.
	 */
	public boolean saveImageToExternalStorage(Bitmap image) {
		try
		{
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

			String fullPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + APP_PATH_SD_CARD;

			try {
				File dir = new File(fullPath);
				// Creates the app folder on the first save.
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// image_file is assigned before the write, so it holds this file's path for
				// galleryAddPic and onPostExecute.
				image_file = new File(fullPath, "IMG_" + timeStamp + ".png");
				image_file.createNewFile();
				FileOutputStream fOut = new FileOutputStream(image_file);

				// 100 means no compression, the lower you go, the stronger the compression
				image.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				fOut.flush();
				fOut.close();

				// Asks the media scanner to index the new file so gallery apps can list it.
				galleryAddPic();
				return true;

			} catch (Exception e) {
				Log.e("saveToExternalStorage()", e.getMessage());
				return false;
			}
		}
		catch(Exception j)
		{
			Log.e("saveToExternalStorage()", j.getMessage());
			return false;
		}
	}

	/**
	 * Reads image_file, so it must run after saveImageToExternalStorage has assigned it.
	 */
	private void galleryAddPic() {

		MediaScannerConnection.scanFile(this, new String[] { image_file.getPath() }, new String[] { "image/jpeg" }, null);
	}

	/**
	 * Builds the emoticon dialog: a 4-column grid of 65 thumbnails and one tab per symbols entry.
	 * The grid always shows asset folder pos+1, and tapping a cell adds that PNG as a sticker.
	 */
	private void buildDialogEmotion() {

				dialogEmoticon = new MaterialDialog.Builder(this)
				.title(R.string.strTitleEmoticonDialog)
				.titleColor(ContextCompat.getColor(this, R.color.colorPrimary))
				.customView(R.layout.layout_emoticon, false)
				.negativeText(R.string.cancel)
				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						dialog.dismiss();
					}
				}).build();
		styleName = listStyleName[0];
		View v = dialogEmoticon.getCustomView();

		System.out.println("buildDialogEmotion====="+v);

		if (v != null) {
			System.out.println("buildDialogEmotion====="+v);

			final GridView grid = v.findViewById(R.id.gridPageFragment);
			// Four columns with five 2dp gaps; for example, a width of 1080 at density 2 gives
			// dp(2)=4 and (1080 - 20) / 4 = 265 px.
			final int itemWidth = (SCREENWIDTH - dp(2) * 5) / 4;
			System.out.println("itemWidth====="+SCREENWIDTH);
			System.out.println("itemWidth====="+itemWidth);
			grid.setNumColumns(4);
			grid.setColumnWidth(itemWidth);
			TabLayout tabs = v.findViewById(R.id.tabsEmoticon);
			tabs.getLayoutParams().height = heightMenu;
			// Starts on folder 1, which matches the initial pos of 0.
			grid.setAdapter(new MyAdapter(PhotoEditor.this, 65, 1));

			// One 80x80 px icon tab per symbols entry, so 16 tabs, with tab i tied to asset folder
			// i+1.
			for (int i = 0; i < symbols.length; i++) {
				TabLayout.Tab tab = tabs.newTab();
				ImageView img = new ImageView(this);
				img.setImageResource(symbols[i]);
				img.setLayoutParams(new android.view.ViewGroup.LayoutParams(80, 80));
				tab.setCustomView(img);
				tabs.addTab(tab);
			}

				// Stores the selected tab in pos and swaps in a fresh adapter for folder pos+1, so
				// the grid and the click handler use the same folder.
				tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						pos=tab.getPosition();
						MyAdapter adapter = new MyAdapter(PhotoEditor.this, 65, pos+1);
						grid.setAdapter(adapter);

					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {

					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {

					}
				});

			// Builds the asset path from the current folder and the cell index; for example, pos 1
			// and cell 5 give "2/5.png", which is decoded and added as a sticker.
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					getBitmapFromAsset(getApplicationContext(), (pos+1) + "/" + position+".png");
					dialogEmoticon.dismiss();
				}
			});

		}
	}

	/**
	 * Converts dp to pixels with the screen density and rounds up, so any positive input gives at
	 * least 1 px.
	 */
	public int dp(@SuppressWarnings("SameParameterValue") final float dp) {
		return (int) Math.ceil(dp * getResources().getDisplayMetrics().density);
	}
	/**
	 * Zero-based index of the selected emoticon tab; asset folders are numbered from pos+1.
	 */
	int pos=0;
	@SuppressLint("ClickableViewAccessibility")
	public void addStickerView(String folder_name, int position) {
		try {
			removeImageViewControll();
			Bitmap bitmap = UtilLibs.resampleImage(getBitmapFromFileAsset(copyFileFromAssets("ecoticon/", folder_name + (position + 1 + ""))),
					Math.max(ConfigLibs.SCREENHEIGHT, ConfigLibs.SCREENHEIGHT));

			Drawable drawable = new BitmapDrawable(getResources(),bitmap);
			Sticker sticker = new DrawableSticker(drawable);

			sticker_view.addSticker(sticker);
		} catch (Exception e) {
			Log.d("CollageActivity", "-- error resize bitmap  in addStickerView function");
		}

	}
	/**
	 * Tab icons for the emoticon dialog; the length of this array sets the number of tabs and so
	 * the number of asset folders that can be reached.
	 */
	int[] symbols = new int[]{
			R.drawable.c1,
			R.drawable.c2,
			R.drawable.c3,
			R.drawable.c4,
			R.drawable.c5,
			R.drawable.c6,
			R.drawable.c7,
			R.drawable.c8,
			R.drawable.c9,
			R.drawable.c10,
			R.drawable.c11,
			R.drawable.c12,
			R.drawable.c13,
			R.drawable.c14,
			R.drawable.c15,
			R.drawable.c16,
	};
	/**
	 * Grid adapter for one sticker folder: it reports itemCount cells and loads
	 * "<stId>/<position>.png" from assets into each cell, reusing views through ViewHolder.
	 */
	private class MyAdapter extends BaseAdapter {
		Context context;
		LayoutInflater inflater;
		int itemCount;
		int stId;
		MyAdapter(Context context, int itemCount, int stId) {
			this.context = context;
			this.inflater = LayoutInflater.from(this.context);
			this.itemCount = itemCount;
			this.stId=stId;
		}

		@Override public int getCount() {
			return itemCount;
		}

		@Override public Object getItem(int position) {
			return itemCount;
		}

		@Override public long getItemId(int position) {
			return position;
		}
		int i=0;

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates a new cell only when there is no recycled view; recycled cells reuse the
			// holder stored in the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.sticker_category_item_view, parent, false);
				holder = new ViewHolder();
				holder.imageView = convertView.findViewById(R.id.imgSticker);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Glide loads the image asynchronously into the cell, so a recycled cell gets the
			// image for its new position.
			Glide.with(getApplicationContext()).load("file:///android_asset/"+stId+"/" + position+".png").into(holder.imageView);
			Log.e("path", "file:///android_asset/"+stId+"/" + ++i+".png");

			return convertView;
		}

		private class ViewHolder {
			ImageView imageView;
		}
	}
	/**
	 * Decodes the file at pathName as ARGB_8888; BitmapFactory returns null if the file cannot be
	 * decoded.
	 */
	private Bitmap getBitmapFromFileAsset(String pathName) {
		File imgFile = new File(pathName);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

		return myBitmap;

	}
	/**
	 * Copies an asset to one fixed file, temp.png, in the app's data directory, overwriting it on
	 * each call, and returns its path. If the asset cannot be opened, pathName is never assigned
	 * and its initial value is returned.
	 */
	private String copyFileFromAssets(String baseDir, String filename) {
		String pathName = "";
		try {
			AssetManager assets = this.getAssets();

			InputStream is = assets.open(baseDir + filename);
			String newFileName = "/data/data/" + getPackageName() + "/temp.png";
			pathName = newFileName;
			System.out.println("newFileName======="+newFileName);

			OutputStream os = new FileOutputStream(newFileName);
			try {
				// Copies in 1 KB chunks until read returns -1 at end of stream.
				byte buffer[] = new byte[1024];
				int len;
				while ((len = is.read(buffer)) != -1) {
					os.write(buffer, 0, len);
				}
				is.close();
				os.flush();
				os.close();

			} catch (Exception e) {
				Log.e("tag", e.getMessage());
			}
		} catch (Exception e) {
			Log.e("tag", e.getMessage());
		}
		return pathName;
	}

	/**
	 * Builds the text dialog once: the font tabs, colour picker, size seek bar and preset rows all
	 * edit edtMain, and OK turns its text into a sticker through addSaveText.
	 */
	private void buildDialogText()
	{
		pallete = getResources().getIntArray(R.array.color_items);
		dialogText = new MaterialDialog.Builder(this)
				.title(R.string.strTitleTextDialog)
				.customView(R.layout.layout_text, false)
				.positiveText(R.string.ok)
				.negativeText(R.string.cancel)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

						addSaveText();
						dialogText.dismiss();
					}
				}).onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						dialog.dismiss();
					}
				}).build();
		// Default typeface for the editor and the preset rows; a font tab selection replaces it.
		type = Typeface.createFromAsset(getAssets(), "font/UVNBaiSau.TTF");
		View v = dialogText.getCustomView();
		if (v != null)
		{
			tabsListFont = v.findViewById(R.id.tabsStyle);
			edtMain = v.findViewById(R.id.edtMain);
			llListText = v.findViewById(R.id.llListText);
			LineColorPicker lineColorPicker = v.findViewById(R.id.lineColorPick);
			lineColorPicker.setColors(pallete);
			lineColorPicker.setSelectedColor(pallete[0]);
			lineColorPicker.setOnColorChangedListener(new OnColorChangedListener() {
				@Override
				public void onColorChanged(int c) {
					Log.d("CollageActivity", "Selected color " + Integer.toHexString(c));
					primaryPreselect = c;
					edtMain.setTextColor(primaryPreselect);
					edtMain.setHintTextColor(primaryPreselect);
				}
			});
			SeekBar seekBarTextSize = v.findViewById(R.id.sbTextSize);
			// The seek bar starts at edtMain's current text size in pixels, and each change is
			// applied back as a pixel size.
			seekBarTextSize.setProgress((int) edtMain.getTextSize());
			seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					edtMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}
			});

		}
		// addFont and addText use tabsListFont, llListText and edtMain, which are only assigned
		// inside the block above.
		addFont();

		addText();
	}
	/**
	 * Adds one tab per font file in R.array.fonts_items, each labelled with strFont drawn in that
	 * font. Selecting a tab loads the same file into type and edtMain.
	 */
	private void addFont() {
		tabsListFont.getLayoutParams().height = heightMenu / 2;
		final String[] listsFont = getResources().getStringArray(R.array.fonts_items);
		if (listsFont != null) {
			for (String item : listsFont) {
				TabLayout.Tab tab = tabsListFont.newTab();

				TextView txt = (TextView) View.inflate(this, R.layout.col_typeface, null);
				txt.setText(getResources().getString(R.string.strFont));

				Typeface tf = Typeface.createFromAsset(getAssets(), "font/" + item);
				txt.setTypeface(tf);
				tab.setCustomView(txt);
				tabsListFont.addTab(tab);
			}
		}

		tabsListFont.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tabs were added in the same order as listsFont, so the tab position indexes the
				// matching font file.
				if (listsFont != null && listsFont.length != 0) {
					Typeface tf = Typeface.createFromAsset(getAssets(), "font/" + listsFont[tab.getPosition()]);
					type = tf;
					edtMain.setTypeface(tf);
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

	}

	/**
	 * Adds one row to llListText for each preset from loadText. Clicking a row highlights it,
	 * clears the old highlight and copies its text into edtMain.
	 */
	private void addText() {
		removeImageViewControll();
		final String[] listsText = loadText();
		for (int i = 0; i < listsText.length; i++) {
			View view = View.inflate(this, R.layout.item_text, null);
			final ImageView imgBg = view.findViewById(R.id.imgBg);
			imgBg.getLayoutParams().height = heightMenu * 2 / 3;

			TextView txtNumber = view.findViewById(R.id.txtNumber);
			txtNumber.setText(listsText[i]);
			txtNumber.setTypeface(type);
			final int k = i;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// On the first click the old and new views are the same, so it ends with the
					// primary colour; clicking the row that is already highlighted does nothing.
					if (mViewOLdText == null) {
						mViewOLdText = imgBg;
					} else {
						if (mViewOLdText == imgBg) {
							return;
						}
					}

					mViewOLdText.findViewById(R.id.imgBg).setBackgroundColor(ContextCompat.getColor(PhotoEditor.this, R.color.colorPrimaryDark));
					mViewOLdText = imgBg;
					mViewOLdText.findViewById(R.id.imgBg).setBackgroundColor(ContextCompat.getColor(PhotoEditor.this, R.color.colorPrimary));

					edtMain.setText(listsText[k]);
					edtMain.setTypeface(type);
				}
			});

			llListText.addView(view);
		}
	}

	/**
	 * Returns four presets, and the last two are today's date: DATE_D gives numeric day/month/year
	 * and DATE_US1 gives the full month name, day and year.
	 */
	private String[] loadText() {
		Date todayDate = new Date(System.currentTimeMillis());

		return new String[] { "#Ahihi", "#Happy", DateFormat.format(DATE_D, todayDate).toString(),
				DateFormat.format(DATE_US1, todayDate).toString() };
	}

	/**
	 * Does nothing for empty text. Otherwise it adds a centred TextSticker with the chosen
	 * typeface and colour, a 20f maximum text size and the bg_text background.
	 */
	private void addSaveText() {
		if (edtMain.getText().toString().length() != 0) {
			edtMain.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTranparent));
			edtMain.setCursorVisible(false);
			edtMain.setSelectAllOnFocus(false);
			edtMain.setError(null);
			edtMain.setSelected(false);
			edtMain.clearComposingText();

			final Bitmap bmp = Bitmap.createBitmap(edtMain.getWidth(), edtMain.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			edtMain.layout(0, 0, edtMain.getWidth(), edtMain.getHeight());
			edtMain.draw(canvas);

			TextSticker sticker = new TextSticker(PhotoEditor.this);
			sticker.setDrawable(getResources().getDrawable(R.drawable.bg_text));
			sticker.setText(edtMain.getText().toString());
			sticker.setTypeface(type);
			sticker.setTextColor(primaryPreselect);
			sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
			sticker.setMaxTextSize(20f);
			sticker.resizeText();

			sticker_view.addSticker(sticker);

		}
	}
	/**
	 * For TEXT_ACTIVITY it adds a red text sticker with the ic_collage drawable, using the "text"
	 * extra or an empty string.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == TEXT_ACTIVITY)
		{
			Bundle extras = data.getExtras();

			final Drawable drawable= 	getResources().getDrawable(R.drawable.ic_collage);
			TextSticker sticker = new TextSticker(this,drawable);
			sticker.setText("" + extras.getString("text", ""));
			sticker.setTextColor(Color.RED);
			sticker_view.addSticker(sticker);
		}
	}

	/**
	 * Hides the control handles of each StickerImageView directly inside rel; it is called before
	 * tools open and before capture so the handles are not visible.
	 */
	public void removeImageViewControll(){
		int count = rel.getChildCount();
		for(int i=0; i<count;i++){
			View v = rel.getChildAt(i);
			if(v instanceof StickerImageView){
				((StickerImageView) v).setControlItemsHidden(true);
			}
		}
	}

	/***
	 * Take Capture
	 */
	public Bitmap CaptureImage()
	{
		// Hides handles and locks sticker_view before drawing it; the lock stays until
		// onPostExecute releases it.
		removeImageViewControll();
		sticker_view.setLocked(true);
		Bitmap screenShot = sticker_view.createBitmap();
		return Bitmap.createBitmap(screenShot);
	}
	/**
	 * Decodes the asset into Share.sticker_bitmap and adds it to sticker_view as a
	 * DrawableSticker. It returns null whether or not the asset could be read.
	 */
	public Bitmap getBitmapFromAsset(Context context, String filepath) {
		Log.e("getBitmapFromAsset", filepath);
		AssetManager assetManager = context.getAssets();

		try {

			Share.sticker_bitmap = BitmapFactory.decodeStream(assetManager.open(filepath));
			BitmapDrawable bitmapTip = new BitmapDrawable(getResources(),Share.sticker_bitmap);
			System.out.println("bitmapTip===="+bitmapTip);

			DrawableSticker sticker = new DrawableSticker(bitmapTip);
			System.out.println("bitmapTip===="+sticker);

			sticker_view.addSticker(sticker);
		} catch (IOException e) {
			return null;
		}

		return null;
	}
}
