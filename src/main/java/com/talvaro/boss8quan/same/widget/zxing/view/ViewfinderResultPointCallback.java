package com.talvaro.boss8quan.same.widget.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Callback which is invoked when a possible result point (significant point in the barcode image)
 * was found.
 *
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

    /**
     * Every point reported by the decoder is forwarded to this view.
     */
    private final ViewfinderView view;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.view = viewfinderView;
    }

    /**
     * This only queues the point; it appears on the view's next draw.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        view.addPossibleResultPoint(point);
    }

}
