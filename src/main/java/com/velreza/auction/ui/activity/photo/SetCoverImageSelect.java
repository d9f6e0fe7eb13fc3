/*
 * Pages through review images passed in the Intent and lets the user mark the shown image as the
 * cover or delete it. Each action is posted on EventBus as an AddProductEvent carrying the image
 * index: type 6 for cover and type 7 for delete. currentIndex tracks the shown image and
 * coverIndex the chosen cover, and the menu text shows "n/total". ButterKnife binds the views in
 * initTopBar and unbinds them in onDestroy, so views must not be used after that.
 */
package com.velreza.auction.ui.activity.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.adapter.ScanImagePagerAdapter;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.EvaluateDetilsData;
import com.velreza.auction.bean.event.dakaevent.AddProductEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 设置封面页面
 */
public class SetCoverImageSelect extends IkanToolBarActivity {
    private Unbinder unbinder;
    private ScanImagePagerAdapter photoAdapter;

    @BindView(R.id.photo_viewpage)
    ViewPager mPhotoViewpage;
    @BindView(R.id.iv_set_cover)
    ImageView mIvSetCover;
    @BindView(R.id.tv_set_cover)
    TextView mTvSetCover;
    @BindView(R.id.rl_set_cover)
    RelativeLayout mRlSetCover;
    @BindView(R.id.tv_del)
    TextView mTvDel;
    @BindView(R.id.rl_bottom_del)
    RelativeLayout mRlBottomDel;
    private ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.
            ImagesBean> images;
    /**
     * This is the divisor in onPageSelected, so the list passed in must not be empty.
     */
    private int imageCount;
    private int coverIndex;       //封面图片的位置 0表示第一张设为封面 1表示第二张设为封面...
    private int currentIndex = 0; //当前显示图片为第几张  0表示第一张  1表示第二张...


    @Override
    protected void initViews() {
        setContentView(R.layout.set_main_image_pic);
    }

    @Override
    public void initTopBar() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        int position = getIntent().getIntExtra("postion", 0);
        // coverIndex starts at 0, so opening at position 0 marks the shown image as the cover.
        if (coverIndex == position) {
            mIvSetCover.setImageResource(R.mipmap.select_theme_icon);
        } else {
            mIvSetCover.setImageResource(R.mipmap.select_theme_icon_);
        }
        currentIndex = position;
        // The list must be present in the Intent, because its size is read on the next line.
        images = (ArrayList<EvaluateDetilsData.DataBean.AssessmentInfoBean.ImagesBean>) getIntent().getSerializableExtra("imageUrl");
        imageCount = images.size();
        // With position 1 and 4 images, the text is "2/4".
        menuTextView.setText(position + 1 + "/" + imageCount);
        photoAdapter = new ScanImagePagerAdapter(this, images, mPhotoViewpage, position, true);
        mPhotoViewpage.setAdapter(photoAdapter);
        mPhotoViewpage.setCurrentItem(position);
    }

    @Override
    public void initTitle() {
        mPhotoViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo folds the page index into the list, so page 5 with 3 images is index
                // 2. That index is compared with the cover and shown as "3/3".
                if (coverIndex == position % imageCount) {
                    mIvSetCover.setImageResource(R.mipmap.select_theme_icon);
                } else {
                    mIvSetCover.setImageResource(R.mipmap.select_theme_icon_);
                }
                menuTextView.setText(position % imageCount + 1 + "/" + images.size());
                currentIndex = position % imageCount;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.rl_set_cover, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_set_cover:
                mIvSetCover.setImageResource(R.mipmap.select_theme_icon);
                AddProductEvent event = new AddProductEvent(6);
                // Only the index is sent. Whoever receives the event has to map it to an image.
                event.setImg_cover(currentIndex);
                coverIndex = currentIndex;
                showToast((CharSequence) "已设为封面");
                EventBus.getDefault().post(event);
                break;
            case R.id.tv_del:
                AddProductEvent delevent = new AddProductEvent(7);
                // The event is posted before the removal, so its index refers to the list as it
                // was before the delete.
                delevent.setImg_cover(currentIndex);
                EventBus.getDefault().post(delevent);

                mPhotoViewpage.getCurrentItem();
                showToast((CharSequence) "已删除图片");
                // Removal by index shifts later images down. After deleting index 1 of 3 images,
                // the label reads "2/2" and currentIndex now names the image that followed.
                images.remove(currentIndex);
                if (photoAdapter != null) {
                    photoAdapter.notifyDataSetChanged();
                }
                menuTextView.setText(currentIndex + 1 + "/" + images.size());
                // The screen closes once the last image is deleted.
                if (images == null || images.size() == 0) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
