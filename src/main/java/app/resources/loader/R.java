package app.resources.loader;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968643;
        public static int font = 2130969328;
        public static int fontProviderAuthority = 2130969330;
        public static int fontProviderCerts = 2130969331;
        public static int fontProviderFetchStrategy = 2130969333;
        public static int fontProviderFetchTimeout = 2130969334;
        public static int fontProviderPackage = 2130969335;
        public static int fontProviderQuery = 2130969336;
        public static int fontStyle = 2130969339;
        public static int fontVariationSettings = 2130969340;
        public static int fontWeight = 2130969341;
        public static int ttcIndex = 2130970660;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100999;
        public static int notification_icon_bg_color = 2131101000;
        public static int ripple_material_light = 2131101163;
        public static int secondary_text_default_material_light = 2131101229;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165338;
        public static int compat_button_inset_vertical_material = 2131165339;
        public static int compat_button_padding_horizontal_material = 2131165340;
        public static int compat_button_padding_vertical_material = 2131165341;
        public static int compat_control_corner_material = 2131165342;
        public static int compat_notification_large_icon_max_height = 2131165343;
        public static int compat_notification_large_icon_max_width = 2131165344;
        public static int notification_action_icon_size = 2131166483;
        public static int notification_action_text_size = 2131166484;
        public static int notification_big_circle_margin = 2131166485;
        public static int notification_content_margin_start = 2131166486;
        public static int notification_large_icon_height = 2131166487;
        public static int notification_large_icon_width = 2131166488;
        public static int notification_main_column_padding_top = 2131166489;
        public static int notification_media_narrow_margin = 2131166490;
        public static int notification_right_icon_size = 2131166491;
        public static int notification_right_side_padding_top = 2131166492;
        public static int notification_small_icon_background_padding = 2131166493;
        public static int notification_small_icon_size_as_large = 2131166494;
        public static int notification_subtext_size = 2131166495;
        public static int notification_top_pad = 2131166496;
        public static int notification_top_pad_large_text = 2131166497;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131232564;
        public static int notification_bg = 2131232565;
        public static int notification_bg_low = 2131232566;
        public static int notification_bg_low_normal = 2131232567;
        public static int notification_bg_low_pressed = 2131232568;
        public static int notification_bg_normal = 2131232569;
        public static int notification_bg_normal_pressed = 2131232570;
        public static int notification_icon_background = 2131232571;
        public static int notification_template_icon_bg = 2131232582;
        public static int notification_template_icon_low_bg = 2131232583;
        public static int notification_tile_bg = 2131232584;
        public static int notify_panel_notification_icon_bg = 2131232585;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361902;
        public static int action_divider = 2131361904;
        public static int action_image = 2131361923;
        public static int action_text = 2131361933;
        public static int actions = 2131361946;
        public static int async = 2131362018;
        public static int blocking = 2131362074;
        public static int chronometer = 2131362188;
        public static int forever = 2131362599;
        public static int icon = 2131362664;
        public static int icon_group = 2131362678;
        public static int info = 2131362705;
        public static int italic = 2131362757;
        public static int line1 = 2131362808;
        public static int line3 = 2131362809;
        public static int normal = 2131363005;
        public static int notification_background = 2131363018;
        public static int notification_main_column = 2131363019;
        public static int notification_main_column_container = 2131363020;
        public static int right_icon = 2131363295;
        public static int right_side = 2131363296;
        public static int tag_transition_group = 2131363578;
        public static int tag_unhandled_key_event_manager = 2131363579;
        public static int tag_unhandled_key_listeners = 2131363580;
        public static int text = 2131363588;
        public static int text2 = 2131363589;
        public static int time = 2131363628;
        public static int title = 2131363633;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427420;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558748;
        public static int notification_action_tombstone = 2131558749;
        public static int notification_template_custom_big = 2131558756;
        public static int notification_template_icon_group = 2131558757;
        public static int notification_template_part_chronometer = 2131558761;
        public static int notification_template_part_time = 2131558762;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2132019850;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083314;
        public static int TextAppearance_Compat_Notification_Info = 2132083315;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083317;
        public static int TextAppearance_Compat_Notification_Time = 2132083320;
        public static int TextAppearance_Compat_Notification_Title = 2132083322;
        public static int Widget_Compat_NotificationActionContainer = 2132083768;
        public static int Widget_Compat_NotificationActionText = 2132083769;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968643, 2130969499};
        public static int[] FontFamily = {2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969328, 2130969339, 2130969340, 2130969341, 2130970660};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
