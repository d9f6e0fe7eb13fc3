/*
 * An Android screen where a seller creates or edits an auction item: a draggable grid of images, a
 * form whose extra rows depend on the category, and a submit flow that uploads images to OSS and
 * posts the form. loadData reads the intent; if a product is passed in, its images are added as
 * remote (tag 1) and its values fill the form. Choices made on other screens come back as EventBus
 * events to onEventMainThread. Every submit path runs through validateAndSubmit into
 * requestParams, then uploadImagesAndSubmit, and ends in sendArtworkRequest. imageList is the one
 * list shared with the adapter, and categoryType, set by updateLayoutByCategory, selects the extra
 * checks.
 */
package com.velreza.auction.ui.activity.mysell;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.velreza.auction.R;
import com.velreza.auction.adapter.list.SelectImageAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bean.dakabean.PriviewProductData;
import com.velreza.auction.bean.event.dakaevent.AddProductEvent;
import com.velreza.auction.bean.event.dakaevent.SellerProductListEvent;
import com.velreza.auction.bean.event.dakaevent.UploadProductListEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.photo.SetCoverImageSelect;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.SpaceItemDecoration;
import com.velreza.auction.view.dakaview.TipDialog;
import com.velreza.auction.view.dakaview.TipPopupBuilder;
import com.velreza.auction.view.dragrecyclerview.DragRecyclerView;

import app.listeners.ActionListener;
import app.oss.OssUploader;
import app.oss.UploadCallback;
import app.oss.UploadMapCallback;
import app.util.AppUtils;
import app.util.ScreenUtils;

import callback.HttpCallback;

import de.greenrobot.event.EventBus;

import droidninja.filepicker.FilePickerBuilder;

import http.AgentApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 发布委托页
 */
@RuntimePermissions
public class MySellAddStoreActivity extends IkanToolBarActivity implements SelectImageAdapter.ImageActionListener {

