/*
 * Declares a view model with no members of its own beyond what JMViewModel provides.
 */
package com.fennovel.jmchart.activity.movement.record

import com.fennovel.smartframe.base.JMViewModel

class MovementModel : JMViewModel() {

}
