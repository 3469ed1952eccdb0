package com.calnotra.push;

public final class R {
    public static final class xml {
        public static final int util_code_provider_paths = 2131886083;
    }

    public static final class style {
        public static final int ActivityTranslucent = 2131755008;
        public static final int DialogTransparent = 2131755201;
        public static final int MyDialogStyle = 2131755228;
        public static final int upsdkDlDialog = 2131755512;
    }

    public static final class string {
        public static final int hms_abort = 2131689950;
        public static final int hms_abort_message = 2131689951;
        public static final int hms_bindfaildlg_message = 2131689952;
        public static final int hms_bindfaildlg_title = 2131689953;
        public static final int hms_cancel = 2131689954;
        public static final int hms_check_failure = 2131689955;
        public static final int hms_check_no_update = 2131689956;
        public static final int hms_checking = 2131689957;
        public static final int hms_confirm = 2131689958;
        public static final int hms_download_failure = 2131689959;
        public static final int hms_download_no_space = 2131689960;
        public static final int hms_download_retry = 2131689961;
        public static final int hms_downloading = 2131689962;
        public static final int hms_downloading_loading = 2131689963;
        public static final int hms_downloading_new = 2131689964;
        public static final int hms_gamebox_name = 2131689965;
        public static final int hms_install = 2131689966;
        public static final int hms_install_message = 2131689967;
        public static final int hms_push_channel = 2131689968;
        public static final int hms_retry = 2131689969;
        public static final int hms_update = 2131689970;
        public static final int hms_update_message = 2131689971;
        public static final int hms_update_message_new = 2131689972;
        public static final int hms_update_title = 2131689973;
        public static final int jg_channel_name_p_default = 2131689997;
        public static final int jg_channel_name_p_high = 2131689998;
        public static final int jg_channel_name_p_low = 2131689999;
        public static final int jg_channel_name_p_min = 2131690000;
        public static final int upsdk_app_dl_installing = 2131690310;
        public static final int upsdk_app_download_info_new = 2131690311;
        public static final int upsdk_app_size = 2131690312;
        public static final int upsdk_app_version = 2131690313;
        public static final int upsdk_cancel = 2131690314;
        public static final int upsdk_checking_update_prompt = 2131690315;
        public static final int upsdk_choice_update = 2131690316;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131690317;
        public static final int upsdk_detail = 2131690318;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131690319;
        public static final int upsdk_install = 2131690320;
        public static final int upsdk_no_available_network_prompt_toast = 2131690321;
        public static final int upsdk_ota_app_name = 2131690322;
        public static final int upsdk_ota_cancel = 2131690323;
        public static final int upsdk_ota_force_cancel_new = 2131690324;
        public static final int upsdk_ota_notify_updatebtn = 2131690325;
        public static final int upsdk_ota_title = 2131690326;
        public static final int upsdk_storage_utils = 2131690327;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131690328;
        public static final int upsdk_third_app_dl_install_failed = 2131690329;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131690330;
        public static final int upsdk_update_check_no_new_version = 2131690331;
        public static final int upsdk_updating = 2131690332;
    }

    public static final class layout {
        // Assigned in the static block so the value is not inlined as a compile-time constant.
        public static final int activity_push_action;
        public static final int hms_download_progress = 2131427597;
        public static final int hwpush_buttons_layout = 2131427598;
        public static final int hwpush_icons_layout = 2131427599;
        public static final int hwpush_layout2 = 2131427600;
        public static final int hwpush_layout4 = 2131427601;
        public static final int hwpush_layout7 = 2131427602;
        public static final int hwpush_layout8 = 2131427603;
        public static final int jpush_popwin_layout = 2131427752;
        public static final int jpush_webview_layout = 2131427753;
        public static final int push_notification = 2131427944;
        public static final int upsdk_app_dl_progress_dialog = 2131427971;
        public static final int upsdk_ota_update_view = 2131427972;

        static {
            activity_push_action = 2131427452;
        }
    }

