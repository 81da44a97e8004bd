/*
 * Downloads one URL into a local file on a thread from JMThreadUtils.getSinglePool(). It resumes
 * from the file's current length by sending a Range header and writing through a RandomAccessFile
 * positioned at that offset. Progress, the saved path, errors and completion reach
 * MyFileDownloaderListener, each posted through JMThreadUtils.runOnUiThread. cancelDown stops a
 * running download through the isDestroy flag and the stored call, and both belong to the
 * instance, like the progress fields.
 */
package com.fennovel.rang.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.fennovel.smartframe.utils.JMFileUtils;
import com.fennovel.smartframe.utils.JMLogUtils;
import com.fennovel.smartframe.utils.JMThreadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    private MyFileDownloaderListener listener;

    private OkHttpClient mOkHttpClient;
    private OkHttpClient.Builder okHttpClientBuilder;
    /**
     * Read only when initOkHttpClientBuilder runs, and the constructor has already built the
     * client. A new value from setTimeOutNum takes effect only after initOkHttpClientBuilder and
     * initOkHttpClient are called again.
     */
    private int timeOutNum = 60;

    private Call call;

    private boolean isDestroy = false;

    //统计 每秒下载了多少kb
    private long progressCallTime = 0;
    /**
     * Holds kilobytes received since the previous progress report, which was at least a second
     * earlier: 204800 bytes in that interval gives 200. It is updated only while a listener is
     * set.
     */
    public int kilobytesPerMinute = 0;

    public FileDownloader() {
        initOkHttpClientBuilder();
        initOkHttpClient();
    }

    public void setTimeOutNum(int timeOutNum) {
        this.timeOutNum = timeOutNum;
    }

    public void setDestroy() {
        cancelDown();
    }

    public void setListener(MyFileDownloaderListener myFileDownloaderListener) {
        listener = myFileDownloaderListener;
    }

    public void download(String url, String fileDir) {
        download(url, fileDir, "", true, "", "");
    }

    public void download(String url, String fileDir, String fileName) {
        download(url, fileDir, fileName, true, "", "");
    }

    public String getUrlToFileName(String url) {
        Uri uri = Uri.parse(url);
        return uri.getLastPathSegment();
    }

    /**
     * 下载文件
     *
     * @param url           文件地址
     * @param fileDir       文件保存地址
     * @param isResume      是否支持断点续传
     * @param headerValName 请求头名称
     * @param headerVal     请求头内容
     */
    public void download(final String url, final String fileDir, String fileName, boolean isResume, String headerValName, String headerVal) {
        // Cleared before the task is queued, so a cancel from an earlier download does not stop
        // this one at its first read.
        isDestroy = false;
        JMThreadUtils.getSinglePool().execute(() -> {
            String filePath;
            // Without an explicit name the file takes the URL's last path segment: fileDir "/d"
            // and a path ending in /files/app.apk give "/d/app.apk".
            if (TextUtils.isEmpty(fileName)) {
                Uri uri = Uri.parse(url);
                filePath = fileDir + File.separator + uri.getLastPathSegment();
            } else {
                filePath = fileDir + File.separator + fileName;
            }

            long startPosition = 0;
            // The resume offset is the current local length. getDownloadedFileSize opens the file
            // in "rw" mode, so a missing file is created empty and gives 0. A failure here leaves
            // the offset at 0.
            if (isResume) {
                try {
                    startPosition = getDownloadedFileSize(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Response res = null;
            RandomAccessFile savedFile = null;
            try {

                JMLogUtils.e("已经下载：" + startPosition);

                Request.Builder bodyBuilder = new Request.Builder();
                if (!TextUtils.isEmpty(headerValName) && !TextUtils.isEmpty(headerVal)) {
                    bodyBuilder.addHeader(headerValName, headerVal);
                }

                // Sent even when the offset is 0, as "bytes=0-". header() replaces an existing
                // Range, so a caller header named Range is overridden.
                bodyBuilder.header("Range", "bytes=" + startPosition + "-");

                Request request = bodyBuilder.url(url)
                        .build();

                JMLogUtils.e("网络请求");
                call = mOkHttpClient.newCall(request);
                res = call.execute();
                if (!res.isSuccessful()) {
                    throw new IOException("Unexpected code " + res);
                }

                //任何HTTP请求或者响应消息都可能包含Accept-Ranges字段（也可以不包含）：
                //Accept-Ranges： bytes或者Accept-Ranges: none
                //请注意，这里的bytes表现形式是小写的复数形式。
                //它表示服务器接收类似“Range: x-y”这种形式的请求。none则表示不接受这种类型的请求。
                String acceptRanges = res.header("Accept-Ranges");
                // If the server does not advertise byte ranges, the offset falls back to 0, so
                // writing starts at the beginning of the file.
                if (acceptRanges == null || !acceptRanges.contains("bytes")) {
                    startPosition = 0;
                    JMLogUtils.e("不支持断点");
                }
                String responseFileName = res.header("fileName");
                if (!TextUtils.isEmpty(responseFileName)) {
                    // A fileName response header changes the target only when the caller gave no
                    // name. An existing file at the new path is deleted unless it is the same file
                    // being resumed. When resuming under a different name, the partial file is
                    // renamed so its bytes are kept. Example: 500 bytes in app.apk and
                    // fileName=c.apk deletes any old c.apk, renames app.apk to c.apk and continues
                    // at 500. A failed rename ends in onError.
                    if (TextUtils.isEmpty(fileName)) {
                        String oldFilePath = filePath;
                        filePath = fileDir + File.separator + responseFileName;
                        if (JMFileUtils.isFileExists(filePath) && !(startPosition > 0 && filePath.equals(oldFilePath))) {
                            JMFileUtils.delete(filePath);//删除已有的
                        }
                        if (startPosition > 0 && !filePath.equals(oldFilePath) && !new File(oldFilePath).renameTo(new File(filePath))) {
                            throw new IOException("Rename failed: " + oldFilePath);
                        }
                    }
                }

                long totalLength = res.body().contentLength();
                // contentLength covers only the bytes after the offset, so the offset is added
                // back: 1500 remaining plus 500 saved gives 2000 and a first progress of 25. An
                // unknown length (-1) keeps totalSize at -1, and progress is reported as 0.
                long totalSize = totalLength < 0 ? -1 : totalLength + startPosition;

                JMLogUtils.e("拿到数量：" + totalSize);
                if (listener != null) {
                    int progress = totalSize > 0 ? (int) ((startPosition / (float) totalSize) * 100) : 0;
                    JMThreadUtils.runOnUiThread(() -> {
                        listener.onProgress(progress, totalSize);
                    });
                }

                String fileSize = res.header("File-Size");//不一定有
                JMLogUtils.e("File-Size：" + fileSize);

                InputStream is = res.body().byteStream();
                savedFile = new RandomAccessFile(filePath, "rw");

                savedFile.seek(startPosition);

                if (listener != null) {
                    String finalFilePath = filePath;
                    JMThreadUtils.runOnUiThread(() -> listener.onSaveAbsolutePath(finalFilePath));
                }

                byte[] buffer = new byte[1024 * 4];
                int len;
                long pendingBytes = 0;
                // isDestroy is checked after each 4 KB read, and when it is set the loop returns
                // without onError or onFinish. Cancelling the call can also make read throw, which
                // ends in the catch block and onError instead.
                while ((len = is.read(buffer)) != -1) {
                    if (isDestroy) {
                        savedFile.close();
                        is.close();
                        return;
                    }
                    savedFile.write(buffer, 0, len);

                    startPosition += len;
                    pendingBytes += len;
                    // Reports at most once per second. progressCallTime starts at 0, so the first
                    // chunk reports at once, and because it is an instance field the throttle
                    // carries over between downloads.
                    if (listener != null && (System.currentTimeMillis() - progressCallTime) >= 1000) {
                        int progress = totalSize > 0 ? (int) ((startPosition / (float) totalSize) * 100) : 0;
                        JMLogUtils.e("progress：" + progress);
                        progressCallTime = System.currentTimeMillis();

                        kilobytesPerMinute = (int) (pendingBytes / 1024.0);//除以1024 = kb ; 单位是byte

                        //重置每秒下载量
                        pendingBytes = 0;

                        JMThreadUtils.runOnUiThread(() -> listener.onProgress(progress, totalSize));
                    }
                }

                savedFile.close();
                is.close();

                // If the server sent a positive File-Size, a shorter local file ends the download
                // with onError(null) and no onFinish. A non-numeric File-Size throws
                // NumberFormatException, which the catch block reports through onError.
                if (!TextUtils.isEmpty(fileSize)) {
                    if (Long.parseLong(fileSize) > 0) {
                        long localLength = JMFileUtils.getLength(filePath);
                        if (localLength < Long.parseLong(fileSize)) {
                            JMThreadUtils.runOnUiThread(() -> {
                                if (listener != null) {
                                    listener.onError(null);
                                }
                            });
                            return;
                        }
                    }
                }

                if (listener != null) {
                    JMThreadUtils.runOnUiThread(() -> listener.onFinish());
                }

            } catch (Exception e) {
                e.printStackTrace();
                JMThreadUtils.runOnUiThread(() -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });

            } finally {
                // Closing an already closed RandomAccessFile has no effect. The response is closed
                // on every exit, including the cancel return.
                if (savedFile != null) {
                    try {
                        savedFile.close();
                    } catch (IOException ignored) {
                    }
                }
                if (res != null) {
                    res.close();
                }
            }
        });
    }


    /**
     * Only the most recent call is stored, so with several downloads on one instance this cancels
     * the last request issued. The shared isDestroy stops every loop still reading.
     */
    public void cancelDown() {
        isDestroy = true;
        if (call != null) {
            call.cancel();
        }
    }

    private long getDownloadedFileSize(String file) throws Exception {
        RandomAccessFile savedFile = new RandomAccessFile(file, "rw");
        long fileSize = savedFile.length();
        savedFile.close();
        return fileSize;
    }


    public void initOkHttpClient() {
        mOkHttpClient = okHttpClientBuilder.build();
    }

    public void initOkHttpClientBuilder() {
        try {
            okHttpClientBuilder = new OkHttpClient().newBuilder()
                    .connectTimeout(timeOutNum, TimeUnit.SECONDS)
                    .readTimeout(timeOutNum, TimeUnit.SECONDS)
                    .writeTimeout(timeOutNum, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface MyFileDownloaderListener {

        void onProgress(int progress, long total);

        void onError(Exception e);

        void onFinish();

        void onSaveAbsolutePath(String path);

        /**
         * No-op adapter, so subclasses override only the callbacks they need.
         */
        abstract class SimpleDownloadListener implements MyFileDownloaderListener {

            @Override
            public void onProgress(int progress, long total) {

            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSaveAbsolutePath(String path) {

            }

        }
    }
}
