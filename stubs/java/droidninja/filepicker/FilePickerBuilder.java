// Stand-in for droidninja:filepicker FilePickerBuilder: opens the picture picker (the Boxing picker stand-in) for up to maxCount photos.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import com.bilibili.boxing_impl.ui.BoxingActivity;

import java.util.ArrayList;

public class FilePickerBuilder {
    /** FilePickerConst.REQUEST_CODE_PHOTO: the request code the picked photos come back with. */
    public static final int REQUEST_CODE_PHOTO = 233;

    private int maxCount = 9;
    private ArrayList<String> selectedFiles = new ArrayList<>();
    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles == null ? new ArrayList<String>() : new ArrayList<>(selectedFiles);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** Result: RESULT_OK with the picked paths under "SELECTED_PHOTOS", request code 233. */
    public void pickPhoto(Activity context) {
        Intent intent = new Intent(context, BoxingActivity.class);
        intent.putExtra("number", maxCount);
        intent.putStringArrayListExtra(BoxingActivity.EXTRA_SELECTED_PATHS, selectedFiles);
        if (theme != 0) intent.putExtra("theme", theme);
        context.startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }
}
