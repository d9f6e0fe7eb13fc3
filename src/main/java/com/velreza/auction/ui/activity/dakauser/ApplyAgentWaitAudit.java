/*
 * Shows the result screen of an agent application, choosing texts, colours and which of two
 * layouts is visible from the "organization" and "tag" intent extras. organization 0 selects the
 * personal wording and any other value the company wording; tag 0 to 3 picks waiting, passed or
 * one of two failure states. loadData fills the screen from those extras and stores them in
 * fields, and onViewClicked reads the same fields to decide where the home-page button leads. The
 * toolbar menu text opens the feedback screen, and the retry paths reopen the application form
 * with the phone number received in the extras.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.AgentApplyRejectData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.ui.activity.dakahome.HomeAgentList;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Relies on the base toolbar activity calling initViews, initTopBar and loadData. The bind call in
 * initTopBar needs the layout from initViews to be set already.
 */
public class ApplyAgentWaitAudit extends IkanToolBarActivity {

    @BindView(R.id.tv_details)
    TextView mTvDetails;    //审核描述
    @BindView(R.id.tit_apply_name)
    TextView mTitApplyName; //审核状态
    @BindView(R.id.tv_home_page)
    TextView mTvHomePage;   //首页跳转文字
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_relation_desc)
    TextView mTvRelationDesc;//描述
    @BindView(R.id.tv_anew)
    TextView mTvAnew;       //重新申请
    @BindView(R.id.ll_wait)
    LinearLayout mLlWait;   //待定布局
    @BindView(R.id.ll_defeated)
    LinearLayout mLlDefeated;//失败布局
    @BindView(R.id.tv_audit_end_desc)
    TextView mTvAuditEndDesc;
    private AppPrefs prefs;
    /**
     * Only read from the intent for tags 1 to 3. With tag 0 it stays null, and a retry click then
     * passes null along.
     */
    String tel;
    /**
     * The user id from preferences, passed as agentId when opening the agent home list.
     */
    String userId;
    /**
     * 0 means personal and any other value means company. It defaults to 0 when the extra is
     * absent.
     */
    int organization;
    /**
     * Status code from the intent, defaulting to 0. Values outside 0 to 3 leave the screen's texts
     * untouched and make the home-page button do nothing.
     */
    int tag;

    /**
     * Left empty because the title text is set per status in loadData.
     */
    @Override
    public void initTitle() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.apply_agent_wait_audit);
    }

    @Override
    public void initTopBar() {
        // Binding happens here rather than in initViews, so every @BindView field is null until
        // this has run. Both loadData and the click handlers depend on it.
        ButterKnife.bind(this);
        // Turns the toolbar menu text into a contact-support link that opens the feedback activity
        // without finishing this screen.
        menuTextView.setText("联系客服");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyAgentWaitAudit.this, DakaFeedBackActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        prefs = new AppPrefs();
        // The cast assumes the stored setting is a String; any other type throws
        // ClassCastException.
        userId = (String) prefs.getSetting(this, AppPrefs.SettingKey.DAKA_MY_USERID);
        organization = getIntent().getIntExtra("organization", 0);
        tag = getIntent().getIntExtra("tag", 0);
        // Every personal case, failures included, reuses the wait layout with different texts.
        // Only the company failure tags 2 and 3 show the failure layout instead.
        if (organization == 0) {
            //个人
            switch (tag) {
                case 0:             //等待审核
                    titleView.setText("等待审核");
                    mTitApplyName.setText("您的认证申请已提交");
                    mTvHomePage.setText("等待审核中，去首页看看");
                    mTvDetails.setText("我们会在3个工作日内完成审核， 认证结果将通过云帆平台发出的短信和系统消息通知，请注意查收。");
                    mLlWait.setVisibility(View.VISIBLE);
                    mLlDefeated.setVisibility(View.GONE);
                    break;
                case 1: //审核通过
                    titleView.setText("身份认证结果");
                    mTitApplyName.setText("身份认证成功");
                    mTvDetails.setText("恭喜您已经通过身份认证。您可以使用云帆平台在线销售服务及更多专属权益啦！");
                    mTvHomePage.setText("立刻去我的拍卖主页");
                    // The colour marks the success state; the waiting case keeps the layout's own
                    // colour.
                    mTitApplyName.setTextColor(getResources().getColor(R.color.daka_color_2));
                    mLlWait.setVisibility(View.VISIBLE);
                    mLlDefeated.setVisibility(View.GONE);
                    tel = getIntent().getStringExtra("tel");
                    break;
                case 2:     //审核失败
                    titleView.setText("身份认证结果");
                    mTvHomePage.setText("重新申请身份认证");
                    mTitApplyName.setText("身份认证失败");
                    mTvDetails.setText("非常抱歉，您未能通过身份实名认证，如有相关问题，请与云帆平台客服联络。");
                    mTitApplyName.setTextColor(getResources().getColor(R.color.daka_color_17));
                    mLlWait.setVisibility(View.VISIBLE);
                    mLlDefeated.setVisibility(View.GONE);
                    tel = getIntent().getStringExtra("tel");
                    break;
                // Tags 2 and 3 produce identical personal screens, so a change to one should be
                // made to the other.
                case 3:         //认证失败
                    titleView.setText("身份认证结果");
                    mTvHomePage.setText("重新申请身份认证");
                    mTitApplyName.setText("身份认证失败");
                    mTvDetails.setText("非常抱歉，您未能通过身份实名认证，如有相关问题，请与云帆平台客服联络。");
                    mTitApplyName.setTextColor(getResources().getColor(R.color.daka_color_17));
                    mLlWait.setVisibility(View.VISIBLE);
                    mLlDefeated.setVisibility(View.GONE);
                    tel = getIntent().getStringExtra("tel");
                    break;
            }
        } else {
            //企业
            switch (tag) {
                // The company waiting screen sets no details text, so mTvDetails keeps whatever
                // the layout gives it.
                case 0:     //等待审核
                    titleView.setText("等待审核");
                    mTitApplyName.setText("入驻申请已提交");
                    mTvHomePage.setText("等待审核中，去首页看看");
                    mLlWait.setVisibility(View.VISIBLE);
                    mLlDefeated.setVisibility(View.GONE);
                    break;
                case 1: //审核通过
                    titleView.setText("入驻审核结果");
                    // For a company, a passed result shows the wait layout with the home page
                    // button. The status title is not set.
                    mTvHomePage.setText("立刻去我的拍卖主页");
                    mLlWait.setVisibility(View.VISIBLE);
                    mLlDefeated.setVisibility(View.GONE);
                    tel = getIntent().getStringExtra("tel");
                    break;
                case 2:     //审核失败
                    titleView.setText("入驻审核结果");
                    mLlWait.setVisibility(View.GONE);
                    mLlDefeated.setVisibility(View.VISIBLE);
                    tel = getIntent().getStringExtra("tel");
                    break;
                case 3:     //认证失败
                    titleView.setText("入驻审核结果");
                    mLlWait.setVisibility(View.GONE);
                    mLlDefeated.setVisibility(View.VISIBLE);
                    tel = getIntent().getStringExtra("tel");
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 首页按钮与重新申请按钮的点击事件
     */
    @OnClick({R.id.tv_home_page, R.id.tv_anew})
    public void onViewClicked(View view) {
        // Dispatches on the clicked id. Only the two ids listed in @OnClick are wired to this
        // method.
        switch (view.getId()) {
            case R.id.tv_home_page:
                // Both organization branches perform the same actions for each tag.
                if (organization == 0) {
                    switch (tag) {
                        case 0:                     //等待审核
                            // Waiting: posts a login event with code 12 to EventBus subscribers
                            // and closes this screen.
                            EventBus.getDefault().post(new DakaLoginEvent(12));
                            finish();
                            break;
                        case 1:                     //审核通过
                            // Passed: opens the agent home list with tag 1 and does not finish
                            // this screen, so Back returns here.
                            Intent intent1 = new Intent(this, HomeAgentList.class);
                            intent1.putExtra("agentId", userId);
                            intent1.putExtra("tag", 1);
                            startActivity(intent1);
                            break;
                        case 2:                     //审核失败
                            // Failure: reopens the application form with the stored tel and
                            // finishes, so Back does not return to this result.
                            Intent intent2 = new Intent(this, AppleAgentActivity.class);
                            intent2.putExtra("tel", tel);
                            startActivity(intent2);
                            finish();
                            break;
                        case 3:                     //认证失败
                            Intent intent3 = new Intent(this, AppleAgentActivity.class);
                            intent3.putExtra("tel", tel);
                            startActivity(intent3);
                            finish();
                            break;
                    }
                } else {
                    switch (tag) {
                        case 0:                     //等待审核
                            EventBus.getDefault().post(new DakaLoginEvent(12));
                            finish();
                            break;
                        case 1:                     //审核通过
                            Intent intent1 = new Intent(this, HomeAgentList.class);
                            intent1.putExtra("agentId", userId);
                            intent1.putExtra("tag", 1);
                            startActivity(intent1);
                            break;
                        case 2:                     //审核失败
                            Intent intent2 = new Intent(this, AppleAgentActivity.class);
                            intent2.putExtra("tel", tel);
                            startActivity(intent2);
                            finish();
                            break;
                        case 3:                     //认证失败
                            Intent intent3 = new Intent(this, AppleAgentActivity.class);
                            intent3.putExtra("tel", tel);
                            startActivity(intent3);
                            finish();
                            break;
                    }
                }
                break;
            // Retry always reopens the application form, whatever the tag.
            case R.id.tv_anew:
                Intent intent = new Intent(this, AppleAgentActivity.class);
                intent.putExtra("tel", tel);
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * Requests the rejection reason with an empty parameter map. onStart shows a loading dialog
     * that both onSuccess and onError dismiss.
     */
    private void loadRejectReason() {
        UserApi.fetchAgentApplyReject(this, new HashMap<>(), "https://api2.auction.example/User/AgentRefuseReason", new HttpCallback<AgentApplyRejectData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(AgentApplyRejectData results) {
                dismissLoadingDialog();
                // Toasts the feedback only when both data and its feedback are present. Otherwise
                // the call ends silently after the dialog closes.
                if (results.getData() != null && results.getData().getFeedback() != null) {
                    showLongToast((CharSequence) results.getData().getFeedback());
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                dismissLoadingDialog();
                // Shows the error message as the callback delivers it.
                showLongToast((CharSequence) msg);
            }
        });
    }

}
