/*
 * Shows an artwork's authentication and provenance screen: loadData reads a ProductsBean from the
 * launching intent's "data" extra, fills a swipeable image pager with a live page counter, and
 * writes the product's name, artist, size, year, material and signature into bound views. Below
 * them a RecyclerView lists seven fixed sample transfer records under sticky year headers drawn by
 * PowerfulStickyDecoration, whose callbacks and MyLikeAdapter share one records list. Two
 * description views open popup tips whose direction depends on where the view sits on screen.
 * Views are bound by ButterKnife in initTopBar and released in onDestroy.
 */
package com.velreza.auction.ui.activity.theme;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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

import app.adapter.RoomProductBannerAdapter;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.MyLikeAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.MyLikeData;
import com.velreza.auction.bean.dakabean.RoomAllProductData;
import app.util.ScreenUtils;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.dakaview.ListLoadMoreView;
import com.velreza.auction.view.dakaview.TipPopupBuilder;
import com.gavin.com.library.PowerfulStickyDecoration;

import com.velreza.auction.utils.DisplayUtils;

import decoration.SectionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RoomArtDotActivity extends IkanToolBarActivity {
    @BindView(R.id.iv_gaosi_bg)
    ImageView mIvGaosiBg;
    @BindView(R.id.vp_product_room_images)
    JazzyViewPager mVpProductRoomImages;
    @BindView(R.id.fly_room_product_imgs)
    FrameLayout mFlyRoomProductImgs;
    @BindView(R.id.tv_page_number)
    TextView mTvPageNumber;
    @BindView(R.id.tv_page_total_number)
    TextView mTvPageTotalNumber;
    @BindView(R.id.ll_product_room_images_indicator)
    LinearLayout mLlProductRoomImagesIndicator;
    @BindView(R.id.rl_product_room_banner)
    RelativeLayout mRlProductRoomBanner;
    @BindView(R.id.tv_product_name_art)
    TextView mTvProductNameArt;
    @BindView(R.id.tv_assets_id)
    TextView mTvAssetsId;
    @BindView(R.id.tv_assets_des)
    TextView mTvAssetsDes;
    @BindView(R.id.iv_assets_des)
    ImageView mIvAssetsDes;
    @BindView(R.id.ll_room_title_end_time)
    LinearLayout mLlRoomTitleEndTime;
    @BindView(R.id.tv_tit_name)
    TextView mTvTitName;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;
    @BindView(R.id.tv_material_name)
    TextView mTvMaterialName;
    @BindView(R.id.tv_measure_name)
    TextView mTvMeasureName;
    @BindView(R.id.tv_year_name)
    TextView mTvYearName;
    @BindView(R.id.tv_signature_name)
    TextView mTvSignatureName;
    @BindView(R.id.rv_moving_record)
    RecyclerView mRvMovingRecord;
    @BindView(R.id.rl_root_layout)
    RelativeLayout mRlRootLayout;
    @BindView(R.id.ll_artdot_tit)
    LinearLayout mLlArtdotTit;
    @BindView(R.id.ll_artdot_author)
    LinearLayout mLlArtdotAuthor;
    @BindView(R.id.ll_artdot_material)
    LinearLayout mLlArtdotMaterial;
    @BindView(R.id.ll_artdot_measure)
    LinearLayout mLlArtdotMeasure;
    @BindView(R.id.ll_artdot_year)
    LinearLayout mLlArtdotYear;
    @BindView(R.id.ll_artdot_signature)
    LinearLayout mLlArtdotSignature;

    private Unbinder unbinder;
    /**
     * Number of images in the pager, set only when setupImagePager accepts a non-empty list;
     * onPageSelected divides by it, and that listener is attached only after this is above zero.
     */
    int pageCount;

    private MyLikeAdapter recordAdapter;
    /**
     * Backs both recordAdapter and the section callbacks. Each addSampleTransferRecords call appends seven
     * entries and never clears the list.
     */
    private List<MyLikeData.DataBean> records = new ArrayList<>();

    /**
     * Comes from the intent extra "data"; when it is absent the pager and product fields stay
     * unfilled, but the record list is still built.
     */
    private RoomAllProductData.DataBean.ProductsBean product;
    /**
     * Scratch array shared by both tip methods: getLocationOnScreen writes x into index 0 and y
     * into index 1, and only y is compared.
     */
    private int[] location = new int[2];
    /**
     * Read once in loadData; the tip methods compare anchor positions against a third or a fifth
     * of it.
     */
    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.room_artdot_activity);
    }

    @Override
    public void initTopBar() {
        // ButterKnife.bind fills every @BindView field and attaches the click handler; the setup
        // methods that touch those fields need this to have run, and onDestroy later calls
        // unbinder.unbind.
        unbinder = ButterKnife.bind(this);
        titleView.setText("鉴权溯源信息");
    }

    @Override
    public void loadData() {
        // A missing extra gives null here, which the check below handles.
        product = (RoomAllProductData.DataBean.ProductsBean) getIntent().getSerializableExtra("data");
        screenHeight = DisplayUtils.getScreenHeight(this);
        // Must run before addSampleTransferRecords, because this is where recordAdapter is created. The
        // reverse order would call setData on null.
        initRecordList();
        if (product != null) {
            setupImagePager(product.getImages());
            showProductInfo(product);
        }
        addSampleTransferRecords();
    }

    private void showProductInfo(RoomAllProductData.DataBean.ProductsBean product) {
        // The asset id is random on each load, not read from the product: nextInt gives 0 to
        // 9872062, and the modulo and offset map that to 1031206 through 9872063, e.g. 9000000
        // becomes 159142 + 1031206 = 1190348.
        int i = new Random().nextInt(9872063);
        mTvAssetsId.setText("Asset ID #" + (i % 8840858 + 1031206));
        mTvTitName.setText(product.getProduct_name());
        mTvProductNameArt.setText(product.getProduct_name());
        mTvAuthorName.setText(product.getArtist_name());
        // Height comes first, then width, e.g. 80 and 60 give "80 x 60 cm ".
        mTvMeasureName.setText(product.getHeight() + " x " + product.getWidth() + " cm ");
        mTvYearName.setText(product.getCreation_time() + "年");
        // TextUtils.isEmpty treats null and "" alike, so the whole material row is hidden instead
        // of showing a blank value; the signature row below follows the same rule.
        if (TextUtils.isEmpty(product.getMaterial())) {
            mLlArtdotMaterial.setVisibility(View.GONE);
        } else {
            mLlArtdotMaterial.setVisibility(View.VISIBLE);
            mTvMaterialName.setText(product.getMaterial());
        }
        if (TextUtils.isEmpty(product.getSignature())) {
            mLlArtdotSignature.setVisibility(View.GONE);
        } else {
            mLlArtdotSignature.setVisibility(View.VISIBLE);
            mTvSignatureName.setText(product.getSignature());
        }
    }

    // 填充固定的示例流转记录
    private void addSampleTransferRecords() {
        int j;
        for (int i = 0 ; i < 4 ; i++) {
            MyLikeData.DataBean dataBean = new MyLikeData.DataBean();
            // The section callbacks return this title for each position, so the four entries here
            // share one 2018 header and the three below share a 2017 header.
            dataBean.setSorttitle("2018年");
            // Sort restarts from 0 in each year block, so it indexes within its year, not across
            // the list.
            dataBean.setSort(i);
            switch (i) {
                case 0:
                    // The record fields carry other meanings here: artwork_id holds the action
                    // label, artist_name the party and artist_id the date text of each row.
                    dataBean.setArtwork_id("转移");
                    dataBean.setArtist_name("Beijindq96ad···kshdiaj9aias");
                    dataBean.setArtist_id("6月29日");
                    break;
                case 1:
                    dataBean.setArtwork_id("转移");
                    dataBean.setArtist_name("Beijindq96ad···kshdiaj9aias");
                    dataBean.setArtist_id("5月8日");
                    break;
                case 2:
                    dataBean.setArtwork_id("交易");
                    dataBean.setArtist_name("示例商行");
                    dataBean.setArtist_id("4月25日");
                    break;
                case 3:
                    dataBean.setArtwork_id("转移");
                    dataBean.setArtist_name("lkhoajpaijiphi···khdeihaoja");
                    dataBean.setArtist_id("3月4日");
                    break;
            }
            // Appends to the shared list, so a second call would add seven more entries after the
            // first seven.
            records.add(dataBean);
        }
        for (j = 0; j < 3; j++) {
            MyLikeData.DataBean dataBean = new MyLikeData.DataBean();
            dataBean.setSort(j);
            dataBean.setSorttitle("2017年");
            switch (j) {
                case 0:
                    dataBean.setArtwork_id("转移");
                    dataBean.setArtist_name("Beijindq96ad···kshdiaj9aias");
                    dataBean.setArtist_id("9月30日");
                    break;
                case 1:
                    dataBean.setArtwork_id("转移");
                    dataBean.setArtist_name("Beijindq96ad···kshdiaj9aias");
                    dataBean.setArtist_id("4月20日");
                    break;
                case 2:
                    dataBean.setArtwork_id("交易");
                    dataBean.setArtist_name("法国RR拍卖行");
                    dataBean.setArtist_id("3月15日");
                    break;
            }
            records.add(dataBean);
        }
        // Passes the same records instance the adapter was built with, then notifyDataChanged
        // makes the RecyclerView redraw rows and headers.
        recordAdapter.setData(records);
        recordAdapter.notifyDataChanged();
    }

    @Override
    public void initTitle() {
        // The screen width becomes the banner height, making the banner a square as wide as the
        // screen, e.g. 1080 by 1080 pixels.
        int theight = ScreenUtils.getScreenWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, theight);
        mRlProductRoomBanner.setLayoutParams(params);
    }

    private void setupImagePager(List<RoomAllProductData.DataBean.ProductsBean.ImagesBean> images) {
        // Returns without setting pageCount or adding the page listener when there is nothing to
        // show.
        if (mVpProductRoomImages == null || images == null || images.size() <= 0)
            return;
        pageCount = images.size();
        int widthPixels = ScreenUtils.getScreenWidth();
        // Shows the total as "/N" beside the current page number, e.g. "/5" for five images.
        mTvPageTotalNumber.setText("/" + pageCount);
        RoomProductBannerAdapter adapter = new RoomProductBannerAdapter(widthPixels, widthPixels, this, images, mVpProductRoomImages);
        mVpProductRoomImages.setAdapter(adapter);
        addPageNumberListener();
    }

    // 翻页时更新页码
    private void addPageNumberListener() {
        mVpProductRoomImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the shown number inside 1..pageCount even for positions past
                // the last image, e.g. position 7 with 5 images shows 3.
                mTvPageNumber.setText(position % pageCount + 1 + "");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRecordList() {
        // The callbacks read records lazily, so they see entries added later by addSampleTransferRecords. An
        // out-of-range position yields a null title or a null header.
        RecyclerView.ItemDecoration decoration = PowerfulStickyDecoration.Builder.init(new SectionCallback() {
            @Override
            public String getSectionTitle(int position) {
                return records.size() > position && position >= 0 ? records.get(position).getSorttitle() : null;
            }

            @Override
            public View getSectionView(int position) {
                View header = null;
                if (records.size() > position) {
                    // A new header view is inflated on each call, with no parent, and its text set
                    // to that position's year title.
                    header = getLayoutInflater().inflate(R.layout.artdot_title_decoration_item, null, false);
                    TextView textView = (TextView) header.findViewById(R.id.tv_text_title);
                    textView.setText(records.get(position).getSorttitle());
                }
                return header;
            }
        })
                .setGroupHeight(ScreenUtils.dp2px(this, 55.0F))
                .build();
        mRvMovingRecord.addItemDecoration(decoration);
        mRvMovingRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvMovingRecord.setNestedScrollingEnabled(false);
        mRvMovingRecord.setFocusable(false);
        // Built on the same records list the section callbacks read, so rows and headers always
        // index the same entries.
        recordAdapter = new MyLikeAdapter(records, this);
        recordAdapter.setLoadMoreView(new ListLoadMoreView());
        mRvMovingRecord.setAdapter(recordAdapter);
    }

    @OnClick({R.id.iv_assets_des, R.id.tv_assets_des})
    public void onViewClicked(View view) {
        // Both views reach here through the ButterKnife click binding; the icon opens
        // artdot_record_tip and the text opens artdot_record_tip_one.
        switch (view.getId()) {
            case R.id.iv_assets_des:
                showAssetsTip(mIvAssetsDes);
                break;
            case R.id.tv_assets_des:
                showDescTip(mTvAssetsDes);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses direction 1 when the anchor's top y is above a third of the screen height, else 0;
     * on a 1920-pixel screen the cutoff is 640, so an icon at y 500 gets direction 1. The two
     * builder chains differ only in that value.
     */
    private void showAssetsTip(View view) {
        view.getLocationOnScreen(location);
        if (screenHeight / 3 > location[1]) {
            new TipPopupBuilder(this)
                    .setLayoutId(R.layout.artdot_record_tip)
                    .setDirection(1)
                    .prepare()
                    .setBackgroundColor(getResources().getColor(R.color.daka_color_36))
                    .setAnchorView(view)
                    .setEnterAnimation(600, 0.0F, 1.0F)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideDismiss(true)
                    .setFocusable(false)
                    .setMaskColor(getResources().getColor(R.color.daka_color_31))
                    .show();
        } else {
            new TipPopupBuilder(this)
                    .setLayoutId(R.layout.artdot_record_tip)
                    .setDirection(0)
                    .prepare()
                    .setBackgroundColor(getResources().getColor(R.color.daka_color_36))
                    .setAnchorView(view)
                    .setEnterAnimation(600, 0.0F, 1.0F)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideDismiss(true)
                    .setFocusable(false)
                    .setMaskColor(getResources().getColor(R.color.daka_color_31))
                    .show();
        }
    }

    /**
     * Same rule as showAssetsTip but with a fifth of the screen as cutoff and another layout: on a
     * 1920-pixel screen the cutoff is 384, so a view at y 500 gets direction 0.
     */
    private void showDescTip(View view) {
        view.getLocationOnScreen(location);
        if (screenHeight / 5 > location[1]) {
            new TipPopupBuilder(this)
                    .setLayoutId(R.layout.artdot_record_tip_one)
                    .setDirection(1)
                    .prepare()
                    .setBackgroundColor(getResources().getColor(R.color.daka_color_36))
                    .setAnchorView(view)
                    .setEnterAnimation(600, 0.0F, 1.0F)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideDismiss(true)
                    .setFocusable(false)
                    .setMaskColor(getResources().getColor(R.color.daka_color_31))
                    .show();
        } else {
            new TipPopupBuilder(this)
                    .setLayoutId(R.layout.artdot_record_tip_one)
                    .setDirection(0)
                    .prepare()
                    .setBackgroundColor(getResources().getColor(R.color.daka_color_36))
                    .setAnchorView(view)
                    .setEnterAnimation(600, 0.0F, 1.0F)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideDismiss(true)
                    .setFocusable(false)
                    .setMaskColor(getResources().getColor(R.color.daka_color_31))
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound fields and click listeners before the base class tears down;
        // a second unbind would throw, so it runs once here.
        unbinder.unbind();
        super.onDestroy();
    }
}
