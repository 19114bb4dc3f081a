/*
 * Holds the integer resource ids that an Android app uses to look up its animations, attributes,
 * colours, drawables, font, view ids, layouts, mipmaps, strings, styles, styleables and one xml
 * resource. There is one nested class per kind, so a reference reads as AppResources.kind.name.
 * Nothing here computes anything: callers read a field and pass the number to a platform lookup.
 * The styleable part pairs arrays of attribute ids with index fields that give each attribute's
 * position in its array. The only state is these static fields, which every caller shares, and
 * nothing has to be called in any order beyond class loading.
 */
package com.online.common;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated. Every member is static and is read through the class name.
 */
public final class AppResources {

	/**
	 * Only the outer class is closed off. The nested classes declare no constructor, so Java gives
	 * each of them the default no-argument constructor with the class's own public access.
	 */
	private AppResources() {
	}

	/**
	 * Animation ids. The numbers rise with the field order but skip values: bottomview_anim_exit_2
	 * is 2130771990 and the next one, dialog_bottom_enter, is 2130772015. No id can be worked out
	 * from its neighbour, so always read the field.
	 */
	public static final class anim {
		/**
		 * None of these fields is final, so none is a compile-time constant in the Java sense. Its
		 * value is read when the code runs, it cannot be used as a case label in a switch, and any
		 * assignment to it is seen by every later reader in the process. The same holds for every
		 * field in every nested class here.
		 */
		public static int anim_marquee_in = 2130771983;
		public static int anim_marquee_out = 2130771984;
		/**
		 * In/out and enter/exit names come in pairs with adjacent ids, such as bottom_in
		 * 2130771985 and bottom_out 2130771986. The pairing exists in the names only; nothing in
		 * this class links the two, so code that plays one of them has to name the other itself.
		 */
		public static int bottom_in = 2130771985;
		public static int bottom_out = 2130771986;
		public static int bottomview_anim_enter = 2130771987;
		public static int bottomview_anim_enter_2 = 2130771988;
		public static int bottomview_anim_exit = 2130771989;
		public static int bottomview_anim_exit_2 = 2130771990;
		public static int dialog_bottom_enter = 2130772015;
		public static int dialog_bottom_exit = 2130772016;
		/**
		 * left_anim_exit is 2130772020, and the very next number, 2130772021, is
		 * attr.animAlphaStart. The following anim id, slide_in_bottom, is 2130772058, so anim and
		 * attr ids overlap in range. The nested class a field sits in, not the size of the number,
		 * tells which kind of resource an id names.
		 */
		public static int left_anim_enter = 2130772019;
		public static int left_anim_exit = 2130772020;
		/**
		 * slide_in_bottom and slide_out_bottom are separate from bottom_in/bottom_out,
		 * bottomview_anim_enter/exit and dialog_bottom_enter/exit. Each pair has its own ids, so
		 * swapping one name for a similar one changes which animation is loaded.
		 */
		public static int slide_in_bottom = 2130772058;
		public static int slide_out_bottom = 2130772059;
	}

	/**
	 * Ids of custom XML attributes. Each of these numbers is written again as a literal in a
	 * styleable array below. Changing a value here without the matching array entry makes
	 * obtainStyledAttributes read some other attribute. Example: bsb_max is 2130772152, which sits
	 * at BubbleSeekBar index 0x0a (10).
	 */
	public static final class attr {
		/**
		 * animAlphaStart (2130772021) and animDuration (2130772022) are styleable
		 * ExpandableTextView entries 0 and 1. Changing either id means changing the literal in
		 * that array too.
		 */
		public static int animAlphaStart = 2130772021;
		public static int animDuration = 2130772022;
		/**
		 * The ids from bsb_always_show_bubble (2130772143) to bsb_unit (2130772179) form one
		 * unbroken run of 37 numbers. BubbleSeekBar uses 35 of them, at indices 1 to 0x23, and
		 * DoubleBubbleSeekBar uses the remaining two.
		 */
		public static int bsb_always_show_bubble = 2130772143;
		public static int bsb_always_show_bubble_delay = 2130772144;
		public static int bsb_anim_duration = 2130772145;
		public static int bsb_auto_adjust_section_mark = 2130772146;
		public static int bsb_bubble_color = 2130772147;
		public static int bsb_bubble_text_color = 2130772148;
		public static int bsb_bubble_text_size = 2130772149;
		public static int bsb_hide_bubble = 2130772150;
		public static int bsb_is_float_type = 2130772151;
		public static int bsb_max = 2130772152;
		public static int bsb_min = 2130772153;
		/**
		 * bsb_progress (2130772154) is BubbleSeekBar index 0x0c, which is 12. The next index,
		 * 0x0d, belongs to bsb_rtl and not to either of the two fields below.
		 */
		public static int bsb_progress = 2130772154;
		/**
		 * bsb_progress_left and bsb_progress_right share the bsb_ prefix, but only
		 * DoubleBubbleSeekBar lists them. That is why the BubbleSeekBar array jumps from
		 * 2130772154 straight to 2130772157.
		 */
		public static int bsb_progress_left = 2130772155;
		public static int bsb_progress_right = 2130772156;
		public static int bsb_rtl = 2130772157;
		public static int bsb_second_track_color = 2130772158;
		public static int bsb_second_track_size = 2130772159;
		/**
		 * bsb_section_count (2130772160) is BubbleSeekBar index 0x10, which is 16, and
		 * BubbleSeekBar[16] holds this same literal. Renumbering this field without editing that
		 * array slot breaks the match.
		 */
		public static int bsb_section_count = 2130772160;
		public static int bsb_section_text_color = 2130772161;
		public static int bsb_section_text_interval = 2130772162;
		public static int bsb_section_text_position = 2130772163;
		public static int bsb_section_text_size = 2130772164;
		public static int bsb_seek_by_section = 2130772165;
		public static int bsb_seek_step_section = 2130772166;
		public static int bsb_show_progress_in_float = 2130772167;
		public static int bsb_show_section_mark = 2130772168;
		public static int bsb_show_section_text = 2130772169;
		public static int bsb_show_thumb_text = 2130772170;
		public static int bsb_thumb_color = 2130772171;
		public static int bsb_thumb_radius = 2130772172;
		public static int bsb_thumb_radius_on_dragging = 2130772173;
		public static int bsb_thumb_text_color = 2130772174;
		public static int bsb_thumb_text_size = 2130772175;
		public static int bsb_touch_to_seek = 2130772176;
		public static int bsb_track_color = 2130772177;
		public static int bsb_track_size = 2130772178;
		public static int bsb_unit = 2130772179;
		/**
		 * canScroll (2130772200) is the only entry of styleable MyViewPager, at index 0. It comes
		 * 21 above bsb_unit (2130772179), and no attr field holds a number in between.
		 */
		public static int canScroll = 2130772200;
		/**
		 * CountDownButton lists these two ids, 2130772220 then 2130772221, at indices 0 and 1.
		 * They appear in no other attribute set.
		 */
		public static int cdb_can_click = 2130772220;
		public static int cdb_textFormat = 2130772221;
		/**
		 * collapseIndicator (2130772328) sits numerically between the cdb_ and crv_ runs. It is
		 * ExpandableTextView index 2, after animDuration and before expandCollapseToggleId.
		 */
		public static int collapseIndicator = 2130772328;
		/**
		 * None of the four crv_ ids, 2130772505 to 2130772508, appears in any attribute set other
		 * than CommonRefreshView.
		 */
		public static int crv_itemCount = 2130772505;
		public static int crv_layout = 2130772506;
		public static int crv_loadMoreEnable = 2130772507;
		public static int crv_refreshEnable = 2130772508;
		/**
		 * The twelve dt_ ids run from 2130772577 to 2130772588 without gaps. They are grouped by
		 * side (bottom, left, right, top), each side in the order drawable, height, width. In
		 * DrawableTextView the index is the id minus 2130772577; for example, dt_right_width
		 * 2130772585 is index 8.
		 */
		public static int dt_bottom_drawable = 2130772577;
		public static int dt_bottom_height = 2130772578;
		public static int dt_bottom_width = 2130772579;
		public static int dt_left_drawable = 2130772580;
		public static int dt_left_height = 2130772581;
		public static int dt_left_width = 2130772582;
		public static int dt_right_drawable = 2130772583;
		public static int dt_right_height = 2130772584;
		public static int dt_right_width = 2130772585;
		public static int dt_top_drawable = 2130772586;
		public static int dt_top_height = 2130772587;
		public static int dt_top_width = 2130772588;
		/**
		 * The expand names sort in plain character order, where a capital letter comes before a
		 * lower-case one. So expandCollapseToggleId precedes expandIndicator, and expandToggleType
		 * (2130772626) precedes expandableTextId (2130772627) because T comes before a.
		 * ExpandableTextView keeps the same order at indices 3 to 7.
		 */
		public static int expandCollapseToggleId = 2130772623;
		public static int expandIndicator = 2130772624;
		public static int expandToggleOnTextClick = 2130772625;
		public static int expandToggleType = 2130772626;
		public static int expandableTextId = 2130772627;
		/**
		 * maskColor and maskRatio are adjacent ids, 2130773041 and 2130773042. Styleable
		 * CircularMaskRelativeLayout is the only set that lists them.
		 */
		public static int maskColor = 2130773041;
		public static int maskRatio = 2130773042;
		public static int maxCollapsedLines = 2130773103;
		/**
		 * numberProgressBarStyle (2130773193) belongs to the Themes set, not to NumberProgressBar.
		 * None of that set's eleven entries is this number, so it has no NumberProgressBar index.
		 */
		public static int numberProgressBarStyle = 2130773193;
		/**
		 * The ten progress_ ids are contiguous from 2130773252 to 2130773261. Within
		 * NumberProgressBar, for these ten only, the index is the id minus 2130773252; for
		 * example, progress_unreached_color 2130773261 is index 9.
		 */
		public static int progress_current = 2130773252;
		public static int progress_max = 2130773253;
		public static int progress_reached_bar_height = 2130773254;
		public static int progress_reached_color = 2130773255;
		public static int progress_text_color = 2130773256;
		public static int progress_text_offset = 2130773257;
		public static int progress_text_size = 2130773258;
		public static int progress_text_visibility = 2130773259;
		public static int progress_unreached_bar_height = 2130773260;
		public static int progress_unreached_color = 2130773261;
		/**
		 * ri_ratio (2130773309) is the only entry of RatioImageView, so its index there is 0.
		 */
		public static int ri_ratio = 2130773309;
		public static int tbn_checked = 2130773573;
		public static int tbn_icon_array_id = 2130773574;
		public static int tbn_icon_size = 2130773575;
		public static int tbn_text_color_checked = 2130773576;
		public static int tbn_text_color_unchecked = 2130773577;
		public static int tbn_text_size = 2130773578;
		public static int tbn_tip = 2130773579;
		/**
		 * text_background_drawable has no progress_ prefix, but NumberProgressBar lists its number
		 * last. Renaming this field would not drop it from that array, because the array holds the
		 * bare literal 2130773660 rather than a reference to the field.
		 */
		public static int text_background_drawable = 2130773660;
	}

