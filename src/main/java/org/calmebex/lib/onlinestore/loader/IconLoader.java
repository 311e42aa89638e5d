package org.calmebex.lib.onlinestore.loader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final Handler handler = new Handler(Looper.getMainLooper());

	private IconLoadCallback callback;

	public void setCallback(IconLoadCallback callback) {
		this.callback = callback;
	}

	public void download(final String url, final String path) {
		if (url == null || path == null) {
			post(new Runnable() {
				@Override
				public void run() {
					callback.onLoadFailed();
				}
			});
			return;
		}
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
		File target = new File(path);
		if (target.getParentFile() != null) {
			target.getParentFile().mkdirs();
		}
		File part = new File(path + ".part");
		HttpURLConnection connection = (HttpURLConnection) new URL(MaterialServer.resolve(url)).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			int total = connection.getContentLength();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					done += read;
					if (total > 0) {
						final int percent = (int) (done * 100 / total);
						post(new Runnable() {
							@Override
							public void run() {
								callback.onProgress(percent);
							}
						});
					}
				}
				if (total > 0 && done < total) {
					throw new IOException("transfer broken at " + done + " of " + total + " bytes");
				}
			} finally {
				out.close();
				in.close();
			}
		} catch (IOException e) {
			part.delete();
			throw e;
		} finally {
			connection.disconnect();
		}
		if (!part.renameTo(target)) {
			part.delete();
			throw new IOException("cannot write " + path);
		}
	}

	private void post(Runnable r) {
		if (callback != null) {
			handler.post(r);
		}
	}
}
