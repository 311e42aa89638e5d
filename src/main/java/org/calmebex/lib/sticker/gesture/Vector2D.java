package org.calmebex.lib.sticker.gesture;

import java.io.Serializable;

/**
 * A class describing 2-dimensional vectors.
 * 
 */

public class Vector2D implements Serializable {
	/**
	 * Changing this breaks deserialization of instances written with the current value.
	 */
	private static final long serialVersionUID = -1844534518528011982L;

	/**
     * The x-coordinate.
     */
    protected double x;

    /**
     * The y-coordinate.
     */
    protected double y;

    /**
     * Constructor. Sets x and y to 0.
     */
    public Vector2D() {
        this(0.0, 0.0);
    }

    /**
     * Constructor with parameters.
     * 
     * @param x_ x-coordinate.
     * @param y_ y-coordinate.
     */
    public Vector2D(double x_, double y_) {
        x = x_;
        y = y_;
    }

    /**
     * Indicates whether some other object is "equal to" this one.  This
     * is the case if the argument is another Vector2D with the same
     * coordinates.
     */
    public boolean equals(Object obj) {
        boolean result = false;

        if (obj instanceof Vector2D) {
            Vector2D other = (Vector2D) obj;

            // This is an exact double comparison. NaN coordinates never compare equal, while 0.0
            // and -0.0 do.
            if (other.x == x && other.y == y) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns a hash code value for the object.  This implementation
     * computes it using the x and y coordinates.
     * 
     * @return a hash code value for this object.
     */
    public int hashCode() {
        // The sum is truncated, so equal vectors hash alike. (1.5,2.7) gives 4, and (3,1) collides
        // with (1,3).
        return (int) (x + y);
    }

    /**
     * Getter for the x-coordinate.
     * 
     * @return The x-coordinate.
     */
    public double getX() {
        return x;
    }

    /**
     * Getter for the y-coordinate.
     * 
     * @return The y-coordinate.
     */
    public double getY() {
        return y;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        // This always returns a plain Vector2D, even when called on a subclass.
        return new Vector2D(x, y);
    }

    /**
     * Subtracts a Vector2D from this Vector2D.
     * 
     * @param v The Vector2D to subtract from this.
     * @return This Vector2D.
     */
    public Vector2D subtract(Vector2D v) {
        // This mutates this vector and returns it for chaining. Clone first to keep the original.
        x -= v.getX();
        y -= v.getY();

        return this;
    }

    /**
     * Returns the difference in angle between two Vector2D. Can be negative..
     * 
     * @param v the Vector2D to compare with.
     * @return the angle between this and v.
     */
    public double angleDifference(Vector2D v) {
        // The result is in radians and is not normalised, lying between -2π and 2π. For example,
        // 170° minus -170° yields 340° rather than -20°.
        return Math.atan2(y, x) - Math.atan2(v.y, v.x);
    }

    /**
     * Returns a String describing this Vector2D.
     * 
     * @return String describing this Vector2D.
     */
    public String toString() {
        return new StringBuffer("[BM_Vector2D x:").append(x).append(" y:").append(y).append("]").toString();
    }
}
