/*
 * Click listener that reports a "btn_ad_gif" home item click through HomeActivity's analytics
 * helper.
 */
package photoeditor.photocollage.collageframepro.hometask;

import android.view.View;

class GifClickListener implements View.OnClickListener
{
	HomeActivity activity;
	@Override
	public void onClick(final View v)
	{
		HomeActivity.reportHomeItemClick(activity,"btn_ad_gif");
	}
}
