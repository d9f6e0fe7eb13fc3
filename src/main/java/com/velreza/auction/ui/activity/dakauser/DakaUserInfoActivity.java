/*
 * Shows the signed-in user's profile, first from the "base_info" extra and then from the user info
 * response, which replaces baseInfo and redraws the same views. Nickname changes come back through
 * onActivityResult, while sex and region are kept in SharedPreferences under keys built from the
 * user id. A region pick arrives as a posted UploadAgentImg event and counts only while
 * pickingDistrict is set. The agent row opens the application form or the wait-audit screen
 * depending on agent_status.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.UserCentreData;
import com.velreza.auction.bean.event.dakaevent.UploadAgentImg;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.mysell.CountryActivity;
import com.velreza.auction.ui.activity.mysell.ImgPreviewActivity;
import com.velreza.auction.view.RoundImageView;

import app.util.ScreenUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人资料: photo, nickname, sex, region, agent application state and shipping addresses. The
 * "base_info" extra fills the screen at once; the user info request then refreshes it. Sex and
 * region have no server field and are kept on the device for the signed-in user.
 */
public class DakaUserInfoActivity extends IkanToolBarActivity {

    /**
     * Endpoint passed to UserApi.fetchUserCentre.
     */
    private static final String USER_INFO_URL = "https://api2.auction-app.example/User/userInfo";
    /**
     * Prefix for the photo path the server returns; the avatar adds ScreenUtils' suffix, the
     * preview uses the bare url.
     */
    private static final String PHOTO_HOST = "http://pic.auction-app.example/";
    private static final int REQUEST_NICKNAME = 1;
    /**
     * The dialog's index picks the text, and the text itself is stored, not the index.
     */
    private static final String[] SEXES = {"男", "女", "保密"};

    RoundImageView mRivPersonalIcon;
    ImageView mIvPersonalIconNext;
    RelativeLayout mRlPersonalIcon;
    TextView mTvPersonalNameDesc;
    TextView mTvPersonalName;
    ImageView mIvPersonalNext;
    RelativeLayout mRlPersonalName;
    TextView mTvUserSexName;
    ImageView mIvUserSexNext;
    RelativeLayout mRlUserSex;
    TextView mTvUserDistrictName;
    ImageView mIvUserDistrictNext;
    RelativeLayout mRlUserDistrict;
    TextView mTvRlPersonAgentName;
    ImageView mIvRlPersonAgentNext;
    RelativeLayout mRlPersonAgent;
    TextView mTvPersonName;
    TextView mTvPersonDesc;
    ImageView mIvPersonDescNext;
    RelativeLayout mRlPersonAddress;

