// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: a RecyclerView adapter over a
// list, with an empty view (shown while the list is empty) and a load-more footer that asks the
// listener for the next page when it comes into view. The holder type K is built from its (View)
// constructor, so any ViewHolder subclass with one will do.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapts a list to RecyclerView rows. An empty list with an empty view set shows that view as the
 * single row. Otherwise the rows follow the data, plus a load-more footer whose bind asks the
 * listener for more, once per idle state. loadMoreComplete and loadMoreEnd update that footer's
 * text.
 */
public abstract class BaseQuickAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    public static final int LOADING_VIEW = 0x10000222, EMPTY_VIEW = 0x10000555;
    private static final int IDLE = 0, LOADING = 1, END = 2;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected List<T> mData;
    protected int mLayoutResId;
    protected Context mContext;
    private View emptyView;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private int loadStatus = IDLE;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return mData; }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loadStatus = IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        if (enable != loadMoreEnable) {
            loadMoreEnable = enable;
            loadStatus = IDLE;
            notifyDataSetChanged();
        }
    }

    public boolean isLoadMoreEnable() { return loadMoreEnable; }

    /** Load-more stays off while every item fits on the screen. */
    public void disableLoadMoreIfNotFullPage() {
        if (recyclerView == null) return;
        setEnableLoadMore(false);
        recyclerView.post(() -> {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager && (((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition() != 0
                    || ((LinearLayoutManager) lm).findLastCompletelyVisibleItemPosition() + 1 != getItemCount())) setEnableLoadMore(true);
        });
    }

    public void loadMoreComplete() { setLoadStatus(IDLE); }

    public void loadMoreEnd() { setLoadStatus(END); }

    private void setLoadStatus(int status) {
        loadStatus = status;
        if (hasFooter()) notifyItemChanged(getItemCount() - 1);
    }

    private boolean hasFooter() {
        return loadMoreListener != null && loadMoreEnable && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty() && emptyView != null) return 1;
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty() && emptyView != null) return EMPTY_VIEW;
        return position == mData.size() ? LOADING_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) { return 0; }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW || viewType == LOADING_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(-1, viewType == EMPTY_VIEW ? -1 : -2));
            if (viewType == LOADING_VIEW) {
                TextView tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 24, 0, 24);
                box.addView(tv, -1, -2);
            }
            return createBaseViewHolder(box);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) {
            FrameLayout box = (FrameLayout) holder.itemView;
            if (emptyView.getParent() != box) {
                if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                box.removeAllViews();
                box.addView(emptyView);
            }
        } else if (type == LOADING_VIEW) {
            if (loadStatus == IDLE) {
                loadStatus = LOADING;
                holder.itemView.post(() -> { if (loadMoreListener != null && loadStatus == LOADING) loadMoreListener.onLoadMoreRequested(); });
            }
            ((TextView) ((FrameLayout) holder.itemView).getChildAt(0)).setText(loadStatus == END ? "没有更多数据了" : "正在加载...");
        } else {
            convert(holder, getItem(position));
        }
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Looks for the ViewHolder class among the generic arguments of this class and its
        // superclasses, then calls its (View) constructor. When no such argument exists or the
        // constructor fails, this stub throws; the library would fall back to its own
        // BaseViewHolder.
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                if (arg instanceof Class && RecyclerView.ViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        java.lang.reflect.Constructor<?> ctor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                        ctor.setAccessible(true);
                        return (K) ctor.newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("holder needs a (View) constructor: " + arg, e);
                    }
                }
            }
        }
        throw new IllegalStateException("no holder type found for " + getClass());
    }
}
