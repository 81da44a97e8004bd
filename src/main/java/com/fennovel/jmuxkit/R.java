package com.fennovel.jmuxkit;

public final class R {
    private R() {}

    public static final class attr {
        public static final int JMBoardLayoutEtHint = 2130968576;
        public static final int JMBoardLayoutEtHintColor = 2130968577;
        public static final int JMBoardLayoutEtMarginBottom = 2130968578;
        public static final int JMBoardLayoutEtMarginLeft = 2130968579;
        public static final int JMBoardLayoutEtMarginRight = 2130968580;
        public static final int JMBoardLayoutEtMarginTop = 2130968581;
        public static final int JMBoardLayoutEtMaxLength = 2130968582;
        public static final int JMBoardLayoutEtMaxLengthLeftColor = 2130968583;
        public static final int JMBoardLayoutEtMaxLengthRightColor = 2130968584;
        public static final int JMBoardLayoutEtTextColor = 2130968585;
        public static final int JMBoardLayoutEtTextSize = 2130968586;
        public static final int JMBoardLayoutMinHeight = 2130968587;
        public static final int JMBoardLayoutText = 2130968588;
        public static final int JMBoardLayoutTextColor = 2130968589;
        public static final int JMBoardLayoutTextMarginLeft = 2130968590;
        public static final int JMBoardLayoutTextMarginTop = 2130968591;
        public static final int JMBoardLayoutTextSize = 2130968592;
        public static final int JMButtonBottomLeftRadius = 2130968593;
        public static final int JMButtonBottomRightRadius = 2130968594;
        public static final int JMButtonClickColor = 2130968595;
        public static final int JMButtonClickTextColor = 2130968596;
        public static final int JMButtonDrawableClickImg = 2130968597;
        public static final int JMButtonDrawableEnableImg = 2130968598;
        public static final int JMButtonDrawableImgPadding = 2130968599;
        public static final int JMButtonDrawableNormalImg = 2130968600;
        public static final int JMButtonEnabledColor = 2130968601;
        public static final int JMButtonEnabledTextColor = 2130968602;
        public static final int JMButtonIsViewEnabled = 2130968603;
        public static final int JMButtonNormalColor = 2130968604;
        public static final int JMButtonNormalTextColor = 2130968605;
        public static final int JMButtonRadius = 2130968606;
        public static final int JMButtonStrokeClickColor = 2130968607;
        public static final int JMButtonStrokeEnabledColor = 2130968608;
        public static final int JMButtonStrokeNormalColor = 2130968609;
        public static final int JMButtonStrokeWidth = 2130968610;
        public static final int JMButtonTextBold = 2130968611;
        public static final int JMButtonTextSize = 2130968612;
        public static final int JMButtonTopLeftRadius = 2130968613;
        public static final int JMButtonTopRightRadius = 2130968614;
        public static final int JMCheckButtonCheckColor = 2130968615;
        public static final int JMCheckButtonCheckTextColor = 2130968616;
        public static final int JMCheckButtonClickDrawable = 2130968617;
        public static final int JMCheckButtonDashGap = 2130968618;
        public static final int JMCheckButtonDashWidth = 2130968619;
        public static final int JMCheckButtonDrawable = 2130968620;
        public static final int JMCheckButtonDrawableMode = 2130968621;
        public static final int JMCheckButtonDrawablePadding = 2130968622;
        public static final int JMCheckButtonEnabledColor = 2130968623;
        public static final int JMCheckButtonEnabledTextColor = 2130968624;
        public static final int JMCheckButtonNormalColor = 2130968625;
        public static final int JMCheckButtonNormalTextColor = 2130968626;
        public static final int JMCheckButtonRadius = 2130968627;
        public static final int JMCheckButtonTextBold = 2130968628;
        public static final int JMCheckButtonWidth = 2130968629;
        public static final int JMChooseLayoutNum = 2130968630;
        public static final int JMChooseLayoutNumAdd = 2130968631;
        public static final int JMChooseLayoutNumBgColor = 2130968632;
        public static final int JMChooseLayoutNumColor = 2130968633;
        public static final int JMChooseLayoutNumMinHeight = 2130968634;
        public static final int JMChooseLayoutNumMinWidth = 2130968635;
        public static final int JMChooseLayoutNumMinus = 2130968636;
        public static final int JMChooseLayoutNumPaddingLeft = 2130968637;
        public static final int JMChooseLayoutNumPaddingTop = 2130968638;
        public static final int JMChooseLayoutNumSize = 2130968639;
        public static final int JMChooseLayoutPaddingLeft = 2130968640;
        public static final int JMChooseLayoutPaddingTop = 2130968641;
        public static final int JMChooseLayoutRadioButton01 = 2130968642;
        public static final int JMChooseLayoutRadioButton02 = 2130968643;
        public static final int JMChooseLayoutRadioButtonCheckDrawable = 2130968644;
        public static final int JMChooseLayoutRadioButtonCheckId = 2130968645;
        public static final int JMChooseLayoutRadioButtonColor = 2130968646;
        public static final int JMChooseLayoutRadioButtonDrawable = 2130968647;
        public static final int JMChooseLayoutRadioButtonIsFakeBoldText = 2130968648;
        public static final int JMChooseLayoutRadioButtonSize = 2130968649;
        public static final int JMChooseLayoutShowType = 2130968650;
        public static final int JMChooseLayoutTitle = 2130968651;
        public static final int JMChooseLayoutTitleColor = 2130968652;
        public static final int JMChooseLayoutTitleIsFakeBoldText = 2130968653;
        public static final int JMChooseLayoutTitleSize = 2130968654;
        public static final int JMCircularBackColor = 2130968655;
        public static final int JMCircularBackWidth = 2130968656;
        public static final int JMCircularProgColor = 2130968657;
        public static final int JMCircularProgFirstColor = 2130968658;
        public static final int JMCircularProgStartColor = 2130968659;
        public static final int JMCircularProgWidth = 2130968660;
        public static final int JMCircularProgress = 2130968661;
        public static final int JMCodeViewCloseBgColor = 2130968662;
        public static final int JMCodeViewCloseImg = 2130968663;
        public static final int JMCodeViewClosePadding = 2130968664;
        public static final int JMCodeViewCodeHint = 2130968665;
        public static final int JMCodeViewCodeImg = 2130968666;
        public static final int JMCodeViewGetCodeColor = 2130968667;
        public static final int JMCodeViewGetCodeEnableColor = 2130968668;
        public static final int JMCodeViewIsShowPhonePrefix = 2130968669;
        public static final int JMCodeViewPhoneHint = 2130968670;
        public static final int JMCodeViewPhoneImg = 2130968671;
        public static final int JMLineColor = 2130968672;
        public static final int JMLineDashGap = 2130968673;
        public static final int JMLineDashWidth = 2130968674;
        public static final int JMLineWidth = 2130968675;
        public static final int JMLoadingBgColor = 2130968676;
        public static final int JMLoadingBgRadius = 2130968677;
        public static final int JMLoadingProgressColor = 2130968678;
        public static final int JMLoadingProgressHeight = 2130968679;
        public static final int JMLoadingProgressWidth = 2130968680;
        public static final int JMLoadingText = 2130968681;
        public static final int JMLoadingTextColor = 2130968682;
        public static final int JMLoadingTextSize = 2130968683;
        public static final int JMLoadingTvMarginTop = 2130968684;
        public static final int JMNotifyLayoutBgColor = 2130968685;
        public static final int JMNotifyLayoutCloseImg = 2130968686;
        public static final int JMNotifyLayoutCloseImgMarginLeft = 2130968687;
        public static final int JMNotifyLayoutCloseImgMarginTop = 2130968688;
        public static final int JMNotifyLayoutImg = 2130968689;
        public static final int JMNotifyLayoutImgMarginLeft = 2130968690;
        public static final int JMNotifyLayoutImgMarginTop = 2130968691;
        public static final int JMNotifyLayoutIsUseCloseWeight = 2130968692;
        public static final int JMNotifyLayoutRadius = 2130968693;
        public static final int JMNotifyLayoutText = 2130968694;
        public static final int JMNotifyLayoutTextColor = 2130968695;
        public static final int JMNotifyLayoutTextSize = 2130968696;
        public static final int JMNumPwdLayoutEtBgColor = 2130968697;
        public static final int JMNumPwdLayoutEtHeightRatio = 2130968698;
        public static final int JMNumPwdLayoutEtMarginRight = 2130968699;
        public static final int JMNumPwdLayoutEtRadius = 2130968700;
        public static final int JMNumPwdLayoutEtStrokeWidth = 2130968701;
        public static final int JMNumPwdLayoutEtWidthRatio = 2130968702;
        public static final int JMNumPwdLayoutMarginLeft = 2130968703;
        public static final int JMNumPwdLayoutMarginTop = 2130968704;
        public static final int JMNumPwdLayoutPwdLayoutMarginLeftRight = 2130968705;
        public static final int JMNumPwdLayoutText = 2130968706;
        public static final int JMNumPwdLayoutTextColor = 2130968707;
        public static final int JMNumPwdLayoutTextSize = 2130968708;
        public static final int JMOperateShowLayoutCloseBgColor = 2130968709;
        public static final int JMOperateShowLayoutCloseImg = 2130968710;
        public static final int JMOperateShowLayoutClosePadding = 2130968711;
        public static final int JMOperateShowLayoutInputHint = 2130968712;
        public static final int JMOperateShowLayoutInputHintColor = 2130968713;
        public static final int JMOperateShowLayoutInputTextColor = 2130968714;
        public static final int JMOperateShowLayoutInputTextSize = 2130968715;
        public static final int JMOperateShowLayoutIsFakeBoldText = 2130968716;
        public static final int JMOperateShowLayoutIsShowButton = 2130968717;
        public static final int JMOperateShowLayoutPaddingLeft = 2130968718;
        public static final int JMOperateShowLayoutPaddingTop = 2130968719;
        public static final int JMOperateShowLayoutSecondTitle = 2130968720;
        public static final int JMOperateShowLayoutSecondTitleColor = 2130968721;
        public static final int JMOperateShowLayoutSecondTitleMarginTop = 2130968722;
        public static final int JMOperateShowLayoutSecondTitleSize = 2130968723;
        public static final int JMOperateShowLayoutTitle = 2130968724;
        public static final int JMOperateShowLayoutTitleColor = 2130968725;
        public static final int JMOperateShowLayoutTitleSize = 2130968726;
        public static final int JMPullDownMenuCheckImage = 2130968727;
        public static final int JMPullDownMenuCloseImage = 2130968728;
        public static final int JMPullDownMenuItemIndexChcek = 2130968729;
        public static final int JMPullDownMenuOpenImage = 2130968730;
        public static final int JMPullDownMenuTitle = 2130968731;
        public static final int JMPwdLayoutCloseBgColor = 2130968732;
        public static final int JMPwdLayoutCloseImg = 2130968733;
        public static final int JMPwdLayoutClosePadding = 2130968734;
        public static final int JMPwdLayoutMarginLeft = 2130968735;
        public static final int JMPwdLayoutMarginTop = 2130968736;
        public static final int JMPwdLayoutPhoneColor = 2130968737;
        public static final int JMPwdLayoutPhoneHint = 2130968738;
        public static final int JMPwdLayoutPhoneImg = 2130968739;
        public static final int JMPwdLayoutPwdColor = 2130968740;
        public static final int JMPwdLayoutPwdHint = 2130968741;
        public static final int JMPwdLayoutPwdImg = 2130968742;
        public static final int JMPwdLayoutShowPwdImg = 2130968743;
        public static final int JMPwdLayoutText = 2130968744;
        public static final int JMPwdLayoutTextColor = 2130968745;
        public static final int JMPwdLayoutTextSize = 2130968746;
        public static final int JMSearchCloseBgColor = 2130968747;
        public static final int JMSearchCloseImg = 2130968748;
        public static final int JMSearchClosePadding = 2130968749;
        public static final int JMSearchEditTextViewEnable = 2130968750;
        public static final int JMSearchHintColor = 2130968751;
        public static final int JMSearchHintImg = 2130968752;
        public static final int JMSearchHintPadding = 2130968753;
        public static final int JMSearchHintText = 2130968754;
        public static final int JMSearchLayoutBgColor = 2130968755;
        public static final int JMSearchLayoutBgRadius = 2130968756;
        public static final int JMSearchLayoutPaddingLeft = 2130968757;
        public static final int JMSearchLayoutPaddingTop = 2130968758;
        public static final int JMSearchRightText = 2130968759;
        public static final int JMSearchRightTextColor = 2130968760;
        public static final int JMSearchRightTextSize = 2130968761;
        public static final int JMSearchTextColor = 2130968762;
        public static final int JMSearchTextSize = 2130968763;
        public static final int JMSeekBarGravity = 2130968764;
        public static final int JMSeekBarIndicatorArrowSize = 2130968765;
        public static final int JMSeekBarIndicatorBackgroundColor = 2130968766;
        public static final int JMSeekBarIndicatorDrawable = 2130968767;
        public static final int JMSeekBarIndicatorHeight = 2130968768;
        public static final int JMSeekBarIndicatorMargin = 2130968769;
        public static final int JMSeekBarIndicatorPaddingBottom = 2130968770;
        public static final int JMSeekBarIndicatorPaddingLeft = 2130968771;
        public static final int JMSeekBarIndicatorPaddingRight = 2130968772;
        public static final int JMSeekBarIndicatorPaddingTop = 2130968773;
        public static final int JMSeekBarIndicatorRadius = 2130968774;
        public static final int JMSeekBarIndicatorShowMode = 2130968775;
        public static final int JMSeekBarIndicatorTextColor = 2130968776;
        public static final int JMSeekBarIndicatorTextSize = 2130968777;
        public static final int JMSeekBarIndicatorWidth = 2130968778;
        public static final int JMSeekBarMax = 2130968779;
        public static final int JMSeekBarMin = 2130968780;
        public static final int JMSeekBarMinInterval = 2130968781;
        public static final int JMSeekBarMode = 2130968782;
        public static final int JMSeekBarProgressColor = 2130968783;
        public static final int JMSeekBarProgressDefaultColor = 2130968784;
        public static final int JMSeekBarProgressDrawable = 2130968785;
        public static final int JMSeekBarProgressDrawableDefault = 2130968786;
        public static final int JMSeekBarProgressHeight = 2130968787;
        public static final int JMSeekBarProgressRadius = 2130968788;
        public static final int JMSeekBarSolidColor = 2130968789;
        public static final int JMSeekBarStepAutoBonding = 2130968790;
        public static final int JMSeekBarStepColor = 2130968791;
        public static final int JMSeekBarStepDrawable = 2130968792;
        public static final int JMSeekBarStepHeight = 2130968793;
        public static final int JMSeekBarStepOtherColor = 2130968794;
        public static final int JMSeekBarStepRadius = 2130968795;
        public static final int JMSeekBarStepWidth = 2130968796;
        public static final int JMSeekBarSteps = 2130968797;
        public static final int JMSeekBarStepsAround = 2130968798;
        public static final int JMSeekBarStrokeColor = 2130968799;
        public static final int JMSeekBarStrokeWidth = 2130968800;
        public static final int JMSeekBarThumbDrawable = 2130968801;
        public static final int JMSeekBarThumbHeight = 2130968802;
        public static final int JMSeekBarThumbInactivatedDrawable = 2130968803;
        public static final int JMSeekBarThumbScaleRatio = 2130968804;
        public static final int JMSeekBarThumbTextPadding = 2130968805;
        public static final int JMSeekBarThumbWidth = 2130968806;
        public static final int JMSeekBarTickMarkGravity = 2130968807;
        public static final int JMSeekBarTickMarkInRangeTextColor = 2130968808;
        public static final int JMSeekBarTickMarkLayoutGravity = 2130968809;
        public static final int JMSeekBarTickMarkMode = 2130968810;
        public static final int JMSeekBarTickMarkNumber = 2130968811;
        public static final int JMSeekBarTickMarkTextArray = 2130968812;
        public static final int JMSeekBarTickMarkTextColor = 2130968813;
        public static final int JMSeekBarTickMarkTextMargin = 2130968814;
        public static final int JMSeekBarTickMarkTextSize = 2130968815;
        public static final int JMShowLayoutHintDrawable = 2130968816;
        public static final int JMShowLayoutHintDrawablePadding = 2130968817;
        public static final int JMShowLayoutHintText = 2130968818;
        public static final int JMShowLayoutHintTextColor = 2130968819;
        public static final int JMShowLayoutHintTextSize = 2130968820;
        public static final int JMShowLayoutImg = 2130968821;
        public static final int JMShowLayoutImgHeight = 2130968822;
        public static final int JMShowLayoutImgMarginRight = 2130968823;
        public static final int JMShowLayoutImgWidth = 2130968824;
        public static final int JMShowLayoutPaddingLeft = 2130968825;
        public static final int JMShowLayoutPaddingTop = 2130968826;
        public static final int JMShowLayoutSecondTitle = 2130968827;
        public static final int JMShowLayoutSecondTitleColor = 2130968828;
        public static final int JMShowLayoutSecondTitleMarginTop = 2130968829;
        public static final int JMShowLayoutSecondTitleSize = 2130968830;
        public static final int JMShowLayoutTitle = 2130968831;
        public static final int JMShowLayoutTitleBoldText = 2130968832;
        public static final int JMShowLayoutTitleColor = 2130968833;
        public static final int JMShowLayoutTitleSize = 2130968834;
        public static final int JMSnackBarLayoutBgColor = 2130968835;
        public static final int JMSnackBarLayoutOperationMarginLeft = 2130968836;
        public static final int JMSnackBarLayoutOperationMarginTop = 2130968837;
        public static final int JMSnackBarLayoutOperationText = 2130968838;
        public static final int JMSnackBarLayoutOperationTextColor = 2130968839;
        public static final int JMSnackBarLayoutOperationTextSize = 2130968840;
        public static final int JMSnackBarLayoutRadius = 2130968841;
        public static final int JMSnackBarLayoutTitleMarginLeft = 2130968842;
        public static final int JMSnackBarLayoutTitleMarginTop = 2130968843;
        public static final int JMSnackBarLayoutTitleText = 2130968844;
        public static final int JMSnackBarLayoutTitleTextColor = 2130968845;
        public static final int JMSnackBarLayoutTitleTextSize = 2130968846;
        public static final int JMSwitchAnimationDuration = 2130968847;
        public static final int JMSwitchBackColor = 2130968848;
        public static final int JMSwitchBackDrawable = 2130968849;
        public static final int JMSwitchBackRadius = 2130968850;
        public static final int JMSwitchClickColor = 2130968851;
        public static final int JMSwitchEnabledColor = 2130968852;
        public static final int JMSwitchFadeBack = 2130968853;
        public static final int JMSwitchNormalColor = 2130968854;
        public static final int JMSwitchTextAdjust = 2130968855;
        public static final int JMSwitchTextExtra = 2130968856;
        public static final int JMSwitchTextOff = 2130968857;
        public static final int JMSwitchTextOn = 2130968858;
        public static final int JMSwitchTextThumbInset = 2130968859;
        public static final int JMSwitchThumbColor = 2130968860;
        public static final int JMSwitchThumbDrawable = 2130968861;
        public static final int JMSwitchThumbHeight = 2130968862;
        public static final int JMSwitchThumbMargin = 2130968863;
        public static final int JMSwitchThumbMarginBottom = 2130968864;
        public static final int JMSwitchThumbMarginLeft = 2130968865;
        public static final int JMSwitchThumbMarginRight = 2130968866;
        public static final int JMSwitchThumbMarginTop = 2130968867;
        public static final int JMSwitchThumbRadius = 2130968868;
        public static final int JMSwitchThumbRangeRatio = 2130968869;
        public static final int JMSwitchThumbWidth = 2130968870;
        public static final int JMSwitchTintColor = 2130968871;
        public static final int JMTabBarViewDotBgColor = 2130968872;
        public static final int JMTabBarViewDotNumIds = 2130968873;
        public static final int JMTabBarViewDrawablePadding = 2130968874;
        public static final int JMTabBarViewDrawableWithIntrinsic = 2130968875;
        public static final int JMTabBarViewDrawables = 2130968876;
        public static final int JMTabBarViewPadding = 2130968877;
        public static final int JMTabBarViewTextColor = 2130968878;
        public static final int JMTabBarViewTextSize = 2130968879;
        public static final int JMTabBarViewTexts = 2130968880;
        public static final int JMTabNavViewBgColor = 2130968881;
        public static final int JMTabNavViewCheckNum = 2130968882;
        public static final int JMTabNavViewClickTextSize = 2130968883;
        public static final int JMTabNavViewIsUseBgColor = 2130968884;
        public static final int JMTabNavViewIsUseWeight = 2130968885;
        public static final int JMTabNavViewMarginLeft = 2130968886;
        public static final int JMTabNavViewMarginTop = 2130968887;
        public static final int JMTabNavViewNormalTextSize = 2130968888;
        public static final int JMTabNavViewPaddingBottom = 2130968889;
        public static final int JMTabNavViewPaddingLeft = 2130968890;
        public static final int JMTabNavViewPaddingRight = 2130968891;
        public static final int JMTabNavViewPaddingTop = 2130968892;
        public static final int JMTabNavViewRadioButtonCheckColor = 2130968893;
        public static final int JMTabNavViewRadioButtonNormalColor = 2130968894;
        public static final int JMTabNavViewRadioButtonRadius = 2130968895;
        public static final int JMTabNavViewRadius = 2130968896;
        public static final int JMTabNavViewShowType = 2130968897;
        public static final int JMTabNavViewShowTypeLineHeight = 2130968898;
        public static final int JMTabNavViewShowTypeLineWidth = 2130968899;
        public static final int JMTabNavViewTextCheckColor = 2130968900;
        public static final int JMTabNavViewTextNormalColor = 2130968901;
        public static final int JMTabNavViewTexts = 2130968902;
        public static final int JMUploaderBgColor = 2130968903;
        public static final int JMUploaderBgDashGap = 2130968904;
        public static final int JMUploaderBgDashWidth = 2130968905;
        public static final int JMUploaderBgRadius = 2130968906;
        public static final int JMUploaderBgWidth = 2130968907;
        public static final int JMUploaderClickBgColor = 2130968908;
        public static final int JMUploaderClickDrawable = 2130968909;
        public static final int JMUploaderClickTextColor = 2130968910;
        public static final int JMUploaderCloseBgColor = 2130968911;
        public static final int JMUploaderCloseImg = 2130968912;
        public static final int JMUploaderClosePadding = 2130968913;
        public static final int JMUploaderDrawable = 2130968914;
        public static final int JMUploaderEnabledBgColor = 2130968915;
        public static final int JMUploaderEnabledDrawable = 2130968916;
        public static final int JMUploaderEnabledTextColor = 2130968917;
        public static final int JMUploaderIsShowPictures = 2130968918;
        public static final int JMUploaderPicturesMargin = 2130968919;
        public static final int JMUploaderText = 2130968920;
        public static final int JMUploaderTextColor = 2130968921;
        public static final int JMUploaderTextSize = 2130968922;
        public static final int JMUploaderTvMarginTop = 2130968923;
        public static final int monthTitleSize = 2130969891;
        public static final int textSizeDay = 2130970457;

