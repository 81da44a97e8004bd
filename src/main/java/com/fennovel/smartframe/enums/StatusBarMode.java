package com.fennovel.smartframe.enums;

/**
 * Status bar of a base activity: Screen draws the content under a transparent status bar, Color
 * gives the status bar a colour and keeps the content below it.
 */
public enum StatusBarMode {
    Screen, Color
}
