/*
 * Plate-layout picker. It fills a PlateStyleRepository for the given plate count and background
 * ratio, lists its items horizontally and reports taps through OnTemplatePlateStyleListener. The
 * adapter runs in local-only mode, so the selected plate shows its full local image. No saved
 * selection is restored, so the adapter's starting highlight stays on position 0.
 */
package com.galmetra.libfreecollage.widget.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galmetra.libfreecollage.activity.TemplateFreeCollageActivity;
import com.galmetra.libfreecollage.data.PlateStyleRepository;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class FreePlateStyleBar extends RelativeLayout  implements AdapterView.OnItemClickListener {

    private PlateStyleRepository plateRepository;
	private FrameLayout returnLayout;
	private StWBHorizontalListView listView;

	ResourceSelectAdapter adapter;

	public interface OnTemplatePlateStyleListener {
		/* 数据被选中 */
		void onPlateSelected(int index);
		void onReturn();
	}

	private OnTemplatePlateStyleListener listener;

	public FreePlateStyleBar(Context context, int plateNum, TemplateFreeCollageActivity.BgRatio bgRatio) {
		super(context);

		((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pc_view_free_platestyle_pro, this, true);
		listView = (StWBHorizontalListView) this.findViewById(R.id.plateStyleList);
		returnLayout = (FrameLayout) this.findViewById(R.id.ly_return);

		returnLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onReturn();
				}
			}
		});

        plateRepository = new PlateStyleRepository(context);
        // init must run before loadPlates, which reads getCount and getRes from the filled
        // repository.
        plateRepository.init(plateNum, bgRatio);
        loadPlates();
	}

	public void setOnTemplateFreedomPlateStyleListener(OnTemplatePlateStyleListener level) {
		listener = level;
	}


	private void loadPlates() {
        int count = plateRepository.getCount();
        ResourceItem[] items = new ResourceItem[count];
        for (int i = 0; i < count; ++i) {
            items[i] = plateRepository.getRes(i);
        }

		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		adapter = null;
		listView.setVisibility(VISIBLE);

		// The local-only flag means any item that is not a filter must be an ImageResource,
		// because the selected row is cast to one.
		adapter = new FreeItemAdapter(this.getContext(), items, true);
        adapter.setItemLayout(110, 70, 70);
		listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
    }


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
		// The highlight moves whether or not a listener is set; only the callback depends on one.
		adapter.select(index);
		if (listener != null) {
			listener.onPlateSelected(index);
		}
	}

	/**
	 * Detaches the adapter before recycling its bitmaps. After this the list reference is gone, so
	 * the bar cannot load plates again.
	 */
	public void release() {
        if (plateRepository != null) {
            plateRepository = null;
        }

        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }
		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		adapter = null;
	}

}
