/*
 * Shows a buyer's review of a sold order to the seller and lets the seller post a reply or edit an
 * earlier one. loadData reads the order id and related extras from the launching Intent, registers
 * with EventBus and fetches the review detail, which bindEvaluate spreads over the product, agent,
 * star, review, follow-up and reply areas. The submit button's current label decides whether a
 * click posts a new reply or edits the existing one. Both paths refetch the detail on success so
 * the screen redraws from server state, and assessmentInfo from the last bind supplies the review
 * id and prior reply text to the edit flow.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.velreza.auction.bean.event.dakaevent.MarketOrderCatalogueEvent;
import com.velreza.auction.bean.event.dakaevent.OrderBillEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.photo.LookEvaluatePhotoActivity;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;

import app.util.AppUtils;
import app.util.ScreenUtils;

import de.greenrobot.event.EventBus;

import http.OrderRequests;

import list.LayoutManagers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the toolbar base activity's hooks initViews, initTopBar, loadData and initTitle; none
 * of them is called from this class itself, so the base class drives their order.
 */
public class SellOrderLookEvaluate extends IkanToolBarActivity{

    @BindView(R.id.iv_pro_icon)
    ImageView mIvProIcon;
    @BindView(R.id.tv_pro_name)
    TextView mTvProName;
    @BindView(R.id.tv_pro_quality)
    TextView mTvProQuality;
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
    @BindView(R.id.riv_agent_icon)
    RoundImageView mRivAgentIcon;
    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R.id.iv_agent_address_icon)
    ImageView mIvAgentAddressIcon;
    @BindView(R.id.tv_agent_address)
    TextView mTvAgentAddress;
    @BindView(R.id.tv_agent_next)
    ImageView mTvAgentNext;
    @BindView(R.id.ll_agent_item_address)
    LinearLayout mLlAgentItemAddress;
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
    @BindView(R.id.tv_evaluation_content)
    TextView mTvEvaluationContent;
    @BindView(R.id.tv_sell_evaluation_time)
    TextView mTvSellEvaluationTime;
    @BindView(R.id.tv_seller_service)
    TextView mTvSellerService;
    @BindView(R.id.tv_buyer_name)
    TextView mTvBuyerName;
    @BindView(R.id.tv_evaluation_addto_content)
    TextView mTvEvaluationAddtoContent;
    @BindView(R.id.tv_addto_evaluation_time)
    TextView mTvAddtoEvaluationTime;
    @BindView(R.id.tv_addto_buyer_name)
    TextView mTvAddtoBuyerName;
    @BindView(R.id.ll_sell_addto_content)
    LinearLayout mLlSellAddtoContent;
    @BindView(R.id.ll_reply_content)
    LinearLayout mLlReplyContent;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.sv_sell_evaluate_scroll)
    ThemeRoomScrollView mSvSellEvaluateScroll;
    @BindView(R.id.tv_sell_submit_evaluate)
    TextView mTvSellSubmitEvaluate;
    @BindView(R.id.tv_sell_evalate)
    TextView mTvSellEvalate;
    @BindView(R.id.tv_sell_evalate_time)
    TextView mTvSellEvalateTime;
    @BindView(R.id.rl_sell_evalate)
    RelativeLayout mRlSellEvalate;
    @BindView(R.id.tv_update_evaluation)
    TextView mTvUpdateEvaluation;
    @BindView(R.id.rv_show_pic)
    RecyclerView mRvShowPic;
    @BindView(R.id.tv_content_number)
    TextView mTvContentNumber;
    /**
     * Order key sent as order_id with every request here: the detail fetch, the new reply and the
     * reply edit.
     */
    private String orderId;
    private int orderPage;
    /**
     * List position from the Intent, passed back in the OrderBillEvent posted after a new reply
     * succeeds.
     */
    private int position;
    private int evaluateTag;
    //已评价人分数
    private int productScore = 0;
    private int serviceScore = 0;
    private int assessmentStatus;
    /**
     * Review bean kept from the last bind that carried assessment_info. While it is null, an edit
     * click sends nothing and the edit link does not prefill the input.
     */
    private EvaluateDetilsData.DataBean.AssessmentInfoBean assessmentInfo;
    private EvaluateImageAdapter imageAdapter;
    /**
     * Image list of the current review, handed whole to the photo viewer when any thumbnail is
     * tapped.
     */
    private List<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images;
    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        setContentView(R.layout.sell_order_look_evaluate);
    }

    @Override
    public void initTopBar() {
        // Sets the title to "review details" and the menu text to "review rules"; taps on that
        // menu view arrive in onViewClicked under R.id.menu_text.
        titleView.setText("评价详情");
        menuTextView.setText("评价规则");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        // Binds the annotated fields here as well, so the views are ready for the toolbar setup
        // and for the later data callbacks.
        ButterKnife.bind(this);
        setNavigationIcon(R.mipmap.evluate_close_icon);
        // Swipe-back is turned off for this screen.
        enableSwipeBack(false);
    }

    @Override
    protected void setNavigationIcon(int icRes) {
        super.setNavigationIcon(icRes);
    }

    @Override
    public void loadData() {
        // Missing int extras default to 0. A missing order_id leaves orderId null, and it is then
        // sent as such in the request map.
        orderId = getIntent().getStringExtra("order_id");
        orderPage = getIntent().getIntExtra("order_page",0);
        position = getIntent().getIntExtra("position", 0);
        evaluateTag = getIntent().getIntExtra("evaluateTag", 0);
        assessmentStatus = getIntent().getIntExtra("assessment_status",0);
        // Registration happens before the first request and is undone in onDestroy.
        EventBus.getDefault().register(this);
        loadEvaluateDetail(orderId);
    }


    @Override
    protected void enableSwipeBack(boolean enabled) {
        super.enableSwipeBack(enabled);
    }

    /**
     * Fetches the review detail for the seller side (is_seller=1). The loading dialog opens in
     * onStart and closes on both outcomes. A success with null data only closes the dialog and
     * leaves the current views as they were. Called at start and again after each successful reply
     * or edit.
     */
    private void loadEvaluateDetail(String orderId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderId);
        paramsMap.put("is_seller", "1");
        OrderRequests.getEvaluateDetails(this, paramsMap, "https://api2.auction.example/Assessment/buyerOrderDetail", new HttpCallback<EvaluateDetilsData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(EvaluateDetilsData evaluateDetilsData) {
                if (evaluateDetilsData.getData() != null) {
                    bindEvaluate(evaluateDetilsData.getData());
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errCode, String info) {
                dismissLoadingDialog();
                showLongToast(info);
            }
        });
    }

    private void bindEvaluate(EvaluateDetilsData.DataBean dataBean) {
        // The picture strip shows only for a non-null, non-empty image list; otherwise it is
        // hidden, so a refetch without images hides pictures shown earlier.
        if(dataBean.getAssessment_info()!=null && dataBean.getAssessment_info().getImages()!=null && dataBean.getAssessment_info().getImages().size()>0){
            mRvShowPic.setVisibility(View.VISIBLE);
            showImages(dataBean.getAssessment_info().getImages());
        }else{
            mRvShowPic.setVisibility(View.GONE);
        }
        // Each image URL is the picture host, then the server-side path, then the screen-dependent
        // suffix from ScreenUtils.
        ImageLoader.display(mIvProIcon, "http://pic.auction.example/" + dataBean.getImage() + ScreenUtils.getImageSuffix());
        ImageLoader.display(mRivAgentIcon, "http://pic.auction.example/" + dataBean.getAgent_photo() + ScreenUtils.getImageSuffix());
        mTvProName.setText(dataBean.getProduct_name());
        mTvAgentName.setText(dataBean.getAgent_name());
        // With no province the address is the country alone. For country A and province B it reads
        // "A · B".
        if(TextUtils.isEmpty(dataBean.getAgent_province_name())){
            mTvAgentAddress.setText(dataBean.getAgent_country_name());
        }else{
            mTvAgentAddress.setText(dataBean.getAgent_country_name() + " · " + dataBean.getAgent_province_name());
        }
        // When assessment_info is null, all review and reply views below keep their previous
        // content and assessmentInfo keeps its earlier value.
        if (dataBean.getAssessment_info() != null) {
            assessmentInfo = dataBean.getAssessment_info();
            setProductStars(dataBean.getAssessment_info().getProduct_score());
            setServiceStars(dataBean.getAssessment_info().getService_score());
            // Review status 1 or 2 shows only the first review and hides the follow-up block.
            // Status 3 or 4 also shows the follow-up when its text is non-empty. Any other value
            // leaves these views untouched.
            switch (dataBean.getAssessment_info().getAssessment_status()) {
                case 1:
                    mTvEvaluationContent.setText(dataBean.getAssessment_info().getAssessment());
                    mTvBuyerName.setText(dataBean.getBuyer_nickname());
                    mTvSellEvaluationTime.setText("评价于 " + dataBean.getAssessment_info().getCreate_at());
                    mLlSellAddtoContent.setVisibility(View.GONE);
                    break;
                case 2:
                    mTvEvaluationContent.setText(dataBean.getAssessment_info().getAssessment());
                    mTvBuyerName.setText(dataBean.getBuyer_nickname());
                    mTvSellEvaluationTime.setText("评价于 " + dataBean.getAssessment_info().getCreate_at());
                    mLlSellAddtoContent.setVisibility(View.GONE);
                    break;
                case 3:
                    mTvEvaluationContent.setText(dataBean.getAssessment_info().getAssessment());
                    mTvBuyerName.setText(dataBean.getBuyer_nickname());
                    mTvSellEvaluationTime.setText("评价于 " + dataBean.getAssessment_info().getCreate_at());
                    // The follow-up block shows only for non-empty added text, while the follow-up
                    // buyer name is set in both cases.
                    if(TextUtils.isEmpty((String)dataBean.getAssessment_info().getAdd_assessment())){
                        mLlSellAddtoContent.setVisibility(View.GONE);
                    }else{
                        mLlSellAddtoContent.setVisibility(View.VISIBLE);
                        mTvEvaluationAddtoContent.setText("" + dataBean.getAssessment_info().getAdd_assessment());
                        mTvAddtoEvaluationTime.setText("追评于 " + dataBean.getAssessment_info().getAdd_at());
                    }
                    mTvAddtoBuyerName.setText(dataBean.getBuyer_nickname());
                    break;
                case 4:
                    mTvEvaluationContent.setText(dataBean.getAssessment_info().getAssessment());
                    mTvBuyerName.setText(dataBean.getBuyer_nickname());
                    mTvSellEvaluationTime.setText("评价于 " + dataBean.getAssessment_info().getCreate_at());
                    // Null is checked first, then the value's string form through ""
                    // concatenation, so a non-String value is shown via its toString.
                    if (dataBean.getAssessment_info().getAdd_assessment() == null || TextUtils.isEmpty("" + dataBean.getAssessment_info().getAdd_assessment())) {
                        mLlSellAddtoContent.setVisibility(View.GONE);
                    } else {
                        mTvEvaluationAddtoContent.setText("" + dataBean.getAssessment_info().getAdd_assessment());
                        mTvAddtoBuyerName.setText(dataBean.getBuyer_nickname());
                        mTvAddtoEvaluationTime.setText("追评于 " + dataBean.getAssessment_info().getAdd_at());
                        mLlSellAddtoContent.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // The reply status decides both what is visible and the submit label. 1 (no reply yet)
            // opens the input with the "reply" label. 2 (replied) shows the reply, its time and
            // the edit link, and hides the submit button. 3 (closed) shows a grey closed label and
            // the old reply only if it is non-empty. onViewClicked branches on these label texts.
            switch (dataBean.getAssessment_info().getReply_status()) {
                // 未回复，输入框可编辑
                case 1:
                    mLlReplyContent.setVisibility(View.VISIBLE);
                    mRlSellEvalate.setVisibility(View.GONE);
                    mTvUpdateEvaluation.setVisibility(View.GONE);
                    // This label is the state that onViewClicked compares to choose the reply
                    // path.
                    mTvSellSubmitEvaluate.setText("回复评价");
                    mTvSellSubmitEvaluate.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                    break;
                //已回复，可展示回复内容，还可修改
                case 2:
                    // The input is hidden here; the edit link brings it back prefilled with this
                    // reply.
                    mLlReplyContent.setVisibility(View.GONE);
                    mRlSellEvalate.setVisibility(View.VISIBLE);
                    mTvUpdateEvaluation.setVisibility(View.VISIBLE);
                    mTvSellSubmitEvaluate.setVisibility(View.GONE);
                    mTvSellEvalate.setText(dataBean.getAssessment_info().getReply());
                    mTvSellEvalateTime.setText("您回复于 " + dataBean.getAssessment_info().getReply_at());
                    mTvSellSubmitEvaluate.setText("修改评价");
                    mTvSellSubmitEvaluate.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                    break;
                //回复已关闭
                case 3:
                    mLlReplyContent.setVisibility(View.GONE);
                    mTvSellSubmitEvaluate.setVisibility(View.VISIBLE);
                    // The closed label matches neither text compared in onViewClicked, so tapping
                    // the button in this state does nothing.
                    mTvSellSubmitEvaluate.setText("回评已关闭");
                    mTvSellSubmitEvaluate.setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                    mTvUpdateEvaluation.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(dataBean.getAssessment_info().getReply())) {
                        mRlSellEvalate.setVisibility(View.GONE);
                    } else {
                        mRlSellEvalate.setVisibility(View.VISIBLE);
                        mTvSellEvalate.setText(dataBean.getAssessment_info().getReply());
                        mTvSellEvalateTime.setText("您回复于 " + dataBean.getAssessment_info().getReply_at());
                    }
                    break;
            }
        }
    }

    /**
     * One handler for the rules menu, the submit button and the edit link, dispatched by view id.
     */
    @OnClick({R.id.menu_text, R.id.tv_sell_submit_evaluate, R.id.tv_update_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //评价规则
            case R.id.menu_text:
                AppUtils.showRulesPopup(this);
                break;
            case R.id.tv_sell_submit_evaluate:
                // The button's current label, not a field, selects new reply or edit. Both paths
                // require the trimmed input to be non-empty and at least 10 characters. For
                // example, "  ok fine  " trims to 7 characters and only shows a toast. Ten Chinese
                // characters count as 10 and pass.
                String text = mTvSellSubmitEvaluate.getText().toString().trim();
                String replyContent = mEtContent.getText().toString().trim();
                if (text.equals("回复评价")) {
                    if (TextUtils.isEmpty(replyContent)) {
                        showLongToast("回评内容不能为空");
                        return;
                    }
                    if (replyContent.length() < 10) {
                        showLongToast("诚意些，请至少回复10个字以上···");
                        return;
                    }
                    submitReply(replyContent);
                }else if(text.equals("修改评价")){
                    if (TextUtils.isEmpty(replyContent)) {
                        showLongToast("回评内容不能为空");
                        return;
                    }
                    if (replyContent.length() < 10) {
                        showLongToast("诚意些，请至少回复10个字以上···");
                        return;
                    }
                    // Editing needs the review id from the last bind. Without it the click sends
                    // nothing and shows no message.
                    if(assessmentInfo!=null){
                        editReply(""+assessmentInfo.getId(),replyContent);
                    }

                }
                break;
            case R.id.tv_update_evaluation:
                // Swaps the displayed reply for the input box and relabels the submit button, so
                // the next submit takes the edit path.
                mTvUpdateEvaluation.setVisibility(View.GONE);
                mRlSellEvalate.setVisibility(View.GONE);
                mLlReplyContent.setVisibility(View.VISIBLE);
                if (assessmentInfo != null) {
                    // Prefills the old reply with the cursor at its end. A 25-character reply sets
                    // the counter to "25/300". setText also fires the TextWatcher from initTitle,
                    // which writes the same count.
                    mEtContent.setText(assessmentInfo.getReply());
                    mEtContent.setSelection(assessmentInfo.getReply().length());
                    mTvContentNumber.setText((assessmentInfo.getReply().length()) + "/300");
                }
                mTvSellSubmitEvaluate.setText("修改评价");
                mTvSellSubmitEvaluate.setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                mTvSellSubmitEvaluate.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a horizontal thumbnail strip. Nested scrolling is off so the outer scroll view does
     * the scrolling, and the strip is not focusable, so it does not take focus from other views.
     */
    private void showImages(final List<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images){
        this.images = images;
        mRvShowPic.setNestedScrollingEnabled(false);
        mRvShowPic.setFocusable(false);
        mRvShowPic.setLayoutManager(LayoutManagers.horizontalLinear(this));
        imageAdapter = new EvaluateImageAdapter(images,this);
        mRvShowPic.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View itemView, int itemPosition) {
                EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean clickImage = imageAdapter.getItem(itemPosition);
                // The viewer receives the whole image list as an ArrayList extra under "imageUrl";
                // no position is added to the Intent.
                Intent intent = new Intent(SellOrderLookEvaluate.this,LookEvaluatePhotoActivity.class);
                if(images != null){
                    intent.putExtra("imageUrl",(ArrayList) images);
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Keeps the character counter in step with the reply input. Only afterTextChanged does work,
     * and it also runs for programmatic setText calls.
     */
    @Override
    public void initTitle() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the current length against 300. For example, 42 typed characters read
                // "42/300". This line only displays the count.
                mTvContentNumber.setText(length + "/" + 300);
            }
        });
    }


    /**
     * Binds the views right after the base onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Posts a first reply for the order. On success it refetches the detail so the reply status
     * and buttons redraw, shows a success toast, and posts OrderBillEvent with this screen's list
     * position and a MarketOrderCatalogueEvent to EventBus subscribers. Failure closes the dialog
     * and shows the server message.
     */
    private void submitReply(String replyContent) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderId);
        paramsMap.put("reply", replyContent);
        OrderRequests.postReply(this, paramsMap, "https://api2.auction.example/Assessment/reply", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                loadEvaluateDetail(orderId);
                dismissLoadingDialog();
                showLongToast("回评成功");
                EventBus.getDefault().post(new OrderBillEvent(8, position));
                EventBus.getDefault().post(new MarketOrderCatalogueEvent(1));
            }

            @Override
            public void onFailure(int errCode, String info) {
                dismissLoadingDialog();
                showLongToast(info);
            }
        });
    }

    /**
     * Records the score and fills the product row. Stars 1 to n get the
     * order_evaluation_item_stars icon and the rest get the underscore-suffixed icon, with labels
     * from "very poor" for 1 to "very good" for 5. For example, 3 fills stars 1 to 3 and shows
     * "average". Any other value, such as 0, 6 or a negative, sets all five to the underscore icon
     * with the "very poor" label.
     */
    private void setProductStars(int productStars) {
        productScore = productStars;
        switch (productStars) {
            case 1:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvProStutas.setText("非常差");
                break;
            case 2:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvProStutas.setText("差");
                break;
            case 3:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvProStutas.setText("一般");
                break;
            case 4:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvProStutas.setText("很好");
                break;
            case 5:
                mIvStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars4.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvStars5.setImageResource(R.mipmap.order_evaluation_item_stars);
                mTvProStutas.setText("非常好");
                break;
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

    /**
     * Same mapping as setProductStars, applied to the service row and its label. The service score
     * is recorded separately in serviceScore.
     */
    private void setServiceStars(int serviceStars) {
        serviceScore = serviceStars;
        switch (serviceStars) {
            case 1:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvServiceStutas.setText("非常差");
                break;
            case 2:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvServiceStutas.setText("差");
                break;
            case 3:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvServiceStutas.setText("一般");
                break;
            case 4:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars_);
                mTvServiceStutas.setText("很好");
                break;
            case 5:
                mIvServiceStars1.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars2.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars3.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars4.setImageResource(R.mipmap.order_evaluation_item_stars);
                mIvServiceStars5.setImageResource(R.mipmap.order_evaluation_item_stars);
                mTvServiceStutas.setText("非常好");
                break;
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

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, balancing the register call in loadData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * greenrobot EventBus finds subscriber methods by the onEvent name prefix and rejects register
     * for a class that has none. This handler, whose body is empty, is this class's only such
     * method.
     */
    public void onEventMainThread(BuyOrderEvluateTagEvent replyEvent) {
    }
    /**
     * Edits an existing reply by review id and order. On success it refetches the detail and shows
     * a toast. Unlike submitReply, it posts no EventBus events.
     */
    private void editReply(String id,String replyContent) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("order_id", orderId);
        paramsMap.put("reply", replyContent);
        OrderRequests.postEditReply(this, paramsMap, "https://api2.auction.example/Assessment/editReply", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                loadEvaluateDetail(orderId);
                dismissLoadingDialog();
                showLongToast("修改成功");
            }

            @Override
            public void onFailure(int errCode, String info) {
                dismissLoadingDialog();
                showLongToast(info);
            }
        });
    }
}
