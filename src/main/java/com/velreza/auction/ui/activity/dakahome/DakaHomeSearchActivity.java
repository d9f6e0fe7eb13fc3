/*
 * Runs one keyword search over products and agents and shows both results in a single scrolling
 * list. The agent adapter drives the outer RecyclerView. A header view holds a nested product
 * RecyclerView and the section layouts, and a footer holds the see-all-agents link. initTitle
 * dereferences adapters and views built in initTopBar and the preference store created in
 * loadData, so it must run after both. A search starts from the keyboard search action or a swipe
 * refresh and fills both lists from one response. Favorite toggles redraw one row only after the
 * server call succeeds.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import recycler.BaseRecyclerAdapter;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.ProductListAdapter;
import com.velreza.auction.adapter.list.AgentListAdapter;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.HomeAllSearchData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;

import app.util.AppUtils;

import http.HomeRequests;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 首页搜索页面
 */
public class DakaHomeSearchActivity extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_syn_tit_line)
    TextView mTvSynTitLine;
    @BindView(R.id.iv_search_product)
    ImageView mIvSearchProduct;
    @BindView(R.id.rl_home_search_product)
    RelativeLayout mRlHomeSearchProduct;
    @BindView(R.id.iv_search_agent)
    ImageView mIvSearchAgent;
    @BindView(R.id.rl_search_agent)
    RelativeLayout mRlSearchAgent;
    @BindView(R.id.ll_home_search_select)
    LinearLayout mLlHomeSearchSelect;
    @BindView(R.id.ll_home_search_emptyview)
    LinearLayout mLlHomeSearchEmptyview;
    @BindView(R.id.iv_home_search_back)
    ImageView mIvHomeSearchBack;
    @BindView(R.id.iv_home_search_cancel)
    TextView mIvHomeSearchCancel;
    @BindView(R.id.ed_home_serach)
    EditText mEdHomeSerach;
    @BindView(R.id.rl_seach_tit)
    RelativeLayout mRlSeachTit;
    @BindView(R.id.rl_syn_tit)
    RelativeLayout mRlSynTit;
    @BindView(R.id.rv_home_search)
    RecyclerView mRvHomeSearch;
    @BindView(R.id.sr_home_search)
    SwipeRefreshLayout mSrHomeSearch;
    @BindView(R.id.rl_home_search_root)
    RelativeLayout mRlHomeSearchRoot;
    @BindView(R.id.rl_auction_parent)
    RelativeLayout mRlAuctionParent;
    /**
     * These views are looked up inside the inflated header and footer rather than bound by
     * ButterKnife, so they stay null until setupHeader and setupFooter have run.
     */
    private RecyclerView productRecyclerView;
    private LinearLayout seeAllProductLayout;
    private LinearLayout noProductLayout;
    private LinearLayout noAgentLayout;
    private LinearLayout seeAllAgentLayout;
    private Activity activity;
    private AppPrefs preferenceStore;
    /**
     * Backing lists handed to the adapters at construction; searchAll clears and refills these
     * same objects on each successful response.
     */
    private List<HomeAllSearchData.DataBean.ProductDataBean> productList = new ArrayList<>();
    private List<HomeAllSearchData.DataBean.AgentDataBean> agentList = new ArrayList<>();
    private ProductListAdapter productAdapter;
    private AgentListAdapter agentAdapter;
    private View headerView;
    private View footerView;

    /**
     * Sets the content view; ButterKnife.bind in initTopBar finds its views in this content, so
     * this must come first.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.daka_home_search);
    }


    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity = this;
        mSrHomeSearch.setOnRefreshListener(this);
        mRvHomeSearch.setLayoutManager(new LinearLayoutManager(activity));
        // Order matters here: the agent adapter must exist before the header and footer are added
        // to it, and setupProductList reads productRecyclerView, which only bindHeaderViews
        // assigns from the inflated header.
        setupAgentList();
        setupHeader();
        setupFooter();
        setupProductList();
    }

    private void setupAgentList() {
        agentAdapter = new AgentListAdapter(agentList, activity);
        agentAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        mRvHomeSearch.setAdapter(agentAdapter);
        mRvHomeSearch.setNestedScrollingEnabled(false);
    }

    private void setupHeader() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params without adding it to the hierarchy; the adapter then shows it as its first
        // row, which shifts every agent's adapter position by one.
        headerView = activity.getLayoutInflater().inflate(R.layout.home_seach_head, (ViewGroup) mRvHomeSearch.getParent(), false);
        bindHeaderViews(headerView);
        agentAdapter.addHeaderView(headerView);
    }

    /**
     * The product list and both section layouts live in the header, not in the activity layout,
     * which is why they are found here by id.
     */
    private void bindHeaderViews(View view) {
        productRecyclerView = (RecyclerView) view.findViewById(R.id.rv_product_search);
        seeAllProductLayout = (LinearLayout) view.findViewById(R.id.ll_see_all_product);
        noProductLayout = (LinearLayout) view.findViewById(R.id.ll_not_product);
        noAgentLayout = (LinearLayout) view.findViewById(R.id.ll_agent_not);
    }

    private void setupFooter() {
        // Same inflate pattern for the footer, which holds only the see-all-agents link and
        // follows the last agent row.
        footerView = activity.getLayoutInflater().inflate(R.layout.home_seach_foot, (ViewGroup) mRvHomeSearch.getParent(), false);
        bindFooterViews(footerView);
        agentAdapter.addFooterView(footerView);
    }

    private void bindFooterViews(View view) {
        seeAllAgentLayout = (LinearLayout) view.findViewById(R.id.ll_homesearch_see_allagent);
    }

    /**
     * The product adapter is separate from the agent adapter and has no header, so its click
     * positions index productList directly.
     */
    private void setupProductList() {
        productRecyclerView.setNestedScrollingEnabled(false);
        productRecyclerView.setFocusable(false);
        productRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        productAdapter = new ProductListAdapter(productList, activity);
        productAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        productRecyclerView.setAdapter(productAdapter);
    }

    @Override
    public void loadData() {
        // Paired with the unregister in onDestroy. The preference store created next is read by
        // every click handler and by searchAll's success path.
        EventBus.getDefault().register(this);
        preferenceStore = new AppPrefs();
    }

    @Override
    public void initTitle() {
        // Searches only on the IME search action, with the text trimmed, so an all-space entry is
        // sent as an empty keyword. Returning false leaves the action unconsumed, so default
        // handling still follows.
        mEdHomeSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideKeyboard(DakaHomeSearchActivity.this);
                    searchAll(mEdHomeSerach.getText().toString().trim());
                }
                return false;
            }
        });

        agentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
            }
        });
        // Both see-all links pass the current trimmed query under "search" and start for a result
        // with request code 100, the same code the top-bar entries use.
        seeAllProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DakaSearchProductActivity.class);
                intent.putExtra("search",mEdHomeSerach.getText().toString().trim());
                startActivityForResult(intent, 100);
            }
        });
        seeAllAgentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DakaSearchAgentActivity.class);
                intent.putExtra("search",mEdHomeSerach.getText().toString().trim());
                startActivityForResult(intent, 100);
            }
        });

        // Opens the auction room for the tapped product by its product_id.
        productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                HomeAllSearchData.DataBean.ProductDataBean productDataBean = productAdapter.getItem(i);
                Intent intent = new Intent(activity, ThemeAuctionRoomActivity.class);
                intent.putExtra("product_id", productDataBean.getProduct_id());
                startActivity(intent);
            }
        });
        productAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                HomeAllSearchData.DataBean.ProductDataBean productDataBean = productAdapter.getItem(i);
                // The login flag is read on every child click, so a login completed elsewhere
                // takes effect without reloading. A value of 0 is treated as logged out.
                int loginSign = (int) preferenceStore.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN);
                switch (view.getId()) {
                    case R.id.tv_see_login:
                        // When logged out, both the view-login and like buttons open the login
                        // screen with TagState 1, request code 1065 and a slide-up transition; a
                        // logged-in tap on view-login does nothing.
                        if (loginSign == 0) {
                            Intent intent = new Intent(activity, DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        }
                        break;
                    case R.id.rl_like:
                        if (loginSign == 0) {
                            Intent intent = new Intent(activity, DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            // The current favorite flag picks the request: is_favorite 0 sends
                            // is_cancel 0, any other value sends is_cancel 1. Type "3" is used for
                            // products.
                            if (productDataBean.getIs_favorite() == 0) {
                                favoriteProduct("3", productDataBean.getProduct_id(), 0, i);
                            } else {
                                favoriteProduct("3", productDataBean.getProduct_id(), 1, i);
                            }
                        }
                        break;
                }
            }
        });

        // Opens the agent page for the tapped agent, passing its id as agentId.
        agentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                HomeAllSearchData.DataBean.AgentDataBean agentDataBean = agentAdapter.getItem(i);
                Intent intent = new Intent(activity, HomeAgentList.class);
                intent.putExtra("agentId", agentDataBean.getId());
                startActivity(intent);
            }
        });

        // Only the follow button is handled; it uses the same login check as product likes and
        // sends type "4" with is_cancel chosen from the agent's current favorite flag.
        agentAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                HomeAllSearchData.DataBean.AgentDataBean agentDataBean = agentAdapter.getItem(i);
                switch (view.getId()) {
                    case R.id.tv_home_agent_item_one_guanzhu:
                        int loginSign = (int) preferenceStore.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN);
                        if (loginSign == 0) {
                            Intent intent = new Intent(activity, DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            if (agentDataBean.getIs_favorite() == 0) {
                                favoriteAgent("4", agentDataBean.getId(), 0, i);
                            } else {
                                favoriteAgent("4", agentDataBean.getId(), 1, i);
                            }
                        }

                        break;
                }
            }
        });
    }


    /**
     * Each outcome dismisses the loading dialog and stops the swipe spinner, so a pull-to-refresh
     * never keeps spinning after the response.
     */
    private void searchAll(String trim) {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", trim);
        HomeRequests.searchAll(activity, map, "https://api.auction-shop.example/Product/searchAll", new HttpCallback<HomeAllSearchData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(HomeAllSearchData homeAllSearchData) {
                dismissLoadingDialog();
                mSrHomeSearch.setRefreshing(false);
                // The empty view is shown when data is null, when both lists are null, or when
                // neither has items; in those cases the lists and the result panel keep whatever
                // they showed before.
                if (homeAllSearchData.getData() != null) {
                    if (homeAllSearchData.getData().getAgent_data() != null || homeAllSearchData.getData().getProduct_data() != null) {
                        if ((homeAllSearchData.getData().getAgent_data() != null && homeAllSearchData.getData().getAgent_data().size() > 0) || (homeAllSearchData.getData().getProduct_data() != null && homeAllSearchData.getData().getProduct_data().size() > 0)) {
                            // With at least one non-empty list, the selector panel hides and the
                            // result panel shows. Example: two products and an empty agent list
                            // make noProductLayout visible, hide both agent layouts, put two items
                            // in productList and clear agentList so no earlier agents remain.
                            mLlHomeSearchSelect.setVisibility(View.GONE);
                            mRlHomeSearchRoot.setVisibility(View.VISIBLE);
                            mLlHomeSearchEmptyview.setVisibility(View.GONE);
                            //.........商品
                            if (homeAllSearchData.getData().getProduct_data() != null && homeAllSearchData.getData().getProduct_data().size() != 0) {
                                noProductLayout.setVisibility(View.VISIBLE);
                            } else {
                                noProductLayout.setVisibility(View.GONE);
                            }
                            //.........经纪人
                            if (homeAllSearchData.getData().getAgent_data() != null && homeAllSearchData.getData().getAgent_data().size() != 0) {
                                seeAllAgentLayout.setVisibility(View.VISIBLE);
                                noAgentLayout.setVisibility(View.VISIBLE);
                            } else {
                                seeAllAgentLayout.setVisibility(View.GONE);
                                noAgentLayout.setVisibility(View.GONE);
                            }
                            if (productAdapter != null) {
                                // Cleared and refilled in place because the adapter was built on
                                // this same List object.
                                productList.clear();
                                if (homeAllSearchData.getData().getProduct_data() != null) {
                                    productList.addAll(homeAllSearchData.getData().getProduct_data());
                                }
                                // The mode is set before setData so freshly bound rows use the
                                // current login flag.
                                int loginSign = (int) preferenceStore.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN);
                                //登录状态
                                productAdapter.setMode(loginSign);
                                productAdapter.setData(productList);
                            }

                            if (agentAdapter != null) {
                                agentList.clear();
                                if (homeAllSearchData.getData().getAgent_data() != null) {
                                    agentList.addAll(homeAllSearchData.getData().getAgent_data());
                                }
                                agentAdapter.setData(agentList);
                            }
                        } else {
                            mLlHomeSearchEmptyview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mLlHomeSearchEmptyview.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLlHomeSearchEmptyview.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
                mSrHomeSearch.setRefreshing(false);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops login events from reaching a finishing
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted
     * DakaLoginEvent. Only state 13 is acted on: the product adapter gets the current login flag
     * and all its rows are redrawn.
     */
    public void onEventMainThread(DakaLoginEvent detailEvent) {
        if (detailEvent.getState() == 13) {
            if (productAdapter != null) {
                int loginSign = (int) preferenceStore.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN);
                productAdapter.setMode(loginSign);
                productAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    @OnClick({R.id.rl_home_search_product, R.id.rl_search_agent, R.id.iv_home_search_back, R.id.iv_home_search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home_search_product:
                Intent intent = new Intent(this, DakaSearchProductActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_search_agent:
                Intent intent2 = new Intent(this, DakaSearchAgentActivity.class);
                startActivityForResult(intent2, 100);
                break;
            case R.id.iv_home_search_back:
                finish();
                break;
            case R.id.iv_home_search_cancel:
                finish();
                break;
        }
    }


    /**
     * The row changes only after the server accepts: is_cancel 0 sets is_favorite to 1, otherwise
     * to 0, and only that position is redrawn. On error the row keeps its old flag and the message
     * is shown as a long toast.
     */
    private void favoriteProduct(String type, String string, int is_cancel, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("favorite_id", string);
        map.put("is_cancel", is_cancel + "");
        HomeRequests.getDakaOut(activity, map, "https://api.auction-shop.example/Favorite/favorite", new HttpCallback<DakaOut>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                HomeAllSearchData.DataBean.ProductDataBean productDataBean = productAdapter.getItem(position);
                if (is_cancel == 0) {
                    productDataBean.setIs_favorite(1);
                } else {
                    productDataBean.setIs_favorite(0);
                }
                if (productAdapter != null) {
                    // No header offset here, since the product adapter has none.
                    productAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    /**
     * Same flow as favoriteProduct for agents; position is the index into agentAdapter's data,
     * while the redraw below needs the adapter position that includes the header.
     */
    private void favoriteAgent(String type, String string, int is_cancel, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("favorite_id", string);
        map.put("is_cancel", is_cancel + "");
        HomeRequests.getDakaOut(activity, map, "https://api.auction-shop.example/Favorite/favorite", new HttpCallback<DakaOut>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                HomeAllSearchData.DataBean.AgentDataBean agentDataBean = agentAdapter.getItem(position);
                if (is_cancel == 0) {
                    agentDataBean.setIs_favorite(1);
                } else {
                    agentDataBean.setIs_favorite(0);
                }
                if (agentAdapter != null) {
                    // the agent list carries a header view, so item positions are shifted by one
                    agentAdapter.notifyItemChanged(position + 1);
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    /**
     * Pull-to-refresh repeats the search with the current trimmed text, sending it even when
     * empty.
     */
    @Override
    public void onRefresh() {
        searchAll(mEdHomeSerach.getText().toString().trim());
    }
}
