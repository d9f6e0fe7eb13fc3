/*
 * Puts a toolbar above each screen's content. setContentView wraps the given view with
 * ToolbarHelper, hands the content to LoadingActivity.setContent for its overlays, installs the
 * helper's root as the real content view, and then looks up the default toolbar's navigation,
 * title and menu views. A subclass chooses a custom toolbar layout and a translucent status bar by
 * calling setToolbarConfig inside initToolbar, which runs first. With a custom layout the view
 * fields stay null, and the title, navigation and menu setters do nothing. Title taps go to
 * onTitleClick, or to onTitleDoubleClick in double-click mode; menu taps go to onMenuClick.
 */
package com.velreza.auction.base.activity;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.utils.ContextHolder;

import log.Logger;

public abstract class IkanToolBarActivity extends LoadingActivity {

    private ToolbarHelper toolbarHelper;

    // 导航按键
    private ImageView navigationView;
    // 标题
    public TextView titleView;
    // 菜单是图片还是文字类型，如果不是则可能是没有menu
    private int menuType;

    /**
     * Values for menuType. The field starts at 0, which means no menu has been set.
     */
    protected final int TYPE_TEXT = 0x1;

    protected final int TYPE_ICON = 0x2;

    // 图标位置
    protected final int DRAWABLE_LEFT = 0x1;

    protected final int DRAWABLE_RIGHT = 0x2;

    protected final int DRAWABLE_TOP = 0x3;

    protected final int DRAWABLE_BOTTOM = 0x4;

    //点击模式
    public enum ClickMode {
        SINGLE_CLICK, DOUBLE_CLICK
    }


    public ImageView menuIconView;

    public TextView menuTextView;

    private ToolbarConfig toolbarConfig;


    @Override
    public void setContentView(View view) {
        // Must run before the config is used, since setToolbarConfig called inside it decides the
        // toolbar layout and the status bar handling.
        initToolbar();
        toolbarConfig = getToolbarConfig();
        toolbarHelper = new ToolbarHelper(this, view, getToolbarLayoutRes(), useTranslucentStatusBar());
        // Hands the original content view to LoadingActivity, so loading and error views cover the
        // content and not the toolbar.
        setContent(this.toolbarHelper.getContentView());
        super.setContentView(this.toolbarHelper.getRootLayout());
        // Applied after the root is installed, and only when the config asks for a translucent bar
        // on API 19 or later.
        applyTransparentStatusBar();
        findToolbarViews();
        bindNavigationClick();
    }

    @Override
    public void setContentView(int layoutId) {
        // The layout is inflated through ContextHolder with AppTheme and then goes through the
        // View overload, so both entry points get the toolbar; this overrides LoadingActivity's
        // int overload.
        setContentView(ContextHolder.inflateView(layoutId,R.style.AppTheme));
    }

    private int getToolbarLayoutRes() {
        // No config gives 0, which ToolbarHelper treats as the default R.layout.toolbar.
        return toolbarConfig == null ? 0 : toolbarConfig.getToolbarLayoutId();
    }

    private boolean useTranslucentStatusBar() {
        // Reads as (KitKat or above && config present) ? config value : false, so without a config
        // the bar is never translucent; e.g. API 23 with no config gives false.
        return this.isKitKatOrAbove() && toolbarConfig != null ? toolbarConfig.isStatusBarTranslucent() : false;
    }

    /** Runs first in setContentView: the place to call setToolbarConfig. */
    protected void initToolbar() {
    }

    protected void setToolbarConfig(ToolbarConfig config) {
        toolbarConfig = config;
    }

    private ToolbarConfig getToolbarConfig() {
        return toolbarConfig;
    }

    private void applyTransparentStatusBar() {
        if (useTranslucentStatusBar()) {
            setTransparentStatusBar();
        }
    }

    private boolean isCustomLayout() {
        return getToolbarLayoutRes() != 0;
    }