        private attr() {}
    }

    public static final class color {
        public static final int alarm = 2131099675;
        public static final int bg_7 = 2131099683;
        public static final int blue_disabled = 2131099685;
        public static final int blue_normal = 2131099686;
        public static final int blue_pressed = 2131099687;
        public static final int blue_selected = 2131099688;
        public static final int card_5 = 2131099699;
        public static final int color_uxkit_F05050 = 2131099898;
        public static final int dottedline_3_0_dot_5px = 2131099944;
        public static final int dottedline_disabled = 2131099945;
        public static final int dottedline_normal = 2131099946;
        public static final int dottedline_selected = 2131099947;
        public static final int explain_4 = 2131099950;
        public static final int green_disabled = 2131099957;
        public static final int green_normal = 2131099958;
        public static final int green_selected = 2131099959;
        public static final int icon_3 = 2131099990;
        public static final int jm_switch_md_back_color = 2131099991;
        public static final int jm_uxkit_btn_text_color = 2131099992;
        public static final int jm_uxkit_btn_text_color_n = 2131099993;
        public static final int jm_uxkit_btn_text_color_s = 2131099994;
        public static final int maincolor = 2131100431;
        public static final int mask = 2131100432;
        public static final int red_disabled = 2131100677;
        public static final int red_normal = 2131100678;
        public static final int red_selected = 2131100679;
        public static final int select_6 = 2131100686;
        public static final int solidline_1_0_dot_5px = 2131100687;
        public static final int solidline_1_1px = 2131100688;
        public static final int solidline_2_0_dot_5px = 2131100689;
        public static final int solidline_2_1px = 2131100690;
        public static final int solidline_3_0_dot_5px = 2131100691;
        public static final int solidline_3_1px = 2131100692;
        public static final int solidline_4_0_dot_5px = 2131100693;
        public static final int solidline_4_1px = 2131100694;
        public static final int solidline_5_0_dot_5px = 2131100695;
        public static final int solidline_5_1px = 2131100696;
        public static final int success = 2131100697;
        public static final int title_1 = 2131100726;
        public static final int warning = 2131100731;
        public static final int white_8 = 2131100735;
        public static final int word_2 = 2131100736;
        public static final int yellow_disabled = 2131100737;
        public static final int yellow_normal = 2131100738;
        public static final int yellow_selected = 2131100739;

