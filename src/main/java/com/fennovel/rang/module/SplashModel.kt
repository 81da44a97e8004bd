/*
 * Empty view model that fills SplashActivity's required JMViewModel type parameter.
 */
package com.fennovel.rang.module

import com.fennovel.smartframe.base.JMViewModel

class SplashModel : JMViewModel()
