/*
 * Shows one product and lets the user choose a model before adding it to the cart or buying.
 * initData reads a product code from the launching intent and closes the activity when there is
 * none; otherwise it fetches the product through ProductApi. On a successful response, showProduct
 * fills the sticky header (images, name, three prices, promotions, stock state, a review or topic
 * block) and builds a three-tab pager of detail, comment and guarantee fragments. productBean
 * keeps the loaded response for later click handlers, and mode records which button opened the SKU
 * popup so skuListener can pick a check. Whenever header content changes size, updateTopViewHeight
 * resizes the sticky top view.
 */
package com.velreza.auction.ui.activity.product;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norlatia.bean.v5.ProductPromotionVO;
import cn.norlatia.bean.v5.ProductReturnVO;
import cn.norlatia.bean.v5.SkuVO;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IBaseActivity;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.product.ProductDetail;
import com.velreza.auction.bean.product.ProductGuarantee;
import com.velreza.auction.bean.rsp.RspProductBean;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.velreza.auction.view.JazzyViewPager;
import com.velreza.auction.view.FixedSpeedScroller;
import com.velreza.auction.view.SkuSelectorPopup;
import com.velreza.auction.view.sticknav.SimpleViewPagerIndicator;
import com.velreza.auction.view.sticknav.StickyNavLayout;

import gridadapter.EvaluationImageAdapter;

import pageradapter.ProductPagerAdapter;

import layout.GridLayoutFactory;

import fragment.BaseCacheFragment;

import api.CartManager;
import service.ProductApi;
import service.TrackingHelper;

import callback.ItemClickListener;
import callback.ResponseCallback;

import productfragment.CommentFragment;
import productfragment.GuaranteeFragment;
import productfragment.ProductDetailFragment;

import decoration.ItemDecorationFactory;