        private color() {}
    }

    public static final class dimen {
        public static final int jm_md_thumb_ripple_size = 2131165357;
        public static final int jm_md_thumb_shadow_inset = 2131165358;
        public static final int jm_md_thumb_shadow_inset_bottom = 2131165359;
        public static final int jm_md_thumb_shadow_inset_top = 2131165360;
        public static final int jm_md_thumb_solid_inset = 2131165361;

        private dimen() {}
    }

    public static final class drawable {
        public static final int color_3d7dff_1_width_4_bg = 2131230868;
        public static final int color_bcc4d4_1_4_bg = 2131230869;
        public static final int color_white_10_top_bg = 2131230870;
        public static final int color_white_4_bg = 2131230871;
        public static final int color_white_8_bg = 2131230872;
        public static final int icon_check = 2131230903;
        public static final int icon_close = 2131230905;
        public static final int icon_function_del_text = 2131230906;
        public static final int icon_menu_close = 2131230907;
        public static final int icon_menu_open = 2131230908;
        public static final int icon_pull_down_menu_indicate = 2131230909;
        public static final int icon_uxkit_check = 2131230910;
        public static final int icon_uxkit_close = 2131230911;
        public static final int icon_uxkit_delete = 2131230912;
        public static final int jm_complecte_drawable = 2131230919;
        public static final int placeholder = 2131231032;
        public static final int text_cursor_drawable = 2131231166;

