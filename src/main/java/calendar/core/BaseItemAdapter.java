/*
 * Keeps its own copy of the items, so subclasses only create and bind holders. setItems replaces
 * the copy and redraws every row. onCreateViewHolder gives each new holder one click listener,
 * which reads the holder's current position at click time, so clicks stay correct after holders
 * are reused.
 */
package calendar.core;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list, reporting item clicks. */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    protected final Context context;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> listener;

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    public void setItems(List<T> list) {
        items.clear();
        // The list is copied, not kept, so later changes to the caller's list are not shown until
        // setItems is called again. A null list throws a NullPointerException.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION comes while a holder is being removed or just after the data changed;
            // clicks at that moment are dropped.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position, items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
