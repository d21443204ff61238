package com.valrenor.freefit;

public final class R {

    public static final class xml {

        public static int network_security_config = 2132148243;
        public static int provider_paths = 2132148247;

        private xml() {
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

    public static final class string {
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
        private string() { }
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

    }
}
