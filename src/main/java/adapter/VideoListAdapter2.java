/*
 * Rows of videos in ImageRowAdapter's layout of an image and three lines; bind fills the image,
 * the title and the second line.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import cn.norlatia.bean.v5.VideoVO;
import recycler.ImageRowAdapter;

/**
 * All episodes of an album to pick for caching: snapshot, name and episode number.
 */
public class VideoListAdapter2 extends ImageRowAdapter<VideoVO> {

    public VideoListAdapter2(Context context, int albumType, List<VideoVO> videos) {
        super(context, videos);
    }

    @Override
    protected void bind(VideoVO video, int position, ImageView image, TextView title, TextView line2, TextView line3) {
        ImageLoader.display(image, video.getSnapshot());
        title.setText(video.getName());
        // The episode number is one-based from position, so position 0 shows 第1集; line3 is left as
        // ImageRowAdapter made it.
        line2.setText("第" + (position + 1) + "集");
    }
}
