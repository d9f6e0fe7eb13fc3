/*
 * Base RecyclerView adapter that wires item clicks to an ItemClickListener, passing the item view,
 * an optional tag and the position.
 */
package list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import callback.ItemClickListener;

public abstract class ItemClickAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	protected ItemClickListener listener;
	private String listenerTag;
	
	public abstract Object getItem(int position);

	public void setListener(ItemClickListener listener){
		this.listener = listener;
	}
	
	public void setListenerWithTag(String listenerTag, ItemClickListener listener) {
		this.listenerTag = listenerTag;
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(final VH holder, final int position) {
		// Holders bound while no listener is set get no click handler. Subclasses that override
		// this must call super to keep the wiring.
		if(listener != null){
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Reports the position captured at bind time, and reads listener and
					// listenerTag at click time.
					listener.onItemClick(holder.itemView, listenerTag, position);
				}
			});
		}
	}
}