        private drawable() {}
    }

    public static final class id {
        public static final int add = 2131296338;
        public static final int alwaysHide = 2131296357;
        public static final int alwaysShow = 2131296358;
        public static final int alwaysShowAfterTouch = 2131296359;
        public static final int board_et = 2131296418;
        public static final int board_hint = 2131296419;
        public static final int bottom = 2131296421;
        public static final int btn_layout = 2131296446;
        public static final int cancel = 2131296460;
        public static final int cb01 = 2131296465;
        public static final int cb02 = 2131296466;
        public static final int cb_layout = 2131296467;
        public static final int center = 2131296468;
        public static final int close = 2131296517;
        public static final int closeImg = 2131296518;
        public static final int closePhoneImg = 2131296519;
        public static final int closePwdImg = 2131296520;
        public static final int close_img = 2131296521;
        public static final int close_layout = 2131296522;
        public static final int confirm = 2131296528;
        public static final int day_picker = 2131296565;
        public static final int delInputText = 2131296572;
        public static final int delPhoneText = 2131296573;
        public static final int delText = 2131296574;
        public static final int dissView = 2131296590;
        public static final int et_search = 2131296651;
        public static final int getCode = 2131296695;
        public static final int hint = 2131296763;
        public static final int hint_img = 2131296764;
        public static final int horizontal_line = 2131296768;
        public static final int icon = 2131296774;
        public static final int img = 2131296781;
        public static final int indicateImg = 2131296802;
        public static final int input = 2131296804;
        public static final int input_max_tv = 2131296805;
        public static final int lay = 2131296903;
        public static final int layout_bg = 2131296934;
        public static final int left = 2131296935;
        public static final int linLay = 2131296939;
        public static final int minus = 2131297024;
        public static final int month_title = 2131297032;
        public static final int notify_tv = 2131297093;
        public static final int num = 2131297096;
        public static final int num01 = 2131297097;
        public static final int num02 = 2131297098;
        public static final int num_layout = 2131297101;
        public static final int number = 2131297102;
        public static final int operation = 2131297122;
        public static final int other = 2131297127;
        public static final int phoneEt = 2131297149;
        public static final int phoneImg = 2131297150;
        public static final int phonePrefix = 2131297151;
        public static final int pictureLayout = 2131297157;
        public static final int pictures = 2131297158;
        public static final int progress_bar = 2131297176;
        public static final int pwdEt = 2131297180;
        public static final int pwdImg = 2131297181;
        public static final int pwd_layout = 2131297182;
        public static final int radio_btn01 = 2131297186;
        public static final int radio_btn02 = 2131297187;
        public static final int radio_group = 2131297188;
        public static final int range = 2131297189;
        public static final int recycler_view = 2131297223;
        public static final int right = 2131297233;
        public static final int rl_text_container = 2131297240;
        public static final int search_layout = 2131297277;
        public static final int secondTitle = 2131297283;
        public static final int showCheckBox = 2131297293;
        public static final int showNum = 2131297296;
        public static final int showPwd = 2131297297;
        public static final int showRadioGroup = 2131297298;
        public static final int showWhenTouch = 2131297300;
        public static final int show_2 = 2131297301;
        public static final int show_3 = 2131297302;
        public static final int show_more = 2131297303;
        public static final int single = 2131297305;
        public static final int solid_line = 2131297361;
        public static final int steps_indicator = 2131297406;
        public static final int sure = 2131297412;
        public static final int switchButton = 2131297415;
        public static final int title = 2131297464;
        public static final int top = 2131297488;
        public static final int track_view = 2131297494;
        public static final int tv = 2131297507;
        public static final int value = 2131297894;
        public static final int view = 2131297899;
        public static final int weightView = 2131297934;
        public static final int wheel_view_01 = 2131297936;
        public static final int wheel_view_02 = 2131297937;
        public static final int wheel_view_03 = 2131297938;
        public static final int wheel_view_04 = 2131297939;
        public static final int wheel_view_05 = 2131297940;
        public static final int wrap_content = 2131297951;

        private id() {}
    }

    public static final class layout {
        public static final int item_jm_add_menu = 2131493023;
        public static final int item_jm_popup_list = 2131493024;
        public static final int item_jm_pull_down_menu = 2131493025;
        public static final int view_dialog_calendar = 2131493142;
        public static final int view_dialog_choose = 2131493143;
        public static final int view_dialog_list = 2131493144;
        public static final int view_dialog_prompt = 2131493145;
        public static final int view_item_jm_single_list_dialog = 2131493147;
        public static final int view_item_jm_twin_list_dialog = 2131493148;
        public static final int view_jm_add_menu = 2131493149;
        public static final int view_jm_board = 2131493150;
        public static final int view_jm_button = 2131493151;
        public static final int view_jm_choose = 2131493152;
        public static final int view_jm_code_view = 2131493153;
        public static final int view_jm_horizontal_step = 2131493154;
        public static final int view_jm_loading = 2131493155;
        public static final int view_jm_notify = 2131493156;
        public static final int view_jm_num_pwd = 2131493157;
        public static final int view_jm_operate_show = 2131493158;
        public static final int view_jm_popup_list = 2131493159;
        public static final int view_jm_popup_pull_down = 2131493160;
        public static final int view_jm_pull_down_list = 2131493161;
        public static final int view_jm_pwd_view = 2131493162;
        public static final int view_jm_search = 2131493163;
        public static final int view_jm_show = 2131493164;
        public static final int view_jm_snack_bar = 2131493165;
        public static final int view_jm_uploader = 2131493166;
        public static final int view_jm_vertical_step = 2131493167;

        private layout() {}
    }

