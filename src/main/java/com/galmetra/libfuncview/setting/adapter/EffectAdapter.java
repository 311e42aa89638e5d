/*
 * Shows a list of resource items in a RecyclerView, one row per item with an icon, a label, a drag
 * handle and a delete button. The delete button is visible only for items whose icon type is
 * ONLINE. Rows report drag starts and taps through the EffectActionListener given to
 * setActionListener. Deleting a row does three things: it removes the item's downloaded folder
 * from disk through deletePath and clearDirectory, resets its preference entry to "0" under the
 * provider's title, and removes the item from the list object the adapter was built with, so the
 * caller's list changes too.
 */
package com.galmetra.libfuncview.setting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.libfuncview.effect.res.EffectRes;
import com.galmetra.libfuncview.res.ResourceGroupProvider;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.resource.ResourceItem;

import java.io.File;
import java.util.List;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/**
 * 特效列表Adapter
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    /**
     * Its title is used as the preference group when a deleted item's entry is reset.
     */
    private ResourceGroupProvider resConfig;

    private Context context;
    private List<ResourceItem> items;
    /**
     * Starts at -1, meaning no row has been tapped yet.
     */
    private int selectedPosition = -1;
    private EffectActionListener listener;

    public EffectAdapter(Context context, List<ResourceItem> items, ResourceGroupProvider resConfig) {
        this.context = context;
        this.items = items;
        this.resConfig = resConfig;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new EffectViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_adapteritem_settingeffectlist_pro, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder viewHolder, int i) {
        // The holder reads the item at index i from the same shared list.
        viewHolder.bind(items, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setActionListener(EffectActionListener listener) {
        this.listener = listener;
    }

    /**
     * Child views are looked up and listeners wired once, in the constructor, so bind only updates
     * content; listeners read the adapter position at event time rather than an index captured at
     * bind time.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView;
        View bottomLine;
        View dragButton;
        View deleteButton;

        public EffectViewHolder(final View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_main);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
            bottomLine = itemView.findViewById(R.id.bottom_line);

            dragButton = itemView.findViewById(R.id.btn_drag);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            dragButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Fires for every touch event on the handle and returns false, so the touch is
                    // not consumed here.
                    listener.onDragStart(true, EffectAdapter.EffectViewHolder.this);
                    return false;
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is -1 while the row is being removed or rebound, and then
                    // the click is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ResourceItem item = items.get(position);
                    // The preference key is the group name and item name joined with nothing
                    // between, e.g. group "neon" and name "glow" give "neonglow".
                    String groupName = ((EffectRes)item).getGroupName()+item.getName();
                    if (item instanceof EffectRes) {
                        // 清理已下载的数据
                        String dir = ((EffectRes)item).getOlFilePath();
                        // deletePath empties the folder, then deletes the folder itself; a null
                        // path does nothing.
                        EffectAdapter.deletePath(dir);
                        // The entry is overwritten only when one already exists, so no key is
                        // created for items that were never recorded.
                        if (PreferenceUtils.getValue(context, resConfig.getTitle(), groupName) != null) {
                            PreferenceUtils.setValue(context, resConfig.getTitle(), groupName, "0");
                        }
                    }
                    // The item leaves the list before the removal is announced, so getItemCount
                    // already matches when the RecyclerView animates.
                    items.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }

                    // Stores the layout position, then every visible row is rebound.
                    selectedPosition = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });

        }

        /**
         * Loads the icon from assets for ASSERT or through BitmapLoader.loadBitmap for ONLINE,
         * scales it to 100x100 and shows it; any other icon type leaves the recycled row's
         * previous image in place.
         */
        public void bind(List<ResourceItem> datas, int position) {
            ResourceItem data = datas.get(position);
            if (data != null) {
                // 画图像
                if (data.getIconType() == ResourceItem.ImageSourceType.ASSERT) {
                    Bitmap bmp = BitmapLoader.loadFromContext(context, data.getIconFileName());
                    bmp = BitmapUtils.scale(bmp, 100, 100);
                    imageView.setImageBitmap(bmp);
                } else if (data.getIconType() == ResourceItem.ImageSourceType.ONLINE) {
                    Bitmap bmp = BitmapLoader.loadBitmap(data.getIconFileName(), 0);
                    bmp = BitmapUtils.scale(bmp, 100, 100);
                    imageView.setImageBitmap(bmp);
                }
                // 名字
                if (data.getName() != null) {
                    // Concatenating with an empty string turns a null show text into the text
                    // "null".
                    nameView.setText(data.getShowText() + "");
                } else {
                    nameView.setText("");
                }
            }

            if (data.getIconType() == ResourceItem.ImageSourceType.ONLINE) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so labels line up across
                // rows.
                deleteButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 删除文件或者文件夹
     */
    private static void deletePath(String filePath){
        if(filePath != null){
            try{
                clearDirectory(filePath);
                filePath = filePath.toString();
                File myFilePath = new File(filePath);
                myFilePath.delete();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * 清空文件夹下的内容
     */
    private static boolean clearDirectory(String directory){
        boolean foundSubdirectory = false;
        File file = new File(directory);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        String[] fileList = file.list();
        int i = 0;
        while (i < fileList.length) {
            File auxFile;
            // Avoids a doubled separator, e.g. "/a/" with entry "b" gives "/a/b", and "/a" with
            // "b" also gives "/a/b".
            if (directory.endsWith(File.separator)) {
                auxFile = new File(directory + fileList[i]);
            } else {
                auxFile = new File(directory + File.separator + fileList[i]);
            }
            if (auxFile.isFile()) {
                auxFile.delete();
            }
            if (auxFile.isDirectory()) {
                clearDirectory(directory + "/" + fileList[i]);//先清空文件夹里面的文件
                deletePath(directory + "/" + fileList[i]);//再删除空文件夹
                foundSubdirectory = true;
            }
            i++;
        }
        return foundSubdirectory;
    }

    /**
     * onDragStart hands over the touched row's holder, and onItemClick passes the adapter position
     * at tap time.
     */
    public static interface EffectActionListener {

        public void onDragStart(boolean drag, EffectViewHolder vh);

        public void onItemClick(int position);
    }
}
