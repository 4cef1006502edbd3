/*
 * Holds fifty-five named int constants and nothing else, so other code can use these numbers by
 * name instead of as literals. Each field is public static final with a constant initializer, so
 * it is a compile-time constant that the Java compiler copies into every class that reads it; a
 * changed value here reaches those classes only when they are recompiled. The values are all
 * distinct and, with the fields sorted alphabetically by name, form one ascending run without
 * gaps.
 */
package res.color;

/**
 * Final, so no subclass can add to these constants; no constructor is declared, so the compiler
 * supplies a public no-argument one.
 */
public final class ColorRes {

    public static final int mq_colorPrimary = 2131034356;
    public static final int mq_colorPrimaryDark = 2131034357;

    public static final int mq_white = 2131034386;
    public static final int mq_gray = 2131034371;
    public static final int mq_error = 2131034358;

    /**
     * progress bar
     */
    public static final int mq_circle_progress_color = 2131034355;
    /**
     * Its value is one below the field above it because numbering follows name order, and "bg"
     * sorts before "color".
     */
    public static final int mq_circle_progress_bg = 2131034354;

    /**
     * These are two separate constants with distinct values, as are the normal/pressed and
     * enabled/disabled pairs below, so a caller picks one by name for each state.
     */
    public static final int mq_photo_send_enabled = 2131034382;
    public static final int mq_photo_send_disabled = 2131034381;

    public static final int mq_item_normal = 2131034374;
    public static final int mq_item_pressed = 2131034375;

    public static final int mq_activity_bg = 2131034332;
    public static final int mq_photo_activity_bg = 2131034379;

    /**
     * Activity Title Bar
     */
    public static final int mq_activity_title_bg = 2131034333;
    public static final int mq_activity_title_textColor = 2131034334;

    public static final int mq_photo_title_bg = 2131034383;
    public static final int mq_photo_selected_color = 2131034380;

    public static final int mq_indicator_normal = 2131034372;
    public static final int mq_indicator_selected = 2131034373;

    public static final int mq_form_et_textColorHint = 2131034368;
    public static final int mq_form_et_textColor = 2131034367;
    public static final int mq_form_tip_textColor = 2131034370;
    public static final int mq_form_et_bg_normal = 2131034366;
    public static final int mq_form_et_bg_focus = 2131034365;
    public static final int mq_form_shadow = 2131034369;

    /**
     * The left and right values are not adjacent: every left_ name sorts before every right_ one,
     * so 2131034342 to 2131034345 go to the left fields and 2131034346 to 2131034349 to the right
     * ones.
     */
    public static final int mq_chat_left_bubble = 2131034342;
    public static final int mq_chat_right_bubble = 2131034346;

    public static final int mq_chat_left_bubble_final = 2131034343;
    public static final int mq_chat_right_bubble_final = 2131034347;

    public static final int mq_chat_left_textColor = 2131034345;
    public static final int mq_chat_right_textColor = 2131034349;

    public static final int mq_chat_left_link_textColor = 2131034344;
    public static final int mq_chat_right_link_textColor = 2131034348;

    public static final int mq_chat_direct_agent_nickname_textColor = 2131034339;
    public static final int mq_chat_robot_menu_item_textColor = 2131034351;
    public static final int mq_chat_robot_menu_tip_textColor = 2131034352;
    public static final int mq_chat_robot_evaluate_textColor = 2131034350;
    public static final int mq_chat_event_gray = 2131034341;

    public static final int mq_btn_slit_line_bg = 2131034335;
    public static final int mq_chat_et_textColor = 2131034340;
    public static final int mq_chat_audio_recorder_icon = 2131034337;

    public static final int mq_chat_audio_recorder_tip_textColor = 2131034338;
    public static final int mq_chat_unread_circle_bg = 2131034353;

    /**
     * Declared start, center, end, these hold 2131034378, 2131034376 and 2131034377, because
     * values follow name order, not declaration order.
     */
    public static final int mq_loading_progress_startColor = 2131034378;
    public static final int mq_loading_progress_centerColor = 2131034376;
    public static final int mq_loading_progress_endColor = 2131034377;
    public static final int mq_top_pop_tip_bg = 2131034385;
    public static final int mq_card_border = 2131034336;
    public static final int mq_evaluate_enabled = 2131034360;
    public static final int mq_evaluate_not_enabled = 2131034364;
    public static final int mq_evaluate_hint = 2131034362;
    public static final int mq_evaluate_good = 2131034361;
    public static final int mq_evaluate_medium = 2131034363;
    public static final int mq_evaluate_bad = 2131034359;
    /**
     * The last field declared is not the largest value; that is mq_white, 2131034386.
     */
    public static final int mq_selector_evaluate_button = 2131034384;

}
