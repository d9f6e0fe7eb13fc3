/*
 * Lets the user write comments, scores and photos for each item of an order passed as the "Data"
 * extra, then submits them in two network steps. Image taps and deletions arrive as EventBus
 * events, so the activity registers in initData and unregisters in onDestroy, and
 * selectedItemIndex remembers which order item a later delete or picker result applies to. On
 * submit a background task compresses each chosen image and uploads them grouped by product code.
 * Once the upload answers, a second task builds one commit per order item, attaches the returned
 * image URLs by matching product code, and saves the comments. Success is announced by posting an
 * OrderEvent carrying the order.
 */
package com.velreza.auction.ui.activity.user.comment;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.norlatia.bean.v5.CommentCommitVO;
import cn.norlatia.bean.v5.OrderDetailVO;
import cn.norlatia.bean.v5.OrderVO;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.CommentBean;
import com.velreza.auction.bean.ScanPicList;
import com.velreza.auction.bean.rsp.RspFileUploadBean;
import com.velreza.auction.bean.rsp.RspProductCommentSaveBean;
import com.velreza.auction.bitmap.ImageCompressor;
import com.velreza.auction.ui.activity.photo.ScanPicActivity;

import adapter.CommentAdapter;

import api.CommentApi;
import de.greenrobot.event.EventBus;

import event.ImageClickEvent;
import event.PicDeleteEvent;
import event.OrderEvent;

import callback.ResponseCallback;

import util.ImagePicker;
import util.TaskRunner;
import util.InputFormatter;
import util.ToastUtils2;

import storage.FileUtil;

import log.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论
 */
public class CommentActivity extends IkanToolBarActivity {

    private RecyclerView recyclerView;
    private CommentAdapter adapter;

