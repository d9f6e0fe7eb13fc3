/*
 * Builds one editable review block per ordered product and keeps the user's input in the
 * OrderDetailVO objects themselves, so the screen reads ratings, texts and photo lists back from
 * the same list it passed in. Each block's views are created once and rebound as RecyclerView
 * recycles them. Before rebinding, the previous listeners are detached so input never lands in the
 * wrong detail. The photo strip is rebuilt on every bind from the detail's local file list, and
 * taps on its tiles are posted on the default EventBus, leaving photo picking to whoever
 * subscribes.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velreza.auction.bitmap.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cn.norlatia.bean.v5.OrderDetailVO;
import de.greenrobot.event.EventBus;
import event.ImageClickEvent;
import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * One block per ordered product to review: product line, star rating, comment text and up to
 * five photos plus an add tile. Rating and text are written back into the OrderDetailVO; a tap
 * on a photo or the add tile is posted as an ImageClickEvent.
 */
public class CommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Cap on tiles in the strip; once five photos are present, the add tile is dropped.
     */
    private static final int MAX_IMAGES = 5;
    private static final int ID_IMAGE = 1;
    private static final int ID_NAME = 2;
    private static final int ID_SPEC = 3;
    private static final int ID_RATING = 4;
    private static final int ID_COMMENT = 5;
    private static final int ID_PHOTOS = 6;

    /**
     * Held by reference: refresh() only redraws, so callers change this same list and then call
     * it.
     */
    private final List<OrderDetailVO> details;

    public CommentAdapter(List<OrderDetailVO> details) {
        this.details = details;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        int pad = Rows.dp(ctx, 12);
        LinearLayout block = Rows.asRow(new LinearLayout(ctx), Rows.dp(ctx, 10));
        block.setOrientation(LinearLayout.VERTICAL);
        block.setBackgroundColor(Color.WHITE);
        block.setPadding(pad, pad, pad, pad);

        LinearLayout product = new LinearLayout(ctx);
        int size = Rows.dp(ctx, 60);
        product.addView(Rows.image(ctx, ID_IMAGE, ImageView.ScaleType.CENTER_CROP), new LinearLayout.LayoutParams(size, size));
        LinearLayout text = new LinearLayout(ctx);
        text.setOrientation(LinearLayout.VERTICAL);
        text.setPadding(pad, 0, 0, 0);
        text.addView(Rows.text(ctx, ID_NAME, 14, "#333333"));
        text.addView(Rows.text(ctx, ID_SPEC, 12, "#999999"));
        product.addView(text);
        block.addView(product);

        RatingBar rating = new RatingBar(ctx, null, android.R.attr.ratingBarStyleSmall);
        rating.setId(ID_RATING);
        rating.setNumStars(5);
        // A step of 1 with five stars limits the score to whole stars from 0 to 5.
        rating.setStepSize(1);
        rating.setIsIndicator(false);
        LinearLayout.LayoutParams ratingLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingLp.topMargin = pad;
        block.addView(rating, ratingLp);

        EditText comment = new EditText(ctx);
        comment.setId(ID_COMMENT);
        comment.setHint("说说您对商品的评价吧");
        comment.setTextSize(14);
        comment.setMinLines(3);
        // Text starts at the top of the three-line box instead of being vertically centred.
        comment.setGravity(Gravity.TOP);
        block.addView(comment, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout photos = new LinearLayout(ctx);
        photos.setId(ID_PHOTOS);
        block.addView(photos);
        return new BaseViewHolder(block);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final OrderDetailVO detail = details.get(position);
        Context ctx = holder.itemView.getContext();
        ImageLoader.display((ImageView) holder.getView(ID_IMAGE), detail.getImageSrc());
        holder.setText(ID_NAME, detail.getProductName());
        holder.setText(ID_SPEC, spec(detail));

        RatingBar rating = holder.getView(ID_RATING);
        // The listener from an earlier bind still points at another detail; removing it first
        // keeps setRating from writing this score into that detail.
        rating.setOnRatingBarChangeListener(null);
        rating.setRating(detail.getScore2Submit());
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
                detail.setScore2Submit(value);
            }
        });

        EditText comment = holder.getView(ID_COMMENT);
        // The tag holds the watcher added on the last bind so it can be removed before setText;
        // otherwise setText would fire it and copy this text into the previously bound detail.
        Object oldWatcher = comment.getTag();
        if (oldWatcher instanceof TextWatcher) {
            comment.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        comment.setText(detail.getCommentContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                detail.setCommentContent(s.toString());
            }
        };
        comment.addTextChangedListener(watcher);
        comment.setTag(watcher);

        LinearLayout photos = holder.getView(ID_PHOTOS);
        // The strip is rebuilt from scratch on each bind, so tiles never carry over from a
        // recycled block.
        photos.removeAllViews();
        // A null file list counts as no photos, which gives just the add tile.
        List<String> files = detail.getUpdateLocalFiles() == null ? new ArrayList<String>() : detail.getUpdateLocalFiles();
        int tile = Rows.dp(ctx, 60);
        int gap = Rows.dp(ctx, 6);
        int count = Math.min(files.size(), MAX_IMAGES);
        // Example: 2 files give count 2 and tiles 3 (two photos and the add tile at index 2); 5 or
        // more files give count 5 and tiles 5 with no add tile; 0 files give one add tile at index
        // 0.
        int tiles = Math.min(count + 1, MAX_IMAGES);
        for (int i = 0; i < tiles; i++) {
            View view;
            if (i < count) {
                ImageView image = new ImageView(ctx);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.display(image, files.get(i));
                view = image;
            } else {
                TextView add = new TextView(ctx);
                add.setText("+");
                add.setTextSize(28);
                add.setTextColor(Color.parseColor("#BBBBBB"));
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(Color.parseColor("#F5F5F5"));
                view = add;
            }
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageClickEvent event = new ImageClickEvent();
                    // Subscribers tell the add tile from a photo because its position equals the
                    // number of photos shown; orderIndex is read at click time so it matches the
                    // block's current place.
                    event.position = index;
                    event.orderIndex = holder.getAdapterPosition();
                    event.detail = detail;
                    EventBus.getDefault().post(event);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tile, tile);
            lp.rightMargin = gap;
            lp.topMargin = gap;
            photos.addView(view, lp);
        }
    }

    /**
     * Joins color and size, each only when non-null, then the amount: color 红, size L and amount 2
     * give 红 L x2, while both null give x2.
     */
    private static String spec(OrderDetailVO detail) {
        StringBuilder sb = new StringBuilder();
        if (detail.getColor() != null) {
            sb.append(detail.getColor()).append(' ');
        }
        if (detail.getSize() != null) {
            sb.append(detail.getSize()).append(' ');
        }
        sb.append('x').append(detail.getAmount());
        return sb.toString();
    }
}
