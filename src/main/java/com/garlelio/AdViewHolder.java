/*
 * Holds the views of one list row so AdListAdapter can reach them through the row's tag;
 * DownloadTest reaches the button this way.
 */
package com.garlelio;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class AdViewHolder {
	AdViewHolder(AdListAdapter adapter){
		this.adapter = adapter;
	}
	final AdListAdapter adapter;
	ImageView imageView;
	Button button;
	TextView point;
	TextView title;
	LinearLayout layout0;
	TextView size;
	TextView version;
	TextView shortMemo;
	LinearLayout layout1;
	TextView title1;
	TextView percentage;
	ProgressBar progressBar;
}
