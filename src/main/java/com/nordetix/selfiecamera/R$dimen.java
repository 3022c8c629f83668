/*
 * Gives each dimension resource name a fixed int identifier, as public static final int fields in
 * a final class with no methods. Every value is 0x7f0c0000 plus a 16-bit entry index. Across the
 * 263 fields, the indices 0x0000 through 0x0106 each occur exactly once. A value is a key for
 * Android Resources lookups such as getDimension or getDimensionPixelSize, which return the size;
 * no field holds a size itself. Fields are ordered by name rather than by value, so adjacent lines
 * can be far apart numerically.
 */
package com.nordetix.selfiecamera;

/**
 * Being final and holding only static fields, the class is not subclassed and needs no instance;
 * every access is a static field read, and none of the fields changes at run time.
 */
public final class R$dimen {
	/**
	 * Worked layout of one identifier in Android's resource id scheme: 0x7f0c0014 >>> 24 is 0x7f
	 * (127), the package byte; (0x7f0c0014 >> 16) & 0xFF is 0x0c (12), the type byte shared by
	 * every field in this class; 0x7f0c0014 & 0xFFFF is 0x14 (20), this field's entry index. Only
	 * the entry index differs from field to field here.
	 */
	public static final int abc_action_bar_content_inset_material=0x7f0c0014/*2131296276*/;
	public static final int abc_action_bar_content_inset_with_nav=0x7f0c0015/*2131296277*/;
	/**
	 * Each field is a static final int set from a literal, so it is a compile-time constant. javac
	 * copies the value into every class that reads it, so a changed value reaches only callers
	 * that are recompiled. The same property lets any field serve as a switch case label.
	 */
	public static final int abc_action_bar_default_height_material=0x7f0c0001/*2131296257*/;
	public static final int abc_action_bar_default_padding_end_material=0x7f0c0016/*2131296278*/;
	public static final int abc_action_bar_default_padding_start_material=0x7f0c0017/*2131296279*/;
	/**
	 * From this field on, the entries with indices 0x0026 and above rise by exactly one with each
	 * field in name order, ending at 0x0106. The 38 indices 0x0000 to 0x0025 sit scattered between
	 * them, so a field's index cannot be worked out from its position.
	 */
	public static final int abc_action_bar_elevation_material=0x7f0c0026/*2131296294*/;
	public static final int abc_action_bar_icon_vertical_padding_material=0x7f0c0027/*2131296295*/;
	public static final int abc_action_bar_overflow_padding_end_material=0x7f0c0028/*2131296296*/;
	public static final int abc_action_bar_overflow_padding_start_material=0x7f0c0029/*2131296297*/;
	/**
	 * The type byte keeps keys of different kinds apart: this is 0x7f0c0002, while entry 0x0002 in
	 * R$integer is 0x7f0b0002, so equal entry indices in the two classes never give equal values.
	 */
	public static final int abc_action_bar_progress_bar_size=0x7f0c0002/*2131296258*/;
	public static final int abc_action_bar_stacked_max_height=0x7f0c002a/*2131296298*/;
	public static final int abc_action_bar_stacked_tab_max_width=0x7f0c002b/*2131296299*/;
	public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0c002c/*2131296300*/;
	public static final int abc_action_bar_subtitle_top_margin_material=0x7f0c002d/*2131296301*/;
	public static final int abc_action_button_min_height_material=0x7f0c002e/*2131296302*/;
	public static final int abc_action_button_min_width_material=0x7f0c002f/*2131296303*/;
	public static final int abc_action_button_min_width_overflow_material=0x7f0c0030/*2131296304*/;
	/**
	 * Holds index 0x0000, the lowest in the class, yet in name order it comes after seventeen
	 * fields that all have higher indices, starting with 0x0014 on the first field.
	 */
	public static final int abc_alert_dialog_button_bar_height=0x7f0c0000/*2131296256*/;
	public static final int abc_button_inset_horizontal_material=0x7f0c0031/*2131296305*/;
	public static final int abc_button_inset_vertical_material=0x7f0c0032/*2131296306*/;
	public static final int abc_button_padding_horizontal_material=0x7f0c0033/*2131296307*/;
	public static final int abc_button_padding_vertical_material=0x7f0c0034/*2131296308*/;
	public static final int abc_cascading_menus_min_smallest_width=0x7f0c0035/*2131296309*/;
	public static final int abc_config_prefDialogWidth=0x7f0c0005/*2131296261*/;
	public static final int abc_control_corner_material=0x7f0c0036/*2131296310*/;
	public static final int abc_control_inset_material=0x7f0c0037/*2131296311*/;
	public static final int abc_control_padding_material=0x7f0c0038/*2131296312*/;
	/**
	 * The four abc_dialog_fixed fields take the consecutive indices 0x0006 to 0x0009, and the two
	 * abc_dialog_min_width fields below continue with 0x000a and 0x000b, so these low entries keep
	 * their name order among themselves.
	 */
	public static final int abc_dialog_fixed_height_major=0x7f0c0006/*2131296262*/;
	public static final int abc_dialog_fixed_height_minor=0x7f0c0007/*2131296263*/;
	public static final int abc_dialog_fixed_width_major=0x7f0c0008/*2131296264*/;
	public static final int abc_dialog_fixed_width_minor=0x7f0c0009/*2131296265*/;
	public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f0c0039/*2131296313*/;
	public static final int abc_dialog_list_padding_top_no_title=0x7f0c003a/*2131296314*/;
	public static final int abc_dialog_min_width_major=0x7f0c000a/*2131296266*/;
	public static final int abc_dialog_min_width_minor=0x7f0c000b/*2131296267*/;
	public static final int abc_dialog_padding_material=0x7f0c003b/*2131296315*/;
	public static final int abc_dialog_padding_top_material=0x7f0c003c/*2131296316*/;
	public static final int abc_dialog_title_divider_material=0x7f0c003d/*2131296317*/;
	public static final int abc_disabled_alpha_material_dark=0x7f0c003e/*2131296318*/;
	public static final int abc_disabled_alpha_material_light=0x7f0c003f/*2131296319*/;
	public static final int abc_dropdownitem_icon_width=0x7f0c0040/*2131296320*/;
	public static final int abc_dropdownitem_text_padding_left=0x7f0c0041/*2131296321*/;
	public static final int abc_dropdownitem_text_padding_right=0x7f0c0042/*2131296322*/;
	public static final int abc_edit_text_inset_bottom_material=0x7f0c0043/*2131296323*/;
	public static final int abc_edit_text_inset_horizontal_material=0x7f0c0044/*2131296324*/;
	public static final int abc_edit_text_inset_top_material=0x7f0c0045/*2131296325*/;
	public static final int abc_floating_window_z=0x7f0c0046/*2131296326*/;
	public static final int abc_list_item_padding_horizontal_material=0x7f0c0047/*2131296327*/;
	public static final int abc_panel_menu_list_width=0x7f0c0048/*2131296328*/;
	public static final int abc_progress_bar_height_material=0x7f0c0049/*2131296329*/;
	public static final int abc_search_view_preferred_height=0x7f0c004a/*2131296330*/;
	public static final int abc_search_view_preferred_width=0x7f0c004b/*2131296331*/;
	public static final int abc_seekbar_track_background_height_material=0x7f0c004c/*2131296332*/;
	public static final int abc_seekbar_track_progress_height_material=0x7f0c004d/*2131296333*/;
	public static final int abc_select_dialog_padding_start_material=0x7f0c004e/*2131296334*/;
	/**
	 * abc_switch_padding carries low index 0x0022 (34) and interrupts the rising run, so
	 * abc_select_dialog_padding_start_material above at 0x004e is followed directly by
	 * abc_text_size_body_1_material at 0x004f.
	 */
	public static final int abc_switch_padding=0x7f0c0022/*2131296290*/;
	public static final int abc_text_size_body_1_material=0x7f0c004f/*2131296335*/;
	public static final int abc_text_size_body_2_material=0x7f0c0050/*2131296336*/;
	public static final int abc_text_size_button_material=0x7f0c0051/*2131296337*/;
	public static final int abc_text_size_caption_material=0x7f0c0052/*2131296338*/;
	public static final int abc_text_size_display_1_material=0x7f0c0053/*2131296339*/;
	public static final int abc_text_size_display_2_material=0x7f0c0054/*2131296340*/;
	public static final int abc_text_size_display_3_material=0x7f0c0055/*2131296341*/;
	public static final int abc_text_size_display_4_material=0x7f0c0056/*2131296342*/;
	public static final int abc_text_size_headline_material=0x7f0c0057/*2131296343*/;
	public static final int abc_text_size_large_material=0x7f0c0058/*2131296344*/;
	public static final int abc_text_size_medium_material=0x7f0c0059/*2131296345*/;
	public static final int abc_text_size_menu_header_material=0x7f0c005a/*2131296346*/;
	public static final int abc_text_size_menu_material=0x7f0c005b/*2131296347*/;
	public static final int abc_text_size_small_material=0x7f0c005c/*2131296348*/;
	public static final int abc_text_size_subhead_material=0x7f0c005d/*2131296349*/;
	public static final int abc_text_size_subtitle_material_toolbar=0x7f0c0003/*2131296259*/;
	public static final int abc_text_size_title_material=0x7f0c005e/*2131296350*/;
	public static final int abc_text_size_title_material_toolbar=0x7f0c0004/*2131296260*/;
	public static final int activity_horizontal_margin=0x7f0c0020/*2131296288*/;
	/**
	 * Paired names do not get paired indices: activity_horizontal_margin above is 0x0020 while
	 * this is 0x005f, so one key cannot be derived from the other by adding a fixed offset.
	 */
	public static final int activity_vertical_margin=0x7f0c005f/*2131296351*/;
	public static final int app_icon_width=0x7f0c0011/*2131296273*/;
	public static final int app_item_width=0x7f0c0012/*2131296274*/;
	public static final int app_list_margin=0x7f0c0060/*2131296352*/;
	public static final int app_list_vertical_spacing=0x7f0c0061/*2131296353*/;
	/**
	 * Like its neighbours, this is a dimension key with type byte 0x0c and entry 0x0013.
	 */
	public static final int app_name=0x7f0c0013/*2131296275*/;
	public static final int bottom_menu_height=0x7f0c0062/*2131296354*/;
	public static final int bottom_menu_min_height=0x7f0c0063/*2131296355*/;
	/**
	 * The com_nordetix fields, from here through com_nordetix_sticker_store_free_margin, take the
	 * consecutive indices 0x0064 to 0x0076, nineteen entries with no gap.
	 */
	public static final int com_nordetix_sdk_android_app_list_divier_height=0x7f0c0064/*2131296356*/;
	public static final int com_nordetix_sdk_app_desc=0x7f0c0065/*2131296357*/;
	public static final int com_nordetix_sdk_app_detail_margin_title=0x7f0c0066/*2131296358*/;
	public static final int com_nordetix_sdk_app_icon_height=0x7f0c0067/*2131296359*/;
	public static final int com_nordetix_sdk_app_icon_width=0x7f0c0068/*2131296360*/;
	public static final int com_nordetix_sdk_app_item_desc_margin_name=0x7f0c0069/*2131296361*/;
	public static final int com_nordetix_sdk_app_item_padding=0x7f0c006a/*2131296362*/;
	public static final int com_nordetix_sdk_app_name=0x7f0c006b/*2131296363*/;
	public static final int com_nordetix_sdk_app_text_margin_icon=0x7f0c006c/*2131296364*/;
	public static final int com_nordetix_sdk_applist_padding=0x7f0c006d/*2131296365*/;
	public static final int com_nordetix_sticker_download_height=0x7f0c006e/*2131296366*/;
	public static final int com_nordetix_sticker_grid_preview_padding=0x7f0c006f/*2131296367*/;
	public static final int com_nordetix_sticker_grid_spacing_preview=0x7f0c0070/*2131296368*/;
	public static final int com_nordetix_sticker_gridview_stickers_padding=0x7f0c0071/*2131296369*/;
	public static final int com_nordetix_sticker_progressbar_download_height=0x7f0c0072/*2131296370*/;
	public static final int com_nordetix_sticker_progressbar_margin_hor=0x7f0c0073/*2131296371*/;
	public static final int com_nordetix_sticker_progressbar_margin_ver=0x7f0c0074/*2131296372*/;
	public static final int com_nordetix_sticker_stickers_vertical_spacing=0x7f0c0075/*2131296373*/;
	public static final int com_nordetix_sticker_store_free_margin=0x7f0c0076/*2131296374*/;
	/**
	 * Index 0x0077 (119) follows directly from the com_nordetix block ending at 0x0076, showing
	 * the one-per-field step of the rising sequence.
	 */
	public static final int comment_dialog_corner=0x7f0c0077/*2131296375*/;
	public static final int design_appbar_elevation=0x7f0c0078/*2131296376*/;
	public static final int design_bottom_navigation_active_item_max_width=0x7f0c0079/*2131296377*/;
	public static final int design_bottom_navigation_active_text_size=0x7f0c007a/*2131296378*/;
	public static final int design_bottom_navigation_elevation=0x7f0c007b/*2131296379*/;
	public static final int design_bottom_navigation_height=0x7f0c007c/*2131296380*/;
	public static final int design_bottom_navigation_item_max_width=0x7f0c007d/*2131296381*/;
	public static final int design_bottom_navigation_item_min_width=0x7f0c007e/*2131296382*/;
	public static final int design_bottom_navigation_margin=0x7f0c007f/*2131296383*/;
	public static final int design_bottom_navigation_shadow_height=0x7f0c0080/*2131296384*/;
	public static final int design_bottom_navigation_text_size=0x7f0c0081/*2131296385*/;
	public static final int design_bottom_sheet_modal_elevation=0x7f0c0082/*2131296386*/;
	public static final int design_bottom_sheet_peek_height_min=0x7f0c0083/*2131296387*/;
	public static final int design_fab_border_width=0x7f0c0084/*2131296388*/;
	public static final int design_fab_elevation=0x7f0c0085/*2131296389*/;
	public static final int design_fab_image_size=0x7f0c0086/*2131296390*/;
	public static final int design_fab_size_mini=0x7f0c0087/*2131296391*/;
	public static final int design_fab_size_normal=0x7f0c0088/*2131296392*/;
	public static final int design_fab_translation_z_pressed=0x7f0c0089/*2131296393*/;
	public static final int design_navigation_elevation=0x7f0c008a/*2131296394*/;
	public static final int design_navigation_icon_padding=0x7f0c008b/*2131296395*/;
	public static final int design_navigation_icon_size=0x7f0c008c/*2131296396*/;
	/**
	 * This is one of eight design_ fields here, from design_navigation_max_width down to
	 * design_tab_scrollable_min_width, that hold the low indices 0x0018 to 0x001f, one each and in
	 * name order. The design_ fields around them keep rising from 0x008a to 0x0095.
	 */
	public static final int design_navigation_max_width=0x7f0c0018/*2131296280*/;
	public static final int design_navigation_padding_bottom=0x7f0c008d/*2131296397*/;
	public static final int design_navigation_separator_vertical_padding=0x7f0c008e/*2131296398*/;
	public static final int design_snackbar_action_inline_max_width=0x7f0c0019/*2131296281*/;
	public static final int design_snackbar_background_corner_radius=0x7f0c001a/*2131296282*/;
	public static final int design_snackbar_elevation=0x7f0c008f/*2131296399*/;
	public static final int design_snackbar_extra_spacing_horizontal=0x7f0c001b/*2131296283*/;
	public static final int design_snackbar_max_width=0x7f0c001c/*2131296284*/;
	public static final int design_snackbar_min_width=0x7f0c001d/*2131296285*/;
	public static final int design_snackbar_padding_horizontal=0x7f0c0090/*2131296400*/;
	public static final int design_snackbar_padding_vertical=0x7f0c0091/*2131296401*/;
	public static final int design_snackbar_padding_vertical_2lines=0x7f0c001e/*2131296286*/;
	public static final int design_snackbar_text_size=0x7f0c0092/*2131296402*/;
	public static final int design_tab_max_width=0x7f0c0093/*2131296403*/;
	public static final int design_tab_scrollable_min_width=0x7f0c001f/*2131296287*/;
	public static final int design_tab_text_size=0x7f0c0094/*2131296404*/;
	public static final int design_tab_text_size_2line=0x7f0c0095/*2131296405*/;
	/**
	 * This field is separate from abc_disabled_alpha_material_dark above: that one is 0x7f0c003e
	 * and this one is 0x7f0c0096, so the two names are different keys and may resolve to different
	 * values.
	 */
	public static final int disabled_alpha_material_dark=0x7f0c0096/*2131296406*/;
	public static final int disabled_alpha_material_light=0x7f0c0097/*2131296407*/;
	public static final int divider_margin_hor=0x7f0c0098/*2131296408*/;
	public static final int divider_width=0x7f0c0099/*2131296409*/;
	public static final int dyn_sticker_item_interval=0x7f0c009a/*2131296410*/;
	public static final int fab_margin=0x7f0c009b/*2131296411*/;
	public static final int filter_list_height=0x7f0c009c/*2131296412*/;
	public static final int filter_preview_checked_boarder_width=0x7f0c009d/*2131296413*/;
	/**
	 * Another scattered low index: 0x000c sits between filter_preview_checked_boarder_width at
	 * 0x009d and filter_preview_height at 0x009e, which stay consecutive with each other.
	 */
	public static final int filter_preview_corner_radius=0x7f0c000c/*2131296268*/;
	public static final int filter_preview_height=0x7f0c009e/*2131296414*/;
	public static final int filter_preview_width=0x7f0c009f/*2131296415*/;
	/**
	 * high_wave and low_wave are separate keys, 0x00a0 and 0x00bc, and neither value encodes the
	 * size the resource holds.
	 */
	public static final int high_wave=0x7f0c00a0/*2131296416*/;
	public static final int highlight_alpha_material_colored=0x7f0c00a1/*2131296417*/;
	public static final int highlight_alpha_material_dark=0x7f0c00a2/*2131296418*/;
	public static final int highlight_alpha_material_light=0x7f0c00a3/*2131296419*/;
	public static final int hint_alpha_material_dark=0x7f0c00a4/*2131296420*/;
	public static final int hint_alpha_material_light=0x7f0c00a5/*2131296421*/;
	public static final int hint_pressed_alpha_material_dark=0x7f0c00a6/*2131296422*/;
	public static final int hint_pressed_alpha_material_light=0x7f0c00a7/*2131296423*/;
	public static final int ib_timer_width=0x7f0c00a8/*2131296424*/;
	public static final int instagram_tag_list_min_height=0x7f0c00a9/*2131296425*/;
	public static final int interval_dot_index=0x7f0c00aa/*2131296426*/;
	public static final int item_height_downloaded_sticker=0x7f0c00ab/*2131296427*/;
	public static final int item_new_bottom_height=0x7f0c00ac/*2131296428*/;
	public static final int item_sticker_height=0x7f0c00ad/*2131296429*/;
	public static final int item_sticker_width=0x7f0c00ae/*2131296430*/;
	public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0c00af/*2131296431*/;
	public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0c00b0/*2131296432*/;
	public static final int item_touch_helper_swipe_escape_velocity=0x7f0c00b1/*2131296433*/;
	public static final int linear_preview_share=0x7f0c00b2/*2131296434*/;
	public static final int listitem_filter_category_width=0x7f0c00b3/*2131296435*/;
	public static final int listitem_filter_padding=0x7f0c00b4/*2131296436*/;
	public static final int listitem_height_stickeractivity_sticker_cate=0x7f0c00b5/*2131296437*/;
	public static final int listitem_ratio_padding=0x7f0c00b6/*2131296438*/;
	public static final int listitem_stickerstoreactivity_sticker_cate_height=0x7f0c00b7/*2131296439*/;
	public static final int listitem_watermark_height=0x7f0c00b8/*2131296440*/;
	public static final int listitem_width_stickeractivity_sticker_cate=0x7f0c00b9/*2131296441*/;
	public static final int local_sticker_interval=0x7f0c00ba/*2131296442*/;
	public static final int lock_button_text_size=0x7f0c00bb/*2131296443*/;
	public static final int low_wave=0x7f0c00bc/*2131296444*/;
	public static final int main_menu_icon_height=0x7f0c00bd/*2131296445*/;
	public static final int main_menu_padding_ver=0x7f0c00be/*2131296446*/;
	public static final int main_pane_root_preview_dimension=0x7f0c00bf/*2131296447*/;
	public static final int menu_back_bottom_height=0x7f0c00c0/*2131296448*/;
	public static final int menu_image_post_producation_height=0x7f0c00c1/*2131296449*/;
	/**
	 * The digits in n20dp, n25dp and n50dp play no part in their values, which are the consecutive
	 * entries 0x000d, 0x000e and 0x000f; the size each key stands for is only known once it is
	 * looked up.
	 */
	public static final int n20dp=0x7f0c000d/*2131296269*/;
	public static final int n25dp=0x7f0c000e/*2131296270*/;
	public static final int n50dp=0x7f0c000f/*2131296271*/;
	public static final int new_collage_frame_borer_default_width=0x7f0c00c2/*2131296450*/;
	public static final int new_collage_move_line_area_width=0x7f0c00c3/*2131296451*/;
	public static final int new_collage_title_width=0x7f0c00c4/*2131296452*/;
	public static final int notification_action_icon_size=0x7f0c00c5/*2131296453*/;
	public static final int notification_action_text_size=0x7f0c00c6/*2131296454*/;
	public static final int notification_big_circle_margin=0x7f0c00c7/*2131296455*/;
	/**
	 * In the notification_ run, four fields take the low indices 0x0021, 0x0023, 0x0024 and
	 * 0x0025, while the rest count up from 0x00c5 to 0x00cf; 0x0022 belongs to abc_switch_padding
	 * instead.
	 */
	public static final int notification_content_margin_start=0x7f0c0023/*2131296291*/;
	public static final int notification_large_icon_height=0x7f0c00c8/*2131296456*/;
	public static final int notification_large_icon_width=0x7f0c00c9/*2131296457*/;
	public static final int notification_main_column_padding_top=0x7f0c0024/*2131296292*/;
	public static final int notification_media_narrow_margin=0x7f0c0025/*2131296293*/;
	public static final int notification_right_icon_size=0x7f0c00ca/*2131296458*/;
	public static final int notification_right_side_padding_top=0x7f0c0021/*2131296289*/;
	public static final int notification_small_icon_background_padding=0x7f0c00cb/*2131296459*/;
	public static final int notification_small_icon_size_as_large=0x7f0c00cc/*2131296460*/;
	public static final int notification_subtext_size=0x7f0c00cd/*2131296461*/;
	public static final int notification_top_pad=0x7f0c00ce/*2131296462*/;
	public static final int notification_top_pad_large_text=0x7f0c00cf/*2131296463*/;
	public static final int photo_lock_button_size=0x7f0c00d0/*2131296464*/;
	public static final int photo_lock_keyboard_divider_width=0x7f0c00d1/*2131296465*/;
	public static final int photo_panes_preview_max_dimension=0x7f0c00d2/*2131296466*/;
	public static final int preview_bottom_btn_width=0x7f0c00d3/*2131296467*/;
	public static final int preview_bottom_height=0x7f0c00d4/*2131296468*/;
	/**
	 * preview_pane_offset holds entry 0x0010, so 0x7f0c0010 & 0xFFFF gives 16. Its neighbours
	 * preview_bottom_height and progressbar_countdown_height give 0x00d4 (212) and 0x00d5 (213).
	 */
	public static final int preview_pane_offset=0x7f0c0010/*2131296272*/;
	public static final int progressbar_countdown_height=0x7f0c00d5/*2131296469*/;
	public static final int progressbar_countdown_width=0x7f0c00d6/*2131296470*/;
	public static final int promotion_image_height=0x7f0c00d7/*2131296471*/;
	public static final int promotion_image_width=0x7f0c00d8/*2131296472*/;
	public static final int promotion_layout_margin=0x7f0c00d9/*2131296473*/;
	public static final int ratio_list_height=0x7f0c00da/*2131296474*/;
	public static final int rg_image_post_producation_height=0x7f0c00db/*2131296475*/;
	public static final int ripple_dimension=0x7f0c00dc/*2131296476*/;
	public static final int save_result_height=0x7f0c00dd/*2131296477*/;
	public static final int setting_item_height=0x7f0c00de/*2131296478*/;
	public static final int setting_item_title_height=0x7f0c00df/*2131296479*/;
	public static final int setting_text=0x7f0c00e0/*2131296480*/;
	public static final int setting_text_padding_left=0x7f0c00e1/*2131296481*/;
	public static final int setting_text_padding_ver=0x7f0c00e2/*2131296482*/;
	public static final int setting_text_title=0x7f0c00e3/*2131296483*/;
	public static final int share_icon_dimension=0x7f0c00e4/*2131296484*/;
	public static final int sticker_item_width=0x7f0c00e5/*2131296485*/;
	public static final int sticker_preiview_height=0x7f0c00e6/*2131296486*/;
	public static final int sticker_preiview_width=0x7f0c00e7/*2131296487*/;
	/**
	 * sticker_preiview_height above is 0x7f0c00e6 and this field is 0x7f0c00e8, and the width pair
	 * is likewise 0x00e7 and 0x00e9. The four names are distinct keys, so using one in place of
	 * another reads a different resource.
	 */
	public static final int sticker_preview_height=0x7f0c00e8/*2131296488*/;
	public static final int sticker_preview_width=0x7f0c00e9/*2131296489*/;
	public static final int switch_setting_marginright=0x7f0c00ea/*2131296490*/;
	public static final int switch_setting_min_width=0x7f0c00eb/*2131296491*/;
	public static final int switch_setting_track_corner=0x7f0c00ec/*2131296492*/;
	public static final int tab_indicator_margin=0x7f0c00ed/*2131296493*/;
	public static final int tab_indicator_width=0x7f0c00ee/*2131296494*/;
	/**
	 * The tag_ fields, from tag_line_margin through tag_text_size, occupy the eleven consecutive
	 * indices 0x00ef to 0x00f9, one per field.
	 */
	public static final int tag_line_margin=0x7f0c00ef/*2131296495*/;
	public static final int tag_min_height=0x7f0c00f0/*2131296496*/;
	public static final int tag_text_bg_corner=0x7f0c00f1/*2131296497*/;
	public static final int tag_text_bg_padding_hor=0x7f0c00f2/*2131296498*/;
	public static final int tag_text_bg_padding_ver=0x7f0c00f3/*2131296499*/;
	public static final int tag_text_bg_stroke_width=0x7f0c00f4/*2131296500*/;
	public static final int tag_text_margin_left=0x7f0c00f5/*2131296501*/;
	public static final int tag_text_padding_hor=0x7f0c00f6/*2131296502*/;
	public static final int tag_text_padding_ver=0x7f0c00f7/*2131296503*/;
	public static final int tag_text_parent_margin=0x7f0c00f8/*2131296504*/;
	public static final int tag_text_size=0x7f0c00f9/*2131296505*/;
	public static final int text_margin=0x7f0c00fa/*2131296506*/;
	public static final int text_padding_to_tag_icon=0x7f0c00fb/*2131296507*/;
	public static final int textsize_brightness=0x7f0c00fc/*2131296508*/;
	public static final int textsize_countdown_attention=0x7f0c00fd/*2131296509*/;
	public static final int textsize_main_attention=0x7f0c00fe/*2131296510*/;
	public static final int textsize_save_result_attention=0x7f0c00ff/*2131296511*/;
	/**
	 * The umeng_fb fields close the class in name order and take its last seven indices, 0x0100 to
	 * 0x0106.
	 */
	public static final int umeng_fb_item_content_size=0x7f0c0100/*2131296512*/;
	public static final int umeng_fb_item_height=0x7f0c0101/*2131296513*/;
	public static final int umeng_fb_item_line_height=0x7f0c0102/*2131296514*/;
	public static final int umeng_fb_item_time_size=0x7f0c0103/*2131296515*/;
	public static final int umeng_fb_normal_size=0x7f0c0104/*2131296516*/;
	public static final int umeng_fb_record_btn_text_size=0x7f0c0105/*2131296517*/;
	/**
	 * This is the highest index in the class, 0x0106 (262). The span 0 to 262 has 263 slots,
	 * matching the 263 fields, so any further field keeps the values unique only with an index
	 * outside 0x0000 to 0x0106.
	 */
	public static final int umeng_fb_spinner_padding_left=0x7f0c0106/*2131296518*/;
}
