package ew;

import android.support.v4.app.Fragment;

import pager.FragmentPagerItem;

/**
 * A titled page under its short names: a(title, fragment class) makes a pager.FragmentPagerItem.
 */
public class b_2 {

    public static FragmentPagerItem a(CharSequence title, Class<? extends Fragment> clazz) { return FragmentPagerItem.create(title, clazz); }
}
