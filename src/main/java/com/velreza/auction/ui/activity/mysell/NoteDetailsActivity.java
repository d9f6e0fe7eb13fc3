/*
 * Shows one note in detail: the note is fetched by the id passed in the intent, and the results
 * fill a header view that sits on top of a comment list showing at most five comments. On a
 * successful load, bindNoteState stores the data, sets the follow icons, the auction item and the
 * comments, and then renderContent fills the header text and parses the note's HTML body on a
 * background task. Taps on like, follow, comment, reply, delete and share send network requests.
 * Their callbacks update the shared noteData, commentList, selectedComment and shareData. Image
 * spans in the body reach MessageHandler, which sends them out over EventBus and back in to open a
 * preview. The views, both adapters and the header are built in initTopBar, and loadData and
 * initTitle depend on them.
 */
package com.velreza.auction.ui.activity.mysell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import share.ShareHelper;

import http.AgentApi;
import http.HomeRequests;

import callback.AsyncCallback;
import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.NoteDetailsAuctionAdapter;
import com.velreza.auction.adapter.list.NoteDetailsCommentAdapter;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.AgentNoteDetailsData;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.DakaShareData;
import com.velreza.auction.bean.dakabean.NotesCommentLikeData;
import com.velreza.auction.bean.event.dakaevent.NotesDetailsEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.theme.ThemeSessionList;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.SelectImagePopup;
import com.google.gson.Gson;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.AppUtils;
import app.util.ScreenUtils;

import prefs.AppPrefs;

import recycler.BaseRecyclerAdapter;

import log.Logger;

import de.greenrobot.event.EventBus;

import span.HtmlSpanParser;
import span.SpanLinkHelper;
import span.ImageSpanInfo;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 笔记详情
 */

public class NoteDetailsActivity extends LoadingActivity implements ShareHelper.ShareCallback, WbShareCallback {

    /**
     * Views bound by ButterKnife.bind in initTopBar. They are null before that call and after
     * unbinder.unbind in onDestroy, which is why the bind methods check mRivFatherNoteIcon or
     * mIvNoteAttention first.
     */
    @BindView(R.id.iv_note_back)
    ImageView mIvNoteBack;
    @BindView(R.id.tv_note_tit_line)
    TextView mTvNoteTitLine;
    @BindView(R.id.iv_note_attention)
    ImageView mIvNoteAttention;
    @BindView(R.id.riv_father_note_icon)
    RoundImageView mRivFatherNoteIcon;
    @BindView(R.id.tv_note_tit)
    TextView mTvNoteTit;
    @BindView(R.id.iv_notes_share)
    ImageView mIvNotesShare;
    @BindView(R.id.rv_note_details)
    RecyclerView mRvNoteDetails;
    @BindView(R.id.tv_notes_message)
    TextView mTvNotesMessage;
    @BindView(R.id.tv_notes_praise)
    TextView mTvNotesPraise;
    @BindView(R.id.tv_notes_write)
    TextView mTvNotesWrite;
    @BindView(R.id.rl_note_bottom)
    RelativeLayout mRlNoteBottom;
    /**
     * Compact title bar. The scroll listener in initTitle shows it only after the header's marker
     * line has scrolled above the title line.
     */
    @BindView(R.id.ll_title_)
    LinearLayout mLlTitle;
    /**
     * Same object as this, set in initTopBar. The anonymous callbacks and listeners use it as
     * their Context.
     */
    private Activity activity;
    private Unbinder unbinder;
    /**
     * Inflated in addNoteHeaderView and added as the comment adapter's header. The view fields
     * below it point into this layout.
     */
    private View headerView;
    private RoundImageView auctioneerIcon;
    private TextView nameText;
    private TextView timeText;
    private ImageView agentAttentionIcon;
    private TextView readNumberText;
    private TextView likeNumberText;
    private TextView addCommentText;
    private RecyclerView auctionRecycler;
    private TextView themeNameText;
    private TextView headerLineText;
    private NoteDetailsAuctionAdapter auctionAdapter;
    /**
     * Backing list for auctionAdapter. addAuctionItem clears it and adds one entry, so it never
     * holds more than one auction.
     */
    private List<AgentNoteDetailsData.DataBean.NewAuctionBean> auctionList=new ArrayList<AgentNoteDetailsData.DataBean.NewAuctionBean>();
    /**
     * Read from the "note_id" intent extra in loadData. It is used by loadNote, by the share link,
     * by the comment screens and by note likes (types 1 and 2).
     */
    private String noteId;
    private LinearLayout sessionLayout;
    private LinearLayout commentLayout;
    /**
     * Reused buffers for getLocationOnScreen in the scroll listener. Index 0 holds x and index 1
     * holds y.
     */
    int[] titleLocation = new int[2];
    int[] headerLocation = new int[2];
    private NoteDetailsCommentAdapter commentAdapter;
    /**
     * Created with this at field initialisation, so it exists before loadData hands it to
     * HtmlSpanParser. It is also passed to SpanLinkHelper in renderContent and set to null in
     * onDestroy.
     */
    private MessageHandler handler = new MessageHandler(this);
    /**
     * Last DataBean from a successful load, stored by bindNoteState. It stays null until the first
     * load succeeds, so the follow and share handlers check it before use.
     */
    private AgentNoteDetailsData.DataBean noteData;
    private AppPrefs userInfo;
    private TextView headContentText;
    /**
     * Full number of comments from the last bindComments call, not the number shown. The "see
     * more" tap uses it to choose between the full comment list and the write screen.
     */
    private int commentCount=0;
    /**
     * Same list instance that is given to commentAdapter. bindComments refills it in place with at
     * most five entries.
     */
    private List<AgentNoteDetailsData.DataBean.CommentBean.ListBean> commentList = new ArrayList<>();

