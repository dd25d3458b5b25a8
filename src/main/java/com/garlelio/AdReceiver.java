/*
 * Updates the matching row for each download broadcast and redraws the list. For the finished
 * action, it also opens the saved file with the package installer.
 */
package com.garlelio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

// Shows a download's progress on its row, and hands the finished file to the package installer
final class AdReceiver extends BroadcastReceiver {
	AdReceiver(AdListAdapter adapter){
		this.adapter = adapter;
	}
	final AdListAdapter adapter;
	@Override
	public final void onReceive(Context context,Intent intent){
		// A broadcast for a package that has no row is ignored.
		BoxItem item = adapter.findItem(intent.getStringExtra("packageName"));
		if(item==null)
			return;
		item.layout0Visibility = View.GONE;
		item.layout1Visibility = View.VISIBLE;
		item.progress = intent.getIntExtra("percent", 0);
		item.percentText = item.progress+"%";
		adapter.notifyDataSetChanged();
		// ItemButtonListener sends this action after the last byte, and only this action carries a
		// path. Progress broadcasts only redraw the row.
		if("mfx.ruc.rzb".equals(intent.getAction())){
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(new File(intent.getStringExtra("path"))), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(install);
		}
	}
}
