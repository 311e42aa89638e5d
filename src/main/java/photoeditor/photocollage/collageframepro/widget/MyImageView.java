/*
 * An ImageView that catches any exception or error thrown while drawing and logs it, tagged with
 * the name and location the caller set, instead of letting it propagate.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class MyImageView extends ImageView {
	private String name;
	private String location;
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public void setName(String name){
		this.name = name;
	}
	public void setLocation(String location){
		this.location = location;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// A failed draw is never rethrown, so the view simply shows nothing for that frame. A
		// message is logged only when a name is set, with the location appended when present.
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			if (name != null && name != "") {
				if(location != null && location != ""){
					Log.i("SquareMaker", "ImageView_Recycle_Error:"+name+",location:"+location);
				}else{
					Log.i("SquareMaker", "ImageView_Recycle_Error:"+name);
				}
			}
		} catch (Throwable e) {
			if (name != null && name != "") {
				if(location != null && location != ""){
					Log.i("SquareMaker", "ImageView_Recycle_Error:"+name+",location:"+location);
				}else{
					Log.i("SquareMaker", "ImageView_Recycle_Error:"+name);
				}
			}
			Log.i("SquareMaker", "ImageView_Recycle_Error:"+this.getId());
		}
	}
}
