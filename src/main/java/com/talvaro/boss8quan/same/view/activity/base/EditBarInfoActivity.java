/*
 * Base screen for editing a bar's details: name, nickname, address, contact person, phone and
 * email. initView restricts the phone field to digits with a length cap and gives the email field
 * an email keyboard. initListener attaches a watcher to every field that enables the confirm
 * button only while all six fields have text; four of those watchers also apply a length limit. A
 * confirm click checks the phone, then the email, and shows a toast for the first one that fails.
 * When both pass, it calls the subclass's onFormValid, which can call submitBarInfo to send
 * request 106.
 */
package com.talvaro.boss8quan.same.view.activity.base;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.StringTool;
import com.talvaro.boss8quan.same.util.EditTextUtil;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.constants.Constants;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.widget.EditItemView;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply onFormValid and decide when to call submitBarInfo, and with which id, name and
 * type.
 */
public abstract class EditBarInfoActivity extends HttpActivity implements View.OnClickListener {
    @BindView(R.id.bar_name)
    protected EditItemView barName;

    @BindView(R.id.bar_nickname)
    protected EditItemView barNickname;

    @BindView(R.id.bar_address)
    protected EditItemView barAddress;

    @BindView(R.id.person)
    protected EditItemView person;

    @BindView(R.id.phone)
    protected EditItemView phone;

    @BindView(R.id.email)
    protected EditItemView email;

    @BindView(R.id.sure_btn)
    protected Button sureBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindbar;
    }

    @Override
    protected void initView() {
        EditText phoneEd = phone.getContentEd();
        phoneEd.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The phone cap is an InputFilter, so characters past Constants.PHONE_LENGTH are refused
        // as they are typed; the other capped fields go through EditTextUtil.limitLength after
        // each change instead.
        phoneEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.PHONE_LENGTH)});

        EditText emailEd = email.getContentEd();
        emailEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    protected void initListener() {
        // The base listener setup runs first, then this class adds its own listeners.
        super.initListener();
        sureBtn.setOnClickListener(this);

        // barName and phone get the plain watcher, so they only affect the button state and have
        // no limit from EditTextUtil.
        barName.addTextChangedListener(new EnableSureWatcher());

        barNickname.addTextChangedListener(new EnableSureWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Calling super keeps the all-fields-filled check; the override only adds the
                // limit of 20 for the nickname.
                super.afterTextChanged(s);
                EditTextUtil.limitLength(barNickname.getContentEd(), s, 20);
            }
        });

        barAddress.addTextChangedListener(new EnableSureWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                EditTextUtil.limitLength(barAddress.getContentEd(), s, 198);
            }
        });

        person.addTextChangedListener(new EnableSureWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                EditTextUtil.limitLength(person.getContentEd(), s, 58);
            }
        });

        phone.addTextChangedListener(new EnableSureWatcher());

        email.addTextChangedListener(new EnableSureWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                EditTextUtil.limitLength(email.getContentEd(), s, 126);
            }
        });
    }

    /**
     * The parameter barName hides the barName field, which is why the other fields are read
     * through this; the site_name sent is the argument, not the field's text. The activity
     * argument is sent as the "type" string, e.g. 1 becomes "1".
     */
    protected void submitBarInfo(String barId, String barName, int activity) {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", barId);
        params.put("site_name", barName);
        params.put("site_alias", this.barNickname.getContentText());
        params.put("site_address", this.barAddress.getContentText());
        params.put("contact", person.getContentText());
        params.put("contact_phone", phone.getContentText());
        params.put("contact_email", email.getContentText());
        params.put("type", String.valueOf(activity));
        request(106, params, ListMethod.FIRST, true);
    }

    /**
     * Called only after both the phone and the email checks pass.
     */
    protected abstract void onFormValid();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sure_btn) {
            // The -1 is never shown, because the only branch that leaves it unchanged returns
            // before the toast.
            int msgId = -1;
            if (!StringTool.Companion.getInstance().isValidPhone(phone.getContentText()))
                msgId = R.string.tips_phone_err;
            else if (!StringTool.Companion.getInstance().isValidEmail(email.getContentText()))
                msgId = R.string.tips_email_err;
            else {
                onFormValid();
                return;
            }
            // Only one message is shown per click, and a bad phone hides any email error until it
            // is fixed.
            ToastUtil.showMessage(getString(msgId));
        }
    }

    /**
     * Enables the confirm button only while every field has content.
     */
    private class EnableSureWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The state is recomputed from all six fields on any field's change, so it is correct
            // whichever field was edited last.
            sureBtn.setEnabled(!barName.isContentEmpty()
                    && !barNickname.isContentEmpty()
                    && !barAddress.isContentEmpty()
                    && !person.isContentEmpty()
                    && !phone.isContentEmpty()
                    && !email.isContentEmpty());
        }
    }
}
