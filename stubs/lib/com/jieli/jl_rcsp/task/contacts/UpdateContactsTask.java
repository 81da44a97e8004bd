// Stand-in for the JieLi watch SDK (not the real library): writes the phone book to the watch through the op's data channel.
package com.jieli.jl_rcsp.task.contacts;

import android.content.Context;
import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class UpdateContactsTask {
    private static final int FIELD = 20;
    private final WatchOpImpl op;
    private final List<DeviceContacts> contacts;
    private SimpleTaskListener listener = new SimpleTaskListener();

    public UpdateContactsTask(WatchOpImpl op, Context context, List<DeviceContacts> contacts) {
        this.op = op;
        this.contacts = contacts;
    }

    public void setListener(SimpleTaskListener listener) {
        this.listener = listener == null ? new SimpleTaskListener() : listener;
    }

    /** Sends the contacts as one record each, {@code id(2) name(20, UTF-8, zero-padded) number(20)}. */
    public void start() {
        listener.onBegin();
        if (op == null || op.getConnectedDevice() == null) {
            listener.onError(1, "watch not connected");
            return;
        }
        ByteBuffer out = ByteBuffer.allocate(contacts.size() * (2 + 2 * FIELD));
        for (DeviceContacts c : contacts) {
            out.putShort(c.id);
            out.put(Arrays.copyOf(String.valueOf(c.name).getBytes(StandardCharsets.UTF_8), FIELD));
            out.put(Arrays.copyOf(String.valueOf(c.number).getBytes(StandardCharsets.UTF_8), FIELD));
        }
        if (!op.sendDataToDevice(op.getConnectedDevice(), out.array())) {
            listener.onError(3, "send failed");
            return;
        }
        listener.onProgress(100);
        listener.onFinish();
    }
}
