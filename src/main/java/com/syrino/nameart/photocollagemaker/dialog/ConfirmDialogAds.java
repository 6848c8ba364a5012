/*
 * Shows a centred, full-width confirmation dialog with no title bar, worded either for exit or for
 * save, and passes the user's choice to an IConfirm callback. The constructor builds and
 * configures the window and wires all three buttons to this class's onClick. The caller then sets
 * the callback with setmIConfirm before the dialog can be used. Save/Exit calls onDone, No calls
 * onFinish, and Cancel only closes the dialog.
 */
package com.syrino.nameart.photocollagemaker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.syrino.nameart.R;

public class ConfirmDialogAds extends Dialog implements OnClickListener {
	private Activity context;
	private IConfirm mIConfirm;

	/**
	 * The no-title feature has to be requested before setContentView, because Android rejects
	 * window feature requests once content has been added. The window attributes are copied first
	 * so that only width, height and gravity change.
	 */
	public ConfirmDialogAds(Activity context, boolean isExit) {
		super(context);
		this.context = context;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm_ads);
		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		wmlp.copyFrom(getWindow().getAttributes());
		wmlp.width = LayoutParams.MATCH_PARENT;
		wmlp.height = LayoutParams.WRAP_CONTENT;
		wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
		getWindow().setAttributes(wmlp);
		findViewById(R.id.btnSave).setOnClickListener(this);
		findViewById(R.id.btnCancel).setOnClickListener(this);
		findViewById(R.id.btnNo).setOnClickListener(this);
		TextView txtTittle = findViewById(R.id.txtTittle);
		// In exit mode the third button is hidden, which leaves only Exit and Cancel.
		if (isExit) {
			txtTittle.setText(R.string.exit_warning);
			((Button) findViewById(R.id.btnSave)).setText(R.string.strExit);
			findViewById(R.id.btnNo).setVisibility(View.GONE);
		} else {
			txtTittle.setText(R.string.save_warning);
			((Button) findViewById(R.id.btnSave)).setText(R.string.strSave);
		}
	}

	class ConfirmAdListener extends AdListener {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
		}
	}

	@Override
	public void onClick(View v) {
		// Every branch that calls mIConfirm needs setmIConfirm to have been called first, or the
		// click throws a NullPointerException. Cancel never touches the callback.
		switch (v.getId()) {
		case R.id.btnSave:
			mIConfirm.onDone();
			dismiss();
			break;
		case R.id.btnCancel:
			dismiss();
			break;
		case R.id.btnNo:
			mIConfirm.onFinish();
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns this, so the call can be chained straight after the constructor.
	 */
	public ConfirmDialogAds setmIConfirm(IConfirm mIConfirm) {
		this.mIConfirm = mIConfirm;
		return this;
	}

}
