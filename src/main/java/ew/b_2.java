package ew;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

/**
 * FragmentPagerItem under its short names: a(title, fragment class) makes a page.
 */
public class b_2 extends FragmentPagerItem {

    protected b_2(CharSequence title, float width, String className, Bundle args) {
        super(title, width, className, args);
    }

    public static b_2 a(CharSequence title, Class<? extends Fragment> clazz) {
        return new b_2(title, DEFAULT_WIDTH, clazz.getName(), new Bundle());
    }
}
