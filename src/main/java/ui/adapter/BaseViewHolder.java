/*
 * RecyclerView holder that stores the bound item and passes it, with its position, to an optional
 * ItemViewBinder whose view becomes the item view.
 */
package ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velreza.auction.utils.ContextHolder;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener{
    protected  ItemViewBinder<T> binder;
    protected  T data;

    public BaseViewHolder(ItemViewBinder<T> binder){
        super(binder.getItemView());
        this.binder = binder;
    }

    public BaseViewHolder(int layoutRes){
        this(ContextHolder.inflate(layoutRes));
    }
    public BaseViewHolder(View itemView){
        super(itemView);
    }

    public void  bindData(T data){
        bindData(data,-1);
    }

    /**
     * Holders built from a plain view have no binder, so binding only stores the data; the
     * one-argument form passes position -1.
     */
    public  void  bindData(T data,int position){
        this.data = data;
        if(binder != null){
            binder.bind(data, position);
        }
    }

    public  View   findView(int id){
         return  itemView.findViewById(id);
     }

    @Override
    public void onClick(View v) {

    }
}
