package com.valrenor.freefit;

// This file is an excerpt of the generated resource class R.
// It shows a section of the nested string resource constants, covering the select_* through
// white_noise_* entries. The other parts of the class hold the remaining resource types and entries.
public final class R {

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
    }
}
