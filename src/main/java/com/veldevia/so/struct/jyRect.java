/*
 * A plain int rectangle; set assigns left, top, right and bottom in argument order without
 * checking their ordering.
 */
package com.veldevia.so.struct;

public class jyRect {
    public int iLeft;
    public int iTop;
    public int iRight;
    public int iBottom;

    public void set(int left, int top, int right, int bottom) {
        this.iLeft = left;
        this.iTop = top;
        this.iRight = right;
        this.iBottom = bottom;
    }
}
