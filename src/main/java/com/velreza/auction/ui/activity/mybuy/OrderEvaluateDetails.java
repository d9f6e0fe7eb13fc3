/*
 * Lets a buyer write a new evaluation or edit an existing one for a single order. loadData reads
 * the intent extras and requests the order's evaluation details, and bindDetail fills in the
 * product and agent info, both star scores, the text and the image grid. Star taps go through
 * setProductScore and setServiceScore, which keep each score field and its five star images in
 * step. New pictures come back from the picker into the shared images list tagged 2, and server
 * images are tagged 1. On submit, tagged-2 files are uploaded first, then every image reference is
 * joined into one comma string for submitAssessment, which posts events and closes the screen when
 * it succeeds.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import http.OrderRequests;

import callback.HttpCallback;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.velreza.auction.R;
import com.velreza.auction.adapter.list.EvaluateAddImageAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bean.event.dakaevent.BuyOrderEvluateTagEvent;
import com.velreza.auction.bean.event.dakaevent.DakaOrderMessage;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.ThemeRoomScrollView;
import com.velreza.auction.view.dakaview.SpaceItemDecoration;

import app.util.AppUtils;
import app.util.ScreenUtils;

import app.oss.OssUploader;
import app.oss.UploadMapCallback;

import de.greenrobot.event.EventBus;

import droidninja.filepicker.FilePickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Implements the touch listener so the evaluation text box can scroll inside the outer scroll
 * view, and the image adapter's listener so add and item taps come back here.
 */
