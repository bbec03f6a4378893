/*
 * Draws a coloured contour map of values sampled on a grid of azimuth and elevation angles onto an
 * AWT Graphics, together with a triangular outline, pole labels, title, label and optional
 * angle-data markers. Callers attach a Graphics and size, call buildTriangles with the grid
 * counts, and set palette and step before drawContours. drawContours splits each grid cell into
 * two triangles, draws one segment per level crossing, then records the outline geometry in
 * centerX, centerY, outerRadius and poleBounds. paintBackground reads that geometry, so it only
 * has a meaningful shape after drawContours. Each angle-to-pixel conversion goes through
 * stereo.projectToStereo, shifted by a reference point computed once on first use.
 */
package sellelor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.util.StringTokenizer;

import stdlib.FileRead;
import stdlib.linesetStroke;
import stdlib.stepDoubling;

public final class ContourCanvas extends Canvas {

    /**
     * Target of every draw call, set only by attach; drawContours, drawDataPoints and
     * paintBackground all need attach first.
     */
    private Graphics graphics;
    private int width;
    private int height;
    private int yOffset;
    private float xMin, xMax, yMin, yMax;
    private float scaleX, scaleY;
    private float offset = 0f;
    private float angleOffset = 0f;
    String label = "";
    String title = "";
    /**
     * 0 draws title as given, 1 draws only its last path element via File.getName, 2 draws no
     * title.
     */
    int titleMode = 0;
    linesetStroke stroke = null;
    double strokeWidth = 1.0;
    boolean useStroke = false;
    /**
     * When true, drawContours skips the data shift and the extra palette step, and passes the flag
     * to stepDoubling.containsInt.
     */
    boolean doublingMode = false;
    boolean showExtra = false;
    String extraText = "";
    private float radius = 120f;
    private float scale = 3.8f;
    /**
     * Computed once on the first pixel conversion from the width and height current then; later
     * attach calls do not recompute it.
     */
    private float[] reference = null;
    float step = 10;
    /**
     * Must be set before drawContours; its length caps which levels get a line.
     */
    Color[] palette = null;
    private int[][] triangles;
    String anglePath = "C:\\ACME\\work\\SelleLor-Free\\DispAngle.txt";
    boolean hasAngleData = false;
    boolean showPath = true;
    /**
     * Filled by drawContours: north x, north y, north-to-south x span, arc centre x, arc centre y,
     * arc radius.
     */
    double[] poleBounds = null;
    /**
     * Written by drawContours and read by paintBackground; until then they stay 0.
     */
    private int centerX = 0;
    private int centerY = 0;
    private double outerRadius = 0.0;

    /**
     * オフセットを設定する（angleOffset は常に 0 になる）
     */
    public final void setOffset(float angleOffset, float offset) {
        this.angleOffset = 0f;
        // offset becomes part of levelOffset, which drawContours passes to
        // stepDoubling.countDoublings.
        this.offset = offset;
    }

    /** 描画先と描画サイズを設定する */
    public final void attach(Image image, Graphics graphics, int width, int height) {
        // Width and height here also feed the stereo projection in every pixel conversion.
        this.graphics = graphics;
        this.width = width;
        this.height = height;
    }

    /**
     * 図の範囲とスケールを決定する。
     * @param pos {xmin,xmax,ymin,ymax}
     */
    public final void setBounds(int sizeMode, int scaleMode, boolean sweep,
                                float[] pos, int scale, float[] units) {
        // With scratch and header 0 the whole area is used, and the smaller of the two axis scales
        // is applied to both. Example: size 800x600 and pos {0,100,0,50} give scaleX 8 and scaleY
        // 12; the else branch sets scaleY to 8 and yOffset to (int)(0.5 * (1 - 8/12) * 600) = 100,
        // centring the 400-pixel-high figure. Equal bounds divide by zero in float, giving
        // infinite or NaN scales.
        xMin = pos[0];
        xMax = pos[1];
        yMin = pos[2];
        yMax = pos[3];
        int fitMode = 1;
        int scratch = 0;
        int header = 0;
        float aspectY = (yMax - yMin) / (xMax - xMin);
        float aspectX = (float) (height - scratch - header) / width;
        scaleX = width / (xMax - xMin);
        scaleY = (height - scratch - header) / (yMax - yMin);
        yOffset = header;
        if (fitMode == 1) {
            /* same size */
            if (aspectY > aspectX) {
                scaleX = scaleY;
            } else {
                float deficit = 1.0f - scaleX / scaleY;
                yOffset = yOffset + (int) (0.5 * deficit * height);
                scaleY = scaleX;
            }
        }
    }

