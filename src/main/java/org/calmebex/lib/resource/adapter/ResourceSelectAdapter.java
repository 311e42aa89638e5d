/*
 * Adapts an array of ResourceItem entries into list cells that show an icon or colour swatch, an
 * optional caption, and download, progress and like markers. getView inflates a cell once, sizes
 * it from the adapter's dp settings and keeps its child views in a ViewHolder; recycled cells
 * reuse that holder and only refresh selection, bitmap and marker state. The selected position,
 * its icon view and its holder are shared between getView and select, so whichever runs later
 * moves the highlight, either as a border on the icon or as recoloured caption text. itemViews
 * maps positions to the cells currently bound, so select, showProgress, hideProgress and the
 * failure handler can update a visible cell directly, and recycleBitmaps releases the bitmaps the
 * holders and adapter still hold.
 */
package org.calmebex.lib.resource.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.calmebex.lib.R;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.view.image.StBorderImageView;

/**
 * <h3>资源选择器使用的适配器</h3>
 *
 */
public class ResourceSelectAdapter extends ArrayAdapter<ResourceItem>
{
    //选中位置
    public int selectedPosition = -1;

    /**
     * Icon and holder of the cell last drawn as selected; select clears the effect on this icon
     * before moving it, so it must point at the currently highlighted cell or be null.
     */
    StBorderImageView selectedView;
    ViewHolder selectedHolder;
    /**
     * Synchronous icon of the most recent item loaded asynchronously; holder bitmaps equal to it
     * are skipped when getView recycles, and recycleBitmaps recycles it once.
     */
    private Bitmap placeholderBitmap;

    //选中边框颜色
    private int borderColor = Color.rgb(0, 235, 232);

    /**
     * Obtained from the system service in the constructor and used only when getView inflates a
     * new cell.
     */
    private LayoutInflater inflater;

    //缓存每个项的View
    HashMap<Integer, View> itemViews = new HashMap<Integer, View>();


    /**
     * Handed to each item before it is bound and used for the download-failure toast.
     */
    private Context context;

    //当前APP包名
    private String packageName;

    //列表中项宽度
    private int itemWidth = 52;
    //列表中项高度
    private int itemHeight = 52;

    /**
     * Height in dp of a whole cell, applied to the root layout params of newly inflated cells.
     */
    private int itemLayoutHeight = 60;

    /**
     * Bottom margin in dp for the caption; 0 leaves the layout's own margin untouched.
     */
    private int textBottomMargin = 0;

    /**
     * Every holder created by getView is appended here and never removed; recycleBitmaps walks
     * this list.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();

    //默认字体颜色
    private int textColor = Color.BLACK;
    //默认字体背景色
    private int textBackgroundColor = 0;
    //选中时的字体颜色
    private int selectedTextColor = Color.WHITE;
    //选中时的字体背景色
    private int selectedTextBackgroundColor = Color.GRAY;

    /**
     * Caption width in dp, applied to each newly inflated caption.
     */
    private int textWidth = 52;
    /**
     * Caption height in dp; only values above 0 are applied, so -1 keeps the layout height.
     */
    private int textHeight = -1;

    /**
     * Passed to TextView.setTextSize(float), which treats the value as scaled pixels.
     */
    private int textSize = 11;
    /**
     * When true, newly inflated cells are widened so the screen holds a whole number of cells plus
     * roughly half of one.
     */
    private boolean matchScreenWidth = false;

    /**
     * Cell width in dp that replaces the computed width when above 0.
     */
    private int fixedWidth = 0;

    //选中模式
    private boolean textHighlight = false;

    /**
     * Width in dp of the selection marker image; -1 keeps the layout width.
     */
    private int selectedIconWidth = -1;

    //图标是否为圆形
    private boolean iconCircle = false;

    /**
     * Passed with iconCircle to setCircle on each icon, both when it is inflated and when it is
     * recycled.
     */
    private int iconCornerRadius = 0;

