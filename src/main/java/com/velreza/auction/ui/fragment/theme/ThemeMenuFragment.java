/*
 * Shows the running auction themes as a two-pane menu: a left list of theme names and a right list
 * where each theme is a title row followed by its item rows. A pinned title bar above the right
 * list names the current theme. The scroll listener slides the bar out as the next theme's rows
 * arrive, then commits that theme by updating the bar text and the left selection. Selecting a
 * left entry scrolls the right list to that theme's title row and sets scorll, so the next scroll
 * event that finds a row commits the theme at once. Both adapters share mData, so left index i and
 * right section i refer to the same theme.
 */
package com.velreza.auction.ui.fragment.theme;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseLoadingFragment;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.LeftMenuAdapter;
import com.velreza.auction.adapter.list.ThemeSessionAdapter;
import com.velreza.auction.bean.dakabean.AuctionThemeData;

import http.AuctionThemeApi;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeMenuFragment extends BaseLoadingFragment implements LeftMenuAdapter.OnMenuSelectedListener {

    private RecyclerView leftMenu;
    private RecyclerView rightMenu;//分块列表
    private ThemeSessionAdapter rightAdapter;
    private LinearLayout rightMenuItem;
    private LeftMenuAdapter leftAdapter;
    private TextView rightMenuTitle;
    private RelativeLayout mainLayout;
    private AuctionThemeData.DataBean currentTheme;
    private AuctionThemeData themeData;
    private AppPrefs cache;
    private List<AuctionThemeData.DataBean> dataBeen = new ArrayList<>();
    private List<AuctionThemeData.DataBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Set by onMenuSelected and cleared when the scroll listener commits a theme; while it is set,
     * the sliding of the bar is skipped.
     */
    private boolean scorll = false;


    /**
     * Themes from the latest response, shared by both adapters; the left selection is found by
     * reference in this list.
     */
    private List<AuctionThemeData.DataBean> mData = new ArrayList<>();
    private int selectfist = 0;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_theme_auctiontheme_fragment, container, false);
    }

    @Override
    public void initViews() {
        mainLayout = (RelativeLayout) findView(R.id.main_layout);
        leftMenu = (RecyclerView) findView(R.id.left_menu);
        rightMenu = (RecyclerView) findView(R.id.right_menu);
        rightMenuTitle = (TextView) findView(R.id.right_menu_tv);
        rightMenuItem = (LinearLayout) findView(R.id.right_menu_item);

        leftMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListeners() {
        /**
         * 右侧菜单滚动
         */
        rightMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the bottom, the last sections can never reach the bar, so selectSectionAtBottom
                // selects the section after the one at the top.
                super.onScrolled(recyclerView, dx, dy);

                /**
                 * 判断是否滚动到底部
                 */
                if (!recyclerView.canScrollVertically(1)) {
                    //到底部了
                    selectSectionAtBottom();
                } else {
                    // Probes the row that decides the bar: when scrolling down, the row just below
                    // the bar, which is about to push it; when scrolling up, the row at the list's
                    // top edge.
                    View view;
                    if (dy > 0) {
                        /**
                         * 向下滚动
                         */
                        view = rightMenu.findChildViewUnder(rightMenuItem.getX(), rightMenuItem.getMeasuredHeight() + 1);
                    } else {
                        /**
                         * 向上滚动
                         */
                        view = rightMenu.findChildViewUnder(rightMenuItem.getX(), 0);
                    }
                    if (view != null) {
                        if (view.getContentDescription() != null) {
                            // Rows store their adapter position as text in their content
                            // description.
                            int position = Integer.parseInt(view.getContentDescription().toString());
                            AuctionThemeData.DataBean SectionData = rightAdapter.getSectionAt(position);
                            // Acts only when a menu jump is pending or the probed row belongs to
                            // another theme; themes are compared by name.
                            if (scorll || !SectionData.getTheme_name().equals(currentTheme.getTheme_name())) {
                                // Scrolling down, the bar follows the top of the incoming row
                                // until it has moved more than four fifths of its height up. With
                                // a bar 100 px high and the row top at 60, the bar moves to -40;
                                // once a row top of 10 puts it at -90, the next event falls to the
                                // last branch and commits.
                                if (dy > 0 && rightMenuItem.getTranslationY() <= 1 && rightMenuItem.getTranslationY() >= rightMenuItem.getMeasuredHeight() * -1 * 4 / 5 && !scorll) {

                                    int dealt = view.getTop() - rightMenuItem.getMeasuredHeight();
                                    rightMenuItem.setTranslationY(dealt);
                                } else if (dy < 0 && rightMenuItem.getTranslationY() <= 0 && !scorll) {
                                    rightMenuTitle.setText(SectionData.getTheme_name());
                                    int dealt = view.getBottom() - rightMenuItem.getMeasuredHeight();
                                    rightMenuItem.setTranslationY(dealt);
                                } else {
                                    // Commits the change: resets the bar, makes the probed theme
                                    // current and selects it in the left list.
                                    rightMenuItem.setTranslationY(0);
                                    currentTheme = SectionData;
                                    rightMenuTitle.setText(currentTheme.getTheme_name());
                                    for (int i = 0; i < mData.size(); i++) {
                                        if (mData.get(i) == currentTheme) {
                                            leftAdapter.setSelectedPosition(i);
                                            break;
                                        }
                                    }
                                    if (scorll) {
                                        scorll = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void selectSectionAtBottom() {
        // Clears any partial slide of the bar before choosing the theme.
        rightMenuItem.setTranslationY(0);

        // Takes the row under the list's top edge and makes the section after it current, or its
        // own section when no section follows.
        View view = rightMenu.findChildViewUnder(rightMenuTitle.getX(), 0);
        if (view != null) {
            if (view.getContentDescription() != null) {
                int position = Integer.parseInt(view.getContentDescription().toString());
                AuctionThemeData.DataBean nextTheme = rightAdapter.getSectionAt(position + 1);
                currentTheme = nextTheme != null ? nextTheme : rightAdapter.getSectionAt(position);
                rightMenuTitle.setText(currentTheme.getTheme_name());
                // If no entry in mData is the same object, the left selection stays unchanged.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i) == currentTheme) {
                        leftAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Each response replaces mData and rebuilds both adapters, so earlier themes are dropped.
     */
    private void setData(AuctionThemeData data) {
        themeData = data;
        mData = themeData.getData();
        initMenuAdapters();
    }

    @Override
    public void initData() {
        cache = new AppPrefs();
    }

    private void initMenuAdapters() {
        leftAdapter = new LeftMenuAdapter(getActivity(), mData);
        rightAdapter = new ThemeSessionAdapter(getActivity(), mData);
        rightMenu.setAdapter(rightAdapter);
        leftMenu.setAdapter(leftAdapter);
        leftAdapter.addListener(this);

        selectFirstSection();
    }

    private void selectFirstSection() {

        // Starts with the first theme and sets the bar's content description to 0; the title is
        // set only when a first theme exists.
        currentTheme = rightAdapter.getSectionAt(0);
        rightMenuItem.setContentDescription("0");
        if (currentTheme != null) {
            rightMenuTitle.setText(currentTheme.getTheme_name());
        }

    }


    private void requestRunningThemes() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map; onStart shows the loading dialog, success or failure
        // dismisses it, and a failure shows its message as a toast.
        AuctionThemeApi.fetchAuctionTheme(getActivity(), params, "https://api.example/Auction/getRunningList", new HttpCallback<AuctionThemeData>() {
            @Override
            public void onSuccess(AuctionThemeData result) {
                dismissDialog();
                setData(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                showToast((CharSequence) msg);
            }

            @Override
            public void onStart() {
                showDialogMessage(getString(R.string.daka_loading_data));
            }
        });
    }

    @Override
    public void onTaskStart() {


    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // leftAdapter exists only after a response has been bound.
        if (leftAdapter != null) {
            leftAdapter.removeListener(this);
        }

    }


    @Override
    protected void loadData() {
        if (!isLoaded) {
            requestRunningThemes();
            isLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting isLoaded lets a recreated view request the themes again.
        isLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onMenuSelected(int position, AuctionThemeData.DataBean bean) {
        // Converts a theme index into the position of its title row in the right list: each
        // earlier theme takes its item count plus one title row. For item counts 3, 0 and 2 and
        // position 2, count is (3 + 1) + (0 + 1) = 5.
        int count = 0;
        for (int i = 0; i < position; i++) {
            count += mData.get(i).getList().size() + 1;//1 = 前面的title数量
        }
        LinearLayoutManager layoutManager = ((LinearLayoutManager) rightMenu.getLayoutManager());
        layoutManager.scrollToPositionWithOffset(count, 0);
        // The flag makes the next scroll event commit this theme instead of sliding the bar.
        scorll = true;
    }

    private boolean isLoaded = false;


}
