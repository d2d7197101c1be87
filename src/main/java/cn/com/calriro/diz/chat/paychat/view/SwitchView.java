/*
 * A toggle drawn entirely in onDraw: a rounded track in one of two colors with a white knob at its
 * left or right end. A click goes through setChecked, which redraws, and then hands the new state
 * to the listener, if one is set.
 */
package cn.com.calriro.diz.chat.paychat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击切换并回调，代码设置状态不回调
 */
public class SwitchView extends View implements View.OnClickListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view handles its own clicks, so a later setOnClickListener call from outside
        // replaces the toggle behavior.
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height makes the track ends semicircles. For a 40 by 100 pixel view the knob
        // center sits at x 20 when off and x 80 when on, with knob radius 17, which leaves a 3
        // pixel rim.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(checked ? Color.parseColor("#E8465B") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? getWidth() - radius : radius, radius, radius - 3, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView view, boolean isChecked);
    }
}
