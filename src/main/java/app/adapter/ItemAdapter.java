package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import agent.dynamics.DynamicsItem;

/**
 * Each DynamicsItem builds its own row view.
 */
public class ItemAdapter extends RecyclerView.Adapter {

    private List<DynamicsItem> items;
    private List<ListItem> extraItems;
    private Context context;
    private LayoutInflater inflater;
    int createCount = 0;//onCreateViewHolder 的调用次数
    private int typeOffset = 0;
    private int typeEnd = 0;//已创建过的 view type 的上界

    public ItemAdapter(Context context, List<DynamicsItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(List<DynamicsItem> items) {
        typeOffset = typeEnd;
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setExtraItems(List<ListItem> extraItems, Context context) {
        this.extraItems = extraItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does nothing here, so row content comes entirely from createView.
     */
    public void bindItem(ItemViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * The view type is the position plus an offset past every type created before the last
     * setData, so no two positions or data sets share a view type and holders are never reused
     * across them.
     */
    @Override
    public int getItemViewType(int position) {
        return position + typeOffset;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is the view type, which getItemViewType makes the position plus typeOffset.
        typeEnd = Math.max(typeEnd, position + 1);
        return createItemViewHolder(parent, position - typeOffset);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int position) {

        View itemView = items.get(position).createView(context, parent, inflater);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        createCount++;
        Log.d("MyAdapter", "times:" + createCount);
        return holder;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

    }
}
