/*
 * Holds the drawing settings for a circular statistic view: a progress value, the mark color and
 * radius, a center point, eight points placed around it, and label text plus offset for the top
 * and bottom marks. It is a plain bean with no logic. Each field is read and written only through
 * its getter and setter, except markStyle, which has a getter only. No value is validated or
 * derived, and the Point fields stay null until their setters are called.
 */
package com.talvaro.boss8quan.same.widget.circleStatisticalView;

import android.graphics.Color;
import android.graphics.Point;

public class CircleStatisticalConfig {

    /**
     * Stored exactly as given, with no range enforced here.
     */
    private float progress;
    /**
     * ARGB color int; it stays opaque green until setMarkColor replaces it.
     */
    private int markColor=Color.GREEN;
    private float markRadius;
    /**
     * Kept by reference, so any later change the caller makes to the same Point object shows
     * through getCenterPoint.
     */
    private Point centerPoint;

    /**
     * Only the top and bottom points are paired with an offset and a label; the side and corner
     * points carry position alone.
     */
    private Point topPoint;
    private float topMarkOffset;
    /**
     * This default label holds until setTopMarkText replaces it, and that setter accepts null
     * without a check.
     */
    private String topMarkText="Top Mark";

    private Point bottomPoint;
    private float bottomMarkOffset;
    private String bottomMarkText="Bottom Mark";

    private Point leftPoint;
    private Point rightPoint;


    /**
     * The four corner points are independent of the side points, and nothing here computes one set
     * from the other.
     */
    private Point leftTopPoint;
    private Point rightTopPoint;
    private Point leftBottomPoint;
    private Point rightBottomPoint;


    /**
     * No setter exists, so within this class this value always stays 0.
     */
    private int markStyle=0;
    public Point getCenterPoint() {
        return centerPoint;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setMarkColor(int markColor) {
        this.markColor = markColor;
    }

    /**
     * Stores the caller's Point reference rather than a copy, and every other point setter does
     * the same.
     */
    public void setCenterPoint(Point centerPoint) {
        this.centerPoint = centerPoint;
    }

    public void setBottomMarkText(String bottomMarkText) {
        this.bottomMarkText = bottomMarkText;
    }

    public Point getTopPoint() {
        return topPoint;
    }

    public void setTopMarkOffset(float topMarkOffset) {
        this.topMarkOffset = topMarkOffset;
    }

    public void setTopPoint(Point topPoint) {
        this.topPoint = topPoint;
    }

    public void setTopMarkText(String topMarkText) {
        this.topMarkText = topMarkText;
    }

    public String getBottomMarkText() {
        return bottomMarkText;
    }

    public void setBottomMarkOffset(float bottomMarkOffset) {
        this.bottomMarkOffset = bottomMarkOffset;
    }

    public void setLeftTopPoint(Point leftTopPoint) {
        this.leftTopPoint = leftTopPoint;
    }

    public int getMarkColor() {
        return markColor;
    }

    public void setMarkRadius(float markRadius) {
        this.markRadius = markRadius;
    }

    public void setBottomPoint(Point bottomPoint) {
        this.bottomPoint = bottomPoint;
    }

    public Point getLeftTopPoint() {
        return leftTopPoint;
    }

    public void setRightTopPoint(Point rightTopPoint) {
        this.rightTopPoint = rightTopPoint;
    }

    public Point getBottomPoint() {
        return bottomPoint;
    }

    public void setLeftPoint(Point leftPoint) {
        this.leftPoint = leftPoint;
    }

    public Point getRightTopPoint() {
        return rightTopPoint;
    }

    public void setLeftBottomPoint(Point leftBottomPoint) {
        this.leftBottomPoint = leftBottomPoint;
    }

    public Point getLeftPoint() {
        return leftPoint;
    }

    public void setRightPoint(Point rightPoint) {
        this.rightPoint = rightPoint;
    }

    public Point getLeftBottomPoint() {
        return leftBottomPoint;
    }

    public void setRightBottomPoint(Point rightBottomPoint) {
        this.rightBottomPoint = rightBottomPoint;
    }

    public int getMarkStyle() {
        return markStyle;
    }

    public float getProgress() {
        return progress;
    }

    public float getTopMarkOffset() {
        return topMarkOffset;
    }

    public float getBottomMarkOffset() {
        return bottomMarkOffset;
    }

    public float getMarkRadius() {
        return markRadius;
    }

    public Point getRightPoint() {
        return rightPoint;
    }

    public Point getRightBottomPoint() {
        return rightBottomPoint;
    }

    public String getTopMarkText() {
        return topMarkText;
    }
}
