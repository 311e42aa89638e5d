/*
 * Pager adapter that creates one grid fragment per page of a background group, with the page count
 * and titles coming from a provider built for the same group type. The provider is built lazily by
 * whichever of the three overrides runs first.
 */
package com.galmetra.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class BgPagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * Holds only the most recently created fragment, so release() reaches that one alone.
     */
    BgGridFragment fragment;
    BgPageProvider provider;
    protected int type = 0;
    BgGridFragment.OnItemSelectedListener listener;
    protected Context context;

    public BgPagerAdapter(
        FragmentManager fm,
        Context context,
        int type
    ) {
        super(fm);
        this.context = context;
        this.type = type;
    }

    public void setListener( BgGridFragment.OnItemSelectedListener listener )
    {
        this.listener = listener;
    }

    @Override
    public Fragment getItem( int i )
    {
        if( this.provider == null )
        {
            this.provider = new BgPageProvider(this.context, this.type);
        }
        // A fresh fragment each call, given the page index, the group type and the shared
        // selection listener.
        this.fragment = new BgGridFragment();
        this.fragment.setPageInfo(i, this.type );
        this.fragment.setListener(this.listener);
        return this.fragment;
    }

    @Override
    public int getCount()
    {
        if( this.provider == null )
        {
            this.provider = new BgPageProvider(this.context, this.type);
        }
        return this.provider.getPageCount();
    }

    @Override
    public CharSequence getPageTitle( int position )
    {
        if( this.provider == null )
        {
            this.provider = new BgPageProvider(this.context, this.type);
        }
        return this.provider.getPageTitle(position);
    }

    public void release()
    {
        if( this.fragment != null )
        {
            this.fragment.release();
        }
    }
}
