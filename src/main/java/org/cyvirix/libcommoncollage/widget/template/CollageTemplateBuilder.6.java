package org.cyvirix.libcommoncollage.widget.template;

import android.content.Context;
import android.graphics.Point;
import java.util.List;
import org.calmebex.lib.collagelib.template.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.storage.ImageSource;

/**
 * Builds CollageItem template entries that point at asset folders under "tplstyle/imageN/k/". It
 * also offers helpers for vertex, size and item creation. Each addGroupNTemplates call appends its
 * templates to the caller's list in fixed order (k = 1, 2, ...), so list indices follow that
 * order.
 */
public class CollageTemplateBuilder {
    /**
     * Every item built by createTemplate and createTemplateWithInfoXml receives this context.
     * Nothing shown assigns it, so items get whatever value the field holds when they are built.
     */
    private Context appContext;

    /**
     * 添加g10_1到g10_19的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup10Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g10_1
        {
            // Every group-10 entry passes image count 10, id 1 and version "2". createTemplate
            // ignores id and version, so entries differ only by name and folder path. The context
            // and startId parameters of this method are not used for any item.
            CollageItem item = createTemplate("g10_1",
                    "tplstyle/image10/1/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            // Items are appended and never de-duplicated, so calling this method twice adds all 19
            // entries a second time.
            collageItemList.add(item);
        }

        //g10_2
        {
            CollageItem item = createTemplate("g10_2",
                    "tplstyle/image10/2/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_3
        {
            CollageItem item = createTemplate("g10_3",
                    "tplstyle/image10/3/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_4
        {
            CollageItem item = createTemplate("g10_4",
                    "tplstyle/image10/4/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_5
        {
            CollageItem item = createTemplate("g10_5",
                    "tplstyle/image10/5/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_6
        {
            CollageItem item = createTemplate("g10_6",
                    "tplstyle/image10/6/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_7
        {
            CollageItem item = createTemplate("g10_7",
                    "tplstyle/image10/7/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_8
        {
            CollageItem item = createTemplate("g10_8",
                    "tplstyle/image10/8/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_9
        {
            CollageItem item = createTemplate("g10_9",
                    "tplstyle/image10/9/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_10
        {
            CollageItem item = createTemplate("g10_10",
                    "tplstyle/image10/10/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_11
        {
            CollageItem item = createTemplate("g10_11",
                    "tplstyle/image10/11/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_12
        {
            CollageItem item = createTemplate("g10_12",
                    "tplstyle/image10/12/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_13
        {
            CollageItem item = createTemplate("g10_13",
                    "tplstyle/image10/13/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_14
        {
            CollageItem item = createTemplate("g10_14",
                    "tplstyle/image10/14/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_15
        {
            CollageItem item = createTemplate("g10_15",
                    "tplstyle/image10/15/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_16
        {
            CollageItem item = createTemplate("g10_16",
                    "tplstyle/image10/16/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_17
        {
            CollageItem item = createTemplate("g10_17",
                    "tplstyle/image10/17/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_18
        {
            CollageItem item = createTemplate("g10_18",
                    "tplstyle/image10/18/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_19
        {
            CollageItem item = createTemplate("g10_19",
                    "tplstyle/image10/19/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Returns standardAspectInt + 11 no matter how many items were added or what startId was.
        // For example, an input of 5 returns 16. Callers that chain group builders get this value
        // only from group 10.
        return standardAspectInt + 11;
    }

    /**
     * 添加g11_1到g11_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup11Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g11_1
        {
            // Group 11 mirrors group 10 with image count 11 and ten folders, "tplstyle/image11/1/"
            // through "/10/".
            CollageItem item = createTemplate("g11_1",
                    "tplstyle/image11/1/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_2
        {
            CollageItem item = createTemplate("g11_2",
                    "tplstyle/image11/2/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_3
        {
            CollageItem item = createTemplate("g11_3",
                    "tplstyle/image11/3/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_4
        {
            CollageItem item = createTemplate("g11_4",
                    "tplstyle/image11/4/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_5
        {
            CollageItem item = createTemplate("g11_5",
                    "tplstyle/image11/5/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_6
        {
            CollageItem item = createTemplate("g11_6",
                    "tplstyle/image11/6/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_7
        {
            CollageItem item = createTemplate("g11_7",
                    "tplstyle/image11/7/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_8
        {
            CollageItem item = createTemplate("g11_8",
                    "tplstyle/image11/8/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_9
        {
            CollageItem item = createTemplate("g11_9",
                    "tplstyle/image11/9/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_10
        {
            CollageItem item = createTemplate("g11_10",
                    "tplstyle/image11/10/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Always returns 0; the value does not depend on startId, standardAspectInt or the number
        // of templates added.
        return 0;
    }

    /**
     * 添加g12_1到g12_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup12Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g12_1
        {
            // Group 12 follows the same pattern with image count 12 and folders 1 to 10.
            CollageItem item = createTemplate("g12_1",
                    "tplstyle/image12/1/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_2
        {
            CollageItem item = createTemplate("g12_2",
                    "tplstyle/image12/2/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_3
        {
            CollageItem item = createTemplate("g12_3",
                    "tplstyle/image12/3/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_4
        {
            CollageItem item = createTemplate("g12_4",
                    "tplstyle/image12/4/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_5
        {
            CollageItem item = createTemplate("g12_5",
                    "tplstyle/image12/5/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_6
        {
            CollageItem item = createTemplate("g12_6",
                    "tplstyle/image12/6/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_7
        {
            CollageItem item = createTemplate("g12_7",
                    "tplstyle/image12/7/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_8
        {
            CollageItem item = createTemplate("g12_8",
                    "tplstyle/image12/8/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_9
        {
            CollageItem item = createTemplate("g12_9",
                    "tplstyle/image12/9/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_10
        {
            CollageItem item = createTemplate("g12_10",
                    "tplstyle/image12/10/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Always returns 0, whatever startId or standardAspectInt were passed.
        return 0;
    }

    /**
     * 添加g 13_1到g13_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup13Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g13_1
        {
            // Group 13 follows the same pattern with image count 13 and folders 1 to 10.
            CollageItem item = createTemplate("g13_1",
                    "tplstyle/image13/1/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_2
        {
            CollageItem item = createTemplate("g13_2",
                    "tplstyle/image13/2/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_3
        {
            CollageItem item = createTemplate("g13_3",
                    "tplstyle/image13/3/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_4
        {
            CollageItem item = createTemplate("g13_4",
                    "tplstyle/image13/4/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_5
        {
            CollageItem item = createTemplate("g13_5",
                    "tplstyle/image13/5/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_6
        {
            CollageItem item = createTemplate("g13_6",
                    "tplstyle/image13/6/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_7
        {
            CollageItem item = createTemplate("g13_7",
                    "tplstyle/image13/7/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_8
        {
            CollageItem item = createTemplate("g13_8",
                    "tplstyle/image13/8/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_9
        {
            CollageItem item = createTemplate("g13_9",
                    "tplstyle/image13/9/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_10
        {
            CollageItem item = createTemplate("g13_10",
                    "tplstyle/image13/10/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Always returns 0, whatever startId or standardAspectInt were passed.
        return 0;
    }

    /**
     * 添加g14_1到g14_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup14Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g14_1
        {
            // Group 14 follows the same pattern with image count 14 and folders 1 to 10.
            CollageItem item = createTemplate("g14_1",
                    "tplstyle/image14/1/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_2
        {
            CollageItem item = createTemplate("g14_2",
                    "tplstyle/image14/2/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_3
        {
            CollageItem item = createTemplate("g14_3",
                    "tplstyle/image14/3/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_4
        {
            CollageItem item = createTemplate("g14_4",
                    "tplstyle/image14/4/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_5
        {
            CollageItem item = createTemplate("g14_5",
                    "tplstyle/image14/5/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_6
        {
            CollageItem item = createTemplate("g14_6",
                    "tplstyle/image14/6/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_7
        {
            CollageItem item = createTemplate("g14_7",
                    "tplstyle/image14/7/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_8
        {
            CollageItem item = createTemplate("g14_8",
                    "tplstyle/image14/8/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_9
        {
            CollageItem item = createTemplate("g14_9",
                    "tplstyle/image14/9/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_10
        {
            CollageItem item = createTemplate("g14_10",
                    "tplstyle/image14/10/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Always returns 0, whatever startId or standardAspectInt were passed.
        return 0;
    }

    /**
     * 添加g15_1到g15_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup15Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g15_1
        {
            // Group 15 follows the same pattern with image count 15 and folders 1 to 10.
            CollageItem item = createTemplate("g15_1",
                    "tplstyle/image15/1/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_2
        {
            CollageItem item = createTemplate("g15_2",
                    "tplstyle/image15/2/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_3
        {
            CollageItem item = createTemplate("g15_3",
                    "tplstyle/image15/3/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_4
        {
            CollageItem item = createTemplate("g15_4",
                    "tplstyle/image15/4/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_5
        {
            CollageItem item = createTemplate("g15_5",
                    "tplstyle/image15/5/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_6
        {
            CollageItem item = createTemplate("g15_6",
                    "tplstyle/image15/6/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_7
        {
            CollageItem item = createTemplate("g15_7",
                    "tplstyle/image15/7/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_8
        {
            CollageItem item = createTemplate("g15_8",
                    "tplstyle/image15/8/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_9
        {
            CollageItem item = createTemplate("g15_9",
                    "tplstyle/image15/9/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_10
        {
            CollageItem item = createTemplate("g15_10",
                    "tplstyle/image15/10/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Always returns 0, whatever startId or standardAspectInt were passed.
        return 0;
    }

    /**
     * 创建缩放尺寸模板
     *
     * @param width  模板宽
     * @param height 模板高
     * @return 缩放尺寸模板
     */
    protected Vertex createScaledSize(int width, int height) {
        // Returns a fresh Vertex holding only a position; its group fields are left at whatever
        // Vertex sets by default.
        Vertex item = new Vertex();
        // Scales each side by a fixed factor and rounds to the nearest pixel by adding 0.5 before
        // the int cast. For example, width 100 gives (int)(298.82812 + 0.5) = 299, and height 200
        // gives (int)(597.65625 + 0.5) = 598. The +0.5 trick only rounds to nearest for
        // non-negative sizes; for negative inputs the cast truncates toward zero instead.
        item.setPosition(new Point((int) (width * 2.9882812f + 0.5f), (int) (2.9882812f * height + 0.5f)));
        return item;
    }

