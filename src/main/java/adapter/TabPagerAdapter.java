/*
 * Supplies pages to a fragment ViewPager from one of two sources, chosen by the constructor: a
 * fixed list of fragments or a FragmentPagerItems set. Exactly one of the two fields is non-null,
 * and each method branches on which one it is.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

/**
 * Tab pages: either ready fragments (no titles) or titled page items whose fragments are made on
 * first show.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private final FragmentPagerItems pages;

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.pages = null;
    }

    public TabPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.fragments = null;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            return fragments.get(position);
        }
        // Creates a new fragment from the page item each time; FragmentPagerAdapter calls getItem
        // only when no fragment is stored yet for that position.
        return pages.get(position).instantiate(pages.getContext(), position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist only in the page-item form; the fragment-list form returns null for every
        // tab.
        return pages != null ? pages.get(position).getTitle() : null;
    }
}
