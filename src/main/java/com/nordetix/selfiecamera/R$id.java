/*
 * Holds integer identifier constants for views and layout items, one public static final int per
 * name, with no logic and no instance state. Each initializer is a literal, so every field is a
 * compile-time constant: the compiler copies the number into any class that reads it, and the
 * names can be used as switch case labels. Members are listed in character-code order of their
 * names, not in order of their values. Because of that copying, editing a value here changes
 * nothing in other classes until they are compiled again.
 */
package com.nordetix.selfiecamera;

/**
 * Declared final and holding only static members, so nothing about it changes per instance and it
 * cannot be subclassed. Callers read the fields directly, for example R$id.camera, and never need
 * an object.
 */
public final class R$id
{
    /**
     * Character-code order puts uppercase letters ahead of the underscore and the underscore ahead
     * of lowercase. That is why buttonPanel sits before button_rc_comment_cancel and rg_YUV before
     * rg_page_attention. A new field belongs at the slot this rule gives its name, not next to a
     * neighbouring value.
     */
    public static final int action0 = 2131689950;
    public static final int action_background = 2131690037;
    public static final int action_bar = 2131689615;
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689614;
    public static final int action_bar_root = 2131689610;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689581;
    public static final int action_bar_title = 2131689580;
    public static final int action_confirm = 2131690036;
    public static final int action_container = 2131689947;
    public static final int action_context_bar = 2131689616;
    public static final int action_divider = 2131689954;
    public static final int action_image = 2131689948;
    public static final int action_lomo = 2131690035;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689612;
    public static final int action_mode_bar_stub = 2131689611;
    public static final int action_mode_close_button = 2131689582;
    public static final int action_settings = 2131690032;
    public static final int action_text = 2131689949;
    public static final int actions = 2131689962;
    public static final int activity_chooser_view_content = 2131689583;
    public static final int activity_main = 2131689709;
    public static final int activity_root = 2131689795;
    public static final int activity_splash = 2131689768;
    /**
     * ad_choices_container and ad_container share a prefix, yet their values, 2131689476 and
     * 2131689767, lie far apart. A shared prefix never puts two ids near each other, so code must
     * look each one up by name.
     */
    public static final int ad_choices_container = 2131689476;
    public static final int ad_container = 2131689767;
    public static final int adapter_iv_icon = 2131689799;
    public static final int adapter_rt = 2131689801;
    public static final int adapter_tv_free = 2131689802;
    public static final int adapter_tv_name = 2131689800;
    public static final int add = 2131689534;
    public static final int adjust_height = 2131689562;
    public static final int adjust_width = 2131689563;
    /**
     * The seven admob_ad_ names run in unbroken steps of one, from 2131689477 for admob_ad_body to
     * 2131689483 for admob_ad_rating. That run exists only in these literals; nothing in the
     * language keeps it in place.
     */
    public static final int admob_ad_body = 2131689477;
    public static final int admob_ad_calltoaction = 2131689478;
    public static final int admob_ad_close = 2131689479;
    public static final int admob_ad_headline = 2131689480;
    public static final int admob_ad_icon = 2131689481;
    public static final int admob_ad_media = 2131689482;
    public static final int admob_ad_rating = 2131689483;
    public static final int alertTitle = 2131689603;
    public static final int all = 2131689558;
    public static final int always = 2131689564;
    public static final int alwaysScroll = 2131689517;
    public static final int auto = 2131689541;
    public static final int back_view = 2131689722;
    public static final int beauty_selector = 2131689784;
    public static final int beginning = 2131689560;
    public static final int bottom = 2131689542;
    public static final int btn_activity = 2131689632;
    public static final int btn_comment_cancel = 2131689829;
    public static final int btn_comment_confirm = 2131689830;
    public static final int btn_comment_later = 2131689792;
    public static final int btn_comment_rate = 2131689793;
    public static final int btn_parents = 2131689883;
    public static final int btn_share_vip1 = 2131689731;
    public static final int buttonPanel = 2131689590;
    public static final int button_rc_comment_cancel = 2131689484;
    public static final int button_rc_comment_later = 2131689485;
    public static final int button_rc_comment_rightnow = 2131689486;
    public static final int button_rc_update_nexttime = 2131689487;
    public static final int button_rc_update_rightnow = 2131689488;
    public static final int camera = 2131689682;
    public static final int cancel = 2131689840;
    public static final int cancel_action = 2131689951;
    public static final int cc_collage_tmpview = 2131689710;
    public static final int ccv_collage_view = 2131689922;
    public static final int center = 2131689543;
    public static final int center_horizontal = 2131689544;
    public static final int center_vertical = 2131689545;
    public static final int checkbox = 2131689606;
    public static final int chronometer = 2131689958;
    public static final int cl = 2131689684;
    public static final int clip_horizontal = 2131689554;
    public static final int clip_vertical = 2131689555;
    public static final int collage = 2131689813;
    public static final int collapseActionView = 2131689565;
    /**
     * The five comment_dialog_start names go up by one with their suffix, 1 at 2131689787 through
     * 5 at 2131689791. A loop could add suffix minus one to comment_dialog_start1 and still land
     * on each name, but only while every literal keeps this exact spacing.
     */
    public static final int comment_dialog_start1 = 2131689787;
    public static final int comment_dialog_start2 = 2131689788;
    public static final int comment_dialog_start3 = 2131689789;
    public static final int comment_dialog_start4 = 2131689790;
    public static final int comment_dialog_start5 = 2131689791;
    public static final int confirm = 2131689841;
    public static final int content = 2131689779;
    public static final int contentPanel = 2131689593;
    public static final int control = 2131689855;
    public static final int custom = 2131689600;
    public static final int customPanel = 2131689599;
    public static final int dark = 2131689572;
    public static final int decor_content_parent = 2131689613;
    public static final int default_activity_button = 2131689586;
    public static final int delete = 2131690038;
    public static final int design_bottom_sheet = 2131689817;
    public static final int design_menu_item_action_area = 2131689824;
    public static final int design_menu_item_action_area_stub = 2131689823;
    public static final int design_menu_item_text = 2131689822;
    public static final int design_navigation_view = 2131689821;
    public static final int disableHome = 2131689522;
    public static final int disabled = 2131689518;
    public static final int divider = 2131689797;
    public static final int down_arrow = 2131689975;
    public static final int download_filters = 2131690034;
    public static final int draglayer = 2131689812;
    public static final int edit_query = 2131689617;
    public static final int empty = 2131689811;
    public static final int end = 2131689546;
    public static final int end_padder = 2131689968;
    public static final int enterAlways = 2131689529;
    public static final int enterAlwaysCollapsed = 2131689530;
    public static final int exitUntilCollapsed = 2131689531;
    public static final int expand_activities_button = 2131689584;
    public static final int expanded_menu = 2131689605;
    /**
     * The eight facebook_ad_ names also run in steps of one, 2131689489 through 2131689496, in the
     * same order as their names.
     */
    public static final int facebook_ad_action = 2131689489;
    public static final int facebook_ad_ad_choice = 2131689490;
    public static final int facebook_ad_body = 2131689491;
    public static final int facebook_ad_cover_image = 2131689492;
    public static final int facebook_ad_icon = 2131689493;
    public static final int facebook_ad_social = 2131689494;
    public static final int facebook_ad_subtitle = 2131689495;
    public static final int facebook_ad_title = 2131689496;
    public static final int fast = 2131689578;
    public static final int fb_reply_item_view_line = 2131690017;
    public static final int fb_reply_item_view_tag = 2131690016;
    public static final int ffwd = 2131689847;
    public static final int fg_title = 2131689976;
    public static final int fill = 2131689556;
    public static final int fill_horizontal = 2131689557;
    public static final int fill_vertical = 2131689547;
    public static final int filter_container = 2131689858;
    public static final int fit = 2131689514;
    public static final int fixed = 2131689574;
    public static final int fixed_height = 2131689515;
    public static final int fixed_width = 2131689516;
    public static final int fl_ad_container = 2131689681;
    public static final int fl_container = 2131689715;
    public static final int fl_content_container = 2131689974;
    public static final int fl_empty_layout = 2131689875;
    public static final int fl_gallery_container = 2131689720;
    public static final int fl_header_container = 2131689717;
    public static final int fl_one = 2131689925;
    public static final int fl_popwindow_contatiner = 2131689701;
    public static final int fl_select_flag = 2131689917;
    public static final int frame_btn = 2131689631;
    public static final int frame_cover = 2131689685;
    public static final int frame_download = 2131689771;
    public static final int frame_friend = 2131689735;
    public static final int frame_guide = 2131689692;
    public static final int frame_image = 2131689936;
    public static final int frame_progressbar_download = 2131689772;
    public static final int frame_save = 2131689729;
    public static final int frame_save_result = 2131689666;
    public static final int frame_share_all = 2131689733;
    public static final int frame_share_vip1 = 2131689730;
    public static final int frame_share_vip2 = 2131689732;
    public static final int frame_timeline = 2131689736;
    public static final int func_menu_content = 2131689665;
    public static final int gv_previews = 2131689770;
    public static final int gv_stickers = 2131689898;
    public static final int hlv_cates = 2131689781;
    public static final int hlv_ratios = 2131689890;
    public static final int home = 2131689497;
    public static final int homeAsUp = 2131689523;
    public static final int ib_activity = 2131689970;
    public static final int ib_album = 2131689696;
    public static final int ib_back = 2131689660;
    public static final int ib_back_capture = 2131689498;
    public static final int ib_back_cate = 2131689918;
    public static final int ib_camera = 2131689655;
    public static final int ib_delay = 2131689885;
    public static final int ib_delete = 2131689727;
    public static final int ib_download = 2131689775;
    public static final int ib_edit = 2131689726;
    public static final int ib_filter_gallery = 2131689656;
    public static final int ib_filters = 2131689662;
    public static final int ib_flash = 2131689884;
    public static final int ib_follow = 2131689971;
    public static final int ib_gallery = 2131689654;
    public static final int ib_image_post_producation = 2131689499;
    public static final int ib_lomo = 2131689886;
    public static final int ib_menu_back = 2131689941;
    public static final int ib_next = 2131689714;
    public static final int ib_overlay = 2131689723;
    public static final int ib_remove = 2131689931;
    public static final int ib_save = 2131689664;
    public static final int ib_setting = 2131689887;
    public static final int ib_share_or_save = 2131689737;
    public static final int ib_sticker = 2131689663;
    public static final int ib_store = 2131689782;
    public static final int ib_take_photo = 2131689882;
    public static final int ib_timer = 2131689889;
    public static final int ic_locked = 2131689937;
    public static final int icon = 2131689588;
    public static final int icon_group = 2131689963;
    public static final int icon_only = 2131689569;
    public static final int ifRoom = 2131689566;
    public static final int image = 2131689585;
    public static final int image_layout = 2131689658;
    public static final int info = 2131689959;
    public static final int item_manager = 2131690039;
    public static final int item_touch_helper_previous_elevation = 2131689500;
    /**
     * iv0 to iv5 are six names that rise by one, 2131689982 to 2131689987. iv_100 follows iv5 in
     * the listing only because '5' sorts ahead of '_', and its value, 2131689678, is unrelated to
     * the run.
     */
    public static final int iv0 = 2131689982;
    public static final int iv1 = 2131689983;
    public static final int iv2 = 2131689984;
    public static final int iv3 = 2131689985;
    public static final int iv4 = 2131689986;
    public static final int iv5 = 2131689987;
    public static final int iv_100 = 2131689678;
    public static final int iv_app_icon = 2131689803;
    public static final int iv_back = 2131689695;
    public static final int iv_battery = 2131689675;
    public static final int iv_beauty = 2131689864;
    public static final int iv_bg = 2131689977;
    public static final int iv_brightness_icon = 2131689688;
    public static final int iv_cate_preview = 2131689769;
    public static final int iv_checked_state = 2131689933;
    public static final int iv_close = 2131689826;
    public static final int iv_collected = 2131689934;
    public static final int iv_comment_hand = 2131689828;
    public static final int iv_comment_stars = 2131689827;
    public static final int iv_delete = 2131689712;
    public static final int iv_detail = 2131689808;
    public static final int iv_dot1 = 2131689944;
    public static final int iv_dot2 = 2131689945;
    public static final int iv_dot3 = 2131689946;
    public static final int iv_download_arrow = 2131689908;
    public static final int iv_edit_photo = 2131689916;
    public static final int iv_emoji_attention = 2131689881;
    public static final int iv_filter = 2131689862;
    public static final int iv_filter_collected_attention = 2131689866;
    public static final int iv_icon = 2131689806;
    public static final int iv_image = 2131689668;
    public static final int iv_lock_head = 2131689980;
    public static final int iv_main_back = 2131689796;
    public static final int iv_more = 2131689699;
    public static final int iv_new = 2131689919;
    public static final int iv_new_hint = 2131689895;
    public static final int iv_photo = 2131689923;
    public static final int iv_pic = 2131689913;
    public static final int iv_preview = 2131689647;
    public static final int iv_promotion = 2131689924;
    public static final int iv_ratio = 2131689698;
    public static final int iv_select_hint = 2131689907;
    public static final int iv_shape = 2131689863;
    public static final int iv_shield = 2131689978;
    /**
     * iv_star1 to iv_star5 rise by one, from 2131689835 to 2131689839. To reach star n, its field
     * can be looked up by name, or iv_star1 plus n minus one can be used while that spacing holds.
     */
    public static final int iv_star1 = 2131689835;
    public static final int iv_star2 = 2131689836;
    public static final int iv_star3 = 2131689837;
    public static final int iv_star4 = 2131689838;
    public static final int iv_star5 = 2131689839;
    public static final int iv_switch = 2131689697;
    public static final int iv_template_image = 2131689928;
    public static final int iv_user_image = 2131689927;
    public static final int iv_watermark = 2131689939;
    public static final int keyboard = 2131689972;
    public static final int large = 2131689576;
    public static final int largeLabel = 2131689815;
    public static final int layout_beauty_adjust = 2131689861;
    public static final int layout_current_path = 2131689706;
    public static final int layout_filter_list = 2131689859;
    public static final int layout_menu_back = 2131689865;
    public static final int layout_shape_adjust = 2131689860;
    public static final int left = 2131689548;
    public static final int light = 2131689573;
    /**
     * line1 is 2131689964 and line3 is 2131689966. The value between them belongs to text2 at
     * 2131689965, not to any line name.
     */
    public static final int line1 = 2131689964;
    public static final int line3 = 2131689966;
    public static final int linear_bottom_bar = 2131689725;
    public static final int linear_lock = 2131689979;
    public static final int linear_path_select = 2131689743;
    public static final int linear_share_buttons = 2131689728;
    public static final int linear_tags = 2131689670;
    public static final int linear_tags_root = 2131689669;
    public static final int linear_wechat = 2131689734;
    public static final int listMode = 2131689520;
    public static final int list_item = 2131689587;
    public static final int little = 2131689577;
    public static final int ll_bottom = 2131689716;
    public static final int ll_button_area = 2131689653;
    public static final int ll_dot_container = 2131689969;
    public static final int ll_first = 2131689759;
    public static final int ll_percent_area = 2131689676;
    public static final int ll_root_view = 2131689857;
    public static final int ll_second = 2131689763;
    public static final int ll_shape_layout = 2131689894;
    public static final int ll_sticker = 2131689940;
    public static final int ll_two = 2131689926;
    public static final int ll_unlock_layout = 2131689650;
    public static final int lv_apps = 2131689794;
    public static final int lv_paths = 2131689708;
    public static final int lv_sticker_cate = 2131689778;
    public static final int lv_sticker_downloaded = 2131689776;
    public static final int main_menu_pager = 2131689877;
    public static final int masked = 2131690030;
    public static final int media_actions = 2131689953;
    public static final int mediacontroller_progress = 2131689850;
    public static final int menu_camera = 2131690033;
    public static final int menu_root = 2131689705;
    public static final int middle = 2131689561;
    public static final int mini = 2131689559;
    public static final int multiply = 2131689535;
    public static final int navigation_header_container = 2131689820;
    public static final int nc_root_view = 2131689921;
    public static final int never = 2131689567;
    public static final int next = 2131689848;
    public static final int none = 2131689524;
    public static final int normal = 2131689519;
    public static final int notification_background = 2131689960;
    public static final int notification_main_column = 2131689956;
    public static final int notification_main_column_container = 2131689955;
    public static final int parallax = 2131689552;
    public static final int parentPanel = 2131689592;
    public static final int pb_dialog = 2131689831;
    public static final int pb_download = 2131689773;
    public static final int pb_loading = 2131689930;
    public static final int pb_process = 2131689649;
    public static final int pb_waiting = 2131689909;
    public static final int pcv_recommand = 2131689942;
    public static final int permission_layout = 2131689703;
    public static final int pin = 2131689553;
    public static final int play = 2131689846;
    public static final int prev = 2131689844;
    public static final int preview_multi_pane = 2131689501;
    public static final int preview_single = 2131689502;
    public static final int progress_circular = 2131689503;
    public static final int progress_horizontal = 2131689504;
    public static final int progressbar_countdown = 2131689690;
    public static final int promotion_layout = 2131689724;
    public static final int pull_refresh_list = 2131689798;
    public static final int radio = 2131689608;
    public static final int rb_1 = 2131689636;
    public static final int rb_1_1 = 2131689903;
    public static final int rb_25 = 2131689639;
    public static final int rb_4_3 = 2131689904;
    public static final int rb_50 = 2131689638;
    public static final int rb_75 = 2131689637;
    public static final int rb_clear = 2131689906;
    public static final int rb_full = 2131689905;
    public static final int rb_page_one = 2131689879;
    public static final int rb_page_two = 2131689880;
    public static final int rb_rating = 2131689842;
    /**
     * rb_yuv1, rb_yuv2 and rb_yuv3 rise by one, 2131689641 to 2131689643. Their container, rg_YUV,
     * has the next lower value, 2131689640.
     */
    public static final int rb_yuv1 = 2131689641;
    public static final int rb_yuv2 = 2131689642;
    public static final int rb_yuv3 = 2131689643;
    public static final int rc_edit_replace = 2131689891;
    public static final int rc_photo_gallery = 2131689868;
    public static final int rc_stickers = 2131689897;
    public static final int rcv_cates = 2131689867;
    public static final int rcv_filters = 2131689856;
    public static final int rcv_images = 2131689630;
    public static final int rcv_stickers = 2131689892;
    public static final int rela_brightness = 2131689686;
    public static final int rela_cates = 2131689780;
    public static final int rela_preview = 2131689932;
    public static final int rela_root = 2131689721;
    public static final int rew = 2131689845;
    /**
     * rg_YUV keeps its uppercase letters, which places it ahead of rg_page_attention and rg_ratio
     * in this listing. Every use must match that exact case, because Java names are
     * case-sensitive.
     */
    public static final int rg_YUV = 2131689640;
    public static final int rg_page_attention = 2131689878;
    public static final int rg_ratio = 2131689902;
    public static final int rg_ratio_group = 2131689635;
    public static final int right = 2131689549;
    public static final int right_icon = 2131689961;
    public static final int right_side = 2131689957;
    public static final int rl_arrow_popwindow_contatiner = 2131689700;
    public static final int rl_bottom = 2131689659;
    public static final int rl_header = 2131689711;
    public static final int rl_item = 2131689912;
    public static final int rl_layout_list = 2131689719;
    public static final int rl_root_container = 2131689833;
    public static final int rl_root_view = 2131689915;
    public static final int rl_save_hint = 2131689757;
    public static final int rl_star_container = 2131689834;
    public static final int rl_title_area = 2131689694;
    public static final int root = 2131689805;
    public static final int root_layout = 2131689893;
    public static final int root_preview_view = 2131689687;
    public static final int rv_filter_list = 2131689876;
    public static final int rv_hot_wall = 2131689872;
    public static final int rv_new_wall = 2131689888;
    public static final int rv_sticker_list = 2131689873;
    public static final int rv_watermarks = 2131689783;
    public static final int sb_layout = 2131689671;
    public static final int sb_shape = 2131689896;
    public static final int screen = 2131689536;
    public static final int scroll = 2131689532;
    public static final int scrollIndicatorDown = 2131689598;
    public static final int scrollIndicatorUp = 2131689594;
    public static final int scrollView = 2131689595;
    public static final int scrollable = 2131689575;
    public static final int search_badge = 2131689619;
    public static final int search_bar = 2131689618;
    public static final int search_button = 2131689620;
    public static final int search_close_btn = 2131689625;
    public static final int search_edit_frame = 2131689621;
    public static final int search_go_btn = 2131689627;
    public static final int search_mag_icon = 2131689622;
    public static final int search_plate = 2131689623;
    public static final int search_src_text = 2131689624;
    public static final int search_voice_btn = 2131689628;
    public static final int select_dialog_listview = 2131689629;
    public static final int shape_id = 2131690031;
    public static final int shortcut = 2131689607;
    public static final int showCustom = 2131689525;
    public static final int showHome = 2131689526;
    public static final int showTitle = 2131689527;
    public static final int shutter = 2131689853;
    public static final int shutter_view = 2131689683;
    public static final int slow = 2131689579;
    public static final int smallLabel = 2131689814;
    public static final int snackbar_action = 2131689819;
    public static final int snackbar_text = 2131689818;
    public static final int snap = 2131689533;
    public static final int spacer = 2131689591;
    public static final int split_action_bar = 2131689505;
    public static final int src_atop = 2131689537;
    public static final int src_in = 2131689538;
    public static final int src_over = 2131689539;
    public static final int srl_refresh_layout = 2131689871;
    public static final int srl_store = 2131689777;
    public static final int standard = 2131689570;
    public static final int start = 2131689550;
    public static final int status_bar_latest_event_content = 2131689952;
    public static final int submenuarrow = 2131689609;
    public static final int submit_area = 2131689626;
    public static final int subtitles = 2131689854;
    public static final int switch_auto_save = 2131689741;
    public static final int switch_camera_voice = 2131689740;
    public static final int switch_lock_screen = 2131689742;
    public static final int switch_mirror = 2131689745;
    public static final int tabMode = 2131689521;
    /**
     * text0, text1, text3, text4 and text5 are 2131689988, 2131689989, 2131689990, 2131689991 and
     * 2131689992. text2, though, is 2131689965. Working out a textN value as text0 plus N would
     * give 2131689990 for N = 2, which is text3's value. Each name has to be read directly.
     */
    public static final int text = 2131689967;
    public static final int text0 = 2131689988;
    public static final int text1 = 2131689989;
    public static final int text2 = 2131689965;
    public static final int text3 = 2131689990;
    public static final int text4 = 2131689991;
    public static final int text5 = 2131689992;
    public static final int textSpacerNoButtons = 2131689597;
    public static final int textSpacerNoTitle = 2131689596;
    public static final int text_input_password_toggle = 2131689825;
    public static final int textinput_counter = 2131689506;
    public static final int textinput_error = 2131689507;
    public static final int textview_rc_update_desc = 2131689508;
    public static final int textview_rc_update_title = 2131689509;
    public static final int time = 2131689851;
    public static final int time_current = 2131689849;
    public static final int tip_text = 2131689973;
    public static final int title = 2131689589;
    public static final int titleDividerNoCustom = 2131689604;
    public static final int title_template = 2131689602;
    public static final int tl_tableLayout = 2131689645;
    public static final int top = 2131689551;
    public static final int topPanel = 2131689601;
    public static final int touch_outside = 2131689816;
    public static final int transition_current_scene = 2131689510;
    public static final int transition_scene_layoutid_cache = 2131689511;
    public static final int tv_aboutus = 2131689753;
    public static final int tv_adjust_shape_title = 2131689981;
    public static final int tv_app_desc = 2131689807;
    public static final int tv_app_name = 2131689804;
    public static final int tv_attention = 2131689691;
    public static final int tv_brightness = 2131689689;
    public static final int tv_buy = 2131689652;
    public static final int tv_charging_hit = 2131689679;
    public static final int tv_comment_us = 2131689748;
    public static final int tv_cover_girl = 2131689739;
    public static final int tv_dialog_rate_desc = 2131689786;
    public static final int tv_dialog_rate_title = 2131689785;
    public static final int tv_download = 2131689648;
    public static final int tv_download_flag = 2131689920;
    public static final int tv_download_hint = 2131689832;
    public static final int tv_error_hint = 2131689870;
    public static final int tv_facebook = 2131689761;
    public static final int tv_fans = 2131689750;
    public static final int tv_feedback = 2131689752;
    public static final int tv_folder_select = 2131689713;
    public static final int tv_follow_us = 2131689749;
    public static final int tv_guide = 2131689900;
    public static final int tv_guide_setting = 2131689899;
    public static final int tv_hint = 2131689718;
    public static final int tv_hints = 2131689747;
    public static final int tv_hour = 2131689673;
    public static final int tv_ins = 2131689760;
    public static final int tv_live_chat = 2131689766;
    public static final int tv_memory = 2131689644;
    public static final int tv_month = 2131689674;
    public static final int tv_more = 2131689765;
    public static final int tv_msg = 2131689901;
    public static final int tv_name = 2131689911;
    public static final int tv_numter = 2131689914;
    public static final int tv_path = 2131689707;
    public static final int tv_please_delete = 2131689874;
    public static final int tv_price = 2131689938;
    public static final int tv_privacy_policy = 2131689755;
    public static final int tv_process = 2131689677;
    public static final int tv_progerss = 2131689774;
    public static final int tv_push_token_view = 2131689633;
    public static final int tv_request = 2131689704;
    public static final int tv_save_path_desc = 2131689744;
    public static final int tv_save_result_attention = 2131689667;
    public static final int tv_selfieous = 2131689738;
    public static final int tv_share = 2131689751;
    public static final int tv_slide_hint = 2131689680;
    public static final int tv_tag = 2131689929;
    public static final int tv_terms_of_use = 2131689754;
    public static final int tv_title = 2131689758;
    public static final int tv_tmp_debug = 2131689634;
    public static final int tv_twitter = 2131689764;
    public static final int tv_version_info = 2131689756;
    public static final int tv_video_ad = 2131689651;
    public static final int tv_watermark = 2131689746;
    public static final int tv_whatapp = 2131689762;
    /**
     * The umeng_fb_ names share a prefix, but their values do not rise in name order.
     * umeng_fb_action_collapse is 2131690001, while umeng_fb_audio_dialog_count_down_tv, listed
     * next but one, is 2131689997. To get one of these ids, read its field directly.
     */
    public static final int umeng_fb_action_collapse = 2131690001;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131689999;
    public static final int umeng_fb_audio_dialog_count_down_tv = 2131689997;
    public static final int umeng_fb_audio_dialog_count_tv = 2131689998;
    public static final int umeng_fb_audio_dialog_layout = 2131689996;
    public static final int umeng_fb_contact_spinner = 2131690011;
    public static final int umeng_fb_contact_title = 2131690000;
    public static final int umeng_fb_container = 2131689993;
    public static final int umeng_fb_help_pager = 2131689995;
    public static final int umeng_fb_help_tabs = 2131689994;
    public static final int umeng_fb_image_detail_imageview = 2131690007;
    public static final int umeng_fb_input_layout = 2131690008;
    public static final int umeng_fb_keyboard_tag_btn = 2131690018;
    public static final int umeng_fb_plus_btn = 2131690015;
    public static final int umeng_fb_question = 2131690006;
    public static final int umeng_fb_record_btn = 2131690019;
    public static final int umeng_fb_record_tag_btn = 2131690014;
    public static final int umeng_fb_reply_audio_duration = 2131690023;
    public static final int umeng_fb_reply_audio_layout = 2131690021;
    public static final int umeng_fb_reply_audio_play_anim = 2131690022;
    public static final int umeng_fb_reply_content = 2131690026;
    public static final int umeng_fb_reply_content_layout = 2131690020;
    public static final int umeng_fb_reply_date = 2131690024;
    public static final int umeng_fb_reply_image = 2131690027;
    /**
     * umeng_fb_reply_item_view_line and umeng_fb_reply_item_view_tag are 2131690010 and
     * 2131690009. The similar names fb_reply_item_view_line and fb_reply_item_view_tag hold
     * 2131690017 and 2131690016 instead. Each pair keeps the tag one below the line, but the two
     * pairs are separate constants and are not interchangeable.
     */
    public static final int umeng_fb_reply_item_view_line = 2131690010;
    public static final int umeng_fb_reply_item_view_tag = 2131690009;
    public static final int umeng_fb_reply_list = 2131690005;
    public static final int umeng_fb_resend = 2131690025;
    public static final int umeng_fb_send_btn = 2131690012;
    public static final int umeng_fb_send_content = 2131690013;
    public static final int umeng_fb_send_layout = 2131690003;
    public static final int umeng_fb_spinnerTarget = 2131690002;
    public static final int umeng_fb_swipe_container = 2131690004;
    public static final int umeng_fb_welcome_info = 2131690028;
    public static final int up = 2131689512;
    public static final int up_arrow = 2131689702;
    public static final int useLogo = 2131689528;
    public static final int v_bottom = 2131689869;
    public static final int v_color_block = 2131689935;
    public static final int v_color_hint = 2131689910;
    public static final int v_devider = 2131689843;
    public static final int v_devider_line = 2131689661;
    public static final int video_frame = 2131689852;
    public static final int view_click = 2131689809;
    public static final int view_offset_helper = 2131689513;
    public static final int view_operation_cut_off = 2131689693;
    public static final int viewpager = 2131689657;
    public static final int visible = 2131690029;
    public static final int vp_content = 2131689646;
    public static final int vp_promotion = 2131689943;
    public static final int wave_view = 2131689672;
    public static final int wb_moreapp = 2131689810;
    public static final int wide = 2131689571;
    public static final int withText = 2131689568;
    /**
     * The last field in character-code order is wrap_content, and it sorts after withText because
     * '_' comes before 'i'. Any new name that sorts later goes below it, just above the
     * constructor.
     */
    public static final int wrap_content = 2131689540;

    /**
     * Public and empty, so an instance holds no state. All members are static and reached through
     * the class name, so nothing here needs an object.
     */
    public R$id()
    {
    }
}
