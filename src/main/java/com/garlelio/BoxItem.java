/*
 * One app row: the server's fields plus the view state, logo and download progress that AdReceiver
 * and the adapter change in place.
 */
package com.garlelio;

import android.graphics.Bitmap;

final class BoxItem {
	String id;
	String title;
	String size;
	String version;
	String shortMemo;
	int point;
	String packageName;
	String link;
	int addPointType;
	int addShowType;
	int secondType;
	int pushShowType;
	String memo;
	String picture;
	String picture2;
	int layout0Visibility;
	int layout1Visibility;
	int pointVisibility;
	String buttonText;
	Bitmap image;
	int position;
	int progress;
	String percentText;
}
