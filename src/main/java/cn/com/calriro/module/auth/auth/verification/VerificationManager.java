/*
 * Disables a button and shows a countdown on it once per second, then restores its original text
 * and enables it again. setView must come before startTimerCount, because it captures the view and
 * its current text.
 */
package cn.com.calriro.module.auth.auth.verification;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码发送后按钮上的倒计时
 */
public class VerificationManager {

    private static final long COUNT_MILLIS = 60 * 1000;

    private TextView mView;
    private CharSequence mText;
    private CountDownTimer mTimer;

    public VerificationManager(Context context) {
    }

    public void setView(TextView view) {
        this.mView = view;
        this.mText = view.getText();
    }

    public void startTimerCount() {
        // Cancelling any running timer first stops two timers from writing to the view at once.
        stopTimerCount();
        mView.setEnabled(false);
        mTimer = new CountDownTimer(COUNT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up, so 59001 ms left shows 60s and 1 ms shows 1s instead of
                // 0s.
                mView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mView.setText(mText);
                mView.setEnabled(true);
            }
        };
        mTimer.start();
    }

    public void stopTimerCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
