/*
 * Offers six background swatches; choosing one frames the St_TextFixedView's text with a
 * solid-color border. getView shows each color resource in the row's ImageView. onItemClick always
 * clears the current border first. For positions other than 0 it fills a bitmap with the chosen
 * color and sets it on the view as a BorderColor.
 */
package org.calmebex.instatextview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.edit.St_TextFixedView;
import org.calmebex.lib.text.border.BorderColor;

public class TextBackgroundAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	/**
	 * The array order maps position to color, and index 0 stands for no background.
	 */
	private int[] backgroundIds = {R.color.st_text_bg_none, R.color.st_text_bg_black, R.color.st_text_bg_white,
			R.color.st_text_bg_red, R.color.st_text_bg_blue, R.color.st_text_bg_yellow};
	private Context context;
	private St_TextFixedView textView;

	public TextBackgroundAdapter(Context context, St_TextFixedView textView) {
		this.context = context;
		this.textView = textView;
	}

	public int getCount() {
		return backgroundIds.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		ImageView imageView;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = (LinearLayout) inflater.inflate(R.layout.st_text_background_item, null);
			// The holder keeps this lookup so reused rows skip findViewById.
			imageView = (ImageView) rowView.findViewById(R.id.text_bg_iamge);
			ViewHolder holder = new ViewHolder();
			holder.image = imageView;
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			ViewHolder holder = (ViewHolder) convertView.getTag();
			imageView = holder.image;
		}
		// The color resource is passed as an image resource, so the swatch shows as a flat fill.
		imageView.setImageResource(backgroundIds[position]);

		return rowView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 only removes the border.
		if (position == 0) {
			textView.clearTextBorder();
			textView.invalidate();
		} else {
			// Clears first so the earlier border is gone before the new one is set.
			textView.clearTextBorder();
			// Sized from dimension resources and filled entirely with the chosen color.
			Bitmap bitmap = Bitmap.createBitmap(
					(int) context.getResources().getDimension(R.dimen.text_bg_image_w),
					(int) context.getResources().getDimension(R.dimen.text_bg_image_h),
					Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(context.getResources().getColor(backgroundIds[position]));

			BorderColor border = new BorderColor(textView.getTextDrawer(), new BitmapDrawable(
					context.getResources(), bitmap), new Rect(-15, -10, 15, 10));
			textView.setTextBorder(border, null, null, null, null);
			// Forces a redraw so the new border shows at once.
			textView.invalidate();
		}

	}

	private static class ViewHolder {
		public ImageView image;
	}
}
