/*
 * A template for editor screens. Subclasses supply the layout, title and back-button flag, and
 * fill in three setup hooks that onCreate calls after the content view is set. Because bindViews
 * runs before initEditor and initListeners, those two may rely on the views it binds.
 */
package com.syrino.nameart.flyermaker.postermaker.photoeditor.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;

/**
 * Screen base of the photo editor: sets getLayoutId() as content, shows getToolbarTitle() in the
 * app bar (whose back button works when isHomeEnabled), then runs bindViews, initEditor and
 * initListeners in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract boolean isHomeEnabled();

    public abstract String getToolbarTitle();

    public abstract void bindViews(Bundle bundle);

    public abstract void initEditor();

    public abstract void initListeners();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Both the title and the back view are optional; a layout without lbl_title or img_back
        // simply skips that step.
        TextView title = findViewById(R.id.lbl_title);
        if (title != null) {
            title.setText(getToolbarTitle());
        }
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setVisibility(isHomeEnabled() ? View.VISIBLE : View.GONE);
            // The back click goes through onBackPressed, so a subclass override of it also applies
            // to this button.
            back.setOnClickListener(v -> onBackPressed());
        }
        // Receives the saved state bundle, which is null on a first launch.
        bindViews(savedInstanceState);
        initEditor();
        initListeners();
    }
}