    /**
     * 创建单位尺寸
     *
     * @param width  模板宽
     * @param height 模板高
     * @return 单位尺寸
     */
    protected Vertex createUnitSize(int width, int height) {
        Vertex item = new Vertex();
        // The factor is 1.0, so for int inputs this keeps width and height unchanged. For example,
        // (120, 80) stays (120, 80). The +0.5 and cast do not alter an integer value here.
        item.setPosition(new Point((int) (width * 1.0f + 0.5f), (int) (1.0f * height + 0.5f)));
        return item;
    }

    /**
     * 创建模板信息
     *
     * @param name              图片名称
     * @param scaleType         缩放类型
     * @param iconFileName      图标文件的路径
     * @param collageTemplates  拼图模板列表
     * @param height            模板高度
     * @param tag               标识
     * @param width             模板宽度
     * @return 创建的模板信息
     */
    protected CollageItem createTemplateItem(String name, ImageResource.ScaleType scaleType, String iconFileName, List<CollageTemplate> collageTemplates, int height, int tag, int width) {
        // Unlike createTemplate, this sets no folder path, info XML, image count or context.
        // Instead it takes explicit templates and a scale type. The tag parameter is not stored
        // anywhere.
        CollageItem templateItem = new CollageItem();
        templateItem.setName(name);
        templateItem.setIconFileName(iconFileName);
        // The icon and the image both come from assets, and both use iconFileName as their path.
        templateItem.setIconType(ResourceItem.ImageSourceType.ASSERT);
        templateItem.setFrameWidth(width);
        templateItem.setFrameHeight(width);
        templateItem.setCollageTemplates(collageTemplates);
        templateItem.setTemplateHeight(height);
        templateItem.setTemplateWidth(width);
        templateItem.setImageFileName(iconFileName);

        templateItem.setImageType(ResourceItem.ImageSourceType.ASSERT);
        templateItem.setScaleType(scaleType);
        return templateItem;
    }

