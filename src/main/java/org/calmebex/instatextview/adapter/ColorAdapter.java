/*
 * Shows a grid of color and texture swatches and applies the one picked to an St_TextFixedView3.
 * getView draws each cell into a new square bitmap: a filled disc first when the cell is the
 * selected one, then the item's icon centred over it. onItemClick applies plain white for position
 * 0 or the item's local image as a shader otherwise, then stores selectedPosition and redraws the
 * grid. clearSelection resets that field, and a reused cell frees its old bitmap before a new one
 * is set.
 */
package org.calmebex.instatextview.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.font.ColorManager;
import org.calmebex.instatextview.edit.St_TextFixedView3;

public class ColorAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private Context context;
	private Resources resources;
	private St_TextFixedView3 textView;
	private ColorManager manager;
	private Paint paint;
	/**
	 * -1 means no cell is highlighted; onItemClick sets a position and clearSelection puts -1
	 * back.
	 */
	private int selectedPosition = -1;

	public ColorAdapter(Context context, St_TextFixedView3 textView) {
		this.context = context;
		this.resources = context.getResources();
		this.textView = textView;
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		manager = ColorManager.getInstance(context);

	}

	public int getCount() {
		return manager.getCount();
	}

	public Object getItem(int position) {
		return manager.getItem(position);
	}

	public long getItemId(int position) {

		return position;
	}

	/**
	 * Each call allocates a new ARGB_8888 bitmap itemSize pixels square, so views are never drawn
	 * from a shared bitmap.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView rowView;
		ColorHolder holder;
		int itemSize = (int) resources.getDimension(R.dimen.basic_color_item_size);
		if (convertView == null) {
			rowView = new ImageView(context);
			rowView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
			rowView.setAdjustViewBounds(false);
			rowView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder = new ColorHolder();
			holder.image = rowView;
			rowView.setTag(holder);
		} else {
			holder = (ColorHolder) convertView.getTag();
			// Frees the bitmap drawn for the cell's earlier position before a new one is made, so
			// a reused view holds one bitmap at a time.
			holder.recycle();
		}
		int selectedSize = (int) resources.getDimension(R.dimen.basic_color_item_selection_size);
		int imageSize = (int) resources.getDimension(R.dimen.basic_color_item_image_size);
		Bitmap temp = Bitmap.createBitmap(itemSize, itemSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(temp);

		PaintFlagsDrawFilter mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		if (selectedPosition == position) {
			paint.setColor(context.getResources().getColor(R.color.text_color_selection_bg));
			// Centres the disc in the cell; for example, an itemSize of 60 and a selectedSize of
			// 50 give an offset of 5, so the disc spans 5 to 55.
			int centerOffset = (itemSize - selectedSize) / 2;
			RectF arcRect = new RectF(centerOffset, centerOffset, centerOffset + selectedSize,
					centerOffset + selectedSize);// 定义的椭圆
			// A 360-degree sweep with useCenter true draws a filled circle behind the icon.
			canvas.drawArc(arcRect, 0, 360, true, paint);
		}
		int centerOffset = (itemSize - imageSize) / 2;
		try {
			// Any exception from the lookup or the drawing is swallowed, which leaves the cell
			// with only the disc, or blank.
			Bitmap bitmap = manager.getItem((int) position).getIconBitmap();
			if (paint == null) {
				paint = new Paint();
				paint.setColor(Color.WHITE);
				paint.setAntiAlias(true);
			}
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
						new Rect(centerOffset, centerOffset, centerOffset + imageSize, centerOffset
								+ imageSize), paint);
			}
		} catch (Exception e) {
		}

		holder.image.setImageBitmap(temp);

		return holder.image;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 sets solid white through setTextColor; every other position uses the item's
		// local image as a shader.
		if (position == 0) {
			textView.setTextColor(Color.WHITE);
			selectedPosition = position;
			notifyDataSetChanged();
		} else {
			try {
				Bitmap bitmap = manager.getItem((int) position).getLocalImageBitmap();
				textView.setShaderBitmap(bitmap);
			} catch (Exception e) {

			}
			// The position is recorded even if loading the shader bitmap threw.
			selectedPosition = position;
			notifyDataSetChanged();
		}

	}

	public void clearSelection() {
		// Skips the redraw when nothing is selected.
		if (selectedPosition!=-1) {
			selectedPosition = -1;
			notifyDataSetChanged();
		}

	}

	private static class ColorHolder {
		public ImageView image;

		// Detaches the current bitmap from the view and recycles it.
		private void recycleImage(ImageView v) {
			if (v != null) {
				Drawable drawable = v.getDrawable();
				v.setImageBitmap(null);
				// The drawable is a BitmapDrawable here because getView sets images only through
				// setImageBitmap.
				if (drawable != null) {
					((BitmapDrawable) drawable).setCallback(null);
					Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
					if (bm != null && !bm.isRecycled()) {
						bm.recycle();
					}
				}
			}
		}

		public void recycle() {
			recycleImage(image);

		}
	}
}
