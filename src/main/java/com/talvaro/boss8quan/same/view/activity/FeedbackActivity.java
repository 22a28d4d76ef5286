/*
 * Collects a feedback message, a phone number, an optional e-mail and, when the intent supplies
 * sites, a chosen site, and posts them under request code 28. The submit menu item is enabled and
 * tinted orange only while both the content and the phone field are non-empty, which two text
 * watchers re-check. Tapping it runs submitFeedback, which validates in a fixed order and stops at
 * the first failure with a toast. A successful response shows the server's msg and closes the
 * screen.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CommonExtKt;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.StringTool;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.util.ExFuncKt;
import com.talvaro.boss8quan.same.util.IntentUtil;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.wheelview.WheelViewDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


public class FeedbackActivity extends HttpActivity implements View.OnClickListener  {

    @BindView(R.id.tv_bar_name)
    TextView barName;

    @BindView(R.id.etxt_content)
    EditText etxtContent;

    @BindView(R.id.tv_content_num)
    TextView tvContentNum;

    @BindView(R.id.mPhone)
    EditText mPhone;

    @BindView(R.id.mEmail)
    EditText mEmail;

    @BindView(R.id.llSite)
    LinearLayout llSite;

    @BindView(R.id.viewLastLine)
    View viewLastLine;

    /**
     * Site list read from the intent; when it is empty, the site row is hidden and no site is
     * required on submit.
     */
    private List<HomeListBean> sites;
    /**
     * Starts as the entry HomeListBean.find returns for the list and is replaced by the wheel
     * dialog's selection.
     */
    private HomeListBean selectedSite;
    private WheelViewDialog<HomeListBean> siteDialog;

    private CountDownTimer countDownTimer;

    private MenuItem submitMenuItem;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        sites = IntentUtil.getBarList(intent);
        selectedSite = HomeListBean.find(sites);
    }

    @Override
    protected void initView() {
        setTitleRes(R.string.feedback);
        // The site row and its last divider line are shown or hidden together, depending on
        // whether any sites came in.
        if(CollectionUtils.isEmpty(sites) == Boolean.FALSE){
            llSite.setVisibility(View.VISIBLE);
            viewLastLine.setVisibility(View.VISIBLE);
        }else{
            llSite.setVisibility(View.GONE);
            viewLastLine.setVisibility(View.GONE);
        }
        // The name is shown only for a site that has an id.
        if(ExFuncKt.hasSiteId(selectedSite)) showSiteName(selectedSite);

        // Emoji are filtered and the content is capped at 500 characters, the same limit shown by
        // the counter.
        InputFilter[] filters = {TextUtil.emojiFilter(), new InputFilter.LengthFilter(500)};
        etxtContent.setFilters(filters);
    }
    @Override
    protected void initListener() {
        barName.setOnClickListener(this);

        etxtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true, marking the action handled, only for events whose key code is
                // Enter; IME actions with a null event are not consumed.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        etxtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, while the length filter caps the untrimmed
                // text; for example "  hi " shows 2/500字.
                tvContentNum.setText(s.toString().trim().length() + "/500字");
                // Both watchers repeat the same check, so editing either field can enable or
                // disable submit; submitMenuItem is assigned in onCreateOptionsMenu.
                if (CommonExtKt.getTextString(etxtContent).length() > 0 && CommonExtKt.getTextString(mPhone).length() > 0) {
                    submitMenuItem.setEnabled(true);
                    // The tint only recolours the title; the enabled state is set separately on
                    // the line before.
                    tintMenuItem(submitMenuItem,R.color.c_ff6f08);
                } else {
                    submitMenuItem.setEnabled(false);
                    tintMenuItem(submitMenuItem,R.color.c_b2b2b2);
                }
            }
        });

        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonExtKt.getTextString(etxtContent).length() > 0 && CommonExtKt.getTextString(mPhone).length() > 0) {
                    submitMenuItem.setEnabled(true);
                    tintMenuItem(submitMenuItem,R.color.c_ff6f08);
                } else {
                    submitMenuItem.setEnabled(false);
                    tintMenuItem(submitMenuItem,R.color.c_b2b2b2);
                }
            }
        });

    }

    @Override
    public void onRequestSuccess(BaseBean baseInfo, int requestCode, ListMethod refresh) {
        switch (requestCode){
            case 28:
                try {
                    // The response data is parsed as JSON; on a parse failure the stack trace is
                    // printed and the screen stays open.
                    JSONObject object = new JSONObject(baseInfo.data);
                    String msg = object.optString("msg");
                    ToastUtil.showShort(msg);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The wheel dialog is built on the first tap, with the site list and the current selection
        // preselected, then reused on later taps.
        if(v.getId() == R.id.bar_name){
            if(siteDialog == null){
                siteDialog = new WheelViewDialog<>(getActivity());
                siteDialog.setOffset(2);
                siteDialog.setItems(sites);
                siteDialog.setOnSelectedListener(new WheelViewDialog.OnSiteSelectedListener<HomeListBean>() {
                    @Override
                    public void onSelected(HomeListBean info) {
                        // A selection updates both the field and the shown name, so submitFeedback
                        // sends the site picked last.
                        selectedSite = info;
                        showSiteName(selectedSite);
                    }
                });
                siteDialog.selectById(selectedSite.getSite_id(), false);
            }
            siteDialog.show();
        }
    }

    private void showSiteName(HomeListBean site){
        barName.setText(site.getSite_name());
    }


    private void submitFeedback(){
        // A site is required only when the intent supplied a non-empty list.
        if(CollectionUtils.isEmpty(sites) == Boolean.FALSE &&
                ExFuncKt.hasSiteId(selectedSite) == Boolean.FALSE){
            ToastUtil.showShort(getString(R.string.tip_select_site));
            return;
        }

        String content = CommonExtKt.getTextString(etxtContent);
        if(TextUtils.isEmpty(content)){
            ToastUtil.showShort(getString(R.string.tip_feedback));
            return;
        }

        String phone = CommonExtKt.getTextString(mPhone);
        // The phone must pass StringTool's check; content is checked before it, so an empty
        // message is reported first.
        if(!StringTool.Companion.getInstance().isValidPhone(phone)){
            ToastUtil.showShort(getString(R.string.tip_valid_phone));
            return;
        }

        Map<String,String> params = new HashMap<>();
        params.put("phone_number",phone);

        // the e-mail is optional, but must be valid when given
        String email = CommonExtKt.getTextString(mEmail);
        if(TextUtils.isEmpty(email) == Boolean.FALSE){
            if(!StringTool.Companion.getInstance().isValidEmail(email)){
                ToastUtil.showShort(getString(R.string.tip_valid_email));
                return;
            }
            params.put("email",email);
        }

        // Without a selected site, site_id and site_name are still sent, as empty strings.
        String siteId = "";
        String siteName = "";
        if(selectedSite != null){
            siteId = selectedSite.getSite_id();
            siteName = selectedSite.getSite_name();
        }
        params.put("site_id",siteId);
        params.put("site_name",siteName);

        params.put("content",content);

        requestWithMap(params, 28, ListMethod.FIRST,true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit_feedback, menu);
        submitMenuItem = menu.findItem(R.id.submit);
        // Starts disabled until the watchers see both content and a phone number.
        submitMenuItem.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit) {
            submitFeedback();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Rebuilds the title as a span coloured from the given colour resource id; a null item is
     * ignored.
     */
    public void tintMenuItem(MenuItem item,int color) {
        if (item == null) return;
        SpannableString ss = new SpannableString(item.getTitle());
        ss.setSpan(new ForegroundColorSpan( getResources().getColor(color)), 0, ss.length(), 0);
        item.setTitle(ss);
    }
}
