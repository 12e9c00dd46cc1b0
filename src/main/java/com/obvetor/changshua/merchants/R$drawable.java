/*
 * Maps each drawable resource name of the app to the integer id that the Android resource system
 * uses to look it up, with one public static final int per drawable. Callers pass these ids to
 * drawable-taking platform calls such as View.setBackgroundResource or ContextCompat.getDrawable,
 * or compare them, rather than naming files directly. Every value shares the prefix 0x7f07, and
 * the low 16 bits count upward by one in name order, so the fields form one contiguous block from
 * entry 0x0007 to 0x01a9. There is no mutable state and no required call order: the class is only
 * read.
 */
package com.obvetor.changshua.merchants;

/**
 * The class is final and has only a private constructor, so it acts purely as a namespace of
 * constants: it cannot be subclassed and holds no instance data. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it. A class compiled against an
 * older copy keeps the old number until it is rebuilt, so all code must be compiled against the
 * same generated ids.
 */
public final class R$drawable {
  /**
   * Each id splits into three parts. For 0x7f070007 they are the package byte 0x7f, the type byte
   * 0x07 shared by every drawable here, and the entry 0x0007 in the low 16 bits. The first field
   * has entry 7 and each later field adds one, so a field's entry is 7 plus the number of fields
   * above it. The top byte 0x7f is below 0x80, so every value is a positive int.
   */
  public static final int _3c6ec8_radius8 = 0x7f070007;

  public static final int _7c90c2_radius8 = 0x7f070008;

  public static final int _dbd671_radius8 = 0x7f070009;

  public static final int _edae00_radius8 = 0x7f07000a;

  public static final int _ff6667_radius8 = 0x7f07000b;

  /**
   * Ids follow the alphabetical order of the names. Underscore (0x5F) sorts before lowercase
   * letters, so the underscore-led names take 0x07 to 0x0b and abc_ab_share_pack_mtrl_alpha comes
   * next at 0x0c. Values are regenerated whenever the resource set changes, so code should refer
   * to the field and never to a copied literal.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000c;

  public static final int abc_action_bar_item_background_material = 0x7f07000d;

  public static final int abc_btn_borderless_material = 0x7f07000e;

  public static final int abc_btn_check_material = 0x7f07000f;

  public static final int abc_btn_check_material_anim = 0x7f070010;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_colored_material = 0x7f070013;

  public static final int abc_btn_default_mtrl_shape = 0x7f070014;

  public static final int abc_btn_radio_material = 0x7f070015;

  public static final int abc_btn_radio_material_anim = 0x7f070016;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070017;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070018;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070019;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001a;

  public static final int abc_cab_background_internal_bg = 0x7f07001b;

  public static final int abc_cab_background_top_material = 0x7f07001c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001d;

  public static final int abc_control_background_material = 0x7f07001e;

  public static final int abc_dialog_material_background = 0x7f07001f;

  public static final int abc_edit_text_material = 0x7f070020;

  public static final int abc_ic_ab_back_material = 0x7f070021;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070022;

  public static final int abc_ic_clear_material = 0x7f070023;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_go_search_api_material = 0x7f070025;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070026;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_menu_overflow_material = 0x7f070028;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070029;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002b;

  public static final int abc_ic_search_api_material = 0x7f07002c;

  public static final int abc_ic_star_black_16dp = 0x7f07002d;

  public static final int abc_ic_star_black_36dp = 0x7f07002e;

  public static final int abc_ic_star_black_48dp = 0x7f07002f;

  public static final int abc_ic_star_half_black_16dp = 0x7f070030;

  public static final int abc_ic_star_half_black_36dp = 0x7f070031;

  public static final int abc_ic_star_half_black_48dp = 0x7f070032;

  public static final int abc_ic_voice_search_api_material = 0x7f070033;

  public static final int abc_item_background_holo_dark = 0x7f070034;

  public static final int abc_item_background_holo_light = 0x7f070035;

  public static final int abc_list_divider_material = 0x7f070036;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070037;

  public static final int abc_list_focused_holo = 0x7f070038;

  public static final int abc_list_longpressed_holo = 0x7f070039;

  public static final int abc_list_pressed_holo_dark = 0x7f07003a;

  /**
   * The _dark and _light variants sit side by side (0x3a, 0x3b) only because 'd' sorts before 'l'.
   * The id order reflects spelling, not which variant is the default.
   */
  public static final int abc_list_pressed_holo_light = 0x7f07003b;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07003c;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f07003d;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f07003e;

