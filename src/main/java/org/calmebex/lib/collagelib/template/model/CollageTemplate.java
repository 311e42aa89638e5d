/*
 * Turns one collage cell, an ordered polygon of Vertex points, into inset screen geometry and
 * editing handles. computeCentroid gives the center, and computeOutline drops a perpendicular from
 * it onto each edge and records per edge whether its end vertices share a nonzero kind.
 * computeOffsetPoints moves each foot along its ray from the center by spacing, rebuilds each edge
 * as a parallel Line through it, and intersects neighbouring lines to get inset corners.
 * toScreenPoints shrinks those corners by offset, and getBounds, getHandles and buildPath consume
 * its list. center, outline and sameSide are shared state refreshed on each computeOffsetPoints
 * call, while shiftVertices and clampHandle move grouped vertices within limits based on minGap.
 */
package org.calmebex.lib.collagelib.template.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.bitmap.BitmapLoader;

/**
 * 拼图模板结构类.此类包含了拼图桌的属性、顶点数据信息以及描述了拼图图片梯形的边框属性，还包含了求取路径点的点位偏移操作和对拼图桌模板整体参数的
 * 更新等
 */
public class CollageTemplate {
	/**
	 * Polygon corners in drawing order: edge i joins vertex i to vertex i+1, and the last edge
	 * wraps back to vertex 0. The geometry methods read get(0) or index by size, so they need a
	 * non-null, non-empty list.
	 */
	private List<Vertex> vertices;//保存梯形框定点位置信息 
    private int margin = 0;//边距
    /**
     * toScreenPoints scales points by (3060 - 2*offset)/3060 and then adds offset, and a negative
     * value makes it return an empty list. clampHandle also narrows the drag limits by it.
     */
    private int offset = 0;//偏移量
    /**
     * Distance each edge is moved in computeOffsetPoints. It is stored as a float, but every
     * assignment passes an int, and clampHandle subtracts its truncated value from the drag
     * limits.
     */
    private float spacing = 0;//间隔
    /**
     * Smallest distance clampHandle keeps between a dragged vertex and the neighbour it is
     * compared with, measured along the drag axis.
     */
    private final int minGap = 200;//拼图梯形图片边上任一两顶点构成的边最小长度
    private String templateName;//模板文件名
    private boolean enabled = true;//图片梯形框是否被选择
    private boolean adjustable = true;//图片梯形框是否改变了不规则性（或生命周期）
    private Context context;//APP运行上下文环境
    /**
     * Feet of the perpendiculars from center onto each edge, in edge order; computeOffsetPoints
     * overwrites this on each call.
     */
    List<PointF> outline;//拼图图片梯形框的某条边
    /**
     * Cached centroid. setVertices and computeOffsetPoints recompute it, while computeOutline and
     * getBounds fill it only while it is null, so the constructors leave it null until one of
     * those runs.
     */
    PointF center;
    /**
     * One flag per edge, aligned with outline, true when both end vertices have the same nonzero
     * kind. computeOutline clears and refills it, and computeOffsetPoints reads it to push that
     * edge outward instead of inward.
     */
    private List<Boolean> sameSide = new ArrayList<Boolean>();//拼图图片梯形框的数据
    
    private boolean editable=false;//是否可以编辑拼图图片梯形框

    /**
     * The mask image that templateName names, for an enabled cell (as the templates enable their
     * masked cells), else null.
     */
    public Bitmap getMask(Context context) {
        return enabled ? loadBitmap(context) : null;
    }

    public void setEditable(boolean editable){
    	this.editable=editable;
    }
    
    public boolean getEditable(){
    	return this.editable;
    }
    
    /**
	  * 功能描述:拼图模板构造函数
	  */
    public CollageTemplate() {
    }

    /**
	  * 功能描述: 带有参数的拼图模板构造函数
	  * @param vertices 拼图模板顶点数据信息
	  * @param margin 边距
	  * @param offset 偏移量 
	  * @param spacing 间隔
	  */
    public CollageTemplate(List<Vertex> vertices, int margin, int offset, int spacing) {
        this.vertices = vertices;
        this.margin = margin;
        this.offset = offset;
        this.spacing = spacing;
    }
    
    /**
   	  * 功能描述: 带有参数的拼图模板构造函数
   	  * @param vertices 拼图模板顶点数据信息
   	  * @param margin 边距
   	  * @param offset 偏移量 
   	  * @param spacing 间隔
   	  * @param templateName 模板文件名
   	  * @param acontext APP运行上下文环境
   	  */
    public CollageTemplate(List<Vertex> vertices, int margin, int offset, int spacing, String templateName, Context acontext) {
        this.vertices = vertices;
        this.margin = margin;
        this.offset = offset;
        this.spacing = spacing;
        this.templateName = templateName;
        this.context = acontext;
    }

