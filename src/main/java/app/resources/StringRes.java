/*
 * Maps names of text items to int identifiers through public static final fields. The initialized
 * ones are compile-time constants inlined into callers, and the static block assigns the rest when
 * the class is initialized. Values rise with declaration order from 2131755012 to 2131755563 with
 * no repeats.
 */
package app.resources;

public final class StringRes {
	public static final int abc_action_bar_home_description = 2131755012;
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = 2131755014;
	public static final int abc_action_mode_done = 2131755015;
	public static final int abc_activity_chooser_view_see_all = 2131755016;
	public static final int abc_activitychooserview_choose_application = 2131755017;
	public static final int abc_capital_off = 2131755018;
	public static final int abc_capital_on = 2131755019;
	/**
	 * The ten shortcut label fields starting here get consecutive values, 2131755020 through
	 * 2131755029, in the static block. Code that switches on an identifier cannot use any of them
	 * as a case label.
	 */
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint = 2131755030;
	public static final int abc_searchview_description_clear = 2131755031;
	public static final int abc_searchview_description_query = 2131755032;
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit = 2131755034;
	public static final int abc_searchview_description_voice = 2131755035;
	public static final int abc_shareactionprovider_share_with = 2131755036;
	public static final int abc_shareactionprovider_share_with_application = 2131755037;
	public static final int abc_toolbar_collapse_description = 2131755038;
	/**
	 * Only these last two leave the run that ends at 2131755038, jumping to 2131755545 and
	 * 2131755563.
	 */
	public static final int search_menu_title = 2131755545;
	public static final int status_bar_notification_info_overflow = 2131755563;

	static {
		abc_action_bar_up_description = 2131755013;
		abc_menu_alt_shortcut_label = 2131755020;
		abc_menu_ctrl_shortcut_label = 2131755021;
		abc_menu_delete_shortcut_label = 2131755022;
		abc_menu_enter_shortcut_label = 2131755023;
		abc_menu_function_shortcut_label = 2131755024;
		abc_menu_meta_shortcut_label = 2131755025;
		abc_menu_shift_shortcut_label = 2131755026;
		abc_menu_space_shortcut_label = 2131755027;
		abc_menu_sym_shortcut_label = 2131755028;
		abc_prepend_shortcut_label = 2131755029;
		// The last static assignment, 2131755033, falls between 2131755032 and 2131755034 declared
		// beside the field, keeping the rising order.
		abc_searchview_description_search = 2131755033;
	}
}
