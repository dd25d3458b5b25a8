/*
 * Finds layout, view, style and drawable ids by name at run time through ResourceHelper, rather
 * than through generated R constants. An unknown name gives 0.
 */
package com.garlelio;

import android.content.Context;

import com.torlenor.common.ResourceHelper;

final class ResourceUtil {
	static int getLayoutResourceId(Context context,String name){
		return ResourceHelper.getInstance(context).getLayoutId(name);
	}
	static int getIdResourceId(Context context,String name){
		return ResourceHelper.getInstance(context).getViewId(name);
	}
	static int getStyleResourceId(Context context,String name){
		return ResourceHelper.getInstance(context).getId(name, "style");
	}
	static int getDrawableResourceId(Context context,String name){
		return ResourceHelper.getInstance(context).getDrawableId(name);
	}
}
