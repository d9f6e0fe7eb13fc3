package fj;

import android.content.Context;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The tab pages of a TabPagerAdapter, in tab order.
 */
public class TabPagerItems extends FragmentPagerItems {

    public TabPagerItems(Context context) {
        super(context);
    }
}