    /**
     * pixel座標にx変換する。
     * @param azimuth azimuth angle
     * @param elevation elevation angle
     */
    private int pixelX(float azimuth, float elevation) {
        // Scales the projected x by scale and subtracts 3.9 times the reference x; projected x 100
        // with reference x 50 gives 380 - 195 = 185. The int cast truncates toward zero.
        if (reference == null) { initReference(); }
        stereo sl = new stereo();
        float[] coord = sl.projectToStereo(elevation, azimuth, radius, width, height);
        float raw = coord[0] * scale - (float) (reference[0] * 3.9);
        return (int) raw;
    }

    private float pixelXf(float azimuth, float elevation) {
        if (reference == null) { initReference(); }
        stereo sl = new stereo();
        float[] coord = sl.projectToStereo(elevation, azimuth, radius, width, height);
        float raw = coord[0] * scale - (float) (reference[0] * 3.9);
        return raw;
    }

    /**
     * pixel座標にy変換する。
     * @param azimuth azimuth angle
     * @param elevation elevation angle
     */
    private int pixelY(float azimuth, float elevation) {
        // Same as pixelX for y, except the reference is weighted by 2.8 instead of 3.9.
        if (reference == null) { initReference(); }
        stereo sl = new stereo();
        float[] coord = sl.projectToStereo(elevation, azimuth, radius, width, height);
        float raw = coord[1] * scale - (float) (reference[1] * 2.8);
        return (int) raw;
    }

    private float pixelYf(float azimuth, float elevation) {
        if (reference == null) { initReference(); }
        stereo sl = new stereo();
        float[] coord = sl.projectToStereo(elevation, azimuth, radius, width, height);
        float raw = coord[1] * scale - (float) (reference[1] * 2.8);
        return raw;
    }

    /**
     * Uses 27.5 in the slot where pixelX passes elevation and 22.5 in the azimuth slot, with the
     * current radius, width and height.
     */
    private void initReference() {
        reference = new float[2];
        stereo sl = new stereo();
        float[] coord = sl.projectToStereo(27.5f, 22.5f, radius, width, height);
        reference[0] = coord[0];
        reference[1] = coord[1];
    }

