/*
 * Fills one comment row per bean. It loads the avatar from the image host with a screen-dependent
 * suffix and sets the content text and a reformatted time. It builds the name line, adding the
 * reply target when there is one, and shows the like count with an icon chosen from is_like. Taps
 * on the like view go to the base adapter's child-click callback; this class only registers the
 * view.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.NoteCommentData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

/**
 * 查看评论
 */
public class NoteCommentAdapter extends BaseRecyclerAdapter<NoteCommentData.DataBean, BaseViewHolder> {
    /**
     * The list becomes the base adapter's data, and the context is kept because setPraiseIcon
     * needs it to load drawables.
     */
    public NoteCommentAdapter(Context context, List<NoteCommentData.DataBean> comments) {
        super(R.layout.note_comment_list_item, comments);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, NoteCommentData.DataBean bean) {
        // Registering the like view as a clickable child sends its taps to the adapter's
        // child-click listener instead of the row's item click.
        viewHolder.addOnClickListener(R.id.iv_agent_like);

        RoundImageView riv_auctioneer_icon = (RoundImageView) viewHolder.getView(R.id.riv_auctioneer_icon);
        ImageLoader.display(riv_auctioneer_icon, "http://pic.images.example/" + bean.getUser_photo() + ScreenUtils.getImageSuffix());

        viewHolder.setText(R.id.tv_reply_content, bean.getContent());
        // update_at is parsed with seconds and formatted again without them, so the row shows date
        // and minutes only.
        viewHolder.setText(R.id.tv_time, AppUtils.formatTimestamp(AppUtils.parseDateToSeconds(bean.getUpdate_at(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm"));
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        TextView iv_agent_like = (TextView) viewHolder.getView(R.id.iv_agent_like);
        // An empty or null reply nick name shows the commenter alone; otherwise Html renders "name
        // 回复 target" with the middle word in grey.
        if (TextUtils.isEmpty(bean.getReply_nick_name())) {
            tv_name.setText(bean.getNick_name());
        } else {
            tv_name.setText(Html.fromHtml(bean.getNick_name() + "<font color='#8d8d8d'>  回复  </font>" + bean.getReply_nick_name()));
        }
        // The count is concatenated with "" so setText receives a String; an int would be taken as
        // a string resource id.
        iv_agent_like.setText(bean.getLike() + "");
        // Only the string "1" counts as liked; any other value shows the outline icon.
        if (bean.getIs_like().equals("1")) {
            setPraiseIcon(iv_agent_like, 1);
        } else {
            setPraiseIcon(iv_agent_like, 0);
        }
    }

    /**
     * Picks the filled icon for state 1 and the outline icon for anything else, then attaches it
     * to the left of the count.
     */
    private void setPraiseIcon(TextView iv_agent_like, int praiseState) {
        Drawable img;
        if (praiseState == 1) {
            img = context.getResources().getDrawable(R.mipmap.notes_praise_ok);
        }  else {
            img = context.getResources().getDrawable(R.mipmap.notes_praise);
        }

        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // intrinsic minimum size first or the icon would not appear.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        iv_agent_like.setCompoundDrawables(img, null, null, null);
    }
}
