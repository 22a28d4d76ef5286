/*
 * Shows the bill detail of one shift at one site. The site and shift ids come from the intent, and
 * loadDetail sends them as task 70. The request callbacks then fill a header from top_data and a
 * highlighted flag line from top_tips, and inflate rows from content into listShowLL.
 * stateDelegate is created in initSwipeBack and then used by initView, initListener and every
 * task-70 callback, so initSwipeBack has to run before them. Tapping the delegate's page view
 * calls loadDetail again, and each success or error clears both lists before anything is added.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.IntentHelper;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.ContentDTO;
import com.talvaro.boss8quan.same.bean.ListDTO;
import com.talvaro.boss8quan.same.bean.NewBarDetailBean;
import com.talvaro.boss8quan.same.bean.NoteBean;
import com.talvaro.boss8quan.same.bean.TopTipsDTO;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.BaseKTAct;
import com.talvaro.boss8quan.same.view.activity.base.DetailInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewBillBarDetailActivity extends DetailInfoActivity {
    @BindView(R.id.list_show)
    LinearLayout listShowLL;
    @BindView(R.id.list_not_show)
    LinearLayout listNotShowLL;
    @BindView(R.id.linlay_third_item)
    LinearLayout linlayThirdItem;
    @BindView(R.id.tv_flag)
    TextView tv_flag;
    @BindView(R.id.tv_need_choose_first)
    TextView tvNeedChooseFirst;
    @BindView(R.id.tv_need_choose_second)
    TextView tvNeedChooseSecond;
    @BindView(R.id.tv_need_choose_third)
    TextView tvNeedChooseThird;
    @BindView(R.id.tv_first_value)
    TextView tv_first_value;
    @BindView(R.id.tv_second_value)
    TextView tv_second_value;
    @BindView(R.id.tv_third_value)
    TextView tv_third_value;
    @BindView(R.id.down_tv)
    TextView downTv;
    @BindView(R.id.body_text)
    TextView bodyText;
    @BindView(R.id.body_num)
    TextView bodyNum;
    /**
     * Decides which of its views is shown; it is created in initSwipeBack, so it is null before
     * that runs.
     */
    private RefreshViewDelegate stateDelegate;
    /**
     * Parsed body of the last task-70 reply, or null when the reply could not be read as a
     * NewBarDetailBean.
     */
    private NewBarDetailBean detailBean;
    /**
     * Both ids are read from the intent extras under the keys that createIntent writes; either may
     * be null if the activity was started without them.
     */
    private String siteId;
    private String shiftId;

    /**
     * The request is sent only when both ids are non-empty. Otherwise nothing is requested. Task
     * id 70 is what links the reply to onRequestSuccess, onRequestStart and onRequestError.
     */
    private void loadDetail() {
        if (!TextUtils.isEmpty(siteId) && !TextUtils.isEmpty(shiftId)) {
            Map<String, String> params = new HashMap<>();
            params.put("site_id", siteId);
            params.put("shift_id", shiftId);
            requestWithMap(params, 70, ListMethod.FIRST, true);
        }

    }

    /**
     * Builds the intent whose extras onIntentReceived reads back, so the keys here and there must
     * stay the same.
     */
    public static Intent createIntent(String siteId, String shiftId) {
        return IntentHelper.createSingleTopIntent(NewBillBarDetailActivity.class)
                .putExtra("site_id", siteId)
                .putExtra("shift_id", shiftId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_bill_bar_detail;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        // isEmpty is true only when siteId is empty. The reply plays no part, so a reply with no
        // rows still counts as not empty.
        stateDelegate = new RefreshViewDelegate() {

            @Override
            public boolean isEmpty() {
                return TextUtils.isEmpty(siteId);
            }
        };
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        shiftId = intent.getStringExtra("shift_id");
    }

    @Override
    protected void initView() {
        setTitleRes(R.string.shift_detail_bar_title);
        // Requires stateDelegate, which initSwipeBack must already have created.
        stateDelegate.bindViews(this, 0, R.id.show_vg, R.id.list_vg);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load happens here, after onIntentReceived has set the ids; with either id
        // empty nothing is requested.
        loadDetail();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The delegate's page view acts as a retry: tapping it repeats the same request.
        stateDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }

    /**
     * Inflates one name/value row into parent, picking the layout from type. Types 1, 2, 3 and 5
     * have their own layouts and 6 is handled separately. Any other value falls back on index,
     * where 0 gives the first-row layout and any other index gives the more-row layout. Example: a
     * content row passes index -1 and gets item_bill_row_more, while table rows pass k, so k = 0
     * gets item_bill_row_first and k = 1 gets item_bill_row_more.
     */
    private void addRow(LayoutInflater inflater, LinearLayout parent, String name, String value, int type, int index) {
        int resId;
        switch (type) {
            case 1:
                resId = R.layout.item_bill_row_type1;
                break;
            case 2:
                resId = R.layout.item_bill_row_type2;
                break;
            case 3:
                resId = R.layout.item_bill_row_type3;
                break;
            case 5:
                resId = R.layout.item_bill_row_type5;
                break;
            case 6:
                // Type 6 shows only the name and ignores value; tapping the name opens
                // DutyDetailsActivity with is_robot set and the current shift and site ids. The
                // early return skips the shared code below, which looks up and fills a value view.
                View root = inflater.inflate(R.layout.item_bill_row_type6, null, false);
                TextView tv_name = ViewUtil.findView(root, R.id.rvitem_bill_detail_name);
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseKTAct activity = NewBillBarDetailActivity.this;
                        startIntentSafely(new Intent(activity, DutyDetailsActivity.class)
                                .putExtra("is_robot", true)
                                .putExtra("shift_id", shiftId)
                                .putExtra("site_id", siteId));
                    }
                });
                parent.addView(root);
                tv_name.setText(name);
                return;
            default:
                resId = index == 0 ? R.layout.item_bill_row_first : R.layout.item_bill_row_more;
        }
        // Shared path for every other type: the row is added to parent first, then both texts are
        // set straight from the caller's arguments.
        View root = inflater.inflate(resId, null, false);
        TextView tv_name = ViewUtil.findView(root, R.id.rvitem_bill_detail_name);
        TextView tv_value = ViewUtil.findView(root, R.id.rvitem_bill_detail_value);
        parent.addView(root);
        tv_name.setText(name);
        tv_value.setText(value);
    }

    @Override
    public void onRequestStart(int taskId, ListMethod listLoadMethod, boolean hasData, String msg) {
        super.onRequestStart(taskId, listLoadMethod, hasData, msg);
        // For task 70, this callback (sent as the request starts) shows the loading state and hides the problem view.
        if (taskId == 70) {
            stateDelegate.showLoadingMore();
            getProblemView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int taskId, ListMethod listLoadMethod) {
        if (taskId == 70) {
            // Both lists are emptied first so that a repeated load, for example from the retry
            // tap, does not add new rows after the old ones. listNotShowLL is cleared, but nothing
            // in this method fills it.
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();
            detailBean = BaseBean.getData(baseBean, NewBarDetailBean.class);
            // top_data fills the header by position: entry 0 goes to the body text, 1 to the first
            // pair and 2 to the second. Entry 3 fills the third pair, which is shown only then,
            // and switches the flag background to the four-entry style. Example: with three
            // entries the first two pairs are filled, the third row is hidden and the three-entry
            // background is used. With one entry, the first and second pairs keep whatever text
            // they had.
            if (detailBean != null && CollectionUtils.size(detailBean.getTop_data()) > 0) {
                bodyText.setText(detailBean.getTop_data().get(0).getName());
                bodyNum.setText(detailBean.getTop_data().get(0).getValue());
                if (CollectionUtils.size(detailBean.getTop_data()) > 1) {
                    tvNeedChooseFirst.setText(detailBean.getTop_data().get(1).getName());
                    tv_first_value.setText(detailBean.getTop_data().get(1).getValue());
                }
                if (CollectionUtils.size(detailBean.getTop_data()) > 2) {
                    tvNeedChooseSecond.setText(detailBean.getTop_data().get(2).getName());
                    tv_second_value.setText(detailBean.getTop_data().get(2).getValue());
                }
                if (CollectionUtils.size(detailBean.getTop_data()) > 3) {
                    linlayThirdItem.setVisibility(View.VISIBLE);
                    tv_flag.setBackgroundResource(R.drawable.bg_bill_flag_four);
                    tvNeedChooseThird.setText(detailBean.getTop_data().get(3).getName());
                    tv_third_value.setText(detailBean.getTop_data().get(3).getValue());
                } else {
                    tv_flag.setBackgroundResource(R.drawable.bg_bill_flag_three);
                    linlayThirdItem.setVisibility(View.GONE);
                }
            }

            // A reply that could not be parsed ends here with only the delegate refreshed; the
            // lists were already emptied above.
            if (detailBean == null) {
                stateDelegate.updateState();
                return;
            }
            // A non-empty note becomes a single NoteBean with an empty title and makes the problem
            // view visible. Otherwise the problem view stays as onRequestStart left it, invisible.
            if (!TextUtils.isEmpty(detailBean.getNote())) {
                List<NoteBean> noteBeans = new ArrayList<>();
                noteBeans.add(new NoteBean("", detailBean.getNote()));
                getNotePopup().setNotes(noteBeans);
                getProblemView().setVisibility(View.VISIBLE);
            }
            // The flag line is shown only when there is at least one tip.
            tv_flag.setVisibility(CollectionUtils.size(detailBean.getTop_tips()) > 0 ? View.VISIBLE : View.GONE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
            for (int i = 0; i < CollectionUtils.size(detailBean.getTop_tips()); i++) {
                TopTipsDTO topTipsDTO = detailBean.getTop_tips().get(i);
                String s = topTipsDTO.getName() + topTipsDTO.getValue();
                // Each tip is appended as its name followed by its value, and the colour range
                // passed runs from the end of the name to the end of the joined text. Example:
                // name "A:" and value "5" give s = "A:5" and a range of 2 to 3, which covers only
                // the value.
                stringBuilder.append(TextUtil.colorSpan(s, Color.parseColor("#3A76EA"), topTipsDTO.getName().length(), s.length()));
            }
            tv_flag.setText(stringBuilder);
            // Because isEmpty checks only siteId, rows are built for any reply whenever a site id
            // is present.
            if (!stateDelegate.isEmpty()) {
                LayoutInflater inflater = LayoutInflater.from(this);
                final LinearLayout listShow = this.listShowLL;
                // Each content entry gives one row with index -1, then one table per inner list.
                // For each table, a table layout is inflated and added, and its items become rows
                // inside ll_item, each using its own position k as index.
                for (int i = 0, size1 = CollectionUtils.size(detailBean.getContent()); i < size1; i++) {
                    ContentDTO dto = detailBean.getContent().get(i);
                    addRow(inflater, listShow, dto.getName(), dto.getValue(), dto.getType(), -1);
                    for (int j = 0, size2 = CollectionUtils.size(dto.getList()); j < size2; j++) {
                        View root = inflater.inflate(R.layout.item_bill_row_table, null, false);
                        LinearLayout table_ll = ViewUtil.findView(root, R.id.ll_item);
                        listShow.addView(root);
                        List<ListDTO> used = dto.getList().get(j);
                        for (int k = 0, size3 = CollectionUtils.size(used); k < size3; k++) {
                            ListDTO itemDTO = used.get(k);
                            addRow(inflater, table_ll, itemDTO.getName(), itemDTO.getValue(), itemDTO.getType(), k);
                        }

                    }
                }
            }

            // The delegate is refreshed only after all rows have been added.
            stateDelegate.updateState();
        }
    }

    @Override
    public void onRequestError(boolean refresh, BaseBean baseBean, int taskId, ListMethod listLoadMethod) {
        super.onRequestError(refresh, baseBean, taskId, listLoadMethod);
        if (taskId == 70) {
            // On error the lists are emptied as on success, and the delegate is handed the reply
            // to show.
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();
            stateDelegate.showData(baseBean);
        }
    }

}
