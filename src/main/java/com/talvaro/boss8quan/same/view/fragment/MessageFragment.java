/*
 * Shows the user's messages in a paged, pull-to-refresh list, with three "new" flags in the
 * header, and lets the user open or delete each message. loadMessages and deleteMessage send
 * requests with codes 153 and 155 through HttpFragment's request. onRequestSuccess, onRequestError
 * and onRequestFinish then handle each result according to that code. The page field is shared by
 * the refresh listener, the load-more listener and the error path, and clickedPosition carries the
 * tapped row from the click handler to the delete success branch. listDelegate is created in
 * initView and used in initListener, and messageAdapter is created in initListener and used in
 * loadData, so these must run in that order.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.MessageListAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.MessageListBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.same.view.activity.ShiftBillActivity;
import com.talvaro.boss8quan.same.view.activity.WebActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;

import java.util.HashMap;
import java.util.Map;

public class MessageFragment extends HttpFragment implements View.OnClickListener {
    /**
     * Holds the refresh layout, recycler view and hint view taken from the fragment's layout.
     */
    private RefreshPageDelegate listDelegate;
    private MessageListAdapter messageAdapter;
    /**
     * Page number sent with code 153. It is reset to 1 for the first load and for refresh, raised
     * before each load-more, and lowered again when a load-more fails, so after two successful
     * load-mores it is 3.
     */
    private int page = 1;

    //header
    @BindView(R.id.iv_flag_shift_bill)
    ImageView iv_flag_shift_bill;
    @BindView(R.id.iv_flag_notice)
    ImageView iv_flag_notice;
    @BindView(R.id.iv_flag_caveat)
    ImageView iv_flag_caveat;

    /**
     * Sends the current page for the logged-in phone. Only a FIRST load passes true as the last
     * argument, so refresh and load-more go without the dialog flag.
     */
    private void loadMessages(ListMethod listMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("page", String.valueOf(page));
        request(153, params, listMethod, listMethod == ListMethod.FIRST);
    }

    /**
     * Adapter position of the row whose delete was tapped, or -1 before any delete. The success
     * branch of code 155 reads it to remove that row.
     */
    int clickedPosition = -1;
    /**
     * The list is not reloaded after a delete; the success branch removes the row locally.
     */
    private void deleteMessage(MessageListBean.ListBean data) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("id", data.getId());
        request(155, params, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestStart(int type, ListMethod listMethod, boolean isShowDialog, String lastPage) {
        super.onRequestStart(type, listMethod, isShowDialog, lastPage);
        // Codes 32 and 153 are both treated as list loads throughout this class.
        if (type == 32 || type == 153)
            listDelegate.getContentView();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        listDelegate = new RefreshPageDelegate();
        listDelegate.initViewFromView(view);
        listDelegate.getHintView().showState("暂无消息", R.mipmap.icon_no_message);
        // Depends on listDelegate, so it must come after the delegate is built.
        applyTitleBarPadding();
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int type, ListMethod listMethod) {
        if (type == 32 || type == 153) {
            MessageListBean data = BaseBean.getData(baseBean, MessageListBean.class);
            // Each flag is shown only when its counter is positive: a shift_is_new of 0 hides the
            // shift flag, and 2 shows it.
            iv_flag_shift_bill.setVisibility(data.getShift_is_new() > 0 ? View.VISIBLE : View.GONE);
            iv_flag_notice.setVisibility(data.getNotice_is_new() > 0 ? View.VISIBLE : View.GONE);
            iv_flag_caveat.setVisibility(data.getWarning_is_new() > 0 ? View.VISIBLE : View.GONE);

            // The overall unread flag lives in MainActivity; under any other host activity it is
            // left untouched.
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).setMessageFlagVisibility(data.getIs_all_new() > 0 ? View.VISIBLE : View.GONE);
            // Fewer than 10 items is passed as the end-of-list signal, so a page of 7 stops
            // further load-more, while a page of exactly 10 allows another.
            listDelegate.loadData(messageAdapter, data.getList(), listMethod, CollectionUtils.size(data.getList()) < 10);
            listDelegate.getHintView().showState("暂无消息", R.mipmap.icon_no_message);
        } else if (type == 155) {
            ToastUtil.showMessage(baseBean.msg);
            // Uses the position stored when the row was tapped, then redraws the whole list.
            messageAdapter.getData().remove(clickedPosition);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFinish(boolean isShowDialog, int requestCode, ListMethod listMethod) {
        super.onRequestFinish(isShowDialog, requestCode, listMethod);
        // Load-more is not tied to the swipe spinner, so only FIRST and REFURBISH finishes turn it
        // off.
        if ((requestCode == 32 || requestCode == 153) && ListMethod.LOAD != listMethod) {
            listDelegate.setRefreshing(false);
        }
    }

    @Override
    public void onRequestError(boolean isShowDialog, BaseBean baseBean, int type, ListMethod listMethod) {
        super.onRequestError(isShowDialog, baseBean, type, listMethod);
        if (type == 32 || type == 153) {
            // A failed load-more steps page back, so the next try asks for the same page again. A
            // failed first load or refresh is passed to listDelegate.showData instead.
            if (ListMethod.LOAD == listMethod) {
                page--;
                messageAdapter.failLoadMore();
            } else
                listDelegate.showData(baseBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_list;
    }

    @Override
    protected void initListener() {
        super.initListener();
        RecyclerView recyclerView = listDelegate.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here, so the listeners attached in loadData depend on this line
        // having run.
        recyclerView.setAdapter(messageAdapter = new MessageListAdapter());
        page = 1;
        loadMessages(ListMethod.FIRST);

    }

    @Override
    protected void loadData() {
        super.loadData();

        listDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and uses REFURBISH, so the finish handler stops
                // the spinner.
                page = 1;
                loadMessages(ListMethod.REFURBISH);
            }
        });
        messageAdapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView mRecyclerView) {
                // Incremented before the request so loadMessages sends the next page number.
                page++;
                loadMessages(ListMethod.LOAD);
            }
        });
        messageAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder viewHolder, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.partner:
                        MessageListBean.ListBean bean = messageAdapter.getItem(position);
                        // Only messages of type "200" open a web page. The boolean passed is true
                        // unless is_read equals "1".
                        if (bean.getMessage_type().equals("200"))
                            startIntentSafely(WebActivity.IntentFactory.newWebIntentWithId(messageAdapter.getData().get(position).getUrl(), "", !bean.getIs_read().equals("1"), bean.getId()));
                        break;
                    case R.id.delete:
                        // Saved before the request, because the success callback gets no position
                        // of its own.
                        clickedPosition = position;
                        MessageListBean.ListBean item = messageAdapter.getItem(position);
                        deleteMessage(item);
                        break;
                }
            }
        });
    }

    public void applyTitleBarPadding() {
        setTitleBarPadding(getActivity(), listDelegate.getRefreshLayout());
    }

    /**
     * Each header entry opens ShiftBillActivity with a type extra: stock in 0, stock out 1,
     * warranty and card 2, shift and bill 3. Any other id returns without starting anything.
     */
    @OnClick({R.id.ll_stock_in, R.id.ll_stock_out, R.id.ll_shift_and_bill, R.id.ll_warranty_and_card})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getHostActivity(), ShiftBillActivity.class);
        switch (v.getId()) {
            case R.id.ll_stock_in:
                intent.putExtra("type", 0);
                break;
            case R.id.ll_stock_out:
                intent.putExtra("type", 1);
                break;
            case R.id.ll_shift_and_bill:
                intent.putExtra("type", 3);
                break;
            case R.id.ll_warranty_and_card:
                intent.putExtra("type", 2);
                break;
            default:
                return;
        }
        startIntentSafely(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
