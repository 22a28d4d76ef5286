/*
 * Draws HomeListBean items in a 3D wheel. Each cell is as wide as the widest defaultTitle measured
 * with the wheel's paint and has a fixed 60dp height.
 */
package com.talvaro.boss8quan.same.widget.wheelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import com.talvaro.boss8quan.common.DensityUtil
import com.talvaro.boss8quan.same.bean.HomeListBean

class WheelBar(context: Context, attrs: AttributeSet) : Wheel3DView<HomeListBean>(context, attrs) {

    override fun drawBean(canvas: Canvas, bean: HomeListBean, pWidth: Float, pHeight: Float, paint: Paint) {
        super.drawBean(canvas, bean, pWidth, pHeight, paint)
    }

    override fun calculateSize() {
        // The width is reset before the scan, so an empty list leaves itemWidth at 0.
        itemWidth = 0
        items.forEach {
            itemWidth = Math.max(itemWidth, Math.round(Layout.getDesiredWidth(it.defaultTitle, paint as TextPaint)))
        }
        itemHeight = DensityUtil.dpToPx(60f)
    }
}
