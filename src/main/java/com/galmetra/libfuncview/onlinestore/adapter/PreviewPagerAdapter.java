/*
 * Pages through a fixed list of prebuilt views in a ViewPager, optionally titled from a list of
 * StoreCategory objects.
 */
package com.galmetra.libfuncview.onlinestore.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.galmetra.libfuncview.effect.onlinestore.model.StoreCategory;

public class PreviewPagerAdapter extends PagerAdapter {

    private Context        context;
    private List<View>     pages;
    private List<StoreCategory> titles;

    public PreviewPagerAdapter(Context context, List<View> pages) {
        this.context = context;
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
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity. destroyItem only detaches it, so the same view is reattached when the page
        // comes back.
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to an empty title when no titles are set, when the list is shorter than the
        // pages, or when the entry is null.
        return titles != null && titles.size() > position && titles.get(position) != null ? titles.get(position).getTitle().toUpperCase() : "";
    }

    public void setTitles(List<StoreCategory> titles) {
        this.titles = titles;
    }
}
