/*
 * Builds a full-screen share panel that draws a shareable card for either an auction session
 * (theme, product count, end time, up to four product images and a QR code) or one live-room
 * product (large image, blurred thumbnail, details and a QR code). Each constructor sets the mode
 * and calls initView. initView inflates one layout that holds both cards, hides the card that is
 * not used, and stores the visible one in captureView. The share buttons pass captureView and a
 * type code to the ShareListener, and the save button renders captureView to a bitmap and writes
 * it under the external Pictures folder. Opening and closing use slide animations, and the window
 * is dismissed only when the closing slide ends.
 */
package com.velreza.auction.view.dakaview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.bean.dakabean.RoomAllProductData;
import com.velreza.auction.bean.dakabean.ThemeSessionDetailsData;
import com.velreza.auction.bitmap.ImageLoader;

import loader.GlideRequestManager;
import app.util.AppUtils;
import app.util.ImageUrlUtils;
import app.util.ToastUtils;
import com.bumptech.glide.load.Transformation;
import cache.CacheDirUtils;
import share.ShareHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 分享面板
 */

public class SharePopup extends PopupWindow implements View.OnClickListener {
    /**
     * Called for the three share buttons; when it is null, those buttons only close the panel.
     */
    private SharePopup.ShareListener listener;


    private Context context;
    /**
     * The card that is shared or saved; initView sets it in both branches to whichever layout is
     * visible, so it is non-null after construction.
     */
    private LinearLayout captureView;

    private DakaShareData shareData; // 分享数据
    private int shareType; // 分享类型
    private int shareMode; // 分享模式：0专场分享，1直播间作品分享
    private ThemeSessionDetailsData sessionDetails; // 专场详情数据
    private String auctionEndTime; // 结拍时间
    private RoomAllProductData.DataBean.ProductsBean product; // 直播间作品详情
    /**
     * Handed to the listener only by the Weibo button; the session constructor never sets it, so
     * in session mode it stays null.
     */
    private ShareHelper.ShareCallback sharePayload; // 分享的数据

    private LinearLayout roomShareLayout; // 直播间分享页面
    private ImageView productImage; // 产品大图
    private ImageView productThumb; // 产品图片缩略图
    private int imageWidth; // 图片原始宽度
    private int imageHeight; // 图片原始高度
    /**
     * Target size in pixels, set in initView to seven eighths of the screen width, e.g. 1080 * 7 /
     * 8 = 945.
     */
    private int shareImageSize; // 分享大图尺寸
    private int scaledWidth;  // 缩放后的图片宽度
    private int scaledHeight; // 缩放后的图片高度
    private AlignTextView roomNameText; // 直播间作品名称
    private TextView authorText;    // 作者
    private TextView materialText;    // 作品材质
    private TextView priceText;    // 作品价格
    private ImageView roomCodeImage; // 直播间二维码

    private LinearLayout sessionShareLayout; // 专场分享页面
    private AlignTextView themeText; // 专场名称
    private TextView countText; // 专场作品数量
    private TextView timeText; // 专场结拍时间
    private ImageView imageOne; // 专场第1张作品图片
    private ImageView imageTwo; // 专场第2张作品图片
    private ImageView imageThree; // 专场第3张作品图片
    private ImageView imageFour; // 专场第4张作品图片
    private ImageView codeImage; // 专场二维码

    /** 布局方式：0单张(瘦长图)，2单张(胖短图) */
    private int layoutMode = 0;

    private TextView wxFriendText;
    private TextView wxCircleText;
    private TextView weiboText;
    private TextView saveText;
    private TextView cancelText;
    public View contentView;

    /**
     * 监听器
     */
    public interface ShareListener {
        /**
         * 执行分享
         * @param shareView
         * @param shareType
         * @param images
         */
        void onShare(View shareView, int shareType, List images, ShareHelper.ShareCallback shareCallback);
    }