    private UserCentreData.DataBean.BaseInfoBean baseInfo;
    /**
     * Opened in loadData and read by showBaseInfo and the click and event handlers, so loadData
     * must run before any of them.
     */
    private SharedPreferences localInfo;
    /** Set while CountryActivity is open for this screen, so picks made for other screens are left alone. */
    private boolean pickingDistrict;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_user_info_activity);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("个人资料");
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // Opened before showBaseInfo, which reads it straight away.
        localInfo = getSharedPreferences("daka_user_info", MODE_PRIVATE);
        // May be null; then only the local and fixed texts show until the request fills it.
        baseInfo = (UserCentreData.DataBean.BaseInfoBean) getIntent().getSerializableExtra("base_info");
        showBaseInfo();
        fetchUserInfo();
    }

    @Override
    public void initTitle() {
    }

    private void fetchUserInfo() {
        // Sent with no parameters.
        UserApi.fetchUserCentre(this, new HashMap<String, Object>(), USER_INFO_URL, new HttpCallback<UserCentreData>() {
            @Override
            public void onSuccess(UserCentreData data) {
                // A response without base_info leaves the current info and screen as they are.
                if (data.getData() != null && data.getData().getBase_info() != null) {
                    baseInfo = data.getData().getBase_info();
                    showBaseInfo();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure with no message stays silent and the screen keeps whatever it already
                // shows.
                if (!TextUtils.isEmpty(message)) {
                    showLongToast(message);
                }
            }
        });
    }

    private void showBaseInfo() {
        mTvPersonName.setText("收货地址");
        mTvPersonDesc.setText("管理");
        // Read fresh on each call, so "未设置" shows until a value has been saved for this user's
        // key.
        mTvUserSexName.setText(localInfo.getString(key("sex"), "未设置"));
        mTvUserDistrictName.setText(localInfo.getString(key("district"), "未设置"));
        // Without info the avatar, nickname and agent state keep their layout text.
        if (baseInfo == null) {
            return;
        }
        ImageLoader.display(mRivPersonalIcon, PHOTO_HOST + baseInfo.getPhoto() + ScreenUtils.getImageSuffix());
        mTvPersonalName.setText(baseInfo.getNick_name());
        // Example: -1 shows 未申请, 0 审核中, 1 已通过, and any other value, such as 2, 未通过.
        switch (baseInfo.getAgent_status()) {
            case -1:
                mTvRlPersonAgentName.setText("未申请");
                break;
            case 0:
                mTvRlPersonAgentName.setText("审核中");
                break;
            case 1:
                mTvRlPersonAgentName.setText("已通过");
                break;
            default:
                mTvRlPersonAgentName.setText("未通过");
                break;
        }
    }

    /** Local keys belong to the user the info is for. */
    private String key(String name) {
        // Example: for id 42 the sex is stored as "sex_42", so another user on the device doesn't
        // see it.
        return name + "_" + (baseInfo == null ? "" : baseInfo.getId());
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_personal_icon:
                // Without a photo the click does nothing.
                if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getPhoto())) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(PHOTO_HOST + baseInfo.getPhoto());
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    bundle.putStringArrayList("imglist", images);
                    intent = new Intent(this, ImgPreviewActivity.class);
                    intent.putExtra("b", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.rl_personal_name:
                intent = new Intent(this, UserUpdateNickname.class);
                // The current text goes along so the editor starts from it.
                intent.putExtra("nickname", mTvPersonalName.getText().toString());
                startActivityForResult(intent, REQUEST_NICKNAME);
                break;
            case R.id.rl_user_sex:
                new AlertDialog.Builder(this)
                        .setTitle("性别")
                        .setItems(SEXES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // apply writes in the background; the view is updated directly
                                // rather than reread.
                                localInfo.edit().putString(key("sex"), SEXES[which]).apply();
                                mTvUserSexName.setText(SEXES[which]);
                            }
                        })
                        .show();
                break;
            case R.id.rl_user_district:
                // Set just before opening the picker and cleared on the next resume, so only a
                // pick that arrives while CountryActivity is in front is kept.
                pickingDistrict = true;
                startActivity(new Intent(this, CountryActivity.class));
                break;
            case R.id.rl_person_agent:
                // Before any info arrives the agent row does nothing.
                if (baseInfo == null) {
                    return;
                }
                // -1 (未申请) opens the form; every other state opens the wait-audit screen with the
                // agent type and state.
                if (baseInfo.getAgent_status() == -1) {
                    intent = new Intent(this, AppleAgentActivity.class);
                } else {
                    intent = new Intent(this, ApplyAgentWaitAudit.class);
                    intent.putExtra("organization", baseInfo.getAgent_type());
                    intent.putExtra("tag", baseInfo.getAgent_status());
                }
                intent.putExtra("tel", baseInfo.getTel());
                startActivity(intent);
                break;
            case R.id.rl_person_address:
                startActivity(new Intent(this, DakaShippingAddress.class));
                break;
        }
    }

    /** The region picked in CountryActivity. */
    public void onEventMainThread(UploadAgentImg event) {
        // Ignored when this screen didn't open the picker or the code is neither 88 nor 99.
        if (!pickingDistrict || (event.getCode() != 88 && event.getCode() != 99)) {
            return;
        }
        // Cleared at once, so a second event from the same pick isn't stored again.
        pickingDistrict = false;
        StringBuilder region = new StringBuilder();
        // The city is joined only for 88; empty parts are skipped, e.g. "A", "B", "C" gives "A B
        // C".
        for (String part : new String[]{event.getCountry(), event.getProvince(), event.getCode() == 88 ? event.getCity() : null}) {
            if (!TextUtils.isEmpty(part)) {
                if (region.length() > 0) {
                    region.append(" ");
                }
                region.append(part);
            }
        }
        // Stored under this user's key, so it also shows the next time the screen opens.
        localInfo.edit().putString(key("district"), region.toString()).apply();
        mTvUserDistrictName.setText(region.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NICKNAME && resultCode == RESULT_OK && data != null) {
            // Only a RESULT_OK with data updates the name; the new value is read from the "nick"
            // extra.
            mTvPersonalName.setText(data.getStringExtra("nick"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pick that arrives after this screen is back in front is ignored.
        pickingDistrict = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops region events reaching this finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
