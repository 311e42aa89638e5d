/*
 * download posts onStart, then queues fetch on a shared pool. fetch hands MaterialServer.download
 * a progress listener that posts percents, and the outcome posts either onLoaded with the path or
 * onLoadFailed. All posts go through one main-looper Handler, so the callback runs on the main
 * thread in the order the events were posted.
 */
package org.calmebex.lib.onlinestore.loader;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.calmebex.lib.util.MaterialServer;

/**
 * Downloads one file of a material (its icon or its zip) off the main thread and reports to the
 * callback on the main thread. The file is written next to its target and renamed when complete,
 * so a broken download leaves no file behind.
 */
public class IconLoader {

	public interface IconLoadCallback {
		void onStart();

		/** Percent of the file received so far, when the server gives its length. */
		void onProgress(Integer... percent);

		/** Receives the path of the downloaded file. */
		void onLoaded(Object res);

		void onLoadFailed();
	}

	/**
	 * Shared by all loaders: at most three downloads run at once, and the rest wait in the queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final Handler handler = new Handler(Looper.getMainLooper());

	private IconLoadCallback callback;

	public void setCallback(IconLoadCallback callback) {
		this.callback = callback;
	}

	public void download(final String url, final String path) {
		post(new Runnable() {
			@Override
			public void run() {
				callback.onStart();
			}
		});
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					fetch(url, path);
					post(new Runnable() {
						@Override
						public void run() {
							callback.onLoaded(path);
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
					post(new Runnable() {
						@Override
						public void run() {
							callback.onLoadFailed();
						}
					});
				}
			}
		});
	}

	private void fetch(String url, String path) throws IOException {
		MaterialServer.download(url, path, new MaterialServer.Progress() {
			@Override
			public void onProgress(int done, int total) {
				if (total > 0) {
					// The long product keeps done * 100 from overflowing on large files; 5,000,000
					// of 20,000,000 bytes gives 25. With an unknown length (total 0 or less) no
					// progress is posted.
					final int percent = (int) ((long) done * 100 / total);
					post(new Runnable() {
						@Override
						public void run() {
							callback.onProgress(percent);
						}
					});
				}
			}
		});
	}

	private void post(Runnable r) {
		// With no callback set the events are dropped, while the download still runs.
		if (callback != null) {
			handler.post(r);
		}
	}
}
