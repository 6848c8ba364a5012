/*
 * Runs the main screen by swapping one frame layout between five tab fragments (home, category,
 * create, search, my designs) from the bottom bar, and runs the image flow that leads into the
 * poster editor. Each tab handler first calls resetNavIcons and then marks only its own icon and
 * title. pickImage opens a source dialog and then ImagePicker. The picked file goes to
 * CropActivity under request code 69, and onActivityResult stores the cropped uri through
 * setSelectedUri. That shows an interstitial whose onComplete offers the selection dialog that
 * launches PosterMakerActivity. onCreate must inflate binding before setupListeners, because every
 * handler reads it.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityHomeBinding;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.fragments.CreateFragment;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.fragments.CategoryFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.HomeFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.MyCollectionFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.SearchFragment;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConsentHelper;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePicker;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePickerCallback;
import com.syrino.nameart.flyermaker.postermaker.setting.FeedbackActivity;
import com.syrino.nameart.flyermaker.postermaker.setting.SettingActivity;

import java.io.File;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements AdCallback {
    /**
     * Assigned in onCreate; every handler below dereferences it, so none may run before onCreate.
     */
    public ActivityHomeBinding binding;

    /**
     * Set true only by showHomeTab and setData and cleared by resetNavIcons; onBackPressed uses it
     * to choose between leaving the app and going back to the home tab.
     */
    public boolean isHomeShown = false;
    /**
     * Only null-checked in showCategoryTab: any non-null value, including this initial empty
     * string, shows the category fragment.
     */
    public String categoryFilter = "";
    /**
     * Uri of the cropped image; openPosterMaker passes it to the editor once the interstitial
     * completes.
     */
    public Uri selectedUri;
    /**
     * Request code handed to ImagePicker.openPicker when the picker is launched.
     */
    public int requestCode = 1020;
    /**
     * Set true only when the category tab falls into its hidden branch; the home, create, search
     * and my-design handlers reset it to false.
     */
    public boolean isCategoryHidden = false;

    /**
     * Launches the editor in non-poster mode with selectedUri as the intent data, so
     * setSelectedUri must have stored the cropped image first.
     */
    private void openPosterMaker(int i) {
        Intent intent = new Intent(this, PosterMakerActivity.class);
        intent.putExtra("isposter", false);
        intent.setData(selectedUri);
        startActivity(intent);
    }

    private void showHomeTab(View view) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.framelayout, new HomeFragment());
            transaction.commit();
            binding.txtTitle.setText(getString(R.string.app_name));
            // resetNavIcons clears isHomeShown, so it must run before the flag is set true on the
            // next line, or back would never exit from home.
            resetNavIcons();
            this.isHomeShown = true;
            binding.bottom.imgHome.setImageResource(R.drawable.home_select);
            this.isCategoryHidden = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCategoryTab(View view) {
        // Icons and title are updated outside the try, so they change even if the fragment
        // transaction throws.
        resetNavIcons();
        binding.txtTitle.setText(getString(R.string.category));
        try {
            // A non-null filter shows the category fragment; a null filter hides the frame and
            // shows the progress bar instead.
            if (categoryFilter != null) {
                binding.framelayout.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                CategoryFragment categoryFragment = new CategoryFragment();
                transaction.replace(binding.framelayout.getId(), categoryFragment);
                transaction.commit();
            } else {
                isCategoryHidden = true;
                binding.framelayout.setVisibility(View.INVISIBLE);
                // resetNavIcons hid the progress bar above; this re-shows it, so these two steps
                // must stay in this order.
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            binding.bottom.imgCategory.setImageResource(R.drawable.ic_category_select);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    private void showCreateOwnTab(View view) {
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(binding.framelayout.getId(), new CreateFragment())
                    .commit();
            resetNavIcons();
            binding.txtTitle.setText(getString(R.string.create_own));
            isCategoryHidden = false;
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
        // Outside the try, so the create icon is marked even when the fragment swap failed.
        binding.bottom.imgCreate.setImageResource(R.drawable.create_select);
    }

    private void showSearchTab(View view) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            SearchFragment searchFragment = new SearchFragment();
            transaction.replace(binding.framelayout.getId(), searchFragment);
            transaction.commit();
            resetNavIcons();
            this.isCategoryHidden = false;
            binding.bottom.imgSearch.setImageResource(R.drawable.search_select);
            binding.txtTitle.setText(getString(R.string.search));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    /**
     * Replaces the frame with a new collection fragment and marks the my-design tab; any exception
     * is logged and the screen is left as it was.
     */
    private void showMyDesignTab(View view) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            MyCollectionFragment myCollectionFragment = new MyCollectionFragment();
            if (!myCollectionFragment.isAdded()) {
                transaction.replace(binding.framelayout.getId(), myCollectionFragment);
                transaction.commit();
                resetNavIcons();
                this.isCategoryHidden = false;
                binding.txtTitle.setText(getString(R.string.my_design));
                binding.bottom.imgMydesign.setImageResource(R.drawable.ic_mydesign_select);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    private void openFeedback(View view) {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * Called from the source dialog; a failure to open the picker is printed and swallowed, so
     * nothing changes on screen.
     */
    private void startImagePicker(int i) {
        try {
            ImagePicker.openPicker(this, this.requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the five tabs, then setData shows the home fragment. On API 33 and above it also asks
     * for the notification permission, using request code 1.
     */
    public void setupListeners() {
        binding.bottom.lnrHome.setOnClickListener(this::showHomeTab);
        binding.bottom.lnrCate.setOnClickListener(this::showCategoryTab);
        binding.bottom.lnrCreate.setOnClickListener(this::showCreateOwnTab);
        binding.bottom.lnrSearch.setOnClickListener(this::showSearchTab);
        binding.bottom.lnrMydesign.setOnClickListener(this::showMyDesignTab);
        setData();
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        }
    }

    public void pickImage() {
        // The dialog calls startImagePicker, which opens ImagePicker with requestCode.
        AppUtils.showImagePickerDialog(this, this::startImagePicker);
    }

    /**
     * Same as the search tab but passes the query into the fragment; unlike the tab handler it
     * leaves isCategoryHidden untouched.
     */
    public void showSearchResults(String query) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.framelayout, new SearchFragment(query));
            transaction.commit();
            resetNavIcons();
            binding.bottom.imgSearch.setImageResource(R.drawable.search_select);
            binding.txtTitle.setText(getString(R.string.search));
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Uses request code 69 so that the crop result comes back through onActivityResult into
     * setSelectedUri.
     */
    public void startCrop(Uri uri) {
        Intent intent = new Intent(getApplicationContext(), CropActivity.class);
        intent.setData(uri);
        startActivityIfNeeded(intent, 69);
    }

    public void triggerHomeTab() {
        // Goes through the click listener, so the full showHomeTab path runs, including the icons,
        // title and isHomeShown.
        binding.bottom.lnrHome.performClick();
    }

    public void openTabCategoryPoster(int i) {
        Intent intent = new Intent(this, TabCategoryPosterActivity.class);
        // The position reaches the tab activity as the "pos" extra.
        intent.putExtra("pos", i);
        startActivity(intent);
    }

    /**
     * Callback passed to AdManager.showInterstitial in setSelectedUri; it opens the selection
     * dialog whose choice runs openPosterMaker.
     */
    @Override
    public void onComplete() {
        AppUtils.showSelectionDialog(this, true, this::openPosterMaker);
    }

    /**
     * Base state that every tab handler applies before marking its own icon: all five icons
     * unselected, progress bar gone, and isHomeShown false.
     */
    public void resetNavIcons() {
        int i = R.drawable.home;
        isHomeShown = false;
        binding.progressBar.setVisibility(View.GONE);
        binding.bottom.imgHome.setImageResource(i);
        binding.bottom.imgCategory.setImageResource(R.drawable.ic_category);
        binding.bottom.imgCreate.setImageResource(R.drawable.create);
        binding.bottom.imgSearch.setImageResource(R.drawable.search);
        binding.bottom.imgMydesign.setImageResource(R.drawable.ic_mydesign);

    }
    /**
     * Toggles both the clickable and enabled state of all five tabs; if anything throws, every tab
     * is set back to clickable and enabled so the bar is not left partly locked.
     */
    public void setNavEnabled(boolean enabled) {
        try {
            binding.bottom.lnrHome.setClickable(enabled);
            binding.bottom.lnrCate.setClickable(enabled);
            binding.bottom.lnrCreate.setClickable(enabled);
            binding.bottom.lnrSearch.setClickable(enabled);
            binding.bottom.lnrMydesign.setClickable(enabled);

            binding.bottom.lnrHome.setEnabled(enabled);
            binding.bottom.lnrCate.setEnabled(enabled);
            binding.bottom.lnrCreate.setEnabled(enabled);
            binding.bottom.lnrSearch.setEnabled(enabled);
            binding.bottom.lnrMydesign.setEnabled(enabled);
        } catch (Exception e) {
            ErrorLogger.log(e);
            binding.bottom.lnrHome.setClickable(true);
            binding.bottom.lnrCate.setClickable(true);
            binding.bottom.lnrCreate.setClickable(true);
            binding.bottom.lnrSearch.setClickable(true);
            binding.bottom.lnrMydesign.setClickable(true);

            binding.bottom.lnrHome.setEnabled(true);
            binding.bottom.lnrCate.setEnabled(true);
            binding.bottom.lnrCreate.setEnabled(true);
            binding.bottom.lnrSearch.setEnabled(true);
            binding.bottom.lnrMydesign.setEnabled(true);
        }
    }



    /**
     * A null uri is stored without an ad. A non-null uri triggers the interstitial, which leads to
     * onComplete and then to the editor.
     */
    public final void setSelectedUri(Uri uri) {
        this.selectedUri = uri;
        if (uri != null) {
            AdManager.showInterstitial(this, this);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, @Nullable Intent intent) {
        // Every result goes through both steps: a successful crop result (request 69, code -1,
        // with data) stores the uri, and the same result is then handed to ImagePicker's own
        // handling.
        super.onActivityResult(reqCode, resultCode, intent);
        // 69 is the crop request code
        if (resultCode == -1 && intent != null && reqCode == 69) {
            setSelectedUri(intent.getData());
        }
        ImagePicker.handleActivityResult(reqCode, resultCode, intent, this, new ImagePickerCallback() {
            @Override
            public void onError(Exception e, ImagePicker.ImageSource imageSource, int type) {
            }
            @Override
            public void onImagesPicked(List<File> imageFiles, ImagePicker.ImageSource imageSource, int type) {
                try {
                    // Only the first picked file is used; an empty list throws here and is caught,
                    // so nothing is launched.
                    Uri pickedUri = Uri.fromFile(imageFiles.get(0));
                    Intent intent = new Intent(HomeActivity.this.getApplicationContext(), CropActivity.class);
                    intent.setData(pickedUri);
                    // Chains picker to crop; the crop result comes back into this same method
                    // under request 69.
                    HomeActivity.this.startActivityIfNeeded(intent, 69);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the home tab, if the "isShowFirstTime" preference is empty the rate dialog is shown
        // under that key; otherwise finishAffinity closes every activity in this task. On any
        // other tab, back returns to home.
        if (isHomeShown) {
            if (AppUtils.getPrefValue(this, "isShowFirstTime").equalsIgnoreCase("")) {
                AppUtils.showRateDialog(this, "isShowFirstTime");
            } else {
                finishAffinity();
            }
        } else {
            binding.bottom.lnrHome.performClick();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenTracker.trackScreen(this, "Home Activity");
        binding.progressBar.setVisibility(View.GONE);

        binding.imgSetting.setOnClickListener(view -> startActivity(new Intent(this, SettingActivity.class)));

        // setupListeners also loads the home fragment, so it has to follow the binding setup
        // above.
        setupListeners();
        String whatsNew = AppUtils.getPref(this, "whats_new", "");
        // The what's-new text is shown only when an update flag is "1", and the flag is reset
        // before the dialog so it appears once. The draft dialog is offered only when no
        // what's-new dialog is shown.
        if (!whatsNew.equalsIgnoreCase("") && AppUtils.getPref(this, "isUpdate", "0").equalsIgnoreCase("1")) {
            AppUtils.setPref(this, "isUpdate", "0");
            AppUtils.showWhatsNewDialog(this, whatsNew);
        } else if (!AppUtils.getPref(this, "poster_draft", "").equalsIgnoreCase("")) {
            AppUtils.showDraftDialog(this);
        }
        com.bumptech.glide.Glide.with(this).load(R.raw.help_gif).into(binding.imgHelp);
        // Tints the animated help icon with the select color using SRC_IN, so only its shape keeps
        // the GIF's alpha.
        binding.imgHelp.setColorFilter(ContextColorResolver.getColor(this, R.color.selectcolor), PorterDuff.Mode.SRC_IN);

        binding.imgHelp.setOnClickListener(this::openFeedback);
    }

    @Override
    public void onDestroy() {
        // Asks for finalization and garbage collection before the activity is torn down.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    public void setData() {
        this.isHomeShown = true;
        binding.progressBar.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        HomeFragment homeFragment = new HomeFragment();
        // Unlike showHomeTab, this replace is added to the back stack.
        transaction.replace(binding.framelayout.getId(), homeFragment).addToBackStack(null);
        transaction.commit();

        // Consent is refreshed after the first home fragment is committed.
        ConsentHelper.requestConsentUpdate(this);

    }


}
