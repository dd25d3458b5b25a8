package com.garlelio;

import android.graphics.Bitmap;

/**
 * Receives one row's logo result on the main thread from ItemLoader.
 */
interface ImageCallback {
	void showPlaceholder(Integer position);
	void showImage(Integer position,Bitmap bitmap);
}
