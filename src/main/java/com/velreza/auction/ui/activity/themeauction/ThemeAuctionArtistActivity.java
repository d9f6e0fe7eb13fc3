/*
 * Shows one artist's profile header above a two-column, paged grid of that artist's auction items,
 * with a sort popup, a follow toggle, sharing and an intro link. initData reads the artist id from
 * the intent and the token from preferences, then loadFirstPage calls loadProducts. loadProducts
 * posts the page, size, artist id, price type and order; on success, page 1 fills the header
 * through bindArtist, and every page goes through addProducts. page, loading, allLoaded and
 * hasMore are shared by the scroll listener, pull-to-refresh, the sort popup and the request
 * callbacks, so each path resets or advances them before it calls loadProducts. Follow state lives
 * in artistData and is flipped only after followArtist's post succeeds.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakarsp.ThemeArtistListData;
import com.velreza.auction.bean.dakarsp.UserInfoData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity;
import com.velreza.auction.view.TimeTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import adapter.ProductListAdapter;

import callback.ItemClickListener;
import callback.ResponseCallback;

import api.ApiClient;
import http.ApiClient4;

import layout.GridLayoutFactory;

import prefs.PrefsStore;

import util.DensityUtils;
import util.LoginChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the toolbar and header views, and as the adapter's state
 * listener, whose callback is empty here.
 */
public class ThemeAuctionArtistActivity extends LoadingActivity implements ProductListAdapter.StateListener {

