package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery gauge drawn as water: the lower current percent of the view is filled in the wave
 * colour. With an amplitude above 0 the surface is a sine wave that moves one step every
 * waveSpeed ms; with amplitude 0 the surface is flat and nothing is animated.
 */
public class WaterWidget extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private int waveSpeed = 50;
    private int amplitude;
    private int offset;
    private int current;

    public WaterWidget(Context context) {
        this(context, null);
    }

    public WaterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#119be3"));
    }

    public void setWaveColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    /**
     * Milliseconds between two steps of the wave.
     */
    public void setWaveSpeed(int waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    /**
     * @param amplitude height of the wave in px, 0 for a flat surface
     * @param offset    horizontal shift of the wave in px
     */
    public void setWave(int amplitude, int offset) {
        this.amplitude = amplitude;
        this.offset = offset;
        invalidate();
    }

    /**
     * Fill level in percent, kept within 0..100.
     */
    public void setCurrent(int current) {
        this.current = Math.max(0, Math.min(100, current));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float level = h - h * current / 100f;
        if (amplitude == 0) {
            canvas.drawRect(0, level, w, h, paint);
            return;
        }
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x++) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * (x + offset) / w));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
        offset = (offset + 1) % Math.max(w, 1);
        postInvalidateDelayed(waveSpeed);
    }
}
