/*
 * Lists the door locks of the site given by the "site_id" extra, with a header that shows the
 * server's lock count. Tapping a row opens OpenLockActivity with that lock's id, and the add
 * button opens HotelAddLockFirstActivity. The list is requested with type 137 in initView and
 * again in onRestart, so a lock added on another screen shows up on return. lockAdapter is created
 * in initView and used in initListener, so initListener depends on initView having run first.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.hotel.LockListAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.GetHotelLockBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.HotelAddLockFirstActivity;
import com.talvaro.boss8quan.same.view.activity.openDoor.OpenLockActivity;

import java.util.HashMap;
import java.util.Map;

public class HotelLockManagerActivity extends HttpActivity {

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created in initView. It is null before that, and initListener relies on it already existing.
     */
    LockListAdapter lockAdapter;
    /**
     * Set only from the "site_id" extra and passed on unchanged to both screens opened here.
     */
    private String siteId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_lock_manager;
    }

    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_add:
                intent = new Intent(getHostActivity(), HotelAddLockFirstActivity.class);
                startActivity(intent.putExtra("site_id", siteId));
                break;
            default:
                return;
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        lockAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {

                Intent intent = new Intent(getHostActivity(), OpenLockActivity.class)
                        .putExtra("lock_id", lockAdapter.getItem(position)._id)
                        .putExtra("site_id",siteId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadLocks();
    }

    @Override
    protected void initView() {
        setTitleText("门锁管理");
        lockAdapter = new LockListAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recycler.setAdapter(lockAdapter);

        loadLocks();
    }

    private void loadLocks() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        // 137 is the request type matched in onRequestSuccess.
        requestWithMap(params, 137, ListMethod.FIRST, true);
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestType, ListMethod listMethod) {
        if (requestType == 137) {
            GetHotelLockBean bean = BaseBean.getData(baseBean, GetHotelLockBean.class);
            // On a null bean, the previous list and count stay on screen.
            if (bean == null) {
                return;
            }
            lockAdapter.setData(bean.list);
            // The count shown comes from the response's count field, not from the size of the
            // list.
            tv_num.setText("当前门锁（" + bean.count + "）");
        }
    }

}