	/**
	 * Colour ids, from 2131099675 to 2131101148. Each value is a reference that has to be resolved
	 * to a colour at run time. The letters and digits after color_ are part of the name, not the
	 * stored number; for example, color_0090FE holds 2131099789.
	 */
	public static final class color {
		public static int agree_color = 2131099675;
		/**
		 * color.avatar_frame is 2131099678, while drawable.avatar_frame is 2131230850. The nested
		 * class written before the name decides which resource is meant.
		 */
		public static int avatar_frame = 2131099678;
		public static int avatar_frame_tips = 2131099679;
		public static int background = 2131099680;
		public static int black = 2131099685;
		public static int black_30 = 2131099686;
		/**
		 * colorAccent, colorPrimary and colorPrimaryDark come before color_0090FE because A and P
		 * sort before the underscore. That same order assigns them 2131099786 to 2131099789.
		 * colorAccent sits 100 above black_30 (2131099686), with no field in between.
		 */
		public static int colorAccent = 2131099786;
		public static int colorPrimary = 2131099787;
		public static int colorPrimaryDark = 2131099788;
		public static int color_0090FE = 2131099789;
		public static int color_00B645 = 2131099790;
		/**
		 * color_00B645 precedes color_00cb4e because capital B sorts before lower-case c. Their
		 * ids, 2131099790 and 2131099792, skip 2131099791, which no field here holds.
		 */
		public static int color_00cb4e = 2131099792;
		public static int color_0AC49F = 2131099793;
		public static int color_0F87FF = 2131099794;
		public static int color_111111 = 2131099795;
		public static int color_1D1F24 = 2131099796;
		public static int color_1FB4FF = 2131099798;
		public static int color_22 = 2131099799;
		public static int color_2AC445 = 2131099800;
		public static int color_2C2C2C = 2131099801;
		public static int color_2ECE7C = 2131099803;
		public static int color_32 = 2131099804;
		public static int color_33 = 2131099805;
		public static int color_40CE00 = 2131099807;
		public static int color_4176F2 = 2131099808;
		public static int color_44 = 2131099809;
		public static int color_529BFF = 2131099811;
		public static int color_562A10 = 2131099812;
		public static int color_64 = 2131099813;
		public static int color_66 = 2131099815;
		public static int color_683222 = 2131099816;
		public static int color_692032 = 2131099817;
		public static int color_6dbaff = 2131099818;
		public static int color_955518 = 2131099820;
		public static int color_96 = 2131099821;
		public static int color_967C51 = 2131099822;
		public static int color_99 = 2131099825;
		public static int color_9CDEFF = 2131099826;
		public static int color_AAAAAA = 2131099827;
		public static int color_C67C27 = 2131099828;
		public static int color_D6C9C0 = 2131099829;
		public static int color_D8D8D8 = 2131099830;
		public static int color_E0FFEF = 2131099831;
		public static int color_E3F6FF = 2131099832;
		public static int color_E62714 = 2131099833;
		public static int color_E8FFDE = 2131099834;
		public static int color_E9 = 2131099835;
		public static int color_EAE8E7 = 2131099837;
		public static int color_EDE6E1 = 2131099838;
		public static int color_F3FFA2 = 2131099840;
		public static int color_F7F7F7 = 2131099841;
		public static int color_FB506E = 2131099842;
		public static int color_FCEBDB = 2131099843;
		public static int color_FEB887 = 2131099844;
		public static int color_FED5A6 = 2131099845;
		public static int color_FEF9F3 = 2131099846;
		public static int color_FF5A90 = 2131099847;
		public static int color_FF5B57 = 2131099848;
		public static int color_FF6262 = 2131099849;
		public static int color_FF6400 = 2131099850;
		public static int color_FF7000 = 2131099851;
		public static int color_FF706D = 2131099852;
		public static int color_FF83AB = 2131099853;
		public static int color_FF94AC = 2131099854;
		public static int color_FFA25A = 2131099856;
		public static int color_FFAF33 = 2131099857;
		public static int color_FFCC9F = 2131099858;
		public static int color_FFD6B6 = 2131099859;
		public static int color_FFE4D2 = 2131099861;
		public static int color_FFE4E9 = 2131099862;
		public static int color_FFE5F9 = 2131099863;
		public static int color_FFE9D2 = 2131099864;
		public static int color_FFEBEA = 2131099865;
		public static int color_FFEDDF = 2131099866;
		public static int color_FFF0DC = 2131099867;
		public static int color_FFF0E6 = 2131099868;
		public static int color_FFF5EC = 2131099869;
		public static int color_FFF7EE = 2131099870;
		public static int color_FFF8F1 = 2131099871;
		/**
		 * In character order every digit and capital letter sorts before any lower-case letter, so
		 * all color_ names made only of digits and capitals come first. The last of them,
		 * color_FFF8F1 at 2131099871, is followed directly by color_audio_44 at 2131099872.
		 */
		public static int color_audio_44 = 2131099872;
		public static int color_b5 = 2131099873;
		public static int color_black = 2131099874;
		public static int color_c8 = 2131099875;
		public static int color_cc = 2131099876;
		public static int color_d9 = 2131099878;
		public static int color_dy_E9 = 2131099879;
		public static int color_dy_c8 = 2131099880;
		public static int color_dynamic_32 = 2131099881;
		public static int color_e5 = 2131099882;
		public static int color_edit_d9 = 2131099885;
		public static int color_eefaff = 2131099886;
		public static int color_f5 = 2131099888;
		public static int color_f6 = 2131099889;
		public static int color_f7 = 2131099890;
		public static int color_facebook_ff9f59 = 2131099891;
		public static int color_ff863e = 2131099892;
		public static int color_ff9f59 = 2131099893;
		public static int color_fff1e2 = 2131099894;
		public static int color_ffffff = 2131099896;
		public static int color_in_44 = 2131099897;
		public static int color_login_22 = 2131099898;
		public static int color_login_64 = 2131099899;
		public static int color_login_f2f2f2 = 2131099900;
		public static int color_me_1D1F24 = 2131099901;
		public static int color_me_44 = 2131099902;
		public static int color_me_66 = 2131099903;
		public static int color_me_E9 = 2131099904;
		public static int color_me_edit = 2131099905;
		public static int color_me_f7 = 2131099906;
		public static int color_me_ff9f59 = 2131099907;
		public static int color_me_label_ff9f59 = 2131099908;
		public static int color_publish_99 = 2131099909;
		public static int color_register_33 = 2131099910;
		public static int color_verification_code_44 = 2131099911;
		public static int color_verification_code_80FF9F59 = 2131099912;
		public static int color_verification_code_ffc79f = 2131099913;
		public static int color_we_1D1F24 = 2131099914;
		public static int facebook_bg_color = 2131100078;
		public static int global = 2131100082;
		public static int gray1 = 2131100083;
		public static int gray2 = 2131100084;
		public static int gray2_edit = 2131100085;
		public static int gray6 = 2131100086;
		public static int green = 2131100087;
		public static int green_1 = 2131100088;
		public static int green_2 = 2131100089;
		public static int home_tab_text_color = 2131100095;
		/**
		 * red (2131100997) lies 902 above home_tab_text_color (2131100095), the widest step in
		 * this class. No colour field here holds any of the numbers in between.
		 */
		public static int red = 2131100997;
		public static int red2 = 2131100998;
		public static int remove_black = 2131100999;
		public static int tc_scope_picker = 2131101021;
		public static int transparent = 2131101038;
		public static int white = 2131101148;
	}

