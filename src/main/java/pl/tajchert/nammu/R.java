package pl.tajchert.nammu;

public final class R {
    public static final class attr {
        public static final int font = 0x7f0300c8;
        public static final int fontProviderAuthority = 0x7f0300ca;
        public static final int fontProviderCerts = 0x7f0300cb;
        public static final int fontProviderFetchStrategy = 0x7f0300cc;
        public static final int fontProviderFetchTimeout = 0x7f0300cd;
        public static final int fontProviderPackage = 0x7f0300ce;
        public static final int fontProviderQuery = 0x7f0300cf;
        public static final int fontStyle = 0x7f0300d0;
        public static final int fontWeight = 0x7f0300d1;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f040000;
    }
    public static final class color {
        public static final int notification_action_color_filter = 0x7f050076;
        public static final int notification_icon_bg_color = 0x7f050077;
        public static final int notification_material_background_media_default_color = 0x7f050078;
        public static final int primary_text_default_material_dark = 0x7f05007f;
        public static final int ripple_material_light = 0x7f050085;
        public static final int secondary_text_default_material_dark = 0x7f050086;
        public static final int secondary_text_default_material_light = 0x7f050087;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f060060;
        public static final int compat_button_inset_vertical_material = 0x7f060061;
        public static final int compat_button_padding_horizontal_material = 0x7f060062;
        public static final int compat_button_padding_vertical_material = 0x7f060063;
        public static final int compat_control_corner_material = 0x7f060064;
        public static final int notification_action_icon_size = 0x7f0600a5;
        public static final int notification_action_text_size = 0x7f0600a6;
        public static final int notification_big_circle_margin = 0x7f0600a7;
        public static final int notification_content_margin_start = 0x7f0600a8;
        public static final int notification_large_icon_height = 0x7f0600a9;
        public static final int notification_large_icon_width = 0x7f0600aa;
        public static final int notification_main_column_padding_top = 0x7f0600ab;
        public static final int notification_media_narrow_margin = 0x7f0600ac;
        public static final int notification_right_icon_size = 0x7f0600ad;
        public static final int notification_right_side_padding_top = 0x7f0600ae;
        public static final int notification_small_icon_background_padding = 0x7f0600af;
        public static final int notification_small_icon_size_as_large = 0x7f0600b0;
        public static final int notification_subtext_size = 0x7f0600b1;
        public static final int notification_top_pad = 0x7f0600b2;
        public static final int notification_top_pad_large_text = 0x7f0600b3;
    }
    public static final class drawable {
        public static final int notification_action_background = 0x7f070101;
        public static final int notification_bg = 0x7f070102;
        public static final int notification_bg_low = 0x7f070103;
        public static final int notification_bg_low_normal = 0x7f070104;
        public static final int notification_bg_low_pressed = 0x7f070105;
        public static final int notification_bg_normal = 0x7f070106;
        public static final int notification_bg_normal_pressed = 0x7f070107;
        public static final int notification_icon_background = 0x7f070108;
        public static final int notification_template_icon_bg = 0x7f070109;
        public static final int notification_template_icon_low_bg = 0x7f07010a;
        public static final int notification_tile_bg = 0x7f07010b;
        public static final int notify_panel_notification_icon_bg = 0x7f07010c;
    }
    public static final class id {
        public static final int action0 = 0x7f090009;
        public static final int action_container = 0x7f090011;
        public static final int action_divider = 0x7f090013;
        public static final int action_image = 0x7f090014;
        public static final int action_text = 0x7f09001a;
        public static final int actions = 0x7f09001b;
        public static final int async = 0x7f090025;
        public static final int blocking = 0x7f09002b;
        public static final int cancel_action = 0x7f09005f;
        public static final int chronometer = 0x7f090069;
        public static final int end_padder = 0x7f0900b8;
        public static final int forever = 0x7f0900c9;
        public static final int icon = 0x7f0900d4;
        public static final int icon_group = 0x7f0900d5;
        public static final int info = 0x7f090102;
        public static final int italic = 0x7f090105;
        public static final int line1 = 0x7f09010c;
        public static final int line3 = 0x7f09010d;
        public static final int media_actions = 0x7f090129;
        public static final int normal = 0x7f09014f;
        public static final int notification_background = 0x7f090150;
        public static final int notification_main_column = 0x7f090151;
        public static final int notification_main_column_container = 0x7f090152;
        public static final int right_icon = 0x7f09016f;
        public static final int right_side = 0x7f090170;
        public static final int status_bar_latest_event_content = 0x7f0901aa;
        public static final int text = 0x7f0901cc;
        public static final int text2 = 0x7f0901cd;
        public static final int time = 0x7f09021b;
        public static final int title = 0x7f09021c;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        public static final int status_bar_notification_info_maxnum = 0x7f0a000a;
    }
    public static final class layout {
        public static final int notification_action = 0x7f0b0074;
        public static final int notification_action_tombstone = 0x7f0b0075;
        public static final int notification_media_action = 0x7f0b0076;
        public static final int notification_media_cancel_action = 0x7f0b0077;
        public static final int notification_template_big_media = 0x7f0b0078;
        public static final int notification_template_big_media_custom = 0x7f0b0079;
        public static final int notification_template_big_media_narrow = 0x7f0b007a;
        public static final int notification_template_big_media_narrow_custom = 0x7f0b007b;
        public static final int notification_template_custom_big = 0x7f0b007c;
        public static final int notification_template_icon_group = 0x7f0b007d;
        public static final int notification_template_lines_media = 0x7f0b007e;
        public static final int notification_template_media = 0x7f0b007f;
        public static final int notification_template_media_custom = 0x7f0b0080;
        public static final int notification_template_part_chronometer = 0x7f0b0081;
        public static final int notification_template_part_time = 0x7f0b0082;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f0f0104;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f100113;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f100114;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f100115;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100116;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f100117;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f100118;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f100119;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f10011a;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f10011b;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f10011c;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f10019b;
        public static final int Widget_Compat_NotificationActionText = 0x7f10019c;
    }
    public static final class styleable {
        public static final int[] FontFamily = { 0x7f0300ca, 0x7f0300cb, 0x7f0300cc, 0x7f0300cd, 0x7f0300ce, 0x7f0300cf };
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
        public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f0300c8, 0x7f0300d0, 0x7f0300d1 };
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_font = 0x00000003;
        public static final int FontFamilyFont_fontStyle = 0x00000004;
        public static final int FontFamilyFont_fontWeight = 0x00000005;
    }
}
