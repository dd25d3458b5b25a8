/*
 * A click starts a download thread only when the row's package is not installed. run streams
 * item.link into downloadDir/<package>.apk and broadcasts each change in the whole percent. After
 * the last byte it sends a final broadcast that carries the file path. Any failure deletes the
 * partial file, and no final broadcast is sent.
 */
package com.garlelio;

import android.content.Intent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Downloads a row's app into downloadDir, telling AdReceiver the percent as it goes and when it is done
final class ItemButtonListener implements View.OnClickListener, Runnable {
	ItemButtonListener(AdListAdapter adapter,BoxItem item,int position){
		this.adapter = adapter;
		this.item = item;
	}
	final AdListAdapter adapter;
	final BoxItem item;
	@Override
	public final void onClick(View view){
		DetailActivity activity = adapter.activity;
		if(activity.appUtils.getVersionCode(activity.context, item.packageName)==-1)
			new Thread(this).start();
	}
	@Override
	public final void run(){
		DetailActivity activity = adapter.activity;
		File file = new File(activity.downloadDir+item.packageName+".apk");
		try{
			file.getParentFile().mkdirs();
			HttpURLConnection connection = (HttpURLConnection)new URL(item.link).openConnection();
			long length = connection.getContentLength();
			try(InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)){
				byte[] buffer = new byte[8192];
				long done = 0;
				int percent = -1;
				for(int n=in.read(buffer);n!=-1;n=in.read(buffer)){
					out.write(buffer, 0, n);
					done += n;
					// A percent is sent only when the length is known and the whole percent
					// changes. For example, a 20000-byte body read in 8192-byte chunks reports 40,
					// 81 and 100. A server that sends no length gives only the final broadcast.
					if(length>0 && done*100/length!=percent){
						percent = (int)(done*100/length);
						activity.context.sendBroadcast(new Intent("kie.dcs.dmt").putExtra("packageName", item.packageName).putExtra("percent", percent));
					}
				}
			}
			activity.context.sendBroadcast(new Intent("mfx.ruc.rzb").putExtra("packageName", item.packageName).putExtra("percent", 100).putExtra("path", file.getPath()));
		}catch(Exception e){
			e.printStackTrace();
			file.delete();
		}
	}
}