	/**
	 * Drawable ids, from 2131230846 to 2131231941. Several names occur again in other classes with
	 * different numbers: arrow_left is 2131230849 here and 2131755009 in mipmap, and btn_reload is
	 * 2131231043 here and 2131362024 in id. The enclosing class is what selects the number.
	 */
	public static final class drawable {
		public static int all_user_home_no_online_bg = 2131230846;
		public static int all_user_home_online_bg = 2131230847;
		public static int anim_loading = 2131230848;
		public static int arrow_left = 2131230849;
		public static int avatar_frame = 2131230850;
		public static int bg_act_discount = 2131230855;
		public static int bg_add_bank_card = 2131230856;
		public static int bg_age_female = 2131230858;
		public static int bg_age_male = 2131230859;
		public static int bg_all_home_btn = 2131230862;
		public static int bg_all_home_indicator_selected = 2131230863;
		public static int bg_all_home_indicator_unselected = 2131230864;
		public static int bg_all_home_user_ava = 2131230865;
		public static int bg_all_home_user_ava_no_online = 2131230866;
		public static int bg_all_home_user_ava_offline = 2131230867;
		public static int bg_avatar = 2131230868;
		public static int bg_btn_agree = 2131230870;
		public static int bg_btn_agree_18 = 2131230871;
		public static int bg_btn_common_02 = 2131230873;
		public static int bg_btn_common_small = 2131230874;
		public static int bg_btn_publish = 2131230875;
		public static int bg_btn_publish2 = 2131230876;
		public static int bg_btn_reset = 2131230877;
		public static int bg_btn_type = 2131230878;
		public static int bg_btn_voice = 2131230879;
		public static int bg_btn_voice_checked = 2131230880;
		public static int bg_cancel = 2131230881;
		public static int bg_cancel_tips = 2131230882;
		public static int bg_certify_icon = 2131230883;
		public static int bg_change_voice_tip = 2131230884;
		public static int bg_chat_btn_face = 2131230885;
		public static int bg_chat_btn_voice = 2131230886;
		public static int bg_circle = 2131230890;
		public static int bg_circle_00cb4e = 2131230891;
		public static int bg_coin_icon = 2131230894;
		public static int bg_coin_item_balance = 2131230895;
		public static int bg_confirm = 2131230896;
		public static int bg_confirm_payment = 2131230897;
		public static int bg_dash_choose_img = 2131230898;
		public static int bg_dialog = 2131230899;
		public static int bg_dialog_2 = 2131230900;
		public static int bg_dialog_4 = 2131230901;
		public static int bg_dialog_input = 2131230902;
		public static int bg_dialog_login_agreement = 2131230903;
		public static int bg_dialog_simple = 2131230904;
		public static int bg_dynamic_publish_boy = 2131230906;
		public static int bg_dynamic_publish_girl = 2131230907;
		public static int bg_dynamic_publish_sex = 2131230908;
		public static int bg_dynamic_unread_cnt = 2131230909;
		public static int bg_earnings_btn = 2131230911;
		public static int bg_edit = 2131230912;
		public static int bg_edit_female_select = 2131230913;
		public static int bg_edit_male_select = 2131230914;
		public static int bg_edit_nickname = 2131230915;
		public static int bg_edit_sex_unselect = 2131230916;
		public static int bg_edit_summon = 2131230917;
		public static int bg_et_feedback = 2131230918;
		public static int bg_et_night_feedback = 2131230919;
		public static int bg_f7_4 = 2131230920;
		public static int bg_ff9f59_8 = 2131230921;
		public static int bg_ffaf33_3 = 2131230924;
		public static int bg_finish_register = 2131230925;
		public static int bg_friend_pager_title_selected = 2131230926;
		public static int bg_friend_pager_title_unselected = 2131230927;
		public static int bg_home_indicator_selected = 2131230928;
		public static int bg_home_indicator_unselected = 2131230929;
		public static int bg_home_voice = 2131230930;
		public static int bg_horizontal_progressbar = 2131230931;
		public static int bg_intimacy_card = 2131230934;
		public static int bg_intimacy_item_n = 2131230935;
		public static int bg_intimacy_item_v = 2131230936;
		public static int bg_intimacy_num_item = 2131230937;
		public static int bg_item_label = 2131230939;
		public static int bg_loading_dialog = 2131230942;
		public static int bg_login_checkbox = 2131230943;
		public static int bg_login_checkbox_no_padding = 2131230944;
		public static int bg_login_checked = 2131230945;
		public static int bg_login_input = 2131230946;
		public static int bg_login_next_step = 2131230947;
		public static int bg_login_next_step_disable = 2131230948;
		public static int bg_login_next_step_status = 2131230949;
		public static int bg_login_uncheck = 2131230950;
		public static int bg_me_card = 2131230951;
		public static int bg_me_edit = 2131230952;
		public static int bg_member_center = 2131230953;
		public static int bg_member_center_item = 2131230954;
		public static int bg_member_center_item_bottom = 2131230955;
		public static int bg_member_center_item_bottom_no = 2131230956;
		public static int bg_member_center_item_no = 2131230957;
		public static int bg_member_center_item_title = 2131230958;
		public static int bg_member_center_item_title_no = 2131230959;
		public static int bg_my_coin_top = 2131230960;
		public static int bg_new_user = 2131230961;
		public static int bg_no_login_next_step = 2131230962;
		public static int bg_omitted = 2131230963;
		public static int bg_private_chat = 2131230964;
		public static int bg_profit_list_header = 2131230965;
		public static int bg_publish_play_voice = 2131230966;
		public static int bg_real_person = 2131230967;
		public static int bg_recharge_activity_title = 2131230968;
		public static int bg_recharge_item = 2131230969;
		public static int bg_recharge_item_checked = 2131230970;
		public static int bg_rectangle_f7 = 2131230971;
		public static int bg_red_point = 2131230972;
		public static int bg_remove_black = 2131230973;
		public static int bg_rv_agent_introduction = 2131230974;
		public static int bg_rv_agent_introduction_bottom = 2131230975;
		public static int bg_rv_agent_introduction_content_title = 2131230976;
		public static int bg_rv_agent_introduction_ff = 2131230977;
		public static int bg_rv_agent_introduction_header = 2131230978;
		public static int bg_rv_agent_introduction_header_bottom = 2131230979;
		public static int bg_rv_agent_introduction_header_title = 2131230980;
		public static int bg_rv_agent_introduction_header_title_end = 2131230981;
		public static int bg_say_hello = 2131230982;
		public static int bg_search_user = 2131230983;
		public static int bg_search_user_btn = 2131230984;
		public static int bg_search_user_item = 2131230985;
		public static int bg_select_chat_model = 2131230986;
		public static int bg_select_login_next_step = 2131230987;
		public static int bg_send_coin = 2131230988;
		public static int bg_shape_main = 2131230996;
		public static int bg_shape_red_11 = 2131230997;
		public static int bg_shape_say_hello = 2131230998;
		public static int bg_shape_white_8 = 2131230999;
		public static int bg_solid_circle = 2131231000;
		public static int bg_square_checkbox = 2131231001;
		public static int bg_summon_example = 2131231002;
		public static int bg_summoning_prompt = 2131231003;
		public static int bg_summoning_sheet = 2131231004;
		public static int bg_sure_btn = 2131231005;
		public static int bg_syn_notice_item = 2131231006;
		public static int bg_system_notes = 2131231007;
		public static int bg_timer_picker = 2131231008;
		public static int bg_toast = 2131231009;
		public static int bg_user_base_info = 2131231011;
		public static int bg_user_home_follow = 2131231012;
		public static int bg_user_home_follow_to = 2131231013;
		public static int bg_user_home_more = 2131231014;
		public static int bg_user_home_play_voice = 2131231015;
		public static int bg_user_home_send_private_message = 2131231016;
		public static int bg_user_home_shape = 2131231017;
		public static int bg_user_home_video = 2131231018;
		public static int bg_verify_code = 2131231019;
		public static int bg_video_card_entry = 2131231020;
		public static int bg_video_comment = 2131231021;
		public static int bg_video_comment_input = 2131231022;
		public static int bg_video_comment_voice = 2131231023;
		public static int bg_video_member_introduction = 2131231024;
		public static int bg_voice = 2131231025;
		public static int bg_voice_comment = 2131231026;
		public static int bg_voice_record = 2131231027;
		public static int bg_voice_tip = 2131231028;
		public static int bg_voice_top = 2131231029;
		public static int bg_white_e9_6 = 2131231030;
		public static int bg_white_radius_8 = 2131231031;
		public static int bg_write_20 = 2131231032;
		public static int bg_write_4 = 2131231033;
		public static int bg_write_8 = 2131231034;
		public static int btn_reload = 2131231043;
		/**
		 * dynamic_tab_icon, home_tab_icon, im_msg_tab_icon and me_tab_icon share a suffix but are
		 * not adjacent: 2131231332, 2131231451, 2131231535 and 2131231625. Ids follow name order,
		 * so no constant step leads from one to the next.
		 */
		public static int dynamic_tab_icon = 2131231332;
		public static int face_bg_one = 2131231427;
		public static int face_bg_three = 2131231428;
		public static int face_bg_two = 2131231429;
		public static int face_recognition_one_bg = 2131231431;
		public static int face_recognition_two_bg = 2131231432;
		public static int feedback_us_copy_bg = 2131231436;
		public static int feedback_we_img_bg = 2131231437;
		public static int home_tab_icon = 2131231451;
		public static int home_user_list_can_chat_model_bg = 2131231452;
		public static int ic_expand_less_black_12dp = 2131231470;
		public static int ic_expand_less_black_16dp = 2131231471;
		public static int ic_expand_more = 2131231472;
		public static int ic_expand_more_black_12dp = 2131231474;
		public static int ic_expand_more_black_16dp = 2131231475;
		public static int ic_notify_small = 2131231491;
		public static int icon_campaign = 2131231509;
		public static int icon_certification = 2131231510;
		public static int icon_expand = 2131231512;
		public static int icon_feedback = 2131231513;
		public static int icon_filter = 2131231514;
		public static int icon_help_center = 2131231515;
		public static int icon_invite_friend = 2131231521;
		public static int icon_photo_album = 2131231527;
		public static int im_msg_tab_icon = 2131231535;
		public static int is_auth_bg = 2131231541;
		public static int item_all_home_user_bg = 2131231542;
		public static int item_all_home_user_say_hello_bg = 2131231543;
		public static int item_all_home_voice_bar = 2131231544;
		public static int line_f7 = 2131231593;
		public static int line_intimacy = 2131231594;
		public static int login_line = 2131231595;
		public static int login_method_apple = 2131231596;
		public static int login_method_email = 2131231597;
		public static int me_tab_icon = 2131231625;
		public static int member_center_user_bg = 2131231626;
		public static int member_center_user_black_bg = 2131231627;
		public static int my_icon_item_bg = 2131231682;
		public static int post_a_status = 2131231713;
		/**
		 * say_hello is both this drawable (2131231794) and string.say_hello (2131953214). The two
		 * are unrelated numbers that share only a name.
		 */
		public static int say_hello = 2131231794;
		public static int select_chat_item_check_bg = 2131231806;
		public static int select_chat_item_no_bg = 2131231807;
		public static int select_chat_mode_item_bg = 2131231808;
		public static int setting_line = 2131231816;
		/**
		 * settings_icon is 2131231817 here and 2131755265 in mipmap, and star_icon is 2131231823
		 * here and 2131755272 in mipmap. Switching the class qualifier loads a different image
		 * resource even though the name stays the same.
		 */
		public static int settings_icon = 2131231817;
		public static int simple_count_badge_bg = 2131231820;
		public static int star_icon = 2131231823;
		public static int summon_gif = 2131231824;
		public static int textview_border_circle3 = 2131231832;
		public static int tiktok_play_tiktok = 2131231833;
		public static int upload_id_card_bg = 2131231931;
		public static int upload_id_card_mask_layer = 2131231932;
		public static int video_card_pay_mode = 2131231934;
		public static int video_card_pay_mode_ali = 2131231935;
		public static int video_card_pay_mode_wx = 2131231936;
		public static int voice_play_frame_list = 2131231941;
	}

	/**
	 * This class has a single entry. Its id, 2131296256, lies between the last drawable id
	 * (2131231941) and the first view id (2131361803). Every kind's range here is clear of the
	 * others' except anim and attr.
	 */
	public static final class font {
		public static int d_din_condensed_bold = 2131296256;
	}

	/**
	 * View ids, from 2131361803 to 2131364115. ImageButton (2131361803) and TextView (2131361820)
	 * come first because capitals sort before lower case. They are plain ids with the same names
	 * as the platform widget classes, not references to those classes.
	 */
	public static final class id {
		public static int ImageButton = 2131361803;
		public static int TextView = 2131361820;
		public static int below_section_mark = 2131361948;
		public static int bottom_sides = 2131361962;
		public static int bsb_age = 2131361969;
		public static int btnConfirm = 2131361972;
		public static int btn_action = 2131361978;
		public static int btn_back = 2131361980;
		public static int btn_cancel = 2131361983;
		public static int btn_close = 2131361992;
		/**
		 * btn_confirm (2131361995) and btnConfirm (2131361972) are two separate ids. A view tagged
		 * with one is not found by a lookup for the other.
		 */
		public static int btn_confirm = 2131361995;
		public static int btn_copy = 2131361996;
		/**
		 * btn_del also exists as a mipmap (2131755026), and btn_to_publish does too (id
		 * 2131362034, mipmap 2131755027). In both cases the view id and the image id are separate
		 * numbers.
		 */
		public static int btn_del = 2131361998;
		public static int btn_get_code = 2131362007;
		public static int btn_quit = 2131362022;
		public static int btn_reload = 2131362024;
		public static int btn_reset = 2131362025;
		public static int btn_setting = 2131362028;
		public static int btn_sure = 2131362030;
		public static int btn_to_login = 2131362033;
		public static int btn_to_publish = 2131362034;
		public static int cb_selected = 2131362065;
		public static int cl_chat = 2131362111;
		public static int cl_red_envelope_close = 2131362130;
		public static int clear_img = 2131362131;
		public static int container = 2131362176;
		public static int content = 2131362181;
		public static int cover = 2131362220;
		public static int duration = 2131362274;
		public static int et_code = 2131362311;
		public static int et_input = 2131362316;
		public static int expand_collapse = 2131362380;
		public static int expandable_text = 2131362382;
		public static int fl_confirm = 2131362444;
		public static int fl_top = 2131362462;
		public static int footer = 2131362483;
		public static int header = 2131362570;
		public static int imageView2 = 2131362603;
		public static int imageView3 = 2131362604;
		public static int imageView4 = 2131362605;
		public static int imageView5 = 2131362606;
		public static int imageView8 = 2131362609;
		public static int imgView_tab = 2131362610;
		/**
		 * invisible (2131362661) and visible (2131364106) are view ids in the same range as the
		 * rest of this class. They are not the platform's view visibility constants.
		 */
		public static int invisible = 2131362661;
		public static int iv_campaign = 2131362699;
		public static int iv_campaign_close = 2131362700;
		public static int iv_close = 2131362711;
		public static int iv_delete = 2131362712;
		public static int iv_send_coin_close = 2131362767;
		public static int iv_update_close = 2131362778;
		public static int linearLayout2 = 2131362833;
		public static int linearLayout3 = 2131362834;
		public static int ll_go_recharge = 2131362879;
		public static int ll_red_envelope_open = 2131362923;
		public static int ll_search_dialog_bg = 2131362928;
		public static int ll_summon_again = 2131362940;
		public static int ll_video = 2131362954;
		public static int ll_voice = 2131362956;
		public static int load_failure = 2131362967;
		public static int month_picker_root = 2131363043;
		public static int new_time_picker_container = 2131363123;
		/**
		 * no_data (2131363126) also exists as string.no_data (2131952932), and load_failure as id
		 * 2131362967 and string 2131952735. Each name stands for two unrelated resources, and the
		 * class qualifier picks one.
		 */
		public static int no_data = 2131363126;
		public static int no_data_container = 2131363127;
		public static int play_container = 2131363209;
		public static int player = 2131363213;
		public static int player_view = 2131363215;
		public static int progressbar = 2131363239;
		public static int recyclerView = 2131363283;
		public static int refreshLayout = 2131363286;
		public static int refreshView = 2131363287;
		public static int rootView = 2131363369;
		/**
		 * pay_method appears in three separate resources: the view id rv_pay_method (2131363389)
		 * and the layouts dialog_pay_method (2131558621) and item_pay_method (2131558713).
		 * year_income likewise appears in rv_year_income, tv_year_income, two layouts and a
		 * string. Only the names tie them together.
		 */
		public static int rv_pay_method = 2131363389;
		public static int rv_year_income = 2131363400;
		public static int sides = 2131363463;
		public static int signature_edit = 2131363464;
		public static int sound_waves = 2131363483;
		public static int tabLayout = 2131363537;
		public static int text = 2131363564;
		/**
		 * textView2 to textView5 hold 2131363582, 2131363593, 2131363604 and 2131363610, which are
		 * steps of 11, 11 and 6. The digit in each name says nothing about its value.
		 */
		public static int textView2 = 2131363582;
		public static int textView3 = 2131363593;
		public static int textView4 = 2131363604;
		public static int textView5 = 2131363610;
		public static int title = 2131363647;
		public static int titleView = 2131363649;
		public static int title_text = 2131363656;
		/**
		 * tvContent (2131363657) and tv_content (2131363750) are distinct ids. tvContent,
		 * tvEndInfo and tvStartInfo all sort before tv_all because capitals come before the
		 * underscore.
		 */
		public static int tvContent = 2131363657;
		public static int tvEndInfo = 2131363686;
		public static int tvStartInfo = 2131363687;
		public static int tv_all = 2131363706;
		public static int tv_amount = 2131363708;
		public static int tv_balance = 2131363718;
		public static int tv_clear_all = 2131363738;
		public static int tv_coin_name = 2131363743;
		public static int tv_content = 2131363750;
		public static int tv_correct = 2131363751;
		public static int tv_curr_coin = 2131363752;
		public static int tv_iknow = 2131363795;
		public static int tv_name = 2131363845;
		public static int tv_red_envelope_task = 2131363883;
		public static int tv_red_envelope_task_num = 2131363884;
		public static int tv_revenue_and_expenditure = 2131363889;
		public static int tv_select_cnt = 2131363897;
		/**
		 * The tv_send_coin_ ids run from 2131363900 to 2131363905 in name order: content, num,
		 * prompt, submit, title, unit. The numbers follow the names only and say nothing about
		 * layout position.
		 */
		public static int tv_send_coin_content = 2131363900;
		public static int tv_send_coin_num = 2131363901;
		public static int tv_send_coin_prompt = 2131363902;
		public static int tv_send_coin_submit = 2131363903;
		public static int tv_send_coin_title = 2131363904;
		public static int tv_send_coin_unit = 2131363905;
		public static int tv_sign = 2131363906;
		public static int tv_sure = 2131363923;
		public static int tv_tip = 2131363938;
		public static int tv_update = 2131363960;
		public static int tv_update_content = 2131363961;
		public static int tv_we_chat_copy = 2131363981;
		public static int tv_we_chat_num = 2131363982;
		public static int tv_withdraw_record = 2131363987;
		public static int tv_year_income = 2131363995;
		public static int txt_tab = 2131363996;
		public static int v_end_bottom = 2131364022;
		public static int v_end_bottom_line = 2131364023;
		public static int v_star_bottom = 2131364030;
		public static int videoplayer = 2131364056;
		public static int viewPager = 2131364084;
		public static int visible = 2131364106;
		public static int voice_play = 2131364113;
		public static int voice_time = 2131364115;
	}

