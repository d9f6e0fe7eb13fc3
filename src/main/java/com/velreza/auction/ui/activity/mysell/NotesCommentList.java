/*
 * Shows a paged list of comments on one note, 20 per page, and lets the user like, reply to, or
 * delete comments. loadData reads the note id and requests page 1. Each accepted response from
 * loadComments goes to showComments, which fills mComments, the list shared with
 * NoteCommentAdapter, and then mPage advances. Swipe refresh and a successful return from the
 * write screen reset to page 1, while load-more asks for the next page. Tapping a row opens a
 * popup whose actions depend on whether the current user wrote the comment, and the scroll
 * listener reveals the toolbar title once the list header title scrolls past it.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.NoteCommentAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.NoteCommentData;
import com.velreza.auction.bean.dakabean.NotesCommentLikeData;
import com.velreza.auction.bean.event.dakaevent.NotesDetailsEvent;
import com.velreza.auction.bean.event.dakaevent.UploadProductListEvent;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.dakaview.LoadMoreView;
import com.velreza.auction.view.dakaview.SelectImagePopup;

import log.Logger;

import de.greenrobot.event.EventBus;

import http.AgentApi;
import http.HomeRequests;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotesCommentList extends IkanToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnLoadMoreListener {
    @BindView(R.id.rv_sell_order)
    RecyclerView mRvSellOrder;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.my_order_empty)
    LinearLayout mMyOrderEmpty;
    @BindView(R.id.sell_order_swipeLayout)
    SwipeRefreshLayout mSellOrderSwipeLayout;
    @BindView(R.id.tv_order_tit_line)
    TextView mTvOrderTitLine;
    @BindView(R.id.tv_note_comment_write)
    TextView mTvNoteCommentWrite;
    @BindView(R.id.rl_note_comment_write)
    RelativeLayout mRlNoteCommentWrite;
    private Unbinder mUnbinder;
    private View mHeaderView;
    private TextView mHeaderTitle;
    /**
     * The one list instance handed to NoteCommentAdapter and passed back in every setNewData call;
     * page 1 clears and refills it, later pages append, and a delete removes from it, so click
     * positions index straight into it.
     */
    private List<NoteCommentData.DataBean> mComments = new ArrayList<>();
    private NoteCommentAdapter mCommentAdapter;
    private Context mContext;
    private String mNoteId;
    /**
     * Number of the next page to request, starting at 1; the loadComments callbacks compare each
     * response's page string against it and add one after every response they accept.
     */
    private int mPage = 1;
    /**
     * Scratch arrays filled by getLocationOnScreen in the scroll listener, kept as fields so
     * scrolling does not allocate; index 1 holds the on-screen y.
     */
    int[] mTitleLocation = new int[2];
    int[] mHeaderLocation = new int[2];
    /**
     * Size of the most recent accepted page, not the total; onLoadMore stops asking once it is
     * below 20, the page size sent to the server.
     */
    private int mCommentCount = 0;
    /**
     * Comment whose like icon was last tapped; the success callback in likeComment writes the new
     * like state into this object.
     */
    private NoteCommentData.DataBean mCurrentComment;
    private AppPrefs mUserPreferences;
    private String mUserId;

    @Override
    protected void initViews() {
        // Requests a fullscreen window before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.note_comment_list);

    }

    @Override
    public void initTopBar() {
        mUnbinder = ButterKnife.bind(this);
        // Starts the toolbar title fully transparent (alpha 00); the scroll listener set up in
        // initTitle turns it dark once the header title scrolls above the title line.
        titleView.setTextColor(Color.parseColor("#00ffffff"));
        mContext = this;
        mSellOrderSwipeLayout.setOnRefreshListener(this);
        mRvSellOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // mContext must be set before this call, which hands it to the adapter. This call must
        // also come before addListHeaderView, which adds the header to that adapter.
        initCommentsAdapter();
        addListHeaderView();
    }

    @Override
    public void loadData() {
        EventBus.getDefault().register(this);
        setNavigationIcon(R.mipmap.evluate_close_icon);
        // Sent as note_id in every page request and passed to the write screen for new comments.
        mNoteId = getIntent().getStringExtra("note_id");
        mUserPreferences = new AppPrefs();
        // Replaced by the loaded count once the first page arrives.
        titleView.setText("0条评论");
        // mHeaderTitle is created in addListHeaderView, so initTopBar must already have run.
        mHeaderTitle.setText("0条评论");
        mPage = 1;
        loadComments(mPage + "");

    }

    /**
     * 设置标题
     */
    private void addListHeaderView() {
        mHeaderView = View.inflate(this, R.layout.daka_sell_order_header, null);
        mHeaderTitle = (TextView) mHeaderView.findViewById(R.id.tv_sell_order_header_title);
        mCommentAdapter.addHeaderView(mHeaderView);
    }

    private void initCommentsAdapter() {
        mCommentAdapter = new NoteCommentAdapter(mContext, mComments);
        mCommentAdapter.setOnLoadMoreListener(this, mRvSellOrder);
        mCommentAdapter.setPreLoadNumber(3);
        mCommentAdapter.setLoadMoreView(new LoadMoreView());
        mRvSellOrder.setAdapter(mCommentAdapter);
    }

    /**
     * Requests one page of up to 20 comments for mNoteId; page is the page number as a string, and
     * the callbacks use it to tell whether the response still matches mPage.
     */
    public void loadComments(String page) {

        HashMap<String, String> params = new HashMap<>();
        params.put("note_id", mNoteId + "");
        params.put("page", page);
        params.put("size", 20 + "");
        AgentApi.fetchNoteComment(mContext, params, "https://api.auction.example/Note/getCommentList", new HttpCallback<NoteCommentData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(NoteCommentData data) {
                // Drops a response whose page no longer equals mPage; for example, if a refresh
                // resets mPage to 1 while a page-3 request is in flight, the page-3 result neither
                // appends rows nor advances mPage.
                if (!page.equals(mPage + "")) {
                    return;
                }
                dismissLoadingDialog();
                mSellOrderSwipeLayout.setRefreshing(false);
                // A non-null list, even an empty one, goes to showComments; only a null list takes
                // the branch below.
                if (null != data.getData()) {
                    mMyOrderEmpty.setVisibility(View.GONE);
                    mCommentCount = data.getData().size();
                    showComments(data.getData());
                } else {
                    mCommentCount = 0;
                    // On the first page a null list means the note has no comments: the shared
                    // list is cleared, both titles show zero, the empty view appears and the
                    // toolbar title is made opaque.
                    if (mPage == 1) {
                        mComments.clear();
                        mCommentAdapter.setNewData(mComments);
                        titleView.setText("0条评论");
                        mHeaderTitle.setText("0条评论");
                        mMyOrderEmpty.setVisibility(View.VISIBLE);
                        titleView.setTextColor(Color.parseColor("#2d2d2d"));
                    } else {
                        mMyOrderEmpty.setVisibility(View.GONE);
                        mCommentAdapter.loadMoreEnd();

                    }
                }
                // Advances after every accepted response, including an empty one, so the next
                // load-more asks for the following page.
                mPage++;
            }

            @Override
            public void onFailure(int code, String message) {
                mSellOrderSwipeLayout.setRefreshing(false);
                // Only a load-more request, at page 2 or later, has a footer to switch into its
                // failed state; a failed first page or refresh just shows the message.
                if (mPage > 1) {
                    mCommentAdapter.loadMoreFail();
                }
                dismissLoadingDialog();
                showLongToast(message);
            }
        });
    }

    /**
     * Replaces the list on page 1 and appends otherwise, then shows the number of loaded comments,
     * not a server total, in both the toolbar and the header; for example, pages of 20 and then 7
     * show 27, and because 7 is below 20 the footer ends.
     */
    private void showComments(List<NoteCommentData.DataBean> comments) {
        if (mPage == 1) {
            mComments.clear();
            mComments.addAll(comments);
        } else {
            mComments.addAll(comments);
        }
        titleView.setText(mComments.size() + "条评论");
        mHeaderTitle.setText(mComments.size() + "条评论");
        if (null != mCommentAdapter) {
            mCommentAdapter.setNewData(mComments);
        }
        if (20 > comments.size()) {
            mCommentAdapter.loadMoreEnd();
        }

    }

    @Override
    public void initTitle() {
        mCommentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, final int position) {
                // getItem is given the data position, so this is the comment in the tapped row
                // below the header.
                final NoteCommentData.DataBean comment = mCommentAdapter.getItem(position);
                mUserId = (String) mUserPreferences.getSetting(mContext, AppPrefs.SettingKey.DAKA_MY_USERID);
                SelectImagePopup imagePopup;
                // The stored user id is compared with the comment's author. For the owner,
                // onCameraClick deletes and onAlbumClick opens the reply screen. For anyone else,
                // onCameraClick opens the reply screen and onAlbumClick does nothing.
                if (mUserId.equals(comment.getUser_id())) {
                    Logger.log("========ok");
                    imagePopup = new SelectImagePopup(2, mContext, new SelectImagePopup.ImageSelectListener() {
                        @Override
                        public void onCameraClick() {
                            deleteComment(comment.getId() + "", position);
                        }

                        @Override
                        public void onAlbumClick() {

                            // Opens the reply screen with tag 2 and the comment's note id, id and
                            // nickname; request code 1080 lets onActivityResult reload page 1 when
                            // it comes back with result 1081.
                            Intent intent = new Intent(mContext, ReplyCommentWriteActivity.class);
                            intent.putExtra("tag", 2);
                            intent.putExtra("note_id", comment.getNote_id());
                            intent.putExtra("reply_id", comment.getId());
                            intent.putExtra("reply", comment.getNick_name());
                            startActivityForResult(intent, 1080);
                        }
                    });
                } else {
                    Logger.log("========No");
                    imagePopup = new SelectImagePopup(1, mContext, new SelectImagePopup.ImageSelectListener() {
                        @Override
                        public void onCameraClick() {

                            // Same reply intent as in the owner branch, reached through the other
                            // popup callback.
                            Intent intent = new Intent(mContext, ReplyCommentWriteActivity.class);
                            intent.putExtra("tag", 2);
                            intent.putExtra("note_id", comment.getNote_id());
                            intent.putExtra("reply_id", comment.getId());
                            intent.putExtra("reply", comment.getNick_name());
                            startActivityForResult(intent, 1080);
                        }

                        @Override
                        public void onAlbumClick() {

                        }
                    });
                }
                imagePopup.show(NotesCommentList.this);
            }
        });

        // After each scroll, compares the screen y of the fixed title line with that of the header
        // title; for example, with the line at y=120 and the header title at y=90, the header has
        // moved above the line and the toolbar title turns dark, otherwise it stays transparent.
        mRvSellOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mTvOrderTitLine.getLocationOnScreen(mTitleLocation);
                mHeaderTitle.getLocationOnScreen(mHeaderLocation);
                if (mTitleLocation[1] > mHeaderLocation[1]) {
                    titleView.setTextColor(Color.parseColor("#2d2d2d"));
                } else {
                    titleView.setTextColor(Color.parseColor("#00ffffff"));
                }
            }
        });
        mCommentAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, final int position) {
                // Kept in a field so the callback in likeComment can update this same object once
                // the request returns.
                mCurrentComment = mCommentAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_agent_like:
                        // 点赞评论

                        int loginState = (int) mUserPreferences.getSetting(mContext, AppPrefs.SettingKey.DAKA_LOGIN); // 登录状态
                        // A stored login state of 0 opens the login screen under request 1065
                        // instead of liking; onActivityResult does not act on 1065, so the like is
                        // not repeated after logging in.
                        if (loginState == 0) {
                            Intent intent = new Intent(mContext, DakaLoginActivity.class);
                            intent.putExtra("TagState", 1);
                            startActivityForResult(intent, 1065);
                            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            likeComment(mCurrentComment.getId() + "", position);

                        }

                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregisters from the EventBus that loadData registered with, and releases the bindings
        // made in initTopBar.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        super.onDestroy();
    }

    public void onEventMainThread(UploadProductListEvent uploadProductListEvent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback replace the list rather than append to it.
        mPage = 1;
        loadComments(mPage + "");
    }

    @Override
    public void onLoadMore() {
        // A last page under 20 items (for example 13) means nothing is left, so the footer ends
        // without another request.
        if (20 > mCommentCount) {
            mCommentAdapter.loadMoreEnd();
        } else {
            loadComments(mPage + "");

        }
    }

    @OnClick({R.id.rl_note_comment_write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_note_comment_write: // 写评论

                int loginState = (int) mUserPreferences.getSetting(mContext, AppPrefs.SettingKey.DAKA_LOGIN); // 登录状态
                // Same login gate as liking: a logged-out user goes to login, anyone else opens
                // the write screen with tag 1 and this note's id under request 1080.
                if (loginState == 0) {
                    Intent intent = new Intent(mContext, DakaLoginActivity.class);
                    intent.putExtra("TagState", 1);
                    startActivityForResult(intent, 1065);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    Intent intent = new Intent(this, ReplyCommentWriteActivity.class);
                    intent.putExtra("tag", 1);
                    intent.putExtra("note_id", mNoteId);
                    startActivityForResult(intent, 1080);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 1080 request returning 1081 reloads from page 1 so the new comment or reply
        // appears; other results, including the login request 1065, only reach the superclass.
        if (requestCode == 1080 && resultCode == 1081) {
            mPage = 1;
            loadComments(mPage + "");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Toggles a like on one comment; the returned status and like count are written into
     * mCurrentComment, and a status of 0 shows the unlike message while any other value shows the
     * liked message.
     */
    private void likeComment(final String id, final int position) {
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("note_comment_id", id);

        AgentApi.fetchNotesCommentLike(mContext, signParams, "https://api.auction.example/Note/likeComment", new HttpCallback<NotesCommentLikeData>() { // 点赞评论

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(NotesCommentLikeData out) {
                dismissLoadingDialog();
                if (out.getData().getStatus() == 0) {
                    showLongToast("取消点赞");
                } else {
                    showLongToast("点赞成功");
                }
                if ((null != mCurrentComment) && (null != mCommentAdapter)) {
                    mCurrentComment.setIs_like(out.getData().getStatus() + "");
                    mCurrentComment.setLike(out.getData().getLike());
                    // position is a data index; adding 1 skips the single header view added in
                    // addListHeaderView to reach the matching adapter row.
                    mCommentAdapter.notifyItemChanged(position + 1);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                showLongToast(message);

            }
        });
    }

    /* 删除评论（当前用户的评论） */
    private void deleteComment(String id, final int position) {
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("comment_id", id);

        HomeRequests.getDakaOut(mContext, signParams, "https://api.auction.example/Note/delComment", new HttpCallback<DakaOut>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut out) {
                // Removes from the shared list by the position captured at click time, then
                // redraws the whole list and updates both count titles.
                mComments.remove(position);
                if (null != mCommentAdapter) {
                    mCommentAdapter.notifyDataSetChanged();
                }
                titleView.setText(mComments.size() + "条评论");
                mHeaderTitle.setText(mComments.size() + "条评论");
                dismissLoadingDialog();
                // Posts NotesDetailsEvent(1) on the default EventBus after a successful deletion.
                EventBus.getDefault().post(new NotesDetailsEvent(1));


            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                showLongToast(message);

            }
        });
    }

}