    /**
     * Session mode: shareData must be non-null because initView reads its share URL for the QR
     * code; sessionDetails, when non-null, fills the session card through fillSessionData.
     */
    public SharePopup(DakaShareData shareData, String auctionEndTime, ThemeSessionDetailsData sessionDetails, int shareType, Context context,
                      ShareListener listener) {
        this.shareData = shareData;
        this.shareType = shareType;
        this.context = context;
        this.listener = listener;
        this.sessionDetails = sessionDetails;
        this.auctionEndTime = auctionEndTime;
        this.shareMode = 0;
        initView(0);
    }

    /**
     * Room mode: product fills the room card, while sessionDetails stays null, so fillSessionData
     * at the end of initView leaves the hidden session card empty.
     */
    public SharePopup(ShareHelper.ShareCallback sharePayload, DakaShareData shareData, RoomAllProductData.DataBean.ProductsBean product, int shareType, int shareMode, Context context,
                      ShareListener listener) {
        this.shareData = shareData;
        this.shareType = shareType;
        this.context = context;
        this.listener = listener;
        this.product = product;
        this.auctionEndTime = auctionEndTime;
        this.shareMode = 1;
        this.sharePayload = sharePayload;
        initView(1);
    }

    private void setCaptureView(LinearLayout view) {
        this.captureView = view;
    }

