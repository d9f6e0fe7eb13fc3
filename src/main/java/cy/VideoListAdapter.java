/*
 * Lists an album's episodes. The episode whose id matches currentVideoId gets a red title and the
 * 正在播放 label on its second line. setData swaps the rows and redraws. setCurrentVideoId only stores
 * the id, without redrawing. getCurrentPosition searches the rows for that id.
 */
package cy;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import cn.norlatia.bean.v5.VideoVO;
import recycler.ImageRowAdapter;

/**
 * Episodes of an album (snapshot and name); the episode being played is marked.
 */
public class VideoListAdapter extends ImageRowAdapter<VideoVO> {

    private int currentVideoId;

    public VideoListAdapter(Context context, List<VideoVO> videos) {
        super(context, videos);
    }

    public void setData(List<VideoVO> videos) {
        // A null list keeps the old rows but still redraws.
        if (videos != null) {
            items = videos;
        }
        notifyDataSetChanged();
    }

    public void setCurrentVideoId(int videoId) {
        this.currentVideoId = videoId;
    }

    /**
     * Index of the episode being played, 0 when it is not in the list.
     */
    public int getCurrentPosition() {
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).getVideoId() == currentVideoId) {
                return i;
            }
        }
        // Returns 0 both for an id in the first row and for an id not in the list.
        return 0;
    }

    @Override
    protected void bind(VideoVO video, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        ImageLoader.display(image, video.getSnapshot());
        title.setText(video.getName());
        title.setTextColor(video.getVideoId() == currentVideoId ? Color.parseColor("#CA0A37") : Color.parseColor("#333333"));
        if (video.getVideoId() == currentVideoId) {
            line2.setText("正在播放");
        }
    }
}
