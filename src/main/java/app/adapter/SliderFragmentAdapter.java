/*
 * Serves a fixed list of fragments to a pager through FragmentStatePagerAdapter. getItem returns
 * the list entry at the given position, and the page count is the list size.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SliderFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> pageItems = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        return getPageItem(position);
    }

    public SliderFragmentAdapter(FragmentManager fragmentManager, List<BaseFragment> pageItems) {
        super(fragmentManager);
        // The list is kept by reference, not copied.
        this.pageItems = pageItems;
    }

    public BaseFragment getPageItem(int position) {
        return pageItems.get(position);
    }


    @Override
    public int getCount() {
        return pageItems.size();
    }
}