  public static final int abc_list_selector_disabled_holo_light = 0x7f07003f;

  public static final int abc_list_selector_holo_dark = 0x7f070040;

  public static final int abc_list_selector_holo_light = 0x7f070041;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070042;

  public static final int abc_popup_background_mtrl_mult = 0x7f070043;

  public static final int abc_ratingbar_indicator_material = 0x7f070044;

  public static final int abc_ratingbar_material = 0x7f070045;

  public static final int abc_ratingbar_small_material = 0x7f070046;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070047;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070048;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070049;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07004a;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004b;

  public static final int abc_seekbar_thumb_material = 0x7f07004c;

  public static final int abc_seekbar_tick_mark_material = 0x7f07004d;

  public static final int abc_seekbar_track_material = 0x7f07004e;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f07004f;

  public static final int abc_spinner_textfield_background_material = 0x7f070050;

  public static final int abc_switch_thumb_material = 0x7f070051;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070052;

  public static final int abc_tab_indicator_material = 0x7f070053;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070054;

  public static final int abc_text_cursor_material = 0x7f070055;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070056;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070057;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070058;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070059;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07005a;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f07005b;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07005c;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f07005d;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005e;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005f;

  public static final int abc_textfield_search_material = 0x7f070060;

  /**
   * A worked check of the counting rule: abc_vector_test is the 91st field, so its entry is 7 + 90
   * = 97, which is 0x61 in hex and matches 0x7f070061.
   */
  public static final int abc_vector_test = 0x7f070061;

  /**
   * The abc_ run ends at entry 0x61, and avd_hide_password takes 0x62 with no gap. Names with
   * different prefixes share one numbering, so no prefix owns a reserved id range, and an id
   * cannot be inferred from a prefix alone.
   */
  public static final int avd_hide_password = 0x7f070062;

  public static final int avd_show_password = 0x7f070063;

  public static final int background_allow_solid = 0x7f070064;

  public static final int banksearch_shape = 0x7f070065;

  public static final int bg_round_frame_gray = 0x7f070066;

  /**
   * bga_banner_point_disabled (0x67) and bga_banner_point_enabled (0x68) differ only after
   * "point_", and 'd' before 'e' puts disabled first. Related states are adjacent here only
   * because their spellings happen to sort next to each other.
   */
  public static final int bga_banner_point_disabled = 0x7f070067;

  public static final int bga_banner_point_enabled = 0x7f070068;

  public static final int bga_banner_selector_point_hollow = 0x7f070069;

  public static final int bga_banner_selector_point_solid = 0x7f07006a;

  public static final int btn_checkbox_checked_mtrl = 0x7f07006b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07006c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07006d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07006e;

  public static final int btn_radio_off_mtrl = 0x7f07006f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070070;

  public static final int btn_radio_on_mtrl = 0x7f070071;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070072;

  public static final int card1_shape = 0x7f070073;

  public static final int card2_shape = 0x7f070074;

  public static final int card3_shape = 0x7f070075;

  public static final int card4_shape = 0x7f070076;

  public static final int check_background = 0x7f070077;

  public static final int checkbg_shape = 0x7f070078;

  /**
   * Values strictly increase from top to bottom, so no two fields are equal. Because each is a
   * compile-time constant, they can serve as case labels in a switch without ever producing
   * duplicate labels.
   */
  public static final int chuck_ic_delete_white_24dp = 0x7f070079;

