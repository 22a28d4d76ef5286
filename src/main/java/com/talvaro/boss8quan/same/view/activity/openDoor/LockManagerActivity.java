/*
 * Lists the locks of one site. The site id comes from the launching intent, and the list is
 * fetched under request code 83 when the view is built and again on every restart. The reply fills
 * the adapter and a count label. Tapping the add button opens AddLockFirstActivity, and tapping a
 * row opens OpenLockActivity for that lock; both carry the same site id.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.doorlock.LockListAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.GetLockBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.Map;

public class LockManagerActivity extends HttpActivity {


    /**
     * Created in initView; the item listener in initListener dereferences it, so initListener must
     * run after initView.
     */
    LockListAdapter adapter;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @Override
    protected int getLayoutId() {
        return R.layout.app_lock_manager;
    }

    /**
     * Null if the intent had no site_id extra; it is sent in each request and forwarded to every
     * activity started here.
     */
    private String siteId;

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }


    @Override
    protected void initView() {
        setTitleText("门锁管理");

        adapter = new LockListAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recycler.setAdapter(adapter);
        loadLocks();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading here makes locks added in a screen started from this one show up on return.
        loadLocks();
    }

    @OnClick({R.id.tv_add})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_add:
                startActivity(new Intent(getHostActivity(), AddLockFirstActivity.class).putExtra("site_id", siteId));
                break;
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder vh, View view, int position) {
                // The item at the tapped position is cast to LockListBean to read its lock_id.
                startActivity(new Intent(getHostActivity(), OpenLockActivity.class)
                        .putExtra("lock_id", ((GetLockBean.LockListBean) adapter.getItem(position)).lock_id)
                        .putExtra("site_id", siteId));
            }
        });
    }

    //获取门锁列表
    private void loadLocks() {
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        // Request code 83 is matched in onRequestSuccess.
        requestWithMap(map, 83, ListMethod.FIRST, true);
    }


    @Override
    public void onRequestSuccess(BaseBean bean, int num, ListMethod method) {
        switch (num) {
            case 83:
                GetLockBean getLockBean = BaseBean.getData(bean, GetLockBean.class);
                // A reply with no data leaves the current list and count as they were.
                if (getLockBean == null) {
                    break;
                }
                adapter.setData(getLockBean.lock_list);
                // For example, a lock_count of 3 shows 当前门锁（3）.
                tv_num.setText("当前门锁（" + getLockBean.lock_count + "）");
                break;
        }
    }


    @BindView(R.id.recycler)
    RecyclerView recycler;
}
