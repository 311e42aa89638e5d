/*
 * Fetches font files from a remote material service and turns them into Typeface objects.
 * downloadFont asks the service for a font by name and reads the font URL from the JSON reply. It
 * then starts a FontDownloadTask, which streams the file into a fixed subfolder of the app cache
 * directory on a background thread and reports the outcome through FontCallback on the main
 * thread. createTypeface and isFontCached read fonts from the nfonts asset folder or from that
 * same cache subfolder, so the saved file name (the last URL segment) must match the fontPath
 * later passed to them.
 */
package com.galmetra.libmag.mag.material.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.calmebex.lib.http.NetworkLoader;

/**
 * 字体加载器
 * 用于下载和加载字体文件
 */
public class FontLoader {

    /**
     * 字体加载回调
     */
    public interface FontCallback {

        void onSuccess();

        void onFailure();
    }

    /**
     * 字体下载异步任务
     */
    public class FontDownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * Held weakly so a pending download does not keep the context alive; it is read once, when
         * the cache directory is resolved.
         */
        WeakReference<Context> contextRef;
        /**
         * Assigned only after the target passes the directory check, so the failure cleanup
         * deletes only files inside the cache subfolder.
         */
        File cachedFile;
        /**
         * May be null; handleResult checks it before each call.
         */
        FontCallback callback;

        /**
         * Must be set before execute for the result to reach a caller.
         */
        public void setCallback(FontCallback fontCallback) {
            callback = fontCallback;
        }

        FontDownloadTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        /**
         * Runs off the main thread; params[0] is the font URL.
         */
        @Override
        protected String doInBackground(String... params) {
            return downloadFile(params);
        }

