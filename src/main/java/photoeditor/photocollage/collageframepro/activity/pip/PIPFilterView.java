/*
 * Builds a horizontal strip of eight expandable filter groups and shows one group's filters at a
 * time. Expanding a group collapses the others, loads that group's filters from FilterListProvider
 * into the group's own list view, and scrolls the strip so the group's header is in view. Tapping
 * a filter reports it through FilterItemListener, and a like button adds or removes the tapped
 * filter in a comma-separated preference string. The group callbacks share selectedPosition,
 * filterData, filterAdapter, itemCount and selectedGroup, so each expand must run in order:
 * collapse the others, load the new list, then record the group. Building the view also wipes one
 * icon folder on external storage and makes sure another exists, and release() wipes the first
 * folder again.
 */
package photoeditor.photocollage.collageframepro.activity.pip;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.libcollage.widget.ResourceItemAdapter;
import com.galmetra.libfilter.filterbar.ExpandableLayout;
import com.galmetra.libfilter.filterbar.FilterItemAdapter;
import com.galmetra.libfilter.filterbar.FilterListProvider;

import java.io.File;
import java.util.HashMap;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.lib.util.PreferenceUtils;

import photoeditor.photocollage.collageframepro.R;

public class PIPFilterView extends FrameLayout {

    /**
     * Provider for the currently expanded group. It is replaced on every load, and both item taps
     * and the like button read from it by position.
     */
    private FilterListProvider filterData;
    private FilterItemListener itemSelectListener;
    private FilterItemAdapter filterAdapter;
    /**
     * Position of the last tapped item in filterData. It is set back to 0 on each load, so a like
     * press before any tap acts on item 0 of the new list.
     */
    protected int selectedPosition = 0;
    private ImageView classicIcon, vintageIcon, sweetIcon, lomoIcon, fadeIcon, bwIcon, winterIcon,
            movieIcon;
    private HorizontalScrollView scrollView;
    private ExpandableLayout classicGroupLayout, sweetGroupLayout, lomoGroupLayout, fadeGroupLayout,
            vintageGroupLayout, winterGroupLayout, movieGroupLayout,bwGroupLayout;
    /**
     * Group layouts indexed by the values in groupIndexByName. scrollToGroup walks this array in
     * index order to count the headers that sit before a group.
     */
    private ExpandableLayout[] groupLayouts;
    /**
     * itemCount holds the size of the loaded list and is zeroed by any group's onCollapse.
     * selectedGroup is a groupLayouts index, while currentGroup is the provider number passed to
     * loadFilters. The 65 for itemWidth is replaced by a dimension resource in setupViews.
     */
    private int filterMode = 0, itemCount = 0, selectedGroup = 0, itemWidth = 65, currentGroup = 0,scrollOffset;
    /**
     * The bitmap passed in through setFiterBitmap. release() recycles it, so the caller must not
     * draw it afterwards.
     */
    private Bitmap filterBitmap;
    private Context context;
    /**
     * This field is only read in release(), and its bitmaps are freed there only if it has been
     * set.
     */
    protected ResourceItemAdapter widgetHelper;
    private View likeButton;
    private StWBHorizontalListView filterListView;

    private final String favoriteName = "Favorite";
    private final String winterName = "Winter";
    private final String classicName = "Classic";
    private final String sweetName = "Sweet";
    private final String lomoName = "Lomo";
    private final String filmName = "Film";
    private final String fadeName = "Fade";
    private final String bwName = "B&W";
    private final String vintageName = "Vintage";
    private final String movieName="Movie";

    /**
     * Maps each group name to the label shown under its icon. setupGroupViews reads it, so it has
     * to be filled before that call.
     */
    HashMap<String, String> labelsByName = new HashMap<String, String>();
    /**
     * Maps each group name to its slot in groupLayouts. The slots are 0 to 7, in the order used
     * for scroll counting.
     */
    HashMap<String, Integer> groupIndexByName = new HashMap<String, Integer>();
    /**
     * Maps each group name to the id of the list view inside that group. loadFilters looks it up
     * through currentFilterName.
     */
    HashMap<String, Integer> listViewIdByName = new HashMap<String, Integer>();
    /**
     * Set by each group's onExpand just before loadFilters, which uses it to pick the list view to
     * fill.
     */
    String currentFilterName = "";

