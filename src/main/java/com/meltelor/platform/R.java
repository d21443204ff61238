package com.meltelor.platform;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int Chinese = 2131951618;
        public static int English = 2131951620;
        public static int check_audio_available = 2131952048;
        public static int check_bluetooth_connect_permission = 2131952049;
        public static int connect_fail_and_exception = 2131952085;
        public static int conversion_failure = 2131952091;
        public static int device_connect_success = 2131952125;
        public static int device_connecting = 2131952128;
        public static int device_has_connected = 2131952132;
        public static int device_not_connected = 2131952138;
        public static int invalid_audio_file = 2131952527;
        public static int invalid_file_path = 2131952528;
        public static int invalid_mac_address = 2131952529;
        public static int invalid_user_id = 2131952531;
        public static int max_length_limit = 2131952649;
        public static int play_speaker_audio_fail = 2131952971;
        public static int recognize_not_repeat = 2131953084;
        public static int recording_not_repeat = 2131953095;
        public static int save_success = 2131953142;
        public static int server_status_error = 2131953185;
        public static int speaker_audio_illegal_parameter = 2131953345;
        public static int success = 2131953505;
        public static int systemMessage = 2131953517;
        public static int unknown_error = 2131953696;
    }
}
