package com.valrenor.freefit;

public final class R {

    public static final class layout {
        public static int activity_about_software = 0x7f0d001d /* 2131558429 */;
        public static int activity_about_us = 0x7f0d001e /* 2131558430 */;
        public static int activity_account_security = 0x7f0d001f /* 2131558431 */;
        public static int activity_admob = 0x7f0d0021 /* 2131558433 */;
        public static int activity_agreement = 0x7f0d0022 /* 2131558434 */;
        public static int activity_agreement2 = 0x7f0d0023 /* 2131558435 */;
        public static int activity_ai_conversation = 0x7f0d0024 /* 2131558436 */;
        public static int activity_ai_main = 0x7f0d0025 /* 2131558437 */;
        public static int activity_ai_record = 0x7f0d0026 /* 2131558438 */;
        public static int activity_ai_record_detail = 0x7f0d0027 /* 2131558439 */;
        public static int activity_ai_translate = 0x7f0d0028 /* 2131558440 */;
        public static int activity_ai_transparent = 0x7f0d0029 /* 2131558441 */;
        public static int activity_ai_webview = 0x7f0d002a /* 2131558442 */;
        public static int activity_aloha = 0x7f0d002b /* 2131558443 */;
        public static int activity_audio_model_set = 0x7f0d002c /* 2131558444 */;
        public static int activity_barrage = 0x7f0d002d /* 2131558445 */;
        public static int activity_bind_email = 0x7f0d002f /* 2131558447 */;
        public static int activity_bind_phone = 0x7f0d0030 /* 2131558448 */;
        public static int activity_blood_oxygen = 0x7f0d0031 /* 2131558449 */;
        public static int activity_blood_oxygen_history = 0x7f0d0032 /* 2131558450 */;
        public static int activity_blood_oxygen_measurement = 0x7f0d0033 /* 2131558451 */;
        public static int activity_blood_oxygen_set = 0x7f0d0034 /* 2131558452 */;
        public static int activity_blood_pressure = 0x7f0d0035 /* 2131558453 */;
        public static int activity_blood_sugar = 0x7f0d0036 /* 2131558454 */;
        public static int activity_blood_sugar_calibration = 0x7f0d0037 /* 2131558455 */;
        public static int activity_body_temperature_measure = 0x7f0d0038 /* 2131558456 */;
        public static int activity_calculate_route = 0x7f0d0039 /* 2131558457 */;
        public static int activity_camera = 0x7f0d003a /* 2131558458 */;
        public static int activity_change_pass = 0x7f0d003b /* 2131558459 */;
        public static int activity_config = 0x7f0d003c /* 2131558460 */;
        public static int activity_dial_recommend_bg = 0x7f0d003d /* 2131558461 */;
        public static int activity_edit_topic = 0x7f0d003e /* 2131558462 */;
        public static int activity_eq_set = 0x7f0d003f /* 2131558463 */;
        public static int activity_feedback = 0x7f0d0040 /* 2131558464 */;
        public static int activity_file = 0x7f0d0041 /* 2131558465 */;
        public static int activity_find_device = 0x7f0d0042 /* 2131558466 */;
        public static int activity_find_headphones = 0x7f0d0043 /* 2131558467 */;
        public static int activity_find_headphones2 = 0x7f0d0044 /* 2131558468 */;
        public static int activity_find_headphones_note = 0x7f0d0045 /* 2131558469 */;
        public static int activity_forget = 0x7f0d0046 /* 2131558470 */;
        public static int activity_game = 0x7f0d0047 /* 2131558471 */;
        public static int activity_guide = 0x7f0d0048 /* 2131558472 */;
        public static int activity_health_analysis = 0x7f0d0049 /* 2131558473 */;
        public static int activity_health_analysis_details = 0x7f0d004a /* 2131558474 */;
        public static int activity_health_daily = 0x7f0d004b /* 2131558475 */;
        public static int activity_health_diagnosis = 0x7f0d004c /* 2131558476 */;
        public static int activity_health_monitoring = 0x7f0d004d /* 2131558477 */;
        public static int activity_health_reminder = 0x7f0d004e /* 2131558478 */;
        public static int activity_health_reminder_copy = 0x7f0d004f /* 2131558479 */;
        public static int activity_heart_rate = 0x7f0d0050 /* 2131558480 */;
        public static int activity_heart_rate_history = 0x7f0d0051 /* 2131558481 */;
        public static int activity_heart_rate_measurement = 0x7f0d0052 /* 2131558482 */;
        public static int activity_heart_rate_set = 0x7f0d0053 /* 2131558483 */;
        public static int activity_help = 0x7f0d0054 /* 2131558484 */;
        public static int activity_historic_record = 0x7f0d0055 /* 2131558485 */;
        public static int activity_historical_details = 0x7f0d0056 /* 2131558486 */;
        public static int activity_ifly_ai_auto_conversation = 0x7f0d0058 /* 2131558488 */;
        public static int activity_ifly_ai_conversation = 0x7f0d0059 /* 2131558489 */;
        public static int activity_ifly_ai_conversation_transparent = 0x7f0d005a /* 2131558490 */;
        public static int activity_ifly_ai_exploration = 0x7f0d005b /* 2131558491 */;
        public static int activity_ifly_ai_face_to_face_translation = 0x7f0d005c /* 2131558492 */;
        public static int activity_ifly_binaural_translation = 0x7f0d005d /* 2131558493 */;
        public static int activity_ifly_freedom_says = 0x7f0d005e /* 2131558494 */;
        public static int activity_ifly_mobile_earphone_translation = 0x7f0d005f /* 2131558495 */;
        public static int activity_ifly_simultaneous_interpretation = 0x7f0d0060 /* 2131558496 */;
        public static int activity_ifly_simultaneous_interpretation_ready = 0x7f0d0061 /* 2131558497 */;
        public static int activity_ifly_translation = 0x7f0d0062 /* 2131558498 */;
        public static int activity_in_motion = 0x7f0d0064 /* 2131558500 */;
        public static int activity_input_code = 0x7f0d0065 /* 2131558501 */;
        public static int activity_input_email_code = 0x7f0d0066 /* 2131558502 */;
        public static int activity_jie_duf_view = 0x7f0d0067 /* 2131558503 */;
        public static int activity_jie_start_ota_view = 0x7f0d0068 /* 2131558504 */;
        public static int activity_key_code_set = 0x7f0d0069 /* 2131558505 */;
        public static int activity_key_code_set_details = 0x7f0d006a /* 2131558506 */;
        public static int activity_lark_ai_conversation = 0x7f0d006b /* 2131558507 */;
        public static int activity_location = 0x7f0d006c /* 2131558508 */;
        public static int activity_lock_screen = 0x7f0d006d /* 2131558509 */;
        public static int activity_login = 0x7f0d006e /* 2131558510 */;
        public static int activity_login_email_code = 0x7f0d006f /* 2131558511 */;
        public static int activity_login_pass = 0x7f0d0070 /* 2131558512 */;
        public static int activity_login_phone_code = 0x7f0d0071 /* 2131558513 */;
        public static int activity_main = 0x7f0d0072 /* 2131558514 */;
        public static int activity_modify_info = 0x7f0d0074 /* 2131558516 */;
        public static int activity_more_blood_sugar = 0x7f0d0075 /* 2131558517 */;
        public static int activity_more_settings = 0x7f0d0076 /* 2131558518 */;
        public static int activity_my_physical_examination = 0x7f0d0077 /* 2131558519 */;
        public static int activity_my_qr_code = 0x7f0d0078 /* 2131558520 */;
        public static int activity_navi = 0x7f0d0079 /* 2131558521 */;
        public static int activity_not_disturb = 0x7f0d007a /* 2131558522 */;
        public static int activity_notice_setting = 0x7f0d007b /* 2131558523 */;
        public static int activity_notification = 0x7f0d007c /* 2131558524 */;
        public static int activity_picture_barrage = 0x7f0d007d /* 2131558525 */;
        public static int activity_prayer = 0x7f0d007e /* 2131558526 */;
        public static int activity_prayer_calendar = 0x7f0d007f /* 2131558527 */;
        public static int activity_prayer_qibla = 0x7f0d0080 /* 2131558528 */;
        public static int activity_prayer_quran = 0x7f0d0081 /* 2131558529 */;
        public static int activity_prayer_quran_chapter = 0x7f0d0082 /* 2131558530 */;
        public static int activity_prayer_quran_set = 0x7f0d0083 /* 2131558531 */;
        public static int activity_prayer_set = 0x7f0d0084 /* 2131558532 */;
        public static int activity_privacy = 0x7f0d0085 /* 2131558533 */;
        public static int activity_real_time_monitore_of_heart_rate = 0x7f0d0087 /* 2131558535 */;
        public static int activity_receipt_code = 0x7f0d0088 /* 2131558536 */;
        public static int activity_record = 0x7f0d0089 /* 2131558537 */;
        public static int activity_record_blood_oxygen = 0x7f0d008a /* 2131558538 */;
        public static int activity_record_blood_pressure = 0x7f0d008b /* 2131558539 */;
        public static int activity_record_blood_sugar = 0x7f0d008c /* 2131558540 */;
        public static int activity_record_detail = 0x7f0d008d /* 2131558541 */;
        public static int activity_record_heart_rate = 0x7f0d008e /* 2131558542 */;
        public static int activity_record_sleep = 0x7f0d008f /* 2131558543 */;
        public static int activity_record_sport = 0x7f0d0090 /* 2131558544 */;
        public static int activity_record_sport_detail = 0x7f0d0091 /* 2131558545 */;
        public static int activity_record_temperature = 0x7f0d0092 /* 2131558546 */;
        public static int activity_record_weight = 0x7f0d0093 /* 2131558547 */;
        public static int activity_search_device = 0x7f0d0094 /* 2131558548 */;
        public static int activity_select_language = 0x7f0d0095 /* 2131558549 */;
        public static int activity_select_skin = 0x7f0d0096 /* 2131558550 */;
        public static int activity_set_alarm = 0x7f0d0097 /* 2131558551 */;
        public static int activity_set_alarm_name = 0x7f0d0098 /* 2131558552 */;
        public static int activity_set_alarm_new = 0x7f0d0099 /* 2131558553 */;
        public static int activity_set_alarm_new_repeat = 0x7f0d009a /* 2131558554 */;
        public static int activity_set_alarm_time = 0x7f0d009b /* 2131558555 */;
        public static int activity_set_alarm_time_new = 0x7f0d009c /* 2131558556 */;
        public static int activity_set_hands_up_screen_on = 0x7f0d009d /* 2131558557 */;
        public static int activity_set_pass = 0x7f0d009e /* 2131558558 */;
        public static int activity_set_reminder = 0x7f0d009f /* 2131558559 */;
        public static int activity_set_reminder_time = 0x7f0d00a0 /* 2131558560 */;
        public static int activity_set_search_stock = 0x7f0d00a1 /* 2131558561 */;
        public static int activity_set_stock = 0x7f0d00a2 /* 2131558562 */;
        public static int activity_set_target = 0x7f0d00a3 /* 2131558563 */;
        public static int activity_set_temp_unit = 0x7f0d00a4 /* 2131558564 */;
        public static int activity_set_unit = 0x7f0d00a5 /* 2131558565 */;
        public static int activity_set_white_noise = 0x7f0d00a6 /* 2131558566 */;
        public static int activity_share_data = 0x7f0d00a7 /* 2131558567 */;
        public static int activity_splash = 0x7f0d00ab /* 2131558571 */;
        public static int activity_sport_count_down = 0x7f0d00ac /* 2131558572 */;
        public static int activity_sport_manager = 0x7f0d00ad /* 2131558573 */;
        public static int activity_sport_map = 0x7f0d00ae /* 2131558574 */;
        public static int activity_sport_record = 0x7f0d00af /* 2131558575 */;
        public static int activity_sticker = 0x7f0d00b0 /* 2131558576 */;
        public static int activity_strava_auth_call_back = 0x7f0d00b1 /* 2131558577 */;
        public static int activity_sync_music = 0x7f0d00b2 /* 2131558578 */;
        public static int activity_sync_phone = 0x7f0d00b3 /* 2131558579 */;
        public static int activity_time_format = 0x7f0d00b5 /* 2131558581 */;
        public static int activity_today_sleep = 0x7f0d00b6 /* 2131558582 */;
        public static int activity_translation_communication = 0x7f0d00b7 /* 2131558583 */;
        public static int activity_use_help = 0x7f0d00b8 /* 2131558584 */;
        public static int activity_w_x_entry = 0x7f0d00b9 /* 2131558585 */;
        public static int activity_watch_face = 0x7f0d00ba /* 2131558586 */;
        public static int activity_watch_face_center = 0x7f0d00bb /* 2131558587 */;
        public static int activity_watch_face_clip_video = 0x7f0d00bc /* 2131558588 */;
        public static int activity_watch_face_custom = 0x7f0d00bd /* 2131558589 */;
        public static int activity_watch_face_details = 0x7f0d00be /* 2131558590 */;
        public static int activity_watch_face_order = 0x7f0d00bf /* 2131558591 */;
        public static int activity_watch_face_order_details = 0x7f0d00c0 /* 2131558592 */;
        public static int activity_wircass_music_bg = 0x7f0d00c1 /* 2131558593 */;
        public static int activity_women_health = 0x7f0d00c2 /* 2131558594 */;
        public static int activity_women_health_add_record = 0x7f0d00c3 /* 2131558595 */;
        public static int activity_women_health_record = 0x7f0d00c4 /* 2131558596 */;
        public static int activity_women_health_record_detail = 0x7f0d00c5 /* 2131558597 */;
        public static int activity_women_health_set = 0x7f0d00c6 /* 2131558598 */;
        public static int activity_zwsvibe_ai_main = 0x7f0d00c7 /* 2131558599 */;
        public static int activity_zwsvibe_auto_conversation = 0x7f0d00c8 /* 2131558600 */;
        public static int activity_zwsvibe_translate = 0x7f0d00c9 /* 2131558601 */;
        public static int bottom_dialg_select_picture = 0x7f0d00e6 /* 2131558630 */;
        public static int camera_ui_container = 0x7f0d00eb /* 2131558635 */;
        public static int custom_capture_activity = 0x7f0d00ee /* 2131558638 */;
        public static int custom_date_picker = 0x7f0d00ef /* 2131558639 */;
        public static int dialog_calendar = 0x7f0d0102 /* 2131558658 */;
        public static int dialog_center_input_view = 0x7f0d0103 /* 2131558659 */;
        public static int dialog_center_ota_view = 0x7f0d0104 /* 2131558660 */;
        public static int dialog_center_view = 0x7f0d0105 /* 2131558661 */;
        public static int dialog_choice_layout = 0x7f0d0106 /* 2131558662 */;
        public static int dialog_choose_photo = 0x7f0d0107 /* 2131558663 */;
        public static int dialog_common = 0x7f0d0108 /* 2131558664 */;
        public static int dialog_delete_account = 0x7f0d0109 /* 2131558665 */;
        public static int dialog_find_bracelet = 0x7f0d010a /* 2131558666 */;
        public static int dialog_find_headphones = 0x7f0d010b /* 2131558667 */;
        public static int dialog_firmware_latest_version = 0x7f0d010c /* 2131558668 */;
        public static int dialog_firmware_update = 0x7f0d010d /* 2131558669 */;
        public static int dialog_input_weight = 0x7f0d010e /* 2131558670 */;
        public static int dialog_loading = 0x7f0d010f /* 2131558671 */;
        public static int dialog_m_layout = 0x7f0d0110 /* 2131558672 */;
        public static int dialog_permssion = 0x7f0d0111 /* 2131558673 */;
        public static int dialog_privacy_view = 0x7f0d0112 /* 2131558674 */;
        public static int dialog_progress_layout = 0x7f0d0113 /* 2131558675 */;
        public static int dialog_request_notification = 0x7f0d0114 /* 2131558676 */;
        public static int dialog_s_layout = 0x7f0d0115 /* 2131558677 */;
        public static int dialog_sel_edit_layout = 0x7f0d0116 /* 2131558678 */;
        public static int dialog_sel_time_layout = 0x7f0d0117 /* 2131558679 */;
        public static int dialog_user_name = 0x7f0d0118 /* 2131558680 */;
        public static int dialog_view = 0x7f0d0119 /* 2131558681 */;
        public static int empty_view = 0x7f0d011c /* 2131558684 */;
        public static int fragment_ad = 0x7f0d0128 /* 2131558696 */;
        public static int fragment_ad_china = 0x7f0d0129 /* 2131558697 */;
        public static int fragment_baji_device = 0x7f0d012a /* 2131558698 */;
        public static int fragment_camera = 0x7f0d012b /* 2131558699 */;
        public static int fragment_canvas = 0x7f0d012c /* 2131558700 */;
        public static int fragment_chart_candle_stick = 0x7f0d012d /* 2131558701 */;
        public static int fragment_chart_line = 0x7f0d012e /* 2131558702 */;
        public static int fragment_color = 0x7f0d012f /* 2131558703 */;
        public static int fragment_custom_watch_bg = 0x7f0d0130 /* 2131558704 */;
        public static int fragment_device = 0x7f0d0131 /* 2131558705 */;
        public static int fragment_dial_center = 0x7f0d0132 /* 2131558706 */;
        public static int fragment_dial_custom = 0x7f0d0133 /* 2131558707 */;
        public static int fragment_dial_kinds = 0x7f0d0134 /* 2131558708 */;
        public static int fragment_dial_manage = 0x7f0d0135 /* 2131558709 */;
        public static int fragment_dial_video_custom = 0x7f0d0136 /* 2131558710 */;
        public static int fragment_dials_custom = 0x7f0d0137 /* 2131558711 */;
        public static int fragment_eq = 0x7f0d0138 /* 2131558712 */;
        public static int fragment_eq_connect_dialog = 0x7f0d0139 /* 2131558713 */;
        public static int fragment_gallery = 0x7f0d013a /* 2131558714 */;
        public static int fragment_gallery2 = 0x7f0d013b /* 2131558715 */;
        public static int fragment_health = 0x7f0d013c /* 2131558716 */;
        public static int fragment_health_daily = 0x7f0d013d /* 2131558717 */;
        public static int fragment_heart_rate_alarm_dialog = 0x7f0d013e /* 2131558718 */;
        public static int fragment_historic_blood_oxygen = 0x7f0d013f /* 2131558719 */;
        public static int fragment_historic_run = 0x7f0d0140 /* 2131558720 */;
        public static int fragment_historic_temperature = 0x7f0d0141 /* 2131558721 */;
        public static int fragment_home = 0x7f0d0142 /* 2131558722 */;
        public static int fragment_ifly_dial_custom_auto_create_bitmap = 0x7f0d0143 /* 2131558723 */;
        public static int fragment_in_motion = 0x7f0d0144 /* 2131558724 */;
        public static int fragment_jl_dial_center = 0x7f0d0145 /* 2131558725 */;
        public static int fragment_jldial_custom = 0x7f0d0146 /* 2131558726 */;
        public static int fragment_led_device = 0x7f0d0147 /* 2131558727 */;
        public static int fragment_local_music = 0x7f0d0148 /* 2131558728 */;
        public static int fragment_me = 0x7f0d0149 /* 2131558729 */;
        public static int fragment_mobile_earphone_note_dialog = 0x7f0d014a /* 2131558730 */;
        public static int fragment_my_physical_examination = 0x7f0d014b /* 2131558731 */;
        public static int fragment_phone_case_ai = 0x7f0d014c /* 2131558732 */;
        public static int fragment_phone_case_device = 0x7f0d014d /* 2131558733 */;
        public static int fragment_phone_case_me = 0x7f0d014e /* 2131558734 */;
        public static int fragment_quran_chapter_play_dialog = 0x7f0d014f /* 2131558735 */;
        public static int fragment_record_blood_pressure = 0x7f0d0150 /* 2131558736 */;
        public static int fragment_record_blood_sugar = 0x7f0d0151 /* 2131558737 */;
        public static int fragment_record_heart_rate = 0x7f0d0152 /* 2131558738 */;
        public static int fragment_record_sleep = 0x7f0d0153 /* 2131558739 */;
        public static int fragment_record_sport = 0x7f0d0154 /* 2131558740 */;
        public static int fragment_record_sport_change = 0x7f0d0155 /* 2131558741 */;
        public static int fragment_record_sport_chart = 0x7f0d0156 /* 2131558742 */;
        public static int fragment_record_sport_detail = 0x7f0d0157 /* 2131558743 */;
        public static int fragment_record_sport_map = 0x7f0d0158 /* 2131558744 */;
        public static int fragment_record_temperature = 0x7f0d0159 /* 2131558745 */;
        public static int fragment_record_weight = 0x7f0d015a /* 2131558746 */;
        public static int fragment_select_device = 0x7f0d015b /* 2131558747 */;
        public static int fragment_select_language = 0x7f0d015c /* 2131558748 */;
        public static int fragment_select_sex_age = 0x7f0d015d /* 2131558749 */;
        public static int fragment_select_skin = 0x7f0d015e /* 2131558750 */;
        public static int fragment_select_target = 0x7f0d015f /* 2131558751 */;
        public static int fragment_select_weight_height = 0x7f0d0160 /* 2131558752 */;
        public static int fragment_simultaneous_interpretation_note_dialog = 0x7f0d0161 /* 2131558753 */;
        public static int fragment_simultaneous_interpretation_select_language_dialog = 0x7f0d0162 /* 2131558754 */;
        public static int fragment_sport = 0x7f0d0164 /* 2131558756 */;
        public static int fragment_task = 0x7f0d0165 /* 2131558757 */;
        public static int fragment_weather_service = 0x7f0d0166 /* 2131558758 */;
        public static int fragment_white_noise = 0x7f0d0167 /* 2131558759 */;
        public static int fragment_white_noise_collect_dialog = 0x7f0d0168 /* 2131558760 */;
        public static int fragment_white_noise_set_time_dialog = 0x7f0d0169 /* 2131558761 */;
        public static int fragment_white_noise_sleep = 0x7f0d016a /* 2131558762 */;
        public static int fragment_zwsvibe_ai_set_dialog = 0x7f0d016b /* 2131558763 */;
        public static int fragment_zwsvibe_me = 0x7f0d016c /* 2131558764 */;
        public static int head_dial_content = 0x7f0d0170 /* 2131558768 */;
        public static int head_record_blood_oxygen = 0x7f0d0171 /* 2131558769 */;
        public static int head_record_blood_pressure = 0x7f0d0172 /* 2131558770 */;
        public static int head_record_blood_sugar = 0x7f0d0173 /* 2131558771 */;
        public static int head_record_heart_rate = 0x7f0d0174 /* 2131558772 */;
        public static int head_record_temperature = 0x7f0d0175 /* 2131558773 */;
        public static int head_record_weight = 0x7f0d0176 /* 2131558774 */;
        public static int item_ai_conversation = 0x7f0d017c /* 2131558780 */;
        public static int item_ai_record = 0x7f0d017d /* 2131558781 */;
        public static int item_ai_record_detail = 0x7f0d017e /* 2131558782 */;
        public static int item_ai_speech_type = 0x7f0d017f /* 2131558783 */;
        public static int item_banner = 0x7f0d0180 /* 2131558784 */;
        public static int item_barrage = 0x7f0d0181 /* 2131558785 */;
        public static int item_blood_pressure_bottom = 0x7f0d0182 /* 2131558786 */;
        public static int item_device_function = 0x7f0d0183 /* 2131558787 */;
        public static int item_dial_center = 0x7f0d0184 /* 2131558788 */;
        public static int item_dial_kinds = 0x7f0d0185 /* 2131558789 */;
        public static int item_function_view = 0x7f0d0186 /* 2131558790 */;
        public static int item_guide = 0x7f0d0187 /* 2131558791 */;
        public static int item_heart_bottom = 0x7f0d0188 /* 2131558792 */;
        public static int item_heart_rate_history = 0x7f0d0189 /* 2131558793 */;
        public static int item_historic_temperature = 0x7f0d018a /* 2131558794 */;
        public static int item_ifly_ai_conversation = 0x7f0d018b /* 2131558795 */;
        public static int item_ifly_face_to_face_translation = 0x7f0d018c /* 2131558796 */;
        public static int item_ifly_hot_select_language = 0x7f0d018d /* 2131558797 */;
        public static int item_ifly_language = 0x7f0d018e /* 2131558798 */;
        public static int item_ifly_simultaneous_interpretation = 0x7f0d018f /* 2131558799 */;
        public static int item_month_last_sport = 0x7f0d0190 /* 2131558800 */;
        public static int item_navi_poi = 0x7f0d0191 /* 2131558801 */;
        public static int item_notice = 0x7f0d0192 /* 2131558802 */;
        public static int item_photo = 0x7f0d0193 /* 2131558803 */;
        public static int item_prayer_hijri_holidays = 0x7f0d0194 /* 2131558804 */;
        public static int item_prayer_hijri_month = 0x7f0d0195 /* 2131558805 */;
        public static int item_prayer_quran = 0x7f0d0196 /* 2131558806 */;
        public static int item_prayer_quran_chapter = 0x7f0d0197 /* 2131558807 */;
        public static int item_prayer_quran_set = 0x7f0d0198 /* 2131558808 */;
        public static int item_prayer_set = 0x7f0d0199 /* 2131558809 */;
        public static int item_qr_code = 0x7f0d019a /* 2131558810 */;
        public static int item_record = 0x7f0d019b /* 2131558811 */;
        public static int item_record_blood_pressure = 0x7f0d019c /* 2131558812 */;
        public static int item_record_blood_sugar = 0x7f0d019d /* 2131558813 */;
        public static int item_record_heart_rate = 0x7f0d019e /* 2131558814 */;
        public static int item_record_sport_change_date = 0x7f0d019f /* 2131558815 */;
        public static int item_record_temperature = 0x7f0d01a0 /* 2131558816 */;
        public static int item_search_stock = 0x7f0d01a1 /* 2131558817 */;
        public static int item_set_alarm = 0x7f0d01a2 /* 2131558818 */;
        public static int item_set_alarm_new = 0x7f0d01a3 /* 2131558819 */;
        public static int item_sport_history = 0x7f0d01a4 /* 2131558820 */;
        public static int item_sport_record_type_total = 0x7f0d01a5 /* 2131558821 */;
        public static int item_sport_type = 0x7f0d01a6 /* 2131558822 */;
        public static int item_sprot_title = 0x7f0d01a7 /* 2131558823 */;
        public static int item_sticker = 0x7f0d01a8 /* 2131558824 */;
        public static int item_stock = 0x7f0d01a9 /* 2131558825 */;
        public static int item_task = 0x7f0d01aa /* 2131558826 */;
        public static int item_topic_view = 0x7f0d01ab /* 2131558827 */;
        public static int item_unbind_device = 0x7f0d01ac /* 2131558828 */;
        public static int item_view_weight_1 = 0x7f0d01ad /* 2131558829 */;
        public static int item_watch = 0x7f0d01ae /* 2131558830 */;
        public static int item_watch_face = 0x7f0d01af /* 2131558831 */;
        public static int item_watch_face_manage = 0x7f0d01b0 /* 2131558832 */;
        public static int item_watch_face_orders = 0x7f0d01b1 /* 2131558833 */;
        public static int item_watch_face_recommend = 0x7f0d01b2 /* 2131558834 */;
        public static int item_watch_face_type = 0x7f0d01b3 /* 2131558835 */;
        public static int item_week_repeat = 0x7f0d01b4 /* 2131558836 */;
        public static int item_white_noise = 0x7f0d01b5 /* 2131558837 */;
        public static int item_white_noise_collect = 0x7f0d01b6 /* 2131558838 */;
        public static int item_wircass_music_bg = 0x7f0d01b7 /* 2131558839 */;
        public static int item_zwsvibe_ai_translate = 0x7f0d01b8 /* 2131558840 */;
        public static int layaout_item_contacts = 0x7f0d0256 /* 2131558998 */;
        public static int layaout_item_file = 0x7f0d0257 /* 2131558999 */;
        public static int layaout_item_music = 0x7f0d0258 /* 2131559000 */;
        public static int layout_marker_title = 0x7f0d025a /* 2131559002 */;
        public static int layout_no_data = 0x7f0d025c /* 2131559004 */;
        public static int layout_no_music = 0x7f0d025d /* 2131559005 */;
        public static int layout_test = 0x7f0d026a /* 2131559018 */;
        public static int layout_view_slide_to_unlock = 0x7f0d026b /* 2131559019 */;
        public static int pager_title_gud = 0x7f0d02fd /* 2131559165 */;
        public static int pop_share_layout = 0x7f0d031b /* 2131559195 */;
        public static int pop_tips_update = 0x7f0d031c /* 2131559196 */;
        public static int recycle_item_search_device_adapter = 0x7f0d031e /* 2131559198 */;
        public static int tab_text_arrow = 0x7f0d0344 /* 2131559236 */;
        public static int toast_center = 0x7f0d0354 /* 2131559252 */;
        public static int white_noise_bottom_layout = 0x7f0d0367 /* 2131559271 */;
        public static int women_health_record_item = 0x7f0d0368 /* 2131559272 */;
        public static int women_health_status_item = 0x7f0d0369 /* 2131559273 */;
        public static int women_health_tt_item = 0x7f0d036a /* 2131559274 */;

