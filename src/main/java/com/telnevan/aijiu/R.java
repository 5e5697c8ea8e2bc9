package com.telnevan.aijiu;

public final class R {

	public final static class drawable {
		public static final int floater_hide_tips_02 = 0x7f050000;
		public static final int floater_hide_tips_03 = 0x7f050001;
		public static final int huo_sdk_ttw_loading = 0x7f050002; //loading文件
		public static final int huo_sdk_ttw_quilogin_bg = 0x7f050003;
		public static final int huo_sdk_update_bg = 0x7f050004;
		public static final int zenrotor_uc_update = 0x7f050005;
		public static final int huounion_agreement_select = 0x7f050006;
		public static final int huounion_agreement_unselect = 0x7f050007;
		public static final int huounion_user_agreement_style = 0x7f050008;
		public static final int huouniongame_center_btn_accent = 0x7f050009;
		public static final int huouniongame_center_btn_accent_edge = 0x7f05000a;
		public static final int huouniongame_center_btn_border = 0x7f05000b;
		public static final int huouniongame_center_cancel_btn_bg = 0x7f05000c;
		public static final int huouniongame_center_close = 0x7f05000d;
		public static final int huouniongame_center_close_black = 0x7f05000e;
		public static final int huouniongame_center_confirm_btn_bg = 0x7f05000f;
		public static final int huouniongame_center_confirm_btn_bg2 = 0x7f050010;
		public static final int huouniongame_center_dialog_bg = 0x7f050011;
		public static final int huouniongame_center_input_bg = 0x7f050012;
		public static final int huouniongame_center_privacy_policy_bg = 0x7f050013;
		public static final int huouniongame_center_web_view_bg = 0x7f050014;
		public static final int huouniongame_sdk_float_ic_action_cancel = 0x7f050015;
		public static final int huouniongame_sdk_float_ic_back = 0x7f050016;
		public static final int laba = 0x7f050049;
	}

	public final static class mipmap {
		public static final int app_icon = 0x7f080000;
		public static final int app_icon20261103145931 = 0x7f080002;
		public static final int app_icon_round = 0x7f080001;
	}

	public final static class xml {
		public static final int huouniongame_center_file_paths_public = 0x7f070000;
		public static final int huouniongame_center_network_security_config = 0x7f070001;
	}

	public final static class string {
		public static final int FreeformWindowOrientation_landscape = 0x7f090000;
		public static final int FreeformWindowOrientation_portrait = 0x7f090001;
		public static final int FreeformWindowSize_maximize = 0x7f090002;
		public static final int FreeformWindowSize_phone = 0x7f090003;
		public static final int FreeformWindowSize_tablet = 0x7f090004;
		public static final int app_name = 0x7f090005;
		public static final int game_view_content_description = 0x7f090006;
	}

	public final static class style {
		public static final int BaseUnityTheme = 0x7f0a0000;
		public static final int Theme_PlayCore_Transparent = 0x7f0a0001;
		public static final int UnityThemeSelector = 0x7f0a0002;
		public static final int UnityThemeSelector_Translucent = 0x7f0a0003;
		public static final int huouniongame_center_base_dialog = 0x7f0a0005;
		public static final int huouniongame_center_regular_text = 0x7f0a0004;
		public static final int huouniongame_center_base_edit_text = 0x7f0a0008;
		public static final int huouniongame_center_base_text = 0x7f0a0007;
		public static final int huouniongame_center_base_text_singleLine = 0x7f0a0009;
		public static final int huouniongame_center_base_text_small = 0x7f0a000a;
		public static final int huouniongame_center_base_text_accent = 0x7f0a000b;
		public static final int huouniongame_center_base_text_black = 0x7f0a000c;
		public static final int huouniongame_center_dialog_animation = 0x7f0a000d;
		public static final int huouniongame_center_share_dialog = 0x7f0a0006;
		public static final int huounion_agreement_style = 0x7f0a000e;
		public static final int huo_sdk_custom_dialog = 0x7f0a000f;
		public static final int huo_sdk_customDialog = 0x7f0a0010;
	}

	public final static class dimen {
		public static final int huouniongame_center_margin_large = 0x7f0b0000;
		public static final int huouniongame_center_margin_normal = 0x7f0b0001;
		public static final int huouniongame_center_margin_small = 0x7f0b0002;
		public static final int huouniongame_center_padding_large = 0x7f0b0003;
		public static final int huouniongame_center_padding_normal = 0x7f0b0004;
		public static final int huouniongame_center_padding_small = 0x7f0b0005;
		public static final int huouniongame_center_share_icon_size = 0x7f0b0006;
	}

	public final static class color {
		public static final int huouniongame_center_accent = 0x7f030000;
		public static final int huouniongame_center_normal = 0x7f030001;
		public static final int huouniongame_center_white = 0x7f030002;
		public static final int huouniongame_sdk_black = 0x7f030003;
		public static final int staticSplashScreenBackgroundColor = 0x7f03000f;
	}

	public final static class attr {
		public static final int progress_reached_bar_height = 0x7f020000;
		public static final int progress_reached_color = 0x7f020001;
		public static final int progress_text_color = 0x7f020002;
		public static final int progress_text_offset = 0x7f020003;
		public static final int progress_text_size = 0x7f020004;
		public static final int progress_text_visibility = 0x7f020005;
		public static final int progress_unreached_bar_height = 0x7f020006;
		public static final int progress_unreached_color = 0x7f020007;
	}

	public final static class anim {
		public static final int huouniongame_center_dialog_enter = 0x7f040000;
		public static final int huouniongame_center_dialog_exit = 0x7f040001;
	}