    /**
     * Draw a contour line by connecting the same contour value.
     */
    public final void drawContours(double stepCorrection, float[] data,
                                   float[] azimuths, float[] elevations,
                                   int countX, int countY) {
        // When stepCorrection is positive and not in doubling mode, every value in the caller's
        // data array is shifted in place by step minus stepCorrection. Example: step 10 and
        // stepCorrection 4 add 6. Calling again shifts again.
        float correction = 0f;
        // applyCorrection records whether the shift ran; the palette index further down depends on
        // it.
        int applyCorrection = 0;
        if (stepCorrection > 0 && !this.doublingMode) {
            applyCorrection = 1;
            if (this.step > stepCorrection) {
                correction = this.step - (float) stepCorrection;
            }
            if (this.step < stepCorrection) {
                correction = -(float) (stepCorrection - this.step);
            }
            for (int idx = 0; idx < data.length; idx++) {
                data[idx] = data[idx] + correction;
            }
        }
        float value, lo, hi;
        float scaledStep, t, q;
        int count0;
        int minVertex, maxVertex;
        int midVertex = 0;
        float startX, startY, endX, endY, stepScale;
        int lowerPlanes, levelVal, colorIdx;
        float eL, eR;
        float levelOffset = this.offset + correction;
        scaledStep = this.step + 0;
        // Matches the triangle count from buildTriangles, so triangles must have been built with
        // these same countX and countY.
        lowerPlanes = 2 * (countY - 1) * (countX - 1);
        startX = 0f;
        startY = 0f;
        endX = 0f;
        endY = 0f;
        for (int m = 0; m < lowerPlanes; m++) {
            // Min and max are found on values clamped at 0, so negative samples act as 0; equal
            // values never replace the current max or min, and the mid vertex is the last index
            // that is neither.
            lo = data[this.triangles[m][0]];
            if (lo < 0f) {
                lo = 0f;
            }
            maxVertex = 0;
            minVertex = 0;
            hi = lo;
            for (int j = 1; j <= 2; j++) {
                value = data[this.triangles[m][j]];
                if (value < 0f) {
                    value = 0f;
                }
                if (value > hi) {
                    maxVertex = j;
                    hi = value;
                } else if (value < lo) {
                    minVertex = j;
                    lo = value;
                }
            }
            for (int j = 0; j < 3; j++) {
                if (j != maxVertex && j != minVertex) {
                    midVertex = j;
                }
            }
            // Counts step multiples in (lo, hi]: step 10, lo 3, hi 27 give 2 - 0 = 2, levels 10
            // and 20. count0 > 0 implies hi > lo, so the divisions by hi - lo never divide by
            // zero.
            count0 = (int) (hi / scaledStep) - (int) (lo / scaledStep);
            if (count0 > 0) {
                int maxIndex = this.triangles[m][maxVertex];
                int minIndex = this.triangles[m][minVertex];
                midVertex = this.triangles[m][midVertex];
                startX = azimuths[maxIndex];
                startY = elevations[maxIndex];
                endX = azimuths[minIndex];
                endY = elevations[minIndex];
                eL = data[midVertex];
                int lb = 0;
                stepDoubling stepper = new stepDoubling();
                stepper.countDoublings(1.0, levelOffset);
                // Each level gives one segment: one end on the min-max edge at fraction t, the
                // other on the mid-max edge when the level is above the mid value, else on the
                // min-mid edge. With lo 3 and hi 27, level 10 gives t = 7/24, about 0.29.
                for (int j = 1; j <= count0; j++) {
                    levelVal = (int) (lo / scaledStep) + j;
                    if (levelVal <= this.palette.length) {
                        stepScale = levelVal * scaledStep;
                        colorIdx = (int) (stepScale / scaledStep) - 1;
                        t = (stepScale - lo) / (hi - lo);
                        q = (1.0f - t) * endX + t * startX;
                        float u = (1.0f - t) * endY + t * startY;
                        float crossX;
                        float crossY;
                        if (stepScale > eL) {
                            eR = (stepScale - eL) / (hi - eL);
                            if (eR > 1.0) {
                                eR = 1.0f;
                            }
                            crossX = (1.0f - eR) * azimuths[midVertex] + eR * startX;
                            crossY = (1.0f - eR) * elevations[midVertex] + eR * startY;
                        } else {
                            eR = (stepScale - lo) / (eL - lo);
                            if (eR > 1.0) {
                                eR = 1.0f;
                            }
                            crossX = (1.0f - eR) * endX + eR * azimuths[midVertex];
                            crossY = (1.0f - eR) * endY + eR * elevations[midVertex];
                        }
                        lb = colorIdx + 1;
                        // stepDoubling, primed with levelOffset, decides per level index lb
                        // whether a line is drawn.
                        boolean shouldDraw = stepper.containsInt(lb, this.doublingMode);
                        if (shouldDraw) {
                            // The palette index shifts by the whole number of steps in
                            // stepCorrection, plus 1 when no correction applies and not in
                            // doubling mode. Indices past the palette end are skipped.
                            int paletteIdx = colorIdx + (int) (stepCorrection / this.step);
                            if (applyCorrection == 0 && !this.doublingMode) {
                                paletteIdx = paletteIdx + 1;
                            }
                            if (paletteIdx < this.palette.length) {
                                this.graphics.setColor(this.palette[paletteIdx]);
                                // useStroke switches from a 1-pixel drawLine to linesetStroke with
                                // strokeWidth.
                                if (!this.useStroke) {
                                    graphics.drawLine(pixelX(q, u), pixelY(q, u),
                                            pixelX(crossX, crossY), pixelY(crossX, crossY));
                                } else {
                                    linesetStroke.drawLine(pixelX(q, u), pixelY(q, u),
                                            pixelX(crossX, crossY), pixelY(crossX, crossY),
                                            this.strokeWidth, graphics);
                                }
                            }
                        }
                    }
                }
            }
        }

        /* ── 極点位置の準備 ── */
        getPoleR pr = new getPoleR();
        // poleDistance only picks the title font below; half of poleOffset sets the left margin of
        // title and label.
        float poleDistance = pr.poleDistance(width, this.height);
        float poleOffset = pr.offset;
        ContourCanvas canvas = this;

        this.poleBounds = new double[6];

        // Outline corners: azimuth 270 at elevations 0 and 45, and azimuth 315 at elevation 55;
        // the labels sit at fixed pixel offsets from them.
        float northX = canvas.pixelXf(270, 0);
        float northY = canvas.pixelYf(270, 0);
        float pole101X = canvas.pixelXf(270, 45);
        float pole101Y = canvas.pixelY(270, 45);
        float pole111X = canvas.pixelXf(270f + 45f, 55.0f);
        float pole111Y = canvas.pixelYf(270f + 45f, 55.0f);

        /* 方位ラベルを描く */
        canvas.graphics.setColor(Color.black);
        Font labelFont = new Font("Dialog", Font.PLAIN, 16);
        canvas.graphics.setFont(labelFont);
        canvas.graphics.drawString("[001]", (int) (northX - 0), (int) (northY + 20));
        canvas.graphics.drawString("[101]", (int) (pole101X - 40), (int) (pole101Y + 20));
        canvas.graphics.drawString("[111]", (int) (pole111X - 45), (int) (pole111Y - 10));

        canvas.drawDataPoints();

        /* 三角形を書く */
        double strokeW = 2.0;
        linesetStroke.drawLine((int) northX, (int) northY, (int) pole101X, (int) pole101Y, strokeW, canvas.graphics);
        linesetStroke.drawLine((int) northX, (int) northY, (int) pole111X, (int) pole111Y, strokeW, canvas.graphics);

        // The arc's bounding square starts 2 * diagonal left of and diagonal above the [101]
        // point, so its centre lies diagonal to the left and angle 0 falls on that point; the 0 to
        // 15 degree sweep runs upward from it.
        float southX = canvas.pixelXf(270, 90);
        float edge = southX - northX;
        double diagonal = Math.sqrt(2.0) * edge;
        float arcX = (int) (pole101X - diagonal * 2.0);
        float arcY = (int) (pole101Y - diagonal);
        canvas.graphics.drawArc(
                (int) arcX,
                (int) arcY,
                (int) (diagonal * 2.0),
                (int) (diagonal * 2.0),
                0, 15);

        /* Arc のほぼ中心点 */
        float centerX = arcX + (float) diagonal;
        // These locals shadow the fields; only the canvas-prefixed writes below update what
        // paintBackground reads.
        float centerY = arcY + (float) diagonal;

        /* paintBackground 用 */
        canvas.centerX = (int) centerX;
        canvas.centerY = (int) centerY;
        canvas.outerRadius = (int) diagonal;

        /* 極点の位置情報を保存 */
        canvas.poleBounds[0] = northX;
        canvas.poleBounds[1] = northY;
        canvas.poleBounds[2] = southX - northX;
        canvas.poleBounds[3] = canvas.centerX;
        canvas.poleBounds[4] = canvas.centerY;
        canvas.poleBounds[5] = diagonal;

        int offsets = (int) (poleOffset / 2);

        /* -------------------------------------------------------------------
         * title
         --------------------------------------------------------------------- */
        canvas.graphics.setColor(Color.black);
        String string = canvas.title;
        if (canvas.titleMode == 1) {
            File fi = new File(canvas.title);
            string = fi.getName();
        }
        if (canvas.titleMode == 2) {
            string = "";  /* no title */
        }

        // Fonts follow the north-to-south span: the title is 8 points up to 400, 12 above that
        // when poleDistance is under 500, else 14; the label is 10 up to 500, else 14.
        int ww = (int) canvas.poleBounds[2];
        Font tmp = new Font("Dialog", Font.PLAIN, 14);
        if (ww <= 400) { tmp = new Font("Dialog", Font.PLAIN, 8); }
        if (ww > 400 && poleDistance < 500f) { tmp = new Font("Dialog", Font.PLAIN, 12); }
        canvas.graphics.setFont(tmp);
        canvas.graphics.drawString(string, offsets + 15, 20);

        /* label */
        tmp = new Font("Dialog", Font.PLAIN, 14);
        if (ww <= 500) { tmp = new Font("Dialog", Font.PLAIN, 10); }
        canvas.graphics.setFont(tmp);
        canvas.graphics.drawString(canvas.label, offsets + 15, 40);

        /* extra info */
        if (canvas.showExtra) {
            canvas.graphics.drawString(canvas.extraText, 0, canvas.height - 10);
        }
    }