        /**
         * Runs on the main thread with the path returned by doInBackground.
         */
        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        /**
         * 下载文件实现
         *
         * @param params 下载参数
         * @return 下载的文件路径
         */
        protected String downloadFile(String... params) {
            // Declared outside the try so the finally block can close whichever streams were
            // opened.
            FileOutputStream stream = null;
            BufferedInputStream inputStream = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(5000);
                int length = conn.getContentLength();
                long downloaded = 0;
                inputStream = new BufferedInputStream(conn.getInputStream());
                File fontDir = new File(contextRef.get().getCacheDir() + "/examplesoft/");
                // The file name is the text after the last slash, so a URL ending in
                // "/fonts/A.ttf" saves as "A.ttf".
                String[] segments = params[0].split("/");
                File target = new File(fontDir, segments[segments.length - 1]);
                // Comparing canonical paths rejects names that resolve outside the subfolder; a
                // URL ending in "/.." gives a target whose canonical parent is the cache
                // directory's parent, not fontDir.
                if (!fontDir.getCanonicalFile().equals(target.getCanonicalFile().getParentFile())) {
                    throw new IOException("Invalid font file name: " + params[0]);
                }
                cachedFile = target;
                // An existing file with the same name is overwritten by the stream opened below.
                if (!cachedFile.exists()) {
                    if (!cachedFile.getParentFile().exists()) {
                        cachedFile.getParentFile().mkdirs();
                    }
                    cachedFile.createNewFile();
                }
                stream = new FileOutputStream(cachedFile);
                byte[] buffer = new byte[4096];
                int n;
                // Each chunk raises the published percentage; with a content length of 8192, a
                // first read of 4096 bytes publishes 50.
                while ((n = inputStream.read(buffer)) != -1) {
                    downloaded += n;
                    publishProgress((int)(100 * downloaded / length));
                    stream.write(buffer, 0, n);
                    stream.flush();
                }
                stream.flush();
                // The absolute path tells handleResult that the file was written.
                return cachedFile.getAbsolutePath();
            } catch (IOException e){
                e.printStackTrace();
                if (cachedFile != null && cachedFile.exists()) {
                    cachedFile.delete();
                }
            } finally {
                // A failed close is treated like a failed download and also removes the file.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e){
                        e.printStackTrace();
                        if (cachedFile != null && cachedFile.exists()) {
                            cachedFile.delete();
                        }
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e){
                        e.printStackTrace();
                        if (cachedFile != null && cachedFile.exists()) {
                            cachedFile.delete();
                        }
                    }
                }
            }
            // An empty string is the failure signal that handleResult checks for.
            return "";
        }

        /**
         * 处理下载结果
         *
         * @param path 文件路径
         */
        protected void handleResult(String path) {
            super.onPostExecute(path);
            // Success needs a non-empty path to an existing file; the empty string from a failed
            // download takes the failure branch.
            if (path != null && !path.isEmpty() && new File(path).exists()) {
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * 创建字体对象
     *
     * @param context Android上下文
     * @param fontPath 字体路径
     * @param fontSource 字体来源
     * @return 字体对象
     */
    public static Typeface createTypeface(Context context, String fontPath, String fontSource) {
        Typeface typeface;
        // Any source other than "Assets" is looked up in the cache subfolder that the download
        // task writes to.
        if (fontSource.equals("Assets")) {
            typeface = Typeface.createFromAsset(context.getAssets(), "nfonts/" + fontPath);
            // A null result is replaced by Typeface.DEFAULT so callers get a usable typeface.
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
        } else {
            String filePath = context.getCacheDir() + "/examplesoft/" + fontPath;
            File f = new File(filePath);
            // A font that has not been downloaded yet falls back to the default typeface.
            if (!f.exists()) {
                typeface = Typeface.DEFAULT;
            } else {
                typeface = Typeface.createFromFile(filePath);
                // A cached file that cannot be parsed is deleted, so isFontCached reports it
                // missing and a later download can replace it.
                if (typeface == null) {
                    f.delete();
                    typeface = Typeface.DEFAULT;
                }
            }
        }
        return typeface;
    }

    /**
     * 判断字体是否已缓存
     *
     * @param context Android上下文
     * @param fontPath 字体路径
     * @param fontSource 字体来源
     * @return true表示已缓存，false表示未缓存
     */
    public static boolean isFontCached(Context context, String fontPath, String fontSource) {
        // Asset fonts ship with the app, so they count as cached without any file check.
        if (fontSource.equals("Assets")) {
            return true;
        } else {
            // Uses the same path rule as createTypeface, so both agree on where a downloaded font
            // lives.
            String filePath = context.getCacheDir() + "/examplesoft/" + fontPath;
            File f = new File(filePath);
            return f.exists();
        }
    }

    /**
     * 下载字体文件
     *
     * @param context Android上下文
     * @param fontName 字体名称
     * @param callback 字体加载回调
     */
    public void downloadFont(final Context context, String fontName, final FontCallback callback) {
        try {
            Log.d("font_get", "https://s1.examplesoft.example/single_material_src/public/material/getOne?name=" + fontName);
            // The request runs asynchronously; its outcome arrives in the callback below.
            NetworkLoader.loadAsync("https://s1.examplesoft.example/single_material_src/public/material/getOne?name=" + fontName, new NetworkLoader.Callback() {
                @Override
                public void onFailure(Exception e) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // Only a reply whose status is 1 and whose font_info is non-empty starts a
                    // download.
                    if (response != null && !response.isEmpty()) {
                        try {
                            JSONObject json = new JSONObject(response);
                            if (!json.isNull("status")) {
                                if (json.getInt("status") == 1) {
                                    String fontUrl = json.getString("font_info").replace("\\", "");
                                    Log.d("font_url", fontUrl);
                                    if (fontUrl != null && !fontUrl.isEmpty()) {
                                        // A new task is created for each download because an
                                        // AsyncTask instance can execute only once.
                                        final FontDownloadTask task = new FontDownloadTask(context);
                                        // Forwards the task's result to the caller's callback.
                                        task.setCallback(new FontCallback() {
                                            @Override
                                            public void onSuccess() {
                                                if (callback != null) {
                                                    callback.onSuccess();
                                                }
                                            }

                                            @Override
                                            public void onFailure() {
                                                if (callback != null) {
                                                    callback.onFailure();
                                                }
                                            }
                                        });
                                        task.execute(fontUrl);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
