/*
 * Builds a demo list on the my-join item layout from DemoDataFactory.createDemoList and shows a
 * toast when a row's collect view is tapped, and a different toast when the row itself is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import app.demo.DemoDataFactory;

public class MyJoinClickAdapter extends BaseRecyclerAdapter<DakaDemoCeShi, BaseViewHolder> {

    private Context context;

    /**
     * Only the (Context, size) constructor stores a context; without it the click toasts use the clicked view's context.
     */
    public MyJoinClickAdapter() {
        super(R.layout.daka_mybuy_myjoin_item, DemoDataFactory.createDemoList(100));
    }

    public MyJoinClickAdapter(Context context, int size) {
        super(R.layout.daka_mybuy_myjoin_item, DemoDataFactory.createDemoList(size));
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DakaDemoCeShi item) {
        // Listeners are set anew on every bind and replace the one a reused row view had, so a tap
        // never fires twice.
        helper.getView(R.id.ry_mybuy_join_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored context is used when there is one, and the tapped view's context is
                // the fallback, so the no-argument constructor still works.
                Toast.makeText(context != null ? context : v.getContext(), "已收藏成功", Toast.LENGTH_LONG).show();
            }
        });

        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context != null ? context : v.getContext(), "item点击了", Toast.LENGTH_LONG).show();
            }
        });
    }
}