        private layout() {
        }
    }

    public static final class menu {
        public static int sta_share = 0x7f0e0001 /* 2131623937 */;
        public static int sta_sleep_record = 0x7f0e0002 /* 2131623938 */;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ad_four_bg = 0x7f0f0001 /* 2131689473 */;
        public static int ad_one_bg = 0x7f0f0002 /* 2131689474 */;
        public static int ad_search_icon = 0x7f0f0003 /* 2131689475 */;
        public static int ad_three_bg = 0x7f0f0004 /* 2131689476 */;
        public static int ad_two_bg = 0x7f0f0005 /* 2131689477 */;
        public static int add = 0x7f0f0006 /* 2131689478 */;
        public static int add_icon = 0x7f0f0007 /* 2131689479 */;
        public static int add_icon_ienjoy = 0x7f0f0008 /* 2131689480 */;
        public static int add_ienjoy = 0x7f0f0009 /* 2131689481 */;
        public static int ai_auto_conversation_top_icon = 0x7f0f000a /* 2131689482 */;
        public static int ai_conversation_auto_icon = 0x7f0f000b /* 2131689483 */;
        public static int ai_conversation_copy_icon = 0x7f0f000c /* 2131689484 */;
        public static int ai_conversation_copy_icon_ienjoy = 0x7f0f000d /* 2131689485 */;
        public static int ai_conversation_empty_response_end_icon = 0x7f0f000e /* 2131689486 */;
        public static int ai_conversation_empty_response_icon = 0x7f0f000f /* 2131689487 */;
        public static int ai_conversation_icon = 0x7f0f0010 /* 2131689488 */;
        public static int ai_conversation_new_icon = 0x7f0f0011 /* 2131689489 */;
        public static int ai_conversation_play_icon = 0x7f0f0012 /* 2131689490 */;
        public static int ai_conversation_play_icon_ienjoy = 0x7f0f0013 /* 2131689491 */;
        public static int ai_conversation_playing_icon = 0x7f0f0014 /* 2131689492 */;
        public static int ai_conversation_playing_icon_ienjoy = 0x7f0f0015 /* 2131689493 */;
        public static int ai_conversation_send_icon = 0x7f0f0016 /* 2131689494 */;
        public static int ai_conversation_sound_icon = 0x7f0f0017 /* 2131689495 */;
        public static int ai_conversation_text_icon = 0x7f0f0018 /* 2131689496 */;
        public static int ai_home_conversation_icon = 0x7f0f0019 /* 2131689497 */;
        public static int ai_home_dialogue_icon = 0x7f0f001a /* 2131689498 */;
        public static int ai_home_icon = 0x7f0f001b /* 2131689499 */;
        public static int ai_home_meeting_record_icon = 0x7f0f001c /* 2131689500 */;
        public static int ai_home_translate_icon = 0x7f0f001d /* 2131689501 */;
        public static int ai_icon = 0x7f0f001e /* 2131689502 */;
        public static int ai_setting_icon = 0x7f0f001f /* 2131689503 */;
        public static int ai_translate_allowed_icon = 0x7f0f0020 /* 2131689504 */;
        public static int ai_translate_camera_icon = 0x7f0f0021 /* 2131689505 */;
        public static int ai_translate_head_icon = 0x7f0f0022 /* 2131689506 */;
        public static int ai_translate_phone_icon = 0x7f0f0023 /* 2131689507 */;
        public static int ai_translate_select_down = 0x7f0f0024 /* 2131689508 */;
        public static int ai_translate_sound = 0x7f0f0025 /* 2131689509 */;
        public static int ai_translate_sound_gif_icon = 0x7f0f0026 /* 2131689510 */;
        public static int ai_translate_sound_icon = 0x7f0f0027 /* 2131689511 */;
        public static int ai_translate_sound_record_close_icon = 0x7f0f0028 /* 2131689512 */;
        public static int ai_translate_sound_record_open_icon = 0x7f0f0029 /* 2131689513 */;
        public static int ai_translate_sound_switch_close_icon = 0x7f0f002a /* 2131689514 */;
        public static int ai_translate_sound_switch_open_icon = 0x7f0f002b /* 2131689515 */;
        public static int ai_translate_swap = 0x7f0f002c /* 2131689516 */;
        public static int ai_translate_text_icon = 0x7f0f002d /* 2131689517 */;
        public static int ai_translation_communication_icon = 0x7f0f002e /* 2131689518 */;
        public static int ai_translation_communication_simultaneous_earphones_icon = 0x7f0f002f /* 2131689519 */;
        public static int ai_translation_communication_simultaneous_icon = 0x7f0f0030 /* 2131689520 */;
        public static int ai_translation_communication_simultaneous_mobile_earphone_icon = 0x7f0f0031 /* 2131689521 */;
        public static int ai_translation_freedom_says_icon = 0x7f0f0032 /* 2131689522 */;
        public static int ai_transparent_bottom_back_icon = 0x7f0f0033 /* 2131689523 */;
        public static int ai_transparent_bottom_bg = 0x7f0f0034 /* 2131689524 */;
        public static int ai_transparent_bottom_bg_ienjoy = 0x7f0f0035 /* 2131689525 */;
        public static int ai_transparent_bottom_cancel_gif_icon = 0x7f0f0036 /* 2131689526 */;
        public static int ai_transparent_bottom_cancel_icon = 0x7f0f0037 /* 2131689527 */;
        public static int ai_transparent_bottom_cancel_touch_icon = 0x7f0f0038 /* 2131689528 */;
        public static int ai_transparent_bottom_center_gif_icon = 0x7f0f0039 /* 2131689529 */;
        public static int ai_transparent_bottom_confirm_bg = 0x7f0f003a /* 2131689530 */;
        public static int ai_transparent_bottom_confirm_icon = 0x7f0f003b /* 2131689531 */;
        public static int ai_transparent_bottom_done_icon = 0x7f0f003c /* 2131689532 */;
        public static int ai_transparent_bottom_done_touch_icon = 0x7f0f003d /* 2131689533 */;
        public static int ai_transparent_bottom_icon = 0x7f0f003e /* 2131689534 */;
        public static int ai_transparent_bottom_select_language_icon = 0x7f0f003f /* 2131689535 */;
        public static int ai_transparent_bottom_send_icon = 0x7f0f0040 /* 2131689536 */;
        public static int ai_transparent_bottom_touch_bg = 0x7f0f0041 /* 2131689537 */;
        public static int ai_transparent_bottom_touch_icon = 0x7f0f0042 /* 2131689538 */;
        public static int alarmclock_icon = 0x7f0f0043 /* 2131689539 */;
        public static int app_logo = 0x7f0f0044 /* 2131689540 */;
        public static int back = 0x7f0f0045 /* 2131689541 */;
        public static int barrage_add_icon = 0x7f0f0046 /* 2131689542 */;
        public static int barrage_icon = 0x7f0f0047 /* 2131689543 */;
        public static int barrage_ienjoy = 0x7f0f0048 /* 2131689544 */;
        public static int bg = 0x7f0f0055 /* 2131689557 */;
        public static int bg_curve = 0x7f0f0056 /* 2131689558 */;
        public static int bg_marker = 0x7f0f0057 /* 2131689559 */;
        public static int blood_oxygen_levels_icon = 0x7f0f0058 /* 2131689560 */;
        public static int blood_oxygen_measurement = 0x7f0f0059 /* 2131689561 */;
        public static int blood_sugar = 0x7f0f005a /* 2131689562 */;
        public static int blood_sugar_icon = 0x7f0f005b /* 2131689563 */;
        public static int bluetooth_back = 0x7f0f005c /* 2131689564 */;
        public static int bluetooth_bind_success = 0x7f0f005d /* 2131689565 */;
        public static int bluetooth_binding = 0x7f0f005e /* 2131689566 */;
        public static int bluetooth_blue = 0x7f0f005f /* 2131689567 */;
        public static int bluetooth_bracelet = 0x7f0f0060 /* 2131689568 */;
        public static int bluetooth_earphones = 0x7f0f0061 /* 2131689569 */;
        public static int bluetooth_glasses = 0x7f0f0062 /* 2131689570 */;
        public static int bluetooth_loading = 0x7f0f0063 /* 2131689571 */;
        public static int bluetooth_no_device = 0x7f0f0064 /* 2131689572 */;
        public static int bluetooth_phone_case = 0x7f0f0065 /* 2131689573 */;
        public static int bluetooth_search = 0x7f0f0066 /* 2131689574 */;
        public static int bluetooth_signal_1 = 0x7f0f0067 /* 2131689575 */;
    public static int bluetooth_signal_2=0x7f0f0068;
    public static int bluetooth_signal_3=0x7f0f0069;
    public static int bluetooth_signal_4=0x7f0f006a;
    public static int bluetooth_signal_5=0x7f0f006b;
    public static int bluetooth_speaker=0x7f0f006c;
    public static int bpm_icon=0x7f0f006d;
    public static int calendar_icon=0x7f0f006e;
    public static int calendar_view_left_icon=0x7f0f006f;
    public static int calendar_view_right_icon=0x7f0f0070;
    public static int check_repeat=0x7f0f0071;
    public static int clock_add=0x7f0f0072;
    public static int clock_icon=0x7f0f0073;
    public static int cord=0x7f0f0074;
    public static int cup=0x7f0f0075;
    public static int cut=0x7f0f0076;
    public static int del=0x7f0f0077;
    public static int device_batery_1=0x7f0f0078;
    public static int device_batery_2=0x7f0f0079;
    public static int device_batery_3=0x7f0f007a;
    public static int device_batery_4=0x7f0f007b;
    public static int device_batery_5=0x7f0f007c;
    public static int device_batery_ienjoy_2=0x7f0f007d;
    public static int device_batery_ienjoy_3=0x7f0f007e;
    public static int device_batery_ienjoy_4=0x7f0f007f;
    public static int device_batery_ienjoy_5=0x7f0f0080;
    public static int device_time_icon=0x7f0f0081;
    public static int drink_water_icon=0x7f0f0082;
    public static int end=0x7f0f0083;
    public static int enter=0x7f0f0084;
    public static int enter_ai_record=0x7f0f0085;
    public static int enter_bottom=0x7f0f0086;
    public static int enter_home_icon=0x7f0f0087;
    public static int enter_me_head_icon=0x7f0f0088;
    public static int enter_top=0x7f0f0089;
    public static int enter_white=0x7f0f008a;
    public static int examine=0x7f0f008b;
    public static int find_headphones_navi_icon=0x7f0f008c;
    public static int find_headphones_note_icon=0x7f0f008d;
    public static int find_headphones_position_icon=0x7f0f008e;
    public static int find_headphones_search_sw_close_icon=0x7f0f008f;
    public static int find_headphones_search_sw_open_icon=0x7f0f0090;
    public static int find_headphones_start_icon=0x7f0f0091;
    public static int find_headphones_stop_icon=0x7f0f0092;
    public static int firmware_bg=0x7f0f0093;
    public static int game_bg=0x7f0f0094;
    public static int gps_4=0x7f0f0095;
    public static int head_icon=0x7f0f0096;
    public static int head_icon_foreground=0x7f0f0097;
    public static int head_icon_round=0x7f0f0098;
    public static int health_analysis_bg=0x7f0f0099;
    public static int health_analysis_icon=0x7f0f009a;
    public static int health_blood_oxygen_icon=0x7f0f009b;
    public static int health_blood_pressure_icon=0x7f0f009c;
    public static int health_curve_1=0x7f0f009d;
    public static int health_curve_2=0x7f0f009e;
    public static int health_curve_3=0x7f0f009f;
    public static int health_heart=0x7f0f00a0;
    public static int health_heart_rate_icon=0x7f0f00a1;
    public static int health_icon=0x7f0f00a2;
    public static int health_icon1=0x7f0f00a3;
    public static int health_icon1_1=0x7f0f00a4;
    public static int health_icon2=0x7f0f00a5;
    public static int health_icon3=0x7f0f00a6;
    public static int health_icon4=0x7f0f00a7;
    public static int health_oxy=0x7f0f00a8;
    public static int health_oxy_1=0x7f0f00a9;
    public static int health_pre=0x7f0f00aa;
    public static int health_set=0x7f0f00ab;
    public static int health_water=0x7f0f00ac;
    public static int heart=0x7f0f00ad;
    public static int heart_rate_icon=0x7f0f00ae;
    public static int heart_rate_measurement=0x7f0f00af;
    public static int his_record=0x7f0f00b0;
    public static int home=0x7f0f00b1;
    public static int home_add_device_icon=0x7f0f00b2;
    public static int home_batery=0x7f0f00b3;
    public static int home_batery_1=0x7f0f00b4;
    public static int home_batery_2=0x7f0f00b5;
    public static int home_batery_3=0x7f0f00b6;
    public static int home_batery_4=0x7f0f00b7;
    public static int home_batery_5=0x7f0f00b8;
    public static int home_bluetooth=0x7f0f00b9;
    public static int home_health_report_icon=0x7f0f00ba;
    public static int home_icon_blood_sugar=0x7f0f00bb;
    public static int home_icon_clock=0x7f0f00bc;
    public static int home_icon_ecg=0x7f0f00bd;
    public static int home_icon_health=0x7f0f00be;
    public static int home_icon_heart=0x7f0f00bf;
    public static int home_icon_oxygen=0x7f0f00c0;
    public static int home_icon_pressure=0x7f0f00c1;
    public static int home_icon_search=0x7f0f00c2;
    public static int home_icon_setting=0x7f0f00c3;
    public static int home_icon_sleep=0x7f0f00c4;
    public static int home_icon_sport=0x7f0f00c5;
    public static int home_icon_temperature=0x7f0f00c6;
    public static int home_icon_weight=0x7f0f00c7;
    public static int home_watch=0x7f0f00c8;
    public static int ic_about_us=0x7f0f00c9;
    public static int ic_de_more=0x7f0f00ca;
    public static int ic_launcher=0x7f0f00cb;
    public static int ic_launcher_round=0x7f0f00cc;
    public static int ic_more=0x7f0f00cd;
    public static int ic_right=0x7f0f00d3;
    public static int ic_shape_combination=0x7f0f00d4;
    public static int icon_oxygen=0x7f0f00d5;
    public static int icon_piliang=0x7f0f00d6;
    public static int icon_sepan=0x7f0f00d7;
    public static int icon_shake=0x7f0f00d8;
    public static int icon_shake_glasses=0x7f0f00d9;
    public static int icon_shake_ienjoy=0x7f0f00da;
    public static int icon_shake_speaker=0x7f0f00db;
    public static int icon_slide=0x7f0f00dc;
    public static int icon_sousuo=0x7f0f00dd;
    public static int ifly_ai_auto_conversation_top_icon=0x7f0f00de;
    public static int ifly_ai_auto_conversation_top_right_icons=0x7f0f00df;
    public static int ifly_ai_binaural_translation_icon=0x7f0f00e0;
    public static int ifly_ai_exploration_auto_conversation_icon=0x7f0f00e1;
    public static int ifly_ai_exploration_conversation_icon=0x7f0f00e2;
    public static int ifly_ai_face_to_face_translation_left_translate_icon=0x7f0f00e3;
    public static int ifly_ai_face_to_face_translation_right_translate_icon=0x7f0f00e4;
    public static int ifly_ai_mobile_phone_earphone_translation_icon=0x7f0f00e5;
    public static int ifly_binaural_translation_allowed_icon=0x7f0f00e6;
    public static int ifly_binaural_translation_left_icon=0x7f0f00e7;
    public static int ifly_binaural_translation_right_icon=0x7f0f00e8;
    public static int ifly_freedom_says_alow_icon=0x7f0f00e9;
    public static int ifly_freedom_says_empty_icon=0x7f0f00ea;
    public static int ifly_freedom_says_play_icon=0x7f0f00eb;
    public static int ifly_mic_white_bg_gif_icons=0x7f0f00ec;
    public static int ifly_mobile_earphone_alow_icon=0x7f0f00ed;
    public static int ifly_mobile_earphone_empty_icon=0x7f0f00ee;
    public static int ifly_mobile_earphone_icon=0x7f0f00ef;
    public static int ifly_mobile_earphone_note_icon=0x7f0f00f0;
    public static int ifly_simultaneous_interpretation_allowed_icon=0x7f0f00f1;
    public static int ifly_simultaneous_interpretation_alow_icon=0x7f0f00f2;
    public static int ifly_simultaneous_interpretation_earphone_icon=0x7f0f00f3;
    public static int ifly_simultaneous_interpretation_empty=0x7f0f00f4;
    public static int ifly_simultaneous_interpretation_empty_icon=0x7f0f00f5;
    public static int ifly_simultaneous_interpretation_mic_pause_icon=0x7f0f00f6;
    public static int ifly_simultaneous_interpretation_mic_play_icon=0x7f0f00f7;
    public static int ifly_simultaneous_interpretation_mic_stop_icon=0x7f0f00f8;
    public static int ifly_simultaneous_interpretation_mobile_icon=0x7f0f00f9;
    public static int ifly_simultaneous_interpretation_note_icon=0x7f0f00fa;
    public static int ifly_simultaneous_interpretation_note_icon1=0x7f0f00fb;
    public static int ifly_simultaneous_interpretation_note_icon2=0x7f0f00fc;
    public static int ifly_simultaneous_interpretation_note_icon3=0x7f0f00fd;
    public static int ifly_simultaneous_interpretation_note_icon4=0x7f0f00fe;
    public static int ifly_simultaneous_interpretation_record_icon=0x7f0f00ff;
    public static int ifly_simultaneous_interpretation_save_icon=0x7f0f0100;
    public static int ifly_simultaneous_interpretation_select_language_title_icon=0x7f0f0101;
    public static int ifly_simultaneous_interpretation_sound_close_icon=0x7f0f0102;
    public static int ifly_simultaneous_interpretation_sound_open_icon=0x7f0f0103;
    public static int ifly_simultaneous_interpretation_translate_icon=0x7f0f0104;
    public static int ifly_translation_alow_icon=0x7f0f0105;
    public static int ifly_translation_earphone_icon=0x7f0f0106;
    public static int ifly_translation_empty=0x7f0f0107;
    public static int ifly_translation_mobile_icon=0x7f0f0108;
    public static int ifly_vincent_figure_clear_content_icon=0x7f0f0109;
    public static int ifly_vincent_figure_sound_icon=0x7f0f010a;
    public static int item_ai_binaural_left_icon=0x7f0f010d;
    public static int item_ai_binaural_right_icon=0x7f0f010e;
    public static int item_ai_left_earphone_icon=0x7f0f010f;
    public static int item_ai_left_mobile_icon=0x7f0f0110;
    public static int item_ai_mobile_earphone_play_gif_icon=0x7f0f0111;
    public static int item_ai_mobile_earphone_play_icon=0x7f0f0112;
    public static int item_ai_mobile_earphone_right_icon=0x7f0f0113;
    public static int item_ai_mobile_earphonen_play_gif=0x7f0f0114;
    public static int item_ai_play_gif=0x7f0f0115;
    public static int item_ai_play_gif_icon=0x7f0f0116;
    public static int item_ai_play_gif_white=0x7f0f0117;
    public static int item_ai_play_gif_white_icon=0x7f0f0118;
    public static int item_ai_play_icon=0x7f0f0119;
    public static int item_ai_play_white_icon=0x7f0f011a;
    public static int item_ai_record_delete_icon=0x7f0f011b;
    public static int item_ai_right_mobile_icon=0x7f0f011c;
    public static int item_ai_simultaneous_interpretation_play_gif=0x7f0f011d;
    public static int item_ai_simultaneous_interpretation_play_gif_icon=0x7f0f011e;
    public static int item_ai_simultaneous_interpretation_play_icon=0x7f0f011f;
    public static int item_ai_translation_play_gif=0x7f0f0120;
    public static int item_ai_translation_play_gif_icon=0x7f0f0121;
    public static int item_ai_translation_play_icon=0x7f0f0122;
    public static int item_ai_translation_right_icon=0x7f0f0123;
    public static int item_barrage_delete_icon=0x7f0f0124;
    public static int item_barrage_text_color_border_icon=0x7f0f0125;
    public static int item_barrage_text_color_icon=0x7f0f0126;
    public static int item_prayer_quran_chapter_play_icon=0x7f0f0127;
    public static int item_search_stock_add_icon=0x7f0f0128;
    public static int item_search_stock_sub_icon=0x7f0f0129;
    public static int item_white_noise_collect_cancel_icon=0x7f0f012a;
    public static int item_white_noise_collect_icon=0x7f0f012b;
    public static int item_white_noise_collected_icon=0x7f0f012c;
    public static int item_white_noise_default_center_icon=0x7f0f012d;
    public static int item_white_noise_default_icon=0x7f0f012e;
    public static int item_white_noise_play_gif=0x7f0f012f;
    public static int line_scan=0x7f0f0130;
    public static int loading=0x7f0f0133;
    public static int location=0x7f0f0134;
    public static int location_icon=0x7f0f0135;
    public static int location_title_icon=0x7f0f0136;
    public static int login_app_logo=0x7f0f0137;
    public static int login_checkbox_nor=0x7f0f0138;
    public static int login_checkbox_sel=0x7f0f0139;
    public static int login_icon_account=0x7f0f013a;
    public static int login_icon_back=0x7f0f013b;
    public static int login_icon_email=0x7f0f013c;
    public static int login_icon_facebook=0x7f0f013d;
    public static int login_icon_hidden=0x7f0f013e;
    public static int login_icon_old=0x7f0f013f;
    public static int login_icon_password=0x7f0f0140;
    public static int login_icon_qq=0x7f0f0141;
    public static int login_icon_show=0x7f0f0142;
    public static int login_icon_twitter=0x7f0f0143;
    public static int login_icon_wechat=0x7f0f0144;
    public static int login_icon_weibo=0x7f0f0145;
    public static int login_logo=0x7f0f0146;
    public static int logo=0x7f0f0147;
    public static int map=0x7f0f0148;
    public static int map_end=0x7f0f0149;
    public static int map_position_connected_bg_icon=0x7f0f014a;
    public static int map_position_connected_icon=0x7f0f014b;
    public static int map_position_dis_bg_icon=0x7f0f014c;
    public static int map_position_dis_icon=0x7f0f014d;
    public static int map_start=0x7f0f014e;
    public static int me_enter=0x7f0f014f;
    public static int me_qr_code_bg=0x7f0f0150;
    public static int me_receipt_bg=0x7f0f0151;
    public static int message_close=0x7f0f0152;
    public static int message_facebook_icon=0x7f0f0153;
    public static int message_instagram_icon=0x7f0f0154;
    public static int message_kakao_talk_icon=0x7f0f0155;
    public static int message_line_icon=0x7f0f0156;
    public static int message_linkedin_icon=0x7f0f0157;
    public static int message_messenger_icon=0x7f0f0158;
    public static int message_other_icon=0x7f0f0159;
    public static int message_phone_icon=0x7f0f015a;
    public static int message_qq_icon=0x7f0f015b;
    public static int message_skype_icon=0x7f0f015c;
    public static int message_sms_icon=0x7f0f015d;
    public static int message_twitter_icon=0x7f0f015e;
    public static int message_wechat_icon=0x7f0f015f;
    public static int message_whatsapp_icon=0x7f0f0160;
    public static int message_zalo_icon=0x7f0f0161;
    public static int mp3_icon=0x7f0f0162;
    public static int music_product_introduce_icon=0x7f0f0164;
    public static int music_product_new_icon=0x7f0f0165;
    public static int my_about=0x7f0f0166;
    public static int my_about_copy=0x7f0f0167;
    public static int my_about_ienjoy=0x7f0f0168;
    public static int my_about_us_ienjoy=0x7f0f0169;
    public static int my_bracelet=0x7f0f016a;
    public static int my_clock=0x7f0f016b;
    public static int my_clock_ienjoy=0x7f0f016c;
    public static int my_default_rendering=0x7f0f016d;
    public static int my_default_rendering_ienjoy=0x7f0f016e;
    public static int my_diagnosis_bg=0x7f0f016f;
    public static int my_diagnosis_head=0x7f0f0170;
    public static int my_diagnosis_right=0x7f0f0171;
    public static int my_dial=0x7f0f0172;
    public static int my_dial_ienjoy=0x7f0f0173;
    public static int my_equipment=0x7f0f0174;
    public static int my_equipment_ienjoy=0x7f0f0175;
    public static int my_feedback_ienjoy=0x7f0f0176;
    public static int my_icon_account_safe_ienjoy=0x7f0f0177;
    public static int my_icon_find_bracelet=0x7f0f0178;
    public static int my_icon_find_bracelet_ienjoy=0x7f0f0179;
    public static int my_icon_help=0x7f0f017a;
    public static int my_icon_help_ienjoy=0x7f0f017b;
    public static int my_icon_lost_alert=0x7f0f017c;
    public static int my_icon_prayer=0x7f0f017d;
    public static int my_icon_setting=0x7f0f017e;
    public static int my_install=0x7f0f017f;
    public static int my_install_ienjoy=0x7f0f0180;
    public static int my_message=0x7f0f0181;
    public static int my_message_ienjoy=0x7f0f0182;
    public static int my_not_disturb=0x7f0f0183;
    public static int my_not_disturb_ienjoy=0x7f0f0184;
    public static int my_opinion=0x7f0f0185;
    public static int my_photograph=0x7f0f0186;
    public static int my_photograph_ienjoy=0x7f0f0187;
    public static int my_qibla_icon=0x7f0f0188;
    public static int my_qr_code=0x7f0f0189;
    public static int my_qr_code_ienjoy=0x7f0f018a;
    public static int my_quran=0x7f0f018b;
    public static int my_receipt_code=0x7f0f018c;
    public static int my_receipt_code_ienjoy=0x7f0f018d;
    public static int my_safety=0x7f0f018e;
    public static int my_screen=0x7f0f018f;
    public static int my_screen_ienjoy=0x7f0f0190;
    public static int my_service=0x7f0f0191;
    public static int my_sticker_icon=0x7f0f0192;
    public static int my_stock=0x7f0f0193;
    public static int my_stock_ienjoy=0x7f0f0194;
    public static int my_stock_no_data_icon=0x7f0f0195;
    public static int my_sync_music=0x7f0f0196;
    public static int my_sync_phone=0x7f0f0197;
    public static int my_sync_phone_ienjoy=0x7f0f0198;
    public static int my_target=0x7f0f0199;
    public static int my_time=0x7f0f019a;
    public static int my_unit=0x7f0f019b;
    public static int my_update=0x7f0f019c;
    public static int my_warn=0x7f0f019d;
    public static int my_warn_ienjoy=0x7f0f019e;
    public static int nav_login_close=0x7f0f019f;
    public static int navi_cycling_icon=0x7f0f01a0;
    public static int navi_cycling_sel_icon=0x7f0f01a1;
    public static int navi_driving_icon=0x7f0f01a2;
    public static int navi_driving_sel_icon=0x7f0f01a3;
    public static int navi_end_icon=0x7f0f01a4;
    public static int navi_icon=0x7f0f01a5;
    public static int navi_round_end_icon=0x7f0f01a6;
    public static int navi_round_start_icon=0x7f0f01a7;
    public static int navi_start_icon=0x7f0f01a8;
    public static int navi_walk_icon=0x7f0f01a9;
    public static int navi_walk_sel_icon=0x7f0f01aa;
    public static int no_music=0x7f0f01ab;
    public static int notice=0x7f0f01ac;
    public static int notice_bg=0x7f0f01ad;
    public static int nxjk=0x7f0f01ae;
    public static int oval=0x7f0f01af;
    public static int oxy=0x7f0f01b0;
    public static int person_bg=0x7f0f01b1;
    public static int person_bg_ienjoy=0x7f0f01b2;
    public static int person_bg_phone_case=0x7f0f01b3;
    public static int person_date=0x7f0f01b4;
    public static int person_days=0x7f0f01b5;
    public static int person_month=0x7f0f01b6;
    public static int person_record=0x7f0f01b7;
    public static int phone_case_ai_bg_icon=0x7f0f01b8;
    public static int phone_case_ai_exploration_icon=0x7f0f01b9;
    public static int phone_case_ai_icon=0x7f0f01ba;
    public static int phone_case_ai_translate_icon=0x7f0f01bb;
    public static int phone_case_barrage=0x7f0f01bc;
    public static int phone_case_device_default_img=0x7f0f01bd;
    public static int phone_case_find=0x7f0f01be;
    public static int phone_case_hour_format=0x7f0f01bf;
    public static int phone_case_my_about_ienjoy=0x7f0f01c0;
    public static int phone_case_my_about_us_ienjoy=0x7f0f01c1;
    public static int phone_case_my_feedback_ienjoy=0x7f0f01c2;
    public static int phone_case_my_icon_account_safe_ienjoy=0x7f0f01c3;
    public static int phone_case_my_message=0x7f0f01c4;
    public static int phone_case_my_photograph=0x7f0f01c5;
    public static int phone_case_my_qr_code=0x7f0f01c6;
    public static int phone_case_my_receipt_code=0x7f0f01c7;
    public static int phone_case_record=0x7f0f01c8;
    public static int phone_case_remind_drink=0x7f0f01c9;
    public static int phone_case_remind_sit_long_time=0x7f0f01ca;
    public static int phone_case_setting_more=0x7f0f01cb;
    public static int phone_case_tab_indicator_icon=0x7f0f01cc;
    public static int phone_case_women_health=0x7f0f01cd;
    public static int pic_1=0x7f0f01ce;
    public static int pic_2=0x7f0f01cf;
    public static int pic_3=0x7f0f01d0;
    public static int pic_abdominal_curl=0x7f0f01d1;
    public static int pic_badminton=0x7f0f01d2;
    public static int pic_baseball=0x7f0f01d3;
    public static int pic_basketball=0x7f0f01d4;
    public static int pic_bottom_1=0x7f0f01d5;
    public static int pic_bottom_2=0x7f0f01d6;
    public static int pic_bottom_3=0x7f0f01d7;
    public static int pic_bracelet=0x7f0f01d8;
    public static int pic_dance=0x7f0f01d9;
    public static int pic_elliptical_machine=0x7f0f01da;
    public static int pic_football=0x7f0f01db;
    public static int pic_free_training=0x7f0f01dc;
    public static int pic_golf=0x7f0f01dd;
    public static int pic_rope_skipping=0x7f0f01de;
    public static int pic_rowing_machine=0x7f0f01df;
    public static int pic_rugby=0x7f0f01e0;
    public static int pic_sport_type_indoor_cycling=0x7f0f01e1;
    public static int pic_sport_type_indoor_mountain=0x7f0f01e2;
    public static int pic_sport_type_indoor_running=0x7f0f01e3;
    public static int pic_sport_type_other=0x7f0f01e4;
    public static int pic_swimming=0x7f0f01e5;
    public static int pic_table_tennis=0x7f0f01e6;
    public static int pic_tennis=0x7f0f01e7;
    public static int pic_volleyball=0x7f0f01e8;
    public static int pic_yoga=0x7f0f01e9;
    public static int picture_barrage_set_bg_color_icon=0x7f0f01fa;
    public static int picture_barrage_set_speed_icon=0x7f0f01fb;
    public static int picture_barrage_set_text_color_icon=0x7f0f01fc;
    public static int picture_barrage_set_text_icon=0x7f0f01fd;
    public static int picture_barrage_text_edit_icon=0x7f0f01fe;
    public static int picture_barrage_text_set_icon=0x7f0f01ff;
    public static int point_empty=0x7f0f0200;
    public static int point_empty1=0x7f0f0201;
    public static int prayer_bg=0x7f0f0202;
    public static int prayer_bottom_bg=0x7f0f0203;
    public static int prayer_hijri_calendar_icon=0x7f0f0204;
    public static int prayer_qibla_bg=0x7f0f0205;
    public static int prayer_qibla_dial_icon=0x7f0f0206;
    public static int prayer_qibla_dial_top_icon=0x7f0f0207;
    public static int prayer_qibla_dial_top_sel_icon=0x7f0f0208;
    public static int prayer_qibla_icon=0x7f0f0209;
    public static int prayer_qibla_pointer_icon=0x7f0f020a;
    public static int prayer_qibla_pointer_sel_icon=0x7f0f020b;
    public static int prayer_quran_chapter_set_icon=0x7f0f020c;
    public static int prayer_quran_icon=0x7f0f020d;
    public static int prayer_quran_set_icon=0x7f0f020e;
    public static int prayer_set_icon=0x7f0f020f;
    public static int prayer_switch_close_icon=0x7f0f0210;
    public static int prayer_switch_open_icon=0x7f0f0211;
    public static int pressure=0x7f0f0212;
    public static int puase=0x7f0f0214;
    public static int qr_alipay=0x7f0f0215;
    public static int qr_facebook=0x7f0f0216;
    public static int qr_other=0x7f0f0217;
    public static int qr_paypal=0x7f0f0218;
    public static int qr_qq=0x7f0f0219;
    public static int qr_twitter=0x7f0f021a;
    public static int qr_wechat=0x7f0f021b;
    public static int qr_whatsapp=0x7f0f021c;
    public static int record_delete_icon=0x7f0f021d;
    public static int record_detail_next_icon=0x7f0f021e;
    public static int record_detail_pause_icon=0x7f0f021f;
    public static int record_detail_play_icon=0x7f0f0220;
    public static int record_detail_previous_icon=0x7f0f0221;
    public static int record_empty_data_icon=0x7f0f0222;
    public static int record_heart=0x7f0f0223;
    public static int record_icon_time=0x7f0f0224;
    public static int record_oxy=0x7f0f0225;
    public static int record_pre=0x7f0f0226;
    public static int record_share_icon=0x7f0f0227;
    public static int record_transcription_icon=0x7f0f0228;
    public static int record_translate_icon=0x7f0f0229;
    public static int record_weight=0x7f0f022a;
    public static int record_word_summary_icon=0x7f0f022b;
    public static int run_icon1_nor=0x7f0f0239;
    public static int run_icon1_sel=0x7f0f023a;
    public static int run_icon2_nor=0x7f0f023b;
    public static int run_icon2_sel=0x7f0f023c;
    public static int run_icon3_nor=0x7f0f023d;
    public static int run_icon3_sel=0x7f0f023e;
    public static int run_icon4_nor=0x7f0f023f;
    public static int run_icon4_sel=0x7f0f0240;
    public static int run_icon5_nor=0x7f0f0241;
    public static int run_icon5_sel=0x7f0f0242;
    public static int run_icon6_nor=0x7f0f0243;
    public static int run_icon6_sel=0x7f0f0244;
    public static int run_icon7_nor=0x7f0f0245;
    public static int run_icon7_sel=0x7f0f0246;
    public static int run_icon8_nor=0x7f0f0247;
    public static int run_icon8_sel=0x7f0f0248;
    public static int scan=0x7f0f0251;
    public static int search_device_loading_gif_icon=0x7f0f0252;

