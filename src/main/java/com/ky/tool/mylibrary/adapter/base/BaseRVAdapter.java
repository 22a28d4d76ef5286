/*
 * Base RecyclerView adapter that orders adapter positions as header views, then data items, then
 * footer views, then a load-more row, and converts between adapter and data positions by shifting
 * by the header count. Subclasses bind one data item in convert. buildViewHolder creates holders
 * by view type and wires click listeners on data rows. bindItem lets the pre-bind and load-more
 * helpers see every position before it dispatches by type. The insert and remove methods edit the
 * list and send range notifications, except when the list becomes empty or stops being empty:
 * footers then appear or vanish, so a full refresh is sent instead.
 */
package com.ky.tool.mylibrary.adapter.base;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ky.tool.mylibrary.adapter.helper.AttachHelper;
import com.ky.tool.mylibrary.adapter.helper.ExtraViewManager;
import com.ky.tool.mylibrary.adapter.helper.LoadMoreManager;
import com.ky.tool.mylibrary.adapter.helper.PreBindHelper;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.CommonExtKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter.
 */
public abstract class BaseRVAdapter<T, VH extends MyViewHolder>
        extends RecyclerView.Adapter {
    //Item Holder列表
    private List<T> items;
    //布局 id
    private int layoutId;

    /**
     * Set in buildViewHolder from the parent's context, so inflateItemView works only after the
     * first holder has been built.
     */
    private LayoutInflater layoutInflater;

    //Item 点击回调
    protected OnItemClickListener onItemClickListener = null;
    //Item长按回调
    protected OnItemLongClickListener onItemLongClickListener = null;
    //Item 子视图点击回调
    private OnItemChildClickListener onItemChildClickListener = null;
    //监听
    private ItemStateListener itemStateListener = null;
    //所属 RecyclerView
    protected RecyclerView recyclerView;
    //环境
    private Context context;
    //预备绑定助手
    private PreBindHelper preBindHelper;
    //加载更多管理器
    private LoadMoreManager loadMoreManager;
    //头部串加管理器
    private ExtraViewManager headerManager;
    //脚部串加管理器
    private ExtraViewManager footerManager;
    //附加助手
    private AttachHelper attachHelper;

    public BaseRVAdapter(int layoutId) {
        this(null, layoutId);
    }

    public BaseRVAdapter(List<T> items) {
        this(items, 0);
    }

    /**
     * items may be null, and getItems creates an empty list on first use. A layoutId of 0 suits
     * subclasses that override getLayoutId per view type, as MultiItemAdapter does.
     */
    public BaseRVAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
        preBindHelper = new PreBindHelper();
        loadMoreManager = new LoadMoreManager();
    }

    @Override
    public int getItemCount() {
        int count = getDataCount();
        // With no data, footers are left out of the count, so only headers and the load-more row
        // show. Example: 2 headers, 3 items, 1 footer and a load-more count of 1 give 7; with 0
        // items they give 3.
        if (count == 0){
            return getHeaderCount() + getLoadMoreCount();
        }

        return getHeaderCount() + count + getFooterCount() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Splits positions into ranges in the same order getItemCount counts them. With 2 headers,
        // 3 items and 1 footer: 0–1 are headers (4097), 2–4 take data types for data positions
        // 0–2, 5 is a footer (4099) and 6 is load-more (4098).
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            //头部
            return 4097;
        }

        int dataCount = getDataCount();
        if (position < headerCount + dataCount) {
            int realPos = getDataPosition(position);
            return getDataViewType(realPos);
        }

        // Footers are skipped when the list is empty, which matches getItemCount.
        int footerCount = dataCount == 0 ? 0 : getFooterCount();
        if (position < headerCount + dataCount + footerCount) {
            //脚部
            return 4099;
        }

        if (position == headerCount + dataCount + footerCount) {
            //加载更多
            return 4098;
        }

        return super.getItemViewType(position);
    }

    /**
     * Receives a data position, not an adapter position. RecyclerView.Adapter's default returns 0,
     * so unless a subclass overrides this, all data rows share one type.
     */
    protected int getDataViewType(int dataPosition) {
        return super.getItemViewType(dataPosition);
    }

    /**
     * 获取 头部 计数
     */
    public int getHeaderCount() {
        return getHeaderManager().getCount();
    }

    /**
     * 获取页脚计数
     */
    public int getFooterCount() {
        return getFooterManager().getCount();
    }

    public int getDataCount() {
        return CollectionUtils.size(items);
    }

    /**
     * Example: with 2 headers, adapter position 3 is data position 1. Header rows give negative
     * values.
     */
    public int getDataPosition(int position) {
        return position - getHeaderCount();
    }

    /**
     * 启动动画
     *
     * @param animator 动画
     * @param startDelay  延迟
     * @param duration 时长
     * @param interpolator 减速
     */
    public void startAnimator(Animator animator, int startDelay, int duration, TimeInterpolator interpolator) {
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration).start();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
    public void handleAttached(VH holder){
        super.onViewAttachedToWindow(holder);
        getAttachHelper().onViewAttached(this, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        handleAttached((VH) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VH) holder, position);
    }

    protected final Context getContext() {
        return context;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After detach, click callbacks pass a null parent until buildViewHolder sets the field
        // again.
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /**
     * The default ignores viewType and returns the constructor's layout id.
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    /**
     * Called from bindItem for data rows only, with the data position and the item returned by
     * getItem.
     */
    protected abstract void convert(final VH holder, T item, int position);

    /**
     * 删除一个项目位置
     *
     * @param position 位置
     */
    public void removeItem(int position) {
        if (position < 0){
            return;
        }

        getItems().remove(position);

        // When this removal empties the list, footers also drop out of getItemCount, so a
        // single-item notice would not match the new count and a full refresh is sent instead.
        if (notifyIfCountIs(0)){
            return;
        }

        notifyItemRemoved(toAdapterPosition(position));
    }

    /**
     * 删除一些项目
     *
     * @param position 项目位置
     * @param itemCount 项目计数
     */
    public void removeItems(int position, int itemCount) {
        if (getItems().size() < position + 1){
            return;
        }

        // Clamps the count to the items from position onward. Example: size 5, position 3,
        // itemCount 10 gives 2. Each removal shifts later items down, so index 3 is removed twice.
        itemCount = Math.min(itemCount, items.size() - position);
        for (int i = 0; i < itemCount; i++){
            if (position >= items.size()){
                break;
            }

            items.remove(position);
        }

        if(notifyIfCountIs(0)){
            return;
        }

        notifyItemRangeRemoved(toAdapterPosition(position), itemCount);
    }

    /**
     * 添加项目
     *
     * @param item 项目
     */
    public void addItem(int itemPosition, T item) {
        if (item == null){
            return;
        }

        getItems().add(itemPosition, item);

        // A data count of 1 after adding means the list was empty before. Footers then come back
        // too, so a full refresh is needed.
        if(notifyIfCountIs(1)){
            return;
        }

        notifyItemInserted(toAdapterPosition(itemPosition));
    }

    /**
     * 添加项目
     */
    public void addItems(int itemPosition, List<T> items) {
        if (CollectionUtils.isEmpty(items)){
            return;
        }

        getItems().addAll(itemPosition, items);

        int itemCount = items.size();
        // The count equals the number just added only if the list was empty before, and then a
        // full refresh also covers the returning footers.
        if(notifyIfCountIs(itemCount)){
            return;
        }

        notifyItemRangeInserted(toAdapterPosition(itemPosition), itemCount);
    }

    //数据数量等于 i 时整体刷新
    private boolean notifyIfCountIs(int i) {
        if (getDataCount() == i){
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * 设置项目
     *
     * @param items 列表
     */
    public void setItems(List<T> items) {
        this.items = items;
        // Replacing the whole list resets paging to page 1 in the load-more manager.
        loadMoreManager.setPage(1);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Creates the list lazily, so the add methods work on an adapter built with null items.
        // Callers receive the adapter's own list.
        if (items == null){
            items = new ArrayList<>();
        }
        return items;
    }

    public T getItem(int position) {
        // Takes a data position, not an adapter position.
        return CommonExtKt.getListItem(this.items, position);
    }

    public void updateData(List<T> items, ListMethod listMethod, boolean hasMoreData){
        // FIRST and REFURBISH replace the list and reset paging, and LOAD appends after the last
        // current item. The load-more state is then set to complete or end, depending on
        // hasMoreData.
        switch (listMethod){
            case FIRST:
            case REFURBISH:
                setItems(items);
                break;
            case LOAD:
                addItems(getDataCount(), items);
                break;
        }
        if(hasMoreData){
            loadMoreManager.loadMoreComplete(this);
        }else {
            loadMoreManager.loadMoreEnd(this);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        loadMoreManager.setOnLoadMoreListener(onLoadMoreListener);
    }

    public void setLoadMoreStatus(int loadMoreStatus){
        loadMoreManager.setStatus(loadMoreStatus);
    }

    public void refreshLoadMore() {
        loadMoreManager.refresh(this);
    }

    public int getLoadMoreCount(){
        return loadMoreManager.getLoadMoreCount(this);
    }

    public int toAdapterPosition(int dataPosition){
        // Reverse of getDataPosition. Example: with 2 headers, data position 0 is adapter position
        // 2.
        return dataPosition + getHeaderCount();
    }

    public View inflateItemView(int layoutId, ViewGroup parent){
        return layoutInflater.inflate(layoutId, parent, false);
    }

    public VH createViewHolder(View itemView){
        // MyViewHolder.create builds a plain MyViewHolder, so a subclass with a narrower VH must
        // override this.
        return (VH) MyViewHolder.create(itemView);
    }

    private VH createLoadMoreHolder(ViewGroup parent){
        return (VH) loadMoreManager.createViewHolder(parent, this);
    }

    /**
     * Listeners are attached only if they are set when the holder is created; a listener set later
     * does not reach existing holders. Each listener is checked again at click time.
     */
    protected void bindClickListeners(final VH holder, int viewType){
        if (holder == null){
            return;
        }

        View itemView = holder.itemView;
        if (itemView == null){
            return;
        }

        if (onItemClickListener != null){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        // Reading the data position at click time keeps it correct after inserts
                        // or removals.
                        int position = getItemPosition(holder);
                        if (position > -1){
                            onItemClickListener.onItemClick(recyclerView, holder, v, position);
                        }
                    }
                }
            });
        }

        if (onItemLongClickListener != null){
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        int position = getItemPosition(holder);
                        if (position > -1){
                            return onItemLongClickListener.onItemLongClick(recyclerView, holder, v, position);
                        }
                    }
                    // The long click is consumed even when no valid data position exists.
                    return true;
                }
            });
        }
    }

    protected BaseRVAdapter setChildClickListener(final MyViewHolder holder, int viewId){
        // Makes the child clickable even when no child listener is set, and returns this so calls
        // can be chained.
        View childView = holder.findView(viewId);
        if (childView != null){
            if (!childView.isClickable()){
                childView.setClickable(true);
            }

            if (onItemChildClickListener != null){
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemChildClickListener != null){
                            int position = getItemPosition(holder);
                            if (position > -1){
                                onItemChildClickListener.onItemChildClick(holder, v, position);
                            }
                        }
                    }
                });
            }
        }
        return this;
    }

    /**
     * Hook that runs once per data holder at creation, after the click listeners. It is empty by
     * default.
     */
    protected void bindExtra(VH holder, int viewType) {

    }

    public int addHeaderView(View view, int orientation, int spanCount){
        // The last argument is 0 here and headerCount + dataCount for footers, the adapter
        // position where each block begins.
        return getHeaderManager().addView(this, view, orientation, spanCount, 0);
    }

    public void addHeaderView(View view){
        addHeaderView(view, -1, 1);
    }

    public void addFooterView(View view, int orientation, int spanCount){
        getFooterManager().addView(this, view, orientation, spanCount, getHeaderCount() + getDataCount());
    }

    public void addFooterView(View view){
        addFooterView(view, -1, 1);
    }

    /**
     * Created on first use, so counting works before any header is added.
     */
    private ExtraViewManager getHeaderManager() {
        if (headerManager == null){
            headerManager = new ExtraViewManager();
        }
        return headerManager;
    }

    private ExtraViewManager getFooterManager() {
        if (footerManager == null){
            footerManager = new ExtraViewManager();
        }
        return footerManager;
    }

    private AttachHelper getAttachHelper() {
        if (attachHelper == null){
            attachHelper = new AttachHelper();
        }
        return attachHelper;
    }

    public void bindItem(final VH holder, int position) {
        // Both helpers see every bound position, headers and footers included, before the view
        // type is checked.
        preBindHelper.onPreBind(this, recyclerView, position);
        loadMoreManager.onBind(this, recyclerView, position);

        int viewType = holder.getItemViewType();
        switch (viewType){
            case 4098: //加载更多
                loadMoreManager.bindViewHolder(holder);
                break;
            case 4097: //头部
                // Header and footer holders wrap views supplied at creation, so they have nothing
                // to bind.
                break;
            case 4099: //脚部
                break;
            default:
                // Example: with 1 header, adapter position 4 binds item 3.
                position = getDataPosition(position);
                convert(holder, getItem(position), position);
                break;
        }
    }


    public VH buildViewHolder(ViewGroup parent,int viewType){
        // The parent is cast to RecyclerView. Every creation records it and resets the context and
        // inflater, so these fields are set from the first holder onward.
        recyclerView = (RecyclerView) parent;
        context = parent.getContext();
        layoutInflater = LayoutInflater.from(context);

        VH holder;
        switch (viewType){
            case 4098: //加载更多
                holder = createLoadMoreHolder(parent);
                break;
            case 4097: //头部
                holder = createViewHolder(getHeaderManager().getView());
                break;
            case 4099: //脚部
                holder = createViewHolder(getFooterManager().getView());
                break;
            default:
                // Only data rows inflate a layout and get click listeners and bindExtra.
                holder = createViewHolder(inflateItemView(getLayoutId(viewType), parent));
                bindClickListeners(holder, viewType);
                bindExtra(holder, viewType);
                break;
        }
        return holder;
    }

    protected int getItemPosition(RecyclerView.ViewHolder holder){
        // RecyclerView.NO_POSITION (-1) minus the header count stays negative, and so do header
        // rows; callers drop any value below 0.
        int position = holder.getAdapterPosition();
        return getDataPosition(position);
    }

    //region 接口 ...
    /**
     * Item单击回调, Item长击者
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, MyViewHolder holder, View view, int position);
    }
    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, MyViewHolder holder, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(MyViewHolder holder, View view, int pos);
    }

    public interface OnRefreshListener {
        void onRefresh(RecyclerView parent);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(RecyclerView parent);
    }

    public interface ItemStateListener {
    }
    //endregion
}
