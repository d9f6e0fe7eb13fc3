/*
 * Loads one order's evaluation from the server and renders it: the product and agent header, two
 * five-star ratings, the buyer's first review, any follow-up review and the seller's reply, with
 * each block shown or hidden by the assessment status. loadData reads the order id and navigation
 * extras from the intent, registers with EventBus and calls loadOrderDetail, whose success
 * callback hands the data bean to bindOrderDetail. onViewClicked lets the buyer post a follow-up
 * review through appendEvaluation, open the edit screen, contact platform service or view the
 * rules. A successful follow-up posts EventBus events for other screens and finishes; a
 * BuyOrderEvluateTagEvent with code 2 or 3 reloads the details here. The EventBus registration in
 * loadData is undone in onDestroy.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.velreza.auction.adapter.list.EvaluateImageAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bean.event.dakaevent.BuyOrderEvluateTagEvent;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.photo.LookEvaluatePhotoActivity;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;

import app.util.AppUtils;
import app.util.ScreenUtils;

import http.OrderRequests;

import list.LayoutManagers;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能介绍:订单评价  （查看评价详情  追加评价）
 */

public class OrderLookEvaluate extends IkanToolBarActivity {

    /**
     * ButterKnife fills these fields from the layout set in initViews; they stay null until a bind
     * call runs after setContentView, so no view may be touched before that.
     */
    @BindView(R.id.evaluate_scroll)
    ThemeRoomScrollView mEvaluateScroll;
    @BindView(R.id.iv_pro_icon)
    ImageView mIvProIcon;
    @BindView(R.id.tv_pro_name)
    TextView mTvProName;
    @BindView(R.id.tv_pro_quality)
    TextView mTvProQuality;
    @BindView(R.id.ll_agent_item_address)
    LinearLayout mLlAgentItemAddress;
    /**
     * Product stars, left to right; showProductScore gives the first n the filled icon and the
     * rest the hollow one.
     */
    @BindView(R.id.iv_stars1)
    ImageView mIvStars1;
    @BindView(R.id.iv_stars2)
    ImageView mIvStars2;
    @BindView(R.id.iv_stars3)
    ImageView mIvStars3;
    @BindView(R.id.iv_stars4)
    ImageView mIvStars4;
    @BindView(R.id.iv_stars5)
    ImageView mIvStars5;
    @BindView(R.id.tv_pro_stutas)
    TextView mTvProStutas;
    /**
     * Seller reply block that bindOrderDetail uses in status 4, and in status 3 when the reply is
     * not earlier than the follow-up.
     */
    @BindView(R.id.tv_sell_evalate)
    TextView mTvSellEvalate;
    @BindView(R.id.tv_sell_evalate_time)
    TextView mTvSellEvalateTime;
    @BindView(R.id.rl_sell_evalate)
    RelativeLayout mRlSellEvalate;
    @BindView(R.id.tv_add_to_evaluate_content)
    TextView mTvAddToEvaluateContent;
    @BindView(R.id.tv_add_to_evaluation_time)
    TextView mTvAddToEvaluationTime;
    @BindView(R.id.ll_add_to_evaluate)
    LinearLayout mLlAddToEvaluate;
    @BindView(R.id.rl_add_to_evaluate)
    RelativeLayout mRlAddToEvaluate;
    @BindView(R.id.tv_add_to_service)
    TextView mTvAddToService;
    /**
     * Its text doubles as a mode flag: onViewClicked only submits when the text equals the label
     * that status 2 sets.
     */
    @BindView(R.id.tv_add_to_submit_evaluation)
    TextView mTvAddToSubmitEvaluation;
    /**
     * Follow-up text box; its trimmed content is what appendEvaluation sends.
     */
    @BindView(R.id.ed_add_to_evaluate)
    EditText mEdAddToEvaluate;
    @BindView(R.id.iv_add_to_anonymity)
    ImageView mIvAddToAnonymity;
    @BindView(R.id.tv_add_to_anonymity)
    TextView mTvAddToAnonymity;
    @BindView(R.id.rl_add_to_anonymity)
    RelativeLayout mRlAddToAnonymity;
    @BindView(R.id.riv_agent_icon)
    RoundImageView mRivAgentIcon;
    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R.id.tv_agent_address)
    TextView mTvAgentAddress;
    @BindView(R.id.tv_agent_next)
    ImageView mTvAgentNext;
    @BindView(R.id.ll_bottom_add_to_evaluate)
    LinearLayout mLlBottomAddToEvaluate;
    @BindView(R.id.tv_update_evaluation)
    TextView mTvUpdateEvaluation;
    @BindView(R.id.iv_agent_address_icon)
    ImageView mIvAgentAddressIcon;
    /**
     * Service stars, painted by showServiceScore with the same rule as the product stars.
     */
    @BindView(R.id.iv_service_stars1)
    ImageView mIvServiceStars1;
    @BindView(R.id.iv_service_stars2)
    ImageView mIvServiceStars2;
    @BindView(R.id.iv_service_stars3)
    ImageView mIvServiceStars3;
    @BindView(R.id.iv_service_stars4)
    ImageView mIvServiceStars4;
    @BindView(R.id.iv_service_stars5)
    ImageView mIvServiceStars5;
    @BindView(R.id.tv_service_stutas)
    TextView mTvServiceStutas;
    @BindView(R.id.tv_evaluation_time)
    TextView mTvEvaluationTime;
    /**
     * Seller reply block used in statuses 1 and 2, and in status 3 when the follow-up came after
     * the reply.
     */
    @BindView(R.id.rl_sell_evalate_one)
    RelativeLayout mRlSellEvalateOne;
    @BindView(R.id.tv_sell_evalate_one)
    TextView mTvSellEvalateOne;
    @BindView(R.id.tv_sell_evalate_time_one)
    TextView mTvSellEvalateTimeOne;
    @BindView(R.id.rv_show_pic)
    RecyclerView mRvShowPic;
    @BindView(R.id.tv_evaluation_content)
    TextView mTvEvaluationContent;
    @BindView(R.id.tv_seller_service)
    TextView mTvSellerService;
    /**
     * Read from the "order_id" extra; every request and the edit-screen intent reuse it.
     */
    private String orderId;
    /**
     * Created in loadData, so the service-contact click relies on loadData having run first.
     */
    private AppPrefs userInfoStore;
    //  是否匿名  默认匿名
    private boolean anonymous = true;
    /**
     * These hold the last score painted by showProductScore and showServiceScore. They are 0
     * until the details load.
     */
    private int productScore = 0;
    private int serviceScore = 0;
    /**
     * Set in initTopBar and used only for getResources in the status 2, 3 and 4 branches.
     */
    private Activity activity;
    /**
     * Holds the list last passed to showImages.
     */
    private List<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> imageList;
    //  订单页标示
    private int orderPage;
    /**
     * Read from the "tagstatu" extra; defaults to 0.
     */
    private int tagStatus;
    /**
     * Position of this order in the list screen; passed on to the edit screen and in the
     * DakaOrderMessage after a follow-up.
     */
    private int position;
    /**
     * Passed on to the edit screen; when non-zero, appendEvaluation also broadcasts it as a
     * BuyOrderEvluateTagEvent code.
     */
    private int evaluateTag;
    /**
     * Status from the intent, not from the server; it only chooses the evaluateNum sent to the
     * edit screen.
     */
    private int assessmentStatus;
    /**
     * Rebuilt on every showImages call; the click listener reads items from the current instance.
     */
    private EvaluateImageAdapter imagesAdapter;

    /**
     * 初始化布局文件资源id
     */
    @Override
    protected void initViews() {
        // The layout must be in place before ButterKnife.bind, because binding looks the views up
        // in the content view.
        setContentView(R.layout.order_look_evaluate);
    }

    /**
     * Sets the title, the "rules" menu text and its color, binds views and swaps the navigation
     * icon; swipe-back is turned off here.
     */
    @Override
    public void initTopBar() {
        titleView.setText("评价详情");
        menuTextView.setText("评价规则");
        activity = this;
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        // Binding here only finds views if initViews has already set the layout.
        ButterKnife.bind(this);
        setNavigationIcon(R.mipmap.evluate_close_icon);
        // 关闭滑动退出
        setSwipeBackEnabled(false);
    }

    /**
     * 设置NavigationIcon图片
     */
    @Override
    protected void setNavigationIcon(int resId) {
        // Only delegates to the base class.
        super.setNavigationIcon(resId);
    }


    /**
     * Left empty; the title text is set in initTopBar.
     */
    @Override
    public void initTitle() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void loadData() {
        //  注册订阅者
        EventBus.getDefault().register(this);
        // getStringExtra returns null when the extra is absent, and that null then goes into the
        // request map.
        orderId = getIntent().getStringExtra("order_id");
        // Each int extra falls back to 0 when missing.
        tagStatus = getIntent().getIntExtra("tagstatu", 0);
        orderPage = getIntent().getIntExtra("order_page", 0);
        position = getIntent().getIntExtra("position", 0);
        evaluateTag = getIntent().getIntExtra("evaluateTag", 0);
        assessmentStatus = getIntent().getIntExtra("assessment_status", 0);
        // The preferences helper is made here rather than at field creation, so it exists only
        // after loadData.
        userInfoStore = new AppPrefs();
        // Fetches the details; the screen is filled only when the response arrives.
        loadOrderDetail(orderId);
    }

    /**
     * 设置是否支持滑动返回
     */
    @Override
    protected void setSwipeBackEnabled(boolean enabled) {
        super.setSwipeBackEnabled(enabled);
    }


    /**
     * 评价详情
     */
    private void loadOrderDetail(String orderId) {

        // The form sent to the detail endpoint holds the order id and the caller role.
        HashMap map = new HashMap<>();

        map.put("order_id", orderId);
        // 0买家访问 1商家访问
        map.put("is_seller", "0");
        // onStart shows the loading dialog and each outcome dismisses it; only a success with data
        // repaints the screen.
        OrderRequests.getEvaluateDetails(this, map, "https://api.auction.example/Assessment/buyerOrderDetail",
                new HttpCallback<EvaluateDetilsData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(EvaluateDetilsData event) {
                        // With null data nothing is bound, yet the dialog is still dismissed, so
                        // the views keep their layout defaults.
                        if (event.getData() != null) {
                            bindOrderDetail(event.getData());
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // On failure the server or network message is shown as a toast and the
                        // views are left unchanged.
                        dismissLoadingDialog();
                        showLongToast(strMsg);
                    }

                });
    }

    /**
     * 绑定订单详情数据
     *
     * @param orderDetail 订单详情Bean
     */
    private void bindOrderDetail(EvaluateDetilsData.DataBean orderDetail) {
        // The image strip appears only for a non-null, non-empty image list; otherwise it is
        // hidden, so a reload with no images clears an earlier strip.
        if (orderDetail.getAssessment_info() != null
                && orderDetail.getAssessment_info().getImages() != null && orderDetail.getAssessment_info().getImages().size() > 0) {
            mRvShowPic.setVisibility(View.VISIBLE);
            showImages(orderDetail.getAssessment_info().getImages());
        } else {
            mRvShowPic.setVisibility(View.GONE);
        }
        // 商品图标
        ImageLoader.display(mIvProIcon, "http://pic.auction.example/" + orderDetail.getImage() + ScreenUtils.getImageSuffix());
        // 代理商图标
        ImageLoader.display(mRivAgentIcon, "http://pic.auction.example/" + orderDetail.getAgent_photo() + ScreenUtils.getImageSuffix());
        // 商品名称
        mTvProName.setText(orderDetail.getProduct_name());
        // 代理商名称
        mTvAgentName.setText(orderDetail.getAgent_name());
        // 代理商地区

        if (TextUtils.isEmpty(orderDetail.getAgent_province_name())) {
            // With no province the country name stands alone; with country "A" and province "B"
            // the text becomes "A · B".
            mTvAgentAddress.setText(orderDetail.getAgent_country_name());
        } else {
            mTvAgentAddress.setText(orderDetail.getAgent_country_name() + " · " + orderDetail.getAgent_province_name());
        }

        // When assessment_info is null the scores and every status-driven block keep their
        // previous state.
        if (orderDetail.getAssessment_info() != null) {
            // Both score painters also store the value in productScore and serviceScore.
            showProductScore(orderDetail.getAssessment_info().getProduct_score());
            // 服务分数
            showServiceScore(orderDetail.getAssessment_info().getService_score());
            // Status 1 shows only the edit button; 2 adds the follow-up input bar; 3 and 4 show
            // the submit bar as finished; any other value hides all action and reply blocks.
            switch (orderDetail.getAssessment_info().getAssessment_status()) {
                // 评价
                case 1:
                    // Status 1 offers editing the review, not a follow-up, so the submit bar and
                    // follow-up blocks are hidden.
                    mRlAddToEvaluate.setVisibility(View.GONE);
                    mTvUpdateEvaluation.setVisibility(View.VISIBLE);
                    mLlAddToEvaluate.setVisibility(View.GONE);
                    mLlBottomAddToEvaluate.setVisibility(View.GONE);
                    mTvEvaluationContent.setText(orderDetail.getAssessment_info().getAssessment());
                    mTvEvaluationTime.setText("发表于 " + orderDetail.getAssessment_info().getCreate_at());
                    // 卖家回复
                    mRlSellEvalate.setVisibility(View.GONE);
                    // An empty or null reply hides the reply block; otherwise the reply text,
                    // vendor name and reply time are shown.
                    if (TextUtils.isEmpty(orderDetail.getAssessment_info().getReply())) {
                        // 卖家回复
                        mRlSellEvalateOne.setVisibility(View.GONE);
                    } else {
                        mRlSellEvalateOne.setVisibility(View.VISIBLE);
                        mTvSellEvalateOne.setText(orderDetail.getAssessment_info().getReply());
                        mTvSellEvalateTimeOne.setText("卖家 " + orderDetail.getVendor_name() + " 回复于 " + orderDetail.getAssessment_info().getReply_at());
                    }
                    break;
                // 追评
                case 2:
                    // The submit bar is shown with the input bar below it, and the edit button is
                    // hidden.
                    mRlAddToEvaluate.setVisibility(View.VISIBLE);
                    // onViewClicked compares against this exact text, so changing one label means
                    // changing the other.
                    mTvAddToSubmitEvaluation.setText("追加评论");
                    mTvAddToSubmitEvaluation.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                    mTvUpdateEvaluation.setVisibility(View.GONE);
                    mLlAddToEvaluate.setVisibility(View.GONE);
                    mLlBottomAddToEvaluate.setVisibility(View.VISIBLE);
                    mRlSellEvalate.setVisibility(View.GONE);

                    mTvEvaluationContent.setText(orderDetail.getAssessment_info().getAssessment());
                    mTvEvaluationTime.setText("发表于 " + orderDetail.getAssessment_info().getCreate_at());

                    // 卖家回复
                    mRlSellEvalate.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(orderDetail.getAssessment_info().getReply())) {
                        // 卖家回复
                        mRlSellEvalateOne.setVisibility(View.GONE);
                    } else {
                        mRlSellEvalateOne.setVisibility(View.VISIBLE);
                        mTvSellEvalateOne.setText(orderDetail.getAssessment_info().getReply());
                        mTvSellEvalateTimeOne.setText("卖家 " + orderDetail.getVendor_name() + " 回复于 " + orderDetail.getAssessment_info().getReply_at());
                    }
                    break;
                // 完成  必有 买家初次评论
                case 3:
                    mRlAddToEvaluate.setVisibility(View.VISIBLE);
                    // Any label other than the follow-up one makes taps on the submit bar do
                    // nothing.
                    mTvAddToSubmitEvaluation.setText("已完成");
                    mTvAddToSubmitEvaluation.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));

                    mTvUpdateEvaluation.setVisibility(View.GONE);
                    mLlBottomAddToEvaluate.setVisibility(View.GONE);
                    //  买家初次评论
                    mTvEvaluationContent.setText(orderDetail.getAssessment_info().getAssessment());
                    // 可能为空 也可能是追加的
                    if (TextUtils.isEmpty((String) orderDetail.getAssessment_info().getAdd_assessment())) {
                        mLlAddToEvaluate.setVisibility(View.GONE);
                        // 买家追评为空
                    } else {
                        mLlAddToEvaluate.setVisibility(View.VISIBLE);
                        mTvAddToEvaluateContent.setText("" + orderDetail.getAssessment_info().getAdd_assessment());
                        mTvAddToEvaluationTime.setText("您追评于 " + orderDetail.getAssessment_info().getAdd_at());
                    }
                    mTvEvaluationTime.setText("发表于 " + orderDetail.getAssessment_info().getCreate_at());
                    //  卖家回复时间 判断   是在买家追评之前  还是之后
                    if (TextUtils.isEmpty(orderDetail.getAssessment_info().getReply())) {
                        // 卖家回复
                        mRlSellEvalateOne.setVisibility(View.GONE);
                        mRlSellEvalate.setVisibility(View.GONE);
                    } else {
                        //  追评
                        int addAt = Integer.parseInt(AppUtils.parseDateToSeconds(orderDetail.getAssessment_info().getAdd_at() + "", "yyyy-MM-dd HH:mm:ss"));
                        // 卖家回复
                        int replayAt = Integer.parseInt(AppUtils.parseDateToSeconds(orderDetail.getAssessment_info().getReply_at() + "", "yyyy-MM-dd HH:mm:ss"));
                        // 追评时间大于 卖家回复时间  卖家回复显示底部
                        if (addAt > replayAt) {
                            mRlSellEvalateOne.setVisibility(View.VISIBLE);
                            mRlSellEvalate.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(orderDetail.getAssessment_info().getReply())) {
                                mRlSellEvalateOne.setVisibility(View.GONE);
                            } else {
                                mRlSellEvalateOne.setVisibility(View.VISIBLE);
                                mTvSellEvalateOne.setText(orderDetail.getAssessment_info().getReply());
                                mTvSellEvalateTimeOne.setText("卖家 " + orderDetail.getVendor_name() + " 回复于 " + orderDetail.getAssessment_info().getReply_at());
                            }
                            // 卖家回复显示追加上面
                        } else {
                            mRlSellEvalateOne.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(orderDetail.getAssessment_info().getReply())) {
                                // 卖家回复
                                mRlSellEvalate.setVisibility(View.GONE);
                            } else {
                                mRlSellEvalate.setVisibility(View.VISIBLE);
                                mTvSellEvalate.setText(orderDetail.getAssessment_info().getReply());
                                mTvSellEvalateTime.setText("卖家 " + orderDetail.getVendor_name() + " 回复于 " + orderDetail.getAssessment_info().getReply_at());
                            }
                        }
                    }
                    break;
                // 追评完成
                case 4:
                    // Status 4 always puts the reply in mRlSellEvalate and hides
                    // mRlSellEvalateOne.
                    mRlAddToEvaluate.setVisibility(View.VISIBLE);
                    mTvAddToSubmitEvaluation.setText("已完成");
                    mTvAddToSubmitEvaluation.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));

                    mTvUpdateEvaluation.setVisibility(View.GONE);
                    // Here the follow-up block shows whenever add_assessment is non-null, even for
                    // an empty string, unlike status 3, which checks for empty text.
                    mLlAddToEvaluate.setVisibility(orderDetail.getAssessment_info().getAdd_assessment() == null ? View.GONE : View.VISIBLE);
                    mLlBottomAddToEvaluate.setVisibility(View.GONE);
                    //  买家初次评论
                    mTvEvaluationContent.setText(orderDetail.getAssessment_info().getAssessment());
                    mTvAddToEvaluateContent.setText(orderDetail.getAssessment_info().getAdd_assessment() + "");
                    mTvAddToEvaluationTime.setText("发表于 " + orderDetail.getAssessment_info().getAdd_at());
                    mTvEvaluationTime.setText("发表于 " + orderDetail.getAssessment_info().getCreate_at());
                    // 卖家回复 第一个位置隐藏 卖家最新回复显示底部
                    mRlSellEvalateOne.setVisibility(View.GONE);
                    // 卖家回复
                    if (TextUtils.isEmpty(orderDetail.getAssessment_info().getReply())) {
                        mRlSellEvalate.setVisibility(View.GONE);
                    } else {
                        mRlSellEvalate.setVisibility(View.VISIBLE);
                        mTvSellEvalate.setText(orderDetail.getAssessment_info().getReply());
                        mTvSellEvalateTime.setText("卖家 " + orderDetail.getVendor_name() + " 回复于 " + orderDetail.getAssessment_info().getReply_at());
                    }
                    break;
                // Unknown statuses hide the submit bar, edit button, follow-up blocks and both
                // reply blocks.
                default:
                    mRlAddToEvaluate.setVisibility(View.GONE);
                    mTvUpdateEvaluation.setVisibility(View.GONE);
                    mLlAddToEvaluate.setVisibility(View.GONE);
                    mLlBottomAddToEvaluate.setVisibility(View.GONE);
                    mRlSellEvalateOne.setVisibility(View.GONE);
                    mRlSellEvalate.setVisibility(View.GONE);
                    break;
            }
        }
    }


    //  显示评价图片
    private void showImages(final List<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images) {
        // Keeps the list on the field as well as in the adapter.
        imageList = images;
        // 设置不可滑动
        mRvShowPic.setNestedScrollingEnabled(false);
        // Not focusable, so the strip does not take focus inside the scroll view.
        mRvShowPic.setFocusable(false);
        // Images scroll in one horizontal row.
        mRvShowPic.setLayoutManager(LayoutManagers.horizontalLinear(this));
        // A new adapter each call replaces any earlier one, so repeated loads don't pile up items.
        imagesAdapter = new EvaluateImageAdapter(images, this);
        mRvShowPic.setAdapter(imagesAdapter);
        imagesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View convertView, int position) {
                EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean imageBean = imagesAdapter.getItem(position);
                // 查看评价图片
                Intent intent = new Intent(OrderLookEvaluate.this, LookEvaluatePhotoActivity.class);
                // The whole list, not just the tapped image, is put in the "imageUrl" extra for
                // the photo screen.
                if (images != null) {
                    intent.putExtra("imageUrl", (ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean>) images);
                }
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after the base onCreate, which is where the content view can be set.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 提交评论
     */
    private void submitEvaluation(String assessment, String productScore, String serviceScore, String images) {
        // Builds the form for a new review: order id, anonymous as "1" or "0" from the anonymous
        // flag, text, both scores and the images string.
        HashMap map = new HashMap<>();
        map.put("order_id", orderId);
        if (anonymous) {
            map.put("anonymous", "1");
        } else {
            map.put("anonymous", "0");
        }
        map.put("assessment", assessment);
        map.put("product_score", productScore);
        map.put("service_score", serviceScore);
        map.put("images", images);
        OrderRequests.submitAssessment(this, map, "https://api.auction.example/Assessment/addAssessment",
                new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    // Success only dismisses the dialog and shows a toast; the screen is not
                    // reloaded.
                    @Override
                    public void onSuccess(DakaOut event) {
                        dismissLoadingDialog();
                        showLongToast("评论成功");
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        dismissLoadingDialog();
                        showLongToast(strMsg);
                    }

                });
    }

    //  显示商品评分
    private void showProductScore(int numbers) {
        // Stores the score, then fills the first n stars. Example: 3 fills stars 1 to 3, leaves 4
        // and 5 hollow and sets the label to "一般".
        productScore = numbers;
        switch (numbers) {
            // 非常差
            case 1:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvProStutas.setText("非常差");
                break;
            // 差
            case 2:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvProStutas.setText("差");
                break;
            // 一般
            case 3:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvProStutas.setText("一般");
                break;
            // 很好
            case 4:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvProStutas.setText("很好");
                break;
            // 非常好
            case 5:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars);
                mTvProStutas.setText("非常好");
                break;
            // Any value outside 1 to 5, including 0, leaves all five stars hollow but uses the
            // same label as a score of 1.
            default:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvProStutas.setText("非常差");
                break;
        }
    }

    //  服务评分
    private void showServiceScore(int numbers) {
        // Same rule as showProductScore, applied to the service stars and the service label.
        serviceScore = numbers;
        switch (numbers) {
            // 非常差
            case 1:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvServiceStutas.setText("非常差");
                break;
            // 差
            case 2:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvServiceStutas.setText("差");
                break;
            // 一般
            case 3:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvServiceStutas.setText("一般");
                break;
            // 很好
            case 4:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvServiceStutas.setText("很好");
                break;
            // 非常好
            case 5:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars);
                mTvServiceStutas.setText("非常好");
                break;
            // Out-of-range service scores, including 0, show no filled star with the lowest label.
            default:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvServiceStutas.setText("非常差");
                break;
        }
    }

    /**
     * Unregistering before super.onDestroy pairs with the register call in loadData, so no events
     * arrive after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        //  反订阅
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收到分发到事件
     *
     * @param event 事件
     */
    public void onEventMainThread(BuyOrderEvluateTagEvent event) {
        int code = event.getCode();
        // Only codes 2 and 3 trigger a reload of the current orderId; any other code is ignored.
        if (code == 2 || code == 3) {
            loadOrderDetail(orderId);
        }
    }

    /**
     * ButterKnife routes clicks on every listed id to this method; ids without a case fall through
     * to default and do nothing.
     */
    @OnClick({R.id.tv_add_to_service, R.id.tv_add_to_submit_evaluation,
            R.id.tv_update_evaluation, R.id.menu_text, 2131231994})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 联系平台客服
            case R.id.tv_add_to_service:
                // Customer service id, name and photo are read from saved settings and cast to
                // String.
                String sellerId = (String) userInfoStore.getSetting(this, AppPrefs.SettingKey.CUSTOMER_SERVICE_ID);
                String sellerName = (String) userInfoStore.getSetting(this, AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME);
                String sellerIcon = (String) userInfoStore.getSetting(this, AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO);
                // The avatar URL is built the same way as the product and agent images.
                String imgUrl = "http://pic.auction.example/" + sellerIcon + ScreenUtils.getImageSuffix();
                AppUtils.startRongChat(userInfoStore, this, sellerId, sellerName, imgUrl);
                break;
            // 追加评论
            case R.id.tv_add_to_submit_evaluation:
                // Trimming makes whitespace-only input count as empty.
                String addTo = mEdAddToEvaluate.getText().toString().trim();
                String touchName = mTvAddToSubmitEvaluation.getText().toString().trim();
                // Only the status 2 label enables submitting; a finished bar ignores taps.
                if (touchName.equals("追加评论")) {
                    if (TextUtils.isEmpty(addTo)) {
                        showLongToast("请填写追加内容");
                    } else {
                        appendEvaluation(addTo);
                    }
                }
                break;
            // 修改评论
            case R.id.tv_update_evaluation:
                // Opens the edit screen with the order's list location and id.
                Intent intent = new Intent(this, OrderEvaluateDetails.class);
                intent.putExtra("order_page", orderPage);
                intent.putExtra("order_id", orderId);
                intent.putExtra("position", position);
                // Maps the intent status to evaluateNum: 1 gives 2, 2 gives 3, and any other
                // value, including the default 0, gives 4.
                if (assessmentStatus == 1) {
                    intent.putExtra("evaluateNum", 2);
                } else if (assessmentStatus == 2) {
                    intent.putExtra("evaluateNum", 3);
                } else {
                    intent.putExtra("evaluateNum", 4);
                }
                intent.putExtra("evaluateTag", evaluateTag);
                startActivity(intent);
                break;
            // 评价规则
            case R.id.menu_text:
                // The popup is built by AppUtils with this activity as its context.
                AppUtils.showRulesPopup(this);
                break;
            default:
                break;
        }
    }

    /**
     * 追加评论
     */
    private void appendEvaluation(String evaluation) {
        // The form carries only the order id and the follow-up text.
        HashMap map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("add_assessment", evaluation);
        OrderRequests.submitAddTo(this, map, "https://api.auction.example/Assessment/addTo",
                new HttpCallback<DakaOut>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaOut event) {
                        dismissLoadingDialog();
                        showLongToast("追加成功");
                        // The message carries the list page, the position and 3.
                        DakaOrderMessage dakaOrderMessage = new DakaOrderMessage(orderPage, position, 3);
                        // The tag event is sent only for a non-zero tag. This activity is still
                        // registered, so a tag of 2 or 3 also reaches its own onEventMainThread
                        // and starts a reload just before finish.
                        if (evaluateTag != 0) {
                            EventBus.getDefault().post(new BuyOrderEvluateTagEvent(evaluateTag));
                        }
                        EventBus.getDefault().post(dakaOrderMessage);
                        // Closes only after both events are posted, so listeners are told before
                        // this screen goes away.
                        finish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // On failure the screen stays open with the typed text kept, so the buyer
                        // can retry.
                        dismissLoadingDialog();
                        showLongToast(strMsg);
                    }

                });
    }
}
