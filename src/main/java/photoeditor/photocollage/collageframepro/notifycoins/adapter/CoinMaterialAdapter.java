/*
 * Binds a list of any item type to rows of pc_item_coin_material_pro, asking subclasses for each
 * item's icon, name, price and state through five abstract getters. The getters are called again
 * on every bind, so a row shows the data as it is at bind time, and changes appear only after the
 * adapter is notified. The list is kept by reference as passed in. Clicks are forwarded with the
 * item and its current adapter position.
 */
package photoeditor.photocollage.collageframepro.notifycoins.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import photoeditor.photocollage.collageframepro.R;

/**
 * A grid of the material that coins buy: each item's picture, its name, and its price, or
 * "Download" once bought, or "Use" once downloaded. A tap goes to the listener.
 */
abstract class CoinMaterialAdapter<T> extends RecyclerView.Adapter<CoinMaterialAdapter.ItemHolder> {

    interface ItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView state;

        ItemHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_coin_icon);
            name = (TextView) view.findViewById(R.id.txt_coin_name);
            state = (TextView) view.findViewById(R.id.txt_coin_state);
        }
    }

    protected final Context context;
    /**
     * The caller's own list, not a copy; its size and order decide the rows.
     */
    private final List<T> items;
    /**
     * Optional; while unset, taps on rows are ignored.
     */
    private ItemClickListener<T> listener;

    CoinMaterialAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    abstract String getIconUrl(T item);

    abstract String getName(T item);

    abstract int getPrice(T item);

    abstract boolean isDownloaded(T item);

    abstract boolean isPurchased(T item);

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.pc_item_coin_material_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final T item = items.get(position);
        // A new Glide request on the same ImageView replaces the previous one, so a recycled row
        // does not keep loading an old icon.
        Glide.with(context).load(getIconUrl(item)).into(holder.icon);
        holder.name.setText(getName(item));
        // The order matters: an item that is both bought and downloaded shows the "use" text.
        if (isDownloaded(item)) {
            holder.state.setText(R.string.coins_item_use);
        } else if (isPurchased(item)) {
            holder.state.setText(R.string.coins_item_download);
        } else {
            // The price goes in as the format argument of coins_item_price.
            holder.state.setText(context.getString(R.string.coins_item_price, getPrice(item)));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition gives the row's position now rather than at bind time,
                    // and it can be NO_POSITION (-1) while a layout update is pending.
                    listener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