import app.util.ScreenUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends LoadingActivity {

	
	/**
	 * Parts for product information
	 */
	private ImageView titleBackButton;
	private ImageView shareButton;
	private JazzyViewPager imagePager;
	private LinearLayout imageIndicator;
	private TextView productName;
	private TextView vipPriceText;
	private TextView secondVipPriceText;
	private TextView marketPriceText;
	private LinearLayout promotionInfoLayout;
	private TextView promotionInfo;
	private RelativeLayout skuSelectorLayout;
	private TextView skuSelectorText;
	private RelativeLayout ikanReviewLayout;
	private TextView ikanReviewContent;
	private ImageView ikanReviewButton;
	private LinearLayout evaluationLayout;
	private TextView evaluationTitle;
	private ImageView evaluationButton;
	private LinearLayout evaluationImageLayout;
	private StickyNavLayout stickyNavLayout;
	private LinearLayout stickyTopView;
	private SimpleViewPagerIndicator tabIndicator;
	private JazzyViewPager contentPager;
	private ImageView setButton;
	private ImageView cartButton;
	private LinearLayout buttonLayout;
	private TextView addCartText;
	private TextView buyNowText;
	private TextView outOfStockText;
	/**
	 * Tab order matches the fragment order built in setupTabs; title 1 is replaced at load time
	 * with a count-bearing string.
	 */
	private String[] tabTitles = {"商品详情", "购买评论", "正品保证"};
	private ImageView skuAnimCart;
	private Animation cartAnimation;
	private ImageView backButton;
	private ImageView topButton;
	private View quickButtonView;
	private RelativeLayout reviewLayout;
	
    //弹出框左 index 主页  foot  我的足迹   share  分享；
    private LinearLayout popupIndexLayout;
    private LinearLayout popupFootLayout;
    private LinearLayout popupShareLayout;


	private SkuSelectorPopup skuPopup;
	private FixedSpeedScroller scroller;
	private RspProductBean productBean;
	/**
	 * The three mode values are set in onClick just before showSkuSelector, and skuListener reads
	 * mode to decide which validation runs.
	 */
	final int modeSelect = 0;
	final int modeBuyNow = 1;
	final int modeAddCart = 2;
	int mode = modeSelect;
	/**
	 * Stays null until the popup reports a choice; quantity defaults to 1 until then.
	 */
	SkuVO selectedSku = null;
	int quantity = 1;
	/**
	 * parseIntentExtras fills these three fields; productCode 0 means no product was given.
	 */
	private String extraParams = "";
	private String uri = "";
	private int productCode = 0;
	/**
	 * setupTabs appends the three tab fragments here in tab order, and the pager adapter is built
	 * from this list.
	 */
	private List<BaseCacheFragment> fragments = new ArrayList<BaseCacheFragment>();
	private final int bannerDelay = 5000;
	/**
	 * Message 0 moves the image pager forward one page and posts itself again after bannerDelay
	 * ms, so once sent it repeats every 5 seconds until onDestroy removes it.
	 */
	private IBaseActivity.ActivityHandler bannerHandler = new IBaseActivity.ActivityHandler(this) {
		@Override
		public void handleActivityMessage(Message msg) {
			switch (msg.what) {
			case 0:
				int n = imagePager.getCurrentItem() + 1;
				imagePager.setCurrentItem(n);
				bannerHandler.sendEmptyMessageDelayed(0, bannerDelay);
				break;
			default:
				break;
			}
		}

	};
	
	/**
	 * Ignores a null SKU or a quantity of zero or less. Otherwise it stores both, shows color
	 * followed by size (for example "Red" and "M" give "RedM", with a default label when both are
	 * empty), then runs the cart check for select and add-cart modes and the buy check for
	 * buy-now.
	 */
	SkuSelectorPopup.OnSkuSelectedListener skuListener = new SkuSelectorPopup.OnSkuSelectedListener() {
		@Override
		public void onSkuSelected(SkuVO sku, int quantity) {
			if (sku != null && quantity > 0) {
				selectedSku = sku;
				ProductActivity.this.quantity = quantity;
				String colorSize = sku.getCOLOR() + sku.getSIZE();
				colorSize = TextUtils.isEmpty(colorSize) ? "默认" : colorSize;
				skuSelectorText.setText("型号：" + colorSize + "、数量：" + ProductActivity.this.quantity);
				if (mode == modeAddCart || mode == modeSelect) {
					validateSkuForCart();
				} else if (mode == modeBuyNow) {
					validateSkuForBuy();
				}
			}
		}
	};
	/**
	 * Kept as a field so onClick can dismiss the menu when one of its entries is tapped.
	 */
	PopupWindow popupWindow ;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_product);
	}

	@Override
	public void initView() {
		quickButtonView = findViewById(R.id.rl_quick_button);
		topButton = (ImageView) findViewById(R.id.iv_top);
		backButton = (ImageView) findViewById(R.id.iv_back);
		stickyNavLayout = (StickyNavLayout) findViewById(R.id.snl_view);
		/**
		 * ImagePager products and back button
		 */
		titleBackButton = (ImageView) findViewById(R.id.id_btn_back);
		stickyTopView = (LinearLayout) findViewById(R.id.id_stickynavlayout_topview);
		imagePager = (JazzyViewPager) findViewById(R.id.id_product_images);
		// The banner height is set to the screen width, which makes the image area square at full
		// width.
		int height = ScreenUtils.getScreenWidth();
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, height);
		imagePager.setLayoutParams(lp);
		imageIndicator = (LinearLayout) findViewById(R.id.id_product_images_indicator);
		productName = (TextView) findViewById(R.id.id_product_name);
		// The text views are blanked here so no layout placeholder text shows before the product
		// loads.
		productName.setText("");
		shareButton = (ImageView) findViewById(R.id.id_btn_share);
		
		vipPriceText = (TextView) findViewById(R.id.id_product_vprice);
		vipPriceText.setText("");
		secondVipPriceText = (TextView) findViewById(R.id.id_product_svprice);
		secondVipPriceText.setText("");
		marketPriceText = (TextView) findViewById(R.id.id_product_price);
		marketPriceText.setText("");
		promotionInfoLayout = (LinearLayout) findViewById(R.id.id_product_promotion_info_ly);
		promotionInfo = (TextView) findViewById(R.id.id_product_promotion_info);
		promotionInfo.setText("");
		skuSelectorLayout = (RelativeLayout) findViewById(R.id.id_product_sku_selector_layout);
		skuSelectorText = (TextView) findViewById(R.id.id_product_sku_selector_txt);
		ikanReviewLayout = (RelativeLayout) findViewById(R.id.id_ikan_review_layout);
		ikanReviewContent = (TextView) findViewById(R.id.id_ikan_review_content);
		ikanReviewContent.setText("");
		ikanReviewButton = (ImageView) findViewById(R.id.id_ikan_review_btn);
		evaluationLayout = (LinearLayout) findViewById(R.id.id_evaluation_layout);
		evaluationTitle = (TextView) findViewById(R.id.id_evaluation_txt_title);
		evaluationButton = (ImageView) findViewById(R.id.id_evaluation_btn);
		reviewLayout = (RelativeLayout) findViewById(R.id.ry_ceping);
		evaluationImageLayout = (LinearLayout) findViewById(R.id.id_evaluation_img_layout);

		tabIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
		tabIndicator.setTitles(tabTitles);
		contentPager = (JazzyViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		setButton = (ImageView) findViewById(R.id.id_product_btn_set);
		cartButton = (ImageView) findViewById(R.id.id_product_btn_cart);
		buttonLayout = (LinearLayout) findViewById(R.id.id_product_btn_layout);
		addCartText = (TextView) findViewById(R.id.id_product_btn_add_cart);
		buyNowText = (TextView) findViewById(R.id.id_product_btn_buy_now);
		outOfStockText = (TextView) findViewById(R.id.id_product_oos);
		// Hidden until showStockState decides from the loaded stock and status.
		outOfStockText.setVisibility(View.GONE);
	}

	@Override
	public void initData() {
		// Swipe-back is turned off through the base class before anything is loaded.
		enableSwipeBack(false);
		initCartAnimation();

		// A return of 0 means no usable product code, so the activity closes without making any
		// request.
		if (parseIntentExtras() == 0) {
			finish();
			return;
		}
		// Cart setup and entry tracking run before the network load starts.
		prepareSession();
		trackEntrySource();
		loadProduct();
	}

	/**
	 * Inflates a new menu on each tap. Its entries route clicks to this activity's onClick, which
	 * tells them apart by view id.
	 */
	private void showSetPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.product_set_pop_layout, null);
		popupIndexLayout = (LinearLayout) view.findViewById(R.id.id_product_set_btn_index);
		popupFootLayout = (LinearLayout) view.findViewById(R.id.id_product_set_btn_foot);
		popupShareLayout = (LinearLayout) view.findViewById(R.id.id_product_set_btn_share);
		popupFootLayout.setOnClickListener(this);
		popupIndexLayout.setOnClickListener(this);
		popupShareLayout.setOnClickListener(this);
		popupWindow = new PopupWindow(view, ScreenUtils.dpToPx(120),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable must be set for outside touches to dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(setButton, 10, 10);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// The focusable and outside-touch flags are set after showAsDropDown, so update() is what
		// applies them to the window that is already showing.
		popupWindow.update();

	}

	/**
	 * A non-empty "uri" extra is split on "/": the first segment is the product code and the
	 * second is the tracking params. For example, "1234/abc" gives productCode 1234 and
	 * extraParams "abc". A non-numeric first segment makes Integer.parseInt throw
	 * NumberFormatException, which is not caught here. Without a uri, the "productCode" extra
	 * (default 0) and the "params" extra are used. The method returns 1 only for a non-zero code.
	 */
	private int parseIntentExtras() {
		int ret = 0;
		Intent intent = getIntent();
		uri = intent.getStringExtra("uri");
		if (!TextUtils.isEmpty(uri)) {
			String[] tmp = uri.split("/");
			if (tmp.length > 0) {
				productCode = Integer.parseInt(tmp[0]);
			}
			if (tmp.length > 1) {
				extraParams = tmp[1];
			}
		} else {
			productCode = intent.getIntExtra("productCode", 0);
			extraParams = intent.getStringExtra("params");
		}
		if (productCode != 0) {
			ret = 1;
		}

		return ret;
	}

	private void prepareSession() {
		CartManager.init();
	}

	private void trackEntrySource() {
		// TextUtils.isEmpty treats null as empty, so a missing "params" extra skips tracking.
		if (!TextUtils.isEmpty(extraParams)) {
			TrackingHelper.track(extraParams, null);
		}
	}

	private void loadProduct() {
		// The loading indicator is shown on start and hidden on both outcomes. Only a non-null
		// response with result true is rendered; a failure leaves the blank views in place.
		ProductApi.getProduct(productCode,
				new ResponseCallback<RspProductBean>() {

					@Override
					public void onStart() {
						showLoading();
					}

					@Override
					public void onSuccess(RspProductBean t) {
						hideLoading();
						if (t != null && t.result) {
							showProduct(t);
						}
					}

					@Override
					public void onFailure(int statusCode, String errMsg) {
						hideLoading();
					}
				});
	}

	private void showProduct(RspProductBean product) {
		// The response is stored before rendering because the SKU popup and topic links read
		// productBean.productReturnVO later. A null productReturnVO renders nothing.
		productBean = product;
		ProductReturnVO vo = productBean.productReturnVO;
		if (vo != null) {
			bindImages(vo);
			showBasicInfo(vo);
			showPromotions(vo);
			showStockState(vo);
			showReview(vo);
			// Tabs come last because setupTabs ends by binding the pager, tab and scroll
			// listeners.
			setupTabs(vo);
		}
	}

	private void showBasicInfo(ProductReturnVO vo) {
		skuSelectorText.setText("选择型号、数量...");
		productName.setText(vo.getProductName());
		// Prices are shown with two decimals, for example 99.5 as "￥99.50".
		vipPriceText.setText(String.format("￥%.2f", vo.getVprice()));
		secondVipPriceText.setText(String.format("￥%.2f", vo.getSvprice()));
		SpannableStringBuilder span = new SpannableStringBuilder("市场价格 " + String.format("￥%.2f", vo.getPrice()));
		// The strike starts at index 5, which is past the four-character label and its space. Only
		// the amount is struck through.
		span.setSpan(new StrikethroughSpan(), 5, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		marketPriceText.setText(span);
	}

	private void bindImages(ProductReturnVO vo) {
	}

	/**
	 * Swaps ViewPager's private mScroller field for a FixedSpeedScroller by reflection. If the
	 * field is missing or can't be set, the exception is swallowed and the default scroller stays.
	 */
	private void setupPagerScroller() {

		try {
			Field f = ViewPager.class.getDeclaredField("mScroller");
			f.setAccessible(true);

			scroller = new FixedSpeedScroller(imagePager.getContext());
			f.set(imagePager, scroller);
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
	}

	/**
	 * Builds one numbered line per non-empty group, in the order reduce, gift, coupon. Each line
	 * has the item names joined by ";" and ends with ".\n". The counter only advances for groups
	 * that are present. For example, reduce [A, B] and coupon [C] give "1.A;B.\n2.C.\n".
	 */
	private void showPromotions(ProductReturnVO vo) {
		StringBuffer sb = new StringBuffer();
		int count = 1;
		if (vo.getReducePromotion() != null && vo.getReducePromotion().size() > 0) {
			sb.append(count + ".");
			for (ProductPromotionVO item : vo.getReducePromotion()) {
				sb.append(item.getPromotionItemName()).append(";");
			}
			// Every item appends ";", so for a non-empty group the last character is always ';'.
			// Removing it leaves the names separated only between items.
			if (sb.charAt(sb.length() - 1) == ';') {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append(".\n");
			count++;
		}
		if (vo.getGiftPromotion() != null && vo.getGiftPromotion().size() > 0) {
			sb.append(count + ".");
			count++;
			for (ProductPromotionVO item : vo.getGiftPromotion()) {
				sb.append(item.getPromotionItemName()).append(";");
			}
			if (sb.charAt(sb.length() - 1) == ';') {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append(".\n");
		}
		if (vo.getCouponPromotion() != null && vo.getCouponPromotion().size() > 0) {
			sb.append(count + ".");
			count++;
			for (ProductPromotionVO item : vo.getCouponPromotion()) {
				sb.append(item.getPromotionItemName()).append(";");
			}
			if (sb.charAt(sb.length() - 1) == ';') {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append(".\n");
		}
		if (sb.length() > 0) {
			promotionInfoLayout.setVisibility(View.VISIBLE);
			// Cutting at the last newline drops the trailing "\n", so the text ends with the last
			// group's period.
			promotionInfo.setText(sb.substring(0, sb.lastIndexOf("\n")));
		} else {
			promotionInfoLayout.setVisibility(View.GONE);
		}
	}

	private void showStockState(ProductReturnVO vo) {
		// Buying is offered only when stock is above zero and status is non-zero. Otherwise the
		// out-of-stock label replaces the buttons, and the disabled selector layout no longer
		// reacts to taps.
		if (vo.getProductStorage() > 0 && vo.getStatus() != 0) {
			outOfStockText.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.VISIBLE);
			skuSelectorLayout.setEnabled(true);
		} else {
			outOfStockText.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.GONE);
			skuSelectorLayout.setEnabled(false);
		}
	}

	private void showReview(ProductReturnVO vo) {
		// A topic takes precedence: the topic block is shown and the plain comment block is hidden
		// even if the comment has text.
		if (vo.getTopic() != null) {
			ikanReviewLayout.setVisibility(View.GONE);
			evaluationLayout.setVisibility(View.VISIBLE);
			evaluationTitle.setText(vo.getTopic().getTitle());
			showEvaluationImages(vo.getTopic().getTopicImage());
		} else {
			evaluationLayout.setVisibility(View.GONE);
			if (TextUtils.isEmpty(vo.getiKanComment())) {
				ikanReviewLayout.setVisibility(View.GONE);
			} else {
				ikanReviewLayout.setVisibility(View.VISIBLE);
				final String commentText = vo.getiKanComment();
				ikanReviewContent.setText(commentText);
				final int lineCount = ikanReviewContent.getLineCount();
				// Expand and collapse are wired only when the comment measured more than three
				// lines; shorter comments hide the toggle arrow.
				if (lineCount > 3) {
					// Tapping the text flips the arrow's selected state, exactly like tapping the
					// arrow. Selected expands to every line, unselected collapses to four lines
					// with an ellipsis. The header height is recomputed after each flip because
					// its content height changed.
					ikanReviewContent.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							ikanReviewButton.setSelected(!ikanReviewButton.isSelected());
							if (ikanReviewButton.isSelected()) {
								ikanReviewContent.setLines(lineCount);
								ikanReviewContent.setText(commentText);
							} else {
								ikanReviewContent.setLines(4);
								ikanReviewContent.setEllipsize(android.text.TextUtils.TruncateAt.END);// 超出的文本...显示
							}
							updateTopViewHeight();
						}
					});
					ikanReviewButton.setVisibility(View.VISIBLE);
					ikanReviewButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							v.setSelected(!v.isSelected());
							if (v.isSelected()) {
								ikanReviewContent.setLines(lineCount);
								ikanReviewContent.setText(commentText);
							} else {
								ikanReviewContent.setLines(4);
								ikanReviewContent.setEllipsize(android.text.TextUtils.TruncateAt.END);// 超出的文本...显示
							}
							updateTopViewHeight();
						}
					});
				} else {
					ikanReviewButton.setVisibility(View.GONE);
				}
				// Starts in the collapsed state: four lines, with overflow cut off by an ellipsis.
				ikanReviewContent.setEllipsize(android.text.TextUtils.TruncateAt.END);// 超出的文本...显示
				ikanReviewContent.setLines(4);

				// Waits until the header's first child has a non-zero measured height, then
				// removes itself and resizes the header once. An earlier resize would add up
				// unmeasured heights.
				ViewTreeObserver observer = stickyTopView.getViewTreeObserver();
				observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int nn = stickyTopView.getChildAt(0).getMeasuredHeight();
						if (nn > 0) {
							stickyTopView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							updateTopViewHeight();
						}
					}
				});
			}
		}
	}

	private void showEvaluationImages(List<String> images) {
		// Old grid views are removed first, so a repeat call does not stack a second grid. A null
		// or empty list hides the image area.
		evaluationImageLayout.removeAllViews();
		if (images != null && images.size() > 0) {
			evaluationImageLayout.setVisibility(View.VISIBLE);

			View view = View.inflate(this, R.layout.product_grid_view, null);
			RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.coment_gridview);
			recyclerView.addItemDecoration(ItemDecorationFactory.createSpacing(getApplicationContext(), 0, 5, 0, 0));// 设置分割线
			recyclerView.setLayoutManager(GridLayoutFactory.createLayoutManager(getApplicationContext()));

			EvaluationImageAdapter adapter = new EvaluationImageAdapter(getApplicationContext(), images);
			recyclerView.setAdapter(adapter);
			// Tapping any image opens the same topic page as openTopicPage, built from the stored
			// product's topic id.
			adapter.setOnItemClickListener(new ItemClickListener() {
				@Override
				public void onItemClick(View view, String data, int position) {
					Intent intent = new Intent(getApplicationContext(), IkanWebActivity.class);
					intent.putExtra("uri", "ikan_specialSubject.html#{\"command\":5060,\"params\":{\"topicId\":"
							+ productBean.productReturnVO.getTopic().getTopicId() + "}}");
					intent.putExtra("scheme", "ikan");
					startActivity(intent);
				}
			});

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			evaluationImageLayout.addView(view, lp);
			// The header is resized after the grid is added, because the grid adds height to the
			// top view.
			updateTopViewHeight();
		} else {
			evaluationImageLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds up the heights of all non-GONE header children. Each child is re-measured at exactly
	 * screen width with unbounded height, and its previous measured height is used if the
	 * re-measure returns 0. For example, visible children of 300 and 120 px with one gone give
	 * 420. That sum becomes the top view's layout height, so the sticky layout scrolls the header
	 * away at its real size.
	 */
	private void updateTopViewHeight() {
		int totalHeight = 0;
		for (int i = 0; i < stickyTopView.getChildCount(); i++) {
			View child = stickyTopView.getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childMeasureHeight = child.getMeasuredHeight();
				int widthSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY);//屏幕宽度
				int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);//不关系自己的高度
				child.measure(widthSpec, heightSpec);
				if (child.getMeasuredHeight() == 0) {
					totalHeight += childMeasureHeight;
				} else {
					totalHeight += child.getMeasuredHeight();
				}
			}
		}
		ViewGroup.LayoutParams lp = stickyTopView.getLayoutParams();
		lp.height = totalHeight;
		stickyTopView.setLayoutParams(lp);
		stickyTopView.invalidate();
		stickyTopView.requestLayout();
	}

	private void setupTabs(ProductReturnVO vo) {
		// The comment count fills the "#" placeholder in the tab string, so a count of 12 replaces
		// "#" with "12".
		int nm = vo.getCommentInfo().getCommentCount();
		tabIndicator.setTitle(1, getString(R.string.buy_comment_title).replace("#", String.valueOf(nm)));
		ProductDetail pd = new ProductDetail(vo.getDetailImgs(), vo.getProductParams(),
				vo.getExtendParams());
		fragments.add(ProductDetailFragment.newInstance(pd));
		fragments.add(CommentFragment.newInstance(vo.getCommentInfo(), vo.getProductCode()));
		ProductGuarantee pg = new ProductGuarantee(
				vo.getQualityGuaranteeImageVOs(), vo.getQualityGuaranteeTextVOs());
		fragments.add(GuaranteeFragment.newInstance(pg));
		// The adapter gets the fragment list in the same order as tabTitles, so tab index and page
		// index match.
		ProductPagerAdapter adapter = new ProductPagerAdapter(getSupportFragmentManager(), fragments);
		contentPager.setAdapter(adapter);
		contentPager.setCurrentItem(0);
		tabIndicator.setCurrentTalTitleColor(0);
		bindListeners();
	}

	private void bindListeners() {
		// While the pager is dragged, the indicator underline follows the position and fraction.
		contentPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int position, float percent, int positionOffsetPixels) {
				tabIndicator.scroll(position, percent);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		tabIndicator.setTabSelectListener(new SimpleViewPagerIndicator.OnTabSelectListener() {

			@Override
			public void onTabSelected(int index) {
				// After switching pages, the sticky layout is scrolled by the tab bar's on-screen
				// y, which moves the tabs up toward the top of the screen.
				contentPager.setCurrentItem(index);
				int[] location = new int[2];
				tabIndicator.getLocationOnScreen(location);
				stickyNavLayout.scrollBy(0, location[1]);
			}
		});

		stickyNavLayout.setOnTopStateChangeListener(new StickyNavLayout.OnTopStateChangeListener() {

			@Override
			public void onTopOffsetChanged(int topMax) {
				int[] location = new int[2];
				tabIndicator.getLocationOnScreen(location);
				// The quick buttons show once the tab bar is above half the header's max offset.
				// With topMax 800, a tab bar at y 350 shows them and one at y 450 hides them.
				if (location[1] < topMax / 2) {
					quickButtonView.setVisibility(View.VISIBLE);
				} else {
					quickButtonView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onTopStateChanged(int topMax) {
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		topButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any running fling is stopped before the scroll is reset; otherwise the fling
				// could carry the layout away from the top again.
				stickyNavLayout.stopScroll();
				stickyNavLayout.resetScroll();
				stickyNavLayout.scrollTo(0, 1);
			}
		});
	}

	private void initCartAnimation() {
		skuAnimCart = (ImageView) findViewById(R.id.id_sku_anim_cart);
		cartAnimation = AnimationUtils.loadAnimation(this, R.anim.cart_anim);
		cartAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The cart image is made fully transparent when the animation ends, so it only
				// shows while the animation runs.
				skuAnimCart.setAlpha(0.0f);
			}

		});
	}

	@Override
	public void initListener() {
		// Header, selector, review, menu and bottom-bar taps all go to onClick. The quick back and
		// top buttons get their own listeners in bindListeners.
		titleBackButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		skuSelectorLayout.setOnClickListener(this);
		reviewLayout.setOnClickListener(this);
		evaluationButton.setOnClickListener(this);
		evaluationImageLayout.setOnClickListener(this);
		setButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		addCartText.setOnClickListener(this);
		buyNowText.setOnClickListener(this);
	}

	private void bindImageIndicator() {
		imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				for (int k = 0; k < imageIndicator.getChildCount(); k++) {
					imageIndicator.getChildAt(k).setSelected(false);
				}
				// Dots are chosen by page modulo dot count, so pager positions beyond the number
				// of dots wrap around. With 3 dots, page 7 selects dot 1.
				imageIndicator.getChildAt(i % imageIndicator.getChildCount()).setSelected(true);
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_btn_back:
		case R.id.iv_back:
			goBack();
			break;
		case R.id.id_product_sku_selector_layout:
			// Each purchase entry sets mode before opening the popup, so skuListener later knows
			// which button started the selection.
			mode = modeSelect;
			showSkuSelector();
			break;
		case R.id.ry_ceping:
			openTopicPage();
			break;
		case R.id.id_evaluation_btn:
			openTopicPage();
			break;
		case R.id.id_evaluation_img_layout:
			openTopicPage();
			break;
		case R.id.id_product_btn_set:
			showSetPopup();
			break;
		case R.id.id_product_btn_add_cart:
			mode = modeAddCart;
			showSkuSelector();
			break;
		case R.id.id_product_btn_buy_now:
			mode = modeBuyNow;
			showSkuSelector();
			break;
		case R.id.id_product_set_btn_index:
			// Menu entries dismiss the popup first, because it is focusable and would otherwise
			// stay over the next screen.
			if (popupWindow != null){
				popupWindow.dismiss();
			}
			ActivityStack.getInstance().backToHome(this);
			break;
		case R.id.id_product_set_btn_foot:
			if (popupWindow != null){
				popupWindow.dismiss();
			}
			Intent intent = new Intent(getApplicationContext(), IkanWebActivity.class);
			intent.putExtra("uri", "ikan_scanRecond.html#{\"command\":5030,\"params\":{\"page\":0,\"pageSize\":12}}");
			intent.putExtra("scheme", "ikan");
			startActivity(intent);
			break;
		}
	}

	/**
	 * Requires a loaded product with a non-null topic, because the topic id is written into the
	 * JSON fragment of the web page uri. The review area, the evaluation arrow and the image area
	 * all open this page.
	 */
	private void openTopicPage() {
		Intent intent = new Intent(this, IkanWebActivity.class);
		intent.putExtra("uri", "ikan_specialSubject.html#{\"command\":5060,\"params\":{\"topicId\":"
				+ productBean.productReturnVO.getTopic().getTopicId() + "}}");
		intent.putExtra("scheme", "ikan");
		startActivity(intent);
	}

	private void showSkuSelector() {
		// A new popup is built on each open from the stored product, and it reports back through
		// skuListener. It is anchored to the bottom center of the main layout.
		skuPopup = new SkuSelectorPopup(this, productBean.productReturnVO, skuListener);
		skuPopup.showAtLocation((View) findViewById(R.id.id_main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
				0);
	}

	private void validateSkuForCart() {
		// Warns with a toast when no SKU is chosen, the quantity is zero or less, or the chosen
		// SKU has status 0 or no stock.
		if (selectedSku == null || quantity <= 0
				|| selectedSku.getStatus() == 0 || selectedSku.getStorageNum() <= 0) {
			showToast("请先选择需要购买的型号");
		}
	}

	private void validateSkuForBuy() {
		// Runs the same checks as validateSkuForCart; this is the one skuListener calls in buy-now
		// mode.
		if (selectedSku == null || quantity <= 0
				|| selectedSku.getStatus() == 0 || selectedSku.getStorageNum() <= 0) {
			showToast("请先选择需要购买的型号");
		}
	}

	@Override
	protected void onDestroy() {
		// Pending banner messages are removed before teardown so the handler does not page a view
		// that is being destroyed.
		bannerHandler.removeMessages(0);
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// The bundle is emptied before super, so nothing saved in it (including view hierarchy
		// state) is restored.
		savedInstanceState.clear();
		super.onRestoreInstanceState(savedInstanceState);
	}
}
