package com.fennovel.smartframe.enums;

/**
 * None: the screen has no framework title bar. TitleBar: the base puts a JMTitleBar above the
 * screen's layout and hands it to initTitleBar.
 */
public enum TopBarType {
    None, TitleBar
}
