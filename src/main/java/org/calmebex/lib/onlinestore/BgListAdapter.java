/*
 * Backs a list of material rows, each a full-width background image with a name and an action
 * button whose icon follows the current SourceType. Rows come from the MaterialListAdapter given
 * to setDataSource. getView inflates or reuses a row, recycles its old background bitmap, then
 * binds the material's icon, downloading it when it is absent or recycled. Every created
 * ViewHolder is kept in holders, so clear() can recycle all background bitmaps and drop the data
 * source.
 */
package org.calmebex.lib.onlinestore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.onlinestore.loader.IconLoader;
import org.calmebex.lib.onlinestore.manager.MaterialListAdapter;
import org.calmebex.lib.onlinestore.resource.MaterialResource;

public class BgListAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Every holder ever created, trimmed only by clear(), so all row bitmaps can be freed at once.
	 */
	private List<ViewHolder> holders;

	private MaterialListAdapter dataSource;

	private ItemClickListener itemClickListener;

	private SourceType mode = SourceType.ONLINE;

	public BgListAdapter(Context context) {
		this.context = context;
		this.holders = new ArrayList<ViewHolder>();
	}

	@Override
	public int getCount() {
		return this.dataSource != null ? this.dataSource.getCount() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		if (view == null) {
			LayoutInflater inf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inf.inflate(R.layout.st_view_bg_list_item, null);
			// Row height keeps a 2.87:1 ratio to the screen width. For example, 1080 px wide gives
			// 1080 / 2.87 ≈ 376 px tall.
			int height = (int) ((float) DisplayUtils.getScreenWidth(context) / 2.87f);
			int width = DisplayUtils.getScreenWidth(context);
			view.setLayoutParams(new AbsListView.LayoutParams(width, height));
			viewHolder = new ViewHolder();
			view.setTag(viewHolder);
			viewHolder.backgroundView = (ImageView) view
					.findViewById(R.id.bg_img);
			viewHolder.buttonView = (ImageView) view.findViewById(R.id.btn_img);
			viewHolder.nameView = (TextView) view.findViewById(R.id.name_text);
			this.holders.add(viewHolder);

		} else {
			viewHolder = (ViewHolder) view.getTag();
			// A reused row still shows the previous material's bitmap, and recycling it here frees
			// that memory before the new one is bound.
			viewHolder.recycleIcons();
		}

		// A position past the current count returns the row unbound.
		if (this.dataSource != null && this.dataSource.getCount() > position) {
			final MaterialResource material = (MaterialResource) this.dataSource
					.getRes(position);
			if (material != null) {

				viewHolder.bind(material, context);
				viewHolder.buttonView.setImageResource(this.mode.iconRes);

				// Each bind creates a fresh listener that captures this row's material, so a
				// reused row reports the material it now shows.
				viewHolder.buttonView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (BgListAdapter.this.itemClickListener != null) {

							BgListAdapter.this.itemClickListener
									.onItemClick(material);
						}
					}
				});
				viewHolder.nameView.setText(material.getName());
			}
		}

		return view;
	}

	public void clear() {
		for (ViewHolder viewHolder : holders) {
			viewHolder.recycleIcons();
		}
		this.holders.clear();
		this.dataSource = null;

	}

	public void setDataSource(MaterialListAdapter dataSource) {
		this.dataSource = dataSource;
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setMode(SourceType mode) {
		this.mode = mode;
	}

	private static class ViewHolder {
		ImageView backgroundView;

		ImageView buttonView;

		TextView nameView;

		MaterialResource boundMaterial;

		/**
		 * Only the background is recycled, since the button shows a resource drawable set on every
		 * bind.
		 */
		public void recycleIcons() {
			recycleView(this.backgroundView);
		}

		private void recycleView(ImageView view) {
			if (view == null)
				return;
			Drawable drawable = view.getDrawable();
			view.setImageBitmap(null);
			if (drawable != null) {
				// The cast assumes backgroundView only holds bitmap-based drawables, as bind gives
				// it.
				BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
				bmpDrawable.setCallback(null);

				Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();

				if (bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
				}
			}
		}

		public void bind(final MaterialResource material, final Context context) {
			this.boundMaterial = material;
			final Bitmap bitmap = material.getIconBitmap();
			// recycleIcons recycles the material's own icon bitmap once it has been shown. A
			// material bound again later can therefore find its icon recycled and download it
			// anew.
			if (bitmap == null || bitmap != null && bitmap.isRecycled()) {
				material.downloadIcon(context, new IconLoader.IconLoadCallback() {

					@Override
					public void onProgress(Integer... percent) {

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onLoaded(Object res) {
						// The holder may have been rebound to another material while the download
						// ran. The result is dropped then, so the row does not show the wrong
						// image.
						if (ViewHolder.this.backgroundView == null
								|| ViewHolder.this.boundMaterial != material)
							return;
						final Bitmap bitmap = material.getIconBitmap();
						if (bitmap == null || bitmap.isRecycled())
							return;

						ViewHolder.this.backgroundView.setImageBitmap(bitmap);

					}

					@Override
					public void onLoadFailed() {
					}
				});
			}
			else {
				// Clears any image still shown in the row before displaying the material's
				// existing icon.
				if (this.backgroundView != null) {
					recycleIcons();
					this.backgroundView.setImageBitmap(bitmap);
				}
			}
		}

	}

	public static interface ItemClickListener {
		void onItemClick(MaterialResource material);
	}

	/**
	 * Chooses the button icon resource for every row, and ONLINE is the adapter's default.
	 */
	public enum SourceType {
		ONLINE(R.drawable.st_img_bg_downlaod), LOCAL(R.drawable.st_img_bg_del);
		int iconRes;

		SourceType(int res) {
			this.iconRes = res;
		}
	}

}
