/*
 * Serves a fixed list of prebuilt views as ViewPager pages. A page's view is added to the
 * container when the page is instantiated and removed when it is destroyed. The view itself is the
 * page key.
 */
package com.galmetra.libfuncview.setting.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends android.support.v4.view.PagerAdapter {

	//界面列表
	private List<View> views;
	private Context context;
	
	public ViewPagerAdapter(Context context, List<View> views) {
		this.context = context;
		this.views = views;
	}


	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * 装载子view
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	/**
	 * 销毁子view
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	/**
	 * 此函数用来表示  每次更新完成ViewPager 的内容之后 往往需要重新获得资源
	 */
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so changes to
		// the views list show up.
		return PagerAdapter.POSITION_NONE;
	}
}
