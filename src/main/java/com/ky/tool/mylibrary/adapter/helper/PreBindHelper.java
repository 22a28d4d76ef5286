package com.ky.tool.mylibrary.adapter.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;

/**
 * Runs before each row of a BaseRVAdapter is bound. This version preloads nothing: the next page is asked for
 * when the load-more row itself is bound (LoadMoreManager.onBind).
 */
public class PreBindHelper {
    public void onPreBind(BaseRVAdapter adapter, RecyclerView recyclerView, int position) {
    }
}
