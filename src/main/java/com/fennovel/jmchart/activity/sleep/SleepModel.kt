/*
 * Declares an empty subclass of JMViewModel that adds no state or behavior of its own.
 */
package com.fennovel.jmchart.activity.sleep

import com.fennovel.smartframe.base.JMViewModel

class SleepModel : JMViewModel() {
}
