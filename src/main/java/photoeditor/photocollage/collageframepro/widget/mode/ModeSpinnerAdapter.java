/*
 * Feeds a spinner from a fixed array of mode labels and a parallel array of icon resource ids. The
 * collapsed view shows only the label, using the caller's layout and text view id. Each drop-down
 * row uses a fixed layout showing both the label and its icon.
 */
package photoeditor.photocollage.collageframepro.widget.mode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import photoeditor.photocollage.collageframepro.R;

public class ModeSpinnerAdapter extends ArrayAdapter<String> {
    private String[] items;

    /**
     * Icon resource ids are indexed by the same position as items, so this array must be at least
     * as long as items or getDropDownView fails at that position.
     */
    private int[] iconIds;

    private int itemLayout, textViewId;

    public ModeSpinnerAdapter(Context context, int resource, int textViewResourceId, String[] items, int[] iconIds) {
        super(context, resource, textViewResourceId, items);
        itemLayout = resource;
        textViewId = textViewResourceId;
        this.items = items;
        this.iconIds = iconIds;
    }

    @Override
    public int getCount() {
        // The count follows the array passed to the constructor.
        return items.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A passed-in recycled view is reused as is, and its text is overwritten, so stale labels
        // never show.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(itemLayout, null);
        }
        TextView itemTextView = (TextView) convertView.findViewById(textViewId);
        itemTextView.setText(items[position]);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.pc_collage_mode_item_pro, null);
        }

        TextView modeTextView = (TextView) convertView.findViewById(R.id.mode_text);
        modeTextView.setText(items[position]);

        ImageView modeIcon = (ImageView) convertView.findViewById(R.id.mode_icon);
        // The icon is applied as the view's background, not its image source.
        modeIcon.setBackgroundResource(iconIds[position]);

        return convertView;
    }
}
