/*
 * Gives a view pager one BackgroundGridFragment per page, with the page count and titles read from
 * a BackgroundStore for the category. The store is created on the first call to getItem, getCount
 * or getPageTitle, whichever comes first. Each fragment gets the selection listener when getItem
 * creates it, and again when the pager instantiates it. fragment always points to the fragment
 * getItem created last, and that is the one releaseCurrentFragment releases.
 */
package com.galmetra.libcollage.resource.background;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class BackgroundPagerAdapter extends FragmentStatePagerAdapter {
	protected Context context;
	protected int category = 0;
	BackgroundStore dataSource;

	@SuppressWarnings("deprecation")
	public BackgroundPagerAdapter(FragmentManager fm, Context context, int category) {
		super(fm);
		this.context = context;
		this.category = category;
	}
	

	BackgroundGridFragment.OnBackgroundSelectedListener listener;

	public void setListener(BackgroundGridFragment.OnBackgroundSelectedListener listener){
		this.listener = listener;
	}
	
	BackgroundGridFragment fragment;
	
	@Override
	public Fragment getItem(int position) {
		if(dataSource == null)
			dataSource = new BackgroundStore(context, category);
		fragment = new BackgroundGridFragment();
		// The page position and the category are passed to the fragment together.
		fragment.setCategory(position, category);
		fragment.setOnBackgroundSelectedListener(listener);
		return fragment;
	}

	/** A page that the pager restored from saved state gets the listener too. */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		((BackgroundGridFragment) item).setOnBackgroundSelectedListener(listener);
		return item;
	}

	@Override
	public int getCount() {
		if(dataSource == null)
			dataSource = new BackgroundStore(context, category);
		return dataSource.getBackgroundCount();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if(dataSource == null)
			dataSource = new BackgroundStore(context, category);
		return dataSource.getLabel(position);
	}
	
	public void releaseCurrentFragment(){
		if(fragment != null){
			fragment.releaseAdapter();
		}
	}
}
