/*
 * Empty view model that only fills the unbind screen's model type parameter.
 */
package com.fennovel.rang.module.main.mine.ring.unbind

import com.fennovel.smartframe.base.JMViewModel

class UnbindRingModel : JMViewModel() {

}
