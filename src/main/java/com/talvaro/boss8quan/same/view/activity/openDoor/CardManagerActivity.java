/*
 * Lists the IC cards of one site. initView creates the adapter and requests the list with code 97,
 * and onRestart repeats the request so changes made in detail or add screens show up. The response
 * fills the adapter and the count header, and it is kept in cardData, which decides what the add
 * button does. Tapping a row opens CardDetailsActivity for that card. initListener dereferences
 * cardAdapter, so it relies on initView having created it first.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.DialogInterface;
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
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.doorlock.CardListAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.GetCardBean;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.MessageDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * IC卡管理
 */
public class CardManagerActivity extends HttpActivity {

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Comes from the launching intent and is forwarded to every screen opened from here.
     */
    private String siteId;
    CardListAdapter cardAdapter;
    /**
     * A null parse result overwrites this with null. The old list stays on screen, but the add
     * button does nothing until a later load succeeds.
     */
    private GetCardBean cardData;

    private void loadCards() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("site_id", siteId);

        // The response is handled in onRequestSuccess under the same code.
        requestWithMap(queryMap, 97, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestSuccess(BaseBean result, int requestCode, ListMethod listMethod) {
        switch (requestCode) {
            case 97: //获取IC卡
                cardData = BaseBean.getData(result, GetCardBean.class);
                if (cardData != null) {
                    cardAdapter.setData(cardData.card_list);
                    // For example, card_count 4 shows "当前IC卡（4）".
                    tv_num.setText("当前IC卡（" + cardData.card_count + "）");
                }
                break;
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_manager;
    }

    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // A tap before cardData has arrived does nothing. can_add equal to 1 opens card
                // adding. Otherwise the server's add_msg is shown, and its "去添加" button leads to
                // adding a lock instead.
                if (cardData == null) {
                    break;
                }
                if (cardData.can_add == 1) {
                    startActivity(new Intent(getActivity(), AddCardFirstActivity.class)
                            .putExtra("site_id", siteId));
                } else {
                    String add_msg = cardData.add_msg;
                    MessageDialog.OnButtonClickListener listener = new MessageDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog) {
                            dialog.dismiss();
                            startActivity(new Intent(getActivity(), AddLockFirstActivity.class)
                                    .putExtra("site_id", siteId));
                        }
                    };
                    new MessageDialog(getActivity(), null, add_msg, "去添加", listener, "我知道了", true, null, false).show();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloads after returning, for example from CardDetailsActivity after a save or delete has
        // closed it.
        loadCards();
    }

    @Override
    protected void initListener() {
        super.initListener();

        cardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, BaseViewHolder holder, View itemView, int position) {
                // The adapter item at the tapped position is cast to GetCardBean.CardListBean to
                // read card_id.
                startActivity(new Intent(getActivity(), CardDetailsActivity.class)
                        .putExtra("card_id", ((GetCardBean.CardListBean) cardAdapter.getItem(position)).card_id)
                        .putExtra("site_id", siteId));

            }
        });
    }

    @Override
    protected void initView() {
        setTitleText("IC卡管理");

        // The adapter must exist before initListener registers its item listener and before the
        // first response calls setData.
        cardAdapter = new CardListAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(cardAdapter);

        loadCards();
    }
}
