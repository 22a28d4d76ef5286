/*
 * Shows a lock's unlock records as a paged list grouped by date. A refresh resets the id cursor
 * and requests the first page. Load-more sends the id of the last record received, so the server
 * continues from there. Each response gets a display type per record from assignItemTypes before
 * it replaces or extends the adapter data, and an empty page turns load-more off.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.doorlock.DoorRecordAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.DoorRecordItemBean;
import com.talvaro.boss8quan.same.view.activity.base.BaseRefreshActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordActivity extends BaseRefreshActivity {
    private DoorRecordAdapter adapter;
    private String siteId;

    /**
     * Paging cursor sent as last_id. It is "0" for a fresh list, and after that the id of the last
     * record received.
     */
    private String lastId = "0";

    /**
     * Maps a record's provisional type to its final one. For a record followed by another with the
     * same date, a group start (4) becomes 1 and a group end (3) becomes 2. Every other case
     * returns 3.
     */
    private int getItemType(DoorRecordItemBean item, boolean isLast) {
        if (isLast) {
            if (item.type == 4) {
                //如果是上一条
                return 1;
            }
            if (item.type == 3) {
                return 2;
            }
        }
        return 3;
    }

    private void requestRecords(ListMethod listMethod) {
        Map<String, String> map = new HashMap();
        map.put("site_id", this.siteId);
        map.put("last_id", this.lastId);
        requestWithMap(map, 108, listMethod, listMethod == ListMethod.FIRST);
    }

    /**
     * Types records so the adapter can draw date groups: 4 for a record alone on its date, 1 for
     * the first of a group, 2 for a middle record and 3 for the last. Trace with dates A, A, A, B:
     * item 0 gets 4. Item 1 turns item 0 into 1 and gets 3. Item 2 turns item 1 into 2 and gets 3.
     * Item 3 starts date B with 4. The result is 1, 2, 3, 4.
     */
    private void assignItemTypes(List<DoorRecordItemBean> recordList, ListMethod listMethod) {
        // On load-more, the last record already in the adapter is the starting neighbour, so a
        // date group that spans two pages is retyped to continue. On a refresh, typing starts with
        // no neighbour.
        DoorRecordItemBean previousItem = (listMethod != ListMethod.LOAD || CollectionUtils.isEmpty(this.adapter.getData())) ? null : (DoorRecordItemBean) this.adapter.getData().get(CollectionUtils.size(this.adapter.getData()) - 1);
        for (int i = 0; i < CollectionUtils.size(recordList); i++) {
            DoorRecordItemBean item = recordList.get(i);
            int type;
            if (previousItem == null || !previousItem.record_date.equals(item.record_date)) {
                type = 4;
            } else {
                previousItem.type = getItemType(previousItem, true);
                type = getItemType(item, false);
            }
            item.type = type;
            previousItem = item;
        }
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        this.adapter = new DoorRecordAdapter();
        return this.adapter;
    }

    @Override
    protected boolean useLoadMore() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_door_record;
    }

    @Override
    protected void initView() {
        setTitleText("开锁记录");
        // Shows the spinner and calls onRefresh directly, so the first page goes through the
        // refresh path with lastId set to "0".
        this.mRefreshSwipe.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int getRequestCode() {
        return 108;
    }

    @Override
    protected void showEmpty() {
        setEmptyHint("小主，暂无充值记录哦！", R.drawable.door_ic_empty_record);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int request, ListMethod listMethod) {
        //成功之后得到结果
        if (request == 108) {
            List<DoorRecordItemBean> data = BaseBean.getData(bean, new TypeToken<List<DoorRecordItemBean>>() {
            });
            assignItemTypes(data, listMethod);
            // The cursor is taken after typing, and an empty page leaves it unchanged.
            if (!CollectionUtils.isEmpty(data)) {
                //获取最后一条记录的id,也就是最下面的那条记录
                this.lastId = ((DoorRecordItemBean) data.get(CollectionUtils.size(data) - 1)).id;
            }
            //如果要刷新
            if (listMethod == ListMethod.REFURBISH) {
                //替换列表中的数据
                this.adapter.setNewData(data);
            } else {
                //把内容数组添加进去
                this.adapter.addData((Collection) data);
            }
            //判断返回的内容
            if (CollectionUtils.isEmpty(data)) {
                // An empty page marks the end of the records, so load-more stays off until a later
                // non-empty response turns it back on.
                this.adapter.setEnableLoadMore(false);
                this.adapter.notifyDataSetChanged();
            } else {
                this.adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onRequestError(boolean isSuccess, BaseBean bean, int requestCode, ListMethod listMethod) {
        super.onRequestError(isSuccess, bean, requestCode, listMethod);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset before the request so it starts from the beginning rather than after the old
        // cursor.
        this.lastId = "0";
        //刷新的时候，去重新请求数据
        requestRecords(ListMethod.REFURBISH);
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        this.siteId = intent.getStringExtra("site_id");
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        requestRecords(ListMethod.LOAD);
    }
}
