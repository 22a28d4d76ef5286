/*
 * Lets the user pick a bank branch for the bank type and city code passed in the launching intent,
 * and returns the tapped AreaBankBean as the "area_bank" result extra. initData fetches the list
 * through request 119, the success callback stores it in bankList and shows it, and a text watcher
 * filters it locally as the user types. listDelegate is created in initSwipeBack and is used by
 * initView, the request callbacks and the status-view click, so it must exist before any of them
 * run.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.common.DensityUtil;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.ky.tool.mylibrary.widget.RecycleViewDivider;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.AreaBankAdapter;
import com.talvaro.boss8quan.same.bean.AreaBankBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.delegate.HintView;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBankActivity extends HttpActivity implements View.OnClickListener {

    @BindView(R.id.search_ed)
    EditText searchEd;

    /**
     * Switches between the loading, hint and content views; its isEmpty override reads the
     * adapter, so the state follows the shown items.
     */
    private RefreshViewDelegate listDelegate;
    private AreaBankAdapter adapter;
    /**
     * Full list from the last successful request 119; the text filter only reads it, so clearing
     * the search can always restore every item.
     */
    private List<AreaBankBean> bankList;

    private String bankType;
    private String cityCode;

    /**
     * Extras are read back under the same "banktype" and "citycode" keys in onIntentReceived;
     * start for result to receive the choice.
     */
    public static Intent newIntent(String bankType, String cityCode) {
        return IntentHelper.createIntent(SearchBankActivity.class).putExtra("banktype", bankType).putExtra("citycode", cityCode);
    }

    // request code 119: area bank list
    @Override
    public void onRequestStart(int requestCode, ListMethod method, boolean callMethod, String resultCode) {
        super.onRequestStart(requestCode, method, callMethod, resultCode);
        if (requestCode == 119) {
            listDelegate.showLoadingMore();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod method) {
        if (requestCode == 119) {
            // Replaces the whole list and ignores the search box: text typed before the response
            // was dropped by the filter's early return, so the full list shows until the text
            // changes again.
            bankList = BaseBean.getData(bean, new TypeToken<List<AreaBankBean>>() {
            });
            adapter.setItems(bankList);
            // Recomputes the shown view from isEmpty, so an empty response leaves the hint view up
            // instead of an empty list.
            listDelegate.updateState();
        }
    }

    @Override
    public void onRequestError(boolean success, BaseBean bean, int requestCode, ListMethod method) {
        super.onRequestError(success, bean, requestCode, method);
        if (requestCode == 119) {
            // The failed response bean is handed to the delegate, which chooses what the hint view
            // shows.
            listDelegate.showData(bean);
        }
    }

    @Override
    protected void onIntentReceived(Intent arguments) {
        super.onIntentReceived(arguments);
        bankType = arguments.getStringExtra("banktype");
        cityCode = arguments.getStringExtra("citycode");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_bank;
    }

    @Override
    protected void initView() {
        // This is the view bound to R.id.rv in initSwipeBack, so that binding must already have
        // happened.
        RecyclerView recyclerView = (RecyclerView) listDelegate.getContentView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AreaBankAdapter();
        recyclerView.setAdapter(adapter);
        // The divider is 0.6dp in line_grayD8, inset 12dp from both the left and right edges.
        RecycleViewDivider itemDecoration = new RecycleViewDivider(1, DensityUtil.dp2px(0.6F), ContextCompat.getColor(getActivity(), R.color.line_grayD8));
        int margin = DensityUtil.dp2px(12.0F);
        itemDecoration.setLeftMargin(margin);
        itemDecoration.setRightMargin(margin);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        listDelegate = new RefreshViewDelegate() {
            @Override
            protected HintView createHintView(Context context) {
                return new HintView(context) {
                    @Override
                    public void showContent() {
                        // In the content state the hint view is removed from layout entirely, so
                        // the list takes all the space.
                        getView().setVisibility(View.GONE);
                    }
                };
            }

            @Override
            public boolean isEmpty() {
                // The updateState call at the end of initSwipeBack runs before initView creates
                // the adapter, so a null adapter has to count as empty.
                return adapter == null || adapter.getItems().isEmpty();
            }
        };

        // Binds the status container show_vg and the list rv, then shows the empty state at once,
        // since no adapter exists yet.
        listDelegate.bindViews(this, 0, R.id.show_vg, R.id.rv).updateState();
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        params.put("bank_type", bankType);
        params.put("city_code", cityCode);
        // Also rerun by the status-view tap while the list is empty, so a failed load can be
        // retried.
        request(119, params, ListMethod.FIRST, true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.delete_ic).setOnClickListener(this);
        listDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the status view retries only while the list is empty; otherwise the tap
                // does nothing.
                if (listDelegate.isEmpty()) {
                    initData();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, MyViewHolder holder, View view, int position) {
                Intent intent = new Intent();
                // The position indexes the adapter's current items, so while a filter is active
                // the returned bean comes from the filtered list, not bankList.
                intent.putExtra("area_bank", (Serializable) adapter.getItem(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        searchEd.addTextChangedListener(new TextWatcher() {
            // Reused on every keystroke: cleared and refilled, not reallocated.
            private List<AreaBankBean> filtered;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the list has loaded, or when it came back empty, typing changes nothing.
                if (CollectionUtils.isEmpty(bankList)) {
                    return;
                }
                String content = s == null ? "" : s.toString();
                if (TextUtils.isEmpty(content)) {
                    // Empty text restores the full list.
                    adapter.setItems(bankList);
                } else {
                    if (filtered == null) {
                        filtered = new ArrayList<>();
                    } else {
                        filtered.clear();
                    }
                    for (AreaBankBean list : bankList) {
                        // Case-sensitive substring match on bank_site_name: typing "Hai" keeps
                        // "Haidian Branch", but "hai" does not.
                        if (list.bank_site_name.contains(content)) {
                            filtered.add(list);
                        }
                    }
                    adapter.setItems(filtered);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.delete_ic:
                // Clearing the text fires afterTextChanged with empty content, which puts the full
                // list back.
                searchEd.setText(null);
                break;
        }
    }
}