        private mipmap() {
        }
    }

    public static final class string {
        public static int select_device=0x7f130607;

        public static int select_device_eyeglasses=0x7f130608;

        public static int select_device_headphones=0x7f130609;

        public static int select_device_precision=0x7f13060a;

        public static int select_device_speaker=0x7f13060b;

        public static int select_device_watch=0x7f13060c;

        public static int select_end_time=0x7f13060d;

        public static int select_health_remind_weekday=0x7f13060e;

        public static int select_height_cm=0x7f13060f;

        public static int select_height_ft=0x7f130610;

        public static int select_img=0x7f130611;

        public static int select_sex=0x7f130612;

        public static int select_sex_age=0x7f130613;

        public static int select_skin=0x7f130614;

        public static int select_song=0x7f130615;

        public static int select_start_time=0x7f130616;

        public static int select_status=0x7f130617;

        public static int select_step_cm=0x7f130618;

        public static int select_step_ft=0x7f130619;

        public static int select_weight_kg=0x7f13061a;

        public static int select_weight_lb=0x7f13061b;

        public static int sendCancel=0x7f13061c;

        public static int sendRefused=0x7f13061d;

        public static int sendReturn=0x7f13061e;

        public static int send_success=0x7f13061f;

        public static int service_error=0x7f130622;

