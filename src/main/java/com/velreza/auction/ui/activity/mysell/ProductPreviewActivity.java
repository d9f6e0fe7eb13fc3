/*
 * Shows a preview of one of the seller's own auction items and offers the actions that fit its
 * review status. loadData reads the item id, list position and status from the intent, shapes the
 * top bar and bottom bar for that status, then fetches the item detail and fills the banner, text
 * fields and service list. The fetched detail is kept in productData, which the click handlers,
 * the event handler and the edit flow all read. Delete, submit and withdraw post the item id to
 * the server; on success they broadcast list-refresh events and close the screen.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.adapter.BannerPagerAdapter2;

import http.AgentApi;

import callback.HttpCallback;

import list.LayoutManagers;

import app.listeners.ActionListener;

import app.util.AppUtils;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.CertificateAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.PriviewProductData;
import com.velreza.auction.bean.event.dakaevent.ProductPreviewEvent;
import com.velreza.auction.bean.event.dakaevent.SellerProductListEvent;
import com.velreza.auction.bean.event.dakaevent.UploadProductListEvent;
import com.velreza.auction.bitmap.ImageLoader;
import app.util.ScreenUtils;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPreviewActivity extends IkanToolBarActivity {
  @BindView(R.id.vp_preview_room_images) JazzyViewPager mVpPreviewRoomImages;
  @BindView(R.id.fly_room_product_imgs) FrameLayout mFlyRoomProductImgs;
  @BindView(R.id.tv_endtime_name) TextView mTvEndtimeName;
  @BindView(R.id.tv_current_name) TextView mTvCurrentName;
  @BindView(R.id.iv_gaosi_bg) ImageView mIvGaosiBg;
  @BindView(R.id.rl_naozhong_room) RelativeLayout mRlNaozhongRoom;
  @BindView(R.id.tv_page_number) TextView mTvPageNumber;
  @BindView(R.id.tv_page_total_number) TextView mTvPageTotalNumber;
  @BindView(R.id.rl_priview_room_banner) RelativeLayout mRlPriviewRoomBanner;
  @BindView(R.id.riv_auctioneer_icon) RoundImageView mRivAuctioneerIcon;
  @BindView(R.id.rl_auctioneer_icon) RelativeLayout mRlAuctioneerIcon;
  @BindView(R.id.tv_auctioneer_name) TextView mTvAuctioneerName;
  @BindView(R.id.tv_room_auctioneer_title) TextView mTvRoomAuctioneerTitle;
  @BindView(R.id.tv_room_current_price) TextView mTvRoomCurrentPrice;
  @BindView(R.id.tv_product_room_name) TextView mTvProductRoomName;
  @BindView(R.id.tv_author) TextView mTvAuthor;
  @BindView(R.id.tv_product_edition) TextView mTvProductEdition;
  @BindView(R.id.tv_product_signature) TextView mTvProductSignature;
  @BindView(R.id.tv_product_material) TextView mTvProductMaterial;
  @BindView(R.id.tv_product_info) TextView mTvProductInfo;
  @BindView(R.id.tv_mainland_freight) TextView mTvMainlandFreight;
  @BindView(R.id.tv_g_a_t_freight) TextView mTvGATFreight;
  @BindView(R.id.tv_global_freight) TextView mTvGlobalFreight;
  @BindView(R.id.rv_service) RecyclerView mRvService;
  @BindView(R.id.tv_service_info) TextView mTvServiceInfo;
  @BindView(R.id.trsv_priview_room_sv) ThemeRoomScrollView mTrsvPriviewRoomSv;
  @BindView(R.id.rl_preview_bottom_info) RelativeLayout mRlPreviewBottomInfo;
  @BindView(R.id.rl_root_layout) RelativeLayout mRlRootLayout;
  @BindView(R.id.tv_dele_auction) TextView mTvDeleAuction;
  @BindView(R.id.tv_submit_auction) TextView mTvSubmitAuction;
  /**
   * Set in initTopBar and released in onDestroy.
   */
  private Unbinder unbinder;
  private String artId;
  /**
   * pageStatus selects the layout and the submit action: 1 draft, 2 pending review, 3 rejected, 4
   * to 6 later stages. position is the item's index in the calling list, echoed back in refresh
   * events. imageCount is the banner size used for page numbering.
   */
  private int pageStatus, imageCount, position;
  private List<String> serviceList = new ArrayList<>();
  private CertificateAdapter serviceAdapter;
  /**
   * Null until the detail request succeeds; later actions read the item id, themes and manager
   * info from it.
   */
  private PriviewProductData.DataBean productData;

  @Override public void initTitle() {

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void initViews() {
    setContentView(R.layout.product_preview_activity);
  }

  @Override public void initTopBar() {
    // Must run before loadData, which reads the bound views.
    unbinder = ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    // Balances the register call in loadData.
    EventBus.getDefault().unregister(this);
    unbinder.unbind();
    super.onDestroy();
  }

  @Override public void loadData() {
    // Registered so a theme picked on another screen can arrive through onEventMainThread.
    EventBus.getDefault().register(this);
    artId = getIntent().getStringExtra("art_id");
    position = getIntent().getIntExtra("position", 0);
    // Missing extras give 0 for position and status, and status 0 falls through to the default
    // branch.
    pageStatus = getIntent().getIntExtra("page_stuts", 0);
    // Makes the banner square, as tall as the screen is wide.
    mRlPriviewRoomBanner.getLayoutParams().height = ScreenUtils.getScreenWidth();
    mRvService.setLayoutManager(LayoutManagers.horizontalLinear(this));
    serviceAdapter = new CertificateAdapter(this, serviceList);
    mRvService.setAdapter(serviceAdapter);
    applyPageStatusAndLoadDetail();
  }

  /**
   * Statuses 1 to 3 change the inherited menu and title views and show the bottom bar with a
   * button suited to the state. Status 4 hides the bottom bar, while 5 and 6 only set the title.
   * Any other value leaves the views as they are. The detail is fetched in every case, so calling
   * this again after an edit refreshes the whole screen.
   */
  private void applyPageStatusAndLoadDetail() {
    switch (pageStatus) {
      case 1:
        menuTextView.setVisibility(View.VISIBLE);
        menuTextView.setText("编辑");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        titleView.setText("草稿箱");
        mTvSubmitAuction.setVisibility(View.VISIBLE);
        mTvSubmitAuction.setText("提交送拍");
        mTvDeleAuction.setVisibility(View.VISIBLE);
        mTvDeleAuction.setText("  删除  ");
        mRlPreviewBottomInfo.setVisibility(View.VISIBLE);
        break;
      case 2:
        menuTextView.setVisibility(View.GONE);
        titleView.setText("待审核");
        mTvDeleAuction.setVisibility(View.GONE);
        mTvSubmitAuction.setVisibility(View.VISIBLE);
        mTvSubmitAuction.setText("撤回送拍");
        mRlPreviewBottomInfo.setVisibility(View.VISIBLE);
        break;
      case 3:
        menuTextView.setVisibility(View.VISIBLE);
        menuTextView.setText("编辑");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        titleView.setText("被驳回");
        mTvDeleAuction.setVisibility(View.GONE);
        mTvSubmitAuction.setVisibility(View.VISIBLE);
        mTvSubmitAuction.setText("查看驳回理由");
        mRlPreviewBottomInfo.setVisibility(View.VISIBLE);
        break;
      case 4:
        titleView.setText("待拍卖");
        mTvDeleAuction.setVisibility(View.GONE);
        mTvSubmitAuction.setVisibility(View.GONE);
        mRlPreviewBottomInfo.setVisibility(View.GONE);
        break;
      case 5:
        titleView.setText("拍卖中");
        break;
      case 6:
        titleView.setText("已结束");
        break;
      default:
        break;
    }
    loadProductDetail(artId);
  }

  /**
   * Posts only the item id; the response is rendered by showProductData.
   */
  private void loadProductDetail(String artworkId) {
    Map<String, String> map = new HashMap<>();
    map.put("art_id", artworkId);
    AgentApi.fetchPriviewProduct(ProductPreviewActivity.this, map,
        "https://api.auction.example/AgentArtwork/detail", new HttpCallback<PriviewProductData>() {
          @Override public void onStart() {
            showLoadingDialog(getString(R.string.daka_loading_data));
          }

          @Override public void onSuccess(PriviewProductData ikan) {
            dismissLoadingDialog();
            // A response without data leaves the screen as it was, with productData still unset.
            if (ikan.getData() != null) {
              showProductData(ikan.getData());
            }
          }

          @Override public void onFailure(int errorNo, String errMsg) {
            dismissLoadingDialog();
            showLongToast((CharSequence) errMsg);
          }
        });
  }

  //显示拍品信息
  private void showProductData(PriviewProductData.DataBean dataBean) {
    productData = dataBean;
    showImages(dataBean.getImages());
    mTvAuctioneerName.setText(dataBean.getManager_info().getName());
    ImageLoader.display(mRivAuctioneerIcon, "http://pic.auction.example/" + dataBean.getManager_info().getPhoto());
    mTvProductRoomName.setText(dataBean.getName());
    mTvAuthor.setText("作者：" + dataBean.getArtist_name());
    // Edition and signature rows are hidden when empty rather than shown with a bare label.
    if (TextUtils.isEmpty(dataBean.getEdition())) {
      mTvProductEdition.setVisibility(View.GONE);
    } else {
      mTvProductEdition.setVisibility(View.VISIBLE);
      mTvProductEdition.setText("版数：" + dataBean.getEdition());
    }
    if (TextUtils.isEmpty(dataBean.getSignature())) {
      mTvProductSignature.setVisibility(View.GONE);
    } else {
      mTvProductSignature.setVisibility(View.VISIBLE);
      // The signature row also appends the creation time.
      mTvProductSignature.setText("签名：" + dataBean.getSignature() + "，" + dataBean.getCreation_time());
    }
    // The size line reads height x width cm / material, and gains a further segment of creation
    // time plus the year character when that time is present, e.g. 50, 40 and oil give "50 x 40 cm
    // / oil".
    if (TextUtils.isEmpty(dataBean.getCreation_time())) {
      mTvProductMaterial.setText(dataBean.getHeight() + " x " + dataBean.getWidth() + " cm / " + dataBean.getMaterial());
    } else {
      mTvProductMaterial.setText(
          dataBean.getHeight() + " x " + dataBean.getWidth() + " cm / " + dataBean.getMaterial() + " / " + dataBean.getCreation_time()
              + "年");
    }
    mTvProductInfo.setText(dataBean.getDescription());
    // Empty or zero fees show free shipping. The fee may carry decimal places, e.g. "12.50".
    if (TextUtils.isEmpty(dataBean.getPost_fees()) || Double.parseDouble(dataBean.getPost_fees()) == 0) {
      mTvMainlandFreight.setText("免费包邮");
    } else {
      mTvMainlandFreight.setText("¥" + dataBean.getPost_fees());
    }
    // With a non-empty service list the adapter gets it and the info text is hidden; otherwise
    // only the info text shows and the adapter keeps its earlier list.
    if (dataBean.getService() != null && dataBean.getService().size() > 0 && serviceAdapter != null) {
      serviceAdapter.setServices(dataBean.getService());
      mTvServiceInfo.setVisibility(View.GONE);
    } else {
      mTvServiceInfo.setVisibility(View.VISIBLE);
    }
  }

  private void showImages(List<PriviewProductData.DataBean.ImagesBean> bannerBeanList) {
    // An empty or missing image list leaves the banner and page total untouched.
    if (mVpPreviewRoomImages != null && bannerBeanList != null && bannerBeanList.size() > 0) {
      // Set before trackPageNumber, so the modulo in onPageSelected never divides by zero.
      imageCount = bannerBeanList.size();
      int screenWidth = ScreenUtils.getScreenWidth();
      mTvPageTotalNumber.setText("/" + imageCount);
      // Each image slot is given the screen width for both sides, matching the square banner.
      BannerPagerAdapter2 adapter = new BannerPagerAdapter2(screenWidth, screenWidth, ProductPreviewActivity.this, bannerBeanList, mVpPreviewRoomImages);
      mVpPreviewRoomImages.setAdapter(adapter);
      // Each successful load adds one more listener; every listener writes the same page text.
      trackPageNumber();
    }
  }

  /**
   * 监听翻页，更新当前页码
   */
  private void trackPageNumber() {
    mVpPreviewRoomImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Turns the zero-based position into a one-based page number, wrapping at the image count,
        // e.g. 3 images and position 4 give 2.
        mTvPageNumber.setText((position % imageCount + 1) + "");

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @OnClick({ R.id.menu_text, R.id.tv_dele_auction, R.id.tv_submit_auction })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.menu_text:
        // Opens the edit screen with the loaded detail; the result comes back to onActivityResult
        // under request code 1078.
        Intent intent = new Intent(ProductPreviewActivity.this, MySellAddStoreActivity.class);
        intent.putExtra("prviewData", productData);
        intent.putExtra("position", position);
        intent.putExtra("tag", 1);
        startActivityForResult(intent, 1078);
        break;
      case R.id.tv_dele_auction:
        // Deleting asks first and calls the server only from the dialog's primary callback.
        AppUtils.showDraftDialog(ProductPreviewActivity.this, "删除草稿", "草稿删除后将不可恢复，您确定要删除？", "取消", "删除", new ActionListener() {
          @Override public void onPrimary() {
            postArtworkRequest(productData.getArt_id(), position, "https://api.auction.example/AgentArtwork/delArtwork", "删除成功");
          }

          @Override public void onSecondary() {

          }
        }, 2);
        break;
      case R.id.tv_submit_auction:
        // The submit button's meaning follows the current status; statuses other than 1 to 3 do
        // nothing here.
        switch (pageStatus) {
          case 1:
            AppUtils.showDraftDialog(ProductPreviewActivity.this, "确定提交送拍？", "提交前请确认您拥有该拍品的销售处置权，并对拍品描述信息的准确性负责，一旦审核通过，上拍后将不可撤回，且成交后必须交割！",
                "确认", "取消", new ActionListener() {
                  @Override public void onPrimary() {

                  }

                  @Override public void onSecondary() {
                    if (productData == null) {
                      return;
                    }
                    // When the item lets the seller choose the auction, a theme picker opens and
                    // the choice comes back as a ProductPreviewEvent. Otherwise the theme and
                    // theme auction stored in the detail are sent at once.
                    if (productData.getIs_choose_auction() == 1) {
                      Intent intent = new Intent(ProductPreviewActivity.this, SellerAuctionThemeActivity.class);
                      intent.putExtra("flag", 1);
                      startActivity(intent);
                    } else {
                      postArtworkWithTheme(productData.getArt_id(), position, "https://api.auction.example/AgentArtwork/send", productData.getTheme_id(),
                          productData.getTheme_auction_id(), "送拍成功");
                    }
                  }
                }, 4);
            break;
          case 2:
            AppUtils.showDraftDialog(ProductPreviewActivity.this, "确定撤回送拍？", "撤回送拍后，拍卖主持将无法继续审核上拍；品撤回后将进入草稿箱，您可以继续编辑后提交送拍。", "撤回", "取消",
                new ActionListener() {
                  @Override public void onPrimary() {

                  }

                  @Override public void onSecondary() {
                    // Withdrawing posts the item id to the send-back endpoint.
                    postArtworkRequest(productData.getArt_id(), position, "https://api.auction.example/AgentArtwork/sendBack", "撤回成功");
                  }
                }, 3);
            break;
          case 3:
            // A rejected item shows the manager's name, photo, feedback and update time from the
            // loaded detail.
            AppUtils.showRejectDialog(ProductPreviewActivity.this, productData.getManager_info().getName(), productData.getFeedback(),
                productData.getManager_info().getPhoto(), " 知道了", productData.getUpdate_at(), new ActionListener() {
                  @Override public void onPrimary() {

                  }

                  @Override public void onSecondary() {

                  }
                }, 2);
            break;
          default:
            break;
        }
        break;
    }
  }

  /**
   * Posts only the item id to the given endpoint. On success it shows the given title, posts an
   * UploadProductListEvent carrying potion with code 1 and a SellerProductListEvent with 1 so the
   * lists can refresh, and closes the screen. On failure the screen stays open with the server
   * message.
   */
  public void postArtworkRequest(String art_id, int potion, String url, String title) {
    Map<String, String> map = new HashMap<>();
    map.put("art_id", art_id);
    AgentApi.fetchDakaOut1(this, map, url, new HttpCallback<DakaOut>() {
      @Override public void onStart() {
        showLoadingDialog(getString(R.string.daka_loading_data));
      }

      @Override public void onSuccess(DakaOut ikan) {
        dismissLoadingDialog();
        showLongToast((CharSequence) title);
        UploadProductListEvent event = new UploadProductListEvent();
        event.setPotion(potion);
        event.setCode(1);
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(new SellerProductListEvent(1));
        ProductPreviewActivity.this.finish();
      }

      @Override public void onFailure(int errorNo, String errMsg) {
        dismissLoadingDialog();
        showLongToast((CharSequence) errMsg);
      }

      @Override public void onNetworkError() {
        showLongToast((CharSequence) "请检查吴网络");
      }
    });
  }

  /**
   * Runs on the main thread for ProductPreviewEvent posts; only code 1 submits, using the theme
   * chosen on the picker screen and the item id from the loaded detail.
   */
  public void onEventMainThread(ProductPreviewEvent event) {

    if (event.getCode() == 1) {
      postArtworkWithTheme(productData.getArt_id(), position, "https://api.auction.example/AgentArtwork/send", event.getTheme_id(),
          event.getTheme_auction_id(), "送拍成功");
    }
  }

  /**
   * Same request and success flow as postArtworkRequest, but it also sends theme_id every time and
   * sends auction_id only when non-empty.
   */
  public void postArtworkWithTheme(String art_id, int potion, String url, String theme_id, String auction_id, String title) {
    Map<String, String> map = new HashMap<>();
    map.put("art_id", art_id);

    map.put("theme_id", theme_id);
    if (!TextUtils.isEmpty(auction_id)) {
      map.put("auction_id", auction_id);
    }
    AgentApi.fetchDakaOut1(this, map, url, new HttpCallback<DakaOut>() {
      @Override public void onStart() {
        showLoadingDialog(getString(R.string.daka_loading_data));
      }

      @Override public void onSuccess(DakaOut ikan) {
        dismissLoadingDialog();
        showLongToast((CharSequence) title);
        UploadProductListEvent event = new UploadProductListEvent();
        event.setPotion(potion);
        event.setCode(1);
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(new SellerProductListEvent(1));
        ProductPreviewActivity.this.finish();
      }

      @Override public void onFailure(int errorNo, String errMsg) {
        dismissLoadingDialog();
        showLongToast((CharSequence) errMsg);
      }

      @Override public void onNetworkError() {
        showLongToast((CharSequence) "请检查吴网络");
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // 1079 is the result code the edit screen returns. A num of "1" moves the item to pending
    // review (status 2), and any other value puts it back in drafts (status 1); both then rebuild
    // the bars and fetch the detail again.
    if (requestCode == 1078 && resultCode == 1079) {
      if (data.getStringExtra("num").equals("1")) {
        pageStatus = 2;
        applyPageStatusAndLoadDetail();
      } else {
        pageStatus = 1;
        applyPageStatusAndLoadDetail();
      }
    }

    super.onActivityResult(requestCode, resultCode, data);
  }
}
