/*
 * render lays out title space, legend space and padding inside the chart range, then draws the
 * side layers, the top slices with their labels, the title and the legend, in that order. It
 * shares three paints that drawLabel and drawLegend recolour and realign, and they put each paint
 * back afterwards. When click listening is on, render also fills arcRecords and the oval, which
 * getPositionRecord reads, so hits are found only after a render has run.
 */
package com.norverio.common.widget.pie3d.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.norverio.common.widget.pie3d.event.click.ArcPosition;
import com.norverio.common.widget.pie3d.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie seen at a tilt: slices of an oval top with a darker side below, labels on the slices or at
 * the end of broken lines outside them, an optional title and legend.
 */
public class PieChart3D {

    /** Height of the oval as a share of its width. */
    private static final float TILT = 0.6f;
    /** Thickness of the side as a share of the radius. */
    private static final float DEPTH = 0.15f;

    /**
     * Each item is read during render: its percentage gives the sweep, and its colour and label
     * are drawn.
     */
    private List<PieData> dataSource = new ArrayList<>();
    private final RectF range = new RectF();
    /**
     * Holds left, top, right and bottom, in that order, as set by setPadding.
     */
    private final float[] padding = new float[4];
    /**
     * Slice fills, the side layers, the legend squares and the label-line dots all use this paint,
     * and each recolours it before drawing.
     */
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Centred text is the default. drawLabel and drawLegend switch the alignment and then set it
     * back to CENTER, which the title and inside labels rely on.
     */
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LabelBrokenLine labelBrokenLine = new LabelBrokenLine();
    private final PlotLegend plotLegend = new PlotLegend();
    private XEnum.SliceLabelStyle labelStyle = XEnum.SliceLabelStyle.INSIDE;
    private XEnum.VerticalAlign titleAlign = XEnum.VerticalAlign.TOP;
    private boolean syncLabelColor;
    private boolean syncLabelLineColor;
    private boolean syncLabelPointColor;
    private String title = "";
    private final List<String> subtitles = new ArrayList<>();
    private boolean listenItemClick;
    /** Start and sweep angle of each drawn slice, by data index; filled while listening for clicks. */
    private final List<float[]> arcRecords = new ArrayList<>();
    /**
     * The last drawn top oval. getPositionRecord measures taps against it, and it stays empty (so
     * taps miss) until the first render.
     */
    private final RectF oval = new RectF();

