/*
 * Lets the user clip an image. The picture whose Uri arrives in the "isFromPattern" extra is
 * loaded into a ClipPathView; the loading is asynchronous, and BitmapLoader hands the preview back
 * through onBitmapReady. On the top bar's share action, the clipped bitmap goes through
 * scaleForShare, is stored in BitmapCache under "p_s_c_p", and the activity finishes with
 * RESULT_OK. Back opens the app's exit dialog instead of finishing directly.
 */
package photoeditor.photocollage.collageframepro.clip;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmetra.libcollage.widget.collage.TemplateTopBar;
import com.galmetra.snappic.activity.ImageSizeHelper;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.storage.BitmapCache;

import photoeditor.photocollage.collageframepro.AppUtils;
import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.widget.ClipPathView;

public class ClipActivity extends AppCompatActivity implements TemplateTopBar.OnTemplateTopBarListener,BitmapCallback
{

	private ClipPathView clipView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pc_activity_clip_pro);
		((TextView)findViewById(R.id.mode_text)).setText(R.string.clip);
		((TextView)findViewById(R.id.tv_save)).setText(R.string.next);
		((TemplateTopBar)findViewById(R.id.top_bar)).setOnTemplateTopBarListener(this);
		clipView = (ClipPathView) findViewById(R.id.clip_view);
		Uri isFromPattern = getIntent().getParcelableExtra("isFromPattern");
		// Without this extra no load starts, so no bitmap is ever set on the clip view.
		if (isFromPattern != null)
		{
			int maxPreviewSize = ImageSizeHelper.getImageSize(this, "middle");
			// The "middle" size setting is capped at 1200, so 1600 becomes 1200 while 900 stays
			// 900.
			maxPreviewSize = maxPreviewSize > 1200 ? 1200 : maxPreviewSize;
			BitmapLoader.load(this, isFromPattern, maxPreviewSize, this);
		}
	}

	@Override
	public void onTopBarClicked(TemplateTopBar.Action action)
	{
		switch (action)
		{
			case TOP_BACK:
			{
				AppUtils.showExitDialog(this);
				break;
			}
			case TOP_SHARE:
			{
				// The clipped result travels through the BitmapCache key "p_s_c_p", not through an
				// Intent, since setResult is given no data.
				Bitmap outBitmap = clipView.getClipBitmap();
				BitmapCache.put("p_s_c_p", scaleForShare(outBitmap));
				setResult(RESULT_OK);
				finish();
				break;
			}
		}
	}
	/**
	 * If the longer side is already between 100 and 160 inclusive, the bitmap is returned
	 * unchanged. Larger bitmaps go to BitmapUtils.scale with 160 and smaller ones with 100, so
	 * 1200x800 gives scale(bitmap, 160) and 80x60 gives scale(bitmap, 100). A null bitmap comes
	 * back as null.
	 */
	private Bitmap scaleForShare(Bitmap bitmap)
	{
		if (bitmap != null)
		{
			int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
			if (max >= 100 && max <= 160)
			{
				return bitmap;
			}
			if (max > 160)
			{
				return BitmapUtils.scale(bitmap, 160);
			}
			else
			{
				return BitmapUtils.scale(bitmap, 100);
			}
		}
		return bitmap;
	}

	@Override
	public void onBitmapReady(Bitmap clipPreview)
	{
		clipView.setImageBitmap(clipPreview);
	}
}
