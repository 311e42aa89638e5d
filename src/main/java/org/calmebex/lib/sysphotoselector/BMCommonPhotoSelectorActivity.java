/*
 * Builds the multi-photo picker on top of the single picker's album pages. onCreate finds the
 * count label and the choose bar, registers this activity as the bar's listener, clears the shared
 * SelectionManager and applies the default limit of 9. When the parent shows its pages, showPhotos
 * takes the parent's adapter, gives it the same limit and sends every tapped photo to the bar. The
 * limit is held in three places that setMaxSelectNum keeps in step: this field, the bar and
 * SelectionManager. OK asks the bar to confirm, which calls back onUrisChosen and so onSelectDone;
 * taking a thumbnail off the bar calls onCountChanged.
 */
package org.calmebex.lib.sysphotoselector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.adapter.CardPagerAdapter;
import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.service.MediaResult;
import org.calmebex.lib.view.BMPhotoChooseBarView;

/**
 * Multi-photo picker: the album pages of BMCommonSinglePhotoSelectorActivity, where each tapped
 * photo joins the bar below, up to setMaxSelectNum (9 until set). OK hands the chosen photos to
 * onSelectDone and back goes to onSelectCancel; subclasses override both.
 */
public class BMCommonPhotoSelectorActivity extends BMCommonSinglePhotoSelectorActivity
        implements BMPhotoChooseBarView.OnChooseClickListener {

    protected CardPagerAdapter photoAdapter;
    protected BMPhotoChooseBarView selectBar;
    protected TextView selectedNumText;
    private int maxSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bar and label are looked up only after super.onCreate; because setContentView is
        // overridden, any layout id passed to it shows this class's layout instead.
        super.onCreate(savedInstanceState);
        selectedNumText = (TextView) findViewById(R.id.tx_middle);
        selectBar = (BMPhotoChooseBarView) findViewById(R.id.photoChooseBarView1);
        selectBar.setOnChooseClickListener(this);
        // SelectionManager is a shared singleton, so it is cleared here so that counts from an
        // earlier picker do not carry over before the new limit is set.
        SelectionManager.getInstance().clear();
        // Must come after selectBar and selectedNumText are assigned, since setMaxSelectNum uses
        // both; photoAdapter is still null here, so the pages take the limit later in showPhotos.
        setMaxSelectNum(9);
        findViewById(R.id.btOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm does nothing while the bar is empty, so OK with no photo chosen leaves
                // the picker open.
                selectBar.confirm();
            }
        });
        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectCancel();
            }
        });
    }

    /** The single picker's screen, with an OK button and the bar of chosen photos under the pages. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_st_common_photo_selector);
    }

    /** The album pages, where a tapped photo joins the bar instead of being picked alone. */
    @Override
    protected void showPhotos(MediaResult result) {
        super.showPhotos(result);
        // adapter is the parent's field; it is null when the parent built no pages, and then the
        // picker keeps working with the bar alone.
        photoAdapter = adapter;
        if (photoAdapter == null) {
            return;
        }
        // the pages may already stand, built with the single picker's mode: built again, they take this limit
        photoAdapter.setSelectionMode(maxSelectNum);
        photoAdapter.notifyDataSetChanged();
        photoAdapter.setListener(new CardPagerAdapter.PageListener() {
            @Override
            public void onItemClick(BMImageMediaItem item, View view) {
                // The bar itself refuses photos past the limit and shows its own message; the
                // count label is refreshed in either case.
                selectBar.addItem(item);
                showSelectedNumber();
            }

            @Override
            public void onCancel() {
                // Uses the same message as the bar, formatted with this activity's limit.
                Toast.makeText(BMCommonPhotoSelectorActivity.this,
                        getString(R.string.photo_choose_max, maxSelectNum), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The most photos that can be chosen; the grids and the bar both keep to it. */
    public void setMaxSelectNum(int max) {
        // Can be called again at any time; when pages already exist their adapter is updated at
        // once, otherwise showPhotos applies maxSelectNum when it builds them.
        maxSelectNum = max;
        selectBar.setMax(max);
        SelectionManager.getInstance().setMaxCount(max);
        if (photoAdapter != null) {
            photoAdapter.setSelectionMode(max);
        }
        showSelectedNumber();
    }

    private void showSelectedNumber() {
        // The label always shows the bar's item count, so the bar is the single source of the
        // number chosen.
        selectedNumText.setText(String.format(getString(R.string.photoselector_common_photo_selected_number),
                selectBar.getItemCount()));
    }

    /** Hands the chosen photos back to the caller as strings under the "uris" extra. */
    public void onSelectDone(List<Uri> data) {
        // Intent extras carry the uris as an ArrayList of strings, so each Uri is converted with
        // toString and the caller parses them back.
        ArrayList<String> uris = new ArrayList<String>();
        for (Uri uri : data) {
            uris.add(uri.toString());
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("uris", uris));
        finish();
    }

    public void onSelectCancel() {
        // Finishes without setResult, so the caller receives the default cancelled result.
        finish();
    }

    @Override
    public void onUrisChosen(List<Uri> uris) {
        // The bar calls this before onPhotosChosen; since onSelectDone finishes the activity, the
        // empty onPhotosChosen below adds nothing.
        onSelectDone(uris);
    }

    @Override
    public void onPhotosChosen(List<Uri> uris, List<BMImageMediaItem> items) {
    }

    /** A photo taken off the bar is unmarked in the grids. */
    @Override
    public void onCountChanged(BMImageMediaItem item) {
        // Lowers the count kept for the photo's path and redraws the pages so its mark goes away.
        SelectionManager.getInstance().decrement(item.getPath());
        photoAdapter.notifyDataSetChanged();
        showSelectedNumber();
    }

    @Override
    protected void onDestroy() {
        // dispose drops the listener before clearing the bar, so no callback reaches this activity
        // while it is being torn down.
        selectBar.dispose();
        super.onDestroy();
    }
}
