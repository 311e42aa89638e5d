/*
 * Displays a saved photo and points the share buttons at it: onCreate reads the file path from the
 * intent, shows the file in the image view, gives the same path to ShareToView, and lets the back
 * button close the screen.
 */
package photoeditor.photocollage.collageframepro.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.widget.share.ShareToView;

/**
 * The screen an editor opens after saving: it shows the saved photo, whose path comes in the
 * extra "share_uri", and ShareToView's buttons, which send it to other apps.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_share_pro);
        // Every opener must send "share_uri", because new File throws NullPointerException when
        // the path is null.
        String path = getIntent().getStringExtra("share_uri");
        ((ImageView) findViewById(R.id.img_share_photo)).setImageURI(Uri.fromFile(new File(path)));
        ShareToView shareToView = (ShareToView) findViewById(R.id.share_to_view);
        shareToView.setActivity(this);
        // ShareToView gets the path string, while the image view above decodes the file on its
        // own.
        shareToView.setShareBitmap(path);
        findViewById(R.id.share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
