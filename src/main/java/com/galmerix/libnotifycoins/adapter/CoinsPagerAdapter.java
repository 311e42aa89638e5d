/*
 * Passes the pages to ViewPagerAdapter and keeps its own reference so tab titles can be looked up
 * by position.
 */
package com.galmerix.libnotifycoins.adapter;

import android.content.Context;
import android.view.View;

import com.galmerix.libnotifycoins.view.TitleRecyclerView;
import com.galmetra.libfuncview.setting.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * The pages of the coin store, one list each; a TitleRecyclerView's title names its tab.
 */
public class CoinsPagerAdapter extends ViewPagerAdapter {

    private final List<View> pages;

    public CoinsPagerAdapter(Context context, List<View> pages) {
        super(context, pages);
        this.pages = pages;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        View page = pages.get(position);
        // Pages that are not a TitleRecyclerView get a null title.
        return page instanceof TitleRecyclerView ? ((TitleRecyclerView) page).getTitle() : null;
    }
}
