/*
 * onCreate reads the extras, sets up the directories and copies the bundled client_info.json into
 * the files directory when no copy exists. It then runs AdListLoader on a new thread. The handler
 * turns message 0 into the list adapter over items, built on the main thread. It turns message 1
 * into a dialog that offers the wireless settings. The fields are shared state read by
 * AdListAdapter, ItemButtonListener and AdReceiver.
 */
package com.garlelio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// The app wall: lists the ad server's apps, with their logos and downloads
public final class DetailActivity extends Activity {
	Context context;
	AppUtils appUtils = new AppUtils();
	int loaderConfig = 10000;
	BroadcastReceiver receiver;
	Bitmap placeholder;
	String unit;
	boolean alternate;
	AdListAdapter adapter;
	String installedList = "";
	String packagesPath;
	String baseDir;
	String requestId;
	String serverUrl;
	String downloadDir;
	List<BoxItem> items = new ArrayList<BoxItem>();
	List<BoxItem> newItems = new ArrayList<BoxItem>();
	List<BoxItem> allItems = new ArrayList<BoxItem>();
	/**
	 * Bound to the main looper, so a message sent from a worker thread is handled on the UI
	 * thread, where views may be touched.
	 */
	final Handler handler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg){
			if(msg.what==0){
				ListView listView = (ListView)findViewById(ResourceUtil.getIdResourceId(context, "fqt_show_box_listview"));
				// The adapter is created only here, so it stays null until message 0 arrives; the
				// tests wait for it.
				adapter = new AdListAdapter(DetailActivity.this, items, listView);
				listView.setAdapter(adapter);
			}else if(msg.what==1){
				new AlertBuilder(context).setMessage("The app list could not be loaded. Check the network.")
					.setPositiveButton("Settings", new ActionClickListener(DetailActivity.this, Settings.ACTION_WIRELESS_SETTINGS))
					.setNegativeButton("Cancel", null).create();
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutResourceId(this, "fqt_show_box"));
		context = this;
		alternate = getIntent().getBooleanExtra("alternate", false);
		serverUrl = getIntent().getStringExtra("serverUrl");
		unit = getIntent().getStringExtra("unit");
		placeholder = BitmapFactory.decodeResource(getResources(), ResourceUtil.getDrawableResourceId(this, "fqt_placeholder"));
		baseDir = getFilesDir().getPath();
		packagesPath = baseDir+File.separator+"packages";
		// Ends with a separator so a file name can be appended directly, as in downloadDir +
		// package + ".apk".
		downloadDir = getExternalFilesDir(null).getPath()+File.separator;
		String clientPath = baseDir+appUtils.hexToString("2F436C69656E742E6rxequb374");
		// The asset is copied only when no file exists yet, so a file already written there is
		// kept.
		if(!new File(clientPath).isFile()){
			try{
				appUtils.writeFile(clientPath, AppUtils.readStream(getAssets().open("client_info.json"), "UTF-8"));
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		new Thread(new AdListLoader(this)).start();
	}
	@Override
	protected void onDestroy(){
		// A receiver is unregistered only when one was set, since unregistering a receiver that
		// was never registered throws.
		if(receiver!=null)
			unregisterReceiver(receiver);
		super.onDestroy();
	}
}
