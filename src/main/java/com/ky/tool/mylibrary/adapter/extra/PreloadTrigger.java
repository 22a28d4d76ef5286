/*
 * Fires a retry listener once, when a position at or near the top is reached. checkPreload
 * converts the position through the adapter and calls the listener once the adapter position is at
 * most triggerPosition. The triggered flag then blocks further calls. The call is posted through
 * the RecyclerView when one is given.
 */
package com.ky.tool.mylibrary.adapter.extra;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;

public class PreloadTrigger {

    private BaseRecyclerAdapter.OnLoadMoreRetryListener listener;

    private boolean triggered;

    private int triggerPosition = 1;

    private boolean enabled;

    public void checkPreload(BaseRecyclerAdapter adapter,RecyclerView recyclerView, int position) {
        if (!enabled || triggered || listener == null) {
            return;
        }
        int adapterPosition = adapter.toAdapterPosition(position);
        // e.g. with triggerPosition 1, adapter positions 0 and 1 trigger; 2 and above do not.
        if (adapterPosition > triggerPosition) {
            return;
        }
        // Set before the call, so repeated scroll events cannot fire it twice.
        triggered = true;
        if(recyclerView!=null){
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRetry(recyclerView);
                }
            });
        }else{
            listener.onLoadMoreRetry(null);
        }
    }
}