    /**
     * Callback for filter taps. The group argument is the provider number passed to loadFilters
     * (for example 8 for Movie), not the groupLayouts index. likeList is the preference string as
     * it was read when the list was loaded.
     */
    public interface FilterItemListener {
        /**
         * @param item 当前选中按钮的数据
         * @param pos  当前选中按钮索引
         * @param gorup 点击按钮的组索引
         */
        public void onItemSelected(ResourceItem item, int pos, int gorup, String likeList);
    }

    /**
     * Both constructors delete the square icon folder and create the collage icon folder before
     * inflating, so every new instance starts without the square folder.
     */
    public PIPFilterView(Context context, int mode) {
        super(context);
        this.context = context;
        this.filterMode = mode;
        ensureSquareIconDir();
        ensureCollageIconDir();
        setupViews(context);
    }

    public PIPFilterView(Context context, AttributeSet attrs, int mode) {
        super(context, attrs);
        this.context = context;
        this.filterMode = mode;
        ensureSquareIconDir();
        ensureCollageIconDir();
        setupViews(context);
    }

    /**
     * This is the only listener slot. Without a listener, taps change selectedPosition but do not
     * move the adapter selection or show the like button.
     */
    public void setOnSquareUiFilterToolBarViewListener(FilterItemListener l) {
        this.itemSelectListener = l;
    }

    public void setFiterBitmap(Bitmap source) {
        filterBitmap = source;
    }

