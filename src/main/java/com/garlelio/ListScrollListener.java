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
		case SCROLL_STATE_IDLE:
			// Idle: load images around the visible range, then resume loading
			int first = adapter.activity.adapter.listView.getFirstVisiblePosition()-10;
			int last = adapter.activity.adapter.listView.getLastVisiblePosition();
			last = Math.min(last, adapter.getCount()-1);
			adapter.pageLoader.loadRange(first, 10+last);
			adapter.pageLoader.resume();
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			adapter.pageLoader.pause();
			break;
		case SCROLL_STATE_FLING:
			adapter.pageLoader.pause();
		}
	}

}
