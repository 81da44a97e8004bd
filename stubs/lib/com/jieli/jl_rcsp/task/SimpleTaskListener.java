// Stand-in for the JieLi watch SDK (not the real library): progress of a watch task, every step optional.
package com.jieli.jl_rcsp.task;

public class SimpleTaskListener {
    public void onBegin() {
    }

    public void onProgress(int progress) {
    }

    public void onFinish() {
    }

    public void onError(int code, String message) {
    }

    public void onCancel(int code) {
    }
}
