/*
 * Wires the dialog's negative button to AppDialog.click with the listener AlertBuilder stored for
 * it, so the listener runs and the dialog closes.
 */
package com.garlelio;

import android.content.DialogInterface;
import android.view.View;

final class NegativeButtonListener implements View.OnClickListener {
	NegativeButtonListener(AlertBuilder builder,AppDialog dialog){
		this.builder = builder;
		this.dialog = dialog;
	}
	final AlertBuilder builder;
	final AppDialog dialog;
	@Override
	public final void onClick(View view){
		dialog.click(builder.negativeListener, DialogInterface.BUTTON_NEGATIVE);
	}
}