    @Override
    protected void initViews() {
        // ButterKnife.bind in initTopBar looks up ids in this content view, so the layout has to
        // be set first.
        setContentView(R.layout.note_details_activity);
    }

    @Override
    public void initTopBar() {
        // Binding comes first because mRvNoteDetails is used on the very next line.
        unbinder = ButterKnife.bind(this);
        activity=this;
        mRvNoteDetails.setLayoutManager(new LinearLayoutManager(activity));
        // The comment adapter has to exist before addNoteHeaderView, which ends by calling
        // commentAdapter.addHeaderView.
        initCommentAdapter();
        addNoteHeaderView();
    }

    @Override
    public void loadData() {
        // Lets onEventMainThread receive NotesDetailsEvent. onDestroy undoes this with a matching
        // unregister.
        EventBus.getDefault().register(this);
        userInfo = new AppPrefs();
        noteId=getIntent().getStringExtra("note_id");
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The parser gets the screen width in pixels and this activity's handler.
        spanParser = new HtmlSpanParser(this, metrics.widthPixels, handler);
        shareData=new DakaShareData();
        // The share handler is registered here, before any share can run. shareToWeibo sends
        // through it, and onNewIntent passes results back to it.
        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
        // ARGB color for the SDK's progress indicator: fully opaque, light blue.
        shareHandler.setProgressColor(0xff33b5e5);
        loadNote(noteId);
    }

    /**
     * The comment adapter is the only adapter of the main list. The header is added to it
     * afterwards in addNoteHeaderView.
     */
    private void initCommentAdapter() {
        commentAdapter = new NoteDetailsCommentAdapter(commentList, activity);
        // Rows slide in from the bottom as the adapter shows them.
        commentAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        mRvNoteDetails.setAdapter(commentAdapter);
    }

    /**
     * Inflates the header, stores its child views in fields, and sets up the nested auction list
     * before attaching the header to the comment adapter.
     */
    private void addNoteHeaderView() {
        headerView = View.inflate(this, R.layout.daka_note_details_header, null);
        themeNameText = (TextView) headerView.findViewById(R.id.tv_theme_name);
        headerLineText = (TextView) headerView.findViewById(R.id.tv_header_line);
        headContentText = (TextView) headerView.findViewById(R.id.tv_head_content);
        auctioneerIcon = (RoundImageView) headerView.findViewById(R.id.riv_auctioneer_icon);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        timeText = (TextView) headerView.findViewById(R.id.tv_time);
        agentAttentionIcon = (ImageView) headerView.findViewById(R.id.iv_agent_attention);
        readNumberText = (TextView) headerView.findViewById(R.id.tv_read_number);
        likeNumberText = (TextView) headerView.findViewById(R.id.tv_like_number);
        addCommentText = (TextView) headerView.findViewById(R.id.tv_add_comment);
        auctionRecycler = (RecyclerView) headerView.findViewById(R.id.rv_auction);
        sessionLayout= (LinearLayout) headerView.findViewById(R.id.ll_note_session);
        commentLayout= (LinearLayout) headerView.findViewById(R.id.ll_note_comment);
        // The inner auction list sits inside the scrolling comment list. With nested scrolling off
        // and focus disabled, it neither scrolls on its own nor takes focus.
        auctionRecycler.setNestedScrollingEnabled(false);
        auctionRecycler.setFocusable(false);
        auctionRecycler.setLayoutManager(new LinearLayoutManager(activity));
        auctionAdapter = new NoteDetailsAuctionAdapter(activity,auctionList);
        auctionRecycler.setAdapter(auctionAdapter);
        // Added last, after every header field above has been assigned.
        commentAdapter.addHeaderView(headerView);
    }

