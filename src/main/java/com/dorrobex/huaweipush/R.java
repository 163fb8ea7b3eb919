package com.dorrobex.huaweipush;

public final class R {
	private R() {
	}

	public static final class color {
		private color() {
		}

		public static final int emui_color_gray_1 = 2130968576;
		public static final int emui_color_gray_10 = 2130968577;
		public static final int emui_color_gray_7 = 2130968578;
		public static final int upsdk_black = 2130968589;
		public static final int upsdk_blue_text_007dff = 2130968590;
		public static final int upsdk_category_button_select_pressed = 2130968591;
		public static final int upsdk_color_gray_1 = 2130968592;
		public static final int upsdk_color_gray_10 = 2130968593;
		public static final int upsdk_color_gray_7 = 2130968594;
		public static final int upsdk_white = 2130968595;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int upsdk_dialog_content_size = 2131034135;
		public static final int upsdk_dialog_subtitle_size = 2131034136;
		public static final int upsdk_margin_l = 2131034137;
		public static final int upsdk_margin_m = 2131034138;
		public static final int upsdk_margin_xs = 2131034139;
		public static final int upsdk_master_body_2 = 2131034140;
		public static final int upsdk_master_subtitle = 2131034141;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int upsdk_cancel_bg = 2131099709;
		public static final int upsdk_cancel_normal = 2131099710;
		public static final int upsdk_cancel_pressed_bg = 2131099711;
		public static final int upsdk_third_download_bg = 2131099712;
	}

	public static final class id {
		private id() {
		}

		public static final int action = 2131165184;
		public static final int allsize_textview = 2131165193;
		public static final int appsize_textview = 2131165194;
		public static final int cancel_bg = 2131165223;
		public static final int cancel_imageview = 2131165224;
		public static final int content_layout = 2131165233;
		public static final int content_textview = 2131165234;
		public static final int divider = 2131165245;
		public static final int download_info_progress = 2131165247;
		public static final int enable_service_text = 2131165257;
		public static final int hms_message_text = 2131165265;
		public static final int hms_progress_bar = 2131165266;
		public static final int hms_progress_text = 2131165267;
		public static final int name_layout = 2131165317;
		public static final int name_textview = 2131165318;
		public static final int scroll_layout = 2131165384;
		public static final int size_layout = 2131165389;
		public static final int third_app_dl_progress_text = 2131165399;
		public static final int third_app_dl_progressbar = 2131165400;
		public static final int third_app_warn_text = 2131165401;
		public static final int version_layout = 2131165425;
		public static final int version_textview = 2131165426;
	}

	public static final class layout {
		private layout() {
		}

		public static final int activity_endisable_service = 2131296258;
		public static final int hms_download_progress = 2131296280;
		public static final int upsdk_app_dl_progress_dialog = 2131296338;
		public static final int upsdk_ota_update_view = 2131296339;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 2131427328;
		public static final int connect_server_fail_prompt_toast = 2131427332;
		public static final int getting_message_fail_prompt_toast = 2131427333;
		public static final int hms_abort = 2131427334;
		public static final int hms_abort_message = 2131427335;
		public static final int hms_bindfaildlg_message = 2131427336;
		public static final int hms_bindfaildlg_title = 2131427337;
		public static final int hms_cancel = 2131427338;
		public static final int hms_check_failure = 2131427339;
		public static final int hms_check_no_update = 2131427340;
		public static final int hms_checking = 2131427341;
		public static final int hms_confirm = 2131427342;
		public static final int hms_download_failure = 2131427343;
		public static final int hms_download_no_space = 2131427344;
		public static final int hms_download_retry = 2131427345;
		public static final int hms_downloading = 2131427346;
		public static final int hms_downloading_loading = 2131427347;
		public static final int hms_downloading_new = 2131427348;
		public static final int hms_game_auto_hide_notice = 2131427349;
		public static final int hms_game_floatwindow_click_fail_toast = 2131427350;
		public static final int hms_game_hide_guide_btn_cancel = 2131427351;
		public static final int hms_game_hide_guide_btn_confirm = 2131427352;
		public static final int hms_game_hide_guide_content_nosensor = 2131427353;
		public static final int hms_game_hide_guide_content_sensor = 2131427354;
		public static final int hms_game_hide_guide_noremind = 2131427355;
		public static final int hms_game_hide_guide_title = 2131427356;
		public static final int hms_game_login_notice = 2131427357;
		public static final int hms_gamebox_name = 2131427358;
		public static final int hms_install = 2131427359;
		public static final int hms_install_message = 2131427360;
		public static final int hms_push_channel = 2131427361;
		public static final int hms_push_google = 2131427362;
		public static final int hms_push_vmall = 2131427363;
		public static final int hms_retry = 2131427364;
		public static final int hms_update = 2131427365;
		public static final int hms_update_continue = 2131427366;
		public static final int hms_update_message = 2131427367;
		public static final int hms_update_message_new = 2131427368;
		public static final int hms_update_nettype = 2131427369;
		public static final int hms_update_title = 2131427370;
		public static final int no_available_network_prompt_toast = 2131427393;
		public static final int push_cat_body = 2131427395;
		public static final int push_cat_head = 2131427396;
		public static final int third_app_dl_cancel_download_prompt_ex = 2131427399;
		public static final int third_app_dl_install_failed = 2131427400;
		public static final int third_app_dl_sure_cancel_download = 2131427401;
		public static final int upsdk_app_dl_installing = 2131427402;
		public static final int upsdk_app_download_info_new = 2131427403;
		public static final int upsdk_app_download_installing = 2131427404;
		public static final int upsdk_app_size = 2131427405;
		public static final int upsdk_app_version = 2131427406;
		public static final int upsdk_appstore_install = 2131427407;
		public static final int upsdk_apptouch_store_url = 2131427408;
		public static final int upsdk_cancel = 2131427409;
		public static final int upsdk_checking_update_prompt = 2131427410;
		public static final int upsdk_choice_update = 2131427411;
		public static final int upsdk_detail = 2131427412;
		public static final int upsdk_getting_message_fail_prompt_toast = 2131427413;
		public static final int upsdk_install = 2131427414;
		public static final int upsdk_mobile_dld_warn = 2131427415;
		public static final int upsdk_no_available_network_prompt_toast = 2131427416;
		public static final int upsdk_ota_app_name = 2131427417;
		public static final int upsdk_ota_cancel = 2131427418;
		public static final int upsdk_ota_force_cancel_new = 2131427419;
		public static final int upsdk_ota_notify_updatebtn = 2131427420;
		public static final int upsdk_ota_title = 2131427421;
		public static final int upsdk_storage_utils = 2131427422;
		public static final int upsdk_store_url = 2131427423;
		public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131427424;
		public static final int upsdk_third_app_dl_install_failed = 2131427425;
		public static final int upsdk_third_app_dl_sure_cancel_download = 2131427426;
		public static final int upsdk_update_check_no_new_version = 2131427427;
		public static final int upsdk_updating = 2131427428;
	}

	public static final class style {
		private style() {
		}

		public static final int upsdkDlDialog = 2131492881;
	}
}
