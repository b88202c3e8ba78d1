package com.evdevex.flutter.pdfviewer;

public final class R {

  private R() { }

  public static final class anim {

    private anim() { }

    public static final int fragment_fast_out_extra_slow_in = 2130772019;
  }

  public static final class animator {

    private animator() { }

    public static final int fragment_close_enter = 2130837507;

    public static final int fragment_close_exit = 2130837508;

    public static final int fragment_fade_enter = 2130837509;

    public static final int fragment_fade_exit = 2130837510;

    public static final int fragment_open_enter = 2130837511;

    public static final int fragment_open_exit = 2130837512;
  }

  public static final class attr {

    private attr() { }

    public static final int activityAction = 2130903079;

    public static final int activityName = 2130903081;

    public static final int alpha = 2130903094;

    public static final int alwaysExpand = 2130903097;

    public static final int animationBackgroundColor = 2130903103;

    public static final int clearTop = 2130903292;

    public static final int finishPrimaryWithPlaceholder = 2130903653;

    public static final int finishPrimaryWithSecondary = 2130903654;

    public static final int finishSecondaryWithPrimary = 2130903655;

    public static final int font = 2130903693;

    public static final int fontProviderAuthority = 2130903695;

    public static final int fontProviderCerts = 2130903696;

    public static final int fontProviderFetchStrategy = 2130903698;

    public static final int fontProviderFetchTimeout = 2130903699;

    public static final int fontProviderPackage = 2130903700;

    public static final int fontProviderQuery = 2130903701;

    public static final int fontProviderSystemFontFamily = 2130903702;

    public static final int fontStyle = 2130903703;

    public static final int fontVariationSettings = 2130903704;

    public static final int fontWeight = 2130903705;

    public static final int lStar = 2130903862;

    public static final int nestedScrollViewStyle = 2130904207;

    public static final int placeholderActivityName = 2130904250;

    public static final int primaryActivityName = 2130904280;

    public static final int queryPatterns = 2130904291;

    public static final int secondaryActivityAction = 2130904402;

    public static final int secondaryActivityName = 2130904403;

    public static final int shortcutMatchRequired = 2130904425;

    public static final int splitLayoutDirection = 2130904461;

    public static final int splitMaxAspectRatioInLandscape = 2130904462;

    public static final int splitMaxAspectRatioInPortrait = 2130904463;

    public static final int splitMinHeightDp = 2130904464;

    public static final int splitMinSmallestWidthDp = 2130904465;

    public static final int splitMinWidthDp = 2130904466;

    public static final int splitRatio = 2130904467;

    public static final int stickyPlaceholder = 2130904578;

    public static final int tag = 2130904640;

    public static final int ttcIndex = 2130904791;
  }

  public static final class color {

    private color() { }

    public static final int androidx_core_ripple_material_light = 2131034146;

    public static final int androidx_core_secondary_text_default_material_light = 2131034147;

    public static final int call_notification_answer_color = 2131034176;

    public static final int call_notification_decline_color = 2131034177;

    public static final int notification_action_color_filter = 2131035425;

    public static final int notification_icon_bg_color = 2131035426;

    public static final int ripple_material_light = 2131035868;

    public static final int secondary_text_default_material_light = 2131035882;
  }

  public static final class dimen {

    private dimen() { }

    public static final int compat_button_inset_horizontal_material = 2131099753;

    public static final int compat_button_inset_vertical_material = 2131099754;

    public static final int compat_button_padding_horizontal_material = 2131099755;

    public static final int compat_button_padding_vertical_material = 2131099756;

    public static final int compat_control_corner_material = 2131099757;

    public static final int compat_notification_large_icon_max_height = 2131099758;

    public static final int compat_notification_large_icon_max_width = 2131099759;

    public static final int notification_action_icon_size = 2131100457;

    public static final int notification_action_text_size = 2131100458;

    public static final int notification_big_circle_margin = 2131100459;

    public static final int notification_content_margin_start = 2131100460;

    public static final int notification_large_icon_height = 2131100461;

