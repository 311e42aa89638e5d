/*
 * Renders a row of text tabs and tracks which one is selected. A tapped tab becomes selected and
 * is reported to the TabClickListener, then every tab is redrawn so that only the selected one
 * uses the selected background and text color. setSelectedPosition lets the caller move the
 * selection the same way. Each tab's width is fixed when its holder is created: the screen width
 * divided by the tab count for up to four tabs, or by 4.5 for more, so about four and a half tabs
 * fit on screen.
 */
package com.galmetra.libfuncview.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;

import java.util.List;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/**
 * 组设置页面的Tab Adapter
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    public interface TabClickListener {

        public void onTabClick(View v, int position);
    }

    private Context context;
    private List<ResourceItem> items;
    /**
     * Starts at 0, so the first tab shows as selected before any tap.
     */
    private int selectedPosition = 0;
    private TabClickListener listener;

    public TabAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setTabListener(TabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_adapter_item_setting_vptablist_pro, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(TabViewHolder viewHolder, int i) {
        viewHolder.bind(items, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public TabViewHolder(final View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is -1 (NO_POSITION) if the row is tapped while being removed, and the
                    // value is passed on and stored as is.
                    int position = getAdapterPosition();
                    if (listener != null) {
                        listener.onTabClick(itemView, position);
                    }
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
            if (items.size() > 4) {
                // On a 1080-pixel-wide screen with six tabs each is 1080 / 4.5 = 240 pixels; with
                // three tabs each is 1080 / 3 = 360.
                itemView.getLayoutParams().width = (int)(DisplayUtils.getScreenWidth(context)/4.5f);
            } else {
                itemView.getLayoutParams().width = DisplayUtils.getScreenWidth(context)/items.size();
            }
        }

        /**
         * Compares against the shared selectedPosition, so a full rebind after a selection change
         * is what moves the highlight.
         */
        public void bind(List<ResourceItem> datas, int position) {
            label.setText(datas.get(position).getShowText());
            if (selectedPosition == position) {
                // 选中
                label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.xml_vptab_item_bg_select));
                label.setTextColor(context.getResources().getColor(R.color.libui_main_color_text));
            } else {
                // 未选中
                label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.xml_vptab_item_bg));
                label.setTextColor(context.getResources().getColor(R.color.libui_main_color_texthint));
            }
        }
    }
}
