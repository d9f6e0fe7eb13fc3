/*
 * RecyclerView adapter over a caller-owned list that binds each position through its holder's
 * bindData and reports whole-item taps to an optional listener.
 */
package ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public  abstract   class ItemListAdapter<TI,TH extends BaseViewHolder<TI> > extends RecyclerView.Adapter<TH>{
    private  List<TI> items;
    private  OnItemClickListener   itemClickListener;

    public ItemListAdapter(List<TI> items){
          // The list reference is kept as is, so later changes to it show up in getItem and
          // getItemCount once the adapter is notified.
          this.items = items;
    }

    @Override
    public void onBindViewHolder(final TH holder, final int position) {
       if(itemClickListener != null) {
           // The handler captures the position at bind time, and it is only attached if a listener
           // was set before this bind.
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   itemClickListener.onItemClick(holder, position);
               }
           });
       }
        bindItem(holder,position);
    }

    public void bindItem(TH holder,int position){
         holder.bindData(getItem(position),position);
    }


    public List<TI> getItems(){
        return  items;
    }

    public TI getItem(int position){
        return  items.get(position);
    }

    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface  OnItemClickListener{
        void  onItemClick(BaseViewHolder holder,int position);
    }
}
