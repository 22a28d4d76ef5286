/*
 * Lets the user view and edit a site's threshold settings: a percentage on a seek bar and four
 * whole-number amounts in text fields. When the screen starts it queries the saved values with
 * request code 23 and fills the controls from the reply. The save button sends every value with
 * request code 22 and closes the screen once the server accepts it. One shared text watcher keeps
 * each amount field at 50000 or below. A notice popup from the options menu lists instructions,
 * which a successful query replaces with the server's note.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CommonExtKt;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.FzsetInfoBean;
import com.talvaro.boss8quan.same.bean.NoteBean;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.CommonUtils;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.NotePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 阈值设定
 */
public class ThresholdManagerActivity extends HttpActivity {

    @BindView(R.id.show_vg)
    FrameLayout show_vg;
    @BindView(R.id.ll_body)
    ConstraintLayout ll_body;
    @BindView(R.id.tvThresholdNum)
    TextView tvThresholdNum;
    @BindView(R.id.sbThreshold)
    SeekBar sbThreshold;
    @BindView(R.id.et_day_income)
    EditText et_day_income;
    @BindView(R.id.et_day_income_threshold)
    EditText et_day_income_threshold;
    @BindView(R.id.et_online_income)
    EditText et_online_income;
    @BindView(R.id.et_online_income_threshold)
    EditText et_online_income_threshold;

    private String siteId;

    private NotePopupWindow notePopup;
    private RefreshViewDelegate loadStateHelper;

    /**
     * Notes for the popup. The constructor fills it with two built-in lines, and each successful
     * query clears it and adds the server's note; the popup is handed this same list object.
     */
    ArrayList<NoteBean> noteList;


    public ThresholdManagerActivity() {
        noteList = new ArrayList<>();
        noteList.add(new NoteBean("", "1、设置参考值：趋势图上展示参考值标线， 方便对比日收入或上座率的波动情况。"));
        noteList.add(new NoteBean("", "2、日收入＜预警值时发预警消息推送。"));
    }