    public static final int notification_large_icon_width = 2131100462;

    public static final int notification_main_column_padding_top = 2131100463;

    public static final int notification_media_narrow_margin = 2131100464;

    public static final int notification_right_icon_size = 2131100465;

    public static final int notification_right_side_padding_top = 2131100466;

    public static final int notification_small_icon_background_padding = 2131100467;

    public static final int notification_small_icon_size_as_large = 2131100468;

    public static final int notification_subtext_size = 2131100469;

    public static final int notification_top_pad = 2131100470;

    public static final int notification_top_pad_large_text = 2131100471;
  }

  public static final class drawable {

    private drawable() { }

    public static final int ic_call_answer = 2131165894;

    public static final int ic_call_answer_low = 2131165895;

    public static final int ic_call_answer_video = 2131165896;

    public static final int ic_call_answer_video_low = 2131165897;

    public static final int ic_call_decline = 2131165898;

    public static final int ic_call_decline_low = 2131165899;

    public static final int notification_action_background = 2131166310;

    public static final int notification_bg = 2131166311;

    public static final int notification_bg_low = 2131166312;

    public static final int notification_bg_low_normal = 2131166313;

    public static final int notification_bg_low_pressed = 2131166314;

    public static final int notification_bg_normal = 2131166315;

    public static final int notification_bg_normal_pressed = 2131166316;

    public static final int notification_icon_background = 2131166317;

    public static final int notification_oversize_large_icon_bg = 2131166318;

    public static final int notification_template_icon_bg = 2131166319;

    public static final int notification_template_icon_low_bg = 2131166320;

    public static final int notification_tile_bg = 2131166321;

    public static final int notify_panel_notification_icon_bg = 2131166322;
  }

  public static final class id {

    private id() { }

    public static final int accessibility_action_clickable_span = 2131230749;

    public static final int accessibility_custom_action_0 = 2131230750;

    public static final int accessibility_custom_action_1 = 2131230751;

    public static final int accessibility_custom_action_10 = 2131230752;

    public static final int accessibility_custom_action_11 = 2131230753;

    public static final int accessibility_custom_action_12 = 2131230754;

    public static final int accessibility_custom_action_13 = 2131230755;

    public static final int accessibility_custom_action_14 = 2131230756;

    public static final int accessibility_custom_action_15 = 2131230757;

    public static final int accessibility_custom_action_16 = 2131230758;

    public static final int accessibility_custom_action_17 = 2131230759;

    public static final int accessibility_custom_action_18 = 2131230760;

    public static final int accessibility_custom_action_19 = 2131230761;

    public static final int accessibility_custom_action_2 = 2131230762;

    public static final int accessibility_custom_action_20 = 2131230763;

    public static final int accessibility_custom_action_21 = 2131230764;

    public static final int accessibility_custom_action_22 = 2131230765;

    public static final int accessibility_custom_action_23 = 2131230766;

    public static final int accessibility_custom_action_24 = 2131230767;

    public static final int accessibility_custom_action_25 = 2131230768;

    public static final int accessibility_custom_action_26 = 2131230769;

    public static final int accessibility_custom_action_27 = 2131230770;

    public static final int accessibility_custom_action_28 = 2131230771;

    public static final int accessibility_custom_action_29 = 2131230772;

    public static final int accessibility_custom_action_3 = 2131230773;

    public static final int accessibility_custom_action_30 = 2131230774;

    public static final int accessibility_custom_action_31 = 2131230775;

    public static final int accessibility_custom_action_4 = 2131230776;

    public static final int accessibility_custom_action_5 = 2131230777;

    public static final int accessibility_custom_action_6 = 2131230778;

    public static final int accessibility_custom_action_7 = 2131230779;

    public static final int accessibility_custom_action_8 = 2131230780;

    public static final int accessibility_custom_action_9 = 2131230781;

    public static final int action_container = 2131230794;

    public static final int action_divider = 2131230796;

    public static final int action_image = 2131230799;

    public static final int action_text = 2131230807;

    public static final int actions = 2131230808;