    /**
     * Draws only when hasAngleData is set and the file exists, and its first line is exactly the
     * tab-separated header. Each later line needs two numeric tab-separated tokens, or parsing
     * throws; an optional third token becomes the label. The point is plotted at azimuth 270 plus
     * the second value, elevation the first.
     */
    private void drawDataPoints() {
        String fileName;
        double setAzi;
        double setDip;
        double pR;
        String[] txt;
        StringTokenizer st;
        FileRead fd;

        if (hasAngleData) {
            File fi = new File(anglePath);
            if (fi.exists()) {
                fd = new FileRead(anglePath);
                txt = fd.readLines();
                fileName = txt[0];
                // Any other header line skips the whole file, path text included.
                if (fileName.equals("fai\tbeta\tString")) {
                    if (showPath) {
                        graphics.drawString(anglePath, 35, 40);
                    } else {
                        graphics.drawString(" ", 35, 40);
                    }
                    for (int c = 1; c < txt.length; c++) {
                        st = new StringTokenizer(txt[c], "\t");
                        setAzi = (Double.valueOf(st.nextToken()).doubleValue());
                        setDip = (Double.valueOf(st.nextToken()).doubleValue());
                        fileName = "";
                        if (st.hasMoreElements()) {
                            fileName = st.nextToken();
                        }
                        pR = setDip;
                        double pR_x = setAzi;
                        /* plot */
                        graphics.drawString("＋",
                                (int) pixelXf(270f + (float) pR, (float) pR_x) - 4,
                                (int) pixelYf(270f + (float) pR, (float) pR_x) + 6);
                        if (fileName != "") {
                            graphics.drawString(fileName,
                                    (int) pixelXf(270f + (float) pR, (float) pR_x) - 4,
                                    (int) pixelYf(270f + (float) pR, (float) pR_x) - 10);
                        }
                    }
                }
            }
        }
    }

