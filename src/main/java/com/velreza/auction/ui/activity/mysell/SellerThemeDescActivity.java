/*
 * Lets the seller pick either a whole auction theme or one auction item inside it, then reports
 * that choice and closes. loadData reads the theme id and source flag from the intent and requests
 * the theme. showThemeData fills the shared auctionList and the header views, and keeps themeData
 * for the selection logic. The selection is held in two flags: themeData's manager_tag is 1 when
 * the theme is chosen, and each item's tag is 1 when that item is chosen. The click handlers clear
 * the other flags whenever one is set. The menu button then posts a ProductPreviewEvent or an
 * AddProductEvent on EventBus, depending on the source flag, and closes this screen together with
 * SellerAuctionThemeActivity.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.AuctionListAdapter;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.SellSelectThemeData;
import com.velreza.auction.bean.event.dakaevent.AddProductEvent;
import com.velreza.auction.bean.event.dakaevent.ProductPreviewEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.LoadMoreView;

import de.greenrobot.event.EventBus;

import http.AgentApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import recycler.BaseRecyclerAdapter;

/**
 * 添加拍品 选择专场
 */

public class SellerThemeDescActivity extends IkanToolBarActivity {
    @BindView(R.id.tv_theme_name)
    TextView mTvThemeName;
    @BindView(R.id.tv_product_desc)
    TextView mTvProductDesc;
    @BindView(R.id.riv_auctioneer_icon)
    RoundImageView mRivAuctioneerIcon;
    @BindView(R.id.tv_auctioneer)
    TextView mTvAuctioneer;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    @BindView(R.id.tv_organizationz_consult)
    TextView mTvOrganizationzConsult;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    private RecyclerView recyclerView;
    private Context context;
    private View headView;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.iv_head_select)
    ImageView mIvHeadSelect;

    /**
     * Shared by the adapter and the click handlers. showThemeData refills it in place, so the
     * adapter and the handlers keep working on the same list object.
     */
    private List<SellSelectThemeData.DataBean.AuctionDataBean> auctionList = new ArrayList<>();
    private AuctionListAdapter adapter;
    /**
     * Read from the intent in loadData, falls back to 0 when the extra is absent, and is sent as a
     * string in the request.
     */
    private int themeId;
    /**
     * A value of 1 makes the menu button post a preview event for each tagged item; any other
     * value posts one AddProductEvent.
     */
    private int sourceFlag;
    /**
     * Stays null until a response carrying theme data arrives; until then the header click does
     * nothing and the menu button never takes the theme branch.
     */
    private SellSelectThemeData.DataBean.ThemeDataBean themeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.auction_theme_rv);
    }

    @Override
    public void initTopBar() {
        // Must be set before initAuctionAdapter, which builds both the layout manager and the adapter
        // from this context.
        context = this;
        menuTextView.setVisibility(View.VISIBLE);
        menuTextView.setText("完成");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        recyclerView = (RecyclerView) findViewById(R.id.rv_theme_sele);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Order matters: initAuctionAdapter creates and attaches the adapter, and addThemeHeaderView then
        // hands the header to that adapter, so reversing them leaves adapter null.
        initAuctionAdapter();
        addThemeHeaderView();
    }


    // inflates the theme header and adds it to the list
    private void addThemeHeaderView() {
        headView = View.inflate(this, R.layout.sell_select_theme_head, null);
        bindHeader(headView);
        adapter.addHeaderView(headView);
    }

    /**
     * Binds the annotated view fields against the header view, so they point into the list header,
     * then makes the header row a toggle for choosing the whole theme.
     */
    private void bindHeader(View view){
        ButterKnife.bind(this,view);
        mLlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the theme resets every item's tag to 0, so the theme and an item are
                // not both chosen. The adapter is refreshed so the rows reflect the cleared tags.
                if (themeData != null&&themeData.getManager_tag()==0) {
                    themeData.setManager_tag(1);
                    mIvHeadSelect.setImageResource(R.mipmap.select_theme_icon);
                    for (SellSelectThemeData.DataBean.AuctionDataBean bean : auctionList) {
                        bean.setTag(0);
                    }
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }

                }else if (themeData != null){
                    themeData.setManager_tag(0);
                    mIvHeadSelect.setImageResource(R.mipmap.select_theme_icon_);
                }
            }
        });
    }


    @Override
    public void loadData() {
        setTitle("选择拍卖专场");
        themeId = getIntent().getIntExtra("theme_id",0);
        sourceFlag = getIntent().getIntExtra("flag",0);
        // Runs only after themeId has been read, because the request sends it.
        requestThemeAuctions();

    }

    /**
     * Needs recyclerView and context, which initTopBar sets first. The adapter wraps auctionList
     * itself, so later changes to that list appear after a notify.
     */
    private void initAuctionAdapter() {
        adapter = new AuctionListAdapter(context, auctionList);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
    }

    // loads the theme and its auction items
    public void requestThemeAuctions() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("theme_id", ""+themeId);
        AgentApi.fetchSellSelectTheme(context, map, "https://api2.market.example/Auction/getActive", new HttpCallback<SellSelectThemeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SellSelectThemeData response) {
                dismissLoadingDialog();
               // A response without data leaves the previous list and header unchanged.
               if (response.getData()!=null){
                   showThemeData(response.getData());
               }
            }

            @Override
            public void onFailure(int errorNo, String message) {
                dismissLoadingDialog();
                showLongToast((CharSequence) message);
            }

            @Override
            public void onNetworkUnavailable() {
                showLongToast((CharSequence) "网络不可用");
            }
        });
    }

    /**
     * Refills the list in place, then keeps the theme for the selection logic and fills the
     * header. For example, 3 returned items show the info text and 0 items hide it.
     */
    private void showThemeData(SellSelectThemeData.DataBean data){

        if(adapter!=null){
            auctionList.clear();
            auctionList.addAll(data.getAuction_data());
            adapter.setNewData(auctionList);

        }
       // The header fields and themeData change only when theme data is present; otherwise the
       // earlier theme stays in place.
       if (data.getTheme_data()!=null){
           if (auctionList==null||auctionList.size()==0) {
               mTvInfo.setVisibility(View.GONE);
           }else {
               mTvInfo.setVisibility(View.VISIBLE);
           }
           themeData = data.getTheme_data();
           mTvThemeName.setText(data.getTheme_data().getTheme_name());
           mTvOrganization.setText(data.getTheme_data().getManager_name());
           mTvProductDesc.setText(data.getTheme_data().getDescribe());
           ImageLoader.display(mRivAuctioneerIcon, "http://pic.market.example/" + data.getTheme_data().getManager_photo());
       }
    }



    /**
     * Dereferences adapter, so it relies on initAuctionAdapter having already run.
     */
    @Override
    public void initTitle() {
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the preview flow each tagged item produces its own event. After any item tap,
                // at most one item is still tagged.
                if (sourceFlag==1){
                    for (SellSelectThemeData.DataBean.AuctionDataBean bean : auctionList) {
                        if(bean.getTag()==1){//选择的是专场上的拍品
                            ProductPreviewEvent addProductEvent = new ProductPreviewEvent(1, bean.getTheme_id(), bean.getAuction_id());
                            EventBus.getDefault().post(addProductEvent);
                        }
                    }
                }else{
                    AddProductEvent addProductEvent = new AddProductEvent(1);
                    if (themeData != null&&themeData.getManager_tag()==1){//选中的专场
                        addProductEvent.setTheme_id(""+themeData.getTheme_id());
                        addProductEvent.setTheme_name(themeData.getTheme_name());
                        addProductEvent.setManager_photo(themeData.getManager_photo());
                        addProductEvent.setManager_name(themeData.getManager_name());
                    }else { //选中的拍品的专场
                        for (SellSelectThemeData.DataBean.AuctionDataBean bean : auctionList) {
                            if(bean.getTag()==1){//选择的是专场上的拍品
                                addProductEvent.setTheme_id(bean.getTheme_id());
                                addProductEvent.setAuction_id(bean.getAuction_id());
                                addProductEvent.setTheme_name(bean.getName());
                                addProductEvent.setManager_photo(bean.getManager_info().getPhoto());
                                addProductEvent.setManager_name(bean.getManager_info().getName());
                            }
                        }
                    }
                    EventBus.getDefault().post(addProductEvent);
                }

                // Finishes any open SellerAuctionThemeActivity as well as this screen, so both
                // leave the back stack together.
                ActivityStack.getInstance().finishActivityOfClass(SellerAuctionThemeActivity.class);
                finish();
            }
        });

        // toggles the tapped item, clears all others and deselects the theme
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter helper, View itemView, int position) {
                // Matching is by auction_id. Example: with A untagged and B tagged, tapping A sets
                // A to 1, B to 0 and deselects the theme. Tapping A again sets it back to 0 and
                // leaves the theme alone.
                SellSelectThemeData.DataBean.AuctionDataBean autoList_D = adapter.getItem(position);
                for (SellSelectThemeData.DataBean.AuctionDataBean bean : auctionList) {
                    if(bean.getAuction_id().equals(autoList_D.getAuction_id())){
                        if (autoList_D.getTag()==0){
                            autoList_D.setTag(1);
                            if (themeData != null) themeData.setManager_tag(0);
                            mIvHeadSelect.setImageResource(R.mipmap.select_theme_icon_);
                        }else{
                            autoList_D.setTag(0);
                        }
                    }else{
                        bean.setTag(0);
                    }
                }
                // One full refresh after the loop covers every tag it changed.
                adapter.notifyDataSetChanged();

            }
        });

    }

}
