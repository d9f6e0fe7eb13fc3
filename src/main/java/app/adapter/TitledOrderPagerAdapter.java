/*
 * Pages through a list of fragments and labels each page from the title at the same index in a
 * parallel list, so titles needs at least as many entries as fragments.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TitledOrderPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TitledOrderPagerAdapter(FragmentManager fm,
                                   List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Swapping the titles calls notifyDataSetChanged so that observers of this adapter can read
     * the new labels from getPageTitle.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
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
