/*
 * Queues logo loads under the object's lock and serves them from one daemon thread, which the
 * first load starts. The thread waits while paused or while the queue is empty. It then downloads
 * and decodes the next image and posts the callback to the main looper, using showPlaceholder when
 * decoding gave nothing. pause, resume and loadRange let a caller hold loads back and drop those
 * outside a range of positions.
 */
package com.garlelio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;

// Loads each row's logo on one worker thread, in the order asked, and hands it to the main thread
final class ItemLoader implements Runnable {
	ItemLoader(Context context,int timeout){
		this.handler = new Handler(context.getMainLooper());
		this.timeout = timeout;
	}
	final Handler handler;
	final int timeout;
	final LinkedList<Object[]> queue = new LinkedList<Object[]>();
	boolean paused;
	Thread worker;
	final synchronized void load(Integer position,String url,ImageCallback callback){
		queue.add(new Object[]{position, url, callback});
		if(worker==null){
			worker = new Thread(this);
			worker.setDaemon(true);
			worker.start();
		}
		// Wakes a waiting worker; a paused worker goes back to waiting.
		notifyAll();
	}
	// Keeps only the queued loads whose position lies in [first, last]
	final synchronized void loadRange(int first,int last){
		Iterator<Object[]> iterator = queue.iterator();
		while(iterator.hasNext()){
			int position = (Integer)iterator.next()[0];
			if(position<first || position>last)
				iterator.remove();
		}
	}
	final synchronized void pause(){
		paused = true;
	}
	final synchronized void resume(){
		paused = false;
		notifyAll();
	}
	private synchronized Object[] next() throws InterruptedException{
		// A loop rather than an if, so a wake-up while still paused or with nothing queued waits
		// again.
		while(paused || queue.isEmpty())
			wait();
		return queue.removeFirst();
	}
	@Override
	public final void run(){
		try{
			while(true){
				Object[] task = next();
				final Integer position = (Integer)task[0];
				final ImageCallback callback = (ImageCallback)task[2];
				final Bitmap bitmap = decode((String)task[1]);
				handler.post(new Runnable(){
					@Override
					public void run(){
						// A failed download or an undecodable image gives null, which shows the
						// placeholder.
						if(bitmap==null)
							callback.showPlaceholder(position);
						else
							callback.showImage(position, bitmap);
					}
				});
			}
		}catch(InterruptedException e){
			Thread.currentThread().interrupt();
		}
	}
	private Bitmap decode(String url){
		try(InputStream in = AppUtils.openUrl(url, timeout)){
			return BitmapFactory.decodeStream(in);
		}catch(Exception e){
			return null;
		}
	}
}
