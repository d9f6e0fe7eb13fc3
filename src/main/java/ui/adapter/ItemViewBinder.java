/*
 * Builds an item view once, and on each bind stores data and position before calling onBindView,
 * so subclasses read them from fields; the other hooks do nothing by default.
 */
package ui.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

public abstract class ItemViewBinder<T>  implements View.OnClickListener{
    protected  Context context;
    protected View itemView;
    protected T data;
    protected int position;

    public ItemViewBinder(Context context){
        this.context = context;
        // createItemView runs inside this constructor, before subclass field initializers, so it
        // can use context but not subclass fields.
        itemView = createItemView();
    }

    abstract protected View createItemView();
    abstract protected void onBindView();

    public void bind(T data){
        bind(data,-1);
    }

    public void bind(T data, int position) {
        this.data = data;
        this.position = position;
        onBindView();
    }

    public  View  getItemView(){
        return itemView;
    }

    public T getData() {
        return data;
    }

    @Override
    public void onClick(View view) {
    }

    public ImageView getImageView(){
        return null;
    }

    public  void   onRecycle(){

    }
    public boolean onKeyEvent(int keyCode, KeyEvent event){
        return  false;
    }
}