  public static final int chuck_ic_https_grey_24dp = 0x7f07007a;

  public static final int chuck_ic_notification_white_24dp = 0x7f07007b;

  public static final int chuck_ic_search_white_24dp = 0x7f07007c;

  public static final int chuck_ic_share_white_24dp = 0x7f07007d;

  public static final int design_bottom_navigation_item_background = 0x7f07007e;

  public static final int design_fab_background = 0x7f07007f;

  public static final int design_ic_visibility = 0x7f070080;

  public static final int design_ic_visibility_off = 0x7f070081;

  public static final int design_password_eye = 0x7f070082;

  public static final int design_snackbar_background = 0x7f070083;

  /**
   * dialog_waiting (0x84) sits between design_snackbar_background (0x83) and doublerecord_shape
   * (0x85). This shows that ids are assigned strictly by sorted name and not grouped by purpose or
   * by where a drawable is used.
   */
  public static final int dialog_waiting = 0x7f070084;

  public static final int doublerecord_shape = 0x7f070085;

  public static final int eaf1ff_10_shape = 0x7f070086;

  public static final int fff5e8_10_shape = 0x7f070087;

  public static final int fff5f1_10_shape = 0x7f070088;

  /**
   * Entry 0x89 is 137 in decimal, which is 7 plus the 130 fields above it. An id printed in
   * decimal, such as 2131165321, converts to 0x7f070089: 0x7f070000 is 2131165184, and adding 137
   * gives that figure. This is how a number seen in a log maps back to this field.
   */
  public static final int flexible_loading = 0x7f070089;

  /**
   * The gdt_ entries run from 0x8a to 0xa2, which is 25 consecutive ids. The run is contiguous
   * only because of name order. Under the numbering shown, a new drawable whose name sorts inside
   * this run would move the rest of the run, and every later field, up by one.
   */
  public static final int gdt_ic_back = 0x7f07008a;

  public static final int gdt_ic_browse = 0x7f07008b;

  public static final int gdt_ic_download = 0x7f07008c;

  public static final int gdt_ic_enter_fullscreen = 0x7f07008d;

  public static final int gdt_ic_exit_fullscreen = 0x7f07008e;

  public static final int gdt_ic_express_back_to_port = 0x7f07008f;

  public static final int gdt_ic_express_close = 0x7f070090;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f070091;

  public static final int gdt_ic_express_pause = 0x7f070092;

  public static final int gdt_ic_express_play = 0x7f070093;

  public static final int gdt_ic_express_volume_off = 0x7f070094;

  public static final int gdt_ic_express_volume_on = 0x7f070095;

  public static final int gdt_ic_native_back = 0x7f070096;

  public static final int gdt_ic_native_download = 0x7f070097;

  public static final int gdt_ic_native_volume_off = 0x7f070098;

  public static final int gdt_ic_native_volume_on = 0x7f070099;

  public static final int gdt_ic_pause = 0x7f07009a;

  public static final int gdt_ic_play = 0x7f07009b;

  public static final int gdt_ic_progress_thumb_normal = 0x7f07009c;

  public static final int gdt_ic_replay = 0x7f07009d;

  public static final int gdt_ic_seekbar_background = 0x7f07009e;

  public static final int gdt_ic_seekbar_progress = 0x7f07009f;

  public static final int gdt_ic_video_detail_close = 0x7f0700a0;

  public static final int gdt_ic_volume_off = 0x7f0700a1;

  public static final int gdt_ic_volume_on = 0x7f0700a2;

  /**
   * The platform treats resource id 0 as "no resource" (Resources.ID_NULL). No field here is 0, so
   * callers can use 0 to mean "no drawable" without clashing with any constant.
   */
  public static final int global_drawable_circle_gray = 0x7f0700a3;

  public static final int global_drawable_circle_select = 0x7f0700a4;

  public static final int global_drawable_select_time = 0x7f0700a5;

