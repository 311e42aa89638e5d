/*
 * Base fragment activity whose onCreate builds the subclass content and then checks the subclass
 * ad container.
 */
package org.calmebex.lib;

import android.os.Bundle;
import android.widget.LinearLayout;

import org.calmebex.lib.activity.BMFragmentActivityTemplate;

public abstract class BMActivityWithFlurryAD extends BMFragmentActivityTemplate {

    protected abstract void initContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before checkAdContainer, so getAdContainer may return views created here.
        initContent();

        checkAdContainer();
    }

    protected abstract LinearLayout getAdContainer();

    protected void checkAdContainer() {
        if (getAdContainer() == null) {
            return;
        }
    }

}
