/*
 * Draws one day cell of the calendar library's DayView from the inherited date, selected, marked
 * and otherMonth fields. onDraw first paints a filled circle for selection or a ring for today,
 * then the centred day number, then the record dot.
 */
package com.obronix.diary.album.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

/**
 * Day cell of the record calendar: the day number, a filled circle when selected, a ring for
 * today, a dot for a day with a record; days of other months are grey.
 */
public class CustomDayView extends DayView {
    private static final int ACCENT = Color.parseColor("#3F51B5");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, which scales the text size, the ring width and the dot radius.
     */
    private final float density;

    public CustomDayView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is 80% of half the shorter side, so a 120×100 px cell gets a 40 px circle.
        float radius = Math.min(cx, cy) * 0.8f;
        int textColor = otherMonth ? Color.LTGRAY : Color.BLACK;
        if (selected) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ACCENT);
            canvas.drawCircle(cx, cy, radius, paint);
            textColor = Color.WHITE;
        } else if (date.equals(new CalendarDate())) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(ACCENT);
            canvas.drawCircle(cx, cy, radius, paint);
            textColor = otherMonth ? textColor : ACCENT;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(String.valueOf(date.day), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        if (marked) {
            paint.setColor(selected ? Color.WHITE : Color.parseColor("#FF9800"));
            canvas.drawCircle(cx, cy + radius * 0.65f, 2 * density, paint);
        }
    }
}
