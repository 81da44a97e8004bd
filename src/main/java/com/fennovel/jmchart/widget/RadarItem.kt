package com.fennovel.jmchart.widget

/**
 * One axis of the RadarView: its label, the value text shown under it and the value as a share
 * of the axis (0 to 1).
 */
class RadarItem(var label: String, var valueText: String, var ratio: Float)
