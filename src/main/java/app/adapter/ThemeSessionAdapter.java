/*
 * Binds a list of strings to theme session rows. convert fills nothing, so each row shows the
 * layout as inflated. The context is stored in the inherited mContext.
 */
package app.adapter;

import android.content.Context;

import com.velreza.auction.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import java.util.List;

public class ThemeSessionAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    public ThemeSessionAdapter(List<String> data, Context context) {
        super(R.layout.theme_session_list_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