	/**
	 * Layout ids, ascending from activity_error (2131558444) to view_voice_group (2131559020),
	 * with gaps between most neighbours. For example, activity_error to activity_full_video is a
	 * step of 5.
	 */
	public static final class layout {
		public static int activity_error = 2131558444;
		public static int activity_full_video = 2131558449;
		public static int activity_my_dynamic = 2131558463;
		public static int activity_screen_rotate = 2131558472;
		public static int activity_video_choose = 2131558488;
		public static int activity_webview = 2131558489;
		public static int dialog_age = 2131558606;
		public static int dialog_bill_date_picker = 2131558607;
		public static int dialog_bill_date_picker_month = 2131558608;
		public static int dialog_campaign = 2131558610;
		public static int dialog_choose_image = 2131558611;
		public static int dialog_dynamic_imgs2 = 2131558612;
		public static int dialog_email_certify = 2131558614;
		public static int dialog_hastitle_string_array = 2131558615;
		public static int dialog_input = 2131558616;
		public static int dialog_loading = 2131558617;
		public static int dialog_login_agreement = 2131558618;
		public static int dialog_not_login = 2131558620;
		public static int dialog_pay_method = 2131558621;
		public static int dialog_phone_certify = 2131558622;
		public static int dialog_red_envelope = 2131558623;
		public static int dialog_select_chat_model = 2131558624;
		public static int dialog_send_coin = 2131558625;
		/**
		 * dialog_simple, dialog_simple2 and dialog_simple3 are adjacent ids, 2131558627 to
		 * 2131558629, but each names its own layout resource. Replacing one with another loads a
		 * different view tree.
		 */
		public static int dialog_simple = 2131558627;
		public static int dialog_simple2 = 2131558628;
		public static int dialog_simple3 = 2131558629;
		public static int dialog_string_array = 2131558630;
		public static int dialog_summon_rule = 2131558631;
		public static int dialog_update = 2131558633;
		public static int dialog_user_home_search = 2131558634;
		public static int dialog_user_red_envelope = 2131558635;
		public static int dialog_year_income = 2131558637;
		public static int fragment_conversation = 2131558665;
		public static int fragment_relation_list = 2131558685;
		public static int item_feedback_us = 2131558706;
		public static int item_horizontal_layout = 2131558710;
		public static int item_list_face = 2131558712;
		public static int item_pay_method = 2131558713;
		public static int item_video_choose_local = 2131558734;
		public static int item_video_play = 2131558735;
		public static int item_year_income = 2131558738;
		public static int placeholder_title_transparent = 2131558879;
		public static int simple_pager_title_layout = 2131558920;
		public static int view_chat_face_page = 2131558972;
		public static int view_edit_profile_title = 2131558979;
		public static int view_empty = 2131558980;
		public static int view_feedback_title = 2131558981;
		public static int view_full_video_title = 2131558983;
		public static int view_label_list_title = 2131558985;
		public static int view_my_dynamic_title = 2131558998;
		public static int view_my_income_title_transparent = 2131558999;
		public static int view_no_data_attention_list = 2131559001;
		public static int view_no_data_fans_list = 2131559005;
		public static int view_no_login = 2131559007;
		public static int view_refresh_default = 2131559009;
		public static int view_title = 2131559010;
		public static int view_title2 = 2131559011;
		public static int view_title_dynamic_msg = 2131559012;
		public static int view_title_main_summon = 2131559013;
		public static int view_title_revenue_and_expenditure = 2131559014;
		public static int view_title_setting = 2131559015;
		public static int view_title_summon_result = 2131559016;
		public static int view_title_transparent = 2131559017;
		public static int view_title_user_summon = 2131559018;
		public static int view_voice_group = 2131559020;
	}

