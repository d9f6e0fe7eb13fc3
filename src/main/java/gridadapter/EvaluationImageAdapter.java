/*
 * Shows each url in the list as a centre-cropped ImageView loaded through ImageLoader. Each cell
 * is a quarter of the screen width tall. Taps go to the listener that setOnItemClickListener hands
 * to ItemClickAdapter.
 */
package gridadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import callback.ItemClickListener;
import list.ItemClickAdapter;
import recycler.BaseViewHolder;

/**
 * Square thumbnails of a product's review images; a tap is reported with its position.
 */
public class EvaluationImageAdapter extends ItemClickAdapter<BaseViewHolder> {

    private final Context context;
    /**
     * Held as passed, not copied, so the list read by getItemCount and onBindViewHolder is the
     * caller's own.
     */
    private final List<String> images;

    public EvaluationImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItem and onBindViewHolder are never reached with it.
        return images == null ? 0 : images.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int columns = 4;
        // For example, a 1080 px wide screen gives 270 px tall cells; they are square only where
        // each grid cell is also a quarter of the screen wide.
        int size = context.getResources().getDisplayMetrics().widthPixels / columns;
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new BaseViewHolder(image);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base class binds the holder first, then the url is loaded into the holder's view.
        super.onBindViewHolder(holder, position);
        ImageLoader.display((ImageView) holder.itemView, images.get(position));
    }
}