    /**
     * 创建布局
     *
     * @param xPosition 坐标X
     * @param yPosition 坐标Y
     * @param col       列
     * @param row       行
     * @return 创建的布局
     */
    protected Vertex createLayoutItem(int xPosition, int yPosition, int col, int row) {
        // Holds the point as given, with no scaling; any size conversion must happen before this
        // call.
        Vertex layoutItem = new Vertex();
        layoutItem.setPosition(new Point(xPosition, yPosition));
        // col is stored as the vertical group and row as the horizontal group. Swapping these
        // arguments changes which group a vertex belongs to.
        layoutItem.setVerticalGroup(col);
        layoutItem.setHorizontalGroup(row);
        return layoutItem;
    }

    /**
     * 创建拼图模版
     * @param name        名称
     * @param xmlPath     模板文件夹路径
     * @param imageCount  图片数量
     * @param id          模板ID
     * @param version     版本
     * @param width       大图模式拼图中模板的宽
     * @param height      大图模式拼图中模板的高
     * @return 创建的拼图模版
     */
    CollageItem createTemplate(String name, String xmlPath, int imageCount, int id, String version, int width, int height) {
        // The width and height arguments decide the frame and template sizes. The id and version
        // arguments are accepted but never stored.
        CollageItem item = new CollageItem();
        item.setContext(this.appContext);
        item.setName(name);
        item.setFolderPath(xmlPath);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        item.setImageCount(imageCount);
        // xmlPath must end with "/" because file names are appended directly. For example,
        // "tplstyle/image10/3/" gives "tplstyle/image10/3/icon.png".
        item.setIconFileName(xmlPath + "icon.png");
        // This variant reads "teminfo.xml" inside the folder. createTemplateWithInfoXml is the one
        // that reads "TemplateInfo.xml".
        item.setInfoXmlPath(xmlPath + "teminfo.xml");
        item.setSourceType(ImageSource.ASSERT);
        item.setFrameWidth(width);
        item.setFrameHeight(width);
        item.setTemplateHeight(height);
        item.setTemplateWidth(width);
        return item;
    }

