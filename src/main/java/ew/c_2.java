package ew;

import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

/**
 * FragmentPagerItemAdapter under its short name: one fragment per d_2 page.
 */
public class c_2 extends FragmentPagerItemAdapter {

    public c_2(FragmentManager fm, d_2 pages) {
        super(fm, pages);
    }
}
