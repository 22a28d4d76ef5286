/*
 * Shows bar usage for one shift: up to three header label/value pairs, an optional note, and a
 * list where group rows can hold collapsed child rows. `createIntent` puts site_id and shift_id
 * into the intent, and `onIntentReceived` reads them back. `requestBillBarDetail` sends request 15
 * only when both are non-empty. On success, the callback fills the header, shows the note through
 * the problem view and rebuilds the list. On error, it clears both list containers and passes the
 * bean to the state delegate. `initSwipeBack` creates `stateDelegate`, `initView` binds it to
 * views, and tapping its page view retries the same request.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BarDetailBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.NoteBean;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.Logger;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.DetailInfoActivity;
import com.talvaro.boss8quan.same.widget.BillBarDetailGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: book t pay 账单 吧台使用明细信息
 */
public class BillBarDetailActivity extends DetailInfoActivity {

    /**
     * Both ids come from the intent, and both must be non-empty before any request is sent.
     */
    private String siteId;
    private String shiftId;
    /**
     * The most recently parsed response, replaced on every successful request 15.
     */
    private BarDetailBean barDetail;
    @BindView(R.id.tv_need_choose_first)
    TextView tvNeedChooseFirst;
    @BindView(R.id.tv_need_choose_second)
    TextView tvNeedChooseSecond;

    /**
     * Its `isEmpty` override reports empty only when `siteId` is missing, and the success path
     * builds the list only when that is false.
     */
    private RefreshViewDelegate stateDelegate;


    @BindView(R.id.down_tv)
    TextView downTv;
    @BindView(R.id.listNotShowLL)
    LinearLayout listNotShowLL;
    @BindView(R.id.listShowLL)
    LinearLayout listShowLL;
    @BindView(R.id.lock_vg)
    View lockVg;
    @BindView(R.id.mOnmoney)
    TextView mOnmoney;
    @BindView(R.id.mRecharge)
    TextView mRecharge;
    @BindView(R.id.mTotalCash)
    TextView mTotalCash;
    @BindView(R.id.linlay_third_item)
    LinearLayout linlayThirdItem;
    @BindView(R.id.bodyNum)
    TextView bodyNum;
    @BindView(R.id.bodyText)
    TextView bodyText;


