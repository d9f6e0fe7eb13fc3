package ew;

import android.content.Context;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * FragmentPagerItems under its short name: the pages of a c_2 adapter, in tab order.
 */
public class d_2 extends FragmentPagerItems {

    public d_2(Context context) {
        super(context);
    }
}
