// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart: a plain renderer that draws
// the slices (proportional to the values, in the set's colours), the centre text, the legend and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Only draws; unlike MPAndroidChart's PieChart, it has no touch rotation, tap highlighting or
 * animation.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final float dp = getResources().getDisplayMetrics().density;
    private final float[] offsets = new float[4];
    private PieData data;
    private CharSequence centerText = "";
    private float centerTextSize = 12;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    /** In dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = new RectF(getPaddingLeft() + offsets[0] * dp, getPaddingTop() + offsets[1] * dp,
                getWidth() - getPaddingRight() - offsets[2] * dp, getHeight() - getPaddingBottom() - offsets[3] * dp);
        paint.setTextSize(10 * dp);
        paint.setTextAlign(Paint.Align.LEFT);
        if (description.isEnabled()) {
            paint.setColor(Color.BLACK);
            canvas.drawText(description.getText(), area.right - paint.measureText(description.getText()), area.bottom, paint);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, area);
        }
        float radius = Math.min(area.width(), area.height()) / 2;
        float cx = area.centerX();
        float cy = area.centerY();
        PieDataSet set = data == null ? null : data.getDataSet();
        float total = 0;
        for (int i = 0; set != null && i < set.getValues().size(); i++) {
            total += set.getValues().get(i).getValue();
        }
        float angle = 270;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; total > 0 && i < set.getValues().size(); i++) {
            PieEntry entry = set.getValues().get(i);
            float sweep = entry.getValue() / total * 360;
            paint.setColor(set.getColor(i));
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, angle, sweep, true, paint);
            // Label and value form one string in a single white text; MPAndroidChart draws entry
            // labels and formatted values separately.
            String text = (drawEntryLabels ? entry.getLabel() + " " : "") + (!set.isDrawValuesEnabled() ? ""
                    : usePercentValues ? String.format("%.1f %%", entry.getValue() / total * 100) : String.valueOf(entry.getValue()));
            double mid = Math.toRadians(angle + sweep / 2);
            paint.setColor(Color.WHITE);
            canvas.drawText(text.trim(), cx + (float) Math.cos(mid) * radius * 0.75f, cy + (float) Math.sin(mid) * radius * 0.75f, paint);
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        // The hole is always a white circle of half the radius; MPAndroidChart defaults to the
        // same hole but also draws a translucent ring around it, and lets both be resized or
        // turned off.
        canvas.drawCircle(cx, cy, radius / 2, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(centerTextSize * dp);
        canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /** Colour squares with labels, in a column (VERTICAL) or a row (HORIZONTAL); the pie keeps the rest of area. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<LegendEntry> entries = legend.getEntries();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float line = 16 * dp;
        float height = vertical ? line * entries.size() : line;
        Legend.LegendVerticalAlignment align = legend.getVerticalAlignment();
        float y = align == Legend.LegendVerticalAlignment.TOP ? area.top
                : align == Legend.LegendVerticalAlignment.CENTER ? area.centerY() - height / 2 : area.bottom - height;
        float x = area.left;
        for (LegendEntry entry : entries) {
            paint.setColor(entry.formColor);
            canvas.drawRect(x, y + 4 * dp, x + 8 * dp, y + 12 * dp, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(entry.label, x + 12 * dp, y + 12 * dp, paint);
            float width = 20 * dp + paint.measureText(entry.label);
            if (vertical) {
                y += line;
                area.left = Math.max(area.left, x + width);
            } else {
                x += width;
            }
        }
        if (!vertical && align == Legend.LegendVerticalAlignment.TOP) {
            area.top += height;
        } else if (!vertical && align == Legend.LegendVerticalAlignment.BOTTOM) {
            area.bottom -= height;
        }
    }
}
