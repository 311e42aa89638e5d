/*
 * Supplies one sticker fragment per category from a lazily built category store, which also gives
 * the page count and titles. Each new fragment gets the listener that was set beforehand. The
 * adapter remembers only the last fragment it made, and releaseFragment releases that one.
 */
package org.calmebex.lib.sticker.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import org.calmebex.lib.sticker.fragment.StickerFragment;
import org.calmebex.lib.sticker.manager.StickerCategoryStore;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    StickerCategoryStore store;
    StickerFragment fragment;

    StickerFragment.StickerSelectListener listener;

    public StickerPagerAdapter(FragmentManager fm, Context ct) {
        super(fm);
        this.context = ct;
    }

    public void setListener(StickerFragment.StickerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // Any of getItem, getCount or getPageTitle may run first, so each creates the store if it
        // is still missing.
        if (store == null) {
            store = new StickerCategoryStore(context);
        }
        StickerCategoryStore.StickerCategory category = store.getCategory(position);

        // A new fragment is made on every call and the field is overwritten, so earlier fragments
        // can no longer be reached from here.
        fragment = new StickerFragment(category);
        fragment.setListener(listener);

        return fragment;
    }

    @Override
    public int getCount() {
        if (store == null) {
            store = new StickerCategoryStore(context);
        }

        return store.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (store == null) {
            store = new StickerCategoryStore(context);
        }

        return store.getTitle(position);
    }

    public void releaseFragment() {
        if (fragment != null) {
            fragment.release();
        }
    }
}
