/*
 * Builds a share panel of five app slots plus a "more" slot, each made of an icon, a label and a
 * click listener that hands the image file to a sharing helper. Each setShareNData method chooses
 * between two apps for one slot, and initViews passes false to all four. Slot five is always
 * email, and the last slot is always the generic share. Listeners read activity and shareFile only
 * when clicked, so setActivity and setShareBitmap must both be called before any tap.
 */
package photoeditor.photocollage.collageframepro.widget.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.output.share.ShareToApp;
import org.calmebex.lib.bitmap.output.share.ShareToFacebook;
import org.calmebex.lib.bitmap.output.share.ShareToInstagram;
import org.calmebex.lib.bitmap.output.share.ShareToOther;
import org.calmebex.lib.bitmap.output.share.ShareToQQ;
import org.calmebex.lib.bitmap.output.share.ShareToWeChat;
import org.calmebex.lib.bitmap.output.share.ShareToWeibo;
import org.calmebex.lib.appinfo.StorePackages;

import photoeditor.photocollage.collageframepro.R;

/**
 * View for sharing an image to several apps
 * 分享图片View
 */
public class ShareToView extends LinearLayout {
    /**
     * Stays null until setActivity is called, and every share helper receives it as is.
     */
    private Activity activity;

    /**
     * Set by setShareBitmap. Every listener builds its Uri from this field, so it must be set
     * before any slot is clicked.
     */
    private File shareFile;

    private View share1Layout, share2Layout, share3Layout, share4Layout, share5Layout, shareMoreLayout;

    private ImageView share1Icon, share2Icon, share3Icon, share4Icon, share5Icon, shareMoreIcon;

    private TextView share1Label, share2Label, share3Label, share4Label, share5Label, shareMoreLabel;

    public ShareToView(Context context) {
        super(context);
        initViews();
    }

    public ShareToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Passing attachToRoot as true makes the inflated children direct children of this layout,
        // which is what lets the findViewById calls below resolve.
        LayoutInflater.from(getContext()).inflate(R.layout.pc_view_share_image_pro, this, true);
        // init views
        share1Layout = findViewById(R.id.ly_share_1);
        share1Icon = (ImageView) findViewById(R.id.img_share_1);
        share1Label = (TextView) findViewById(R.id.txt_share_1);
        share2Layout = findViewById(R.id.ly_share_2);
        share2Icon = (ImageView) findViewById(R.id.img_share_2);
        share2Label = (TextView) findViewById(R.id.txt_share_2);
        share3Layout = findViewById(R.id.ly_share_3);
        share3Icon = (ImageView) findViewById(R.id.img_share_3);
        share3Label = (TextView) findViewById(R.id.txt_share_3);
        share4Layout = findViewById(R.id.ly_share_4);
        share4Icon = (ImageView) findViewById(R.id.img_share_4);
        share4Label = (TextView) findViewById(R.id.txt_share_4);
        share5Layout = findViewById(R.id.ly_share_5);
        share5Icon = (ImageView) findViewById(R.id.img_share_5);
        share5Label = (TextView) findViewById(R.id.txt_share_5);
        shareMoreLayout = findViewById(R.id.ly_share_more);
        shareMoreIcon = (ImageView) findViewById(R.id.img_share_more);
        shareMoreLabel = (TextView) findViewById(R.id.txt_share_more);

