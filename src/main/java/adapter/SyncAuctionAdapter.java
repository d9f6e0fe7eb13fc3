/*
 * Shows auction sessions as cards built in code, each a cover image above three text lines, and
 * reports taps through ItemClickAdapter. The adapter holds the session list by reference and never
 * replaces it. When the adapter is attached to a RecyclerView while it has no sessions, the
 * SessionAdapterListener is asked to load. The listener must therefore be set before attaching for
 * that request to happen.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.dakabean.SessionDataBean;

import java.util.List;

import callback.ItemClickListener;
import list.ItemClickAdapter;
import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * Auction sessions: cover image, title, time span and counts. When the list is shown while still
 * empty, the screen is asked to load (SessionAdapterListener.loadIfEmpty).
 */
public class SyncAuctionAdapter extends ItemClickAdapter<BaseViewHolder> {

    public interface SessionAdapterListener {
        void loadIfEmpty();
    }

    /**
     * View ids inside one card; the holder looks views up by these, so they must differ within a
     * card.
     */
    private static final int ID_IMAGE = 1;
    private static final int ID_THEME = 2;
    private static final int ID_TIME = 3;
    private static final int ID_COUNT = 4;

    private final Context context;
    private final List<SessionDataBean> sessions;
    /**
     * Optional; while it is null, an empty list at attach time triggers no load.
     */
    private SessionAdapterListener sessionListener;

    public SyncAuctionAdapter(Context context, List<SessionDataBean> sessions) {
        this.context = context;
        this.sessions = sessions;
    }

    public void setSessionListener(SessionAdapterListener listener) {
        this.sessionListener = listener;
    }

    /**
     * Alias of setSessionListener; both set the same field.
     */
    public void setSessionAdapterListener(SessionAdapterListener listener) {
        setSessionListener(listener);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    /**
     * Returns the SessionDataBean at position as an Object for ItemClickAdapter.
     */
    @Override
    public Object getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Checked only at attach time, not on later data changes, so a list that becomes empty
        // after attaching does not call loadIfEmpty.
        if (getItemCount() == 0 && sessionListener != null) {
            sessionListener.loadIfEmpty();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = Rows.dp(context, 10);
        LinearLayout row = Rows.asRow(new LinearLayout(context), Rows.dp(context, 8));
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        // The cover height is half the screen width in pixels, e.g. a 1080 px wide screen gives a
        // 540 px cover.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        row.addView(Rows.image(context, ID_IMAGE, ImageView.ScaleType.CENTER_CROP),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 2));
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(pad, pad, pad, pad);
        info.addView(Rows.text(context, ID_THEME, 16, "#333333"));
        info.addView(Rows.text(context, ID_TIME, 13, "#999999"));
        info.addView(Rows.text(context, ID_COUNT, 13, "#999999"));
        row.addView(info);
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The super call keeps ItemClickAdapter's own binding, which this override would otherwise
        // replace.
        super.onBindViewHolder(holder, position);
        SessionDataBean session = sessions.get(position);
        // app_image is preferred; a null or empty value falls back to image, and the chosen name
        // is appended to the picture host.
        String cover = !TextUtils.isEmpty(session.app_image) ? session.app_image : session.image;
        ImageLoader.display((ImageView) holder.getView(ID_IMAGE), "http://pic.auction.example/" + cover);
        holder.setText(ID_THEME, session.theme);
        holder.setText(ID_TIME, session.start_at + " - " + session.stop_at);
        // The bid part is added only when bid_times is non-empty, e.g. num 12, hot 300 and
        // bid_times "45" give 12件拍品 · 300次围观 · 45次出价; without bid_times the line ends after the
        // viewer count.
        holder.setText(ID_COUNT, session.num + "件拍品 · " + session.hot + "次围观"
                + (TextUtils.isEmpty(session.bid_times) ? "" : " · " + session.bid_times + "次出价"));
    }
}
