/*
 * Gives each integer resource name a fixed int identifier in a final class of static final int
 * fields. Every value is 0x7f0b0000 plus an entry index, and the 22 fields use the indices 0x0000
 * to 0x0015 once each. Only design_snackbar_text_max_lines, at 0x0000, is out of name order. The
 * values are keys for Resources.getInteger, not the durations or counts the names suggest.
 */
package com.nordetix.selfiecamera;

public final class R$integer {
	public static final int abc_config_activityDefaultDur=0x7f0b0001/*2131558401*/;
	public static final int abc_config_activityShortDur=0x7f0b0002/*2131558402*/;
	public static final int app_bar_elevation_anim_duration=0x7f0b0003/*2131558403*/;
	public static final int bottom_sheet_slide_duration=0x7f0b0004/*2131558404*/;
	public static final int cancel_button_image_alpha=0x7f0b0005/*2131558405*/;
	public static final int design_snackbar_text_max_lines=0x7f0b0000/*2131558400*/;
	/**
	 * This is a key like the rest: 0x7f0b0006 & 0xFFFF is 6, its entry index, not a version
	 * number.
	 */
	public static final int google_play_services_version=0x7f0b0006/*2131558406*/;
	public static final int hide_password_duration=0x7f0b0007/*2131558407*/;
	public static final int layout_fade_in_duration=0x7f0b0008/*2131558408*/;
	public static final int lock_duration=0x7f0b0009/*2131558409*/;
	public static final int lock_head_rotation_duration=0x7f0b000a/*2131558410*/;
	public static final int lock_start_offset=0x7f0b000b/*2131558411*/;
	public static final int promotion_doubleexposure_frame_duration=0x7f0b000c/*2131558412*/;
	public static final int promotion_facesnap_frame_duraion=0x7f0b000d/*2131558413*/;
	public static final int promotion_heart_frame_duraion=0x7f0b000e/*2131558414*/;
	public static final int promotion_photo3d_frame_duration=0x7f0b000f/*2131558415*/;
	public static final int promotion_pip_frame_duraion=0x7f0b0010/*2131558416*/;
	public static final int promotion_rose_frame_duraion=0x7f0b0011/*2131558417*/;
	public static final int promotion_snaplens_frame_duraion=0x7f0b0012/*2131558418*/;
	public static final int shield_duration=0x7f0b0013/*2131558419*/;
	public static final int show_password_duration=0x7f0b0014/*2131558420*/;
	public static final int status_bar_notification_info_maxnum=0x7f0b0015/*2131558421*/;
}
