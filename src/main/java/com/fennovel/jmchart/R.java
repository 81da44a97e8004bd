package com.fennovel.jmchart;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_in_from_bottom = 2130771980;

    public static final int anim_out_from_bottom = 2130771981;

    private anim() {}
  }

  public static final class attr {
    public static final int ThreeColor = 2130968926;

    public static final int animation = 2130968987;

    public static final int arcMax = 2130968991;

    public static final int arcProgress = 2130968993;

    public static final int axisLineColor = 2130969014;

    public static final int axisTextColor = 2130969015;

    public static final int axisTextSize = 2130969016;

    public static final int axisTextStyle = 2130969017;

    public static final int backgroundColor = 2130969020;

    public static final int bgColor = 2130969077;

    public static final int circleArcMax = 2130969175;

    public static final int circleArcProgress = 2130969176;

    public static final int circleBackgroundColor = 2130969177;

    public static final int circleBgStrokeWidth = 2130969178;

    public static final int circleProgressEndColor = 2130969179;

    public static final int circleProgressStartColor = 2130969180;

    public static final int circleStrokeWidth = 2130969182;

    public static final int dashedLineColor = 2130969340;

    public static final int dashedLineNum = 2130969341;

    public static final int dotClick = 2130969377;

    public static final int dotColor = 2130969378;

    public static final int dotDashedLineColor = 2130969379;

    public static final int dotDashedLineNum = 2130969380;

    public static final int dotMaxX = 2130969381;

    public static final int dotTextColor = 2130969382;

    public static final int dotTextSize = 2130969383;

    public static final int dotVerticalLineColor = 2130969384;

    public static final int dotWidth = 2130969385;

    public static final int dotXOffset = 2130969386;

    public static final int dotYOffset = 2130969387;

    public static final int drawPolyline = 2130969393;

    public static final int drawable_empty = 2130969403;

    public static final int drawable_filled = 2130969404;

    public static final int equal = 2130969440;

    public static final int fillEndColor = 2130969484;

    public static final int fillStartColor = 2130969485;

    public static final int formPaddingBottom = 2130969540;

    public static final int formPaddingLeft = 2130969541;

    public static final int formPaddingRight = 2130969542;

    public static final int formPaddingTop = 2130969543;

    public static final int fourColor = 2130969544;

    public static final int histograNum = 2130969568;

    public static final int histogramBgStrokeColor = 2130969569;

    public static final int histogramClick = 2130969570;

    public static final int histogramClickable = 2130969571;

    public static final int histogramColor = 2130969572;

    public static final int histogramCornerRadius = 2130969573;

    public static final int histogramDashedLineColor = 2130969574;

    public static final int histogramDashedLineNum = 2130969575;

    public static final int histogramIsShowBg = 2130969576;

    public static final int histogramMaxX = 2130969577;

    public static final int histogramPadding = 2130969578;

    public static final int histogramSelectColor = 2130969579;

    public static final int histogramStrokeColor = 2130969580;

    public static final int histogramStrokeWidth = 2130969581;

    public static final int histogramTextColor = 2130969582;

    public static final int histogramTextSize = 2130969583;

    public static final int histogramUnit = 2130969584;

    public static final int histogramVerticalLineColor = 2130969585;

    public static final int histogramXOffset = 2130969586;

    public static final int histogramYOffset = 2130969587;

    public static final int isDotFollow = 2130969628;

    public static final int isShowConnecLine = 2130969634;

    public static final int isShowStateDot = 2130969635;

    public static final int labelColor = 2130969678;

    public static final int labelMargin = 2130969679;

    public static final int labelSize = 2130969680;

    public static final int lineChartDashedLineColor = 2130969776;

    public static final int lineChartStrokeWidth = 2130969777;

    public static final int lineChartVerticalLineColor = 2130969778;

    public static final int lineChartXOffset = 2130969779;

    public static final int lineChartYOffset = 2130969780;

    public static final int lineClick = 2130969781;

    public static final int lineInterval = 2130969783;

    public static final int lineMaxX = 2130969784;

    public static final int lineMinY = 2130969785;

    public static final int lineNumbers = 2130969786;

    public static final int lineTextColor = 2130969788;

    public static final int lineTextSize = 2130969789;

    public static final int minY = 2130969884;

    public static final int netLineColor = 2130969949;

    public static final int netLineNum = 2130969950;

    public static final int netLineWidth = 2130969951;

    public static final int oneColor = 2130969962;

    public static final int polylineColor = 2130969999;

    public static final int progressEndColor = 2130970024;

    public static final int progressStartColor = 2130970025;

    public static final int radiantLineColor = 2130970035;

    public static final int radiantLineWidth = 2130970036;

    public static final int rateArcMax = 2130970039;

    public static final int rateArcProgress = 2130970040;

    public static final int rateBackgroundColor = 2130970041;

    public static final int rateBgCircle = 2130970042;

    public static final int rateBgStrokeHeight = 2130970043;

    public static final int rateCircle = 2130970044;

    public static final int rateName = 2130970045;

    public static final int rateProgressColor = 2130970046;

    public static final int rateStrokeHeight = 2130970047;

    public static final int rating = 2130970048;

    public static final int scaleColor = 2130970118;

    public static final int scaleLongColor = 2130970120;

    public static final int selectIndex = 2130970134;

    public static final int selectedColor = 2130970140;

    public static final int sleepAverageLineColor = 2130970186;

    public static final int sleepBgMinCircleColor = 2130970187;

    public static final int sleepClick = 2130970188;

    public static final int sleepLineDashedLineColor = 2130970189;

    public static final int sleepLineDashedLineNum = 2130970190;

    public static final int sleepLineInterval = 2130970191;

    public static final int sleepLineMaxX = 2130970192;

    public static final int sleepLineMinY = 2130970193;

    public static final int sleepLineStrokeColor = 2130970194;

    public static final int sleepLineStrokeWidth = 2130970195;

    public static final int sleepLineTextColor = 2130970196;

    public static final int sleepLineTextSize = 2130970197;

    public static final int sleepLineTextWidth = 2130970198;

    public static final int sleepLineXOffset = 2130970199;

    public static final int sleepLineYOffset = 2130970200;

    public static final int sleepName = 2130970201;

    public static final int sleepRectLineColor = 2130970202;

    public static final int sleepTypeImg = 2130970203;

    public static final int solidColor = 2130970208;

    public static final int stepArcMax = 2130970324;

    public static final int stepArcProgress = 2130970325;

    public static final int stepBackgroundColor = 2130970326;

    public static final int stepBackgroundMargin = 2130970327;

    public static final int stepBackgroundStrokeWidth = 2130970328;

    public static final int stepDotRadius = 2130970329;

    public static final int stepMinArcColor = 2130970330;

    public static final int stepProgressEndColor = 2130970331;

    public static final int stepProgressStartColor = 2130970332;

    public static final int stepStrokeWidth = 2130970333;

    public static final int strokeColor = 2130970334;

    public static final int strokeWidth = 2130970335;

    public static final int textColor = 2130970438;

    public static final int textSize = 2130970456;

    public static final int textTopMargin = 2130970459;

    public static final int total_stars = 2130970548;

    public static final int twoColor = 2130970578;

    public static final int verticalLineColor = 2130970588;

    private attr() {}
  }

  public static final class color {
    public static final int coloe_6045CF = 2131099704;

    public static final int coloe_DFDCE8 = 2131099705;

    public static final int coloe_ECEAF3 = 2131099706;

    public static final int coloe_F7F6F7 = 2131099707;

    public static final int color_000000 = 2131099711;

    public static final int color_002DD4BF = 2131099712;

    public static final int color_009A44 = 2131099713;

    public static final int color_009a44 = 2131099714;

    public static final int color_00B550 = 2131099715;

    public static final int color_01FF3A3A = 2131099716;

    public static final int color_01FF783A = 2131099717;

    public static final int color_05CB5F = 2131099718;

    public static final int color_071E58 = 2131099719;

    public static final int color_080B4650_08EAFF02 = 2131099720;

    public static final int color_0B4650 = 2131099721;

    public static final int color_0B4650_217684 = 2131099722;

    public static final int color_0B4650_E6FF2A = 2131099723;

    public static final int color_0B4650_FFFFFF = 2131099724;

    public static final int color_0FFFFFFF = 2131099725;

    public static final int color_0b4650_99a0a0_selector = 2131099727;

    public static final int color_151515 = 2131099728;

    public static final int color_19FF3A3A = 2131099731;

    public static final int color_1A0B4650 = 2131099732;

    public static final int color_1A907CD6 = 2131099733;

    public static final int color_1AFFFFFF = 2131099734;

    public static final int color_1B1994 = 2131099735;

    public static final int color_20B6B6B6 = 2131099736;

    public static final int color_22B2A1 = 2131099737;

    public static final int color_25CE75 = 2131099738;

    public static final int color_2699A0A0 = 2131099739;

    public static final int color_26BB7481 = 2131099740;

    public static final int color_272727 = 2131099741;

    public static final int color_272727_EAFF02 = 2131099743;

    public static final int color_272727_FFFFFF = 2131099744;

    public static final int color_2B2B2B = 2131099745;

    public static final int color_2DD4BF = 2131099746;

    public static final int color_324BA6 = 2131099747;

    public static final int color_33000000 = 2131099748;

    public static final int color_33607072 = 2131099749;

    public static final int color_33638CCB = 2131099750;

    public static final int color_33638CCB_B26996DB = 2131099751;

    public static final int color_33638ccb = 2131099752;

    public static final int color_3399A0A0 = 2131099753;

    public static final int color_33CE5A92 = 2131099754;

    public static final int color_33E49453 = 2131099755;

    public static final int color_344DA7 = 2131099756;

    public static final int color_3596F9 = 2131099757;

    public static final int color_3AB95C = 2131099758;

    public static final int color_3BBBA5 = 2131099759;

    public static final int color_3CCE65 = 2131099760;

    public static final int color_3F1B1994 = 2131099761;

    public static final int color_3F4459A4 = 2131099762;

    public static final int color_3F907CD6 = 2131099763;

    public static final int color_3FC0B4EA = 2131099764;

    public static final int color_3FDEF528 = 2131099765;

    public static final int color_3FDEF528_3FEAFF02 = 2131099766;

    public static final int color_3FEEDED1 = 2131099767;

    public static final int color_3FEEDED1_1ED4925B = 2131099768;

    public static final int color_40009A44 = 2131099769;

    public static final int color_400B4650 = 2131099770;

    public static final int color_402DD4BF = 2131099771;

    public static final int color_40FF3A3A = 2131099772;

    public static final int color_414142 = 2131099773;

    public static final int color_416E75 = 2131099774;

    public static final int color_416E75_A7A7A7 = 2131099775;

    public static final int color_416E75_EDEDED = 2131099776;

    public static final int color_4459A4 = 2131099777;

    public static final int color_4459A4_4F67BE = 2131099778;

    public static final int color_4459A4_9781E7 = 2131099779;

    public static final int color_4870F3 = 2131099780;

    public static final int color_4D638CCB = 2131099781;

    public static final int color_4D638CCB_B288B6FC = 2131099782;

    public static final int color_4DCE5A92 = 2131099783;

    public static final int color_4DE49453 = 2131099784;

    public static final int color_504870F3 = 2131099785;

    public static final int color_50745FF5 = 2131099786;

    public static final int color_50CE4989 = 2131099787;

    public static final int color_50ECECEC = 2131099788;

    public static final int color_50FACC15 = 2131099789;

    public static final int color_56C78A = 2131099790;

    public static final int color_607072 = 2131099791;

    public static final int color_607072_A7A7A7 = 2131099792;

    public static final int color_6185C3 = 2131099793;

    public static final int color_638CCB = 2131099794;

    public static final int color_638CCB_276996DB = 2131099795;

    public static final int color_638CCB_6996DB = 2131099796;

    public static final int color_638CCB_80638CCB = 2131099797;

    public static final int color_638ccb = 2131099798;

    public static final int color_66638CCB = 2131099800;

    public static final int color_666666 = 2131099801;

    public static final int color_666666_999999_selector = 2131099802;

    public static final int color_66CE5A92 = 2131099803;

    public static final int color_66E49453 = 2131099804;

    public static final int color_6A90C9 = 2131099805;

    public static final int color_6DCEF4 = 2131099806;

    public static final int color_6DD400 = 2131099807;

    public static final int color_745FF5 = 2131099808;

    public static final int color_76969A = 2131099809;

    public static final int color_7CE8A0 = 2131099810;

    public static final int color_7DCE4989 = 2131099811;

    public static final int color_80907CD6 = 2131099812;

    public static final int color_80BB7481 = 2131099813;

    public static final int color_80FAF9F5 = 2131099814;

    public static final int color_80FAF9F5_80FFFFFF = 2131099815;

    public static final int color_856CDE = 2131099816;

    public static final int color_856CDE_4F67BE = 2131099817;

    public static final int color_907CD6 = 2131099818;

    public static final int color_907CD6_9781E7 = 2131099819;

    public static final int color_989898 = 2131099820;

    public static final int color_99000000 = 2131099821;

    public static final int color_99638CCB = 2131099822;

    public static final int color_999999 = 2131099823;

    public static final int color_99A0A0 = 2131099824;

    public static final int color_99CE5A92 = 2131099825;

    public static final int color_99E49453 = 2131099826;

    public static final int color_9E9E9E = 2131099827;

    public static final int color_A7D7F4 = 2131099828;

    public static final int color_B37580 = 2131099829;

    public static final int color_B3E1C7 = 2131099830;

    public static final int color_B6B6B6 = 2131099831;

    public static final int color_B886D1 = 2131099832;

    public static final int color_B8CEE8 = 2131099833;

    public static final int color_BB7481 = 2131099834;

    public static final int color_BBAEE8 = 2131099835;

    public static final int color_C0B4EA = 2131099836;

    public static final int color_C4DB814A = 2131099837;

    public static final int color_CE4989 = 2131099838;

    public static final int color_CE5A92 = 2131099839;

    public static final int color_CE6A49 = 2131099840;

    public static final int color_D0B4B9 = 2131099841;

    public static final int color_D1ECFA = 2131099842;

    public static final int color_D2EEE0 = 2131099843;

    public static final int color_D6E4FF = 2131099844;

    public static final int color_DEA1A1 = 2131099845;

    public static final int color_DEF528 = 2131099846;

    public static final int color_DEF528_EAFF02 = 2131099847;

    public static final int color_E49453 = 2131099848;

    public static final int color_E6E6E6 = 2131099849;

    public static final int color_E6E6E6_2B2B2B = 2131099850;

    public static final int color_E6E6E6_FFFFFF = 2131099851;

    public static final int color_E6FF2A = 2131099852;

    public static final int color_E8B8CC = 2131099853;

    public static final int color_EB5363 = 2131099854;

    public static final int color_ECECEC = 2131099855;

    public static final int color_F05050 = 2131099856;

    public static final int color_F09D50 = 2131099857;

    public static final int color_F09D50_end = 2131099858;

    public static final int color_F09D50_start = 2131099859;

    public static final int color_F0FCF5 = 2131099860;

    public static final int color_F2F3F0 = 2131099861;

    public static final int color_F2F6F4 = 2131099862;

    public static final int color_F2F6F4_2B2B2B = 2131099863;

    public static final int color_F3903C = 2131099864;

    public static final int color_F46D6D = 2131099865;

    public static final int color_F47A38 = 2131099866;

    public static final int color_F4A16D = 2131099867;

    public static final int color_F4D56D = 2131099868;

    public static final int color_F6F6F6 = 2131099869;

    public static final int color_FACC15 = 2131099870;

    public static final int color_FAF9F5 = 2131099871;

    public static final int color_FAF9F5_16181C = 2131099872;

    public static final int color_FAF9F5_2B2B2B = 2131099873;

    public static final int color_FAF9F5_404040 = 2131099874;

    public static final int color_FAF9F5_80FFFFFF = 2131099875;

    public static final int color_FAF9F5_CCFFFFFF = 2131099876;

    public static final int color_FBE3D6 = 2131099877;

    public static final int color_FCD267 = 2131099878;

    public static final int color_FFFFFF = 2131099879;

    public static final int color_FFFFFFFF = 2131099880;

    public static final int color_FFFFFF_2B2B2B = 2131099881;

    public static final int color_FFFFFF_353535 = 2131099882;

    public static final int color_FFFFFF_CCFFFFFF = 2131099883;

    public static final int color_b3e1c7_009a44_selector = 2131099885;

    public static final int color_no_night_151515 = 2131099889;

    public static final int color_no_night_FFFFFF = 2131099893;

    public static final int color_shadow_33000000 = 2131099894;

    public static final int color_status_abnormal = 2131099895;

    public static final int color_status_dangerous = 2131099896;

    public static final int color_status_normal = 2131099897;

    public static final int theme_disabled = 2131100722;

    public static final int theme_primary = 2131100723;

    public static final int theme_secondary = 2131100724;

    private color() {}
  }

  public static final class drawable {
    public static final int layer_measuring_blood_oxygen = 2131230920;

    public static final int layer_measuring_heart_rate = 2131230921;

    public static final int layer_measuring_temperature = 2131230922;

    public static final int level_battery = 2131230923;

    public static final int level_physical_recovery_score = 2131230924;

    public static final int oval_22b2a1_bg = 2131231006;

    public static final int oval_3bbba5_bg = 2131231007;

    public static final int oval_414142_bg = 2131231008;

    public static final int oval_4870f3_bg = 2131231009;

    public static final int oval_56c78a_bg = 2131231010;

    public static final int oval_666666_bg = 2131231011;

    public static final int oval_6dcef4_bg = 2131231012;

    public static final int oval_6dd400_w12_bg = 2131231013;

    public static final int oval_7ce8a0_bg = 2131231014;

    public static final int oval_a7d7f4_bg = 2131231015;

    public static final int oval_b37580_bg = 2131231016;

    public static final int oval_b6b6b6_w12_bg = 2131231017;

    public static final int oval_b886d1_bg = 2131231018;

    public static final int oval_bb7481_bg = 2131231019;

    public static final int oval_blood_oxygen_bg = 2131231020;

    public static final int oval_d0b4b9_bg = 2131231021;

    public static final int oval_eb5363_bg = 2131231022;

    public static final int oval_f46d6d_bg = 2131231023;

    public static final int oval_f4a16d_bg = 2131231024;

    public static final int oval_f4d56d_bg = 2131231025;

    public static final int oval_facc15_bg = 2131231026;

    public static final int oval_fcd267_bg = 2131231027;

    public static final int oval_heart_rate_bg = 2131231028;

    public static final int oval_status_connect_w12_bg = 2131231029;

    public static final int oval_status_disconnect_w12_bg = 2131231030;

    public static final int oval_tempearture_bg = 2131231031;

    public static final int progress_bar_ble_conneting = 2131231034;

    public static final int progress_bar_loading_32 = 2131231037;

    public static final int progress_bar_loading_48 = 2131231038;

    public static final int sel_6dd400_b6b6n6_oval = 2131231042;

    public static final int sel_907cd6_ffffff_oval = 2131231043;

    public static final int sel_connect_status_oval = 2131231044;

    public static final int sel_ffffff_null_oval = 2131231045;

    public static final int sel_icon_16_choice = 2131231046;

    public static final int sel_secondary_disabled_100_bg = 2131231047;

    public static final int shadow_100_m = 2131231055;

    public static final int shadow_16_100 = 2131231056;

    public static final int shadow_16_m = 2131231057;

    public static final int shadow_16_m_riding = 2131231058;

    public static final int shadow_16_m_running = 2131231059;

    public static final int shadow_16_m_walking = 2131231060;

    public static final int shadow_16_s1 = 2131231061;

    public static final int shadow_16_s1_1 = 2131231062;

    public static final int shadow_20_m = 2131231063;

    public static final int shadow_20_m_1 = 2131231064;

    public static final int shadow_40_m = 2131231065;

    public static final int shadow_40_m_1 = 2131231066;

    public static final int shadow_img_card = 2131231067;

    public static final int shape_009a44_100_bg = 2131231068;

    public static final int shape_009a44_8_bg = 2131231069;

    public static final int shape_0b4650_100_bg = 2131231070;

    public static final int shape_0b4650_40_bg = 2131231071;

    public static final int shape_0b4650_6_bg = 2131231072;

    public static final int shape_0b4650_8_bg = 2131231073;

    public static final int shape_0b4650_eaff02_100_bg = 2131231074;

    public static final int shape_0fffffff_16_bg = 2131231075;

    public static final int shape_1a907cd6_bottom_6_bg = 2131231076;

    public static final int shape_1a907cd6_r6 = 2131231077;

    public static final int shape_1b1994_3_bg = 2131231078;

    public static final int shape_26bb7481_100_bg = 2131231079;

    public static final int shape_3596f9_3_bg = 2131231080;

    public static final int shape_3cce65_3_bg = 2131231081;

    public static final int shape_3cce65_4_w_1_bg = 2131231082;

    public static final int shape_3feeded1_16_bg = 2131231083;

    public static final int shape_414142_bg = 2131231084;

    public static final int shape_638ccb_100_bg = 2131231085;

    public static final int shape_6dcef4_100_bg = 2131231086;

    public static final int shape_7ce8a0_100_bg = 2131231087;

    public static final int shape_907cd6_100_bg = 2131231088;

    public static final int shape_907cd6_bottom_6_bg = 2131231089;

    public static final int shape_99000000_12_bg = 2131231090;

    public static final int shape_bb7481_100_bg = 2131231091;

    public static final int shape_blood_oxygen_100_bg = 2131231092;

    public static final int shape_c0b4ea_3_bg = 2131231093;

    public static final int shape_car_current = 2131231094;

    public static final int shape_ce5a92_100_bg = 2131231095;

    public static final int shape_def528_3_bg = 2131231096;

    public static final int shape_device_select = 2131231097;

    public static final int shape_disabled_100_bg = 2131231098;

    public static final int shape_divider_v = 2131231099;

    public static final int shape_e6e6e6_100_bg = 2131231100;

    public static final int shape_e6e6e6_100_line_bg = 2131231101;

    public static final int shape_f09d50_4_bg = 2131231102;

    public static final int shape_f0fcf5_100_bg = 2131231103;

    public static final int shape_f0fcf5_12_bg = 2131231104;

    public static final int shape_f0fcf5_8_bg = 2131231105;

    public static final int shape_f2f3f0_100_bg = 2131231106;

    public static final int shape_f2f3f0_12_bg = 2131231107;

    public static final int shape_f2f3f0_16_bg = 2131231108;

    public static final int shape_f2f3f0_6_bg = 2131231109;

    public static final int shape_f2f3f0_8_bg = 2131231110;

    public static final int shape_f46d6d_100_bg = 2131231111;

    public static final int shape_f47a38_3_bg = 2131231112;

    public static final int shape_f4a16d_100_bg = 2131231113;

    public static final int shape_f4d56d_100_bg = 2131231114;

    public static final int shape_f6f6f6_8_bg = 2131231115;

    public static final int shape_faf9f5_20_bg = 2131231116;

    public static final int shape_faf9f5_40_bg = 2131231117;

    public static final int shape_ffffff_14_14_0_0_bg = 2131231118;

    public static final int shape_ffffff_14_bg = 2131231119;

    public static final int shape_ffffff_16_bg = 2131231120;

    public static final int shape_ffffff_353535_8_bg = 2131231121;

    public static final int shape_ffffff_40_bg = 2131231122;

    public static final int shape_ffffff_4_bg = 2131231123;

    public static final int shape_ffffff_8_bg = 2131231124;

    public static final int shape_ffffff_top_16_bg = 2131231125;

    public static final int shape_heart_rate_100_bg = 2131231126;

    public static final int shape_movement_proceed = 2131231127;

    public static final int shape_primary_100_bg = 2131231129;

    public static final int shape_secondary_100_bg = 2131231130;

    public static final int shape_step_bg = 2131231131;

    public static final int shape_tempearture_100_bg = 2131231132;

    public static final int shape_transparent = 2131231133;

    public static final int shape_triangle_b8cee8_bg = 2131231134;

    public static final int shape_triangle_e8b8cc_bg = 2131231135;

    public static final int solid_907cd6_2_r16 = 2131231141;

    public static final int solid_907cd6_b6 = 2131231142;

    public static final int solid_ececeb_height_1 = 2131231144;

    public static final int solid_status_r4_abnormal = 2131231152;

    public static final int solid_status_r4_dangerous = 2131231153;

    public static final int solid_status_r4_normal = 2131231154;

    public static final int solid_white_tlr_r14 = 2131231160;

    public static final int tab_layout_style_indicator = 2131231164;

    public static final int vertical_dashed_line = 2131231169;

    private drawable() {}
  }

  public static final class id {
    public static final int activityDistanceLayout = 2131296335;

    public static final int activityRateLayout = 2131296336;

    public static final int addRangTv = 2131296339;

    public static final int allLayout = 2131296343;

    public static final int allSleepDivideHour = 2131296344;

    public static final int allSleepDivideUnit = 2131296345;

    public static final int allSleepHour = 2131296346;

    public static final int allSleepHourUnit = 2131296347;

    public static final int allSleepLayout = 2131296348;

    public static final int allTimeHint = 2131296350;

    public static final int allTimeLine = 2131296351;

    public static final int allTimeRecyclerView = 2131296352;

    public static final int allTimeTitle = 2131296353;

    public static final int allTimeTv = 2131296354;

    public static final int alpha = 2131296355;

    public static final int arcPV = 2131296367;

    public static final int attainmentRateLayout = 2131296371;

    public static final int average = 2131296394;

    public static final int averageHint = 2131296395;

    public static final int averageLayout = 2131296396;

    public static final int averageManualMeasuring = 2131296397;

    public static final int averageNum = 2131296398;

    public static final int averageTitle = 2131296399;

    public static final int averageTv = 2131296400;

    public static final int bgView = 2131296407;

    public static final int bloodOxygenChartView = 2131296409;

    public static final int bloodOxygenHint = 2131296410;

    public static final int bloodOxygenLayout = 2131296411;

    public static final int bloodOxygenManualMeasuring = 2131296412;

    public static final int bloodOxygenNum = 2131296413;

    public static final int bloodOxygenStatus = 2131296414;

    public static final int bloodOxygenTime = 2131296415;

    public static final int bloodOxygenTitle = 2131296416;

    public static final int bloodOxygenUnit = 2131296417;

    public static final int breatheRateLayout = 2131296426;

    public static final int calorieDot = 2131296453;

    public static final int calorieProgress = 2131296454;

    public static final int calorieStepEmpty = 2131296455;

    public static final int calorieStepHint = 2131296456;

    public static final int calorieStepNum = 2131296457;

    public static final int calorieTitle = 2131296458;

    public static final int caloriesLayout = 2131296459;

    public static final int cancel = 2131296460;

    public static final int circleProgressView = 2131296481;

    public static final int clEverydayDistanceGoal = 2131296488;

    public static final int clHeartRate = 2131296489;

    public static final int clHeartRateAverage = 2131296490;

    public static final int clItemDevice = 2131296491;

    public static final int clKcalGoal = 2131296492;

    public static final int clMaxDistance = 2131296493;

    public static final int clMaxPace = 2131296494;

    public static final int clMaxTime = 2131296495;

    public static final int clMenstrualName = 2131296496;

    public static final int clMotionType = 2131296497;

    public static final int clOxyAverage = 2131296498;

    public static final int clPhysicalRecovery = 2131296499;

    public static final int clProceed = 2131296500;

    public static final int clRiding = 2131296501;

    public static final int clRunning = 2131296502;

    public static final int clShareTop = 2131296503;

    public static final int clSportRecord = 2131296504;

    public static final int clSportsDate = 2131296505;

    public static final int clStepNumberGoal = 2131296506;

    public static final int clTotalMark = 2131296507;

    public static final int clTotalRiding = 2131296508;

    public static final int clTotalRunning = 2131296509;

    public static final int clTotalWalk = 2131296510;

    public static final int clWalking = 2131296511;

    public static final int confirm = 2131296528;

    public static final int connectPb = 2131296530;

    public static final int connectStatus = 2131296531;

    public static final int connectStatusLayout = 2131296532;

    public static final int container = 2131296534;

    public static final int cycleLengthLayout = 2131296556;

    public static final int cycleLengthTv = 2131296557;

    public static final int cycle_length_next = 2131296558;

    public static final int cycle_length_title = 2131296559;

    public static final int dateLayout = 2131296561;

    public static final int dayKilometerView = 2131296564;

    public static final int day_picker = 2131296565;

    public static final int deepSleepNumLayout = 2131296569;

    public static final int deepSleepRateLayout = 2131296570;

    public static final int distanceDot = 2131296591;

    public static final int distanceProgress = 2131296592;

    public static final int distanceStepEmpty = 2131296593;

    public static final int distanceStepHint = 2131296594;

    public static final int distanceStepNum = 2131296595;

    public static final int distanceTitle = 2131296596;

    public static final int distanceUnit = 2131296597;

    public static final int durationRateLayout = 2131296609;

    public static final int editCartTv = 2131296615;

    public static final int emptyCardLayout = 2131296637;

    public static final int emptyTv = 2131296638;

    public static final int endOval = 2131296640;

    public static final int endOvalLine = 2131296641;

    public static final int endSleepQuality = 2131296642;

    public static final int errorLayout = 2131296647;

    public static final int etMovementSettingGoal = 2131296649;

    public static final int explainLayout = 2131296655;

    public static final int explainOval01 = 2131296656;

    public static final int explainOval02 = 2131296657;

    public static final int explainOval03 = 2131296658;

    public static final int explainOval04 = 2131296659;

    public static final int explainOval05 = 2131296660;

    public static final int explainTiTle01 = 2131296661;

    public static final int explainTiTle02 = 2131296662;

    public static final int explainTiTle03 = 2131296663;

    public static final int explainTiTle04 = 2131296664;

    public static final int explainTiTle05 = 2131296665;

    public static final int fallAsleepTv = 2131296667;

    public static final int flHistoryHr = 2131296678;

    public static final int flMenstaualTemperature = 2131296679;

    public static final int flMenstaualWeight = 2131296680;

    public static final int flOxygenProgress = 2131296681;

    public static final int flTabLayout = 2131296682;

    public static final int flTempProgress = 2131296683;

    public static final int flip = 2131296687;

    public static final int frameLayout = 2131296691;

    public static final int frequencyRateLayout = 2131296692;

    public static final int goodLayout = 2131296700;

    public static final int greatHintTv = 2131296704;

    public static final int greatImg = 2131296705;

    public static final int greatText = 2131296706;

    public static final int greatTv = 2131296707;

    public static final int gropCountdown = 2131296708;

    public static final int gropProceed = 2131296709;

    public static final int groupHeartRate = 2131296711;

    public static final int groupLoading = 2131296712;

    public static final int groupMeasureFinish = 2131296713;

    public static final int groupMonth = 2131296714;

    public static final int groupNodevice = 2131296715;

    public static final int groupNoteText = 2131296716;

    public static final int groupSleep = 2131296717;

    public static final int groupWeek = 2131296718;

    public static final int guideline = 2131296722;

    public static final int healthFenTv = 2131296749;

    public static final int healthScoring = 2131296751;

    public static final int healthTips = 2131296752;

    public static final int healthTitle = 2131296753;

    public static final int heartRateExplain = 2131296754;

    public static final int heartRateExplainDescribe = 2131296755;

    public static final int heartRateLineChart = 2131296756;

    public static final int heartRateStatus = 2131296757;

    public static final int heartRateTime = 2131296758;

    public static final int heartRateTitle = 2131296759;

    public static final int icIconMaxDistance = 2131296771;

    public static final int icIconMaxPace = 2131296772;

    public static final int icIconMaxTime = 2131296773;

    public static final int imgMeasure1 = 2131296782;

    public static final int imgMeasure2 = 2131296783;

    public static final int imgMeasureBg = 2131296784;

    public static final int includeBloodOxygen = 2131296789;

    public static final int includeHeartRate = 2131296790;

    public static final int includeMenstrualCycles = 2131296791;

    public static final int includeOxygen = 2131296792;

    public static final int includePhysicalRecovery = 2131296793;

    public static final int includeSleep = 2131296794;

    public static final int includeStep = 2131296795;

    public static final int includeTemp = 2131296796;

    public static final int includeTemperature = 2131296797;

    public static final int includesleep = 2131296799;

    public static final int includestep = 2131296800;

    public static final int itemConnectStatus = 2131296809;

    public static final int itemViewLine = 2131296810;

    public static final int ivAddDevice = 2131296812;

    public static final int ivCareNodevice = 2131296813;

    public static final int ivDetailsIcon = 2131296816;

    public static final int ivDistanceAdd = 2131296817;

    public static final int ivDistanceDecrease = 2131296818;

    public static final int ivElectricity = 2131296819;

    public static final int ivHeartRate = 2131296823;

    public static final int ivHeartRateImg = 2131296824;

    public static final int ivHeartRateProgress = 2131296825;

    public static final int ivHistoryBack = 2131296826;

    public static final int ivHistoryRefresh = 2131296827;

    public static final int ivIconRiding = 2131296828;

    public static final int ivIconRunning = 2131296829;

    public static final int ivIconWalking = 2131296830;

    public static final int ivImgMotion = 2131296831;

    public static final int ivItemDeviceIcon = 2131296833;

    public static final int ivItemElectricity = 2131296834;

    public static final int ivKcalAdd = 2131296836;

    public static final int ivKcalDecrease = 2131296837;

    public static final int ivMenstaualWeight = 2131296838;

    public static final int ivMenstruaExplainIcon = 2131296839;

    public static final int ivMenstruaIcon = 2131296840;

    public static final int ivMovementRecordIcon = 2131296848;

    public static final int ivMovementSet = 2131296849;

    public static final int ivMovementShare = 2131296850;

    public static final int ivOxyProgress = 2131296851;

    public static final int ivOxygen = 2131296852;

    public static final int ivProceedBg = 2131296856;

    public static final int ivRangRight = 2131296857;

    public static final int ivRecordClose = 2131296858;

    public static final int ivShareBg = 2131296862;

    public static final int ivShareHealth = 2131296863;

    public static final int ivShareImage = 2131296864;

    public static final int ivShareLogo = 2131296865;

    public static final int ivSleep = 2131296866;

    public static final int ivSpoerMaxDuration = 2131296867;

    public static final int ivStep = 2131296868;

    public static final int ivStepNumberAdd = 2131296869;

    public static final int ivStepNumberDecrease = 2131296870;

    public static final int ivTemp = 2131296871;

    public static final int ivTopShareLogo = 2131296872;

    public static final int ivTotalRidingIcon = 2131296873;

    public static final int ivTotalRidingRight = 2131296874;

    public static final int ivTotalRunningIcon = 2131296875;

    public static final int ivTotalRunningRight = 2131296876;

    public static final int ivTotalWalkingIcon = 2131296877;

    public static final int ivTotalWalkingRight = 2131296878;

    public static final int jmTitleBar = 2131296884;

    public static final int kilometerView = 2131296887;

    public static final int lastDate = 2131296889;

    public static final int lastHeartRateLayout = 2131296890;

    public static final int lastHeartRateTime = 2131296891;

    public static final int lastHeartRateTimeHint = 2131296892;

    public static final int lastHeartRateTimeTv = 2131296893;

    public static final int lastHeartRateTitle = 2131296894;

    public static final int lastImg = 2131296895;

    public static final int lastMenstrualLayout = 2131296896;

    public static final int lastMenstrualTv = 2131296897;

    public static final int lastMonthDate = 2131296898;

    public static final int lastWeekDate = 2131296899;

    public static final int lastYears = 2131296900;

    public static final int last_menstrual_next = 2131296901;

    public static final int last_menstrual_title = 2131296902;

    public static final int layerTotalRiding = 2131296905;

    public static final int layerTotalRunning = 2131296906;

    public static final int layerTotalWalking = 2131296907;

    public static final int layerWeekRiding = 2131296908;

    public static final int layerWeekRunning = 2131296909;

    public static final int layerWeekWalking = 2131296910;

    public static final int layoutSports = 2131296929;

    public static final int layoutStatistics = 2131296930;

    public static final int layoutWheelView = 2131296933;

    public static final int lightSleepNumLayout = 2131296938;

    public static final int lineView = 2131296950;

    public static final int llConnectStatus = 2131296957;

    public static final int llCycles = 2131296959;

    public static final int llDatSportDate = 2131296960;

    public static final int llDeviceName = 2131296961;

    public static final int llMenstaual = 2131296962;

    public static final int llMonthSportDate = 2131296963;

    public static final int llShareMenu = 2131296964;

    public static final int llWeekSportdate = 2131296965;

    public static final int loadingLayout = 2131296970;

    public static final int loadingProgress = 2131296971;

    public static final int manualMeasuring = 2131296978;

    public static final int manualMeasuringLoading = 2131296979;

    public static final int measureStatus = 2131297006;

    public static final int measureTime = 2131297007;

    public static final int measuringHint = 2131297008;

    public static final int measuringTv = 2131297009;

    public static final int menstrualCyclesLayout = 2131297011;

    public static final int menstrualCyclesTime = 2131297012;

    public static final int menstrualCyclesTitle = 2131297013;

    public static final int menstrualLengthLayout = 2131297014;

    public static final int menstrualLengthTv = 2131297015;

    public static final int menstrual_length_next = 2131297016;

    public static final int menstrual_length_title = 2131297017;

    public static final int menstrual_name_explain_next = 2131297018;

    public static final int month_title = 2131297032;

    public static final int moveSleepLayout = 2131297035;

    public static final int moveSportsLayout = 2131297036;

    public static final int name = 2131297062;

    public static final int nameTv = 2131297063;

    public static final int nextDate = 2131297074;

    public static final int nextImg = 2131297075;

    public static final int nextMonthDate = 2131297076;

    public static final int nextWeekDate = 2131297077;

    public static final int nextYears = 2131297078;

    public static final int nightSleepNumLayout = 2131297079;

    public static final int nightSleepRateLayout = 2131297080;

    public static final int notRingLayout = 2131297086;

    public static final int noteHint = 2131297087;

    public static final int noteTitle = 2131297088;

    public static final int noticesLayout = 2131297089;

    public static final int num = 2131297096;

    public static final int numLayout = 2131297099;

    public static final int numUnit = 2131297100;

    public static final int ovalGreat = 2131297133;

    public static final int oxygenProgress = 2131297135;

    public static final int physicalRecoveryAddLayout = 2131297152;

    public static final int physicalRecoveryBody = 2131297153;

    public static final int physicalRecoveryTime = 2131297154;

    public static final int physicalRecoveryTitle = 2131297155;

    public static final int prbLoadingProgress = 2131297167;

    public static final int progressBar = 2131297174;

    public static final int progressView = 2131297175;

    public static final int radarview = 2131297183;

    public static final int radio_group = 2131297188;

    public static final int rangeHeartRateLayout = 2131297190;

    public static final int rangeHeartRateNumHint = 2131297191;

    public static final int rangeHeartRateNumTv = 2131297192;

    public static final int rangeHeartRateTitle = 2131297193;

    public static final int rateLayout = 2131297194;

    public static final int rbMonth = 2131297196;

    public static final int rbSunday = 2131297197;

    public static final int rbTotalmMark = 2131297198;

    public static final int rbWeek = 2131297199;

    public static final int rcvCalendarList = 2131297200;

    public static final int recyclerBindDevice = 2131297206;

    public static final int recyclerDayRecord = 2131297207;

    public static final int recyclerDayShare = 2131297208;

    public static final int recyclerHistoryHeartRate = 2131297209;

    public static final int recyclerMenstrual = 2131297211;

    public static final int recyclerMenstrualName = 2131297212;

    public static final int recyclerMotionRecord = 2131297213;

    public static final int recyclerMovementRecordMonth = 2131297214;

    public static final int recyclerMovementRecordWeek = 2131297215;

    public static final int recyclerRecord = 2131297216;

    public static final int recyclerSection = 2131297217;

    public static final int recyclerShareDevice = 2131297218;

    public static final int recyclerView = 2131297219;

    public static final int recyclerWeekShare = 2131297220;

    public static final int recyclerYears = 2131297221;

    public static final int recycler_record_item = 2131297222;

    public static final int recyvler_name_explain = 2131297224;

    public static final int refreshLayout = 2131297226;

    public static final int remSleepNumLayout = 2131297228;

    public static final int remSleepRateLayout = 2131297229;

    public static final int ring = 2131297237;

    public static final int ringHint = 2131297238;

    public static final int ringNot = 2131297239;

    public static final int rotation = 2131297241;

    public static final int scale = 2131297251;

    public static final int scoreNum = 2131297252;

    public static final int scrollOxygen = 2131297257;

    public static final int scrollSleep = 2131297258;

    public static final int scrollStep = 2131297259;

    public static final int scrollTemp = 2131297260;

    public static final int scrollViewDevice = 2131297262;

    public static final int scrollViewHealthReport = 2131297263;

    public static final int scrollViewHeatrRate = 2131297264;

    public static final int scrollViewMonthShare = 2131297265;

    public static final int scrollViewMovementDetails = 2131297266;

    public static final int scrollViewSportCalendar = 2131297268;

    public static final int scrollViewWeekShare = 2131297269;

    public static final int selCb = 2131297286;

    public static final int sleepBloodOxygen = 2131297309;

    public static final int sleepBoStatus = 2131297310;

    public static final int sleepBreathView = 2131297311;

    public static final int sleepDivideHour = 2131297312;

    public static final int sleepDivideUnit = 2131297313;

    public static final int sleepDurationLayout = 2131297314;

    public static final int sleepEmptyTv = 2131297315;

    public static final int sleepHeartRateAverage = 2131297316;

    public static final int sleepHeartRateAverageHint = 2131297317;

    public static final int sleepHeartRateAverageUnit = 2131297318;

    public static final int sleepHeartRateLayout = 2131297319;

    public static final int sleepHeartRateMin = 2131297320;

    public static final int sleepHeartRateMinHint = 2131297321;

    public static final int sleepHeartRateMinUnit = 2131297322;

    public static final int sleepHeartRateTitle = 2131297323;

    public static final int sleepHint = 2131297324;

    public static final int sleepHour = 2131297325;

    public static final int sleepHourUnit = 2131297326;

    public static final int sleepHrvAverage = 2131297327;

    public static final int sleepHrvAverageHint = 2131297328;

    public static final int sleepHrvAverageUnit = 2131297329;

    public static final int sleepHrvLineChartView = 2131297330;

    public static final int sleepHrvMax = 2131297331;

    public static final int sleepHrvMinHint = 2131297332;

    public static final int sleepHrvMinUnit = 2131297333;

    public static final int sleepHrvTitle = 2131297334;

    public static final int sleepLayout = 2131297335;

    public static final int sleepLineChartView = 2131297336;

    public static final int sleepMinute = 2131297337;

    public static final int sleepPeriodLayout = 2131297338;

    public static final int sleepPeriodTitle = 2131297339;

    public static final int sleepProgress = 2131297340;

    public static final int sleepQualityHint = 2131297341;

    public static final int sleepQualityLayout = 2131297342;

    public static final int sleepQualityNum = 2131297343;

    public static final int sleepQualityTitle = 2131297344;

    public static final int sleepStatus = 2131297346;

    public static final int sleepTime = 2131297347;

    public static final int sleepTimeEmptyTv = 2131297348;

    public static final int sleepTimeLayout = 2131297349;

    public static final int sleepTitle = 2131297350;

    public static final int sleepToday = 2131297351;

    public static final int sleepView = 2131297352;

    public static final int sleetTypeNumTv = 2131297353;

    public static final int sleetTypeTv = 2131297354;

    public static final int sleetTypeUnit = 2131297355;

    public static final int sporadicNapsLayout = 2131297372;

    public static final int sporadicNapsTitle = 2131297373;

    public static final int sportHrDetailsChart = 2131297374;

    public static final int sportsLayout = 2131297375;

    public static final int sportsView = 2131297376;

    public static final int startOval = 2131297388;

    public static final int startOvalLine = 2131297389;

    public static final int startSleepQuality = 2131297390;

    public static final int status = 2131297395;

    public static final int statusBar = 2131297396;

    public static final int statusTv = 2131297397;

    public static final int stepCalorieConsume = 2131297400;

    public static final int stepLayout = 2131297401;

    public static final int stepProgress = 2131297402;

    public static final int stepTime = 2131297403;

    public static final int stepTitle = 2131297404;

    public static final int stepView = 2131297405;

    public static final int tabLayoutBar = 2131297417;

    public static final int tabtext = 2131297419;

    public static final int tempProgress = 2131297433;

    public static final int temperature = 2131297434;

    public static final int temperatureExplainHint = 2131297435;

    public static final int temperatureLayout = 2131297436;

    public static final int temperatureLineChart = 2131297437;

    public static final int temperatureManualMeasuring = 2131297438;

    public static final int temperatureNum = 2131297439;

    public static final int temperatureStatus = 2131297440;

    public static final int temperatureTime = 2131297441;

    public static final int temperatureTitle = 2131297442;

    public static final int temperatureUnit = 2131297443;

    public static final int timesMinuteUnit = 2131297463;

    public static final int title = 2131297464;

    public static final int titleBarLayout = 2131297467;

    public static final int titleSportShare = 2131297471;

    public static final int todayDataLayout = 2131297477;

    public static final int todayDataTitle = 2131297478;

    public static final int todayDot = 2131297479;

    public static final int todayProgress = 2131297480;

    public static final int todayStepHint = 2131297481;

    public static final int todayStepNum = 2131297482;

    public static final int todayStepUnit = 2131297483;

    public static final int todayTitle = 2131297484;

    public static final int totaldurationImg = 2131297491;

    public static final int totalmMarkProgress = 2131297492;

    public static final int trainingRateLayout = 2131297495;

    public static final int tvAddDevice = 2131297508;

    public static final int tvAveragePace = 2131297509;

    public static final int tvAveragePaceWeek = 2131297510;

    public static final int tvAverageSleepTemp = 2131297511;

    public static final int tvAverageSleepTempUnit = 2131297512;

    public static final int tvBodyWheelCancel = 2131297515;

    public static final int tvBodyWheelConfirm = 2131297516;

    public static final int tvCalendarDay = 2131297517;

    public static final int tvCalendarTimes = 2131297518;

    public static final int tvCareTitle = 2131297521;

    public static final int tvChangeTemp = 2131297524;

    public static final int tvChangeTempDescribe = 2131297525;

    public static final int tvChangeTempUnit = 2131297526;

    public static final int tvChatEmpty = 2131297527;

    public static final int tvCompleteNumber = 2131297530;

    public static final int tvCompleteNumberUnit = 2131297531;

    public static final int tvCompleteNumberWeek = 2131297532;

    public static final int tvContinue = 2131297540;

    public static final int tvCountdown = 2131297541;

    public static final int tvCountdownText = 2131297542;

    public static final int tvCustomGoal = 2131297543;

    public static final int tvCustomGoalOption = 2131297544;

    public static final int tvDetailsDuration = 2131297548;

    public static final int tvDetailsDurationText = 2131297549;

    public static final int tvDetailsHr = 2131297550;

    public static final int tvDetailsHrText = 2131297551;

    public static final int tvDetailsKilometre = 2131297552;

    public static final int tvDetailsKilometreUnit = 2131297553;

    public static final int tvDetailsSpeed = 2131297554;

    public static final int tvDetailsSpeedText = 2131297555;

    public static final int tvDetailskcal = 2131297556;

    public static final int tvDetailskcalText = 2131297557;

    public static final int tvDeviceElectricity = 2131297558;

    public static final int tvDistanceGoal = 2131297563;

    public static final int tvDuration = 2131297564;

    public static final int tvDurationWeek = 2131297565;

    public static final int tvEnd = 2131297566;

    public static final int tvEnterConfirm = 2131297569;

    public static final int tvEnterCycle = 2131297570;

    public static final int tvEverydayDistance = 2131297572;

    public static final int tvEverydayKcal = 2131297573;

    public static final int tvEverydayStepNumber = 2131297574;

    public static final int tvExerciseNum = 2131297575;

    public static final int tvExpendKcal = 2131297576;

    public static final int tvExpendKcalWeek = 2131297577;

    public static final int tvFriday = 2131297582;

    public static final int tvGoRiding = 2131297585;

    public static final int tvGoRunning = 2131297586;

    public static final int tvGoWalk = 2131297588;

    public static final int tvHealthMenstrualDate = 2131297589;

    public static final int tvHealthMenstrualWeek = 2131297590;

    public static final int tvHeartRate = 2131297591;

    public static final int tvHeartRateInterval = 2131297592;

    public static final int tvHeartRateProgress = 2131297593;

    public static final int tvHeartRateStatus = 2131297594;

    public static final int tvHeartRateSuggest = 2131297595;

    public static final int tvHistoryDate = 2131297596;

    public static final int tvHowConnect = 2131297597;

    public static final int tvItemCurrent = 2131297600;

    public static final int tvItemDeviceElectricity = 2131297601;

    public static final int tvItemDeviceName = 2131297602;

    public static final int tvItemDeviceNumber = 2131297603;

    public static final int tvItemHistoryHr = 2131297604;

    public static final int tvItemHistoryTime = 2131297605;

    public static final int tvItemUserName = 2131297607;

    public static final int tvKcalGoal = 2131297608;

    public static final int tvLimitHr = 2131297609;

    public static final int tvListHowConnect = 2131297610;

    public static final int tvLoadingText = 2131297611;

    public static final int tvLongPressEnd = 2131297620;

    public static final int tvMaxDistance = 2131297621;

    public static final int tvMaxDistanceText = 2131297622;

    public static final int tvMaxDistanceUnit = 2131297623;

    public static final int tvMaxHeartRate = 2131297624;

    public static final int tvMaxHeartRateText = 2131297625;

    public static final int tvMaxOxygen = 2131297626;

    public static final int tvMaxOxygenDescribe = 2131297627;

    public static final int tvMaxOxygenUnit = 2131297628;

    public static final int tvMaxPace = 2131297629;

    public static final int tvMaxPaceText = 2131297630;

    public static final int tvMaxTemp = 2131297631;

    public static final int tvMaxTempDescribe = 2131297632;

    public static final int tvMaxTempUnit = 2131297633;

    public static final int tvMaxTime = 2131297634;

    public static final int tvMaxTimeText = 2131297635;

    public static final int tvMeasureIntelligently = 2131297636;

    public static final int tvMenstaualTemperature = 2131297637;

    public static final int tvMenstaualWeight = 2131297638;

    public static final int tvMenstruaExplainName = 2131297639;

    public static final int tvMenstruaName = 2131297640;

    public static final int tvMileage = 2131297641;

    public static final int tvMileageMonth = 2131297642;

    public static final int tvMileageUnit = 2131297643;

    public static final int tvMileageWeek = 2131297644;

    public static final int tvMinHeartRate = 2131297645;

    public static final int tvMinHeartRateDescribe = 2131297646;

    public static final int tvMinHeartRateText = 2131297647;

    public static final int tvMinOxygen = 2131297648;

    public static final int tvMinOxygenDescribe = 2131297649;

    public static final int tvMinOxygenUnit = 2131297650;

    public static final int tvMinTemp = 2131297651;

    public static final int tvMinTempDescribe = 2131297652;

    public static final int tvMinTempUnit = 2131297653;

    public static final int tvMineRing = 2131297664;

    public static final int tvMonday = 2131297672;

    public static final int tvMoreRecordsDay = 2131297673;

    public static final int tvMoreRecordsMonth = 2131297674;

    public static final int tvMoreRecordsWeek = 2131297675;

    public static final int tvMotionMonth = 2131297676;

    public static final int tvMotionWeek = 2131297677;

    public static final int tvMovementData = 2131297678;

    public static final int tvMovementFrequency = 2131297679;

    public static final int tvMovementMinutes = 2131297680;

    public static final int tvMovementRecordCalorie = 2131297681;

    public static final int tvMovementRecordDistance = 2131297682;

    public static final int tvMovementRecordDistanceUnit = 2131297683;

    public static final int tvMovementRecordDuration = 2131297684;

    public static final int tvMovementRecordSpeed = 2131297685;

    public static final int tvMovementRecordTime = 2131297686;

    public static final int tvMovementSettingCancel = 2131297687;

    public static final int tvMovementSettingConfirm = 2131297688;

    public static final int tvMovementSettingGoal = 2131297689;

    public static final int tvMovementSettingTitle = 2131297690;

    public static final int tvMovementSettingUnit = 2131297691;

    public static final int tvMovementType = 2131297692;

    public static final int tvNoBindDevice = 2131297693;

    public static final int tvOxyProgress = 2131297694;

    public static final int tvOxyStatistics = 2131297695;

    public static final int tvOxyStatus = 2131297696;

    public static final int tvOxySuggest = 2131297697;

    public static final int tvOxygen = 2131297698;

    public static final int tvProceePause = 2131297702;

    public static final int tvProceeStart = 2131297703;

    public static final int tvProceeStop = 2131297704;

    public static final int tvProceedDuration = 2131297705;

    public static final int tvProceedDurationText = 2131297706;

    public static final int tvProceedHr = 2131297707;

    public static final int tvProceedHrText = 2131297708;

    public static final int tvProceedKcal = 2131297709;

    public static final int tvProceedKcalText = 2131297710;

    public static final int tvProceedKilometre = 2131297711;

    public static final int tvProceedSpeed = 2131297712;

    public static final int tvProceedSpeedText = 2131297713;

    public static final int tvRecordEmpty = 2131297715;

    public static final int tvRecordYears = 2131297716;

    public static final int tvRiding = 2131297719;

    public static final int tvRidingText = 2131297720;

    public static final int tvRidingUnit = 2131297721;

    public static final int tvRunning = 2131297729;

    public static final int tvRunningText = 2131297730;

    public static final int tvRunningUnit = 2131297731;

    public static final int tvSaturday = 2131297732;

    public static final int tvSave = 2131297733;

    public static final int tvSavePhone = 2131297734;

    public static final int tvSectionAverage = 2131297737;

    public static final int tvSectionAveragePace = 2131297738;

    public static final int tvSectionFastest = 2131297739;

    public static final int tvSectionKilometer = 2131297740;

    public static final int tvSectionNum = 2131297741;

    public static final int tvSectionTakeTime = 2131297742;

    public static final int tvShapeDate = 2131297744;

    public static final int tvShapeMineRing = 2131297745;

    public static final int tvShare = 2131297746;

    public static final int tvShareCancel = 2131297747;

    public static final int tvShareNickName = 2131297751;

    public static final int tvShareTitle = 2131297752;

    public static final int tvSleep = 2131297753;

    public static final int tvSleepDurationText = 2131297754;

    public static final int tvSleepEfficiency = 2131297755;

    public static final int tvSleepEfficiencyText = 2131297756;

    public static final int tvSleepEfficiencyUnit = 2131297757;

    public static final int tvSleepHour = 2131297758;

    public static final int tvSleepHourText = 2131297759;

    public static final int tvSleepMinutes = 2131297760;

    public static final int tvSleepMinutesText = 2131297761;

    public static final int tvSleepStatus = 2131297762;

    public static final int tvSleepSuggest = 2131297763;

    public static final int tvSleepSynthesis = 2131297764;

    public static final int tvSleepTime = 2131297765;

    public static final int tvSleepTimeText = 2131297766;

    public static final int tvSportSteps = 2131297767;

    public static final int tvSportTimes = 2131297768;

    public static final int tvSportsDate = 2131297769;

    public static final int tvSportsDayCalorie = 2131297770;

    public static final int tvSportsDayCalorieUnit = 2131297771;

    public static final int tvSportsDayKilometer = 2131297772;

    public static final int tvSportsDayKilometerUnit = 2131297773;

    public static final int tvSportsHour = 2131297774;

    public static final int tvSportsMinute = 2131297775;

    public static final int tvSportsMonthKilometer = 2131297776;

    public static final int tvSportsMonthKilometerUnit = 2131297777;

    public static final int tvSportsRecord = 2131297778;

    public static final int tvSportsStatistics = 2131297779;

    public static final int tvSportsWeekKilometer = 2131297780;

    public static final int tvSportsWeekKilometerUnit = 2131297781;

    public static final int tvStart = 2131297782;

    public static final int tvStaticHeartRate = 2131297784;

    public static final int tvStaticHeartRateDescribe = 2131297785;

    public static final int tvStaticHeartRateText = 2131297786;

    public static final int tvStatistics = 2131297787;

    public static final int tvStep = 2131297788;

    public static final int tvStepExpend = 2131297789;

    public static final int tvStepExpendText = 2131297790;

    public static final int tvStepFrequency = 2131297791;

    public static final int tvStepFrequencyText = 2131297792;

    public static final int tvStepMinutes = 2131297793;

    public static final int tvStepMinutesDescribe = 2131297794;

    public static final int tvStepMinutesText = 2131297795;

    public static final int tvStepNumberGoal = 2131297796;

    public static final int tvStepStatistics = 2131297797;

    public static final int tvStepStatus = 2131297798;

    public static final int tvStepSuggest = 2131297799;

    public static final int tvStepSynthesis = 2131297800;

    public static final int tvStepmMovement = 2131297801;

    public static final int tvStepmMovementDescribe = 2131297802;

    public static final int tvStepmMovementText = 2131297803;

    public static final int tvSunday = 2131297804;

    public static final int tvTemp = 2131297805;

    public static final int tvTempStatus = 2131297806;

    public static final int tvTempSuggest = 2131297807;

    public static final int tvTextShare = 2131297808;

    public static final int tvThursday = 2131297809;

    public static final int tvTodaMovement = 2131297811;

    public static final int tvTodayDistance = 2131297812;

    public static final int tvTodayDistanceGoal = 2131297813;

    public static final int tvTodayKcal = 2131297814;

    public static final int tvTodayKcalGoal = 2131297815;

    public static final int tvTodaySportSteps = 2131297816;

    public static final int tvTodaySportTimes = 2131297817;

    public static final int tvTodayStepGoal = 2131297818;

    public static final int tvTodayStepNum = 2131297819;

    public static final int tvTotalMark = 2131297820;

    public static final int tvTotalRiding = 2131297821;

    public static final int tvTotalRidingDistance = 2131297822;

    public static final int tvTotalRidingText = 2131297823;

    public static final int tvTotalRidingUnit = 2131297824;

    public static final int tvTotalRunning = 2131297825;

    public static final int tvTotalRunningDistance = 2131297826;

    public static final int tvTotalRunningRecord = 2131297827;

    public static final int tvTotalRunningText = 2131297828;

    public static final int tvTotalRunningUnit = 2131297829;

    public static final int tvTotalSportsMinute = 2131297830;

    public static final int tvTotalWalk = 2131297831;

    public static final int tvTotalWalkText = 2131297832;

    public static final int tvTotalWalkUnit = 2131297833;

    public static final int tvTotalWalking = 2131297834;

    public static final int tvTotalWalkingDistance = 2131297835;

    public static final int tvTotalWalkingUnit = 2131297836;

    public static final int tvTotalmMarkStatus = 2131297837;

    public static final int tvTotalmMarkSuggest = 2131297838;

    public static final int tvTotalmMarkTip = 2131297839;

    public static final int tvTuesday = 2131297840;

    public static final int tvWalking = 2131297848;

    public static final int tvWalkingText = 2131297849;

    public static final int tvWalkingUnit = 2131297850;

    public static final int tvWednesday = 2131297851;

    public static final int tvWeekSportSteps = 2131297852;

    public static final int tvWeekSportTimes = 2131297853;

    public static final int tvWheelTitle = 2131297856;

    public static final int tvYearsCalenday = 2131297857;

    public static final int tvYearsCancel = 2131297858;

    public static final int tvYearsConfirm = 2131297859;

    public static final int tvYearsTitle = 2131297860;

    public static final int tv_dialog_content = 2131297869;

    public static final int tv_dialog_title = 2131297870;

    public static final int tv_item_card = 2131297874;

    public static final int tv_record_time = 2131297879;

    public static final int tvmMrualNameExplainDescription = 2131297881;

    public static final int tvtempChangeTip = 2131297882;

    public static final int tvtotalmMarkScore = 2131297883;

    public static final int typeImg = 2131297884;

    public static final int v_dialog_horizontal_separator = 2131297892;

    public static final int view2 = 2131297900;

    public static final int view3 = 2131297901;

    public static final int view4 = 2131297902;

    public static final int viewDeviceSelect = 2131297903;

    public static final int viewDuration = 2131297904;

    public static final int viewGoRiding = 2131297905;

    public static final int viewGoRunning = 2131297906;

    public static final int viewGoWalk = 2131297907;

    public static final int viewHeartRate = 2131297908;

    public static final int viewLine = 2131297909;

    public static final int viewOxy = 2131297914;

    public static final int viewSpeed = 2131297916;

    public static final int viewYears = 2131297917;

    public static final int view_line = 2131297918;

    public static final int view_setting = 2131297921;

    public static final int vpSportShare = 2131297929;

    public static final int wakeTv = 2131297931;

    public static final int weekKilometerView = 2131297933;

    public static final int wlvWheelView1 = 2131297946;

    public static final int wlvWheelView2 = 2131297947;

    public static final int wlvWheelView3 = 2131297948;

    private id() {}
  }

  public static final class layout {
    public static final int activity_blood_oxygen = 2131492896;

    public static final int activity_care = 2131492897;

    public static final int activity_edit_card = 2131492907;

    public static final int activity_health = 2131492909;

    public static final int activity_health_report = 2131492910;

    public static final int activity_health_report_heart_rate = 2131492911;

    public static final int activity_health_report_oxygen = 2131492912;

    public static final int activity_health_report_sleep = 2131492913;

    public static final int activity_health_report_step = 2131492914;

    public static final int activity_health_report_temp = 2131492915;

    public static final int activity_heart_rate = 2131492916;

    public static final int activity_heart_rate_explain = 2131492917;

    public static final int activity_history_heart_rate = 2131492918;

    public static final int activity_main_sleep = 2131492922;

    public static final int activity_measuring = 2131492923;

    public static final int activity_menstraual_cycles = 2131492924;

    public static final int activity_menstraual_date = 2131492925;

    public static final int activity_menstrual_name_explain = 2131492926;

    public static final int activity_motion_record = 2131492928;

    public static final int activity_motion_record_day = 2131492929;

    public static final int activity_motion_record_month = 2131492930;

    public static final int activity_motion_record_week = 2131492931;

    public static final int activity_movement = 2131492932;

    public static final int activity_movement_details = 2131492933;

    public static final int activity_movement_proceed = 2131492934;

    public static final int activity_movement_setting = 2131492935;

    public static final int activity_sleep = 2131492941;

    public static final int activity_sports_share = 2131492943;

    public static final int activity_step = 2131492944;

    public static final int activity_temperature = 2131492946;

    public static final int adapter_calendar_day = 2131492953;

    public static final int dialog_calendar = 2131492981;

    public static final int dialog_end_movement = 2131492982;

    public static final int dialog_height_weight = 2131492986;

    public static final int dialog_image_share = 2131492987;

    public static final int dialog_menstrual = 2131492989;

    public static final int dialog_movement_record = 2131492990;

    public static final int dialog_movement_setting = 2131492991;

    public static final int dialog_tips = 2131492994;

    public static final int dialog_years_calendar = 2131492996;

    public static final int fragment_share_day = 2131493000;

    public static final int fragment_share_month = 2131493001;

    public static final int fragment_share_week = 2131493002;

    public static final int health_blood_oxygen = 2131493003;

    public static final int health_heart_rate = 2131493004;

    public static final int health_menstrual_cycles = 2131493005;

    public static final int health_physical_recovery = 2131493006;

    public static final int health_sleep = 2131493007;

    public static final int health_step = 2131493008;

    public static final int health_temperature = 2131493009;

    public static final int item_device = 2131493019;

    public static final int item_edit_card = 2131493020;

    public static final int item_health_menstrual = 2131493021;

    public static final int item_history_heart_rate = 2131493022;

    public static final int item_menstrua_name = 2131493026;

    public static final int item_menstrua_name_explain = 2131493027;

    public static final int item_more_movement_record = 2131493028;

    public static final int item_record_time = 2131493029;

    public static final int item_section = 2131493030;

    public static final int item_sleep_snooze = 2131493032;

    public static final int item_years_calendar = 2131493033;

    public static final int layout_sleep_num = 2131493040;

    public static final int layout_sleep_rate = 2131493041;

    public static final int layout_test = 2131493042;

    public static final int tab_item = 2131493141;

    private layout() {}
  }

  public static final class mipmap {
    public static final int human0 = 2131623937;

    public static final int human10 = 2131623938;

    public static final int human100 = 2131623939;

    public static final int human20 = 2131623940;

    public static final int human30 = 2131623941;

    public static final int human40 = 2131623942;

    public static final int human50 = 2131623943;

    public static final int human60 = 2131623944;

    public static final int human70 = 2131623945;

    public static final int human80 = 2131623946;

    public static final int human90 = 2131623947;

    public static final int icon_100_go = 2131623949;

    public static final int icon_106_inmotion = 2131623950;

    public static final int icon_106_start = 2131623951;

    public static final int icon_106_suspend = 2131623952;

    public static final int icon_10_bloodoxygen = 2131623953;

    public static final int icon_10_chevron = 2131623954;

    public static final int icon_10_consume = 2131623955;

    public static final int icon_10_ovulation = 2131623956;

    public static final int icon_16_charging = 2131623957;

    public static final int icon_16_check_normal = 2131623958;

    public static final int icon_16_check_selected = 2131623959;

    public static final int icon_16_cheron_1px_left = 2131623960;

    public static final int icon_16_cheron_1px_right = 2131623961;

    public static final int icon_16_choice = 2131623962;

    public static final int icon_16_choice_normal = 2131623963;

    public static final int icon_16_choice_selected = 2131623964;

    public static final int icon_16_close = 2131623966;

    public static final int icon_16_consume = 2131623969;

    public static final int icon_16_fail = 2131623970;

    public static final int icon_16_loading1 = 2131623972;

    public static final int icon_16_loading2 = 2131623973;

    public static final int icon_16_motion = 2131623976;

    public static final int icon_16_power1 = 2131623977;

    public static final int icon_16_power10 = 2131623978;

    public static final int icon_16_power100 = 2131623979;

    public static final int icon_16_power20 = 2131623980;

    public static final int icon_16_power30 = 2131623981;

    public static final int icon_16_power50 = 2131623982;

    public static final int icon_16_power70 = 2131623983;

    public static final int icon_16_power90 = 2131623984;

    public static final int icon_16_riding = 2131623985;

    public static final int icon_16_riding2 = 2131623986;

    public static final int icon_16_running = 2131623987;

    public static final int icon_16_running2 = 2131623988;

    public static final int icon_16_search = 2131623989;

    public static final int icon_16_time = 2131623990;

    public static final int icon_16_walking = 2131623992;

    public static final int icon_16_walking2 = 2131623993;

    public static final int icon_18_loading = 2131623994;

    public static final int icon_18_order = 2131623995;

    public static final int icon_18_star1 = 2131623996;

    public static final int icon_18_star2 = 2131623997;

    public static final int icon_24_bloodoxygen = 2131623998;

    public static final int icon_24_care = 2131623999;

    public static final int icon_24_care_selected = 2131624000;

    public static final int icon_24_charging = 2131624001;

    public static final int icon_24_cheron_1px_left = 2131624002;

    public static final int icon_24_cheron_1px_left2 = 2131624003;

    public static final int icon_24_cheron_1px_right = 2131624004;

    public static final int icon_24_cheron_1px_right2 = 2131624005;

    public static final int icon_24_cheron_1px_right3 = 2131624006;

    public static final int icon_24_cheron_2px_left = 2131624007;

    public static final int icon_24_chevron_left_circle = 2131624008;

    public static final int icon_24_chevron_left_circle1 = 2131624009;

    public static final int icon_24_chevron_right_circle = 2131624010;

    public static final int icon_24_chevron_right_circle1 = 2131624011;

    public static final int icon_24_choice = 2131624012;

    public static final int icon_24_choice_normal = 2131624013;

    public static final int icon_24_choice_selected = 2131624014;

    public static final int icon_24_connected = 2131624015;

    public static final int icon_24_connectionfailed = 2131624016;

    public static final int icon_24_cycle = 2131624017;

    public static final int icon_24_faq = 2131624018;

    public static final int icon_24_halfminute = 2131624019;

    public static final int icon_24_health = 2131624020;

    public static final int icon_24_health_normal = 2131624021;

    public static final int icon_24_health_selected = 2131624022;

    public static final int icon_24_healthy = 2131624023;

    public static final int icon_24_healthy2 = 2131624024;

    public static final int icon_24_heartrate = 2131624025;

    public static final int icon_24_hide = 2131624026;

    public static final int icon_24_historicaldata = 2131624027;

    public static final int icon_24_journey = 2131624028;

    public static final int icon_24_language = 2131624029;

    public static final int icon_24_loading = 2131624030;

    public static final int icon_24_measurementunit = 2131624031;

    public static final int icon_24_menstrualduration = 2131624032;

    public static final int icon_24_motion = 2131624033;

    public static final int icon_24_motion2 = 2131624034;

    public static final int icon_24_motion_selected = 2131624035;

    public static final int icon_24_noscore = 2131624036;

    public static final int icon_24_period = 2131624037;

    public static final int icon_24_period2 = 2131624038;

    public static final int icon_24_productmanual = 2131624039;

    public static final int icon_24_refresh = 2131624040;

    public static final int icon_24_score = 2131624041;

    public static final int icon_24_setting = 2131624042;

    public static final int icon_24_share = 2131624043;

    public static final int icon_24_sleep = 2131624044;

    public static final int icon_24_sleep1 = 2131624045;

    public static final int icon_24_sleep_selected = 2131624046;

    public static final int icon_24_step = 2131624047;

    public static final int icon_24_temperature = 2131624048;

    public static final int icon_24_temperature2 = 2131624049;

    public static final int icon_24_unconnected = 2131624050;

    public static final int icon_24_user = 2131624051;

    public static final int icon_24_user_normal = 2131624052;

    public static final int icon_24_user_selected = 2131624054;

    public static final int icon_24_useragreement = 2131624055;

    public static final int icon_24_version = 2131624056;

    public static final int icon_24_view = 2131624057;

    public static final int icon_24_weight = 2131624058;

    public static final int icon_32_deepsleep = 2131624059;

    public static final int icon_32_lightsleep = 2131624060;

    public static final int icon_32_loading = 2131624061;

    public static final int icon_32_rem = 2131624062;

    public static final int icon_32_wakeup = 2131624063;

    public static final int icon_36_add = 2131624064;

    public static final int icon_36_adddevice = 2131624065;

    public static final int icon_36_bestrecord_riding = 2131624066;

    public static final int icon_36_bestrecord_running = 2131624067;

    public static final int icon_36_bestrecord_walking = 2131624068;

    public static final int icon_36_minus = 2131624069;

    public static final int icon_36_respiratoryquality = 2131624070;

    public static final int icon_36_riding = 2131624071;

    public static final int icon_36_running = 2131624072;

    public static final int icon_36_time = 2131624073;

    public static final int icon_36_totalduration = 2131624074;

    public static final int icon_36_walking = 2131624075;

    public static final int icon_48_apple = 2131624076;

    public static final int icon_48_commonly = 2131624077;

    public static final int icon_48_good = 2131624078;

    public static final int icon_48_google = 2131624079;

    public static final int icon_48_great = 2131624080;

    public static final int icon_48_loading = 2131624081;

    public static final int icon_48_nodata = 2131624082;

    public static final int icon_48_warning = 2131624083;

    public static final int icon_48_wechat = 2131624084;

    public static final int icon_74_defeat = 2131624085;

    public static final int icon_74_success = 2131624086;

    public static final int icon_90_bestrecord_riding = 2131624087;

    public static final int icon_90_bestrecord_running = 2131624088;

    public static final int icon_90_bestrecord_walking = 2131624089;

    public static final int img_116_temperature = 2131624097;

    public static final int img_180_jimiring = 2131624098;

    public static final int img_180_ring = 2131624099;

    public static final int img_46_jimiring = 2131624100;

    public static final int img_46_ring = 2131624102;

    public static final int img_46_ring2 = 2131624103;

    public static final int img_52_avatar = 2131624104;

    public static final int img_88_avatar = 2131624105;

    public static final int img_88_ring = 2131624106;

    public static final int img_94_bloodoxygen = 2131624107;

    public static final int img_98_heartrate = 2131624108;

    public static final int img_bg1 = 2131624109;

    public static final int img_bg2 = 2131624111;

    public static final int img_bg3 = 2131624113;

    public static final int img_bloodoxygenbg1 = 2131624115;

    public static final int img_bloodoxygenbg2 = 2131624116;

    public static final int img_bluetooth1 = 2131624117;

    public static final int img_bluetooth2 = 2131624118;

    public static final int img_countdownbg = 2131624119;

    public static final int img_firmware = 2131624120;

    public static final int img_firmware1 = 2131624121;

    public static final int img_firmware2 = 2131624122;

    public static final int img_healthy = 2131624123;

    public static final int img_heartratebg1 = 2131624124;

    public static final int img_heartratebg2 = 2131624125;

    public static final int img_loadingfailed = 2131624126;

    public static final int img_logo = 2131624127;

    public static final int img_motion1 = 2131624128;

    public static final int img_motion2 = 2131624129;

    public static final int img_motionbg = 2131624130;

    public static final int img_networkoutage = 2131624131;

    public static final int img_nocontent = 2131624132;

    public static final int img_nodevice = 2131624133;

    public static final int img_periodbg1 = 2131624134;

    public static final int img_periodbg2 = 2131624135;

    public static final int img_scale = 2131624136;

    public static final int img_setgoalsbg = 2131624137;

    public static final int img_sharelogo46 = 2131624138;

    public static final int img_shareslogan = 2131624139;

    public static final int img_sleepbg = 2131624140;

    public static final int img_stepbg = 2131624142;

    public static final int img_temperaturebg1 = 2131624143;

    public static final int img_temperaturebg2 = 2131624144;

    public static final int img_toast = 2131624145;

    public static final int img_update = 2131624146;

    public static final int img_userbg = 2131624147;

    public static final int measure1 = 2131624150;

    public static final int measure2 = 2131624151;

    public static final int shadow1 = 2131624152;

    public static final int shadow2 = 2131624153;

    public static final int shadow_16_s2 = 2131624154;

    private mipmap() {}
  }

  public static final class string {
    public static final int activity_distance = 2131820575;

    public static final int add_device = 2131820576;

    public static final int all_step_num = 2131820582;

    public static final int all_time = 2131820583;

    public static final int average = 2131820591;

    public static final int average_pace = 2131820592;

    public static final int best_record = 2131820594;

    public static final int ble_not_band = 2131820597;

    public static final int blood_oxygen = 2131820598;

    public static final int blood_oxygen_c = 2131820599;

    public static final int blood_oxygen_explain = 2131820600;

    public static final int blood_oxygen_explain_hint = 2131820601;

    public static final int blood_oxygen_hint = 2131820602;

    public static final int bpm = 2131820614;

    public static final int breathe_rate = 2131820615;

    public static final int calorie_consume_100 = 2131820627;

    public static final int calorie_consume_200 = 2131820628;

    public static final int calorie_consume_300 = 2131820629;

    public static final int calorie_consume_400 = 2131820630;

    public static final int calorie_consume_600 = 2131820631;

    public static final int calorie_consume_700 = 2131820632;

    public static final int calorie_consume_800 = 2131820633;

    public static final int calorie_consume_900 = 2131820634;

    public static final int calorie_consume_910 = 2131820635;

    public static final int calories = 2131820636;

    public static final int cancel = 2131820639;

    public static final int charging = 2131820651;

    public static final int complete_number = 2131820659;

    public static final int confirm = 2131820661;

    public static final int connect_error = 2131820666;

    public static final int connect_int = 2131820669;

    public static final int connect_not = 2131820670;

    public static final int connect_yes = 2131820672;

    public static final int continue_motion = 2131820675;

    public static final int countdown = 2131820680;

    public static final int custom_goal = 2131820686;

    public static final int custom_goal_option = 2131820687;

    public static final int cycle_length = 2131820688;

    public static final int cycle_length_hint = 2131820689;

    public static final int data_syncing = 2131820690;

    public static final int day = 2131820691;

    public static final int deep_sleep = 2131820692;

    public static final int deep_sleep_rate = 2131820693;

    public static final int device_cancelled_share = 2131820698;

    public static final int device_default = 2131820700;

    public static final int device_number = 2131820702;

    public static final int divide = 2131820704;

    public static final int duration = 2131820714;

    public static final int edit_card = 2131820715;

    public static final int empty_record = 2131820717;

    public static final int empty_symbol = 2131820718;

    public static final int empty_text = 2131820719;

    public static final int end = 2131820720;

    public static final int enter_cycle = 2131820721;

    public static final int everyday_distance = 2131820767;

    public static final int everyday_expend_kcal = 2131820768;

    public static final int everyday_step_number = 2131820769;

    public static final int exit_sport = 2131820771;

    public static final int exit_sport_tip = 2131820772;

    public static final int expend_kcal = 2131820775;

    public static final int fall_asleep = 2131820779;

    public static final int fastest = 2131820780;

    public static final int frequency = 2131820788;

    public static final int gauss_ring = 2131820789;

    public static final int go = 2131820796;

    public static final int go_add_ring = 2131820797;

    public static final int go_riding = 2131820799;

    public static final int go_running = 2131820800;

    public static final int go_walk = 2131820804;

    public static final int good = 2131820805;

    public static final int good_afternoon = 2131820806;

    public static final int good_evening = 2131820807;

    public static final int good_morning = 2131820808;

    public static final int good_morning_am = 2131820809;

    public static final int good_noon = 2131820810;

    public static final int great = 2131820811;

    public static final int health = 2131820812;

    public static final int health_advice = 2131820813;

    public static final int health_average_sleep_temp = 2131820814;

    public static final int health_average_sleep_temp_change = 2131820815;

    public static final int health_exercise_duration = 2131820816;

    public static final int health_exercise_num = 2131820817;

    public static final int health_heart_rate_average = 2131820818;

    public static final int health_heart_rate_average1 = 2131820819;

    public static final int health_heart_rate_fast = 2131820820;

    public static final int health_heart_rate_fast_describe = 2131820821;

    public static final int health_heart_rate_normal = 2131820822;

    public static final int health_heart_rate_normal_describe = 2131820823;

    public static final int health_heart_rate_slow = 2131820824;

    public static final int health_heart_rate_slow_describe = 2131820825;

    public static final int health_max_heart_rate = 2131820826;

    public static final int health_max_sleep_temp = 2131820827;

    public static final int health_min_heart_rate = 2131820828;

    public static final int health_min_sleep_temp = 2131820829;

    public static final int health_movement = 2131820830;

    public static final int health_movement_expend = 2131820831;

    public static final int health_movement_step = 2131820832;

    public static final int health_oxy_average = 2131820833;

    public static final int health_oxy_average1 = 2131820834;

    public static final int health_oxy_flat = 2131820835;

    public static final int health_oxy_flat_describe = 2131820836;

    public static final int health_oxy_normal = 2131820837;

    public static final int health_oxy_normal_describe = 2131820838;

    public static final int health_oxy_preferably = 2131820839;

    public static final int health_oxy_preferably_describe = 2131820840;

    public static final int health_oxy_risk = 2131820841;

    public static final int health_oxy_risk_describe = 2131820842;

    public static final int health_report = 2131820843;

    public static final int health_report_composite_score = 2131820844;

    public static final int health_report_mark = 2131820845;

    public static final int health_report_total_mark_suggest_100 = 2131820846;

    public static final int health_report_total_mark_suggest_49 = 2131820847;

    public static final int health_report_total_mark_suggest_69 = 2131820848;

    public static final int health_report_total_mark_suggest_84 = 2131820849;

    public static final int health_score = 2131820850;

    public static final int health_sleep_average = 2131820851;

    public static final int health_sleep_efficiency = 2131820852;

    public static final int health_sleep_good = 2131820853;

    public static final int health_sleep_perfect = 2131820854;

    public static final int health_sleep_poor = 2131820855;

    public static final int health_sleep_score = 2131820856;

    public static final int health_sleep_temp_describe = 2131820857;

    public static final int health_sleep_time = 2131820858;

    public static final int health_static_heart_rate = 2131820859;

    public static final int health_status_insufficient = 2131820860;

    public static final int health_status_lack = 2131820861;

    public static final int health_suggest = 2131820862;

    public static final int health_temp_high = 2131820863;

    public static final int health_temp_low = 2131820864;

    public static final int health_temp_normal = 2131820865;

    public static final int health_tips_average = 2131820866;

    public static final int health_tips_empty = 2131820867;

    public static final int health_tips_good = 2131820868;

    public static final int health_tips_perfect = 2131820869;

    public static final int health_tips_poor = 2131820870;

    public static final int health_totalm_mark_average = 2131820871;

    public static final int health_totalm_mark_empty = 2131820872;

    public static final int health_totalm_mark_good = 2131820873;

    public static final int health_totalm_mark_perfect = 2131820874;

    public static final int health_totalm_mark_poor = 2131820875;

    public static final int heart_rate = 2131820876;

    public static final int heart_rate_c = 2131820877;

    public static final int heart_rate_explain = 2131820878;

    public static final int heart_rate_explain_hint = 2131820879;

    public static final int heart_rate_interval = 2131820880;

    public static final int heart_rate_interval_explain = 2131820881;

    public static final int heart_rate_range = 2131820882;

    public static final int heart_rate_range_hint = 2131820883;

    public static final int heartbeat_slow = 2131820884;

    public static final int heartbeat_too_fast = 2131820885;

    public static final int high_blood_oxygen = 2131820887;

    public static final int high_temperature = 2131820888;

    public static final int hour = 2131820889;

    public static final int hour_speed = 2131820890;

    public static final int how_connect = 2131820891;

    public static final int how_measure_oxy = 2131820892;

    public static final int how_measure_oxy_describe = 2131820893;

    public static final int hr_time_set = 2131820894;

    public static final int hyperthermia = 2131820895;

    public static final int hypothermia = 2131820896;

    public static final int kcal = 2131820910;

    public static final int kilocalorie = 2131820911;

    public static final int kilometer = 2131820912;

    public static final int kilometre = 2131820913;

    public static final int last_heart_rate = 2131820915;

    public static final int last_menstrual = 2131820916;

    public static final int last_menstrual_hint = 2131820917;

    public static final int last_time_menstrual = 2131820918;

    public static final int lately_temp = 2131820919;

    public static final int light_sleep = 2131820930;

    public static final int loading_data = 2131820931;

    public static final int long_press_end = 2131820942;

    public static final int low_blood_oxygen = 2131820943;

    public static final int low_temperature = 2131820945;

    public static final int manual_measuring = 2131820968;

    public static final int manual_measuring_error = 2131820969;

    public static final int manual_measuring_error_hint = 2131820970;

    public static final int manual_measuring_hint = 2131820971;

    public static final int manual_measuring_reset = 2131820972;

    public static final int manual_measuring_start = 2131820973;

    public static final int manual_measuring_time = 2131820974;

    public static final int manual_measuring_yes = 2131820975;

    public static final int match_speed = 2131820976;

    public static final int max_distance = 2131820999;

    public static final int max_kcal = 2131821000;

    public static final int max_pace = 2131821002;

    public static final int max_step_number = 2131821003;

    public static final int max_time = 2131821004;

    public static final int mean_temperature = 2131821005;

    public static final int measure_intelligently = 2131821006;

    public static final int measuring_cancel = 2131821007;

    public static final int measuring_done = 2131821008;

    public static final int measuring_hint = 2131821009;

    public static final int menstrual_cycles = 2131821010;

    public static final int menstrual_cycles_position = 2131821011;

    public static final int menstrual_cycles_title = 2131821012;

    public static final int menstrual_length = 2131821013;

    public static final int menstrual_length_hint = 2131821014;

    public static final int menstrual_name_explain = 2131821015;

    public static final int menstrual_period = 2131821016;

    public static final int menstrual_period_description = 2131821017;

    public static final int menstrual_set_data = 2131821018;

    public static final int mileage = 2131821021;

    public static final int miles = 2131821022;

    public static final int millisecond = 2131821023;

    public static final int mine_ring = 2131821044;

    public static final int mine_weight_01 = 2131821047;

    public static final int month_steps_1d = 2131821050;

    public static final int more_exceed = 2131821051;

    public static final int more_exceed_hint = 2131821052;

    public static final int more_records = 2131821053;

    public static final int motion_record = 2131821054;

    public static final int motor_score = 2131821055;

    public static final int movement_activity_score = 2131821056;

    public static final int movement_arget_score = 2131821057;

    public static final int movement_data = 2131821058;

    public static final int movement_details = 2131821059;

    public static final int movement_details_duration = 2131821060;

    public static final int movement_details_kcal = 2131821061;

    public static final int movement_evaluate = 2131821062;

    public static final int movement_frequency = 2131821063;

    public static final int movement_max_bpm = 2131821064;

    public static final int movement_minutes = 2131821065;

    public static final int movement_train_frequency_score = 2131821066;

    public static final int movement_train_score = 2131821067;

    public static final int my_sport_report = 2131821130;

    public static final int night_sleep = 2131821136;

    public static final int night_sleep_rate = 2131821137;

    public static final int no_bind_device = 2131821139;

    public static final int no_set_menstrual = 2131821144;

    public static final int normal = 2131821150;

    public static final int normal_not = 2131821151;

    public static final int note = 2131821155;

    public static final int note_01 = 2131821156;

    public static final int note_02 = 2131821157;

    public static final int notices = 2131821158;

    public static final int overall_scoring = 2131821171;

    public static final int ovulation = 2131821172;

    public static final int ovulation_description = 2131821173;

    public static final int ovulation_period = 2131821174;

    public static final int ovulation_period_description = 2131821175;

    public static final int oxy_flat = 2131821176;

    public static final int oxy_preferably = 2131821177;

    public static final int oxy_risk = 2131821178;

    public static final int oxygen_unit = 2131821179;

    public static final int pace = 2131821180;

    public static final int peease_open_ble = 2131821192;

    public static final int period = 2131821193;

    public static final int physical_recovery = 2131821198;

    public static final int please_choose = 2131821208;

    public static final int please_connect_ring = 2131821209;

    public static final int please_enter = 2131821210;

    public static final int predict_end = 2131821216;

    public static final int predict_end2 = 2131821217;

    public static final int prediction_period = 2131821218;

    public static final int rate_explain_01 = 2131821230;

    public static final int rate_explain_01_hint = 2131821231;

    public static final int rate_explain_02 = 2131821232;

    public static final int rate_explain_02_hint = 2131821233;

    public static final int rate_explain_03 = 2131821234;

    public static final int rate_explain_03_hint = 2131821235;

    public static final int rate_explain_04 = 2131821236;

    public static final int rate_explain_04_hint = 2131821237;

    public static final int rate_explain_05 = 2131821238;

    public static final int rate_explain_05_hint = 2131821239;

    public static final int rate_interval_explain = 2131821240;

    public static final int real_blood_oxygen = 2131821245;

    public static final int real_temperature = 2131821246;

    public static final int real_time_heart_rate = 2131821247;

    public static final int real_time_speed = 2131821248;

    public static final int rem_sleep = 2131821254;

    public static final int rem_sleep_rate = 2131821255;

    public static final int resume = 2131821275;

    public static final int riding = 2131821276;

    public static final int ridingProgress = 2131821277;

    public static final int ring_hint = 2131821278;

    public static final int ring_not = 2131821279;

    public static final int running = 2131821284;

    public static final int runningProgress = 2131821285;

    public static final int safety_period = 2131821286;

    public static final int safety_period_description = 2131821287;

    public static final int save = 2131821288;

    public static final int save_lose = 2131821289;

    public static final int save_phone = 2131821290;

    public static final int save_succeed = 2131821291;

    public static final int score_title = 2131821293;

    public static final int section_details = 2131821302;

    public static final int set_success = 2131821312;

    public static final int setting = 2131821313;

    public static final int shape = 2131821314;

    public static final int shape_mine_ring = 2131821315;

    public static final int share_day = 2131821318;

    public static final int share_month = 2131821321;

    public static final int share_week = 2131821324;

    public static final int sleep_blood_oxygen = 2131821328;

    public static final int sleep_divide = 2131821329;

    public static final int sleep_divide2 = 2131821330;

    public static final int sleep_duration = 2131821331;

    public static final int sleep_duration_rate = 2131821332;

    public static final int sleep_excellent = 2131821333;

    public static final int sleep_good = 2131821334;

    public static final int sleep_heart_rate = 2131821335;

    public static final int sleep_heart_rate_average = 2131821336;

    public static final int sleep_heart_rate_min = 2131821337;

    public static final int sleep_hint = 2131821338;

    public static final int sleep_hour = 2131821339;

    public static final int sleep_hour2 = 2131821340;

    public static final int sleep_hrv = 2131821341;

    public static final int sleep_hrv_average = 2131821342;

    public static final int sleep_hrv_max = 2131821343;

    public static final int sleep_notice = 2131821344;

    public static final int sleep_period = 2131821345;

    public static final int sleep_period_hint_01 = 2131821346;

    public static final int sleep_period_hint_02 = 2131821347;

    public static final int sleep_period_hint_03 = 2131821348;

    public static final int sleep_period_hint_04 = 2131821349;

    public static final int sleep_period_hint_05 = 2131821350;

    public static final int sleep_quality = 2131821351;

    public static final int sleep_quality_hint_01 = 2131821352;

    public static final int sleep_quality_hint_02 = 2131821353;

    public static final int sleep_quality_hint_03 = 2131821354;

    public static final int sleep_range = 2131821355;

    public static final int sleep_text = 2131821356;

    public static final int sporadic_naps = 2131821358;

    public static final int sporadic_naps_hint = 2131821359;

    public static final int sport_consume = 2131821360;

    public static final int sport_day_num = 2131821361;

    public static final int sport_frequency = 2131821362;

    public static final int sport_kilometer = 2131821363;

    public static final int sportsCalendar = 2131821364;

    public static final int sports_times_of_month_1d = 2131821365;

    public static final int sports_times_of_week = 2131821366;

    public static final int start_sport_failed = 2131821369;

    public static final int statistics = 2131821370;

    public static final int step = 2131821372;

    public static final int step_calorie = 2131821373;

    public static final int step_count = 2131821374;

    public static final int step_counting = 2131821375;

    public static final int step_distance = 2131821376;

    public static final int step_distance_miles = 2131821377;

    public static final int step_excellent = 2131821378;

    public static final int step_good = 2131821379;

    public static final int step_number = 2131821380;

    public static final int step_range = 2131821381;

    public static final int step_source = 2131821382;

    public static final int step_source_hint = 2131821383;

    public static final int string_tip = 2131821386;

    public static final int suggestion_everyday_distance = 2131821388;

    public static final int suggestion_everyday_kcal = 2131821389;

    public static final int suggestion_everyday_step_number = 2131821390;

    public static final int take_time = 2131821394;

    public static final int temp_change_tip = 2131821395;

    public static final int temp_high = 2131821396;

    public static final int temp_low = 2131821397;

    public static final int temp_unit = 2131821398;

    public static final int temperature = 2131821399;

    public static final int temperature_c = 2131821400;

    public static final int temperature_explain = 2131821401;

    public static final int temperature_explain_hint = 2131821402;

    public static final int temperature_notice = 2131821403;

    public static final int temperature_notice_hint = 2131821404;

    public static final int time_minute = 2131821413;

    public static final int times_minute = 2131821414;

    public static final int to = 2131821416;

    public static final int toda_movement = 2131821417;

    public static final int today_all_step = 2131821418;

    public static final int today_data = 2131821419;

    public static final int today_data_load_completed = 2131821420;

    public static final int today_history_hr = 2131821421;

    public static final int today_history_hr_description = 2131821422;

    public static final int today_sport_duration = 2131821423;

    public static final int today_sport_num = 2131821424;

    public static final int today_step = 2131821425;

    public static final int today_steps_1d = 2131821426;

    public static final int tomorrow = 2131821427;

    public static final int total_consumption = 2131821428;

    public static final int total_distance = 2131821429;

    public static final int total_duration = 2131821430;

    public static final int total_riding = 2131821431;

    public static final int total_running = 2131821432;

    public static final int total_running_record = 2131821433;

    public static final int total_sports_of_day = 2131821434;

    public static final int total_sports_of_month = 2131821435;

    public static final int total_sports_of_week = 2131821436;

    public static final int total_walk = 2131821437;

    public static final int uxkit_begin = 2131821464;

    public static final int uxkit_cancel = 2131821467;

    public static final int uxkit_confirm = 2131821469;

    public static final int uxkit_finish = 2131821470;

    public static final int uxkit_friday = 2131821471;

    public static final int uxkit_monday = 2131821474;

    public static final int uxkit_month = 2131821475;

    public static final int uxkit_saturday = 2131821478;

    public static final int uxkit_sunday = 2131821479;

    public static final int uxkit_thursday = 2131821480;

    public static final int uxkit_today = 2131821481;

    public static final int uxkit_today_1 = 2131821482;

    public static final int uxkit_today_2 = 2131821483;

    public static final int uxkit_tuesday = 2131821484;

    public static final int uxkit_wednesday = 2131821485;

    public static final int uxkit_week = 2131821486;

    public static final int uxkit_year = 2131821487;

    public static final int wake = 2131821494;

    public static final int walk = 2131821495;

    public static final int walkProgress = 2131821496;

    public static final int week_friday = 2131821497;

    public static final int week_monday = 2131821498;

    public static final int week_saturday = 2131821499;

    public static final int week_steps_1d = 2131821500;

    public static final int week_sunday = 2131821501;

    public static final int week_thursday = 2131821502;

    public static final int week_tuesday = 2131821503;

    public static final int week_wednesday = 2131821504;

    public static final int weight = 2131821505;

    private string() {}
  }

  public static final class style {
    public static final int ChooseDialogStyle = 2131886379;

    public static final int FromBottomAnimation = 2131886381;

    public static final int MovementSettingDialogStyle = 2131886416;

    public static final int ScreenDialogStyle = 2131886498;

    public static final int TabLayoutStyle = 2131886569;

    public static final int TabLayoutTextStyle = 2131886570;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ArcProgressView = {
      0x7f04019f, 0x7f0401a1, 0x7f0401bc, 0x7f0405a8, 0x7f0405a9, 0x7f040606, 0x7f040608,
      0x7f0406df
    };

    public static final int ArcProgressView_arcMax = 0;

    public static final int ArcProgressView_arcProgress = 1;

    public static final int ArcProgressView_backgroundColor = 2;

    public static final int ArcProgressView_progressEndColor = 3;

    public static final int ArcProgressView_progressStartColor = 4;

    public static final int ArcProgressView_scaleColor = 5;

    public static final int ArcProgressView_scaleLongColor = 6;

    public static final int ArcProgressView_strokeWidth = 7;

    public static final int[] CircleProgressView = {
      0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025e
    };

    public static final int CircleProgressView_circleArcMax = 0;

    public static final int CircleProgressView_circleArcProgress = 1;

    public static final int CircleProgressView_circleBackgroundColor = 2;

    public static final int CircleProgressView_circleBgStrokeWidth = 3;

    public static final int CircleProgressView_circleProgressEndColor = 4;

    public static final int CircleProgressView_circleProgressStartColor = 5;

    public static final int CircleProgressView_circleStrokeWidth = 6;

    public static final int[] DotChartView = {
      0x7f040321, 0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327,
      0x7f040328, 0x7f040329, 0x7f04032a, 0x7f04032b
    };

    public static final int DotChartView_dotClick = 0;

    public static final int DotChartView_dotColor = 1;

    public static final int DotChartView_dotDashedLineColor = 2;

    public static final int DotChartView_dotDashedLineNum = 3;

    public static final int DotChartView_dotMaxX = 4;

    public static final int DotChartView_dotTextColor = 5;

    public static final int DotChartView_dotTextSize = 6;

    public static final int DotChartView_dotVerticalLineColor = 7;

    public static final int DotChartView_dotWidth = 8;

    public static final int DotChartView_dotXOffset = 9;

    public static final int DotChartView_dotYOffset = 10;

    public static final int[] HistogramView = {
      0x7f0403e1, 0x7f0403e2, 0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9,
      0x7f0403ec, 0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2,
      0x7f0403f3, 0x7f040422
    };

    public static final int HistogramView_histogramBgStrokeColor = 0;

    public static final int HistogramView_histogramClick = 1;

    public static final int HistogramView_histogramCornerRadius = 2;

    public static final int HistogramView_histogramDashedLineColor = 3;

    public static final int HistogramView_histogramDashedLineNum = 4;

    public static final int HistogramView_histogramIsShowBg = 5;

    public static final int HistogramView_histogramMaxX = 6;

    public static final int HistogramView_histogramStrokeColor = 7;

    public static final int HistogramView_histogramStrokeWidth = 8;

    public static final int HistogramView_histogramTextColor = 9;

    public static final int HistogramView_histogramTextSize = 10;

    public static final int HistogramView_histogramUnit = 11;

    public static final int HistogramView_histogramVerticalLineColor = 12;

    public static final int HistogramView_histogramXOffset = 13;

    public static final int HistogramView_histogramYOffset = 14;

    public static final int HistogramView_isShowConnecLine = 15;

    public static final int[] LineChartView = {
      0x7f0402fd, 0x7f04038c, 0x7f04038d, 0x7f0404b0, 0x7f0404b1, 0x7f0404b2, 0x7f0404b3, 0x7f0404b4,
      0x7f0404b5, 0x7f0404b7, 0x7f0404b8, 0x7f0404b9, 0x7f0404bc, 0x7f0404bd, 0x7f0406de
    };

    public static final int LineChartView_dashedLineNum = 0;

    public static final int LineChartView_fillEndColor = 1;

    public static final int LineChartView_fillStartColor = 2;

    public static final int LineChartView_lineChartDashedLineColor = 3;

    public static final int LineChartView_lineChartStrokeWidth = 4;

    public static final int LineChartView_lineChartVerticalLineColor = 5;

    public static final int LineChartView_lineChartXOffset = 6;

    public static final int LineChartView_lineChartYOffset = 7;

    public static final int LineChartView_lineClick = 8;

    public static final int LineChartView_lineInterval = 9;

    public static final int LineChartView_lineMaxX = 10;

    public static final int LineChartView_lineMinY = 11;

    public static final int LineChartView_lineTextColor = 12;

    public static final int LineChartView_lineTextSize = 13;

    public static final int LineChartView_strokeColor = 14;

    public static final int[] RadarView = {
      0x7f0401f5, 0x7f04044e, 0x7f04044f, 0x7f040450, 0x7f04055d, 0x7f04055e, 0x7f04055f, 0x7f0405b3,
      0x7f0405b4, 0x7f04061c, 0x7f040660, 0x7f040746, 0x7f040758, 0x7f04075b
    };

    public static final int RadarView_bgColor = 0;

    public static final int RadarView_labelColor = 1;

    public static final int RadarView_labelMargin = 2;

    public static final int RadarView_labelSize = 3;

    public static final int RadarView_netLineColor = 4;

    public static final int RadarView_netLineNum = 5;

    public static final int RadarView_netLineWidth = 6;

    public static final int RadarView_radiantLineColor = 7;

    public static final int RadarView_radiantLineWidth = 8;

    public static final int RadarView_selectedColor = 9;

    public static final int RadarView_solidColor = 10;

    public static final int RadarView_textColor = 11;

    public static final int RadarView_textSize = 12;

    public static final int RadarView_textTopMargin = 13;

    public static final int[] SimpleRatingBar = {
      0x7f04019b, 0x7f04033b, 0x7f04033c, 0x7f0405c0, 0x7f0407b4
    };

    public static final int SimpleRatingBar_animation = 0;

    public static final int SimpleRatingBar_drawable_empty = 1;

    public static final int SimpleRatingBar_drawable_filled = 2;

    public static final int SimpleRatingBar_rating = 3;

    public static final int SimpleRatingBar_total_stars = 4;

    public static final int[] SleepLineChartView = {
      0x7f04064a, 0x7f04064b, 0x7f04064d, 0x7f04064e, 0x7f04064f, 0x7f040650, 0x7f040651, 0x7f040652,
      0x7f040653, 0x7f040654, 0x7f040655, 0x7f040656, 0x7f040657, 0x7f040658, 0x7f04065a
    };

    public static final int SleepLineChartView_sleepAverageLineColor = 0;

    public static final int SleepLineChartView_sleepBgMinCircleColor = 1;

    public static final int SleepLineChartView_sleepLineDashedLineColor = 2;

    public static final int SleepLineChartView_sleepLineDashedLineNum = 3;

    public static final int SleepLineChartView_sleepLineInterval = 4;

    public static final int SleepLineChartView_sleepLineMaxX = 5;

    public static final int SleepLineChartView_sleepLineMinY = 6;

    public static final int SleepLineChartView_sleepLineStrokeColor = 7;

    public static final int SleepLineChartView_sleepLineStrokeWidth = 8;

    public static final int SleepLineChartView_sleepLineTextColor = 9;

    public static final int SleepLineChartView_sleepLineTextSize = 10;

    public static final int SleepLineChartView_sleepLineTextWidth = 11;

    public static final int SleepLineChartView_sleepLineXOffset = 12;

    public static final int SleepLineChartView_sleepLineYOffset = 13;

    public static final int SleepLineChartView_sleepRectLineColor = 14;

    public static final int[] SleepNumLayout = {
      0x7f040659, 0x7f04065b
    };

    public static final int SleepNumLayout_sleepName = 0;

    public static final int SleepNumLayout_sleepTypeImg = 1;

    public static final int[] SleepQualityView = {
      0x7f04015e, 0x7f0402fc, 0x7f0403c8, 0x7f04056a, 0x7f04064c, 0x7f0407d2, 0x7f0407dc
    };

    public static final int SleepQualityView_ThreeColor = 0;

    public static final int SleepQualityView_dashedLineColor = 1;

    public static final int SleepQualityView_fourColor = 2;

    public static final int SleepQualityView_oneColor = 3;

    public static final int SleepQualityView_sleepClick = 4;

    public static final int SleepQualityView_twoColor = 5;

    public static final int SleepQualityView_verticalLineColor = 6;

    public static final int[] SleepRateLayout = {
      0x7f0405b7, 0x7f0405b8, 0x7f0405b9, 0x7f0405ba, 0x7f0405bb, 0x7f0405bc, 0x7f0405bd, 0x7f0405be,
      0x7f0405bf
    };

    public static final int SleepRateLayout_rateArcMax = 0;

    public static final int SleepRateLayout_rateArcProgress = 1;

    public static final int SleepRateLayout_rateBackgroundColor = 2;

    public static final int SleepRateLayout_rateBgCircle = 3;

    public static final int SleepRateLayout_rateBgStrokeHeight = 4;

    public static final int SleepRateLayout_rateCircle = 5;

    public static final int SleepRateLayout_rateName = 6;

    public static final int SleepRateLayout_rateProgressColor = 7;

    public static final int SleepRateLayout_rateStrokeHeight = 8;

    public static final int[] SportsHistogramView = {
      0x7f0401b6, 0x7f0401b7, 0x7f0401b8, 0x7f0401b9, 0x7f040331, 0x7f040360, 0x7f0403c4, 0x7f0403c5,
      0x7f0403c6, 0x7f0403c7, 0x7f0403e0, 0x7f0403e3, 0x7f0403e4, 0x7f0403ea, 0x7f0403eb, 0x7f0404ba,
      0x7f04051c, 0x7f04058f, 0x7f040616
    };

    public static final int SportsHistogramView_axisLineColor = 0;

    public static final int SportsHistogramView_axisTextColor = 1;

    public static final int SportsHistogramView_axisTextSize = 2;

    public static final int SportsHistogramView_axisTextStyle = 3;

    public static final int SportsHistogramView_drawPolyline = 4;

    public static final int SportsHistogramView_equal = 5;

    public static final int SportsHistogramView_formPaddingBottom = 6;

    public static final int SportsHistogramView_formPaddingLeft = 7;

    public static final int SportsHistogramView_formPaddingRight = 8;

    public static final int SportsHistogramView_formPaddingTop = 9;

    public static final int SportsHistogramView_histograNum = 10;

    public static final int SportsHistogramView_histogramClickable = 11;

    public static final int SportsHistogramView_histogramColor = 12;

    public static final int SportsHistogramView_histogramPadding = 13;

    public static final int SportsHistogramView_histogramSelectColor = 14;

    public static final int SportsHistogramView_lineNumbers = 15;

    public static final int SportsHistogramView_minY = 16;

    public static final int SportsHistogramView_polylineColor = 17;

    public static final int SportsHistogramView_selectIndex = 18;

    public static final int[] StepProgressView = {
      0x7f04041c, 0x7f040423, 0x7f0406d4, 0x7f0406d5, 0x7f0406d6, 0x7f0406d7, 0x7f0406d8,
      0x7f0406d9, 0x7f0406da, 0x7f0406db, 0x7f0406dc, 0x7f0406dd
    };

    public static final int StepProgressView_isDotFollow = 0;

    public static final int StepProgressView_isShowStateDot = 1;

    public static final int StepProgressView_stepArcMax = 2;

    public static final int StepProgressView_stepArcProgress = 3;

    public static final int StepProgressView_stepBackgroundColor = 4;

    public static final int StepProgressView_stepBackgroundMargin = 5;

    public static final int StepProgressView_stepBackgroundStrokeWidth = 6;

    public static final int StepProgressView_stepDotRadius = 7;

    public static final int StepProgressView_stepMinArcColor = 8;

    public static final int StepProgressView_stepProgressEndColor = 9;

    public static final int StepProgressView_stepProgressStartColor = 10;

    public static final int StepProgressView_stepStrokeWidth = 11;

    private styleable() {}
  }
}