    //是否启用光晕
    private boolean glowEnabled = false;
    //光晕半径
    private float glowRadius = 500;
    //边框宽度
    float borderWidth = 5;

    /**
     * Set by setScaleType so that only an explicitly chosen scaleType is applied to new icons.
     */
    private boolean scaleTypeSet = false;

    /**
     * Bottom margin in dp given to the icon and its frame when the item shows a caption, leaving
     * room for the text below.
     */
    private int iconMargin = 6;

    /**
     * Length of the array given to the constructor, 0 when it was null.
     */
    int count = 0;

    private boolean overlayEnabled = false;//默认不启用遮罩

    /**
     * Passed to the selected icon's setOverlay together with overlayEnabled; recycleBitmaps
     * recycles it and clears the field.
     */
    private Bitmap overlayBitmap = null;

    /**
     * The array goes straight to ArrayAdapter, and R.layout.st_res_view_widget_selectitem is also
     * the layout getView inflates itself.
     */
    public ResourceSelectAdapter(Context context, ResourceItem[] objects)
    {
        super(context, R.layout.st_res_view_widget_selectitem, objects);
        if (objects != null)
        {
            count = objects.length;
        }

        inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = context;

        //当前APP的包名
        packageName = context.getApplicationInfo().packageName;

    }

    /**
     * Chooses how selection is shown: true recolours the caption with the selected text colours,
     * false draws a border, overlay and optional glow on the icon.
     */
    public void setTextHighlight(boolean textHighlight)
    {
        this.textHighlight = textHighlight;
    }

