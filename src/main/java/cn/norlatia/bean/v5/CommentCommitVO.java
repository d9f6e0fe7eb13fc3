/*
 * Comment to submit for one order detail: score, text and image list, set through setters. The
 * image list starts empty and is filled by adding to the list getCommentImgs returns.
 */
package cn.norlatia.bean.v5;

import java.util.ArrayList;
import java.util.List;

public class CommentCommitVO {

    private int score;
    private List<String> commentImgs = new ArrayList<String>();
    private int orderDetailId;
    private String comment;

    public void setScore(int score) {
        this.score = score;
    }

    public List<String> getCommentImgs() {
        return commentImgs;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
