/*
 * Holds the int identifiers of the application's string resources, one public static final field
 * per entry, and nothing else: no methods and no text. Each value has the packed form the Android
 * resource table uses, and a string's text is looked up by passing that id to the platform. The
 * fields are compile-time constants, so any class that reads one copies the number into its own
 * code when it is compiled. A value changed here is therefore only seen by classes compiled
 * against the same copy of this class.
 */
package com.nordetix.selfiecamera;

/**
 * The class is final and has only static fields, so it is never subclassed and has no instance
 * state. Fields are sorted by name in plain character order, not by value. That is why
 * neighbouring lines can hold ids far apart: abc_capital_on is 2131230729, while
 * abc_font_family_body_1_material on the next line is 2131231100.
 */
public final class R$string {
    /**
     * This is the lowest id in the class: 2131230720, or 0x7F080000 in hex. In the platform id
     * layout the top byte 0x7F marks the application's own package. The next byte, 0x08, is the
     * type slot, which every field here shares because the highest value, 2131231180, is
     * 0x7F0801CC. The low 16 bits index the entry, so abc_action_mode_done at 2131230725 is entry
     * 5.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131230721;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
    public static final int abc_action_bar_up_description = 2131230723;
    public static final int abc_action_menu_overflow_description = 2131230724;
    public static final int abc_action_mode_done = 2131230725;
    public static final int abc_activity_chooser_view_see_all = 2131230726;
    public static final int abc_activitychooserview_choose_application = 2131230727;
    public static final int abc_capital_off = 2131230728;
    public static final int abc_capital_on = 2131230729;
    /**
     * The abc_font_family_ entries take 2131231100 to 2131231111, far above the abc_ entries
     * around them. For example, abc_capital_on just before them is 2131230729 and abc_search_hint
     * just after them is 2131230730. Ids are not grouped by name prefix, so one id must never be
     * worked out by adding an offset to another.
     */
    public static final int abc_font_family_body_1_material = 2131231100;
    public static final int abc_font_family_body_2_material = 2131231101;
    public static final int abc_font_family_button_material = 2131231102;
    public static final int abc_font_family_caption_material = 2131231103;
    public static final int abc_font_family_display_1_material = 2131231104;
    public static final int abc_font_family_display_2_material = 2131231105;
    public static final int abc_font_family_display_3_material = 2131231106;
    public static final int abc_font_family_display_4_material = 2131231107;
    public static final int abc_font_family_headline_material = 2131231108;
    public static final int abc_font_family_menu_material = 2131231109;
    public static final int abc_font_family_subhead_material = 2131231110;
    public static final int abc_font_family_title_material = 2131231111;
    /**
     * abc_search_hint through abc_toolbar_collapse_description hold 2131230730 to 2131230738 in
     * name order, carrying straight on from abc_capital_on at 2131230729. Nothing in the class
     * makes such runs hold, so code should not rely on them.
     */
    public static final int abc_search_hint = 2131230730;
    public static final int abc_searchview_description_clear = 2131230731;
    public static final int abc_searchview_description_query = 2131230732;
    public static final int abc_searchview_description_search = 2131230733;
    public static final int abc_searchview_description_submit = 2131230734;
    public static final int abc_searchview_description_voice = 2131230735;
    public static final int abc_shareactionprovider_share_with = 2131230736;
    public static final int abc_shareactionprovider_share_with_application = 2131230737;
    public static final int abc_toolbar_collapse_description = 2131230738;
    /**
     * accept, at 2131230739, is one above abc_toolbar_collapse_description at 2131230738. about_us
     * on the next line jumps to 2131230775, another case where fields next to each other by name
     * are not next to each other by value.
     */
    public static final int accept = 2131230739;
    public static final int about_us = 2131230775;
    public static final int action_settings = 2131231112;
    /**
     * A field whose name mentions a url, such as activity_page_url here or the url_ entries near
     * the end, still holds only a resource id. The address text lives in the resource table, so
     * changing an address means changing that resource, not this int.
     */
    public static final int activity_page_url = 2131230895;
    public static final int app_name = 2131230776;
    public static final int appbar_scrolling_view_behavior = 2131231113;
    public static final int applist_loaded = 2131231114;
    public static final int applist_loaded_failed = 2131230777;
    public static final int attention_later = 2131230778;
    public static final int auto_save = 2131230779;
    public static final int back_to_parent_dir = 2131230780;
    public static final int bottom_sheet_behavior = 2131231115;
    public static final int calculating = 2131231116;
    public static final int camera_voice = 2131231117;
    public static final int cancel = 2131230781;
    public static final int cannot_connect_camera = 2131230782;
    public static final int cannot_find_app = 2131230783;
    public static final int capture_failed = 2131231118;
    public static final int change_instagram_bg = 2131231119;
    public static final int character_counter_pattern = 2131231120;
    public static final int check_internet = 2131230784;
    public static final int choose_your_tags = 2131230785;
    public static final int click_after_save_completed = 2131231121;
    public static final int close = 2131231122;
    /**
     * The com_nordetix_ entries fall in two separate bands: 2131230786 to 2131230794, and
     * 2131231123 to 2131231129. A range check written for either band alone would miss some of
     * them. For example, com_nordetix_sticker_download at 2131231126 sits between
     * com_nordetix_sticker_confirm_remove_sticker at 2131230788 and
     * com_nordetix_sticker_download_failed at 2131230789.
     */
    public static final int com_nordetix_android_apps_title = 2131231123;
    public static final int com_nordetix_moreapp_app_item_free = 2131231124;
    public static final int com_nordetix_moreapp_app_item_open = 2131231125;
    public static final int com_nordetix_sticker_cancel_download = 2131230786;
    public static final int com_nordetix_sticker_cancel_remove_sticker = 2131230787;
    public static final int com_nordetix_sticker_confirm_remove_sticker = 2131230788;
    public static final int com_nordetix_sticker_download = 2131231126;
    public static final int com_nordetix_sticker_download_failed = 2131230789;
    public static final int com_nordetix_sticker_msg_cancel_download = 2131230790;
    public static final int com_nordetix_sticker_msg_remove_sticker = 2131230791;
    public static final int com_nordetix_sticker_page_title_manager = 2131230792;
    public static final int com_nordetix_sticker_page_title_store = 2131230793;
    public static final int com_nordetix_sticker_sdcard_error = 2131231127;
    public static final int com_nordetix_sticker_sticker_downloaded = 2131231128;
    public static final int com_nordetix_sticker_sticker_is_missing = 2131231129;
    public static final int com_nordetix_sticker_still_download = 2131230794;
    public static final int comment_later = 2131230795;
    public static final int comment_message = 2131231130;
    public static final int comment_message_default = 2131230796;
    public static final int comment_title = 2131230797;
    public static final int comment_us = 2131230798;
    /**
     * The common_ entries from here through common_signin_button_text_long are seventeen
     * consecutive ids, 2131230740 to 2131230756. They follow directly after accept at 2131230739
     * in value.
     */
    public static final int common_google_play_services_enable_button = 2131230740;
    public static final int common_google_play_services_enable_text = 2131230741;
    public static final int common_google_play_services_enable_title = 2131230742;
    public static final int common_google_play_services_install_button = 2131230743;
    public static final int common_google_play_services_install_text = 2131230744;
    public static final int common_google_play_services_install_title = 2131230745;
    public static final int common_google_play_services_notification_ticker = 2131230746;
    public static final int common_google_play_services_unknown_issue = 2131230747;
    public static final int common_google_play_services_unsupported_text = 2131230748;
    public static final int common_google_play_services_update_button = 2131230749;
    public static final int common_google_play_services_update_text = 2131230750;
    public static final int common_google_play_services_update_title = 2131230751;
    public static final int common_google_play_services_updating_text = 2131230752;
    public static final int common_google_play_services_wear_update_text = 2131230753;
    public static final int common_open_on_phone = 2131230754;
    public static final int common_signin_button_text = 2131230755;
    public static final int common_signin_button_text_long = 2131230756;
    public static final int compress_failed = 2131231131;
    public static final int confirm_instagram = 2131231132;
    /**
     * cover_girl (2131230799) and covergirl_msg (2131230800) are distinct ids next to each other,
     * while url_cover_girl near the end is 2131231061. Names that differ only by an underscore or
     * a suffix still refer to separate entries.
     */
    public static final int cover_girl = 2131230799;
    public static final int covergirl_msg = 2131230800;
    public static final int create_calendar_message = 2131230757;
    public static final int create_calendar_title = 2131230758;
    public static final int debug_menu_ad_information = 2131230759;
    public static final int debug_menu_creative_preview = 2131230760;
    public static final int debug_menu_title = 2131230761;
    public static final int debug_menu_troubleshooting = 2131230762;
    public static final int decline = 2131230763;
    /**
     * default_web_client_id, like the configuration names lower down such as google_app_id and
     * google_storage_bucket, is only a resource id. The identifier text it refers to is stored in
     * the resource table, not in this class.
     */
    public static final int default_watermark = 2131230896;
    public static final int default_web_client_id = 2131231133;
    public static final int desc = 2131230801;
    /**
     * The dialog_ entries run 2131230802 to 2131230807 in name order. Each cancel, confirm and msg
     * entry is its own id, so a dialog that shows all three must look up three values.
     */
    public static final int dialog_cancel_photograph_pane_again = 2131230802;
    public static final int dialog_cancel_unlock_filter = 2131230803;
    public static final int dialog_confirm_photograph_pane_again = 2131230804;
    public static final int dialog_confirm_unlock_filter = 2131230805;
    public static final int dialog_msg_photograph_pane_again = 2131230806;
    public static final int dialog_msg_unlock_filter = 2131230807;
    /**
     * The exo_controls_ entries are seven consecutive ids, 2131230764 to 2131230770, placed just
     * below search_menu_title at 2131230771.
     */
    public static final int exo_controls_fastforward_description = 2131230764;
    public static final int exo_controls_next_description = 2131230765;
    public static final int exo_controls_pause_description = 2131230766;
    public static final int exo_controls_play_description = 2131230767;
    public static final int exo_controls_previous_description = 2131230768;
    public static final int exo_controls_rewind_description = 2131230769;
    public static final int exo_controls_stop_description = 2131230770;
    public static final int face = 2131230808;
    public static final int fans = 2131231134;
    public static final int feedback = 2131230809;
    public static final int feedback_email = 2131231135;
    /**
     * Category names sort as text, so filter_category_name_10 to _14 come between _1 and _2, and
     * the values follow that text order. _1 is 2131230897, _10 is 2131230898 and _2 is 2131230903.
     * A category number therefore cannot be turned into an id by arithmetic; mapping numbers to
     * ids needs an explicit table or a lookup by field name.
     */
    public static final int filter_category_name_1 = 2131230897;
    public static final int filter_category_name_10 = 2131230898;
    public static final int filter_category_name_11 = 2131230899;
    public static final int filter_category_name_12 = 2131230900;
    public static final int filter_category_name_13 = 2131230901;
    public static final int filter_category_name_14 = 2131230902;
    public static final int filter_category_name_2 = 2131230903;
    public static final int filter_category_name_3 = 2131230904;
    public static final int filter_category_name_4 = 2131230905;
    public static final int filter_category_name_5 = 2131230906;
    public static final int filter_category_name_6 = 2131230907;
    public static final int filter_category_name_7 = 2131230908;
    public static final int filter_category_name_8 = 2131230909;
    public static final int filter_category_name_9 = 2131230910;
    /**
     * filter_category_name_collection sits at 2131230810, outside the 2131230897 to 2131230910
     * band of the numbered categories. Code that loops over the numbered ids does not reach it.
     */
    public static final int filter_category_name_collection = 2131230810;
    /**
     * The filter_name_ fields use the suffixes 0 to 115, 1000 to 1015, 2000 to 2011 and 10000 to
     * 10002: 147 fields in all, from 2131230911 up to 2131231057. They are in text order, so
     * filter_name_0, _1, _10 and _100 take the consecutive values 2131230911, 2131230912,
     * 2131230913 and 2131230914.
     */
    public static final int filter_name_0 = 2131230911;
    public static final int filter_name_1 = 2131230912;
    public static final int filter_name_10 = 2131230913;
    public static final int filter_name_100 = 2131230914;
    public static final int filter_name_1000 = 2131230915;
    /**
     * filter_name_10000 through _10002 (2131230916 to 2131230918) sort in between _1000 and _1001.
     * That puts the 1000 series in two value runs: 2131230915, then 2131230919 onward.
     */
    public static final int filter_name_10000 = 2131230916;
    public static final int filter_name_10001 = 2131230917;
    public static final int filter_name_10002 = 2131230918;
    public static final int filter_name_1001 = 2131230919;
    public static final int filter_name_1002 = 2131230920;
    public static final int filter_name_1003 = 2131230921;
    public static final int filter_name_1004 = 2131230922;
    public static final int filter_name_1005 = 2131230923;
    public static final int filter_name_1006 = 2131230924;
    public static final int filter_name_1007 = 2131230925;
    public static final int filter_name_1008 = 2131230926;
    public static final int filter_name_1009 = 2131230927;
    public static final int filter_name_101 = 2131230928;
    public static final int filter_name_1010 = 2131230929;
    public static final int filter_name_1011 = 2131230930;
    public static final int filter_name_1012 = 2131230931;
    public static final int filter_name_1013 = 2131230932;
    public static final int filter_name_1014 = 2131230933;
    public static final int filter_name_1015 = 2131230934;
    public static final int filter_name_102 = 2131230935;
    public static final int filter_name_103 = 2131230936;
    public static final int filter_name_104 = 2131230937;
    public static final int filter_name_105 = 2131230938;
    public static final int filter_name_106 = 2131230939;
    public static final int filter_name_107 = 2131230940;
    public static final int filter_name_108 = 2131230941;
    public static final int filter_name_109 = 2131230942;
    public static final int filter_name_11 = 2131230943;
    public static final int filter_name_110 = 2131230944;
    public static final int filter_name_111 = 2131230945;
    public static final int filter_name_112 = 2131230946;
    public static final int filter_name_113 = 2131230947;
    public static final int filter_name_114 = 2131230948;
    public static final int filter_name_115 = 2131230949;
    public static final int filter_name_12 = 2131230950;
    public static final int filter_name_13 = 2131230951;
    public static final int filter_name_14 = 2131230952;
    public static final int filter_name_15 = 2131230953;
    public static final int filter_name_16 = 2131230954;
    public static final int filter_name_17 = 2131230955;
    public static final int filter_name_18 = 2131230956;
    public static final int filter_name_19 = 2131230957;
    /**
     * Text ordering spaces nearby numbers widely. filter_name_2 is 2131230958 and filter_name_3 is
     * 2131230981, 23 apart, because every name that starts with 2, such as _20 to _29 and _2000 to
     * _2011, sorts between them.
     */
    public static final int filter_name_2 = 2131230958;
    public static final int filter_name_20 = 2131230959;
    /**
     * The 2000 series runs 2131230960 to 2131230971 without gaps. _2010 and _2011 come after _2009
     * because at each position the digits compare one character at a time.
     */
    public static final int filter_name_2000 = 2131230960;
    public static final int filter_name_2001 = 2131230961;
    public static final int filter_name_2002 = 2131230962;
    public static final int filter_name_2003 = 2131230963;
    public static final int filter_name_2004 = 2131230964;
    public static final int filter_name_2005 = 2131230965;
    public static final int filter_name_2006 = 2131230966;
    public static final int filter_name_2007 = 2131230967;
    public static final int filter_name_2008 = 2131230968;
    public static final int filter_name_2009 = 2131230969;
    public static final int filter_name_2010 = 2131230970;
    public static final int filter_name_2011 = 2131230971;
    public static final int filter_name_21 = 2131230972;
    public static final int filter_name_22 = 2131230973;
    public static final int filter_name_23 = 2131230974;
    public static final int filter_name_24 = 2131230975;
    public static final int filter_name_25 = 2131230976;
    public static final int filter_name_26 = 2131230977;
    public static final int filter_name_27 = 2131230978;
    public static final int filter_name_28 = 2131230979;
    public static final int filter_name_29 = 2131230980;
    public static final int filter_name_3 = 2131230981;
    public static final int filter_name_30 = 2131230982;
    public static final int filter_name_31 = 2131230983;
    public static final int filter_name_32 = 2131230984;
    public static final int filter_name_33 = 2131230985;
    public static final int filter_name_34 = 2131230986;
    public static final int filter_name_35 = 2131230987;
    public static final int filter_name_36 = 2131230988;
    public static final int filter_name_37 = 2131230989;
    public static final int filter_name_38 = 2131230990;
    public static final int filter_name_39 = 2131230991;
    public static final int filter_name_4 = 2131230992;
    public static final int filter_name_40 = 2131230993;
    public static final int filter_name_41 = 2131230994;
    public static final int filter_name_42 = 2131230995;
    public static final int filter_name_43 = 2131230996;
    public static final int filter_name_44 = 2131230997;
    public static final int filter_name_45 = 2131230998;
    public static final int filter_name_46 = 2131230999;
    public static final int filter_name_47 = 2131231000;
    public static final int filter_name_48 = 2131231001;
    public static final int filter_name_49 = 2131231002;
    public static final int filter_name_5 = 2131231003;
    public static final int filter_name_50 = 2131231004;
    public static final int filter_name_51 = 2131231005;
    public static final int filter_name_52 = 2131231006;
    public static final int filter_name_53 = 2131231007;
    public static final int filter_name_54 = 2131231008;
    public static final int filter_name_55 = 2131231009;
    public static final int filter_name_56 = 2131231010;
    public static final int filter_name_57 = 2131231011;
    public static final int filter_name_58 = 2131231012;
    public static final int filter_name_59 = 2131231013;
    public static final int filter_name_6 = 2131231014;
    public static final int filter_name_60 = 2131231015;
    public static final int filter_name_61 = 2131231016;
    public static final int filter_name_62 = 2131231017;
    public static final int filter_name_63 = 2131231018;
    public static final int filter_name_64 = 2131231019;
    public static final int filter_name_65 = 2131231020;
    public static final int filter_name_66 = 2131231021;
    public static final int filter_name_67 = 2131231022;
    public static final int filter_name_68 = 2131231023;
    public static final int filter_name_69 = 2131231024;
    public static final int filter_name_7 = 2131231025;
    public static final int filter_name_70 = 2131231026;
    public static final int filter_name_71 = 2131231027;
    public static final int filter_name_72 = 2131231028;
    public static final int filter_name_73 = 2131231029;
    public static final int filter_name_74 = 2131231030;
    public static final int filter_name_75 = 2131231031;
    public static final int filter_name_76 = 2131231032;
    public static final int filter_name_77 = 2131231033;
    public static final int filter_name_78 = 2131231034;
    public static final int filter_name_79 = 2131231035;
    public static final int filter_name_8 = 2131231036;
    public static final int filter_name_80 = 2131231037;
    public static final int filter_name_81 = 2131231038;
    public static final int filter_name_82 = 2131231039;
    public static final int filter_name_83 = 2131231040;
    public static final int filter_name_84 = 2131231041;
    public static final int filter_name_85 = 2131231042;
    public static final int filter_name_86 = 2131231043;
    public static final int filter_name_87 = 2131231044;
    public static final int filter_name_88 = 2131231045;
    public static final int filter_name_89 = 2131231046;
    public static final int filter_name_9 = 2131231047;
    public static final int filter_name_90 = 2131231048;
    public static final int filter_name_91 = 2131231049;
    public static final int filter_name_92 = 2131231050;
    public static final int filter_name_93 = 2131231051;
    public static final int filter_name_94 = 2131231052;
    public static final int filter_name_95 = 2131231053;
    public static final int filter_name_96 = 2131231054;
    public static final int filter_name_97 = 2131231055;
    public static final int filter_name_98 = 2131231056;
    public static final int filter_name_99 = 2131231057;
    /**
     * firebase_database_url and gcm_defaultSenderId through google_storage_bucket take 2131231136
     * to 2131231141. follow_app and follow_us sort in between them by name but lie outside that
     * range by value. Each field is still only the id of a text resource.
     */
    public static final int firebase_database_url = 2131231136;
    /**
     * follow_app (2131231063) and follow_us (2131230811) are not adjacent despite their similar
     * names. follow_app falls among the url_ entries at 2131231060 to 2131231062 and the umeng_fb_
     * entries starting at 2131231064.
     */
    public static final int follow_app = 2131231063;
    public static final int follow_us = 2131230811;
    public static final int gcm_defaultSenderId = 2131231137;
    public static final int google_api_key = 2131231138;
    public static final int google_app_id = 2131231139;
    public static final int google_crash_reporting_api_key = 2131231140;
    public static final int google_storage_bucket = 2131231141;
    public static final int guide_3 = 2131230812;
    public static final int guide_4 = 2131230813;
    public static final int guide_capture = 2131230814;
    public static final int guide_setting = 2131230815;
    public static final int guide_slide_to_change_filter = 2131230816;
    public static final int guide_tap_to_capture = 2131230817;
    public static final int hello_world = 2131231142;
    public static final int hint_msg = 2131230818;
    public static final int hints = 2131230819;
    /**
     * The image_ entries are spread out: image_create_failed is 2131231143, image_load_failed
     * 2131230820, and image_proccess_completed and image_proccess_failed 2131230821 and
     * 2131230822. The names are used exactly as they stand, so any code that reads them must spell
     * them the same way.
     */
    public static final int image_create_failed = 2131231143;
    public static final int image_load_failed = 2131230820;
    public static final int image_proccess_completed = 2131230821;
    public static final int image_proccess_failed = 2131230822;
    public static final int image_proccessing = 2131231144;
    /**
     * image_url_start (2131231145) is only an id. Whatever prefix text it names has to be fetched
     * before it can be compared with or joined to a link.
     */
    public static final int image_url_start = 2131231145;
    public static final int instagram_open_failed = 2131231146;
    public static final int label_activity = 2131230823;
    public static final int label_send_instagram = 2131231147;
    public static final int label_setting = 2131231148;
    public static final int label_watermark = 2131231149;
    public static final int load_activity_image_failed = 2131230824;
    public static final int max_collection = 2131230825;
    public static final int mirror = 2131231150;
    /**
     * moer_apps (2131230826) and more_apps (2131230827) are two separate ids. Code that uses one
     * gets that entry's text and never the other's.
     */
    public static final int moer_apps = 2131230826;
    public static final int more_apps = 2131230827;
    public static final int no_more_activity_image = 2131230828;
    public static final int ok = 2131231151;
    /**
     * package_share_vip_1 is 2131230894 and package_share_vip_2 is 2131231152. The numbered suffix
     * does not place the two ids near each other.
     */
    public static final int package_share_vip_1 = 2131230894;
    public static final int package_share_vip_2 = 2131231152;
    public static final int page_image_post_producation = 2131230829;
    /**
     * password_toggle_content_description and the four path_password_ entries are consecutive ids,
     * 2131231153 to 2131231157. Being in this class only means each is a string entry; what the
     * text is used for is decided where it is read.
     */
    public static final int password_toggle_content_description = 2131231153;
    public static final int path_password_eye = 2131231154;
    public static final int path_password_eye_mask_strike_through = 2131231155;
    public static final int path_password_eye_mask_visible = 2131231156;
    public static final int path_password_strike_through = 2131231157;
    public static final int photo_save_completed = 2131230830;
    public static final int photo_save_failed = 2131230831;
    public static final int pip = 2131231158;
    public static final int please_wait = 2131230832;
    public static final int privacy_policy = 2131230833;
    public static final int rate_now = 2131230834;
    /**
     * The rc_ entries sit in two bands. rc_app_dialog_cancel and rc_app_dialog_confirm are
     * 2131231159 and 2131231160, and rc_apps_no_email_client is 2131231161. The four
     * rc_apps_dialog and rc_apps_more_app entries are 2131230889 to 2131230892.
     */
    public static final int rc_app_dialog_cancel = 2131231159;
    public static final int rc_app_dialog_confirm = 2131231160;
    public static final int rc_apps_dialog_create_shortcut_cancel = 2131230889;
    public static final int rc_apps_dialog_create_shortcut_confirm = 2131230890;
    public static final int rc_apps_dialog_create_shortcut_msg = 2131230891;
    public static final int rc_apps_more_app_load_fail = 2131230892;
    public static final int rc_apps_no_email_client = 2131231161;
    public static final int remain_time = 2131231162;
    public static final int save_path = 2131231163;
    public static final int search_menu_title = 2131230771;
    /**
     * selfieous (2131231164) and setting_about (2131231165) are adjacent in value, but the three
     * setting_ entries after them drop back to 2131230835 to 2131230837.
     */
    public static final int selfieous = 2131231164;
    public static final int setting_about = 2131231165;
    public static final int setting_activity = 2131230835;
    public static final int setting_love_us = 2131230836;
    public static final int setting_settings = 2131230837;
    public static final int share = 2131230838;
    public static final int share_app = 2131231058;
    public static final int share_msg = 2131230839;
    public static final int show_lock_screen = 2131230893;
    public static final int skin = 2131230840;
    public static final int status_bar_notification_info_overflow = 2131230772;
    public static final int sticker_count_max = 2131230841;
    public static final int store_picture_message = 2131230773;
    public static final int store_picture_title = 2131230774;
    /**
     * The str_ fields are spread over several bands, from 2131230842 (str_access_allow) to
     * 2131231175 (str_sticker_using_hint). Their order here follows the names only, for example
     * str_charge_complete at 2131231166 between str_cancle at 2131230844 and str_click_back_again
     * at 2131230845.
     */
    public static final int str_access_allow = 2131230842;
    public static final int str_apply = 2131230843;
    public static final int str_cancle = 2131230844;
    public static final int str_charge_complete = 2131231166;
    public static final int str_charging = 2131231167;
    public static final int str_click_back_again = 2131230845;
    public static final int str_confirm = 2131230846;
    public static final int str_delete = 2131230847;
    public static final int str_delete_hint = 2131230848;
    public static final int str_delete_sticker_cofirm = 2131230849;
    public static final int str_done = 2131230850;
    public static final int str_downlaoding = 2131230851;
    public static final int str_download = 2131230852;
    public static final int str_download_res_title = 2131230853;
    public static final int str_downloaded = 2131230854;
    public static final int str_dynamic = 2131230855;
    public static final int str_filter = 2131230856;
    public static final int str_filter_using = 2131231168;
    public static final int str_gallery = 2131230857;
    public static final int str_give_up = 2131230858;
    public static final int str_give_up_message = 2131230859;
    public static final int str_give_up_title = 2131230860;
    public static final int str_hot = 2131230861;
    public static final int str_live_chat = 2131231169;
    /**
     * str_lock_screen_date_format is only the id of a pattern string. The pattern text and the way
     * it is applied to a date are outside this class, so the format itself is not changed here.
     */
    public static final int str_lock_screen_date_format = 2131231059;
    public static final int str_mind_rate_us = 2131230862;
    public static final int str_more = 2131231170;
    public static final int str_my_filter = 2131230863;
    public static final int str_net_error = 2131230864;
    public static final int str_new = 2131230865;
    public static final int str_no_sdcard_permission = 2131231171;
    public static final int str_no_video_ad = 2131231172;
    public static final int str_not_now = 2131230866;
    public static final int str_open_permission_setting = 2131230867;
    public static final int str_please_delete_hint = 2131230868;
    /**
     * str_rate_bestme (2131230869) is placed by name between str_please_delete_hint and
     * str_request_permission_hint, and its value follows theirs in sequence, 2131230868,
     * 2131230869 and 2131230870.
     */
    public static final int str_rate_bestme = 2131230869;
    public static final int str_request_permission_hint = 2131230870;
    public static final int str_save_giveup_content = 2131230871;
    public static final int str_save_giveup_title = 2131230872;
    public static final int str_select_photo_hint = 2131230873;
    public static final int str_setup_fail = 2131231173;
    public static final int str_share = 2131230874;
    public static final int str_slide_unlock = 2131231174;
    public static final int str_sticker_using_hint = 2131231175;
    public static final int str_store = 2131230875;
    public static final int str_tap_star_hint = 2131230876;
    public static final int str_tell_us_content = 2131230877;
    public static final int str_tell_us_improve = 2131230878;
    public static final int str_thanks_like_content = 2131230879;
    public static final int str_thanks_like_title = 2131230880;
    public static final int str_updata_message = 2131230881;
    public static final int str_yes = 2131230882;
    /**
     * tag_start (2131231176) and tags_copied_on_clipboard (2131230883) are unrelated ids despite
     * the shared prefix. The text each one names is read from the resource table separately.
     */
    public static final int tag_start = 2131231176;
    public static final int tags_copied_on_clipboard = 2131230883;
    public static final int terms_of_use = 2131230884;
    public static final int this_week = 2131230885;
    /**
     * title_activity_debug and title_activity_splash are 2131231177 and 2131231178, just under the
     * two highest ids in the class, which belong to umeng_fb_questions_anwser and
     * umeng_fb_questions_question.
     */
    public static final int title_activity_debug = 2131231177;
    public static final int title_activity_splash = 2131231178;
    /**
     * The 38 umeng_fb_ fields mostly fill the unbroken range 2131231064 to 2131231099. The only
     * exceptions are umeng_fb_questions_anwser and umeng_fb_questions_question, which take
     * 2131231179 and 2131231180.
     */
    public static final int umeng_fb_back = 2131231064;
    public static final int umeng_fb_change_contact_title = 2131231065;
    public static final int umeng_fb_contact_email = 2131231066;
    public static final int umeng_fb_contact_info = 2131231067;
    public static final int umeng_fb_contact_info_hint = 2131231068;
    public static final int umeng_fb_contact_key_email = 2131231069;
    public static final int umeng_fb_contact_key_other = 2131231070;
    public static final int umeng_fb_contact_key_phone = 2131231071;
    public static final int umeng_fb_contact_key_qq = 2131231072;
    public static final int umeng_fb_contact_other = 2131231073;
    public static final int umeng_fb_contact_phone = 2131231074;
    public static final int umeng_fb_contact_qq = 2131231075;
    public static final int umeng_fb_contact_save = 2131231076;
    public static final int umeng_fb_count_down = 2131231077;
    public static final int umeng_fb_feedback = 2131231078;
    public static final int umeng_fb_no_record_permission = 2131231079;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131231080;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131231081;
    public static final int umeng_fb_notification_ticker_text = 2131231082;
    public static final int umeng_fb_please_select_picture = 2131231083;
    public static final int umeng_fb_press_speech = 2131231084;
    /**
     * 2131231180, held by umeng_fb_questions_question on the next line, is the highest value in
     * the class. With 2131230720 as the lowest, every id fits in the low 16 bits under the shared
     * 0x7F08 prefix.
     */
    public static final int umeng_fb_questions_anwser = 2131231179;
    public static final int umeng_fb_questions_question = 2131231180;
    public static final int umeng_fb_record_fail = 2131231085;
    public static final int umeng_fb_record_time_short = 2131231086;
    public static final int umeng_fb_release_cancel = 2131231087;
    public static final int umeng_fb_release_send = 2131231088;
    public static final int umeng_fb_reply_content_default = 2131231089;
    public static final int umeng_fb_send = 2131231090;
    public static final int umeng_fb_send_fail = 2131231091;
    public static final int umeng_fb_sending = 2131231092;
    public static final int umeng_fb_slide_up_cancel = 2131231093;
    public static final int umeng_fb_time_minutes_ago = 2131231094;
    /**
     * umeng_fb_time_pre_year_format and umeng_fb_time_this_year_format are separate ids,
     * 2131231095 and 2131231097. Each one only names a pattern string kept in the resource table.
     */
    public static final int umeng_fb_time_pre_year_format = 2131231095;
    public static final int umeng_fb_time_right_now = 2131231096;
    public static final int umeng_fb_time_this_year_format = 2131231097;
    public static final int umeng_fb_title = 2131231098;
    public static final int umeng_fb_write_contact_title = 2131231099;
    public static final int update_dialog_title = 2131230886;
    public static final int update_now = 2131230887;
    /**
     * url_activity_images, url_cover_girl and url_hints hold the consecutive ids 2131231060 to
     * 2131231062. The address texts are resolved from the resource table when they are looked up.
     */
    public static final int url_activity_images = 2131231060;
    public static final int url_cover_girl = 2131231061;
    public static final int url_hints = 2131231062;
    /**
     * watermark (2131230888) is separate from default_watermark (2131230896) and label_watermark
     * (2131231149). A screen that needs all three texts has to look up each id on its own.
     */
    public static final int watermark = 2131230888;
}
