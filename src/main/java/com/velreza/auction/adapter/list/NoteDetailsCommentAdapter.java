/*
 * Binds the comment rows under a note's details. The rows are positioned so that the first comment
 * sits at layout position 1 and the last at comments.size(). The first row carries a "N条评论" title
 * built from commentCount. The last row carries a footer whose text depends on whether
 * commentCount exceeds 5. The like state arrives as an untyped value, and the adapter reads it as
 * Integer, String, Double or Boolean to pick the like icon.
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
import com.velreza.auction.bean.dakabean.AgentNoteDetailsData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

/**
 * 查看评论
 */
public class NoteDetailsCommentAdapter extends BaseRecyclerAdapter<AgentNoteDetailsData.DataBean.CommentBean.ListBean, BaseViewHolder> {
    /**
     * A separate reference used only to find the last row; it is the same list given to the base
     * adapter in the constructor.
     */
    private List<AgentNoteDetailsData.DataBean.CommentBean.ListBean> comments;
    private Context context;
    /**
     * The total comment count, which can be larger than the rows shown. It sets the header text
     * and the footer wording.
     */
    private int commentCount = 0;

    /**
     * Replaces only the reference used for the last-row test, not the base adapter's data.
     */
    public void setComments(List<AgentNoteDetailsData.DataBean.CommentBean.ListBean> comments) {
        this.comments = comments;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public NoteDetailsCommentAdapter(List<AgentNoteDetailsData.DataBean.CommentBean.ListBean> comments, Context context) {
        super(R.layout.note_details_content_item, comments);
        this.comments = comments;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AgentNoteDetailsData.DataBean.CommentBean.ListBean bean) {

        // With 3 comments, the title shows on layout position 1 and the footer on position 3,
        // which assumes exactly one row precedes the comments.
        int position = viewHolder.getLayoutPosition();
        if (position == 1) {//头部显示评论文案
            viewHolder.setVisible(R.id.tv_comment_title, true);
            viewHolder.setText(R.id.tv_comment_title, commentCount + "条评论");
        } else {
            viewHolder.setVisible(R.id.tv_comment_title, false);
        }
        if (position == comments.size()) {//尾部显示更多评论
            viewHolder.setVisible(R.id.tv_see_note_more, true);
        } else {
            viewHolder.setVisible(R.id.tv_see_note_more, false);
        }
        // The text is set on every row but is only visible on the last one. A count of 6 gives
        // "查看更多评论", while 5 or fewer gives "添加评论".
        if (commentCount > 5) {
            viewHolder.setText(R.id.tv_see_note_more, "查看更多评论");
        } else {
            viewHolder.setText(R.id.tv_see_note_more, "添加评论");
        }
        // Taps on the footer and on the like view are reported through the base adapter's
        // child-click callback.
        viewHolder.addOnClickListener(R.id.tv_see_note_more);
        viewHolder.addOnClickListener(R.id.iv_agent_like);
        RoundImageView riv_auctioneer_icon = (RoundImageView) viewHolder.getView(R.id.riv_auctioneer_icon);
        ImageLoader.display(riv_auctioneer_icon, "http://pic.images.example/" + (String) bean.getUser_photo() + ScreenUtils.getImageSuffix());
        viewHolder.setText(R.id.tv_comment_content, (String) bean.getContent());
        viewHolder.setText(R.id.tv_time, AppUtils.formatTimestamp(AppUtils.parseDateToSeconds((String) bean.getUpdate_at(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        TextView iv_agent_like = (TextView) viewHolder.getView(R.id.iv_agent_like);
        if (TextUtils.isEmpty(bean.getReply_nick_name())) {
            tv_name.setText((String) bean.getNick_name());
        } else {
            tv_name.setText(Html.fromHtml((String) bean.getNick_name() + "<font color='#8d8d8d'>  回复  </font>" + bean.getReply_nick_name()));
        }
        iv_agent_like.setText(bean.getLike() + "");
        // A JSON parser can fill an Object field as Integer, String, Double (1.0 for a numeric 1)
        // or Boolean, so each form is tested. A null or any other type sets no icon, and the row
        // keeps whatever icon it had.
        if (bean.getIs_like() instanceof Integer) {
            int i = (int) bean.getIs_like();
            if (i == 1) {
                setPraiseIcon(iv_agent_like, 1, bean.getLike());
            } else {
                setPraiseIcon(iv_agent_like, 0, bean.getLike());
            }
        } else if (bean.getIs_like() instanceof String) {
            String i = (String) bean.getIs_like();
            // An empty string is treated as not liked before the equals check.
            if (TextUtils.isEmpty(i)) {
                setPraiseIcon(iv_agent_like, 0, bean.getLike());
            } else if (i.equals("1")) {
                setPraiseIcon(iv_agent_like, 1, bean.getLike());
            } else {
                setPraiseIcon(iv_agent_like, 0, bean.getLike());
            }
        } else if (bean.getIs_like() instanceof Double) {
            double is_like = (double) bean.getIs_like();
            if (is_like == 1) {
                setPraiseIcon(iv_agent_like, 1, bean.getLike());
            } else {
                setPraiseIcon(iv_agent_like, 0, bean.getLike());
            }
        } else if (bean.getIs_like() instanceof Boolean) {
            boolean is_like = (boolean) bean.getIs_like();
            if (is_like) {
                setPraiseIcon(iv_agent_like, 1, bean.getLike());
            } else {
                setPraiseIcon(iv_agent_like, 0, bean.getLike());
            }
        }
    }

    /**
     * The filled icon appears only when the state is liked and count is nonzero. For example,
     * state 1 with count 0 still gets notes_praise.
     */
    private void setPraiseIcon(TextView iv_agent_like, int praiseState, int count) {
        Drawable img;
        if (praiseState == 1) {
            if (count == 0) {
                img = context.getResources().getDrawable(R.mipmap.notes_praise);
            } else {
                img = context.getResources().getDrawable(R.mipmap.notes_praise_ok);
            }

        } else {
            img = context.getResources().getDrawable(R.mipmap.notes_praise);
        }

        // Bounds must be set before setCompoundDrawables, which uses them as they are.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        iv_agent_like.setCompoundDrawables(img, null, null, null);
    }
}
