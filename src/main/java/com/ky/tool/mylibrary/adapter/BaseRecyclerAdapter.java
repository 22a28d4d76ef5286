/*
 * Base RecyclerView adapter that lays rows out as headers, then data items, then footers, then a
 * load-more row, and maps adapter positions to data positions by subtracting the header count.
 * getItemCount and getItemViewType define this layout with the reserved view types 4097 (header),
 * 4099 (footer) and 4098 (load more), and onCreateViewHolder and onBindViewHolder branch on those
 * same values while subclasses fill data rows in convert. Headers and footers live in lazily
 * created ExtraViewContainer helpers, while PreloadTrigger and LoadMoreController are created up
 * front and are handed every bound position. Context, inflater and recyclerView are only set once
 * onCreateViewHolder runs.
 */
package com.ky.tool.mylibrary.adapter;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.extra.ExtraViewContainer;
import com.ky.tool.mylibrary.adapter.extra.ItemAnimationHelper;
import com.ky.tool.mylibrary.adapter.extra.LoadMoreController;
import com.ky.tool.mylibrary.adapter.extra.PreloadTrigger;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.CommonExtKt;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Backing list, possibly null; getData replaces null with a new ArrayList so the add
     * operations always have a list to write into.
     */
    private List<T> data;
    /**
     * Layout used for every data row unless getDefaultLayoutId is overridden; it is 0 when built
     * from the list-only constructor.
     */
    private int defaultLayoutId;

    private Context context;
    /**
     * Set from the parent in onCreateViewHolder and cleared in onDetachedFromRecyclerView, so it
     * is null before the first holder is created and after detaching.
     */
    protected RecyclerView recyclerView;
    private LayoutInflater inflater;

    /**
     * The animation, header and footer helpers are created on first use by their getters; go
     * through the getters rather than these fields, which may still be null.
     */
    private ItemAnimationHelper animationHelper;
    private ExtraViewContainer headerHelper;
    private ExtraViewContainer footerHelper;
    private PreloadTrigger holderHelper;

    /**
     * Owns the load-more row, its holder and its status; created in the constructor together with
     * holderHelper.
     */
    private LoadMoreController loadMoreModule;

    /**
     * click interface
     */
    public interface OnItemClickListener {
        void onItemClick(@NonNull RecyclerView recyclerView, @NonNull BaseViewHolder viewHolder, @NonNull View view, int position);
    }
    protected OnItemClickListener onItemClickListener = null;

    /**
     * long click interface
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(@NonNull RecyclerView recyclerView, @NonNull BaseViewHolder viewHolder, @NonNull View view, int position);
    }
    protected OnItemLongClickListener onItemLongClickListener = null;

    /**
     * click interface in item
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(@NonNull BaseViewHolder viewHolder, @NonNull View view, int position);
    }
    private OnItemChildClickListener onItemChildClickListener = null;

    /**
     * onLoadMore interface
     */
    public interface OnLoadMoreListener {
        void onLoadMore(@NonNull RecyclerView recyclerView);
    }

    public interface OnLoadMoreRetryListener {
        void onLoadMoreRetry(@NonNull RecyclerView recyclerView);
    }


    /**
     * Starts with no data; getData creates an empty list when data is first added.
     */
    public BaseRecyclerAdapter(@LayoutRes int layoutId) {
        this(null, layoutId);
    }

    /**
     * Uses layout id 0, so data rows need getDefaultLayoutId overridden, as MultiItemAdapter does
     * with its type-to-layout map.
     */
    public BaseRecyclerAdapter(@Nullable List<T> data) {
        this(data, 0);
    }

    public BaseRecyclerAdapter(@Nullable List<T> data, @LayoutRes int defaultLayoutId) {
        this.data = data;
        this.defaultLayoutId = defaultLayoutId;
        this.holderHelper = new PreloadTrigger();
        this.loadMoreModule = new LoadMoreController();

    }

    private ItemAnimationHelper getAnimationHelper() {
        if (animationHelper == null) {
            animationHelper = new ItemAnimationHelper();
        }
        return animationHelper;
    }

    private ExtraViewContainer getHeaderHelper() {
        if (headerHelper == null) {
            headerHelper = new ExtraViewContainer();
        }
        return headerHelper;
    }

    private ExtraViewContainer getFooterHelper() {
        if (footerHelper == null) {
            footerHelper = new ExtraViewContainer();
        }
        return footerHelper;
    }

    /**
     * With 2 headers, adapter position 5 maps to data index 3, and header rows map to negative
     * values.
     */
    public int toDataPosition(int position) {
        return position - getHeaderCount();
    }

    /**
     * Layout position minus header count; a holder with no position (-1) or a header row yields a
     * negative value, which the click handlers reject.
     */
    protected int getHolderDataPosition(RecyclerView.ViewHolder holder) {
        return toDataPosition(holder.getLayoutPosition());
    }

    protected final Context getContext() {
        return context;
    }

    /**
     * inflater is only assigned in onCreateViewHolder, so this works only once the adapter has
     * created a holder; attachToRoot false lets the parent's layout params apply without adding
     * the view to it.
     */
    public View inflateView(int layoutId, @Nullable ViewGroup group) {
        return inflater.inflate(layoutId, group, false);
    }

    /**
     * position is the data index, not the adapter position, and item comes from getItem for that
     * same index.
     */
    protected abstract void convert(@NonNull VH holder, @Nullable T item, int position);

    /**
     * Hook run once per newly created data-row holder, after its click listeners are set; header,
     * footer and load-more holders never reach it.
     */
    protected void onItemViewBound(@NonNull VH viewHolder, int viewType) {}

    /**
     * Handlers are attached only for listeners already set when the holder is created, so a
     * listener set later reaches only holders created afterwards. Each handler rereads the
     * listener and resolves the position at click time, so a recycled holder reports its current
     * row.
     */
    protected void bindClickListeners(final VH holder, int viewType) {
        if(holder == null) return;
        View view = holder.itemView;
        if (view == null) return;

        if (onItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        int position = getHolderDataPosition(holder);
                        // Skips header rows and unpositioned holders, whose data position is
                        // negative.
                        if (position > -1) {
                            onItemClickListener.onItemClick(recyclerView, holder, v, position);
                        }
                    }
                }
            });
        }

        if (onItemLongClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        int position = getHolderDataPosition(holder);
                        if (position > -1) {
                            return onItemLongClickListener.onItemLongClick(recyclerView, holder, v, position);
                        }
                    }
                    // Consumes the long press even when no listener ran, so no plain click follows
                    // it.
                    return true;
                }
            });
        }
    }

    /**
     * Makes the child view clickable and, if a child-click listener is already set, routes its
     * clicks to it with the data position; an id with no view is ignored, and this is returned for
     * chaining.
     */
    protected BaseRecyclerAdapter<T, VH> bindChildClickListener(final BaseViewHolder holder, int id) {
        View view = holder.getView(id);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            if (onItemChildClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemChildClickListener != null) {
                            int position = getHolderDataPosition(holder);
                            if (position > -1) {
                                onItemChildClickListener.onItemChildClick(holder, v, position);
                            }
                        }
                    }
                });
            }
        }
        return this;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent handed to onCreateViewHolder is the RecyclerView itself, so it is cached
        // along with its context and an inflater for later inflation.
        recyclerView = (RecyclerView) parent;
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        // Header and footer holders wrap their helper's container view; only data rows get click
        // listeners and the onItemViewBound hook.
        switch (viewType) {
            case 4097: { // header
                return createViewHolder(getHeaderHelper().getContainer());
            }
            case 4099: { // footer
                return createViewHolder(getFooterHelper().getContainer());
            }
            case 4098: { // load more
                return createLoadMoreHolder(parent);
            }
            // Data view types come from getDataItemViewType, so a data type equal to 4097, 4098 or
            // 4099 would be routed to a reserved case instead of reaching here.
            default: {
                VH holder = createViewHolder(inflateView(getDefaultLayoutId(viewType), parent));
                bindClickListeners(holder, viewType);
                onItemViewBound(holder, viewType);
                return holder;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        // Every attached holder, reserved rows included, is handed to the animation helper.
        getAnimationHelper().animateItem(this, holder);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Drops the reference so the adapter stops holding the detached RecyclerView.
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        // Both run for every bound position, reserved rows included, before the view-type dispatch
        // below.
        holderHelper.checkPreload(this, recyclerView, position);
        loadMoreModule.onScrolled(this, recyclerView, position);

        switch (holder.getItemViewType()) {
            case 4097: // header
            // Header and footer content is held by the container views themselves, so there is
            // nothing to bind here.
            case 4099: return; // footer
            case 4098: { // load more
                loadMoreModule.bindHolder(holder);
                return;
            }
            default: {
                // With 1 header, adapter position 3 binds data item 2.
                int dataPos = toDataPosition(position);
                convert(holder, getItem(dataPos), dataPos);
                return;
            }
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * add data
     */
    public void addData(int position, @Nullable List<T> newData) {
        // Null or empty input changes nothing and sends no notification.
        if (CollectionUtils.isEmpty(newData)) return;
        // getData creates the list if it was null, so the first insert into a null list still
        // works.
        getData().addAll(position, newData);
        int size = newData.size();
        // If the list now holds only the new items, it was empty before and the footers, hidden
        // while empty, reappear: 1 header, 2 footers and 1 load-more row grow from 2 to 6 rows
        // when 2 items arrive, more than a 2-row insert, so the whole set is refreshed instead.
        if (!notifyIfCountMatches(size)) {
            // position is a data index, shifted past the headers for the notification.
            notifyItemRangeInserted(toAdapterPosition(position), size);
        }
    }

    public void startAnimator (Animator animator, int index, int duration, TimeInterpolator interpolator) {
        animator.setDuration(duration)
                .start();
        animator.setInterpolator(interpolator);
    }

    /**
     * reset data
     */
    public void setData(@Nullable List<T> data) {
        // Keeps the caller's list object, so later addData calls write into that same list.
        this.data = data;
        // Load-more status is reset to 1 on every replacement, so earlier load-more state does not
        // carry over to the new list.
        loadMoreModule.setStatus(1);
        notifyDataSetChanged();
    }

    /**
     * FIRST and REFURBISH replace the list, while LOAD appends after the last data item; the
     * load-more controller is then either told the data changed or reset, depending on
     * enableLoadMore.
     */
    public void updateData(@NonNull List<T> newData, @NonNull ListMethod method, boolean enableLoadMore) {
        switch (method) {
            case FIRST:
            case REFURBISH: {
                setData(newData);
                break;
            }
            case LOAD: {
                addData(getDataCount(), newData);
                break;
            }
        }
        if (enableLoadMore) {
            loadMoreModule.onDataChanged(this);
        } else {
            loadMoreModule.resetLoadMore(this);
        }
    }

    public int getDataCount() {
        return CollectionUtils.size(data);
    }

    /**
     * With 2 headers, data index 0 is adapter position 2.
     */
    public int toAdapterPosition(int position) {
        return position + getHeaderCount();
    }

    /**
     * Headers start at adapter position 0, hence the last argument; the one-argument overload
     * passes index -1.
     */
    public int addHeaderView(@NonNull View view, int index, int orientation) {
        return getHeaderHelper().addExtraView(this, view, index, orientation, 0);
    }

    public void addHeaderView(@NonNull View view) {
        addHeaderView(view, -1, LinearLayout.VERTICAL);
    }

    public int getHeaderCount() {
        return getHeaderHelper().getRowCount();
    }

    public void addFooterView(@NonNull View view, int index, int orientation) {
        // The last argument is the number of rows before the footer block (headers plus data),
        // where headers pass 0.
        getFooterHelper().addExtraView(this, view, index, orientation, getHeaderCount() + getDataCount());
    }

    public void addFooterView(@NonNull View view) {
        addFooterView(view, -1, LinearLayout.VERTICAL);
    }

    public int getFooterCount() {
        return getFooterHelper().getRowCount();
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        loadMoreModule.setLoadMoreListener(listener);
    }

    public int getLoadMoreCount() {
        return loadMoreModule.loadMoreRowCount(this);
    }

    public void failLoadMore() {
        loadMoreModule.failLoadMore(this);
    }

    /**
     * RecyclerView.Adapter returns 0 here, so by default all data rows share one type; subclasses
     * override this per item.
     */
    protected int getDataItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * viewType is ignored here, so every data row uses the constructor's layout.
     */
    protected int getDefaultLayoutId(int viewType) {
        return defaultLayoutId;
    }

    /**
     * The cast is unchecked, so if VH is a subclass of BaseViewHolder this must be overridden to
     * build that type.
     */
    public VH createViewHolder(View view) {
        return (VH) BaseViewHolder.create(view);
    }

    @Nullable
    public T getItem(int position) {
        return CommonExtKt.getListItem(data, position);
    }

    @NonNull
    public List<T> getData() {
        // Lazily creates the list, so the result is never null.
        if (data == null) data = new ArrayList<T>();
        return data;
    }

    @Override
    public int getItemCount() {
        int dataSize = getDataCount();
        // Footers count only while there is data: 2 headers, 5 items, 1 footer and 1 load-more row
        // give 9, but with no items just 3.
        return dataSize == 0 ? (getHeaderCount() + getLoadMoreCount())
                : (getHeaderCount() + dataSize + getFooterCount() + getLoadMoreCount());
    }

    /**
     * With 2 headers, 5 items and 1 footer, positions 0–1 are headers, 2–6 data, 7 footer and 8
     * load more; with no data the footer block is skipped, so position 2 becomes the load-more
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return 4097;
        }

        int toEnd = headerCount + getDataCount();
        if (position < toEnd) {
            return getDataItemViewType(toDataPosition(position));
        }

        if (getDataCount() > 0) {
            toEnd += getFooterCount();
        }
        if (position < toEnd) {
            return 4099;
        }

        if (position == toEnd) {
            return 4098;
        }

        return super.getItemViewType(position);
    }

    private VH createLoadMoreHolder(ViewGroup parent) {
        return (VH) loadMoreModule.createFooterHolder(parent, this);
    }

    /**
     * A data size equal to size means the list holds only the just-added items, so everything is
     * refreshed and true returned; otherwise the caller sends a range insert.
     */
    private boolean notifyIfCountMatches(int size) {
        if (getDataCount() == size) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
