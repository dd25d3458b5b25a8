package com.garlelio;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener{
	final AdListAdapter adapter;
	ListScrollListener(AdListAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){

	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int state)
	{
		switch (state){
		case 0:
			// Idle: load images around the visible range, then resume loading
			int first = adapter.activity.adapter.listView.getFirstVisiblePosition()-10;
			int last = adapter.activity.adapter.listView.getLastVisiblePosition();
			last = Math.min(last, adapter.getCount()-1);
			adapter.pageLoader.loadRange(first, 10+last);
			adapter.pageLoader.resume();
			break;
		case 1:
			adapter.pageLoader.pause();
			break;
		case 2:
			adapter.pageLoader.pause();
		}
	}

}
