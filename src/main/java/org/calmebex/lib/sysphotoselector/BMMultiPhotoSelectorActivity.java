/*
 * Lets the user pick several photos: first from a list of albums, then from a thumbnail grid of
 * the tapped album. onCreate loads media with the legacy loader on API 10 and below or the
 * MediaScanner otherwise, and showPhotos(MediaResult) fills the album list. Tapping an album
 * creates the grid fragment once, then reuses it with show and hide, hiding the list. Selections
 * go into the choose bar, whose item count drives the "selected/max" text. The OK button calls
 * chooseBar.confirm, and the onUrisChosen callback sends the URIs to showPhotos(List<Uri>), which
 * returns them as strings and finishes. Back returns from the grid to the list, or closes the
 * screen from the list.
 */
package org.calmebex.lib.sysphotoselector;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.service.LegacyMediaLoader;
import org.calmebex.lib.service.LoadListener;
import org.calmebex.lib.service.MediaConfig;
import org.calmebex.lib.service.MediaLoader;
import org.calmebex.lib.service.MediaResult;
import org.calmebex.lib.service.MediaScanner;
import org.calmebex.lib.view.BMPhotoChooseBarView;
import org.calmebex.lib.view.FolderListAdapter;

public class BMMultiPhotoSelectorActivity extends BMFragmentActivityTemplate implements
        ThumbnailGridFragment.SelectListener, BMPhotoChooseBarView.OnChooseClickListener {
    ListView listView;
    FolderListAdapter folderAdapter;
    ThumbnailGridFragment pickerFragment;
    BMPhotoChooseBarView chooseBar;
    ImageView backButton;
    TextView titleView,countText;
    Button okButton;
    /**
     * Default limit shown in the count text until setMaxCount changes it.
     */
    int maxCount = 9;
    int minCount = 1;
    /**
     * Format string taking two integers, the current count then the maximum; with three items
     * chosen and a max of 9 it gets 3 and 9.
     */
    String selectedFormat;
    /**
     * 用于图片展示的grid列数.
     */
    private int columnCount = 4;

    /**
     * grid之间的gap.
     */
    private int gapX = 0;

    /**
     * Vertical gap, passed with gapX to the grid's setSpacing.
     */
    private int gapY = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_st_ps_multi_selector);
        // Paired with the release in onDestroy; onStart and onStop keep their own pair.
        MediaLoader.acquire();
        listView = (ListView) findViewById(R.id.listView1);
        okButton = (Button) findViewById(R.id.btOK);
        // 设置格式
        selectedFormat = getResources().getString(R.string.photo_selected);
        countText = (TextView) findViewById(R.id.tx_middle);
        // Starts the count text at zero out of maxCount before anything is chosen.
        String hint = String.format(selectedFormat, 0, maxCount);
        countText.setText(hint);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chooseBar is assigned later in onCreate, but clicks can only arrive after
                // onCreate returns, so it is set by then.
                chooseBar.confirm();
            }
        });
        // API 10 and below use LegacyMediaLoader; getActivityContext simply returns this activity.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            final MediaConfig cxt = new MediaConfig();
            LegacyMediaLoader mediaLoader = new LegacyMediaLoader(getActivityContext(), cxt);
            mediaLoader.setLoadListener(new LoadListener() {
                @Override
                public void onLoaded(MediaResult result) {
                    showPhotos(result);
                    hideProcessDialog();
                }
            });
            mediaLoader.load();
        } else {
            // init must precede getInstance; the scanner is released in the callback after the
            // result has been shown.
            MediaScanner.init(this, new MediaConfig());
            MediaScanner scanner = MediaScanner.getInstance();

            scanner.setLoadListener(new LoadListener() {
                @Override
                public void onLoaded(MediaResult result) {
                    showPhotos(result);
                    MediaScanner.release();
                    hideProcessDialog();
                }
            });
            scanner.load();
        }
        titleView = (TextView) findViewById(R.id.tx_title);
        backButton = (ImageView) findViewById(R.id.btBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is visible only while browsing albums, so back then closes the screen.
                // Otherwise the list was hidden by an album tap, which has already created
                // pickerFragment, so it is not null here.
                if (listView.getVisibility() == View.VISIBLE) {
                    closeSelector();
                } else if (!pickerFragment.isHidden()) {
                    titleView.setText(getResources().getString(R.string.lib_album));
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Empties the grid before hiding it so the next album starts fresh, then
                    // restores the album title and the list.
                    pickerFragment.clearImages();
                    pickerFragment.setContext(BMMultiPhotoSelectorActivity.this);
                    transaction.hide(pickerFragment);
                    // commitAllowingStateLoss does not throw if the activity state was already
                    // saved, though the change may be lost on restore.
                    transaction.commitAllowingStateLoss();
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
        chooseBar = (BMPhotoChooseBarView) findViewById(R.id.photoChooseBarView1);
        chooseBar.setOnChooseClickListener(this);

        // 列表点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each folder adapter entry is the image list of one album.
                List<BMImageMediaItem> image = (List<BMImageMediaItem>) folderAdapter
                        .getItem(position);
                if (pickerFragment == null) {
                    // The grid is given a quarter of the screen width, for example 270 on a
                    // 1080-pixel-wide screen. It is added to R.id.container only on the first tap.
                    pickerFragment = ThumbnailGridFragment.newInstance(org.calmebex.lib.util.DisplayUtils.getScreenWidth(BMMultiPhotoSelectorActivity.this) / 4);
                    pickerFragment.setSpacing(gapX, gapY);
                    pickerFragment.setColumnCount(columnCount);
                    pickerFragment.setContext(BMMultiPhotoSelectorActivity.this);
                    pickerFragment.setSelectListener(BMMultiPhotoSelectorActivity.this);
                    pickerFragment.setImages(image, false);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.add(R.id.container, pickerFragment);
                    transaction.commitAllowingStateLoss();
                } else {
                    // Later taps reuse the same fragment: its images are swapped and it is shown
                    // again instead of adding a new one.
                    pickerFragment.clearImages();
                    pickerFragment.setContext(BMMultiPhotoSelectorActivity.this);
                    pickerFragment.setImages(image, true);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.show(pickerFragment);
                    transaction.commitAllowingStateLoss();
                }
                String title = folderAdapter.getTitle(position);
                titleView.setText(title);
                // INVISIBLE rather than GONE, and the back handler checks this visibility to
                // decide between closing and returning to the list.
                listView.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * A null result only shows a toast, leaving the list empty; otherwise the album groups and the
     * result are handed to the folder adapter.
     */
    private void showPhotos(MediaResult result) {
        if (result != null) {
            List<List<BMImageMediaItem>> sources = result.getGroups();
            Log.v("lb", String.valueOf(sources.size()));
            folderAdapter = new FolderListAdapter(this);
            if (listView != null) {
                folderAdapter.setListView(listView);
            }
            folderAdapter.setData(result, sources);
            listView.setAdapter(folderAdapter);
        } else {
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the hold taken in onCreate, then drops the adapter, grid and choose bar after
        // freeing what each one holds.
        MediaLoader.release();
        if (folderAdapter != null) {
            folderAdapter.release();
        }
        folderAdapter = null;
        if (pickerFragment != null) {
            pickerFragment.clearImages();
        }
        pickerFragment = null;
        if (chooseBar != null) {
            chooseBar.dispose();
        }
        chooseBar = null;
        super.onDestroy();
    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onStart() {
        MediaLoader.acquire();
        super.onStart();
    }

    @Override
    protected void onStop() {
        MediaLoader.release();
        super.onStop();
    }

    /**
     * Uses countText, chooseBar and selectedFormat, so it only works after onCreate. It resets the
     * shown count to zero whatever is already selected, and also sets the choose bar's limit.
     */
    public void setMaxCount(int count) {
        String hint = String.format(selectedFormat, 0, count);
        countText.setText(hint);
        chooseBar.setMax(count);
        maxCount = count;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onItemSelected(BMImageMediaItem item, View v) {
        // The item goes into the bar first, so the text shows the bar's count including this item.
        chooseBar.addItem(item);
        String hint = String.format(selectedFormat, chooseBar.getItemCount(), maxCount);
        countText.setText(hint);
    }

    @Override
    public void onUrisChosen(List<Uri> uris) {
        showPhotos(uris);
    }

    /**
     * Hands the chosen photos back to the caller as strings under the "uris" extra, in the order
     * they were chosen. Subclasses override it to go on with the photos themselves.
     */
    public void showPhotos(List<Uri> photos) {
        ArrayList<String> strUris = new ArrayList<String>();
        for (Uri uri : photos) {
            strUris.add(uri.toString());
        }
        // The caller reads the list with getStringArrayListExtra("uris"); an empty list still
        // returns RESULT_OK with an empty extra.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("uris", strUris));
        finish();
    }

    @Override
    public void onPhotosChosen(List<Uri> uris, List<BMImageMediaItem> items) {
    }

    @Override
    public void onCountChanged(BMImageMediaItem item) {
        // The count is read back from the choose bar, so any change to its items, including
        // removals, is reflected in the text.
        String hint = String.format(selectedFormat, chooseBar.getItemCount(), maxCount);
        countText.setText(hint);
    }

    /**
     * Used by the back button when the album list is showing; it ends the screen without setting a
     * result.
     */
    public void closeSelector() {
        finish();
    }

}
