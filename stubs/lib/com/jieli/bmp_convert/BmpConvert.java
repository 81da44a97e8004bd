// Stand-in for the JieLi watch SDK (not the real library): converts an image file to the watch's raw pixel format.
package com.jieli.bmp_convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BmpConvert {
    private volatile boolean cancelled;

    /**
     * Writes {@code type(1) width(2) height(2)} then one RGB565 pixel (2 bytes) each, little-endian, to outPath;
     * stops with false when the image can't be read or written, or on cancel.
     */
    public void bitmapConvert(int type, String inPath, String outPath, OnConvertListener listener) {
        listener.onStart(inPath);
        Bitmap bitmap = inPath == null ? null : BitmapFactory.decodeFile(inPath);
        if (bitmap == null || outPath == null) {
            listener.onStop(false, "");
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteBuffer out = ByteBuffer.allocate(5 + 2 * pixels.length).order(ByteOrder.LITTLE_ENDIAN);
        out.put((byte) type).putShort((short) w).putShort((short) h);
        for (int p : pixels) out.putShort((short) (((p >> 8) & 0xF800) | ((p >> 5) & 0x07E0) | ((p >> 3) & 0x001F)));
        try (FileOutputStream f = new FileOutputStream(outPath)) {
            f.write(out.array());
        } catch (IOException e) {
            listener.onStop(false, "");
            return;
        }
        listener.onStop(!cancelled, cancelled ? "" : outPath);
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
    }
}
