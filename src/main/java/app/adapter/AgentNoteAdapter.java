/*
 * Binds one agent note per list row. It loads the author photo and an optional product picture by
 * appending stored file names to a fixed image host, and fills in the nick name and title. It also
 * builds a line of date plus location from the creation time. The base adapter calls convert for
 * each bound row, using the layout given in the constructor.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AgentNoteData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

import app.util.AppUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class AgentNoteAdapter extends BaseRecyclerAdapter<AgentNoteData.DataBean, BaseViewHolder> {

    private Activity activity;
    private List<AgentNoteData.DataBean> items;

    public AgentNoteAdapter(Activity activity, List<AgentNoteData.DataBean> item) {
        super(R.layout.agent_note_list_item, item);
        this.activity = activity;
        this.items = item;

    }

    @Override
    protected void convert(BaseViewHolder helper, AgentNoteData.DataBean item) {
        RoundImageView rv_icon = (RoundImageView) helper.getView(R.id.rv_icon);
        ImageView iv_product = (ImageView) helper.getView(R.id.iv_product);
        // An empty or null pic hides the product image. Otherwise the image is made visible again,
        // because a recycled row may have been hidden by an earlier item.
        if (TextUtils.isEmpty(item.getPic())) {
            iv_product.setVisibility(View.GONE);
        } else {
            iv_product.setVisibility(View.VISIBLE);
            ImageLoader.display(iv_product, "http://pic.images.example/" + item.getPic());
        }


        ImageLoader.display(rv_icon, "http://pic.images.example/" + item.getUser_photo());
        String createAt = item.getCreate_at();
        // create_at is parsed with the full date-time pattern into seconds, then reformatted with
        // the date part only. The trailing space in the output pattern separates the date from the
        // country name appended after it.
        String date = AppUtils.formatTimestamp(AppUtils.parseDateToSeconds(createAt, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd ");
        helper.setText(R.id.tv_nick_name, item.getNick_name());
        // Without a province the line ends at the country name; with one, country and province are
        // joined by a middle dot.
        if (TextUtils.isEmpty(item.getProvince_name()))
            helper.setText(R.id.tv_creat_time_address, date + item.getCountry_name());
        else
            helper.setText(R.id.tv_creat_time_address, date + item.getCountry_name() + "·" + item.getProvince_name());
        helper.setText(R.id.tv_product_name, item.getTitle());
        TextView contents = (TextView) helper.getView(R.id.tv_product_contents);
        // When main_content is empty, the text falls back to the HTML content converted to plain
        // text.
        if (TextUtils.isEmpty(item.getMain_content()))
            contents.setText(AppUtils.htmlToText(item.getContent(), (String[]) null));
        else
            contents.setText(item.getMain_content());
    }
}
