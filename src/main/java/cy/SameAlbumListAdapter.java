/*
 * Binds album rows: the snapshot image, the album name, and an episode count line.
 */
package cy;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import cn.norlatia.bean.v5.AlbumVO;
import recycler.ImageRowAdapter;

/**
 * Albums of the same kind: snapshot, name and episode count.
 */
public class SameAlbumListAdapter extends ImageRowAdapter<AlbumVO> {

    public SameAlbumListAdapter(Context context, List<AlbumVO> albums) {
        super(context, albums);
    }

    @Override
    protected void bind(AlbumVO album, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        ImageLoader.display(image, album.getSnapshot());
        title.setText(album.getName());
        // The current count is shown when it is non-zero, otherwise the total: nowCount 0 with
        // totalCount 24 shows 共24集.
        int count = album.getNowCount() != 0 ? album.getNowCount() : album.getTotalCount();
        line2.setText("共" + count + "集");
    }
}