    /**
     * Default label text is black at 28 px, and label lines are grey, 2 px wide.
     */
    public PieChart3D() {
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(28);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.GRAY);
    }

    public static class LabelBrokenLine {
        private XEnum.LabelLinePoint linePointStyle = XEnum.LabelLinePoint.NONE;

        public void setLinePointStyle(XEnum.LabelLinePoint style) {
            linePointStyle = style;
        }
    }

    public static class PlotLegend {
        private boolean show = true;

        public void hide() {
            show = false;
        }
    }

    public void setDataSource(List<PieData> dataSource) {
        // The list is kept by reference, not copied, so later changes to it show at the next
        // render.
        this.dataSource = dataSource;
    }

    public void setLabelStyle(XEnum.SliceLabelStyle style) {
        labelStyle = style;
    }

    public LabelBrokenLine getLabelBrokenLine() {
        return labelBrokenLine;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    /** Labels take their slice's colour. */
    public void syncLabelColor() {
        syncLabelColor = true;
    }

    /** Label lines take their slice's colour. */
    public void syncLabelLineColor() {
        syncLabelLineColor = true;
    }

    /** The dot at a label line's end takes its slice's colour. */
    public void syncLabelPointColor() {
        syncLabelPointColor = true;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setChartRange(float width, float height) {
        // Places the chart at the origin (0, 0).
        setChartRange(0, 0, width, height);
    }

    public void setChartRange(float startX, float startY, float width, float height) {
        range.set(startX, startY, startX + width, startY + height);
    }

    public void setTitle(String title) {
        // A null title becomes "" so that render and drawTitle can test emptiness without a null
        // check.
        this.title = title == null ? "" : title;
    }

    public void addSubtitle(String subtitle) {
        // Null or empty subtitles are skipped, so they take no title space.
        if (subtitle != null && !subtitle.isEmpty()) {
            subtitles.add(subtitle);
        }
    }

    public void setTitleVerticalAlign(XEnum.VerticalAlign align) {
        titleAlign = align;
    }

    /** Records where each slice is drawn, so getPositionRecord can find the slice under a tap. */
    public void ActiveListenItemClick() {
        listenItemClick = true;
    }

    /**
     * The slice under (x, y) on the top oval, or null when the point is outside it or clicks are
     * not listened to.
     */
    public ArcPosition getPositionRecord(float x, float y) {
        // With listening off, or before any render has set the oval, no slice can be hit.
        if (!listenItemClick || oval.width() <= 0 || oval.height() <= 0) {
            return null;
        }
        // Scales the tap into the oval's own units, so the oval becomes a unit circle: a tap at
        // the centre x, a quarter of the oval's height below the centre, gives dx 0 and dy 0.5,
        // which is inside.
        float dx = (x - oval.centerX()) / (oval.width() / 2);
        float dy = (y - oval.centerY()) / (oval.height() / 2);
        if (dx * dx + dy * dy > 1) {
            return null;
        }
        // atan2 with y growing downwards gives a clockwise angle from 3 o'clock, the same
        // convention drawArc uses for the recorded start angles. The example above gives 90°.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        for (int i = 0; i < arcRecords.size(); i++) {
            float[] arc = arcRecords.get(i);
            if (arc == null) {
                continue;
            }
            // Start angles are normalised to 0–360. offset is how far past the slice start the tap
            // lies: for a slice {270, 90}, a tap at 300° gives offset 30, which is at most 90, so
            // it is a hit.
            float from = (arc[0] % 360 + 360) % 360;
            float offset = (angle - from + 360) % 360;
            // The test includes the end of the sweep, so a tap exactly on a shared edge goes to
            // the lower index.
            if (offset <= arc[1]) {
                // arcRecords holds one entry per data item, in order, so its index is the data
                // index.
                return new ArcPosition(i);
            }
        }
        return null;
    }

    public void render(Canvas canvas) {
        if (range.width() <= 0 || range.height() <= 0 || dataSource == null) {
            return;
        }
        // One and a half text lines for the title plus one per subtitle: with 28 px text and two
        // subtitles, that is 28 × 3.5 = 98 px.
        float titleSpace = title.isEmpty() && subtitles.isEmpty() ? 0 : labelPaint.getTextSize() * (1.5f + subtitles.size());
        float legendSpace = plotLegend.show && !dataSource.isEmpty() ? labelPaint.getTextSize() * 1.5f : 0;
        float left = range.left + padding[0];
        float right = range.right - padding[2];
        float top = range.top + padding[1] + (titleAlign == XEnum.VerticalAlign.TOP ? titleSpace : 0);
        float bottom = range.bottom - padding[3] - legendSpace - (titleAlign == XEnum.VerticalAlign.BOTTOM ? titleSpace : 0);
        // The radius is limited by the width, and by the height undone by the tilt: for a 600 ×
        // 300 area, min(600, 300 / 0.6 = 500) / 2 = 250.
        float radius = Math.min(right - left, (bottom - top) / TILT) / 2;
        if (radius <= 0) {
            return;
        }
        float depth = radius * DEPTH;
        float cx = (left + right) / 2;
        // The centre is raised by half the side depth to leave room for the side under the oval.
        // With top 0, bottom 300 and depth 37.5, cy = 131.25.
        float cy = (top + bottom - depth) / 2;
        oval.set(cx - radius, cy - radius * TILT, cx + radius, cy + radius * TILT);

        double total = 0;
        for (PieData data : dataSource) {
            // Negative shares count as zero. Shares need not add up to 100 because each sweep is
            // taken against their total.
            total += Math.max(0, data.getPercentage());
        }
        // Cleared before the total check, so a chart whose total is zero keeps no stale hit areas.
        arcRecords.clear();
        if (total <= 0) {
            return;
        }
        // The side: each slice drawn darker, layer by layer from the bottom up to the top oval.
        RectF layer = new RectF();
        // Layers step 1 px upward from the full depth, and each covers the one below. A radius of
        // 200 gives depth 30, so 30 layers at offsets 30 down to 1.
        for (float d = depth; d > 0; d -= 1) {
            layer.set(oval.left, oval.top + d, oval.right, oval.bottom + d);
            float start = 0;
            for (PieData data : dataSource) {
                // Each share becomes its part of 360°: shares of 30 and 10 give a total of 40 and
                // sweeps of 270° and 90°.
                float sweep = (float) (Math.max(0, data.getPercentage()) * 360 / total);
                slicePaint.setColor(darker(data.getSliceColor()));
                canvas.drawArc(layer, start, sweep, true, slicePaint);
                start += sweep;
            }
        }
        float start = 0;
        for (PieData data : dataSource) {
            float sweep = (float) (Math.max(0, data.getPercentage()) * 360 / total);
            slicePaint.setColor(data.getSliceColor());
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            // One entry is added per item, even with listening off (as null), so the indices stay
            // aligned with dataSource.
            arcRecords.add(listenItemClick ? new float[]{start, sweep} : null);
            // Each label goes at the middle angle of its slice.
            drawLabel(canvas, data, start + sweep / 2, cx, cy, radius);
            start += sweep;
        }
        // top − titleSpace is the top of the area inside the padding. The bottom title goes under
        // the side, so the depth is added.
        drawTitle(canvas, cx, top - titleSpace, bottom + depth);
        if (legendSpace > 0) {
            // The legend's baseline sits two thirds of the way down the space kept for it above
            // the bottom padding.
            drawLegend(canvas, left, range.bottom - padding[3] - legendSpace / 3);
        }
    }

    private void drawLabel(Canvas canvas, PieData data, float angle, float cx, float cy, float radius) {
        String label = data.getLabel();
        if (label == null || label.isEmpty()) {
            return;
        }
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        int color = data.getSliceColor();
        int labelColor = labelPaint.getColor();
        if (labelStyle == XEnum.SliceLabelStyle.INSIDE) {
            // The label sits at 60% of the radius along the slice's middle angle, with the
            // vertical part squeezed by the tilt like the oval.
            canvas.drawText(label, cx + cos * radius * 0.6f, cy + sin * radius * TILT * 0.6f, labelPaint);
            return;
        }
        // Broken line: out from the rim, then sideways, with the label past its end.
        float x1 = cx + cos * radius;
        // Starts at the rim of the tilted oval. The elbow is pushed out 15% horizontally and 25%
        // vertically, and the flat part runs 20% of the radius towards the side the slice faces.
        float y1 = cy + sin * radius * TILT;
        float x2 = cx + cos * radius * 1.15f;
        float y2 = cy + sin * radius * TILT * 1.25f;
        float x3 = x2 + (cos >= 0 ? radius * 0.2f : -radius * 0.2f);
        int lineColor = linePaint.getColor();
        if (syncLabelLineColor) {
            linePaint.setColor(color);
        }
        canvas.drawLine(x1, y1, x2, y2, linePaint);
        canvas.drawLine(x2, y2, x3, y2, linePaint);
        // The grey default (or the set colour) comes back, so the next slice's line starts from
        // it.
        linePaint.setColor(lineColor);
        if (labelBrokenLine.linePointStyle == XEnum.LabelLinePoint.END) {
            // Unless point syncing is on, the dot takes the line's own colour, read before any
            // syncing.
            slicePaint.setColor(syncLabelPointColor ? color : lineColor);
            canvas.drawCircle(x3, y2, 4, slicePaint);
        }
        if (syncLabelColor) {
            labelPaint.setColor(color);
        }
        // Text grows away from the pie: left-aligned on the right half, right-aligned on the left
        // half. A third of the text size is added to the baseline so the text sits about level
        // with the line.
        labelPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText(label, x3 + (cos >= 0 ? 6 : -6), y2 + labelPaint.getTextSize() / 3, labelPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Alignment and colour go back to their defaults for the next label and for the title.
        labelPaint.setColor(labelColor);
    }

    private void drawTitle(Canvas canvas, float cx, float topY, float pieBottom) {
        if (title.isEmpty() && subtitles.isEmpty()) {
            return;
        }
        float size = labelPaint.getTextSize();
        // A top title starts one text line below its area, and never above the range. A bottom
        // title starts 1.5 lines below the side.
        float y = titleAlign == XEnum.VerticalAlign.TOP ? Math.max(range.top + size, topY + size) : pieBottom + size * 1.5f;
        if (!title.isEmpty()) {
            canvas.drawText(title, cx, y, labelPaint);
            // Title and subtitles are spaced 1.2 text sizes apart.
            y += size * 1.2f;
        }
        for (String subtitle : subtitles) {
            canvas.drawText(subtitle, cx, y, labelPaint);
            y += size * 1.2f;
        }
    }

    private void drawLegend(Canvas canvas, float x, float y) {
        float size = labelPaint.getTextSize();
        labelPaint.setTextAlign(Paint.Align.LEFT);
        for (PieData data : dataSource) {
            slicePaint.setColor(data.getSliceColor());
            // A square 0.7 text sizes wide, sitting on the baseline, shows the slice colour.
            canvas.drawRect(x, y - size * 0.7f, x + size * 0.7f, y, slicePaint);
            String label = data.getLabel() == null ? "" : data.getLabel();
            canvas.drawText(label, x + size, y, labelPaint);
            // All items share one row: each one advances by two text sizes plus its label width,
            // so 28 px text and a label 40 px wide move x by 96.
            x += size * 2 + labelPaint.measureText(label);
        }
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static int darker(int color) {
        // Alpha is kept and each channel is cut to 70%, truncated: a red of 200 becomes 140.
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * 0.7f),
                (int) (Color.green(color) * 0.7f), (int) (Color.blue(color) * 0.7f));
    }
}
