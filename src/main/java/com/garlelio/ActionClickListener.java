package com.garlelio;

import android.content.DialogInterface;

final class ActionClickListener implements DialogInterface.OnClickListener {
	ActionClickListener(DetailActivity activity,String action){
		this.activity = activity;
		this.action = action;
	}
	final private String action;
	final DetailActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.appUtils.performAction(activity.context, action);
	}
}