    public static final class string {
        public static final int uxkit_calendar_choose = 2131821465;
        public static final int uxkit_calendar_confirm = 2131821466;
        public static final int uxkit_cancel = 2131821467;
        public static final int uxkit_code_hint = 2131821468;
        public static final int uxkit_confirm = 2131821469;
        public static final int uxkit_friday = 2131821471;
        public static final int uxkit_get_code = 2131821472;
        public static final int uxkit_get_on_code = 2131821473;
        public static final int uxkit_monday = 2131821474;
        public static final int uxkit_month = 2131821475;
        public static final int uxkit_phone_hint = 2131821476;
        public static final int uxkit_pwd_hint = 2131821477;
        public static final int uxkit_saturday = 2131821478;
        public static final int uxkit_sunday = 2131821479;
        public static final int uxkit_thursday = 2131821480;
        public static final int uxkit_today = 2131821481;
        public static final int uxkit_tuesday = 2131821484;
        public static final int uxkit_wednesday = 2131821485;
        public static final int uxkit_year = 2131821487;

        private string() {}
    }

    public static final class style {
        public static final int ChooseDialogStyle = 2131886379;
        public static final int PromptDialogStyle = 2131886480;
        public static final int uxkit_JMButton_styles = 2131887324;
        public static final int uxkit_JMCheckButton_styles = 2131887325;
        public static final int uxkit_JMTag_styles = 2131887326;

        private style() {}
    }

