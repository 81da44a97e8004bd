// Stand-in for the JieLi watch SDK (not the real library): a phone notification for the watch, as bytes.
package com.jieli.jl_rcsp.model;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class NotificationMsg {
    private String appName = "", title = "", content = "";
    private int flag, op;
    private long time;

    public NotificationMsg setAppName(String appName) { this.appName = appName; return this; }
    public NotificationMsg setFlag(int flag) { this.flag = flag; return this; }
    public NotificationMsg setContent(String content) { this.content = content; return this; }
    public NotificationMsg setTitle(String title) { this.title = title; return this; }
    public NotificationMsg setTime(long time) { this.time = time; return this; }
    public NotificationMsg setOp(int op) { this.op = op; return this; }

    /** {@code op(1) flag(1) time s(4) then app name, title, content: each length(2) + UTF-8}. */
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ByteBuffer.allocate(6).put((byte) op).put((byte) flag).putInt((int) (time / 1000)).array());
        for (String s : new String[]{appName, title, content}) {
            byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
            out.writeBytes(new byte[]{(byte) (b.length >> 8), (byte) b.length});
            out.writeBytes(b);
        }
        return out.toByteArray();
    }
}
