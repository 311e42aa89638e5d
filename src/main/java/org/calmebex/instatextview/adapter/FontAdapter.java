/*
 * Lists the available fonts two to a row, each cell showing the app's display name in one
 * typeface; a tap applies that font to the text view and highlights it. A cell's flat index (row *
 * 2 + column) is used three ways: as an index into typefaces, as the index passed to
 * FontManager.getFont, and as the view tag that the click listener reads. Fonts the manager knows
 * of but that have no typeface yet are either loaded from their local file or fetched by
 * FontDownloadTask into cacheDir/picsjoin. The downloaded typeface is appended to typefaces, which
 * raises getCount. The loading flag stops getView from starting another download while one is
 * running.
 */
package org.calmebex.instatextview.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.font.FontManager;
import org.calmebex.instatextview.bitmap.FontResource;
import org.calmebex.instatextview.edit.St_TextFixedView;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.lib.appinfo.AppNames;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;

public class FontAdapter extends BaseAdapter {
    private Context context;
    /**
     * A flat font index, not a row; the default of 0 highlights the first font.
     */
    private int selectedIndex = 0;
    private String sampleText;
    /**
     * handleResult appends downloaded fonts to this list, so its size drives getCount and decides
     * which indices the download branch covers.
     */
    private List<Typeface> typefaces;
    private List<FontResource> fontItems;
    private St_TextFixedView textView;
    private FontManager fontManager;
    /**
     * True from onPreExecute until handleResult finishes.
     */
    private boolean loading = false;

    public FontAdapter(Context context) {
        this.context = context;
        typefaces = BMInstaTextView.getTfList();
        // Every cell shows this same text; only the typeface differs.
        sampleText = AppNames.appDisplayName(context.getPackageName());
        fontManager = new FontManager(context);
        fontManager.init(context);
        fontItems = fontManager.getFontList();
    }

    // Each row shows two fonts.
    @Override
    public int getCount() {
        // Rounds size / 2 up. For example, 5 typefaces give 2 + 1 = 3 rows, and the last row holds
        // one font.
        int count = 0;
        if (typefaces.size() % 2 == 0) {
            count = typefaces.size() / 2;
        } else {
            count = typefaces.size() / 2 + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        TextView fontName1, fontName2;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = (LinearLayout) inflater.inflate(
                    R.layout.st_text_font_item_view, null);
            fontName1 = (TextView) rowView.findViewById(R.id.font_name1);
            fontName2 = (TextView) rowView.findViewById(R.id.font_name2);
            FontHolder holder = new FontHolder();
            holder.firstNameView = fontName1;
            holder.secondNameView = fontName2;
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            FontHolder tag = (FontHolder) convertView.getTag();
            fontName1 = tag.firstNameView;
            fontName2 = tag.secondNameView;
        }

        // Row p shows flat indices 2p and 2p + 1; for example, row 2 shows fonts 4 and 5.
        if (typefaces.size() > position * 2) {
            fontName1.setText(sampleText);
            fontName1.setTypeface(this.typefaces.get(position * 2));
            fontName1.setTag(position * 2);
            // The tag carries the flat index that FontClickListener uses to find the font.
            fontName1.setOnClickListener(new FontClickListener());
        }
        if (typefaces.size() > position * 2 + 1) {
            fontName2.setText(sampleText);
            fontName2.setTypeface(this.typefaces.get(position * 2 + 1));
            fontName2.setTag(position * 2 + 1);
            fontName2.setOnClickListener(new FontClickListener());
        }

        // The else branch runs only when fontItems has a non-null entry at this index that lies
        // past the end of typefaces, meaning the font is known but not loaded.
        if (!(fontItems.size() > position * 2 && typefaces.size() <= position * 2 && fontItems
                .get(position * 2) != null)) {

        } else {
            FontResource item = fontItems.get(position * 2);
            if (item.getFontType() == ImageSourceType.ONLINE) {
                // Loads the typeface straight from its file; any failure is ignored and the text
                // keeps its earlier typeface.
                if (item.fileExists()) {
                    fontName1.setText(sampleText);
                    try {
                        fontName1.setTypeface(Typeface.createFromFile(item
                                .getFontPath()));
                    } catch (Exception e) {
                    } catch (Throwable e) {
                    }
                    fontName1.setTag(position * 2);
                    fontName1.setOnClickListener(new FontClickListener());
                } else {
                    // execute calls onPreExecute on this thread, which sets loading at once, so
                    // the second cell in the same row will not start a second download. The asset
                    // file name with backslashes removed is used as the download URL.
                    if (!loading)
                        new FontDownloadTask(context)
                                .execute(item.getAssetFileName().replace("\\",
                                        ""));
                }
            }
        }
        if (!(fontItems.size() > position * 2 + 1
                && typefaces.size() <= position * 2 + 1 && fontItems
                .get(position * 2 + 1) != null)) {

        } else {
            FontResource item = fontItems.get(position * 2 + 1);
            if (item.getFontType() == ImageSourceType.ONLINE) {
                if (item.fileExists()) {
                    fontName2.setText(sampleText);
                    try {
                        fontName2.setTypeface(Typeface.createFromFile(item
                                .getFontPath()));
                    } catch (Exception e) {
                    } catch (Throwable e) {
                    }
                    fontName2.setTag(position * 2 + 1);
                    fontName2.setOnClickListener(new FontClickListener());
                } else {
                    if (!loading)
                        new FontDownloadTask(context)
                                .execute(item.getAssetFileName().replace("\\",
                                        ""));
                }
            }
        }

        // Both cells are recoloured every time because a reused row may still carry the highlight
        // from its earlier position.
        if (selectedIndex == position * 2) {
            fontName1.setTextColor(context.getResources().getColor(
                    R.color.fontselect_color));
            fontName2.setTextColor(context.getResources().getColor(
                    R.color.font_color));
        } else if (selectedIndex == position * 2 + 1) {
            fontName1.setTextColor(context.getResources().getColor(
                    R.color.font_color));
            fontName2.setTextColor(context.getResources().getColor(
                    R.color.fontselect_color));
        } else {
            fontName1.setTextColor(context.getResources().getColor(
                    R.color.font_color));
            fontName2.setTextColor(context.getResources().getColor(
                    R.color.font_color));
        }

        return rowView;
    }