    /**
	  * 功能描述: 获取当前模板的顶点坐标信息
	  * @return 模板顶点坐标信息
	  */
    public List<Vertex> getVertices() {
        return vertices;
    }

    /**
	  * 功能描述: 设置当前模板的顶点坐标信息
	  * @param vertices 模板顶点坐标信息
	  */
    public void setVertices(List<Vertex> vertices) {
        this.vertices = vertices;
        // Recomputes the centroid at once so later calls see the new shape. This needs a non-empty
        // list, since computeCentroid reads the first vertex.
        center = computeCentroid();
    }

    /**
	  * 功能描述: 获取偏移量
	  * @return 偏移量
	  */
    public int getOffset() {
        return offset;
    }

    /**
	  * 功能描述: 设置偏移量
	  * @param offset 偏移量
	  */
    public void setOffset(int offset) {
        this.offset = offset;
    }
    
    /**
   	  * 功能描述: 获取间隔
   	  * @return 间隔
   	  */
    public int getSpacing() {
        // Adds 0.5 before the int cast, so a non-negative spacing is rounded to the nearest whole
        // number.
        return (int) (spacing+0.5f);
    }

    /**
   	  * 功能描述: 设置间隔
   	  * @param spacing 间隔
   	  */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
   	  * 功能描述: 设置边距
   	  * @param margin 边距
   	  */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
  	  * 功能描述: 获取图片梯形框是否被选择的状态
  	  * @return 图片梯形框是否被选择
  	  */
    public boolean getEnabled() {
        return this.enabled;
    }