    /** 外周の円弧部分と右側の領域を白で塗りつぶす */
    public final void paintBackground() {
        // Fills a band around the outline arc: 18 points for i from -1 to 16 at radius outerRadius
        // + 2, then back at 1.06 times the radius, closed by copying the first point into slot 36.
        // x uses sin and y cos of 90 + i degrees, so i = 0 lies right of the centre and growing i
        // moves up, covering the 0 to 15 degree arc with a degree to spare each side. Example:
        // outerRadius 500 fills between radii 502 and 530. Before drawContours the shape is a tiny
        // one at the origin.
        double r = this.outerRadius + 2.0;
        int[] pointsX = new int[37];
        int[] pointsY = new int[37];
        double AngTB;
        int j = 0;
        for (int i = -1; i <= 16; i++) {
            AngTB = (90 + i) * Math.PI / 180.0;
            pointsX[j] = this.centerX + (int) (r * Math.sin(AngTB));
            pointsY[j] = this.centerY + (int) (r * Math.cos(AngTB));
            j++;
        }
        r = this.outerRadius * 1.06;
        for (int i = 16; i >= -1; i--) {
            AngTB = (90 + i) * Math.PI / 180.0;
            pointsX[j] = this.centerX + (int) (r * Math.sin(AngTB));
            pointsY[j] = this.centerY + (int) (r * Math.cos(AngTB));
            j++;
        }
        pointsX[pointsX.length - 1] = pointsX[0];
        pointsY[pointsY.length - 1] = pointsY[0];
        this.graphics.setColor(Color.white);
        this.graphics.fillPolygon(pointsX, pointsY, pointsX.length);
        int[][] border = new int[2][7];
        // Second fill runs from 2 pixels right of the [101] point to the right edge for y from 20
        // down, plus a strip from width - 5 to the edge above y 20.
        int bx1 = this.pixelX(270, 45f) + 2;
        border[0][0] = bx1;
        border[1][0] = 20;
        border[0][1] = bx1;
        border[1][1] = this.height;
        border[0][2] = this.width + 1;
        border[1][2] = this.height;
        border[0][3] = this.width + 1;
        border[1][3] = 0;
        border[0][4] = this.width - 5;
        border[1][4] = 0;
        border[0][5] = this.width - 5;
        border[1][5] = 20;
        border[0][6] = bx1;
        border[1][6] = 20;
        this.graphics.fillPolygon(border[0], border[1], 7);
    }

    /**
     * 格子点を三角形に分割したインデックスを作成する
     */
    public final void buildTriangles(int countX, int countY) {
        // Grid point (x, y) has index countY * x + y, so data and angle arrays must list y
        // fastest. Each cell gives two triangles sharing the diagonal from p + 1 to p + countY:
        // with countY 2, cell (0, 0) gives (0, 2, 1) and (1, 2, 3). A count of 1 yields no
        // triangles.
        int l = -1;
        this.triangles = new int[2 * (countX - 1) * (countY - 1)][3];
        for (int x = 0; x < countX - 1; x++) {
            for (int y = 0; y < countY - 1; y++) {
                l++;
                this.triangles[l][0] = countY * x + y;
                this.triangles[l][1] = countY * x + y + countY;
                this.triangles[l][2] = countY * x + y + 1;
                l++;
                this.triangles[l][0] = countY * x + y + 1;
                this.triangles[l][1] = countY * x + y + countY;
                this.triangles[l][2] = countY * x + y + countY + 1;
            }
        }
    }
}
