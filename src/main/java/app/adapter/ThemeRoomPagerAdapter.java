/*
 * Gives a ViewPager an effectively endless run of pages backed by a fixed list of fragments,
 * mapping every position onto the list modulo 4, so the list needs at least four entries. The
 * positions passed to instantiateItem, setPrimaryItem and destroyItem are folded the same way
 * before reaching FragmentStatePagerAdapter. setPrimaryItem records the fragment on screen for
 * getCurrentFragment.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.velreza.auction.ui.fragment.theme.ThemeRoomFragment;

import java.util.ArrayList;
import java.util.List;

public class ThemeRoomPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Null until setPrimaryItem runs for the first time.
     */
    Fragment currentFragment;
    private List<Fragment> fragments = new ArrayList<>();

    public ThemeRoomPagerAdapter(FragmentManager fm, List<Fragment> dataList) {
        super(fm);
        fragments = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position % 4);
    }

    // endless paging that cycles through four fragments
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        position = position % 4;
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        position = position % 4;
        // The cast throws ClassCastException unless every fragment in the list is a
        // ThemeRoomFragment.
        currentFragment = (ThemeRoomFragment) object;
        super.setPrimaryItem(container, position, object);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        position = position % 4;
        super.destroyItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