    private OrderVO order;
    /**
     * Filled with the order's own detail objects, so image-list edits made through order reach the
     * adapter after a refresh.
     */
    private List<OrderDetailVO> orderDetails = new ArrayList<>();
    /**
     * Index of the order item whose image was last tapped; the delete event and the picker result
     * both edit that item's list.
     */
    private int selectedItemIndex;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_comment);
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);

        setTitle("发表评论");

        Serializable serializable = getIntent().getSerializableExtra("Data");
        // Anything that is not an OrderVO, including a missing extra, leaves order null; the list
        // then stays empty and onClick refuses to submit.
        if (serializable instanceof OrderVO) {
            order = (OrderVO) serializable;
            if (order != null && order.getOrderDetails() != null) {
                orderDetails.addAll(order.getOrderDetails());
            }
        } else {
            ToastUtils2.show(this, "非法订单数据");
        }

        adapter = new CommentAdapter(orderDetails);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ImageClickEvent event) {
        int position = event.position;
        selectedItemIndex = event.orderIndex;
        OrderDetailVO detail = (OrderDetailVO) event.detail;
        ArrayList<String> imageList = detail.getUpdateLocalFiles();

        // A position inside the list opens a preview of that image with a delete button. A
        // position at or past the end is the add slot and opens the picker with the current
        // selection, capped at five images.
        if (position < imageList.size()) {
            Intent intent = new Intent(getApplicationContext(), ScanPicActivity.class);
            intent.putExtra("image_list", new ScanPicList().setList(imageList));
            intent.putExtra("current_position", position);
            intent.putExtra("key_value", "1:1");
            intent.putExtra("del_btn_show", true);
            startActivity(intent);
        } else {
            new ImagePicker(this)
                    .setMode(2)
                    .setSelected(imageList)
                    .setMaxCount(5)
                    .start();
        }
    }

    public void onEventMainThread(PicDeleteEvent event) {
        int index = event.position;
        // A negative position means there is nothing to delete, so the event is ignored.
        if (index < 0) {
            return;
        }

        ArrayList<String> updateLocalFiles = order.getOrderDetails().get(selectedItemIndex).getUpdateLocalFiles();
        updateLocalFiles.remove(index);
        adapter.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // The returned "images" list replaces the remembered item's list outright
                    // rather than being appended, so the item ends up with exactly the returned
                    // selection; a null list leaves it unchanged.
                    case 63479:
                        if (data != null) {
                            ArrayList<String> selected = data.getStringArrayListExtra("images");
                            ArrayList<String> imageList = order.getOrderDetails().get(selectedItemIndex).getUpdateLocalFiles();
                            if (selected != null) {
                                imageList.clear();
                                imageList.addAll(selected);
                                adapter.refresh();
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered, so every click here is a submit; an order without
        // a positive id is rejected before any work starts.
        if (order == null || order.getOrderId() <= 0) {
            ToastUtils2.show(this, "提交失败");
            return;
        }
        submitComment();
    }

    /**
     * Compression and upload run off the main thread. The loading dialog opened here is closed
     * only by an error callback or after the final save.
     */
    private void submitComment() {
        showLoadingDialog("正在努力提交…");
        TaskRunner.execute(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                List<OrderDetailVO> detailVOs = order.getOrderDetails();
                final List<CommentBean> compressedImgs = new ArrayList<>();
                for (OrderDetailVO detail : detailVOs) {
                    ArrayList<String> updateLocalFiles = detail.getUpdateLocalFiles();
                    ArrayList<String> shortedFiles = new ArrayList<>();
                    for (int i = 0; i < updateLocalFiles.size(); i++) {
                        String path = updateLocalFiles.get(i);
                        File file = new File(path);
                        String cacheDir = FileUtil.getCacheDir(getApplicationContext());
                        // The compressed copy goes into the cache directory under the original
                        // file name prefixed with the current time in milliseconds.
                        File compressedFile = new File(cacheDir, System.currentTimeMillis() + file.getName());
                        File outputFile = ImageCompressor.compress(file, compressedFile, 90);
                        // When compression returns null, the original path is uploaded instead, so
                        // a failed compression still keeps the image.
                        if (outputFile != null) {
                            path = outputFile.toString();
                        }
                        shortedFiles.add(path);
                    }
                    // Items without images add no entry, so the upload list can be empty or
                    // shorter than the order's item list.
                    if (shortedFiles.size() > 0) {
                        CommentBean bean = new CommentBean(detail.getProductCode().intValue(), shortedFiles);
                        compressedImgs.add(bean);
                    }
                }

                CommentApi.uploadImages(order.getOrderId(), compressedImgs, new ResponseCallback<RspFileUploadBean>() {
                    @Override
                    public void onSuccess(final RspFileUploadBean bean) {
                        Logger.d("上传图===" + bean.toString());
                        TaskRunner.execute(new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                // The save runs in a second background task started from the
                                // upload callback.
                                submitCommentWithImages(bean);
                                return null;
                            }
                        }, new Void[0]);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils2.showLong(CommentActivity.this, "图片上传失败, 请稍后重试");
                    }
                });
                return null;
            }
        }, new Void[0]);
    }

    /**
     * Builds one commit for every order item, including items with no images. Each uploaded file
     * descriptor whose product code equals the item's code adds its URL; for example, two items
     * that share code 7 would both receive every URL uploaded under code 7. The score is cast to
     * int before sending.
     */
    private void submitCommentWithImages(RspFileUploadBean bean) {
        List<CommentCommitVO> commitVOs = new ArrayList<>();
        for (OrderDetailVO vo : order.getOrderDetails()) {
            CommentCommitVO commit = new CommentCommitVO();
            commit.setOrderDetailId(vo.getOrderDetailId());
            commit.setComment(vo.getCommentContent());
            commit.setScore((int) vo.getScore2Submit());
            List<RspFileUploadBean.FileDesc> content = bean.getContent();
            if (content != null) {
                for (int i = 0; i < content.size(); i++) {
                    RspFileUploadBean.FileDesc desc = content.get(i);
                    if (vo.getProductCode().intValue() == desc.getProductCode()) {
                        commit.getCommentImgs().add(desc.getImageUrl());
                    }
                }
            }
            commitVOs.add(commit);
        }

        showLoadingDialog("正在提交…");
        CommentApi.saveComment(order.getOrderId(), commitVOs, new ResponseCallback<RspProductCommentSaveBean>() {
            @Override
            public void onSuccess(RspProductCommentSaveBean result) {
                dismissLoadingDialog();
                ToastUtils2.showLong(CommentActivity.this, "提交成功");
                EventBus.getDefault().post(new OrderEvent().withOrder(order));
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                // Falls back to a generic failure text when the server message is empty.
                ToastUtils2.show(CommentActivity.this, InputFormatter.isEmpty(msg) ? "提交失败" : msg);
            }
        });
    }
}
