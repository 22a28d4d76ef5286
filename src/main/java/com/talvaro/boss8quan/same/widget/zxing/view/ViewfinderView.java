/*
 * Draws the scanning overlay above the camera preview. Outside the framing rectangle from
 * CameraManager it darkens the view. While no result bitmap is set, it also draws corner brackets,
 * a moving scan line, a hint text and the candidate points received through
 * addPossibleResultPoint. Each onDraw pass draws the points gathered since the previous pass
 * large, keeps them to draw small on the next pass, and schedules a repaint of the framing area 10
 * ms later, which drives the animation. A non-null result bitmap stops those repaints, and
 * clearResultBitmap resets it and redraws.
 */
package com.talvaro.boss8quan.same.widget.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.widget.zxing.MipcaActivityCapture;
import com.talvaro.boss8quan.same.widget.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 *
 */
public final class ViewfinderView extends View {

    /**
     * Shared by all instances and overwritten by each constructor; converts the corner length,
     * text size and text offset from dp to pixels.
     */
    private static float density;
    /**
     * Milliseconds before the framing rect is repainted; with the line moving 5 px per frame, this
     * sets the scan speed.
     */
    private static final long ANIMATION_DELAY = 10L;
    private static final int OPAQUE = 0xFF;
    private final Paint paint;
    private final int maskColor;
    private final int resultColor;
    private final int pointColor;
    /**
     * Points collected since the previous onDraw; replaced by a fresh set whenever a pass draws it
     * non-empty.
     */
    private Collection<ResultPoint> possibleResultPoints;
    /**
     * Points drawn on the previous pass, drawn again with a smaller radius; null after a pass that
     * finds no new points.
     */
    private Collection<ResultPoint> lastPossibleResultPoints;
    /**
     * When non-null, onDraw draws it in place of the animated scanner and schedules no further
     * repaints.
     */
    private Bitmap resultBitmap;
    private int scanLineY;
    private int cornerLength;
    private Rect framingRect;
    /**
     * Set by the first onDraw that gets a framing rect, so the scan line starts at the rect's top
     * only once.
     */
    boolean scanInitialized;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        density = context.getResources().getDisplayMetrics().density;
        // Arm length of each corner bracket: 25 dp, e.g. 50 px at density 2.0.
        cornerLength = (int) (25 * density);

        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        pointColor = resources.getColor(R.color.possible_result_points);
        // lastPossibleResultPoints starts null, so the first pass draws no small points.
        possibleResultPoints = new HashSet<>(5);
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Read on every pass, so a changed framing rect takes effect on the next frame.
        framingRect = CameraManager.get().getFramingRect();
        // With no framing rect, nothing is drawn and no repaint is scheduled; the capture activity
        // is started and a short toast is shown instead.
        if (framingRect == null) {
            AppContext.getInstance().startActivity(MipcaActivityCapture.class);
            ToastUtil.showShort("扫描二维码需要照相机权限，请前往权限管理，配置权限");
            return;
        }
        if (!scanInitialized) {
            scanInitialized = true;
            scanLineY = framingRect.top;
            int scanLineRight = framingRect.bottom;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands: full width above the rect, strips to its left and right, and full width
        // below. The +1 on bottom and right leaves the rect's last row and column uncovered.
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(OPAQUE);
            canvas.drawBitmap(resultBitmap, framingRect.left, framingRect.top, paint);
        } else {
            //画矩形框四角
            paint.setColor(getResources().getColor(R.color.possible_result_points));
            // Each corner gets one horizontal and one vertical 10 px bar, each cornerLength long,
            // meeting at the corner point.
            canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + cornerLength, framingRect.top + 10, paint);
            canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + 10, framingRect.top + cornerLength, paint);
            canvas.drawRect(framingRect.right - cornerLength, framingRect.top, framingRect.right, framingRect.top + 10, paint);
            canvas.drawRect(framingRect.right - 10, framingRect.top, framingRect.right, framingRect.top + cornerLength, paint);
            canvas.drawRect(framingRect.left, framingRect.bottom - 10, framingRect.left + cornerLength, framingRect.bottom, paint);
            canvas.drawRect(framingRect.left, framingRect.bottom - cornerLength, framingRect.left + 10, framingRect.bottom, paint);
            canvas.drawRect(framingRect.right - cornerLength, framingRect.bottom - 10, framingRect.right, framingRect.bottom, paint);
            canvas.drawRect(framingRect.right - 10, framingRect.bottom - cornerLength, framingRect.right, framingRect.bottom, paint);

            //绘制扫描线
            scanLineY += 5;
            // Wraps to the top once the line reaches the bottom; with top 100 and bottom 400, one
            // sweep takes 60 frames.
            if (scanLineY >= framingRect.bottom)
                scanLineY = framingRect.top;
            Rect tmp_rect = new Rect();
            tmp_rect.left = framingRect.left;
            tmp_rect.right = framingRect.right;
            tmp_rect.top = scanLineY;
            tmp_rect.bottom = scanLineY + 18;
            // A bar 6 px tall centred on scanLineY and inset 5 px from each side, drawn in the
            // corner colour.
            canvas.drawRect(framingRect.left + 5, scanLineY - 3, framingRect.right - 5, scanLineY + 3, paint);

            paint.setColor(Color.parseColor("#ffffff"));
            paint.setTextSize(15 * density);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            String hint = getResources().getString(R.string.scan_text);
            // Centred across the whole canvas width, with its baseline 30 dp below the framing
            // rect.
            canvas.drawText(hint, (width - paint.measureText(hint)) / 2, framingRect.bottom + 30 * density, paint);

            // Local copies keep the swap below from changing what this pass draws.
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new HashSet<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(OPAQUE);
                paint.setColor(pointColor);
                for (ResultPoint point : currentPossible) {
                    // Point coordinates are drawn offset by the framing rect's top-left corner.
                    canvas.drawCircle(framingRect.left + point.getX(), framingRect.top + point.getY(), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(OPAQUE / 2);
                paint.setColor(pointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(framingRect.left + point.getX(), framingRect.top + point.getY(), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, repainting only the framing rect.
            postInvalidateDelayed(ANIMATION_DELAY, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
        }
    }

}
