/*
 * Declares a view model that adds nothing to JMViewModel.
 */
package com.fennovel.jmchart.activity.measuring

import com.fennovel.smartframe.base.JMViewModel

class MeasuringModel : JMViewModel()
