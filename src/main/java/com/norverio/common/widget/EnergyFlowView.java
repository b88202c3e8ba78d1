/*
 * Draws a two-column flow diagram: left and right nodes are stacked rounded rectangles whose
 * heights follow each node's percentage, and a curved band joins a left node to every right node
 * whose id appears in its flows. setData or a size change runs resetData, which positions the
 * nodes, matches ids into connections, and turns the connections into EnergyLine geometry. onDraw
 * strokes the bands first and then draws the nodes with auto-sized text. Tapping a node selects
 * it, dims everything unrelated, starts an endless ValueAnimator whose phase moves a highlight
 * along the selected bands, and reports the related flows to ClickListener. A second tap on the
 * selected node, or a tap outside both columns, clears the selection.
 */
package com.norverio.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.R;
import com.norverio.common.net.response.SankeyFlowBean;
import com.norverio.common.utils.SizeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EnergyFlowView extends View {

    /**
     * Corner radius in pixels, used in several places: node rectangles, the touch hit test, the
     * height reserved per node when sizing fixed bands, and the length of the lead-in drawn into
     * the nodes for highlighted bands (rectWidth minus twice this value).
     */
    private final int rectRadius = SizeUtils.dp2px(8);
    /**
     * Alpha fractions for dimmed elements: 0.1 for nodes and 0.04 for bands that are not part of
     * the current selection, or for everything while the view is disabled.
     */
    private static final float RECT_ALPHA_DISABLE = 0.1f;
    private static final float FLOW_ALPHA_DISABLE = 0.04f;
    private static final int REC_DISABLE_COLOR = Color.GRAY;
    private static final long DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    /**
     * Stroke width of the underline drawn under title lines, and also the extra gap between that
     * underline and the font's descent line.
     */
    private static final float TEXT_LINE_HEIGHT = 3f;
    private final float FLOW_WIDTH = 100;

    private Paint nodePaint;
    /**
     * Node lists filled by setData. setNodePosition reorders them in place, moving zero-percentage
     * nodes to the end, so every stored index (connections, lines, selection) refers to the
     * reordered order.
     */
    private final List<EnergyNode> leftNodes = new ArrayList<>();
    private final List<EnergyNode> rightNodes = new ArrayList<>();
    private final List<EnergyConnection> connections = new ArrayList<>();
    /**
     * One entry per connection, rebuilt by createEnergyLine on each resetData; onDraw strokes them
     * in this order, so later bands overlap earlier ones.
     */
    private final List<EnergyLine> energyLineList = new ArrayList<>();
    private int width, height;
    /**
     * Width of each node column, 22.5% of the view width, set in onSizeChanged.
     */
    private float rectWidth;
    private Paint linePaint;
    private Paint textLinePaint;
    private boolean enable = true;
    /**
     * Scratch path that createStrokePipePath overwrites for every band, so it holds only the band
     * currently being drawn.
     */
    private final Path path = new Path();
    private final Path pathTop = new Path(), pathBottom = new Path();
    /**
     * Reusable measurers for the highlight path; setPath is called on every frame before getLength
     * and getPosTan are read.
     */
    private final PathMeasure measureTop = new PathMeasure(), measureBottom = new PathMeasure();
    private final Path pathFlow = new Path();
    private final RectF pathBounds = new RectF();
    private final Path recPath = new Path();
    private Paint flowPaint;
    private ValueAnimator animator;
    /**
     * Animation progress from 0 to 1, written by the animator listener and read by the flow effect
     * to place the moving highlight; reset to 0 by stopAnimation.
     */
    private float phase = 0f;
    private boolean isNight;
    private Paint mBoldTextPaint;
    private Paint mTextPaint;
    private int textColor = -1;
    /**
     * True between startAnimation and stopAnimation. drawNode and drawLine use it to choose
     * between the normal look and the selected look.
     */
    private boolean isStartAnimation;

    /**
     * When true, every band has the same thickness (createFixEnergyLine) and the curves use the
     * fixed-height branch. When false, bands take the node height share given by their flow
     * percentages.
     */
    private boolean fixLineHeight = true;
    /**
     * In fixed-height mode, true packs a node's band slots together and centres the block
     * vertically. False spreads the leftover height evenly around the slots.
     */
    private boolean centerAlign = true;

    /**
     * Becomes true on ACTION_DOWN and false once the finger moves more than 50 px on either axis,
     * so ACTION_UP counts as a tap only while it is still set.
     */
    private boolean mIsPressed = false;
    // 用于存储触摸起始位置
    private float mTouchX = 0, mTouchY = 0;
    private ClickListener clickListener;
    /**
     * Index of the tapped node in leftNodes or rightNodes, or -1. The two columns do not overlap,
     * so a tap sets at most one of them; the other stays -1.
     */
    private int selectFromIndex = -1, selectToIndex = -1;
    /**
     * Colour painted under every node while the selection animation runs, so the dimmed
     * translucent node colours sit on a solid backing; 0 turns this off.
     */
    private int recBgColor = 0;
    private long mLastClickTime = 0;
    private int mClickCount = 0;
    private final Runnable mDoubleTapRunnable = this::resetClickCount;
    private final RectF oval = new RectF();
    /**
     * Output buffers for PathMeasure.getPosTan, reused between frames to hold the highlight's
     * start and end coordinates.
     */
    float[] topStartPoint = new float[2];
    float[] topEndPoint = new float[2];
    float[] topEndTangent;
    float[] bottomStartPoint;
    float[] bottomEndPoint;
    float[] bottomEndTangent;

    public EnergyFlowView(Context context) {
        this(context, null);
    }

    public EnergyFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so the paints exist before any data or layout arrives.
     */
    public EnergyFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Parses a built-in JSON sample into SankeyFlowBean and copies its source and target lists
     * into the node lists. It positions nothing, so resetData must still run before the nodes can
     * be drawn.
     */
    private void setDefaultData() {
        String json = " {\n" +
                "    \"plantUid\": \"UID\",\n" +
                "    \"realtime\": true,\n" +
                "    \"sn\": \"PBT001\",\n" +
                "    \"source\": [\n" +
                "      {\n" +
                "        \"color\": \"#FF4CAF50\",\n" +
                "        \"energy\": 50,\n" +
                "        \"flows\": [\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 20,\n" +
                "            \"id\": \"grid\",\n" +
                "            \"name\": \"电网\",\n" +
                "            \"percentage\": 40,\n" +
                "            \"power\": 2000\n" +
                "          },\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 20,\n" +
                "            \"id\": \"battery\",\n" +
                "            \"name\": \"电池\",\n" +
                "            \"percentage\": 40,\n" +
                "            \"power\": 2000\n" +
                "          },\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 10,\n" +
                "            \"id\": \"load\",\n" +
                "            \"name\": \"负载\",\n" +
                "            \"percentage\": 20,\n" +
                "            \"power\": 1000\n" +
                "          }\n" +
                "        ],\n" +
                "        \"id\": \"pv\",\n" +
                "        \"name\": \"光伏 111111 111111 1 1 1 1 1 1 1 1\",\n" +
                "        \"percentage\": 50,\n" +
                "        \"power\": 5000\n" +
                "      },\n" +
                "      {\n" +
                "        \"color\": \"#FF4CAF50\",\n" +
                "        \"energy\": 50,\n" +
                "        \"flows\": [\n" +
                "        ],\n" +
                "        \"id\": \"Apv\",\n" +
                "        \"name\": \"光伏 111111 111111 1 1 1 1 1 1 1 1\",\n" +
                "        \"percentage\": 0,\n" +
                "        \"power\": 5000\n" +
                "      },\n" +
                "      {\n" +
                "        \"color\": \"#FF2196F3\",\n" +
                "        \"energy\": 20,\n" +
                "        \"flows\": [\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 10,\n" +
                "            \"id\": \"battery\",\n" +
                "            \"name\": \"电池\",\n" +
                "            \"percentage\": 50,\n" +
                "            \"power\": 1000\n" +
                "          },\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 10,\n" +
                "            \"id\": \"load\",\n" +
                "            \"name\": \"负载\",\n" +
                "            \"percentage\": 50,\n" +
                "            \"power\": 1000\n" +
                "          }\n" +
                "        ],\n" +
                "        \"id\": \"grid\",\n" +
                "        \"name\": \"电网\",\n" +
                "        \"percentage\": 20,\n" +
                "        \"power\": 2000\n" +
                "      },\n" +
                "      {\n" +
                "        \"color\": \"#FFFFC107\",\n" +
                "        \"energy\": 20,\n" +
                "        \"flows\": [\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 15,\n" +
                "            \"id\": \"load\",\n" +
                "            \"name\": \"负载\",\n" +
                "            \"percentage\": 75,\n" +
                "            \"power\": 1500\n" +
                "          },\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 5,\n" +
                "            \"id\": \"ev\",\n" +
                "            \"name\": \"充电桩\",\n" +
                "            \"percentage\": 25,\n" +
                "            \"power\": 500\n" +
                "          }\n" +
                "        ],\n" +
                "        \"id\": \"battery\",\n" +
                "        \"name\": \"电池\",\n" +
                "        \"percentage\": 20,\n" +
                "        \"power\": 2000\n" +
                "      },\n" +
                "      {\n" +
                "        \"color\": \"#FF9C27B0\",\n" +
                "        \"energy\": 10,\n" +
                "        \"flows\": [\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 10,\n" +
                "            \"id\": \"ev\",\n" +
                "            \"name\": \"充电桩\",\n" +
                "            \"percentage\": 100,\n" +
                "            \"power\": 1000\n" +
                "          }\n" +
                "        ],\n" +
                "        \"id\": \"diesel\",\n" +
                "        \"name\": \"柴发\",\n" +
                "        \"percentage\": 10,\n" +
                "        \"power\": 1000\n" +
                "      }\n" +
                "    ],\n" +
                "    \"target\": [\n" +
                "      {\n" +
                "        \"color\": \"#FF2196F3\",\n" +
                "        \"energy\": 20,\n" +
                "        \"flows\": [\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 20,\n" +
                "            \"id\": \"pv\",\n" +
                "            \"name\": \"光伏\",\n" +
                "            \"percentage\": 100,\n" +
                "            \"power\": 2000\n" +
                "          }\n" +
                "        ],\n" +
                "        \"id\": \"grid\",\n" +
                "        \"name\": \"电网\",\n" +
                "        \"percentage\": 20,\n" +
                "        \"power\": 2000\n" +
                "      },\n" +
                "      {\n" +
                "        \"color\": \"#FFFFC107\",\n" +
                "        \"energy\": 30,\n" +
                "        \"flows\": [\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 20,\n" +
                "            \"id\": \"pv\",\n" +
                "            \"name\": \"光伏\",\n" +
                "            \"percentage\": 66.7,\n" +
                "            \"power\": 2000\n" +
                "          },\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 10,\n" +
                "            \"id\": \"grid\",\n" +
                "            \"name\": \"电网\",\n" +
                "            \"percentage\": 33.3,\n" +
                "            \"power\": 1000\n" +
                "          }\n" +
                "        ],\n" +
                "        \"id\": \"battery\",\n" +
                "        \"name\": \"电池\",\n" +
                "        \"percentage\": 30,\n" +
                "        \"power\": 3000\n" +
                "      },\n" +
                "      {\n" +
                "        \"color\": \"#FFF44336\",\n" +
                "        \"energy\": 35,\n" +
                "        \"flows\": [\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 10,\n" +
                "            \"id\": \"pv\",\n" +
                "            \"name\": \"光伏\",\n" +
                "            \"percentage\": 28.6,\n" +
                "            \"power\": 1000\n" +
                "          },\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 10,\n" +
                "            \"id\": \"grid\",\n" +
                "            \"name\": \"电网\",\n" +
                "            \"percentage\": 28.6,\n" +
                "            \"power\": 1000\n" +
                "          },\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 15,\n" +
                "            \"id\": \"battery\",\n" +
                "            \"name\": \"电池\",\n" +
                "            \"percentage\": 42.8,\n" +
                "            \"power\": 1500\n" +
                "          }\n" +
                "        ],\n" +
                "        \"id\": \"load\",\n" +
                "        \"name\": \"负载\",\n" +
                "        \"percentage\": 35,\n" +
                "        \"power\": 3500\n" +
                "      },\n" +
                "      {\n" +
                "        \"color\": \"#FF607D8B\",\n" +
                "        \"energy\": 15,\n" +
                "        \"flows\": [\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 5,\n" +
                "            \"id\": \"battery\",\n" +
                "            \"name\": \"负载\",\n" +
                "            \"percentage\": 33.3,\n" +
                "            \"power\": 500\n" +
                "          },\n" +
                "          {\n" +
                "            \"color\": \"\",\n" +
                "            \"energy\": 10,\n" +
                "            \"id\": \"diesel\",\n" +
                "            \"name\": \"柴发\",\n" +
                "            \"percentage\": 66.7,\n" +
                "            \"power\": 1000\n" +
                "          }\n" +
                "        ],\n" +
                "        \"id\": \"ev\",\n" +
                "        \"name\": \"充电桩\",\n" +
                "        \"percentage\": 15,\n" +
                "        \"power\": 1500\n" +
                "      }\n" +
                "    ],\n" +
                "    \"timeRange\": \"2025-08-27 to 2025-08-28\"\n" +
                "  }";
        SankeyFlowBean bean = GsonUtils.fromJson(json, SankeyFlowBean.class);
        this.leftNodes.clear();
        this.leftNodes.addAll(bean.getSource());
        this.rightNodes.clear();
        this.rightNodes.addAll(bean.getTarget());
    }

    /**
     * Creates the six paints once. Sizes and colours are set later: text sizes by the layout
     * search, and colours in drawNode and drawLine on every draw.
     */
    private void init() {
        nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nodePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT); // 左对齐，以便控制每行的起始位置

        mBoldTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBoldTextPaint.setTextAlign(Paint.Align.LEFT); // 左对齐，以便控制每行的起始位置
        mBoldTextPaint.setTypeface(Typeface.DEFAULT_BOLD); // 设置粗体
        // Synthetic emboldening is stacked on top of the bold typeface, and the text size for this
        // paint is scaled separately by mBoldTextSizeMultiplier.
        mBoldTextPaint.setFakeBoldText(true);

        textLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textLinePaint.setStyle(Paint.Style.STROKE);
        // The underline width is the same constant that drawNode adds below the descent, so the
        // line sits its own thickness below the text.
        textLinePaint.setStrokeWidth(TEXT_LINE_HEIGHT);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        flowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Replaces the diagram data. Selection is cleared first, because old indices would point into
     * the new lists. A null bean leaves the previous nodes in place and does not request a redraw,
     * while a null source or target simply empties that side.
     */
    public void setData(SankeyFlowBean sankeyFlowBean, boolean isNight, int recBgColor) {
        this.selectFromIndex = -1;
        this.selectToIndex = -1;
        this.recBgColor = recBgColor;
        // No invalidate here; a redraw is requested below only when new data was actually applied.
        stopAnimation(false);
        this.isNight = isNight;
        if (sankeyFlowBean != null) {
            this.leftNodes.clear();
            if (sankeyFlowBean.getSource() != null) {
                this.leftNodes.addAll(sankeyFlowBean.getSource());
            }
            this.rightNodes.clear();
            if (sankeyFlowBean.getTarget() != null) {
                this.rightNodes.addAll(sankeyFlowBean.getTarget());
            }
            // Uses the current width and height. Before the first layout both are 0, giving
            // zero-size rectangles, and onSizeChanged runs this again with real dimensions.
            resetData();
            invalidate();
        }
    }

    /**
     * Every layout value depends on the view size, so the whole model is recomputed on each size
     * change.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // For example, a 400 px wide view gives 90 px columns on each side, leaving 220 px between
        // them for the curves.
        rectWidth = w * 0.225f;
        resetData();
    }


    /**
     * Order matters: setNodePosition reorders the lists and assigns rectF; createConnection stores
     * indices into those reordered lists; createEnergyLine then reads both the rectangles and the
     * indices.
     */
    private synchronized void resetData() {
        // Position left nodes
        setNodePosition(width, height, rectWidth, leftNodes, true);

        setNodePosition(width, height, rectWidth, rightNodes, false);
        createConnection(leftNodes, rightNodes);
        createEnergyLine();
    }

    /**
     * Builds one connection per left node and right node pair whose ids match. Right nodes are
     * scanned in display order and each contributes at most one connection, so a left node's bands
     * follow right-node order rather than the order of its flows list.
     */
    private void createConnection(List<EnergyNode> leftNodes, List<EnergyNode> rightNodes) {
        connections.clear();
        // 左侧节点连接右侧的关系
        for (int leftIndex = 0; leftIndex < leftNodes.size(); leftIndex++) {
            List<EnergyNode> flows = leftNodes.get(leftIndex).flows;
            if (flows != null) {
                // The break after a match means a duplicate flow id in one node adds no second
                // band to the same right node.
                for (int rightIndex = 0; rightIndex < rightNodes.size(); rightIndex++) {
                    for (EnergyNode flow : leftNodes.get(leftIndex).flows) {
                        if (TextUtils.isEmpty(flow.id) || !flow.id.equals(rightNodes.get(rightIndex).id)) {
                            continue;
                        }
                        EnergyConnection connection = new EnergyConnection();
                        connection.fromIndex = leftIndex;
                        connection.fromId = leftNodes.get(leftIndex).id;
                        connection.toId = flow.id;
                        // Flow percentages are stored as 0 to 100, so 40 becomes 0.4, the share of
                        // the left node's height used in proportional mode.
                        connection.fromPercent = (flow.percentage / 100f);
                        connections.add(connection);
                        break;
                    }
                }
            }
        }
        // 根据左边的连接关系，补充右侧的数据
        for (EnergyConnection connection : connections) {
            // Second pass: finds the right node with the connection's target id (the first one if
            // several share it) and takes the right node's own flow entry for this left node as
            // toPercent. Without such an entry, toPercent stays 0.
            for (int index = 0; index < rightNodes.size(); index++) {
                if (rightNodes.get(index).id.equals(connection.toId)) {
                    connection.toIndex = index;
                    if (rightNodes.get(index).flows != null) {
                        for (EnergyNode flow : rightNodes.get(index).flows) {
                            if (connection.fromId.equals(flow.id)) {
                                connection.toPercent = (flow.percentage / 100f);
                                break;
                            }
                        }
                    }
                    // Stops at the first right node with a matching id, so the lookup is
                    // consistent with the first pass when ids are unique.
                    break;
                }
            }
        }
    }

    /**
     * 根据参数求出左右节点的坐标
     *
     * @param width
     * @param height
     * @param rectWidth
     * @param nodes
     * @param isLeft
     */
    private void setNodePosition(int width, int height, float rectWidth, List<EnergyNode> nodes, boolean isLeft) {
        // Assigns each node a height fraction (recPercent) and a stacked RectF in its column.
        // Small nodes get a fixed minimum share, the rest split the remainder by percentage, and
        // any rounding or minimum surplus is pushed onto the largest node so that the fractions
        // sum to 1.
        if (nodes.isEmpty()) {
            return;
        }

        // 先确定最小高度
        float recMinPercent = 0;
        float maxRecPercent = 0;
        float currentY = 0;
        List<EnergyNode> minNode = new ArrayList<>();
        for (int index = 0; index < nodes.size(); index++) {
            // percent 的最小值 12.5%
            if (nodes.get(index).isLessThanMin()) {
                // Any node at or below 12.5% gets exactly 12.5% of the column. Zero-percentage
                // nodes count here too, so they stay visible.
                nodes.get(index).recPercent = EnergyNode.MIN_REC_HEIGH;
                recMinPercent += nodes.get(index).recPercent;
            }
            // 百分比为0的节点移到末尾
            if (nodes.get(index).percentage <= 0) {
                // Zero or negative nodes are pulled out and appended after the loop, keeping their
                // relative order. index-- compensates for the removal so that the next node is not
                // skipped.
                minNode.add(nodes.get(index));
                nodes.remove(index);
                index--;
            }
        }
        nodes.addAll(minNode);
        // 可得到百分比
        float maxPercent = 1 - recMinPercent;
        // The remaining share is split among the larger nodes. Example with percentages 60, 30,
        // 10: the 10 gets 0.125, so maxPercent is 0.875, the 60 gets 0.525 and the 30 gets 0.2625,
        // summing to 0.7875.
        float currRecPercent = 0;
        for (EnergyNode node : nodes) {
            if (node.isLessThanMin()) {
                continue;
            }
            // Only nodes above the minimum get proportional shares; the minimum nodes keep the
            // fixed value set in the first loop.
            node.recPercent = maxPercent * node.percentage / 100;
            currRecPercent += node.recPercent;
            if (node.recPercent > maxRecPercent) {
                maxRecPercent = node.recPercent;
            }
        }

        // Continuing the example: 0.7875 falls short of 0.875, so the 0.0875 gap goes to the
        // largest node (0.525 becomes 0.6125), and the three fractions total 1.0. Ties for the
        // largest node split the gap evenly.
        if (currRecPercent != maxPercent) {
            // 不相等的情况下 把最大的重新分布
            // 对于每个最大高度，需要重新分布
            List<Integer> redistributeIndices = new ArrayList<>();
            for (int i = 0; i < nodes.size(); i++) {
                // When every node is at the minimum, all nodes share the correction. Three small
                // nodes: maxPercent is 0.625 with nothing assigned, so each gains about 0.208 and
                // ends near 0.333. Ten small nodes: maxPercent is -0.25, so each loses 0.025 and
                // ends at 0.1.
                if (maxRecPercent == 0) {
                    redistributeIndices.add(i);
                } else if (nodes.get(i).recPercent == maxRecPercent) {
                    redistributeIndices.add(i);
                }
            }

            // The absolute gap is divided per node, and the branch below chooses whether to add or
            // subtract it.
            float heightDifference = Math.abs(currRecPercent - maxPercent) / redistributeIndices.size();
            for (int i = 0; i < redistributeIndices.size(); i++) {
                // 超过最大值
                if (currRecPercent > maxPercent) {
                    nodes.get(redistributeIndices.get(i)).recPercent = (nodes.get(redistributeIndices.get(i)).recPercent - heightDifference);
                } else {
                    nodes.get(redistributeIndices.get(i)).recPercent = (nodes.get(redistributeIndices.get(i)).recPercent + heightDifference);
                }
            }
        }

        // Fixed 4 dp gap between stacked rectangles; gaps are taken out of the height before the
        // fractions are applied.
        float bottomSpace = SizeUtils.dp2px(4f);
        // Because the fractions sum to 1, the last rectangle's bottom lands exactly on the view
        // height. For example, 600 px with three nodes and a 12 px gap leaves 576 px to
        // distribute.
        float allHeight = height - (bottomSpace * (nodes.size() - 1));
        float left;
        float right;
        if (isLeft) {
            left = 0;
            right = rectWidth;
        } else {
            left = width - rectWidth;
            right = width;
        }
        // Stacks rectangles top-down.
        for (int index = 0; index < nodes.size(); index++) {
            // Each rectangle starts one gap below the previous bottom, so nodes never overlap and
            // hit tests return a single index.
            float top = currentY;
            float bottom = top + allHeight * nodes.get(index).recPercent;
            nodes.get(index).rectF = new RectF(left, top, right, bottom);
            currentY = bottom + bottomSpace;
        }

    }

    private void createEnergyLine() {
        // With the default fixed-height mode, the proportional code below is never reached.
        if (fixLineHeight) {
            createFixEnergyLine();
            return;
        }
        energyLineList.clear();
        if (connections.isEmpty() || leftNodes.isEmpty() || rightNodes.isEmpty()) {
            return;
        }
        for (EnergyConnection connection : connections) {
            // Proportional mode: each band covers a slice of its node equal to its percent share,
            // starting where the previous band on that node ended (cache). On a 200 px node,
            // shares 0.4 and 0.4 cover 0 to 80 and 80 to 160.
            EnergyNode leftNode = this.leftNodes.get(connection.fromIndex);
            EnergyNode rightNode = this.rightNodes.get(connection.toIndex);

            EnergyLine line = new EnergyLine();
            line.startColor = leftNode.getColor(isNight);
            line.endColor = rightNode.getColor(isNight);
            line.from = connection.fromIndex;
            line.to = connection.toIndex;
            line.fromId = connection.fromId;
            line.toId = connection.toId;
            // startPoint and startPoint2 are the top and bottom of the band on the left node's
            // right edge; endPoint and endPoint2 are the same on the right node's left edge.
            line.startPoint = new PointF(leftNode.rectF.right, leftNode.rectF.top + leftNode.cache * leftNode.getHeight());
            line.startPoint2 = new PointF(leftNode.rectF.right, leftNode.rectF.top + (leftNode.cache + connection.fromPercent) * leftNode.getHeight());
            line.endPoint = new PointF(rightNode.rectF.left, rightNode.rectF.top + rightNode.cache * rightNode.getHeight());
            line.endPoint2 = new PointF(rightNode.rectF.left, rightNode.rectF.top + (rightNode.cache + connection.toPercent) * rightNode.getHeight());

            // Advances both nodes' running offsets, so the next band on either node stacks
            // directly below this one.
            leftNode.cache += connection.fromPercent;
            rightNode.cache += connection.toPercent;
            energyLineList.add(line);
        }
    }

    /**
     * Gives every band the same thickness, small enough for the most crowded node to hold one slot
     * per flow entry, then places each band in the next free slot on both of its nodes.
     */
    private void createFixEnergyLine() {
        energyLineList.clear();
        if (connections.isEmpty() || leftNodes.isEmpty() || rightNodes.isEmpty()) {
            return;
        }
        // fixHeight is the smallest value of (node height minus rectRadius) divided by the number
        // of flows, over all nodes on both sides. Nodes without flows do not constrain it.
        float fixHeight = 0;
        float fixHeight2 = rectRadius;
        // 取所有节点中单条连线可用的最小高度
        for (EnergyNode leftNode : this.leftNodes) {
            if (leftNode.flows == null || leftNode.flows.isEmpty()) {
                continue;
            }
            // For example, a 200 px node with 3 flows and a 24 px radius allows 58.67 px, and a
            // 100 px node with 1 flow allows 76 px, so fixHeight becomes 58.67. Flow entries
            // without a matching node still reserve a slot.
            float height = (leftNode.getHeight() - fixHeight2) / leftNode.flows.size();
            if (fixHeight == 0 || fixHeight > height) {
                fixHeight = height;
            }
        }
        for (EnergyNode rightNode : this.rightNodes) {
            if (rightNode.flows == null || rightNode.flows.isEmpty()) {
                continue;
            }
            float height = (rightNode.getHeight() - fixHeight2) / rightNode.flows.size();
            if (fixHeight == 0 || fixHeight > height) {
                fixHeight = height;
            }
        }

        // Slot offsets are reset on every rebuild, because cache counts the bands already placed
        // on a node and must start from zero.
        for (EnergyNode leftNode : this.leftNodes) {
            leftNode.cache = 0;
            leftNode.offset = 0f;
            leftNode.startOffset = 0f;
            // Nodes with no flows, or a non-positive fixHeight (nodes shorter than the radius),
            // keep zero offsets.
            if (leftNode.flows == null || leftNode.flows.isEmpty() || fixHeight <= 0) {
                continue;
            }
            if (centerAlign) {
                // Centred block. Using the numbers above, the 100 px node with one 58.67 px slot
                // starts its band 20.67 px below its top.
                leftNode.startOffset = (leftNode.getHeight() - leftNode.flows.size() * fixHeight) / 2f;
            } else {
                // Spread layout: the leftover height is divided into one gap per slot, with half a
                // gap before the first slot, so slot k starts at startOffset + k * (offset +
                // fixHeight).
                leftNode.offset = (leftNode.getHeight() - leftNode.flows.size() * fixHeight) / (float) leftNode.flows.size();
                leftNode.startOffset = (leftNode.offset / 2f);
            }
        }
        for (EnergyNode rightNode : this.rightNodes) {
            rightNode.cache = 0;
            rightNode.offset = 0f;
            rightNode.startOffset = 0f;
            if (rightNode.flows == null || rightNode.flows.isEmpty() || fixHeight <= 0) {
                continue;
            }
            if (centerAlign) {
                rightNode.startOffset = (rightNode.getHeight() - rightNode.flows.size() * fixHeight) / 2f;
            } else {
                rightNode.offset = (rightNode.getHeight() - rightNode.flows.size() * fixHeight) / (float) rightNode.flows.size();
                rightNode.startOffset = (rightNode.offset / 2f);
            }
        }
        for (EnergyConnection connection : connections) {
            EnergyNode leftNode = this.leftNodes.get(connection.fromIndex);
            EnergyNode rightNode = this.rightNodes.get(connection.toIndex);

            EnergyLine line = new EnergyLine();
            line.startColor = leftNode.getColor(isNight);
            line.endColor = rightNode.getColor(isNight);
            line.from = connection.fromIndex;
            line.to = connection.toIndex;
            line.fromId = connection.fromId;
            line.toId = connection.toId;
            // The band's top edge is the next free slot on the node and its bottom edge is exactly
            // fixHeight lower, on both ends, so every band has a constant thickness.
            line.startPoint = new PointF(leftNode.rectF.right, leftNode.rectF.top + leftNode.startOffset + leftNode.cache * (leftNode.offset + fixHeight));
            line.startPoint2 = new PointF(leftNode.rectF.right, leftNode.rectF.top + leftNode.startOffset + leftNode.cache * (leftNode.offset + fixHeight) + fixHeight);
            line.endPoint = new PointF(rightNode.rectF.left, rightNode.rectF.top + rightNode.startOffset + rightNode.cache * (rightNode.offset + fixHeight));
            line.endPoint2 = new PointF(rightNode.rectF.left, rightNode.rectF.top + rightNode.startOffset + rightNode.cache * (rightNode.offset + fixHeight) + fixHeight);

            // cache counts the slots used on each node, so a node's second connection takes its
            // second slot.
            leftNode.cache += 1;
            rightNode.cache += 1;
            energyLineList.add(line);
        }

    }

    /**
     * Bands are drawn first so that node rectangles cover their ends and any highlighted lead-in;
     * nodes without a rectangle (before layout) are skipped.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!energyLineList.isEmpty()) {
            for (EnergyLine nodeColor : energyLineList) {
                if (nodeColor == null) {
                    continue;
                }
                drawLine(canvas, nodeColor);
            }
        }

        // Draw left nodes
        for (int index = 0; index < leftNodes.size(); index++) {
            if (leftNodes.get(index).rectF != null){
                drawNode(canvas, true, leftNodes.get(index), index);
            }
        }

        // Draw right nodes
        for (int index = 0; index < rightNodes.size(); index++) {
            if (rightNodes.get(index).rectF != null){
                drawNode(canvas, false, rightNodes.get(index), index);
            }
        }
    }

    /**
     * True when a band joins the given node to the node currently selected on the opposite side.
     */
    public boolean isSelectNodeInLine(int index, boolean fromIndex) {
        return getSelectNodeLine(index, fromIndex) != null;
    }

    /**
     * With fromIndex true, index is a left node and the band must reach selectToIndex; otherwise
     * index is a right node and the band must come from selectFromIndex. When nothing is selected
     * on the other side, -1 never matches a band index, so the result is null.
     */
    private EnergyLine getSelectNodeLine(int index, boolean fromIndex) {
        for (EnergyLine energyLine : energyLineList) {
            if (fromIndex && energyLine.from == index && energyLine.to == selectToIndex) {
                return energyLine;
            }
            if (!fromIndex && energyLine.to == index && energyLine.from == selectFromIndex) {
                return energyLine;
            }
        }
        return null;
    }

    /**
     * Custom tap detection: a press that stays within 50 px is treated as a tap on ACTION_UP and
     * dispatched to selection handling, instead of relying on View's own click handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the overridden isEnabled, so setEnable(false) lets touches fall through to parent
        // views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsPressed = true;
                mTouchX = event.getX();
                mTouchY = event.getY();
                // Returning true claims the gesture, so MOVE and UP events keep arriving here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsPressed) {
                    // 如果移动距离过大，取消点击
                    if (Math.abs(event.getX() - mTouchX) > 50 || Math.abs(event.getY() - mTouchY) > 50) {
                        // Once cancelled, the rest of the gesture cannot turn back into a tap,
                        // even if the finger returns.
                        mIsPressed = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsPressed) {
                    mIsPressed = false;
                    // A tap outside every node clears the selection, redraws, and still notifies
                    // the listener, which then receives the full node lists and a null selection.
                    if (isPointInNode(leftNodes, event.getX(), event.getY()) == -1 &&
                            isPointInNode(rightNodes, event.getX(), event.getY()) == -1
                    ) {
                        this.selectFromIndex = -1;
                        this.selectToIndex = -1;
                        stopAnimation(true);
                        resetClickCount();
                        handleListener();
                    } else {
                        handleTapEvent(event.getX(), event.getY());
                    }
                    // Taps are consumed whether or not they hit a node, so nothing else sees the
                    // UP event.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsPressed = false;
                break;
        }
        // Non-tap events (moves, cancels, cancelled taps) reach View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Applies a tap at (x, y): a tap on a zero-percentage node clears the selection, a tap on the
     * node already selected toggles it off, and any other node becomes the selection and starts
     * the flow animation. The listener is notified in every case where a node was hit.
     */
    private boolean handleTapEvent(float x, float y) {
        long currentTime = System.currentTimeMillis();
        removeCallbacks(mDoubleTapRunnable);
        int leftTargetIndex = isPointInNode(leftNodes, x, y);
        int rightTargetIndex = isPointInNode(rightNodes, x, y);
        if (leftTargetIndex == -1 && rightTargetIndex == -1) {
            return false;
        }
        mClickCount = 1; // 第一次点击
        // If the left column was hit, the left node's percentage decides; otherwise the right
        // one's. Zero-percentage nodes therefore cannot be selected, and a tap on one clears any
        // existing selection.
        if (leftTargetIndex != -1 ? leftNodes.get(leftTargetIndex).percentage == 0
                : rightTargetIndex != -1 && rightNodes.get(rightTargetIndex).percentage == 0) {
            this.selectToIndex = -1;
            this.selectFromIndex = -1;
            stopAnimation(true);
        } else {
            // Runs the standard click callbacks and accessibility event only for taps on
            // selectable nodes.
            performClick();
            // 单击
            if (this.selectToIndex != -1 && this.selectToIndex == rightTargetIndex) {
                // Re-tapping the selected right node, or (below) the selected left node, returns
                // to the unselected view.
                this.selectToIndex = -1;
                this.selectFromIndex = -1;
                stopAnimation(true);
            } else if (this.selectFromIndex != -1 && this.selectFromIndex == leftTargetIndex) {
                this.selectToIndex = -1;
                this.selectFromIndex = -1;
                stopAnimation(true);
            } else {
                // One of the two indices is -1 here, because the columns do not overlap;
                // startAnimation sets isStartAnimation so the next draw shows the selection.
                this.selectFromIndex = leftTargetIndex;
                this.selectToIndex = rightTargetIndex;
                startAnimation();
            }
        }
        resetClickCount();
        handleListener();
        mLastClickTime = currentTime;
        return true;
    }

    /**
     * Sends the listener the list from getDisplayNode and the node from getSelectNode, both
     * computed from the current selection indices.
     */
    public void handleListener() {
        if (this.clickListener != null) {
            this.clickListener.onClick(getDisplayNode(), getSelectNode());
        }
    }

    /**
     * A left selection takes priority. Any exception during lookup yields null, the same result as
     * having no selection.
     */
    public EnergyNode getSelectNode() {
        try {
            if (selectFromIndex != -1) {
                return leftNodes.get(selectFromIndex);
            } else if (selectToIndex != -1) {
                return rightNodes.get(selectToIndex);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public boolean isSelectTo() {
        return selectToIndex != -1;
    }

    /**
     * With a left node selected, returns its flow entries that match a right node id, one per
     * right node in column order; the mirror case uses the selected right node's flows. With no
     * selection it returns every left node followed by every right node. Any exception gives an
     * empty list.
     */
    public List<EnergyNode> getDisplayNode() {
        List<EnergyNode> displayNode = new ArrayList<>();
        try {
            if (selectFromIndex != -1) {
                if (leftNodes.get(selectFromIndex).flows != null) {
                    for (EnergyNode rightNode : rightNodes) {
                        for (EnergyNode n1 : leftNodes.get(selectFromIndex).flows) {
                            if (n1.id.equals(rightNode.id)) {
                                displayNode.add(n1);
                                break;
                            }
                        }
                    }
                }
            } else if (selectToIndex != -1) {
                // Iterates the selected right node's flows without a null check; a null flows list
                // ends in the catch below, and an empty list is returned.
                for (EnergyNode leftNode : leftNodes) {
                    for (EnergyNode n2 : rightNodes.get(selectToIndex).flows) {
                        if (n2.id.equals(leftNode.id)) {
                            displayNode.add(n2);
                            break;
                        }
                    }
                }

            } else {
                displayNode.addAll(leftNodes);
                displayNode.addAll(rightNodes);
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return displayNode;
    }

    public void setClickListener(ClickListener clickListener1) {
        this.clickListener = clickListener1;
    }

    /**
     * The first argument receives the getDisplayNode list: flow entries when a node is selected,
     * or all nodes from both columns when none is.
     */
    public interface ClickListener {
        void onClick(List<EnergyNode> leftNodes, EnergyNode selectNode);
    }

    private void resetClickCount() {
        mClickCount = 0;
    }

    /**
     * Returns the first node whose rounded rectangle contains the point, or -1. Rectangles do not
     * overlap, so at most one can match.
     */
    private int isPointInNode(List<EnergyNode> nodes, float x, float y) {
        if (nodes == null || nodes.isEmpty()) {
            return -1;
        }
        for (int index = 0; index < nodes.size(); index++) {
            RectF rectF = nodes.get(index).rectF;
            if (isPointInRoundedRect(x, y, rectF, rectRadius, rectRadius, rectRadius, rectRadius)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Draws one node: its rounded rectangle at an alpha chosen by the selection state, then title,
     * value and unit text sized to fit, and finally the percentage at the bottom if room is left.
     * Linked nodes show their share of the selected node's flow instead of their own totals.
     */
    private void drawNode(Canvas canvas, boolean isLeft, EnergyNode node, int index) {
        float disableAlpha = RECT_ALPHA_DISABLE;
        boolean isSelected;
        // While animating, the selected node and every node joined to it by a band are drawn fully
        // opaque, and the rest at 0.1. When no animation runs, a column is drawn at full strength
        // only if it holds no selected index. Disabled views draw everything at 0.1.
        if (enable) {
            if (isLeft) {
                if (isStartAnimation) {
                    isSelected = this.selectFromIndex == index || isSelectNodeInLine(index, true);
                } else {
                    isSelected = selectFromIndex == -1;
                }
            } else {
                if (isStartAnimation) {
                    isSelected = selectToIndex == index || isSelectNodeInLine(index, false);
                } else {
                    isSelected = selectToIndex == -1;
                }
            }
            if (isSelected) {
                disableAlpha = 1f;
            }
        }
        // The opaque backing is drawn first with the same shape, so the dimmed node colour is
        // blended over it rather than over the bands.
        if (isStartAnimation && this.recBgColor != 0) {
            nodePaint.setColor(recBgColor);
            drawRoundedRect(canvas, node.rectF.left, node.rectF.top, node.rectF.right, node.rectF.bottom, rectRadius, isLeft, nodePaint);
        }

        nodePaint.setColor(ColorUtils.setAlphaComponent(node.getColor(isNight), disableAlpha));
        drawRoundedRect(canvas, node.rectF.left, node.rectF.top, node.rectF.right, node.rectF.bottom, rectRadius, isLeft, nodePaint);
        // Text is drawn in a fixed colour chosen by night mode, and takes the same alpha as the
        // node it sits on.
        this.textColor = isNight ? Color.parseColor("#181D27") : Color.WHITE;
        mTextPaint.setColor(ColorUtils.setAlphaComponent(this.textColor, disableAlpha));
        mBoldTextPaint.setColor(ColorUtils.setAlphaComponent(this.textColor, disableAlpha));
        textLinePaint.setColor(ColorUtils.setAlphaComponent(this.textColor, disableAlpha));
        // Text is inset by half the corner radius on every side, so it stays clear of the rounded
        // corners.
        float margin = rectRadius / 2f;
        float availableWidth = node.rectF.right - node.rectF.left - margin * 2;
        float availableHeight = node.rectF.bottom - node.rectF.top - margin * 2;

        // The shared builder is cleared per node, because addDrawText appends to it across calls.
        textBuilder.setLength(0);
        String nodeTitle = node.name;
        String energy = node.getDisplayEnergy();
        String energyUnit = node.getDisplayEnergyUnit();
        String percentText = node.getDisplayPercentText();
        // The selected node always reads 100%. A node joined to it shows the values stored in the
        // flow entry that describes this pair, taken from the selected node's flows list.
        if (enable && isStartAnimation) {
            if ((isLeft && this.selectFromIndex == index) || (!isLeft && this.selectToIndex == index)) {
                percentText = "100%";
            } else {
                EnergyLine line = getSelectNodeLine(index, isLeft);
                if (line != null) {
                    // A right node is selected: this is a left node, so the right node's flow
                    // entry carrying this node's id gives this node's share of the selected node's
                    // intake.
                    if (selectToIndex != -1) {
                        EnergyNode node1 = rightNodes.get(line.to);
                        if (node1.flows != null) {
                            for (EnergyNode node2 : node1.flows) {
                                if (node2.id.equals(line.fromId)) {
                                    percentText = node2.getDisplayPercentText();
                                    energy = node2.getDisplayEnergy();
                                    energyUnit = node2.getDisplayEnergyUnit();
                                    break;
                                }
                            }
                        }
                    } else if (selectFromIndex != -1) {
                        // A left node is selected: this is a right node, so the left node's flow
                        // entry carrying this node's id gives the share of the selected node's
                        // output that goes here.
                        EnergyNode node1 = leftNodes.get(line.from);
                        if (node1.flows != null) {
                            for (EnergyNode node2 : node1.flows) {
                                if (node2.id.equals(line.toId)) {
                                    percentText = node2.getDisplayPercentText();
                                    energy = node2.getDisplayEnergy();
                                    energyUnit = node2.getDisplayEnergyUnit();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each addDrawText call becomes its own paragraph. Small nodes (20% or less) keep value
        // and unit together on one paragraph, while larger ones split them. The final newline
        // always leaves an empty last line.
        addDrawText(nodeTitle);
        if (node.percentage <= 20) {
            addDrawText((energy + energyUnit));
            addDrawText("\n");
        } else {
            addDrawText((energy));
            addDrawText((energyUnit));
            addDrawText("\n");
        }
        // The value string marks which line is drawn bold and splits that line into bold and
        // normal parts; the title string marks lines to underline.
        mBoldLineIndices.clear();
        mBoldLineIndices.add(energy);

        mTextLineIndices.clear();
        mTextLineIndices.add(nodeTitle);
        // 计算文本布局
        calculateTextLayout(availableWidth, availableHeight, textBuilder.toString());

        // 绘制文本（从顶部开始）
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        Paint.FontMetrics fm2 = mBoldTextPaint.getFontMetrics();

        // 计算行间距
        float lineSpacing = (fm.descent - fm.ascent) * (mLineSpacingMultiplier - 1.0f) + mLineSpacingExtra;

        // With the default multiplier of 1 and extra of 0, the line spacing is 0, so lines sit
        // directly on top of each other.
        float currentY = node.rectF.top + margin;

        float startX = node.rectF.left + margin;

        int index2 = 0;
        // 绘制每一行
        for (TextLine line : mLines) {
            // A line is bold if it contains the value string, so a title that happens to contain
            // the value text is also treated as bold.
            boolean isBold = isBoldLine(line.text);
            Paint paint;
            if (isBold) {
                paint = mBoldTextPaint;
            } else {
                paint = mTextPaint;
            }

            Paint.FontMetrics currentFm;
            if (isBold) {
                currentFm = fm2;
            } else {
                currentFm = fm;
            }
            // Converts the top of the line box into a baseline by subtracting the (negative)
            // ascent of the paint that line uses.
            float textBaseline = currentY - currentFm.ascent;

            // The last laid-out line is the empty one produced by the trailing newline; it is not
            // drawn but still advances currentY, reserving space above the percentage.
            if (index2 != mLines.size() - 1) {
                float x = startX;
                if (isBold) {
                    // The line is split around the value: the value is drawn bold and the rest in
                    // the normal paint. For "20kWh" with value "20", the split gives "" and "kWh",
                    // so "20" is drawn bold and "kWh" follows after the width of "20 ".
                    String delimiter = getBoldTextDelimiter(line.text);
                    String[] split = line.text.split(delimiter);
                    boolean boldFirst = line.text.indexOf(delimiter) == 0;
                    // An empty split means the line consists only of the value, so the whole line
                    // is drawn bold.
                    if (split.length == 0) {
                        canvas.drawText(line.text, x, textBaseline, mBoldTextPaint);
                    } else {
                        for (String s : split) {
                            if (!TextUtils.isEmpty(s)) {
                                if (boldFirst) {
                                    canvas.drawText(delimiter, x, textBaseline, mBoldTextPaint);
                                    x = x + mBoldTextPaint.measureText(delimiter + " ");
                                }
                                canvas.drawText(s, x, textBaseline, mTextPaint);
                                if (!boldFirst) {
                                    x = x + mBoldTextPaint.measureText(delimiter + " ");
                                    canvas.drawText(delimiter, x, textBaseline, mBoldTextPaint);
                                }
                            }
                        }
                    }
                } else {
                    canvas.drawText(line.text, x, textBaseline, paint);
                    x = x + paint.measureText(line.text);
                }
                // Title pieces (any line contained in the title) are underlined from the left
                // margin to the end of the measured text, below the descent line.
                if (isTextLine(line.text)) {
                    float deviceY = currentFm.bottom - currentFm.descent + TEXT_LINE_HEIGHT;
                    canvas.drawLine(startX, textBaseline + deviceY, x, deviceY + textBaseline, textLinePaint);
                }
            }
            // Each line advances by its own paint's height, so bold value lines take more vertical
            // space than normal ones.
            currentY += (isBold ? (fm2.descent - fm2.ascent) : (fm.descent - fm.ascent)) + lineSpacing;
            index2++;
        }

        // Both sides contain fm.ascent, so this reduces to currentY being at or above bottom -
        // margin: the percentage is drawn only when the text lines have not run into the bottom
        // inset.
        if (currentY - fm.ascent <= node.rectF.bottom - fm.ascent - margin) {
            canvas.drawText(percentText, startX, node.rectF.bottom - fm.descent - margin, mTextPaint);
        }
    }

    /**
     * Strokes one band as a thick round-capped line along its centre curve, using a gradient from
     * the left node's colour to the right node's colour. Bands touching the selected node are
     * drawn stronger and get the moving highlight, while all others fade to 0.04.
     */
    private void drawLine(Canvas canvas, EnergyLine energyLine) {
        boolean isAnimation = false;
        if (enable) {
            if (isStartAnimation) {
                // Only one selection index is set, so only bands on the selected node's side
                // match. The index -1 never equals a band index.
                if (energyLine.from == selectFromIndex || energyLine.to == selectToIndex) {
                    linePaint.setShader(energyLine.getGradient(isNight ? 0.5f : 0.55f));
                    isAnimation = true;
                } else {
                    linePaint.setShader(energyLine.getGradient(FLOW_ALPHA_DISABLE));
                }
            } else {
                linePaint.setShader(energyLine.getGradient(isNight ? 0.5f : 0.45f));
            }
        } else {
            linePaint.setShader(energyLine.getGradient(FLOW_ALPHA_DISABLE));
        }

        // Highlighted bands are extended by this much into both node rectangles, which hides the
        // gap between a rounded stroke cap and the node's edge.
        float offset = rectWidth - rectRadius * 2;
        createStrokePipePath(energyLine.startPoint, energyLine.startPoint2,
                energyLine.endPoint, energyLine.endPoint2, isAnimation, offset);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width equals the band's vertical thickness at the left end, so the centreline
        // path alone reproduces the band.
        linePaint.setStrokeWidth(Math.abs(energyLine.startPoint.y - energyLine.startPoint2.y));
        canvas.drawPath(path, linePaint);
        // The highlight is drawn over the band right after it, so later bands can overlap the
        // highlight of earlier ones.
        if (enable && isStartAnimation && (energyLine.from == selectFromIndex || energyLine.to == selectToIndex)) {
            drawStrokePipeFlowEffect(canvas, energyLine.startPoint, energyLine.startPoint2,
                    energyLine.endPoint, energyLine.endPoint2, flowPaint, offset);
        }
    }

    /**
     * Builds the centreline of a band from the midpoint of its left edge to the midpoint of its
     * right edge. The animated variant adds straight lead-in and lead-out segments of length
     * margin into both nodes.
     */
    private Path createStrokePipePath(PointF start, PointF start2, PointF end, PointF end2, boolean isAnimation, float margin) {
        float y;
        if (isAnimation) {
            path.reset();
            y = (start.y + start2.y) / 2f;
            path.moveTo(start.x - margin, y);
            path.lineTo(start.x, y);
            createLeft2RightPath(path, start, end, start2, end2);
            path.lineTo(end.x + margin, (end.y + end2.y) / 2f);
        } else {
            path.reset();
            y = (start.y + start2.y) / 2f;
            path.moveTo(start.x, y);
            createLeft2RightPath(path, start, end, start2, end2);
        }
        return path;
    }

    private Path createPipePath(PointF start, PointF start2, PointF end, PointF end2, boolean isAnimation, float margin) {
        if (isAnimation) {
            path.reset();
            path.moveTo(start.x - margin, start.y);
            path.lineTo(start.x, start.y);
            createLeft2RightPath(path, start, end, start2, end2);
            path.lineTo(end.x + margin, end.y);
            path.lineTo(end.x + margin, end2.y);
            path.lineTo(end2.x, end2.y);
            createRight2LeftPath(path, start2, end2, start, end);
            path.lineTo(start.x - margin, start.y);
            path.close();
        } else {
            path.reset();
            path.moveTo(start.x, start.y);
            createLeft2RightPath(path, start, end, start2, end2);
            path.lineTo(end2.x, end2.y);
            createRight2LeftPath(path, start2, end2, start, end);
            path.lineTo(start.x, start.y);
            path.close();
        }
        return path;
    }

    /**
     * Appends the curve from the current point to the right end. In fixed mode the curve ends at
     * the band midpoint; in proportional mode it ends at end itself.
     */
    private void createLeft2RightPath(Path path, PointF start, PointF end, PointF start2, PointF end2) {
        if (fixLineHeight) {
            // With exactly one node on each side the band is a straight line, and no curve is
            // needed.
            if (leftNodes.size() == 1 && rightNodes.size() == 1) {
                path.lineTo(end.x, (end.y + end2.y) / 2f);
                return;
            }
            // Both control points sit at the horizontal midpoint, level with each end's band
            // centre plus 15% of the thickness. Start band 100 to 140 at x 90 and end band 300 to
            // 340 at x 310 give controls (200, 126) and (200, 326), ending at (310, 320).
            float height = Math.abs(start.y - start2.y);
            float controlPoint1X = (start.x + end.x) / 2;
            float controlPoint1Y = (start.y + start2.y) / 2f + height * 0.15f;
            float controlPoint2X = controlPoint1X;
            float controlPoint2Y = (end.y + end2.y) / 2f + height * 0.15f;
            float controlPoint21Y = end2.y;
            float controlPoint22Y = (end2.y + end.y) / 2f;
            path.cubicTo(controlPoint1X, controlPoint1Y, controlPoint2X, controlPoint2Y, end.x, (end.y + end2.y) / 2f);
            return;
        }

        // Proportional mode: the control points are pushed 30% of the vertical drop toward the
        // other end, giving an S curve. start.y 100 to end.y 300 gives controls at y 160 and y
        // 240; for an upward run the sign flips.
        float controlPoint1X = (start.x + end.x) / 2;
        float controlPoint2X = (start.x + end.x) / 2;
        float controlPoint2Y = Math.abs(start.y - end.y) * 0.3f;
        float sign;
        if (start.y < end.y) {
            sign = 1f;
        } else {
            sign = -1f;
        }
        controlPoint2Y *= sign;
        path.cubicTo(controlPoint1X, start.y + controlPoint2Y, controlPoint2X, end.y - controlPoint2Y, end.x, end.y);
    }

    private void createRight2LeftPath(Path path, PointF start2, PointF end2, PointF start, PointF end) {
        if (fixLineHeight) {
            if (leftNodes.size() == 1 && rightNodes.size() == 1) {
                path.lineTo(start2.x, start2.y);
                return;
            }
            float height = Math.abs(start.y - start2.y);
            float controlPoint1X = (start2.x + end2.x) / 2;
            float controlPoint1Y = end2.y + height * 0.15f;
            float controlPoint2X = controlPoint1X;
            float controlPoint2Y = start2.y + height * 0.15f;
            float controlPoint22Y = end.y;
            float controlPoint21Y = start.y;
            path.cubicTo(controlPoint1X, controlPoint1Y, controlPoint2X, controlPoint2Y, start2.x, start2.y);
            return;
        }
        float controlPoint1X = (start2.x + end2.x) / 2;
        float controlPoint2X = (start2.x + end2.x) / 2;
        float controlPoint2Y = Math.abs(start2.y - end2.y) * 0.3f;
        float sign;
        if (start2.y < end2.y) {
            sign = -1f;
        } else {
            sign = 1f;
        }
        controlPoint2Y *= sign;
        path.cubicTo(controlPoint1X, end2.y + controlPoint2Y, controlPoint2X, start2.y - controlPoint2Y, start2.x, start2.y);
    }

    /**
     * The animator repeats forever, so it is cancelled when the view leaves the window to stop it
     * from invalidating a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(true);
    }

    /**
     * Cancelling keeps the animator for reuse by startAnimation. The needInvalidate flag lets
     * callers such as setData skip a redraw they are about to request anyway.
     */
    public void stopAnimation(boolean needInvalidate) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        phase = 0f;
        isStartAnimation = false;
        if (needInvalidate) {
            invalidate();
        }
    }

    /**
     * The animator is created once: 0 to 1 over 4 s, repeating endlessly with an accelerating
     * curve. Each frame stores phase and invalidates. start after cancel restarts from 0, and the
     * listener is attached only when the animator is created.
     */
    public void startAnimation() {
        stopAnimation(false);
        if (this.animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(4000);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(animation -> {
                // 更新 shader 的 phase
                phase = (float) animation.getAnimatedValue();
                invalidate(); // 触发重绘
            });
        }
        animator.start();

        isStartAnimation = true;
    }

    /**
     * Traces a rounded rectangle with quadratic corners whose control point is the true corner, so
     * each arc leaves the edges tangentially.
     */
    private void drawRoundedRect(Canvas canvas, float left, float top,
                                 float right, float bottom, float radius, boolean isLeft, Paint paint) {
        recPath.reset();
        // 左上角开始（顺时针绘制）
        recPath.moveTo(left + radius, top);

        // 上边线
        recPath.lineTo(right - radius, top);

        // 右上角圆角
        recPath.quadTo(right, top, right, top + radius);

        // 右边线
        recPath.lineTo(right, bottom - radius);

        // 右下角圆角
        recPath.quadTo(right, bottom, right - radius, bottom);

        // 下边线
        recPath.lineTo(left + radius, bottom);

        // 左下角圆角
        recPath.quadTo(left, bottom, left, bottom - radius);

        // 左边线
        recPath.lineTo(left, top + radius);

        // 左上角圆角
        recPath.quadTo(left, top, left + radius, top);

        recPath.close();
        canvas.drawPath(recPath, paint);
    }

    /**
     * Hit test for a rounded rectangle: the point must lie inside the bounds and, when it falls in
     * a corner square, within that corner's radius of the corner's arc centre.
     */
    public static boolean isPointInRoundedRect(
            float x, float y,
            RectF rect,
            float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Nodes without a rectangle yet (before layout) are never hit. RectF.contains also rejects
        // empty rectangles and the right and bottom edges.
        if (rect == null) {
            return false;
        }
        // 1. 首先检查点是否在矩形内（宽松检查）
        if (!rect.contains(x, y)) {
            return false;
        }

        // 2. 检查四个圆角区域
        // 左上角圆角检查
        if (x < rect.left + topLeft && y < rect.top + topLeft) {
            // Example with radius 24 and the rectangle at the origin: point (2, 2) lies in the
            // top-left square, but its distance from (24, 24) is about 31.1, so it counts as
            // outside.
            double distance = Math.sqrt(
                    Math.pow(x - (rect.left + topLeft), 2) + Math.pow(y - (rect.top + topLeft), 2)
            );
            return distance <= topLeft;
        }

        // 右上角圆角检查
        if (x > rect.right - topRight && y < rect.top + topRight) {
            double distance = Math.sqrt(
                    Math.pow(x - (rect.right - topRight), 2) + Math.pow(y - (rect.top + topRight), 2)
            );
            return distance <= topRight;
        }

        // 右下角圆角检查
        if (x > rect.right - bottomRight && y > rect.bottom - bottomRight) {
            double distance = Math.sqrt(
                    Math.pow(x - (rect.right - bottomRight), 2) + Math.pow(y - (rect.bottom - bottomRight), 2)
            );
            return distance <= bottomRight;
        }

        // 左下角圆角检查
        if (x < rect.left + bottomLeft && y > rect.bottom - bottomLeft) {
            double distance = Math.sqrt(
                    Math.pow(x - (rect.left + bottomLeft), 2) + Math.pow(y - (rect.bottom - bottomLeft), 2)
            );
            return distance <= bottomLeft;
        }

        // 3. 其他情况在矩形内且不在圆角区域内
        return true;
    }

    private void drawFillPath(Canvas canvas, Path path1, RectF mPipeBounds, Paint paint) {
        pathFlow.reset();
        float startX = mPipeBounds.left + (mPipeBounds.width() * phase);
        float centerY = mPipeBounds.centerY();
        float halfHeight = mPipeBounds.height() / 2f - 4f;

        float rectTop = centerY - halfHeight;
        float rectBottom = centerY + halfHeight;

        rectTop = Math.max(mPipeBounds.top, rectTop);
        rectBottom = Math.min(mPipeBounds.bottom, rectBottom);

        Path rect = new Path();
        rect.addRect(mPipeBounds.left, rectTop, startX, rectBottom, Path.Direction.CW);
        Region r1 = new Region();
        Region r2 = new Region();
        Region result = new Region();
        Rect bounds = new Rect((int) mPipeBounds.left, (int) rectTop,  (int) mPipeBounds.right, (int) rectBottom);

        r1.setPath(path1, new Region(bounds));
        r2.setPath(rect, new Region(bounds));

        // 感觉这个运算更准
        result.op(r1, r2, Region.Op.INTERSECT);
        result.getBoundaryPath(pathFlow);
        canvas.drawPath(pathFlow, paint);
    }

    /**
     * Draws the moving highlight on a selected band: a 250 px stretch of the centreline, fading
     * from transparent to 60% white. It travels from 300 px before the path start to 200 px past
     * its end as phase goes from 0 to 1.
     */
    private void drawStrokePipeFlowEffect(Canvas canvas, PointF start, PointF start2, PointF end,
                                          PointF end2, Paint paint, float margin) {
        float flowWidthTop = 300;
        float flowWidthBottom = flowWidthTop - 50;
        flowPaint.setStyle(Paint.Style.STROKE);
        flowPaint.setStrokeCap(Paint.Cap.ROUND);
        float strokeWidth = Math.abs(start.y - start2.y);
        // The highlight width follows the band thickness but is capped at 30% of the view height.
        flowPaint.setStrokeWidth(Math.min(strokeWidth, height * 0.3f));
        float startY = (start.y + start2.y) / 2f;
        pathTop.reset();

        pathTop.moveTo(start.x - margin, startY);
        pathTop.lineTo(start.x, startY);
        createLeft2RightPath(pathTop, start, end, start2, end2);
        pathTop.lineTo(end.x + margin, (end.y + end2.y) / 2f);
        measureTop.setPath(pathTop, false);
        float lengthTop = measureTop.getLength();

        float effectRangeTop = lengthTop + 500;
        // The travel range is the path length plus 500. For a 400 px path at phase 0.5 the window
        // starts at 150 and is clipped to 150 to 400; at phase 0.2 it is 0 to 130; at phase 0 it
        // ends at -50 and nothing is drawn.
        float adjustedStart = phase * effectRangeTop - flowWidthTop;
        float startTop = Math.max(0, adjustedStart);
        float endTop = Math.min(lengthTop, adjustedStart + flowWidthBottom);
        // The window is drawn only when some part of it overlaps the path.
        if (startTop < endTop) {
            Path topPath = new Path();
            measureTop.getPosTan(startTop, topStartPoint, null);
            measureTop.getPosTan(endTop, topEndPoint, null);
            measureTop.getSegment(startTop, endTop, topPath, true);

            // The gradient runs between the segment's actual end points, so its transparent tail
            // always trails the bright head in the direction of flow.
            Shader topGradient = new LinearGradient(topStartPoint[0], topStartPoint[1],
                    topEndPoint[0], topEndPoint[1],
                    new int[]{0, ColorUtils.setAlphaComponent(-1, 0.6f)}, // 起点透明，终点白色
                    new float[]{0f, 1f},
                    Shader.TileMode.CLAMP);

            paint.setShader(topGradient);
            canvas.drawPath(topPath, paint);
        }
    }

    private void drawPipeFlowEffect(Canvas canvas, PointF start, PointF start2, PointF end, PointF end2, Paint paint, float margin) {
        // 1. 处理顶部边
        float flowWidth = 300;
        float flowWidthBottom = flowWidth - 50;
        pathTop.reset();

        pathTop.moveTo(start.x - margin, start.y);
        pathTop.lineTo(start.x, start.y);
        createLeft2RightPath(pathTop, start, end, start2, end2);
        pathTop.lineTo(end.x + margin, end.y);
        measureTop.setPath(pathTop, false);
        float lengthTop = measureTop.getLength();

        float effectRangeTop = lengthTop + 500;
        float adjustedStart = phase * effectRangeTop - flowWidth;
        float flowStartTop = adjustedStart;
        float flowEndTop = adjustedStart + flowWidthBottom;

        if (flowStartTop < lengthTop && flowEndTop > 0) {
            float startTop = Math.max(0, flowStartTop);
            float endTop = Math.min(lengthTop, flowEndTop);
            if (startTop < endTop) {
                topStartPoint = new float[2];
                topEndPoint = new float[2];
                topEndTangent = new float[2];

                measureTop.getPosTan(startTop, topStartPoint, null);
                measureTop.getPosTan(endTop, topEndPoint, topEndTangent);
            }
        }

        // 2. 处理底部边
        pathBottom.reset();
        pathBottom.moveTo(start2.x - margin, start2.y);
        pathBottom.lineTo(start2.x, start2.y);
        createLeft2RightPath(pathBottom, start2, end2, start, end);
        pathBottom.lineTo(end2.x + margin, end2.y);
        measureBottom.setPath(pathBottom, false);
        float lengthBottom = measureBottom.getLength();

        float effectRangeBottom = lengthBottom + 500;
        float adjustedStart2 = phase * effectRangeBottom - flowWidth;
        float flowStartBottom = adjustedStart2;
        float flowEndBottom = adjustedStart2 + flowWidthBottom;

        if (flowStartBottom < lengthBottom && flowEndBottom > 0) {
            float startBottom = Math.max(0, flowStartBottom);
            float endBottom = Math.min(lengthBottom, flowEndBottom);

            if (startBottom < endBottom) {
                bottomStartPoint = new float[2];
                bottomEndPoint = new float[2];
                bottomEndTangent = new float[2];

                measureBottom.getPosTan(startBottom, bottomStartPoint, null);
                measureBottom.getPosTan(endBottom, bottomEndPoint, bottomEndTangent);
            }
        }

        // 只有当两个点都有效时才创建闭合路径
        if (topStartPoint != null && topEndPoint != null &&
                bottomStartPoint != null && bottomEndPoint != null) {
            pathFlow.reset();
            pathFlow.moveTo(topStartPoint[0], topStartPoint[1]);

            // 添加路径上的中间点
            addPathSegment(pathFlow, measureTop,
                    getPathPosition(measureTop, topStartPoint),
                    getPathPosition(measureTop, topEndPoint));

            // 2. 计算两个点的中点作为圆心
            float centerX = (topEndPoint[0] + bottomEndPoint[0]) / 2;
            float centerY = (topEndPoint[1] + bottomEndPoint[1]) / 2;

            // 3. 计算半径（从中点到一个端点的距离）
            float radius = (float) Math.sqrt(
                    Math.pow(topEndPoint[0] - centerX, 2) +
                            Math.pow(topEndPoint[1] - centerY, 2)
            );
            radius = Math.max(10, radius);
            // 4. 计算两个点相对于圆心的角度
            float startAngle;
            float sweepAngle;
            startAngle = calculateStableAngle(centerX, centerY, topEndPoint[0], topEndPoint[1]);
            float endAngle = calculateStableAngle(centerX, centerY, bottomEndPoint[0], bottomEndPoint[1]);
            sweepAngle = endAngle;
            sweepAngle = normalizeSweepAngle(startAngle, sweepAngle);

            oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            addPathSegmentReverse(pathFlow, measureBottom,
                    getPathPosition(measureBottom, bottomEndPoint),
                    getPathPosition(measureBottom, bottomStartPoint));
            // 沿流动方向的渐变
            Shader gradient = new LinearGradient(
                    topStartPoint[0], topStartPoint[1],
                    topEndPoint[0], topEndPoint[1],
                    new int[]{0, ColorUtils.setAlphaComponent(Color.WHITE, 0.6f)}, // 起点透明，终点白色
                    new float[]{0f, 1f},
                    Shader.TileMode.CLAMP
            );
            paint.setShader(gradient);
            canvas.drawPath(pathFlow, paint);
        }
    }

    /**
     * Returns the angle of (px, py) around (cx, cy) in degrees, in the range 0 to 360, measured
     * with the y axis pointing down as on the canvas. It returns 0 when the point is within 0.001
     * of the centre, where the direction is not defined.
     */
    private float calculateStableAngle(float cx, float cy, float px, float py) {
        // 计算点相对于圆心的坐标差
        float dx = px - cx;
        float dy = py - cy;

        // 如果点非常接近圆心，使用0度（极少发生）
        if (Math.abs(dx) < 0.001f && Math.abs(dy) < 0.001f) {
            return 0f;
        }

        // 使用atan2获取从x轴正方向的角度
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));

        // 确保角度在0-360范围内
        if (angle < 0) {
            angle += 360;
        }

        return angle;
    }

    /**
     * 获取路径上指定点的位置（近似）
     */
    private float getPathPosition(PathMeasure measure, float[] point) {
        // Scans the path at 1-unit steps and returns the first distance whose position lies within
        // 1 px of the point on both axes, or 0 if none is found; the cost grows with the path
        // length.
        float[] tempPoint = new float[2];
        float pathLength = measure.getLength();

        // 遍历路径，返回第一个足够接近的点
        for (float distance = 0; distance <= pathLength; distance += 1) {
            measure.getPosTan(distance, tempPoint, null);
            if (Math.abs(tempPoint[0] - point[0]) < 1 && Math.abs(tempPoint[1] - point[1]) < 1) {
                return distance;
            }
        }

        return 0;
    }

    /**
     * 往路径中添加线段
     */
    private void addPathSegment(Path path, PathMeasure measure, float startDist, float endDist) {
        // Adds straight segments that sample the measured path about every 5 units from startDist
        // to endDist, always ending exactly at endDist. A length of 12 gives 3 segments of 4.
        float segmentLength = endDist - startDist;
        // 每5个单位距离一个点
        int segments = (int) (segmentLength / 5) + 1;

        for (int i = 1; i <= segments; i++) {
            float distance = startDist + (segmentLength * i) / segments;
            float[] point = new float[2];
            measure.getPosTan(distance, point, null);
            path.lineTo(point[0], point[1]);
        }
    }

    /**
     * 往路径中添加线段
     */
    private void addPathSegmentReverse(Path path, PathMeasure measure, float startDist, float endDist) {
        // Same sampling, walking backwards from startDist by the absolute length between the two
        // distances.
        float segmentLength = startDist - endDist;
        // 每5个单位距离一个点
        int segments = (int) (Math.abs(segmentLength) / 5) + 1;

        for (int i = 1; i <= segments; i++) {
            // 反向计算距离：从startDist向endDist反向走
            float distance = startDist - (Math.abs(segmentLength) * i) / segments;
            float[] point = new float[2];
            measure.getPosTan(distance, point, null);
            path.lineTo(point[0], point[1]);
        }
    }

    private float normalizeSweepAngle(float startAngle, float sweepAngle) {
        return 180;
    }

    // 用于优化文字绘制
    private final List<TextLine> mLines = new ArrayList<>();
    /**
     * Largest text size tried by the fit search; nodes with plenty of room draw normal text at
     * exactly this size.
     */
    private float mTextSize = SizeUtils.sp2px(12);
    private float mMaxLineWidth;
    private int mMaxLines = Integer.MAX_VALUE;
    private float mTotalHeight;
    /**
     * Bold text is scaled by the ratio of 17 sp to 12 sp (about 1.42), so whatever size the search
     * picks, the value line keeps this proportion.
     */
    private float mBoldTextSizeMultiplier = SizeUtils.sp2px(17) / mTextSize;

    /**
     * Per-node markers reset in drawNode: lines containing a string from the first set are bold,
     * and lines contained in a string from the second set are underlined.
     */
    private final Set<String> mBoldLineIndices = new HashSet<>();
    private final Set<String> mTextLineIndices = new HashSet<>();

    private float mLineSpacingMultiplier = 1.0f;
    private float mLineSpacingExtra = 0f;
    private float mBestTextSize;

    /**
     * Collects a node's text parts joined by newlines; it is rebuilt for every node.
     */
    private StringBuilder textBuilder = new StringBuilder();

    /**
     * Substring test against every bold marker; an empty marker would match every line.
     */
    private boolean isBoldLine(String text) {
        for (String boldLineIndex : mBoldLineIndices) {
            if (text.contains(boldLineIndex)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first marker the text contains, which drawNode splits the line around; "" when
     * none matches.
     */
    public String getBoldTextDelimiter(String text) {
        for (String boldLineIndex : mBoldLineIndices) {
            if (text.contains(boldLineIndex)) {
                return boldLineIndex;
            }
        }
        return "";
    }

    /**
     * The containment runs the other way from isBoldLine: a line is underlined when a marker (the
     * title) contains it, which covers every wrapped piece of a long title.
     */
    private boolean isTextLine(String text) {
        for (String textLineIndex : mTextLineIndices) {
            if (textLineIndex.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty parts are skipped. Parts after the first are prefixed with a newline and a space; the
     * newline starts a new paragraph, and the space disappears in the whitespace split during
     * layout.
     */
    public void addDrawText(String temp) {
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        if (textBuilder.length() > 0) {
            textBuilder.append("\n ");
        }
        textBuilder.append(temp);
    }

    /**
     * Finds the largest text size that fits the box and lays out the lines at that size into
     * mLines. If the box has no positive width or height, it returns before clearing mLines or
     * touching the paints.
     */
    private void calculateTextLayout(float availableWidth, float availableHeight, String mText) {
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }

        mLines.clear();
        mMaxLineWidth = 0;
        mTotalHeight = 0;

        // 二分搜索找到最佳字体大小
        float low = 1;
        float high = mTextSize;
        mBestTextSize = 1;

        // Binary search over float sizes from 1 to mTextSize, moving by mid ± 1, so the result is
        // the largest size found to fit, within about 1 px. If nothing fits, it stays at 1.
        // canFitText changes the paint sizes on each probe, so applyBestTextSize must run before
        // the final layout.
        while (low <= high) {
            float mid = (low + high) / 2;
            if (canFitText(availableWidth, availableHeight, mid, mText)) {
                mBestTextSize = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }

        // 应用最佳字体大小
        applyBestTextSize();

        // 重新布局文本
        layoutText(availableWidth, mText);
    }

    /**
     * Dry run of layoutText at a trial size: greedy word wrapping that reports whether the total
     * height and widest line fit. A line is measured with the bold paint when it contains a bold
     * marker.
     */
    private boolean canFitText(float availableWidth, float availableHeight, float textSize, String mText) {
        // 设置当前测试字体大小（普通 + 粗体）
        mTextPaint.setTextSize(textSize);
        mBoldTextPaint.setTextSize(textSize * mBoldTextSizeMultiplier);

        // 临时存储行信息
        final List<TextLine> tempLines = new ArrayList<>();
        float tempMaxLineWidth = 0;
        float tempTotalHeight = 0;
        int lineCount = 0;

        // 获取字体度量（普通 + 粗体）
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        Paint.FontMetrics boldFm = mBoldTextPaint.getFontMetrics();

        float normalLineHeight = fm.descent - fm.ascent;
        float boldLineHeight = boldFm.descent - boldFm.ascent;

        float lineSpacing = (mLineSpacingMultiplier - 1.0f) * normalLineHeight + mLineSpacingExtra;

        // 按换行符分割段落
        String[] paragraphs = mText.split("\\n", -1);

        StringBuilder lineBuilder = new StringBuilder();

        for (String paragraph : paragraphs) {
            if (lineCount >= mMaxLines) {
                break;
            }

            // An empty paragraph still costs one normal line height, so the trailing empty line
            // drawNode relies on is counted here.
            if (paragraph.isEmpty()) {
                tempTotalHeight += normalLineHeight + lineSpacing;
                lineCount++;
                continue;
            }

            // Words are split on whitespace and rejoined with single spaces; leading spaces in a
            // paragraph produce an empty first word that adds nothing visible.
            String[] words = paragraph.split("\\s+");
            lineBuilder.setLength(0);

            for (String word : words) {
                String testLine;
                if (lineBuilder.length() > 0) {
                    testLine = lineBuilder + " " + word;
                } else {
                    testLine = word;
                }

                boolean isBoldLine = isBoldLine(testLine);
                Paint paint = isBoldLine ? mBoldTextPaint : mTextPaint;

                // The next word stays on the current line as long as the joined text fits the
                // width.
                if (paint.measureText(testLine) <= availableWidth) {
                    if (lineBuilder.length() > 0) {
                        lineBuilder.append(" ");
                    }
                    lineBuilder.append(word);
                } else {
                    // The full line is flushed; it is measured with the paint chosen for the
                    // longer candidate line, so a bold candidate also measures the flushed line in
                    // bold.
                    if (lineBuilder.length() > 0) {
                        float lineWidth = paint.measureText(lineBuilder.toString());
                        tempLines.add(new TextLine(lineBuilder.toString(), isBoldLine, lineWidth));
                        tempMaxLineWidth = Math.max(tempMaxLineWidth, lineWidth);
                        tempTotalHeight += (isBoldLine ? boldLineHeight : normalLineHeight) + lineSpacing;
                        lineCount++;

                        if (lineCount >= mMaxLines) {
                            break;
                        }
                    }

                    // The word that did not fit starts a new line on its own, even if it is wider
                    // than the box. That width then fails the final check, so the search keeps
                    // shrinking the size until the longest word fits.
                    lineBuilder = new StringBuilder(word);
                }
            }

            if (lineBuilder.length() > 0 && lineCount < mMaxLines) {
                boolean isBoldLine = isBoldLine(lineBuilder.toString());
                Paint paint = isBoldLine ? mBoldTextPaint : mTextPaint;
                float lineWidth = paint.measureText(lineBuilder.toString());

                tempLines.add(new TextLine(lineBuilder.toString(), isBoldLine, lineWidth));
                tempMaxLineWidth = Math.max(tempMaxLineWidth, lineWidth);
                tempTotalHeight += (isBoldLine ? boldLineHeight : normalLineHeight) + lineSpacing;
                lineCount++;
            }

            if (lineCount >= mMaxLines) {
                break;
            }
        }

        // 检查是否适合
        if (tempTotalHeight > 0) {
            // Spacing is counted after every line, so the last one is removed; it is 0 with the
            // default settings.
            tempTotalHeight -= lineSpacing;
        }

        return tempTotalHeight <= availableHeight &&
                tempMaxLineWidth <= availableWidth &&
                lineCount <= mMaxLines;
    }

    private void applyBestTextSize() {
        mTextPaint.setTextSize(mBestTextSize);
        mBoldTextPaint.setTextSize(mBestTextSize * mBoldTextSizeMultiplier);
    }

    /**
     * Runs the same wrapping as canFitText at the chosen sizes, but records each line in mLines
     * for drawNode, including empty lines for empty paragraphs.
     */
    private void layoutText(float availableWidth, String mText) {
        mLines.clear();
        mMaxLineWidth = 0;
        mTotalHeight = 0;

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        Paint.FontMetrics boldFm = mBoldTextPaint.getFontMetrics();

        float normalLineHeight = fm.descent - fm.ascent;
        float boldLineHeight = boldFm.descent - boldFm.ascent;

        float lineSpacing = (mLineSpacingMultiplier - 1.0f) * normalLineHeight + mLineSpacingExtra;

        String[] paragraphs = mText.split("\\n", -1);
        int lineCount = 0;

        StringBuilder lineBuilder = new StringBuilder();

        for (String paragraph : paragraphs) {
            if (lineCount >= mMaxLines) {
                break;
            }

            // Keeps empty paragraphs as real entries, so drawNode's skip of the last line hits
            // this trailing blank rather than real text.
            if (paragraph.isEmpty()) {
                mLines.add(new TextLine("", false, 0));
                mTotalHeight += normalLineHeight + lineSpacing;
                lineCount++;
                continue;
            }

            String[] words = paragraph.split("\\s+");
            lineBuilder.setLength(0);

            for (String word : words) {
                String testLine;
                if (lineBuilder.length() > 0) {
                    testLine = lineBuilder + " " + word;
                } else {
                    testLine = word;
                }

                boolean isBoldLine = isBoldLine(testLine);
                Paint paint = isBoldLine ? mBoldTextPaint : mTextPaint;

                if (paint.measureText(testLine) <= availableWidth) {
                    if (lineBuilder.length() > 0) {
                        lineBuilder.append(" ");
                    }
                    lineBuilder.append(word);
                } else {
                    if (lineBuilder.length() > 0) {
                        float lineWidth = paint.measureText(lineBuilder.toString());

                        mLines.add(new TextLine(lineBuilder.toString(), isBoldLine, lineWidth));
                        mMaxLineWidth = Math.max(mMaxLineWidth, lineWidth);
                        mTotalHeight += (isBoldLine ? boldLineHeight : normalLineHeight) + lineSpacing;
                        lineCount++;

                        if (lineCount >= mMaxLines) {
                            break;
                        }
                    }

                    lineBuilder = new StringBuilder(word);
                }
            }

            if (lineBuilder.length() > 0 && lineCount < mMaxLines) {
                boolean isBoldLine = isBoldLine(lineBuilder.toString());
                Paint paint = isBoldLine ? mBoldTextPaint : mTextPaint;
                float lineWidth = paint.measureText(lineBuilder.toString());

                mLines.add(new TextLine(lineBuilder.toString(), isBoldLine, lineWidth));
                mMaxLineWidth = Math.max(mMaxLineWidth, lineWidth);
                mTotalHeight += (isBoldLine ? boldLineHeight : normalLineHeight) + lineSpacing;
                lineCount++;
            }

            if (lineCount >= mMaxLines) {
                break;
            }
        }

        // Removes the spacing counted after the last line, matching canFitText so that measured
        // and laid-out heights agree.
        if (mTotalHeight > 0) {
            mTotalHeight -= lineSpacing;
        }
    }

    // 一行文字的数据
    private static class TextLine {
        String text;
        boolean isBold;
        float lineWidth;

        TextLine(String text, boolean isBold, float lineWidth) {
            this.text = text;
            this.isBold = isBold;
            this.lineWidth = lineWidth;
        }
    }

    /**
     * Node model filled from the flow bean (ids, names, energy strings, colours, percentages and
     * nested flows), plus layout state that the view writes on every resetData. Entries in flows
     * use the same class, where percentage is the share of this flow within the node.
     */
    public static class EnergyNode {
        public String id;
        public String icon;
        public String name;
        /**
         * Running position used while placing bands: a slot count in fixed-height mode, or a
         * fraction of the node height in proportional mode.
         */
        public float cache = 0;
        public String energy;
        public String power;
        public String dayColor;
        public String nightColor;
        public String unitOfEnergy;
        public String unitOfPower;
        public float percentage;
        public String unit; // 单位
        public String energyDesc;
        /**
         * Layout results: the node's rectangle, the slot spacing and first-slot offset in fixed
         * mode, and its share of the column height.
         */
        public RectF rectF;
        public float offset;
        public float startOffset;
        public float recPercent;
        public List<EnergyNode> flows;
        /**
         * Threshold in percent (12.5) and the matching fraction of the column (0.125) given to any
         * node at or below it.
         */
        public static final float MIN_HEIGHT = 12.5f;
        public static final float MIN_REC_HEIGH = 0.125f;

        /**
         * Requires rectF, so it is only usable after setNodePosition has run for this node.
         */
        public float getHeight() {
            return rectF.bottom - rectF.top;
        }

        /**
         * Parses the night or day colour string. If parsing throws, for example on an unparsable
         * string, it falls back to the accent colour resource, resolved through the current top
         * activity.
         */
        public int getColor(boolean isNight) {
            try {
                // 解析为 ARGB
                return Color.parseColor(isNight ? nightColor : dayColor);
            } catch (Exception e) {
                return ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_colorAccent);
            }
        }

        public String getDisplayEnergyUnit() {
            return unitOfEnergy;
        }

        public String getDisplayEnergy() {
            return energy + "";
        }

        public boolean isLessThanMin() {
            return percentage <= MIN_HEIGHT;
        }

        /**
         * Concatenates the float, so 40 displays as 40.0%.
         */
        public String getDisplayPercentText() {
            return percentage + "%";
        }
    }

    /**
     * Geometry and colours of one band: both node indices and ids, and the top and bottom points
     * of the band on each node's edge.
     */
    private static class EnergyLine {
        int startColor;
        int endColor;
        int from;
        int to;
        String fromId;
        String toId;
        /**
         * startPoint and startPoint2 lie on the left node's right edge, and endPoint and endPoint2
         * on the right node's left edge; the y difference at the start sets the stroke width.
         */
        PointF startPoint;
        PointF startPoint2;
        PointF endPoint;
        PointF endPoint2;
        private LinearGradient updateGradient(float length) {
            // 渐变效果（左右扩散）
            int[] colors = {
                    ColorUtils.setAlphaComponent(Color.WHITE, 0.6f),
                    ColorUtils.setAlphaComponent(Color.WHITE, 0.2f),
                    ColorUtils.setAlphaComponent(Color.WHITE, 0.2f),
                    ColorUtils.setAlphaComponent(Color.WHITE, 0.6f)
            };
            float[] position = {0, length, length, 1}; // 4个 stop
            return new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, position, Shader.TileMode.CLAMP);
        }

        // 从一头到另一头的阴影，流动的
        private LinearGradient updateShineGradient(float phase, float linearLength) {
            int transparentColor = Color.argb(0, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE));
            float left = phase * (endPoint.x - startPoint.x);
            int[] colors = new int[]{
                    transparentColor, ColorUtils.setAlphaComponent(Color.WHITE, 1f),
            }; // 起点透明，终点白色
            float[] position = {0, 1,};
            return new LinearGradient(startPoint.x, startPoint.y, startPoint.x + left, startPoint.y, colors, position, Shader.TileMode.CLAMP);
        }

        /**
         * Gradient along the band from the left node's colour to the right node's colour, both at
         * the given alpha fraction; drawLine creates a new one for every band on every frame.
         */
        public LinearGradient getGradient(float alpha) {
            return new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
                    ColorUtils.setAlphaComponent(startColor, alpha),
                    ColorUtils.setAlphaComponent(endColor, alpha),
                    Shader.TileMode.CLAMP);
        }

        public LinearGradient getGradientAnimationBg() {
            return new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
                    ColorUtils.setAlphaComponent(startColor, 0.2f),
                    ColorUtils.setAlphaComponent(endColor, 0.2f),
                    Shader.TileMode.CLAMP);
        }
    }

    // 内部类，用于连接关系
    private static class EnergyConnection {
        /**
         * Link found by createConnection. The indices point into the reordered node lists, and the
         * percents are the flow percentages divided by 100; toPercent stays 0 when the right node
         * has no entry for the left node.
         */
        int fromIndex;
        int toIndex;
        String fromId;
        String toId;
        float fromPercent;
        float toPercent;
    }

    /**
     * Reports the view's own flag rather than View's enabled state, so onTouchEvent and drawing
     * both follow setEnable.
     */
    @Override
    public boolean isEnabled() {
        return enable;
    }

    /**
     * Only stores the flag; the dimmed or normal look appears on the next redraw.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
