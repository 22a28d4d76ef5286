/*
 * Maps 944 names to distinct int constants, each a public static final field of one final class
 * that holds no state and runs no logic. The values run without gaps from 2131296256 to
 * 2131297199. They rise in the character-code order of the names, so each value is fixed by the
 * field's position in the list rather than by anything in its name. Callers only read the fields.
 * There is no call order to respect, because every initializer is a literal and nothing else
 * executes when the class loads.
 */
package com.talvaro.boss8quan;

/**
 * The class is final and its only constructor, at the bottom, is private, so it cannot be
 * subclassed or instantiated from outside its own body; it serves purely as a namespace for static
 * values. Each field is a static final int initialized with a literal, which makes it a constant
 * variable in the Java language sense. A compiler copies such a value into every class that reads
 * it, and that read does not trigger initialization of this class. A changed number here therefore
 * reaches other classes only when they are recompiled too. Being constant expressions, the fields
 * are also legal as switch case labels.
 */
public final class R$id {
    /**
     * The first ten names start with an uppercase letter. They come first because uppercase
     * character codes, 65 to 90, are lower than every lowercase letter. ALT holds the lowest value
     * in the class, 2131296256. SYM, the tenth name, holds 2131296265. The sequence then continues
     * at 2131296266 with abl_top, the first lowercase name, with no gap in between.
     */
    public static final int ALT = 2131296256;
    /**
     * The four BaseQuickAdapter_ names sit between ALT and CTRL because B falls between A and C.
     * Inside the shared prefix they follow the order of the remaining text: databinding, dragging,
     * swiping, viewholder. That order gives them 2131296257 through 2131296260, and CTRL then
     * picks up 2131296261.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;
    public static final int BaseQuickAdapter_dragging_support = 2131296258;
    public static final int BaseQuickAdapter_swiping_support = 2131296259;
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;
    public static final int CTRL = 2131296261;
    public static final int FUNCTION = 2131296262;
    public static final int META = 2131296263;
    public static final int SHIFT = 2131296264;
    public static final int SYM = 2131296265;
    /**
     * abl_top (2131296266) precedes about_version (2131296267) because the third characters
     * differ, and l sorts before o. Ordering is decided at the first differing character, and
     * later characters never matter. Every adjacent pair in the list obeys the same rule, and so
     * does the whole list.
     */
    public static final int abl_top = 2131296266;
    public static final int about_version = 2131296267;
    public static final int accessibility_action_clickable_span = 2131296268;
    /**
     * The 32 accessibility_custom_action_ suffixes are ordered as text, not as numbers. _0 is
     * 2131296269 and _1 is 2131296270, then _10 through _19 take 2131296271 to 2131296280. A value
     * cannot be computed from the suffix. For example, 2131296269 plus 9 gives 2131296278, which
     * belongs to _17, while _9 actually holds 2131296300.
     */
    public static final int accessibility_custom_action_0 = 2131296269;
    public static final int accessibility_custom_action_1 = 2131296270;
    public static final int accessibility_custom_action_10 = 2131296271;
    public static final int accessibility_custom_action_11 = 2131296272;
    public static final int accessibility_custom_action_12 = 2131296273;
    public static final int accessibility_custom_action_13 = 2131296274;
    public static final int accessibility_custom_action_14 = 2131296275;
    public static final int accessibility_custom_action_15 = 2131296276;
    public static final int accessibility_custom_action_16 = 2131296277;
    public static final int accessibility_custom_action_17 = 2131296278;
    public static final int accessibility_custom_action_18 = 2131296279;
    public static final int accessibility_custom_action_19 = 2131296280;
    /**
     * _2 lands at 2131296281, eleven above _1, because the ten names _10 to _19 sit between them.
     * _20 to _29 follow at 2131296282 to 2131296291, then _3 at 2131296292, and _30 and _31 at
     * 2131296293 and 2131296294. The single-digit names _4 to _9 close the run at 2131296295 to
     * 2131296300. The span is 2131296300 minus 2131296269, which is 31, so the 32 names use 32
     * consecutive values.
     */
    public static final int accessibility_custom_action_2 = 2131296281;
    public static final int accessibility_custom_action_20 = 2131296282;
    public static final int accessibility_custom_action_21 = 2131296283;
    public static final int accessibility_custom_action_22 = 2131296284;
    public static final int accessibility_custom_action_23 = 2131296285;
    public static final int accessibility_custom_action_24 = 2131296286;
    public static final int accessibility_custom_action_25 = 2131296287;
    public static final int accessibility_custom_action_26 = 2131296288;
    public static final int accessibility_custom_action_27 = 2131296289;
    public static final int accessibility_custom_action_28 = 2131296290;
    public static final int accessibility_custom_action_29 = 2131296291;
    public static final int accessibility_custom_action_3 = 2131296292;
    public static final int accessibility_custom_action_30 = 2131296293;
    public static final int accessibility_custom_action_31 = 2131296294;
    public static final int accessibility_custom_action_4 = 2131296295;
    public static final int accessibility_custom_action_5 = 2131296296;
    public static final int accessibility_custom_action_6 = 2131296297;
    public static final int accessibility_custom_action_7 = 2131296298;
    public static final int accessibility_custom_action_8 = 2131296299;
    public static final int accessibility_custom_action_9 = 2131296300;
    /**
     * action0 (2131296301) comes before action_bar (2131296302) because the digit 0 has code 48,
     * below the underscore at 95. Everything that shares the action_ prefix follows as one block.
     * actions (2131296319) closes the block, since s sorts after the underscore.
     */
    public static final int action0 = 2131296301;
    public static final int action_bar = 2131296302;
    public static final int action_bar_activity_content = 2131296303;
    public static final int action_bar_container = 2131296304;
    public static final int action_bar_root = 2131296305;
    public static final int action_bar_spinner = 2131296306;
    public static final int action_bar_subtitle = 2131296307;
    public static final int action_bar_title = 2131296308;
    public static final int action_container = 2131296309;
    public static final int action_context_bar = 2131296310;
    public static final int action_divider = 2131296311;
    public static final int action_image = 2131296312;
    public static final int action_menu_divider = 2131296313;
    public static final int action_menu_presenter = 2131296314;
    public static final int action_mode_bar = 2131296315;
    public static final int action_mode_bar_stub = 2131296316;
    public static final int action_mode_close_button = 2131296317;
    public static final int action_text = 2131296318;
    public static final int actions = 2131296319;
    public static final int activity_chooser_view_content = 2131296320;
    public static final int activity_welcome = 2131296321;
    public static final int add = 2131296322;
    public static final int alertTitle = 2131296323;
    public static final int all = 2131296324;
    public static final int always = 2131296325;
    public static final int async = 2131296326;
    public static final int auto = 2131296327;
    public static final int auto_focus = 2131296328;
    public static final int background = 2131296329;
    public static final int bank_card_name = 2131296330;
    public static final int bank_ic = 2131296331;
    public static final int bank_name = 2131296332;
    public static final int bank_no = 2131296333;
    public static final int bank_type = 2131296334;
    public static final int banner = 2131296335;
    public static final int barrier = 2131296336;
    public static final int beginning = 2131296337;
    public static final int bill_bar_detail_onmoney = 2131296338;
    public static final int bill_bar_detail_recharge = 2131296339;
    public static final int bill_bar_detail_total_cash = 2131296340;
    public static final int bill_number = 2131296341;
    public static final int blocking = 2131296342;
    public static final int body_num = 2131296343;
    public static final int body_text = 2131296344;
    /**
     * The btn names show digits sorting before uppercase letters. btn1 and btn2 take 2131296346
     * and 2131296347, and btnCancel and btnSubmit follow at 2131296348 and 2131296349. bottom,
     * just above at 2131296345, precedes them because o sorts before t at the second character.
     */
    public static final int bottom = 2131296345;
    public static final int btn1 = 2131296346;
    public static final int btn2 = 2131296347;
    public static final int btnCancel = 2131296348;
    public static final int btnSubmit = 2131296349;
    public static final int buttonPanel = 2131296350;
    public static final int cancel = 2131296351;
    public static final int cancel_action = 2131296352;
    public static final int cancel_tv = 2131296353;
    public static final int cash = 2131296354;
    public static final int cb_all = 2131296355;
    public static final int cb_flag = 2131296356;
    public static final int cb_name = 2131296357;
    /**
     * A name that is a prefix of others sorts before them. center (2131296358) therefore precedes
     * center_horizontal and center_vertical (2131296359 and 2131296360). cet_name follows at
     * 2131296361 because t comes after n at the third character.
     */
    public static final int center = 2131296358;
    public static final int center_horizontal = 2131296359;
    public static final int center_vertical = 2131296360;
    public static final int cet_name = 2131296361;
    public static final int chains = 2131296362;
    public static final int checkbox = 2131296363;
    public static final int checked = 2131296364;
    public static final int chronometer = 2131296365;
    /**
     * The eight cl_ names fill 2131296366 through 2131296373. clip_horizontal and clip_vertical
     * follow at 2131296374 and 2131296375, because at the third character the underscore (95)
     * sorts before the lowercase i (105).
     */
    public static final int cl_base_info = 2131296366;
    public static final int cl_bg = 2131296367;
    public static final int cl_body = 2131296368;
    public static final int cl_card_bg = 2131296369;
    public static final int cl_header = 2131296370;
    public static final int cl_info = 2131296371;
    public static final int cl_moban = 2131296372;
    public static final int cl_top_bar = 2131296373;
    public static final int clip_horizontal = 2131296374;
    public static final int clip_vertical = 2131296375;
    public static final int collapseActionView = 2131296376;
    public static final int container = 2131296377;
    public static final int content = 2131296378;
    public static final int contentPanel = 2131296379;
    public static final int content_container = 2131296380;
    public static final int content_tv = 2131296381;
    public static final int content_vg = 2131296382;
    public static final int coordinator = 2131296383;
    public static final int create_datetime = 2131296384;
    public static final int csv_info = 2131296385;
    public static final int custom = 2131296386;
    public static final int customPanel = 2131296387;
    public static final int dataBinding = 2131296388;
    public static final int date_tv = 2131296389;
    public static final int day = 2131296390;
    /**
     * decode, decode_failed and decode_succeeded sit together at 2131296391 to 2131296393. The
     * similar encode_ pair is placed far away, at 2131296427 and 2131296428, since sorting starts
     * from the first character. Names that share a suffix are not neighbours, and decode_failed
     * and encode_failed are 35 apart.
     */
    public static final int decode = 2131296391;
    public static final int decode_failed = 2131296392;
    public static final int decode_succeeded = 2131296393;
    public static final int decor_content_parent = 2131296394;
    public static final int default_activity_button = 2131296395;
    public static final int delete_ic = 2131296396;
    public static final int desc_tv = 2131296397;
    public static final int design_bottom_sheet = 2131296398;
    public static final int design_menu_item_action_area = 2131296399;
    public static final int design_menu_item_action_area_stub = 2131296400;
    public static final int design_menu_item_text = 2131296401;
    public static final int design_navigation_view = 2131296402;
    public static final int details_label = 2131296403;
    public static final int dialog_button = 2131296404;
    public static final int dialog_pick_photo_camera = 2131296405;
    public static final int dialog_pick_photo_cancel = 2131296406;
    public static final int dialog_pick_photo_photo = 2131296407;
    public static final int dialog_share_cancle = 2131296408;
    public static final int dialog_share_recycler = 2131296409;
    public static final int dialog_web = 2131296410;
    public static final int dimensions = 2131296411;
    public static final int direct = 2131296412;
    public static final int disableHome = 2131296413;
    /**
     * Here a single-digit suffix does predict the value. divider is 2131296414, and divider1
     * through divider6 are that value plus one through six, ending at 2131296420. This holds only
     * while no two-digit suffix shares the prefix, unlike the accessibility_custom_action_ run.
     */
    public static final int divider = 2131296414;
    public static final int divider1 = 2131296415;
    public static final int divider2 = 2131296416;
    public static final int divider3 = 2131296417;
    public static final int divider4 = 2131296418;
    public static final int divider5 = 2131296419;
    public static final int divider6 = 2131296420;
    public static final int down_tv = 2131296421;
    public static final int edit_cash = 2131296422;
    public static final int edit_code = 2131296423;
    public static final int edit_query = 2131296424;
    public static final int editor_content = 2131296425;
    public static final int enable_service_text = 2131296426;
    public static final int encode_failed = 2131296427;
    public static final int encode_succeeded = 2131296428;
    public static final int end = 2131296429;
    public static final int end_padder = 2131296430;
    public static final int enterAlways = 2131296431;
    public static final int enterAlwaysCollapsed = 2131296432;
    /**
     * The twenty et_ names occupy 2131296433 through 2131296452, from et_action to et_wifi_pass.
     * The three etxt_ names follow at 2131296453 to 2131296455, because at the third character the
     * underscore comes before x.
     */
    public static final int et_action = 2131296433;
    public static final int et_alternateDns = 2131296434;
    public static final int et_card_number = 2131296435;
    public static final int et_code = 2131296436;
    public static final int et_content = 2131296437;
    public static final int et_day_income = 2131296438;
    public static final int et_day_income_threshold = 2131296439;
    public static final int et_info = 2131296440;
    public static final int et_ip = 2131296441;
    public static final int et_name = 2131296442;
    public static final int et_num = 2131296443;
    public static final int et_online_income = 2131296444;
    public static final int et_online_income_threshold = 2131296445;
    public static final int et_preferredDns = 2131296446;
    public static final int et_router = 2131296447;
    public static final int et_search = 2131296448;
    public static final int et_subnetMask = 2131296449;
    public static final int et_title = 2131296450;
    public static final int et_wang_name = 2131296451;
    public static final int et_wifi_pass = 2131296452;
    public static final int etxt_content = 2131296453;
    public static final int etxt_email = 2131296454;
    public static final int etxt_phone = 2131296455;
    public static final int exitUntilCollapsed = 2131296456;
    public static final int expand_activities_button = 2131296457;
    public static final int expanded_menu = 2131296458;
    public static final int fill = 2131296459;
    public static final int fill_horizontal = 2131296460;
    public static final int fill_vertical = 2131296461;
    public static final int filled = 2131296462;
    public static final int fixed = 2131296463;
    /**
     * The sixteen fl_ names run from fl_action_result at 2131296464 to fl_welcome at 2131296479.
     * flag, at 2131296480, comes after all of them because the underscore sorts before the letter
     * a.
     */
    public static final int fl_action_result = 2131296464;
    public static final int fl_attendance_flag = 2131296465;
    public static final int fl_bar_flag = 2131296466;
    public static final int fl_bg = 2131296467;
    public static final int fl_body = 2131296468;
    public static final int fl_btn_bg = 2131296469;
    public static final int fl_empty = 2131296470;
    public static final int fl_income_flag = 2131296471;
    public static final int fl_logo = 2131296472;
    public static final int fl_pay = 2131296473;
    public static final int fl_progress = 2131296474;
    public static final int fl_reason = 2131296475;
    public static final int fl_sure = 2131296476;
    public static final int fl_time_on_board_flag = 2131296477;
    public static final int fl_top = 2131296478;
    public static final int fl_welcome = 2131296479;
    /**
     * flag1 to flag9 equal flag plus their digit, giving 2131296481 to 2131296489. flag_bottom
     * follows at 2131296490 because digits sort before the underscore. Under this ordering, a name
     * flag10 would sort between flag1 and flag2, and the simple arithmetic would stop working for
     * the digits after it.
     */
    public static final int flag = 2131296480;
    public static final int flag1 = 2131296481;
    public static final int flag2 = 2131296482;
    public static final int flag3 = 2131296483;
    public static final int flag4 = 2131296484;
    public static final int flag5 = 2131296485;
    public static final int flag6 = 2131296486;
    public static final int flag7 = 2131296487;
    public static final int flag8 = 2131296488;
    public static final int flag9 = 2131296489;
    public static final int flag_bottom = 2131296490;
    public static final int forever = 2131296491;
    public static final int freeze_tv = 2131296492;
    /**
     * The fourteen g_ names run from g_action at 2131296493 to g_two at 2131296506, and g_top
     * precedes g_two because o comes before w. get_code follows at 2131296507, since the
     * underscore in g_ sorts before the e of get.
     */
    public static final int g_action = 2131296493;
    public static final int g_action_result = 2131296494;
    public static final int g_board_info = 2131296495;
    public static final int g_card = 2131296496;
    public static final int g_code = 2131296497;
    public static final int g_error = 2131296498;
    public static final int g_fang = 2131296499;
    public static final int g_flag = 2131296500;
    public static final int g_four = 2131296501;
    public static final int g_one = 2131296502;
    public static final int g_outTime_cost = 2131296503;
    public static final int g_three = 2131296504;
    public static final int g_top = 2131296505;
    public static final int g_two = 2131296506;
    public static final int get_code = 2131296507;
    public static final int ghost_view = 2131296508;
    public static final int gl_one = 2131296509;
    public static final int gl_two = 2131296510;
    public static final int glide_custom_view_target_tag = 2131296511;
    public static final int gone = 2131296512;
    public static final int gridview = 2131296513;
    /**
     * The group_ names fill 2131296514 through 2131296521. groups, at 2131296522, comes last
     * because s sorts after the underscore. guide and its guide_ variants then follow at
     * 2131296523 to 2131296528.
     */
    public static final int group_before_info = 2131296514;
    public static final int group_divider = 2131296515;
    public static final int group_empty = 2131296516;
    public static final int group_infos = 2131296517;
    public static final int group_reserved_info = 2131296518;
    public static final int group_san = 2131296519;
    public static final int group_static_ip = 2131296520;
    public static final int group_time = 2131296521;
    public static final int groups = 2131296522;
    public static final int guide = 2131296523;
    public static final int guide_next = 2131296524;
    public static final int guide_one = 2131296525;
    public static final int guide_three = 2131296526;
    public static final int guide_two = 2131296527;
    public static final int guide_viewpager = 2131296528;
    /**
     * h_line (2131296529) precedes home (2131296530) because the underscore (95) is below o (111).
     * homeAsUp (2131296531) precedes home_banner (2131296532) because an uppercase A sorts below
     * the underscore. Together these show the full order: digits, then uppercase letters, then the
     * underscore, then lowercase letters.
     */
    public static final int h_line = 2131296529;
    public static final int home = 2131296530;
    public static final int homeAsUp = 2131296531;
    public static final int home_banner = 2131296532;
    public static final int horizontal = 2131296533;
    public static final int hour = 2131296534;
    public static final int icon = 2131296535;
    public static final int icon_group = 2131296536;
    public static final int icon_iv = 2131296537;
    public static final int ifRoom = 2131296538;
    public static final int image = 2131296539;
    public static final int imageView = 2131296540;
    public static final int img_tag = 2131296541;
    public static final int info = 2131296542;
    public static final int invisible = 2131296543;
    public static final int is_app = 2131296544;
    public static final int italic = 2131296545;
    public static final int item_title = 2131296546;
    public static final int item_touch_helper_previous_elevation = 2131296547;
    public static final int item_tv = 2131296548;
    /**
     * Within the iv_ names, the uppercase QR sorts ahead of every lowercase letter. iv_QR_code and
     * iv_QR_code_mask therefore take 2131296549 and 2131296550, and iv_add follows at 2131296551.
     * The iv_ run ends with iv_switch at 2131296594, so it holds 2131296594 minus 2131296549 plus
     * one, which is 46 names.
     */
    public static final int iv_QR_code = 2131296549;
    public static final int iv_QR_code_mask = 2131296550;
    public static final int iv_add = 2131296551;
    public static final int iv_add_ic_card = 2131296552;
    public static final int iv_bar_flag = 2131296553;
    public static final int iv_bed_flag = 2131296554;
    /**
     * iv_circle (2131296555) and iv_circle_inside (2131296556) are another prefix pair: the
     * shorter name always comes first, and the longer one takes the next value.
     */
    public static final int iv_circle = 2131296555;
    public static final int iv_circle_inside = 2131296556;
    public static final int iv_close = 2131296557;
    public static final int iv_content = 2131296558;
    public static final int iv_delete = 2131296559;
    public static final int iv_empty = 2131296560;
    public static final int iv_flag = 2131296561;
    public static final int iv_flag_ali = 2131296562;
    public static final int iv_flag_card = 2131296563;
    public static final int iv_flag_caveat = 2131296564;
    public static final int iv_flag_coin = 2131296565;
    public static final int iv_flag_feedback = 2131296566;
    public static final int iv_flag_link = 2131296567;
    public static final int iv_flag_notice = 2131296568;
    public static final int iv_flag_pic = 2131296569;
    public static final int iv_flag_shift_bill = 2131296570;
    public static final int iv_flag_wx = 2131296571;
    public static final int iv_header = 2131296572;
    public static final int iv_home_flag = 2131296573;
    public static final int iv_hotel_flag = 2131296574;
    public static final int iv_income_before_flag = 2131296575;
    public static final int iv_income_flag = 2131296576;
    public static final int iv_info = 2131296577;
    public static final int iv_information_flag = 2131296578;
    public static final int iv_line = 2131296579;
    public static final int iv_loading = 2131296580;
    public static final int iv_logo = 2131296581;
    public static final int iv_message = 2131296582;
    public static final int iv_message_flag = 2131296583;
    public static final int iv_open = 2131296584;
    public static final int iv_open_online = 2131296585;
    public static final int iv_pic = 2131296586;
    public static final int iv_place = 2131296587;
    public static final int iv_preview = 2131296588;
    public static final int iv_progress = 2131296589;
    public static final int iv_reduce = 2131296590;
    public static final int iv_refresh = 2131296591;
    public static final int iv_search = 2131296592;
    public static final int iv_status = 2131296593;
    public static final int iv_switch = 2131296594;
    /**
     * label (2131296595) precedes labeled (2131296596) because it is a prefix of it. largeLabel
     * (2131296597) follows because r sorts after b at the third character, even though it contains
     * the whole word Label later on.
     */
    public static final int label = 2131296595;
    public static final int labeled = 2131296596;
    public static final int largeLabel = 2131296597;
    public static final int launch_product_query = 2131296598;
    public static final int lc_income = 2131296599;
    public static final int lc_onling_rate = 2131296600;
    public static final int left = 2131296601;
    public static final int left_title = 2131296602;
    public static final int line1 = 2131296603;
    public static final int line2 = 2131296604;
    public static final int line3 = 2131296605;
    public static final int linlay_base_info = 2131296606;
    public static final int linlay_body = 2131296607;
    public static final int linlay_search = 2131296608;
    public static final int linlay_third_item = 2131296609;
    /**
     * listMode (2131296610) precedes list_item (2131296611) because the uppercase M sorts below
     * the underscore. Camel-case names can therefore appear inside a run of underscore names that
     * share the same stem.
     */
    public static final int listMode = 2131296610;
    public static final int list_item = 2131296611;
    public static final int list_not_show = 2131296612;
    public static final int list_rv = 2131296613;
    public static final int list_show = 2131296614;
    public static final int list_vg = 2131296615;
    /**
     * The thirteen ll_ names span 2131296616 to 2131296628. The load_more_ names that follow are
     * ordered by their later characters: load_end_view, then load_fail_view, then loading_view,
     * because the underscore sorts before i.
     */
    public static final int ll_body = 2131296616;
    public static final int ll_choose = 2131296617;
    public static final int ll_empty = 2131296618;
    public static final int ll_flag = 2131296619;
    public static final int ll_info = 2131296620;
    public static final int ll_item = 2131296621;
    public static final int ll_scroll = 2131296622;
    public static final int ll_site = 2131296623;
    public static final int ll_state = 2131296624;
    public static final int ll_three = 2131296625;
    public static final int ll_title = 2131296626;
    public static final int ll_top = 2131296627;
    public static final int ll_withdraw_money = 2131296628;
    public static final int load_more_load_end_view = 2131296629;
    public static final int load_more_load_fail_view = 2131296630;
    public static final int load_more_loading_view = 2131296631;
    /**
     * loading_progress (2131296632) follows load_more_loading_view (2131296631). The fifth
     * character decides it: the underscore in load_ sorts before the i in loadi.
     */
    public static final int loading_progress = 2131296632;
    public static final int loading_text = 2131296633;
    public static final int lock_vg = 2131296634;
    public static final int login_code = 2131296635;
    public static final int login_get_code = 2131296636;
    public static final int login_phone = 2131296637;
    public static final int login_submit = 2131296638;
    public static final int main_fr = 2131296639;
    public static final int main_msg = 2131296640;
    public static final int main_title_code_scan = 2131296641;
    public static final int main_title_group = 2131296642;
    public static final int main_title_left = 2131296643;
    public static final int main_title_name = 2131296644;
    public static final int masked = 2131296645;
    public static final int max_money_text = 2131296646;
    public static final int media_actions = 2131296647;
    /**
     * The twelve menu_ names take 2131296648 through 2131296659 in plain alphabetical order of
     * their suffixes. No digits or uppercase letters appear among them, so nothing unusual affects
     * their order.
     */
    public static final int menu_clear_message = 2131296648;
    public static final int menu_delete = 2131296649;
    public static final int menu_duty_tip = 2131296650;
    public static final int menu_error_record = 2131296651;
    public static final int menu_feedback_submit = 2131296652;
    public static final int menu_kaihu_tip = 2131296653;
    public static final int menu_normal_question = 2131296654;
    public static final int menu_release = 2131296655;
    public static final int menu_setting = 2131296656;
    public static final int menu_shift_bill = 2131296657;
    public static final int menu_tip = 2131296658;
    public static final int menu_withdraw_detail = 2131296659;
    public static final int message = 2131296660;
    public static final int middle = 2131296661;
    public static final int min = 2131296662;
    public static final int mini = 2131296663;
    public static final int money_freeze = 2131296664;
    public static final int money_numb = 2131296665;
    public static final int money_tv = 2131296666;
    public static final int money_withdraw = 2131296667;
    public static final int month = 2131296668;
    public static final int msb_update = 2131296669;
    public static final int msg_add = 2131296670;
    public static final int msg_tv = 2131296671;
    public static final int msg_vg = 2131296672;
    public static final int mtrl_child_content_container = 2131296673;
    public static final int mtrl_internal_children_alpha_tag = 2131296674;
    public static final int multiply = 2131296675;
    public static final int name = 2131296676;
    public static final int navigation_header_container = 2131296677;
    public static final int nestedScrollView = 2131296678;
    public static final int never = 2131296679;
    public static final int none = 2131296680;
    public static final int normal = 2131296681;
    public static final int notification_background = 2131296682;
    public static final int notification_main_column = 2131296683;
    public static final int notification_main_column_container = 2131296684;
    /**
     * off (2131296685) and on (2131296686) precede onAttachStateChangeListener (2131296687) and
     * onDateChanged (2131296688). on is a prefix of both, and A sorts before D. operator_name
     * follows at 2131296689.
     */
    public static final int off = 2131296685;
    public static final int on = 2131296686;
    public static final int onAttachStateChangeListener = 2131296687;
    public static final int onDateChanged = 2131296688;
    public static final int operator_name = 2131296689;
    /**
     * options1 to options3 take 2131296690 to 2131296692. optionspicker follows at 2131296693,
     * since digits sort before lowercase letters.
     */
    public static final int options1 = 2131296690;
    public static final int options2 = 2131296691;
    public static final int options3 = 2131296692;
    public static final int optionspicker = 2131296693;
    public static final int ota_tv = 2131296694;
    public static final int ota_vlue = 2131296695;
    public static final int outline = 2131296696;
    public static final int outmost_container = 2131296697;
    public static final int packed = 2131296698;
    public static final int parallax = 2131296699;
    public static final int parent = 2131296700;
    public static final int parentPanel = 2131296701;
    public static final int parent_matrix = 2131296702;
    public static final int percent = 2131296703;
    public static final int phone_tv = 2131296704;
    public static final int pin = 2131296705;
    public static final int pop_bar_area_recycler = 2131296706;
    public static final int pop_msg_clear = 2131296707;
    public static final int pop_msg_filter_recycler = 2131296708;
    public static final int preview_view = 2131296709;
    public static final int problem = 2131296710;
    public static final int progress1 = 2131296711;
    public static final int progressBar = 2131296712;
    public static final int progress_circular = 2131296713;
    public static final int progress_horizontal = 2131296714;
    /**
     * The fourteen push_ names run from 2131296715 to 2131296728. push_big_ names come before
     * push_pure_ names because b sorts before p, and each subgroup is ordered by its own remaining
     * text.
     */
    public static final int push_big_bigtext_defaultView = 2131296715;
    public static final int push_big_bigview_defaultView = 2131296716;
    public static final int push_big_defaultView = 2131296717;
    public static final int push_big_notification = 2131296718;
    public static final int push_big_notification_content = 2131296719;
    public static final int push_big_notification_date = 2131296720;
    public static final int push_big_notification_icon = 2131296721;
    public static final int push_big_notification_icon2 = 2131296722;
    public static final int push_big_notification_title = 2131296723;
    public static final int push_big_pic_default_Content = 2131296724;
    public static final int push_big_text_notification_area = 2131296725;
    public static final int push_pure_bigview_banner = 2131296726;
    public static final int push_pure_bigview_expanded = 2131296727;
    public static final int push_pure_close = 2131296728;
    public static final int quit = 2131296729;
    public static final int radio = 2131296730;
    /**
     * recycler (2131296731) precedes its four underscore variants, which end with recycler_view at
     * 2131296735. The refresh_ names follow because the c of recycler sorts before the f of
     * refresh at the third character.
     */
    public static final int recycler = 2131296731;
    public static final int recycler_bars = 2131296732;
    public static final int recycler_empty = 2131296733;
    public static final int recycler_list = 2131296734;
    public static final int recycler_view = 2131296735;
    public static final int refresh_layout = 2131296736;
    public static final int refresh_recycler = 2131296737;
    public static final int refresh_swipe = 2131296738;
    public static final int req_datetime = 2131296739;
    public static final int restart_preview = 2131296740;
    public static final int return_scan_result = 2131296741;
    public static final int rfl_ali_pay = 2131296742;
    public static final int rfl_card = 2131296743;
    public static final int rfl_coin = 2131296744;
    public static final int rfl_wx_pay = 2131296745;
    public static final int right = 2131296746;
    public static final int right_icon = 2131296747;
    public static final int right_side = 2131296748;
    public static final int right_title = 2131296749;
    public static final int robot_tv = 2131296750;
    /**
     * rtv1 to rtv3 take 2131296751 to 2131296753, and rtv_bg follows at 2131296754 because digits
     * sort before the underscore. The rtv_ names continue through rtv_search at 2131296760.
     */
    public static final int rtv1 = 2131296751;
    public static final int rtv2 = 2131296752;
    public static final int rtv3 = 2131296753;
    public static final int rtv_bg = 2131296754;
    public static final int rtv_exit = 2131296755;
    public static final int rtv_flag = 2131296756;
    public static final int rtv_flag_bg = 2131296757;
    public static final int rtv_logo = 2131296758;
    public static final int rtv_moban = 2131296759;
    public static final int rtv_search = 2131296760;
    /**
     * rv, at 2131296761, heads ten names that end with rv_topbar at 2131296770.
     * rvitem_bill_detail_name follows at 2131296771, because after rv the underscore sorts before
     * i.
     */
    public static final int rv = 2131296761;
    public static final int rv_info = 2131296762;
    public static final int rv_label = 2131296763;
    public static final int rv_left = 2131296764;
    public static final int rv_list = 2131296765;
    public static final int rv_more = 2131296766;
    public static final int rv_right = 2131296767;
    public static final int rv_states = 2131296768;
    public static final int rv_top = 2131296769;
    public static final int rv_topbar = 2131296770;
    public static final int rvitem_bill_detail_name = 2131296771;
    public static final int rvitem_bill_detail_value = 2131296772;
    public static final int rvitem_week_setting_tv = 2131296773;
    public static final int save_image_matrix = 2131296774;
    public static final int save_non_transition_alpha = 2131296775;
    public static final int save_scale_type = 2131296776;
    public static final int sb_threshold = 2131296777;
    public static final int screen = 2131296778;
    public static final int scroll = 2131296779;
    public static final int scrollIndicatorDown = 2131296780;
    public static final int scrollIndicatorUp = 2131296781;
    public static final int scrollView = 2131296782;
    public static final int scrollable = 2131296783;
    /**
     * The thirteen search_ names fill 2131296784 to 2131296796. Their order is decided by the text
     * after the prefix, badge through voice_btn.
     */
    public static final int search_badge = 2131296784;
    public static final int search_bar = 2131296785;
    public static final int search_book_contents_failed = 2131296786;
    public static final int search_book_contents_succeeded = 2131296787;
    public static final int search_button = 2131296788;
    public static final int search_close_btn = 2131296789;
    public static final int search_ed = 2131296790;
    public static final int search_edit_frame = 2131296791;
    public static final int search_go_btn = 2131296792;
    public static final int search_mag_icon = 2131296793;
    public static final int search_plate = 2131296794;
    public static final int search_src_text = 2131296795;
    public static final int search_voice_btn = 2131296796;
    public static final int second = 2131296797;
    public static final int select_bar_replace = 2131296798;
    public static final int select_dialog_listview = 2131296799;
    public static final int selected = 2131296800;
    public static final int settle_apply_amount = 2131296801;
    public static final int share_group = 2131296802;
    public static final int share_text = 2131296803;
    public static final int shortcut = 2131296804;
    public static final int showCustom = 2131296805;
    public static final int showHome = 2131296806;
    public static final int showTitle = 2131296807;
    public static final int show_vg = 2131296808;
    public static final int signal = 2131296809;
    public static final int sl_body = 2131296810;
    public static final int smallLabel = 2131296811;
    public static final int snackbar_action = 2131296812;
    public static final int snackbar_text = 2131296813;
    public static final int snap = 2131296814;
    public static final int snapMargins = 2131296815;
    public static final int spacer = 2131296816;
    public static final int split_action_bar = 2131296817;
    public static final int spread = 2131296818;
    public static final int spread_inside = 2131296819;
    public static final int src_atop = 2131296820;
    public static final int src_in = 2131296821;
    public static final int src_over = 2131296822;
    public static final int standard = 2131296823;
    public static final int start = 2131296824;
    public static final int status = 2131296825;
    public static final int status_bar_latest_event_content = 2131296826;
    public static final int stretch = 2131296827;
    public static final int submenuarrow = 2131296828;
    public static final int submit_area = 2131296829;
    public static final int sure_btn = 2131296830;
    public static final int sure_tv = 2131296831;
    public static final int sv_body = 2131296832;
    /**
     * swipe (2131296833) precedes swipeMenuLayout (2131296834), another case of a prefix sorting
     * first. tabMode then follows at 2131296835.
     */
    public static final int swipe = 2131296833;
    public static final int swipeMenuLayout = 2131296834;
    public static final int tabMode = 2131296835;
    /**
     * The eight tag_ names take 2131296836 to 2131296843. Several of them share the longer stem
     * tag_accessibility_, and those are ordered by the word that follows it.
     */
    public static final int tag_accessibility_actions = 2131296836;
    public static final int tag_accessibility_clickable_spans = 2131296837;
    public static final int tag_accessibility_heading = 2131296838;
    public static final int tag_accessibility_pane_title = 2131296839;
    public static final int tag_screen_reader_focusable = 2131296840;
    public static final int tag_transition_group = 2131296841;
    public static final int tag_unhandled_key_event_manager = 2131296842;
    public static final int tag_unhandled_key_listeners = 2131296843;
    /**
     * The text names show the whole ordering rule in one run. text is 2131296844, text2
     * 2131296845, the two textSpacer names 2131296846 and 2131296847, textStart 2131296848 and
     * textWatcher 2131296849. text_input_password_toggle follows at 2131296850 and
     * textinput_counter at 2131296851. The order is prefix, digit, uppercase, underscore,
     * lowercase.
     */
    public static final int text = 2131296844;
    public static final int text2 = 2131296845;
    public static final int textSpacerNoButtons = 2131296846;
    public static final int textSpacerNoTitle = 2131296847;
    public static final int textStart = 2131296848;
    public static final int textWatcher = 2131296849;
    public static final int text_input_password_toggle = 2131296850;
    public static final int textinput_counter = 2131296851;
    public static final int textinput_error = 2131296852;
    public static final int textinput_helper_text = 2131296853;
    public static final int time = 2131296854;
    public static final int timepicker = 2131296855;
    public static final int tips = 2131296856;
    /**
     * title is 2131296857, and title0 to title6 are title plus one plus the digit, so title6 is
     * 2131296864. titleDividerNoCustom (2131296865) sorts before title_name (2131296866) because
     * uppercase D is below the underscore.
     */
    public static final int title = 2131296857;
    public static final int title0 = 2131296858;
    public static final int title1 = 2131296859;
    public static final int title2 = 2131296860;
    public static final int title3 = 2131296861;
    public static final int title4 = 2131296862;
    public static final int title5 = 2131296863;
    public static final int title6 = 2131296864;
    public static final int titleDividerNoCustom = 2131296865;
    public static final int title_name = 2131296866;
    public static final int title_template = 2131296867;
    public static final int title_tv = 2131296868;
    public static final int toolbar = 2131296869;
    public static final int toolbar_title = 2131296870;
    public static final int top = 2131296871;
    public static final int topPanel = 2131296872;
    public static final int touch_outside = 2131296873;
    public static final int transition_current_scene = 2131296874;
    public static final int transition_layout_save = 2131296875;
    public static final int transition_position = 2131296876;
    public static final int transition_scene_layoutid_cache = 2131296877;
    public static final int transition_transform = 2131296878;
    /**
     * tvTitle, at 2131296879, sits just ahead of the whole tv_ run because uppercase T sorts below
     * the underscore. tv_about starts that run at 2131296880.
     */
    public static final int tvTitle = 2131296879;
    /**
     * The tv_ run is the largest in the class. It goes from tv_about at 2131296880 to tv_yingpan
     * at 2131297161, which is 282 names, or about 30 percent of the 944 fields. Inside it the same
     * character-code ordering holds.
     */
    public static final int tv_about = 2131296880;
    public static final int tv_account = 2131296881;
    public static final int tv_action = 2131296882;
    public static final int tv_action_date = 2131296883;
    public static final int tv_action_result = 2131296884;
    public static final int tv_action_title = 2131296885;
    public static final int tv_action_user = 2131296886;
    public static final int tv_add = 2131296887;
    public static final int tv_add_line = 2131296888;
    public static final int tv_agree = 2131296889;
    public static final int tv_all_income = 2131296890;
    public static final int tv_attendance = 2131296891;
    public static final int tv_attendance_flag = 2131296892;
    public static final int tv_audit_time = 2131296893;
    public static final int tv_balance = 2131296894;
    public static final int tv_bank_manager = 2131296895;
    public static final int tv_bar = 2131296896;
    public static final int tv_bar_flag = 2131296897;
    public static final int tv_bar_manager = 2131296898;
    public static final int tv_bar_name = 2131296899;
    public static final int tv_bar_num = 2131296900;
    public static final int tv_bed = 2131296901;
    public static final int tv_bed_count = 2131296902;
    public static final int tv_bed_income = 2131296903;
    public static final int tv_bed_num = 2131296904;
    public static final int tv_bed_num_now = 2131296905;
    public static final int tv_bed_rate = 2131296906;
    public static final int tv_before_info = 2131296907;
    public static final int tv_bill_income = 2131296908;
    public static final int tv_board_num_now = 2131296909;
    public static final int tv_board_num_today = 2131296910;
    public static final int tv_board_rate = 2131296911;
    public static final int tv_board_rate_now = 2131296912;
    public static final int tv_board_rate_title = 2131296913;
    public static final int tv_board_time = 2131296914;
    public static final int tv_board_time_title = 2131296915;
    public static final int tv_board_time_today = 2131296916;
    public static final int tv_btn = 2131296917;
    public static final int tv_call_phone = 2131296918;
    public static final int tv_cancel = 2131296919;
    public static final int tv_card = 2131296920;
    public static final int tv_card_num = 2131296921;
    public static final int tv_card_number = 2131296922;
    public static final int tv_cash_income = 2131296923;
    public static final int tv_cashier = 2131296924;
    public static final int tv_caveat = 2131296925;
    public static final int tv_channel = 2131296926;
    public static final int tv_check_in_info = 2131296927;
    public static final int tv_check_in_rate = 2131296928;
    public static final int tv_check_update = 2131296929;
    public static final int tv_choose_area = 2131296930;
    public static final int tv_client_num = 2131296931;
    public static final int tv_company = 2131296932;
    public static final int tv_content = 2131296933;
    public static final int tv_content_count = 2131296934;
    public static final int tv_content_num = 2131296935;
    public static final int tv_cost = 2131296936;
    public static final int tv_cpu = 2131296937;
    public static final int tv_customer_service = 2131296938;
    public static final int tv_date = 2131296939;
    public static final int tv_date_long = 2131296940;
    public static final int tv_date_title = 2131296941;
    public static final int tv_day = 2131296942;
    public static final int tv_day_income = 2131296943;
    public static final int tv_day_income_flag = 2131296944;
    public static final int tv_day_income_threshold_flag = 2131296945;
    public static final int tv_day_income_threshold_title = 2131296946;
    public static final int tv_day_income_title = 2131296947;
    public static final int tv_default = 2131296948;
    public static final int tv_delete = 2131296949;
    public static final int tv_department = 2131296950;
    public static final int tv_destroy = 2131296951;
    public static final int tv_draft = 2131296952;
    public static final int tv_duty_date = 2131296953;
    public static final int tv_duty_human = 2131296954;
    public static final int tv_empty = 2131296955;
    public static final int tv_end_time = 2131296956;
    public static final int tv_error = 2131296957;
    public static final int tv_fang_name = 2131296958;
    public static final int tv_fee = 2131296959;
    public static final int tv_feedback = 2131296960;
    public static final int tv_first_value = 2131296961;
    /**
     * tv_fla2 (2131296962) and tv_fla3 (2131296963) come before tv_flag (2131296964). At the
     * seventh character the digits 2 and 3 sort below the letter g.
     */
    public static final int tv_fla2 = 2131296962;
    public static final int tv_fla3 = 2131296963;
    public static final int tv_flag = 2131296964;
    public static final int tv_get_code = 2131296965;
    public static final int tv_go_details = 2131296966;
    public static final int tv_goods = 2131296967;
    public static final int tv_goods_income = 2131296968;
    public static final int tv_home = 2131296969;
    public static final int tv_home_count = 2131296970;
    public static final int tv_home_income = 2131296971;
    public static final int tv_home_name = 2131296972;
    public static final int tv_home_num = 2131296973;
    public static final int tv_home_num_now = 2131296974;
    public static final int tv_home_rate = 2131296975;
    public static final int tv_home_type = 2131296976;
    public static final int tv_hotel = 2131296977;
    public static final int tv_income = 2131296978;
    public static final int tv_income_before = 2131296979;
    public static final int tv_income_before_title = 2131296980;
    public static final int tv_income_flag = 2131296981;
    public static final int tv_income_title = 2131296982;
    public static final int tv_income_today = 2131296983;
    public static final int tv_income_today_title = 2131296984;
    public static final int tv_info = 2131296985;
    public static final int tv_info2 = 2131296986;
    public static final int tv_info_empty = 2131296987;
    public static final int tv_info_title = 2131296988;
    public static final int tv_information = 2131296989;
    public static final int tv_left = 2131296990;
    public static final int tv_limit = 2131296991;
    public static final int tv_lock = 2131296992;
    public static final int tv_lock_name = 2131296993;
    public static final int tv_lock_num = 2131296994;
    public static final int tv_mac = 2131296995;
    public static final int tv_main = 2131296996;
    public static final int tv_me = 2131296997;
    public static final int tv_message = 2131296998;
    public static final int tv_message_flag = 2131296999;
    public static final int tv_middle = 2131297000;
    public static final int tv_money_day = 2131297001;
    public static final int tv_month = 2131297002;
    public static final int tv_month_action = 2131297003;
    public static final int tv_month_action_money = 2131297004;
    public static final int tv_month_send = 2131297005;
    public static final int tv_month_send_money = 2131297006;
    public static final int tv_more = 2131297007;
    public static final int tv_name = 2131297008;
    public static final int tv_name2 = 2131297009;
    public static final int tv_need_choose_first = 2131297010;
    public static final int tv_need_choose_second = 2131297011;
    public static final int tv_need_choose_third = 2131297012;
    public static final int tv_neicun = 2131297013;
    public static final int tv_next = 2131297014;
    public static final int tv_note = 2131297015;
    public static final int tv_notice = 2131297016;
    public static final int tv_now_title = 2131297017;
    public static final int tv_num = 2131297018;
    public static final int tv_num_title = 2131297019;
    public static final int tv_number = 2131297020;
    public static final int tv_old_price = 2131297021;
    public static final int tv_online_date = 2131297022;
    public static final int tv_online_income = 2131297023;
    public static final int tv_online_income_flag = 2131297024;
    public static final int tv_online_income_threshold_flag = 2131297025;
    public static final int tv_online_income_threshold_title = 2131297026;
    public static final int tv_online_income_title = 2131297027;
    public static final int tv_online_info = 2131297028;
    public static final int tv_online_money = 2131297029;
    public static final int tv_online_num = 2131297030;
    public static final int tv_online_rate = 2131297031;
    public static final int tv_operator = 2131297032;
    public static final int tv_ordered = 2131297033;
    public static final int tv_other = 2131297034;
    public static final int tv_other_title = 2131297035;
    public static final int tv_pay = 2131297036;
    public static final int tv_pay_price = 2131297037;
    public static final int tv_pc_close = 2131297038;
    public static final int tv_pc_error = 2131297039;
    public static final int tv_pc_name = 2131297040;
    public static final int tv_pc_num = 2131297041;
    public static final int tv_pc_open = 2131297042;
    public static final int tv_personal = 2131297043;
    public static final int tv_personnel = 2131297044;
    public static final int tv_phone = 2131297045;
    public static final int tv_place = 2131297046;
    public static final int tv_power = 2131297047;
    public static final int tv_price = 2131297048;
    public static final int tv_price_flag = 2131297049;
    public static final int tv_privacy = 2131297050;
    public static final int tv_progress = 2131297051;
    public static final int tv_prompt = 2131297052;
    public static final int tv_protection = 2131297053;
    public static final int tv_protocol = 2131297054;
    public static final int tv_protocol1 = 2131297055;
    public static final int tv_protocol2 = 2131297056;
    public static final int tv_protocol_ad = 2131297057;
    public static final int tv_question = 2131297058;
    public static final int tv_real_income = 2131297059;
    public static final int tv_real_info = 2131297060;
    public static final int tv_real_price = 2131297061;
    public static final int tv_reason = 2131297062;
    public static final int tv_rebate_money = 2131297063;
    public static final int tv_rebate_month = 2131297064;
    public static final int tv_record = 2131297065;
    public static final int tv_record_date = 2131297066;
    public static final int tv_record_num = 2131297067;
    public static final int tv_refund = 2131297068;
    public static final int tv_refuse = 2131297069;
    public static final int tv_refuse_price = 2131297070;
    public static final int tv_reserved_title = 2131297071;
    public static final int tv_reserved_value = 2131297072;
    public static final int tv_result = 2131297073;
    public static final int tv_right = 2131297074;
    public static final int tv_robot = 2131297075;
    public static final int tv_save = 2131297076;
    public static final int tv_scan = 2131297077;
    public static final int tv_second_value = 2131297078;
    public static final int tv_send = 2131297079;
    public static final int tv_send_cost = 2131297080;
    public static final int tv_send_title = 2131297081;
    public static final int tv_sex = 2131297082;
    public static final int tv_shift_bill = 2131297083;
    public static final int tv_sn = 2131297084;
    public static final int tv_start_time = 2131297085;
    public static final int tv_state = 2131297086;
    public static final int tv_statistics_time = 2131297087;
    public static final int tv_status = 2131297088;
    public static final int tv_status_title = 2131297089;
    public static final int tv_sure = 2131297090;
    public static final int tv_switch_manager = 2131297091;
    public static final int tv_third_value = 2131297092;
    public static final int tv_threshold_num = 2131297093;
    public static final int tv_time_on_board = 2131297094;
    public static final int tv_time_on_board_flag = 2131297095;
    public static final int tv_timer = 2131297096;
    public static final int tv_tip = 2131297097;
    public static final int tv_tip_extra = 2131297098;
    /**
     * tv_title repeats the text ordering seen in the accessibility run. tv_title is 2131297099,
     * tv_title1 2131297100, tv_title10 2131297101 and tv_title11 2131297102. tv_title2 is
     * therefore 2131297103 rather than one above tv_title1. tv_title9 is 2131297110, and
     * tv_title_balance follows at 2131297111.
     */
    public static final int tv_title = 2131297099;
    public static final int tv_title1 = 2131297100;
    public static final int tv_title10 = 2131297101;
    public static final int tv_title11 = 2131297102;
    public static final int tv_title2 = 2131297103;
    public static final int tv_title3 = 2131297104;
    public static final int tv_title4 = 2131297105;
    public static final int tv_title5 = 2131297106;
    public static final int tv_title6 = 2131297107;
    public static final int tv_title7 = 2131297108;
    public static final int tv_title8 = 2131297109;
    public static final int tv_title9 = 2131297110;
    public static final int tv_title_balance = 2131297111;
    public static final int tv_title_code = 2131297112;
    public static final int tv_title_cost = 2131297113;
    public static final int tv_title_date = 2131297114;
    public static final int tv_title_flag = 2131297115;
    public static final int tv_title_home_num = 2131297116;
    public static final int tv_title_name = 2131297117;
    public static final int tv_title_num = 2131297118;
    public static final int tv_title_one = 2131297119;
    public static final int tv_title_ordered = 2131297120;
    public static final int tv_title_phone = 2131297121;
    public static final int tv_title_price = 2131297122;
    public static final int tv_title_second = 2131297123;
    public static final int tv_title_send = 2131297124;
    public static final int tv_title_three = 2131297125;
    public static final int tv_title_two = 2131297126;
    public static final int tv_title_used = 2131297127;
    /**
     * The tv_today_ names and the later tv_yesterday_ names have the same set of suffixes, yet
     * they are not grouped together. Each follows its own stem, so each set forms a separate block
     * of values, tv_today at 2131297128 and tv_yesterday at 2131297155.
     */
    public static final int tv_today = 2131297128;
    public static final int tv_today_action = 2131297129;
    public static final int tv_today_action_money = 2131297130;
    public static final int tv_today_income_title = 2131297131;
    public static final int tv_today_send = 2131297132;
    public static final int tv_today_send_money = 2131297133;
    public static final int tv_type = 2131297134;
    public static final int tv_update = 2131297135;
    public static final int tv_update_app = 2131297136;
    public static final int tv_update_time = 2131297137;
    public static final int tv_used = 2131297138;
    public static final int tv_user = 2131297139;
    public static final int tv_value = 2131297140;
    public static final int tv_value_one = 2131297141;
    public static final int tv_value_three = 2131297142;
    public static final int tv_value_two = 2131297143;
    public static final int tv_vip_income = 2131297144;
    public static final int tv_vip_num = 2131297145;
    public static final int tv_vip_num_add = 2131297146;
    public static final int tv_vip_num_title = 2131297147;
    public static final int tv_wang = 2131297148;
    public static final int tv_wang_name = 2131297149;
    public static final int tv_wang_num = 2131297150;
    public static final int tv_week = 2131297151;
    public static final int tv_wifi_name = 2131297152;
    public static final int tv_withdraw_money = 2131297153;
    public static final int tv_xianka = 2131297154;
    public static final int tv_yesterday = 2131297155;
    public static final int tv_yesterday_action = 2131297156;
    public static final int tv_yesterday_action_money = 2131297157;
    public static final int tv_yesterday_income_title = 2131297158;
    public static final int tv_yesterday_send = 2131297159;
    public static final int tv_yesterday_send_money = 2131297160;
    public static final int tv_yingpan = 2131297161;
    /**
     * unchecked, uniform, unlabeled and up take 2131297162 to 2131297165. up comes last because p
     * sorts after n at the second character.
     */
    public static final int unchecked = 2131297162;
    public static final int uniform = 2131297163;
    public static final int unlabeled = 2131297164;
    public static final int up = 2131297165;
    public static final int useLogo = 2131297166;
    public static final int vertical = 2131297167;
    /**
     * view, at 2131297168, heads eighteen names ending with view_vertical at 2131297185.
     * viewfinder_view comes next at 2131297186, because the underscore sorts before f.
     */
    public static final int view = 2131297168;
    public static final int view_bg = 2131297169;
    public static final int view_content_bg = 2131297170;
    public static final int view_divider = 2131297171;
    /**
     * view_divider1 to view_divider4 take 2131297172 to 2131297175. view_divider_end and
     * view_divider_left follow at 2131297176 and 2131297177, since digits sort before the
     * underscore.
     */
    public static final int view_divider1 = 2131297172;
    public static final int view_divider2 = 2131297173;
    public static final int view_divider3 = 2131297174;
    public static final int view_divider4 = 2131297175;
    public static final int view_divider_end = 2131297176;
    public static final int view_divider_left = 2131297177;
    public static final int view_horizontal = 2131297178;
    public static final int view_last_line = 2131297179;
    public static final int view_line = 2131297180;
    public static final int view_offset_helper = 2131297181;
    public static final int view_recycler = 2131297182;
    public static final int view_tools = 2131297183;
    public static final int view_top = 2131297184;
    public static final int view_vertical = 2131297185;
    public static final int viewfinder_view = 2131297186;
    public static final int visible = 2131297187;
    /**
     * web_loading and web_webview (2131297188 and 2131297189) precede webview (2131297190),
     * because the underscore sorts before the v at the fourth character.
     */
    public static final int web_loading = 2131297188;
    public static final int web_webview = 2131297189;
    public static final int webview = 2131297190;
    public static final int wheel_view = 2131297191;
    public static final int withText = 2131297192;
    public static final int withdraw_all = 2131297193;
    public static final int withdraw_error_tip = 2131297194;
    public static final int withdraw_most_cash = 2131297195;
    public static final int withdraw_tv = 2131297196;
    /**
     * wrap (2131297197) precedes wrap_content (2131297198) as a prefix. year then takes the last
     * value.
     */
    public static final int wrap = 2131297197;
    public static final int wrap_content = 2131297198;
    /**
     * year holds the largest value, 2131297199, which is 943 above ALT's 2131296256, matching 944
     * consecutive fields. It is also 16186448 below Integer.MAX_VALUE (2147483647), so every value
     * fits in a positive int.
     */
    public static final int year = 2131297199;

    /**
     * The constructor has an empty body. Being private, it lets no code outside this class create
     * an instance, and no constructor is ever needed because every member is static.
     */
    private R$id() {
    }
}