    private void findToolbarViews() {
        if (!this.isCustomLayout()) {
            // These ids come from the default toolbar layout; a custom layout need not contain
            // them, so the lookup is skipped there.
            navigationView = (ImageView) findViewInToolbar(R.id.iv_navigation);
            titleView = (TextView) findViewInToolbar(R.id.tv_toolbar_title);
            menuIconView = (ImageView) findViewInToolbar(R.id.menu_icon);
            menuTextView = (TextView) findViewInToolbar(R.id.menu_text);
        }
    }

    private View findViewInToolbar(int resId) {
        return toolbarHelper.findViewInToolbar(resId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // The activity's own lookup runs first, and only a null result falls back to the toolbar
        // helper, so toolbar views are reachable through the usual findViewById. The fallback
        // needs the helper that setContentView creates.
        View view = super.findViewById(id);
        if (view == null) {
            return (T) toolbarHelper.findViewInToolbar(id);
        }
        return (T) view;

    }

    private void bindNavigationClick() {
        if (!this.isCustomLayout()) {
            // Navigation and title get the shared listener here; the menu views get it only once
            // setIconMenu or setTextMenu runs.
            this.navigationView.setOnClickListener(toolbarClickListener);
            this.titleView.setOnClickListener(toolbarClickListener);
        }
    }

    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves all toolbar views and dispatches by view id; the icon menu and
            // the text menu both lead to onMenuClick.
            switch (v.getId()) {
                case R.id.iv_navigation:
                    IkanToolBarActivity.this.goBack();
                    break;
                case R.id.tv_toolbar_title:
                    handleTitleClick();
                    break;
                case R.id.menu_icon:
                    onMenuClick();
                    break;
                case R.id.menu_text:
                    onMenuClick();
                    break;
            }
        }
    };

    protected void setMenu(int menuType, int menuIconRes, String menuTextStr) {
        // menuType is stored before the matching setter runs, because setIconMenu and setTextMenu
        // refuse to act while menuType names the other kind. Any other value changes only
        // menuType.
        this.menuType = menuType;
        switch (menuType) {
            case TYPE_TEXT:
                setTextMenu(menuTextStr);
                break;
            case TYPE_ICON:
                setIconMenu(menuIconRes);
                break;
        }
    }

    public void setMenuVisibility(int visibility) {
        if (this.isCustomLayout()) {
            return;
        }
        // While menuType is still 0, neither menu view is touched.
        switch (menuType) {
            case TYPE_TEXT:
                menuTextView.setVisibility(visibility);
                break;
            case TYPE_ICON:
                menuIconView.setVisibility(visibility);
                break;
        }
    }


    protected View getMenuView() {
        if (menuType == TYPE_TEXT) {
            return menuTextView;
        } else if (menuType == TYPE_ICON) {
            return menuIconView;
        }
        // Null when no menu type has been set.
        return null;
    }


    /**
     * Hides or shows the whole toolbar. While it is hidden the content moves up into its place.
     */
    protected void setToolbarVisible(boolean visible) {
        View toolbarRoot = findViewInToolbar(R.id.toolbar_root);
        toolbarRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
        View content = toolbarHelper.getContentView();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        // Hidden: the content margin becomes 0, so the content fills the toolbar's place. Shown:
        // the margin is restored to the toolbar root's height, which ToolbarHelper set to toolbar
        // height plus status bar padding. This cast works because ToolbarHelper gives the content
        // FrameLayout params.
        lp.topMargin = visible ? toolbarRoot.getLayoutParams().height : 0;
        content.setLayoutParams(lp);
    }

    /**
     * The line under the toolbar is its elevation shadow; false lays the toolbar flat on the
     * content below (e.g. tabs).
     */
    protected void setToolbarLineVisible(boolean visible) {
        // Uses an elevation of one density unit, i.e. 1dp; on a density-3 screen the shadow is
        // 3px, and 0 removes it.
        ViewCompat.setElevation(findViewInToolbar(R.id.toolbar_root),
                visible ? getResources().getDisplayMetrics().density : 0);
    }

    protected void setNavigationVisible(boolean visibility) {
        if (!this.isCustomLayout()) {
            // INVISIBLE keeps the button's space, so the title does not shift.
            this.navigationView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        }
    }

    protected void setNavigationIcon(int resId) {
        if (!this.isCustomLayout()) {
            this.navigationView.setImageResource(resId);
        }
    }

    protected void setTitle(String title) {
        if (!this.isCustomLayout()) {
            this.titleView.setText(title);
        }
    }


    protected void setTitleRes(int strId) {
        if (!this.isCustomLayout()) {
            this.titleView.setText(getText(strId));
        }
    }

    protected void setTitleDrawable(int drawableType, int resId) {
        if (!this.isCustomLayout()) {
            Drawable drawable = getResources().getDrawable(resId);
            // Bounds are set to the drawable's minimum size because setCompoundDrawables draws
            // with the existing bounds. Each case replaces all four positions, so only one
            // drawable shows, and an unknown type leaves the title as it was.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            switch (drawableType) {
                case DRAWABLE_LEFT:
                    this.titleView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case DRAWABLE_RIGHT:
                    this.titleView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case DRAWABLE_TOP:
                    this.titleView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case DRAWABLE_BOTTOM:
                    this.titleView.setCompoundDrawables(null, null, null, drawable);
                    break;
            }
        }
    }

    protected void setIconMenu(int resId) {
        // Does nothing while menuType is TYPE_TEXT. For any other menuType it swaps to the icon
        // view and moves the click listener from the text view to the icon.
        if (!this.isCustomLayout() && menuType != TYPE_TEXT) {
            this.menuTextView.setVisibility(View.GONE);
            this.menuIconView.setVisibility(View.VISIBLE);
            this.menuIconView.setImageResource(resId);
            this.menuTextView.setOnClickListener(null);
            this.menuIconView.setOnClickListener(toolbarClickListener);

        }
    }

    protected void setTextMenu(String menuTextStr) {
        // Mirror of setIconMenu: it is blocked only while menuType is TYPE_ICON.
        if (!this.isCustomLayout() && menuType != TYPE_ICON) {
            this.menuTextView.setVisibility(View.VISIBLE);
            this.menuIconView.setVisibility(View.GONE);
            this.menuTextView.setText(menuTextStr);
            this.menuIconView.setOnClickListener(null);
            this.menuTextView.setOnClickListener(toolbarClickListener);
        }
    }

    private final int clickCount = 2;
    /**
     * Holds the last two title-tap times, oldest first; the array is reset to zeros after each
     * detected double tap.
     */
    private long[] clickTimes = new long[clickCount];
    private ClickMode clickMode = ClickMode.SINGLE_CLICK;

    protected void setClickMode(ClickMode mode) {
        clickMode = mode;
    }

    private void handleTitleClick() {

        if (clickMode == ClickMode.SINGLE_CLICK) {
            onTitleClick();
        } else if (clickMode == ClickMode.DOUBLE_CLICK) {
            checkDoubleClick();
        }

    }

    protected void onMenuClick() {
    }

    protected void onTitleClick() {
        Logger.info("title_click ......");
    }

    protected void onTitleDoubleClick() {
    }

    //检测双击
    private void checkDoubleClick() {
        if (clickTimes != null) {
            // Shifts the older entry out and stores the newest tap at the end. E.g. taps at 1000
            // and 1300 ms give [1000, 1300]; 1000 is within 500 ms of 1300, so a double tap fires.
            // Resetting the array then keeps a third tap from pairing with the second.
            System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
            clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
            if (clickTimes[0] >= (SystemClock.uptimeMillis() - 500)) {
                clickTimes = new long[clickCount];
                onTitleDoubleClick();
            }
        }
    }
}
