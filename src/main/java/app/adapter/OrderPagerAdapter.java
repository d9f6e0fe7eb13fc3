/*
 * Serves a list of fragments to a ViewPager, one page per entry. The pager calls getItem for a
 * page and getCount for the total, and both read the same list.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int i) {
        return getFragment(i);
    }

    public OrderPagerAdapter(FragmentManager fm,
                             List<BaseFragment> fragments) {
        super(fm);
        // The caller's list is kept by reference, replacing the empty default.
        this.fragments = fragments;
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
