/*
 * Holds app-wide constants: string keys, numeric limits such as phone and bank number lengths,
 * success and fail codes in text and int form, and the server address. The address comes from the
 * boss8quan.server system property and falls back to the built-in default. The two APK download
 * keys are used as Intent extra names by UpdateDelegate.
 */
package com.talvaro.boss8quan.same.constants;

/**
 * Cannot be subclassed, and the private constructor means INSTANCE is the only object that can
 * exist.
 */
public final class Constants {

    private Constants() {

    }

    //是否是测试阶段
    public static final boolean ISDEBUG = false;

    /** The server's address: "boss8quan.server" points runs and tests at another one. */
    public static final String SERVER = System.getProperty("boss8quan.server", "http://api.example/");

    /**
     * Instance getter for the static flag, so code holding INSTANCE can read it without a static
     * reference.
     */
    public final boolean getISDEBUG() {

        return ISDEBUG;
    }


    /**
     * Created once when the class loads, so the same object is always returned.
     */
    public static final Constants INSTANCE = new Constants();

    public static final float MAIN_BANNER = 0.35466668f;

    public static final float HOME_BINNER = 0.20895523f;

    /**
     * Given in milliseconds: 60000 ms is 60 seconds.
     */
    public static final int V_CODE_TIME = 60000;// 验证码按钮置灰时间

    public static final String SITE_ID = "site_id";

    public static final String CHAIN_ID = "chain_id";

    public static final String BAR_INFO = "barInfo";

    public static final String LOCK_ID = "lock_id";

    public static final String LOCK_MAC = "LOCK_MAC";

    public static final String LOCK_DATA = "LOCK_DATA";

    public static final String SHIFT_ID = "shift_id";

    public static final String MSG_TYPE = "msg_type";

    public static final int BANK_NO_LENGTH = 19;

    public static final String ID = "id";

    public static final String MSG = "msg";

    public static final String RESTART_SERVER = "restart_server";

    public static final String WEB_URL = "web_url";

    public static final String WEB_TITLE = "web_title";

    public static final String TYPE = "type";

    public static final String PHONE = "phone";

    public static final String DATA = "data";

    public static final String INDEX = "index";

    public static final String DATE = "date";

    public static final String BAR_LIST = "bar_list";

    public static final int PHONE_LENGTH = 11;

    /**
     * SUCCESS_STR and FAIL_STR carry the same values as SUCCESS and FAIL, for code that compares
     * text instead of ints.
     */
    public static final String SUCCESS_STR = "1";

    public static final String FAIL_STR = "0";

    public static final int SUCCESS = 1;

    public static final int FAIL = 0;

    /**
     * ADD and MODIFY must stay distinct (1 and 2) so a single int can tell the two modes apart.
     */
    public static final int ADD = 1;

    public static final int MODIFY = 2;

    public static final int CONTRACT_BANK_LENGTH = 12;

    public static final String AUTHOR = "author";

    public static final String ACT_START_FLAG = "act_start_flag";


    public static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";

    public static final String APK_DOWNLOAD_URL = "apk_download_url";

    public static final String APK_DOWNLOAD_FILE = "apk_download_file";
}
