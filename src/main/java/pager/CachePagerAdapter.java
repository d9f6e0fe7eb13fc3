/*
 * Adds nothing to OrderPagerAdapter: the constructor passes the fragment manager, the fragments
 * and their titles straight on, so the pages behave exactly as there.
 */
package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import adapter.OrderPagerAdapter;

/**
 * Titled pages of ready fragments (see OrderPagerAdapter).
 */
public class CachePagerAdapter extends OrderPagerAdapter {

    public CachePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
