/*
 * Overrides the store's use action so that it closes the store with the chosen effect attached as
 * "effect_home_select", choosing the result code by how the store was opened.
 */
package photoeditor.photocollage.collageframepro.activity;

import android.content.Intent;

import com.galmetra.libfuncview.effect.onlinestore.OLSEffectActivity;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;

/**
 * The app's effect store, opened from home for its filter entry (extra "effect_home_more" =
 * "true") or for an effect of the home lists. "Use" hands the effect back: from the filter entry
 * with result 113, on which home opens the photo picker with it; for a home item with RESULT_OK,
 * on which home repeats the tap on the now downloaded item.
 */
public class OLSEffectActivitySub extends OLSEffectActivity {

    @Override
    protected void useEffect(StoreResource resource) {
        Intent data = new Intent();
        data.putExtra("effect_home_select", resource);
        // Only the exact string "true" selects 113; a missing extra, or any other value such as
        // "false", gives RESULT_OK.
        setResult("true".equals(getIntent().getStringExtra("effect_home_more")) ? 113 : RESULT_OK, data);
        finish();
    }
}
