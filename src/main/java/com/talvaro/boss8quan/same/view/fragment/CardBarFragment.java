/*
 * Shows the bars as a stack of swipeable cards, with a "current/total" label. The bars come from
 * the list given to newInstance. If the adapter is still empty when loadData runs, they come from
 * request 5 instead, whose string response is cut after its last ']' and parsed with Gson. A swipe
 * moves the front card to the end and relabels from its stored index. Tapping a card's enter view
 * stores that bar's code under "current_bar" and finishes through SelectBarActivity with the whole
 * current list.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.CardBarAdapter;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.util.ExFuncKt;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.SelectBarActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;
import com.talvaro.boss8quan.same.widget.cardSwipe.OverLayCardLayoutManager;
import com.talvaro.boss8quan.same.widget.cardSwipe.RenRenCallback;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 卡牌式选择门店处理
 */
public class CardBarFragment extends HttpFragment {

    @BindView(R.id.view_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.rvitem_card_bar_page)
    TextView mPage;

    private CardBarAdapter adapter;

    /**
     * Arguments are set only for a non-empty list; otherwise initView gets null and loadData
     * fetches the bars.
     */
    public static CardBarFragment newInstance(List<BarInfoBean> barList) {
        CardBarFragment fragment = new CardBarFragment();
        if (!CollectionUtils.isEmpty(barList)) {
            Bundle args = new Bundle();
            args.putSerializable("bar_list", (Serializable) barList);
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void loadBars() {
        request(5, null, ListMethod.FIRST, true);
    }

    /**
     * A null or empty list leaves the adapter and the label untouched. Three bars get indexes "1",
     * "2", "3" and the label "1/3".
     */
    private void bindBars(List<BarInfoBean> barList) {
        if (CollectionUtils.isEmpty(barList)) return;
        int count = barList.size();
        int index = 0;
        // bars are numbered from 1 for the page indicator
        for (BarInfoBean bar : barList) {
            // The index stays on the bean when cards are reordered, so the label always shows the
            // front card's original number.
            bar.index = String.valueOf(++index);
        }
        mPage.setText("1/" + count);
        adapter.setItems(barList);
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int whatCode, ListMethod listMethod) {
        if (whatCode == 5) {
            String data = (String) baseBean.data;
            // keep only the JSON array part of the payload
            data = data.substring(0, data.lastIndexOf("]") + 1);
            List<BarInfoBean> barList = (List<BarInfoBean>) ExFuncKt.getM_GSON().fromJson(data, new TypeToken<List<BarInfoBean>>() {
            }.getType());
            bindBars(barList);
        }
    }

    @Override
    protected void loadData() {
        // Fetches only when nothing came through the arguments, so a list that was passed in is
        // not reloaded.
        if (adapter.getDataCount() == 0)
            loadBars();
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseRVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyViewHolder vh, View view, int position) {
                if (view.getId() == R.id.rvitem_card_bar_enter) {
                    List<BarInfoBean> items = adapter.getItems();
                    BarInfoBean item = (BarInfoBean) adapter.getItem(position);
                    // The choice is saved before finishing, so whatever reads "current_bar" sees
                    // the new code.
                    SpUtil.putString("current_bar", item.code);
                    SelectBarActivity.finishWithResult(getActivity(), items);
                }
            }
        });
        RenRenCallback callback = new RenRenCallback();
        callback.setListener(new RenRenCallback.SwipeListener() {
            @Override
            public void onSwiped(int from, int to) {
                // move the swiped card to the end of the stack
                List<BarInfoBean> barList = adapter.getItems();
                // Rotates the list: [A,B,C] swiped from 0 becomes [B,C,A], and the label then
                // reads "2/3" from B's index.
                BarInfoBean bar = barList.remove(from);
                barList.add(bar);
                // The whole list is refreshed because every position shifted by one.
                adapter.notifyDataSetChanged();
                String index = barList.get(0).index;
                mPage.setText(index + "/" + barList.size());
            }

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX) {

            }
        });
        // ItemTouchHelper feeds swipe gestures on the recycler into RenRenCallback, which reports
        // them through onSwiped.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecycler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_bar;
    }

    @Override
    protected void initView(View root) {
        Bundle args = getArguments();
        List<BarInfoBean> barList = null;
        if (args != null) {
            barList = (List<BarInfoBean>) args.getSerializable("bar_list");
        }
        mRecycler.setLayoutManager(new OverLayCardLayoutManager());
        // The adapter may start with a null list when no arguments were given; bindBars then
        // returns early and loadData supplies the data.
        adapter = new CardBarAdapter(barList);
        mRecycler.setAdapter(adapter);
        bindBars(barList);
    }
}