    /**
     * 另一个创建拼图模版
     * @param name        名称
     * @param xmlPath     模板文件夹路径
     * @param imageCount  图片数量
     * @param id          模板ID
     * @param version     版本
     * @param width       大图模式拼图中模板的宽
     * @param height      大图模式拼图中模板的高
     * @return 创建的拼图模版
     */
    CollageItem createTemplateWithInfoXml(String name, String xmlPath, int imageCount, int id, String version, int width, int height) {
        // Identical to createTemplate except for the info XML file name. Keep the two in step when
        // changing any other field.
        CollageItem item = new CollageItem();
        item.setContext(this.appContext);
        item.setName(name);
        item.setFolderPath(xmlPath);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        item.setImageCount(imageCount);
        item.setIconFileName(xmlPath + "icon.png");
        // With xmlPath "tplstyle/image10/1/" this yields "tplstyle/image10/1/TemplateInfo.xml".
        // Asset names are case-sensitive, so the exact spelling matters.
        item.setInfoXmlPath(xmlPath + "TemplateInfo.xml");
        item.setSourceType(ImageSource.ASSERT);
        item.setFrameWidth(width);
        item.setFrameHeight(width);
        item.setTemplateHeight(height);
        item.setTemplateWidth(width);
        return item;
    }
}
