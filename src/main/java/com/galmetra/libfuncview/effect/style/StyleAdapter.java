/*
 * Shows a flat list of ResourceItem entries in which ResourceCategory entries act as collapsible
 * groups: opening a group inserts its children into the list directly after it, and closing it
 * removes them again. The adapter works on the very list given to its constructor, so these
 * insertions and removals also change the caller's list. Only one group stays open, because
 * collapseExpanded closes any other group before a toggle. Clicks set selectedPosition for the
 * selection mark and report to StyleSelectListener. expandedPositions queues newly inserted rows
 * so that bind plays an add-in animation once for each of them.
 */
package com.galmetra.libfuncview.effect.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;

import com.galmetra.libfuncview.effect.EffectConstants;
import com.galmetra.libfuncview.res.ResourceCategory;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/**
 * Adapter for custom RecyclerView.
 *
 */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {

    private Context context;
    /**
     * Stored by reference; group children are spliced into it at runtime, so its size and indices
     * shift as groups open and close.
     */
    private List<ResourceItem> items;
    private StyleViewHolder lastViewHolder;

    /**
     * Adapter positions of newly inserted child rows that are still waiting for their add-in
     * animation; bind drops each entry once it plays.
     */
    private List<Integer> expandedPositions = new ArrayList<Integer>();
    /**
     * Position of the open group, or -1 when no group is open; it is sent along with every item
     * click.
     */
    private int expandedGroupPosition = -1;
    /**
     * Row that shows the selection mark, or -1 for none; opening or closing a group resets it to
     * -1.
     */
    private int selectedPosition = -1;

    /**
     * Limits how many inserted rows get queued for animation; it stays 0 until the first view
     * holder is created.
     */
    private int maxChildCount = 0;

    private StyleSelectListener selectListener;

    public static interface StyleSelectListener {
        void onItemClick(int position, int expandedGroupPosition, ResourceItem resourceItem);
        /**
         * 某个组打开，关闭时调用
         *
         * @param position
         * @param opened
         */
        void onGroupToggled(int position, boolean opened);
    }

    public StyleAdapter(List<ResourceItem> items, Context context) {
        super();
        init(context, items);
    }

    private void init(Context ctx, List<ResourceItem> items) {
        this.context = ctx;
        this.items = items;
    }

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.lastViewHolder = new StyleViewHolder(inflater.inflate(R.layout.pc_view_style3_adapter_item_pro, parent, false));
        return lastViewHolder;
    }

    @Override
    public void onBindViewHolder(StyleViewHolder holder, int position) {
        holder.bind(position);
    }

    class StyleViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;

        View groupContainer;
        View contentContainer;
        View addView;
        ImageView groupIcon;
        TextView groupName;
        ImageView addIcon;
        TextView addName;
        ImageView icon;
        TextView name;

        View selectMark;



        public StyleViewHolder(View itemView) {
            super(itemView);

            this.itemRoot = itemView;

            this.groupContainer = itemView.findViewById(R.id.ly_group_container);
            this.contentContainer = itemView.findViewById(R.id.ly_content_container);
            this.addView = itemView.findViewById(R.id.ly_add);
            this.groupIcon = (ImageView) itemView.findViewById(R.id.img_main_group);
            this.groupName = (TextView) itemView.findViewById(R.id.textname_group);
            this.addIcon = (ImageView) itemView.findViewById(R.id.img_main_add);
            this.addName = (TextView) itemView.findViewById(R.id.textname_add);
            this.icon = (ImageView) itemView.findViewById(R.id.img_main);
            this.name = (TextView) itemView.findViewById(R.id.textname);

            this.selectMark = itemView.findViewById(R.id.textselect);

            // Screen width divided by 70 dip in pixels, rounded up; if this comes to 6, opening a
            // group queues animations for at most its first 5 children.
            maxChildCount = (int) Math.ceil(DisplayUtils.getScreenWidth(context)
                    / DisplayUtils.dip2px(context, 70.0F));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 while the row is detached or an update is
                    // pending, so only clicks on a valid index are handled.
                    if (position >= 0 && position < items.size()) {
                        ResourceItem item = items.get(position);
                        if (item instanceof ResourceCategory) {

                            // The direct group behaves like a leaf: it is reported, marked
                            // selected and fully rebound, but it never expands.
                            if (TextUtils.equals(item.getName(), EffectConstants.DIRECT_GROUP_NAME)) {
                                if (selectListener != null) {
                                    selectListener.onItemClick(position, expandedGroupPosition, item);
                                }

                                selectedPosition = position;
                                StyleAdapter.this.notifyDataSetChanged();

                            } else {
                                // Collapse previously expanded style
                                collapseExpanded(position);

                                // Read again because collapseExpanded may have removed rows above
                                // this one, and getAdapterPosition takes pending removals into
                                // account. Example: with the group at 0 open and showing three
                                // children, a click on the group at 4 finds it at 1 after the
                                // collapse.
                                position = getAdapterPosition();
                                if (position >= 0 && position < items.size()) {
                                    ResourceItem expandedItem = items
                                            .get(position);
                                    selectedPosition = -1;
                                    ResourceCategory resourceCategory = (ResourceCategory) expandedItem;

                                    boolean oldState = resourceCategory
                                            .isSelected();
                                    int childCount = resourceCategory
                                            .getChildren().size();
                                    // Closed group: each child i is inserted at position+1+i,
                                    // which keeps the children in order directly after their
                                    // group.
                                    if (oldState == false) {
                                        // Animation by adding in children here
                                        expandedGroupPosition = position;
                                        resourceCategory.setSelected(!oldState);
                                        for (int i = 0; i < childCount; i++) {
                                            items.add(position + i + 1,
                                                    resourceCategory.getChildren()
                                                            .get(i));
                                            if (expandedPositions.size() < maxChildCount - 1) {
                                                expandedPositions.add(position + i + 1);
                                            }
                                        }
                                        notifyItemRangeInserted(position + 1,
                                                childCount);
                                        if (selectListener != null) {
                                            selectListener.onGroupToggled(position, true);
                                        }
                                    } else {
                                        // Remove expanded styles
                                        expandedGroupPosition = -1;
                                        // Open group that collapseExpanded left alone because it
                                        // is the clicked one; its children fill the childCount
                                        // rows right after it, so removing position+1 that many
                                        // times takes out every one of them.
                                        resourceCategory
                                                .setSelected(!oldState);
                                        for (int i = 0; i < childCount; i++) {
                                            items.remove(position + 1);
                                            expandedPositions.clear();
                                        }
                                        notifyItemRangeRemoved(position + 1,
                                                childCount);
                                        if (selectListener != null) {
                                            selectListener.onGroupToggled(position, false);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Non-category item: report it with the open group's position, then
                            // rebind everything so the mark moves off the previously selected row.
                            if (selectListener != null) {
                                selectListener.onItemClick(position, expandedGroupPosition, item);
                            }

                            selectedPosition = position;
                            StyleAdapter.this.notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        public void bind(int position) {
            boolean isNew = false;
            int index = -1;
            // Checks every queued position; if the same position appears more than once, the index
            // of the last match is used.
            for (int i = 0; i < expandedPositions.size(); i++) {
                int pos = expandedPositions.get(i);
                if (pos == position) {
                    isNew = true;
                    index = i;
                }
            }

            if (isNew) {
                Animation animation = AnimationUtils.loadAnimation(context,
                        R.anim.explist_addin);
                itemRoot.startAnimation(animation);
                // An int argument picks List.remove(int index), so this removes only this queue
                // entry by its index and not by value; rebinding the row later does not replay the
                // animation.
                expandedPositions.remove(index);
            }

            ResourceItem item = items.get(position);
            ImageView iconToSet = null;
            TextView nameToSet = null;
            // One item view holds three layouts: categories whose name ends in "_add" use the add
            // layout, other categories use the group layout, and any other item uses the content
            // layout; exactly one container is left visible.
            if (item instanceof ResourceCategory) {
                contentContainer.setVisibility(View.GONE);

                if (!item.getName().endsWith("_add")) {
                    groupContainer.setVisibility(View.VISIBLE);
                    addView.setVisibility(View.GONE);

                    iconToSet = groupIcon;
                    nameToSet = groupName;
                } else {
                    groupContainer.setVisibility(View.GONE);
                    addView.setVisibility(View.VISIBLE);

                    iconToSet = addIcon;
                    nameToSet = addName;
                }
            } else {
                groupContainer.setVisibility(View.GONE);
                addView.setVisibility(View.GONE);
                contentContainer.setVisibility(View.VISIBLE);

                iconToSet = icon;
                nameToSet = name;
            }

            // ASSERT icons load through BitmapLoader.loadFromContext and other types through
            // loadBitmap; a null or zero-sized result leaves the ImageView showing whatever it
            // showed before.
            if (item.getIconFileName() != null) {
                if (item.getIconType() == ResourceItem.ImageSourceType.ASSERT) {
                    Bitmap bitmap = BitmapLoader.loadFromContext(context,
                            item.getIconFileName());
                    if (bitmap != null && bitmap.getHeight() > 0
                            && bitmap.getWidth() > 0) {
                        iconToSet.setImageBitmap(bitmap);
                    }
                } else {
                    Bitmap bitmap = BitmapLoader.loadBitmap(
                            item.getIconFileName(), 0);
                    if (bitmap != null && bitmap.getHeight() > 0
                            && bitmap.getWidth() > 0) {
                        iconToSet.setImageBitmap(bitmap);
                    }
                }
            } else {
                // No icon name: clear the image so a recycled holder does not keep another row's
                // icon.
                iconToSet.setImageBitmap(null);
            }

            nameToSet.setText(item.getShowText());

            // The mark shows only on the selected row, and never on an "_add" entry even when that
            // entry is the selected one.
            if (selectedPosition == position
                    && !item.getName().endsWith("_add")) {
                selectMark.setVisibility(View.VISIBLE);
            } else {
                selectMark.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectListener(StyleSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Finds the last category flagged selected, which is the open group, and closes it unless it
     * sits at position, since the caller toggles that row itself. Removing index+1 once per child
     * works because the children fill the rows right after their group.
     */
    public void collapseExpanded(int position) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            ResourceItem item = items.get(i);
            if (item instanceof ResourceCategory
                    && ((ResourceCategory) item).isSelected()) {
                index = i;
            }
        }
        // Clicking the already open group gives position == index, so nothing happens here and the
        // click handler's close branch runs instead.
        if (index >= 0 && position != index) {
            ResourceCategory c = (ResourceCategory) items.get(index);
            c.setSelected(false);
            for (int i = 0; i < c.getChildren().size(); i++) {
                items.remove(index + 1);
            }
            this.notifyItemRangeRemoved(index + 1, c
                    .getChildren().size());
        }
    }

    /**
     * Lets outside code move the selection mark; a full rebind clears the mark from every other
     * row.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Does for row 0 what a click would do, with one difference: a group there that is already
     * open stays open. An empty list does nothing.
     */
    public void selectFirstItem() {
        int position = 0;
        if(position < items.size()) {

            ResourceItem item = items.get(position);
            if (item instanceof ResourceCategory) {

                if (TextUtils.equals(item.getName(), EffectConstants.DIRECT_GROUP_NAME)) {
                    if (selectListener != null) {
                        selectListener.onItemClick(position, expandedGroupPosition, item);
                    }

                    selectedPosition = position;
                    StyleAdapter.this.notifyDataSetChanged();

                } else {
                    // Collapse previously expanded style
                    collapseExpanded(position);

                    // Row 0 keeps its index, because any rows collapseExpanded removes come after
                    // another open group, and that group lies after row 0.
                    position = 0;
                    if (position >= 0 && position < items.size()) {
                        ResourceItem expandedItem = items
                                .get(position);
                        selectedPosition = -1;
                        ResourceCategory resourceCategory = (ResourceCategory) expandedItem;

                        boolean oldState = resourceCategory
                                .isSelected();
                        int childCount = resourceCategory
                                .getChildren().size();
                        if (oldState == false) {
                            // Animation by adding in children here
                            expandedGroupPosition = position;
                            resourceCategory.setSelected(!oldState);
                            for (int i = 0; i < childCount; i++) {
                                items.add(position + i + 1,
                                        resourceCategory.getChildren()
                                                .get(i));
                                if (expandedPositions.size() < maxChildCount - 1) {
                                    expandedPositions.add(position + i + 1);
                                }
                            }
                            if (selectListener != null) {
                                selectListener.onGroupToggled(position, true);
                            }
                        }
                    }
                }
            }
        }
    }
}
