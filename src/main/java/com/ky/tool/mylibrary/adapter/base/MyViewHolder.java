/*
 * Wraps an item view and caches findViewById results by resource id, so the chainable setters
 * reach child views without searching the view tree each time. The setters skip silently when the
 * id does not resolve to a view.
 */
package com.ky.tool.mylibrary.adapter.base;

import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * ViewHolder.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    //视图集合
    private SparseArray<View> views = new SparseArray<>();

    public MyViewHolder(View itemView) {
        super(itemView);
    }

    public static MyViewHolder create(View itemView) {
        return new MyViewHolder(itemView);
    }

    /**
     * 带文字<br/>
     *
     * @param resId 资源id
     * @return MyViewHolder
     */
    public MyViewHolder setText(int resId, CharSequence text) {
        TextView convertView = findView(resId);
        if (convertView != null) {
            convertView.setText(text);
        }
        return this;
    }

    /**
     * 根据 resId 取得控件
     *
     * @param resId int 资源id
     * @return View 控件
     */
    public <T extends View> T findView(int resId) {
        // A stored null reads back as null, so an id missing from the layout is searched again on
        // every call.
        View view = views.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        // Unchecked cast: the caller's expected type must match the actual view class, or a
        // ClassCastException occurs where the result is used.
        return (T) view;
    }

    /**
     * 带文字<br/>
     *
     * @param resId 资源id
     * @return MyViewHolder
     */
    public MyViewHolder setTextRes(int resId, int textResId) {
        TextView convertView = findView(resId);
        if (convertView != null) {
            convertView.setText(textResId);
        }
        return this;
    }

    /**
     * 设置是否显示
     *
     * @param resId   资源id
     * @param visible 是否可见
     * @return MyViewHolder
     */
    public MyViewHolder setVisible(int resId, boolean visible) {
        View view = findView(resId);
        if (view != null) {
            // Hiding uses INVISIBLE rather than GONE, so the view keeps its space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }
}
