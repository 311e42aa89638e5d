/*
 * Blends the curves' colour with the untouched texture colour by a smoothstep of the distance from
 * the centre. loadTable only buffers bytes; onInit parses them with loadDat or load, and
 * onInitialized sends the centre, radii and inverted flag as uniforms once, so setInverted must
 * also be called before the filter is initialised to take effect.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * A curve table applied by a vignette: none of it inside the start radius, all of it outside the
 * end radius (or the other way round when inverted). The table is read when the filter starts, in
 * the format set by then ("dat" tables, else .acv curves).
 */
public class TableDatVignetteFilter extends LookupTableLoader {

    private static final String DECLARATIONS = ""
            + "uniform highp vec2 vignetteCenter;\n"
            + "uniform highp float vignetteStart;\n"
            + "uniform highp float vignetteEnd;\n"
            + "uniform lowp float inverted;\n";

    /**
     * With start 0.2 and end 0.6 a pixel at distance 0.4 gets amount 0.5, half curve; inverted
     * swaps amount for 1 − amount.
     */
    private static final String ADJUSTMENT = ""
            + "    highp float amount = smoothstep(vignetteStart, vignetteEnd, distance(textureCoordinate, vignetteCenter));\n"
            + "    color = mix(textureColor.rgb, color, mix(amount, 1.0 - amount, inverted));\n";

    private final PointF center;
    private final float start;
    private final float end;
    /**
     * Null until loadTable succeeds, and init parses nothing while it is null.
     */
    private byte[] tableData;
    private boolean inverted;

    public TableDatVignetteFilter(PointF center, float start, float end) {
        super(DECLARATIONS, ADJUSTMENT);
        this.center = new PointF(center.x, center.y);
        this.start = start;
        this.end = end;
    }

    /** Keeps the table's bytes; the stream is closed. */
    public void loadTable(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at the end and never 0 for a non-empty buffer, so the loop ends at
            // end of stream or on an exception, which leaves tableData as it was.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            tableData = out.toByteArray();
        } finally {
            input.close();
        }
    }

    public void setTableFormat(String format) {
        setType(format);
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    @Override
    public void onInit() {
        super.onInit();
        if (tableData != null) {
            try {
                if ("dat".equals(getType())) {
                    loadDat(new ByteArrayInputStream(tableData));
                } else {
                    load(new ByteArrayInputStream(tableData));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        int program = getProgram();
        setFloatVec2(GLES20.glGetUniformLocation(program, "vignetteCenter"), new float[]{center.x, center.y});
        setFloat(GLES20.glGetUniformLocation(program, "vignetteStart"), start);
        setFloat(GLES20.glGetUniformLocation(program, "vignetteEnd"), end);
        setFloat(GLES20.glGetUniformLocation(program, "inverted"), inverted ? 1.0f : 0.0f);
    }
}