    /**
     * Calls notifyDataSetChanged so that getView moves the highlight to the new index.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Must be called before any click, because FontClickListener uses textView directly.
     */
    public void setTextView(St_TextFixedView mTsv) {
        this.textView = mTsv;
    }

    private class FontClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The Integer tag that getView set on the tapped cell.
            Integer tag = (Integer) v.getTag();
            if (fontManager.getFont(tag) != null) {
                FontResource item = fontManager.getFont(tag);
                // ASSERT fonts take the typeface at the same index in typefaces, so the two lists
                // have to stay aligned. The same index is also passed to setGapSize.
                if (item.getFontType() == ImageSourceType.ASSERT) {
                    textView.setTextTypeface(typefaces.get(tag));
                    textView.getTextDrawer().setGapSize(tag);
                    setSelectedIndex(tag);
                } else if (item.getFontType() == ImageSourceType.ONLINE) {
                    if (item.fileExists()) {
                        Typeface tf = Typeface.createFromFile(item
                                .getFontPath());
                        textView.setTextTypeface(tf);
                        setSelectedIndex(tag);
                    } else {
                        // Rebuilds the path doInBackground writes to, cacheDir + "/picsjoin/" +
                        // the last path segment; for example, "a/b/x.ttf" becomes
                        // ".../picsjoin/x.ttf". If that file is not there, the tap does nothing.
                        String fontF = context.getCacheDir() + "/picsjoin/"
                                + item.getAssetFileName().split("/")[item
                                .getAssetFileName().split("/").length - 1];
                        File file = new File(fontF);
                        if (file.exists()) {
                            Typeface tf = Typeface.createFromFile(file
                                    .getAbsolutePath());
                            textView.setTextTypeface(tf);
                            setSelectedIndex(tag);
                        }
                    }
                }
            }
        }

    }

    private static class FontHolder {
        public TextView firstNameView;
        public TextView secondNameView;
    }

    /**
     * Downloads one font file into the cache on a background thread and returns its absolute path,
     * or "" after an IOException.
     */
    class FontDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Held weakly and used only to find the cache directory.
         */
        WeakReference<Context> contextRef;
        File downloadFile;

        FontDownloadTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            loading = true;
        }

        protected String doInBackground(String... strings) {
            HttpURLConnection conn = null;
            FileOutputStream fos = null;
            BufferedInputStream is = null;
            String result = "";
            try {
                URL url = new URL(strings[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(5000);
                int fileLength = conn.getContentLength();
                is = new BufferedInputStream(conn.getInputStream());
                // Names the file after the last segment of the URL, the same rule the click
                // fallback uses.
                File fontFile = new File(contextRef.get().getCacheDir() + "/picsjoin/" + strings[0].split("/")[strings[0].split("/").length - 1]);
                downloadFile = fontFile;
                // Creates missing parent folders; an existing file is overwritten when
                // FileOutputStream opens it.
                if (!fontFile.exists()) {
                    File parentFile = fontFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    fontFile.createNewFile();
                }
                fos = new FileOutputStream(fontFile);
                byte[] buffer = new byte[1024 * 4];
                int readCount = 0;
                long total = 0;
                while ((readCount = is.read(buffer)) != -1) {
                    total += readCount;
                    // The percentage is computed in long so total * 100 cannot overflow int; for
                    // example, 2048 of 8192 bytes gives 25.
                    publishProgress((int) (total * 100 / fileLength));
                    fos.write(buffer, 0, readCount);
                    fos.flush();
                }
                fos.flush();
                result = fontFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                // Removes the partial file; result stays "", which handleResult reads as no font.
                if (downloadFile != null) {
                    if (downloadFile.exists()) {
                        downloadFile.delete();
                    }
                }
            } catch (Throwable t) {
                // Closes whatever is open, then rethrows the error.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (downloadFile != null && downloadFile.exists()) {
                            downloadFile.delete();
                        }
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (downloadFile != null && downloadFile.exists()) {
                            downloadFile.delete();
                        }
                    }
                }
                throw t;
            }
            // Reached after both a normal finish and an IOException, so the streams are closed on
            // both paths.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (downloadFile != null && downloadFile.exists()) {
                        downloadFile.delete();
                    }
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (downloadFile != null && downloadFile.exists()) {
                        downloadFile.delete();
                    }
                }
            }
            return result;
        }

        protected void onPostExecute(String localPath) {
            handleResult(localPath);
        }

        /**
         * An empty path means the download failed. Otherwise the typeface is added only if the
         * list does not already contain it, which can add a row. loading is cleared in every case
         * so a later getView can start the next download.
         */
        protected void handleResult(String localPath) {
            super.onPostExecute(localPath);
            if (!localPath.isEmpty()) {
                Typeface tf = Typeface.createFromFile(localPath);
                if (tf != null && !typefaces.contains(tf)) {
                    typefaces.add(tf);
                    notifyDataSetChanged();
                }
            }
            loading = false;
        }
    }
}
