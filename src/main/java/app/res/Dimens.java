/*
 * Holds named int constants grouped by name prefix, and within each group the values run
 * consecutively: the seven compat fields, for example, take 2131165286 through 2131165292.
 */
package app.res;

public final class Dimens {
    public static final int compat_button_inset_horizontal_material = 2131165286;
    public static final int compat_button_inset_vertical_material = 2131165287;
    public static final int compat_button_padding_horizontal_material = 2131165288;
    public static final int compat_button_padding_vertical_material = 2131165289;
    public static final int compat_control_corner_material = 2131165290;
    public static final int compat_notification_large_icon_max_height = 2131165291;
    public static final int compat_notification_large_icon_max_width = 2131165292;
    /**
     * These three are blank finals set in the static block below. Unlike the fields with
     * initializers, they are not compile-time constants, so other classes read them at run time
     * instead of inlining them, and they cannot be switch case labels.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165420;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165421;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165422;
    /**
     * The fifteen notification values run from 2131165474 to 2131165488 with no gaps.
     */
    public static final int notification_action_icon_size = 2131165474;
    public static final int notification_action_text_size = 2131165475;
    public static final int notification_big_circle_margin = 2131165476;
    public static final int notification_content_margin_start = 2131165477;
    public static final int notification_large_icon_height = 2131165478;
    public static final int notification_large_icon_width = 2131165479;
    public static final int notification_main_column_padding_top = 2131165480;
    public static final int notification_media_narrow_margin = 2131165481;
    public static final int notification_right_icon_size = 2131165482;
    public static final int notification_right_side_padding_top = 2131165483;
    public static final int notification_small_icon_background_padding = 2131165484;
    public static final int notification_small_icon_size_as_large = 2131165485;
    public static final int notification_subtext_size = 2131165486;
    public static final int notification_top_pad = 2131165487;
    public static final int notification_top_pad_large_text = 2131165488;

    static {
        // Runs once when the class initializes. Each blank final must be assigned exactly once
        // here or the class fails to compile.
        fastscroll_default_thickness = 2131165406;
        fastscroll_margin = 2131165407;
        fastscroll_minimum_range = 2131165408;
    }
}
