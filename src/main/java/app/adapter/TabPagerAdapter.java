/*
 * Serves pages from a caller-supplied list of BaseFragment2 instances, with tab titles matched to
 * them by index; the page count follows the fragment list.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.base.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment2> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    /**
     * Keeps the caller's lists by reference. titles needs an entry for every fragment index, or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, List<BaseFragment2> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    public BaseFragment2 getFragment(int position) {
        // Returns the stored instance rather than creating one, so the same position always yields
        // the same fragment.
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