    /**
     * Also called again when a NotesDetailsEvent with code 1 arrives. onStart shows the loading
     * dialog. On success the dialog is closed inside renderContent, and on failure it is closed
     * here next to a toast of the server message.
     */
    public void loadNote(String id ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("note_id", id);
        AgentApi.fetchAgentNoteDetails(this, params, "https://api2.auction-app.example/Note/view", new HttpCallback<AgentNoteDetailsData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(AgentNoteDetailsData data) {
                // noteData is assigned in bindNoteState, which runs before renderContent here. So
                // the like-state block inside bindNoteHeader sees this load's data.
                bindNoteState(data.getData());
                renderContent(data.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });
    }

    /**
     * The auction arrives as an untyped Object. It is serialized back to JSON and parsed as
     * NewAuctionBean, which turns a generic parsed structure into the typed bean. For example, a
     * map holding "auction_id" becomes a bean whose getAuction_id returns that value.
     */
    private void addAuctionItem(Object item) {
        Gson gson = new Gson();
        String strJson = gson.toJson(item);
        AgentNoteDetailsData.DataBean.NewAuctionBean dataBean=gson.fromJson(strJson, AgentNoteDetailsData.DataBean.NewAuctionBean.class);
        auctionList.clear();
        auctionList.add(dataBean);
        // The adapter is given the one-item list, so earlier auctions are replaced, not appended.
        auctionAdapter.setNewData(auctionList);
    }


    private void bindNoteHeader(AgentNoteDetailsData.DataBean.NoteBean noteBean) {
        // This guard makes the whole method do nothing once the views have been unbound.
        if(mRivFatherNoteIcon!=null) {
            // Each image address is the picture host, then the stored path, then the suffix from
            // ScreenUtils. The same photo fills the header avatar and the title-bar avatar.
            ImageLoader.display(auctioneerIcon, "http://pic.auction-app.example/" + (String) noteBean.getUser_photo() + ScreenUtils.getImageSuffix());
            ImageLoader.display(mRivFatherNoteIcon, "http://pic.auction-app.example/" + (String) noteBean.getUser_photo() + ScreenUtils.getImageSuffix());
            nameText.setText((String) noteBean.getNick_name());
            mTvNoteTit.setText((String) noteBean.getNick_name());
            // The share image is downloaded in the background only when the note has a picture.
            // shareBitmap is left as it was otherwise.
            if(!TextUtils.isEmpty((String) noteBean.getPic())){
                downloadShareImage("http://pic.auction-app.example/"+(String) noteBean.getPic()+ScreenUtils.getImageSuffix());
            }
            // create_at is read in "yyyy-MM-dd HH:mm:ss" form, converted to a seconds string and
            // parsed as a long. It is then shown with only the date part. A converted string that
            // isn't numeric makes Long.parseLong throw.
            long time = Long.parseLong(AppUtils.parseDateToSeconds((String) noteBean.getCreate_at(), "yyyy-MM-dd HH:mm:ss"));
            String newtime = AppUtils.formatTimestamp(time, "yyyy-MM-dd");
            timeText.setText(newtime);
            readNumberText.setText("阅读：" + noteBean.getPv());
            likeNumberText.setText(noteBean.getLike() + "");
            mTvNotesPraise.setText(noteBean.getLike() + "");
            themeNameText.setText((String) noteBean.getTitle());
            // Fills shareData, which the share button later sends. The share text is the note's
            // HTML content turned into plain text.
            shareData.name=(String) noteBean.getTitle();
            shareData.shareurl="http://m.auction-app.example/#/noteDetail?noteId="+noteId;
            String text= AppUtils.htmlToText((String) noteBean.getContent(),null);
            shareData.text=text;
            shareData.title=(String) noteBean.getTitle();
            // is_like is typed as Object and can arrive as an Integer, a String or a Double, since
            // Gson reads JSON numbers into an Object as Double. Zero, "0" or an empty string count
            // as not liked, and any other value counts as liked. Type 1 sets the small header icon
            // and type 2 the large bottom-bar icon. For example, 1.0 selects the liked icons. A
            // value of any other type, null included, leaves the icons unchanged.
            if(noteData!=null) {
                if(noteData.getIs_like() instanceof Integer){
                    if ((int) noteData.getIs_like() == 0) {
                        updatePraiseIcon(likeNumberText, 0, 1);
                        updatePraiseIcon(mTvNotesPraise, 0, 2);
                    } else {
                        updatePraiseIcon(likeNumberText, 1, 1);
                        updatePraiseIcon(mTvNotesPraise, 1, 2);
                    }
                }else  if(noteData.getIs_like() instanceof String){
                    String is_like= (String) noteData.getIs_like();
                    if(TextUtils.isEmpty(is_like)){
                        updatePraiseIcon(likeNumberText, 0, 1);
                        updatePraiseIcon(mTvNotesPraise, 0, 2);
                    }else{
                        if(is_like.equals("0")){
                            updatePraiseIcon(likeNumberText, 0, 1);
                            updatePraiseIcon(mTvNotesPraise, 0, 2);
                        }else{
                            updatePraiseIcon(likeNumberText, 1, 1);
                            updatePraiseIcon(mTvNotesPraise, 1, 2);
                        }
                    }

                }else  if(noteData.getIs_like() instanceof Double){
                    if ((double) noteData.getIs_like() == 0) {
                        updatePraiseIcon(likeNumberText, 0, 1);
                        updatePraiseIcon(mTvNotesPraise, 0, 2);
                    } else {
                        updatePraiseIcon(likeNumberText, 1, 1);
                        updatePraiseIcon(mTvNotesPraise, 1, 2);
                    }
                }
            }
        }

    }

    private void renderContent(AgentNoteDetailsData.DataBean dataBean) {
        // Without a note, the dialog is closed and nothing else is bound or parsed.
        if (dataBean.getNote() != null) {
            bindNoteHeader(dataBean.getNote());
        } else {
            dismissLoadingDialog();
            return;
        }
        // Empty paragraphs made of one line break are removed before parsing, so they add no blank
        // lines to the body.
        content = ((String) dataBean.getNote().getContent()).replace("<p><br></p>", "");
        // spanParser is cleared in onDestroy. This stops a late response from starting a parse
        // after the screen is gone.
        if (spanParser == null) {
            return;
        }
        // The task is kept in loadTask so that onDestroy can cancel it. Parsing runs off the main
        // thread, and the result is applied in onPostExecute.
        loadTask = executeTask(new AsyncCallback<Spannable>() {
            @Override
            public Spannable doInBackground() {
                return spanParser.parse(content);
            }

            @Override
            public void onPostExecute(Spannable result) {
                headContentText.setText(result);
                // Taps on ImageSpans in the body text are routed through the movement method built
                // with this activity's handler.
                headContentText.setMovementMethod(SpanLinkHelper.create(handler, ImageSpan.class));
                dismissLoadingDialog();
            }
        });
    }

    private void bindNoteState(AgentNoteDetailsData.DataBean dataBean) {
        // Stored first so that bindNoteHeader, called later from renderContent, and every click
        // handler see this load's data.
        noteData = dataBean;
        if (mIvNoteAttention != null) {
            // A user_favorite of 1 shows the followed icon in both the title bar and the header,
            // and any other value shows the follow icon.
            if (dataBean.getUser_favorite() == 1) {
                mIvNoteAttention.setImageResource(R.mipmap.notes_followed);
                agentAttentionIcon.setImageResource(R.mipmap.notes_followed);
            } else {
                mIvNoteAttention.setImageResource(R.mipmap.notes_attention);
                agentAttentionIcon.setImageResource(R.mipmap.notes_attention);
            }
            if (auctionAdapter != null && dataBean.getAuction() != null) {
                // Only a non-empty auction value becomes an auction item. The toString of an empty
                // list is "[]".
                if(!dataBean.getAuction().toString().equals("[]")){
                    addAuctionItem(dataBean.getAuction());
                    sessionLayout.setVisibility(View.GONE);
                }else{
                    sessionLayout.setVisibility(View.GONE);
                }
            }
            bindComments(dataBean);
        }
    }

    /**
     * The parameter hides the noteData field. requestDeleteComment relies on this by passing the
     * field back in after editing its list.
     */
    private void bindComments(AgentNoteDetailsData.DataBean noteData) {
        // When the comment block or its list is missing, the else branch shows the empty-comment
        // layout with a count of "0".
        if (commentAdapter != null && noteData.getComment() != null && noteData.getComment().getList() != null) {
            if(noteData.getComment().getList().size()>0){
                commentLayout.setVisibility(View.GONE);
            }else{
                commentLayout.setVisibility(View.VISIBLE);
            }
            // The label and commentCount take the full size. For example, with 8 comments the
            // label reads "8" and commentCount is 8, but only items 0 to 4 are copied. "See more"
            // then opens NotesCommentList.
            mTvNotesMessage.setText(noteData.getComment().getList().size() + "");
            commentCount=noteData.getComment().getList().size();
            commentAdapter.setCommentCount(noteData.getComment().getList().size());
            // commentList is the adapter's own list, so it is cleared before the refill. Without
            // the clear, repeated loads would add duplicates.
            commentList.clear();
            for (int i = 0; i < noteData.getComment().getList().size(); i++) {
                if (i < 5) {
                    commentList.add(noteData.getComment().getList().get(i));
                }
            }
            // Both setters receive the same trimmed list.
            commentAdapter.setCommentList(commentList);
            commentAdapter.setNewData(commentList);
        }else{
            commentLayout.setVisibility(View.VISIBLE);
            mTvNotesMessage.setText("0");
        }
    }

    /**
     * Attaches the click listeners for the header views and both adapters, plus the title scroll
     * listener. These views and adapters must already exist from initTopBar. Each action that
     * needs an account first checks the DAKA_LOGIN setting. A value of 0 opens DakaLoginActivity
     * with TagState 1 and request code 1065, using a slide-up animation.
     */
    @Override
    public void initTitle() {
        likeNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) userInfo.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                    Intent toLogin = new Intent(activity, DakaLoginActivity.class);
                    toLogin.putExtra("TagState", 1);
                    startActivityForResult(toLogin, 1065);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    // Like type 1: the note id comes from the field, and the empty string argument
                    // is not used.
                    requestLike(1, "", "https://api2.auction-app.example/Note/like");
                }
            }
        });
        addCommentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) userInfo.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                    Intent toLogin = new Intent(activity, DakaLoginActivity.class);
                    toLogin.putExtra("TagState", 1);
                    startActivityForResult(toLogin, 1065);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    Intent noteIntent = new Intent(activity, ReplyCommentWriteActivity.class);
                    noteIntent.putExtra("tag", 1);
                    noteIntent.putExtra("note_id", noteId);
                    startActivity(noteIntent);
                }
            }
        });
        agentAttentionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) userInfo.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                    Intent toLogin = new Intent(activity, DakaLoginActivity.class);
                    toLogin.putExtra("TagState", 1);
                    startActivityForResult(toLogin, 1065);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    // Before the first load succeeds, the tap does nothing.
                    if (noteData == null) {
                        return;
                    }
                    // is_cancel 0 adds a favorite and 1 removes it. The target is the note
                    // author's user id under type "4".
                    if (noteData.getUser_favorite() == 0) {
                        //0未收藏,1已收藏
                        requestFavorite("4", (String) noteData.getNote().getUser_id(), 0);
                    } else {
                        requestFavorite("4", (String) noteData.getNote().getUser_id(), 1);
                    }
                }
            }
        });
        auctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The auction id is passed to ThemeSessionList as its "sessionid" extra.
                AgentNoteDetailsData.DataBean.NewAuctionBean sessionBean = auctionAdapter.getItem(position);
                Intent intentSessionList=new Intent(activity, ThemeSessionList.class);
                intentSessionList.putExtra("sessionid", (String) sessionBean.getAuction_id());
                startActivity(intentSessionList);
            }
        });
        mRvNoteDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mTvNoteTitLine.getLocationOnScreen(titleLocation);
                headerLineText.getLocationOnScreen(headerLocation);
                // A larger y is lower on screen. For example, with the title line at y=120 and the
                // header marker scrolled up to y=80, the compact title and follow icon are shown.
                // Scrolling back so the marker is at or below the title line hides them.
                if (titleLocation[1] > headerLocation[1]) {
                    mLlTitle.setVisibility(View.VISIBLE);
                    mIvNoteAttention.setVisibility(View.VISIBLE);
                } else {
                    mLlTitle.setVisibility(View.GONE);
                    mIvNoteAttention.setVisibility(View.GONE);
                }
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Saved before the switch because the type 3 like callback in requestLike updates
                // this comment after the response arrives.
                selectedComment = commentAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_see_note_more:
                        //查看更多评论
                        Intent intent;
                        // The full list is opened only when some comments are hidden, that is,
                        // when there are more than the five shown. Otherwise the tap goes straight
                        // to writing a comment.
                        if(commentCount>5){
                            intent = new Intent(activity, NotesCommentList.class);
                            intent.putExtra("note_id", noteId);
                        }else{
                            intent= new Intent(activity, ReplyCommentWriteActivity.class);
                            intent.putExtra("tag", 1);
                            intent.putExtra("note_id", noteId);
                        }
                        startActivity(intent);
                        break;
                    case R.id.iv_agent_like:
                        //评论点赞
                        if ((int) userInfo.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                            Intent toLogin = new Intent(activity, DakaLoginActivity.class);
                            toLogin.putExtra("TagState", 1);
                            startActivityForResult(toLogin, 1065);
                            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            // Like type 3 sends this comment's id as note_comment_id and updates
                            // selectedComment when the response arrives.
                            requestLike(3, selectedComment.getId() + "", "https://api2.auction-app.example/Note/likeComment");
                        }
                        break;
                }
            }
        });
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The user id is read at tap time.
                myUserId = (String) userInfo.getSetting(activity, AppPrefs.SettingKey.DAKA_MY_USERID);
                final AgentNoteDetailsData.DataBean.CommentBean.ListBean section = commentAdapter
                        .getItem(position);
                SelectImagePopup imagePopup;
                // On the user's own comment, popup mode 2 puts delete on the camera callback and
                // reply on the album callback. On anyone else's comment, mode 1 puts reply on the
                // camera callback and the album callback does nothing.
                if (myUserId.equals((String) section.getUser_id())) {
                    imagePopup = new SelectImagePopup(2, activity, new SelectImagePopup.ImageSelectListener() {
                        @Override
                        public void onCameraClick() {
                            //删除
                            requestDeleteComment(section.getId() + "");
                        }

                        @Override
                        public void onAlbumClick() {
                            //回复
                            Intent intent = new Intent(activity, ReplyCommentWriteActivity.class);
                            intent.putExtra("tag", 2);
                            intent.putExtra("note_id", (String) section.getNote_id());
                            // tag 2 together with reply_id and the nickname opens the write screen
                            // as a reply to this comment, not as a new comment on the note.
                            intent.putExtra("reply_id", section.getId());
                            intent.putExtra("reply", (String) section.getNick_name());
                            startActivity(intent);
                        }
                    });
                } else {
                    imagePopup = new SelectImagePopup(1, activity, new SelectImagePopup.ImageSelectListener() {
                        @Override
                        public void onCameraClick() {
                            //回复
                            Intent intent = new Intent(activity, ReplyCommentWriteActivity.class);
                            intent.putExtra("tag", 2);
                            intent.putExtra("note_id", (String) section.getNote_id());
                            intent.putExtra("reply_id", section.getId());
                            intent.putExtra("reply", (String) section.getNick_name());
                            startActivity(intent);
                        }

                        @Override
                        public void onAlbumClick() {
                        }
                    });
                }
                imagePopup.show(activity);
            }
        });
    }

    /**
     * Created in loadData and filled in bindNoteHeader. The share button sends it after adding
     * imageUrl.
     */
    private DakaShareData shareData;
    /**
     * The note HTML after empty paragraphs are removed. The background parse reads it from this
     * field.
     */
    private String content;
    private AsyncTask loadTask;
    private HtmlSpanParser spanParser;
    private DisplayMetrics metrics;
    private AgentNoteDetailsData.DataBean.CommentBean.ListBean selectedComment;

    @Override
    protected void onDestroy() {
        // EventBus is unregistered before handler is cleared below, because onEventMainThread
        // sends through handler.
        EventBus.getDefault().unregister(this);
        // After this call the bound view fields are null, which the null guards in bindNoteHeader
        // and bindNoteState depend on.
        unbinder.unbind();
        // Pending image messages are dropped so they don't run against a finished screen.
        handler.removeMessages(MessageHandler.WHAT_ADD_IMAGE);
        handler.removeMessages(MessageHandler.WHAT_SPAN_IMAGE);
        handler.removeCallbacks(null);
        handler = null;
        // The download thread may have stored a bitmap. Recycling frees its pixel memory before
        // the reference is dropped.
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
        shareBitmap = null;
        shareListener = null;
        auctionList.clear();
        auctionList = null;
        metrics = null;
        spanParser = null;
        shareHandler = null;
        commentList.clear();
        commentList=null;
        selectedComment = null;
        mRvNoteDetails = null;
        // Cancelling with true also interrupts a parse still running in the background.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        // Clearing the text drops the parsed spans held by the TextView.
        headContentText.setText("");
        headContentText=null;
        super.onDestroy();
        Logger.d("------onDestroy---");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NotesDetailsEvent event) {
        switch (event.getCode()) {
            case 1:
                //刷新笔记信息
                loadNote(noteId);
                break;
            case 2:
                Message imageSpan = new Message();
                imageSpan.what = MessageHandler.WHAT_VIEW_IMAGE;
                imageSpan.obj = event.getImageSpan();
                handler.sendMessage(imageSpan);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_note_back, R.id.iv_notes_share, R.id.iv_note_attention, R.id.tv_notes_praise, R.id.tv_notes_write, R.id.tv_notes_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_note_back:
                finish();
                break;
            case R.id.iv_notes_share:
                // Sharing goes ahead only after a load and only when the note has a picture.
                // imageUrl is built the same way as the download address in bindNoteHeader.
                // shareListener receives platform results, and this receives the ShareHelper
                // callbacks.
                if (noteData != null) {
                    if (noteData.getNote() != null) {
                        if(!TextUtils.isEmpty((String) noteData.getNote().getPic())) {
                            shareData.imageUrl = "http://pic.auction-app.example/" + (String) noteData.getNote().getPic() + ScreenUtils.getImageSuffix();
                            ShareHelper.getInstance().share2(activity, shareData, shareListener, this);
                        }
                    }
                }
                break;
            case R.id.iv_note_attention:
                // Same follow logic as the header icon in initTitle, but it returns right after
                // opening the login screen.
                if ((int) userInfo.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                    Intent toLogin = new Intent(activity, DakaLoginActivity.class);
                    toLogin.putExtra("TagState", 1);
                    startActivityForResult(toLogin, 1065);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                    return;
                }
                if (noteData == null) {
                    return;
                }
                if (noteData.getUser_favorite() == 0) {
                    //0未收藏,1已收藏
                    requestFavorite("4", (String) noteData.getNote().getUser_id(), 0);
                } else {
                    requestFavorite("4", (String) noteData.getNote().getUser_id(), 1);
                }
                break;
            case R.id.tv_notes_praise:
                if ((int) userInfo.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                    Intent toLogin = new Intent(activity, DakaLoginActivity.class);
                    toLogin.putExtra("TagState", 1);
                    startActivityForResult(toLogin, 1065);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    // Like type 2 behaves like type 1. Both labels and both icons are updated from
                    // the response.
                    requestLike(2, "", "https://api2.auction-app.example/Note/like");
                }
                break;
            case R.id.tv_notes_write:
                if ((int) userInfo.getSetting(activity, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
                    Intent toLogin = new Intent(activity, DakaLoginActivity.class);
                    toLogin.putExtra("TagState", 1);
                    startActivityForResult(toLogin, 1065);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                } else {
                    Intent noteIntent = new Intent(activity, ReplyCommentWriteActivity.class);
                    noteIntent.putExtra("tag", 1);
                    noteIntent.putExtra("note_id", noteId);
                    startActivity(noteIntent);
                }
        break;
            case R.id.tv_notes_message:
                // Opening the full comment list needs no login check.
                Intent noteIntent = new Intent(activity, NotesCommentList.class);
                noteIntent.putExtra("note_id", noteId);
                startActivity(noteIntent);
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference, so messages that arrive after the activity is
     * collected are ignored. imageUrls collects every URL sent with WHAT_ADD_IMAGE for as long as
     * the handler lives. WHAT_VIEW_IMAGE finds the first match for the tapped span's URL in that
     * list and opens ImgPreviewActivity with the whole list. For example, with URLs a, b and c,
     * tapping b sends position 1, and a URL that isn't found sends position 0.
     */
    private class MessageHandler extends Handler {
        private WeakReference<NoteDetailsActivity> activityRef;
        public static final int WHAT_ADD_IMAGE = 1;
        public static final int WHAT_SPAN_IMAGE = 2;
        public static final int WHAT_VIEW_IMAGE = 3;
        private ArrayList<String> imageUrls = new ArrayList<>();

        public MessageHandler(NoteDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NoteDetailsActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case WHAT_ADD_IMAGE:
                        String imageUrl = (String) msg.obj;
                        imageUrls.add(imageUrl);
                        break;
                    case WHAT_SPAN_IMAGE:
                        Logger.d("===========222");
                        ImageSpanInfo span = (ImageSpanInfo) msg.obj;
                        NotesDetailsEvent event = new NotesDetailsEvent(2);
                        event.setImageSpan(span);
                        // The span is not handled here. It goes out as a code 2 event, and
                        // onEventMainThread turns it into a WHAT_VIEW_IMAGE message.
                        EventBus.getDefault().post(event);
                        break;
                    case WHAT_VIEW_IMAGE:
                        ImageSpanInfo span2 = (ImageSpanInfo) msg.obj;
                        int position = 0;
                        for (int i = 0; i < imageUrls.size(); i++) {
                            if (span2.getUrl().equals(imageUrls.get(i))) {
                                position = i;
                                break;
                            }
                        }
                        Intent intent = new Intent(activity, ImgPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        // The preview receives the whole list and the start index inside a Bundle
                        // under the extra key "b".
                        bundle.putStringArrayList("imglist", imageUrls);
                        intent.putExtra("b", bundle);
                        activity.startActivity(intent);
                        break;
                }
            }
        }
    }
    /**
     * Type 1 selects the small header icon and type 2 the large bottom-bar icon. is_like 1 means
     * liked, and any other value means not liked. Only types 1 and 2 pick a drawable, and every
     * call in this class passes one of them.
     */
    private void updatePraiseIcon(TextView textView ,int is_like,int type){
        Drawable preaseDrawable=null;
        switch (type){
            case 1:
                if(is_like==1){
                    //已点赞
                    preaseDrawable = getResources().getDrawable(R.mipmap.notes_praise_ok);
                }else{
                    preaseDrawable = getResources().getDrawable(R.mipmap.notes_praise);
                }
                break;
            case 2:
                if(is_like==1){
                    //已点赞
                    preaseDrawable = getResources().getDrawable(R.mipmap.big_notes_praise_ok);
                }else{
                    preaseDrawable = getResources().getDrawable(R.mipmap.big_notes_praise);
                }
                break;
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its minimum width and height.
        preaseDrawable.setBounds(0, 0, preaseDrawable.getMinimumWidth(), preaseDrawable.getMinimumHeight());
        textView.setCompoundDrawables(preaseDrawable, null, null, null);
    }
    /**
     * Type 3 likes a comment and sends the argument as note_comment_id, though the argument is
     * named noteId. Types 1 and 2 like the note and send the noteId field, ignoring the argument.
     * The endpoint is chosen by the caller.
     */
    private void requestLike(final int type, String noteId, String url) {
        HashMap<String, Object> params = new HashMap<>();
        if(type==3){
            //评论点赞
            params.put("note_comment_id", noteId);
        }else {
            params.put("note_id", this.noteId);
        }
        AgentApi.fetchNotesCommentLike(activity, params, url, new HttpCallback<NotesCommentLikeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(NotesCommentLikeData data) {
                dismissLoadingDialog();
                switch (type) {
                    case 1:
                        // Status 0 means the like was removed, and any other value means it was
                        // added. Either way the server's like count replaces the text of both
                        // labels.
                        if (data.getData().getStatus() == 0) {
                            likeNumberText.setText(data.getData().getLike() + "");
                            mTvNotesPraise.setText(data.getData().getLike() + "");
                            updatePraiseIcon(likeNumberText, 0, 1);
                            updatePraiseIcon(mTvNotesPraise, 0, 2);
                            showLongToast("取消点赞");
                        } else {
                            likeNumberText.setText(data.getData().getLike() + "");
                            mTvNotesPraise.setText(data.getData().getLike() + "");
                            updatePraiseIcon(likeNumberText, 1, 1);
                            updatePraiseIcon(mTvNotesPraise, 1, 2);
                            showLongToast("点赞成功");
                        }
                        break;
                    case 2:
                        if (data.getData().getStatus() == 0) {
                            likeNumberText.setText(data.getData().getLike() + "");
                            mTvNotesPraise.setText(data.getData().getLike() + "");
                            updatePraiseIcon(likeNumberText, 0, 1);
                            updatePraiseIcon(mTvNotesPraise, 0, 2);
                            showLongToast("取消点赞");
                        } else {
                            mTvNotesPraise.setText(data.getData().getLike() + "");
                            likeNumberText.setText(data.getData().getLike() + "");
                            updatePraiseIcon(likeNumberText, 1, 1);
                            updatePraiseIcon(mTvNotesPraise, 1, 2);
                            showLongToast("点赞成功");
                        }
                        break;
                    case 3:
                        if (data.getData().getStatus() == 0) {
                            //0取消点赞，1点赞
                            selectedComment.setIs_like("0");
                            showLongToast("取消点赞");
                        } else {
                            selectedComment.setIs_like("1");
                            showLongToast("点赞成功");
                        }
                        // The comment takes the server's count, and the whole list is redrawn so
                        // the new like state appears.
                        selectedComment.setLike(data.getData().getLike());
                        if (commentAdapter != null) {
                            commentAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });
    }

    /**
     * Sends the type, the target id and is_cancel as the string "0" or "1". On success the icons
     * and noteData's user_favorite are flipped, so the next tap sends the opposite value. For
     * example, an unfollowed note sends is_cancel "0" and becomes 1, and the next tap then sends
     * "1".
     */
    private void requestFavorite(String type, String favoriteId, final int isCancel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("favorite_id", favoriteId);
        params.put("is_cancel", isCancel + "");
        HomeRequests.getDakaOut(activity, params, "https://api2.auction-app.example/Favorite/favorite", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut data) {
                dismissLoadingDialog();
                //收藏
                if (isCancel == 0) {
                    mIvNoteAttention.setImageResource(R.mipmap.notes_followed);
                    agentAttentionIcon.setImageResource(R.mipmap.notes_followed);
                    noteData.setUser_favorite(1);
                } else {
                    //取消收藏
                    mIvNoteAttention.setImageResource(R.mipmap.notes_attention);
                    agentAttentionIcon.setImageResource(R.mipmap.notes_attention);
                    noteData.setUser_favorite(0);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });
    }

    /**
     * Read from preferences on each comment tap and compared with the comment's user id to choose
     * the popup mode.
     */
    private String myUserId;

    /**
     * On success, removes the first comment whose id, as a string, equals commentId from
     * noteData's full list. bindComments then rebuilds the five shown comments and the counts. For
     * example, deleting one of 6 comments leaves commentCount at 5, so "see more" then opens the
     * write screen.
     */
    private void requestDeleteComment(final String commentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        HomeRequests.getDakaOut(activity, params, "https://api2.auction-app.example/Note/delComment", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut data) {
                List<AgentNoteDetailsData.DataBean.CommentBean.ListBean> selectList;
                selectList = noteData.getComment().getList();
                for (int j = 0; j < selectList.size(); j++) {
                    if (commentId.equals(selectList.get(j).getId() + "")) {
                        selectList.remove(j);
                        break;
                    }
                }
                bindComments(noteData);
                mTvNotesMessage.setText(selectList.size() + "");
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });
    }

    //分享：开始
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showLongToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.e("Failure");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showLongToast("分享取消");
        }
    };

    private WbShareHandler shareHandler;
    /**
     * Written by the download thread and read on the main thread in buildImageObject, so it is
     * declared volatile.
     */
    private volatile Bitmap shareBitmap = null;
    /**
     * Incremented under the activity's lock for each download. A finished download stores its
     * bitmap only if its number is still the latest.
     */
    private int shareBitmapSeq;

    @Override
    public void onShare(DakaShareData shareData) {
        shareToWeibo(true, true, shareData);
    }

    @Override
    public void onShareWithMode(DakaShareData shareData, int mode) {

    }

    @Override
    public void onWbShareSuccess() {

    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    @Override
    public void onMore(DakaShareData shareData) {

    }

    /**
     * Each flag decides whether the message gets a text object or an image object before it is
     * handed to the registered shareHandler.
     */
    private void shareToWeibo(boolean hasText, boolean hasImage, DakaShareData shareData) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = buildTextObject(shareData);
        }
        if (hasImage) {
            weiboMessage.imageObject = buildImageObject(shareData);
        }
        shareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    private TextObject buildTextObject(DakaShareData shareData) {
        TextObject textObject = new TextObject();
        //分享的内容
        textObject.text = shareData.shareurl + "\t" + shareData.text;
        //分享的标题
        textObject.title = shareData.title;
        //分享点击跳转的目标网页
        textObject.actionUrl = shareData.shareurl;
        return textObject;
    }

    private ImageObject buildImageObject(DakaShareData shareData) {
        ImageObject imageObject = new ImageObject();
        // If the download has not finished or has failed, the image object is sent without an
        // image.
        if (shareBitmap != null) {
            imageObject.setImageObject(shareBitmap);
        }
        return imageObject;
    }

    //下载分享图片
    private Bitmap downloadShareImage(final String imageURL) {
        final int seq;
        synchronized (this) {
            seq = ++shareBitmapSeq;
        }
        new Thread(new Runnable() {
              @Override
             public void run() {
                 InputStream isStream = null;
                 URLConnection connection = null;
                 try {
                     // The image address is passed through OkHttpManager.route before the
                     // connection is opened.
                     URL url = new URL(app.http.OkHttpManager.route(imageURL));
                     connection = url.openConnection();
                     // getContentLength opens the connection itself and is used as the buffer
                     // size. When no length is sent, it returns -1 and the default buffer size
                     // is used instead.
                     int fileSize = ((HttpURLConnection) connection).getContentLength();
                     connection.connect();
                     isStream = connection.getInputStream();
                     BufferedInputStream bufferedStream = fileSize > 0 ? new BufferedInputStream(isStream, fileSize) : new BufferedInputStream(isStream);
                     // BitmapFactory returns null for data it can't decode. If that download is
                     // still the latest, null is stored.
                     Bitmap bitmap = BitmapFactory.decodeStream(bufferedStream);
                     synchronized (NoteDetailsActivity.this) {
                         if (seq == shareBitmapSeq) {
                             shareBitmap = bitmap;
                         }
                     }
                     bufferedStream.close();
                 } catch (Exception e) {
                     // Failures are only printed, so shareBitmap keeps its previous value.
                     e.printStackTrace();
                 } finally {
                     // The raw stream is closed and the connection is disconnected whether the
                     // download succeeded or threw.
                     if (isStream != null) {
                         try {
                             isStream.close();
                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     }
                     if (connection != null) {
                         ((HttpURLConnection) connection).disconnect();
                     }
                 }
             }
       }).start();
        return shareBitmap;
    }
}
