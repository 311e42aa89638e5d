/*
 * Lists resource categories as settings rows, each with an icon, a name, a drag handle and a
 * delete button shown only for categories whose source is ONLINE. A category that is null or has
 * no children gets no binding, so its row keeps what the recycled view last showed. For sticker
 * groups (StickerBarItem), the icon comes from the group's own icon path or, when that is null,
 * from the group's first StickerItem. Online sticker groups take their name from the "group_names"
 * preferences. Deleting a row clears the files under the category's label path, resets its
 * preference entry to "0" under the provider's title, and removes the category from the list
 * shared with the caller; taps and drags go to a SettingActionListener.
 */
package com.galmetra.libfuncview.setting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.libfuncview.res.ResourceCategory;
import com.galmetra.libfuncview.res.ResourceGroupProvider;
import com.galmetra.libfuncview.xlbsticker.stickerbar.StickerBarItem;
import org.cyvirix.libcommoncollage.sticker.StickerItem;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.resource.ResourceItem;

import java.io.File;
import java.util.List;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/**
 * 组的设置 Adapter
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {

    /**
     * Its title is the preference group in which a deleted category's entry is reset.
     */
    private ResourceGroupProvider resConfig;

    private Context context;
    /**
     * The caller's own list object; deletions remove from it directly.
     */
    private List<ResourceCategory> items;
    /**
     * Starts at -1, meaning no row has been tapped yet.
     */
    private int selectedPosition = -1;
    /**
     * Receives drag starts and selections; stays null until setActionListener is called.
     */
    private SettingActionListener listener;

    public SettingAdapter(Context context, List<ResourceCategory> items, ResourceGroupProvider resConfig) {
        this.context = context;
        this.items = items;
        this.resConfig = resConfig;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new SettingViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_adapteritem_settinglist_pro, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SettingViewHolder viewHolder, int i) {
        viewHolder.bind(items, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setActionListener(SettingActionListener listener) {
        this.listener = listener;
    }

    /**
     * Child views and listeners are set up once here; listeners read the adapter position when the
     * event happens, so they follow the row after moves and removals.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView;
        View bottomLine;
        View dragButton;
        View deleteButton;

        public SettingViewHolder(final View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_main);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
            bottomLine = itemView.findViewById(R.id.bottom_line);

            dragButton = itemView.findViewById(R.id.btn_drag);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            dragButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Reports the drag on every touch event and returns false, so the touch is not
                    // consumed here.
                    listener.onDragStart(true, SettingViewHolder.this);
                    return false;
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 (NO_POSITION) while a row is being removed, and the
                    // lower bound check skips that case.
                    int position = getAdapterPosition();
                    if (position >= 0 && position <= items.size()) {
                        ResourceCategory item = items.get(position);
                        String groupName=item.getName();
                        // The category name serves as the preference key, and its label serves as
                        // the folder path to clear.
                        String dir=item.getLabel();
                        // Only the folder's contents go: files are deleted and subfolders are
                        // emptied and removed, but the folder itself stays; a missing path or a
                        // plain file is left untouched.
                        clearDirectory(dir);
                        // The flag is overwritten only when an entry already exists, so no new key
                        // is created.
                        if (PreferenceUtils.getValue(context, resConfig.getTitle(), groupName) != null) {
                            PreferenceUtils.setValue(context, resConfig.getTitle(), groupName, "0");
                        }
                        // The category leaves the list before the removal is announced, so
                        // getItemCount already matches when the RecyclerView animates.
                        items.remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click while the row is detached has no position and is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    if (listener != null) {
                        // The category itself is passed where the listener expects a ResourceItem.
                        listener.onItemSelected(position, items.get(position));
                    }

                    selectedPosition = position;
                    // Every visible row is rebound after a tap.
                    notifyDataSetChanged();
                }
            });

        }

        /**
         * Fills the row only for a non-null category with at least one child; otherwise nothing is
         * set, not even the delete button's visibility.
         */
        public void bind(List<ResourceCategory> datas, int position) {
            ResourceCategory data = datas.get(position);
            if (data != null && data.getChildren() != null && data.getChildren().size() > 0) {
                if (data != null) {

                    /**
                     * 贴纸组需要做额外处理
                     */
                    if (data instanceof StickerBarItem)//贴纸的情况
                    {
                        // A first child that is not a StickerItem throws ClassCastException here.
                        StickerItem stickerItem = (StickerItem) data.getChildren().get(0);
                        // 画图像
                        if (stickerItem.getImageType() == ResourceItem.ImageSourceType.ASSERT) {
                            Bitmap bmp;
                            String iconPath = data.getIconFileName();
                            if (iconPath == null) {
                                iconPath = stickerItem.getImageFileName();
                                bmp = BitmapLoader.loadFromContext(context, iconPath);
                            } else {
                                bmp = BitmapLoader.loadFromContext(context, iconPath);
                            }

                            bmp = BitmapUtils.scale(bmp, 100, 100);
                            imageView.setImageBitmap(bmp);
                        }
                        else if (stickerItem.getImageType() == ResourceItem.ImageSourceType.ONLINE)
                        {
                            Bitmap bmp;
                            String iconPath = data.getIconFileName();
                            if (iconPath == null) {
                                iconPath = stickerItem.getImageFileName();
                                // Online sticker icons are decoded straight from a file path;
                                // BitmapFactory.decodeFile returns null when the file is missing
                                // or cannot be decoded.
                                bmp = BitmapFactory.decodeFile(iconPath);
                            } else {
                                bmp = BitmapFactory.decodeFile(iconPath);
                            }
                            // Both sticker branches scale the icon to 100x100 before showing it.
                            bmp = BitmapUtils.scale(bmp, 100, 100);
                            imageView.setImageBitmap(bmp);
                        }

                        // 名字
                        if (data.getSource() == ResourceCategory.ResourceSource.ONLINE) {
                            // The display name is looked up in the "group_names" preferences under
                            // the group's name; with no entry the label is left empty.
                            String groupName = PreferenceUtils.getValue(context, "group_names", data.getName());
                            if (groupName != null) {
                                nameView.setText(groupName);
                            } else {
                                nameView.setText("");
                            }
                        } else {
                            if (data.getName() != null) {
                                // Concatenating with an empty string turns a null value into the
                                // text "null".
                                nameView.setText(data.getName() + "");
                            } else {
                                nameView.setText("");
                            }
                        }
                    }
                    else
                    {
                        // 画图像
                        if (data.getIconType() == ResourceItem.ImageSourceType.ASSERT) {
                            // Non-sticker categories use their own icon type, and the bitmap is
                            // shown unscaled, unlike in the sticker branch.
                            Bitmap bmp = BitmapLoader.loadFromContext(context, data.getIconFileName());
                            imageView.setImageBitmap(bmp);
                        } else if (data.getIconType() == ResourceItem.ImageSourceType.ONLINE) {
                            Bitmap bmp = BitmapLoader.loadBitmap(data.getIconFileName(), 0);
                            imageView.setImageBitmap(bmp);
                        }

                        // 名字
                        if (data.getName() != null) {
                            // The label shows getShowText, though the null check is on getName.
                            nameView.setText(data.getShowText() + "");
                        } else {
                            nameView.setText("");
                        }
                    }
                }

                // Visibility follows the category's source, not its icon type.
                if (data.getSource() == ResourceCategory.ResourceSource.ONLINE) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.INVISIBLE);
                }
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
     * onDragStart hands over the touched row's holder; onItemSelected passes the adapter position
     * and the category at that position.
     */
    public static interface SettingActionListener {

        public void onDragStart(boolean drag, SettingViewHolder vh);

        public void onItemSelected(int position, ResourceItem data);
    }
}