	/**
	 * Mipmap ids, from 2131755008 to 2131755323. Many names also occur in drawable with other
	 * numbers, including icon_certification (drawable 2131231510, mipmap 2131755163) and
	 * icon_feedback, icon_filter, icon_help_center and icon_invite_friend.
	 */
	public static final class mipmap {
		public static int add = 2131755008;
		public static int arrow_left = 2131755009;
		public static int arrow_right = 2131755010;
		public static int back_video_card_prompt = 2131755011;
		/**
		 * bg_level_blue is 2131755013, but bg_level_golden, bg_level_gray, bg_level_orange and
		 * bg_level_pink hold 2131755320 to 2131755323, above white_more's 2131755319. In this
		 * class the listing follows names while these four numbers do not, so the last line is not
		 * the highest id.
		 */
		public static int bg_level_blue = 2131755013;
		public static int bg_level_golden = 2131755320;
		public static int bg_level_gray = 2131755321;
		public static int bg_level_orange = 2131755322;
		public static int bg_level_pink = 2131755323;
		public static int bg_load_failure = 2131755014;
		public static int bg_msg_view = 2131755016;
		public static int bg_my_coin = 2131755017;
		public static int bg_recharg_activity = 2131755018;
		public static int bg_red_envelope = 2131755019;
		public static int bg_red_envelope_dialog = 2131755020;
		public static int bg_summoning = 2131755021;
		public static int bg_summoning_night = 2131755022;
		public static int bg_video_card_prompt = 2131755023;
		public static int bg_withdraw = 2131755024;
		public static int btn_del = 2131755026;
		public static int btn_to_publish = 2131755027;
		public static int cb_login_checked = 2131755028;
		public static int cb_login_unchecked = 2131755029;
		public static int certification_success = 2131755030;
		public static int certified = 2131755031;
		public static int certify_audio = 2131755032;
		public static int certify_email = 2131755033;
		public static int certify_phone = 2131755034;
		public static int certify_real_person = 2131755035;
		public static int chat_record = 2131755036;
		public static int chat_record_selected = 2131755037;
		public static int close = 2131755038;
		public static int coin = 2131755039;
		public static int default_avatar = 2131755040;
		public static int del_img = 2131755041;
		public static int delete = 2131755042;
		/**
		 * give_gold_coins (2131755149) follows delete (2131755042), a step of 107 with no field in
		 * between.
		 */
		public static int give_gold_coins = 2131755149;
		public static int icon_add_img = 2131755152;
		public static int icon_again = 2131755153;
		public static int icon_ali = 2131755154;
		public static int icon_ali_no = 2131755155;
		public static int icon_attention = 2131755156;
		public static int icon_avatar_placeholder = 2131755157;
		public static int icon_back = 2131755158;
		public static int icon_back_user = 2131755159;
		public static int icon_bank_card = 2131755160;
		public static int icon_big_bank_card = 2131755161;
		public static int icon_campaign_close = 2131755162;
		public static int icon_certification = 2131755163;
		public static int icon_chat = 2131755164;
		public static int icon_chat_face = 2131755165;
		public static int icon_chat_keyboard = 2131755166;
		public static int icon_close = 2131755167;
		public static int icon_comment = 2131755168;
		public static int icon_comment_collapsed = 2131755169;
		public static int icon_comment_expand = 2131755170;
		public static int icon_comment_voice_0 = 2131755171;
		public static int icon_comment_voice_1 = 2131755172;
		public static int icon_edit = 2131755173;
		public static int icon_email_auth = 2131755174;
		public static int icon_email_unauth = 2131755175;
		public static int icon_face_delete = 2131755176;
		public static int icon_feedback = 2131755177;
		public static int icon_female = 2131755178;
		public static int icon_female_unselect = 2131755179;
		public static int icon_filter = 2131755180;
		public static int icon_heart = 2131755181;
		public static int icon_hello = 2131755182;
		public static int icon_help = 2131755183;
		public static int icon_help_center = 2131755184;
		public static int icon_identification = 2131755185;
		public static int icon_invite_friend = 2131755186;
		public static int icon_like = 2131755187;
		public static int icon_liked = 2131755188;
		public static int icon_love_heart = 2131755189;
		public static int icon_main_tab_find = 2131755190;
		public static int icon_main_tab_home = 2131755191;
		public static int icon_main_tab_me = 2131755192;
		public static int icon_main_tab_msg = 2131755193;
		public static int icon_male = 2131755195;
		public static int icon_male_unselect = 2131755196;
		public static int icon_me_bg = 2131755197;
		public static int icon_model_chat = 2131755198;
		public static int icon_model_video = 2131755199;
		public static int icon_model_voice = 2131755200;
		public static int icon_new_guide = 2131755201;
		public static int icon_no_data = 2131755202;
		public static int icon_phone_auth = 2131755203;
		public static int icon_phone_unauth = 2131755204;
		public static int icon_play = 2131755205;
		public static int icon_private_chat = 2131755206;
		public static int icon_publish = 2131755207;
		public static int icon_recharge = 2131755208;
		public static int icon_record_64 = 2131755209;
		public static int icon_setting = 2131755210;
		public static int icon_sex_auth = 2131755211;
		public static int icon_sex_female_1 = 2131755212;
		public static int icon_sex_male_1 = 2131755213;
		public static int icon_sex_unauth = 2131755214;
		public static int icon_slider = 2131755215;
		public static int icon_stop = 2131755216;
		public static int icon_summon = 2131755217;
		public static int icon_sys_note = 2131755218;
		public static int icon_tip = 2131755219;
		public static int icon_tiped = 2131755220;
		public static int icon_video_at = 2131755221;
		public static int icon_video_comment_close = 2131755222;
		public static int icon_video_pause = 2131755223;
		public static int icon_video_play = 2131755224;
		public static int icon_video_voice = 2131755225;
		public static int icon_voice_comment = 2131755226;
		public static int icon_voice_play_1 = 2131755227;
		public static int icon_voice_play_2 = 2131755228;
		public static int icon_voice_play_3 = 2131755229;
		public static int icon_voice_s = 2131755230;
		public static int icon_write_comment = 2131755231;
		public static int icon_wx = 2131755232;
		public static int icon_wx_no = 2131755233;
		public static int inappropriate_clothing = 2131755234;
		public static int little_secretary = 2131755235;
		public static int loading = 2131755236;
		public static int login_method_apple = 2131755237;
		public static int login_method_email = 2131755238;
		public static int login_method_facebook = 2131755239;
		public static int login_method_tiktok = 2131755240;
		public static int logo = 2131755241;
		public static int love_heart = 2131755242;
		public static int main_tab_find_selected = 2131755243;
		public static int main_tab_home_selected = 2131755244;
		public static int main_tab_me_selected = 2131755245;
		public static int main_tab_msg_selected = 2131755246;
		public static int member_entrance = 2131755248;
		public static int money_icon = 2131755249;
		public static int money_icon_night = 2131755250;
		public static int more_1 = 2131755251;
		public static int non_character = 2131755252;
		public static int not_yourself = 2131755253;
		public static int occlusion = 2131755254;
		public static int qualified = 2131755256;
		public static int qualified_avatar = 2131755257;
		public static int record = 2131755260;
		public static int rotation = 2131755261;
		public static int say_hello_vi = 2131755262;
		public static int select_female = 2131755263;
		public static int select_male = 2131755264;
		public static int settings_icon = 2131755265;
		public static int small_close = 2131755267;
		public static int small_voice_play = 2131755268;
		public static int sound_waves = 2131755269;
		public static int square_check = 2131755270;
		public static int square_uncheck = 2131755271;
		public static int star_icon = 2131755272;
		public static int start_record = 2131755273;
		/**
		 * The summon_female_ entries follow character order, not the number in the name.
		 * summon_female_1 is 2131755274, then come _10, _11, _12 and _13, then _2 at 2131755279,
		 * then _20 and _3, and _81 sits before _9. Adding the name's digit to a base id gives the
		 * wrong resource.
		 */
		public static int summon_female_1 = 2131755274;
		public static int summon_female_10 = 2131755275;
		public static int summon_female_11 = 2131755276;
		public static int summon_female_12 = 2131755277;
		public static int summon_female_13 = 2131755278;
		public static int summon_female_2 = 2131755279;
		public static int summon_female_20 = 2131755280;
		public static int summon_female_3 = 2131755281;
		public static int summon_female_4 = 2131755282;
		public static int summon_female_5 = 2131755283;
		public static int summon_female_6 = 2131755284;
		public static int summon_female_7 = 2131755285;
		public static int summon_female_8 = 2131755286;
		public static int summon_female_81 = 2131755287;
		public static int summon_female_9 = 2131755288;
		public static int summon_rotation = 2131755289;
		public static int type_img = 2131755290;
		public static int uncertified = 2131755291;
		public static int unselect_male = 2131755294;
		public static int unselected_female = 2131755295;
		public static int vague = 2131755296;
		public static int video_card_prompt = 2131755297;
		public static int video_play = 2131755298;
		public static int video_tape = 2131755299;
		public static int voice_cancel = 2131755300;
		public static int voice_play = 2131755301;
		/**
		 * The four voice_play_0000 frames are adjacent, 2131755302 to 2131755305. Their
		 * zero-padded names keep character order equal to numeric order, which the summon_female_
		 * names above do not.
		 */
		public static int voice_play_00000 = 2131755302;
		public static int voice_play_00001 = 2131755303;
		public static int voice_play_00002 = 2131755304;
		public static int voice_play_00003 = 2131755305;
		public static int voice_replay = 2131755306;
		public static int voice_tag = 2131755307;
		public static int white_back = 2131755318;
		public static int white_more = 2131755319;
	}

