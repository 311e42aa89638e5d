/*
 * Applies a FilterType to a bitmap, either right away through the static apply or on a new worker
 * thread through applyAsync. Both routes hand the work to FilterDispatcher.apply. The async route
 * stores its inputs with init, filters on the worker, then posts the result back through the
 * Handler to the callback.
 */
package org.calmebex.lib.filter.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import org.calmebex.lib.callback.BitmapCallback;

public class FilterApplier {
	
	private Context context;
	
	private Bitmap bitmap;
	
	private FilterType filterType;
	
	private BitmapCallback callback;
	
	/**
	 * The no-argument constructor binds this Handler to the Looper of the thread that builds the
	 * object. That thread must have a Looper, and onBitmapReady runs there.
	 */
	private final Handler handler = new Handler();
	
	public FilterApplier() {
		super();
	}
	
	public static Bitmap apply(Context context, Bitmap bitmap, FilterType filterType) {
		if(bitmap == null || bitmap.isRecycled()) {
			return bitmap;
		}
		
		// any failure, errors included, leaves the input bitmap as the result
		try {
			bitmap = FilterDispatcher.apply(context, bitmap, filterType);
		} catch(Exception e) {
		} catch(Throwable e) { }
		
		return bitmap;
	}
	
	public static void applyAsync(Context context, Bitmap bitmap, FilterType filterType, BitmapCallback callback) {
		FilterApplier ba = new FilterApplier();
		ba.init(context, bitmap, filterType, callback);
		ba.startInBackground();
	}

	public void init(Context context, Bitmap bitmap, FilterType filterType, BitmapCallback callback) {
		this.context = context;
		this.bitmap = bitmap;
		this.filterType = filterType;
		this.callback = callback;
	}
	
	/**
	 * The worker reads the fields that init sets, so init must run first.
	 */
	public void startInBackground() {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap result = FilterDispatcher.apply(context, bitmap, filterType);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if(callback != null) {
							callback.onBitmapReady(result);
						}
					}
				});
			}
		});
		t.start();
	}
	
}