@RuntimePermissions
public class OrderEvaluateDetails extends IkanToolBarActivity implements View.OnTouchListener, EvaluateAddImageAdapter.OnImageActionListener {
    @BindView(R.id.riv_agent_icon)
    RoundImageView mRivAgentIcon;
    @BindView(R.id.iv_pro_icon)
    ImageView mIvProIcon;
    @BindView(R.id.tv_pro_name)
    TextView mTvProName;
    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R.id.tv_agent_address)
    TextView mTvAgentAddress;
    @BindView(R.id.ll_agent_item_address)
    LinearLayout mLlAgentItemAddress;
    @BindView(R.id.tv_agent_next)
    ImageView mTvAgentNext;
    @BindView(R.id.tv_seller_service)
    TextView mTvSellerService;
    @BindView(R.id.tv_contact_service)
    TextView mTvContactService;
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
    @BindView(R.id.ed_evaluation_content)
    EditText mEdEvaluationContent;
    @BindView(R.id.rv_add_pic)
    RecyclerView mRvAddPic;
    @BindView(R.id.tv_anonymity)
    TextView mTvAnonymity;
    @BindView(R.id.iv_anonymity)
    ImageView mIvAnonymity;
    @BindView(R.id.rl_anonymity)
    RelativeLayout mRlAnonymity;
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
    @BindView(R.id.tv_submit_evaluation)
    TextView mTvSubmitEvaluation;
    @BindView(R.id.evaluate_scroll)
    ThemeRoomScrollView mEvaluateScroll;
    @BindView(R.id.rl_bottom_submit)
    RelativeLayout mRlBottomSubmit;
    @BindView(R.id.iv_agent_address_icon)
    ImageView mIvAgentAddressIcon;
    private String orderId;
    /**
     * Read from the order_page extra (default 0) and handed back unchanged in the DakaOrderMessage
     * posted after a successful submit.
     */
    private int orderPage;//哪个列表进来的
    /**
     * Read from the position extra (default 0) and returned in the same DakaOrderMessage, so the
     * caller can tell which row was evaluated.
     */
    private int position;//selected position
    /**
     * Also picks the success toast, and it sets the button label that submitAssessment later reads
     * to choose between the add and edit endpoints.
     */
    private int evaluateNum;//1:提交评论,其他:修改评论
    private int evaluateTag;//不为0时发送BuyOrderEvluateTagEvent

    /**
     * add images start
     */
    private static final int IMAGE_REQUEST_CODE = 1024;

    /**
     * Holds the most recent picker result and is passed back as imageList on the next onAddClick.
     * It stays null until the first OK result.
     */
    private ArrayList<BaseMedia> selectedMedia;

    /**
     * Used only by showFilePicker. The Boxing path in onAddClick and handleImagePickResult writes
     * the same limit of 8 as a literal.
     */
    private int maxImageCount = 8;

    private EvaluateAddImageAdapter imageAdapter;

    private Unbinder unbinder;

    /**
     * Backing list for the image grid. The adapter is built over it and notified after each change
     * here. Tag 1 marks an image already on the server, and tag 2 marks a local file path that
     * still has to be uploaded.
     */
    private ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images = new ArrayList<>();

    /**
     * Local paths to upload. The picker result adds to it, and submitEvaluation clears it and
     * rebuilds it from the tag-2 entries before uploading.
     */
    private ArrayList<String> uploadPaths = new ArrayList<>();

    /**
     * Comma-joined server images collected by submitEvaluation. The upload callback puts it in
     * front of the new upload keys.
     */
    String imageUrls = "";
    /**
     * add images end
     */

    /**
     * 匿名  true 匿名
     */
    private boolean anonymous = true;

    /**
     * 商品评分
     */
    private int productScore = 5;
    /**
     * 服务评分
     */
    private int serviceScore = 5;

    @Override
    protected void initViews() {
        // Only inflates the layout. Views are bound separately through ButterKnife.
        setContentView(R.layout.order_evaluate_details);
    }

    @Override
    public void initTopBar() {
        // Sets the title, the rules menu label and its color. The menu_text view is then handled
        // in onViewClicked to open the rules popup.
        titleView.setText("评价详情");
        menuTextView.setText("评价规则");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        ButterKnife.bind(this);
        setNavigationIcon(R.mipmap.evluate_close_icon);
        setSwipeBackEnabled(false);
    }

    @Override
    protected void setSwipeBackEnabled(boolean enable) {
        super.setSwipeBackEnabled(enable);
    }

    @Override
    protected void setNavigationIcon(int drawable) {
        super.setNavigationIcon(drawable);
    }

    @Override
    public void loadData() {
        // Every extra falls back to 0 when absent. That makes evaluateNum 0 mean edit mode, and
        // evaluateTag 0 means no tag event is posted.
        orderId = getIntent().getStringExtra("order_id");
        orderPage = getIntent().getIntExtra("order_page", 0);
        position = getIntent().getIntExtra("position", 0);
        evaluateNum = getIntent().getIntExtra("evaluateNum", 0);
        evaluateTag = getIntent().getIntExtra("evaluateTag", 0);
        mTvContactService.setVisibility(View.GONE);
        // This label text is compared again in submitAssessment, so changing either string here
        // changes which endpoint the request goes to.
        if (evaluateNum == 1) {
            mTvSubmitEvaluation.setText("提交评论");
        } else {
            mTvSubmitEvaluation.setText("修改评论");
        }
        loadOrderDetail(orderId);
    }

    /**
     * 获取订单详情信息
     *
     * @param order_id
     */
    private void loadOrderDetail(final String order_id) {
        // is_seller is sent as "0" so the details are requested from the buyer's side.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("is_seller", "0");
        // The loading dialog opens in onStart and closes on both success and failure. A response
        // with null data leaves the default scores of 5 and an empty form.
        OrderRequests.getEvaluateDetails(OrderEvaluateDetails.this, params, "https://api2.velreza.com/Assessment/buyerOrderDetail", new HttpCallback<EvaluateDetilsData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(EvaluateDetilsData out) {
                dismissLoadingDialog();
                if (out.getData() != null) {
                    bindDetail(out.getData());
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    private void bindDetail(EvaluateDetilsData.DataBean orderOutData) {
        // Server images are re-tagged 1 so that submitEvaluation joins their image value as it is
        // instead of uploading it. With no server images the grid is still set up, so later picks
        // have an adapter to notify.
        if (orderOutData.getAssessment_info() != null && orderOutData.getAssessment_info().getImages() != null && orderOutData.getAssessment_info().getImages().size() > 0) {
            List<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> imagesBeanList = orderOutData.getAssessment_info().getImages();
            for (EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean imagesBean : imagesBeanList) {
                imagesBean.setTag(1);
            }
            showImages((ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean>) orderOutData.getAssessment_info().getImages());
        } else {
            showImages(images);
        }
        // Both pictures are full addresses built from the picture host, the key returned by the
        // server and the size suffix from ScreenUtils.
        String baesUrl = "http://pic.velreza.com/" + orderOutData.getImage() + ScreenUtils.getImageSuffix();
        ImageLoader.display(mIvProIcon, baesUrl);
        String baesUrl2 = "http://pic.velreza.com/" + orderOutData.getAgent_photo() + ScreenUtils.getImageSuffix();
        ImageLoader.display(mRivAgentIcon, baesUrl2);
        mTvProName.setText(orderOutData.getProduct_name());
        mTvAgentName.setText(orderOutData.getAgent_name());
        // With country "A" and no province the text is "A". With province "B" it becomes "A · B",
        // using a middle dot between spaces.
        if (TextUtils.isEmpty(orderOutData.getAgent_province_name())) {
            mTvAgentAddress.setText(orderOutData.getAgent_country_name());
        } else {
            mTvAgentAddress.setText(orderOutData.getAgent_country_name() + " " + "\u00b7" + " " + orderOutData.getAgent_province_name());
        }

        // Restores the saved scores through the setters, which also repaint the stars. A score
        // outside 1–5, such as 0, shows five empty stars and leaves the field at 0, and
        // submitEvaluation then stops with a prompt.
        if (orderOutData.getAssessment_info() != null) {
            setProductScore(orderOutData.getAssessment_info().getProduct_score());
            setServiceScore(orderOutData.getAssessment_info().getService_score());
            mEdEvaluationContent.setText("" + orderOutData.getAssessment_info().getAssessment());
            if (!TextUtils.isEmpty(orderOutData.getAssessment_info().getAssessment())) {
                // Puts the cursor after the last character. For a 12-character saved text the
                // selection is 12, so typing continues at the end.
                mEdEvaluationContent.setSelection(orderOutData.getAssessment_info().getAssessment().length());//设置光标所在的位置
            }
        }
    }

    /**
     * Appends the given entries to images, then sets up the grid over that list: four columns, a
     * vertical staggered layout, this activity as listener, the default animator and a spacing
     * decoration.
     */
    private void showImages(ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> paths) {
        images.addAll(paths);
        // Before views are bound only the data is kept. The grid is set up on a later call.
        if (mRvAddPic == null) {
            return;
        }
        // Nested scrolling is turned off so the grid moves with the outer scroll view instead of
        // scrolling by itself. Making it non-focusable keeps focus from jumping to it.
        mRvAddPic.setNestedScrollingEnabled(false);
        mRvAddPic.setFocusable(false);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRvAddPic.setLayoutManager(layoutManager);
        imageAdapter = new EvaluateAddImageAdapter(this, images);
        imageAdapter.setListener(this);
        mRvAddPic.setAdapter(imageAdapter);
        mRvAddPic.setItemAnimator(new DefaultItemAnimator());
        int spacing = getResources().getDimensionPixelSize(R.dimen.daka_dp_44);
        mRvAddPic.addItemDecoration(new SpaceItemDecoration(spacing));
    }

    @Override
    public void initTitle() {
        // The touch listener handles drags inside the text box. The click listener moves the outer
        // scroll view to its bottom edge.
        mEdEvaluationContent.setOnTouchListener(this);
        mEdEvaluationContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEvaluateScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Unbinder is kept so onDestroy can release the view bindings.
        unbinder = ButterKnife.bind(this);
    }


    /**
     * The bindings are listed as raw resource values while the switch below matches R.id names. A
     * clicked id that matches no case does nothing.
     */
    @OnClick({2131232012, 2131232711, 2131233275, 2131231645, 2131231354, 2131231355, 2131231356, 2131231357,
            2131231358, 2131231339, 2131231340, 2131231341, 2131231342, 2131231343})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each star sets the score equal to its position, so tapping the third star gives a
            // score of 3 and fills stars one to three.
            case R.id.iv_service_stars1:
                setServiceScore(1);
                break;
            case R.id.iv_service_stars2:
                setServiceScore(2);
                break;
            case R.id.iv_service_stars3:
                setServiceScore(3);
                break;
            case R.id.iv_service_stars4:
                setServiceScore(4);
                break;
            case R.id.iv_service_stars5:
                setServiceScore(5);
                break;
            case R.id.iv_stars1:
                setProductScore(1);
                break;
            case R.id.iv_stars2:
                setProductScore(2);
                break;
            case R.id.iv_stars3:
                setProductScore(3);
                break;
            case R.id.iv_stars4:
                setProductScore(4);
                break;
            case R.id.iv_stars5:
                setProductScore(5);
                break;
            case R.id.menu_text:
                AppUtils.showRulesPopup(this);
                break;
            case R.id.rl_anonymity:
                // The icon is chosen from the state before the flip. Starting from true (the
                // default) shows select_pay_mode and leaves anonymous false, and the next tap
                // reverses both.
                mIvAnonymity.setImageResource(anonymous ? R.mipmap.select_pay_mode : R.mipmap.selecet_pay_mode_);
                anonymous = !anonymous;
                break;
            case R.id.tv_submit_evaluation:
                submitEvaluation();
                break;
        }
    }

    /**
     * Checks run in this order: product score, then service score, then non-blank trimmed text,
     * and the first failure shows its toast. A score can only be 0 here if the server returned 0,
     * because star taps always set 1 to 5.
     */
    private void submitEvaluation() {
        if (productScore == 0) {
            showLongToast("请评价商品品质");
        } else if (serviceScore == 0) {
            showLongToast("请评价卖家服务");
        } else if (TextUtils.isEmpty(mEdEvaluationContent.getText().toString().trim())) {
            showLongToast("评价内容不能为空");
        } else {
            showLoadingDialog("提交中。。。");//添加等待提示框
            // Splits the list. Tag-2 entries go to uploadPaths and the rest are joined into
            // imageUrls. For [A tag 1, B tag 2] the result is uploadPaths [B] and imageUrls "A,"
            // with the trailing comma kept because A was not last.
            if (images != null && images.size() != 0) {
                uploadPaths.clear();
                imageUrls = "";
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).getTag() == 2) {
                        uploadPaths.add(images.get(i).getImage());
                    } else {
                        if (i == images.size() - 1) {
                            imageUrls = imageUrls + images.get(i).getImage();
                        } else {
                            imageUrls = imageUrls + images.get(i).getImage() + ",";
                        }
                    }
                }
                // With nothing to upload, every entry is joined into a local string that shadows
                // the field, and the evaluation is sent at once. The return keeps the upload below
                // from starting.
                if (uploadPaths == null || uploadPaths.size() == 0) {
                    String imageUrls = "";
                    for (int j = 0; j < images.size(); j++) {
                        if (j == images.size() - 1) {
                            imageUrls = imageUrls + images.get(j).getImage();
                        } else {
                            imageUrls = imageUrls + images.get(j).getImage() + ",";
                        }
                    }
                    submitAssessment(mEdEvaluationContent.getText().toString().trim(), productScore + "", serviceScore + "", imageUrls);
                    return;
                }
                // Local files are uploaded as one batch, and the callback returns the new keys in
                // oSBeans. Both outcomes switch to the UI thread before they touch the dialog or
                // the views.
                OssUploader.getInstance().uploadFiles(2, uploadPaths, new UploadMapCallback() {
                    @Override
                    public void onUploaded(final List<String> oSBeans, List<String> failedKeys, HashMap<String, String> keys) {
                        // Any failed key cancels the whole submit. The user can submit again, and
                        // because uploadPaths is rebuilt every tag-2 entry is uploaded again.
                        if (failedKeys != null && failedKeys.size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                    showLongToast("评价失败请重新评价");
                                }
                            });
                        } else {
                            // The success path moves to the UI thread before it reads the
                            // text box and sends the request.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Joins the uploaded keys with commas, so ["k1","k2"] gives
                                    // "k1,k2". Continuing the example above, the server part "A,"
                                    // is put in front, giving "A,k1,k2".
                                    String imageUrls2 = "";
                                    for (int i = 0; i < oSBeans.size(); i++) {
                                        if (i == oSBeans.size() - 1) {
                                            imageUrls2 = imageUrls2 + oSBeans.get(i);
                                        } else {
                                            imageUrls2 = imageUrls2 + oSBeans.get(i) + ",";
                                        }
                                    }
                                    if (!TextUtils.isEmpty(imageUrls)) {
                                        imageUrls2 = imageUrls + imageUrls2;
                                    }
                                    submitAssessment(mEdEvaluationContent.getText().toString().trim(), productScore + "", serviceScore + "", imageUrls2);
                                }
                            });
                        }
                    }
                });
            } else {
                // With an empty image list the evaluation is sent with an empty image string.
                submitAssessment(mEdEvaluationContent.getText().toString().trim(), productScore + "", serviceScore + "", "");
            }
        }
    }

    /**
     * The string parameters hide the fields of the same names, so productScore and serviceScore
     * here are the text values passed in.
     */
    private void submitAssessment(String trim, String productScore, String serviceScore, String imageUrls) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        // The anonymous flag is sent as "1" or "0" from the toggle state held when the request is
        // built.
        if (anonymous) {
            params.put("anonymous", "1");
        } else {
            params.put("anonymous", "0");
        }
        params.put("assessment", trim);//评价的内容
        params.put("product_score", productScore);//商品分数
        params.put("service_score", serviceScore);//卖家分数
        // A space is always added after the value, so an empty image list is sent as " ".
        params.put("images", imageUrls + " ");//多图之间用英文逗号分开
        String url;
        // The endpoint follows the button text set in loadData: "修改评论" goes to the edit endpoint,
        // and any other label goes to the add endpoint.
        if (mTvSubmitEvaluation.getText().toString().trim().equals("修改评论")) {
            url = "https://api2.velreza.com/Assessment/editAssessment";
        } else {
            url = "https://api2.velreza.com/Assessment/addAssessment";
        }
        OrderRequests.getOrderOutD(OrderEvaluateDetails.this, params, url, new HttpCallback<DakaOut>() {
            @Override
            public void onSuccess(DakaOut loginData1) {
                dismissLoadingDialog();
                if (evaluateNum == 1) {
                    showLongToast("评论成功");
                } else {
                    showLongToast("修改成功");
                }
                DakaOrderMessage dakaOrderMessage = new DakaOrderMessage(orderPage, position, evaluateNum);
                if (evaluateTag != 0) {
                    EventBus.getDefault().post(new BuyOrderEvluateTagEvent(evaluateTag));
                }
                EventBus.getDefault().post(dakaOrderMessage);

                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the dialog closes and the server message is shown. The form stays as
                // it was, so the user can try again.
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    //商品 设置五个星星
    private void setProductScore(int i) {
        // Stores the score, then paints the stars. For example, 3 fills stars one to three with
        // order_evaluation_item_stars and shows "一般", while stars four and five use the underscore
        // variant. Any value outside 1–5 clears all five stars but keeps that value in
        // productScore.
        productScore = i;
        switch (i) {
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

    //服务 设置五个星星
    private void setServiceScore(int i) {
        // Same painting rules as setProductScore, applied to the five service stars, the service
        // label and serviceScore.
        serviceScore = i;
        switch (i) {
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
        // Releases the view bindings and then cancels any uploads still in progress through
        // OssUploader.
        unbinder.unbind();
        super.onDestroy();
        OssUploader.getInstance().cancelAll();
    }

    /**
     * add images start
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showFilePicker() {
        // Refuses only when uploadPaths holds exactly maxImageCount paths. Otherwise it opens the
        // picker with a maximum of 8 and the current paths already selected.
        int available = maxImageCount;
        if (uploadPaths.size() == maxImageCount) {
            Toast.makeText(this, "Cannot select more than " + maxImageCount + " items",
                    Toast.LENGTH_SHORT).show();
        } else {
            FilePickerBuilder.getInstance().setMaxCount(available).setSelectedFiles(uploadPaths).setActivityTheme(R.style.FilePickerTheme).pickPhoto(this);
        }
    }


    @Override
    public void onAddClick(int position) {
        // Passes the previous picker result and the free slots. With 3 images shown the number
        // extra is 5, and with none it is 8.
        Intent intent = new Intent(this, BoxingActivity.class);
        intent.putParcelableArrayListExtra("imageList", selectedMedia);
        if (images != null && images.size() != 0) {
            intent.putExtra("number", 8 - images.size());
        } else {
            intent.putExtra("number", 8);
        }
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    @Override
    public void onDeleteClick(int position) {
    }

    @Override
    public void onItemClick(int position, EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean images2) {
        // Removes the tapped entry from images and refreshes the grid. A removed tag-2 entry's
        // path stays in uploadPaths until submitEvaluation rebuilds that list.
        if (images != null && images.size() > 0) {
            images.remove(position);
            if (imageAdapter != null) {
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super is called first, then the result is handled here so the picker's images get added.
        super.onActivityResult(requestCode, resultCode, data);
        handleImagePickResult(requestCode, resultCode, data);
    }

    private void handleImagePickResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored before the result is read, so selectedMedia keeps
        // its previous value.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        selectedMedia = Boxing.getResult(data);

        if (requestCode == IMAGE_REQUEST_CODE) {
            if (images == null) {
                images = new ArrayList<>();
            }
            // Each picked file is added as a tag-2 entry, and the loop stops once the list reaches
            // 8. With 6 images shown and 4 picked, two are added and the other two are dropped.
            for (BaseMedia baseMedia : selectedMedia) {
                uploadPaths.add(baseMedia.getPath());
                EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean imagesBean = new EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean();
                imagesBean.setTag(2);
                imagesBean.setImage(baseMedia.getPath());
                images.add(imagesBean);
                if (images.size() == 8) {
                    break;
                }
            }
            // If the grid already exists it is only notified. Otherwise showImages sets it up for
            // the first time.
            if (imageAdapter != null) {
                imageAdapter.notifyDataSetChanged();
            } else {
                showImages(images);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to OrderEvaluatePermissions so the @NeedsPermission method
        // can run once permission is granted.
        OrderEvaluatePermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the text box has content to scroll, the parent is asked not to take over the
        // gesture, so drags scroll the text instead of the page. Interception is allowed again on
        // ACTION_UP.
        if (v.getId() == R.id.ed_evaluation_content) {
            if (isContentScrollable(mEdEvaluationContent)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText handle the event as usual, so the cursor, selection
        // and the click listener still work.
        return false;
    }

    private boolean isContentScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        // The scroll range is the text layout height minus the inner visible height. A 600px
        // layout in a 300px box with 20px top and bottom padding gives 600 − 260 = 340.
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        // At scrollY 0 with a range of 340 this is true, since 0 < 339. Text shorter than the box
        // gives a negative range and false, and a range of exactly 0 returns false above.
        return (scrollY > 0 || scrollY < scrollRange - 1);
    }


}
