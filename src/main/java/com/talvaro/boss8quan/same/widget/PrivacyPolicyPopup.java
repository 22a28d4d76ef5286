/*
 * Full-screen consent popup that shows itself over the given root view as soon as it is
 * constructed. The body text is built from plain sentences and two clickable links, each of which
 * opens a web page in WebActivity. Agreeing records consent in preferences, starts push setup,
 * closes the popup and then calls the OnAgreeListener. Disagreeing exits the app, and the warning
 * button does nothing. The popup is already showing when the constructor returns, so
 * setOnAgreeListener is called afterwards; the listener is only read when agree is tapped.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.SpanUtils;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.util.CommonUtils;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.WebActivity;

public class PrivacyPolicyPopup implements View.OnClickListener {

    private PopupWindow popupWindow;
    private OnAgreeListener listener;
    Activity activity;

    public PrivacyPolicyPopup(Activity activity,  View rootView) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_privacy_policy, null, false);
        // Created MATCH_PARENT in both directions with the focusable flag on; setFocusable(false)
        // below turns focus off before the window is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false); //不限制在屏幕区域内，可覆盖状态栏
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setFocusable(false);
        // With outside touches off and a full-screen size, tapping around the popup cannot close
        // it.
        popupWindow.setOutsideTouchable(false);
        TextView agreementText1 = ViewUtil.findView(view, R.id.tv_content);
        setupAgreementText(agreementText1, this.activity);

        ViewUtil.findView(view, R.id.pp_warningButton).setOnClickListener(this);
        ViewUtil.findView(view, R.id.pp_noagreeButton).setOnClickListener(this);
        ViewUtil.findView(view, R.id.pp_agreeButton).setOnClickListener(this);
        // Returning false leaves every key event unconsumed, so this listener does not change key
        // handling.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        // Shown at the top-left origin with no offset; because clipping is disabled, the popup may
        // also cover the status bar.
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);

    }

    /**
     * Clears the reference after dismissing, so a later call finds null and does nothing.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    private void setupAgreementText(TextView textView, Activity activity) {
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // render but not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setFocusable(false);
        StringBuilder sb = new StringBuilder();
        sb.append("感谢您使用掌上示例！我们非常重视您的个人信息及隐私保护，请务必审慎阅读");
        // setText must come first, because everything after it is appended in order: intro, first
        // link, joiner, second link, then the remaining paragraphs.
        textView.setText(sb.toString());

        SpanUtils.Builder sb1 = SpanUtils.of("《用户服务协议》");
        sb1.setForegroundColor(ContextCompat.getColor(activity, R.color.Blue));
        sb1.setClickableSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                activity.startActivity(WebActivity.IntentFactory.newWebIntent("http://appapi.example/index/user/userServicesAgree", ""));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link styling but removes the underline; the blue color comes
                // from the span builder.
                super.updateDrawState(ds);

                ds.setUnderlineText(false);
            }
        });
        textView.append(sb1.build());
        textView.append("和");
        SpanUtils.Builder sb2 = SpanUtils.of("《隐私权政策》");
        sb2.setForegroundColor(ContextCompat.getColor(activity, R.color.Blue));
        sb2.setClickableSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                activity.startActivity(WebActivity.IntentFactory.newWebIntent("http://appapi.example/index/user/privacyPolicy", ""));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setUnderlineText(false);
            }
        });
        textView.append(sb2.build());
        textView.append("内的所有条款：\n");
        textView.append("当我们向您提供扫一扫登录管理后台、发布资讯、门禁管理，拨打号码、推送资讯等功能时，为了保证功能的正常使用，我们需要收集您的手机号码、位置信息等个人信息。在您使用相应功能时，我们才会向您申请对应权限（相机、读写文件、GPS、蓝牙、拨号、推送、读取已安装包名列表），这类信息是为提供服务必须收集的基础信息。未经您的授权同意，我们不会主动向任何第三方共享您的个人信息，您可以通过《隐私权政策》了解办本软件接入的第三方SDK服务商的具体信息以及我们与第三方共享的信息情况。\n");
        textView.append("若您不提供上述信息，将无法正常使用我们的产品或服务。");
    }



    public void setOnAgreeListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pp_noagreeButton:
                AppContext.getInstance().exitApp();
                break;
            case R.id.pp_agreeButton:
                // Writes the keys "secret_pop" (true) and "app_version" (the version name from
                // CommonUtils); any code that checks consent must read these same keys.
                SpUtil.putBoolean("secret_pop", true);
                SpUtil.putString("app_version", CommonUtils.getVersionName(activity));
                AppContext.getInstance().initPush();
                dismissPopup();
                if (listener != null) {
                    listener.onAgree();
                }
                break;
            case R.id.pp_warningButton:
                break;


        }
    }

    /**
     * Called after an agree tap, once the popup has been dismissed.
     */
    public interface OnAgreeListener {
        void onAgree();
    }
}