    private void initView(int shareMode) {
        contentView = LayoutInflater.from(context).inflate(R.layout.session_share_test, null);
        // 直播间分享页面
        roomShareLayout = (LinearLayout) contentView.findViewById(R.id.ll_room_share);
        productImage = (ImageView) contentView.findViewById(R.id.iv_product_);
        productThumb = (ImageView) contentView.findViewById(R.id.iv_image_gs_);
        roomCodeImage = (ImageView) contentView.findViewById(R.id.iv_code_room);
        roomNameText = (AlignTextView) contentView.findViewById(R.id.iv_room_name_tit);
        authorText = (TextView) contentView.findViewById(R.id.tv_room_product_author);
        materialText = (TextView) contentView.findViewById(R.id.tv_room_product_material);
        priceText = (TextView) contentView.findViewById(R.id.tv_room_product_pirce);

        // 专场分享页面
        sessionShareLayout = (LinearLayout) contentView.findViewById(R.id.ll_session_share);
        themeText = (AlignTextView) contentView.findViewById(R.id.tv_one);
        countText = (TextView) contentView.findViewById(R.id.tv_two);
        timeText = (TextView) contentView.findViewById(R.id.tv_three);
        imageOne = (ImageView) contentView.findViewById(R.id.iv_share_image_one);
        imageTwo = (ImageView) contentView.findViewById(R.id.iv_share_image_two);
        imageThree = (ImageView) contentView.findViewById(R.id.iv_share_image_three);
        imageFour = (ImageView) contentView.findViewById(R.id.iv_share_image_four);

        wxFriendText = (TextView) contentView.findViewById(R.id.tv_wx_friend) ;
        wxCircleText = (TextView) contentView.findViewById(R.id.tv_wx_friend_circle) ;
        weiboText = (TextView) contentView.findViewById(R.id.tv_weibo_) ;
        saveText = (TextView) contentView.findViewById(R.id.iv_save_bitmap) ;
        codeImage = (ImageView) contentView.findViewById(R.id.iv_code);
        cancelText = (TextView) contentView.findViewById(R.id.tv_share_cancel);

        // countText, imageOne and imageTwo are registered too, but onClick has no branch for them,
        // so a tap on them is consumed and the panel stays open.
        countText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        contentView.setOnClickListener(this);
        imageOne.setOnClickListener(this);
        imageTwo.setOnClickListener(this);
        wxFriendText.setOnClickListener(this);
        wxCircleText.setOnClickListener(this);
        weiboText.setOnClickListener(this);
        saveText.setOnClickListener(this);

        // Must be computed before loadProductImage runs, because that method scales every size
        // against this value.
        shareImageSize = app.util.ScreenUtils.getScreenWidth() * 7 / 8;

        // 生成二维码
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
        // The QR code holds shareData.shareurl at 300 x 300 with the app icon as a logo, and its
        // file gets a millisecond timestamp name in the cache directory; a null result leaves the
        // QR image view empty.
        Bitmap code = AppUtils.createQrCode(context, shareData.shareurl, 300, 300, logo, CacheDirUtils.getCachePath(context) + "/" + System.currentTimeMillis() + ".png");
        // Only the card for the chosen mode stays visible, and that same card becomes captureView,
        // so sharing and saving use the card the user sees.
        if (shareMode == 1) {
            sessionShareLayout.setVisibility(View.GONE);
            roomShareLayout.setVisibility(View.VISIBLE);
            if (product != null) {
                // 名称
                roomNameText.setText(product.getProduct_name());
                // 作者
                authorText.setText("作者：" + product.getArtist_name());
                // 材质(尺寸)年份
                materialText.setText(product.getMaterial() + " · " + product.getHeight() + " x " + product.getWidth() + " cm" + " · " + product.getCreation_time() + "年");
                // 当前价格
                priceText.setText("¥ " + product.getCurrent_price());
                // 缩略图
                String imageThumb = "http://pic.example/" +
                        product.getImages().get(0).getImage() + "@1e_" + 60 + "w_" + 60 + "h_1c_0i_1o_90Q_1x.jpg";
                // The product must have at least one image, since get(0) throws on an empty list;
                // the small thumbnail is blurred with radius 25 and sampling 4 before display.
                GlideRequestManager.with(context).load(imageThumb).transform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 25, 4)}).into(productThumb);
                loadProductImage(product.getImages().get(0));
            }
            if (code != null) {
                roomCodeImage.setImageBitmap(code);
            }
            setCaptureView(roomShareLayout);
        } else {
            sessionShareLayout.setVisibility(View.VISIBLE);
            roomShareLayout.setVisibility(View.GONE);
            if (code != null) {
                codeImage.setImageBitmap(code);
            }
            setCaptureView(sessionShareLayout);
        }

        onViewReady();

        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Runs in both modes but writes nothing unless sessionDetails is non-null, which only the
        // session constructor supplies.
        fillSessionData();
    }

    /**
     * 加载产品图片
     * @param imageData
     */
    public void loadProductImage(RoomAllProductData.DataBean.ProductsBean.ImagesBean imageData) {
        // Chooses a layout from the image's aspect ratio and requests a size-limited image. Width
        // and height are integer divisors below, so both must be nonzero.
        imageWidth = imageData.getWidth();
        imageHeight = imageData.getHeight();
        // 按宽度计算缩放后的图片高度
        scaledHeight = shareImageSize * imageHeight / imageWidth;
        // 图片高度限制一下
        if (scaledHeight > 1000) {
            // Example: an 800 x 3000 image with a 945 target gives 945 * 3000 / 800 = 3543, which
            // is capped here to 1000.
            scaledHeight = 1000;
        }

        // An image more than three times taller than wide counts as long: 800 x 3000 qualifies
        // (2400 < 3000) and gets scaledWidth = 945 * 800 / 3000 = 252, giving a 252 by 945
        // request. A 1000 x 1200 image does not qualify, so its height is recomputed as min(1134,
        // 1000) = 1000, giving a 945 by 1000 request.
        if (imageWidth * 3 < imageHeight) {
            // 长图（单张）
            layoutMode = 0;
            // 按高度计算缩放后的图片宽度
            scaledWidth = shareImageSize * imageWidth / imageHeight;
        } else {
            // 方图（单张）
            layoutMode = 2;
            // 按宽度计算缩放后的图片高度
            scaledHeight = Math.min(shareImageSize * imageHeight / imageWidth, 1000);
        }


        // 直播大图
        String imageUrl = layoutMode == 0?"http://pic.example/" +
                imageData.getImage() + "@1e_" + scaledWidth + "w_" + shareImageSize + "h_1c_0i_1o_100Q_1x.jpg":"http://pic.example/" +
                imageData.getImage() + "@1e_" + shareImageSize + "w_" + scaledHeight + "h_1c_0i_1o_100Q_1x.jpg";


        ImageLoader.display(productImage, imageUrl);
    }

    /**
     * 延迟保存截屏图
     */
    private void saveCaptureDelayed() {
        // A Handler built with no arguments binds to the calling thread's Looper, so this must be
        // called on a thread that has one, such as the main thread; the runnable runs there after
        // 2000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (captureView != null) {
                    // Unlike saveCapture, this path shows no toast on success, and any exception
                    // from saving is only printed.
                    Bitmap capture = AppUtils.captureView(captureView);


                    if (capture != null) {
                        try {
                            saveToPictures(context, capture);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 2000);
    }


    private void fillSessionData() {
        // Every getData() and getAuction() result in this chain must be non-null once
        // sessionDetails itself is.
        if (sessionDetails != null) {
            // 专场名称
            themeText.setText(AppUtils.toFullWidth(sessionDetails.getData().getAuction().getTheme()));
            // 专场作品数量
            countText.setText("拍品数量    " + sessionDetails.getData().getAuction().getNum() + "件");
            // 结拍时间
            timeText.setText("结拍时间    " + auctionEndTime);

            // A missing or empty product list leaves the four image views exactly as the layout
            // inflated them.
            if (sessionDetails.getData().getProducts() != null && sessionDetails.getData().getProducts().size() > 0) {
                // 专场作品图片
                List<ThemeSessionDetailsData.DataBean.ProductsBean> productImages =
                        sessionDetails.getData().getProducts();
                // One image view is shown for each product, up to four; a longer list takes the
                // default branch and uses only the first four, so six products fill all four slots
                // and the last two are not shown.
                switch (productImages.size()) {
                    case 1:
                        // 如果只有一个宝贝
                        imageOne.setVisibility(View.VISIBLE);
                        imageTwo.setVisibility(View.GONE);
                        imageThree.setVisibility(View.GONE);
                        imageFour.setVisibility(View.GONE);
                        // Each URL is the fixed host prefix, then the product's image path, then
                        // the shared suffix from ImageUrlUtils.
                        ImageLoader.display(imageOne,"http://pic.example/" + productImages.get(0).getImage() + ImageUrlUtils.getImageSuffix());
                        break;
                    case 2:
                        // 如果只有2个宝贝
                        imageOne.setVisibility(View.VISIBLE);
                        imageTwo.setVisibility(View.VISIBLE);
                        imageThree.setVisibility(View.GONE);
                        imageFour.setVisibility(View.GONE);
                        ImageLoader.display(imageOne,"http://pic.example/" + productImages.get(0).getImage() + ImageUrlUtils.getImageSuffix());
                        ImageLoader.display(imageTwo,"http://pic.example/" + productImages.get(1).getImage() + ImageUrlUtils.getImageSuffix());
                        break;
                    case 3:
                        // 如果只有3个宝贝
                        imageOne.setVisibility(View.VISIBLE);
                        imageTwo.setVisibility(View.VISIBLE);
                        imageThree.setVisibility(View.VISIBLE);
                        imageFour.setVisibility(View.GONE);
                        ImageLoader.display(imageOne,"http://pic.example/" + productImages.get(0).getImage() + ImageUrlUtils.getImageSuffix());
                        ImageLoader.display(imageTwo,"http://pic.example/" + productImages.get(1).getImage() + ImageUrlUtils.getImageSuffix());
                        ImageLoader.display(imageThree,"http://pic.example/" + productImages.get(2).getImage() + ImageUrlUtils.getImageSuffix());
                        break;
                    default:
                        // 如果有4个及以上的宝贝
                        imageOne.setVisibility(View.VISIBLE);
                        imageTwo.setVisibility(View.VISIBLE);
                        imageThree.setVisibility(View.VISIBLE);
                        imageFour.setVisibility(View.VISIBLE);
                        ImageLoader.display(imageOne,"http://pic.example/" + productImages.get(0).getImage() + ImageUrlUtils.getImageSuffix());
                        ImageLoader.display(imageTwo,"http://pic.example/" + productImages.get(1).getImage() + ImageUrlUtils.getImageSuffix());
                        ImageLoader.display(imageThree,"http://pic.example/" + productImages.get(2).getImage() + ImageUrlUtils.getImageSuffix());
                        ImageLoader.display(imageFour,"http://pic.example/" + productImages.get(3).getImage() + ImageUrlUtils.getImageSuffix());
                        break;
                }

            }

        }
    }

    private void onViewReady() {


    }

    /**
     * 显示面板
     *
     * @param parentActivity
     */
    public void show(Activity parentActivity) {
        if (parentActivity != null) {

            // The content starts one own height below its place and slides up in 10 ms once the
            // window is shown at the bottom of the decor view; a null activity shows nothing.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            this.showAtLocation(parentActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            animation.setDuration(10);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            contentView.startAnimation(animation);
        }
    }


    /**
     * 关闭，带动画效果
     */
    public void dismissWithAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(10);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Waits for the end of the slide-down so the movement is visible before the window
                // is removed.
                SharePopup.this.dismiss();
            }
        });
        contentView.startAnimation(animation);
    }


    @Override
    public void onClick(View v) {
        // The root covers the whole screen, so a tap outside the card and buttons lands here and
        // closes the panel.
        if (v == contentView) {
            dismissWithAnimation();
        } else if (v == wxFriendText) {
            // 微信
            if (listener != null) {
                // type: 1-微信,2-朋友圈，3-微博
                listener.onShare(captureView, 1, null, null);
            }
            dismissWithAnimation();
        } else if (v == wxCircleText) {
            // 朋友圈
            if (listener != null) {
                listener.onShare(captureView, 2, null, null);
            }
            dismissWithAnimation();
        } else if (v == weiboText) {
            // 微博
            if (listener != null) {
                // Only this button passes sharePayload, which is null in session mode.
                listener.onShare(captureView, 3, null, sharePayload);
            }
            dismissWithAnimation();
        } else if (v == saveText) {
            // 保存到本地
            saveCapture();
            // saveCapture runs inline before the close animation starts, so the card is captured
            // while it is still showing.
            dismissWithAnimation();
        } else if (v == cancelText) {
            // 取消
            dismissWithAnimation();
        }


    }

    /**
     * 保存分享图
     */
    private void saveCapture() {
        // A null capture or any exception skips the toast; the exception is only printed.
        if (captureView != null) {

            android.graphics.Bitmap capture = AppUtils.captureView(captureView);

            if (capture != null) {
                try {
                    // The toast appears only when saveToPictures reports success.
                    if (saveToPictures(context, capture)) {
                        ToastUtils.showShort(context, "保存成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存成功后，自动添加媒体库
     * @param context
     * @param bmp
     * @param bitName
     */
    public static boolean saveBitmapToFile(Bitmap bmp, String path, String bitName, Context context) {

        // mkdirs also creates missing parent folders; its result is not checked, so a folder that
        // cannot be made shows up as FileNotFoundException below and a false return.
        File cache = new File(path);
        if (!cache.exists()) {
            cache.mkdirs();
        }
        File file = new File(path, bitName);
        boolean success = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            if (fileOutputStream != null) {
                // Writes JPEG at quality 80; the result of compress is not read, so success means
                // only that no exception was thrown.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            // The stream is closed before scanning so the media scanner reads the finished file.
            scanMediaFile(context, file.getAbsolutePath());

            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on every path, which matters when the try block failed before its
            // own close.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return success;
    }


    /**
     * 扫描媒体库，将文件添加进媒体库
     * @param context
     * @param path
     */
    private static void scanMediaFile(Context context, String path) {
        // ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri asks the media scanner to index the file
        // so gallery apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    public static boolean saveToPictures(Context context, Bitmap bmp) {
        boolean success = false;
        // The target is the Pictures folder at the root of external storage; mkdir creates only
        // that last level, so the storage root must already exist.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Pictures";

        File cache = new File(savePath);
        if (!cache.exists()) {
            cache.mkdir();
        }

        // The name is the current time in milliseconds, so two saves in the same millisecond get
        // the same name and the later one overwrites the earlier.
        String fileName = System.currentTimeMillis() + ".jpg";//图片名字
        File file = new File(cache, fileName);
        try {
            // A missing or unwritable folder makes this throw FileNotFoundException, an
            // IOException, which the catch below turns into false; exceptions of other types
            // propagate to the caller, and saveCapture catches Exception.
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 60 is lower than the 80 used by saveBitmapToFile; here the result of
            // compress decides the return value.
            boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            //通知系统相册刷新
            Uri uri = Uri.fromFile(file);
            // The scan request is sent even when compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (compressed) {
                success = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }
}