  public static final int guidesucc_gif = 0x7f0700a6;

  public static final int home_selector_1 = 0x7f0700a7;

  public static final int home_selector_2 = 0x7f0700a8;

  public static final int home_selector_3 = 0x7f0700a9;

  /**
   * Each field holds only an int. The drawable itself lives in the packaged resources, and the
   * density, night or other variant returned for an id is chosen at lookup time from the device
   * configuration, not from this value.
   */
  public static final int ic_launcher_background = 0x7f0700aa;

  public static final int ic_launcher_foreground = 0x7f0700ab;

  public static final int ic_mtrl_checked_circle = 0x7f0700ac;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700ad;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700ae;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700af;

  public static final int index_textcolor_selecter = 0x7f0700b0;

  public static final int index_textcolor_selecter_1 = 0x7f0700b1;

  public static final int jy_dialog_bg = 0x7f0700b2;

  public static final int jy_dialog_btn = 0x7f0700b3;

  public static final int jy_tip_btn_selector = 0x7f0700b4;

  public static final int ksw_md_thumb = 0x7f0700b5;

  public static final int material_ic_calendar_black_24dp = 0x7f0700b6;

  public static final int material_ic_clear_black_24dp = 0x7f0700b7;

  public static final int material_ic_edit_black_24dp = 0x7f0700b8;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700b9;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700ba;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700bb;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700bc;

  /**
   * The mtrl_ entries start at 0xbd, right after material_ic_menu_arrow_up_black_24dp at 0xbc.
   * "material_" sorts before "mtrl_" because 'a' comes before 't' at the second letter.
   */
  public static final int mtrl_dialog_background = 0x7f0700bd;

  public static final int mtrl_dropdown_arrow = 0x7f0700be;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0700bf;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0700c0;

  public static final int mtrl_ic_cancel = 0x7f0700c1;

  public static final int mtrl_ic_error = 0x7f0700c2;

  public static final int mtrl_popupmenu_background = 0x7f0700c3;

  public static final int mtrl_popupmenu_background_dark = 0x7f0700c4;

  public static final int mtrl_tabs_default_indicator = 0x7f0700c5;

  public static final int mypermission_check_background = 0x7f0700c6;

  public static final int navigation_empty_icon = 0x7f0700c7;

  public static final int notice_shape = 0x7f0700c8;

  /**
   * In the notification_ run, notification_bg (0xca) comes before notification_bg_low (0xcb). When
   * one name is a prefix of another, the shorter one sorts first, so a bare name always precedes
   * its suffixed variants.
   */
  public static final int notification_action_background = 0x7f0700c9;

  public static final int notification_bg = 0x7f0700ca;

  public static final int notification_bg_low = 0x7f0700cb;

  public static final int notification_bg_low_normal = 0x7f0700cc;

  public static final int notification_bg_low_pressed = 0x7f0700cd;

  public static final int notification_bg_normal = 0x7f0700ce;

  public static final int notification_bg_normal_pressed = 0x7f0700cf;

  public static final int notification_icon_background = 0x7f0700d0;

  public static final int notification_template_icon_bg = 0x7f0700d1;

  public static final int notification_template_icon_low_bg = 0x7f0700d2;

  public static final int notification_tile_bg = 0x7f0700d3;

  public static final int notify_panel_notification_icon_bg = 0x7f0700d4;

  public static final int oneclicklogin_shape = 0x7f0700d5;

  public static final int operationmanage_earning_selector = 0x7f0700d6;

  public static final int operationmanage_edu_selector = 0x7f0700d7;

  public static final int operationmanage_me_selector = 0x7f0700d8;

  public static final int pg = 0x7f0700d9;

  /**
   * The picture_ entries form the longest single-prefix run in the class, from 0xda to 0x12a,
   * which is 81 ids. Any insertion among them shifts every field from that point on.
   */
  public static final int picture_album_bg = 0x7f0700da;

  public static final int picture_anim_progress = 0x7f0700db;

