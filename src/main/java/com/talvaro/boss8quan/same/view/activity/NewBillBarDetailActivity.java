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

/**
 * Shows the detail for one site_id and shift_id pair: up to four header figures from top_data,
 * coloured tips, an optional note, and content rows built at runtime into listShowLL.
 */
public class NewBillBarDetailActivity extends DetailInfoActivity {
    @BindView(2131296614)
    LinearLayout listShowLL;
    @BindView(2131296612)
    LinearLayout listNotShowLL;
    @BindView(2131296609)
    LinearLayout linlayThirdItem;
    @BindView(2131296964)
    TextView tv_flag;
    @BindView(2131297010)
    TextView tvNeedChooseFirst;
    @BindView(2131297011)
    TextView tvNeedChooseSecond;
    @BindView(2131297012)
    TextView tvNeedChooseThird;
    @BindView(2131296961)
    TextView tv_first_value;
    @BindView(2131297078)
    TextView tv_second_value;
    @BindView(2131297092)
    TextView tv_third_value;
    @BindView(2131296421)
    TextView downTv;
    @BindView(2131296344)
    TextView bodyText;
    @BindView(2131296343)
    TextView bodyNum;
    private RefreshViewDelegate stateDelegate;
    private NewBarDetailBean detailBean;
    private String siteId;
    private String shiftId;

    /**
     * The request is sent only when both ids are non-empty. Otherwise nothing is requested. Task
     * id 70 is what links the reply to onBeanResult, onListResult and onBeanStateChanged.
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
     * These extra keys must match the ones read in onIntentReceived.
     */
    public static Intent createIntent(String siteId, String shiftId) {
        return IntentHelper.createSingleTopIntent(NewBillBarDetailActivity.class)
                .putExtra("site_id", siteId)
                .putExtra("shift_id", shiftId);
    }

