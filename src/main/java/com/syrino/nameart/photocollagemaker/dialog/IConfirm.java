/*
 * Callbacks fired by the confirm dialog's Save/Exit button (onDone) and No button (onFinish).
 */
package com.syrino.nameart.photocollagemaker.dialog;

public interface IConfirm {
	public void onDone();
	public void onFinish();
}
