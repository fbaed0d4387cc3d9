package android.support.v7.recyclerview;

public final class R {

    public static final class styleable {
        /**
         * Attribute id arrays and the index constants that locate each attribute within them. Each
         * index constant is the position of its attribute in the matching array, so reordering an
         * array means renumbering its constants.
         */
        public static final int[] FontFamily = new int[]{2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204};
        /**
         * These indices follow the order of the FontFamilyFont array built in the static block,
         * not alphabetical order: fontWeight is 1 and fontStyle is 2.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] FontFamilyFont;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Positions into the RecyclerView array. Its 11 entries cover indices 0 to 10.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int[] RecyclerView;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;

        static {
            // Both arrays are blank finals, so each must be assigned exactly once here, before any
            // index constant is used against them.
            RecyclerView = new int[]{16842948, 16842993, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903236, 2130903349, 2130903364, 2130903370};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130903197, 2130903205, 2130903206};
        }
    }

    /**
     * Resource id constants only; the values they refer to are looked up through resources at
     * runtime.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131100384;
        public static final int compat_button_inset_vertical_material = 2131100385;
        public static final int compat_button_padding_horizontal_material = 2131100386;
        public static final int compat_button_padding_vertical_material = 2131100387;
        public static final int compat_control_corner_material = 2131100388;
        public static final int fastscroll_default_thickness = 2131100431;
        public static final int fastscroll_margin = 2131100432;
        public static final int fastscroll_minimum_range = 2131100433;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100441;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131100442;
        public static final int item_touch_helper_swipe_escape_velocity = 2131100443;
        public static final int notification_action_icon_size = 2131100444;
        public static final int notification_action_text_size = 2131100445;
        public static final int notification_big_circle_margin = 2131100446;
        public static final int notification_content_margin_start = 2131100447;
        public static final int notification_large_icon_height = 2131100448;
        public static final int notification_large_icon_width = 2131100449;
        public static final int notification_main_column_padding_top = 2131100450;
        public static final int notification_media_narrow_margin = 2131100451;
        public static final int notification_right_icon_size = 2131100452;
        public static final int notification_right_side_padding_top = 2131100453;
        public static final int notification_small_icon_background_padding = 2131100454;
        public static final int notification_small_icon_size_as_large = 2131100455;
        public static final int notification_subtext_size = 2131100456;
        public static final int notification_top_pad = 2131100457;
        public static final int notification_top_pad_large_text = 2131100458;
    }
}
