// Stand-in for MPAndroidChart: one point. new Entry(x, y) is the 3.x form; new Entry(value, xIndex) with an int index and
// getVal/getXIndex are the 2.x form of the same point.
package com.github.mikephil.charting.data;

public class Entry {
    private float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float val, int xIndex) {
        this((float) xIndex, val);
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }

    public float getVal() { return y; }

    public int getXIndex() { return (int) x; }

    @Override
    public String toString() { return "Entry, x: " + x + " y: " + y; }
}
