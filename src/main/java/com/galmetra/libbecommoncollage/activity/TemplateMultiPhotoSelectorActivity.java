/*
 * Extends the library's multi-photo selector with a nine-photo cap, and closes itself once the
 * picked photos are confirmed.
 */
package com.galmetra.libbecommoncollage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.sysphotoselector.BMMultiPhotoSelectorActivity;

/**
 * Lets the user pick several photos and hands their URIs back to the caller as strings under the
 * "uris" extra.
 */
public class TemplateMultiPhotoSelectorActivity extends BMMultiPhotoSelectorActivity {
    static String TAG = "CollageMultiPhotoSelectorActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cap is set after super.onCreate has run.
        this.setMaxCount(9);
    }

    @Override
    public void showPhotos(List<Uri> photos) {
        ArrayList<String> strUris = new ArrayList<String>();
        Intent intent = new Intent();
        for (int i = 0; i < photos.size(); i++) {
            strUris.add(photos.get(i).toString());
        }
        intent.putStringArrayListExtra("uris", strUris);
        setResult(RESULT_OK, intent);
        finish();
        // finish only schedules the close, so this log line still runs.
        Log.v(TAG, "choosedClick");
    }

}
