/*
 * Shows artwork link messages in a Rong IM chat list and opens the matching auction room when one
 * is tapped. The SDK calls newView to inflate a row and cache its child views in a ViewHolder
 * stored as the view tag. It then calls bindView, which forwards to bindMessage to fill that row
 * from the message. getContentSummary supplies the conversation-list preview and onItemClick
 * starts the product screen; both likewise forward to public methods.
 */
package com.velreza.auction.ui.activity.dakauser.dakamessage;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;

import app.util.ScreenUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 作品链接消息的展示提供者
 */
@ProviderTag(messageContent = DkPackageMessage.class, showReadState = true)
public class DkPackageMessageProvider extends IContainerItemProvider.MessageProvider<DkPackageMessage> {

    /**
     * Width applied to each row's image container, fixed once in the constructor.
     */
    private int imageWidth;
    public Context context;

    private static class ViewHolder {
        TextView nameView;
        TextView artistView;
        TextView priceView;
        ImageView imageView;
        RelativeLayout imageContainer;
    }

    public DkPackageMessageProvider(Context context) {
        super();
        this.context = context;
        // Three quarters of the screen width; for example, a width of 1080 gives 810.
        int screenFourthWidth = ScreenUtils.getScreenWidth(context) * 3 / 4;
        this.imageWidth = screenFourthWidth;
    }

    @Override
    public void bindView(View v, int position, DkPackageMessage content, UIMessage message) {
        bindMessage(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(DkPackageMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, DkPackageMessage content, UIMessage message) {
        openProductPage(view, position, content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, DkPackageMessage content, UIMessage message) {
        handleLongClick(view, position, content, message);
    }

    /**
     * 创建该元素的视图图层，这里加载自定义的布局。
     *
     * @param context 应用上下文。
     * @param group   列表视图的容器viewgroup。
     */

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_red_packet, null);
        ViewHolder holder = new ViewHolder();
        holder.imageContainer = (RelativeLayout) view.findViewById(R.id.rc_img);
        // A zero width leaves the container at the size given in the layout.
        if (imageWidth != 0) {
            holder.imageContainer.getLayoutParams().width = imageWidth;
        }
        holder.imageView = (ImageView) view.findViewById(R.id.imageView1);
        holder.nameView = (TextView) view.findViewById(R.id.textView1);
        holder.artistView = (TextView) view.findViewById(R.id.textView2);
        holder.priceView = (TextView) view.findViewById(R.id.textView3);
        view.setTag(holder);
        return view;
    }

    /**
     * 填充消息内容到界面元素，在newView之后调用，在该方法中，你可以获得newView中生成的view来显示。
     *
     * @param v        newView中生成的视图。
     * @param position bindView所处的位置。
     * @param productData 消息的具体内容。
     * @param message  该条消息实体。
     */

    public void bindMessage(View v, int position, DkPackageMessage productData, UIMessage message) {

        // Relies on the holder that newView put in the tag, so only views created by newView can
        // be bound here.
        ViewHolder holder = (ViewHolder) v.getTag();

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
        }

        ImageLoader.display(holder.imageView,productData.getImgURL());
        holder.nameView.setText(productData.getArtworkName());
        // String concatenation turns a null field into the text "null". For example, artist "A"
        // with no category shows "A/null", and price "1200" shows "¥1200".
        holder.artistView.setText(productData.getArtist() + "/" + productData.getCategory());
        holder.priceView.setText("¥" + productData.getPrice());
    }

    /**
     * 会话列表界面中的底部提示内容。
     *
     * @param data 消息内容实体。
     */
    public Spannable buildSummary(DkPackageMessage data) {

        // Falls back to an empty summary when the category is null, so the preview never reads
        // "null".
        return new SpannableString(data.getCategory() != null ? data.getCategory() : "");
    }


    /**
     * 当点击消息时执行。
     *
     * @param view     触发点击的View。
     * @param position 该item的位置。
     * @param data     被点击的消息内容。
     * @param message  被点击的消息的实体信息。
     */

    public void openProductPage(View view, int position, DkPackageMessage data, UIMessage message) {

        // Does nothing when either the message content or the stored context is null.
        if (data != null && context != null) {
            Intent intent = new Intent(context, ThemeAuctionRoomActivity.class);
            // The product id travels under the "product_id" extra, even when it is null.
            intent.putExtra("product_id", data.getProductId());
            // The stored context may not be an Activity, and starting an activity from such a
            // context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * 长按消息时执行，这里不做处理。
     *
     * @param view     触发长按的View。
     * @param position 该item的位置。
     * @param data     消息内容。
     * @param message  消息的实体。
     */

    public void handleLongClick(View view, int position, DkPackageMessage data, UIMessage message) {


    }


}
