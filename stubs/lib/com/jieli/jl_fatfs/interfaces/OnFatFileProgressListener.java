// Stand-in for the JieLi watch SDK (not the real library): progress of a file operation on the watch (stop code 0 = done).
package com.jieli.jl_fatfs.interfaces;

public interface OnFatFileProgressListener {
    void onStart(String filePath);

    void onProgress(float progress);

    void onStop(int result);
}
