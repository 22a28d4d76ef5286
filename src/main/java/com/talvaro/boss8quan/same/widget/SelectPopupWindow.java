/*
 * Dropdown list of HomeListBean items with single selection, built on DimPopupWindow. The
 * constructor inflates the list, adds a vertical divider and a SiteSelectAdapter, and turns
 * dimming off by setting an alpha of 1. Picking an item moves the check flag to it, tells the
 * listener and closes the popup. The close icon also closes it, and every dismissal is forwarded
 * to the listener's onDismiss.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.SiteSelectAdapter;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.util.ViewUtil;

import java.util.List;

public class SelectPopupWindow extends DimPopupWindow {
    private SelectListener selectListener;

    public interface SelectListener {
        void onItemSelected(HomeListBean item);

        void onDismiss();
    }

    public SelectPopupWindow(Context context, List<HomeListBean> items, int width, int height) {
        super(context, width, height);
        View foreground = LayoutInflater.from(context).inflate(R.layout.dialog_select_site, null, false);
        RecyclerView recyclerView = ViewUtil.findView(foreground, R.id.rv_content);
        // Goes through DimPopupWindow.setContentView, which measures the view and binds back-key
        // dismissal.
        setContentView(foreground);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        final SiteSelectAdapter adapter = new SiteSelectAdapter(items);
        recyclerView.setAdapter(adapter);
        // An alpha of 1 makes both the show and the dismiss animation run from 1 to 1, so the host
        // never dims.
        setDimAlpha(1f);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
                HomeListBean item = (HomeListBean) adapter.getItem(position);
                // Tapping the item that is already checked skips the update and the callback and
                // only closes the popup.
                if (!item.check) {
                    // The check flag lives on the item objects themselves, so clearing every one
                    // first leaves exactly one checked.
                    for (Object bean : adapter.getData()) {
                        ((HomeListBean) bean).check = false;
                    }
                    item.check = true;
                    adapter.notifyDataSetChanged();
                    if (selectListener != null)
                        selectListener.onItemSelected(item);
                }
                dismissIfShowing();
            }
        });
        ViewUtil.findView(foreground, R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires alike for item picks, the close icon, the back key and outside touches.
                if (selectListener != null) {
                    selectListener.onDismiss();
                }
            }
        });
    }

    private void dismissIfShowing() {
        if (isShowing())
            dismiss();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
