/*
 * Horizontal strip that inflates its own layout and fills a RecyclerView with the items from
 * BottomItemProvider, shown through a BottomBarAdapter. Every constructor calls initView, so the
 * list exists as soon as the bar is created, whether from code or from XML. Callers reach the
 * items only through the adapter returned by getBottomRecyclerViewAdapter, for example to attach
 * click handling.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galmetra.snappic.adapter.BottomBarAdapter;
import com.galmetra.snappic.provider.BottomItemProvider;
import com.galmetra.stylesnappic.R;

/**
 * 底部导航条
 */
public class BottomBar extends FrameLayout {
    private Context context;
    private RecyclerView recyclerView;
    private BottomBarAdapter adapter;

    public BottomBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        context = c;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with true attaches the inflated views as children of the bar, which is why
        // findViewById on the bar finds the recycler view next.
        inflater.inflate(R.layout.pc_bottombar_mainview_pro, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        BottomItemProvider provider = new BottomItemProvider(context);
        adapter = new BottomBarAdapter(context, provider.getResourceList());
        recyclerView.setAdapter(adapter);
        // Not reversed, so items run left to right in the order the provider lists them.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Returns the single adapter built during construction, so anything set on it stays for the
     * bar's lifetime.
     */
    public BottomBarAdapter getBottomRecyclerViewAdapter() {
        return adapter;
    }
}
