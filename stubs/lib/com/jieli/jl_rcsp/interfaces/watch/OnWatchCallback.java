// Stand-in for the JieLi watch SDK (not the real library): watch events (file system ready, current dial changed).
package com.jieli.jl_rcsp.interfaces.watch;

import android.bluetooth.BluetoothDevice;

public abstract class OnWatchCallback {
    /** code 0: the watch's file system is ready. */
    public void onWatchSystemInit(int code) {
    }

    public void onCurrentWatchInfo(BluetoothDevice device, String fatFilePath) {
    }
}