    /**
     * Icon size in dp; like most sizing setters it only affects cells inflated afterwards, because
     * recycled cells skip the sizing code in getView.
     */
    public void setItemSize(int itemWidth, int itemHeight)
    {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    /**
     * Same as setItemSize plus the whole cell height in dp.
     */
    public void setItemLayout(int itemLayoutHeight, int itemWidth, int itemHeight)
    {
        this.itemLayoutHeight = itemLayoutHeight;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    /**
     * Applied to the selected icon through setOverlay in getView and select; recycleBitmaps later
     * recycles the given bitmap, so the adapter holds it until then.
     */
    public void setOverlay(boolean enabled, Bitmap bitmap)
    {
        this.overlayEnabled = enabled;
        this.overlayBitmap = bitmap;
    }

    public void setFixedWidth(int fixedWidth)
    {
        this.fixedWidth = fixedWidth;
    }

    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
    }

    public void setTextBackgroundColor(int textBackgroundColor)
    {
        this.textBackgroundColor = textBackgroundColor;
    }

    public void setTextWidth(int textWidth)
    {
        this.textWidth = textWidth;
    }

    public void setTextHeight(int textHeight)
    {
        this.textHeight = textHeight;
    }

    public void setTextBottomMargin(int textBottomMargin)
    {
        this.textBottomMargin = textBottomMargin;
    }

    /**
     * Marks the type as chosen so getView applies it after the default one on newly inflated
     * icons.
     */
    public void setScaleType(ScaleType scaleType)
    {
        this.scaleTypeSet = true;
        this.scaleType = scaleType;
    }

    /**
     * Binds one cell in two stages: a new cell is inflated, sized and given a holder, while a
     * recycled one has its selection and markers refreshed; both paths then load the icon or
     * colour and set marker alpha. Any exception is printed and the view is returned as it stands.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        ResourceItem item;
        final ViewHolder holder;

        try
        {
            //获得当前项
            item = getItem(position);

            // Items receive the context each time they are bound, before any of the icon or
            // local-check calls below.
            item.setContext(context);

            // Only an ImageResource can be remote; every other item type counts as local and hides
            // the download markers.
            boolean isLocal;

            //当前是否为本地图
            if ((item instanceof ImageResource) && (!((ImageResource) item).isImageResInLocal(getContext())))
            {
                isLocal = false;
            } else
            {
                isLocal = true;
            }

            // The like marker is shown only for an ImageResource whose getIsShowLikeIcon is true.
            boolean isInLike;
            if (item instanceof ImageResource && ((ImageResource) item).getIsShowLikeIcon())
            {
                isInLike = true;
            } else
            {
                isInLike = false;
            }

            //如果view为空的话，进行初始化操作
            if (view == null)
            {
                //使用布局添加进来
                view = inflater.inflate(R.layout.st_res_view_widget_selectitem, parent, false);
                //获取图标
                StBorderImageView imageView = (StBorderImageView) view.findViewById(R.id.item_icon);

                imageView.setCircle(iconCircle, iconCornerRadius);

                // Fillet state and the default scale type are pushed only when enabled, leaving
                // the layout's settings otherwise.
                if (filletEnabled == true)
                {
                    imageView.setFilletState(filletEnabled);
                }

                if (useDefaultScaleType == true)
                {
                    imageView.setScaleType(defaultScaleType);
                }

                // Root params may be null here, in which case cell height and width stay as
                // inflated.
                ViewGroup.LayoutParams viewLlp = view.getLayoutParams();
                if (viewLlp != null)
                {
                    // Cell height comes from itemLayoutHeight, then width is raised to at least
                    // itemWidth + 8 dp, e.g. 60 dp for the default 52, to leave room for the
                    // border.
                    viewLlp.height = DisplayUtils.dip2px(this.getContext(), this.itemLayoutHeight);
                    //预留边框空间
                    if (DisplayUtils.dip2px(this.getContext(), itemWidth + 8) > viewLlp.width)
                    {
                        viewLlp.width = DisplayUtils.dip2px(this.getContext(), itemWidth + 8);
                    }

                    // fixedWidth is applied after the minimum, so it wins even when narrower than
                    // the icon plus border.
                    if (fixedWidth > 0)
                    {
                        viewLlp.width = DisplayUtils.dip2px(this.getContext(), fixedWidth);
                    }

                    if (matchScreenWidth == true)
                    {
                        //加宽直到屏幕宽度除以项宽的小数部分在0.4到0.6之间
                        float screenWidth = (float) DisplayUtils.getScreenWidth(context);
                        // Example: screen 1080 px and width 160 give ratio 6.75 and fraction 0.75,
                        // so width grows; at 163 the fraction is about 0.626, and at 164 the ratio
                        // is about 6.585, so the loop stops because the fraction lies strictly
                        // between 0.4 and 0.6.
                        int width = viewLlp.width;
                        float ratio = screenWidth / width;
                        float fraction = ratio - (int) ratio;

                        while (fraction <= 0.4 || fraction >= 0.6)
                        {
                            width += 1;

                            ratio = screenWidth / width;
                            fraction = ratio - (int) ratio;
                        }

                        viewLlp.width = width;
                    }
                }

                // The icon and its surrounding item_layout frame are both set to itemWidth by
                // itemHeight dp.
                FrameLayout.LayoutParams imageLp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                //重新设置图标大小
                if (null != imageLp)
                {
                    imageLp.width = DisplayUtils.dip2px(getContext(), itemWidth);
                    imageLp.height = DisplayUtils.dip2px(getContext(), itemHeight);
                }

                if (scaleTypeSet)
                {
                    imageView.setScaleType(scaleType);
                }

                //获取外层布局大小
                FrameLayout itemLayout = (FrameLayout) view.findViewById(R.id.item_layout);
                FrameLayout.LayoutParams itemLayoutOfLp = (FrameLayout.LayoutParams) itemLayout.getLayoutParams();
                //重新设置外图标层布局大小
                if (null != itemLayoutOfLp)
                {
                    itemLayoutOfLp.width = DisplayUtils.dip2px(getContext(), itemWidth);
                    itemLayoutOfLp.height = DisplayUtils.dip2px(getContext(), itemHeight);
                }

                //如果显示字符的话，底部留一部分空间给字符
                if (item.getIsShowText())
                {
                    // Both margins come from iconMargin, so the icon and its frame move up
                    // together above the caption.
                    imageLp.bottomMargin = DisplayUtils.dip2px(getContext(), iconMargin);
                    itemLayoutOfLp.bottomMargin = DisplayUtils.dip2px(getContext(), iconMargin);
                }

                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                ImageView downImage = (ImageView) view.findViewById(R.id.imageDownload);
                ImageView backGroundImage = (ImageView) view.findViewById(R.id.imageBackGround);
                ImageView selectImage = (ImageView) view.findViewById(R.id.imgItemSelect);
                ImageView likeImage = (ImageView) view.findViewById(R.id.imageLike);
                TextView textView = (TextView) view.findViewById(R.id.textView1);
                if (textView != null)
                {
                    textView.setTextColor(textColor);
                    // A background colour of 0 is treated as unset, so the layout's caption
                    // background is kept.
                    if (textBackgroundColor != 0)
                    {
                        textView.setBackgroundColor(textBackgroundColor);
                    }

                    textView.setWidth(DisplayUtils.dip2px(getContext(), textWidth));

                    textView.setTextSize(textSize);

                    if (textHeight > 0)
                    {
                        textView.setHeight(DisplayUtils.dip2px(getContext(), textHeight));
                    }

                    if (item.getIsShowText())
                    {
                        textView.setVisibility(View.VISIBLE);
                    } else
                    {
                        // INVISIBLE rather than GONE keeps the caption's space in the cell.
                        textView.setVisibility(View.INVISIBLE);
                    }

                    if (textBottomMargin != 0)
                    {
                        FrameLayout.LayoutParams textLp = (FrameLayout.LayoutParams) textView.getLayoutParams();
                        textLp.bottomMargin = DisplayUtils.dip2px(getContext(), textBottomMargin);
                        textView.setLayoutParams(textLp);
                    }
                }

                if (selectedIconWidth > 0)
                {
                    FrameLayout.LayoutParams selectImageLp = (FrameLayout.LayoutParams) selectImage.getLayoutParams();
                    selectImageLp.width = DisplayUtils.dip2px(getContext(), selectedIconWidth);
                    selectImage.setLayoutParams(selectImageLp);
                }

                // The item is stored on the icon so the async callback can later tell whether this
                // view still shows the same item.
                imageView.setTag(item);

                //新建一个Holder
                holder = new ViewHolder();
                holder.icon = imageView;
                holder.progressBar = progressBar;
                holder.downloadImage = downImage;
                holder.backgroundImage = backGroundImage;
                holder.selectImage = selectImage;
                holder.likeImage = likeImage;
                holder.text = textView;

                //判断当前项是否为选中项
                if (this.selectedPosition == position)
                {
                    // A new cell at the selected position is recorded as the selected one so a
                    // later select can clear it.
                    this.selectedView = holder.icon;
                    this.selectedHolder = holder;
                    //需要对该选中ImageView设置边框
                    if (textHighlight == false)
                    {
                        // Border, overlay and optional glow are applied directly, and invalidate
                        // forces a redraw with them.
                        holder.icon.setBorderColor(borderColor);
                        holder.icon.setShowBorder(true);
                        holder.icon.setBorderWidth(borderWidth);

                        //设置遮罩
                        holder.icon.setOverlay(overlayEnabled, overlayBitmap);

                        if (glowEnabled)
                        {
                            //设置光晕
                            holder.icon.setGlow(glowEnabled, glowRadius);
                        }

                        holder.icon.invalidate();
                    } else
                    {
                        // selectedHolder was assigned just above, so only the caption needs a null
                        // check.
                        if (this.selectedHolder.text != null)
                        {
                            this.selectedHolder.text.setTextColor(selectedTextColor);
                            this.selectedHolder.text.setBackgroundColor(selectedTextBackgroundColor);
                        }
                    }
                }

                //非本地资源时显示下载图标
                if (isLocal)
                {
                    // Remote items show the download icon at half opacity over a faint background;
                    // local ones hide both and set their alpha to 0.
                    downImage.setVisibility(View.INVISIBLE);
                    holder.backgroundImage.setVisibility(View.INVISIBLE);

                    setViewAlpha(downImage, 0);
                    setViewAlpha(backGroundImage, 0);
                } else
                {
                    downImage.setVisibility(View.VISIBLE);
                    holder.backgroundImage.setVisibility(View.VISIBLE);

                    setViewAlpha(downImage, 0.5f);
                    setViewAlpha(backGroundImage, 0.2f);
                }

                if (isInLike)
                {
                    holder.likeImage.setVisibility(View.VISIBLE);
                } else
                {
                    holder.likeImage.setVisibility(View.INVISIBLE);
                }

                // The holder rides on the view's tag so recycled views and the position lookups
                // can recover it.
                view.setTag(holder);

                holders.add(holder);
            } else
            {
                //直接通过tag获得holder
                holder = (ViewHolder) view.getTag();

                //更新一下Item
                holder.icon.setTag(item);

                // Circle settings are reapplied on recycling, unlike the size and text settings
                // applied only at inflation.
                holder.icon.setCircle(iconCircle, iconCornerRadius);

                // A recycled cell no longer at the selected position loses the highlight, in
                // whichever form textHighlight selects.
                if (this.selectedPosition != position)
                {
                    if (textHighlight == false)
                    {
                        holder.icon.setShowBorder(false);
                    } else
                    {
                        if (holder.text != null)
                        {
                            holder.text.setTextColor(textColor);
                            holder.text.setBackgroundColor(textBackgroundColor);
                        }
                    }
                } else
                {
                    this.selectedView = holder.icon;
                    this.selectedHolder = holder;
                    if (textHighlight == false)
                    {
                        holder.icon.setBorderColor(borderColor);
                        holder.icon.setShowBorder(true);
                        holder.icon.setBorderWidth(borderWidth);

                        //设置遮罩
                        holder.icon.setOverlay(overlayEnabled, overlayBitmap);

                        if (glowEnabled)
                        {
                            //设置光晕
                            holder.icon.setGlow(glowEnabled, glowRadius);
                        }
                    } else
                    {
                        // Caption highlight mode: the selected caption takes selectedTextColor on
                        // selectedTextBackgroundColor.
                        if (this.selectedHolder != null && this.selectedHolder.text != null)
                        {
                            this.selectedHolder.text.setTextColor(selectedTextColor);
                            this.selectedHolder.text.setBackgroundColor(selectedTextBackgroundColor);
                        }
                    }
                }

                // The icon is detached before its old bitmap is recycled, so the view never draws
                // a recycled bitmap; placeholderBitmap is skipped because recycleBitmaps releases
                // it separately.
                holder.icon.setImageBitmap(null);
                if (!(holder.bitmap == placeholderBitmap) && null != holder.bitmap && !holder.bitmap.isRecycled())
                {
                    holder.bitmap.recycle();
                }
                holder.bitmap = null;

                ImageView downImage = holder.downloadImage;
                ProgressBar progressBar = holder.progressBar;
                //如果下载图标不为空则设置对应状态
                if (downImage != null)
                {
                    if (isLocal)
                    {
                        downImage.setVisibility(View.INVISIBLE);
                        holder.backgroundImage.setVisibility(View.INVISIBLE);
                        // The progress bar is hidden only for local items; a remote cell keeps
                        // whatever progress state it had.
                        progressBar.setVisibility(View.INVISIBLE);
                    } else
                    {
                        downImage.setVisibility(View.VISIBLE);
                        holder.backgroundImage.setVisibility(View.VISIBLE);
                    }
                }

                if (isInLike)
                {
                    holder.likeImage.setVisibility(View.VISIBLE);
                } else
                {
                    holder.likeImage.setVisibility(View.INVISIBLE);
                }
            }

            // Colour items paint the icon background with their colour and keep no bitmap in the
            // holder.
            if (item instanceof ColorResource)
            {
                ColorResource color = (ColorResource) item;

                holder.icon.setBackgroundColor(color.getColor());
                holder.bitmap = null;

                if (holder.text != null)
                {
                    if (item.getIsShowText())
                    {
                        // An item text colour of 0 means none, so the adapter's caption colour
                        // stays.
                        if (item.getTextColor() != 0)
                        {
                            holder.text.setTextColor(item.getTextColor());
                        }
                        holder.text.setText(item.getShowText());
                    } else
                    {
                        holder.text.setText("");
                    }
                }

            } else
            {
                Bitmap oldBitmap = holder.bitmap;
                // The synchronous icon is fetched on both paths: it is displayed directly, or kept
                // as placeholderBitmap when the item loads asynchronously.
                Bitmap tmp = item.getIconBitmap();

                if (oldBitmap != placeholderBitmap && oldBitmap != null && !oldBitmap.isRecycled())
                {
                    holder.icon.setImageBitmap(null);
                    oldBitmap.recycle();
                }

                if (holder.text != null)
                {
                    if (item.getIsShowText())
                    {
                        if (item.getTextColor() != 0)
                        {
                            holder.text.setTextColor(item.getTextColor());
                        }
                        holder.text.setText(item.getShowText());
                    } else
                    {
                        holder.text.setText("");
                    }
                }

                if (item.getAsyncIcon())
                {
                    // Only one placeholder is kept per adapter, so each asynchronous item replaces
                    // the previous one.
                    this.placeholderBitmap = tmp;

                    item.getAsyncIconBitmap(new BitmapCallback()
                    {
                        @Override
                        public void onBitmapReady(Bitmap bitmap)
                        {
                            // The tag check drops results for a view that has since been rebound
                            // to another item.
                            if (bitmap != null && holder.icon.getTag() == item)
                            {
                                if (item.isCircle())
                                {
                                    // toCircleBitmap may already recycle the source when it scales
                                    // it, hence the isRecycled check before recycling again.
                                    Bitmap circle = toCircleBitmap(bitmap);
                                    if (circle != null && !circle.isRecycled())
                                    {
                                        if (bitmap != null && !bitmap.isRecycled())
                                        {
                                            bitmap.recycle();
                                        }
                                        bitmap = circle;
                                    }
                                }

                                // Recorded in the holder so the next rebind or recycleBitmaps
                                // releases it.
                                holder.icon.setImageBitmap(bitmap);
                                holder.bitmap = bitmap;
                            }
                        }
                    });
                } else
                {
                    Bitmap resBitmap;

                    // Same circle conversion as the async path; if it returns null or a recycled
                    // bitmap, the original icon is shown.
                    if (item.isCircle())
                    {
                        Bitmap circle = toCircleBitmap(tmp);
                        if (circle != null && !circle.isRecycled())
                        {
                            resBitmap = circle;

                            if (tmp != null && !tmp.isRecycled())
                            {
                                tmp.recycle();
                            }
                        } else
                        {
                            resBitmap = tmp;
                        }

                    } else
                    {
                        resBitmap = tmp;
                    }

                    holder.icon.setImageBitmap(resBitmap);
                    holder.bitmap = resBitmap;
                }
            }

            // Alpha is set again after binding so the download markers match the item on both new
            // and recycled cells.
            if (!isLocal) {
                setViewAlpha(holder.downloadImage, 0.5f);
                setViewAlpha(holder.backgroundImage, 0.2f);
            } else {
                setViewAlpha(holder.downloadImage, 0);
                setViewAlpha(holder.backgroundImage, 0);
            }

            //缓存view
            itemViews.values().remove(view);
            // Removing the view's entry first means each cell view is keyed by at most one
            // position, the one it was last bound to, so lookups by an older position return null.
            itemViews.put(position, view);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return view;
    }

    //将bitmap转换为圆形
    private Bitmap toCircleBitmap(Bitmap bitmap)
    {
        // Returns null for a null or recycled input and whenever drawing throws.
        Bitmap output = null;

        if (bitmap == null || bitmap.isRecycled())
        {
            return output;
        }

        // The diameter is the shorter side capped at 90 px; e.g. a 200x120 bitmap becomes a 90x90
        // square, and a 60x40 one becomes 40x40.
        int diaW = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();

        if (diaW > 90)
        {
            diaW = 90;
        }

        // When scaling succeeds the caller's bitmap is recycled here, so callers must check
        // isRecycled before recycling it themselves.
        Bitmap scaled = BitmapUtils.scale(bitmap, diaW, diaW);

        if (scaled != null)
        {
            if (bitmap != null && !bitmap.isRecycled())
            {
                bitmap.recycle();
            }

            bitmap = scaled;
        }

        try
        {
            output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas;
            try
            {
                canvas = new Canvas(output);
            } catch (Exception e)
            {
                e.printStackTrace();
                if (output != null && !output.isRecycled())
                {
                    output.recycle();
                }

                //如果失败则换一种方式，从原图里面复制，这样有可能导致内存不足
                output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                canvas = new Canvas(output);
            }

            final int color = Color.rgb(66, 66, 66);
            final Paint paint = new Paint();
            // For a 90x90 source: a filled oval inside 10..80 forms the mask, SRC_IN keeps only
            // source pixels inside it, and a 3 px white ring of radius 40 around 45,45 outlines
            // it.
            final Rect rect = new Rect(0, 0, diaW, diaW);
            final RectF rectF = new RectF(10, 10, bitmap.getWidth() - 10, bitmap.getHeight() - 10);
            final float roundPx = bitmap.getWidth() / 2f - 20;
            paint.setAntiAlias(true);
            paint.setColor(color);

            // A transparent fill first ensures pixels outside the oval stay transparent after
            // SRC_IN.
            canvas.drawARGB(0, 255, 255, 255);
            canvas.drawArc(rectF, 0, 360, true, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            Paint borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeWidth(3f);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            float btmpHalf = bitmap.getWidth() / 2f;
            canvas.drawCircle(btmpHalf, btmpHalf, (float) (btmpHalf - 5), borderPaint);
            return output;
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Records the position, then, only if its cell is currently bound, clears the effect from the
     * previous selected icon or caption and applies it to the new one; otherwise getView applies
     * it when the cell is bound.
     */
    public void select(int i)
    {
        //更新选中的位置
        this.selectedPosition = i;

        //更新界面上选中的项
        View view = this.itemViews.get(i);
        if (view != null)
        {
            ViewHolder holder = (ViewHolder) view.getTag();

            // Reselecting the same cell skips the clearing step and just reapplies the effect.
            if (holder.icon != this.selectedView)
            {
                //如果缓存的Hodler不为空的话，先将前面一个选中的项去掉效果
                if (this.selectedView != null)
                {
                    if (textHighlight == false)
                    {
                        this.selectedView.setShowBorder(false);
                        this.selectedView.setOverlay(overlayEnabled, overlayBitmap);
                        this.selectedView.invalidate();
                    } else
                    {
                        if (this.selectedHolder != null && this.selectedHolder.text != null)
                        {
                            this.selectedHolder.text.setTextColor(textColor);
                            this.selectedHolder.text.setBackgroundColor(textBackgroundColor);
                        }
                    }
                }

                this.selectedView = holder.icon;
                this.selectedHolder = holder;
            }

            //再设置当前选中的效果
            if (this.selectedView != null)
            {
                // Border colour and width are set in both modes, but the border is shown only when
                // textHighlight is false.
                this.selectedView.setBorderColor(borderColor);
                this.selectedView.setBorderWidth(borderWidth);
                if (textHighlight == false)
                {
                    this.selectedView.setShowBorder(true);
                    this.selectedView.setOverlay(overlayEnabled, overlayBitmap);

                    if (glowEnabled)
                    {
                        this.selectedView.setGlow(glowEnabled, glowRadius);
                    }

                    this.selectedView.invalidate();
                } else
                {
                    if (this.selectedHolder != null && this.selectedHolder.text != null)
                    {
                        this.selectedHolder.text.setTextColor(selectedTextColor);
                        this.selectedHolder.text.setBackgroundColor(selectedTextBackgroundColor);
                    }
                }
            }


        }
    }

    /**
     * Switches a bound cell to its downloading look: progress bar visible, download icon hidden
     * and both markers at alpha 0; nothing happens if the position is not currently bound.
     */
    public void showProgress(int position)
    {
        View view = this.itemViews.get(position);
        if (view != null)
        {
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.progressBar.setVisibility(ProgressBar.VISIBLE);

            ImageView downImage = holder.downloadImage;

            //如果下载图标不为空则将其隐藏
            if (downImage != null)
            {
                downImage.setVisibility(View.INVISIBLE);
                holder.backgroundImage.setVisibility(View.VISIBLE);

                setViewAlpha(downImage, 0);
                setViewAlpha(holder.backgroundImage, 0);
            }
        }
    }

    /**
     * Hides the progress bar and background marker; the download icon's visibility is left
     * unchanged.
     */
    public void hideProgress(int position)
    {
        View view = this.itemViews.get(position);
        if (view != null)
        {
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.progressBar.setVisibility(ProgressBar.INVISIBLE);
            holder.backgroundImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posts the position to downloadHandler instead of touching views, so it may be called from
     * another thread; the handler runs on the looper of the thread that built the adapter.
     */
    public void showDownloadFailed(int position)
    {
        Message msg = downloadHandler.obtainMessage(1, position);
        msg.sendToTarget();
    }

    /**
     * Call when the cells are no longer shown: the placeholder is recycled first, then each
     * holder's icon is detached before its bitmap is recycled, and finally the overlay is
     * released.
     */
    public void recycleBitmaps()
    {
        if (placeholderBitmap != null && !placeholderBitmap.isRecycled())
        {
            placeholderBitmap.recycle();
        }
        for (int i = 0; i < holders.size(); i++)
        {
            ViewHolder holder = holders.get(i);
            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled())
            {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        if (overlayBitmap != null)
        {
            if (!overlayBitmap.isRecycled())
            {
                overlayBitmap.recycle();
            }
            overlayBitmap = null;
        }
    }

    //下载失败，处理下载失败事件
    private Handler downloadHandler = new Handler()
    {
        // Message what 1 carries the position as its obj, parsed back from its string form; what 0
        // does nothing. A failed cell that is still bound shows the download icon again and a
        // toast appears.
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {

            } else if (msg.what == 1)
            {
                //下载失败
                int position = Integer.parseInt(msg.obj.toString());
                View view = itemViews.get(position);
                if (view != null)
                {
                    ViewHolder holder = (ViewHolder) view.getTag();
                    holder.progressBar.setVisibility(ProgressBar.INVISIBLE);
                    holder.downloadImage.setVisibility(ImageView.VISIBLE);
                    holder.backgroundImage.setVisibility(ImageView.VISIBLE);
                    Toast.makeText(context, "Download failed!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Child views of one cell plus the bitmap it currently owns; bitmap is null for colour items
     * and until an async icon arrives.
     */
    private class ViewHolder
    {
        public StBorderImageView icon;

        public ProgressBar progressBar;
        public ImageView downloadImage;
        public ImageView backgroundImage;
        public ImageView selectImage;
        public ImageView likeImage;
        public TextView text;

        public Bitmap bitmap;
    }

    /**
     * Applied to new icons only when useDefaultScaleType is true.
     */
    private ScaleType defaultScaleType = ScaleType.FIT_CENTER;

    private ScaleType scaleType = ScaleType.FIT_CENTER;

    private boolean useDefaultScaleType = false;

    /**
     * Passed to setFilletState on new icons only when true.
     */
    private boolean filletEnabled = false;

    /**
     * Alpha is applied through a zero-length AlphaAnimation kept after it ends, rather than by
     * changing the view's alpha property; a later startAnimation on the same view replaces it.
     */
    private void setViewAlpha(View v, float alpha)
    {
        AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
        animation.setDuration(0);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    /**
     * Takes effect only on cells inflated after the call.
     */
    public void setIconMargin(int margin)
    {
        this.iconMargin = margin;
    }
}