  public static final int picture_audio_placeholder = 0x7f0700dc;

  public static final int picture_btn_bottom_selector = 0x7f0700dd;

  public static final int picture_btn_left_bottom_selector = 0x7f0700de;

  public static final int picture_btn_left_false = 0x7f0700df;

  public static final int picture_btn_left_true = 0x7f0700e0;

  public static final int picture_btn_music_shape = 0x7f0700e1;

  public static final int picture_btn_right_bottom_selector = 0x7f0700e2;

  public static final int picture_btn_right_false = 0x7f0700e3;

  public static final int picture_btn_right_true = 0x7f0700e4;

  public static final int picture_check_green = 0x7f0700e5;

  public static final int picture_checkbox_num_selector = 0x7f0700e6;

  public static final int picture_checkbox_selector = 0x7f0700e7;

  public static final int picture_dialog_custom_bg = 0x7f0700e8;

  public static final int picture_dialog_shadow = 0x7f0700e9;

  public static final int picture_gif_tag = 0x7f0700ea;

  public static final int picture_ic_camera = 0x7f0700eb;

  public static final int picture_ic_flash_auto = 0x7f0700ec;

  public static final int picture_ic_flash_off = 0x7f0700ed;

  public static final int picture_ic_flash_on = 0x7f0700ee;

  public static final int picture_icon_arrow_down = 0x7f0700ef;

  public static final int picture_icon_arrow_up = 0x7f0700f0;

  public static final int picture_icon_audio = 0x7f0700f1;

  public static final int picture_icon_audio_bg = 0x7f0700f2;

  public static final int picture_icon_back = 0x7f0700f3;

  public static final int picture_icon_back_arrow = 0x7f0700f4;

  public static final int picture_icon_black_delete = 0x7f0700f5;

  public static final int picture_icon_blue_org_normal = 0x7f0700f6;

  public static final int picture_icon_camera = 0x7f0700f7;

  public static final int picture_icon_check = 0x7f0700f8;

  public static final int picture_icon_checked = 0x7f0700f9;

  public static final int picture_icon_close = 0x7f0700fa;

  public static final int picture_icon_data_error = 0x7f0700fb;

  public static final int picture_icon_def = 0x7f0700fc;

  public static final int picture_icon_def_qq = 0x7f0700fd;

  public static final int picture_icon_delete = 0x7f0700fe;

  public static final int picture_icon_delete_photo = 0x7f0700ff;

  public static final int picture_icon_grey_org_normal = 0x7f070100;

  public static final int picture_icon_more = 0x7f070101;

  public static final int picture_icon_no_data = 0x7f070102;

  public static final int picture_icon_orange_arrow_down = 0x7f070103;

  public static final int picture_icon_orange_arrow_up = 0x7f070104;

  public static final int picture_icon_org_normal = 0x7f070105;

  public static final int picture_icon_org_selected = 0x7f070106;

  public static final int picture_icon_placeholder = 0x7f070107;

  public static final int picture_icon_progress = 0x7f070108;

  public static final int picture_icon_sel = 0x7f070109;

  public static final int picture_icon_sel_qq = 0x7f07010a;

  public static final int picture_icon_shadow_bg = 0x7f07010b;

  public static final int picture_icon_video = 0x7f07010c;

  public static final int picture_icon_video_play = 0x7f07010d;

  public static final int picture_icon_warning = 0x7f07010e;

  public static final int picture_icon_wechat_check = 0x7f07010f;

  public static final int picture_icon_wechat_down = 0x7f070110;

  public static final int picture_icon_wechat_up = 0x7f070111;

  public static final int picture_image_placeholder = 0x7f070112;

  public static final int picture_item_select_bg = 0x7f070113;

  public static final int picture_layer_progress = 0x7f070114;

  public static final int picture_new_item_select_bg = 0x7f070115;

  public static final int picture_num_oval = 0x7f070116;

