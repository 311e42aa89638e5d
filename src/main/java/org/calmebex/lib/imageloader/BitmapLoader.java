/*
 * Loads thumbnails for media items on a fixed pool of four worker threads and keeps them in an
 * in-memory LRU cache keyed by the item's server path, or by its content-resolver image path when
 * that is null. load answers from the cache at once; on a miss it queues a request, and
 * dispatchRequests starts queued requests when threads are idle. Each worker decodes the
 * thumbnail, caches it and posts the result to a ResultHandler, which calls onRequestFinished to
 * drop the request and dispatch more, then invokes the caller's callback. The busy flag,
 * pendingRequests and runningRequests are shared by these steps and guarded by locks on the two
 * lists.
 */
package org.calmebex.lib.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.calmebex.lib.service.BMImageMediaItem;

public class BitmapLoader {
	/**
	 * Built eagerly; destroy nulls it so getInstance creates a new loader.
	 */
	private static BitmapLoader instance = new BitmapLoader();
	private LruCache<String, Bitmap> memoryCache=null;
	/**
	 * Passed to every getThumbnail call; being static, a change applies to all later loads.
	 */
	public static Bitmap.Config bitmapConfig=Bitmap.Config.ARGB_4444;
	/**
	 * Every key stored by putCache is added here; nothing in this class removes keys.
	 */
	private HashSet<String> cachedKeys;
	private boolean destroyed=false;
	private ThreadPoolExecutor executor=null;
	
	private ArrayList<BitmapRequest> pendingRequests=null;
	private ArrayList<BitmapRequest> runningRequests=null;
	private boolean busy=false;
	/**
	 * Overwritten by each load call, so the most recent sizes apply to every request still queued.
	 */
	private int reqWidth=0;
	private int reqHeight=0;
	/**
	 * When true, dispatch uses the reqHeight window branch; when false it starts the newest
	 * availableCount entries.
	 */
	private boolean lifo=true;
    public BitmapLoader() {
		// The cast holds because newFixedThreadPool returns a ThreadPoolExecutor; its core size of
		// 4 is what dispatchRequests compares the active count against.
		this.executor = (ThreadPoolExecutor)Executors.newFixedThreadPool(4);
		this.pendingRequests = new ArrayList<BitmapRequest>();
		this.runningRequests=new ArrayList<BitmapRequest>();
		// Heap limit in KB; the cache holds a quarter of it, e.g. a 256 MB heap gives 262144 KB
		// and a 65536 KB capacity.
		int mm=(int) (Runtime.getRuntime().maxMemory() / 1024);
		try {
			this.memoryCache = new LruCache<String, Bitmap>(mm / 4){
				
				@Override
				protected int sizeOf(String key, Bitmap bmap) {
					return sizeOfBitmap(key, bmap);
				}
				
	            protected int sizeOfBitmap(String key , Bitmap bmap) {  
	                // Size in KB with integer division, e.g. a 100x100 ARGB_4444 bitmap at 200 row
	                // bytes gives 20000 / 1024 = 19.
	                return (bmap.getRowBytes() * bmap.getHeight() / 1024);  
	            }  
			};
			// If cache creation throws, memoryCache stays null and getCache and putCache skip
			// caching.
			this.cachedKeys=new HashSet<String>();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}      
	}
	
	/**
	 * Empties both queues and the cache but leaves the executor running, so tasks already
	 * submitted still finish and call back.
	 */
	public void clearQueues(){
		if(pendingRequests != null)
			pendingRequests.clear();
		if(runningRequests != null)
			runningRequests.clear();
		if(memoryCache != null)
			memoryCache.evictAll();
		// Reset so the next enqueue dispatches again.
		busy = false;
	}
	
	public void destroy() {
		if(!destroyed){
			destroyed=true;
			if (executor != null) {
				try {
					// Interrupts running workers and drops tasks still waiting in the executor.
					executor.shutdownNow();
				}catch (Exception e) {
					e.printStackTrace();
				}finally{
					executor=null;
				}
			}
			if (memoryCache != null) {
				memoryCache.evictAll();
				memoryCache = null;
			}
			if (pendingRequests != null) {
				pendingRequests.clear();
				pendingRequests=null;
			}
			if (runningRequests != null) {
				runningRequests.clear();
			}
			instance=null;
		}
	}

