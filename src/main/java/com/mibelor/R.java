package com.mibelor;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int colorAccent = 0x7f060000;
        public static final int colorPrimary = 0x7f060001;
        public static final int colorPrimaryDark = 0x7f060002;
        public static final int dark_white = 0x7f060003;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050000;
        public static final int activity_vertical_margin = 0x7f050001;
    }

    public static final class drawable {
        public static final int bg_seletor_back = 0x7f020000;
    }

    public static final class id {
        public static final int btn_back = 0x7f090001;
        public static final int img_menu = 0x7f090003;
        public static final int ll_loading = 0x7f090006;
        public static final int pb = 0x7f090008;
        public static final int prl = 0x7f090004;
        public static final int rl_back = 0x7f090000;
        public static final int tv_center_lable = 0x7f090002;
        public static final int tv_loading = 0x7f090007;
        public static final int vb = 0x7f090005;
    }

    public static final class layout {
        public static final int actbar_main = 0x7f040000;
        public static final int activity_main = 0x7f040001;
        public static final int activity_splash = 0x7f040002;
    }

    public static final class mipmap {
        public static final int bg_splash = 0x7f030000;
        public static final int ic_launcher = 0x7f030001;
        public static final int ic_menu_back = 0x7f030002;
        public static final int ic_menu_sort_by_size = 0x7f030003;
    }

    public static final class string {
        public static final int app_name = 0x7f070000;
    }

    public static final class style {
        public static final int AppTheme = 0x7f080000;
    }
}
