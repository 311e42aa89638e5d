/*
 * Shows the settings page opened from home and handles its three buttons in one onClick: back
 * closes the screen, rate opens the rating dialog, and feedback builds a mail through
 * FeedbackSender. onCreate also fills the version line by formatting the setting_version string
 * with the installed version name.
 */
package photoeditor.photocollage.collageframepro.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.calmebex.lib.util.AppVersionUtil;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.rate.FeedbackSender;
import photoeditor.photocollage.collageframepro.rate.RateDialog;

/**
 * Settings from home: rate the app (the star dialog), send feedback (a mail) and the app's
 * version.
 */
public class HomeSettingActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_home_setting_pro);
        findViewById(R.id.setting_back).setOnClickListener(this);
        findViewById(R.id.setting_rate).setOnClickListener(this);
        findViewById(R.id.setting_feedback).setOnClickListener(this);
        ((TextView) findViewById(R.id.setting_version)).setText(
                getString(R.string.setting_version, AppVersionUtil.getVersionName(this)));
    }

    @Override
    public void onClick(View v) {
        // Switches on the clicked view's id; an id other than the three registered in onCreate
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_rate:
                RateDialog.show(this);
                break;
            case R.id.setting_feedback:
                // Sending throws ActivityNotFoundException when no installed app can handle the
                // mail intent; catching it means the tap does nothing instead of crashing.
                try {
                    new FeedbackSender(this).sendFeedback();
                } catch (ActivityNotFoundException e) {
                    // no mail app
                }
                break;
        }
    }
}