        // Binding must come after every lookup above, because each bind method dereferences the
        // icon, label and layout fields.
        setShare1Data(false);
        setShare2Data(false);
        setShare3Data(false);
        setShare4Data(false);
        bindEmail();
        bindMore();
    }

    /**
     * True binds slot one to WeChat Moments and false binds it to Instagram. Calling again
     * replaces the icon, label and listener.
     */
    private void setShare1Data(boolean isMoment) {
        if (isMoment) {
            bindWechatMoments();
        } else {
            bindInstagram();
        }
    }

    private void bindWechatMoments() {
        // The icon is decoded again on every bind, from a path under "share/".
        share1Icon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/wechatmoment.png"));
        share1Label.setText("朋友圈");
        // setOnClickListener replaces any earlier listener on the slot, so the last bind call for
        // a slot decides what it shares.
        share1Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file Uri is built at click time, so a later setShareBitmap changes what is
                // shared without rebinding. The empty string is passed as the share text.
                ShareToWeChat.shareToMoments(activity, Uri.fromFile(shareFile), "");
            }
        });
    }

    /**
     * True binds slot two to Weibo and false binds it to Facebook.
     */
    private void setShare2Data(boolean isWeibo) {
        if (isWeibo) {
            bindWeibo();
        } else {
            bindFacebook();
        }
    }

    private void bindFacebook() {
        share2Icon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/facebook.png"));
        share2Label.setText("Facebook");
        share2Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareToFacebook.share(activity, Uri.fromFile(shareFile));
            }
        });
    }

    private void bindWeibo() {
        share2Icon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/sina.png"));
        share2Label.setText("微博");
        share2Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareToWeibo.share(activity, Uri.fromFile(shareFile));
            }
        });
    }

    /**
     * True binds slot three to QQ and false binds it to Twitter.
     */
    private void setShare3Data(boolean isQq) {
        if (isQq) {
            bindQq();
        } else {
            bindTwitter();
        }
    }

    private void bindTwitter() {
        share3Icon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/twitter.png"));
        share3Label.setText("Twitter");
        share3Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Twitter has no dedicated helper, so it goes through the generic app share with
                // the package name from StorePackages and a hashtag as the text.
                ShareToApp.shareImage(activity, StorePackages.twitterPackage, "shareTwitter", "#CollageMaker", Uri.fromFile(shareFile));
            }
        });
    }

    private void bindQq() {
        share3Icon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/qq.png"));
        share3Label.setText("QQ");
        share3Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareToQQ.share(activity, Uri.fromFile(shareFile));
            }
        });
    }

    /**
     * True binds slot four to WeChat friends and false binds it to WhatsApp.
     */
    private void setShare4Data(boolean isWechat) {
        if (isWechat) {
            bindWechat();
        } else {
            bindWhatsapp();
        }
    }

    private void bindWhatsapp() {
        share4Icon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/whatsapp.png"));
        share4Label.setText("Whatsapp");
        share4Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title comes from a string resource, looked up at click time, and the
                // text is empty.
                ShareToApp.shareImage(activity, StorePackages.whatsappPackage, getResources().getString(R.string.share_title), "", Uri.fromFile(shareFile));
            }
        });
    }

    private void bindWechat() {
        share4Icon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/wechat.png"));
        share4Label.setText("微信");
        share4Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareToWeChat.shareToFriend(activity, Uri.fromFile(shareFile), "");
            }
        });
    }

    private void bindEmail() {
        share5Icon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/email.png"));
        share5Label.setText(R.string.email);
        share5Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email is targeted by a fixed package name string, with the same title resource
                // as WhatsApp.
                ShareToApp.shareImage(activity, "com.android.email", getResources().getString(R.string.share_title), "", Uri.fromFile(shareFile));
            }
        });
    }

    private void bindMore() {
        shareMoreIcon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/more.png"));
        shareMoreLabel.setText(R.string.more);
        shareMoreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" slot hands the file to the generic share helper with no target
                // package.
                ShareToOther.share(activity, Uri.fromFile(shareFile));
            }
        });
    }

    private void bindInstagram() {
        share1Icon.setImageBitmap(BitmapLoader.loadFromContext(getContext(), "share/instagram.png"));
        share1Label.setText("Instagram");
        share1Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareToInstagram.share(activity, Uri.fromFile(shareFile), false);
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setShareBitmap(String bitmapFile) {
        // Only the path is stored. The file is not checked here, and each click converts it to a
        // Uri.
        this.shareFile = new File(bitmapFile);
    }
}
