/*
 * Fills a horizontal list with the background items of a BackgroundCatalog, and when one is tapped
 * it opens the photo picker for free-style collages. The tapped position goes into LevelHolder
 * rather than the intent. The intent carries only a limit of 9 photos and the "Free" style.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.galmetra.libbecommoncollage.widget.background.CollageItemAdapter;
import com.galmetra.libfreecollage.Application.LevelHolder;
import com.galmetra.libfreecollage.resource.background.catalog.BackgroundCatalog;
import com.galmetra.libfreecollage.model.BackgroundItem;

import java.util.List;

import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.common.MyPhotoSelectActivity;

public class FuncRecommendView extends RelativeLayout implements AdapterView.OnItemClickListener{

	private StWBHorizontalListView listView;
	public FuncRecommendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initViews();
	}
	
    private void initViews() {
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		layoutInflater.inflate(R.layout.pc_view_func_recommend_pro, this, true);
		
		
		listView = (StWBHorizontalListView) findViewById(R.id.home_hot_horizontal_listview);
		populateList();
	}
    
    private void populateList(){
		// The order of this list fixes the positions that onItemClick later hands to LevelHolder.
		BackgroundCatalog bgDbAdapter = new BackgroundCatalog(getContext(),19);
        List<BackgroundItem> items = bgDbAdapter.getBackgrounds();
        
        // Copied into an array because the adapter takes one; an empty catalog gives an empty
        // array and an empty list.
        final BackgroundItem[] datas = new BackgroundItem[items.size()];
        for (int i = 0, count = items.size(); i < count; i++) {
        	datas[i] = items.get(i);
        }
        
    	CollageItemAdapter adapter = new CollageItemAdapter(getContext(), datas);
    	// -1 is below every list position 0..n-1.
    	adapter.setSelectedIndex(-1);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(this);
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		
		intent.setClass(getContext(), MyPhotoSelectActivity.class);
		intent.putExtra("max_select_num", 9);

		// Set before startActivity, so the value is already in place when the picker is launched;
		// position 0 is the first catalog item.
		LevelHolder.setLevel(position);
		
		intent.putExtra("collage_style", "Free");
		getContext().startActivity(intent);
	}

	
}
