/*
 * Lets a logged-in user write either a comment on a note or a reply to a comment, and submit it
 * from the toolbar menu text. initData reads the mode from the intent extra "tag", where 1 means a
 * new comment and any other value means a reply, along with the reply text, reply id and note id.
 * Tapping the menu text sends a logged-out user to DakaLoginActivity. Otherwise, if the content is
 * not blank, it submits the comment. On success the screen posts NotesDetailsEvent(1), sets result
 * 1081 and finishes.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import http.AgentApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.event.dakaevent.NotesDetailsEvent;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.dakaview.TipDialog;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ReplyCommentWriteActivity extends IkanToolBarActivity {


  @BindView(R.id.edt_content)
  EditText mEdtContent;
  /**
   * Sent as the type parameter; it is 0 when the tag extra is missing.
   */
  private int type;
  private String replyContent;
  /**
   * 0 means there is no reply target, and in that case reply_id is left out of the request.
   */
  private int replyId;
  private String noteId;
  private Context context;
  private AppPrefs loginHelper;

  @Override
  protected void initContentView() {
    // The fullscreen flag is set before the layout is inflated, so the content is laid out without
    // the status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.note_reply_activity);
  }

  @Override
  public void initView() {
    context = this;
    ButterKnife.bind(this);
  }

  @Override
  public void initData() {
    setTitle("");
    type = getIntent().getIntExtra("tag",0);
    replyContent = getIntent().getStringExtra("reply");
    replyId = getIntent().getIntExtra("reply_id",0);
    noteId = getIntent().getStringExtra("note_id");
    setNavigationIcon(R.mipmap.evluate_close_icon);
    menuTextView.setVisibility(View.VISIBLE);
    loginHelper = new AppPrefs();
    menuTextView.setText("提交");
    menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
    if (type == 1) {
      mEdtContent.setHint("请填写评论内容");
    }else {
      // For a reply, the hint is the reply label followed by the reply extra's text.
      mEdtContent.setHint("回复" + replyContent);
    }

  }

  @Override
  public void initListener() {
    menuTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A stored DAKA_LOGIN value of 0 counts as logged out; the cast expects getSetting to
        // return an integer for this key.
        if ((int) loginHelper.getSetting(context, AppPrefs.SettingKey.DAKA_LOGIN) == 0) {
          Intent intent = new Intent(context, DakaLoginActivity.class);
          intent.putExtra("TagState", 1);
          // Starts login for a result with request code 1065. This screen is not finished, so the
          // typed text is still there when the user returns and taps submit again.
          startActivityForResult(intent,1065);
          overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        } else {
          String content = mEdtContent.getText().toString().trim();
          // Because of the trim, whitespace-only input counts as empty and shows the tip dialog
          // instead of sending.
          if (TextUtils.isEmpty(content)) {
            TipDialog.create(context, "请填写评论内容", true).show(ReplyCommentWriteActivity.this);
          }else {
            HashMap<String,String> parms = new HashMap<>();
            parms.put("type",""+type);
            parms.put("note_id",noteId);
            parms.put("content",content);
            // For example, type 1 with no reply_id extra sends only type, note_id and content; a
            // reply with id 7 also sends reply_id "7".
            if (replyId!=0)
            parms.put("reply_id",""+replyId);
            submitComment(parms);
          }
        }
      }
    });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * 提交评论
   */
  private void submitComment(HashMap<String, String> parms){

    // The loading dialog opens in onStart and is dismissed in both onSuccess and onFailure.
    AgentApi.fetchDakaOut2(context, parms, "https://api.auction.example/Note/comment", new HttpCallback<DakaOut>() {
      @Override
      public void onStart() {
        showLoadingDialog(getString(R.string.daka_loading_data));
      }

      @Override
      public void onSuccess(DakaOut data) {
        dismissLoadingDialog();

        showLongToast("评论成功");
        //刷新评论列表
        EventBus.getDefault().post(new NotesDetailsEvent(1));
        // Result code 1081 tells a caller that opened this screen for a result that a comment was
        // posted.
        setResult(1081);
        finish();
      }

      @Override
      public void onFailure(int code, String message) {
        dismissLoadingDialog();
        showLongToast(message);
      }
    });
  }
}
