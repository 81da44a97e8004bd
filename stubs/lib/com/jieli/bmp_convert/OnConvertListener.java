// Stand-in for the JieLi watch SDK (not the real library): result of an image conversion.
package com.jieli.bmp_convert;

public interface OnConvertListener {
    void onStart(String path);

    void onStop(boolean result, String outPath);
}