    public static final int adjacent = 2131230822;

    public static final int always = 2131230830;

    public static final int alwaysAllow = 2131230831;

    public static final int alwaysDisallow = 2131230832;

    public static final int androidx_window_activity_scope = 2131230838;

    public static final int async = 2131230860;

    public static final int blocking = 2131230921;

    public static final int bottomToTop = 2131230951;

    public static final int chronometer = 2131231042;

    public static final int dialog_button = 2131231395;

    public static final int edit_text_id = 2131231435;

    public static final int forever = 2131231812;

    public static final int fragment_container_view_tag = 2131231819;

    public static final int hide_ime_id = 2131231909;

    public static final int icon = 2131231923;

    public static final int icon_group = 2131231925;

    public static final int info = 2131231969;

    public static final int italic = 2131231973;

    public static final int line1 = 2131233280;

    public static final int line3 = 2131233282;

    public static final int locale = 2131233808;

    public static final int ltr = 2131233816;

    public static final int never = 2131233969;

    public static final int normal = 2131233975;

    public static final int notification_background = 2131233977;

    public static final int notification_main_column = 2131233978;

    public static final int notification_main_column_container = 2131233979;

    public static final int report_drawn = 2131234142;

    public static final int right_icon = 2131234150;

    public static final int right_side = 2131234152;

    public static final int rtl = 2131234280;

    public static final int special_effects_controller_view_tag = 2131234520;

    public static final int tag_accessibility_actions = 2131234620;

    public static final int tag_accessibility_clickable_spans = 2131234621;

    public static final int tag_accessibility_heading = 2131234622;

    public static final int tag_accessibility_pane_title = 2131234623;

    public static final int tag_on_apply_window_listener = 2131234625;

    public static final int tag_on_receive_content_listener = 2131234626;

    public static final int tag_on_receive_content_mime_types = 2131234627;

    public static final int tag_screen_reader_focusable = 2131234628;

    public static final int tag_state_description = 2131234629;

    public static final int tag_transition_group = 2131234631;

    public static final int tag_unhandled_key_event_manager = 2131234632;

    public static final int tag_unhandled_key_listeners = 2131234633;

    public static final int tag_window_insets_animation_callback = 2131234634;

    public static final int text = 2131234640;

    public static final int text2 = 2131234641;

    public static final int time = 2131234666;

    public static final int title = 2131234669;

    public static final int topToBottom = 2131234685;

    public static final int view_tree_lifecycle_owner = 2131237358;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131237359;

    public static final int view_tree_saved_state_registry_owner = 2131237360;

    public static final int view_tree_view_model_store_owner = 2131237361;

    public static final int visible_removing_fragment_view_tag = 2131237372;
  }

  public static final class integer {

    private integer() { }

    public static final int status_bar_notification_info_maxnum = 2131296327;
  }

  public static final class layout {

    private layout() { }

    public static final int custom_dialog = 2131427663;

    public static final int ime_base_split_test_activity = 2131427934;

    public static final int ime_secondary_split_test_activity = 2131427935;

    public static final int notification_action = 2131428586;

    public static final int notification_action_tombstone = 2131428587;

    public static final int notification_template_custom_big = 2131428594;

    public static final int notification_template_icon_group = 2131428595;

    public static final int notification_template_part_chronometer = 2131428599;

    public static final int notification_template_part_time = 2131428600;
  }

  public static final class string {

    private string() { }

    public static final int androidx_startup = 2131820606;

    public static final int call_notification_answer_action = 2131820620;

    public static final int call_notification_answer_video_action = 2131820621;

    public static final int call_notification_decline_action = 2131820622;

    public static final int call_notification_hang_up_action = 2131820623;

    public static final int call_notification_incoming_text = 2131820624;

    public static final int call_notification_ongoing_text = 2131820625;

    public static final int call_notification_screening_text = 2131820626;

    public static final int status_bar_notification_info_overflow = 2131827293;
  }

  public static final class style {

    private style() { }

    public static final int TextAppearance_Compat_Notification = 2131886600;

