/*
 * Adds nothing to TabPagerAdapter: the constructor passes the fragment manager and the ready
 * fragments straight on, so paging behaves as there.
 */
package pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import adapter.TabPagerAdapter;

/**
 * Pages of ready fragments (see TabPagerAdapter).
 */
public class ProductPagerAdapter extends TabPagerAdapter {

    public ProductPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