    /**
     * ButterKnife fills these views in initTopBar and clears them in onDestroy, so any code that
     * touches them must run between those two calls.
     */
    @BindView(R.id.tv_select_theme)
    TextView mTvSelectTheme;
    @BindView(R.id.tv_edit_theme)
    TextView mTvEditTheme;
    @BindView(R.id.iv_edit_theme_next)
    ImageView mIvEditThemeNext;
    /**
     * Hidden at the start of loadData. Shown again when a product is loaded or a code 1 event
     * carries a non-empty theme id.
     */
    @BindView(R.id.rl_compere)
    RelativeLayout mRlCompere;
    @BindView(R.id.tv_select_category)
    TextView mTvSelectCategory;
    @BindView(R.id.edit_select_category)
    TextView mEditSelectCategory;
    @BindView(R.id.iv_select_category_next)
    ImageView mIvSelectCategoryNext;
    @BindView(R.id.tv_headline)
    TextView mTvHeadline;
    @BindView(R.id.edit_headline)
    EditText mEditHeadline;
    @BindView(R.id.tv_texture)
    TextView mTvTexture;
    @BindView(R.id.edit_texture)
    EditText mEditTexture;
    @BindView(R.id.tv_years)
    TextView mTvYears;
    @BindView(R.id.edit_years)
    EditText mEditYears;
    @BindView(R.id.tv_measure)
    TextView mTvMeasure;
    @BindView(R.id.edit_measure_h)
    EditText mEditMeasureH;
    @BindView(R.id.tv_h_to_w)
    TextView mTvHToW;
    @BindView(R.id.edit_measure_w)
    EditText mEditMeasureW;
    /**
     * The visibility of this row and of mRlSignature and mRlEdition is set only by
     * updateLayoutByCategory.
     */
    @BindView(R.id.rl_depth_)
    RelativeLayout mRlDepth;
    @BindView(R.id.tv_w_to_depth)
    TextView mTvWToDepth;
    @BindView(R.id.edit_measure_depth)
    EditText mEditMeasureDepth;
    @BindView(R.id.tv_depth_cm)
    TextView mTvDepthCm;
    @BindView(R.id.rl_signature)
    RelativeLayout mRlSignature;
    @BindView(R.id.edit_signature)
    EditText mEditSignature;
    @BindView(R.id.iv_signature_desc)
    ImageView mIvSignatureDesc;
    @BindView(R.id.rl_edition)
    RelativeLayout mRlEdition;
    @BindView(R.id.edit_edition)
    EditText mEditEdition;
    @BindView(R.id.iv_edition_desc)
    ImageView mIvEditionDesc;
    @BindView(R.id.rl_select_describe)
    RelativeLayout mRlSelectDescribe;
    @BindView(R.id.tv_select_describe)
    TextView mTvSelectDescribe;
    @BindView(R.id.edit_select_describe)
    TextView mEditSelectDescribe;
    @BindView(R.id.iv_select_describe_next)
    ImageView mIvSelectDescribeNext;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.edit_author)
    EditText mEditAuthor;
    @BindView(R.id.tv_reserve_price)
    TextView mTvReservePrice;
    @BindView(R.id.iv_reserve_price_icon)
    ImageView mIvReservePriceIcon;
    @BindView(R.id.edit_reserve_price)
    EditText mEditReservePrice;
    @BindView(R.id.rl_select_category)
    RelativeLayout mRlSelectCategory;
    @BindView(R.id.rl_select_theme)
    RelativeLayout mRlSelectTheme;
    @BindView(R.id.tv_x_)
    TextView mTvX;
    @BindView(R.id.rl_service)
    RelativeLayout mRlService;
    @BindView(R.id.tv_select_service)
    TextView mTvSelectService;
    @BindView(R.id.edit_select_service)
    TextView mEditSelectService;
    @BindView(R.id.iv_select_service_next)
    ImageView mIvSelectServiceNext;
    @BindView(R.id.iv_select_compere)
    RoundImageView mIvSelectCompere;
    @BindView(R.id.edit_select_compere)
    TextView mEditSelectCompere;
    @BindView(R.id.iv_select_compere_next)
    ImageView mIvSelectCompereNext;
    @BindView(R.id.rl_freight)
    RelativeLayout mRlFreight;
    @BindView(R.id.tv_select_freight)
    TextView mTvSelectFreight;
    @BindView(R.id.edit_select_freight)
    TextView mEditSelectFreight;
    @BindView(R.id.iv_select_freight_next)
    ImageView mIvSelectFreightNext;
    @BindView(R.id.tv_draft)
    TextView mTvDraft;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_ok_submit)
    TextView mTvOkSubmit;
    /**
     * The image grid, driven by imageAdapter over imageList. setupImageList builds the adapter
     * only when this view is bound.
     */
    @BindView(R.id.add_img)
    DragRecyclerView mAddImg;
    @BindView(R.id.tv_edition_name)
    TextView mTvEditionName;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.ll_release_bottom)
    LinearLayout mLlReleaseBottom;

    /**
     * Read from the "tag" extra. 1 means edit mode: different title, tv_ok_submit hidden,
     * validation goes straight to upload, the edit endpoint is used and a result is set. Any other
     * value means add mode.
     */
    private int pageTag;
    private Activity activity;
    private int position;
    private Unbinder unbinder;
    private SelectImageAdapter imageAdapter;
    /**
     * Created fresh by submitArtwork and saveArtwork, then filled by validateAndSubmit.
     * uploadImagesAndSubmit adds "images", and confirmArtworkSubmit may overwrite "is_send".
     */
    private HashMap<String, String> requestParams;
    /**
     * Only showFilePicker reads this field. onAddClick and handleImageResult use the literal 25,
     * so a new limit has to be changed in all three places.
     */
    private int maxImageCount = 25;
    /**
     * Comes from the "prviewData" extra and may be null. The draft and submit buttons and
     * saveArtwork do nothing without it.
     */
    private PriviewProductData.DataBean productData;
    /**
     * Filled from the product's manager data or from a code 1 event, then copied into previewDraft
     * for the preview screen.
     */
    PriviewProductData.DataBean.ManagerInfoBean managerInfo;
    /**
     * Set by AddProductEvent. In saveArtwork a non-empty value from an event takes the place of
     * the value stored on productData.
     */
    private String themeId, auctionId, categoryCode, description, serviceId, serviceName;
    /**
     * Set by updateLayoutByCategory and read by validateAndSubmit. 1 needs depth, 3 needs edition,
     * 4 and 5 need both, and 0 or 2 add no check. Category branches that assign no value leave the
     * previous value in place.
     */
    private int categoryType;
    /**
     * Created at the end of loadData. The delayed tip methods and the background size check post
     * to it, and onDestroy clears it.
     */
    private Handler handler;
    /**
     * A reused buffer that getLocationOnScreen writes the x and y of the edition tip icon into.
     */
    private int[] locationOnScreen = new int[2];
    /**
     * Request code for BoxingActivity. handleImageResult adds picked images to the grid only for
     * this code.
     */
    private static final int REQUEST_PICK_IMAGE = 1024;
    /**
     * Read once in loadData. copyFormToPreviewDraft gives local images these sizes, and the
     * edition tip compares the anchor with half the height.
     */
    private int screenHeight, screenWidth;
    /**
     * Holds picked file paths and is handed to the file picker as the current selection.
     * uploadImagesAndSubmit clears it and refills it with the local paths to upload.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Grid order, with index 0 as the cover. Tag 1 entries hold a remote URL with its width and
     * height; tag 2 entries hold a local file path that has not been uploaded yet.
     */
    private ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> imageList = new ArrayList<>();
    /**
     * The last result from Boxing, handed back to BoxingActivity as "imageList" when the picker
     * opens again.
     */
    private ArrayList<BaseMedia> selectedMedia;
    /**
     * Created once in loadData and updated in place by copyFormToPreviewDraft before each preview.
     */
    private PriviewProductData.DataBean previewDraft;
    /**
     * Scratch lists for processLocalImages: every local path, then the ones from 3 MB up to 8 MB,
     * then the ones of 3 MB or less.
     */
    private ArrayList<String> localImagePaths = new ArrayList<>();
    private ArrayList<String> oversizedImagePaths = new ArrayList<>();
    private ArrayList<String> normalImagePaths = new ArrayList<>();
    /**
     * Holds the image list that uploadImagesAndSubmit builds in order before it is joined with
     * commas.
     */
    private List<String> remoteImagePaths = new ArrayList<>();
    /**
     * Holds the is_send value from the last saveArtwork call. The edit-mode success path reads it
     * to pick the "num" result extra.
     */
    private String isSendFlag = "";

    @Override
    protected void initViews() {
        // The fullscreen flag is set before setContentView, so the layout is first measured
        // without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.seller_home_release);
    }

    @Override
    public void initTopBar() {
        // activity is stored here because the anonymous callbacks below need an outer Context.
        activity = this;
        setNavigationIcon(R.mipmap.evluate_close_icon);
        // Binding happens here, so every later use of an @BindView field depends on initTopBar
        // having run.
        unbinder = ButterKnife.bind(this);
        menuTextView.setText("预览");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        // Draws "cm  x  " between height and width, with only "cm" coloured grey.
        mTvHToW.setText(Html.fromHtml("<font color='#bfbfbf'>cm</font>"+"  x  "));
        // All three size fields take decimal numbers only, so a value such as 35.5 can be typed.
        mEditMeasureH.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEditMeasureW.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEditMeasureDepth.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void loadData() {
        // Paired with the unregister call in onDestroy. Without registering, no AddProductEvent
        // reaches onEventMainThread.
        EventBus.getDefault().register(this);
        setSwipeBackEnabled(false);
        position = getIntent().getIntExtra("position", 0);
        pageTag = getIntent().getIntExtra("tag", 0);

        mRlCompere.setVisibility(View.GONE);
        // In add mode from scratch this is null, and the form starts empty.
        productData = (PriviewProductData.DataBean) getIntent().getSerializableExtra("prviewData");

        if (pageTag == 1) {
            mTvOkSubmit.setVisibility(View.GONE);
            titleView.setText("编辑拍品");
        } else {
            mTvOkSubmit.setVisibility(View.VISIBLE);
            titleView.setText("上传拍品");
        }

        screenHeight = ScreenUtils.getScreenHeight(activity);
        screenWidth = ScreenUtils.getScreenWidth(activity);
        previewDraft = new PriviewProductData.DataBean();
        managerInfo = new PriviewProductData.DataBean.ManagerInfoBean();
        // Server images are converted to the grid's bean type and tagged 1, so later steps treat
        // them as URLs that are already uploaded and send them unchanged.
        if (productData != null) {
            ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> list = new ArrayList<>();
            for (PriviewProductData.DataBean.ImagesBean entity : productData.getImages()) {
                EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean imagesBean = new EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean();
                imagesBean.setImage(entity.getImage());
                imagesBean.setHeight(entity.getHeight());
                imagesBean.setWidth(entity.getWidth());
                imagesBean.setTag(1);
                list.add(imagesBean);
            }
            // setupImageList must run before the adapter calls below, because imageAdapter is
            // created inside it.
            setupImageList(list);
            fillFormFromProduct();
        } else {
            setupImageList(null);
        }
        // These calls dereference imageAdapter, so they depend on mAddImg having been bound when
        // setupImageList ran.
        imageAdapter.setDragEnabled(true);
        imageAdapter.setSwipeEnabled(true);
        imageAdapter.setLongPressEnabled(true);

        // Created after the form is filled. Delayed tips and the background size check post to it.
        handler = new Handler();
    }

    /// 草稿处理
    private void fillFormFromProduct() {
        // Needs productData to be non-null. The values are copied as text, so numbers such as
        // height arrive as the server's strings.
        mTvEditTheme.setText(productData.getTheme_name());
        mEditHeadline.setText(productData.getName());
        mEditAuthor.setText(productData.getArtist_name());
        mEditSelectCategory.setText(productData.getCategory_name());
        mEditTexture.setText(productData.getMaterial());
        mEditMeasureH.setText(productData.getHeight());
        mEditMeasureW.setText(productData.getWidth());
        mEditMeasureDepth.setText(productData.getDepth());
        mEditEdition.setText(productData.getEdition());
        mEditYears.setText(productData.getCreation_time());
        mEditSignature.setText(productData.getSignature());
        mEditSelectDescribe.setText(productData.getDescription());
        mEditReservePrice.setText(productData.getReserve_price());
        if (!TextUtils.isEmpty(productData.getRemark())) {
            mEditSelectCompere.setText(productData.getRemark());
        }
        // "0" is shown as 卖家包邮, and validateAndSubmit maps that label back to "0", so the value
        // survives a load-and-save round trip. A null post_fees would throw here.
        if (productData.getPost_fees().equals("0")) {
            mEditSelectFreight.setText("卖家包邮");
        } else {
            mEditSelectFreight.setText(productData.getPost_fees());
        }
        // Only non-empty name and photo values overwrite managerInfo, so empty server fields do
        // not wipe values that are already set.
        if (productData.getManager_info() != null) {
            if (!TextUtils.isEmpty(productData.getManager_info().getName())) {
                managerInfo.setName(productData.getManager_info().getName());
            }
        }
        if (productData.getManager_info() != null) {
            if (!TextUtils.isEmpty(productData.getManager_info().getPhoto())) {
                managerInfo.setPhoto(productData.getManager_info().getPhoto());
            }
        }
        String strServiceName = "";
        // Joins service names with "/", e.g. ["A", "B", "C"] gives "A/B/C". copyFormToPreviewDraft splits
        // on the same character.
        if (productData.getService() != null && productData.getService().size() > 0) {
            for (int i = 0; i < productData.getService().size(); i++) {
                if ((i + 1) == productData.getService().size()) {
                    strServiceName = strServiceName + productData.getService().get(i);
                } else {
                    strServiceName = strServiceName + productData.getService().get(i) + "/";
                }
            }
            mEditSelectService.setText(strServiceName);
        }
        // In edit mode the compere row is always shown, whether or not the product has a theme.
        mRlCompere.setVisibility(View.VISIBLE);
        if (productData.getManager_info() != null) {
            // The manager photo is a path relative to the image host, so the host prefix is joined
            // to it before loading.
            ImageLoader.display(mIvSelectCompere, "http://pic.auction.example/" + productData.getManager_info().getPhoto());
        }
        // Sets the row visibility and categoryType for the loaded category, so validation matches
        // the product before the user changes anything. The category name must be non-null, since
        // equals is called on it.
        updateLayoutByCategory(productData.getCategory_name());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregister first, so an event posted during teardown does not reach views that are about
        // to be unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Dropping pending posts stops delayed tips from running against a destroyed window and
        // unbound views.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    private void setupImageList(ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images) {
        // Images are appended to imageList, never replacing it. A null or empty argument still
        // builds the grid with whatever the list already holds.
        if (images != null && images.size() > 0) {
            imageList.addAll(images);
        }
        if (mAddImg != null) {
            mAddImg.setNestedScrollingEnabled(false);
            mAddImg.setFocusable(false);
            mAddImg.setLayoutManager(new GridLayoutManager(activity, 4));
            // The adapter keeps the same imageList instance, so changes to the list followed by
            // notifyDataSetChanged are what the grid shows.
            imageAdapter = new SelectImageAdapter(this, imageList);
            imageAdapter.setListener(this);
            mAddImg.setHasFixedSize(true);
            mAddImg.setAdapter(imageAdapter);
            mAddImg.setItemAnimator(new DefaultItemAnimator());
            // A decoration is added on each call. The callers build the grid only in loadData, or
            // again when no adapter exists.
            int space = getResources().getDimensionPixelSize(R.dimen.daka_dp_44);
            mAddImg.addItemDecoration(new SpaceItemDecoration(space));
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showFilePicker() {
        int maxCount = maxImageCount;
        // The limit message appears only when exactly 25 paths have been picked. Below that, the
        // picker opens with the current selection.
        if (selectedPaths.size() == maxImageCount) {
            Toast.makeText(this, "Cannot select more than " + maxImageCount + " items", Toast.LENGTH_SHORT).show();
        } else {
            FilePickerBuilder.getInstance()
                    .setMaxCount(maxCount)
                    .setSelectedFiles(selectedPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickPhoto(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleImageResult(requestCode, resultCode, data);
    }

    private void handleImageResult(int requestCode, int resultCode, Intent data) {
        // Boxing.getResult is read for every OK result, so selectedMedia changes even for other
        // request codes.
        if (resultCode == Activity.RESULT_OK) {
            selectedMedia = Boxing.getResult(data);
            if (requestCode == REQUEST_PICK_IMAGE) {
                if (imageList == null) {
                    imageList = new ArrayList<>();
                }
                // Each picked file becomes a tag 2 entry. The loop stops once the grid holds 25
                // images. For example, with 20 images and 8 picked, only the first 5 are added,
                // and selectedPaths gets those same 5.
                for (BaseMedia media : selectedMedia) {
                    selectedPaths.add(media.getPath());
                    EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean bean = new EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean();
                    bean.setTag(2);
                    bean.setImage(media.getPath());
                    imageList.add(bean);
                    if (imageList.size() == 25) {
                        break;
                    }
                }
                if (imageAdapter != null) {
                    imageAdapter.notifyDataSetChanged();
                } else {
                    setupImageList(imageList);
                }
            }
        }
        // Runs after every result, including cancels, and rescans the whole list for tag 2
        // entries. A second call can therefore start another upload of images that are still
        // local.
        processLocalImages();
    }

    /// 按文件大小分组上传本地图片，上传成功后替换为远程地址
    private void processLocalImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                localImagePaths.clear();
                oversizedImagePaths.clear();
                normalImagePaths.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).getTag() == 2) {
                        localImagePaths.add(imageList.get(i).getImage());
                    }
                }
                if (localImagePaths != null && localImagePaths.size() > 0) {
                    for (String path : localImagePaths) {
                        File file = new File(path);
                        // If fileSize throws, size stays 0 and the file is handled as a
                        // normal-sized upload.
                        long size = 0;
                        try {
                            size = AppUtils.fileSize(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The boundaries are 3,145,728 and 8,388,608 bytes. For example, a 2 MB
                        // file goes to normalImagePaths, a 5 MB file to oversizedImagePaths, and a
                        // 9 MB file only raises the tip.
                        if (size > 3 * 1024 * 1024) {
                            if (size > 8 * 1024 * 1024) {
                                // The dialog is posted through handler so it is shown on the main
                                // thread, not on this worker thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        TipDialog.create(activity, "请保持图片大小在8M一下", true)
                                                .show(MySellAddStoreActivity.this);
                                    }
                                });
                            } else {
                                oversizedImagePaths.add(path);
                            }
                        } else {
                            normalImagePaths.add(path);
                        }
                    }
                    if (oversizedImagePaths.size() > 0) {
                        OssUploader.getInstance().uploadFilesToList(1, oversizedImagePaths, new UploadCallback() {
                            @Override
                            public void onUploaded(List<String> urls, List<String> errors, List<String> localPaths) {
                                // The callback's lists run in parallel: localPaths.get(i) was
                                // uploaded to urls.get(i). An entry matches when the returned
                                // local path contains the bean's stored path.
                                for (EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean bean : imageList) {
                                    if (bean.getTag() == 2) {
                                        for (int i = 0; i < localPaths.size(); i++) {
                                            if (localPaths.get(i).contains(bean.getImage())) {
                                                bean.setImage(urls.get(i));
                                                bean.setTag(1);
                                                // The real pixel size is not read. Every uploaded
                                                // image is marked 500 x 500 and tag 1, so
                                                // uploadImagesAndSubmit later sends it as an existing
                                                // URL.
                                                bean.setWidth(500);
                                                bean.setHeight(500);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                    if (normalImagePaths.size() > 0) {
                        // Here the result is a map from local path to URL instead of parallel
                        // lists. The matching and the tag 1 switch are the same as above.
                        OssUploader.getInstance().uploadFiles(1, normalImagePaths, new UploadMapCallback() {
                            @Override
                            public void onUploaded(List<String> urls, List<String> errors, HashMap<String, String> localMap) {
                                for (EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean bean : imageList) {
                                    if (bean.getTag() == 2) {
                                        for (Map.Entry<String, String> entry : localMap.entrySet()) {
                                            if (entry.getKey().contains(bean.getImage())) {
                                                bean.setImage(entry.getValue());
                                                bean.setTag(1);
                                                bean.setWidth(500);
                                                bean.setHeight(500);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    public void onAddClick(int position) {
        // The earlier Boxing result is passed back, so the picker can show what was chosen before.
        Intent intent = new Intent(this, BoxingActivity.class);
        intent.putParcelableArrayListExtra("imageList", selectedMedia);
        // "number" is the space left in the grid. For example, with 18 images it is 7, and with an
        // empty list it is 25.
        if (imageList != null && imageList.size() != 0) {
            intent.putExtra("number", (25 - imageList.size()));
        } else {
            intent.putExtra("number", 25);
        }
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onDeleteClick(int position) {
        // Opens the cover and delete screen with the full list and the tapped index. The code 6
        // and code 7 events handled in onEventMainThread swap or remove entries by the index they
        // carry.
        Intent intent = new Intent(activity, SetCoverImageSelect.class);
        intent.putExtra("imageUrl", imageList);
        intent.putExtra("postion", position);
        startActivity(intent);
    }

    @Override
    public void onImagePreview(int position, EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean imageUrl) {
        // Removes every entry whose image string equals the one passed in, not only the tapped
        // one. Decrementing tempId re-checks the item that slid into the removed slot. For
        // example, [A, B, A] minus A becomes [B].
        if (imageList != null && imageList.size() > 0) {
            for (int tempId = 0; tempId < imageList.size(); tempId++) {
                if (imageList.get(tempId).getImage().equals(imageUrl.getImage())) {
                    imageList.remove(tempId);
                    tempId--;
                }
            }
            if (imageAdapter != null) {
                // setImages gets the same list instance the adapter already holds, so this call
                // mainly triggers the refresh.
                imageAdapter.setImages(imageList);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher so that showFilePicker runs once the
        // permissions are granted.
        MySellAddStoreActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.iv_navigation, R.id.rl_select_category, R.id.iv_edition_desc, R.id.rl_freight,
            R.id.rl_select_describe, R.id.iv_reserve_price_icon, R.id.menu_text, R.id.tv_draft, R.id.tv_submit,
            R.id.rl_select_theme, R.id.iv_signature_desc, R.id.rl_compere, R.id.tv_ok_submit,
            R.id.rl_service})
    public void onViewClicked(View view) {
        // A single click handler for every id listed in @OnClick. An id added there with no case
        // here is silently ignored.
        switch (view.getId()) {
            case R.id.iv_navigation:
                // Leaving asks for confirmation only when the grid has images, the same rule
                // onKeyDown applies to the back key.
                if (imageList != null && imageList.size() > 0) {
                    confirmExit();
                } else {
                    finish();
                }
                break;
            case R.id.rl_select_category:
                Intent layout = new Intent(activity, ProductSelectCatalogueActivity.class);
                startActivity(layout);
                break;
            case R.id.iv_edition_desc:
                // If the keyboard is open, the delayed variant hides it first so the popup is
                // placed against the final layout. If it is closed, the popup is shown at once.
                if (isKeyboardVisible()) {
                    showEditionTip();
                } else {
                    showEditionTipDirect();
                }
                break;
            case R.id.rl_freight:
                Intent freight = new Intent(activity, SelectProductFreight.class);
                // The current freight label is passed along, including the 卖家包邮 text when shipping
                // is free.
                freight.putExtra("freight", mEditSelectFreight.getText().toString());
                startActivity(freight);
                break;
            case R.id.rl_select_describe:
                Intent describe = new Intent(activity, ProductDescribeActivity.class);
                describe.putExtra("tag", 1);
                describe.putExtra("desc", mEditSelectDescribe.getText().toString());
                startActivity(describe);
                break;
            case R.id.menu_text:
                /// 预览
                copyFormToPreviewDraft();
                // copyFormToPreviewDraft must run first so previewDraft holds the current form values.
                Intent prview = new Intent(this, PreviewProductActivity.class);
                prview.putExtra("editProductData", previewDraft);
                startActivity(prview);
                break;
            case R.id.iv_reserve_price_icon:
                if (isKeyboardVisible()) {
                    showReservePriceTip();
                } else {
                    showReservePriceTipDirect();
                }
                break;
            case R.id.tv_draft:
                // The draft and submit buttons work only when a product was passed in, because
                // saveArtwork needs its art id.
                if (productData != null) {
                    /// 存为草稿接口
                    saveArtwork("0", productData.getArt_id());
                }
                break;
            case R.id.tv_submit:
                if (productData != null) {
                    /// 提交审核接口
                    saveArtwork("1", productData.getArt_id());
                }
                break;
            case R.id.rl_select_theme:
                Intent select = new Intent(activity, SellerAuctionThemeActivity.class);
                startActivity(select);
                break;
            case R.id.iv_signature_desc:
                if (isKeyboardVisible()) {
                    showSignatureTip();
                } else {
                    showSignatureTipDirect();
                }
                break;
            case R.id.rl_compere:
                Intent compere = new Intent(activity, ProductDescribeActivity.class);
                compere.putExtra("tag", 2);
                compere.putExtra("desc", mEditSelectCompere.getText().toString());
                startActivity(compere);
                break;
            case R.id.tv_ok_submit:
                // This button is visible only in add mode, so submitArtwork is used only for new
                // items.
                submitArtwork();
                break;
            case R.id.rl_service:
                Intent service = new Intent(activity, SelectProductService.class);
                service.putExtra("service", mEditSelectService.getText().toString());
                startActivity(service);
                break;
        }
    }

    /// 按分类显示深度、签名、版次，并记录提交时需校验的字段类型
    private void updateLayoutByCategory(String categoryName) {
        // Category names are matched as exact strings, and a name with no matching branch changes
        // nothing. Depth is shown for object-like categories, signature for paintings, prints,
        // photos and sculpture, and edition for prints, photos, sculpture and 艺术衍生. 中国书画, 当代水墨 and
        // 古籍故纸 hide all three rows and do not set categoryType.
        if (categoryName.equals("油画/丙烯")) {
            mRlDepth.setVisibility(View.GONE);
            mRlSignature.setVisibility(View.VISIBLE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 2;
        } else if (categoryName.equals("水彩/水粉")) {
            mRlDepth.setVisibility(View.GONE);
            mRlSignature.setVisibility(View.VISIBLE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 2;
        } else if (categoryName.equals("版画")) {
            mRlDepth.setVisibility(View.GONE);
            mRlSignature.setVisibility(View.VISIBLE);
            mRlEdition.setVisibility(View.VISIBLE);
            categoryType = 3;
        } else if (categoryName.equals("素描/手绘")) {
            mRlDepth.setVisibility(View.GONE);
            mRlSignature.setVisibility(View.VISIBLE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 2;
        } else if (categoryName.equals("综合材料")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 1;
        } else if (categoryName.equals("雕塑")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.VISIBLE);
            mRlEdition.setVisibility(View.VISIBLE);
            categoryType = 4;
        } else if (categoryName.equals("摄影")) {
            mRlDepth.setVisibility(View.GONE);
            mRlSignature.setVisibility(View.VISIBLE);
            mRlEdition.setVisibility(View.VISIBLE);
            categoryType = 3;
        } else if (categoryName.equals("名人物品")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 1;
        } else if (categoryName.equals("中国书画")) {
            mRlDepth.setVisibility(View.GONE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
        } else if (categoryName.equals("当代水墨")) {
            mRlDepth.setVisibility(View.GONE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
        } else if (categoryName.equals("古籍故纸")) {
            mRlDepth.setVisibility(View.GONE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
        } else if (categoryName.equals("民间艺术")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 1;
        } else if (categoryName.equals("原创设计")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 1;
        } else if (categoryName.equals("艺术衍生")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.VISIBLE);
            categoryType = 5;
        } else if (categoryName.equals("文玩杂项")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 1;
        } else if (categoryName.equals("陶瓷紫砂")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 1;
        } else if (categoryName.equals("玉翠珠宝")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 1;
        } else if (categoryName.equals("其他")) {
            mRlDepth.setVisibility(View.VISIBLE);
            mRlSignature.setVisibility(View.GONE);
            mRlEdition.setVisibility(View.GONE);
            categoryType = 1;
        }
    }

    public void onEventMainThread(AddProductEvent event) {
        // The greenrobot EventBus calls this on the main thread for every AddProductEvent. The
        // code field picks which form value the event carries: 1 theme, 2 category, 3 description,
        // 4 services, 5 freight, 6 cover, 7 delete and 8 remark.
        if (event.getCode() == 1) {
            mTvEditTheme.setText(event.getTheme_name());
            themeId = event.getTheme_id();
            auctionId = event.getAuction_id();
            // The compere row is shown only when the theme has an id, but the manager name and
            // photo are copied in either case.
            if (!TextUtils.isEmpty(themeId)) {
                mRlCompere.setVisibility(View.VISIBLE);
            }
            managerInfo.setName(event.getManager_name());
            managerInfo.setPhoto(event.getManager_photo());
            ImageLoader.display(mIvSelectCompere, "http://pic.auction.example/" + event.getManager_photo());
        } else if (event.getCode() == 2) {
            mEditSelectCategory.setText(event.getCategory_name());
            categoryCode = event.getCategory_code();
            // Updating the layout here keeps categoryType in step with the chosen category, and
            // validateAndSubmit depends on that.
            updateLayoutByCategory(event.getCategory_name());
        } else if (event.getCode() == 3) {
            description = event.getDescription();
            mEditSelectDescribe.setText(description);
        } else if (event.getCode() == 4) {
            // Names and ids are kept as the joined strings the event supplies. serviceId later
            // takes the place of the product's stored service ids.
            serviceName = event.getStrServiceName();
            serviceId = event.getStrServiceId();
            mEditSelectService.setText(serviceName);
        }
        ///  code == 5 运费
        else if (event.getCode() == 5) {
            // A freight value of "0" is shown as the free-shipping label, the same mapping
            // fillFormFromProduct uses.
            if (event.getFreight_num().equals("0")) {
                mEditSelectFreight.setText("卖家包邮");
            } else {
                mEditSelectFreight.setText(event.getFreight_num());
            }
        }
        /// code == 6 设置封面,设置完封面刷新列表
        else if (event.getCode() == 6) {
            // Swaps the chosen image with the current cover instead of moving it. For example, [A,
            // B, C] with index 2 becomes [C, B, A].
            Collections.swap(imageList, 0, event.getImg_cover());
            if (imageAdapter != null) {
                imageAdapter.notifyDataSetChanged();
            }
            /// 删除图片
        } else if (event.getCode() == 7) {
            // Removes by the index in the event. The adapter holds the same list, so notifying it
            // is enough to redraw the grid.
            imageList.remove(event.getImg_cover());
            if (imageAdapter != null) {
                imageAdapter.notifyDataSetChanged();
            }
        } else if (event.getCode() == 8) {
            mEditSelectCompere.setText(event.getDescription());
        }
    }

    private void copyFormToPreviewDraft() {
        if (imageList != null || imageList.size() > 0) {
            // Builds a new image list on each call, so removed or reordered images show correctly
            // in the preview.
            List<PriviewProductData.DataBean.ImagesBean> images = new ArrayList<>();
            for (EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean entity : imageList) {
                PriviewProductData.DataBean.ImagesBean imagesBean = new PriviewProductData.DataBean.ImagesBean();
                imagesBean.setImage(entity.getImage());
                // Local files have no known size, so they get the screen's height and width.
                // Remote images keep the size stored with them.
                if (entity.getTag() == 2) {
                    imagesBean.setHeight(screenHeight);
                    imagesBean.setWidth(screenWidth);
                } else {
                    imagesBean.setHeight(entity.getHeight());
                    imagesBean.setWidth(entity.getWidth());
                }
                imagesBean.setTag(entity.getTag());
                images.add(imagesBean);
            }
            previewDraft.setImages(images);
            // Form texts are copied as shown, so the preview receives the 卖家包邮 label rather than
            // "0".
            previewDraft.setPost_fees(mEditSelectFreight.getText().toString());
            previewDraft.setDescription(mEditSelectDescribe.getText().toString());
            previewDraft.setCreation_time(mEditYears.getText().toString());
            previewDraft.setMaterial(mEditTexture.getText().toString());
            previewDraft.setHeight(mEditMeasureH.getText().toString());
            previewDraft.setWidth(mEditMeasureW.getText().toString());
            previewDraft.setDepth(mEditMeasureDepth.getText().toString());
            previewDraft.setSignature(mEditSignature.getText().toString());
            previewDraft.setEdition(mEditEdition.getText().toString());
            previewDraft.setArtist_name(mEditAuthor.getText().toString());
            previewDraft.setName(mEditHeadline.getText().toString());
            previewDraft.setManager_info(managerInfo);
            String noService = mEditSelectService.getText().toString();
            // An empty service label leaves the service list from an earlier preview or load in
            // place on previewDraft.
            if (!TextUtils.isEmpty(noService)) {
                List<String> service = new ArrayList<>();
                // Reverses the "/" join from fillFormFromProduct and code 4 events, e.g. "A/B" becomes
                // ["A", "B"].
                String[] serviceName = noService.split("/");
                for (String strService : serviceName) {
                    service.add(strService);
                }
                previewDraft.setService(service);
            }
        }
    }

    public void submitArtwork() {
        // No is_send or art_id is set here. For new items, confirmArtworkSubmit adds is_send after
        // validation.
        requestParams = new HashMap<>();
        // The theme, auction, category and service ids come only from events, with no fallback to
        // productData as saveArtwork has.
        validateAndSubmit(themeId,
                auctionId,
                categoryCode,
                mEditHeadline.getText().toString(),
                mEditTexture.getText().toString(),
                mEditYears.getText().toString(),
                mEditMeasureH.getText().toString(),
                mEditMeasureW.getText().toString(),
                mEditMeasureDepth.getText().toString(),
                mEditAuthor.getText().toString(),
                mEditEdition.getText().toString(),
                mEditSelectDescribe.getText().toString(),
                mEditSignature.getText().toString(),
                serviceId,
                mEditReservePrice.getText().toString(),
                mEditSelectFreight.getText().toString(),
                mEditSelectCompere.getText().toString());
    }

    /**
     * 我的草稿-存为草稿,提交审核接口
     */
    public void saveArtwork(String IsSend, String ArtId) {
        // Recorded for the success handler in sendArtworkRequest.
        isSendFlag = IsSend;
        // is_send and art_id go in before validation, so they stay in requestParams even when a
        // check fails and returns.
        requestParams = new HashMap<>();
        requestParams.put("is_send", IsSend);
        requestParams.put("art_id", ArtId);

        /// 校验分类
        if (TextUtils.isEmpty(mEditSelectCategory.getText().toString().trim())) {
            TipDialog.create(activity, "请选择拍品分类", true)
                    .show(MySellAddStoreActivity.this);
            return;
        } else {
            if (productData == null || TextUtils.isEmpty(productData.getAttr_set_code())) {
                TipDialog.create(activity, "请选择拍品分类", true)
                        .show(MySellAddStoreActivity.this);
                return;
            }
        }

        if (productData != null) {
            String strServiceId = "";
            // Service ids are joined with commas, for example [3, 7] becomes "3,7", while service
            // names elsewhere are joined with "/".
            if (productData.getService_id() != null && productData.getService_id().size() > 0) {
                for (int i = 0; i < productData.getService_id().size(); i++) {
                    if ((i + 1) == productData.getService_id().size()) {
                        strServiceId = strServiceId + productData.getService_id().get(i);
                    } else {
                        strServiceId = strServiceId + productData.getService_id().get(i) + ",";
                    }
                }
            }
            String strThemeId = "", strThemeAuctionId = "", strProductCode = "";
            // The theme id and auction id always come from the same source, so an event's theme is
            // never paired with the product's auction id.
            if (!TextUtils.isEmpty(themeId)) {
                strThemeId = themeId;
                strThemeAuctionId = auctionId;
            } else {
                strThemeId = productData.getTheme_id();
                strThemeAuctionId = productData.getTheme_auction_id();

            }
            // A category code from a code 2 event takes the place of the product's stored
            // attribute set code.
            if (!TextUtils.isEmpty(categoryCode)) {
                strProductCode = categoryCode;
            } else {
                strProductCode = productData.getAttr_set_code();
            }

            String strService = "";
            if (!TextUtils.isEmpty(serviceId)) {
                strService = serviceId;
            } else {
                strService = strServiceId;
            }

            validateAndSubmit(strThemeId,
                    strThemeAuctionId,
                    strProductCode,
                    mEditHeadline.getText().toString(),
                    mEditTexture.getText().toString(),
                    mEditYears.getText().toString(),
                    mEditMeasureH.getText().toString(),
                    mEditMeasureW.getText().toString(),
                    mEditMeasureDepth.getText().toString(),
                    mEditAuthor.getText().toString(),
                    mEditEdition.getText().toString(),
                    mEditSelectDescribe.getText().toString(),
                    mEditSignature.getText().toString(),
                    strService,
                    mEditReservePrice.getText().toString(),
                    mEditSelectFreight.getText().toString(),
                    mEditSelectCompere.getText().toString());
        }
    }

    private void validateAndSubmit(String themeId, String auctionId, String categoryCode, String name, String material, String creationTime,
                                   String height, String width, String depth, String author, String edition, String description, String signature, String Service, String reservePrice, String freight,
                                   String Remark) {

        // Checks run in a fixed order, and the first failure shows its dialog and returns. Only
        // one message appears per tap, and nothing is uploaded or sent.
        if (imageList == null || imageList.size() == 0) {
            TipDialog.create(activity, "您还未选择上传图片", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }
        if (TextUtils.isEmpty(themeId)) {
            TipDialog.create(activity, "请选择拍卖主题/专场", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            TipDialog.create(activity, "请填写标题/名称", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }
        if (TextUtils.isEmpty(categoryCode)) {
            TipDialog.create(activity, "请选择拍品分类", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }
        if (TextUtils.isEmpty(material)) {
            TipDialog.create(activity, "请填写材质信息", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }
        if (TextUtils.isEmpty(creationTime)) {
            TipDialog.create(activity, "请填写年代信息", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }


        if (TextUtils.isEmpty(description)) {
            TipDialog.create(activity, "请添加拍品描述", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }

        if (TextUtils.isEmpty(reservePrice)) {
            TipDialog.create(activity, "请填写保留价", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }

        if (TextUtils.isEmpty(freight)) {
            TipDialog.create(activity, "请设置运费信息", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }

        // Height and width are checked after freight, so a form missing both freight and size
        // first reports freight.
        if (TextUtils.isEmpty(height)) {
            TipDialog.create(activity, "请填写尺寸信息", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }
        if (TextUtils.isEmpty(width)) {
            TipDialog.create(activity, "请填写尺寸信息", true)
                    .show(MySellAddStoreActivity.this);
            return;
        }

        // The extra checks depend on categoryType from updateLayoutByCategory. Types 0 and 2 have
        // no case, so they need neither depth nor edition.
        switch (categoryType) {
            case 1:
                if (TextUtils.isEmpty(depth)) {
                    TipDialog.create(activity, "请填写尺寸信息", true)
                            .show(MySellAddStoreActivity.this);
                    return;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(edition)) {
                    TipDialog.create(activity, "请填写版次", true)
                            .show(MySellAddStoreActivity.this);
                    return;
                }
                break;
            case 4:
                if (TextUtils.isEmpty(depth)) {
                    TipDialog.create(activity, "请填写尺寸信息", true)
                            .show(MySellAddStoreActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(edition)) {
                    TipDialog.create(activity, "请填写版次", true)
                            .show(MySellAddStoreActivity.this);
                    return;
                }
                break;
            case 5:
                if (TextUtils.isEmpty(depth)) {
                    TipDialog.create(activity, "请填写尺寸信息", true)
                            .show(MySellAddStoreActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(edition)) {
                    TipDialog.create(activity, "请填写版次", true)
                            .show(MySellAddStoreActivity.this);
                    return;
                }
                break;
        }


        // requestParams must already exist here; submitArtwork and saveArtwork each create it.
        requestParams.put("theme_id", themeId);
        // Optional values are added only when they are non-empty, so the server never receives
        // empty auction_id, author, signature, edition, service or remark keys.
        if (!TextUtils.isEmpty(auctionId)) {
            requestParams.put("auction_id", auctionId);
        }
        requestParams.put("category_code", categoryCode);
        requestParams.put("name", name);
        requestParams.put("material", material);

        requestParams.put("creation_time", creationTime);
        requestParams.put("height", height);
        requestParams.put("width", width);


        // depth is always sent, even as an empty string, for categories that hide the depth row.
        requestParams.put("depth", depth);

        if (!TextUtils.isEmpty(author)) {
            requestParams.put("author", author);
        }

        if (!TextUtils.isEmpty(signature)) {
            requestParams.put("signature", signature);
        }

        if (!TextUtils.isEmpty(edition)) {
            requestParams.put("edition", edition);
        }

        requestParams.put("description", description);

        if (!TextUtils.isEmpty(Service)) {
            requestParams.put("service", Service);
        }

        requestParams.put("reserve_price", reservePrice);

        // The free-shipping label is turned back into "0" for the server. Any other text is sent
        // as it is.
        if (freight.equals("卖家包邮")) {
            requestParams.put("post_fees", "0");
        } else {
            requestParams.put("post_fees", freight);
        }

        if (!TextUtils.isEmpty(Remark)) {
            requestParams.put("remark", Remark);
        }

        // Edit mode uploads and sends at once. Add mode first shows the confirmation dialog, which
        // sets is_send.
        if (pageTag == 1) {
            uploadImagesAndSubmit();
        } else {
            confirmArtworkSubmit();
        }
    }


    /**
     * 上传本地图片，拼接全部图片地址后提交拍品
     */
    private void uploadImagesAndSubmit() {
        // The loading dialog opens here and is dismissed in each outcome of the upload and of
        // sendArtworkRequest, the only place that request is sent from.
        showLoadingDialog("提交中...");
        selectedPaths.clear();
        remoteImagePaths.clear();
        // Splits the grid into local paths to upload (tag 2) and entries that already have a URL.
        // The earlier background upload may have turned some local entries into tag 1 before this
        // runs.
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).getTag() == 2) {
                selectedPaths.add(imageList.get(i).getImage());
            } else {
                remoteImagePaths.add(imageList.get(i).getImage());
            }
        }
        if (selectedPaths == null || selectedPaths.size() == 0) {
            // With nothing local, the adapter's list is joined with commas in grid order, for
            // example "u1,u2,u3", so the cover at index 0 is sent first.
            ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean> images = imageAdapter.getImages();
            String imgString = "";
            for (int i = 0; i < images.size(); i++) {
                if (i == (images.size() - 1)) {
                    imgString = imgString + images.get(i).getImage();
                } else {
                    imgString = imgString + images.get(i).getImage() + ",";
                }
            }
            requestParams.put("images", imgString);
            sendArtworkRequest();
        } else {
            OssUploader.getInstance().uploadFiles(1, selectedPaths, new UploadMapCallback() {
                @Override
                public void onUploaded(List<String> urls, List<String> errors, final HashMap<String, String> localMap) {
                    // Any upload error stops the whole submit: the dialog closes, a size message
                    // appears, and no request is sent.
                    if (errors != null && errors.size() > 0) {
                        // runOnUiThread is used because the dialogs and the adapter list below
                        // must be touched on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                TipDialog.create(activity, "图片大小超限，请修改后重传", true)
                                        .show(MySellAddStoreActivity.this);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is rebuilt in grid order, each local image being
                                // represented by its upload key. Example: a grid of [L1 (cover),
                                // R1, L2] gives [L1, R1, L2] here, and [U1, R1, U2] after each
                                // local key is replaced by its URL.
                                remoteImagePaths.clear();
                                for (EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean bean : imageAdapter.getImages()) {
                                    if (bean.getTag() != 2) {
                                        remoteImagePaths.add(bean.getImage());
                                        continue;
                                    }
                                    for (Map.Entry<String, String> entry : localMap.entrySet()) {
                                        if (entry.getKey().contains(bean.getImage())) {
                                            remoteImagePaths.add(entry.getKey());
                                            break;
                                        }
                                    }
                                }
                                /// 封面图放在第一位
                                int coveIndex = 0;
                                // Looks for the entry containing the adapter's first image. If
                                // several match, the last index found is used, and a cover not
                                // already at 0 is swapped to the front.
                                for (int i = 0; i < remoteImagePaths.size(); i++) {
                                    EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean images = imageAdapter.getImages().get(0);
                                    if (remoteImagePaths.get(i).contains(images.getImage())) {
                                        coveIndex = i;
                                    }
                                }
                                if (coveIndex != 0) {
                                    Collections.swap(remoteImagePaths, 0, coveIndex);
                                }

                                // Replaces each upload key with its URL by exact match. Entries
                                // that were already remote match no key and stay as they are.
                                for (int i = 0; i < remoteImagePaths.size(); i++) {
                                    for (Map.Entry<String, String> entry : localMap.entrySet()) {
                                        String key = entry.getKey();
                                        String value = entry.getValue();
                                        if (remoteImagePaths.get(i).equals(key)) {
                                            remoteImagePaths.set(i, value);
                                        }
                                    }
                                }

                                // Joined with commas and no trailing comma. For example, [U1, R1,
                                // U2] becomes "U1,R1,U2".
                                String strImgUrls = "";
                                for (int i = 0; i < remoteImagePaths.size(); i++) {
                                    if (i == (remoteImagePaths.size() - 1)) {
                                        strImgUrls = strImgUrls + remoteImagePaths.get(i);
                                    } else {
                                        strImgUrls = strImgUrls + remoteImagePaths.get(i) + ",";
                                    }
                                }
                                requestParams.put("images", strImgUrls);
                                sendArtworkRequest();
                            }
                        });

                    }
                }
            });
        }
    }

    /// 存草稿,提交审核
    private void sendArtworkRequest() {
        String upLink = "";
        // pageTag picks the endpoint: 1 edits an existing item, and anything else adds a new one.
        if (pageTag == 1) {
            /// 编辑
            upLink = "https://api.auction.example/AgentArtwork/edit";
        } else {
            /// 添加
            upLink = "https://api.auction.example/AgentArtwork/add";
        }
        AgentApi.fetchDakaOut1(activity,
                requestParams,
                upLink,
                new HttpCallback<DakaOut>() {
                    @Override
                    public void onSuccess(DakaOut data) {
                        dismissLoadingDialog();
                        showLongToast("送拍成功");
                        // A list refresh event is posted in both modes. Edit mode also posts the
                        // upload list event and sets a result before finishing.
                        EventBus.getDefault().post(new SellerProductListEvent(1));
                        if (pageTag == 1) {
                            EventBus.getDefault().post(new UploadProductListEvent(2));
                            Intent intent = new Intent();
                            // "num" copies isSendFlag: "1" when the call came from the
                            // submit-for-review path, otherwise "0". Every edit-mode path shown
                            // here goes through saveArtwork, which sets the flag.
                            if (isSendFlag.equals("1")) {
                                intent.putExtra("num", "1");
                                setResult(1079, intent);
                            } else {
                                intent.putExtra("num", "0");
                                setResult(1079, intent);
                            }

                        }
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The server's message is shown as it is, and the screen stays open so the
                        // user can fix the form and retry.
                        dismissLoadingDialog();
                        TipDialog.create(activity, errorMsg, true)
                                .show(MySellAddStoreActivity.this);
                    }

                    @Override
                    public void onNetworkError() {
                        dismissLoadingDialog();
                        showLongToast("网络不可用");
                    }
                });
    }

    /// 提交前确认对话框
    private void confirmArtworkSubmit() {
        // Both buttons lead to the upload. They differ only in the is_send value written to
        // requestParams: onPrimary writes "0" and onSecondary writes "1".
        AppUtils.showDraftDialog(this, "确认提交送拍？", "提交前请确认您拥有该拍品的销售处置权，并对拍品描述信息的准确性负责，一旦审核通过上拍将不可撤回，且成交后必须交割！", "确认", "存为草稿", new ActionListener() {
            @Override
            public void onPrimary() {
                requestParams.put("is_send", "0");
                uploadImagesAndSubmit();
            }

            @Override
            public void onSecondary() {
                requestParams.put("is_send", "1");
                uploadImagesAndSubmit();
            }
        }, 5);
    }

    private void showReservePriceTip() {
        // Hides the keyboard after 100 ms and shows the popup after 500 ms, so the popup is
        // attached once the keyboard has closed and the icon has stopped moving.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.hideKeyboard(activity);
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new TipPopupBuilder(activity)
                        .setLayout(R.layout.seller_release_tip_three)
                        .setArrowDirection(0)
                        .showArrow()
                        .setArrowColor(activity.getResources().getColor(R.color.daka_color_19))
                        .attachTo(mIvReservePriceIcon)
                        .setEnterAnimation(600, 0.0f, 1.0f)
                        .setExitAnimation(600, 1.0f, 0.0f)
                        .setOutsideTouchable(true)
                        .setFocusable(false)
                        .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_31))
                        .show();
            }
        }, 500);
    }

    private void showReservePriceTipDirect() {
        // The same reserve price popup without any delay, for when isKeyboardVisible reports that
        // the keyboard is closed.
        new TipPopupBuilder(activity)
                .setLayout(R.layout.seller_release_tip_three)
                .setArrowDirection(0)
                .showArrow()
                .setArrowColor(activity.getResources().getColor(R.color.daka_color_19))
                .attachTo(mIvReservePriceIcon)
                .setEnterAnimation(600, 0.0f, 1.0f)
                .setExitAnimation(600, 1.0f, 0.0f)
                .setOutsideTouchable(true)
                .setFocusable(false)
                .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_31))
                .show();
    }


    /**
     * Same two-step delay as showReservePriceTip, for the signature tip.
     */
    private void showSignatureTip() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.hideKeyboard(activity);
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new TipPopupBuilder(activity)
                        .setLayout(R.layout.seller_release_tip_two)
                        .setArrowDirection(0)
                        .showArrow()
                        .setArrowColor(activity.getResources().getColor(R.color.daka_color_19))
                        .attachTo(mIvSignatureDesc)
                        .setEnterAnimation(600, 0.0f, 1.0f)
                        .setExitAnimation(600, 1.0f, 0.0f)
                        .setOutsideTouchable(true)
                        .setFocusable(false)
                        .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_31))
                        .show();
            }
        }, 500);
    }

    private void showSignatureTipDirect() {
        // The signature popup without the keyboard delay, used when the keyboard is already
        // closed.
        new TipPopupBuilder(activity)
                .setLayout(R.layout.seller_release_tip_two)
                .setArrowDirection(0)
                .showArrow()
                .setArrowColor(activity.getResources().getColor(R.color.daka_color_19))
                .attachTo(mIvSignatureDesc)
                .setEnterAnimation(600, 0.0f, 1.0f)
                .setExitAnimation(600, 1.0f, 0.0f)
                .setOutsideTouchable(true)
                .setFocusable(false)
                .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_31))
                .show();
    }


    /**
     * Hides the keyboard, then after 500 ms shows the edition tip with an arrow direction chosen
     * by where the icon sits on screen.
     */
    private void showEditionTip() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.hideKeyboard(activity);
            }
        }, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The position is read inside the delayed runnable, so it reflects the layout
                // after the keyboard has closed.
                mIvEditionDesc.getLocationOnScreen(locationOnScreen);
                // An icon above the middle of the screen gets direction 1, otherwise 0. For
                // example, with a height of 1920 and the icon at y 700, 960 > 700 selects 1.
                if ((screenHeight / 2) > locationOnScreen[1]) {
                    new TipPopupBuilder(activity)
                            .setLayout(R.layout.seller_release_tip_one)
                            .setArrowDirection(1)
                            .showArrow()
                            .setArrowColor(activity.getResources().getColor(R.color.daka_color_19))
                            .attachTo(mIvEditionDesc)
                            .setEnterAnimation(600, 0.0f, 1.0f)
                            .setExitAnimation(600, 1.0f, 0.0f)
                            .setOutsideTouchable(true)
                            .setFocusable(false)
                            .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_31))
                            .show();
                } else {
                    new TipPopupBuilder(activity)
                            .setLayout(R.layout.seller_release_tip_one)
                            .setArrowDirection(0)
                            .showArrow()
                            .setArrowColor(activity.getResources().getColor(R.color.daka_color_19))
                            .attachTo(mIvEditionDesc)
                            .setEnterAnimation(600, 0.0f, 1.0f)
                            .setExitAnimation(600, 1.0f, 0.0f)
                            .setOutsideTouchable(true)
                            .setFocusable(false)
                            .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_31))
                            .show();
                }
            }
        }, 500);
    }

    private void showEditionTipDirect() {
        // Same placement rule as showEditionTip, but the position is read at once because no
        // keyboard change is pending.
        mIvEditionDesc.getLocationOnScreen(locationOnScreen);
        if ((screenHeight / 2) > locationOnScreen[1]) {
            new TipPopupBuilder(activity)
                    .setLayout(R.layout.seller_release_tip_one)
                    .setArrowDirection(1)
                    .showArrow()
                    .setArrowColor(activity.getResources().getColor(R.color.daka_color_19))
                    .attachTo(mIvEditionDesc)
                    .setEnterAnimation(600, 0.0f, 1.0f)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setFocusable(false)
                    .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_31))
                    .show();
        } else {
            new TipPopupBuilder(activity)
                    .setLayout(R.layout.seller_release_tip_one)
                    .setArrowDirection(0)
                    .showArrow()
                    .setArrowColor(activity.getResources().getColor(R.color.daka_color_19))
                    .attachTo(mIvEditionDesc)
                    .setEnterAnimation(600, 0.0f, 1.0f)
                    .setExitAnimation(600, 1.0f, 0.0f)
                    .setOutsideTouchable(true)
                    .setFocusable(false)
                    .setBackgroundColor(activity.getResources().getColor(R.color.daka_color_31))
                    .show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With images in the grid, the back key opens the exit dialog and returns true so the
        // default finish does not happen. An empty grid goes back normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && imageList != null && imageList.size() > 0) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // Edit mode: onPrimary closes the screen, and onSecondary saves as a draft, which finishes
        // the screen only if the request succeeds. Add mode: onPrimary closes the screen and
        // onSecondary does nothing.
        if (pageTag == 1) {
            AppUtils.showDraftDialog(this, "您修改的数据尚未保存", "您有新修改的数据尚未保存，直接退出将丢失，是否保存修改后再退出本页？", "保存", "直接退出", new ActionListener() {
                @Override
                public void onPrimary() {
                    finish();
                }

                @Override
                public void onSecondary() {
                    // The draft save needs productData for its art id, so nothing happens without
                    // one.
                    if (productData != null) {
                        /// 存为草稿接口
                        saveArtwork("0", productData.getArt_id());
                    }
                }
            }, 6);
        } else {
            AppUtils.showDraftDialog(this, getString(R.string.addstore_close_title), getString(R.string.addstore_close_content), "继续编辑", "直接退出", new ActionListener() {
                @Override
                public void onPrimary() {
                    finish();
                }

                @Override
                public void onSecondary() {
                }
            }, 1);
        }

    }

    /**
     * 判断键盘是否弹出
     */
    private boolean isKeyboardVisible() {
        // Compares the decor view's height with the bottom of the visible frame, and any
        // difference counts as an open keyboard. For example, 1920 minus 1100 gives 820, which is
        // true, while equal values give false.
        int heightDiff = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int bottom = rect.bottom;
        return (heightDiff - bottom) == 0 ? false : true;
    }
}
