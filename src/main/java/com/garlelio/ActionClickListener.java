package com.garlelio;

import android.content.DialogInterface;

final class ActionClickListener implements DialogInterface.OnClickListener {
	ActionClickListener(DetailActivity activity,String userdata1){
		this.activity = activity;
		this.userdata1 = userdata1;
	}
	final private String userdata1;
	final DetailActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.appUtils.performAction(activity.context, userdata1);
	}
}