    private XRecyclerView recyclerView;
    private TimeTextView titleView;
    private ImageView backIcon;
    private ImageView shareIcon;
    private PopupWindow popupWindow;
    private TextView filterText;
    /**
     * Backing list shared with the adapter; addProducts clears it on page 1 and appends later
     * pages, and item clicks index into it by position.
     */
    private List<ThemeArtistListData.DataBean> productList = new ArrayList<>();
    /**
     * 1-based page sent to the server; it is incremented before a load-more request and
     * decremented in onFailure, so a failed page is requested again.
     */
    private int page = 1;
    /**
     * Also the end-of-list threshold: a page with fewer than 20 items marks the list as fully
     * loaded.
     */
    private final int pageSize = 20;
    /**
     * While true, loadProducts returns without a request; only refresh and the sort options clear
     * it.
     */
    private boolean allLoaded = false;
    /**
     * True from the start of loadProducts until finishLoading runs in either callback, so scroll
     * and load-more triggers cannot stack requests.
     */
    private boolean loading = false;
    private View headerView;
    private LinearLayout introLayout;
    private ImageView artistIcon;
    private TextView artistNameText;
    private LinearLayout followLayout;
    private TextView followText;
    private ImageView followIcon;
    private ImageView filterIcon;
    private ProductListAdapter adapter;
    private String token;
    private PrefsStore settingStore;
    private String artistId;
    private TextView birthText;
    private TextView productCountText;
    /**
     * Lets only the first request show the blocking loading dialog; later pages and refreshes rely
     * on the list's own indicators.
     */
    private boolean firstLoad = true;
    private boolean hasMore = true;
    /**
     * Sent as price_type and order; the sort popup changes priceType, while orderType stays fixed.
     */
    private String priceType = "2";
    private String orderType = "stop_at";
    String sexText;
    String provinceText;
    /**
     * Set from the first page of each load and null until then, so follow and share do nothing
     * before it arrives.
     */
    ThemeArtistListData.ArtistDataBean artistData;
    String shareContent;
    /**
     * Kept in a field so the close icon inside the dialog can dismiss it.
     */
    Dialog introDialog;


    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_activity_themeauction_list);
    }

    @Override
    public void initView() {

        backIcon = (ImageView) findViewById(R.id.theme_back);
        shareIcon =(ImageView) findViewById(R.id.theme_share);
        backIcon.setImageResource(R.mipmap.daka_theme_artist_back);
        shareIcon.setImageResource(R.mipmap.daka_theme_artist_share);
        recyclerView = (XRecyclerView) findViewById(R.id.rv_theme_view);
        titleView = (TimeTextView)findViewById(R.id.theme_tit);
        titleView.setText("艺术家");
        recyclerView.setLayoutManager(GridLayoutFactory.create(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(17);

        // The artist header is inflated once and added as a list header, so it scrolls with the
        // grid, and its views are found through headerView rather than the activity.
        headerView = View.inflate(this, R.layout.daka_theme_artist_desc_tit, null);
        introLayout = (LinearLayout)headerView.findViewById(R.id.ll_jianjie);
        artistIcon = (ImageView)headerView.findViewById(R.id.artist_icon);
        followIcon = (ImageView)headerView.findViewById(R.id.iv_guanzhu);
        artistNameText = (TextView) headerView.findViewById(R.id.tv_artist_name);
        followText = (TextView) headerView.findViewById(R.id.tv_guanzhu);
        filterText = (TextView) headerView.findViewById(R.id.tv_theme_filter);
        birthText =  (TextView) headerView.findViewById(R.id.tv_theme_artist_birth_district);
        followLayout = (LinearLayout) headerView.findViewById(R.id.ll_guangzhu);
        productCountText =  (TextView) headerView.findViewById(R.id.tv_product_count);
        filterIcon = (ImageView) headerView.findViewById(R.id.iv_theme_filter);

        recyclerView.addHeaderView(headerView);

        // Built-in load-more is off; further pages are fetched by the custom scroll listener
        // installed below.
        recyclerView.setLoadingMoreEnabled(false);
        // Two vertical staggered columns; initScrollListener casts the layout manager to this
        // type, so the two must match.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                dismissPopup();

            }
        });

        initScrollListener();
    }

    @Override
    public void initData() {

        // Read before any request; loadProducts and followArtist both send it as artist_id.
        artistId = getIntent().getStringExtra("artistid");

        settingStore = new PrefsStore();
        // Sent with every request and appended to product page links.
        token = (String) settingStore.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);

        // The adapter has to be attached before loadFirstPage, because addProducts calls
        // adapter.refresh on success.
        adapter = new ProductListAdapter(this, productList);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setStateListener(this);
        loadFirstPage();
    }

    private void initScrollListener() {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the direction of the latest scroll, so that more pages load only when a
            // downward scroll settles at the end.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                dismissPopup();
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // With two spans this returns one last-visible position per column; the larger is
                // the lowest item on screen, e.g. positions {18, 19} give 19.
                int[] itemPositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                int lastVisibleItem = LoginChecker.findMax(itemPositions);
                int totalItemCount = layoutManager.getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads only once scrolling has stopped with the final item visible; e.g. with
                    // 22 items, position 21 must be on screen.
                    if (lastVisibleItem == totalItemCount - 1) {
                        // The last movement must also be downward, more pages must exist and no
                        // request may be in flight; page is advanced first and restored on
                        // failure.
                        if (scrolledDown && hasMore && !loading) {
                            page++;
                            loadProducts();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An upward or zero delta clears the flag, so a final upward nudge stops the load.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The filter label and its icon share one handler, which toggles the sort popup.
            case R.id.iv_theme_filter:
            case R.id.tv_theme_filter:
                showFilterPopup(v);
                break;

            case R.id.theme_back:
                finish();
                break;

            case R.id.theme_share:
                dismissPopup();
                share();
                break;

            // A followed artist (is_follow 1) is unfollowed with type 0, otherwise followed with
            // type 1; nothing happens until artistData has loaded.
            case R.id.ll_guangzhu:
                dismissPopup();
                boolean isLogin = LoginChecker.isLogin(this);
                if (isLogin) {
                    if (artistData == null) {
                        break;
                    }
                    if (artistData.getIs_follow() == 1) {
                        followArtist(0);
                    } else {
                        followArtist(1);
                    }
                } else {
                    // When not logged in, opens the login screen with a TagState extra of 1
                    // instead of following.
                    Intent intent = new Intent(this, DakaLoginActivity.class);
                    intent.putExtra("TagState", 1);
                    startActivity(intent);
                }
                break;

            case R.id.ll_jianjie:
                dismissPopup();
                // The intro page address is built from artistId, so it works even before
                // artistData has loaded.
                LoginChecker.openWebPage(this, "http://m.auction.example/Artist/introduce/artist_id/" + artistId);
                break;

            default:
                break;
        }
    }

    private void share() {
        // Sharing needs artistData for the photo, name and id, so it is ignored before the first
        // page arrives.
        if (artistData == null) {
            return;
        }
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToast("取消分享");
            }
        };
        // The title is the artist name plus a fixed suffix, the body is shareContent from
        // bindArtist and the link uses the artist id; each outcome shows a toast.
        LoginChecker.share(this, artistData.getPhoto(), artistData.getName() + "的个人主页，来自有温度的云藏艺术",
                shareContent, "http://m.auction.example/Artist/view/id/" + artistData.getId(), umShareListener);
    }

    private void showFilterPopup(View v) {
        // Works as a toggle: a showing popup is dismissed, otherwise a new popup is built and
        // dropped below the clicked view, offset 5 px down.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            createPopup();
            popupWindow.showAsDropDown(v, 0, 5);
        }
    }

    /**
     * Called on scroll and before other actions; nulling the reference makes the next open build a
     * fresh popup.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void createPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        // Size is 200 by 150 dp converted to pixels for the current density.
        popupWindow = new PopupWindow(popupView, DensityUtils.dp2px(this, 200f), DensityUtils.dp2px(this, 150f));
        // A touch on the popup content dismisses it; returning false leaves the touch unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        RelativeLayout dafault = (RelativeLayout) popupView.findViewById(R.id.rl_default);
        RelativeLayout from_high_to_low = (RelativeLayout) popupView.findViewById(R.id.rl_price_higth_low);
        RelativeLayout from_low_to_high = (RelativeLayout) popupView.findViewById(R.id.rl_price_low_hight);
        // Each option resets paging to page 1 and clears allLoaded and hasMore before
        // loadProducts, so addProducts replaces the list in the new order instead of appending.
        dafault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterText.setText("综合排序");
                priceType = "2";
                page = 1;
                allLoaded = false;
                hasMore = true;
                loadProducts();
                popupWindow.dismiss();
            }
        });
        from_high_to_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterText.setText("从低到高");
                priceType = "1";
                page = 1;
                allLoaded = false;
                hasMore = true;
                loadProducts();
                popupWindow.dismiss();
            }
        });
        from_low_to_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterText.setText("从高到低");
                priceType = "2";
                page = 1;
                allLoaded = false;
                hasMore = true;
                loadProducts();
                popupWindow.dismiss();
            }
        });

    }

    public void loadFirstPage() {
        // Loads only when the list is empty and no request is running, so repeated calls do not
        // fetch page 1 twice.
        if (productList.size() <= 0 && !loading) {
            loadProducts();
        }
    }

    private void loadProducts() {
        // Stops once a short or null page has been seen; callers that want a reload clear
        // allLoaded first.
        if (allLoaded) {
            return;
        }
        // Set before the request so that scroll and load-more triggers are ignored until
        // finishLoading runs.
        loading = true;

        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        // page and size go as decimal strings, e.g. "3" and "20".
        builder.add("page", "" + page);
        builder.add("size", "" + pageSize);
        builder.add("artist_id", artistId);
        builder.add("price_type", priceType);
        builder.add("order", orderType);

        ApiClient4.post(builder, "https://api.auction.example/v2/artist/artist_data_all", new ResponseCallback<ThemeArtistListData>() {
            @Override
            public void onStart() {
                if (firstLoad) {
                    showLoadingDialog(getString(R.string.daka_loading_data));
                }
                firstLoad = false;
            }

            @Override
            public void onSuccess(ThemeArtistListData result) {

                finishLoading();
                // Only page 1 refreshes the header, so later pages append items without rebinding
                // the artist.
                if (page == 1) {
                    bindArtist(result.getArtist_data());
                }
                addProducts(result.getData());

                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                finishLoading();
                // Undoes the increment made by scrolling or load-more so the same page is
                // requested next time; page never drops below 1.
                if (page > 1) {
                    page--;
                }

                hideLoading();
            }
        });
    }

    private void finishLoading() {
        loading = false;
        // Ends the pull-to-refresh indicator and, for pages past the first, the load-more
        // indicator too.
        recyclerView.refreshComplete();
        if (page != 1) {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    protected void onReload() {

    }

    private void addProducts(List<ThemeArtistListData.DataBean> products) {

        if (products != null) {
            // Page 1 means a refresh or a new sort order, so it replaces the list; later pages
            // append.
            if (page == 1) {
                productList.clear();
            }
            productList.addAll(products);
            adapter.refresh();
        }
        // A null or short page ends paging: 20 items keep it open, while 13 items mark it done. A
        // full final page needs one more, empty request to close it.
        if (products == null || (products != null && products.size() < pageSize)) {
            allLoaded = true;
            recyclerView.setLoadingMoreEnabled(false);
            hasMore = false;
        }
        // The empty view follows the whole list, not just the latest page.
        findViewById(R.id.llEmptyView).setVisibility(productList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners() {
        filterText.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        filterIcon.setOnClickListener(this);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh returns to page 1, so addProducts replaces the list and
                // bindArtist refreshes the header.
                hasMore = true;
                page = 1;
                allLoaded = false;
                loadProducts();
            }

            @Override
            public void onLoadMore() {
                // Advances the page only when no request is running, which avoids skipping a page.
                if (!loading) {
                    page++;
                    loadProducts();
                }
            }
        });

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, String interact_type, int idx) {
                dismissPopup();
                // idx is used directly as an index into productList; the link carries the product
                // id and the token.
                LoginChecker.openProductPage(ThemeAuctionArtistActivity.this, "http://m.auction.example/product/view/"
                        + "product_id/" + productList.get(idx).getProduct_id() + "/token/" + token);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerView.destroy();
    }

    private void bindArtist(ThemeArtistListData.ArtistDataBean artistData) {
        // Stores the bean that share and follow read later.
        this.artistData = artistData;
        updateFollowState(artistData.getIs_follow());
        // The photo field is a relative path appended to the image host.
        ImageLoader.display(artistIcon, "http://pic.auction.example/" + artistData.getPhoto());
        artistNameText.setText(artistData.getName());
        productCountText.setText("/" + artistData.getProduct_count());

        // A blank province falls back to a fixed "other" label.
        if (TextUtils.isEmpty(artistData.getBirth_province())) {
            provinceText = "其他";
        } else {
            provinceText = artistData.getBirth_province();
        }
        // Sex code "1" maps to male; any other value maps to female.
        if (artistData.getSex().equals("1")) {
            sexText = "男";
        } else {
            sexText = "女";
        }
        // The header line joins province, sex and birth with dots.
        birthText.setText(provinceText + "." + sexText + "." + artistData.getBirth());

        // The share body joins name, sex, birth and province with commas and ends with the count
        // of items already put up for auction.
        shareContent = artistData.getName() + "," + sexText + "," + artistData.getBirth() + "," + provinceText + ",已上拍" + artistData.getProduct_count() + "件作品";
    }

    private void updateFollowState(int isFollow) {
        // 1 means followed; any other value shows the not-followed text and icon.
        if (isFollow == 1) {
            followText.setText("已关注");
            followIcon.setImageResource(R.mipmap.daka_collect_icon);
        } else {
            followText.setText("未关注");
            followIcon.setImageResource(R.mipmap.daka_theme_collect);
        }
    }


    @Override
    public void onStateChanged(int state) {

    }

    /**
     * The close icon dismisses introDialog, which showFullScreenDialog creates; the title label is
     * set after the dialog is already showing.
     */
    protected void showIntroDialog(String intro) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.daka_auctioneer_jianjie, null);
        TextView tvName = (TextView) layout.findViewById(R.id.tv_jianjie_name);
        WebView tvInfo = (WebView) layout.findViewById(R.id.tv_auctioneer_info_desc);
        ImageView name_layout = (ImageView) layout.findViewById(R.id.iv_desc_close);
        name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap arriving before showFullScreenDialog has assigned the
                // dialog.
                if (introDialog != null) {
                    introDialog.dismiss();
                }
            }
        });
        showFullScreenDialog(this, layout);
        tvName.setText("艺术家简介");

    }


    private void showFullScreenDialog(Context context, View layout) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        final int screenWidth = display.getWidth();
        final int screenHeight = display.getHeight();
        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

        // The params span the whole display, centred, at 70% alpha and not focusable, and are
        // passed as the content view's layout params.
        wmParams.width = screenWidth;
        wmParams.height = screenHeight;
        wmParams.gravity = Gravity.CENTER;
        wmParams.alpha = 0.7f;

        wmParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.format = PixelFormat.RGB_565;

        wmParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Makes the layout background fully transparent so only the dialog style shows behind the
        // content.
        layout.setBackgroundColor(0);
        layout.getBackground().setAlpha(0);
        introDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Cancelable, so the back key also dismisses it; the field keeps it reachable from the
        // close icon.
        introDialog.setCancelable(true);
        introDialog.setContentView(layout, wmParams);
        introDialog.show();

    }


    /**
     * type 1 follows and 0 unfollows; the same value is posted and, on success, written into
     * artistData and shown in the header.
     */
    private void followArtist(final int type) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("artist_id", artistId);
        builder.add("type", "" + type);
        ApiClient.post(builder, "https://api.auction.example/v1/artist/follow_artist", new ResponseCallback<UserInfoData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(UserInfoData result) {

                hideLoading();
                // Local state changes only after the server succeeds, and onClick has already
                // checked that artistData is set; on failure the server message is shown and the
                // header keeps its old state.
                if (type == 1) {
                    artistData.setIs_follow(1);
                    showToast("已关注");
                } else {
                    artistData.setIs_follow(0);
                    showToast("未关注");
                }
                updateFollowState(type);
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
