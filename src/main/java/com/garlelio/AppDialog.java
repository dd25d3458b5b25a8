package com.garlelio;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AppDialog extends Dialog {
	AppDialog(Context context,int theme){
		super(context, theme);
	}
	// A button calls its listener, when one is set, then closes the dialog
	final void click(DialogInterface.OnClickListener listener,int which){
		if(listener!=null)
			listener.onClick(this, which);
		dismiss();
	}
}