  public static final int picture_num_oval_blue = 0x7f070117;

  public static final int picture_num_oval_blue_def = 0x7f070118;

  public static final int picture_orange_oval = 0x7f070119;

  public static final int picture_original_blue_checkbox = 0x7f07011a;

  public static final int picture_original_checkbox = 0x7f07011b;

  public static final int picture_original_wechat_checkbox = 0x7f07011c;

  public static final int picture_original_wechat_normal = 0x7f07011d;

  public static final int picture_original_wechat_selected = 0x7f07011e;

  public static final int picture_preview_gallery_border_bg = 0x7f07011f;

  public static final int picture_sb_thumb = 0x7f070120;

  public static final int picture_seek_bar_thumb_normal = 0x7f070121;

  public static final int picture_seek_bar_thumb_pressed = 0x7f070122;

  public static final int picture_send_button_bg = 0x7f070123;

  public static final int picture_send_button_default_bg = 0x7f070124;

  public static final int picture_view_normal = 0x7f070125;

  public static final int picture_view_press = 0x7f070126;

  public static final int picture_wechat_num_oval_normal = 0x7f070127;

  public static final int picture_wechat_num_oval_selected = 0x7f070128;

  public static final int picture_wechat_num_selector = 0x7f070129;

  public static final int picture_wechat_select_cb = 0x7f07012a;

  /**
   * progress_bar_status takes 0x12b, directly after the last picture_ entry at 0x12a. This
   * confirms the numbering continues without a gap across prefix boundaries.
   */
  public static final int progress_bar_status = 0x7f07012b;

  public static final int scan_image = 0x7f07012c;

  public static final int scan_light = 0x7f07012d;

  public static final int sel_menu_item = 0x7f07012e;

  public static final int selector_pickerview_btn = 0x7f07012f;

  public static final int settle_choose = 0x7f070130;

  /**
   * Related names with the same stem need not be adjacent. shanyan_demo_check_cus is at 0x132 but
   * shanyan_demo_uncheck_cus is at 0x135, because "uncheck" sorts after "dialog" and "return".
   * Paired states must therefore be looked up by name, not by id offset.
   */
  public static final int shanyan_demo_auth_bt_cus_e = 0x7f070131;

  public static final int shanyan_demo_check_cus = 0x7f070132;

  public static final int shanyan_demo_dialog_bg_one = 0x7f070133;

  public static final int shanyan_demo_return_bg = 0x7f070134;

  public static final int shanyan_demo_uncheck_cus = 0x7f070135;

  /**
   * Digits sort before letters, so shape_2f73ff_6 (0x136) precedes shape_aboutus (0x137). The
   * shape_ run continues through shape_white_top8 at 0x164, which is 47 ids in all.
   */
  public static final int shape_2f73ff_6 = 0x7f070136;

  public static final int shape_aboutus = 0x7f070137;

  public static final int shape_bg_round_white = 0x7f070138;

  public static final int shape_color6_20 = 0x7f070139;

  public static final int shape_coloraccent14 = 0x7f07013a;

  public static final int shape_coloraccent20 = 0x7f07013b;

  public static final int shape_coloraccent22 = 0x7f07013c;

  public static final int shape_coloraccent22_stork = 0x7f07013d;

  public static final int shape_coloraccent4 = 0x7f07013e;

  public static final int shape_coloraccent_gary22 = 0x7f07013f;

  public static final int shape_colorf5_20 = 0x7f070140;

  public static final int shape_colorf5_4 = 0x7f070141;

  public static final int shape_colorlan22 = 0x7f070142;

  public static final int shape_e3edff_top4 = 0x7f070143;

  public static final int shape_earning = 0x7f070144;

  public static final int shape_earning4 = 0x7f070145;

  public static final int shape_earning4select = 0x7f070146;

  public static final int shape_f5f5f5_6 = 0x7f070147;

  public static final int shape_f7f7f7_4 = 0x7f070148;

  public static final int shape_feedback = 0x7f070149;

