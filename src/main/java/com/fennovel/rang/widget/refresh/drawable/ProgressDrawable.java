/*
 * Draws a spinner of twelve spokes whose rotation advances by 30 degrees on each tick of a 100 ms
 * timer. The constructor starts the timer at once. start and stop only decide whether ticks
 * advance the rotation, and stopDisposable ends the timer itself. The spoke path is rebuilt only
 * when the bounds change.
 */
package com.fennovel.rang.widget.refresh.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 菊花图标
 */
public class ProgressDrawable extends PaintDrawable implements Animatable {
    private Disposable mDisposable;

    private boolean isDraw;

    protected int mWidth = 0, mHeight = 0;
    protected int mProgressDegree = 0;
    private int index;
    protected Path mPath = new Path();

    public ProgressDrawable(int color) {
        setColor(color);
        startDisposable();
    }

    public ProgressDrawable() {
        this(0xffaaaaaa);
    }

    //开启定时器
    public void startDisposable() {
        // Disposing any earlier timer first keeps repeated calls from leaving two timers that
        // would each advance the rotation.
        stopDisposable();
        mDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                if (isDraw) {
                    index++;
                    // Three ticks after start give index 3 and 90 degrees; twelve ticks, about 1.2
                    // s, make a full turn.
                    mProgressDegree = index * 30;
                    invalidateSelf();
                }
            }
        }).subscribe();
    }

    //停止定时器
    public void stopDisposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }


    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // space is the spoke's radius and is at least 1 px: for w = 44 it is 2, so the spoke is a
        // capsule spanning x 32 to 44 at mid height.
        float space = Math.max(1, w / 22f);

        if (mWidth != w || mHeight != h) {
            // View尺寸变化后或第一次绘制时重置路径
            mPath.reset();

            mPath.addCircle(w - space, h / 2f, space, Path.Direction.CW);
            mPath.addRect(w - space * 5, h / 2f - space, w - space, h / 2f + space, Path.Direction.CW);
            mPath.addCircle(w - space * 5, h / 2f, space, Path.Direction.CW);
            mWidth = w;
            mHeight = h;
        }

        canvas.save();
        canvas.rotate(mProgressDegree, w / 2f, h / 2f);

        // Each pass turns the canvas 30 degrees further before drawing, so twelve passes place
        // spokes all the way round; save and restore keep these rotations off the caller's canvas.
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per spoke, starting from 85 and capped at 255, which gives the fading tail.
            mPaint.setAlpha(Math.min(255, (i + 5) * 17));
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(mPath, mPaint);
        }
        canvas.restore();
    }


    @Override
    public void start() {
        isDraw = true;
        // With index reset, the next tick restarts the rotation at 30 degrees.
        index = 0;
    }

    @Override
    public void stop() {
        isDraw = false;
    }

    @Override
    public boolean isRunning() {
        return isDraw;
    }

}