        public static int service_error_af=0x7f130623;

        public static int service_error_am=0x7f130624;

        public static int service_error_ar=0x7f130625;

        public static int service_error_az=0x7f130626;

        public static int service_error_bg=0x7f130627;

        public static int service_error_bn=0x7f130628;

        public static int service_error_bs=0x7f130629;

        public static int service_error_ca=0x7f13062a;

        public static int service_error_cs=0x7f13062b;

        public static int service_error_cy=0x7f13062c;

        public static int service_error_da=0x7f13062d;

        public static int service_error_de=0x7f13062e;

        public static int service_error_el=0x7f13062f;

        public static int service_error_en=0x7f130630;

        public static int service_error_es=0x7f130631;

        public static int service_error_et=0x7f130632;

        public static int service_error_eu=0x7f130633;

        public static int service_error_fa=0x7f130634;

        public static int service_error_fi=0x7f130635;

        public static int service_error_fr=0x7f130636;

        public static int service_error_ga=0x7f130637;

        public static int service_error_gl=0x7f130638;

        public static int service_error_gu=0x7f130639;

        public static int service_error_ha=0x7f13063a;

        public static int service_error_he=0x7f13063b;

        public static int service_error_hi=0x7f13063c;

        public static int service_error_hr=0x7f13063d;