	public final static class layout {
		public static final int huo_sdk_activity_update = 0x7f010000;
		public static final int huo_sdk_dialog_loading = 0x7f010001;
		public static final int huouniongame_center_dialog_active = 0x7f010002;    //激活码的弹框布局
		public static final int huouniongame_center_dialog_exit = 0x7f010003;
		public static final int huouniongame_center_dialog_header = 0x7f010004;
		public static final int huouniongame_center_dialog_message = 0x7f010005;
		public static final int huouniongame_center_privacy_policy_dialog = 0x7f010006;
		public static final int huouniongame_center_risk_activity_float_llq = 0x7f010007;
		public static final int huouniongame_center_web_view = 0x7f010008;
		public static final int huounionprivacy_policy_activity = 0x7f010009;
	}

	public final static class styleable {
		public static int HorizontalProgressBarWithNumber_progress_reached_bar_height;
		public static int HorizontalProgressBarWithNumber_progress_reached_color = 1;
		public static int HorizontalProgressBarWithNumber_progress_text_color = 2;
		public static int HorizontalProgressBarWithNumber_progress_text_offset = 3;
		public static int HorizontalProgressBarWithNumber_progress_text_size = 4;
		public static int HorizontalProgressBarWithNumber_progress_text_visibility = 5;
		public static int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 6;
		public static int HorizontalProgressBarWithNumber_progress_unreached_color = 7;
		public static int[] HorizontalProgressBarWithNumber = {0x7f020000, 0x7f020001, 0x7f020002, 0x7f020003,
				0x7f020004, 0x7f020005, 0x7f020006, 0x7f020007};

		private styleable() {}
	}

	public final static class id {
		public static final int huounion_privacy_ll_container = 0x7f06000c;
		public static final int huounion_privacy_tv_title = 0x7f06000d;
		public static final int huounion_privacy_tv_content = 0x7f06000e;
		public static final int huounion_privacy_tv_content2 = 0x7f06000f;
		public static final int huounion_privacy_tv_tips1 = 0x7f060010;
		public static final int huounion_privacy_tv_tips2 = 0x7f060011;
		public static final int huounion_privacy_tv_cancel = 0x7f060012;
		public static final int huounion_privacy_tv_confirm = 0x7f060013;
		public static final int huouniongame_center_rl_root = 0x7f060014;
		public static final int huouniongame_center_rl_top =  0x7f060015;

		public static final int huouniongame_center_iv_return =  0x7f060016;
		public static final int huouniongame_center_tv_back =  0x7f060017;
		public static final int huouniongame_center_tv_charge_title =  0x7f060018;
		public static final int huouniongame_center_iv_cancel =  0x7f060019;

		public static final int huouniongame_center_wv_content =  0x7f06001a;

		public static final int huounion_btn_enter_game =  0x7f060023;

		public static final int huouniongame_center_dialog_active_code =  0x7f060002;   //输入的激活码的ID
		public static final int huouniongame_center_dialog_active_submit =  0x7f060003;
		public static final int huouniongame_center_dialog_active_url = 0x7f060004;

		public static final int huouniongame_center_dialog_exit_content = 0x7f060005;
		public static final int huouniongame_center_dialog_exit_confirm = 0x7f060007;
		public static final int huouniongame_center_dialog_exit_cancel =  0x7f060006;
		public static final int huouniongame_center_dialog_header_title = 0x7f060008;
		public static final int huouniongame_center_dialog_header_close =  0x7f060009;
		public static final int huouniongame_center_dialog_message_content =  0x7f06000a;
		public static final int huouniongame_center_dialog_message_confirm =  0x7f06000b;

		public static final int cb_select_account = 0x7f060000;
		public static final int huo_rl_mRegisterPwd =  0x7f060001;
		public static final int huounion_web_ll_container = 0x7f06001b;
		public static final int huounion_web_tv_title = 0x7f06001c;
		public static final int huounion_web_view = 0x7f06001d;
		public static final int huounion_web_tv_confirm = 0x7f06001e;
		public static final int huounion_tv_agreement_content =  0x7f06001f;
		public static final int huounion_agreement = 0x7f060020;
		public static final int huounion_cb_agreement = 0x7f060021;
		public static final int huounion_tv_agreement = 0x7f060022;
		public static final int huo_sdk_btn_cancel = 0x7f060024;
		public static final int huo_sdk_btn_confirm = 0x7f060025;
		public static final int huo_sdk_iv_circle = 0x7f060026;
		public static final int huo_sdk_mid_line = 0x7f060027;
		public static final int huo_sdk_pb_down = 0x7f060028;
		public static final int huo_sdk_tv_downContent = 0x7f060029;
		public static final int huo_sdk_tv_msg = 0x7f06002a;
		public static final int huo_sdk_tv_updateContent = 0x7f06002b;
		public static final int huo_sdk_tv_updateDesc = 0x7f06002c;
		public static final int huo_sdk_tv_updateTitle = 0x7f06002d;
		public static final int huo_sdk_up_line = 0x7f06002e;
		public static final int huo_sdk_update_root =  0x7f06002f;
		public static final int invisible =  0x7f060095;
		public static final int ll_btn_root =  0x7f060096;
		public static final int tv_account_num_hint =  0x7f060097;
		public static final int tv_content = 0x7f060098;
		public static final int tv_login_account =  0x7f060099;
		public static final int tv_reg_tip =  0x7f06009a;
		public static final int unitySurfaceView = 0x7f06009b;
		public static final int visible =  0x7f06009c;
		public static final int widget_toolbar_divider = 0x7f06009d;
		public static final int xlistview_header_text =  0x7f06009e;
	}
}