	/**
	 * String ids, from 2131951972 to 2131953584, ascending in name order. Each value is a
	 * reference, not text, and has to be resolved through the platform's resources to get the
	 * words.
	 */
	public static final class string {
		public static int a_068 = 2131951972;
		public static int a_069 = 2131951973;
		public static int about_me = 2131952001;
		public static int about_me_user = 2131952002;
		public static int activate = 2131952004;
		public static int add_bank_card = 2131952005;
		public static int add_notes = 2131952007;
		public static int add_record_tip = 2131952008;
		public static int additional_notes = 2131952009;
		public static int address = 2131952010;
		public static int age_prompt = 2131952070;
		public static int age_range = 2131952071;
		public static int agent_introduction = 2131952072;
		public static int agree = 2131952073;
		public static int alipay_account = 2131952075;
		public static int alipay_precautions = 2131952076;
		public static int alipay_prompt = 2131952077;
		public static int all = 2131952078;
		public static int all_balance = 2131952079;
		public static int all_city = 2131952080;
		public static int all_comments = 2131952081;
		public static int all_comments_replays = 2131952082;
		public static int all_fans = 2131952083;
		public static int all_mbit = 2131952084;
		public static int all_user_id = 2131952085;
		public static int alumb = 2131952086;
		public static int amount_available_withdrawal = 2131952087;
		public static int app_auto_start = 2131952090;
		public static int app_name2 = 2131952092;
		public static int app_summary = 2131952093;
		public static int apply_to_become_an_agent = 2131952095;
		public static int at_mars = 2131952097;
		public static int attention = 2131952098;
		public static int author = 2131952101;
		public static int auto_start_dialog_title = 2131952103;
		public static int average_price = 2131952104;
		public static int balance = 2131952109;
		public static int balance_coin = 2131952110;
		public static int balance_prefix = 2131952111;
		public static int bank_card = 2131952112;
		public static int bank_card_name = 2131952113;
		public static int bank_card_no = 2131952114;
		public static int banner_notification = 2131952117;
		public static int base_info = 2131952118;
		public static int basic_information = 2131952119;
		public static int become_an_agent = 2131952121;
		public static int big_level_prefix = 2131952122;
		public static int bind_alipay = 2131952123;
		public static int birthday = 2131952124;
		public static int black_list_no_data = 2131952125;
		public static int boy = 2131952131;
		public static int bronze_medal = 2131952132;
		public static int buy = 2131952133;
		public static int camera = 2131952141;
		public static int can_chat = 2131952143;
		public static int can_video = 2131952144;
		public static int can_voice = 2131952145;
		public static int cancel = 2131952146;
		public static int cancel_account_0 = 2131952147;
		public static int cancel_attention = 2131952148;
		public static int cancel_summon = 2131952149;
		public static int cannot_reply_self = 2131952155;
		public static int card_no = 2131952156;
		public static int card_number = 2131952157;
		public static int certification_image = 2131952158;
		public static int certification_tip = 2131952159;
		public static int certified = 2131952160;
		public static int certify = 2131952161;
		public static int certify_real_person_tip = 2131952162;
		public static int change = 2131952163;
		public static int change_avatar = 2131952164;
		public static int chat_content = 2131952186;
		public static int chat_duration = 2131952189;
		public static int chat_invite_tip_4 = 2131952208;
		public static int chat_to_cancel = 2131952265;
		public static int chat_to_refuse = 2131952266;
		public static int check_in_successful = 2131952273;
		public static int china_semicolon = 2131952274;
		public static int choose_flie = 2131952275;
		public static int choose_img_content = 2131952276;
		public static int choose_recharge_amount = 2131952277;
		public static int clear = 2131952278;
		public static int click_start_recording = 2131952284;
		public static int click_to_listen = 2131952285;
		public static int click_to_take_a_portrait = 2131952287;
		public static int close = 2131952288;
		public static int close_friend = 2131952289;
		public static int close_teen_mode = 2131952290;
		public static int cm = 2131952291;
		public static int coin_list = 2131952292;
		public static int coin_list_amount = 2131952293;
		public static int collect_it_tomorrow = 2131952294;
		public static int college = 2131952295;
		public static int combo_saved = 2131952296;
		public static int comment = 2131952297;
		public static int commission_ratio = 2131952298;
		public static int complete_information = 2131952319;
		public static int confirm = 2131952321;
		public static int confirm_add = 2131952322;
		public static int confirm_age = 2131952323;
		public static int confirm_agreement_payment = 2131952324;
		public static int confirm_cancel = 2131952325;
		public static int confirm_cancel_account_content = 2131952326;
		public static int confirm_cancel_account_title = 2131952327;
		public static int confirm_clear_dynamic_msg_title = 2131952328;
		public static int confirm_logout = 2131952329;
		public static int confirm_logout_tip = 2131952330;
		public static int confirm_pay = 2131952331;
		public static int congratulations = 2131952332;
		public static int contact_us = 2131952339;
		public static int content_empty = 2131952340;
		public static int content_text = 2131952341;
		public static int copy = 2131952355;
		public static int copy_success = 2131952357;
		public static int copyright = 2131952359;
		public static int core_permission_dialog_title = 2131952363;
		public static int correct_demonstration = 2131952364;
		public static int currency_introduction = 2131952368;
		public static int current = 2131952369;
		public static int current_avatar = 2131952370;
		public static int current_level = 2131952371;
		public static int current_lv = 2131952372;
		public static int current_month_income = 2131952373;
		public static int current_status = 2131952374;
		public static int customer_service = 2131952378;
		public static int daily_rebate = 2131952379;
		public static int daily_rebate_num = 2131952380;
		public static int day = 2131952388;
		public static int days_of_acquaintance = 2131952389;
		public static int del_dynamic_tip = 2131952392;
		public static int del_dynamic_tip2 = 2131952393;
		public static int delete = 2131952394;
		public static int delete_bank_card = 2131952396;
		public static int dialog_tip = 2131952400;
		public static int diamond = 2131952401;
		public static int distance_upgrade_amount = 2131952404;
		public static int do_not_exit_yet = 2131952405;
		public static int document_type = 2131952406;
		public static int duration_day = 2131952412;
		public static int dynamic = 2131952413;
		public static int dynamic_del_all_tip = 2131952414;
		public static int dynamic_del_tip = 2131952415;
		public static int dynamic_details = 2131952416;
		public static int dynamic_img = 2131952417;
		public static int dynamic_msg_list = 2131952418;
		public static int dynamic_my = 2131952419;
		public static int dynamic_null = 2131952420;
		public static int dynamic_publish = 2131952421;
		public static int dynamic_publish_tip = 2131952422;
		public static int dynamic_say_something = 2131952423;
		public static int dynamic_tip_dialog_title = 2131952424;
		public static int dynamic_video = 2131952425;
		public static int dynamic_video_del_tip = 2131952426;
		public static int dynamic_voice = 2131952427;
		public static int earning_income_through_small_companionship = 2131952428;
		public static int earnings_btn = 2131952429;
		public static int edit = 2131952430;
		public static int edit_nickname = 2131952431;
		public static int education = 2131952432;
		public static int email = 2131952433;
		public static int email_certify = 2131952434;
		public static int email_format_err = 2131952435;
		public static int enter_invitation_code = 2131952436;
		public static int enter_password = 2131952437;
		public static int example = 2131952441;
		public static int expired = 2131952496;
		public static int extra_surprises = 2131952500;
		public static int face_agree = 2131952504;
		public static int face_verification = 2131952505;
		public static int facial_recognition_requirements = 2131952506;
		public static int fan = 2131952507;
		public static int feedback = 2131952509;
		public static int feedback_tip = 2131952510;
		public static int female = 2131952511;
		public static int filter = 2131952514;
		public static int finish = 2131952515;
		public static int finish_register = 2131952516;
		public static int first_fee = 2131952517;
		public static int floating_window = 2131952518;
		public static int forgot_password = 2131952524;
		public static int friend_search = 2131952541;
		public static int from_album = 2131952542;
		public static int full_text = 2131952543;
		public static int gender = 2131952545;
		public static int get_now = 2131952546;
		public static int get_verify_code_again = 2131952547;
		public static int get_verify_code_again_format = 2131952548;
		public static int girl = 2131952549;
		public static int give = 2131952550;
		public static int give_it_a_try = 2131952551;
		public static int go_add_bank_card = 2131952553;
		public static int go_attention = 2131952554;
		public static int go_chat = 2131952555;
		public static int go_record = 2131952556;
		public static int go_setting = 2131952557;
		public static int go_to_audio = 2131952558;
		public static int go_to_certify = 2131952559;
		public static int go_withdraw = 2131952560;
		public static int gold_coin_fuel_pack = 2131952561;
		public static int gold_medal = 2131952562;
		public static int height = 2131952592;
		public static int help_center = 2131952593;
		public static int high_school = 2131952596;
		public static int his_dynamic = 2131952597;
		public static int how_get_profit = 2131952606;
		public static int how_start = 2131952607;
		public static int how_start_tip = 2131952608;
		public static int i_know = 2131952609;
		public static int i_read_and_agree = 2131952610;
		public static int id = 2131952612;
		public static int id_card_instructions = 2131952613;
		public static int id_card_name = 2131952614;
		public static int id_number = 2131952615;
		public static int identity_information = 2131952618;
		public static int im_message = 2131952634;
		public static int im_press_say = 2131952644;
		public static int im_record_audio_too_short = 2131952646;
		public static int im_unpress_stop = 2131952662;
		public static int im_user_sig_expired = 2131952663;
		public static int img_alumb_cancel = 2131952665;
		public static int img_camera_cancel = 2131952666;
		public static int img_crop_cancel = 2131952667;
		public static int img_num_tip = 2131952668;
		public static int inappropriate_clothing = 2131952671;
		public static int income_how_tip = 2131952674;
		public static int input = 2131952677;
		public static int input_verification_code = 2131952679;
		public static int insufficient_balance = 2131952680;
		public static int insufficient_balance_go = 2131952681;
		public static int intimate_imprint = 2131952682;
		public static int intimate_intimacy = 2131952683;
		public static int intimate_intimacy_num = 2131952684;
		public static int introduction_red = 2131952685;
		public static int invalid_email_address = 2131952687;
		public static int invite_friends = 2131952688;
		public static int is_auth = 2131952692;
		public static int is_del_video = 2131952693;
		public static int is_del_voice = 2131952694;
		public static int is_giveup_edit = 2131952695;
		public static int issuing_authority = 2131952696;
		public static int item_promotion_upgrade_requirements = 2131952697;
		public static int junior_high_school = 2131952701;
		public static int kg = 2131952702;
		public static int label_tip = 2131952704;
		/**
		 * level_1 to level_3 are consecutive (2131952711 to 2131952713), right after level
		 * (2131952710), and level_agent follows at 2131952714. With only single digits in the
		 * names, name order and number order agree here.
		 */
		public static int level = 2131952710;
		public static int level_1 = 2131952711;
		public static int level_2 = 2131952712;
		public static int level_3 = 2131952713;
		public static int level_agent = 2131952714;
		public static int level_desc = 2131952715;
		public static int level_num = 2131952716;
		public static int level_prefix = 2131952717;
		public static int level_rules = 2131952718;
		public static int like = 2131952728;
		public static int limited_time_discount = 2131952729;
		public static int limited_time_offer = 2131952730;
		public static int little_secretary = 2131952732;
		public static int living_temperature = 2131952734;
		public static int load_failure = 2131952735;
		public static int load_failure_2 = 2131952736;
		public static int loading = 2131952737;
		public static int login_agreement_content = 2131952742;
		public static int login_get_code = 2131952743;
		public static int login_immediately_login = 2131952744;
		public static int login_not_agree_quit = 2131952745;
		public static int login_or_register = 2131952746;
		public static int login_tip_4 = 2131952748;
		public static int login_tip_5 = 2131952749;
		public static int main_click_next_exit = 2131952768;
		public static int main_home = 2131952769;
		public static int main_me = 2131952770;
		public static int main_order = 2131952771;
		public static int male = 2131952772;
		public static int master_degree = 2131952776;
		public static int max_high_month_income = 2131952799;
		public static int max_label_msg = 2131952800;
		public static int mbti_red = 2131952801;
		public static int member_center = 2131952802;
		public static int message_notification = 2131952803;
		public static int minimum_characters = 2131952805;
		public static int money_prefix = 2131952827;
		public static int month = 2131952828;
		public static int month_income = 2131952829;
		public static int month_promotion = 2131952830;
		public static int month_revenue = 2131952831;
		public static int monthly_income = 2131952832;
		public static int monthly_performance = 2131952833;
		public static int monthly_promotion_volume = 2131952834;
		public static int more_information = 2131952838;
		public static int mutual_achievement = 2131952907;
		public static int my_activity = 2131952908;
		public static int my_balance = 2131952909;
		public static int my_certification = 2131952910;
		public static int my_coin = 2131952911;
		public static int my_income = 2131952912;
		public static int my_label_tip = 2131952913;
		public static int my_photo_album = 2131952914;
		public static int my_photo_album_add = 2131952915;
		public static int my_profile = 2131952916;
		public static int my_recharge = 2131952917;
		public static int my_withdraw = 2131952918;
		public static int myself = 2131952919;
		public static int national_emblem_side = 2131952920;
		public static int net_work_broken = 2131952923;
		public static int new_message = 2131952924;
		public static int new_message_num = 2131952925;
		public static int new_person = 2131952926;
		public static int new_person_guide = 2131952927;
		public static int next_step = 2131952928;
		public static int nick_name = 2131952929;
		public static int no_alpay_ali = 2131952930;
		public static int no_auth = 2131952931;
		public static int no_data = 2131952932;
		public static int no_dynamic = 2131952933;
		public static int no_dynamic_msg = 2131952934;
		public static int no_login = 2131952935;
		public static int no_user = 2131952939;
		public static int no_video_membership = 2131952940;
		public static int no_wx = 2131952941;
		public static int non_character = 2131952942;
		public static int non_withdrawable_balance = 2131952943;
		public static int not_add_bank_card_tip = 2131952944;
		public static int not_sex_auth = 2131952946;
		public static int number_of_interactions = 2131952947;
		public static int occlusion = 2131952948;
		public static int old_price = 2131952949;
		public static int one_photo = 2131952950;
		public static int only_feedback = 2131952951;
		public static int only_need_num = 2131952952;
		public static int open_friend_match = 2131952954;
		public static int open_teen_mode = 2131952955;
		public static int ordinary = 2131952956;
		public static int original_image = 2131952957;
		public static int other_login_method = 2131952959;
		public static int pay_attention_to = 2131952965;
		public static int payment_al = 2131952966;
		public static int payment_channel = 2131952967;
		public static int payment_method = 2131952968;
		public static int payment_wx = 2131952969;
		public static int perfection = 2131952970;
		/**
		 * Each permission_ string has a _refused partner at the next id; for example,
		 * permission_camera is 2131952971 and permission_camera_refused is 2131952972. The
		 * standalone permission_refused (2131952979) falls between the record_audio pair and
		 * permission_storage and has no partner.
		 */
		public static int permission_camera = 2131952971;
		public static int permission_camera_refused = 2131952972;
		public static int permission_location = 2131952973;
		public static int permission_location_refused = 2131952974;
		public static int permission_read_phone_state = 2131952975;
		public static int permission_read_phone_state_refused = 2131952976;
		public static int permission_record_audio = 2131952977;
		public static int permission_record_audio_refused = 2131952978;
		public static int permission_refused = 2131952979;
		public static int permission_storage = 2131952980;
		public static int permission_storage_refused = 2131952981;
		public static int person = 2131952982;
		public static int personalized_signature = 2131952983;
		public static int phd_candidates = 2131952984;
		public static int phone = 2131952985;
		public static int phone_certify = 2131952986;
		public static int photo_no = 2131952988;
		public static int photo_prompt_one = 2131952989;
		public static int photo_prompt_three = 2131952990;
		public static int photo_prompt_two = 2131952991;
		public static int photo_red = 2131952992;
		public static int place_choose_recharge_amount = 2131953007;
		public static int place_send_alipay_account = 2131953008;
		public static int plain_text = 2131953009;
		public static int please_agree_agreement_first = 2131953011;
		public static int please_agree_to_the_value_added_services_agreement_first = 2131953012;
		public static int please_input = 2131953013;
		public static int please_input_amount = 2131953014;
		public static int please_input_feedback_info = 2131953015;
		public static int please_input_nickname = 2131953016;
		public static int please_input_right_phone = 2131953017;
		public static int please_input_self_introduction = 2131953018;
		public static int please_input_video_introduction = 2131953019;
		public static int please_record_first = 2131953020;
		public static int please_set_your_avatar_first = 2131953021;
		public static int please_take_a_photo_of_my_id_card = 2131953022;
		public static int poor_demonstration = 2131953023;
		public static int privacy_policy = 2131953024;
		public static int private_chat = 2131953025;
		public static int private_release = 2131953027;
		public static int private_release_tip = 2131953028;
		public static int profession = 2131953029;
		public static int profit_how_calculate = 2131953041;
		public static int profit_introduction = 2131953042;
		public static int profit_list = 2131953043;
		public static int profit_list_amount = 2131953044;
		public static int profit_list_date = 2131953045;
		public static int profit_list_offline_level = 2131953046;
		public static int promotion = 2131953048;
		public static int promotion_upgrade_requirements = 2131953049;
		public static int province = 2131953050;
		public static int proxy_sharing_ratio = 2131953051;
		public static int public_release = 2131953129;
		public static int public_release_tip = 2131953130;
		public static int publish = 2131953131;
		public static int publish_dynamic_error_tip = 2131953132;
		public static int random = 2131953139;
		public static int re_recording = 2131953140;
		public static int read_and_agree = 2131953141;
		public static int real_name = 2131953142;
		public static int real_name_authentication_status = 2131953143;
		public static int real_person = 2131953144;
		public static int real_person_certify = 2131953145;
		public static int reason_for_reporting = 2131953146;
		public static int received = 2131953147;
		public static int recharge = 2131953148;
		public static int recharge_agree_agreement = 2131953149;
		public static int recharge_icon_refueling_package_num = 2131953150;
		public static int recharge_icon_refueling_package_num_all = 2131953151;
		public static int record_cancel = 2131953152;
		public static int record_red = 2131953157;
		public static int record_your_own_voice = 2131953161;
		public static int red_envelope_task = 2131953162;
		public static int red_envelope_task_num = 2131953163;
		/**
		 * The refresh_footer_ and refresh_header_ strings form one run, 2131953165 to 2131953178,
		 * footers first because f sorts before h. The footer set has a nothing entry and the
		 * header set an update entry, so the two sets of seven do not match one to one.
		 */
		public static int refresh_footer_failed = 2131953165;
		public static int refresh_footer_finish = 2131953166;
		public static int refresh_footer_loading = 2131953167;
		public static int refresh_footer_nothing = 2131953168;
		public static int refresh_footer_pulling = 2131953169;
		public static int refresh_footer_refreshing = 2131953170;
		public static int refresh_footer_release = 2131953171;
		public static int refresh_header_failed = 2131953172;
		public static int refresh_header_finish = 2131953173;
		public static int refresh_header_loading = 2131953174;
		public static int refresh_header_pulling = 2131953175;
		public static int refresh_header_refreshing = 2131953176;
		public static int refresh_header_release = 2131953177;
		public static int refresh_header_update = 2131953178;
		public static int refueling_bag = 2131953179;
		public static int register_select_sex_tip = 2131953180;
		public static int registered_successfully = 2131953181;
		public static int registration_bonus = 2131953182;
		public static int rejected = 2131953186;
		public static int related_help = 2131953187;
		public static int reload = 2131953189;
		public static int remove = 2131953190;
		public static int reply_time_prompt = 2131953193;
		public static int report = 2131953194;
		public static int reset = 2131953197;
		public static int response = 2131953198;
		public static int retake_the_photo = 2131953199;
		public static int revenue_and_expenditure = 2131953200;
		public static int revenue_null = 2131953201;
		public static int ringtone = 2131953207;
		public static int rules_description = 2131953208;
		public static int save = 2131953209;
		public static int save_code = 2131953210;
		public static int save_success = 2131953212;
		public static int say_hello = 2131953214;
		public static int say_hello_2 = 2131953215;
		public static int search_hint = 2131953221;
		public static int search_id = 2131953223;
		public static int select_bank_card = 2131953233;
		public static int select_end_time = 2131953234;
		public static int select_label = 2131953235;
		public static int select_payment_channel = 2131953236;
		public static int self_introduction = 2131953237;
		public static int self_introduction_hit = 2131953238;
		public static int self_introduction_least = 2131953239;
		public static int self_introduction_voice_content_tip = 2131953240;
		public static int self_introduction_voice_tip = 2131953241;
		public static int send = 2131953242;
		public static int send_private_chat = 2131953246;
		public static int set_chat_type = 2131953250;
		public static int set_password = 2131953251;
		public static int setting = 2131953252;
		public static int setting_about_us = 2131953253;
		public static int setting_black_list = 2131953254;
		public static int setting_clear_cache = 2131953255;
		public static int setting_clear_cache_2 = 2131953256;
		public static int setting_clear_cache_ing = 2131953257;
		public static int setting_exit = 2131953258;
		public static int setting_language = 2131953260;
		public static int setting_language_en = 2131953261;
		public static int setting_language_vi = 2131953262;
		public static int setting_language_zh = 2131953263;
		public static int setting_privacy = 2131953264;
		public static int setting_service = 2131953265;
		public static int setting_switch_language = 2131953267;
		public static int setting_version = 2131953268;
		public static int sex_auth = 2131953269;
		public static int sex_auth_dialog_title = 2131953270;
		public static int sex_release_tip = 2131953271;
		public static int sex_release_tip_man = 2131953272;
		public static int sex_release_tip_woman = 2131953273;
		public static int sex_setting = 2131953274;
		public static int show_your_mood_at_the_moment = 2131953275;
		public static int signature = 2131953278;
		public static int signature_red = 2131953279;
		public static int silver_medal = 2131953280;
		public static int specific_instructions = 2131953284;
		public static int start_recognition = 2131953305;
		public static int submit = 2131953310;
		public static int successfully_deposited = 2131953311;
		public static int summon = 2131953312;
		public static int summon_again = 2131953313;
		public static int summon_dialog_title = 2131953314;
		public static int summon_num = 2131953315;
		public static int summon_send_cnt_tip = 2131953316;
		public static int summon_tip = 2131953317;
		public static int summon_title = 2131953318;
		public static int summoning_home = 2131953319;
		public static int summoning_prompt = 2131953320;
		public static int summoning_rules = 2131953321;
		public static int summoning_sheet = 2131953322;
		public static int summoning_sheet_ignore = 2131953323;
		public static int sure = 2131953324;
		public static int sync_to_dynamics = 2131953325;
		public static int sys_notice = 2131953326;
		public static int ta_dynamic = 2131953328;
		public static int take_photo = 2131953329;
		public static int teen_mode = 2131953333;
		public static int teen_mode_content = 2131953334;
		public static int teen_mode_is_close = 2131953335;
		public static int teenager_model = 2131953336;
		public static int text_message = 2131953339;
		public static int this_month = 2131953341;
		public static int this_months_earnings = 2131953342;
		/**
		 * time_hour, time_minute and time_second are not all adjacent. time_range (2131953346)
		 * sorts between minute (2131953345) and second (2131953347).
		 */
		public static int time_hour = 2131953344;
		public static int time_minute = 2131953345;
		public static int time_range = 2131953346;
		public static int time_second = 2131953347;
		public static int time_selection = 2131953348;
		public static int tip = 2131953349;
		public static int tip_13 = 2131953350;
		public static int tip_email = 2131953351;
		public static int tip_phone = 2131953354;
		public static int to = 2131953362;
		public static int to_bank_card = 2131953363;
		public static int to_close = 2131953364;
		public static int to_know = 2131953365;
		public static int today_income = 2131953366;
		public static int today_promotion = 2131953367;
		public static int today_revenue = 2131953368;
		public static int total_get = 2131953369;
		public static int total_promotion = 2131953370;
		public static int total_revenue = 2131953371;
		public static int trying_to_summon = 2131953374;
		public static int turn_off_match_countdown = 2131953449;
		public static int under_review = 2131953465;
		public static int undergraduate = 2131953466;
		public static int upcoming_facial_recognition = 2131953469;
		public static int update_bank_card = 2131953470;
		public static int upgrade = 2131953471;
		public static int upgrade_level_tip = 2131953472;
		public static int upgrade_requirements = 2131953473;
		public static int upload_fail = 2131953474;
		public static int upload_type_error = 2131953475;
		public static int upload_your_own_picture = 2131953476;
		public static int user_agreement = 2131953477;
		public static int user_home_more = 2131953478;
		public static int user_id = 2131953479;
		public static int user_name = 2131953480;
		public static int user_red = 2131953481;
		public static int user_service_agreement = 2131953482;
		public static int vague = 2131953483;
		public static int valid_for_the_day = 2131953484;
		public static int validity_period_of_id_card = 2131953485;
		public static int value_added_services_agreement = 2131953486;
		public static int verify_code_send_phone_or_email = 2131953487;
		public static int version_download = 2131953488;
		public static int version_download_url_error = 2131953489;
		public static int version_immediate_use = 2131953490;
		public static int version_latest = 2131953491;
		public static int version_not_update = 2131953492;
		public static int version_update = 2131953493;
		public static int video_call = 2131953496;
		public static int video_card = 2131953497;
		public static int video_card_not_available = 2131953498;
		public static int video_card_num = 2131953499;
		public static int video_card_prompt = 2131953500;
		public static int video_card_rule = 2131953501;
		public static int video_card_time_num = 2131953502;
		public static int video_chat = 2131953503;
		public static int video_comment_cannot_self = 2131953504;
		public static int video_comment_expand = 2131953505;
		public static int video_comment_reply = 2131953506;
		public static int video_comment_reply_2 = 2131953507;
		public static int video_comment_voice_tip = 2131953508;
		public static int video_comment_voice_tip_1 = 2131953509;
		public static int video_content = 2131953510;
		public static int video_cover_img_failed = 2131953511;
		public static int video_local = 2131953514;
		public static int video_membership = 2131953515;
		public static int video_no_comment = 2131953516;
		public static int video_no_local = 2131953517;
		public static int video_play_error = 2131953518;
		public static int video_pub_ing = 2131953519;
		public static int video_record = 2131953520;
		public static int video_say_something = 2131953521;
		public static int video_tape_tip = 2131953522;
		public static int video_time = 2131953523;
		public static int voice = 2131953525;
		public static int voice_call = 2131953526;
		public static int voice_content = 2131953527;
		public static int voice_replay = 2131953529;
		public static int voice_signature = 2131953530;
		public static int wait_improved = 2131953531;
		public static int weight = 2131953561;
		public static int welcome_to_app = 2131953563;
		public static int welcome_user_app = 2131953564;
		public static int withdraw = 2131953565;
		public static int withdraw_agree_agreement = 2131953566;
		public static int withdraw_amount = 2131953567;
		public static int withdraw_record = 2131953568;
		public static int withdrawable_amount = 2131953569;
		public static int withdrawable_balance = 2131953570;
		public static int withdrawn_amount = 2131953571;
		public static int wx_account = 2131953572;
		public static int year = 2131953573;
		public static int year_income = 2131953574;
		/**
		 * The year_income_ entries sort by character, not by the numbers in their names. 10_20,
		 * 20_30, 30_60, 5_10, 60_100, above_100 and below_5 take 2131953575 to 2131953581 in that
		 * order, so a list built in id order puts 5_10 after 30_60.
		 */
		public static int year_income_10_20 = 2131953575;
		public static int year_income_20_30 = 2131953576;
		public static int year_income_30_60 = 2131953577;
		public static int year_income_5_10 = 2131953578;
		public static int year_income_60_100 = 2131953579;
		public static int year_income_above_100 = 2131953580;
		public static int year_income_below_5 = 2131953581;
		public static int years_old = 2131953582;
		public static int your_current_level_is = 2131953584;
	}