    public static final class id {
        public static final int action = 2131296281;
        public static final int actionbarLayoutId = 2131296302;
        public static final int allsize_textview = 2131296315;
        public static final int appsize_textview = 2131296321;
        public static final int big_pic = 2131296381;
        public static final int cancel_bg = 2131296414;
        public static final int cancel_imageview = 2131296416;
        public static final int content_layout = 2131296480;
        public static final int content_textview = 2131296481;
        public static final int divider = 2131296518;
        public static final int download_info_progress = 2131296528;
        public static final int fullWebView = 2131296591;
        public static final int hms_message_text = 2131296603;
        public static final int hms_progress_bar = 2131296604;
        public static final int hms_progress_text = 2131296605;
        public static final int icon = 2131296611;
        public static final int imgRichpushBtnBack = 2131296636;
        public static final int imgView = 2131296638;
        public static final int line1 = 2131296701;
        public static final int line3 = 2131296702;
        public static final int linear_buttons = 2131296705;
        public static final int linear_icons = 2131296706;
        public static final int name_layout = 2131297490;
        public static final int name_textview = 2131297491;
        public static final int popLayoutId = 2131297560;
        public static final int pushPrograssBar = 2131297583;
        public static final int push_notification_bg = 2131297584;
        public static final int push_notification_big_icon = 2131297585;
        public static final int push_notification_content = 2131297586;
        public static final int push_notification_content_one_line = 2131297587;
        public static final int push_notification_date = 2131297588;
        public static final int push_notification_dot = 2131297589;
        public static final int push_notification_layout_lefttop = 2131297590;
        public static final int push_notification_small_icon = 2131297591;
        public static final int push_notification_style_1 = 2131297592;
        public static final int push_notification_style_1_big_icon = 2131297593;
        public static final int push_notification_style_1_content = 2131297594;
        public static final int push_notification_style_1_date = 2131297595;
        public static final int push_notification_style_1_title = 2131297596;
        public static final int push_notification_style_default = 2131297597;
        public static final int push_notification_sub_title = 2131297598;
        public static final int push_notification_title = 2131297599;
        public static final int push_root_view = 2131297600;
        public static final int right_btn = 2131297628;
        public static final int rlRichpushTitleBar = 2131297633;
        public static final int scroll_layout = 2131297659;
        public static final int size_layout = 2131297697;
        public static final int small_btn = 2131297700;
        public static final int smallicon = 2131297703;
        public static final int status_bar_latest_event_content = 2131297722;
        public static final int text = 2131297776;
        public static final int third_app_dl_progress_text = 2131297794;
        public static final int third_app_dl_progressbar = 2131297795;
        public static final int third_app_warn_text = 2131297796;
        public static final int title = 2131297804;
        public static final int tvRichpushTitle = 2131297842;
        public static final int version_layout = 2131297949;
        public static final int version_textview = 2131297950;
        public static final int wvPopwin = 2131298001;
    }

    public static final class drawable {
        public static final int ic_notice_small_icon = 2131231097;
        public static final int jpush_ic_richpush_actionbar_back = 2131231185;
        public static final int jpush_ic_richpush_actionbar_divider = 2131231186;
        public static final int jpush_richpush_btn_selector = 2131231187;
        public static final int jpush_richpush_progressbar = 2131231188;
        public static final int upsdk_btn_emphasis_normal_layer = 2131231833;
        public static final int upsdk_cancel_bg = 2131231834;
        public static final int upsdk_cancel_normal = 2131231835;
        public static final int upsdk_cancel_pressed_bg = 2131231836;
        public static final int upsdk_third_download_bg = 2131231837;
        public static final int upsdk_update_all_button = 2131231838;
    }

    public static final class dimen {
        public static final int emui_master_body_2 = 2131165373;
        public static final int emui_master_subtitle = 2131165374;
        public static final int margin_l = 2131165423;
        public static final int margin_m = 2131165424;
        public static final int margin_xs = 2131165426;
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099951;
        public static final int emui_color_gray_10 = 2131099952;
        public static final int emui_color_gray_7 = 2131099953;
        public static final int upsdk_blue_text_007dff = 2131100171;
        public static final int upsdk_category_button_select_pressed = 2131100172;
        public static final int upsdk_white = 2131100173;
    }

}
