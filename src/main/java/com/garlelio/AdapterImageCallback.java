package com.garlelio;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class AdapterImageCallback implements ImageCallback {
	AdapterImageCallback(AdListAdapter adapter){
		this.adapter = adapter;
	}
	final AdListAdapter adapter;
	@Override
	public final void showPlaceholder(Integer position){
		View itemView = adapter.activity.adapter.listView.findViewWithTag(position);
		if(itemView!=null){
			ImageView imgView = (ImageView)itemView.findViewById(ResourceUtil.getIdResourceId(adapter.activity.context,"fqt_show_box_item_imageview"));
			imgView.setImageBitmap(adapter.activity.placeholder);
		}
	}
	@Override
	public final void showImage(Integer position,Bitmap bitmap){
		View itemView = adapter.activity.adapter.listView.findViewWithTag(position);
		if(itemView!=null){
			ImageView imgView = (ImageView)itemView.findViewById(ResourceUtil.getIdResourceId(adapter.activity.context,"fqt_show_box_item_imageview"));
			imgView.setImageBitmap(bitmap);
			adapter.activity.adapter.items.get(position).image = bitmap;
		}
	}
}