    /**
     * Inflates the layout and reads the header width. It fills the label and index maps before
     * setupGroupViews, which reads the labels; the id map is used only later, when a group
     * expands.
     */
    private void setupViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_pip_ui_filter_view_pro, this, true);
        // The header width is used both to size each list (itemWidth × itemCount) and to work out
        // scroll offsets.
        itemWidth = (int) getResources().getDimension(R.dimen.fliter_group_head_img_width);

        labelsByName.put(classicName, "Classic");
        labelsByName.put(vintageName, "Vintage");
        labelsByName.put(sweetName, "Sweet");
        labelsByName.put(lomoName, "Lomo");
        labelsByName.put(fadeName, "Fade");
        labelsByName.put(bwName, "B&W");
        labelsByName.put(winterName, "Winter");
        labelsByName.put(movieName, "Movie");

        groupIndexByName.put(classicName, 0);
        groupIndexByName.put(vintageName, 1);
        groupIndexByName.put(sweetName, 2);
        groupIndexByName.put(lomoName, 3);
        groupIndexByName.put(fadeName, 4);
        groupIndexByName.put(bwName, 5);
        groupIndexByName.put(winterName, 6);
        groupIndexByName.put(movieName,7);

        setupGroupViews();

        // The array length comes from the map, giving 8 slots. Each slot is filled using the same
        // index the expand callbacks pass to collapseOtherGroups and scrollToGroup.
        groupLayouts = new ExpandableLayout[groupIndexByName.size()];
        groupLayouts[groupIndexByName.get(classicName)] = classicGroupLayout;
        groupLayouts[groupIndexByName.get(vintageName)] = vintageGroupLayout;
        groupLayouts[groupIndexByName.get(sweetName)] = sweetGroupLayout;
        groupLayouts[groupIndexByName.get(lomoName)] = lomoGroupLayout;
        groupLayouts[groupIndexByName.get(fadeName)] = fadeGroupLayout;
        groupLayouts[groupIndexByName.get(bwName)] = bwGroupLayout;
        groupLayouts[groupIndexByName.get(winterName)] = winterGroupLayout;
        groupLayouts[groupIndexByName.get(movieName)]=movieGroupLayout;

        listViewIdByName.put(classicName, R.id.hrzlvFilter);
        listViewIdByName.put(vintageName, R.id.hrzlvFilter1);
        listViewIdByName.put(sweetName, R.id.hrzlvFilter2);
        listViewIdByName.put(lomoName, R.id.hrzlvFilter3);
        listViewIdByName.put(fadeName, R.id.hrzlvFilter4);
        listViewIdByName.put(bwName, R.id.hrzlvFilter5);
        listViewIdByName.put(winterName, R.id.hrzlvFilter6);
        listViewIdByName.put(movieName, R.id.hrzlvFilter7);
    }

    /**
     * Loads each group icon from the bundled filter/group assets and sets the icon and label for
     * all eight headers. It then attaches an expand listener to each group, wires the like button,
     * and finds the scroll view.
     */
    private void setupGroupViews() {
        Bitmap bmapClassic = BitmapLoader.loadBitmap(getResources(), "filter/group/classic.png");
        Bitmap bmapVintage = BitmapLoader.loadBitmap(getResources(), "filter/group/vintage.png");
        Bitmap bmapSweet = BitmapLoader.loadBitmap(getResources(), "filter/group/sweet.png");
        Bitmap bmapLomo = BitmapLoader.loadBitmap(getResources(), "filter/group/lomo.png");
        Bitmap bmapFade = BitmapLoader.loadBitmap(getResources(), "filter/group/fade.png");
        Bitmap bmapBW = BitmapLoader.loadBitmap(getResources(), "filter/group/bw.png");
        Bitmap bmapWinter = BitmapLoader.loadBitmap(getResources(), "filter/group/winter.png");
        Bitmap bmapMovie = BitmapLoader.loadBitmap(getResources(), "filter/group/movie.png");

        classicIcon = (ImageView) findViewById(R.id.img_FilterGroup_icon);
        classicIcon.setImageBitmap(bmapClassic);
        TextView txt = (TextView) findViewById(R.id.txt_name);
        txt.setText(labelsByName.get(classicName));

        vintageIcon = (ImageView) findViewById(R.id.img_FilterGroup_icon2);
        vintageIcon.setImageBitmap(bmapVintage);
        txt = (TextView) findViewById(R.id.txt_name2);
        txt.setText(labelsByName.get(vintageName));

        sweetIcon = (ImageView) findViewById(R.id.img_FilterGroup_icon3);
        sweetIcon.setImageBitmap(bmapSweet);
        txt = (TextView) findViewById(R.id.txt_name3);
        txt.setText(labelsByName.get(sweetName));

        lomoIcon = (ImageView) findViewById(R.id.img_FilterGroup_icon4);
        lomoIcon.setImageBitmap(bmapLomo);
        txt = (TextView) findViewById(R.id.txt_name4);
        txt.setText(labelsByName.get(lomoName));

        fadeIcon = (ImageView) findViewById(R.id.img_FilterGroup_icon5);
        fadeIcon.setImageBitmap(bmapFade);
        txt = (TextView) findViewById(R.id.txt_name5);
        txt.setText(labelsByName.get(fadeName));

        bwIcon = (ImageView) findViewById(R.id.img_FilterGroup_icon6);
        bwIcon.setImageBitmap(bmapBW);
        txt = (TextView) findViewById(R.id.txt_name6);
        txt.setText(labelsByName.get(bwName));

        winterIcon = (ImageView) findViewById(R.id.img_FilterGroup_icon7);
        winterIcon.setImageBitmap(bmapWinter);
        txt = (TextView) findViewById(R.id.txt_name7);
        txt.setText(labelsByName.get(winterName));

        movieIcon = (ImageView) findViewById(R.id.img_FilterGroup_icon8);
        movieIcon.setImageBitmap(bmapMovie);
        txt = (TextView) findViewById(R.id.txt_name8);
        txt.setText(labelsByName.get(movieName));

        classicGroupLayout = (ExpandableLayout) findViewById(R.id.filter_group_classic);
        classicGroupLayout.setonExpandableLayoutListener(new ExpandableLayout.OnExpandableLayoutListener() {

            // The order matters. collapseOtherGroups compares against the old selectedGroup and
            // uses the old itemCount, and loadFilters needs currentFilterName. selectedGroup is
            // updated last so the next expand sees this group.
            @Override
            public void onExpand() {
                collapseOtherGroups(groupIndexByName.get(classicName));
                currentFilterName = classicName;
                // The number passed here picks the provider's filter set, and it is separate from
                // the groupLayouts index. Classic uses 0 for both.
                loadFilters(0);
                selectedGroup = groupIndexByName.get(classicName);
            }

            @Override
            public void onCollapse() {
                // Zeroing the count means a later collapseOtherGroups scrolls back by nothing for
                // a group that has already closed.
                itemCount = 0;
            }

            @Override
            public void onExpandFinish() {
                // Runs after the expand finishes, so the others have already been collapsed to
                // their headers when the offset is computed.
                scrollToGroup(groupIndexByName.get(classicName));
            }

            @Override
            public void onRefresh() {
                refreshAdapter();
            }
        });

        movieGroupLayout = (ExpandableLayout) findViewById(R.id.filter_group_movie);
        movieGroupLayout.setonExpandableLayoutListener(new ExpandableLayout.OnExpandableLayoutListener() {

            @Override
            public void onExpand() {
                collapseOtherGroups(groupIndexByName.get(movieName));
                currentFilterName = movieName;
                // Movie is slot 7 in groupLayouts but loads provider number 8.
                loadFilters(8);
                selectedGroup = groupIndexByName.get(movieName);
            }

            @Override
            public void onCollapse() {
                itemCount = 0;
            }

            @Override
            public void onExpandFinish() {
                scrollToGroup(groupIndexByName.get(movieName));
            }

            @Override
            public void onRefresh() {
                refreshAdapter();
            }
        });

        winterGroupLayout = (ExpandableLayout) findViewById(R.id.filter_group_winter);
        winterGroupLayout.setonExpandableLayoutListener(new ExpandableLayout.OnExpandableLayoutListener() {

            @Override
            public void onExpand() {
                collapseOtherGroups(groupIndexByName.get(winterName));
                currentFilterName = winterName;
                loadFilters(7);
                selectedGroup = groupIndexByName.get(winterName);
            }

            @Override
            public void onCollapse() {
                itemCount = 0;
            }

            @Override
            public void onExpandFinish() {
                scrollToGroup(groupIndexByName.get(winterName));
            }

            @Override
            public void onRefresh() {
                refreshAdapter();
            }
        });

        vintageGroupLayout = (ExpandableLayout) findViewById(R.id.filter_group_vintage);
        vintageGroupLayout.setonExpandableLayoutListener(new ExpandableLayout.OnExpandableLayoutListener() {

            @Override
            public void onExpand() {
                collapseOtherGroups(groupIndexByName.get(vintageName));
                currentFilterName = vintageName;
                // Vintage is slot 1 in groupLayouts but loads provider number 2. The other groups
                // follow the same pattern of slot plus one.
                loadFilters(2);
                selectedGroup = groupIndexByName.get(vintageName);
            }

            @Override
            public void onCollapse() {
                itemCount = 0;
            }

            @Override
            public void onExpandFinish() {
                scrollToGroup(groupIndexByName.get(vintageName));
            }

            @Override
            public void onRefresh() {
                refreshAdapter();
            }
        });

        sweetGroupLayout = (ExpandableLayout) findViewById(R.id.filter_group_sweet);
        sweetGroupLayout.setonExpandableLayoutListener(new ExpandableLayout.OnExpandableLayoutListener() {

            @Override
            public void onExpand() {
                collapseOtherGroups(groupIndexByName.get(sweetName));
                currentFilterName = sweetName;
                loadFilters(3);
                selectedGroup = groupIndexByName.get(sweetName);
            }

            @Override
            public void onCollapse() {
                itemCount = 0;

            }

            @Override
            public void onExpandFinish() {
                scrollToGroup(groupIndexByName.get(sweetName));
            }

            @Override
            public void onRefresh() {
                refreshAdapter();
            }
        });

        lomoGroupLayout = (ExpandableLayout) findViewById(R.id.filter_group_lomo);
        lomoGroupLayout.setonExpandableLayoutListener(new ExpandableLayout.OnExpandableLayoutListener() {

            @Override
            public void onExpand() {
                collapseOtherGroups(groupIndexByName.get(lomoName));
                currentFilterName = lomoName;
                loadFilters(4);
                selectedGroup = groupIndexByName.get(lomoName);
            }

            @Override
            public void onCollapse() {
                itemCount = 0;
            }

            @Override
            public void onExpandFinish() {
                scrollToGroup(groupIndexByName.get(lomoName));
            }

            @Override
            public void onRefresh() {
                refreshAdapter();
            }
        });

        fadeGroupLayout = (ExpandableLayout) findViewById(R.id.filter_group_film);
        fadeGroupLayout.setonExpandableLayoutListener(new ExpandableLayout.OnExpandableLayoutListener() {

            @Override
            public void onExpand() {
                collapseOtherGroups(groupIndexByName.get(fadeName));
                currentFilterName = fadeName;
                loadFilters(5);
                selectedGroup = groupIndexByName.get(fadeName);
            }

            @Override
            public void onCollapse() {
                itemCount = 0;
            }

            @Override
            public void onExpandFinish() {
                scrollToGroup(groupIndexByName.get(fadeName));
            }

            @Override
            public void onRefresh() {
                refreshAdapter();
            }
        });
        bwGroupLayout = (ExpandableLayout) findViewById(R.id.filter_group_bw);
        bwGroupLayout.setonExpandableLayoutListener(new ExpandableLayout.OnExpandableLayoutListener() {

            @Override
            public void onExpand() {
                collapseOtherGroups(groupIndexByName.get(bwName));
                currentFilterName = bwName;
                loadFilters(6);
                selectedGroup = groupIndexByName.get(bwName);
            }

            @Override
            public void onCollapse() {
                itemCount = 0;
            }

            @Override
            public void onExpandFinish() {
                scrollToGroup(groupIndexByName.get(bwName));
            }

            @Override
            public void onRefresh() {
                refreshAdapter();
            }
        });

        scrollView = (HorizontalScrollView) findViewById(R.id.hrzScrollView);

        // Toggles the liked state of the item at selectedPosition in the current group. Likes are
        // kept as one preference string made of comma-joined name,type,icon triples.
        likeButton = findViewById(R.id.btn_filter_like);
        likeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterRes filterInfo = (FilterRes) filterData
                        .getRes(selectedPosition);
                String name = filterInfo.getName();
                String type = filterInfo.getFilterType().toString();
                String iconName = filterInfo.getIconFileName();
                // An unset or empty string takes the last branch, which writes the first triple
                // without a leading comma.
                String likeList = PreferenceUtils.get(context, "FilterLike",
                        "IsFilterLike");
                if (name != null && type != null) {
                    if (likeList != null && !"".equals(likeList)) {
                        // The three replaces cover a triple at the start or middle (followed by a
                        // comma), at the end (preceded by a comma) and alone. For example,
                        // removing b,u,j from "a,t,i,b,u,j" finds no "b,u,j," and then strips
                        // ",b,u,j" to leave "a,t,i".
                        if (likeList.contains(name + "," + type + "," + iconName)) {
                            // 如果已经存在此可爱
                            likeList = likeList.replace(name + "," + type + "," + iconName + ",", "")
                                    .replace("," + name + "," + type + "," + iconName, "")
                                    .replace(name + "," + type + "," + iconName, "");
                            PreferenceUtils.put(context, "FilterLike",
                                    "IsFilterLike", likeList);
                            filterInfo.setIsShowLikeIcon(false);
                            v.setSelected(false);
                            filterAdapter.notifyDataSetChanged();
                        } else {
                            // Appends with a leading comma, so "a,t,i" plus b,u,j becomes
                            // "a,t,i,b,u,j". Each toggle then updates the item's like flag, the
                            // button state and the adapter.
                            PreferenceUtils.put(context, "FilterLike",
                                    "IsFilterLike", likeList + "," +
                                            name + "," + type + "," + iconName);
                            filterInfo.setIsShowLikeIcon(true);
                            v.setSelected(true);
                            filterAdapter.notifyDataSetChanged();
                        }
                    } else {
                        PreferenceUtils.put(context, "FilterLike",
                                "IsFilterLike", name + "," + type + "," + iconName);
                        filterInfo.setIsShowLikeIcon(true);
                        v.setSelected(true);
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Computes how far to scroll by giving each visible group before index i one itemWidth, which
     * is a collapsed header's width. For example, with groups 0 to 2 visible, i = 3 and itemWidth
     * = 65, it scrolls to x = 195.
     */
    protected void scrollToGroup(int i) {
        int scollPosition = 0;
        for (int j = 0; j < i; j++) {
            if (groupLayouts[j].getVisibility() == VISIBLE) {
                scollPosition++;
            }
        }
        scrollOffset = scollPosition * itemWidth;
        scrollView.smoothScrollTo(scrollOffset, 0);
    }

    /**
     * Relies on a list having been loaded, because filterAdapter is first created in loadFilters.
     */
    protected void refreshAdapter() {
        filterAdapter.setShowSelection(true);
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Collapses all eight groups, including the one passed in. When the new group lies to the
     * right of the last expanded one, the collapsed list to its left shrinks the content, so the
     * strip is scrolled back by that list's width.
     */
    protected void collapseOtherGroups(int group) {
        classicGroupLayout.collapse();
        sweetGroupLayout.collapse();
        lomoGroupLayout.collapse();
        bwGroupLayout.collapse();
        vintageGroupLayout.collapse();
        fadeGroupLayout.collapse();
        winterGroupLayout.collapse();
        movieGroupLayout.collapse();
        if (group > selectedGroup) {
            // For example, if the previous list had 10 items at itemWidth 65, the view scrolls
            // left by 650. If an onCollapse has already zeroed itemCount, it scrolls by 0.
            int offset = itemWidth * itemCount;
            scrollView.scrollBy(-offset, 0);
        }
    }

    /**
     * Rebuilds the filter list for one provider group. It creates a new provider, sizes and fills
     * the group's list view, replaces the adapter and installs the tap handler. The caller must
     * set currentFilterName first, because that name picks the list view.
     */
    private void loadFilters(final int group) {
        currentGroup = group;
        selectedPosition = 0;
        // Nothing in the new list is picked yet; the next pick shows the like button again.
        likeButton.setVisibility(View.INVISIBLE);

        // Read once here, and the tap handler captures it as final. Likes toggled afterwards are
        // not in the string passed to the listener until the group is loaded again.
        final String likeList = PreferenceUtils.get(context,
                "FilterLike", "IsFilterLike");
        filterListView = (StWBHorizontalListView) findViewById(listViewIdByName
                .get(currentFilterName));
        filterData = new FilterListProvider(getContext(), group,
                likeList);
        itemCount = filterData.getCount();
        // Makes the list view as wide as all its items, so the outer HorizontalScrollView handles
        // the scrolling.
        filterListView.getLayoutParams().width = itemWidth * itemCount;

        // Copies the provider's resources into an array for the adapter. With zero items the array
        // is empty and the list view's width is 0.
        FilterRes[] data = new FilterRes[itemCount];
        for (int i = 0; i < itemCount; i++) {
            if (i >= data.length) {
                break;
            }
            data[i] = (FilterRes) filterData.getRes(i);
        }

        // The old adapter is disposed before it is replaced, so only one adapter exists at a time.
        if (filterAdapter != null) {
            filterAdapter.dispose();
        }

        filterAdapter = new FilterItemAdapter(context, data,
                0xffffff);
        filterListView.setAdapter(filterAdapter);
        // Records the position even without a listener, so the like button always targets the last
        // tapped item in this list.
        filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                FilterRes item = (FilterRes) filterData.getRes(position);
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(item, position, group, likeList);
                    filterAdapter.setSelectPosition(position);
                    // The first item of group 0 hides the like button. Other items show it.
                    if (currentGroup == 0 && position == 0) {
                        likeButton.setVisibility(View.INVISIBLE);
                    } else {
                        likeButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Detaches and drops the list view, frees the widget helper's bitmaps if present, deletes the
     * square icon folder again and recycles the source bitmap. A later expand finds the list view
     * again through findViewById.
     */
    public void release() {
        if (filterListView != null) {
            filterListView.setAdapter(null);
            filterListView = null;
        }

        if (widgetHelper != null) {
            widgetHelper.releaseBitmaps();
        }
        widgetHelper = null;

        ensureSquareIconDir();

        // The isRecycled check keeps a repeated release from recycling the bitmap twice.
        if (filterBitmap != null && !filterBitmap.isRecycled()) {
            filterBitmap.recycle();
        }
        filterBitmap = null;
    }

    // 1.判断文件目录是否存在
    // 2.清空目录
    private void ensureSquareIconDir() {
        // The folder sits under the external storage root. clearDirectory deletes the folder
        // itself as well as its contents, so afterwards it no longer exists.
        String maskPath = Environment.getExternalStorageDirectory().getPath()
                + "/" + "SquareMakerFilterIcon";
        clearDirectory(maskPath);
    }

    /**
     * Creates the collage icon folder and any missing parent folders. An existing folder is left
     * untouched.
     */
    private void ensureCollageIconDir() {
        String maskPath = Environment.getExternalStorageDirectory().getPath()
                + "/" + "CollageFilterIcon";
        File file = new File(maskPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Wraps the path in a File and delegates to the recursive overload.
     */
    private void clearDirectory(String path) {
        File dir = new File(path);
        clearDirectory(dir);
    }

    /**
     * Works depth first: it deletes files, recurses into subfolders, and finally deletes the
     * folder itself. A missing path or a plain file is ignored.
     */
    private void clearDirectory(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    clearDirectory(file);
                }
            }
            // This runs only after the contents are gone, because File.delete does not remove a
            // folder that still has entries.
            dir.delete();
        }
    }
}