    /**
  	  * 功能描述: 设置图片梯形框是否被选择的状态
  	  */
    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }
    
    /**
  	  * 功能描述: 获取当前模板是否被使用的状态
  	  * @return 当前模板是否被使用
  	  */
    public boolean getAdjustable() {
        return this.adjustable;
    }

    /**
   	  * 功能描述: 设置当前模板是否被使用的状态
   	  */
    public void setAdjustable(boolean adjustable) {
        this.adjustable = adjustable;
    }

    /**
   	  * 功能描述: 获取模板文件名字
   	  * @return 模板文件名字
   	  */
    public String getTemplateName() {
        return this.templateName;
    }

    /**
   	  * 功能描述: 设置模板文件名字
   	  * @param templateName 模板文件名字
   	  */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
   	  * 功能描述: 加载模板文件
   	  * @param context 程序运行上下文环境
   	  */
    public Bitmap loadBitmap(Context context) {
        // Returns null when templateName is null. Otherwise the name is first looked up through
        // the app's resources, and only if that yields null is it loaded through the context with
        // the "collagetemplate/" path prefix.
        Bitmap overmask = null;
        if (null != this.templateName) {
            overmask = BitmapLoader.loadFromResources(context.getResources(), this.templateName);
            if (null == overmask) {
                overmask = BitmapLoader.loadFromContext(context, "collagetemplate/" + this.templateName);
            }
        }
        return overmask;
    }

    /**
   	  * 功能描述: 计算图片梯形框在桌面上的顶点坐标
   	  * @param scale 拼图图片梯形框的缩放值
   	  * @return Point类型的坐标数组
   	  */
    public List<Point> toScreenPoints(float scale) {
        // Maps the inset corners from getOutlinePoints to screen pixels. x becomes x*ratio +
        // offset, while y becomes (y*ratio + offset)*scale, so only y is multiplied by scale.
        List<Point> newPoints = new ArrayList<Point>();
        List<PointF> outlinepPoints = getOutlinePoints(scale);
        if (offset > -1) {
            // With offset 30, innerSize is 3000 and ratio is 3000/3060, about 0.980, so the shape
            // shrinks by that factor before being shifted right and down by the offset.
            int innerSize = 3060 - offset * 2;
            float ratio = (innerSize) / 3060f;
            for (int i = 0; i < outlinepPoints.size(); i++) {
                PointF pointF = outlinepPoints.get(i);
                Point cornerPoint = new Point();
                // Points left of or above the center subtract 0.5 before truncation and the others
                // add 1.91, which for positive coordinates pushes edges away from the center. With
                // ratio 0.98, x 1000 and offset 30, a left point gives (int)979.5 + 30 = 1009 and
                // a right point gives (int)981.91 + 30 = 1011.
                if ((pointF.x) < center.x) {
                	cornerPoint.x = ((int) ((pointF.x) * ratio - 0.5f) + offset);
                } else {
                    cornerPoint.x = ((int) ((pointF.x) * ratio + 1.91f) + offset);
                }
                if ((pointF.y) < center.y) {
                    cornerPoint.y = ((int) ((pointF.y) * ratio* scale - 0.5f + offset*scale));
                } else {
                    cornerPoint.y = ((int) ((pointF.y) * ratio* scale + 1.91f  +offset*scale));
                }
              
                // Moves the last point to the front. Point i of computeOffsetPoints is where edges
                // i and i+1 meet, which is the corner at vertex i+1, so this rotation makes screen
                // point i belong to vertex i. getHandles and buildPath index vertices by that
                // position.
                if (i == outlinepPoints.size() - 1) {
                    newPoints.add(0, cornerPoint);
                } else {
                    newPoints.add(cornerPoint);
                }
            }
        }
       
        return newPoints;
        
    }

    /**
  	  * 功能描述: 生成梯形框边
  	  * @return PointF类型的坐标数组
  	  */
    public List<PointF> computeOutline() {
    	// Fills the centroid lazily for callers that reach here before setVertices or
    	// computeOffsetPoints has run.
    	if (center == null) {
			center = computeCentroid();
		}
        List<PointF> outlinePoint = new ArrayList<PointF>();
        sameSide.clear();
        // For edge i (vertex i to vertex i+1), stores the foot of the perpendicular from the
        // center. Two equal consecutive positions make projectOntoLine divide 0 by 0, which yields
        // NaN coordinates.
        for (int i = 0; i < vertices.size() - 1; i++) {
            PointF projectedPoint = projectPoint(toPointF(vertices.get(i).position), toPointF(vertices.get(i + 1).position), center);
            // Vertices of kind 0 never count as the same side, even when both are 0.
            if (vertices.get(i).getKind() != 0 && vertices.get(i + 1).getKind() != 0 && vertices.get(i).getKind() == vertices.get(i + 1).getKind()) {
                sameSide.add(true);
            } else {
                sameSide.add(false);
            }
            outlinePoint.add(projectedPoint);
        }
        // Closing edge between the last vertex and vertex 0. The foot is the same whichever end is
        // passed first, and with a single vertex both ends coincide and give NaN.
        PointF projectedPoint = projectPoint(toPointF(vertices.get(0).position), toPointF(vertices.get(vertices.size() - 1).position), center);
       
        if (vertices.get(0).getKind() != 0 && vertices.get(vertices.size() - 1).getKind() != 0 && vertices.get(0).getKind() == vertices.get(vertices.size() - 1).getKind()) {
            sameSide.add(true);
        } else {
            sameSide.add(false);
        }
        outlinePoint.add(projectedPoint);
        return (outlinePoint);
    }
    
   
    /**
   	  * 功能描述: 获得梯形框边的坐标点
   	  * @param scale 拼图图片梯形框的缩放值
   	  * @return PointF类型的坐标数组
   	  */
    public List<PointF> getOutlinePoints(float scale) {
        // Uses unit scale and zero offsets, so only ratio (the scale passed in from
        // toScreenPoints) affects the result, and only in the vertical-ray case of
        // computeOffsetPoints.
        return (computeOffsetPoints(1.0f, 1.0f, 0, 0, scale));
    }
    
   
    /**
  	  * 功能描述: 把拼图图片梯形各个边靠近该梯形中心点坐标若干单位以便用于拼图和图片之间的边距调整
  	  * @param scaleX,offsetX,offsetY 水平方向的缩放值和坐标偏移值
  	  * @param scaleY,offsetX, offsetY 竖直方向的缩放值和坐标偏移值
  	  * @param ratio 梯形框的比例
  	  * @return PointF类型的坐标数组
  	  */
    
    public List<PointF> computeOffsetPoints(float scaleX, float scaleY, int offsetX, int offsetY, float ratio) {
        PointF[] finalPoint = new PointF[vertices.size()];
        PointF[] outLinePoint = new PointF[vertices.size()];
        // Refreshes center, and then outline and sameSide through computeOutline, on every call.
        // The result therefore follows the current vertex positions even after shiftVertices has
        // moved them in place.
        center = computeCentroid();
        outline = computeOutline();
        int index = 0;
        List<PointF> newPoints = new ArrayList<PointF>();
        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < outline.size(); i++) {
            outLinePoint[index] = new PointF(outline.get(i).x, outline.get(i).y);
            // cos is the cosine of the angle between the x-axis and the ray from the center to the
            // foot, and length is that ray's length.
            double cos = computeCosine(center, outLinePoint[index]);
            double length = computeDistance(center, outLinePoint[index]);
            double newlength;
            float newx =center.x  ;
            // Slides the foot along its ray, inward by spacing for a normal edge and outward when
            // sameSide is true. For center (0,0), foot (100,0) and spacing 10, cos is 1, newlength
            // is 90 and newx is 90, and lineYAt then gives y 0.
            if (cos != 0) {
                if (!sameSide.get(i)) {
                    newlength = length - spacing ;
                    newx = (float) (newlength * cos) + center.x ;
                   
                } else {
                    newlength = length + spacing ;
                  newx = (float) (newlength * cos) + center.x ;
                }
               
            }
          
            // Puts the point back on the center-to-foot ray at the new x. When cos is 0, this
            // value is only used for its sign below.
            float newy = lineYAt(newx, center, outLinePoint[index]);
            // A ray that is vertical after rounding cannot be moved through x, so y is shifted by
            // spacing/ratio instead, in a direction chosen by the sign of newy and by sameSide.
            // With center (0,0), foot (0,100), spacing 10 and ratio 1, lineYAt returns 100, which
            // is positive, so a normal edge gets y 90, closer to the center.
            if (cos == 0) {
                if (newy > 0) {
                    if (!sameSide.get(i)) {
                        newy = outline.get(i).y- spacing/ratio ;
                        finalPoint[index] = new PointF((newx - offsetX) * scaleX, (newy - offsetY) * scaleX);
                   } else {
                        newy = outline.get(i).y+ spacing/ratio;
                       finalPoint[index] = new PointF((newx - offsetX) * scaleX, (newy - offsetY) * scaleX);
                    }
                } else {
                    if (!sameSide.get(i)) {
                        newy = outline.get(i).y+ spacing/ratio;
                        finalPoint[index] = new PointF((newx - offsetX) * scaleX, (newy - offsetY) * scaleX);
                     } else {
                        newy = outline.get(i).y - spacing/ratio;
                        finalPoint[index] = new PointF((newx - offsetX) * scaleX, (newy - offsetY) * scaleX);
                    }
                }
            } else {
                finalPoint[index] = new PointF((newx - offsetX) * scaleX, (newy - offsetY) * scaleX);
            }
            // Builds the moved edge as a Line. Slope and intercept are first taken from the
            // original edge through vertex i and its foot, and then the intercept is recomputed
            // through (newx, newy), giving a line parallel to edge i.
            Line line = new Line();
            Point po = vertices.get(i).position;
            double intercept = 0;
            if (po.x - outLinePoint[index].x != 0) {
                // Intercept of the line through po and the foot, (x1*y2 - x2*y1)/(x1 - x2). For
                // example, through (0,2) and (2,4) it is (0*4 - 2*2)/(0 - 2) = 2. It is left at 0
                // when the two x values match.
                intercept = (po.x * outLinePoint[index].y - outLinePoint[index].x * po.y) / (po.x - outLinePoint[index].x);
            }

            double slope = 0;
            // Takes the slope from whichever of the two points has a nonzero x, to avoid dividing
            // by zero. In the example above po.x is 0, so the foot gives (4 - 2)/2 = 1.
            if (po.x != 0) {
                slope = (po.y - intercept) / (po.x);
            } else {
                slope = (outLinePoint[index].y - intercept) / (outLinePoint[index].x);
            }
            intercept = newy - newx * slope;
            line.setSlope(slope);
            line.setIntercept(intercept);
           PointF point=new PointF(newx,newy);
            line.setPoint(point);
            // Equal x values mean a vertical edge whose slope carries no meaning, so the
            // intersection step uses the stored point's x instead.
            if (po.x - outLinePoint[index].x == 0) {
                line.setVertical(true);
            }
            lines.add(line);
            index++;
        }
        // Repeats the first line at the end so the loop below also intersects the last edge with
        // the first, giving one corner per edge.
        if (lines.size() > 0) {
            lines.add(lines.get(0));
        }
        // Each corner is the intersection of line i and line i+1, with vertical and horizontal
        // lines handled apart from the general formula. For y = x and y = -x + 10, x = (10 - 0)/(1
        // - (-1)) = 5 and y = 5. Parallel neighbouring lines give a zero denominator and a
        // non-finite result.
        for (int i = 0; i < lines.size() - 1; i++) {
            PointF afterPoint = null;
            Line afterline = lines.get(i);
            Line nextline = lines.get(i + 1);
            float x;
            float y;
            if (afterline.getVertical()) {
                x = afterline.getPoint().x;
                y = (float) (x * (nextline.getSlope()) + nextline.getIntercept());
            } else if (nextline.getVertical()) {
                x    = nextline.getPoint().x;
                y = (float) (x * afterline.getSlope() + afterline.getIntercept());
            } else if (nextline.getSlope() == 0) {
                y    = (float) (nextline.getIntercept());
                x = (float) ((y - afterline.getIntercept()) / afterline.getSlope());
            } else if (afterline.getSlope() == 0) {
                y    = (float) (afterline.getIntercept());
                x =(float) ((y - nextline.getIntercept()) / nextline.getSlope());
            } else {
                x = (float) ((nextline.getIntercept() - afterline.getIntercept()) / (afterline.getSlope() - nextline.getSlope()));
                y = (float) (x * afterline.getSlope() + afterline.getIntercept());
            }
            // Shifts by offsetX and offsetY and then scales by scaleX. getOutlinePoints passes 1
            // and 0, which leaves the corner unchanged.
            afterPoint = new PointF((x - offsetX) * scaleX, (y - offsetY) * scaleX);
            newPoints.add(afterPoint);
        }
       
        return (newPoints);
    }
    
 
    /**
  	  * 功能描述: 把Point类型的坐标点转化为PointF类型的坐标点
  	  * @param p 需要转换的Point类型的坐标点
  	  * 
  	  */
    public PointF toPointF(Point p) {
        return new PointF(p);
    }
    
    /**
   	  * 功能描述: 计算由p指向p1的向量与x轴夹角的余弦值
   	  * @param p, p1 两个坐标点
   	  * @return 余弦值  
   	  */
    private double computeCosine(PointF p, PointF p1) {
        double result = 0;
        // The x-difference is rounded to a whole number before dividing, so a foot less than 0.5
        // to the side of the center counts as straight above or below it, with cos 0.
        result = Math.round(p1.x - p.x) / (Math.sqrt((p1.x - p.x) * (p1.x - p.x) + (p1.y - p.y) * (p1.y - p.y)));
        return (result);
    }
    
   /**
   	  * 功能描述: 由参数指定的两坐标点计算得到关这两点的直线方程,再由newX求出另一相关信息
   	  * @param newX,p1,p2 横坐标和两坐标点
   	  * @return 相关信息
   	  */
    private float lineYAt(float newX, PointF p1, PointF p2) {
        float result = 0.00f;
        float p1x = p1.x;
        float p1y = p1.y;

        float p2x = p2.x;
        float p2y = p2.y;

        float Ax = p2x - p1x;
        float By = p1y - p2y;

        // For a near-vertical line (|Ax| at most 0.01), no y can be found from x, so it returns
        // p2.y - p1.y, a difference rather than a coordinate. Otherwise it solves the line through
        // both points: for p1 (0,0), p2 (10,20) and newX 5, the result is -((0 - 0)/10) -
        // (-20/10)*5 = 10.
        if (Math.abs(Ax) > 0.01) {
            result = -((p1x * p2y - p1y * p2x) / Ax) - (By / Ax) * newX;
        } else {
            result = -By;
        }
        return (result);
    }
    
    /**
     * Smallest rectangle around the screen points. It needs a non-empty list, so offset must be at
     * least 0, and right and bottom are the largest coordinates themselves.
     */
    public Rect getBounds(float scale) {
        int minX;
        int maxX;
        int minY;
        int maxY;
        if (center == null) {
            center = computeCentroid();
        }
        List<Point> loadedPoints = toScreenPoints(scale);
        maxX = loadedPoints.get(0).x;
        minY = loadedPoints.get(0).y;
        minX = maxX;
        maxY = minY;
        for (int i = 0; i < loadedPoints.size(); i++) {
            int x = loadedPoints.get(i).x;
            int y = loadedPoints.get(i).y;
            if (maxX < x) {
                maxX = x;
            }
            if (maxY < y) {
                maxY = y;
            }
            if (minX > x) {
                minX = x;
            }
            if (minY > y) {
                minY = y;
            }

        }
        Rect rect = new Rect(minX,minY,maxX,maxY );
        return (rect);
    }
    
  /**
 	  * 功能描述: 获取处理点对齐的信息的封闭类
 	  *
 	  */
    public class Handle {
        private int index = 0;
        private int edge = 0;
        /**
         * Has no setter; getHandles writes the midpoint into this Point through getAnchor.
         */
        private Point anchor=new Point();
        private int direction = 0;
        int minLimit = -3060;
        int maxLimit = 3060;
        private int neighbor = -1;
        int MinBond = 3060;
        int MaxBond = -3060;

        public int getIndex() {
			return index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public int getEdge() {
			return edge;
		}

		public void setEdge(int edge) {
			this.edge = edge;
		}

		public Point getAnchor() {
			return anchor;
		}

		public int getDirection() {
			return direction;
		}

		public void setDirection(int direction) {
			this.direction = direction;
		}

		public int getNeighbor() {
			return neighbor;
		}

		public void setNeighbor(int neighbor) {
			this.neighbor = neighbor;
		}

		public int getMinLimit() {
			return minLimit;
		}

		public void setMinLimit(int minLimit) {
			this.minLimit = minLimit;
		}

		public int getMaxLimit() {
			return maxLimit;
		}

		public void setMaxLimit(int maxLimit) {
			this.maxLimit = maxLimit;
		}

		public int getMinBond() {
			return MinBond;
		}

		public void setMinBond(int minBond) {
			MinBond = minBond;
		}

		public int getMaxBond() {
			return MaxBond;
		}

		public void setMaxBond(int maxBond) {
			MaxBond = maxBond;
		}

	}

    /**
     * Builds one handle per edge whose two end vertices share a positive group, using the unscaled
     * screen points, which toScreenPoints has aligned with vertex indices. An edge can get both a
     * vertical and a horizontal handle.
     */
    public List<Handle> getHandles() {
        List<Handle> handles = new ArrayList<Handle>();
        List<Point> newpoints = toScreenPoints(1);
        for (int i = 0; i < vertices.size(); i++) {
            // Pairs the last vertex with vertex 0 to cover the closing edge.
            if (i == vertices.size() - 1) {
                if ((vertices.get(i).getVerticalGroup() > 0) && (vertices.get(i).getVerticalGroup() == vertices.get(0).getVerticalGroup())) {
                    Handle handle = new Handle();
                    // The anchor is the integer midpoint of the edge's two screen corners, so x
                    // values of 100 and 201 give 150.
                    handle.getAnchor().x=((newpoints.get(i).x + newpoints.get(0).x) / 2);
                    handle.getAnchor().y=((newpoints.get(i).y + newpoints.get(0).y) / 2);
                    handle.setEdge(vertices.get(i).getVerticalGroup());
                    handle.setDirection(0);
                    handles.add(handle);
                }
                if ((vertices.get(i).getHorizontalGroup() > 0) && (vertices.get(i).getHorizontalGroup() == vertices.get(0).getHorizontalGroup())) {
                    Handle handle = new Handle();
                    handle.getAnchor().x=((newpoints.get(i).x + newpoints.get(0).x) / 2);
                    handle.getAnchor().y=((newpoints.get(i).y + newpoints.get(0).y) / 2);
                    handle.setIndex(vertices.get(i).getHorizontalGroup());
                    handle.setDirection(1);
                    handles.add(handle);
                }
            } else {
                // For example, vertices 0 and 1 both in vertical group 2 produce a direction-0
                // handle with edge 2 at the midpoint of screen points 0 and 1.
                if ((vertices.get(i).getVerticalGroup() > 0) && (vertices.get(i).getVerticalGroup() == vertices.get(i + 1).getVerticalGroup())) {
                    Handle handle = new Handle();
                    handle.getAnchor().x=((newpoints.get(i).x + newpoints.get(i + 1).x) / 2);
                    handle.getAnchor().y=((newpoints.get(i).y + newpoints.get(i + 1).y) / 2);
                    handle.setEdge(vertices.get(i).getVerticalGroup());
                    handle.setDirection(0);
                    handles.add(handle);
                }
                if ((vertices.get(i).getHorizontalGroup() > 0) && (vertices.get(i).getHorizontalGroup() == vertices.get(i + 1).getHorizontalGroup())) {
                    Handle handle = new Handle();
                    handle.getAnchor().x=((newpoints.get(i).x + newpoints.get(i + 1).x) / 2);
                    handle.getAnchor().y=((newpoints.get(i).y + newpoints.get(i + 1).y) / 2);
                    handle.setIndex(vertices.get(i).getHorizontalGroup());
                    handle.setDirection(1);
                    handles.add(handle);
                }
            }
        }
        
        return (handles);
    }
   
    /**
	 * 功能描述: 修整拼图梯形框的路径
	 * @param scaleX,scaleY,offsetX,offsetY offset scale四个缩放量和偏移值
	 * @return 拼图图片梯形框修整后形成的Path类型路径数据 
	   */
    	public Path buildPath(float scaleX, float scaleY, int offsetX, int offsetY, float scale) {
        // Returns null when there are fewer than three screen points, which includes any negative
        // offset. Each point is shifted by offsetX and offsetY, scaled by scaleX and scaleY, and
        // rounded half up for non-negative values.
        Path path = new Path();
        List<Point> loadedPoints = toScreenPoints(scale);
        if (loadedPoints.size() < 3) {
            path = null;
        } else {
            for (int i = 0; i < loadedPoints.size(); i++)
            {
                int nx = (int) ((loadedPoints.get(i).x - offsetX) * scaleX + 0.5f);
                int ny = (int) ((loadedPoints.get(i).y - offsetY) * scaleY + 0.5f);
                
                
                if (i == 0)
                {
                    path.moveTo(nx, ny);
                } else {
                	
                    // A curved vertex i uses its own point as the control point and point i+1 as
                    // the end of a quadratic curve, then skips i+1. With four points and vertex 2
                    // curved, the path is moveTo p0, lineTo p1, quadTo(p2, p3), close. If the last
                    // vertex is curved, the end wraps to p0, and vertex 0 is never treated as
                    // curved because it is the moveTo point.
                    if (vertices.get(i).getCurved()) {
                        int startX = (int)((loadedPoints.get(i).x - offsetX) * scaleX+ 0.5f);
                        int startY = (int)((loadedPoints.get(i).y - offsetY) * scaleY+ 0.5f);
                        int endX = (int)((loadedPoints.get((i + 1) % loadedPoints.size()).x - offsetX) * scaleX+ 0.5f);
                        int endY = (int)((loadedPoints.get((i + 1) % loadedPoints.size()).y - offsetY) * scaleY+ 0.5f);
                        path.quadTo(startX,startY, endX, endY);
                       i++;
                    } else {
                        path.lineTo(nx, ny);
                    }
                    
                }
                
            }
            // Closes the path back to the first point.
            path.close();
        }
        return (path);
    }

    /**
	 * 功能描述: 计算重心
	 * @return 重心点坐标
	   */
    public PointF computeCentroid() {
        // 多边形重心公式：面积由各边叉积之和求得，重心坐标按叉积加权后除以6倍面积
        float area = 0.0f;
        float xlocation = 0.0f;
        float ylocation = 0.0f;
        // Copies the vertices and repeats the first one at the end so the shoelace sums below can
        // pair each point with the next. This needs at least one vertex.
        int pointCount = vertices.size() + 1;
        PointF[] loadedPoints = new PointF[pointCount];
        for (int i = 0; i < pointCount - 1; i++) {
            loadedPoints[i] = new PointF(vertices.get(i).position.x, vertices.get(i).position.y);
        }
        loadedPoints[pointCount - 1] = new PointF();
        loadedPoints[pointCount - 1].x = loadedPoints[0].x;
        loadedPoints[pointCount - 1].y = loadedPoints[0].y;

        for (int j = 0; j < pointCount - 1; j++) {
            area += crossProduct(j, j + 1, loadedPoints);
        }

        // Signed area; its sign depends on the winding order but cancels in the divisions below.
        area = area / 2;

        for (int k = 0; k < pointCount - 1; k++) {
            xlocation += (loadedPoints[k].x + loadedPoints[k + 1].x) * crossProduct(k, k + 1, loadedPoints);
            ylocation += (loadedPoints[k].y + loadedPoints[k + 1].y) * crossProduct(k, k + 1, loadedPoints);
        }
        // For the square (0,0), (10,0), (10,10), (0,10), the cross products are 0, 100, 100 and 0,
        // the area is 100 and both sums are 3000, so the center is (3000/600, 3000/600) = (5,5).
        // Results are rounded to whole numbers, and a zero area from collinear points gives a
        // non-finite quotient.
        float resX = (float) (Math.round(xlocation / (6 * area)));
        float resY = (float) (Math.round(ylocation / (6 * area)));
        return new PointF(resX, resY);
    }

	/**
   	 * 功能描述: 计算叉积
   	 * @return 叉积
   	 */
    public double crossProduct(int i, int j, PointF[] pts) {
        double result = 0.00d;

        // z-component of the cross product of the two position vectors, which is the shoelace term
        // for the edge from pts[i] to pts[j].
        result = pts[i].x * pts[j].y - pts[j].x * pts[i].y;

        return (result);
    }
 
    /**
	 * 功能描述: 计算两坐标点之间的距离
	 * @param p,p1 两个坐标点
	 * @return 两坐标点之间的距离
	   */
    private double computeDistance(PointF p, PointF p1) {
        return Math.sqrt((p.x - p1.x) * (p.x - p1.x) + (p.y - p1.y) * (p.y - p1.y));
    }
   
    /**
	 * 功能描述: 计算点到直线的垂直投影点
	 * @param p1,p2,pointFrom 三个点
	 * @return 点到直线的垂直投影点
	   */
    public PointF projectPoint(PointF p1, PointF p2, PointF pointFrom) {
        // Reorders the arguments, since projectOntoLine takes the point first and then the line
        // ends.
        return (projectOntoLine(pointFrom.x, pointFrom.y, p1.x, p1.y, p2.x, p2.y));
    }
    
    /**
	 * 功能描述: 根据两坐标点构造出直线方程
	 * @param p,p1,p2 三个点
	 * @return 点到直线的投影点值
	   */
    private PointF projectOntoLine(float px, float py, float startX, float startY, float endX, float endY) {
        // The parameters are the point, then the x and y of the line start (startX, startY), then the x
        // and y of the line end (endX, endY). k is the position of the foot along the segment. For
        // example, the point (1,1) on the segment from (0,0) to (2,0) gives k = 0.5 and the foot
        // (1,0). A zero-length segment divides by zero.
        float k = ((px - startX) * (endX - startX) + (py - startY) * (endY - startY)) / ((startX - endX) * (startX - endX) + (startY - endY) * (startY - endY));
        float ox = startX + k * (endX - startX);
        float oy = startY + k * (endY - startY);
        return (new PointF(ox, oy));
    }
    
    /**
	 * 功能描述: 更改顶点坐标
	   */
    public void shiftVertices(int index, int edge, int i) {
        // Moves, in place, all vertices in group index along one axis: edge 0 adds i to x for the
        // vertical group, and edge 1 adds i to y for the horizontal group. A group of 0 or below
        // moves nothing. center and outline are not touched here; the next computeOffsetPoints
        // call recomputes them.
        Vertex pv;
        for (int r = 0; r < vertices.size(); r++) {
            pv = vertices.get(r);
            if (edge == 0) {
                if (pv.getVerticalGroup() == index && index > 0) {
                    pv.getPosition().x += i;
                }
            }
            if (edge == 1) {
                if (pv.getHorizontalGroup() == index && index > 0) {
                    pv.getPosition().y += i;
                }
            }
        }
    }
    
      
    /**
	 * 功能描述: 设置上下限
	 * @param index 顶点组号
	 * @param edge 方向
	 * @param handle 需要设置上下限的处理点
	 * @return 得到需要修改的顶点坐标的上下限值
	   */
    public Handle clampHandle(int index, int edge, Handle handle) {
        // Works out how far the group may move, with a negative limit meaning left or up, so that
        // no edge next to a group vertex becomes shorter than minGap. Each group vertex is
        // compared with the next vertex, or with the previous one when the next is in the same
        // group, since that shared edge moves as a whole.
        Vertex vp, vpafter, vpbefore;
        // Starts wide, so a group with no vertices leaves the limits at ±3060 before the final
        // adjustment.
        int MaxLimit = 3060;
        int MinLimit = -3060;
        for (int r = 0; r < vertices.size(); r++) {
            vp = vertices.get(r);
            if (r == vertices.size() - 1) {
                vpafter = vertices.get(0);
            } else {
                vpafter = vertices.get(r + 1);
            }
            if (r == 0) {
                vpbefore = vertices.get(vertices.size() - 1);
            } else {
                vpbefore = vertices.get(r - 1);
            }
            if (edge == 0) {
                if (vp.getVerticalGroup() == index && index > 0) {
                    if (vpafter.getVerticalGroup() == index) {
                        // A neighbour on the smaller side sets a lower bound. With the vertex at x
                        // 500, the neighbour at 100 and minGap 200, the limit is 300 - 500 = -200,
                        // so the group may move left by at most 200. Equal positions go to the
                        // upper bound.
                        if (vpbefore.getPosition().x < vp.getPosition().x) {
                            int limit = (vpbefore.getPosition().x + minGap) - (vp.getPosition().x);
                            // Keeps the tightest bounds across all group vertices: the largest
                            // lower bound and the smallest upper bound.
                            if (limit > MinLimit) {
                                MinLimit = limit;
                            }
                        } else {
                            int limit = (vpbefore.getPosition().x - minGap) - (vp.getPosition().x);
                            if (limit < MaxLimit) {
                                MaxLimit = limit;
                            }
                        }
                    } else {
                        if (vpafter.getPosition().x < vp.getPosition().x) {
                            int limit = ((vpafter.getPosition().x + minGap) - (vp.getPosition().x));
                            if (limit > MinLimit) {
                                MinLimit = limit;
                            }
                        } else {
                            int limit = (vpafter.getPosition().x - minGap) - (vp.getPosition().x);
                            if (limit < MaxLimit) {
                                MaxLimit = limit;
                            }
                        }
                    }
                }
            }
            if (edge == 1) {
                // Applies the same rules as the vertical case to y for the horizontal group.
                if (vp.getHorizontalGroup() == index && index > 0) {
                    if (index == vpafter.getHorizontalGroup()) {
                        if (vpbefore.getPosition().y < vp.getPosition().y) {
                            int limit = (vpbefore.getPosition().y + minGap) - (vp.getPosition().y);
                            if (limit > MinLimit) {
                                MinLimit = limit;
                            }
                        } else {
                            int limit = (vpbefore.getPosition().y - minGap) - (vp.getPosition().y);
                            if (limit < MaxLimit) {
                                MaxLimit = limit;
                            }
                        }
                    } else {
                        if (vpafter.getPosition().y < vp.getPosition().y) {
                            int limit = (vpafter.getPosition().y + minGap) - (vp.getPosition().y);
                            if (limit > MinLimit) {
                                MinLimit = limit;
                            }
                        } else {
                            int limit = (vpafter.getPosition().y - minGap) - (vp.getPosition().y);
                            if (limit < MaxLimit) {
                                MaxLimit = limit;
                            }
                        }
                    }
                }
            }
        }
        // Narrows both ends by offset plus the truncated spacing; with offset 10 and spacing 5, a
        // lower limit of -200 becomes -185.
        handle.setMaxLimit(MaxLimit - offset - (int)spacing);
        handle.setMinLimit(MinLimit + offset + (int)spacing);
        return (handle);
    }
   
}
