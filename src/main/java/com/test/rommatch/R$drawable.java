/*
 * Holds integer identifiers for drawable assets, one public static final int per name, for the
 * rest of the app to look up images, backgrounds and animations by number. Most fields get their
 * value right where they are declared. Sixteen are declared without a value and assigned once in
 * the static initializer at the end. The class has no instance state and no methods, so its only
 * behaviour is loading the class and reading a field. All values rise strictly in declaration
 * order, which is also alphabetical order of the names, so no two fields share an id.
 */
package com.test.rommatch;

/**
 * Final, so no subclass can add or shadow ids. The private constructor below means the class is
 * used only through its static fields.
 */
public final class R$drawable {
    /**
     * Each field set here to a literal is a constant variable under the Java language rules. Other
     * classes that read it get the number compiled into their own code, so changing a value here
     * has no effect on a caller until that caller is recompiled too. Values need not be
     * consecutive. For example, abc_btn_check_material is 2131165193 and the next field is
     * 2131165195, and nothing in this class relies on the gap being filled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * The values for the fields starting with abc_ continue without a break up to this one at
     * 2131165275. The next field, avd_hide_password, jumps to 2131165285, which keeps the
     * ascending order even though the numbers are not contiguous.
     */
    public static final int abc_vector_test = 2131165275;
    public static final int avd_hide_password = 2131165285;
    public static final int avd_show_password = 2131165286;
    /**
     * The bg_ backgrounds sit between 2131165310 and 2131165431 with uneven gaps. A name that is
     * only a variant of another, such as the _repair, _repair6 and _repair7 list backgrounds,
     * still needs its own distinct id.
     */
    public static final int bg_auto_toast = 2131165310;
    public static final int bg_dialog_floating_window_permission_tips = 2131165350;
    public static final int bg_dialog_permissiontps = 2131165354;
    public static final int bg_dialog_permissiontps_88000000 = 2131165355;
    public static final int bg_dialog_permissiontps_repair = 2131165356;
    public static final int bg_dialog_permissiontps_style1 = 2131165357;
    public static final int bg_fragment_permission_list_repair = 2131165391;
    public static final int bg_fragment_permission_list_repair6 = 2131165392;
    public static final int bg_fragment_permission_list_repair7 = 2131165393;
    public static final int bg_permissionopenprogress_btn = 2131165406;
    public static final int bg_toast = 2131165426;
    public static final int bg_vivo_toast = 2131165431;
    /**
     * These two loading drawables are adjacent ids, 2131165448 and 2131165449. That follows from
     * their names sorting next to each other, and no code here treats them as a pair.
     */
    public static final int brvah_sample_footer_loading = 2131165448;
    public static final int brvah_sample_footer_loading_progress = 2131165449;
    public static final int color_app_bg = 2131165477;
    /**
     * A blank final with no initializer. Because its value is set in the static block rather than
     * here, it is not a compile-time constant. A caller reads it at run time, which first loads
     * this class. It also cannot be used as a case label in a switch, unlike the literal fields
     * around it.
     */
    public static final int complete;
    public static final int design_bottom_navigation_item_background = 2131165498;
    public static final int design_fab_background = 2131165499;
    public static final int design_ic_visibility = 2131165500;
    public static final int design_ic_visibility_off = 2131165501;
    public static final int design_password_eye = 2131165502;
    public static final int design_snackbar_background = 2131165503;
    public static final int gif_fix_loadding = 2131165542;
    public static final int guide_toast_bg = 2131165548;
    public static final int ic_mtrl_chip_checked_black = 2131165576;
    public static final int ic_mtrl_chip_checked_circle = 2131165577;
    public static final int ic_mtrl_chip_close_circle = 2131165578;
    /**
     * main_bg at 2131165985 is followed by mtrl_tabs_default_indicator at 2131166068, the widest
     * jump in the list. This is still consistent with the strictly ascending order that holds for
     * every field.
     */
    public static final int main_bg = 2131165985;
    public static final int mtrl_tabs_default_indicator = 2131166068;
    public static final int nav_close_bg = 2131166069;
    public static final int nav_close_black = 2131166070;
    public static final int nav_close_white = 2131166071;
    public static final int navigation_empty_icon = 2131166072;
    public static final int notification_action_background = 2131166077;
    public static final int notification_bg = 2131166078;
    public static final int notification_bg_low = 2131166083;
    public static final int notification_bg_low_normal = 2131166084;
    public static final int notification_bg_low_pressed = 2131166085;
    public static final int notification_bg_normal = 2131166088;
    public static final int notification_bg_normal_pressed = 2131166089;
    public static final int notification_icon_background = 2131166096;
    public static final int notification_template_icon_bg = 2131166097;
    public static final int notification_template_icon_low_bg = 2131166098;
    public static final int notification_tile_bg = 2131166099;
    public static final int notify_panel_notification_icon_bg = 2131166100;
    /**
     * The fields starting with qmui_ take the unbroken run 2131166126 to 2131166179, 54 values for
     * 54 names. The pressed and unpressed list backgrounds and the checked and normal icon states
     * each get their own id.
     */
    public static final int qmui_dialog_bg = 2131166126;
    public static final int qmui_divider = 2131166127;
    public static final int qmui_divider_bottom_bitmap = 2131166128;
    public static final int qmui_divider_top_bitmap = 2131166129;
    public static final int qmui_edittext_bg_border_bottom = 2131166130;
    public static final int qmui_icon_checkbox_checked = 2131166131;
    public static final int qmui_icon_checkbox_normal = 2131166132;
    public static final int qmui_icon_checkmark = 2131166133;
    public static final int qmui_icon_chevron = 2131166134;
    public static final int qmui_icon_notify_done = 2131166135;
    public static final int qmui_icon_notify_error = 2131166136;
    public static final int qmui_icon_notify_info = 2131166137;
    public static final int qmui_icon_scroll_bar = 2131166138;
    public static final int qmui_icon_switch_checked = 2131166139;
    public static final int qmui_icon_switch_normal = 2131166140;
    public static final int qmui_icon_tip_new = 2131166141;
    public static final int qmui_icon_topbar_back = 2131166142;
    public static final int qmui_list_item_bg_with_border_bottom = 2131166143;
    public static final int qmui_list_item_bg_with_border_bottom_inset = 2131166144;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 2131166145;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 2131166146;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 2131166147;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 2131166148;
    public static final int qmui_list_item_bg_with_border_top = 2131166149;
    public static final int qmui_list_item_bg_with_border_top_inset = 2131166150;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 2131166151;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 2131166152;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 2131166153;
    public static final int qmui_list_item_bg_with_border_top_pressed = 2131166154;
    public static final int qmui_list_item_bg_with_double_border = 2131166155;
    public static final int qmui_list_item_bg_with_double_border_pressed = 2131166156;
    public static final int qmui_popup_arrow_down = 2131166157;
    public static final int qmui_popup_arrow_up = 2131166158;
    public static final int qmui_popup_bg = 2131166159;
    public static final int qmui_s_checkbox = 2131166160;
    public static final int qmui_s_dialog_check_mark = 2131166161;
    public static final int qmui_s_icon_switch = 2131166162;
    public static final int qmui_s_list_item_bg_with_border_bottom = 2131166163;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 2131166164;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 2131166165;
    public static final int qmui_s_list_item_bg_with_border_double = 2131166166;
    public static final int qmui_s_list_item_bg_with_border_none = 2131166167;
    public static final int qmui_s_list_item_bg_with_border_top = 2131166168;
    public static final int qmui_s_list_item_bg_with_border_top_inset = 2131166169;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 2131166170;
    public static final int qmui_s_switch_thumb = 2131166171;
    public static final int qmui_s_switch_track = 2131166172;
    public static final int qmui_sign_count_view_bg = 2131166173;
    public static final int qmui_switch_thumb = 2131166174;
    public static final int qmui_switch_thumb_checked = 2131166175;
    public static final int qmui_switch_track = 2131166176;
    public static final int qmui_switch_track_checked = 2131166177;
    public static final int qmui_tip_dialog_bg = 2131166178;
    public static final int qmui_tips_point = 2131166179;
    /**
     * The fourteen fields from repair_call to repair_ring_done are blank finals like complete.
     * Together with tips_item_circle_bg they make up the sixteen fields that the static block must
     * assign. The Java compiler rejects the class if any of them is left unassigned or assigned
     * twice.
     */
    public static final int repair_call;
    public static final int repair_call_done;
    public static final int repair_caution;
    public static final int repair_exchange;
    public static final int repair_exchange_done;
    public static final int repair_keep;
    public static final int repair_keep_done;
    public static final int repair_loading;
    public static final int repair_locking;
    public static final int repair_locking_done;
    public static final int repair_notice;
    public static final int repair_notice_done;
    public static final int repair_ring;
    public static final int repair_ring_done;
    /**
     * This literal field comes right after the blank repair_ fields in the ordering. Its value
     * 2131166200 is one more than repair_ring_done, which gets 2131166199 in the static block.
     * That means the fourteen repair_ ids fill 2131166186 to 2131166199 with no gap: 2131166199 -
     * 2131166186 + 1 = 14.
     */
    public static final int repair_start_btn_bg = 2131166200;
    /**
     * Another blank final assigned in the static block, to 2131166381. That places it between
     * qmui_tips_point and toast_bg at 2131166385, in line with where its name sorts.
     */
    public static final int tips_item_circle_bg;
    public static final int toast_bg = 2131166385;
    public static final int tooltip_frame_dark = 2131166389;
    public static final int tooltip_frame_light = 2131166390;
    public static final int vivo_guide_count_down_bg = 2131166416;
    public static final int vivo_guide_set_btn_bg = 2131166417;
    public static final int white_bg = 2131166425;