    public static final class styleable {
        public static final int CalendarDialog_monthTitleSize = 0;
        public static final int CalendarDialog_textSizeDay = 1;
        public static final int JMBoardLayout_JMBoardLayoutEtHint = 0;
        public static final int JMBoardLayout_JMBoardLayoutEtHintColor = 1;
        public static final int JMBoardLayout_JMBoardLayoutEtMarginBottom = 2;
        public static final int JMBoardLayout_JMBoardLayoutEtMarginLeft = 3;
        public static final int JMBoardLayout_JMBoardLayoutEtMarginRight = 4;
        public static final int JMBoardLayout_JMBoardLayoutEtMarginTop = 5;
        public static final int JMBoardLayout_JMBoardLayoutEtMaxLength = 6;
        public static final int JMBoardLayout_JMBoardLayoutEtMaxLengthLeftColor = 7;
        public static final int JMBoardLayout_JMBoardLayoutEtMaxLengthRightColor = 8;
        public static final int JMBoardLayout_JMBoardLayoutEtTextColor = 9;
        public static final int JMBoardLayout_JMBoardLayoutEtTextSize = 10;
        public static final int JMBoardLayout_JMBoardLayoutMinHeight = 11;
        public static final int JMBoardLayout_JMBoardLayoutText = 12;
        public static final int JMBoardLayout_JMBoardLayoutTextColor = 13;
        public static final int JMBoardLayout_JMBoardLayoutTextMarginLeft = 14;
        public static final int JMBoardLayout_JMBoardLayoutTextMarginTop = 15;
        public static final int JMBoardLayout_JMBoardLayoutTextSize = 16;
        public static final int JMButton_JMButtonBottomLeftRadius = 0;
        public static final int JMButton_JMButtonBottomRightRadius = 1;
        public static final int JMButton_JMButtonClickColor = 2;
        public static final int JMButton_JMButtonClickTextColor = 3;
        public static final int JMButton_JMButtonDrawableClickImg = 4;
        public static final int JMButton_JMButtonDrawableEnableImg = 5;
        public static final int JMButton_JMButtonDrawableImgPadding = 6;
        public static final int JMButton_JMButtonDrawableNormalImg = 7;
        public static final int JMButton_JMButtonEnabledColor = 8;
        public static final int JMButton_JMButtonEnabledTextColor = 9;
        public static final int JMButton_JMButtonIsViewEnabled = 10;
        public static final int JMButton_JMButtonNormalColor = 11;
        public static final int JMButton_JMButtonNormalTextColor = 12;
        public static final int JMButton_JMButtonRadius = 13;
        public static final int JMButton_JMButtonStrokeClickColor = 14;
        public static final int JMButton_JMButtonStrokeEnabledColor = 15;
        public static final int JMButton_JMButtonStrokeNormalColor = 16;
        public static final int JMButton_JMButtonStrokeWidth = 17;
        public static final int JMButton_JMButtonTextBold = 18;
        public static final int JMButton_JMButtonTextSize = 19;
        public static final int JMButton_JMButtonTopLeftRadius = 20;
        public static final int JMButton_JMButtonTopRightRadius = 21;
        public static final int JMCheckButton_JMCheckButtonCheckColor = 0;
        public static final int JMCheckButton_JMCheckButtonCheckTextColor = 1;
        public static final int JMCheckButton_JMCheckButtonClickDrawable = 2;
        public static final int JMCheckButton_JMCheckButtonDashGap = 3;
        public static final int JMCheckButton_JMCheckButtonDashWidth = 4;
        public static final int JMCheckButton_JMCheckButtonDrawable = 5;
        public static final int JMCheckButton_JMCheckButtonDrawableMode = 6;
        public static final int JMCheckButton_JMCheckButtonDrawablePadding = 7;
        public static final int JMCheckButton_JMCheckButtonEnabledColor = 8;
        public static final int JMCheckButton_JMCheckButtonEnabledTextColor = 9;
        public static final int JMCheckButton_JMCheckButtonNormalColor = 10;
        public static final int JMCheckButton_JMCheckButtonNormalTextColor = 11;
        public static final int JMCheckButton_JMCheckButtonRadius = 12;
        public static final int JMCheckButton_JMCheckButtonTextBold = 13;
        public static final int JMCheckButton_JMCheckButtonWidth = 14;
        public static final int JMChooseLayout_JMChooseLayoutNum = 0;
        public static final int JMChooseLayout_JMChooseLayoutNumAdd = 1;
        public static final int JMChooseLayout_JMChooseLayoutNumBgColor = 2;
        public static final int JMChooseLayout_JMChooseLayoutNumColor = 3;
        public static final int JMChooseLayout_JMChooseLayoutNumMinHeight = 4;
        public static final int JMChooseLayout_JMChooseLayoutNumMinWidth = 5;
        public static final int JMChooseLayout_JMChooseLayoutNumMinus = 6;
        public static final int JMChooseLayout_JMChooseLayoutNumPaddingLeft = 7;
        public static final int JMChooseLayout_JMChooseLayoutNumPaddingTop = 8;
        public static final int JMChooseLayout_JMChooseLayoutNumSize = 9;
        public static final int JMChooseLayout_JMChooseLayoutPaddingLeft = 10;
        public static final int JMChooseLayout_JMChooseLayoutPaddingTop = 11;
        public static final int JMChooseLayout_JMChooseLayoutRadioButton01 = 12;
        public static final int JMChooseLayout_JMChooseLayoutRadioButton02 = 13;
        public static final int JMChooseLayout_JMChooseLayoutRadioButtonCheckDrawable = 14;
        public static final int JMChooseLayout_JMChooseLayoutRadioButtonCheckId = 15;
        public static final int JMChooseLayout_JMChooseLayoutRadioButtonColor = 16;
        public static final int JMChooseLayout_JMChooseLayoutRadioButtonDrawable = 17;
        public static final int JMChooseLayout_JMChooseLayoutRadioButtonIsFakeBoldText = 18;
        public static final int JMChooseLayout_JMChooseLayoutRadioButtonSize = 19;
        public static final int JMChooseLayout_JMChooseLayoutShowType = 20;
        public static final int JMChooseLayout_JMChooseLayoutTitle = 21;
        public static final int JMChooseLayout_JMChooseLayoutTitleColor = 22;
        public static final int JMChooseLayout_JMChooseLayoutTitleIsFakeBoldText = 23;
        public static final int JMChooseLayout_JMChooseLayoutTitleSize = 24;
        public static final int JMCircularProgressView_JMCircularBackColor = 0;
        public static final int JMCircularProgressView_JMCircularBackWidth = 1;
        public static final int JMCircularProgressView_JMCircularProgColor = 2;
        public static final int JMCircularProgressView_JMCircularProgFirstColor = 3;
        public static final int JMCircularProgressView_JMCircularProgStartColor = 4;
        public static final int JMCircularProgressView_JMCircularProgWidth = 5;
        public static final int JMCircularProgressView_JMCircularProgress = 6;
        public static final int JMCodeLayout_JMCodeViewCloseBgColor = 0;
        public static final int JMCodeLayout_JMCodeViewCloseImg = 1;
        public static final int JMCodeLayout_JMCodeViewClosePadding = 2;
        public static final int JMCodeLayout_JMCodeViewCodeHint = 3;
        public static final int JMCodeLayout_JMCodeViewCodeImg = 4;
        public static final int JMCodeLayout_JMCodeViewGetCodeColor = 5;
        public static final int JMCodeLayout_JMCodeViewGetCodeEnableColor = 6;
        public static final int JMCodeLayout_JMCodeViewIsShowPhonePrefix = 7;
        public static final int JMCodeLayout_JMCodeViewPhoneHint = 8;
        public static final int JMCodeLayout_JMCodeViewPhoneImg = 9;
        public static final int JMLine_JMLineColor = 0;
        public static final int JMLine_JMLineDashGap = 1;
        public static final int JMLine_JMLineDashWidth = 2;
        public static final int JMLine_JMLineWidth = 3;
        public static final int JMLoadingLayout_JMLoadingBgColor = 0;
        public static final int JMLoadingLayout_JMLoadingBgRadius = 1;
        public static final int JMLoadingLayout_JMLoadingProgressColor = 2;
        public static final int JMLoadingLayout_JMLoadingProgressHeight = 3;
        public static final int JMLoadingLayout_JMLoadingProgressWidth = 4;
        public static final int JMLoadingLayout_JMLoadingText = 5;
        public static final int JMLoadingLayout_JMLoadingTextColor = 6;
        public static final int JMLoadingLayout_JMLoadingTextSize = 7;
        public static final int JMLoadingLayout_JMLoadingTvMarginTop = 8;
        public static final int JMNotifyLayout_JMNotifyLayoutBgColor = 0;
        public static final int JMNotifyLayout_JMNotifyLayoutCloseImg = 1;
        public static final int JMNotifyLayout_JMNotifyLayoutCloseImgMarginLeft = 2;
        public static final int JMNotifyLayout_JMNotifyLayoutCloseImgMarginTop = 3;
        public static final int JMNotifyLayout_JMNotifyLayoutImg = 4;
        public static final int JMNotifyLayout_JMNotifyLayoutImgMarginLeft = 5;
        public static final int JMNotifyLayout_JMNotifyLayoutImgMarginTop = 6;
        public static final int JMNotifyLayout_JMNotifyLayoutIsUseCloseWeight = 7;
        public static final int JMNotifyLayout_JMNotifyLayoutRadius = 8;
        public static final int JMNotifyLayout_JMNotifyLayoutText = 9;
        public static final int JMNotifyLayout_JMNotifyLayoutTextColor = 10;
        public static final int JMNotifyLayout_JMNotifyLayoutTextSize = 11;
        public static final int JMNumPwdLayout_JMNumPwdLayoutEtBgColor = 0;
        public static final int JMNumPwdLayout_JMNumPwdLayoutEtHeightRatio = 1;
        public static final int JMNumPwdLayout_JMNumPwdLayoutEtMarginRight = 2;
        public static final int JMNumPwdLayout_JMNumPwdLayoutEtRadius = 3;
        public static final int JMNumPwdLayout_JMNumPwdLayoutEtStrokeWidth = 4;
        public static final int JMNumPwdLayout_JMNumPwdLayoutEtWidthRatio = 5;
        public static final int JMNumPwdLayout_JMNumPwdLayoutMarginLeft = 6;
        public static final int JMNumPwdLayout_JMNumPwdLayoutMarginTop = 7;
        public static final int JMNumPwdLayout_JMNumPwdLayoutPwdLayoutMarginLeftRight = 8;
        public static final int JMNumPwdLayout_JMNumPwdLayoutText = 9;
        public static final int JMNumPwdLayout_JMNumPwdLayoutTextColor = 10;
        public static final int JMNumPwdLayout_JMNumPwdLayoutTextSize = 11;
        public static final int JMOperateShowLayout_JMOperateShowLayoutCloseBgColor = 0;
        public static final int JMOperateShowLayout_JMOperateShowLayoutCloseImg = 1;
        public static final int JMOperateShowLayout_JMOperateShowLayoutClosePadding = 2;
        public static final int JMOperateShowLayout_JMOperateShowLayoutInputHint = 3;
        public static final int JMOperateShowLayout_JMOperateShowLayoutInputHintColor = 4;
        public static final int JMOperateShowLayout_JMOperateShowLayoutInputTextColor = 5;
        public static final int JMOperateShowLayout_JMOperateShowLayoutInputTextSize = 6;
        public static final int JMOperateShowLayout_JMOperateShowLayoutIsFakeBoldText = 7;
        public static final int JMOperateShowLayout_JMOperateShowLayoutIsShowButton = 8;
        public static final int JMOperateShowLayout_JMOperateShowLayoutPaddingLeft = 9;
        public static final int JMOperateShowLayout_JMOperateShowLayoutPaddingTop = 10;
        public static final int JMOperateShowLayout_JMOperateShowLayoutSecondTitle = 11;
        public static final int JMOperateShowLayout_JMOperateShowLayoutSecondTitleColor = 12;
        public static final int JMOperateShowLayout_JMOperateShowLayoutSecondTitleMarginTop = 13;
        public static final int JMOperateShowLayout_JMOperateShowLayoutSecondTitleSize = 14;
        public static final int JMOperateShowLayout_JMOperateShowLayoutTitle = 15;
        public static final int JMOperateShowLayout_JMOperateShowLayoutTitleColor = 16;
        public static final int JMOperateShowLayout_JMOperateShowLayoutTitleSize = 17;
        public static final int JMPullDownMenu_JMPullDownMenuCheckImage = 0;
        public static final int JMPullDownMenu_JMPullDownMenuCloseImage = 1;
        public static final int JMPullDownMenu_JMPullDownMenuItemIndexChcek = 2;
        public static final int JMPullDownMenu_JMPullDownMenuOpenImage = 3;
        public static final int JMPullDownMenu_JMPullDownMenuTitle = 4;
        public static final int JMPwdLayout_JMPwdLayoutCloseBgColor = 0;
        public static final int JMPwdLayout_JMPwdLayoutCloseImg = 1;
        public static final int JMPwdLayout_JMPwdLayoutClosePadding = 2;
        public static final int JMPwdLayout_JMPwdLayoutMarginLeft = 3;
        public static final int JMPwdLayout_JMPwdLayoutMarginTop = 4;
        public static final int JMPwdLayout_JMPwdLayoutPhoneColor = 5;
        public static final int JMPwdLayout_JMPwdLayoutPhoneHint = 6;
        public static final int JMPwdLayout_JMPwdLayoutPhoneImg = 7;
        public static final int JMPwdLayout_JMPwdLayoutPwdColor = 8;
        public static final int JMPwdLayout_JMPwdLayoutPwdHint = 9;
        public static final int JMPwdLayout_JMPwdLayoutPwdImg = 10;
        public static final int JMPwdLayout_JMPwdLayoutShowPwdImg = 11;
        public static final int JMPwdLayout_JMPwdLayoutText = 12;
        public static final int JMPwdLayout_JMPwdLayoutTextColor = 13;
        public static final int JMPwdLayout_JMPwdLayoutTextSize = 14;
        public static final int JMSearchLayout_JMSearchCloseBgColor = 0;
        public static final int JMSearchLayout_JMSearchCloseImg = 1;
        public static final int JMSearchLayout_JMSearchClosePadding = 2;
        public static final int JMSearchLayout_JMSearchEditTextViewEnable = 3;
        public static final int JMSearchLayout_JMSearchHintColor = 4;
        public static final int JMSearchLayout_JMSearchHintImg = 5;
        public static final int JMSearchLayout_JMSearchHintPadding = 6;
        public static final int JMSearchLayout_JMSearchHintText = 7;
        public static final int JMSearchLayout_JMSearchLayoutBgColor = 8;
        public static final int JMSearchLayout_JMSearchLayoutBgRadius = 9;
        public static final int JMSearchLayout_JMSearchLayoutPaddingLeft = 10;
        public static final int JMSearchLayout_JMSearchLayoutPaddingTop = 11;
        public static final int JMSearchLayout_JMSearchRightText = 12;
        public static final int JMSearchLayout_JMSearchRightTextColor = 13;
        public static final int JMSearchLayout_JMSearchRightTextSize = 14;
        public static final int JMSearchLayout_JMSearchTextColor = 15;
        public static final int JMSearchLayout_JMSearchTextSize = 16;
        public static final int JMSeekBar_JMSeekBarGravity = 0;
        public static final int JMSeekBar_JMSeekBarIndicatorArrowSize = 1;
        public static final int JMSeekBar_JMSeekBarIndicatorBackgroundColor = 2;
        public static final int JMSeekBar_JMSeekBarIndicatorDrawable = 3;
        public static final int JMSeekBar_JMSeekBarIndicatorHeight = 4;
        public static final int JMSeekBar_JMSeekBarIndicatorMargin = 5;
        public static final int JMSeekBar_JMSeekBarIndicatorPaddingBottom = 6;
        public static final int JMSeekBar_JMSeekBarIndicatorPaddingLeft = 7;
        public static final int JMSeekBar_JMSeekBarIndicatorPaddingRight = 8;
        public static final int JMSeekBar_JMSeekBarIndicatorPaddingTop = 9;
        public static final int JMSeekBar_JMSeekBarIndicatorRadius = 10;
        public static final int JMSeekBar_JMSeekBarIndicatorShowMode = 11;
        public static final int JMSeekBar_JMSeekBarIndicatorTextColor = 12;
        public static final int JMSeekBar_JMSeekBarIndicatorTextSize = 13;
        public static final int JMSeekBar_JMSeekBarIndicatorWidth = 14;
        public static final int JMSeekBar_JMSeekBarMax = 15;
        public static final int JMSeekBar_JMSeekBarMin = 16;
        public static final int JMSeekBar_JMSeekBarMinInterval = 17;
        public static final int JMSeekBar_JMSeekBarMode = 18;
        public static final int JMSeekBar_JMSeekBarProgressColor = 19;
        public static final int JMSeekBar_JMSeekBarProgressDefaultColor = 20;
        public static final int JMSeekBar_JMSeekBarProgressDrawable = 21;
        public static final int JMSeekBar_JMSeekBarProgressDrawableDefault = 22;
        public static final int JMSeekBar_JMSeekBarProgressHeight = 23;
        public static final int JMSeekBar_JMSeekBarProgressRadius = 24;
        public static final int JMSeekBar_JMSeekBarSolidColor = 25;
        public static final int JMSeekBar_JMSeekBarStepAutoBonding = 26;
        public static final int JMSeekBar_JMSeekBarStepColor = 27;
        public static final int JMSeekBar_JMSeekBarStepDrawable = 28;
        public static final int JMSeekBar_JMSeekBarStepHeight = 29;
        public static final int JMSeekBar_JMSeekBarStepOtherColor = 30;
        public static final int JMSeekBar_JMSeekBarStepRadius = 31;
        public static final int JMSeekBar_JMSeekBarStepWidth = 32;
        public static final int JMSeekBar_JMSeekBarSteps = 33;
        public static final int JMSeekBar_JMSeekBarStepsAround = 34;
        public static final int JMSeekBar_JMSeekBarStrokeColor = 35;
        public static final int JMSeekBar_JMSeekBarStrokeWidth = 36;
        public static final int JMSeekBar_JMSeekBarThumbDrawable = 37;
        public static final int JMSeekBar_JMSeekBarThumbHeight = 38;
        public static final int JMSeekBar_JMSeekBarThumbInactivatedDrawable = 39;
        public static final int JMSeekBar_JMSeekBarThumbScaleRatio = 40;
        public static final int JMSeekBar_JMSeekBarThumbTextPadding = 41;
        public static final int JMSeekBar_JMSeekBarThumbWidth = 42;
        public static final int JMSeekBar_JMSeekBarTickMarkGravity = 43;
        public static final int JMSeekBar_JMSeekBarTickMarkInRangeTextColor = 44;
        public static final int JMSeekBar_JMSeekBarTickMarkLayoutGravity = 45;
        public static final int JMSeekBar_JMSeekBarTickMarkMode = 46;
        public static final int JMSeekBar_JMSeekBarTickMarkNumber = 47;
        public static final int JMSeekBar_JMSeekBarTickMarkTextArray = 48;
        public static final int JMSeekBar_JMSeekBarTickMarkTextColor = 49;
        public static final int JMSeekBar_JMSeekBarTickMarkTextMargin = 50;
        public static final int JMSeekBar_JMSeekBarTickMarkTextSize = 51;
        public static final int JMShowLayout_JMShowLayoutHintDrawable = 0;
        public static final int JMShowLayout_JMShowLayoutHintDrawablePadding = 1;
        public static final int JMShowLayout_JMShowLayoutHintText = 2;
        public static final int JMShowLayout_JMShowLayoutHintTextColor = 3;
        public static final int JMShowLayout_JMShowLayoutHintTextSize = 4;
        public static final int JMShowLayout_JMShowLayoutImg = 5;
        public static final int JMShowLayout_JMShowLayoutImgHeight = 6;
        public static final int JMShowLayout_JMShowLayoutImgMarginRight = 7;
        public static final int JMShowLayout_JMShowLayoutImgWidth = 8;
        public static final int JMShowLayout_JMShowLayoutPaddingLeft = 9;
        public static final int JMShowLayout_JMShowLayoutPaddingTop = 10;
        public static final int JMShowLayout_JMShowLayoutSecondTitle = 11;
        public static final int JMShowLayout_JMShowLayoutSecondTitleColor = 12;
        public static final int JMShowLayout_JMShowLayoutSecondTitleMarginTop = 13;
        public static final int JMShowLayout_JMShowLayoutSecondTitleSize = 14;
        public static final int JMShowLayout_JMShowLayoutTitle = 15;
        public static final int JMShowLayout_JMShowLayoutTitleBoldText = 16;
        public static final int JMShowLayout_JMShowLayoutTitleColor = 17;
        public static final int JMShowLayout_JMShowLayoutTitleSize = 18;
        public static final int JMSnackBarLayout_JMSnackBarLayoutBgColor = 0;
        public static final int JMSnackBarLayout_JMSnackBarLayoutOperationMarginLeft = 1;
        public static final int JMSnackBarLayout_JMSnackBarLayoutOperationMarginTop = 2;
        public static final int JMSnackBarLayout_JMSnackBarLayoutOperationText = 3;
        public static final int JMSnackBarLayout_JMSnackBarLayoutOperationTextColor = 4;
        public static final int JMSnackBarLayout_JMSnackBarLayoutOperationTextSize = 5;
        public static final int JMSnackBarLayout_JMSnackBarLayoutRadius = 6;
        public static final int JMSnackBarLayout_JMSnackBarLayoutTitleMarginLeft = 7;
        public static final int JMSnackBarLayout_JMSnackBarLayoutTitleMarginTop = 8;
        public static final int JMSnackBarLayout_JMSnackBarLayoutTitleText = 9;
        public static final int JMSnackBarLayout_JMSnackBarLayoutTitleTextColor = 10;
        public static final int JMSnackBarLayout_JMSnackBarLayoutTitleTextSize = 11;
        public static final int JMSwitchButton_JMSwitchAnimationDuration = 0;
        public static final int JMSwitchButton_JMSwitchBackColor = 1;
        public static final int JMSwitchButton_JMSwitchBackDrawable = 2;
        public static final int JMSwitchButton_JMSwitchBackRadius = 3;
        public static final int JMSwitchButton_JMSwitchClickColor = 4;
        public static final int JMSwitchButton_JMSwitchEnabledColor = 5;
        public static final int JMSwitchButton_JMSwitchFadeBack = 6;
        public static final int JMSwitchButton_JMSwitchNormalColor = 7;
        public static final int JMSwitchButton_JMSwitchTextAdjust = 8;
        public static final int JMSwitchButton_JMSwitchTextExtra = 9;
        public static final int JMSwitchButton_JMSwitchTextOff = 10;
        public static final int JMSwitchButton_JMSwitchTextOn = 11;
        public static final int JMSwitchButton_JMSwitchTextThumbInset = 12;
        public static final int JMSwitchButton_JMSwitchThumbColor = 13;
        public static final int JMSwitchButton_JMSwitchThumbDrawable = 14;
        public static final int JMSwitchButton_JMSwitchThumbHeight = 15;
        public static final int JMSwitchButton_JMSwitchThumbMargin = 16;
        public static final int JMSwitchButton_JMSwitchThumbMarginBottom = 17;
        public static final int JMSwitchButton_JMSwitchThumbMarginLeft = 18;
        public static final int JMSwitchButton_JMSwitchThumbMarginRight = 19;
        public static final int JMSwitchButton_JMSwitchThumbMarginTop = 20;
        public static final int JMSwitchButton_JMSwitchThumbRadius = 21;
        public static final int JMSwitchButton_JMSwitchThumbRangeRatio = 22;
        public static final int JMSwitchButton_JMSwitchThumbWidth = 23;
        public static final int JMSwitchButton_JMSwitchTintColor = 24;
        public static final int JMTabBarView_JMTabBarViewDotBgColor = 0;
        public static final int JMTabBarView_JMTabBarViewDotNumIds = 1;
        public static final int JMTabBarView_JMTabBarViewDrawablePadding = 2;
        public static final int JMTabBarView_JMTabBarViewDrawableWithIntrinsic = 3;
        public static final int JMTabBarView_JMTabBarViewDrawables = 4;
        public static final int JMTabBarView_JMTabBarViewPadding = 5;
        public static final int JMTabBarView_JMTabBarViewTextColor = 6;
        public static final int JMTabBarView_JMTabBarViewTextSize = 7;
        public static final int JMTabBarView_JMTabBarViewTexts = 8;
        public static final int JMTabNavView_JMTabNavViewBgColor = 0;
        public static final int JMTabNavView_JMTabNavViewCheckNum = 1;
        public static final int JMTabNavView_JMTabNavViewClickTextSize = 2;
        public static final int JMTabNavView_JMTabNavViewIsUseBgColor = 3;
        public static final int JMTabNavView_JMTabNavViewIsUseWeight = 4;
        public static final int JMTabNavView_JMTabNavViewMarginLeft = 5;
        public static final int JMTabNavView_JMTabNavViewMarginTop = 6;
        public static final int JMTabNavView_JMTabNavViewNormalTextSize = 7;
        public static final int JMTabNavView_JMTabNavViewPaddingBottom = 8;
        public static final int JMTabNavView_JMTabNavViewPaddingLeft = 9;
        public static final int JMTabNavView_JMTabNavViewPaddingRight = 10;
        public static final int JMTabNavView_JMTabNavViewPaddingTop = 11;
        public static final int JMTabNavView_JMTabNavViewRadioButtonCheckColor = 12;
        public static final int JMTabNavView_JMTabNavViewRadioButtonNormalColor = 13;
        public static final int JMTabNavView_JMTabNavViewRadioButtonRadius = 14;
        public static final int JMTabNavView_JMTabNavViewRadius = 15;
        public static final int JMTabNavView_JMTabNavViewShowType = 16;
        public static final int JMTabNavView_JMTabNavViewShowTypeLineHeight = 17;
        public static final int JMTabNavView_JMTabNavViewShowTypeLineWidth = 18;
        public static final int JMTabNavView_JMTabNavViewTextCheckColor = 19;
        public static final int JMTabNavView_JMTabNavViewTextNormalColor = 20;
        public static final int JMTabNavView_JMTabNavViewTexts = 21;
        public static final int JMUploaderLayout_JMUploaderBgColor = 0;
        public static final int JMUploaderLayout_JMUploaderBgDashGap = 1;
        public static final int JMUploaderLayout_JMUploaderBgDashWidth = 2;
        public static final int JMUploaderLayout_JMUploaderBgRadius = 3;
        public static final int JMUploaderLayout_JMUploaderBgWidth = 4;
        public static final int JMUploaderLayout_JMUploaderClickBgColor = 5;
        public static final int JMUploaderLayout_JMUploaderClickDrawable = 6;
        public static final int JMUploaderLayout_JMUploaderClickTextColor = 7;
        public static final int JMUploaderLayout_JMUploaderCloseBgColor = 8;
        public static final int JMUploaderLayout_JMUploaderCloseImg = 9;
        public static final int JMUploaderLayout_JMUploaderClosePadding = 10;
        public static final int JMUploaderLayout_JMUploaderDrawable = 11;
        public static final int JMUploaderLayout_JMUploaderEnabledBgColor = 12;
        public static final int JMUploaderLayout_JMUploaderEnabledDrawable = 13;
        public static final int JMUploaderLayout_JMUploaderEnabledTextColor = 14;
        public static final int JMUploaderLayout_JMUploaderIsShowPictures = 15;
        public static final int JMUploaderLayout_JMUploaderPicturesMargin = 16;
        public static final int JMUploaderLayout_JMUploaderText = 17;
        public static final int JMUploaderLayout_JMUploaderTextColor = 18;
        public static final int JMUploaderLayout_JMUploaderTextSize = 19;
        public static final int JMUploaderLayout_JMUploaderTvMarginTop = 20;
        public static final int[] CalendarDialog;
        public static final int[] JMBoardLayout;
        public static final int[] JMButton;
        public static final int[] JMCheckButton;
        public static final int[] JMChooseLayout;
        public static final int[] JMCircularProgressView;
        public static final int[] JMCodeLayout;
        public static final int[] JMLine;
        public static final int[] JMLoadingLayout;
        public static final int[] JMNotifyLayout;
        public static final int[] JMNumPwdLayout;
        public static final int[] JMOperateShowLayout;
        public static final int[] JMPullDownMenu;
        public static final int[] JMPwdLayout;
        public static final int[] JMSearchLayout;
        public static final int[] JMSeekBar;
        public static final int[] JMShowLayout;
        public static final int[] JMSnackBarLayout;
        public static final int[] JMSwitchButton;
        public static final int[] JMTabBarView;
        public static final int[] JMTabNavView;
        public static final int[] JMUploaderLayout;

