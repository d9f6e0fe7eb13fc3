/*
 * Demo pager page that gives PlainPageFragment its layout resource and a fixed hint text.
 */
package demo;

import com.velreza.auction.R;

import fragment.PlainPageFragment;

/**
 * A page of the demo pager.
 */
public class DemoFragment extends PlainPageFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.demo_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "示例页面";
    }
}
