package app.resource.id;

/**
 * Holds int view ids for lookups such as findViewById and for view tag keys. Each value must equal
 * the id that the packaged resource table gives the same name. A number edited here alone matches
 * nothing, and a lookup with it returns null. Every field is a compile-time constant, so javac
 * copies the number into each class that reads it. A changed value reaches those classes only
 * after they are recompiled too.
 */
public final class ViewIds {

    /**
     * Every value has the layout 0xPPTTEEEE: package byte 0x7f, a type byte of 0x08 shared by all
     * entries here, and a 16-bit entry index. For example, 0x7f08000c is 2131230732. The top byte
     * is below 0x80, so every id is a positive int. None is 0 or -1 (View.NO_ID), so each can be
     * told apart from "no id". Values rise strictly with the names in ASCII order: uppercase names
     * first, then the leading underscore, then lowercase. So no two names share a value, and a new
     * entry has to fit that sequence.
     */
    public static final int NO_DEBUG = 0x7f08000c;
    public static final int SHOW_ALL = 0x7f080010;
    public static final int SHOW_PATH = 0x7f080011;
    public static final int SHOW_PROGRESS = 0x7f080012;
    /**
     * When this id is a key for View.setTag(int, Object), the key must be a resource id. View
     * rejects keys whose top byte is below 2; 0x7f passes.
     */
    public static final int _bridge_view_tag_ = 0x7f080015;
    public static final int abstract_text = 0x7f080017;
    public static final int accelerate = 0x7f080018;
    public static final int action0 = 0x7f08001e;
    public static final int action_bar = 0x7f08001f;
    public static final int action_bar_activity_content = 0x7f080020;
    public static final int action_bar_container = 0x7f080021;
    public static final int action_bar_root = 0x7f080022;
    public static final int action_bar_spinner = 0x7f080023;
    public static final int action_bar_subtitle = 0x7f080024;
    public static final int action_bar_title = 0x7f080025;
    public static final int action_container = 0x7f080026;
    public static final int action_context_bar = 0x7f080027;
    public static final int action_divider = 0x7f080028;
    public static final int action_image = 0x7f080029;
    public static final int action_menu_divider = 0x7f08002a;
    public static final int action_menu_presenter = 0x7f08002b;
    public static final int action_mode_bar = 0x7f08002c;
    public static final int action_mode_bar_stub = 0x7f08002d;
    public static final int action_mode_close_button = 0x7f08002e;
    public static final int action_text = 0x7f08002f;
    public static final int actions = 0x7f080030;
    public static final int activity_chooser_view_content = 0x7f080031;
    public static final int add = 0x7f080034;
    public static final int add_bookshelf = 0x7f080035;
    public static final int alertTitle = 0x7f080038;
    public static final int aligned = 0x7f080039;
    public static final int animateToEnd = 0x7f08003c;
    public static final int animateToStart = 0x7f08003d;
    /**
     * Ids are not contiguous across names. animateToStart is 0x7f08003d and this one is
     * 0x7f080102, 197 entries further on. Code must not step from one id to another by adding to
     * it.
     */
    public static final int applog_tag_view_id = 0x7f080102;
    public static final int asConfigured = 0x7f080105;
    public static final int async = 0x7f080107;
    public static final int audio_layout = 0x7f080108;
    public static final int author_name = 0x7f080112;
    public static final int autoComplete = 0x7f080114;
    public static final int autoCompleteToEnd = 0x7f080115;
    public static final int autoCompleteToStart = 0x7f080116;
    public static final int back = 0x7f080118;
    public static final int back_button = 0x7f080119;
    public static final int back_container = 0x7f08011a;
    public static final int background = 0x7f080123;
    public static final int barrier = 0x7f080130;
    public static final int baseline = 0x7f080132;
    public static final int bg_stroke = 0x7f080139;
    public static final int bg_view = 0x7f08013a;
    public static final int blocking = 0x7f08013f;
    public static final int book_abstract = 0x7f080142;
    public static final int book_author = 0x7f080143;
    public static final int book_cover = 0x7f080144;
    public static final int book_cover_img = 0x7f080145;
    public static final int book_detail = 0x7f080146;
    public static final int book_name = 0x7f080147;
    public static final int bottom = 0x7f080148;
    public static final int bottom_area = 0x7f080149;
    public static final int bottom_audio_play = 0x7f08014a;
    public static final int bottom_audio_play_tr = 0x7f08014b;
    public static final int bottom_audio_toast_close = 0x7f08014c;
    public static final int bottom_audio_toast_divider = 0x7f08014d;
    public static final int bottom_audio_toast_tip = 0x7f08014e;
    public static final int bottom_auto_buy_switch = 0x7f08014f;
    public static final int bottom_close_search_parse = 0x7f080150;
    public static final int bottom_container = 0x7f080151;
    public static final int bottom_container_inner = 0x7f080152;
    public static final int bottom_debug_setting = 0x7f080153;
    public static final int bottom_menu_layout = 0x7f080154;
    public static final int bounce = 0x7f080156;
    public static final int buttonPanel = 0x7f080195;
    public static final int cancel_action = 0x7f08019a;
    public static final int cancel_tv = 0x7f08019b;
    public static final int catalog = 0x7f08019e;
    public static final int catalog_item_divider = 0x7f08019f;
    public static final int catalog_list_view = 0x7f0801a0;
    public static final int catalog_test = 0x7f0801a1;
    public static final int center = 0x7f0801a2;
    public static final int chain = 0x7f0801a8;
    public static final int chains = 0x7f0801a9;
    public static final int chapter_sort = 0x7f0801aa;
    public static final int checkbox = 0x7f0801ae;
    public static final int chronometer = 0x7f0801b2;
    public static final int component_novel_shelf_choose_wording = 0x7f0801bf;
    public static final int component_novel_shelf_close = 0x7f0801c0;
    public static final int component_novel_shelf_tip = 0x7f0801c1;
    public static final int component_shelf_add_icon = 0x7f0801c2;
    public static final int component_shelf_container = 0x7f0801c3;
    public static final int confirm_tv = 0x7f0801c4;
    public static final int content = 0x7f0801c8;
    public static final int contentPanel = 0x7f0801c9;
    public static final int content_layout = 0x7f0801cd;
    public static final int content_view = 0x7f0801d7;
    public static final int cos = 0x7f0801dd;
    public static final int cover_divider = 0x7f0801e2;
    public static final int custom = 0x7f08021d;
    public static final int customPanel = 0x7f08021f;
    public static final int dash_line = 0x7f080222;
    public static final int day_mode = 0x7f080224;
    public static final int decelerate = 0x7f080227;
    public static final int decelerateAndComplete = 0x7f080228;
    public static final int decor_content_parent = 0x7f080229;
    public static final int default_activity_button = 0x7f08022a;
    public static final int deltaRelative = 0x7f08022b;
    public static final int description = 0x7f08022f;
    public static final int dimensions = 0x7f08025e;
    public static final int direct = 0x7f08025f;
    public static final int divider_line = 0x7f080263;
    public static final int dragDown = 0x7f08026d;
    public static final int dragEnd = 0x7f08026e;
    public static final int dragLeft = 0x7f08026f;
    public static final int dragRight = 0x7f080270;
    public static final int dragStart = 0x7f080271;
    public static final int dragUp = 0x7f080272;
    public static final int drawer_click_area = 0x7f080273;
    public static final int drawer_content = 0x7f080274;
    public static final int drawer_content_top = 0x7f080275;
    public static final int drawer_layout = 0x7f080276;
    public static final int drawer_title_container = 0x7f080277;
    public static final int easeIn = 0x7f080278;
    public static final int easeInOut = 0x7f080279;
    public static final int easeOut = 0x7f08027a;
    public static final int edit_query = 0x7f08027b;
    public static final int end = 0x7f080282;
    public static final int end_padder = 0x7f080283;
    public static final int enter_more_settings = 0x7f080286;
    public static final int error_back_button = 0x7f080287;
    public static final int error_page = 0x7f080288;
    public static final int expand_activities_button = 0x7f08029c;
    public static final int expanded_menu = 0x7f08029d;
    public static final int fake_action_bar = 0x7f08029e;
    public static final int fake_status_bar = 0x7f08029f;
    public static final int fanqie_logo = 0x7f0802a0;
    public static final int fl_bottom = 0x7f0802b1;
    public static final int flip = 0x7f0802b8;
    public static final int font_adjust = 0x7f0802bb;
    public static final int forever = 0x7f0802bc;
    public static final int fragment_container = 0x7f0802bd;
    public static final int frame_pager = 0x7f0802c1;
    public static final int frame_pager_container = 0x7f0802c2;
    public static final int gone = 0x7f0802d5;
    public static final int group_divider = 0x7f0802d9;
    public static final int home = 0x7f0802ec;
    public static final int honorRequest = 0x7f0802ef;
    public static final int icon = 0x7f080313;
    public static final int icon_group = 0x7f080315;
    public static final int icon_more = 0x7f080318;
    public static final int icon_tomato_loading = 0x7f080319;
    public static final int ignore = 0x7f08031d;
    public static final int ignoreRequest = 0x7f08031e;
    public static final int image = 0x7f08031f;
    public static final int info = 0x7f080330;
    public static final int invisible = 0x7f08033c;
    public static final int italic = 0x7f080350;
    public static final int iv_app_icon = 0x7f0803c5;
    public static final int iv_click = 0x7f0803c6;
    public static final int iv_close = 0x7f0803c7;
    public static final int iv_detail_back = 0x7f0803c8;
    public static final int iv_eye_protection = 0x7f0803c9;
    public static final int iv_privacy_back = 0x7f0803d3;
    public static final int jumpToEnd = 0x7f0803db;
    public static final int jumpToStart = 0x7f0803dc;
    public static final int layout = 0x7f0805ac;
    public static final int layout_eye_protection = 0x7f0805ad;
    public static final int left = 0x7f0805af;
    public static final int line = 0x7f0805ba;
    /**
     * line1 is 0x7f0805bb and line3 is 0x7f0805bd. The value between them belongs to no name here,
     * so line1 + 1 finds nothing.
     */
    public static final int line1 = 0x7f0805bb;
    public static final int line3 = 0x7f0805bd;
    public static final int line_eye_protection = 0x7f0805be;
    public static final int line_more_settings = 0x7f0805bf;
    public static final int linear = 0x7f0805c0;
    public static final int listMode = 0x7f0805c1;
    public static final int list_item = 0x7f0805c2;
    public static final int ll_download = 0x7f0805c9;
    public static final int ll_more = 0x7f0805d1;
    public static final int media_actions = 0x7f0805ef;
    public static final int menu_dialog_content = 0x7f0805f2;
    public static final int menu_layout = 0x7f0805f4;
    public static final int menu_nav_bottom_layout = 0x7f0805f5;
    public static final int menu_nav_top_layout = 0x7f0805f6;
    public static final int message = 0x7f0805f9;
    public static final int message_tv = 0x7f0805fb;
    public static final int middle = 0x7f0805fe;
    public static final int middle_area = 0x7f0805ff;
    public static final int middle_bottom_area = 0x7f080600;
    public static final int more_button = 0x7f08063f;
    public static final int more_button_layout = 0x7f080640;
    public static final int motion_base = 0x7f080641;
    public static final int multiply = 0x7f08064d;
    public static final int native_novel_cover_view = 0x7f080662;
    public static final int nav_bottom_divider = 0x7f080664;
    public static final int nav_bottom_divider_2 = 0x7f080665;
    public static final int nav_bottom_divider_3 = 0x7f080666;
    public static final int nav_top_divider = 0x7f080667;
    public static final int new_user_guide_container = 0x7f08066c;
    public static final int new_user_guide_v_bottom_icon = 0x7f08066d;
    public static final int new_user_guide_v_container = 0x7f08066e;
    public static final int new_user_guide_v_middle_icon = 0x7f08066f;
    public static final int new_user_guide_v_top_icon = 0x7f080670;
    public static final int next_one = 0x7f080673;
    public static final int none = 0x7f080676;
    public static final int normal = 0x7f080677;
    public static final int notification_background = 0x7f08067a;
    public static final int notification_main_column = 0x7f08067b;
    public static final int notification_main_column_container = 0x7f08067c;
    public static final int novel_banner_ad_container = 0x7f08067d;
    public static final int novel_banner_ad_tip = 0x7f08067e;
    public static final int novel_banner_img = 0x7f08067f;
    public static final int novel_bottom_dialog_cancel_purchase = 0x7f080680;
    public static final int novel_bottom_dialog_close_icon = 0x7f080681;
    public static final int novel_bottom_dialog_tip = 0x7f080682;
    public static final int novel_custom_container = 0x7f080683;
    public static final int novel_debug_item_title = 0x7f080684;
    public static final int novel_inspire_ad_container = 0x7f080685;
    public static final int novel_inspire_ad_tip = 0x7f080686;
    public static final int novel_inspire_ad_tip_count_down = 0x7f080687;
    public static final int novel_page_ad = 0x7f080688;
    public static final int novel_page_ad_btn_container = 0x7f080689;
    public static final int novel_page_ad_tip = 0x7f08068a;
    public static final int novel_reader_audio_auto_play_container = 0x7f08068b;
    public static final int novel_reader_catalog_item_lock = 0x7f08068c;
    public static final int novel_reader_catalog_item_remark = 0x7f08068d;
    public static final int novel_reader_catalog_item_title = 0x7f08068e;
    public static final int novel_reader_container = 0x7f08068f;
    public static final int novel_reader_play_icon = 0x7f080690;
    public static final int novel_reader_progress_container = 0x7f080691;
    public static final int novel_reader_view_container = 0x7f080692;
    public static final int novel_tip_shelf_container = 0x7f080693;
    public static final int novel_tips_add_shelf = 0x7f080694;
    public static final int novel_tips_bg = 0x7f080695;
    public static final int novel_tips_first_chapter = 0x7f080696;
    public static final int novel_top_container = 0x7f080697;
    public static final int novel_web_container = 0x7f080698;
    public static final int num = 0x7f08069a;
    public static final int original_url = 0x7f0806a6;
    public static final int packed = 0x7f0806a9;
    public static final int page_turning_group = 0x7f0806aa;
    public static final int page_turning_mode = 0x7f0806ab;
    /**
     * The four page_turning_mode_* ids are consecutive (0x7f0806ac to 0x7f0806af) only because
     * their names sort together. Their order is alphabetical, not the order of any mode list.
     */
    public static final int page_turning_mode_simulation = 0x7f0806ac;
    public static final int page_turning_mode_sliding = 0x7f0806ad;
    public static final int page_turning_mode_translation = 0x7f0806ae;
    public static final int page_turning_mode_up_down = 0x7f0806af;
    public static final int parent = 0x7f0806b1;
    public static final int parentPanel = 0x7f0806b2;
    public static final int parentRelative = 0x7f0806b3;
    public static final int path = 0x7f0806b9;
    public static final int pathRelative = 0x7f0806ba;
    public static final int percent = 0x7f0806bc;
    public static final int permission_list = 0x7f0806be;
    public static final int position = 0x7f0806cb;
    public static final int postLayout = 0x7f0806cc;
    public static final int previous_one = 0x7f0806d6;
    public static final int privacy_webview = 0x7f0806d7;
    public static final int progress = 0x7f0806d8;
    public static final int progress_circular = 0x7f0806db;
    public static final int progress_horizontal = 0x7f0806dc;
    public static final int progress_layout = 0x7f0806dd;
    public static final int radio = 0x7f0806e2;
    public static final int read_count = 0x7f0806ea;
    public static final int read_tip = 0x7f0806eb;
    public static final int reader_content_layout = 0x7f0806ec;
    public static final int reader_drawer_header = 0x7f0806ed;
    public static final int reader_eye_protection_view = 0x7f0806ee;
    public static final int reader_lib_error_layout = 0x7f0806ef;
    public static final int reader_lib_more_settings = 0x7f0806f0;
    public static final int reader_lib_pageview = 0x7f0806f1;
    public static final int reader_lib_progress_layout = 0x7f0806f2;
    /**
     * Like _bridge_view_tag_, this id passes View's check on tag keys, because its top byte is
     * 0x7f.
     */
    public static final int reader_lib_tag_bitmap = 0x7f0806f3;
    public static final int reader_lib_tag_bitmap_from_view = 0x7f0806f4;
    public static final int recommend_book_header_book_info = 0x7f0806f7;
    public static final int recommend_book_header_book_name = 0x7f0806f8;
    public static final int recommend_book_header_cover = 0x7f0806f9;
    public static final int recommend_book_header_line = 0x7f0806fa;
    public static final int rectangles = 0x7f08071d;
    public static final int reverseSawtooth = 0x7f080726;
    public static final int right = 0x7f080740;
    public static final int right_icon = 0x7f080743;
    public static final int right_progress = 0x7f080744;
    public static final int right_side = 0x7f080745;
    public static final int right_text = 0x7f080747;
    /**
     * riv_1 to riv_3 and riv_cover are consecutive (0x7f080749 to 0x7f08074c). Any mapping from
     * index to id still belongs in explicit code, not arithmetic on these values.
     */
    public static final int riv_1 = 0x7f080749;
    public static final int riv_2 = 0x7f08074a;
    public static final int riv_3 = 0x7f08074b;
    public static final int riv_cover = 0x7f08074c;
    public static final int rll_encourage_button = 0x7f080751;
    public static final int root_view = 0x7f080758;
    public static final int sawtooth = 0x7f080763;
    public static final int score = 0x7f080764;
    public static final int score_unit = 0x7f080765;
    public static final int screen = 0x7f080766;
    public static final int screen_brightness = 0x7f080767;
    public static final int scrollIndicatorDown = 0x7f080769;
    public static final int scrollIndicatorUp = 0x7f08076a;
    public static final int scrollView = 0x7f08076b;
    public static final int search_badge = 0x7f080770;
    public static final int search_bar = 0x7f080771;
    public static final int search_button = 0x7f080773;
    public static final int search_close_btn = 0x7f080774;
    public static final int search_edit_frame = 0x7f080775;
    public static final int search_go_btn = 0x7f080776;
    public static final int search_mag_icon = 0x7f080777;
    public static final int search_plate = 0x7f080778;
    public static final int search_src_text = 0x7f080779;
    public static final int search_voice_btn = 0x7f08077b;
    public static final int seek_bar = 0x7f08077c;
    /**
     * seek_divider_1 to seek_divider_6 happen to run 0x7f08077d to 0x7f080782 without a break.
     * That follows only from their alphabetical neighbourhood, so refer to each one by name rather
     * than by offset from the first.
     */
    public static final int seek_divider_1 = 0x7f08077d;
    public static final int seek_divider_2 = 0x7f08077e;
    public static final int seek_divider_3 = 0x7f08077f;
    public static final int seek_divider_4 = 0x7f080780;
    public static final int seek_divider_5 = 0x7f080781;
    public static final int seek_divider_6 = 0x7f080782;
    public static final int seek_hint_layout = 0x7f080783;
    public static final int seek_hint_progress = 0x7f080784;
    public static final int seek_hint_text = 0x7f080785;
    public static final int seekbar_brightness = 0x7f080786;
    public static final int select_dialog_listview = 0x7f080787;
    public static final int send_gift = 0x7f080789;
    public static final int setting = 0x7f080795;
    public static final int setting_layout = 0x7f080796;
    public static final int shortcut = 0x7f08079c;
    public static final int sin = 0x7f0807c4;
    public static final int sort_icon = 0x7f0807cb;
    public static final int source_page = 0x7f0807cc;
    public static final int spacer = 0x7f0807cf;
    public static final int speed_seek_bar = 0x7f0807d0;
    public static final int spline = 0x7f0807d2;
    public static final int split_action_bar = 0x7f0807d3;
    public static final int spread = 0x7f0807d4;
    public static final int spread_inside = 0x7f0807d5;
    public static final int square = 0x7f0807d6;
    public static final int src_atop = 0x7f0807d7;
    public static final int src_in = 0x7f0807d8;
    public static final int src_over = 0x7f0807d9;
    public static final int standard = 0x7f0807da;
    public static final int star_view = 0x7f0807db;
    public static final int start = 0x7f0807dc;
    public static final int startHorizontal = 0x7f0807dd;
    public static final int startVertical = 0x7f0807de;
    public static final int staticLayout = 0x7f0807df;
    public static final int staticPostLayout = 0x7f0807e0;
    public static final int status_bar_latest_event_content = 0x7f0807e2;
    public static final int stop = 0x7f0807fd;
    public static final int submenuarrow = 0x7f0807ff;
    public static final int submit_area = 0x7f080800;
    public static final int tabMode = 0x7f080815;
    /**
     * If used as a View tag key, this id can't collide with the other tag keys in this class,
     * because every value here is distinct.
     */
    public static final int tag_transition_group = 0x7f08081f;
    public static final int tag_unhandled_key_event_manager = 0x7f080820;
    public static final int tag_unhandled_key_listeners = 0x7f080821;
    public static final int tags_container = 0x7f080822;
    public static final int text = 0x7f08083c;
    public static final int text2 = 0x7f08083d;
    public static final int textSpacerNoButtons = 0x7f08083e;
    public static final int textSpacerNoTitle = 0x7f08083f;
    public static final int text_size_minus = 0x7f080843;
    public static final int text_size_name = 0x7f080844;
    public static final int text_size_plus = 0x7f080845;
    public static final int text_tip = 0x7f080846;
    public static final int theme_black = 0x7f08084c;
    public static final int theme_blue = 0x7f08084d;
    public static final int theme_green = 0x7f08084e;
    /**
     * theme_group (0x7f08084f) sorts between theme_green and theme_white. A range check from
     * theme_black to theme_yellow would therefore also match the group id, because order follows
     * the names, not what the views are.
     */
    public static final int theme_group = 0x7f08084f;
    public static final int theme_white = 0x7f080850;
    public static final int theme_yellow = 0x7f080851;
    public static final int time = 0x7f080853;
    public static final int tip_error_page = 0x7f08085c;
    public static final int title = 0x7f08086a;
    public static final int titleDividerNoCustom = 0x7f08086b;
    public static final int title_bar = 0x7f08086c;
    public static final int title_container = 0x7f08086d;
    public static final int title_template = 0x7f080873;
    public static final int title_text_container = 0x7f080874;
    public static final int top = 0x7f08087c;
    public static final int topPanel = 0x7f08087d;
    public static final int top_area = 0x7f08087e;
    public static final int total_chapters = 0x7f080883;
    public static final int total_chapters_num = 0x7f080884;
    public static final int total_chapters_space = 0x7f080885;
    public static final int triangle = 0x7f08088f;
    public static final int tt_appdownloader_action = 0x7f080890;
    public static final int tt_appdownloader_desc = 0x7f080891;
    public static final int tt_appdownloader_download_progress = 0x7f080892;
    public static final int tt_appdownloader_download_progress_new = 0x7f080893;
    public static final int tt_appdownloader_download_size = 0x7f080894;
    public static final int tt_appdownloader_download_status = 0x7f080895;
    public static final int tt_appdownloader_download_success = 0x7f080896;
    public static final int tt_appdownloader_download_success_size = 0x7f080897;
    public static final int tt_appdownloader_download_success_status = 0x7f080898;
    public static final int tt_appdownloader_download_text = 0x7f080899;
    public static final int tt_appdownloader_icon = 0x7f08089a;
    public static final int tt_appdownloader_root = 0x7f08089b;
    public static final int tv_app_detail = 0x7f0809ca;
    public static final int tv_app_developer = 0x7f0809cb;
    public static final int tv_app_name = 0x7f0809cc;
    public static final int tv_app_privacy = 0x7f0809cd;
    public static final int tv_app_version = 0x7f0809ce;
    public static final int tv_category = 0x7f0809d1;
    public static final int tv_empty = 0x7f0809d9;
    public static final int tv_encourage_message = 0x7f0809da;
    public static final int tv_exit_auto_read = 0x7f0809de;
    public static final int tv_eye_protection = 0x7f0809df;
    public static final int tv_fast = 0x7f0809e0;
    public static final int tv_give_up = 0x7f0809e6;
    public static final int tv_message_count = 0x7f0809f9;
    public static final int tv_more = 0x7f0809fe;
    public static final int tv_permission_description = 0x7f080a07;
    public static final int tv_permission_title = 0x7f080a08;
    public static final int tv_setting_auto_read = 0x7f080a16;
    public static final int tv_slow = 0x7f080a17;
    public static final int tv_standard = 0x7f080a18;
    public static final int tv_title = 0x7f080a20;
    public static final int uniform = 0x7f080a2f;
    public static final int unit = 0x7f080a30;
    public static final int up = 0x7f080a37;
    public static final int vertical_divider = 0x7f080a56;
    public static final int visible = 0x7f080ac9;
    public static final int web_container = 0x7f080ad8;
    public static final int web_container_full = 0x7f080ad9;
    public static final int web_error_container = 0x7f080ada;
    public static final int web_error_icon = 0x7f080adb;
    public static final int word_count = 0x7f080afc;
    public static final int wrap = 0x7f080afd;
    public static final int wrap_content = 0x7f080afe;
}
