/*
 * Groups named int constants into the nested holder classes string and raw, which are reached only
 * statically, as AppResources.string.im_msg. Every holder class, and the outer class, has a
 * private constructor and no instance members, so none is ever instantiated. The fields are
 * declared without final, so their values can be reassigned at run time by any code, and any
 * reader sees the new value.
 */
package com.online.im;

public final class AppResources {
    /**
     * Private so the outer class serves only as a namespace for the two holder classes.
     */
    private AppResources() {
    }

    /**
     * Within this holder the values rise in the same order as the field names, from
     * chat_invite_tip_4 up to tip_im_not_login. The names are kept exactly as written, including
     * the mixed case of login_status_Invalid, because callers refer to them by these names.
     */
    public static final class string {
        public static int chat_invite_tip_4 = 2131952208;
        public static int chat_msg_prompt_0 = 2131952215;
        public static int chat_msg_prompt_1 = 2131952216;
        public static int chat_msg_prompt_2 = 2131952217;
        public static int chat_msg_prompt_3 = 2131952218;
        public static int chat_to_cancel = 2131952265;
        public static int chat_to_refuse = 2131952266;
        public static int im_address_failed = 2131952619;
        public static int im_charge_send = 2131952620;
        public static int im_choose_image = 2131952621;
        public static int im_follow_tip = 2131952622;
        public static int im_follow_tip_2 = 2131952623;
        public static int im_get_location_failed = 2131952624;
        public static int im_input_camera = 2131952625;
        public static int im_input_gift = 2131952626;
        public static int im_input_img = 2131952627;
        public static int im_input_location = 2131952628;
        public static int im_input_video = 2131952629;
        public static int im_input_voice = 2131952630;
        public static int im_live_anchor_msg = 2131952631;
        public static int im_location_failed = 2131952632;
        public static int im_map_not_loaded = 2131952633;
        public static int im_msg = 2131952635;
        public static int im_msg_ignore_unread = 2131952636;
        public static int im_msg_ignore_unread_2 = 2131952637;
        public static int im_msg_send_failed = 2131952638;
        public static int im_no_image = 2131952639;
        public static int im_no_msg = 2131952640;
        public static int im_no_sys_msg = 2131952641;
        public static int im_please_choose_image = 2131952642;
        public static int im_please_say = 2131952643;
        public static int im_press_say = 2131952644;
        public static int im_pri_chat = 2131952645;
        public static int im_record_audio_too_short = 2131952646;
        public static int im_search_location = 2131952647;
        public static int im_send_msg = 2131952648;
        public static int im_send_too_fast = 2131952649;
        public static int im_system_msg = 2131952650;
        public static int im_type_chat = 2131952651;
        public static int im_type_chat_cancel_1 = 2131952652;
        public static int im_type_chat_cancel_2 = 2131952653;
        public static int im_type_chat_refuse_1 = 2131952654;
        public static int im_type_chat_refuse_2 = 2131952655;
        public static int im_type_chat_start_1 = 2131952656;
        public static int im_type_chat_start_2 = 2131952657;
        public static int im_type_custom = 2131952658;
        public static int im_type_image = 2131952659;
        public static int im_type_location = 2131952660;
        public static int im_type_voide = 2131952661;
        public static int im_unpress_stop = 2131952662;
        public static int im_you_are_blacked = 2131952664;
        public static int login_status_Invalid = 2131952747;
        public static int tip_im_login_fail = 2131953352;
        public static int tip_im_not_login = 2131953353;

        /**
         * Private constructor, so string holds only its static fields and cannot be created.
         */
        private string() {
        }
    }

    /**
     * Holds a single constant, in its own holder separate from string.
     */
    public static final class raw {
        public static int msg_ring = 2131886081;

        /**
         * Private constructor, so raw cannot be created either.
         */
        private raw() {
        }
    }
}
