/*
 * Binds list data to a RecyclerView screen. loadData pushes data into the adapter, keeps the
 * adapter's resulting list, and calls updateState, so emptiness chooses between the content view
 * and the hint page. The RecyclerView is the bound content view, fetched lazily.
 */
package com.ky.tool.mylibrary.refresh;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;

import java.util.List;

public class ListRefreshHelper extends RefreshHelper{

    private RecyclerView recyclerView;
    private List data;

    /**
     * 设置适配器数据
     * @param adapter 适配器
     * @param data 数据
     */
    public void setData(BaseRecyclerAdapter adapter,List data){
        // A plain setData is treated as a successful refresh.
        loadData(adapter,data, ListMethod.REFURBISH,true);
    }
    public void loadData(BaseRecyclerAdapter adapter,List data, ListMethod method,boolean success){
        adapter.updateData(data,method,success);
        // Reads the list back from the adapter rather than keeping the argument, so isEmpty
        // reflects the list as it stands after updateData.
        this.data = adapter.getData();
        updateState();
    }

    @Override
    public boolean isEmpty(){
        return CollectionUtils.isEmpty(this.data);
    }

    public RecyclerView getRecyclerView(){
        if(this.recyclerView==null){
            // Before bind this yields null, and the lookup is repeated on the next call.
            this.recyclerView = createRecyclerView();
        }
        return this.recyclerView;
    }

    /**
     * 创建RecyclerView
     * @return RecyclerView
     */
    protected RecyclerView createRecyclerView(){
        // The content view passed to bind must be a RecyclerView, or this cast throws
        // ClassCastException.
        return (RecyclerView)getContentView();
    }
}