        public static int service_error_hu=0x7f13063e;

        public static int service_error_hy=0x7f13063f;

        public static int service_error_id=0x7f130640;

        public static int service_error_is=0x7f130641;

        public static int service_error_it=0x7f130642;

        public static int service_error_ja=0x7f130643;

        public static int service_error_jv=0x7f130644;

        public static int service_error_ka=0x7f130645;

        public static int service_error_kk=0x7f130646;

        public static int service_error_kn=0x7f130647;

        public static int service_error_ko=0x7f130648;

        public static int service_error_lo=0x7f130649;

        public static int service_error_lt=0x7f13064a;

        public static int service_error_lv=0x7f13064b;

        public static int service_error_mk=0x7f13064c;

        public static int service_error_ml=0x7f13064d;

        public static int service_error_mr=0x7f13064e;

        public static int service_error_ms=0x7f13064f;

        public static int service_error_mt=0x7f130650;

        public static int service_error_my=0x7f130651;

        public static int service_error_nb=0x7f130652;

        public static int service_error_ne=0x7f130653;

        public static int service_error_nl=0x7f130654;

        public static int service_error_nm=0x7f130655;

        public static int service_error_pl=0x7f130656;

        public static int service_error_ps=0x7f130657;

        public static int service_error_pt=0x7f130658;

        public static int service_error_ro=0x7f130659;

        public static int service_error_ru=0x7f13065a;

        public static int service_error_si=0x7f13065b;

        public static int service_error_sk=0x7f13065c;

        public static int service_error_sl=0x7f13065d;

        public static int service_error_sq=0x7f13065e;

        public static int service_error_sr=0x7f13065f;

        public static int service_error_su=0x7f130660;

        public static int service_error_sv=0x7f130661;

        public static int service_error_sw=0x7f130662;

        public static int service_error_ta=0x7f130663;

        public static int service_error_te=0x7f130664;

        public static int service_error_tg=0x7f130665;

        public static int service_error_th=0x7f130666;

        public static int service_error_tl=0x7f130667;

        public static int service_error_tm=0x7f130668;

        public static int service_error_tr=0x7f130669;

        public static int service_error_tw=0x7f13066a;

        public static int service_error_ug=0x7f13066b;

        public static int service_error_uk=0x7f13066c;

        public static int service_error_ur=0x7f13066d;

        public static int service_error_uz=0x7f13066e;

        public static int service_error_vi=0x7f13066f;

        public static int service_error_zh=0x7f130670;

        public static int service_error_zu=0x7f130671;

        public static int setTime=0x7f130672;

        public static int set_alarm=0x7f130677;

        public static int set_device=0x7f13067b;

        public static int set_hands_up_screen_on_all_day_title=0x7f13067d;

        public static int set_hands_up_screen_on_end_time_title=0x7f13067e;

        public static int set_hands_up_screen_on_remind_time_title=0x7f13067f;

        public static int set_hands_up_screen_on_select_time_title=0x7f130680;

        public static int set_hands_up_screen_on_start_time_title=0x7f130681;

        public static int set_interval_time=0x7f130683;

        public static int set_password=0x7f130688;

        public static int set_remind_time=0x7f13068b;

        public static int set_target=0x7f13068f;

        public static int set_target_step=0x7f130690;

        public static int set_temp_unit=0x7f130691;

        public static int set_this_function_in_bracelet=0x7f130692;

        public static int set_unit=0x7f130693;

        public static int set_weight_height=0x7f130694;

        public static int setting=0x7f130696;

        public static int setting_cache_dialog_content=0x7f130697;

        public static int setting_cache_no_data_to_clear=0x7f130698;

        public static int setting_clear_cache_title=0x7f130699;

        public static int setting_more=0x7f13069a;

        public static int sex=0x7f13069b;

        public static int share=0x7f13069c;

