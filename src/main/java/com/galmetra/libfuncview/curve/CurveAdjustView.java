/*
 * Lets the user edit tone curves for an image with a live GPU preview, either by dragging points
 * on a square CurveView for one channel or by picking a preset from a horizontal list. A single
 * LookupTableLoader holds the four curves (RGB, red, green and blue); drag edits and preset picks
 * both write into it and ask the GPUImageView to render again. The channel buttons choose which
 * curve the CurveView edits and move a selection marker, and a toggle shows or hides the curve
 * overlay. Confirm runs the bitmap through the filter asynchronously and hands the result to the
 * BarViewControlListener, while cancel and the back key report onFinished.
 */
package com.galmetra.libfuncview.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.galmetra.libfuncview.res.BarViewControlListener;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.GPUImageView;
import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class CurveAdjustView extends FrameLayout implements View.OnClickListener {

    private Bitmap bitmap;
    private Context context;

    private FrameLayout curveContainer;

    /**
     * Selection markers for the four channel buttons, kept to one visible at a time by setSelect,
     * plus the overlay visibility toggle.
     */
    private View cRgbSelect, cRedSelect, cGreenSelect,
            cBlueSelect, visibleCmToggle;

    private GPUImageView gpuImageView;
    private LookupTableLoader filter;
    private CurveView curveView;
    /**
     * Starting curves in RGB, red, green, blue order, the same index order the preset curves use.
     */
    private List<PointF[]> curvePoints;
    private RecyclerView recyclerView;
    private CurveAdapter adapter;
    private CurveFilterManager curveFilterList;

    private BarViewControlListener listener;

    public void setBarViewControlListener(BarViewControlListener listener) {
        this.listener = listener;
    }

    public CurveAdjustView(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;

        // With a null or recycled bitmap nothing is inflated, so the view stays empty and its
        // child fields stay null.
        if (bitmap != null && !bitmap.isRecycled()) {
            initViews();
        }
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_bar_adjust_pro, this, true);

        // Taking focus lets onKeyDown receive the back key.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();

        // 返回按钮
        findViewById(R.id.ly_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onFinished();
                        }
                    }
                });

        // 确认按钮
        findViewById(R.id.ly_confirm).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The listener is checked at click time, and the filtered bitmap
                            // arrives later through the callback instead of being returned.
                            GPUFilterHelper.processBitmapAsync(bitmap, filter, new BitmapCallback() {
                                @Override
                                public void onBitmapReady(Bitmap bitmap) {
                                    listener.onBitmapReady(bitmap);
                                }
                            });
                        }
                    }
                });

        // The recycler is set up before the filter exists; its click handler reads filter only
        // when a row is tapped, after initViews has finished.
        initCurveRecycler();

        // 图片
        curveContainer = (FrameLayout) findViewById(R.id.ly_img_container);

        gpuImageView = (GPUImageView) findViewById(R.id.gpu_imageview);
        gpuImageView.setImage(bitmap);
        gpuImageView.setBackgroundColor(context.getResources().getColor(R.color.libui_gpubg_grey));

        // 处理滤镜
        filter = new LookupTableLoader();
        // Each default curve is the line from (0,0) to (1,1), so the preview starts with no tone
        // change.
        curvePoints = createDefaultCurves();
        filter.setRgbCurve(curvePoints.get(0));
        filter.setRedCurve(curvePoints.get(1));
        filter.setGreenCurve(curvePoints.get(2));
        filter.setBlueCurve(curvePoints.get(3));
        gpuImageView.setFilter(filter);

        // Side of the square curve view: screen width less 40 dp, so a 1080 px screen at density 3
        // gives 1080 - 120 = 960.
        int wh = DisplayUtils.getScreenWidth(context)
                - DisplayUtils.dip2px(context, 40.0f);
        // init curve view
        curveView = new CurveView(context, wh);
        curveView.setSourceBitmap(bitmap);
        curveView.setCurveTouchEventCallBack(new CurveView.CurveTouchEventCallBack() {

            @Override
            public void onCurveChanged(CurvePoints values) {
                CurveView.Channel channel = values.getChannel();
                if (channel == CurveView.Channel.RGB) {
                    try {
                        filter.setRgbCurve(values.toPointArray());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (channel == CurveView.Channel.Red) {
                    filter.setRedCurve(values.toPointArray());
                } else if (channel == CurveView.Channel.Green) {
                    filter.setGreenCurve(values.toPointArray());
                } else if (channel == CurveView.Channel.Blue) {
                    filter.setBlueCurve(values.toPointArray());
                }
                gpuImageView.requestRender();
            }
        });

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                wh, wh);
        p.gravity = Gravity.CENTER;
        curveContainer.addView(curveView, p);

        findViewById(R.id.ly_cRgb).setOnClickListener(this);
        findViewById(R.id.ly_cRed).setOnClickListener(this);
        findViewById(R.id.ly_cGreen).setOnClickListener(this);
        findViewById(R.id.ly_cBlue).setOnClickListener(this);

        cRgbSelect = findViewById(R.id.ly_cRgb_select);
        cRedSelect = findViewById(R.id.ly_cRed_select);
        cGreenSelect = findViewById(R.id.ly_cGreen_select);
        cBlueSelect = findViewById(R.id.ly_cBlue_select);
        visibleCmToggle = findViewById(R.id.ly_visablecm);
        visibleCmToggle.setOnClickListener(this);
        visibleCmToggle.setSelected(true);
    }

    private void initCurveRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        curveFilterList = new CurveFilterManager(context);
        adapter = new CurveAdapter(context, curveFilterList.getCurveItems(), bitmap);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        adapter.setOnItemClickListener(new CurveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ResourceItem resource) {
                if (curveView != null && resource instanceof CurveFilterItem) {
                    CurveFilterItem curveFilterItem = (CurveFilterItem) resource;
                    curveView.setCurveFilterItem(curveFilterItem);
                    applyFilterItem(curveFilterItem);
                }
            }
        });
    }

    private void applyFilterItem(CurveFilterItem curveFilterItem) {
        // A preset resets the marker to RGB and replaces all four curves, with indices 0 to 3
        // being RGB, red, green and blue.
        setSelect(cRgbSelect);
        filter.setRgbCurve(curveFilterItem.getCurves().get(0).toPointArray());
        filter.setRedCurve(curveFilterItem.getCurves().get(1).toPointArray());
        filter.setGreenCurve(curveFilterItem.getCurves().get(2).toPointArray());
        filter.setBlueCurve(curveFilterItem.getCurves().get(3).toPointArray());

        gpuImageView.requestRender();
    }

    private static List<PointF[]> createDefaultCurves() {
        // Four separate arrays, so no two channels share point objects.
        List<PointF[]> curves = new ArrayList<PointF[]>(4);
        curves.add(createCurve(0f, 0f, 1f, 1f));
        curves.add(createCurve(0f, 0f, 1f, 1f));
        curves.add(createCurve(0f, 0f, 1f, 1f));
        curves.add(createCurve(0f, 0f, 1f, 1f));
        return curves;
    }

    private static PointF[] createCurve(float x1, float y1, float x2, float y2) {
        return new PointF[]{new PointF(x1, y1), new PointF(x2, y2)};
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ly_cRgb) {
            setSelect(cRgbSelect);
            curveView.setCurveCurrent(CurveView.Channel.RGB);
        } else if (id == R.id.ly_cRed) {
            setSelect(cRedSelect);
            curveView.setCurveCurrent(CurveView.Channel.Red);
        } else if (id == R.id.ly_cGreen) {
            setSelect(cGreenSelect);
            curveView.setCurveCurrent(CurveView.Channel.Green);
        } else if (id == R.id.ly_cBlue) {
            setSelect(cBlueSelect);
            curveView.setCurveCurrent(CurveView.Channel.Blue);
        } else if (id == R.id.ly_visablecm) {
            // The toggle's selected state mirrors whether the curve overlay is visible; it starts
            // selected because the overlay starts visible.
            if (curveView.getVisibility() == View.VISIBLE) {
                curveView.setVisibility(View.INVISIBLE);
                v.setSelected(false);
            } else {
                curveView.setVisibility(View.VISIBLE);
                v.setSelected(true);
            }
        }

    }

    private void setSelect(View value) {
        // Hides all four markers before showing the chosen one, so only one is visible.
        cRgbSelect.setVisibility(View.INVISIBLE);
        cRedSelect.setVisibility(View.INVISIBLE);
        cGreenSelect.setVisibility(View.INVISIBLE);
        cBlueSelect.setVisibility(View.INVISIBLE);
        value.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onFinished();
            }
        }
        // Returns true for every key, so no key press reaches other handlers; only back has an
        // effect.
        return true;
    }
}
