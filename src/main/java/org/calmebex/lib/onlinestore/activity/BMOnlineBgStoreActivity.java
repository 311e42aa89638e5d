/*
 * Keeps one mode flag that decides both what showList lists and what a row tap does. Every change
 * (a tap, a toggle, a finished refresh or download) ends in showList, which rebuilds the adapter's
 * data from disk. The static helpers of BMOnlineStickerStoreActivity do the listing, fetching and
 * downloading for the "background" type.
 */
package org.calmebex.lib.onlinestore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.calmebex.lib.onlinestore.BgListAdapter;
import org.calmebex.lib.onlinestore.R;
import org.calmebex.lib.onlinestore.manager.MaterialListAdapter;
import org.calmebex.lib.onlinestore.resource.MaterialResource;

/**
 * Background store: lists the backgrounds of the server's list that are not downloaded yet, each
 * row downloading its material; the manager button switches to the downloaded ones, each row
 * deleting its content, and back.
 */
public class BMOnlineBgStoreActivity extends Activity {

	/**
	 * Key passed to listMaterials and refreshList, so these materials live under
	 * online_material/background.
	 */
	public static final String STORE_TYPE = "background";

	public static final String materialType = STORE_TYPE;

	private BgListAdapter listAdapter;
	/**
	 * ONLINE shows materials not yet downloaded and LOCAL the downloaded ones; the manager button
	 * flips between them.
	 */
	private BgListAdapter.SourceType mode = BgListAdapter.SourceType.ONLINE;
	private TextView messageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_st_bg_store);
		messageText = (TextView) findViewById(R.id.message);
		listAdapter = new BgListAdapter(this);
		listAdapter.setItemClickListener(new BgListAdapter.ItemClickListener() {
			@Override
			public void onItemClick(MaterialResource material) {
				if (mode == BgListAdapter.SourceType.ONLINE) {
					BMOnlineStickerStoreActivity.downloadMaterial(BMOnlineBgStoreActivity.this, material, new Runnable() {
						@Override
						public void run() {
							showList();
						}
					});
				} else {
					// In LOCAL mode a tap deletes the content and reloads the list at once, with
					// no confirmation asked.
					material.deleteContentFiles();
					showList();
				}
			}
		});
		((ListView) findViewById(R.id.bg_list_view)).setAdapter(listAdapter);
		findViewById(R.id.activity_store_break).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.activity_store_manager).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mode = mode == BgListAdapter.SourceType.ONLINE ? BgListAdapter.SourceType.LOCAL : BgListAdapter.SourceType.ONLINE;
				showList();
			}
		});
		// Shows what the folders already hold before the server answers; refreshList then lists
		// again once the fetched list is written, and also after a failed fetch.
		showList();
		BMOnlineStickerStoreActivity.refreshList(this, STORE_TYPE, new Runnable() {
			@Override
			public void run() {
				showList();
			}
		});
	}

	private void showList() {
		boolean local = mode == BgListAdapter.SourceType.LOCAL;
		List<MaterialResource> materials = BMOnlineStickerStoreActivity.listMaterials(this, STORE_TYPE, local);
		MaterialListAdapter list = new MaterialListAdapter(this);
		list.setMaterials(materials);
		listAdapter.setDataSource(list);
		listAdapter.setMode(mode);
		listAdapter.notifyDataSetChanged();
		// The selected state of the manager button marks LOCAL mode.
		findViewById(R.id.activity_store_manager).setSelected(local);
		messageText.setText(local ? R.string.no_downloaded : R.string.no_new_material);
		// The message shows only for an empty list, and its text depends on the mode.
		messageText.setVisibility(materials.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDestroy() {
		listAdapter.clear();
		super.onDestroy();
	}
}