	/**
	 * Style and theme ids, from 2132017163 to 2132018478. Capitalised names come first. The
	 * lower-case group starts at bottomToTopAnim (2132018467), which is 415 above VoiceDialogStyle
	 * (2132018052).
	 */
	public static final class style {
		public static int AppTheme = 2132017163;
		public static int AppTheme_Transparent = 2132017164;
		/**
		 * BottomDialogAnim (2132017448) and DialogBottomAnim (2132017464) are two different
		 * styles, told apart only by the word order in their names. BottomDialogStyle and
		 * BottomDialogTheme are two more, at the next two ids.
		 */
		public static int BottomDialogAnim = 2132017448;
		public static int BottomDialogStyle = 2132017449;
		public static int BottomDialogTheme = 2132017450;
		public static int DialogBottomAnim = 2132017464;
		public static int VoiceDialogStyle = 2132018052;
		public static int bottomToTopAnim = 2132018467;
		public static int bottomToTopAnim2 = 2132018468;
		public static int dialog = 2132018470;
		public static int dialog2 = 2132018471;
		public static int dialog3 = 2132018472;
		public static int full_dialog = 2132018473;
		public static int home_line = 2132018474;
		public static int leftToRightAnim = 2132018477;
		public static int line2 = 2132018478;
	}

