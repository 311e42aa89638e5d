/*
 * Pager adapter that gives each group of media items its own photo grid page, titled with the
 * group's album name. getItem only creates an empty fragment. instantiateItem then hands that
 * fragment its group, context and selection limit, plus a listener that relays taps and limit
 * events to the PageListener.
 */
package org.calmebex.lib.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.sysphotoselector.PhotoGridFragment;

public class CardPagerAdapter extends FragmentStatePagerAdapter {
	
	private Context context;
	private List<List<BMImageMediaItem>>  mediaGroups;
	private PageListener listener;
	/**
	 * Given to each page as its maximum selection count.
	 */
	private int selectionMode = 1;

	public CardPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}
	
	public void setListener(PageListener listener) {
		this.listener = listener;
	}
	
	public void setMediaGroups(List<List<BMImageMediaItem>> mediaGroups) {
		this.mediaGroups = mediaGroups;
		// Because getItemPosition returns POSITION_NONE, this rebuilds every page against the new
		// groups.
		this.notifyDataSetChanged();
	}

	public void setSelectionMode(int mode) {
		this.selectionMode = mode;
	}
	
	@Override
	public Fragment getItem(int position) {
		return PhotoGridFragment.newInstance("");
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PhotoGridFragment fragment = (PhotoGridFragment)super.instantiateItem(container, position);
		// Groups must be set before pages are built; with null groups getCount is 0 and no page is
		// requested.
		List<BMImageMediaItem> images = this.mediaGroups.get(position);
		fragment.setContext(this.context);
		fragment.setMaxCount(this.selectionMode);
		fragment.setImages(images, false);
		fragment.setListener(new PhotoGridFragment.ItemListener() {
			
			@Override
			public void onItemSelected(BMImageMediaItem media, View view) {
				if (listener != null) {
					listener.onItemClick(media, view);
				}
			}
			
			@Override
			public void onLimitReached() {
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
		return fragment;
	}
	
	@Override
    public int getItemPosition(Object object) {
        // Marks every existing page as stale, so the pager recreates them on each data change
        // instead of keeping old grids.
        return POSITION_NONE;
    }

	@Override
	public int getCount() {
		return this.mediaGroups != null ? this.mediaGroups.size() : 0;
	}
	
	@Override
	public CharSequence getPageTitle (int position) {
		// Example: a group whose first item's album is "Camera" is titled "CAMERA". A null group,
		// a position past the end or a null name also gives an empty title.
		final List<List<BMImageMediaItem>> groups = this.mediaGroups;
		// An empty group has no album name, so it gets an empty title.
		if (groups != null && groups.size() > position && groups.get(position) != null 
				&& !groups.get(position).isEmpty()
				&& groups.get(position).get(0) != null && groups.get(position).get(0).getAlbumName() != null) {
			return groups.get(position).get(0).getAlbumName().toUpperCase();
		} 
		return "";
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {  
		super.destroyItem(container, position, object);
	}
	
	public void onReset() {
		
	}
	
	public interface PageListener {
		public void onCancel();

		public void onItemClick(BMImageMediaItem item, View view);
	}
	
}
