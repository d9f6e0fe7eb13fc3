/*
 * Shows a read-only preview of an auction item passed in the intent, and closes when the bottom
 * info bar is tapped. ButterKnife fills the view fields in initTopBar and releases them in
 * onDestroy, so they are usable only between those two calls. loadData reads the item, sizes the
 * banner and attaches an empty certificate adapter. bindProduct then copies each present field
 * into its view, with fallbacks for missing images, size, shipping fee and services. Images go to
 * a paging banner, and a listener that shares pageCount with setupImages keeps the page label in
 * step.
 */
package com.velreza.auction.ui.activity.mysell;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.adapter.BannerPagerAdapter2;

import list.LayoutManagers;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.CertificateAdapter;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.PriviewProductData;
import com.velreza.auction.bitmap.ImageLoader;
import app.util.ScreenUtils;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看拍品页面
 */
public class PreviewProductActivity extends LoadingActivity {
    @BindView(R.id.iv_gaosi_bg)
    ImageView mIvGaosiBg;
    @BindView(R.id.fly_room_product_imgs)
    FrameLayout mFlyRoomProductImgs;
    @BindView(R.id.vp_preview_room_images)
    JazzyViewPager mVpPreviewRoomImages;
    @BindView(R.id.tv_page_number)
    TextView mTvPageNumber;
    @BindView(R.id.tv_page_total_number)
    TextView mTvPageTotalNumber;
    @BindView(R.id.rl_priview_room_banner)
    RelativeLayout mRlPriviewRoomBanner;
    @BindView(R.id.rl_naozhong_room)
    RelativeLayout mRlNaozhongRoom;
    @BindView(R.id.tv_current_name)
    TextView mTvCurrentName;
    @BindView(R.id.tv_room_current_price)
    TextView mTvRoomCurrentPrice;
    @BindView(R.id.tv_room_auctioneer_title)
    TextView mTvRoomAuctioneerTitle;
    @BindView(R.id.tv_auctioneer_name)
    TextView mTvAuctioneerName;
    @BindView(R.id.riv_auctioneer_icon)
    RoundImageView mRivAuctioneerIcon;
    @BindView(R.id.rl_auctioneer_icon)
    RelativeLayout mRlAuctioneerIcon;
    @BindView(R.id.tv_endtime_name)
    TextView mTvEndtimeName;
    @BindView(R.id.tv_product_room_name)
    TextView mTvProductRoomName;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_product_info)
    TextView mTvProductInfo;
    @BindView(R.id.rv_service)
    RecyclerView mRvService;
    @BindView(R.id.trsv_priview_room_sv)
    ThemeRoomScrollView mTrsvPriviewRoomSv;
    @BindView(R.id.rl_preview_bottom_info)
    LinearLayout mRlPreviewBottomInfo;
    @BindView(R.id.rl_root_layout)
    RelativeLayout mRlRootLayout;
    @BindView(R.id.tv_product_edition)
    TextView mTvProductEdition;
    @BindView(R.id.tv_product_signature)
    TextView mTvProductSignature;
    @BindView(R.id.tv_mainland_freight)
    TextView mTvMainlandFreight;
    @BindView(R.id.tv_g_a_t_freight)
    TextView mTvGATFreight;
    @BindView(R.id.tv_global_freight)
    TextView mTvGlobalFreight;
    @BindView(R.id.rl_img_page_num)
    RelativeLayout mRlImgPageNum;
    @BindView(R.id.iv_priview)
    ImageView mIvPriview;
    @BindView(R.id.ll_empty_img)
    LinearLayout mLlEmptyImg;
    @BindView(R.id.tv_service_info)
    TextView mTvServiceInfo;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_material)
    TextView mTvMaterial;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.ll_size_year_material)
    LinearLayout mLlSizeYearMaterial;

    /**
     * Item read from the "editProductData" extra in loadData; the launching screen must supply it,
     * because bindProduct dereferences it directly.
     */
    private PriviewProductData.DataBean product;
    private CertificateAdapter serviceAdapter;
    /**
     * Empty list the service adapter is created with; bindProduct passes the item's services
     * through setData instead of adding to this list.
     */
    private List<String> serviceList = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Image count set by setupImages and used as the modulus for the page label; it is set only to
     * a positive value, before the page listener is added, so the modulo never divides by zero.
     */
    private int pageCount;

    @Override
    protected void initViews() {
        // Window features must be requested before setContentView, or Android throws, so the
        // no-title and fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.preview_product_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initTopBar() {
        // Binding looks up views in the content view, so it needs the layout that initViews sets;
        // the stored Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound view field before the activity goes away; a second call
        // throws IllegalStateException.
        unbinder.unbind();

        super.onDestroy();
    }

    @Override
    public void loadData() {
        product = (PriviewProductData.DataBean) getIntent().getSerializableExtra("editProductData");

        // The banner height is set to the same screen value that setupImages passes as both
        // adapter dimensions, so the image area matches the pictures it holds.
        mRlPriviewRoomBanner.getLayoutParams().height = ScreenUtils.getScreenSize();
        mRvService.setLayoutManager(LayoutManagers.horizontalLinear(this));
        // The adapter starts empty and only receives the item's services in bindProduct, so it
        // must exist before that call.
        serviceAdapter = new CertificateAdapter(this, serviceList);
        mRvService.setAdapter(serviceAdapter);

        bindProduct(product);

    }

    private void bindProduct(PriviewProductData.DataBean product) {
        if (product.getImages() != null && product.getImages().size() != 0) {
            mLlEmptyImg.setVisibility(View.GONE);
            mRlImgPageNum.setVisibility(View.VISIBLE);
            setupImages(product.getImages());
        } else {
            mLlEmptyImg.setVisibility(View.VISIBLE);
            mRlImgPageNum.setVisibility(View.GONE);
        }

        if(product.getManager_info()!=null&&!TextUtils.isEmpty(product.getManager_info().getName())){
            mTvAuctioneerName.setText(product.getManager_info().getName());
        }

        if(product.getManager_info()!=null&&!TextUtils.isEmpty(product.getManager_info().getPhoto())){
            // The stored photo value is a path, appended to a fixed image host to form the full
            // URL.
            ImageLoader.display(mRivAuctioneerIcon,"http://pic.auction.example/"+product.getManager_info().getPhoto());
        }

        if (!TextUtils.isEmpty(product.getName())) {
            mTvProductRoomName.setText(product.getName());
        }

        if (!TextUtils.isEmpty(product.getArtist_name())) {
            mTvAuthor.setText("作者：" + product.getArtist_name());
        }
        // Edition and signature rows are hidden entirely when empty; name, author and description
        // instead keep their layout text.
        if(TextUtils.isEmpty(product.getEdition())){
            mTvProductEdition.setVisibility(View.GONE);
        }else{
            mTvProductEdition.setVisibility(View.VISIBLE);
            mTvProductEdition.setText("版数：" + product.getEdition());
        }

        //尺寸 素材 年代
        if (!TextUtils.isEmpty(product.getWidth()) && !TextUtils.isEmpty(product.getHeight()) && !TextUtils.isEmpty(
                product.getDepth())) {
            // With all three sizes the label reads depth x height x width: width 50, height 80 and
            // depth 10 show "10 x 80 x 50 cm". Without depth it shows "80 x 50 cm". If width or
            // height is missing, the label is left unchanged.
            mTvSize.setText(product.getDepth() + " x " + product.getHeight() + " x " + product.getWidth() + " cm");
        } else if (!TextUtils.isEmpty(product.getWidth()) && !TextUtils.isEmpty(product.getHeight())) {
            mTvSize.setText(product.getHeight() + " x " + product.getWidth() + " cm");
        }

        if (!TextUtils.isEmpty(product.getMaterial())) {
            // Material and year carry a leading " / " so they read as separated suffixes after the
            // size text.
            mTvMaterial.setText(" / " + product.getMaterial());
        }

        if (!TextUtils.isEmpty(product.getCreation_time())) {
            mTvYear.setText(" / " + product.getCreation_time());
        }

        if (TextUtils.isEmpty(product.getSignature())) {
            mTvProductSignature.setVisibility(View.GONE);
        } else {
            mTvProductSignature.setVisibility(View.VISIBLE);
            mTvProductSignature.setText("签名：" + product.getSignature());
        }

        if (!TextUtils.isEmpty(product.getDescription())) {
            mTvProductInfo.setText(product.getDescription());
        }

        // An empty fee shows the not-filled label, and the free-shipping text or an integer zero
        // both show free shipping. Any other value gets a ¥ prefix, so "15" shows "¥15". A value
        // that is neither empty nor the free-shipping text must parse as an integer, or parseInt
        // throws NumberFormatException.
        if (TextUtils.isEmpty(product.getPost_fees())) {
            mTvMainlandFreight.setText("未填写");
        } else if (product.getPost_fees().equals("卖家包邮")) {
            mTvMainlandFreight.setText("卖家包邮");
        } else if (!product.getPost_fees().equals("卖家包邮") && Integer.parseInt(product.getPost_fees()) == 0) {
            mTvMainlandFreight.setText("卖家包邮");
        } else {
            mTvMainlandFreight.setText("¥" + product.getPost_fees());
        }

        // A null service list shows the info text in place of the certificate row. loadData always
        // creates serviceAdapter before calling bindProduct, so only getService decides this
        // branch.
        if (product.getService() == null || serviceAdapter == null) {
            mTvServiceInfo.setVisibility(View.VISIBLE);
        } else {
            serviceAdapter.setData(product.getService());
            mTvServiceInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTitle() {

    }

    /**
     * Tapping the bottom info area closes the preview.
     */
    @OnClick({R.id.rl_preview_bottom_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_preview_bottom_info:
                finish();
                break;
        }
    }
    private void setupImages(final List<PriviewProductData.DataBean.ImagesBean> images) {
        // Returns early on an unbound pager or an empty list, which also keeps pageCount from
        // being set to zero.
        if (mVpPreviewRoomImages == null || images == null || images.size() <= 0) {
            return;
        }

        pageCount=images.size();
        int mScareenSize = ScreenUtils.getScreenSize();
        // The total label is written once here, for example "/4" for four images; the current
        // number comes from the page listener.
        mTvPageTotalNumber.setText("/" + pageCount);
        BannerPagerAdapter2 adapter = new BannerPagerAdapter2(mScareenSize, mScareenSize, this, images,
                mVpPreviewRoomImages);
        mVpPreviewRoomImages.setAdapter(adapter);
        trackPageNumber();
    }
    private void trackPageNumber() {
        mVpPreviewRoomImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The position is wrapped by pageCount and shown 1-based, so with 4 images
                // position 5 shows "2", and any position the adapter reports maps to a real image.
                mTvPageNumber.setText(""+(i%pageCount+1));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

}
