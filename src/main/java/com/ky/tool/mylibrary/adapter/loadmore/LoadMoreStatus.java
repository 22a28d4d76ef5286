/*
 * Holds the load-more footer's state and disabled flag, and maps the state onto the footer's
 * views. Subclasses name the layout and three child view ids. bindState makes at most one of the
 * three visible for each state and hides all three in DEFAULT. LoadMoreController sets the state
 * and calls bindState when the footer is bound.
 */
package com.ky.tool.mylibrary.adapter.loadmore;

import com.ky.tool.mylibrary.adapter.BaseViewHolder;

public abstract class LoadMoreStatus {

    public static final int STATE_DEFAULT = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_END = 4;
    private boolean disabled = false;
    /**
     * Starts in DEFAULT, so nothing is shown until a scroll starts loading.
     */
    private int state = STATE_DEFAULT;

    public abstract int getItemType();

    protected abstract int getLoadingViewId();

    protected abstract int getFailViewId();

    protected abstract int getEndViewId();

    public void setState(int state){
        this.state = state;
    }

    public void bindState(BaseViewHolder holder) {
        switch (state) {
            case STATE_LOADING: // 正在加载
                toggleLoadingView(holder, true);
                toggleFailView(holder, false);
                toggleEndView(holder, false);
                break;
            case STATE_ERROR: //加载异常
                toggleLoadingView(holder, false);
                toggleFailView(holder, true);
                toggleEndView(holder, false);
                break;
            case STATE_END://加载完成
                toggleLoadingView(holder, false);
                toggleFailView(holder, false);
                toggleEndView(holder, true);
                break;
            case STATE_DEFAULT://默认不显示 等下次滚动 这个是默认值
                toggleLoadingView(holder, false);
                toggleFailView(holder, false);
                toggleEndView(holder, false);
                break;
            // Unknown states leave the views as they were.
            default:
                break;
        }
    }

    private void toggleEndView(BaseViewHolder holder, boolean visible) {
        int endViewId = getEndViewId();
        // An end view id of 0 means there is no end view; it is skipped here, and isDisabled then
        // reports true.
        if (endViewId != 0) {
            holder.setVisibleOrInvisible(endViewId, visible);
        }
    }

    private void toggleFailView(BaseViewHolder holder, boolean visible) {
        holder.setVisibleOrInvisible(getFailViewId(), visible);
    }

    private void toggleLoadingView(BaseViewHolder holder, boolean visible) {
        holder.setVisibleOrInvisible(getLoadingViewId(), visible);
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final boolean isDisabled() {
        // e.g. a subclass returning 0 for the end view is always disabled, whatever setDisabled
        // was given.
        return getEndViewId() == 0 || disabled;
    }

    public int getState() {
        return state;
    }
}