    public static final int TextAppearance_Compat_Notification_Info = 2131886601;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131886603;

    public static final int TextAppearance_Compat_Notification_Time = 2131886606;

    public static final int TextAppearance_Compat_Notification_Title = 2131886608;

    public static final int Widget_Compat_NotificationActionContainer = 2131886995;

    public static final int Widget_Compat_NotificationActionText = 2131886996;
  }

  public static final class styleable {

    private styleable() { }

    public static final int[] ActivityFilter = { 2130903079, 2130903081 };

    public static final int ActivityFilter_activityAction = 0;

    public static final int ActivityFilter_activityName = 1;

    public static final int[] ActivityRule = { 2130903097, 2130904640 };

    public static final int ActivityRule_alwaysExpand = 0;

    public static final int ActivityRule_tag = 1;

    public static final int[] Capability = { 2130904291, 2130904425 };

    public static final int Capability_queryPatterns = 0;

    public static final int Capability_shortcutMatchRequired = 1;

    public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130903094, 2130903862 };

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_lStar = 4;

    public static final int[] FontFamily = { 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702 };

    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903693, 2130903703, 2130903704, 2130903705, 2130904791 };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int[] Fragment = { 16842755, 16842960, 16842961 };

    public static final int[] FragmentContainerView = { 16842755, 16842961 };

    public static final int FragmentContainerView_android_name = 0;

    public static final int FragmentContainerView_android_tag = 1;

    public static final int Fragment_android_id = 1;

    public static final int Fragment_android_name = 0;

    public static final int Fragment_android_tag = 2;

    public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int[] GradientColorItem = { 16843173, 16844052 };

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    public static final int[] SplitPairFilter = { 2130904280, 2130904402, 2130904403 };

    public static final int SplitPairFilter_primaryActivityName = 0;

    public static final int SplitPairFilter_secondaryActivityAction = 1;

    public static final int SplitPairFilter_secondaryActivityName = 2;

    public static final int[] SplitPairRule = { 2130903103, 2130903292, 2130903654, 2130903655, 2130904461, 2130904462, 2130904463, 2130904464, 2130904465, 2130904466, 2130904467, 2130904640 };

    public static final int SplitPairRule_animationBackgroundColor = 0;

    public static final int SplitPairRule_clearTop = 1;

    public static final int SplitPairRule_finishPrimaryWithSecondary = 2;

    public static final int SplitPairRule_finishSecondaryWithPrimary = 3;

    public static final int SplitPairRule_splitLayoutDirection = 4;

    public static final int SplitPairRule_splitMaxAspectRatioInLandscape = 5;

    public static final int SplitPairRule_splitMaxAspectRatioInPortrait = 6;

    public static final int SplitPairRule_splitMinHeightDp = 7;

    public static final int SplitPairRule_splitMinSmallestWidthDp = 8;

    public static final int SplitPairRule_splitMinWidthDp = 9;

    public static final int SplitPairRule_splitRatio = 10;

    public static final int SplitPairRule_tag = 11;

    public static final int[] SplitPlaceholderRule = { 2130903103, 2130903653, 2130904250, 2130904461, 2130904462, 2130904463, 2130904464, 2130904465, 2130904466, 2130904467, 2130904578, 2130904640 };

    public static final int SplitPlaceholderRule_animationBackgroundColor = 0;

    public static final int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 1;

    public static final int SplitPlaceholderRule_placeholderActivityName = 2;

    public static final int SplitPlaceholderRule_splitLayoutDirection = 3;

    public static final int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 4;

    public static final int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 5;

    public static final int SplitPlaceholderRule_splitMinHeightDp = 6;

    public static final int SplitPlaceholderRule_splitMinSmallestWidthDp = 7;

    public static final int SplitPlaceholderRule_splitMinWidthDp = 8;

    public static final int SplitPlaceholderRule_splitRatio = 9;

    public static final int SplitPlaceholderRule_stickyPlaceholder = 10;

    public static final int SplitPlaceholderRule_tag = 11;
  }
}
