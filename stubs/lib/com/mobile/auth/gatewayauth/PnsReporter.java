// Stand-in for the one-click phone-number login SDK (not the real library): the SDK's log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
