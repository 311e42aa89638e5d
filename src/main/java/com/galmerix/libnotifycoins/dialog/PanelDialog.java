/*
 * Inflates its layout into itself and wires the close button. Any button set up with onButton
 * removes the dialog from its parent before its action runs.
 */
package com.galmerix.libnotifycoins.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A question or message laid over the coin store; each of its buttons takes it away.
 */
abstract class PanelDialog extends FrameLayout {

    PanelDialog(Context context, int layout, int closeButton) {
        super(context);
        LayoutInflater.from(context).inflate(layout, this, true);
        // A null action makes the close button only take the dialog away.
        onButton(closeButton, null);
    }

    /** The button with that id takes this away, then runs the action (if any). */
    void onButton(int id, final Runnable action) {
        findViewById(id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal comes first, so the action may add another dialog or close the panel;
                // when the dialog has no parent, only the action runs.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(PanelDialog.this);
                }
                if (action != null) {
                    action.run();
                }
            }
        });
    }
}
