package util;

import android.app.Activity;
import android.content.Intent;

import com.velreza.auction.ui.activity.photo.SelectPhotoActivity;

import java.util.ArrayList;

/**
 * Opens the photo picker (SelectPhotoActivity) for a result; the chosen paths come back in the
 * "images" extra of onActivityResult with REQUEST_CODE.
 */
public class ImagePicker {

    public static final int REQUEST_CODE = 63479;

    private final Activity activity;
    private int mode = 1;
    private int maxCount = 1;
    private ArrayList<String> selected = new ArrayList<>();

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pick mode passed on as "pick_mode" (1 single, 2 multiple).
     */
    public ImagePicker setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * The paths already chosen, shown as selected.
     */
    public ImagePicker setSelected(ArrayList<String> selected) {
        this.selected = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("pick_mode", mode);
        intent.putExtra("max_num", maxCount);
        intent.putStringArrayListExtra("images", selected);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
