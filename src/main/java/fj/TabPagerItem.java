package fj;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

/**
 * A titled tab page: the fragment class to create and its arguments.
 */
public class TabPagerItem extends FragmentPagerItem {

    protected TabPagerItem(CharSequence title, float width, String className, Bundle args) {
        super(title, width, className, args);
    }

    public static TabPagerItem of(CharSequence title, Class<? extends Fragment> clazz) {
        return new TabPagerItem(title, DEFAULT_WIDTH, clazz.getName(), new Bundle());
    }
}
