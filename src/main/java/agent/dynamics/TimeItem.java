/*
 * Renders one activity entry of the dynamics list, chosen by the entry's object_type: 0 shows an
 * entry-time line, 1 a product card with a countdown or ended badge, 2 a buyer rating with an
 * optional seller reply, 3 a note preview. The constructor keeps the Context and the entry;
 * createView inflates a new row on every call, looks up all child views, then for types 0 to 3
 * shows exactly one of the four sections and fills it from timeData. Tapping the product section
 * opens the auction room for the entry's product_id.
 */
package agent.dynamics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AgentDynamicsData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;
import com.velreza.auction.view.CustomDigitalClock;

import app.util.AppUtils;
import app.util.ScreenUtils;

public class TimeItem implements DynamicsItem {

   /**
    * Entry bound by createView; every branch reads from it, so it must be non-null.
    */
   private AgentDynamicsData.DataBean.TimeDataBean timeData;
    /**
     * Context captured at construction; the product click starts the activity with this one, not
     * with the createView parameter.
     */
    private Context context;

    public TimeItem(Context context, AgentDynamicsData.DataBean.TimeDataBean timeData) {
        this.timeData = timeData;
        this.context = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.agent_dynamics_list_item;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    /**
     * Ignores convertView and the passed inflater: a new row is inflated from context with no
     * parent on each call, so callers get an unattached view.
     */
    @Override
    public View createView(final Context context, View convertView, LayoutInflater inflater) {
        // 加载布局
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        RelativeLayout productLayout = (RelativeLayout) itemView.findViewById(R.id.rl_product);    //商品
        RelativeLayout notesLayout = (RelativeLayout) itemView.findViewById(R.id.rl_notes);  //笔记
        LinearLayout enterLayout = (LinearLayout) itemView.findViewById(R.id.ll_enter);    //进入
        ImageView noteIcon = (ImageView) itemView.findViewById(R.id.iv_notes_icon);
        TextView noteName = (TextView) itemView.findViewById(R.id.tv_notes_name);
        TextView noteInfo = (TextView) itemView.findViewById(R.id.tv_notes_info);
        RelativeLayout commentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_comment);  //评论
        ImageView productIcon = (ImageView) itemView.findViewById(R.id.iv_product_icon);
        TextView productName = (TextView) itemView.findViewById(R.id.tv_product_name);
        TextView artistName = (TextView) itemView.findViewById(R.id.tv_artist_name);
        TextView productPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
        TextView endTimeDesc = (TextView) itemView.findViewById(R.id.tv_end_time_desc_2);
        CustomDigitalClock endTimeClock = (CustomDigitalClock) itemView.findViewById(R.id.cdc_home_product_end_time);
        ImageView endBg = (ImageView) itemView.findViewById(R.id.iv_end_bg);
        TextView enterTime = (TextView) itemView.findViewById(R.id.tv_enter_time);
        LinearLayout comment = (LinearLayout) itemView.findViewById(R.id.ll_seller_comment_text);
        TextView buyCommentText = (TextView) itemView.findViewById(R.id.tv_buy_comment_text);
        TextView buyCommentTime = (TextView) itemView.findViewById(R.id.tv_buy_comment_time);
        TextView commentRank = (TextView) itemView.findViewById(R.id.tv_comment_rank);
        ImageView commentFace = (ImageView) itemView.findViewById(R.id.iv_comment_face);
        TextView sellerCommentText = (TextView) itemView.findViewById(R.id.tv_seller_comment_text);
        TextView sellerCommentTime = (TextView) itemView.findViewById(R.id.tv_seller_comment_time);

        // Set for every type, but only reachable while the product section is visible, i.e. for
        // object_type 1.
        productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TimeItem.this.context, ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id",timeData.getProduct_id()); // 跳转传参
                TimeItem.this.context.startActivity(intent);
            }
        });


        // 在这里设置视图内容
        switch (timeData.getObject_type()){
            // Type 0: only the entry section is shown, with create_date as received.
            case 0:
                enterLayout.setVisibility(View.VISIBLE);
                productLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                enterTime.setText(timeData.getCreate_date());
                break;
            case 1:
                enterLayout.setVisibility(View.GONE);
                productLayout.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                // Image URL is the fixed host prefix, then the entry's image path, then the suffix
                // from ScreenUtils.getImageUrlSuffix().
                ImageLoader.display(productIcon,"http://img.example/" + timeData.getImage() + ScreenUtils.getImageUrlSuffix());
                productName.setText(timeData.getProduct_name());

                // Status 3 is treated as ended: the end background shows and the countdown is
                // hidden; any other status runs the countdown to stop_at.
                if (timeData.getStatus() == 3) {
                    endBg.setVisibility(View.VISIBLE);
                    endTimeDesc.setText("已结束");
                    endTimeClock.setVisibility(View.GONE);

                }else{
                    endBg.setVisibility(View.GONE);
                    endTimeClock.setVisibility(View.VISIBLE);

                    // dateStringToMillis returns a String, so Long.parseLong throws
                    // NumberFormatException if that text is not a plain decimal number.
                    long time = Long.parseLong(AppUtils.dateStringToMillis(timeData.getStop_at()));    //获取毫秒数
                    endTimeClock.setEndTime(time);
                    endTimeDesc.setText("开始结拍");

                }
                String author= timeData.getArtist_name();
                String material= timeData.getMaterial();
                // String concatenation prints a null part as "null", e.g. author "X" with no
                // material gives "X / null".
                String body=author+" / "+material;
                artistName.setText(body);
                // The price arrives as text; it is parsed as a double and truncated toward zero
                // before formatting, so "1299.90" is formatted from 1299, and non-numeric text
                // throws NumberFormatException.
                productPrice.setText("¥" + AppUtils.formatNumber((int)Double.valueOf( timeData.getCurrent_price() ).doubleValue()));

                break;
            // Type 2: assessment and buyer are always dereferenced, seller only when a reply
            // exists, so those beans must be present for this type.
            case 2:
                enterLayout.setVisibility(View.GONE);
                productLayout.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.VISIBLE);

                AgentDynamicsData.DataBean.TimeDataBean.AssessmentInfoBean assessment=timeData.getAssessment_info();   //评价内容
                AgentDynamicsData.DataBean.TimeDataBean.BuyerDataBean buyer= timeData.getBuyer_data();  //买家信息
                AgentDynamicsData.DataBean.TimeDataBean.SellerDataBean seller= timeData.getSeller_data();  //卖家信息
                buyCommentText.setText(assessment.getAssessment());
                // score_result is shown as text and also compared below with the fixed rating
                // labels to pick the face icon; a null value throws there.
                commentRank.setText(assessment.getScore_result());
                String out_time_buy=assessment.getCreate_at();
                // create_at is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as hour and
                // minute only, after the buyer's address.
                String buy_time = AppUtils.formatTimestamp(AppUtils.parseDateToSeconds(out_time_buy,"yyyy-MM-dd HH:mm:ss"),"HH:mm");
                buyCommentTime.setText(("来自"+buyer.getUser_address()+" "+buy_time));

                if (TextUtils.isEmpty(assessment.getReply())){  //无回复没有卖家评论标志
                    comment.setVisibility(View.GONE);
                }else{
                    comment.setVisibility(View.VISIBLE);
                    sellerCommentText.setText(assessment.getReply());
                    // Concatenating with an empty string turns reply_at into text whatever its
                    // type; it is then parsed with the same pattern and shown as month and day
                    // next to the seller's nickname.
                    String out_time_seller="" + assessment.getReply_at();
                    String seller_time = AppUtils.formatTimestamp(AppUtils.parseDateToSeconds(out_time_seller,"yyyy-MM-dd HH:mm:ss"),"MM月dd日");
                    sellerCommentTime.setText((seller.getNick_name()+" 回复于 "+seller_time));
                }
                // 评价样式
                if (assessment.getScore_result().equals("非常好")){
                    // 非常好, 很好 and 一般 all map to agent_buy_comment; 差 and any unmatched label fall
                    // through to agent_buy_comment_good.
                    commentFace.setImageResource(R.mipmap.agent_buy_comment);
                } else if (assessment.getScore_result().equals("很好")){
                    commentFace.setImageResource(R.mipmap.agent_buy_comment);
                } else if (assessment.getScore_result().equals("一般")){
                    commentFace.setImageResource(R.mipmap.agent_buy_comment);
                } else if (assessment.getScore_result().equals("差")){
                    commentFace.setImageResource(R.mipmap.agent_buy_comment_good);
                } else {
                    commentFace.setImageResource(R.mipmap.agent_buy_comment_good);
                }

                break;
            // Type 3: note card; its image uses pic with the same host prefix and suffix as
            // products.
            case 3:
                enterLayout.setVisibility(View.GONE);
                productLayout.setVisibility(View.GONE);
                notesLayout.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.GONE);
                ImageLoader.display(noteIcon,"http://img.example/" + timeData.getPic() + ScreenUtils.getImageUrlSuffix());
                noteName.setText(timeData.getTitle());
                // Non-empty main_content is used as is; when it is empty, the HTML content is
                // converted to text instead, and if both are empty noteInfo keeps its layout text.
                if (TextUtils.isEmpty(timeData.getMain_content())){
                    if (!TextUtils.isEmpty(timeData.getContent())){
                        noteInfo.setText( "" + AppUtils.htmlToText(timeData.getContent(), (String[]) null));
                    }
                }else {
                    noteInfo.setText(timeData.getMain_content());
                }
                break;
        }
        // An object_type outside 0 to 3 matches no case, so the row comes back with every section
        // at its layout-default visibility.
        return itemView;
    }


}
