package com.fennovel.smartframe;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * 背景资源
     */
    public static final int title_bar_backgroundResources = 2130970508;

    public static final int title_bar_isLeftTextBold = 2130970509;

    public static final int title_bar_isRightTextBold = 2130970510;

    public static final int title_bar_isShowDividerView = 2130970511;

    public static final int title_bar_isTitleTextBold = 2130970512;

    /**
     * 左右控件的左右间距
     */
    public static final int title_bar_leftAndRightPadding = 2130970513;

    /**
     * 左右控件文字颜色
     */
    public static final int title_bar_leftAndRightTextColor = 2130970514;

    /**
     * 左右控件文字大小
     */
    public static final int title_bar_leftAndRightTextSize = 2130970515;

    /**
     * 左边图片
     */
    public static final int title_bar_leftDrawable = 2130970516;

    /**
     * 左边图片drawablePadding
     */
    public static final int title_bar_leftDrawablePadding = 2130970517;

    /**
     * 左控件左右最大宽度
     */
    public static final int title_bar_leftMaxWidth = 2130970518;

    public static final int title_bar_leftText = 2130970519;

    /**
     * 右边图片
     */
    public static final int title_bar_rightDrawable = 2130970520;

    /**
     * 右边图片drawablePadding
     */
    public static final int title_bar_rightDrawablePadding = 2130970521;

    /**
     * 右控件左右最大宽度
     */
    public static final int title_bar_rightMaxWidth = 2130970522;

    public static final int title_bar_rightSecondaryDrawable = 2130970523;

    public static final int title_bar_rightSecondaryText = 2130970524;

    public static final int title_bar_rightText = 2130970525;

    public static final int title_bar_show_left_text = 2130970526;

    public static final int title_bar_show_right_SecondaryText = 2130970527;

    public static final int title_bar_show_right_text = 2130970528;

    public static final int title_bar_show_title_text = 2130970529;

    /**
     * 分割线颜色
     */
    public static final int title_bar_titleDividerColor = 2130970530;

    /**
     * 中间图片左边图片
     */
    public static final int title_bar_titleDrawable = 2130970531;

    /**
     * 中间图片左边图片drawablePadding
     */
    public static final int title_bar_titleDrawablePadding = 2130970532;

    /**
     * 中间控件左右最大宽度
     */
    public static final int title_bar_titleMaxWidth = 2130970533;

    public static final int title_bar_titleText = 2130970534;

    /**
     * 中间控件文字颜色
     */
    public static final int title_bar_titleTextColor = 2130970535;

    /**
     * 中间控件文字大小
     */
    public static final int title_bar_titleTextSize = 2130970536;

    private attr() {}
  }

  public static final class color {
    public static final int colorAccent = 2131099708;

    public static final int colorPrimary = 2131099709;

    public static final int colorPrimaryDark = 2131099710;

    /**
     * 左右控件文字颜色
     */
    public static final int leftAndRightTextColor = 2131099995;

    /**
     * 整个主题 背景
     */
    public static final int theme_color_background = 2131100721;

    /**
     * 中间控件文字颜色
     */
    public static final int titleTextColor = 2131100725;

    /**
     * 分割线颜色
     */
    public static final int title_bar_titleDividerColor = 2131100727;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131165265;

    public static final int activity_vertical_margin = 2131165266;

    public static final int adapter_divider_size = 2131165267;

    public static final int adapter_horizontal_margin = 2131165268;

    public static final int adapter_line_size = 2131165269;

    public static final int adapter_vertical_margin = 2131165270;

    public static final int btn_radius = 2131165272;

    public static final int divider_size = 2131165339;

    public static final int form_item_height = 2131165346;

    public static final int size_level1 = 2131166013;

    public static final int size_level10 = 2131166014;

    public static final int size_level11 = 2131166015;

    public static final int size_level12 = 2131166016;

    public static final int size_level13 = 2131166017;

    public static final int size_level14 = 2131166018;

    public static final int size_level15 = 2131166019;

    public static final int size_level16 = 2131166020;

    public static final int size_level17 = 2131166021;

    public static final int size_level18 = 2131166022;

    public static final int size_level19 = 2131166023;

    public static final int size_level2 = 2131166024;

    public static final int size_level20 = 2131166025;

    public static final int size_level3 = 2131166026;

    public static final int size_level4 = 2131166027;

    public static final int size_level5 = 2131166028;

    public static final int size_level6 = 2131166029;

    public static final int size_level7 = 2131166030;

    public static final int size_level8 = 2131166031;

    public static final int size_level9 = 2131166032;

    public static final int status_bar_view_height = 2131166041;

    public static final int textSize_10 = 2131166046;

    public static final int textSize_12 = 2131166047;

    public static final int textSize_14 = 2131166048;

    public static final int textSize_16 = 2131166049;

    public static final int textSize_18 = 2131166050;

    public static final int textSize_20 = 2131166051;

    public static final int text_android_common_margin = 2131166052;

    private dimen() {}
  }

  public static final class drawable {
    public static final int jimi_icon_return_n = 2131230916;

    public static final int jimi_icon_return_s = 2131230917;

    public static final int jimi_icon_return_selector = 2131230918;

    private drawable() {}
  }

  public static final class id {
    public static final int contentVs = 2131296537;

    public static final int ctv_title_bar_left = 2131296548;

    public static final int ctv_title_bar_right = 2131296549;

    public static final int ctv_title_bar_right_secondary = 2131296550;

    /**
     * 中间文字
     */
    public static final int ctv_title_bar_title = 2131296551;

    /**
     * 分割线
     */
    public static final int divider_view = 2131296599;

    /**
     * status布局
     */
    public static final int status_bar = 2131297398;

    /**
     * title 基本布局封装
     */
    public static final int titleBar = 2131297466;

    public static final int title_background_resources = 2131297474;

    public static final int title_bar_stub = 2131297475;

    public static final int tool_bar_title = 2131297486;

    public static final int toolbar = 2131297487;

    public static final int vsc_title_bar_title = 2131297930;

    private id() {}
  }

  public static final class layout {
    public static final int inc_title_bar = 2131493013;

    public static final int inc_title_bar_stub_title = 2131493014;

    public static final int inc_toolbar = 2131493015;

    public static final int inc_view_stub_content = 2131493016;

    public static final int inc_view_stub_title = 2131493017;

    public static final int jm_title_bar = 2131493034;

    public static final int layout_fragment_linear_root = 2131493037;

    public static final int layout_fragment_root = 2131493038;

    public static final int layout_fragment_root_frame = 2131493039;

    public static final int root_layout_linear = 2131493132;

    public static final int root_layout_merge = 2131493133;

    public static final int root_title_bar_layout_linear = 2131493134;

    public static final int root_title_bar_layout_merge = 2131493135;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2131820588;

    public static final int network_not = 2131821131;

    public static final int time_hint_01 = 2131821409;

    public static final int time_hint_02 = 2131821410;

    public static final int time_hint_03 = 2131821411;

    public static final int time_hint_04 = 2131821412;

    private string() {}
  }

  public static final class style {
    /**
     * 当前使用的主题样式
     */
    public static final int AppTheme = 2131886091;

    public static final int MatchMatch = 2131886394;

    public static final int MatchMatch_Vertical = 2131886395;

    public static final int TitleBar = 2131886922;

    public static final int TitleBar_NoBack = 2131886923;

    public static final int Toolbar = 2131886924;

    private style() {}
  }

  public static final class styleable {
    public static final int[] TitleBar = {
      2130970508, 2130970509, 2130970510, 2130970511,
      2130970512, 2130970513, 2130970514, 2130970515,
      2130970516, 2130970517, 2130970518, 2130970519,
      2130970520, 2130970521, 2130970522, 2130970523,
      2130970524, 2130970525, 2130970526, 2130970527,
      2130970528, 2130970529, 2130970530, 2130970531,
      2130970532, 2130970533, 2130970534, 2130970535,
      2130970536
    };

    /**
     * 背景资源
     */
    public static final int TitleBar_title_bar_backgroundResources = 0;

    public static final int TitleBar_title_bar_isLeftTextBold = 1;

    public static final int TitleBar_title_bar_isRightTextBold = 2;

    public static final int TitleBar_title_bar_isShowDividerView = 3;

    public static final int TitleBar_title_bar_isTitleTextBold = 4;

    public static final int TitleBar_title_bar_leftAndRightPadding = 5;

    public static final int TitleBar_title_bar_leftAndRightTextColor = 6;

    public static final int TitleBar_title_bar_leftAndRightTextSize = 7;

    public static final int TitleBar_title_bar_leftDrawable = 8;

    public static final int TitleBar_title_bar_leftDrawablePadding = 9;

    public static final int TitleBar_title_bar_leftMaxWidth = 10;

    public static final int TitleBar_title_bar_leftText = 11;

    public static final int TitleBar_title_bar_rightDrawable = 12;

    public static final int TitleBar_title_bar_rightDrawablePadding = 13;

    public static final int TitleBar_title_bar_rightMaxWidth = 14;

    public static final int TitleBar_title_bar_rightSecondaryDrawable = 15;

    public static final int TitleBar_title_bar_rightSecondaryText = 16;

    public static final int TitleBar_title_bar_rightText = 17;

    public static final int TitleBar_title_bar_show_left_text = 18;

    public static final int TitleBar_title_bar_show_right_SecondaryText = 19;

    public static final int TitleBar_title_bar_show_right_text = 20;

    public static final int TitleBar_title_bar_show_title_text = 21;

    /**
     * 分割线颜色
     */
    public static final int TitleBar_title_bar_titleDividerColor = 22;

    public static final int TitleBar_title_bar_titleDrawable = 23;

    public static final int TitleBar_title_bar_titleDrawablePadding = 24;

    public static final int TitleBar_title_bar_titleMaxWidth = 25;

    public static final int TitleBar_title_bar_titleText = 26;

    public static final int TitleBar_title_bar_titleTextColor = 27;

    public static final int TitleBar_title_bar_titleTextSize = 28;

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 2132017155;

    public static final int network_security_config = 2132017156;

    private xml() {}
  }
}
