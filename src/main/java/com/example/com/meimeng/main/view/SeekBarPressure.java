/*
 * Draws and drives a range bar with two thumbs. Each thumb position is stored as a progress from 0
 * to 100. xOf maps progress to an x position for drawing, and value maps it into the caller's
 * range for reporting. onTouchEvent picks the nearer thumb on touch down, moves it without letting
 * it cross the other, and reports through the listener: onProgressBefore on down,
 * onProgressChanged with both values on down and move, and onProgressAfter on up or cancel.
 */
package com.example.com.meimeng.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.com.meimeng.R;

/**
 * 双滑块范围选择条：滑块位置为百分比，回调给出范围内的值
 */
public class SeekBarPressure extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bounds of the reported range: value maps progress 0 to mScrollBarLow and progress 100 to
     * mScrollBarHigh.
     */
    private int mScrollBarLow = 0;
    private int mScrollBarHigh = 100;
    /**
     * Thumb positions in percent. The touch handler keeps low at or below high, but the setters
     * store whatever they are given.
     */
    private double mProgressLow = 0;
    private double mProgressHigh = 100;
    private boolean mDragLow;
    private OnSeekBarChangeListener mListener;

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(4);
    }

    public void setDefaultScollBarLow(int low) {
        mScrollBarLow = low;
    }

    public void setDefaultScollBarHigh(int high) {
        mScrollBarHigh = high;
    }

    public void setProgressLow(double progress) {
        mProgressLow = progress;
    }

    public void setProgressHigh(double progress) {
        mProgressHigh = progress;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * The thumb radius is 10 dp in pixels. It also serves as the margin at both ends of the track,
     * so a thumb at 0 or 100 is drawn fully inside the view.
     */
    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(double progress) {
        // At width 400 px and density 2 the radius is 20, so progress 50 maps to 20 + 360 × 50 /
        // 100 = 200.
        return (float) (radius() + (getWidth() - 2 * radius()) * progress / 100);
    }

    private double value(double progress) {
        // With a low bound of 18 and a high bound of 60, progress 50 reports 18 + 42 × 50 / 100 =
        // 39.
        return mScrollBarLow + (mScrollBarHigh - mScrollBarLow) * progress / 100;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        mPaint.setColor(getResources().getColor(R.color.color_cccccc));
        canvas.drawLine(xOf(0), y, xOf(100), y, mPaint);
        mPaint.setColor(getResources().getColor(R.color.comment_red));
        // The red segment between the thumbs is drawn after the grey track so that it covers it.
        canvas.drawLine(xOf(mProgressLow), y, xOf(mProgressHigh), y, mPaint);
        canvas.drawCircle(xOf(mProgressLow), y, radius(), mPaint);
        canvas.drawCircle(xOf(mProgressHigh), y, radius(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This inverts xOf. The clamp below means a touch past either end pins the thumb to that
        // end.
        double progress = (event.getX() - radius()) * 100 / (getWidth() - 2 * radius());
        progress = Math.max(0, Math.min(100, progress));
        switch (event.getActionMasked()) {
            // The comparison is strict, so a tie goes to the high thumb: with low 20 and high 60,
            // a touch at 40 drags the high one. A touch left of the low thumb gives a negative
            // distance and always picks the low one.
            case MotionEvent.ACTION_DOWN:
                // Keeps parents such as a scroll view from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // 拖离手指最近的滑块
                mDragLow = progress - mProgressLow < mProgressHigh - progress;
                if (mListener != null) {
                    mListener.onProgressBefore();
                }
            // There is no break above, so a down also jumps the chosen thumb to the touch point
            // and reports it.
            case MotionEvent.ACTION_MOVE:
                if (mDragLow) {
                    // Clamping to the other thumb lets the two meet but never cross.
                    mProgressLow = Math.min(progress, mProgressHigh);
                } else {
                    mProgressHigh = Math.max(progress, mProgressLow);
                }
                invalidate();
                if (mListener != null) {
                    mListener.onProgressChanged(this, value(mProgressLow), value(mProgressHigh));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onProgressAfter();
                }
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Per gesture, onProgressBefore comes once, then onProgressChanged one or more times with
     * values already mapped into the low–high range, then onProgressAfter.
     */
    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }
}
