/*
 * Hosts the gradient picker bar: a horizontal list of preset gradients, a close control, a hue
 * seek bar and a rotate button, all reporting through one GradientBgChangedListener. The adapter
 * is built on the live list returned by the GradientSource kept in source. Because of that, the
 * rotate button and the list work on the same item objects, and an orientation change made by
 * rotate shows up wherever the item is held. Tapping an item records selectedIndex, which rotate
 * then acts on; before any tap it acts on item 0. The seek bar maps its 0..360 progress to a hue
 * offset of -180..180 degrees.
 */
package com.galmetra.libcollage.widget.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.galmetra.libcollage.resource.background.GradientBackgroundResource;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class GradientBarView extends FrameLayout implements AdapterView.OnItemClickListener {
    private GradientSource source;
    private StWBHorizontalListView listView;
    private GradientAdapter adapter;
    View closeView;
    private SeekBar seekBar;
    private ImageView rotateButton;
    private View opsLayout;

    /**
     * Index of the most recently tapped item; it stays 0 until the first tap.
     */
    private int selectedIndex = 0;
    // Set when the seek bar is reset in code so that the resulting callback is skipped
    private boolean ignoreNextProgress = false;

    private GradientBgChangedListener listener;
    private Context context;

    /**
     * onGradientSelected fires on a list tap, onGradientChanged after a rotate, onHueChanged with
     * the signed offset in degrees, and onClose from the close view.
     */
    public interface GradientBgChangedListener {
        void onGradientSelected(ResourceItem item);
        void onGradientChanged(ResourceItem item);
        void onHueChanged(float value);
        void onClose();
    }

    public GradientBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(
                R.layout.pc_collage_view_selector_gradient_pro, this, true);
        source = new GradientSource(getContext());

        listView = (StWBHorizontalListView) findViewById(R.id.horizontalGradientListView);
        adapter = new GradientAdapter(context,
                source.getBackgrounds());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

        closeView = findViewById(R.id.vScrollclose);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        seekBar = (SeekBar)findViewById(R.id.seekbar_gradient);
        // A 0..360 range centred on 180 lets the progress be shifted to a signed offset without
        // negative values.
        seekBar.setMax(360);
        seekBar.setProgress(180);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With no listener, nothing is reported and the skip flag is left as it is.
                if (listener != null) {
                    if (ignoreNextProgress) {
                        ignoreNextProgress = false;
                        return;
                    }

                    // Progress 270 reports +90, progress 0 reports -180, and the centre 180
                    // reports 0.
                    listener.onHueChanged((float)(progress - 180));
                }
            }
        });

        rotateButton = (ImageView)findViewById(R.id.rotate_gradient);
        rotateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (source == null) {
                    source = new GradientSource(context);
                }

                ResourceItem item = source.getRes(selectedIndex);
                if (item != null) {
                    GradientBackgroundResource gradientItem = (GradientBackgroundResource) item;
                    // Only the start orientation advances; the end orientation keeps the preset's
                    // direction so onItemClick can restore it.
                    GradientDrawable.Orientation orientation = gradientItem.getStartOrientation();

                    // Step to the next of the eight gradient directions
                    if (orientation == GradientDrawable.Orientation.TR_BL) {
                        // Starting from TOP_BOTTOM, four presses reach BOTTOM_TOP and eight return
                        // to TOP_BOTTOM, since all eight Orientation values form one loop.
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    } else if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
                        orientation = GradientDrawable.Orientation.TL_BR;
                    } else if (orientation == GradientDrawable.Orientation.TL_BR) {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    } else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
                        orientation = GradientDrawable.Orientation.BL_TR;
                    } else if (orientation == GradientDrawable.Orientation.BL_TR) {
                        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    } else if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) {
                        orientation = GradientDrawable.Orientation.BR_TL;
                    } else if (orientation == GradientDrawable.Orientation.BR_TL) {
                        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    } else if (orientation == GradientDrawable.Orientation.RIGHT_LEFT) {
                        orientation = GradientDrawable.Orientation.TR_BL;
                    }

                    // The new direction is written to the shared item first, so the listener sees
                    // it when onGradientChanged is called.
                    gradientItem.setStartOrientation(orientation);
                    if (listener != null) {
                        listener.onGradientChanged(item);
                    }
                }
            }
        });

        opsLayout = findViewById(R.id.ly_op);
    }

    public void setOnGradientBgChangedListener(GradientBgChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index,
                            long id) {
        if (adapter != null) {
            ResourceItem item = adapter.getItemAt(index);
            selectedIndex = index;

            if (item != null) {
                GradientBackgroundResource gradientItem = (GradientBackgroundResource) item;
                // Copying the end orientation onto the start undoes any earlier rotate presses on
                // this preset, so a newly selected gradient starts in its preset direction.
                GradientDrawable.Orientation orientation = gradientItem.getEndOrientation();
                gradientItem.setStartOrientation(orientation);

                // Reveals the ops layout once a gradient has been chosen.
                opsLayout.setVisibility(VISIBLE);

                if (listener != null) {
                    // The flag is set only when setProgress will actually move the bar, because a
                    // SeekBar reports no change when set to its current value. The skipped
                    // callback would otherwise send onHueChanged(0) just before
                    // onGradientSelected.
                    ignoreNextProgress = seekBar.getProgress() != 180;
                    seekBar.setProgress(180);
                    listener.onGradientSelected(item);
                }
            }
        }
    }
}
