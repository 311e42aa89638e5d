package com.galmerix.libnotifycoins.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galmerix.libnotifycoins.view.TitleRecyclerView;

import java.util.List;

/**
 * The pages of the coin store, one list each; a TitleRecyclerView's title names its tab.
 */
public class CoinsPagerAdapter extends PagerAdapter {

    private final List<View> pages;

    public CoinsPagerAdapter(Context context, List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        View page = pages.get(position);
        return page instanceof TitleRecyclerView ? ((TitleRecyclerView) page).getTitle() : null;
    }
}
