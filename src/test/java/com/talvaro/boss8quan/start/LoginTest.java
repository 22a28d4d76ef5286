/*
 * Drives LoginActivity under Robolectric against the shared StubServer. A phone is typed, a code
 * is requested, and the code the server issued is read back and submitted. The result is checked
 * on the UserDelegate singleton, the push service and the next started screen. IO work is hooked
 * to run at once, so each request is answered within the next idle of the main looper.
 */
package com.talvaro.boss8quan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.delegate.UserDelegate;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.LoginActivity;
import com.talvaro.boss8quan.same.view.activity.MainActivity;
import com.talvaro.boss8quan.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/** SMS login against the server stand-in, and the relogin a token error forces. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";
    private StubServer server;
    private final UserDelegate user = UserDelegate.Companion.getInstance();

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // Sends Schedulers.io() work to the calling thread; the hook is global and nothing here
        // resets it.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // The singleton outlives each test, so a token from an earlier login must not satisfy the
        // checks below.
        user.setPhone(null);
        user.setToken(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ToastUtil shows its text in a view of its own. */
    private static String toast() {
        // Reads toast_msg of the latest toast, and throws if no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    private LoginActivity fillIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the work the screen posts on start run before the fields are typed into.
        idle();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cb_flag)).setChecked(true);
        login.findViewById(R.id.login_get_code).performClick();
        idle();
        return login;
    }

    private static void submit(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.login_code)).setText(code);
        login.findViewById(R.id.login_submit).performClick();
        idle();
    }

    @Test
    public void issuedCodeLogsInAndOpensMain() {
        LoginActivity login = fillIn(PHONE);
        TextView getCode = login.findViewById(R.id.login_get_code);
        assertTrue("countdown running", getCode.getText().toString().startsWith("重新获取"));
        // Sends exactly the code the server recorded for this phone, whatever that code is.
        submit(login, server.lastSmsCode(PHONE));
        assertEquals(server.token(PHONE), user.getToken());
        assertEquals("2", user.getUserType());
        assertEquals(PHONE, PushServiceFactory.getCloudPushService().getBoundAccount());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 112: an agreement newer than the stored one pops up over Login; accepting it stores its version. */
    @Test
    public void newerAgreementPopsUp() throws Exception {
        // Storing "1" makes the server's agreement the newer one. acceptAgreement throws unless
        // the agreement popup is showing, so this checks the popup as well as the stored version.
        SpUtil.putString("AGREEMENT_V", "1");
        Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        assertEquals(App.acceptAgreement(), SpUtil.getString("AGREEMENT_V"));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = fillIn(PHONE);
        String issued = server.lastSmsCode(PHONE);
        // A code certain to differ from the issued one: with "000000" issued it sends "111111",
        // otherwise "000000".
        submit(login, issued.equals("000000") ? "111111" : "000000");
        assertTrue(toast().contains("验证码错误"));
        assertTrue(TextUtils.isEmpty(user.getToken()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void invalidPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = fillIn("1380000");
        assertEquals(login.getString(R.string.login_error), toast());
        // Null shows the server never issued a code for this number.
        assertNull(server.lastSmsCode("1380000"));
    }

    @Test
    public void tokenErrorLogsOutAndReturnsToLogin() {
        user.setPhone(PHONE);
        // A token the server does not know, so the next request meets a token error.
        user.setToken("no-such-token");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // Fires the request straight through the screen, with no user action. With IO immediate,
        // the error answer is handled by the next idle.
        screen.request(182, Collections.singletonMap("phone", PHONE), ListMethod.FIRST, false);
        idle();
        assertTrue(TextUtils.isEmpty(user.getPhone()));
        assertTrue(TextUtils.isEmpty(user.getToken()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The relogin is started from the application context, so it is read from the
        // application's shadow rather than the screen's.
        assertEquals(LoginActivity.class.getName(), shadowOf(AppContext.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }
}
