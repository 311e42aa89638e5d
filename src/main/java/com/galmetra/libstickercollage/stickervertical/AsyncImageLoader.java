/*
 * Lazily created, process-wide singleton that owns a fixed pool of five worker threads and a
 * Handler, and exposes loadBitmap through getInstance.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.calmebex.lib.onlineImage.ImageLoader;

/**
 *  单例
 */
public class AsyncImageLoader {
	
	private static AsyncImageLoader instance = null ; 
	
	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized AsyncImageLoader getInstance(){
		if (instance == null){
			instance = new AsyncImageLoader() ; 
		}
		return instance ; 
	}
	
	static String cachePrefix = "cache_" ; 
	static String logTag = "AsyncImageLoader" ; 
	
	private ExecutorService executor = Executors.newFixedThreadPool(5) ; 
	/**
	 * new Handler() binds to the Looper of the thread that first calls getInstance, so that thread
	 * must have one.
	 */
	private final Handler handler = new Handler() ; 
	private AsyncImageLoader(){}
	
	public Bitmap loadBitmap(final Context context, final String url, final ImageLoader.ImageLoadCallback callback, final int directType){
		return null; 
	}
	
}