        public static int shareTo=0x7f13069d;

        public static int share_to=0x7f13069e;

        public static int showPushContentTooLong=0x7f1306a3;

        public static int showSystemSettingGrantDialogMsg=0x7f1306a4;

        public static int showWrongEmailInput=0x7f1306a5;

        public static int showWrongPhoneInput=0x7f1306a6;

        public static int signature=0x7f1306a9;

        public static int signatureLimit=0x7f1306aa;

        public static int singleTest=0x7f1306ab;

        public static int skin=0x7f1306ac;

        public static int skip=0x7f1306ad;

        public static int skipLogin=0x7f1306ae;

        public static int skip_login=0x7f1306b0;

        public static int skype=0x7f1306b1;

        public static int sleepDialogContent=0x7f1306b2;

        public static int sleepDialogTitle=0x7f1306b3;

        public static int sleep_quality=0x7f1306b4;

        public static int sleep_target=0x7f1306b5;

        public static int sleep_total_hour=0x7f1306b6;

        public static int slide_to_unlock=0x7f1306b7;

        public static int slower_heart_rate=0x7f1306b8;

        public static int slower_weight=0x7f1306b9;

        public static int smart_notice=0x7f1306bc;

        public static int sms_notice=0x7f1306bd;

        public static int softVersionFormateError=0x7f1306be;

        public static int softwareUpdate=0x7f1306bf;

        public static int some_device_no_support_this_function=0x7f1306c0;

        public static int speaker_eq_fragment_dialog_title=0x7f1306c2;

        public static int speaker_shaking=0x7f1306c3;

        public static int speed=0x7f1306c4;

        public static int speedMiUnite=0x7f1306c5;

        public static int speedUnite=0x7f1306c6;

        public static int sport=0x7f1306c7;

        public static int sportNoticeDes=0x7f1306c8;

        public static int sportTime=0x7f1306c9;

        public static int sport_badminton=0x7f1306ca;

        public static int sport_baseball=0x7f1306cb;

        public static int sport_basketball=0x7f1306cc;

        public static int sport_dancing=0x7f1306cd;

        public static int sport_elliptical_machine=0x7f1306ce;

        public static int sport_football=0x7f1306cf;

        public static int sport_freeTraining=0x7f1306d0;

        public static int sport_free_training=0x7f1306d1;

        public static int sport_golf=0x7f1306d2;

        public static int sport_location_permission_dialog_content=0x7f1306d3;

        public static int sport_manager=0x7f1306d4;

        public static int sport_mountain=0x7f1306d5;

        public static int sport_other=0x7f1306d6;

        public static int sport_pingpang=0x7f1306d7;

        public static int sport_ranking=0x7f1306d8;

        public static int sport_rope_skipping=0x7f1306d9;

        public static int sport_rowing_machine=0x7f1306da;

        public static int sport_rugby=0x7f1306db;

        public static int sport_setting=0x7f1306dc;

        public static int sport_statistics=0x7f1306dd;

        public static int sport_swimming=0x7f1306de;

        public static int sport_target=0x7f1306df;

        public static int sport_tennis=0x7f1306e0;

        public static int sport_trail=0x7f1306e1;

        public static int sport_type_22=0x7f1306e2;

        public static int sport_type_23=0x7f1306e3;

        public static int sport_type_24=0x7f1306e4;

        public static int sport_type_25=0x7f1306e5;

        public static int sport_type_26=0x7f1306e6;

        public static int sport_type_27=0x7f1306e7;

        public static int sport_type_28=0x7f1306e8;

        public static int sport_type_29=0x7f1306e9;

        public static int sport_type_30=0x7f1306ea;

        public static int sport_type_31=0x7f1306eb;

        public static int sport_type_32=0x7f1306ec;

        public static int sport_type_33=0x7f1306ed;

        public static int sport_type_34=0x7f1306ee;

        public static int sport_type_35=0x7f1306ef;

        public static int sport_type_36=0x7f1306f0;

        public static int sport_type_37=0x7f1306f1;

        public static int sport_type_38=0x7f1306f2;

        public static int sport_type_39=0x7f1306f3;

        public static int sport_type_40=0x7f1306f4;

        public static int sport_type_41=0x7f1306f5;

        public static int sport_type_42=0x7f1306f6;

        public static int sport_type_43=0x7f1306f7;

        public static int sport_type_44=0x7f1306f8;

        public static int sport_type_45=0x7f1306f9;

        public static int sport_type_46=0x7f1306fa;

        public static int sport_type_47=0x7f1306fb;

        public static int sport_type_48=0x7f1306fc;

        public static int sport_type_49=0x7f1306fd;

        public static int sport_type_50=0x7f1306fe;

        public static int sport_type_51=0x7f1306ff;

        public static int sport_type_52=0x7f130700;

        public static int sport_type_53=0x7f130701;

        public static int sport_type_54=0x7f130702;

        public static int sport_type_55=0x7f130703;

        public static int sport_volleyball=0x7f130704;

        public static int sport_walking=0x7f130705;

        public static int sport_yoga=0x7f130706;

        public static int startError=0x7f13071a;

        public static int startMeasuring=0x7f13071b;

        public static int start_dfu_model_success=0x7f13071c;

        public static int start_find=0x7f13071d;

        public static int start_navi=0x7f13071e;

        public static int start_upgrade=0x7f13071f;

        public static int starting=0x7f130720;

        public static int step=0x7f130722;

        public static int step_width=0x7f130723;

        public static int steps=0x7f130724;

        public static int sticker_content=0x7f130725;

        public static int sticker_title=0x7f130726;

        public static int stocks_no_data_note=0x7f130727;

        public static int stocks_title=0x7f130728;

        public static int stop=0x7f130729;

        public static int stopMeasure=0x7f13072a;

        public static int stopMeasuring=0x7f13072b;

        public static int stop_find=0x7f13072c;

        public static int stop_sport_notice=0x7f13072d;

        public static int strava_name=0x7f130733;

        public static int strava_name_content=0x7f130734;

        public static int strava_name_state0=0x7f130735;

        public static int strava_name_state1=0x7f130736;

        public static int strava_name_summary=0x7f130737;

        public static int string_1=0x7f130738;

        public static int string_10=0x7f130739;

        public static int string_11=0x7f13073a;

        public static int string_12=0x7f13073b;

        public static int string_13=0x7f13073c;

        public static int string_14=0x7f13073d;

        public static int string_15=0x7f13073e;

        public static int string_16=0x7f13073f;

        public static int string_17=0x7f130740;

        public static int string_18=0x7f130741;

        public static int string_19=0x7f130742;

        public static int string_2=0x7f130743;

        public static int string_20=0x7f130744;

        public static int string_21=0x7f130745;

        public static int string_22=0x7f130746;

        public static int string_23=0x7f130747;

        public static int string_24=0x7f130748;

        public static int string_25=0x7f130749;

        public static int string_26=0x7f13074a;

        public static int string_27=0x7f13074b;

        public static int string_28=0x7f13074c;

        public static int string_29=0x7f13074d;

        public static int string_3=0x7f13074e;

        public static int string_30=0x7f13074f;

        public static int string_31=0x7f130750;

        public static int string_32=0x7f130751;

        public static int string_33=0x7f130752;

        public static int string_34=0x7f130753;

        public static int string_35=0x7f130754;

        public static int string_36=0x7f130755;

        public static int string_37=0x7f130756;

        public static int string_38=0x7f130757;

        public static int string_39=0x7f130758;

        public static int string_4=0x7f130759;

        public static int string_40=0x7f13075a;

        public static int string_41=0x7f13075b;

        public static int string_5=0x7f13075c;

        public static int string_6=0x7f13075d;

        public static int string_7=0x7f13075e;

        public static int string_8=0x7f13075f;

        public static int string_9=0x7f130760;

        public static int suggestion_hint_string=0x7f130762;

        public static int sunday=0x7f130764;

        public static int sunday1=0x7f130765;

        public static int support_by=0x7f130766;

        public static int symptom=0x7f130767;

        public static int syncPhone=0x7f130768;

        public static int syncPhoneTooLarge=0x7f130769;

        public static int sync_data_toast=0x7f13076a;

        public static int sync_data_wait_a_moment=0x7f13076b;

        public static int sync_music=0x7f13076c;

        public static int systolic_pressure=0x7f13076e;

        public static int systolic_pressure_abnormal=0x7f13076f;

        public static int tailoring=0x7f130770;

        public static int takePictures=0x7f130771;

        public static int target=0x7f130772;

        public static int target1=0x7f130773;

        public static int tel_formate_error=0x7f130774;

        public static int tempMeasure=0x7f130775;

        public static int temp_unit_c=0x7f130776;

        public static int temp_unit_f=0x7f130777;

        public static int temperature_display_style=0x7f130778;

        public static int textDirection=0x7f130779;

        public static int the_device_no_support_this_function=0x7f13077a;

        public static int thirdUserInfo=0x7f13077b;

        public static int third_login=0x7f13077c;

        public static int thursday=0x7f13077e;

        public static int thursday1=0x7f13077f;

        public static int time_error=0x7f130780;

        public static int time_format=0x7f130781;

        public static int time_of_alarm=0x7f130782;

        public static int time_of_last_menstruation=0x7f130783;

        public static int time_to_fall_asleep=0x7f130784;

        public static int timing_detect_heart_rate=0x7f130785;

        public static int title_blue_name_speaker_set=0x7f130788;

        public static int title_device=0x7f130789;

        public static int title_eq_set=0x7f13078a;

        public static int title_eq_set_custom=0x7f13078b;

        public static int title_eq_set_default=0x7f13078c;

        public static int title_eq_set_default1=0x7f13078d;

        public static int title_eq_set_default2=0x7f13078e;

        public static int title_eq_set_default3=0x7f13078f;

        public static int title_eq_set_default4=0x7f130790;

        public static int title_eq_set_default5=0x7f130791;

        public static int title_eq_set_default6=0x7f130792;

        public static int title_home=0x7f130793;

        public static int title_key_code_set_four_click=0x7f130794;

        public static int title_key_code_set_left=0x7f130795;

        public static int title_key_code_set_long_click=0x7f130796;

        public static int title_key_code_set_one_click=0x7f130797;

        public static int title_key_code_set_right=0x7f130798;

        public static int title_key_code_set_sync_zwsvibe_data=0x7f130799;

        public static int title_key_code_set_three_click=0x7f13079a;

        public static int title_key_code_set_two_click=0x7f13079b;

        public static int title_key_code_set_value1=0x7f13079c;

        public static int title_key_code_set_value2=0x7f13079d;

        public static int title_key_code_set_value3=0x7f13079e;

        public static int title_key_code_set_value4=0x7f13079f;

        public static int title_key_code_set_value5=0x7f1307a0;

        public static int title_key_code_set_value6=0x7f1307a1;

        public static int title_key_code_set_value7=0x7f1307a2;

        public static int title_key_code_set_value8=0x7f1307a3;

        public static int title_key_code_set_value9=0x7f1307a4;

        public static int title_keycode_set=0x7f1307a5;

        public static int title_me=0x7f1307a6;

        public static int title_sport=0x7f1307a8;

        public static int title_task=0x7f1307a9;

        public static int tiyan=0x7f1307aa;

        public static int to_more=0x7f1307ab;

        public static int toast_not_leave_during_upgrade=0x7f1307ad;

        public static int today=0x7f1307ae;

        public static int today_sleep=0x7f1307af;

        public static int total_distance_km=0x7f1307b1;

        public static int total_distance_mi=0x7f1307b2;

        public static int total_km_sport=0x7f1307b3;

        public static int total_mi_sport=0x7f1307b4;

        public static int total_miles_of_sport=0x7f1307b5;

        public static int total_miles_of_sport_walking=0x7f1307b6;

        public static int total_steps=0x7f1307b7;

        public static int traffic_light_count=0x7f1307b8;

        public static int trajectory=0x7f1307b9;

        public static int transmission_fail=0x7f1307bd;

        public static int transmission_success=0x7f1307be;

        public static int tuesday=0x7f1307f1;

        public static int tuesday1=0x7f1307f2;

        public static int twitter=0x7f1307f4;

        public static int twitter_notice=0x7f1307f5;

        public static int two_half_hour=0x7f1307f6;

        public static int two_hour=0x7f1307f7;

        public static int unBind=0x7f130801;

        public static int unbind=0x7f130802;

        public static int unbindTips=0x7f130803;

        public static int unbind_device=0x7f130804;

        public static int unbind_device_1=0x7f130805;

        public static int unbind_device_btn_unbind=0x7f130806;

        public static int unbind_device_content=0x7f130807;

        public static int unbind_device_title=0x7f130808;

        public static int understand_blood_oxygen=0x7f130809;

        public static int understand_blood_pressure=0x7f13080a;

        public static int understand_blood_sugar=0x7f13080b;

        public static int understand_heart_rate=0x7f13080c;

        public static int understand_weight=0x7f13080d;

        public static int unfinished=0x7f13080e;

        public static int unit_blood_oxygen=0x7f130810;

        public static int unit_bpm=0x7f130811;

        public static int unit_calorie=0x7f130812;

        public static int unit_cm=0x7f130813;

        public static int unit_ft=0x7f130814;

        public static int unit_hour=0x7f130815;

        public static int unit_kg=0x7f130816;

        public static int unit_km=0x7f130817;

        public static int unit_lb=0x7f130818;

        public static int unit_m=0x7f130819;

        public static int unit_meter=0x7f13081a;

        public static int unit_mi=0x7f13081b;

        public static int unit_min=0x7f13081c;

        public static int unit_mmhg=0x7f13081d;

        public static int units_km=0x7f13081e;

        public static int unknow=0x7f13081f;

        public static int updateDesc=0x7f130825;

        public static int updateNow=0x7f130826;

        public static int updateTips=0x7f130827;

        public static int upgradeNow=0x7f130828;

        public static int upgrading=0x7f130829;

        public static int upperLeft=0x7f13082a;

        public static int upperRight=0x7f13082b;

        public static int useHelp=0x7f13082c;

        public static int used_hour=0x7f13082d;

        public static int user_agreement=0x7f13082e;

        public static int user_agreement1=0x7f13082f;

        public static int user_policy=0x7f130830;