    private void requestBillBarDetail() {
        // With a missing id the method returns silently, so no loading state starts and the retry
        // view does nothing.
        if (TextUtils.isEmpty(siteId) || TextUtils.isEmpty(shiftId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("site_id", siteId);
        map.put("shift_id", shiftId);
        // 15 is the request code each callback below checks.
        requestWithMap(map, 15, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestStart(int requestCode, ListMethod method, boolean success, String message) {
        super.onRequestStart(requestCode, method, success, message);
        if (requestCode == 15) {
            stateDelegate.showLoadingMore();
            // The problem view is hidden whenever loading starts. onRequestSuccess shows it again
            // only when a note is present.
            getProblemView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod method) {
        if (requestCode == 15) {
            Logger.save("SHIFT_BILL_BAR_DETAIL_3", bean.data);
            // Both containers are emptied before rebuilding, so a repeated success or a retry does
            // not duplicate rows.
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();
            barDetail = BaseBean.getData(bean, BarDetailBean.class);
            if (barDetail != null) {
                // Head entries map by index: 0 goes to `bodyText`/`bodyNum`, 1 to
                // `tvNeedChooseFirst`/`mTotalCash`, and 2 to `tvNeedChooseSecond`/`mRecharge`. For
                // example, with two entries the third pair keeps whatever text it already had.
                if (CollectionUtils.size(barDetail.head) > 0) {
                    bodyText.setText(barDetail.head.get(0).item_name);
                    bodyNum.setText(barDetail.head.get(0).item_consume);
                    if (CollectionUtils.size(barDetail.head) > 1) {
                        tvNeedChooseFirst.setText(barDetail.head.get(1).item_name);
                        mTotalCash.setText(barDetail.head.get(1).item_consume);
                    }
                    if (CollectionUtils.size(barDetail.head) > 2) {
                        tvNeedChooseSecond.setText(barDetail.head.get(2).item_name);
                        mRecharge.setText(barDetail.head.get(2).item_consume);
                    }
                }
            }

            if (barDetail != null && !TextUtils.isEmpty(barDetail.note)) {
                List<NoteBean> list = new ArrayList<>();
                // The note becomes a single popup entry with an empty first argument.
                list.add(new NoteBean("", barDetail.note));
                getNotePopup().setNotes(list);
                getProblemView().setVisibility(View.VISIBLE);
            }

            if (!stateDelegate.isEmpty() && barDetail != null) {
                int grouSize;
                View subChildView;
                TextView itemName;
                TextView itemCount;
                LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                // `content` is a list of blocks, and each inner list is rendered as one block
                // followed by a divider.
                grouSize = CollectionUtils.size(barDetail.content);
                for (int i = 0; i < grouSize; i++) {
                    List<BarDetailBean.ContentBean> list = barDetail.content.get(i);
                    int itemSize = CollectionUtils.size(list);
                    // Rows go into `listShowLL` only. `listNotShowLL` is cleared above but never
                    // filled here.
                    LinearLayout container = listShowLL;
                    BillBarDetailGroupView billBarDetailGroupView = null;
                    for (int j = 0; j < itemSize; j++) {
                        BarDetailBean.ContentBean contentBean = list.get(j);
                        // An entry with `extend == 1` starts a new group row. Later entries in the
                        // same block attach to the most recent group and are hidden. For example,
                        // extends [1,0,0,1,0] give two groups, with two hidden children and one
                        // hidden child. Entries that come before any group stay visible and
                        // ungrouped.
                        if (contentBean.extend == 1) {

                            billBarDetailGroupView = new BillBarDetailGroupView(this);
                            itemName = billBarDetailGroupView.getNameTv();
                            itemCount = billBarDetailGroupView.getConsumeTv();
                            container.addView(billBarDetailGroupView);
                        } else {
                            // Inflated without a parent because the row is added to `container`
                            // manually on the next lines.
                            subChildView = layoutInflater.inflate(R.layout.group_bar_detail_child_view, null, false);
                            itemName = ViewUtil.findView(subChildView, R.id.childItemTitTv);
                            itemCount = ViewUtil.findView(subChildView, R.id.childItemContentTv);
                            container.addView(subChildView);
                            // child rows start collapsed under their group
                            if (null != billBarDetailGroupView) {
                                billBarDetailGroupView.addChildView(subChildView);
                                subChildView.setVisibility(View.GONE);
                            }
                        }
                        itemName.setText(contentBean.item_name);
                        itemCount.setText(contentBean.item_consume);
                    }
                    // Added even when the block is empty, which leaves a bare divider.
                    container.addView(createDivider());
                }
            }
            // Runs after every success, including when nothing was parsed or the list was skipped.
            stateDelegate.updateState();


        }
    }

    @Override
    public void onRequestError(boolean isLoading, BaseBean bean, int requestCode, ListMethod method) {
        super.onRequestError(isLoading, bean, requestCode, method);
        if (requestCode == 15) {
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();
            // The delegate decides from the bean what error or empty state to show.
            stateDelegate.showData(bean);
        }
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        shiftId = intent.getStringExtra("shift_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.book_pay_bar_detail;
    }

  @Override
  public void onClick(View view) {
      super.onClick(view);

      switch (view.getId()) {
          case R.id.lockVg:
              // Toggles between GONE (down arrow) and VISIBLE (up arrow). An INVISIBLE state
              // matches neither branch and is left as it is.
              int visibility = listNotShowLL.getVisibility();
              if (visibility == View.GONE) {
                  listNotShowLL.setVisibility(View.VISIBLE);
                  downTv.setText(R.string.scan_shift_list_more_up);
                  downTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up2, 0);
                  break;
              }
              if (visibility == View.VISIBLE) {
                  listNotShowLL.setVisibility(View.GONE);
                  downTv.setText(R.string.scan_shift_list_more_down);
                  downTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down2, 0);
              }
              break;
      }
  }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // Anonymous subclass, so "empty" means only that `siteId` is missing, not anything about
        // the data.
        stateDelegate = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return TextUtils.isEmpty(siteId);
            }
        };
    }

    @Override
    public void initData() {
        super.initData();
        requestBillBarDetail();
    }

    @Override
    protected void initListener() {
        super.initListener();
        lockVg.setOnClickListener(this);
        // Tapping the delegate's page view re-sends request 15 with the same ids.
        stateDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestBillBarDetail();
            }
        });
    }

    @Override
    protected void initView() {
        setTitleRes(R.string.shift_detail_bar_title);
        // initListener reads stateDelegate's refresh layout, so bindViews must have run first.
        stateDelegate.bindViews(this, 0, R.id.detail_lay, R.id.ll_gift_notice);

    }

    /**
     * Builds a single-top intent whose site_id and shift_id extras are read back in
     * `onIntentReceived`.
     */
    public static Intent createIntent(String siteId, String shiftId) {
        return IntentHelper.createSingleTopIntent(BillBarDetailActivity.class)
                .putExtra("site_id", siteId)
                .putExtra("shift_id", shiftId);
    }
}