        static {
            CalendarDialog = new int[] { 2130969891, 2130970457 };
            JMBoardLayout = new int[] {
                    2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                    2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
                    2130968592
            };
            JMButton = new int[] {
                    2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                    2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                    2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614
            };
            JMCheckButton = new int[] {
                    2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622,
                    2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968629
            };
            JMChooseLayout = new int[] {
                    2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637,
                    2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645,
                    2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653,
                    2130968654
            };
            JMCircularProgressView = new int[] {
                    2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661
            };
            JMCodeLayout = new int[] {
                    2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669,
                    2130968670, 2130968671
            };
            JMLine = new int[] {
                    2130968672, 2130968673, 2130968674, 2130968675
            };
            JMLoadingLayout = new int[] {
                    2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
                    2130968684
            };
            JMNotifyLayout = new int[] {
                    2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692,
                    2130968693, 2130968694, 2130968695, 2130968696
            };
            JMNumPwdLayout = new int[] {
                    2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704,
                    2130968705, 2130968706, 2130968707, 2130968708
            };
            JMOperateShowLayout = new int[] {
                    2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716,
                    2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
                    2130968725, 2130968726
            };
            JMPullDownMenu = new int[] {
                    2130968727, 2130968728, 2130968729, 2130968730, 2130968731
            };
            JMPwdLayout = new int[] {
                    2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739,
                    2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746
            };
            JMSearchLayout = new int[] {
                    2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754,
                    2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762,
                    2130968763
            };
            JMSeekBar = new int[] {
                    2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771,
                    2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779,
                    2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787,
                    2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795,
                    2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803,
                    2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811,
                    2130968812, 2130968813, 2130968814, 2130968815
            };
            JMShowLayout = new int[] {
                    2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823,
                    2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831,
                    2130968832, 2130968833, 2130968834
            };
            JMSnackBarLayout = new int[] {
                    2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842,
                    2130968843, 2130968844, 2130968845, 2130968846
            };
            JMSwitchButton = new int[] {
                    2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854,
                    2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862,
                    2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870,
                    2130968871
            };
            JMTabBarView = new int[] {
                    2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879,
                    2130968880
            };
            JMTabNavView = new int[] {
                    2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888,
                    2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896,
                    2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902
            };
            JMUploaderLayout = new int[] {
                    2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910,
                    2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918,
                    2130968919, 2130968920, 2130968921, 2130968922, 2130968923
            };
        }

        private styleable() {}
    }
}
