package org.calmebex.lib.onlinestore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.onlinestore.R;
import org.calmebex.lib.onlinestore.loader.IconLoader.IconLoadCallback;
import org.calmebex.lib.onlinestore.manager.MaterialCache;
import org.calmebex.lib.onlinestore.manager.MaterialListAdapter;
import org.calmebex.lib.onlinestore.resource.MaterialListProvider;
import org.calmebex.lib.onlinestore.resource.MaterialResource;
import org.calmebex.lib.onlinestore.widget.DownloadDialog;
import org.calmebex.lib.onlinestore.widget.DownloadListAdapter;

/**
 * Sticker store: one tab lists the materials of the server's list that are not downloaded yet
 * (each row downloads its material), the other the downloaded ones (each row deletes its
 * content). The server's list is fetched on start; the folders already known show at once.
 */
public class BMOnlineStickerStoreActivity extends Activity {

	public static final String STORE_TYPE = "sticker";

	public enum DownloadState {
		noDownload, existDownload
	}

	private DownloadState state = DownloadState.noDownload;
	private DownloadListAdapter listAdapter;
	private TextView messageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_st_online_store);
		messageText = (TextView) findViewById(R.id.message);
		listAdapter = new DownloadListAdapter(this);
		listAdapter.setStickerClickListener(new DownloadListAdapter.StickerClickListener() {
			@Override
			public void onStickerClick(MaterialResource info) {
				if (state == DownloadState.noDownload) {
					downloadMaterial(BMOnlineStickerStoreActivity.this, info, new Runnable() {
						@Override
						public void run() {
							showList();
						}
					});
				} else {
					info.deleteContentFiles();
					showList();
				}
			}
		});
		((ListView) findViewById(R.id.activity_store_list_view)).setAdapter(listAdapter);
		findViewById(R.id.activity_store_break).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.activity_store_no_download).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				state = DownloadState.noDownload;
				showList();
			}
		});
		findViewById(R.id.activity_store_exist_download).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				state = DownloadState.existDownload;
				showList();
			}
		});
		showList();
		refreshList(this, STORE_TYPE, new Runnable() {
			@Override
			public void run() {
				showList();
			}
		});
	}

	private void showList() {
		List<MaterialResource> materials = listMaterials(this, STORE_TYPE, state == DownloadState.existDownload);
		MaterialListAdapter list = new MaterialListAdapter(this);
		list.setMaterials(materials);
		listAdapter.setData(list, state);
		listAdapter.notifyDataSetChanged();
		findViewById(R.id.activity_store_no_download).setSelected(state == DownloadState.noDownload);
		findViewById(R.id.activity_store_exist_download).setSelected(state == DownloadState.existDownload);
		messageText.setText(state == DownloadState.noDownload ? R.string.no_new_material : R.string.no_downloaded);
		messageText.setVisibility(materials.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDestroy() {
		listAdapter.releaseHolders();
		super.onDestroy();
	}

	/** The downloaded materials of the type (through MaterialCache), or the others. */
	static List<MaterialResource> listMaterials(Activity activity, String key, boolean downloaded) {
		if (downloaded) {
			MaterialCache.loadMaterials(activity, key);
			return MaterialCache.getMaterials(key);
		}
		List<MaterialResource> result = new ArrayList<MaterialResource>();
		for (MaterialResource material : MaterialListProvider.getMaterialList(activity, key)) {
			if (!material.isContentDownloaded()) {
				result.add(material);
			}
		}
		return result;
	}

	/** Fetches the server's list off the main thread, then runs onDone; a failure is toasted. */
	static void refreshList(final Activity activity, final String key, final Runnable onDone) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean ok = MaterialListProvider.refreshMaterialList(activity, key);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (activity.isFinishing()) {
							return;
						}
						if (!ok) {
							Toast.makeText(activity, R.string.warning_failed_connectnet, Toast.LENGTH_SHORT).show();
						}
						onDone.run();
					}
				});
			}
		}).start();
	}

	/**
	 * Downloads the material's zip with the progress dialog showing, unzips it into its folder
	 * and deletes the zip, then runs onDone. A failed download is toasted.
	 */
	static void downloadMaterial(final Activity activity, final MaterialResource material, final Runnable onDone) {
		final DownloadDialog dialog = new DownloadDialog(activity, R.style.DownloadDialog);
		dialog.show();
		material.downloadContent(activity, new IconLoadCallback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(Integer... percent) {
				dialog.updateProgress(percent[0]);
			}

			@Override
			public void onLoaded(Object res) {
				if (!material.unzip()) {
					// What a zip that breaks off leaves is dropped, so it is not counted as downloaded.
					material.deleteContentFiles();
				}
				material.deleteZip();
				dialog.dismiss();
				if (!material.isContentDownloaded()) {
					Toast.makeText(activity, R.string.download_failure, Toast.LENGTH_SHORT).show();
				}
				onDone.run();
			}

			@Override
			public void onLoadFailed() {
				dialog.dismiss();
				Toast.makeText(activity, R.string.warning_failed_download, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