  public static final int shape_guanzhu_bottom = 0x7f07014a;

  public static final int shape_home_20 = 0x7f07014b;

  public static final int shape_home_message__bg = 0x7f07014c;

  public static final int shape_home_top20 = 0x7f07014d;

  public static final int shape_home_toptobottom = 0x7f07014e;

  public static final int shape_loginbottom = 0x7f07014f;

  public static final int shape_loginbtn = 0x7f070150;

  public static final int shape_loginbtn_unselect = 0x7f070151;

  public static final int shape_public_wt_fff_bg = 0x7f070152;

  public static final int shape_qaitem_3 = 0x7f070153;

  public static final int shape_qasearch_4 = 0x7f070154;

  public static final int shape_sn_image = 0x7f070155;

  public static final int shape_tag_nor = 0x7f070156;

  public static final int shape_tag_sel = 0x7f070157;

  public static final int shape_white10 = 0x7f070158;

  public static final int shape_white20 = 0x7f070159;

  public static final int shape_white22 = 0x7f07015a;

  public static final int shape_white360 = 0x7f07015b;

  public static final int shape_white4 = 0x7f07015c;

  public static final int shape_white6 = 0x7f07015d;

  public static final int shape_white7 = 0x7f07015e;

  public static final int shape_white8 = 0x7f07015f;

  public static final int shape_white_bottom4 = 0x7f070160;

  public static final int shape_white_bottom8 = 0x7f070161;

  public static final int shape_white_top4 = 0x7f070162;

  public static final int shape_white_top7 = 0x7f070163;

  public static final int shape_white_top8 = 0x7f070164;

  /**
   * test_custom_background (0x165) sits between the shape_ run and tooltip_frame_dark. Like every
   * other field, its id comes only from where its name sorts.
   */
  public static final int test_custom_background = 0x7f070165;

  public static final int tooltip_frame_dark = 0x7f070166;

  public static final int tooltip_frame_light = 0x7f070167;

  /**
   * The ucrop_ entries span 0x168 to 0x17d, which is 22 consecutive ids. Within the run, the
   * _unselected variants follow their base names because a shorter name sorts first.
   */
  public static final int ucrop_crop = 0x7f070168;

  public static final int ucrop_gif_bg = 0x7f070169;

  public static final int ucrop_ic_angle = 0x7f07016a;

  public static final int ucrop_ic_crop = 0x7f07016b;

  public static final int ucrop_ic_crop_unselected = 0x7f07016c;

  public static final int ucrop_ic_cross = 0x7f07016d;

  public static final int ucrop_ic_default_video = 0x7f07016e;

  public static final int ucrop_ic_done = 0x7f07016f;

  public static final int ucrop_ic_next = 0x7f070170;

  public static final int ucrop_ic_reset = 0x7f070171;

  public static final int ucrop_ic_rotate = 0x7f070172;

  public static final int ucrop_ic_rotate_unselected = 0x7f070173;

  public static final int ucrop_ic_scale = 0x7f070174;

  public static final int ucrop_ic_scale_unselected = 0x7f070175;

  public static final int ucrop_oval_true = 0x7f070176;

  public static final int ucrop_rotate = 0x7f070177;

  public static final int ucrop_scale = 0x7f070178;

  public static final int ucrop_shadow_upside = 0x7f070179;

  public static final int ucrop_vector_ic_crop = 0x7f07017a;

  public static final int ucrop_vector_loader = 0x7f07017b;

  public static final int ucrop_vector_loader_animated = 0x7f07017c;

  public static final int ucrop_wrapper_controls_shape = 0x7f07017d;

  /**
   * The umcsdk_ entries span 0x17e to 0x189, which is 12 ids. Within them, the umcsdk_shanyan_
   * names stay together because they share that longer prefix.
   */
  public static final int umcsdk_check_image = 0x7f07017e;

  public static final int umcsdk_load_dot_white = 0x7f07017f;

