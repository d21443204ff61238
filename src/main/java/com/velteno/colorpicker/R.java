package com.velteno.colorpicker;

public final class R {
    private R() {
    }
    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165267;
        public static int hsv_height = 2131165453;
        public static int hsv_width = 2131165454;
        public static int hue_alpha_width = 2131165455;
        public static int hue_width = 2131165456;
        public static int show_height = 2131165986;
        public static int show_width = 2131165987;
        public static int space = 2131166734;
    }
    public static final class drawable {
        private drawable() {
        }

        public static int alpha_bottom = 2131230836;
        public static int alpha_bottom_drawable = 2131230837;
        public static int color_arrow = 2131231161;
        public static int cursor = 2131231183;
        public static int hue_list = 2131231378;
        public static int img_plate_cursor = 2131231454;
    }
    public static final class layout {
        private layout() {
        }

        public static int color_picker_dialog = 2131558636;
    }
    public static final class id {
        private id() {
        }

        public static int alpha_Cursor = 2131362019;
        public static int color_arrow = 2131362405;
        public static int color_plate = 2131362406;
        public static int container = 2131362421;
        public static int hue_cursor = 2131362799;
        public static int img_alpha_bottom = 2131362872;
        public static int img_hue = 2131362873;
        public static int plate_cursor = 2131364698;
        public static int view_new_color = 2131366124;
        public static int view_old_color = 2131366126;
        public static int view_overlay = 2131366127;
    }
    public static final class string {
        private string() {
        }

        public static int app_name = 2131951831;
        public static int dialog_negative = 2131952171;
        public static int dialog_positive = 2131952172;
        public static int dialog_title = 2131952178;
    }
}