    /**
     * All four amount fields share this watcher, so it finds the field being edited by focus
     * rather than from the Editable it receives. Deleting from s inside afterTextChanged makes
     * Android call it again, so the shortened text is checked once more.
     */
    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString().trim();
            // Empty text is let through, which lets the user clear a field.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // When none of the four fields has focus, as when text is set from code, nothing is
            // trimmed.
            if (getFocusedEditText() == null) {
                return;
            }
            int startIndex = getFocusedEditText().getSelectionStart();
            long inputNum;
            try {
                inputNum = Long.parseLong(content);
            } catch (NumberFormatException e) {
                // Text that is not a number, or is too long for a long, is treated as over the
                // limit, so the last keystroke is removed.
                inputNum = Long.MAX_VALUE;
            }
            // 超过上限时删除刚输入的字符
            if (inputNum > 50000) {
                // The cursor sits just after the typed character. For example, typing 0 after 5000
                // gives 50000, which passes; another 0 gives 500000, so that 0 at startIndex - 1
                // is removed.
                s.delete(startIndex - 1, startIndex);
            }
        }
    };

    /**
     * Checks the four amount fields in a fixed order and returns the first that has focus, or null
     * if none does.
     */
    private EditText getFocusedEditText() {
        if (et_day_income.isFocused()) {
            return et_day_income;
        } else if (et_day_income_threshold.isFocused()) {
            return et_day_income_threshold;
        } else if (et_online_income.isFocused()) {
            return et_online_income;
        } else if (et_online_income_threshold.isFocused()) {
            return et_online_income_threshold;
        }
        return null;
    }


    /**
     * 查询 阈值
     */
    private void loadThreshold() {
        // Sends only the phone and siteId; the reply is handled under code 23 in the success and
        // error callbacks.
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        request(23, params, ListMethod.FIRST, true);
    }

    /**
     * 提交 阈值设置
     */
    private void saveThreshold(String rate_val, String day_val, String w_day_val, String day_online, String w_day_online) {
        // Each argument goes under the key of the same name. rate_val is the seek bar progress as
        // text, so progress 35 sends "35", and the four amounts are the raw field text. The reply
        // arrives under code 22.
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserDelegate.Companion.getInstance().getPhone());
        params.put("site_id", siteId);
        params.put("rate_val", rate_val);
        params.put("day_val", day_val);
        params.put("w_day_val", w_day_val);
        params.put("day_online", day_online);
        params.put("w_day_online", w_day_online);
        request(22, params, ListMethod.FIRST, true);
    }

    @Override
    public void onRequestStart(int requestCode, ListMethod loadWay, boolean isSuccess, String msg) {
        super.onRequestStart(requestCode, loadWay, isSuccess, msg);
        // For the query, this makes the state container visible and shows its loading view when
        // the request starts.
        if (requestCode == 23) {
            show_vg.setVisibility(View.VISIBLE);
            loadStateHelper.showLoadingMore();
        }

    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod loadWay) {
        switch (requestCode) {
            case 22:
                // A successful save shows a toast and closes the screen without reloading.
                ToastUtil.showMessage("保存成功");
                finish();
                break;

            case 23:
                show_vg.setVisibility(View.GONE);
                FzsetInfoBean fzsetInfoBean = BaseBean.getData(bean, FzsetInfoBean.class);
                // An empty rate_val resets the label and bar to 0. Otherwise it is parsed as an
                // int, so "35" shows 35% and moves the bar to 35.
                if (!TextUtils.isEmpty(fzsetInfoBean.getRate_val())) {
                    tvThresholdNum.setText(fzsetInfoBean.getRate_val() + "%");
                    sbThreshold.setProgress(Integer.parseInt(fzsetInfoBean.getRate_val()));
                } else {
                    tvThresholdNum.setText("0%");
                    sbThreshold.setProgress(0);
                }
                et_day_income.setText(fzsetInfoBean.getDay_val());
                et_day_income_threshold.setText(fzsetInfoBean.getW_day_val());
                et_online_income.setText(fzsetInfoBean.getDay_online());
                et_online_income_threshold.setText(fzsetInfoBean.getW_day_online());
                // Drops the two built-in notes and keeps only the server's note in noteList, the
                // list handed to the popup in onCreateOptionsMenu.
                noteList.clear();
                noteList.add(new NoteBean("", fzsetInfoBean.getNote()));
                break;

        }
    }

    @Override
    public void onRequestError(boolean isCache, BaseBean beandata, int requestCode, ListMethod loadWay) {
        super.onRequestError(isCache, beandata, requestCode, loadWay);

        switch (requestCode) {
            case 23:
                // After a failed query the container stays visible and the delegate gets the error
                // bean. Tapping its page view retries through the listener set in initListener.
                show_vg.setVisibility(View.VISIBLE);
                loadStateHelper.showData(beandata);
                break;

        }
    }


    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        // loadThreshold and the delegate's isEmpty both read this value.
        siteId = intent.getStringExtra("site_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_threshold_manager;
    }

    @OnClick({R.id.tv_save})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // Sends the current progress and the four field texts as they stand; the only limit is
            // the one the watcher applies while typing.
            saveThreshold(sbThreshold.getProgress() + "", CommonExtKt.getTextString(et_day_income), CommonExtKt.getTextString(et_day_income_threshold),
                    CommonExtKt.getTextString(et_online_income), CommonExtKt.getTextString(et_online_income_threshold));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manu_withdraw_menu_notice, menu);
        // The popup is created here, so onOptionsItemSelected relies on the options menu having
        // been built first.
        notePopup = new NotePopupWindow(this);
        notePopup.setNotes(noteList);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notice) {
            // Hides the keyboard both through the activity and through the window's decor view
            // before anchoring the popup to ll_body.
            CommonUtils.hideKeyboard(this);
            CommonUtils.hideKeyboardFromView(this, getWindow().peekDecorView());
            notePopup.showAt(ll_body);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        super.initData();
        loadThreshold();
    }


    /**
     * 绑定事件
     */
    @Override
    protected void initListener() {
        super.initListener();
        sbThreshold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Mirrors the bar in the label as a percentage, so progress 42 shows 42%.
                tvThresholdNum.setText(i + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Tapping the delegate's page view reruns the query. loadStateHelper must already exist
        // here, and initView is what creates it.
        loadStateHelper.getPage().getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadThreshold();
            }
        });
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        setTitleText("阈值设置");

        et_day_income.addTextChangedListener(amountWatcher);
        et_day_income_threshold.addTextChangedListener(amountWatcher);
        et_online_income.addTextChangedListener(amountWatcher);
        et_online_income_threshold.addTextChangedListener(amountWatcher);

        // The delegate counts the page as empty when no site id was passed. It is created here and
        // used by initListener and the request callbacks, so initView has to run before them.
        loadStateHelper = new RefreshViewDelegate() {
            @Override
            public boolean isEmpty() {
                return TextUtils.isEmpty(siteId);
            }
        };
        // Ties the delegate to the show_vg container and the loading_progress view of this layout.
        loadStateHelper.bindViews(this, 0, R.id.show_vg, R.id.loading_progress);
    }
}