  public static final int umcsdk_login_btn_bg = 0x7f070180;

  public static final int umcsdk_mobile_logo = 0x7f070181;

  public static final int umcsdk_return_bg = 0x7f070182;

  public static final int umcsdk_shanyan_authbackground = 0x7f070183;

  public static final int umcsdk_shanyan_btn_normal = 0x7f070184;

  public static final int umcsdk_shanyan_btn_press = 0x7f070185;

  public static final int umcsdk_shanyan_loading_bg = 0x7f070186;

  public static final int umcsdk_shanyan_progress_anim = 0x7f070187;

  public static final int umcsdk_shanyan_progress_bar_states = 0x7f070188;

  public static final int umcsdk_uncheck_image = 0x7f070189;

  public static final int update_hintbg = 0x7f07018a;

  public static final int update_shape = 0x7f07018b;

  public static final int updateverson_circle_shape = 0x7f07018c;

  public static final int upgrade_shape = 0x7f07018d;

  public static final int upgrade_unclick_shape = 0x7f07018e;

  /**
   * The wbcf_ entries span 0x18f to 0x1a2, which is 20 ids. wbcf_custom_ sorts before
   * wbcf_customer_ because "custom_" ends with an underscore where the other has 'e', and
   * underscore (0x5F) is below 'e'.
   */
  public static final int wbcf_checkbox_style_b = 0x7f07018f;

  public static final int wbcf_custom_auth_btn_checked = 0x7f070190;

  public static final int wbcf_custom_auth_btn_unchecked = 0x7f070191;

  public static final int wbcf_custom_long_tip_bg = 0x7f070192;

  public static final int wbcf_custom_protocol_text_bg = 0x7f070193;

  public static final int wbcf_customer_long_tip_bg = 0x7f070194;

  public static final int wbcf_customer_long_tip_bg_white = 0x7f070195;

  public static final int wbcf_network_retry_tip_bg = 0x7f070196;

  public static final int wbcf_permission_tip_bg = 0x7f070197;

  public static final int wbcf_protocol_btn_checked = 0x7f070198;

  public static final int wbcf_protocol_btn_unchecked = 0x7f070199;

  public static final int wbcf_protocol_text_bg = 0x7f07019a;

  public static final int wbcf_protocol_text_bg_white = 0x7f07019b;

  public static final int wbcf_round = 0x7f07019c;

  public static final int wbcf_round_corner_dialog_bg = 0x7f07019d;

  public static final int wbcf_round_corner_protocol_pop_bg = 0x7f07019e;

  public static final int wbcf_will_audio_bg = 0x7f07019f;

  public static final int wbcf_will_count_down_bg = 0x7f0701a0;

  public static final int wbcf_will_play_ani = 0x7f0701a1;

  public static final int wbcf_will_text_bg = 0x7f0701a2;

  /**
   * wheel_bg (0x1a3) precedes wheel_date_bg (0x1a4), and wheel_date_val (0x1a5) precedes wheel_val
   * (0x1a6). In each pair the first differing character decides the order: 'b' before 'd', and 'd'
   * before 'v'.
   */
  public static final int wheel_bg = 0x7f0701a3;

  public static final int wheel_date_bg = 0x7f0701a4;

  public static final int wheel_date_val = 0x7f0701a5;

  public static final int wheel_val = 0x7f0701a6;

  public static final int white_radius15_shape = 0x7f0701a7;

  public static final int white_radiustop20_shape = 0x7f0701a8;

  /**
   * This is the highest entry: 0x1a9, which is 425, equal to 7 + 418, giving 419 fields in all.
   * The low 16 bits allow entries up to 0xffff, so the count could grow far beyond this before the
   * index would reach the type byte.
   */
  public static final int white_topradius8_shape = 0x7f0701a9;

  /**
   * The constructor is private and empty, so no instance can be created. All access goes through
   * the static fields, and there is no per-instance state to set up.
   */
  private R$drawable() {}
}