        public static int valid_percent_of_sleep=0x7f130831;

        public static int valid_sleep_hour=0x7f130832;

        public static int valid_total_sleep_hour=0x7f130833;

        public static int video=0x7f130834;

        public static int video_title=0x7f130835;

        public static int voice_report=0x7f130838;

        public static int volume_adjustment_content=0x7f130839;

        public static int volume_adjustment_title=0x7f13083a;

        public static int waitingForCancellation=0x7f13083b;

        public static int waitingForFirmwareActivation=0x7f13083c;

        public static int wake_up_time=0x7f13083d;

        public static int wallpaper_manage_title=0x7f13083e;

        public static int wallpaper_title=0x7f13083f;

        public static int warm_up=0x7f130840;

        public static int warning_reset_to_factory_data=0x7f130841;

        public static int watch_face_center=0x7f130842;

        public static int watch_face_custom=0x7f130843;

        public static int watch_face_custom_select_picture_title=0x7f130844;

        public static int watch_face_custom_title=0x7f130845;

        public static int watch_face_detail_title=0x7f130846;

        public static int watch_face_details_buy=0x7f130847;

        public static int watch_face_details_note_content=0x7f130848;

        public static int watch_face_details_note_title=0x7f130849;

        public static int watch_face_details_recommend1_title=0x7f13084a;

        public static int watch_face_exit_content=0x7f13084b;

        public static int watch_face_exit_music_bg_content=0x7f13084c;

        public static int watch_face_exit_title=0x7f13084d;

        public static int watch_face_free_text=0x7f13084e;

        public static int watch_face_hide_date=0x7f13084f;

        public static int watch_face_installed_title=0x7f130850;

        public static int watch_face_installing=0x7f130851;

        public static int watch_face_manage=0x7f130852;

        public static int watch_face_manage_delete_dialog_content=0x7f130853;

        public static int watch_face_manage_delete_dialog_title=0x7f130854;

        public static int watch_face_order_detail_continue_pay_title=0x7f130855;

        public static int watch_face_order_detail_name_title=0x7f130856;

        public static int watch_face_order_detail_out_trade_no_title=0x7f130857;

        public static int watch_face_order_detail_pay_time_title=0x7f130858;

        public static int watch_face_order_detail_pay_type_apple=0x7f130859;

        public static int watch_face_order_detail_pay_type_google=0x7f13085a;

        public static int watch_face_order_detail_pay_type_title=0x7f13085b;

        public static int watch_face_order_detail_price_title=0x7f13085c;

        public static int watch_face_order_detail_trade_state_title=0x7f13085d;

        public static int watch_face_order_details_title=0x7f13085e;

        public static int watch_face_order_title=0x7f13085f;

        public static int watch_face_photo_title=0x7f130860;

        public static int watch_face_recommend_title=0x7f130861;

        public static int watch_face_reinstall_title=0x7f130862;

        public static int watch_face_store_title=0x7f130863;

        public static int watch_face_video=0x7f130864;

        public static int watch_face_video_title=0x7f130865;

        public static int watch_faces_count_toast=0x7f130866;

        public static int watch_faces_custom=0x7f130867;

        public static int watch_faces_custom_interval=0x7f130868;

        public static int watch_faces_custom_title=0x7f130869;

        public static int watch_notification_reminder=0x7f13086a;

        public static int we_chat=0x7f13086c;

        public static int we_chat_notice=0x7f13086d;

        public static int weather_city_hint1=0x7f13086e;

        public static int weather_city_hint2=0x7f13086f;

        public static int weather_city_hint3=0x7f130870;

        public static int weather_city_hint4=0x7f130871;

        public static int webo=0x7f130873;

        public static int wednesday=0x7f130877;

        public static int wednesday1=0x7f130878;

        public static int week_1=0x7f130879;

        public static int week_avg=0x7f13087a;

        public static int weight=0x7f13087b;

        public static int weightRecord=0x7f13087c;

        public static int weight_description=0x7f13087d;

        public static int weight_display_style=0x7f13087e;

        public static int weight_target=0x7f13087f;

        public static int what_is_this=0x7f130880;

        public static int what_is_your_nick_name=0x7f130881;

        public static int whatsApp=0x7f130882;

        public static int whatsapp=0x7f130883;

        public static int white_noise_asmr_title=0x7f130884;

        public static int white_noise_collect_failed=0x7f130885;

        public static int white_noise_collect_loop_mode_title=0x7f130886;

        public static int white_noise_collect_random_mode_title=0x7f130887;

        public static int white_noise_collect_single_loop_mode_title=0x7f130888;

        public static int white_noise_collect_success=0x7f130889;

        public static int white_noise_collect_title=0x7f13088a;

        public static int white_noise_nature_title=0x7f13088b;

        public static int white_noise_set_time_custom_title=0x7f13088c;
        public static int white_noise_set_time_play_title = 2131953805;
        public static int white_noise_set_time_title = 2131953806;
        public static int white_noise_sleep_title = 2131953807;
        public static int white_noise_title = 2131953808;
        public static int whole_day = 2131953809;
        public static int wircass_delete_content = 2131953811;
        public static int wircass_delete_title = 2131953812;
        public static int wircass_ear_phone_title = 2131953813;
        public static int wircass_http_title = 2131953814;
        public static int wircass_mobile_step_title = 2131953815;
        public static int wircass_music_bg_btn_text = 2131953816;
        public static int wircass_reset_title = 2131953817;
        public static int wircass_watch_face_ai_title = 2131953818;
        public static int wircass_watch_face_title = 2131953819;
        public static int wircass_watch_face_video_title = 2131953820;
        public static int wircass_white_noise_title = 2131953821;
        public static int women_health = 2131953822;
        public static int year = 2131953834;
        public static int year_1 = 2131953835;
        public static int your_contact_info = 2131953841;
        public static int your_contact_info_for_us = 2131953842;
        public static int your_question_and_suggestion = 2131953843;
        public static int zalo = 2131953844;
        public static int zk_contact_number = 2131953845;
        public static int zwsvibe_ai_auto_conversation = 2131953846;
        public static int zwsvibe_ai_conversation = 2131953847;
        public static int zwsvibe_ai_is_playing_sound = 2131953848;
        public static int zwsvibe_ai_speaker = 2131953849;
        public static int zwsvibe_ai_speaker_0 = 2131953850;
        public static int zwsvibe_ai_speaker_1 = 2131953851;
        public static int zwsvibe_ai_speaker_12 = 2131953852;
        public static int zwsvibe_ai_speaker_13 = 2131953853;
        public static int zwsvibe_ai_speaker_14 = 2131953854;
        public static int zwsvibe_ai_speaker_15 = 2131953855;
        public static int zwsvibe_ai_speaker_16 = 2131953856;
        public static int zwsvibe_ai_speaker_17 = 2131953857;
        public static int zwsvibe_ai_speaker_18 = 2131953858;
        public static int zwsvibe_ai_speaker_19 = 2131953859;
        public static int zwsvibe_ai_speaker_2 = 2131953860;
        public static int zwsvibe_ai_speaker_20 = 2131953861;
        public static int zwsvibe_ai_speaker_21 = 2131953862;
        public static int zwsvibe_ai_speaker_22 = 2131953863;
        public static int zwsvibe_ai_speaker_23 = 2131953864;
        public static int zwsvibe_ai_speaker_24 = 2131953865;
        public static int zwsvibe_ai_speaker_25 = 2131953866;
        public static int zwsvibe_ai_speaker_26 = 2131953867;
        public static int zwsvibe_ai_speaker_3 = 2131953868;
        public static int zwsvibe_ai_speaker_5 = 2131953869;
        public static int zwsvibe_ai_speaker_6 = 2131953870;
        public static int zwsvibe_ai_speaker_8 = 2131953871;
        public static int zwsvibe_ai_speaker_9 = 2131953872;
        public static int zwsvibe_ai_speaker_note = 2131953873;
        public static int zwsvibe_ai_speech_speed = 2131953874;
        public static int zwsvibe_ai_speech_speed_fast = 2131953875;
        public static int zwsvibe_ai_speech_speed_quick = 2131953876;
        public static int zwsvibe_ai_speech_speed_slow = 2131953877;
        public static int zwsvibe_ai_speech_speed_standard = 2131953878;
        public static int zwsvibe_ai_speech_type = 2131953879;
        public static int zwsvibe_ai_translate = 2131953880;
        public static int zwsvibe_ai_translate_communication = 2131953881;
        public static int zwsvibe_ai_translate_introduction = 2131953882;
        public static int zwsvibe_ai_translate_language_same = 2131953883;
        public static int zwsvibe_audio_mode = 2131953884;
        public static int zwsvibe_audio_model_custom1_set_rb1 = 2131953885;
        public static int zwsvibe_audio_model_custom1_set_rb2 = 2131953886;
        public static int zwsvibe_audio_model_custom1_set_rb3 = 2131953887;
        public static int zwsvibe_audio_model_custom1_set_rb4 = 2131953888;
        public static int zwsvibe_audio_model_custom1_set_rb5 = 2131953889;
        public static int zwsvibe_audio_music_mode = 2131953890;
        public static int zwsvibe_audio_play_mode = 2131953891;
        public static int zwsvibe_clock_title = 2131953892;
        public static int zwsvibe_find_headphones = 2131953893;
        public static int zwsvibe_find_headphones_note = 2131953894;
        public static int zwsvibe_find_headphones_note_content1 = 2131953895;
        public static int zwsvibe_find_headphones_note_content2 = 2131953896;
        public static int zwsvibe_find_headphones_note_content3 = 2131953897;
        public static int zwsvibe_find_headphones_note_content4 = 2131953898;
        public static int zwsvibe_finding_headphones = 2131953899;
        public static int zwsvibe_home_ai_content = 2131953900;
        public static int zwsvibe_home_clock_content = 2131953901;
        public static int zwsvibe_home_eq_content = 2131953902;
        public static int zwsvibe_home_find_earphone_content = 2131953903;
        public static int zwsvibe_home_health_content = 2131953904;
        public static int zwsvibe_home_health_title = 2131953905;
        public static int zwsvibe_home_keycode_content = 2131953906;
        public static int zwsvibe_home_mode_content = 2131953907;
        public static int zwsvibe_home_modify_earphone_content = 2131953908;
        public static int zwsvibe_home_modify_speaker_content = 2131953909;
        public static int zwsvibe_home_volume_max_note_content = 2131953910;
        public static int zwsvibe_listen_mode = 2131953911;
        public static int zwsvibe_please_pair_first = 2131953912;
        public static int zwsvibe_please_pair_headset_first = 2131953913;
        public static int zwsvibe_title_blue_name_set = 2131953914;
        public static int zwsvibe_volume_max_note_title = 2131953915;
        public static int zz_recode = 2131953916;

        private string() {
        }
    }

    public static final class style {
        public static int TextSmallLargeStyle = 2132017721;
        public static int TextLargeStyle = 2132017715;
        public static int TextSmallStyle = 2132017722;
        public static int TextLargeGrayStyle = 2132017714;
        public static int TextMaxLargeStyle = 2132017716;
        public static int TextNormalStyle = 2132017720;
        public static int bottom_dialog = 2132018076;
        public static int EqFunctionCardView = 2132017423;
        public static int TextMaxSmallStyle = 2132017718;
        public static int TextMaxSmallGrayStyle = 2132017717;
        public static int common_locker_screen = 2132018079;
        public static int TextGrayStyle = 2132017712;
        public static int TextGrayStyle_999999 = 2132017713;
        public static int TabTextAppearance = 2132017611;
        public static int LoadingDialog = 2132017465;
        public static int CustomTabLayoutTextAppearance = 2132017404;
        public static int CustomTitleTextStyle = 2132017405;
        public static int loadingDialog = 2132018097;
        public static int AppCardView = 2132017164;
        public static int AppTheme = 2132017165;
        public static int line_horizontal = 2132018095;
        public static int EqFunctionCardView_HomieFit = 2132017424;
        public static int ButtonRoundCorner = 2132017398;
        public static int BottomSheetAnimation = 2132017395;
        public static int red_button = 2132018103;
        public static int RadioButtonStyle = 2132017515;
        public static int TextNormaGrayStyle = 2132017719;
        public static int HomeCardView = 2132017459;
        public static int HomeCardView_HomieFit = 2132017460;
        public static int dialog_anim_left = 2132018082;
        public static int BaseDialog = 2132017387;
        public static int WhiteCardView = 2132017860;
        public static int TextViewNormalStyle = 2132017723;
        public static int MyCheckBox = 2132017488;
        public static int CirclePointStyle = 2132017403;
        public static int dialog_anim_top = 2132018084;
        public static int tv_btn = 2132018160;
        public static int tv_100_white = 2132018110;
        public static int tv_10_grey = 2132018111;
        public static int tv_11_color_333333 = 2132018112;
        public static int tv_11_color_99_fffffff = 2132018113;
        public static int tv_11_grey = 2132018114;
        public static int tv_11_white = 2132018115;
        public static int tv_12_black = 2132018116;
        public static int tv_12_color_666666 = 2132018117;
        public static int tv_12_deep = 2132018118;
        public static int tv_12_grey = 2132018119;
        public static int tv_12_grey_3 = 2132018120;
        public static int tv_12_white = 2132018121;
        public static int tv_13_deep = 2132018122;
        public static int tv_13_grey = 2132018123;
        public static int tv_13_grey_3 = 2132018124;
        public static int tv_14_blue = 2132018125;
        public static int tv_14_color_333333 = 2132018126;
        public static int tv_14_color_666666 = 2132018127;
        public static int tv_14_deep = 2132018128;
        public static int tv_14_grey = 2132018129;
        public static int tv_14_grey3 = 2132018130;
        public static int tv_14_white = 2132018131;
        public static int tv_15_color_main_color = 2132018132;
        public static int tv_15_color_white = 2132018133;
        public static int tv_16_blue = 2132018134;
        public static int tv_16_color_121212 = 2132018135;
        public static int tv_16_color_333333 = 2132018136;
        public static int tv_16_color_666666 = 2132018137;
        public static int tv_16_grey = 2132018138;
        public static int tv_16_grey5 = 2132018139;
        public static int tv_16_white = 2132018140;
        public static int tv_17_color_333333 = 2132018141;
        public static int tv_18_black = 2132018142;
        public static int tv_18_color_333333 = 2132018143;
        public static int tv_20_black = 2132018144;
        public static int tv_20_color_666666 = 2132018145;
        public static int tv_20_deep = 2132018146;
        public static int tv_20_green = 2132018147;
        public static int tv_20_white = 2132018148;
        public static int tv_21_white = 2132018149;
        public static int tv_22_color_333333 = 2132018150;
        public static int tv_23_black = 2132018151;
        public static int tv_23_blue = 2132018152;
        public static int tv_25_black = 2132018153;
        public static int tv_25_color_main_color = 2132018154;
        public static int tv_25_deep = 2132018155;
        public static int tv_25_white = 2132018156;
        public static int tv_32_black = 2132018157;
        public static int tv_32_white = 2132018158;
        public static int tv_9_grey = 2132018159;
        public static int TransparentFullScreen = 2132017857;
        public static int my_dialog = 2132018099;
        public static int tv_health_daily_right = 2132018161;
        public static int dialog_anim_right = 2132018083;
        public static int dialog_anim_bottom = 2132018081;
        public static int BottomStartSheetAnimation = 2132017396;
        public static int line_horizontal_white = 2132018096;
        public static int edit_style = 2132018088;
        public static int WelcomeTheme = 2132017859;
        public static int dialog_zoom = 2132018085;
        public static int RadioButtonRight = 2132017514;
        public static int UCropTheme_Custom = 2132017858;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] WaveformView = {
                2130968618,
                2130969199,
                2130969510,
                2130969729,
                2130969730,
                2130969731
        };
        public static int WaveformView_activeColor = 0;
        public static int WaveformView_inactiveColor = 1;
        public static int WaveformView_maxPoints = 2;
        public static int WaveformView_rectDefaultHeight = 3;
        public static int WaveformView_rectRadius = 4;
        public static int WaveformView_rectWidthRatio = 5;

