/*
 * Supplies the stock load-more footer: the layout resource used as item type and the ids of its
 * loading, fail and end views, all from the app's R class. Its end view id is a resource id, so
 * isDisabled here depends on setDisabled.
 */
package com.ky.tool.mylibrary.adapter.loadmore;

import com.talvaro.boss8quan.R;

public final class DefaultLoadMoreStatus extends LoadMoreStatus {

    @Override
    public int getItemType() {
        return R.layout.load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
