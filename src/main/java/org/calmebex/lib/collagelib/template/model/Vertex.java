package org.calmebex.lib.collagelib.template.model;

import android.graphics.Point;

public class Vertex {
    /**
     * Template-space corner. shiftVertices changes this Point in place, so anyone holding the same
     * Point sees the move.
     */
    public Point position;//各个梯形点
    /**
     * Vertices sharing a positive group move together vertically as one edge, and 0 means no
     * group.
     */
    private int horizontalGroup = 0;//水平方向的组号
    /**
     * Vertices sharing a positive group move together horizontally as one edge, and 0 means no
     * group.
     */
    private int verticalGroup = 0;//竖直方向的组号
    MoveType startMove=MoveType.noMove;//起点的移动类型
    MoveType endMove=MoveType.noMove;//终点的移动类型
    private int xOffset = 0;//水平方向偏移值
    private int yOffset = 0;//竖直方向偏移值
    /**
     * When true, the edge starting at this vertex is drawn by buildPath as a quadratic curve
     * through the following corner.
     */
    private boolean curved = false;//模板图片的边是否是曲线
    /**
     * An edge whose two vertices share the same non-zero kind is pushed outward by spacing instead
     * of inward. Kind 0 never matches.
     */
    private int kind = 0;//类型

    public Vertex() {
    }
     
   
    
    /**
	 * 功能描述: 获取水平方向的组号
	 * @return 水平方向的组号
	 */
    public int getHorizontalGroup() {
        return horizontalGroup;
    }

    /**
  	 * 功能描述: 设置水平方向的组号
  	 * @param groupid 水平方向的组号
  	 */
    public void setHorizontalGroup(int groupid) {
        this.horizontalGroup = groupid;
    }

    /**
  	 * 功能描述: 获得竖直方向的组号
  	 * @return 竖直方向的组号
  	 */
    public int getVerticalGroup() {
        return verticalGroup;
    }

    /**
  	 * 功能描述: 设置竖直方向的组号
  	 * @param groupid 竖直方向的组号
  	 */
    public void setVerticalGroup(int groupid) {
        this.verticalGroup = groupid;
    }

    /**
  	 * 功能描述: 获取模板图片的边是否为曲线的选择状态
  	 * @return 模板图片的边是否为曲线
  	 */
    public boolean getCurved() {
        return this.curved;
    }

    
    /**
	 * 功能描述: 设置模板图片的类型
	 * @param kind 模板图片的类型
	 */
    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
	 * 功能描述: 获取模板图片的类型
	 * @return 模板图片的类型
	 */
    public int getKind() {
        return kind;
    }
    /**
  	 * 功能描述: 设置顶点坐标
  	 * @param position 需设置的顶点
  	 */
    public void setPosition(Point position) {
        this.position = position;
    }
    /**
  	 * 功能描述: 获得顶点坐标
  	 * @return	顶点
  	 */
    public Point getPosition(){
    	return position;
    }
    


	/**
	 * 功能描述: 模板图片的移动类型
	 *
	 */
	 public enum MoveType {
	    canMove,
	    noMove;
	    }
	
}
