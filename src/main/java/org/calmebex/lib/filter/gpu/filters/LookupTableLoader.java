/*
 * Fills a 256-level RGBA table and uploads it as a texture one pixel high, which the fragment
 * shader samples per channel. Any curve change rebuilds the whole table through curveTable and
 * queues an upload, while loadDat fills the table directly. Uploads are skipped before init, and
 * onInitialized then uploads whatever the table holds. Subclasses add shader steps through the
 * protected constructor, and the inherited mix uniform blends the result with the source pixel.
 */
package org.calmebex.lib.filter.gpu.filters;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Tone curves: a 256-entry table per channel, built from control points (Photoshop .acv curve
 * files or setRgbCurve and the like) or read as a .dat table, and applied through a 256x1 texture.
 * The mix blends the result with the original.
 */
public class LookupTableLoader extends GPUImageFilter {

    /**
     * Each channel samples the texture at its own value, so red reads the red byte at x = r. The
     * adjustment sees unclamped colour, and clamping happens only in the last line.
     */
    private static final String TONE_CURVE_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D toneCurveTexture;\n"
            + "uniform lowp float mixturePercent;\n"
            + "%1$s\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 color = vec3(texture2D(toneCurveTexture, vec2(textureColor.r, 0.0)).r,\n"
            + "                           texture2D(toneCurveTexture, vec2(textureColor.g, 0.0)).g,\n"
            + "                           texture2D(toneCurveTexture, vec2(textureColor.b, 0.0)).b);\n"
            + "%2$s\n"
            + "    gl_FragColor = vec4(mix(textureColor.rgb, clamp(color, 0.0, 1.0), mixturePercent), textureColor.a);\n"
            + "}";

    /** Size of a .dat table: for each input level 0..255, its red, green and blue output. */
    private static final int DAT_TABLE_SIZE = 256 * 3;

    /**
     * Entry i holds bytes i*4 to i*4+3, and alpha is always 255.
     */
    private final byte[] table = new byte[256 * 4];
    private PointF[] rgbCurve;
    private PointF[] redCurve;
    private PointF[] greenCurve;
    private PointF[] blueCurve;
    private String type = "acv";
    /**
     * Created by the first upload on the GL thread, and back to NO_TEXTURE after onDestroy.
     */
    private int toneCurveTexture = OpenGlUtils.NO_TEXTURE;
    private int toneCurveTextureUniform;

    public LookupTableLoader() {
        this("", "");
    }

    /**
     * For curve filters with more steps: declarations are added before main, the adjustment runs
     * on "color" (the curve's output) with "textureColor" the original pixel.
     */
    protected LookupTableLoader(String declarations, String adjustment) {
        // All curves are null here, so the table starts as identity; its upload is skipped because
        // nothing is initialised yet.
        super(NO_FILTER_VERTEX_SHADER, String.format(TONE_CURVE_FRAGMENT_SHADER, declarations, adjustment));
        updateTable();
    }