	public static BitmapLoader getInstance() {
		if (instance == null) {
			instance = new BitmapLoader();
		}
		return instance;
	}
	/**
	 * Returns the cached bitmap, or null; on a miss, or a recycled hit, it queues a request whose
	 * callback fires later. When both the server path and image path are null it returns null and
	 * queues nothing.
	 */
	@SuppressLint("HandlerLeak")
	public Bitmap load(Context context, BMImageMediaItem item,int reqWidth,int reqHeight,
			BitmapLoadCallback callback){
		BitmapRequest req = new BitmapRequest(context, item, callback);
		String servPath=item.getServPath();
		if(servPath == null){
			servPath=req.getImagePath();
			if(servPath == null){
				return null;
			}
		}
		
		this.reqWidth=reqWidth;
		this.reqHeight=reqHeight;
		Bitmap bmp = null;
		if(servPath!=null){
			bmp=getCache(servPath);
		}
		if (bmp == null || bmp.isRecycled()) {
			enqueue(req);
		}
		return bmp;
	}
	/**
	 * The key is derived the same way as in load, so a request with no path is dropped.
	 */
	private void enqueue(BitmapRequest request){
		String servPath=request.getItem().getServPath();
		if(servPath == null){
			servPath=request.getImagePath();
			if(servPath == null){
				return;
			}
		}
		
		if(request!=null && !TextUtils.isEmpty(servPath)){
			synchronized (pendingRequests) {
				// A height of zero or less becomes 50, which dispatchRequests also uses as its
				// window size.
				if(reqHeight <= 0)
					reqHeight=50;
				if(pendingRequests.size() > reqHeight){
				}
				// equals compares image ids, so an earlier request for the same image is removed
				// and this one, with its callback, goes to the tail.
				pendingRequests.remove(request);
				pendingRequests.add(request);
			}
			// While busy, queued requests are picked up when onRequestFinished runs after each
			// result.
			if(!busy)
				dispatchRequests();
		}
	}
	
