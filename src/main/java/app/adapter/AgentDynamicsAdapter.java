/*
 * Shows each agent-dynamics entry in its item layout. The entry's object_type decides which one of
 * three containers is visible: product, enter or comment. Only the product case loads an image,
 * whose URL is the image host prefix, then the item's image key, then the screen-dependent suffix
 * from ScreenUtils.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AgentDynamicsData;
import com.velreza.auction.bitmap.ImageLoader;

import app.util.ScreenUtils;

import java.util.List;

public class AgentDynamicsAdapter extends BaseRecyclerAdapter<AgentDynamicsData.DataBean.TimeDataBean, BaseViewHolder> {

    private Context context;

    public AgentDynamicsAdapter(List<AgentDynamicsData.DataBean.TimeDataBean> data, Context context) {
        super(R.layout.agent_dynamics_list_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentDynamicsData.DataBean.TimeDataBean item) {

        ImageView iv_product_icon = helper.getView(R.id.iv_product_icon);
        int object_type = item.getObject_type();
        // Types 0, 1 and 2 each set all three containers, so a reused row never keeps another
        // type's panel. Any other type changes no visibility, and the row keeps whatever it showed
        // before.
        switch (object_type) {
            case 0:
                helper.setVisible(R.id.rl_product, false);
                helper.setVisible(R.id.ll_enter, true);
                helper.setVisible(R.id.rl_comment, false);
                break;
            case 1:
                helper.setVisible(R.id.rl_product, true);
                helper.setVisible(R.id.ll_enter, false);
                helper.setVisible(R.id.rl_comment, false);
                ImageLoader.display(iv_product_icon, "http://pic.auction.example/" + item.getImage() + ScreenUtils.getImageSuffix());
                break;
            case 2:
                helper.setVisible(R.id.rl_product, false);
                helper.setVisible(R.id.ll_enter, false);
                helper.setVisible(R.id.rl_comment, true);
                break;
        }
    }

}
