package fj;

import android.support.v4.app.Fragment;

import pager.FragmentPagerItem;

/**
 * A titled tab page: a pager.FragmentPagerItem, made under the name its screen calls.
 */
public class TabPagerItem {

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz) { return FragmentPagerItem.create(title, clazz); }
}