        public static int CirclePointView_isSolid = 0;
        public static int CirclePointView_pointColor = 1;
        public static int CirclePointView_strikeWidth = 2;
        public static int[] CirclePointView = new int[]{
                2130969215,
                2130969669,
                2130970000
        };

        public static int CircleProgress_centerTextColor = 0;
        public static int CircleProgress_finishColor = 1;
        public static int CircleProgress_steps = 2;
        public static int CircleProgress_unFinishColor = 3;
        public static int[] CircleProgress = new int[]{
                2130968832,
                2130969098,
                2130969998,
                2130970314
        };

        public static int CircleProgressButtonView_maxTime = 0;
        public static int CircleProgressButtonView_minTime = 1;
        public static int CircleProgressButtonView_progressColor = 2;
        public static int CircleProgressButtonView_progressWidth = 3;
        public static int[] CircleProgressButtonView = new int[]{
                2130969511,
                2130969528,
                2130969688,
                2130969693
        };

        public static int CircleProgressView_animateType = 0;
        public static int CircleProgressView_circleBroken = 1;
        public static int CircleProgressView_end_color = 2;
        public static int CircleProgressView_end_progress = 3;
        public static int CircleProgressView_isFilled = 4;
        public static int CircleProgressView_isGraduated = 5;
        public static int CircleProgressView_isTracked = 6;
        public static int CircleProgressView_progressDuration = 7;
        public static int CircleProgressView_progressTextColor = 8;
        public static int CircleProgressView_progressTextSize = 9;
        public static int CircleProgressView_progressTextVisibility = 10;
        public static int CircleProgressView_scaleZone_corner_radius = 11;
        public static int CircleProgressView_scaleZone_length = 12;
        public static int CircleProgressView_scaleZone_padding = 13;
        public static int CircleProgressView_scaleZone_width = 14;
        public static int CircleProgressView_start_color = 15;
        public static int CircleProgressView_start_progress = 16;
        public static int CircleProgressView_trackColor = 17;
        public static int CircleProgressView_track_width = 18;
        public static int[] CircleProgressView = new int[]{
                2130968645,
                2130968867,
                2130969058,
                2130969059,
                2130969210,
                2130969211,
                2130969216,
                2130969689,
                2130969690,
                2130969691,
                2130969692,
                2130969759,
                2130969760,
                2130969761,
                2130969762,
                2130969987,
                2130969988,
                2130970266,
                2130970274
        };

        public static int DiffuseView_diffuse_alpha_speed = 0;
        public static int DiffuseView_diffuse_color = 1;
        public static int DiffuseView_diffuse_coreColor = 2;
        public static int DiffuseView_diffuse_coreImage = 3;
        public static int DiffuseView_diffuse_coreRadius = 4;
        public static int DiffuseView_diffuse_maxWidth = 5;
        public static int DiffuseView_diffuse_speed = 6;
        public static int DiffuseView_diffuse_width = 7;
        public static int[] DiffuseView = new int[]{
                2130969010,
                2130969011,
                2130969012,
                2130969013,
                2130969014,
                2130969015,
                2130969016,
                2130969017
        };

        public static int MultiWaveHeader_mwhCloseColor = 0;
        public static int MultiWaveHeader_mwhColorAlpha = 1;
        public static int MultiWaveHeader_mwhCornerRadius = 2;
        public static int MultiWaveHeader_mwhEnableFullScreen = 3;
        public static int MultiWaveHeader_mwhGradientAngle = 4;
        public static int MultiWaveHeader_mwhIsRunning = 5;
        public static int MultiWaveHeader_mwhProgress = 6;
        public static int MultiWaveHeader_mwhShape = 7;
        public static int MultiWaveHeader_mwhStartColor = 8;
        public static int MultiWaveHeader_mwhVelocity = 9;
        public static int MultiWaveHeader_mwhWaveHeight = 10;
        public static int[] MultiWaveHeader = new int[]{
                2130969599,
                2130969600,
                2130969601,
                2130969602,
                2130969603,
                2130969604,
                2130969605,
                2130969606,
                2130969607,
                2130969608,
                2130969609
        };

        public static int SwipeLayout_bottomEdgeSwipeOffset = 0;
        public static int SwipeLayout_clickToClose = 1;
        public static int SwipeLayout_drag_edge = 2;
        public static int SwipeLayout_leftEdgeSwipeOffset = 3;
        public static int SwipeLayout_rightEdgeSwipeOffset = 4;
        public static int SwipeLayout_show_mode = 5;
        public static int SwipeLayout_topEdgeSwipeOffset = 6;
        public static int[] SwipeLayout = new int[]{
                2130968760,
                2130968879,
                2130969026,
                2130969439,
                2130969743,
                2130969818,
                2130970242
        };

        public static int[] ArcProgress = new int[]{
                2130968652,
                2130968653,
                2130968654,
                2130968655,
                2130968656,
                2130968657,
                2130968658,
                2130968659,
                2130968660,
                2130968661,
                2130968662,
                2130968663,
                2130968664
        };
        public static int ArcProgress_arc_angle = 0;
        public static int ArcProgress_arc_bottom_text = 1;
        public static int ArcProgress_arc_bottom_text_size = 2;
        public static int ArcProgress_arc_finished_color = 3;
        public static int ArcProgress_arc_max = 4;
        public static int ArcProgress_arc_progress = 5;
        public static int ArcProgress_arc_stroke_width = 6;
        public static int ArcProgress_arc_suffix_text = 7;
        public static int ArcProgress_arc_suffix_text_padding = 8;
        public static int ArcProgress_arc_suffix_text_size = 9;
        public static int ArcProgress_arc_text_color = 10;
        public static int ArcProgress_arc_text_size = 11;
        public static int ArcProgress_arc_unfinished_color = 12;

        public static int[] HorizontalProgressView = new int[]{
                2130968645,
                2130968965,
                2130969058,
                2130969059,
                2130969216,
                2130969689,
                2130969690,
                2130969691,
                2130969692,
                2130969705,
                2130969987,
                2130969988,
                2130970149,
                2130970155,
                2130970266,
                2130970274
        };

        public static int HorizontalProgressView_animateType = 0;
        public static int HorizontalProgressView_corner_radius = 1;
        public static int HorizontalProgressView_end_color = 2;
        public static int HorizontalProgressView_end_progress = 3;
        public static int HorizontalProgressView_isTracked = 4;
        public static int HorizontalProgressView_progressDuration = 5;
        public static int HorizontalProgressView_progressTextColor = 6;
        public static int HorizontalProgressView_progressTextSize = 7;
        public static int HorizontalProgressView_progressTextVisibility = 8;
        public static int HorizontalProgressView_progress_text_show_position = 9;
        public static int HorizontalProgressView_start_color = 10;
        public static int HorizontalProgressView_start_progress = 11;
        public static int HorizontalProgressView_textMovedEnable = 12;
        public static int HorizontalProgressView_text_padding_bottom = 13;
        public static int HorizontalProgressView_trackColor = 14;
        public static int HorizontalProgressView_track_width = 15;

        public static int[] HorizontalProgressBarWithNumber = new int[]{
                2130969701,
                2130969702,
                2130969703,
                2130969704,
                2130969706,
                2130969707,
                2130969708,
                2130969709
        };
        public static int HorizontalProgressBarWithNumber_progress_reached_bar_height = 0;
        public static int HorizontalProgressBarWithNumber_progress_reached_color = 1;
        public static int HorizontalProgressBarWithNumber_progress_text_color = 2;
        public static int HorizontalProgressBarWithNumber_progress_text_offset = 3;
        public static int HorizontalProgressBarWithNumber_progress_text_size = 4;
        public static int HorizontalProgressBarWithNumber_progress_text_visibility = 5;
        public static int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 6;
        public static int HorizontalProgressBarWithNumber_progress_unreached_color = 7;

        public static int RobotCircleImageView_border_color = 0;

        public static int[] custume_ripple_imageview = new int[]{
                2130969195,
                2130969196,
                2130969823
        };
        public static int custume_ripple_imageview_imageViewHeigth = 0;
        public static int custume_ripple_imageview_imageViewWidth = 1;
        public static int custume_ripple_imageview_show_spacing_time = 2;

        public static int[] RobotCircleImageView = new int[]{
                2130968756,
                2130968757
        };

        public static int RobotCircleImageView_border_width = 1;

        public static int RoundCornerButton_rcb_backgroundColor = 0;
        public static int RoundCornerButton_rcb_backgroundColorDisabled = 1;
        public static int RoundCornerButton_rcb_cornerRadius = 2;
        public static int[] RoundCornerButton = new int[]{
                2130969722,
                2130969723,
                2130969724
        };

        public static int SimpleViewBehavior_svb_animation = 0;
        public static int SimpleViewBehavior_svb_dependOn = 1;
        public static int SimpleViewBehavior_svb_dependTargetHeight = 2;
        public static int SimpleViewBehavior_svb_dependTargetWidth = 3;
        public static int SimpleViewBehavior_svb_dependTargetX = 4;
        public static int SimpleViewBehavior_svb_dependTargetY = 5;
        public static int SimpleViewBehavior_svb_dependType = 6;
        public static int SimpleViewBehavior_svb_targetAlpha = 7;
        public static int SimpleViewBehavior_svb_targetBackgroundColor = 8;
        public static int SimpleViewBehavior_svb_targetHeight = 9;
        public static int SimpleViewBehavior_svb_targetRotateX = 10;
        public static int SimpleViewBehavior_svb_targetRotateY = 11;
        public static int SimpleViewBehavior_svb_targetWidth = 12;
        public static int SimpleViewBehavior_svb_targetX = 13;
        public static int SimpleViewBehavior_svb_targetY = 14;
        public static int[] SimpleViewBehavior = new int[]{
                2130970015,
                2130970016,
                2130970017,
                2130970018,
                2130970019,
                2130970020,
                2130970021,
                2130970022,
                2130970023,
                2130970024,
                2130970025,
                2130970026,
                2130970027,
                2130970028,
                2130970029
        };

        public static int SlideToUnlockView_slideImageViewResId = 0;
        public static int SlideToUnlockView_slideImageViewResIdAfter = 1;
        public static int SlideToUnlockView_slideImageViewWidth = 2;
        public static int SlideToUnlockView_slideTextSize = 3;
        public static int SlideToUnlockView_slideThreshold = 4;
        public static int SlideToUnlockView_textColorResId = 5;
        public static int SlideToUnlockView_textHint = 6;
        public static int SlideToUnlockView_viewBackgroundResId = 7;
        public static int[] SlideToUnlockView = new int[]{
                2130969854,
                2130969855,
                2130969856,
                2130969857,
                2130969858,
                2130970141,
                2130970145,
                2130970342
        };

        public static int VerificationCodeInputView_vciv_et_background = 0;
        public static int VerificationCodeInputView_vciv_et_cursor_color = 1;
        public static int VerificationCodeInputView_vciv_et_cursor_height = 2;
        public static int VerificationCodeInputView_vciv_et_cursor_width = 3;
        public static int VerificationCodeInputView_vciv_et_foucs_background = 4;
        public static int VerificationCodeInputView_vciv_et_height = 5;
        public static int VerificationCodeInputView_vciv_et_inputType = 6;
        public static int VerificationCodeInputView_vciv_et_number = 7;
        public static int VerificationCodeInputView_vciv_et_spacing = 8;
        public static int VerificationCodeInputView_vciv_et_text_color = 9;
        public static int VerificationCodeInputView_vciv_et_text_size = 10;
        public static int VerificationCodeInputView_vciv_et_underline_default_color = 11;
        public static int VerificationCodeInputView_vciv_et_underline_focus_color = 12;
        public static int VerificationCodeInputView_vciv_et_underline_height = 13;
        public static int VerificationCodeInputView_vciv_et_underline_show = 14;
        public static int VerificationCodeInputView_vciv_et_width = 15;
        public static int[] VerificationCodeInputView = new int[]{
                2130970324,
                2130970325,
                2130970326,
                2130970327,
                2130970328,
                2130970329,
                2130970330,
                2130970331,
                2130970332,
                2130970333,
                2130970334,
                2130970335,
                2130970336,
                2130970337,
                2130970338,
                2130970339
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148243;
        public static int provider_paths = 2132148247;

        private xml() {
        }
    }
}