    /** Curves stay in effect after this returns; the stream is closed. */
    public void load(InputStream input) throws IOException {
        try {
            DataInputStream in = new DataInputStream(input);
            in.readShort(); // version
            // The curves come in the order composite, red, green, blue; any beyond four are read
            // and dropped.
            int count = in.readShort();
            List<PointF[]> curves = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int points = in.readShort();
                PointF[] curve = new PointF[points];
                for (int j = 0; j < points; j++) {
                    // Each point is stored y first, as shorts on 0..255, so 128 becomes 0.502.
                    float y = in.readShort() / 255.0f;
                    float x = in.readShort() / 255.0f;
                    curve[j] = new PointF(x, y);
                }
                curves.add(curve);
            }
            // The fields change only after the whole stream has parsed, so a read error keeps the
            // old curves; a missing curve becomes null, which means identity.
            rgbCurve = count > 0 ? curves.get(0) : null;
            redCurve = count > 1 ? curves.get(1) : null;
            greenCurve = count > 2 ? curves.get(2) : null;
            blueCurve = count > 3 ? curves.get(3) : null;
            updateTable();
        } finally {
            input.close();
        }
    }

    /** Reads a .dat table (DAT_TABLE_SIZE bytes); the stream is closed. */
    public void loadDat(InputStream input) throws IOException {
        try {
            byte[] data = new byte[DAT_TABLE_SIZE];
            // readFully throws EOFException on fewer than 768 bytes, before the table is touched.
            new DataInputStream(input).readFully(data);
            // The curve fields are left as they were, so any later curve setter rebuilds from them
            // and replaces this data.
            for (int i = 0; i < 256; i++) {
                table[i * 4] = data[i * 3];
                table[i * 4 + 1] = data[i * 3 + 1];
                table[i * 4 + 2] = data[i * 3 + 2];
                table[i * 4 + 3] = (byte) 255;
            }
            uploadTable();
        } finally {
            input.close();
        }
    }

    /** Where the table came from: "acv" (curves) or "dat". */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** Control points on 0..1, applied to all channels after the channel's own curve. */
    public void setRgbCurve(PointF[] points) {
        rgbCurve = points;
        updateTable();
    }

    public void setRedCurve(PointF[] points) {
        redCurve = points;
        updateTable();
    }

    public void setGreenCurve(PointF[] points) {
        greenCurve = points;
        updateTable();
    }

    public void setBlueCurve(PointF[] points) {
        blueCurve = points;
        updateTable();
    }

    private void updateTable() {
        // The output is rgb[channel[i]]: with only a blue curve that maps 0 to 20, a blue input of
        // 0 ends at rgb[20].
        int[] rgb = curveTable(rgbCurve);
        int[][] channels = {curveTable(redCurve), curveTable(greenCurve), curveTable(blueCurve)};
        for (int i = 0; i < 256; i++) {
            for (int c = 0; c < 3; c++) {
                // Levels above 127 wrap negative as Java bytes, but the bits are unchanged and GL
                // reads them as unsigned.
                table[i * 4 + c] = (byte) rgb[channels[c][i]];
            }
            table[i * 4 + 3] = (byte) 255;
        }
        uploadTable();
    }

    /** 256 output levels through the points by a natural cubic spline; no points is identity. */
    public static int[] curveTable(PointF[] points) {
        int[] out = new int[256];
        // With fewer than two points there is no segment, so the table is identity.
        if (points == null || points.length < 2) {
            for (int i = 0; i < 256; i++) {
                out[i] = i;
            }
            return out;
        }
        // Sorts a copy, so the caller's array keeps its order.
        PointF[] p = points.clone();
        Arrays.sort(p, new Comparator<PointF>() {
            @Override
            public int compare(PointF a, PointF b) {
                return Float.compare(a.x, b.x);
            }
        });
        int n = p.length;
        double[] second = new double[n];
        double[] u = new double[n];
        // Solves for the second derivatives, with both ends held at 0. With two points the loop is
        // empty and the curve is a straight line.
        for (int i = 1; i < n - 1; i++) {
            double sig = (p[i].x - p[i - 1].x) / (double) (p[i + 1].x - p[i - 1].x);
            double q = sig * second[i - 1] + 2.0;
            second[i] = (sig - 1.0) / q;
            double d = (p[i + 1].y - p[i].y) / (double) (p[i + 1].x - p[i].x)
                    - (p[i].y - p[i - 1].y) / (double) (p[i].x - p[i - 1].x);
            u[i] = (6.0 * d / (p[i + 1].x - p[i - 1].x) - sig * u[i - 1]) / q;
        }
        for (int i = n - 2; i >= 0; i--) {
            second[i] = second[i] * second[i + 1] + u[i];
        }
        // x rises with i, so k only moves forward.
        int k = 0;
        for (int i = 0; i < 256; i++) {
            double x = i / 255.0;
            double y;
            // Beyond the end points the curve is flat: a first point of (0.1, 0.2) makes levels 0
            // to 25 all 51.
            if (x <= p[0].x) {
                y = p[0].y;
            } else if (x >= p[n - 1].x) {
                y = p[n - 1].y;
            } else {
                while (x > p[k + 1].x) {
                    k++;
                }
                double h = p[k + 1].x - p[k].x;
                double a = (p[k + 1].x - x) / h;
                double b = (x - p[k].x) / h;
                y = a * p[k].y + b * p[k + 1].y
                        + ((a * a * a - a) * second[k] + (b * b * b - b) * second[k + 1]) * h * h / 6.0;
            }
            // Clamps to 0..1, then scales and rounds. The line from (0, 0.08) to (1, 0.92) gives
            // 20 at level 0, 128 at 128 and 235 at 255.
            out[i] = (int) Math.round(Math.max(0.0, Math.min(1.0, y)) * 255.0);
        }
        return out;
    }

    private void uploadTable() {
        // onInitialized repeats the upload once the program exists.
        if (!isInitialized()) {
            return;
        }
        // Runs on the GL thread at the next draw. ByteBuffer.wrap shares table, so the upload
        // sends the table's contents at run time.
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // Uses unit 3, the same unit onDrawArraysPre gives the sampler.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                if (toneCurveTexture == OpenGlUtils.NO_TEXTURE) {
                    int[] textures = new int[1];
                    GLES20.glGenTextures(1, textures, 0);
                    toneCurveTexture = textures[0];
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toneCurveTexture);
                // Linear filtering blends neighbouring levels, and clamping stops inputs of 0 and
                // 1 from wrapping.
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(table));
            }
        });
    }

    @Override
    public void onInit() {
        super.onInit();
        toneCurveTextureUniform = GLES20.glGetUniformLocation(getProgram(), "toneCurveTexture");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        uploadTable();
    }

    @Override
    protected void onDrawArraysPre() {
        // Skipped until the first upload has created the texture.
        if (toneCurveTexture != OpenGlUtils.NO_TEXTURE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toneCurveTexture);
            GLES20.glUniform1i(toneCurveTextureUniform, 3);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{toneCurveTexture}, 0);
        toneCurveTexture = OpenGlUtils.NO_TEXTURE;
    }
}
