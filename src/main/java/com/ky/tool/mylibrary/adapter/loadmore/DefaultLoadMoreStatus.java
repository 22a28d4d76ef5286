package com.ky.tool.mylibrary.adapter.loadmore;

import com.ky.tool.mylibrary.ItemTypes;
import com.ky.tool.mylibrary.ViewIds;

/**
 * Builds the footer from the library's load_more item type and view ids.
 */
public final class DefaultLoadMoreStatus extends LoadMoreStatus {

    @Override
    public int getItemType() {
        return ItemTypes.load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return ViewIds.load_more_loading_view;
    }

    @Override
    protected int getFailViewId() {
        return ViewIds.load_more_load_fail_view;
    }

    @Override
    protected int getEndViewId() {
        return ViewIds.load_more_load_end_view;
    }
}