	/**
	 * Runs on the handler's thread after each task and keeps dispatching until the queue is empty,
	 * then clears busy.
	 */
	private void onRequestFinished(BitmapRequest request){
		String servPath=request.getItem().getServPath();
		if(servPath == null){
			servPath=request.getImagePath();
			if(servPath == null){
				return;
			}
		}
		if(request!=null && !TextUtils.isEmpty(servPath)){
			// After destroy the list is null, so late results stop here.
			if(pendingRequests == null)return;
			synchronized (pendingRequests)
			{
				if(request != null)
					pendingRequests.remove(request);
				if(pendingRequests.size() > 0)
					dispatchRequests();
				else
					busy=false;
			}
		}
	}
	private void dispatchRequests(){
		if(destroyed)
			return;
		busy=true;
		// Free threads are core size minus active, e.g. 4 core and 1 active leaves 3.
		if(executor.getActiveCount() < executor.getCorePoolSize()){
			int availableCount=executor.getCorePoolSize() - executor.getActiveCount();
			synchronized (pendingRequests) {
				// With no worker active, entries left in runningRequests are treated as stale and
				// dropped so those requests can start again.
				if(executor.getActiveCount() == 0)
					runningRequests.clear();
				// Fewer pending than free threads: every pending request not already running is
				// started.
				if(pendingRequests.size() < availableCount){
					synchronized (runningRequests) {
						for(BitmapRequest req : pendingRequests){
							if(req!=null && !runningRequests.contains(req)){
								startTask(req);
							}
						}
					}
				}else{
					if(!lifo){
						synchronized (runningRequests) {
							// Walks back from the tail over availableCount slots, e.g. size 10 and
							// 3 free starts indices 9, 8 and 7.
							for(int i=pendingRequests.size() - 1;i>=pendingRequests.size() - availableCount;i--){
								BitmapRequest request=pendingRequests.get(i);
								if(request != null && !runningRequests.contains(request)){
									startTask(pendingRequests.get(i));
								}
							}
						}
					}else{
						// With reqHeight 50 and 60 pending, startFrom is 10; with 52 pending and 3
						// free, 2 < 3 gives 52 - 3 - 2 = 47. The loop can submit more tasks than
						// free threads; the extra ones wait in the executor's queue.
						int startFrom=0;
						if(pendingRequests.size() > reqHeight){
							startFrom=pendingRequests.size() - reqHeight;
							if(startFrom < availableCount){
								if(pendingRequests.size() - availableCount - 2 >=0)
									startFrom=pendingRequests.size() - availableCount - 2;
								else
									startFrom=0;
							}
						}
						synchronized (runningRequests) {
							for(int i=startFrom;i<pendingRequests.size();i++){
								BitmapRequest request=pendingRequests.get(i);
								if(request!=null && !runningRequests.contains(request)){
									startTask(pendingRequests.get(i));
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Static with a weak loader reference so a pending message does not keep the loader alive; it
	 * serves one request.
	 */
	private static class ResultHandler extends Handler{
		private final WeakReference<BitmapLoader> loaderRef;
		private BitmapRequest request=null;
		public ResultHandler(BitmapLoader loader,BitmapRequest request){
			this.loaderRef = new WeakReference<BitmapLoader>(loader);
			this.request=request;
		}
		@Override
		public void handleMessage(Message message) {
			if(request!=null){
				BitmapLoader loader = loaderRef.get();
				if (loader != null) {
					// The next requests are dispatched before the caller sees this result.
					loader.onRequestFinished(request);
				}
				// message.obj is null after a failed load, so the callback then receives a null
				// bitmap.
				request.getCallback().onBitmapLoaded((Bitmap) message.obj, request.getImageId());
			}
		}
		
	};
	private void startTask(final BitmapRequest request){
		try {
			// Built without a Looper argument, so results arrive on the looper of the thread
			// running startTask; on a thread without a Looper the constructor throws, the catch
			// below swallows it and the request never starts.
			final ResultHandler handler = new ResultHandler(this, request);
			executor.execute(new Runnable() {
				public void run() {
					try {
						Bitmap bmp=null;
						if(runningRequests!=null){
							synchronized (runningRequests) {
								// Marked as running only once a worker picks it up, not at
								// submission.
								runningRequests.add(request);
							}
						}
						// Reads reqWidth when the worker runs, not when the request was queued.
						bmp = request.getItem().getThumbnail(request.getContext(), reqWidth, bitmapConfig);
						if (bmp == null || bmp.isRecycled() == true) {
						}
						if(runningRequests!=null){
							synchronized (runningRequests) {
								runningRequests.remove(request);
							}
						}
						// putCache ignores null bitmaps and keys that already hold a live bitmap.
						putCache(request.getItem().getServPath() != null ? request.getItem().getServPath() : request.getImagePath(), bmp);
						Message message = handler.obtainMessage();
						message.obj = bmp;
						handler.sendMessage(message);
					}catch (Exception e) {
						e.printStackTrace();
						if(runningRequests!=null){
							synchronized (runningRequests) {
								runningRequests.remove(request);
							}
						}
						// An empty message carries a null obj, which the handler passes on as the
						// bitmap.
						handler.sendEmptyMessage(0);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void putCache(String servPath, Bitmap bmp) {
		Bitmap checkBmp = this.getCache(servPath);

		if (servPath != null
				&& (checkBmp == null || checkBmp.isRecycled())
				&& bmp != null
				&& this.memoryCache != null
				) {
			synchronized (this.memoryCache) {
				this.memoryCache.put(servPath, bmp);
				this.cachedKeys.add(servPath);
			}
		}
	}
	private Bitmap getCache(String servPath) {
		Bitmap bmp = null;

		// A null or empty key is always a miss.
		if (servPath != null && !servPath.equalsIgnoreCase("")) {
			if (this.memoryCache != null) {
				synchronized (this.memoryCache) {
					bmp = memoryCache.get(servPath);
					if (bmp != null) {
						// re-insert so the entry counts as most recently used
						memoryCache.remove(servPath);
						memoryCache.put(servPath, bmp);
					}
				}
			}
		}

		return bmp;
	}
}
