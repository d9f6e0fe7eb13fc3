/*
 * Feeds a fragment pager from two lists matched by index: position i gives fragments.get(i) and
 * titles.get(i). The page count follows fragments, so titles needs at least as many entries or
 * getPageTitle throws IndexOutOfBoundsException.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.base.BaseLoadingFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentPagerAdapter extends FragmentStatePagerAdapter{

    private List<BaseLoadingFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<String>();

    @Override
    public Fragment getItem(int i) {
        // Returns the instance already held in the list rather than creating a new one.
        return getFragment(i);
    }

    public OrderFragmentPagerAdapter(FragmentManager fm, List<BaseLoadingFragment> fragments, List<String> titles) {
        super(fm);
        // Both lists are kept by reference in place of the empty defaults, so the caller's lists
        // are the ones read by index.
        this.fragments = fragments;
        this.titles = titles;
    }

    public BaseLoadingFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
