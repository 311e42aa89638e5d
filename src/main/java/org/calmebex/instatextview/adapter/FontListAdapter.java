/*
 * Shows the shared typeface list two to a row, each cell drawing the app's display name in one
 * typeface; row n holds flat indices 2n and 2n+1. FontManager entries whose index lies past the
 * loaded typefaces are drawn from their downloaded file when it exists, or else start a background
 * DownloadFontTask whose result is appended to the typeface list. A tap reads the cell's flat
 * index from its tag, applies that font to the St_TextFixedView3 given through setTextView, and
 * stores the index as the selection, which getView then colours. setTextView must be called before
 * any cell is tapped.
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
import org.calmebex.instatextview.edit.St_TextFixedView3;
import org.calmebex.instatextview.textview.StInstaTextView3;
import org.calmebex.lib.appinfo.AppNames;
import org.calmebex.lib.resource.ResourceItem;

public class FontListAdapter extends BaseAdapter {

	private List<Typeface> typefaces;	
	private Context context;
	/**
	 * Flat font index, not row index, of the highlighted font; it starts at 0, so the first font
	 * is highlighted.
	 */
	private int selectedPosition=0;
	/**
	 * Keeps getView from starting a second download while one is running; onPreExecute sets it and
	 * onFontDownloaded clears it.
	 */
	private boolean loading=false;
	private String appName;
	private FontManager fontRepository;
	private St_TextFixedView3 textView;
	/**
	 * Indexed by the same flat index as typefaces; getView only uses entries at indices the
	 * typeface list does not yet cover.
	 */
	private List<FontResource> fontItems;
	
	public FontListAdapter(Context context) {
		this.context = context;
		this.typefaces = StInstaTextView3.getTfList();
		appName=AppNames.appDisplayName(context.getPackageName());
		
		this.fontRepository=new FontManager(context);
		fontRepository.loadFonts(context);
		fontItems=fontRepository.getFontList();
	}

	@Override
	public int getCount() {
		// Two fonts per row, rounded up: 5 typefaces give 5/2+1 = 3 rows, the last one with index
		// 4 and index 5. The count depends only on typefaces, so a fontItems entry shows only if
		// its index falls inside these rows.
		return (typefaces.size() % 2 == 0 ? typefaces.size() / 2 : typefaces.size() / 2 + 1);
	}

	@Override
	public Object getItem(int position) {
		// Rows hold no single item, so the row index stands in as both item and id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView font1 = null;
		TextView font2 = null;
		// 如果缓存convertView为空，则需要创建View
		if (convertView == null) {
			// The ViewHolder stored in the tag lets recycled rows skip both findViewById lookups.
			LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.st_text_font_item_view, null);

			font1 = (TextView) layout.findViewById(R.id.font_name1);
			font2 = (TextView) layout.findViewById(R.id.font_name2);

			ViewHolder holder = new ViewHolder();
			holder.firstNameView=font1;
			holder.secondNameView=font2;
			layout.setTag(holder);
			convertView = layout;
		} else {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			font1 = holder.firstNameView;
			font2 = holder.secondNameView;
		}

		if (typefaces.size() > position * 2) {
			font1.setText(appName);
			font1.setTypeface(typefaces.get(position * 2));
			// FontClickListener reads this flat index back from the tag to know which font was
			// tapped.
			font1.setTag(position * 2);
			font1.setOnClickListener(new FontClickListener());
		}
		// This check skips the second cell of the last row when the count is odd: with 5
		// typefaces, row 2 fills font1 with index 4 and leaves font2 alone.
		if (typefaces.size() > position * 2 + 1) {
			font2.setText(appName);
			font2.setTypeface(typefaces.get(position * 2+ 1));
			font2.setTag(position * 2 + 1);
			font2.setOnClickListener(new FontClickListener());
		}
		
		// Handles entries in fontItems beyond the loaded typefaces, each in the cell of its index.
		if (fontItems.size()>position*2 && typefaces.size()<=position*2 && fontItems.get(position*2) != null) {
			FontResource fontItem=fontItems.get(position*2);
			// Only ONLINE entries are drawn here; entries of any other type leave the cell as the
			// blocks above set it.
			if (fontItem.getFontType()== ResourceItem.ImageSourceType.ONLINE) {
				if (fontItem.fileExists()) {
					font1.setText(appName);
					try {
						// A font file that cannot be loaded is ignored, so the cell keeps the text
						// but not a new typeface.
						Typeface typeface= Typeface.createFromFile(fontItem.getFontPath());
						font1.setTypeface(typeface);
					} catch (Exception e) {
						
					} catch (Throwable t) {
					}
	            	
					font1.setTag(position * 2);
					font1.setOnClickListener(new FontClickListener());
				} else {
					// Backslashes are removed from the stored asset name before it is used as the
					// download URL.
					if (!loading) {
						DownloadFontTask downloadTask = new DownloadFontTask(context);
						// When the download finishes, its typeface is appended to the end of
						// typefaces and the list is redrawn.
						downloadTask.execute(fontItem.getAssetFileName().replace("\\", ""));
					}
				}
			}
		}

		if (fontItems.size()>position*2+1 && typefaces.size()<=position*2+1 && fontItems.get(position*2+1) != null) {
			FontResource fontItem=fontItems.get(position*2+1);
			if (fontItem.getFontType()== ResourceItem.ImageSourceType.ONLINE) {
				if (fontItem.fileExists()) {
					font2.setText(appName);
					try {
						Typeface typeface= Typeface.createFromFile(fontItem.getFontPath());
						font2.setTypeface(typeface);
					} catch (Exception e) {
						
					} catch (Throwable t) {
					}
	            	
					// This tag is the index of the item shown here, so tapping font2 acts on that
					// item.
					font2.setTag(position * 2 + 1);
					font2.setOnClickListener(new FontClickListener());
				} else {
					if (!loading) {
						DownloadFontTask downloadTask = new DownloadFontTask(context);
						downloadTask.execute(fontItem.getAssetFileName().replace("\\", ""));
					}
				}
			}

		}
		
		// Both cells are recoloured on every call because recycled rows keep the colours of the
		// row they last showed.
		if (selectedPosition == position * 2) {
			font1.setTextColor(context.getResources().getColor(R.color.fontselect_color));
			font2.setTextColor(context.getResources().getColor(R.color.font_color));
		} else if (selectedPosition == position * 2 + 1) {
			font1.setTextColor(context.getResources().getColor(R.color.font_color));
			font2.setTextColor(context.getResources().getColor(R.color.fontselect_color));
		} else {
			font1.setTextColor(context.getResources().getColor(R.color.font_color));
			font2.setTextColor(context.getResources().getColor(R.color.font_color));
		}

		return convertView;
	}

	/**
	 * ASSERT entries take the typeface at the same index in typefaces and also pass that index to
	 * setGapSize. ONLINE entries load from the entry's own file, or else from the cache file the
	 * download task writes; if neither exists, the tap does nothing.
	 */
	private class FontClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			
			
			if (fontRepository.getFont(position)!=null) {
				FontResource fontItem=fontRepository.getFont(position);
				if (fontItem.getFontType()== ResourceItem.ImageSourceType.ASSERT) {
					Typeface typeface= typefaces.get(position);
					textView.setTextTypeface(typeface);
					textView.getTextDrawer().setGapSize(position);
					setSelectedPosition(position);
				} else if (fontItem.getFontType()== ResourceItem.ImageSourceType.ONLINE) {
					
					if (fontItem.fileExists()) {
						Typeface typeface= Typeface.createFromFile(fontItem.getFontPath());
						textView.setTextTypeface(typeface);
						setSelectedPosition(position);
					} else {
						// Builds the cache path the way downloadFont does: for an asset name
						// ending in /fonts/a.ttf this gives <cacheDir>/picsjoin/a.ttf.
						String fileName=context.getCacheDir()+"/picsjoin/"+fontItem.getAssetFileName().split("/")[(fontItem.getAssetFileName().split("/").length-1)];
						File file = new File(fileName);
						if (file.exists()){
							Typeface typeface= Typeface.createFromFile(file.getAbsolutePath());
							textView.setTextTypeface(typeface);
							setSelectedPosition(position);
						}
					}
				}
			}
			
		}
	}

	/**
	 * The redraw recolours both cells of every visible row, so the old selection loses its
	 * highlight.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}	

	private static class ViewHolder {
		public TextView firstNameView;
		public TextView secondNameView;
	}
	
	/**
	 * Must be called before any cell is tapped, because the click listener uses this view without
	 * a null check.
	 */
	public void setTextView(St_TextFixedView3 textView) {
		this.textView=textView;
	}
	
	/**
	 * Downloads one font URL into the cache folder on a worker thread, then loads it on the UI
	 * thread. The context is held weakly so a running task does not keep it alive.
	 */
	class DownloadFontTask extends AsyncTask<String, Integer, String> {
		
		WeakReference<Context> contextRef;
		File cacheFile;
		
		DownloadFontTask(Context context) {
			contextRef=new WeakReference<Context>(context);
		}
		
		@Override  
	    protected void onPreExecute() {  
	        super.onPreExecute();  
	        // execute calls this on the calling thread before returning, so loading is already
	        // true when getView reaches its second download check in the same pass.
	        loading=true;
	    } 

		@Override
		protected String doInBackground(String... params) {
			return downloadFont(params);
		}
		
		@Override  
	    protected void onPostExecute (String result) {  
	         onFontDownloaded(result);
	    } 
		
		/**
		 * Returns the saved file's absolute path. On any IOException it deletes the partly written
		 * file and returns an empty string. An existing file with the same name is overwritten,
		 * because FileOutputStream truncates it.
		 */
		protected String downloadFont(String... params) {		
			FileOutputStream outputStream = null;
			BufferedInputStream bio = null;
			try {
				URL url = new URL(params[0]);
				HttpURLConnection conn = (HttpURLConnection) url	.openConnection();
				conn.setRequestMethod("GET");
				conn.setConnectTimeout(5000);
				int fileLen = conn.getContentLength();
				bio = new BufferedInputStream(conn.getInputStream());
	        	
				// The file name is the URL's last '/' segment, so a URL ending in /fonts/a.ttf is
				// saved as <cacheDir>/picsjoin/a.ttf.
				String fileName = contextRef.get().getCacheDir() + "/picsjoin/" + params[0].split("/")[params[0].split("/").length - 1];
				cacheFile = new File(fileName);
				if (!cacheFile.exists()) {
					if (!cacheFile.getParentFile().exists()) {
						cacheFile.getParentFile().mkdirs();					
					}
					cacheFile.createNewFile();
				}
				outputStream = new FileOutputStream(cacheFile);
				byte[] buffer = new byte[4096];
				int size = 0;
				long total = 0;
				while ((size = bio.read(buffer)) != -1) {					
					total += size;
					// Progress as a percent: 8192 bytes of a 16384-byte file gives 50.
					publishProgress((int) (total * 100 / fileLen));
					outputStream.write(buffer, 0, size);
					outputStream.flush();
				}
				outputStream.flush();
	        
				return cacheFile.getAbsolutePath();
			} catch (IOException e) {
				e.printStackTrace();
				if (cacheFile != null && cacheFile.exists()) {
					cacheFile.delete();
				}
			} finally {
				try {
					if (outputStream != null) {
						outputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					if (cacheFile != null && cacheFile.exists()) {
						cacheFile.delete();
					}
				}
				try {
					if (bio != null) {
						bio.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					if (cacheFile != null && cacheFile.exists()) {
						cacheFile.delete();
					}
				}
			}
	        
			// Reached only after an IOException; onFontDownloaded treats the empty string as a
			// failure.
			return "";
		}

		protected void onFontDownloaded(String result) {		
			super.onPostExecute(result);
	  
			if (!result.isEmpty()) {
				try {
					Typeface typeface = Typeface.createFromFile(result);
					// contains compares with Typeface.equals, so a typeface already in the list is
					// not added twice.
					if (typeface!= null && !FontListAdapter.this.typefaces.contains(typeface)) {
						FontListAdapter.this.typefaces.add(typeface);
						FontListAdapter.this.notifyDataSetChanged();
					} 
				} catch (Exception e) {
					
				}
			}
			// Cleared on success and on failure alike, so a later getView can start the next
			// download.
			loading=false;
		}
		
	}
}
