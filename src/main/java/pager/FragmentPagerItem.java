package pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A titled page of a FragmentPagerItemAdapter: the fragment class to create and its arguments.
 */
public class FragmentPagerItem extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem {

    protected FragmentPagerItem(CharSequence title, float width, String className, Bundle args) {
        super(title, width, className, args);
    }

    public static FragmentPagerItem create(CharSequence title, Class<? extends Fragment> clazz) {
        return new FragmentPagerItem(title, DEFAULT_WIDTH, clazz.getName(), new Bundle());
    }
}
