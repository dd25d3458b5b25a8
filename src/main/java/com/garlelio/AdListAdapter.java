package com.garlelio;

import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class AdListAdapter extends BaseAdapter {
	final DetailActivity activity;
	AdViewHolder holder;
	List<BoxItem> items = new ArrayList<BoxItem>();
	ListView listView;
	ItemLoader pageLoader;
	ImageCallback imageCallback = new AdapterImageCallback(this);
	AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);
	public AdListAdapter(DetailActivity activity,List<BoxItem> items,ListView listView)
	{
		this.activity = activity;
		this.items = items;
		this.listView = listView;
		this.pageLoader = new ItemLoader(activity.context,activity.loaderConfig);
		this.listView.setOnScrollListener(scrollListener);
		activity.receiver = new AdReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("kie.dcs.dmt");
		filter.addAction("mfx.ruc.rzb");
		activity.context.registerReceiver(activity.receiver, filter);
	}
	public final BoxItem findItem(String packageName){
		int i = -1;
		Iterator<BoxItem> iterator = items.iterator();
		while(iterator.hasNext())
		{
			BoxItem item = iterator.next();
			i++;
			if(item.packageName.equals(packageName))
			{
				item.position = i;
				return item;
			}
		}
		return null;
	}
	@Override
	public final int getCount(){
		return items.size();
	}
	@Override
	public final Object getItem(int position){
		return null;
	}
	@Override
	public final long getItemId(int position){
		return 0;
	}
	@Override
	public final View getView(int position,View itemView,ViewGroup viewGroup){
		BoxItem item = items.get(position);
		holder = new AdViewHolder(this);
		if(itemView!=null){
			holder = (AdViewHolder)itemView.getTag();
		}else{

			itemView = activity.getLayoutInflater().inflate(ResourceUtil.getLayoutResourceId(activity.context,"fqt_show_box_item"), null);
			holder.imageView = (ImageView) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_item_imageview"));
			holder.button = (Button) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_item_button"));
			holder.point = (TextView) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_item_point"));
			holder.title = (TextView) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_title"));
			holder.layout0 = (LinearLayout) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_linearLayout0"));
			holder.size = (TextView) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_size"));
			holder.version = (TextView) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_version"));
			holder.shortMemo = (TextView) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_shortMemo"));
			holder.layout1 = (LinearLayout) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_linearLayout1"));
			holder.title1 = (TextView) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_title1"));
			holder.percentage = (TextView) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_percentage"));
			holder.progressBar = (ProgressBar) itemView.findViewById(ResourceUtil.getIdResourceId(activity.context,"fqt_show_box_progressBar"));
			itemView.setTag(holder);
		}
		holder.imageView.setTag(position);
		if(item.image==null){
			holder.imageView.setImageBitmap(this.activity.placeholder);
			this.pageLoader.load(position, item.id, imageCallback);
		}else{
			holder.imageView.setImageBitmap(item.image);
		}
		holder.button.setText(item.buttonText);
		holder.point.setText(String.valueOf(item.point)+activity.unit);
		holder.point.setVisibility(item.pointVisibility);
		holder.layout0.setVisibility(item.layout0Visibility);
		holder.title.setText(item.title);
		holder.size.setText(activity.appUtils.hexToString("E5A4A7rxequbE5B08F3A")+item.size);
		holder.version.setText(activity.appUtils.hexToString("E7898rxequb8E69CAC3A")+item.version);
		holder.shortMemo.setText(item.shortMemo);
		holder.layout1.setVisibility(item.layout1Visibility);
		holder.progressBar.setProgress(item.progress);
		if(activity.alternate){
			holder.title1.setText(item.title);
		}else{
			String txt = activity.appUtils.hexToString("E4B88BE8BDBDE5AE8CE68890E9A9ACE4B88AE5rxequbAE89E8A385E58DB3E58FAFE88EB7E5BE97");
			holder.title1.setText(txt+activity.unit);
		}
		holder.percentage.setText(item.percentText);
		holder.button.setTag(item.link);
		holder.layout0.setTag(item.id);
		holder.layout1.setTag(item.shortMemo);
		holder.progressBar.setTag(item.packageName);
		holder.percentage.setTag(item.title);
		holder.button.setOnClickListener(new ItemButtonListener(this,item,position));
		return itemView;
	}
}