    @Override
    protected int getLayoutId() {
        return 2131492906;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    /**
     * stateDelegate is created here. initView and initListener use it directly, so this must run
     * before both of them.
     */
    @Override
    protected void initSwipeBack() {
        super.initSwipeBack();
        stateDelegate = new RefreshViewDelegate() {

            // Only siteId decides the empty state; a missing shiftId does not count as empty.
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
        setTitleRes(2131755059);
        stateDelegate.bindViews(this, 0, 2131296808, 2131296615);
    }

    @Override
    public void initData() {
        super.initData();
        loadDetail();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Retry repeats the same request with the ids currently held.
        stateDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }

    /**
     * Adds one row to parent based on type. Types 1, 2, 3 and 5 each use a fixed layout. Type 6
     * has no value; tapping its name opens DutyDetailsActivity with is_robot true and the current
     * ids. Any other type chooses its layout by index, and only index 0 gets the first layout.
     * Content rows pass -1, so they always get the second one.
     */
    private void addRow(LayoutInflater inflater, LinearLayout parent, String name, String value, int type, int index) {
        int resId;
        switch (type) {
            case 1:
                resId = 2131493171;
                break;
            case 2:
                resId = 2131493172;
                break;
            case 3:
                resId = 2131493173;
                break;
            case 5:
                resId = 2131493176;
                break;
            case 6:
                // With a null root the row's own layout attributes are ignored, and addView gives
                // it the parent's default parameters.
                View root = inflater.inflate(2131493177, null, false);
                TextView tv_name = ViewUtil.findView(root, 2131296771);
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseKTAct activity = NewBillBarDetailActivity.this;
                        activity.getActivity2();
                        startIntentSafely(new Intent(activity, DutyDetailsActivity.class)
                                .putExtra("is_robot", true)
                                .putExtra("shift_id", shiftId)
                                .putExtra("site_id", siteId));
                    }
                });
                parent.addView(root);
                tv_name.setText(name);
                // Type 6 rows have no value view, so the method returns before the shared fill
                // below.
                return;
            default:
                resId = index == 0 ? 2131493175 : 2131493174;
        }
        View root = inflater.inflate(resId, null, false);
        TextView tv_name = ViewUtil.findView(root, 2131296771);
        TextView tv_value = ViewUtil.findView(root, 2131296772);
        parent.addView(root);
        tv_name.setText(name);
        tv_value.setText(value);
    }

    @Override
    public void onListResult(int taskId, ListMethod listLoadMethod, boolean hasData, String msg) {
        super.onListResult(taskId, listLoadMethod, hasData, msg);
        // For task 70, this callback (sent as the request starts) shows the loading state and hides the problem view.
        if (taskId == 70) {
            stateDelegate.showLoadingMore();
            getProblemView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBeanResult(BaseBean baseBean, int taskId, ListMethod listLoadMethod) {
        if (taskId == 70) {
            // Both containers are cleared first so that a retry or refresh does not add the rows a
            // second time.
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();
            detailBean = BaseBean.getData(baseBean, NewBarDetailBean.class);
            // Header slots are filled by position: item 0 goes to the body, and items 1 to 3 go to
            // the three choose slots. Slots past the list size keep their earlier text. For
            // example, with size 2 only the body and the first slot change, the third item is
            // hidden, and tv_flag gets the other background. With size 0 none of these views
            // change.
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
                    tv_flag.setBackgroundResource(2131230879);
                    tvNeedChooseThird.setText(detailBean.getTop_data().get(3).getName());
                    tv_third_value.setText(detailBean.getTop_data().get(3).getValue());
                } else {
                    tv_flag.setBackgroundResource(2131230888);
                    linlayThirdItem.setVisibility(View.GONE);
                }
            }

            if (detailBean == null) {
                stateDelegate.updateState();
                return;
            }
            if (!TextUtils.isEmpty(detailBean.getNote())) {
                List<NoteBean> noteBeans = new ArrayList<>();
                // The note becomes a single NoteBean with an empty first field.
                noteBeans.add(new NoteBean("", detailBean.getNote()));
                fitContentToWindow().setNotes(noteBeans);
                getProblemView().setVisibility(View.VISIBLE);
            }
            // tv_flag is hidden when there are no tips, but it is still given the (empty) built
            // text below.
            tv_flag.setVisibility(CollectionUtils.size(detailBean.getTop_tips()) > 0 ? View.VISIBLE : View.GONE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
            for (int i = 0; i < CollectionUtils.size(detailBean.getTop_tips()); i++) {
                TopTipsDTO topTipsDTO = detailBean.getTop_tips().get(i);
                String s = topTipsDTO.getName() + topTipsDTO.getValue();
                // colorSpan gets the range from the end of the name to the end of the joined
                // string. For name "A:" and value "5", the text is "A:5" and the range is 2 to 3.
                stringBuilder.append(TextUtil.colorSpan(s, Color.parseColor("#3A76EA"), topTipsDTO.getName().length(), s.length()));
            }
            tv_flag.setText(stringBuilder);
            // Rows are built only when siteId is set.
            if (!stateDelegate.isEmpty()) {
                getActivity2();
                LayoutInflater inflater = LayoutInflater.from(this);
                final LinearLayout listShow = this.listShowLL;
                // Each content entry adds one row to listShow. Each of its sublists then becomes a
                // table, added to listShow right after it, with one row per item; the item's
                // position is passed as the index.
                for (int i = 0, size1 = CollectionUtils.size(detailBean.getContent()); i < size1; i++) {
                    ContentDTO dto = detailBean.getContent().get(i);
                    addRow(inflater, listShow, dto.getName(), dto.getValue(), dto.getType(), -1);
                    for (int j = 0, size2 = CollectionUtils.size(dto.getList()); j < size2; j++) {
                        View root = inflater.inflate(2131493178, null, false);
                        LinearLayout table_ll = ViewUtil.findView(root, 2131296621);
                        listShow.addView(root);
                        List<ListDTO> used = dto.getList().get(j);
                        for (int k = 0, size3 = CollectionUtils.size(used); k < size3; k++) {
                            ListDTO itemDTO = used.get(k);
                            addRow(inflater, table_ll, itemDTO.getName(), itemDTO.getValue(), itemDTO.getType(), k);
                        }

                    }
                }
            }

            // The content state is shown even when top_data was empty.
            stateDelegate.updateState();
        }
    }

    @Override
    public void onBeanStateChanged(boolean refresh, BaseBean baseBean, int taskId, ListMethod listLoadMethod) {
        super.onBeanStateChanged(refresh, baseBean, taskId, listLoadMethod);
        // Clears both containers, then lets the delegate choose the state from baseBean.
        if (taskId == 70) {
            listShowLL.removeAllViews();
            listNotShowLL.removeAllViews();
            stateDelegate.showData(baseBean);
        }
    }

}
