/*
 * Lays RecyclerViews out synchronously at a fixed size, so adapters bind their rows with no window
 * and tests can read them straight away.
 */
package com.galmetra.libfuncview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Shows adapters the way their bars do, laid out on a large screen so that every row is made. */
public final class Lists {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Lists() {
    }

    /** A vertical list of the adapter's rows, laid out. */
    public static RecyclerView show(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layout(list);
        return list;
    }

    /** Lays the list out again after a change. */
    public static void layout(RecyclerView list) {
        // Exact specs of 1080 by 8000 pixels make the list tall enough to bind every row these
        // tests use. Measure must come before layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /**
     * Fails with ClassCastException if the id names a view that is not a TextView, and with
     * NullPointerException if the row has no such id.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
