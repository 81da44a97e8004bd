// Stand-in for the JieLi watch SDK (not the real library): watch operations over the subclass's data channel and the list of files it put on the watch.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.NotificationMsg;
import com.jieli.jl_rcsp.model.base.BaseError;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The subclass carries the bytes ({@link #sendDataToDevice}) and reports the link ({@link #notifyBtDeviceConnection},
 * status 1 = connected). The watch ships with one dial, "/WATCH0", the current one. Files sent with
 * {@link #createWatchFile} are kept in a list by FAT path ("/WATCH1"); the current dial and each dial's custom
 * background are kept too. No watch protocol is run: the file system counts as
 * ready (onWatchSystemInit(0)) as soon as a device is connected. Stop / error codes: 0 done, 3 send failed, 4 no such
 * file, 21 not connected.
 */
public abstract class WatchOpImpl {
    private static final int CHUNK = 512;
    private final List<OnWatchCallback> watchCallbacks = new CopyOnWriteArrayList<>();
    private final List<FatFile> files = new ArrayList<>();
    private final Map<String, String> backgrounds = new HashMap<>();
    private FatFile current = new FatFile("/WATCH0", "WATCH0", true);
    private boolean ready;

    public WatchOpImpl(int func) {
        files.add(current);
    }

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public abstract BluetoothDevice getConnectedDevice();

    public void registerOnWatchCallback(OnWatchCallback callback) {
        if (callback != null && !watchCallbacks.contains(callback)) watchCallbacks.add(callback);
    }

    public void notifyBtDeviceConnection(BluetoothDevice device, int status) {
        ready = status == 1 && device != null;
        if (status == 1) for (OnWatchCallback c : watchCallbacks) c.onWatchSystemInit(ready ? 0 : 1);
    }

    /** The watch's replies; no watch protocol is simulated, so they are not read. */
    public void notifyReceiveDeviceData(BluetoothDevice device, byte[] data) {
    }

    public void release() {
        watchCallbacks.clear();
        ready = false;
    }

    public synchronized void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        if (connected(callback)) callback.onSuccess(new ArrayList<>(files));
    }

    public void createWatchFile(String filePath, boolean newConImg, OnFatFileProgressListener listener) {
        File local = filePath == null ? null : new File(filePath);
        if (!ready) {
            listener.onStop(21);
            return;
        }
        byte[] data;
        try {
            data = local != null && local.isFile() ? Files.readAllBytes(local.toPath()) : null;
        } catch (IOException e) {
            data = null;
        }
        if (data == null) {
            listener.onStop(4);
            return;
        }
        listener.onStart(filePath);
        for (int at = 0; at < data.length; at += CHUNK) {
            if (!sendDataToDevice(getConnectedDevice(), Arrays.copyOfRange(data, at, Math.min(data.length, at + CHUNK)))) {
                listener.onStop(3);
                return;
            }
            listener.onProgress(100f * Math.min(data.length, at + CHUNK) / data.length);
        }
        String path = FatUtil.getFatFilePath(filePath);
        synchronized (this) {
            files.removeIf(f -> f.getPath().equalsIgnoreCase(path));
            files.add(new FatFile(path, path.substring(1), true));
        }
        listener.onStop(0);
    }

    public void deleteWatchFile(String path, OnFatFileProgressListener listener) {
        FatFile file;
        synchronized (this) {
            file = ready ? find(path) : null;
            if (file != null) {
                files.remove(file);
                backgrounds.remove(file.getPath());
                backgrounds.values().remove(file.getPath());
                if (file == current) current = null;
            }
        }
        if (listener != null) listener.onStop(!ready ? 21 : file == null ? 4 : 0);
    }

    public synchronized void getCurrentWatchInfo(OnWatchOpCallback<FatFile> callback) {
        if (connected(callback)) callback.onSuccess(current);
    }

    public void setCurrentWatchInfo(String path, OnWatchOpCallback<FatFile> callback) {
        FatFile file;
        synchronized (this) {
            if (!connected(callback)) return;
            file = find(path);
            if (file == null) {
                callback.onFailed(new BaseError(4, "no such file: " + path));
                return;
            }
            current = file;
        }
        callback.onSuccess(file);
        for (OnWatchCallback c : watchCallbacks) c.onCurrentWatchInfo(getConnectedDevice(), file.getPath());
    }

    public synchronized void getWatchMessage(String path, OnWatchOpCallback<String> callback) {
        if (callback == null || !connected(callback)) return;
        FatFile file = find(path);
        if (file == null) callback.onFailed(new BaseError(4, "no such file: " + path));
        else callback.onSuccess(file.getName());
    }

    /** The custom background of a dial, "null" when it has none. */
    public synchronized void getCustomWatchBgInfo(String path, OnWatchOpCallback<String> callback) {
        if (callback == null || !connected(callback)) return;
        FatFile file = find(path);
        callback.onSuccess(file == null ? "null" : backgrounds.getOrDefault(file.getPath(), "null"));
    }

    /** Sets the current dial's custom background; a path containing "null" clears it. */
    public synchronized void enableCustomWatchBg(String bgPath, OnWatchOpCallback<FatFile> callback) {
        if (!connected(callback)) return;
        boolean clear = bgPath == null || bgPath.toLowerCase().contains("null");
        FatFile bg = clear ? null : find(bgPath);
        if (current == null || (!clear && bg == null)) {
            callback.onFailed(new BaseError(4, "no such file: " + bgPath));
            return;
        }
        if (clear) backgrounds.remove(current.getPath());
        else backgrounds.put(current.getPath(), bg.getPath());
        callback.onSuccess(clear ? new FatFile("/null", "null", false) : bg);
    }

    public void pushMessageInfo(NotificationMsg message, OnWatchOpCallback<Boolean> callback) {
        if (!connected(callback)) return;
        if (sendDataToDevice(getConnectedDevice(), message.toByteArray())) callback.onSuccess(true);
        else callback.onFailed(new BaseError(3, "send failed"));
    }

    private boolean connected(OnWatchOpCallback<?> callback) {
        if (!ready && callback != null) callback.onFailed(new BaseError(21, "watch not connected"));
        return ready;
    }

    private FatFile find(String path) {
        for (FatFile f : files) if (f.getPath().equalsIgnoreCase(path)) return f;
        return null;
    }
}