	/**
	 * Attribute sets for custom views. Each set is an int array of attr ids in ascending order.
	 * For every attribute, a field named Set_attribute gives that attribute's position in the
	 * array, and values read with the set are indexed by that position. Index fields are written
	 * in hex, so 0x0a means 10 and 0x23 means 35.
	 */
	public static final class styleable {
		/**
		 * android_enabled takes index 0 because its id, 16842766, is far below every id in attr
		 * and the array is in ascending order. It is the only id in any array here that attr does
		 * not declare.
		 */
		public static int BubbleSeekBar_android_enabled = 0x00000000;
		/**
		 * For the bsb_ entries up to bsb_progress, index equals id minus 2130772142;
		 * bsb_always_show_bubble 2130772143 gives 1. From bsb_rtl on, index equals id minus
		 * 2130772144, because two ids are skipped; bsb_rtl 2130772157 gives 13, which is 0x0d.
		 */
		public static int BubbleSeekBar_bsb_always_show_bubble = 0x00000001;
		public static int BubbleSeekBar_bsb_always_show_bubble_delay = 0x00000002;
		public static int BubbleSeekBar_bsb_anim_duration = 0x00000003;
		public static int BubbleSeekBar_bsb_auto_adjust_section_mark = 0x00000004;
		public static int BubbleSeekBar_bsb_bubble_color = 0x00000005;
		public static int BubbleSeekBar_bsb_bubble_text_color = 0x00000006;
		public static int BubbleSeekBar_bsb_bubble_text_size = 0x00000007;
		public static int BubbleSeekBar_bsb_hide_bubble = 0x00000008;
		public static int BubbleSeekBar_bsb_is_float_type = 0x00000009;
		public static int BubbleSeekBar_bsb_max = 0x0000000a;
		public static int BubbleSeekBar_bsb_min = 0x0000000b;
		public static int BubbleSeekBar_bsb_progress = 0x0000000c;
		public static int BubbleSeekBar_bsb_rtl = 0x0000000d;
		public static int BubbleSeekBar_bsb_second_track_color = 0x0000000e;
		public static int BubbleSeekBar_bsb_second_track_size = 0x0000000f;
		public static int BubbleSeekBar_bsb_section_count = 0x00000010;
		public static int BubbleSeekBar_bsb_section_text_color = 0x00000011;
		public static int BubbleSeekBar_bsb_section_text_interval = 0x00000012;
		public static int BubbleSeekBar_bsb_section_text_position = 0x00000013;
		public static int BubbleSeekBar_bsb_section_text_size = 0x00000014;
		public static int BubbleSeekBar_bsb_seek_by_section = 0x00000015;
		public static int BubbleSeekBar_bsb_seek_step_section = 0x00000016;
		public static int BubbleSeekBar_bsb_show_progress_in_float = 0x00000017;
		public static int BubbleSeekBar_bsb_show_section_mark = 0x00000018;
		public static int BubbleSeekBar_bsb_show_section_text = 0x00000019;
		public static int BubbleSeekBar_bsb_show_thumb_text = 0x0000001a;
		public static int BubbleSeekBar_bsb_thumb_color = 0x0000001b;
		public static int BubbleSeekBar_bsb_thumb_radius = 0x0000001c;
		public static int BubbleSeekBar_bsb_thumb_radius_on_dragging = 0x0000001d;
		public static int BubbleSeekBar_bsb_thumb_text_color = 0x0000001e;
		public static int BubbleSeekBar_bsb_thumb_text_size = 0x0000001f;
		public static int BubbleSeekBar_bsb_touch_to_seek = 0x00000020;
		public static int BubbleSeekBar_bsb_track_color = 0x00000021;
		public static int BubbleSeekBar_bsb_track_size = 0x00000022;
		/**
		 * bsb_unit at 0x23 (35) is the last index, which matches the 36 ids in the array below. A
		 * new attribute has to go into the array in id order, and every index after it has to rise
		 * by one.
		 */
		public static int BubbleSeekBar_bsb_unit = 0x00000023;
		/**
		 * The array has six rows of six, 36 entries. Positions 12 and 13 hold 2130772154 and
		 * 2130772157. Adding the two DoubleBubbleSeekBar ids here would move bsb_rtl and every
		 * later attribute up by two places.
		 */
		public static int[] BubbleSeekBar = {
			16842766, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147,
			2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153,
			2130772154, 2130772157, 2130772158, 2130772159, 2130772160, 2130772161,
			2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167,
			2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173,
			2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179
		};
		public static int CircularMaskRelativeLayout_maskColor = 0x00000000;
		public static int CircularMaskRelativeLayout_maskRatio = 0x00000001;
		/**
		 * maskColor (2130773041) at index 0 and maskRatio (2130773042) at index 1.
		 */
		public static int[] CircularMaskRelativeLayout = {
			2130773041, 2130773042
		};
		public static int CommonRefreshView_crv_itemCount = 0x00000000;
		public static int CommonRefreshView_crv_layout = 0x00000001;
		public static int CommonRefreshView_crv_loadMoreEnable = 0x00000002;
		public static int CommonRefreshView_crv_refreshEnable = 0x00000003;
		/**
		 * Four consecutive ids, 2130772505 to 2130772508, at indices 0 to 3, in the same order as
		 * the crv_ fields.
		 */
		public static int[] CommonRefreshView = {
			2130772505, 2130772506, 2130772507, 2130772508
		};
		/**
		 * Swapping the two literals in the CountDownButton array without swapping these indices
		 * would make each read return the other attribute's value.
		 */
		public static int CountDownButton_cdb_can_click = 0x00000000;
		public static int CountDownButton_cdb_textFormat = 0x00000001;
		public static int[] CountDownButton = {
			2130772220, 2130772221
		};
		/**
		 * DoubleBubbleSeekBar holds only the two progress ids. A BubbleSeekBar index used on this
		 * set either reads the wrong slot or runs past its two entries; bsb_max at 0x0a is past
		 * the end.
		 */
		public static int DoubleBubbleSeekBar_bsb_progress_left = 0x00000000;
		public static int DoubleBubbleSeekBar_bsb_progress_right = 0x00000001;
		public static int[] DoubleBubbleSeekBar = {
			2130772155, 2130772156
		};
		/**
		 * Indices 0 to 0x0b follow the dt_ ids in order: bottom at 0 to 2, left at 3 to 5, right
		 * at 6 to 8 and top at 9 to 0x0b. Each side is stored as drawable, height, width.
		 */
		public static int DrawableTextView_dt_bottom_drawable = 0x00000000;
		public static int DrawableTextView_dt_bottom_height = 0x00000001;
		public static int DrawableTextView_dt_bottom_width = 0x00000002;
		public static int DrawableTextView_dt_left_drawable = 0x00000003;
		public static int DrawableTextView_dt_left_height = 0x00000004;
		public static int DrawableTextView_dt_left_width = 0x00000005;
		public static int DrawableTextView_dt_right_drawable = 0x00000006;
		public static int DrawableTextView_dt_right_height = 0x00000007;
		public static int DrawableTextView_dt_right_width = 0x00000008;
		public static int DrawableTextView_dt_top_drawable = 0x00000009;
		public static int DrawableTextView_dt_top_height = 0x0000000a;
		public static int DrawableTextView_dt_top_width = 0x0000000b;
		/**
		 * Twelve consecutive ids in two rows of six. For example, DrawableTextView[0x0a] is
		 * 2130772587, which is attr.dt_top_height.
		 */
		public static int[] DrawableTextView = {
			2130772577, 2130772578, 2130772579, 2130772580, 2130772581, 2130772582,
			2130772583, 2130772584, 2130772585, 2130772586, 2130772587, 2130772588
		};
		/**
		 * The ids are far from consecutive (2130772021 up to 2130773103), but the indices still
		 * run 0 to 8. An index tracks position in the array, never the id's distance from the
		 * first.
		 */
		public static int ExpandableTextView_animAlphaStart = 0x00000000;
		public static int ExpandableTextView_animDuration = 0x00000001;
		public static int ExpandableTextView_collapseIndicator = 0x00000002;
		/**
		 * expandCollapseToggleId is index 3, one after collapseIndicator, even though its id
		 * (2130772623) is 295 above collapseIndicator's (2130772328).
		 */
		public static int ExpandableTextView_expandCollapseToggleId = 0x00000003;
		public static int ExpandableTextView_expandIndicator = 0x00000004;
		public static int ExpandableTextView_expandToggleOnTextClick = 0x00000005;
		public static int ExpandableTextView_expandToggleType = 0x00000006;
		public static int ExpandableTextView_expandableTextId = 0x00000007;
		public static int ExpandableTextView_maxCollapsedLines = 0x00000008;
		/**
		 * expandableTextId (2130772627) is index 7, and maxCollapsedLines (2130773103) is index 8.
		 */
		public static int[] ExpandableTextView = {
			2130772021, 2130772022, 2130772328, 2130772623, 2130772624, 2130772625,
			2130772626, 2130772627, 2130773103
		};
		/**
		 * A set with one entry: the only valid index is 0, which is canScroll (2130772200).
		 */
		public static int MyViewPager_canScroll = 0x00000000;
		public static int[] MyViewPager = {
			2130772200
		};
		/**
		 * Indices 0 to 9 are the progress_ attributes in name order, from current to
		 * unreached_color, and text_background_drawable follows them at 0x0a.
		 */
		public static int NumberProgressBar_progress_current = 0x00000000;
		public static int NumberProgressBar_progress_max = 0x00000001;
		public static int NumberProgressBar_progress_reached_bar_height = 0x00000002;
		public static int NumberProgressBar_progress_reached_color = 0x00000003;
		public static int NumberProgressBar_progress_text_color = 0x00000004;
		public static int NumberProgressBar_progress_text_offset = 0x00000005;
		public static int NumberProgressBar_progress_text_size = 0x00000006;
		public static int NumberProgressBar_progress_text_visibility = 0x00000007;
		public static int NumberProgressBar_progress_unreached_bar_height = 0x00000008;
		public static int NumberProgressBar_progress_unreached_color = 0x00000009;
		public static int NumberProgressBar_text_background_drawable = 0x0000000a;
		/**
		 * 11 entries: ten consecutive ids 2130773252 to 2130773261, then 2130773660 at index 0x0a.
		 */
		public static int[] NumberProgressBar = {
			2130773252, 2130773253, 2130773254, 2130773255, 2130773256, 2130773257,
			2130773258, 2130773259, 2130773260, 2130773261, 2130773660
		};
		/**
		 * One attribute, ri_ratio (2130773309), at index 0. Any other index is past the end of
		 * this set.
		 */
		public static int RatioImageView_ri_ratio = 0x00000000;
		public static int[] RatioImageView = {
			2130773309
		};
		public static int TabButton_tbn_checked = 0x00000000;
		public static int TabButton_tbn_icon_array_id = 0x00000001;
		public static int TabButton_tbn_icon_size = 0x00000002;
		public static int TabButton_tbn_text_color_checked = 0x00000003;
		public static int TabButton_tbn_text_color_unchecked = 0x00000004;
		public static int TabButton_tbn_text_size = 0x00000005;
		public static int TabButton_tbn_tip = 0x00000006;
		/**
		 * Seven consecutive ids, 2130773573 to 2130773579, at indices 0 to 6 in the order of the
		 * tbn_ fields.
		 */
		public static int[] TabButton = {
			2130773573, 2130773574, 2130773575, 2130773576, 2130773577, 2130773578,
			2130773579
		};
		public static int Themes_numberProgressBarStyle = 0x00000000;
		/**
		 * A single entry, attr.numberProgressBarStyle (2130773193), at index 0.
		 */
		public static int[] Themes = {
			2130773193
		};
	}

	/**
	 * One xml resource id, 2132148226, the highest number in any class here. It is 129748 above
	 * the last style id, 2132018478.
	 */
	public static final class xml {
		public static int file_paths = 2132148226;
	}
}