    /**
     * The only constructor is private, so no code outside this class can create an instance. The
     * class never does so itself, so all access goes through the static fields.
     */
    private R$drawable() {
    }

    static {
        // The static initializer runs once, the first time the class is initialized, for example
        // when any of the blank finals below is first read. Until it finishes those fields hold 0.
        // The assignments follow the same order as the declarations, and each value fits the place
        // its name takes in the ascending sequence. Here complete gets 2131165483, between
        // color_app_bg at 2131165477 and design_bottom_navigation_item_background at 2131165498.
        complete = 2131165483;
        // Each plain icon is followed by its _done counterpart one id higher. For example,
        // repair_call is 2131166186 and repair_call_done is 2131166187. Where a name has no _done
        // form, as with repair_caution and repair_loading, the next name simply takes the next
        // number.
        repair_call = 2131166186;
        repair_call_done = 2131166187;
        repair_caution = 2131166188;
        repair_exchange = 2131166189;
        repair_exchange_done = 2131166190;
        repair_keep = 2131166191;
        repair_keep_done = 2131166192;
        repair_loading = 2131166193;
        repair_locking = 2131166194;
        repair_locking_done = 2131166195;
        repair_notice = 2131166196;
        repair_notice_done = 2131166197;
        repair_ring = 2131166198;
        // The last repair_ assignment, 2131166199, sits directly below the 2131166200 given to
        // repair_start_btn_bg where it is declared. Any new repair_ entry placed in this run would
        // need the following ids moved up to keep the values distinct and ascending.
        repair_ring_done = 2131166199;
        // The final assignment. Once it runs, all sixteen blank finals hold their ids, and every
        // field in the class is distinct and in ascending order.
        tips_item_circle_bg = 2131166381;
    }
}
