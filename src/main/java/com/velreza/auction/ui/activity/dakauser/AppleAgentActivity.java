/*
 * Runs the personal application form: it collects the typed fields, the region from a posted
 * UploadAgentImg event, the main categories from MainDirectoryActivity and two ID card photos from
 * the photo picker. submit checks the fields in a fixed order, uploads both photos, maps each
 * local path to its uploaded url and then posts the form through UserApi.fetchRegistAgent. State
 * chosen on other screens lives in fields (names, category ids, photo paths, pickingFor) until
 * submit reads it. On success the screen opens ApplyAgentWaitAudit, sets RESULT_OK and closes.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import http.UserApi;

import callback.HttpCallback;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.RegistAgentData;
import com.velreza.auction.bean.event.dakaevent.UploadAgentImg;
import com.velreza.auction.bitmap.FileImageLoader;
import com.velreza.auction.ui.activity.mysell.CountryActivity;
import com.velreza.auction.ui.activity.mysell.MainDirectoryActivity;
import com.velreza.auction.view.ClearEditText;

import app.oss.OssUploader;
import app.oss.UploadMapCallback;

import de.greenrobot.event.EventBus;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人入驻申请: phone, WeChat, real name, ID card number, region, address, main categories, both
 * sides of the ID card and an introduction. Submitting uploads the two photos, sends the form and
 * opens the waiting-for-audit screen. The region comes back from CountryActivity as an
 * UploadAgentImg event, the categories from MainDirectoryActivity with result code 1067.
 */
public class AppleAgentActivity extends IkanToolBarActivity {

    /**
     * Endpoint passed to UserApi.fetchRegistAgent for the form.
     */
    private static final String APPLY_URL = "https://api2.auction.example/User/applyAgent";
    /**
     * Serves as the request code and as the result code MainDirectoryActivity must return, which
     * onActivityResult checks as the literal 1067.
     */
    private static final int REQUEST_DIRECTORY = 1067;
    /**
     * Limit on the introduction, enforced by a LengthFilter and shown in the counter as "n/200".
     */
    private static final int MAX_CONTENT = 200;

    TextView mTvApplyMobileName;
    TextView mTvApplyMobileNumber;
    TextView mTvWeixinNumberName;
    ClearEditText mTvWeixinNumber;
    TextView mTvUserNameInfo;
    ClearEditText mEtUserName;
    RelativeLayout mRlUserName;
    TextView mTvIdcardNumber;
    ClearEditText mCedIdcardNumber;
    RelativeLayout mRlIdcardNumberInfo;
    TextView mTvUserDistrict;
    TextView mCedDistrictName;
    TextView mTvSelectAddressDesc;
    ImageView mIvAppleAgentAddress;
    RelativeLayout mRlUserDistrictInfo;
    TextView mTvDetailedAddress;
    ClearEditText mCedTvDetailedAddress;
    RelativeLayout mRlDetailedAddress;
    TextView mTvMainDirectory;
    TextView mCedMainDirectory;
    TextView mTvMainDirectoryDesc;
    ImageView mIvMainDirectory;
    RelativeLayout mRlMainDirectory;
    TextView mTvCardName;
    View mTvCardNameLine;
    TextView mTvCardFront;
    ImageView mIvCardFront;
    RelativeLayout mRlCardFront;
    TextView mTvCardBack;
    ImageView mIvCardBack;
    RelativeLayout mRlCardBack;
    TextView mTvCardInfoDesc;
    EditText mEtContent;
    TextView mTvContentNumber;
    LinearLayout mLlIdcardBottom;

    /**
     * From the "tel" intent extra; sent as "" when absent and passed on to the wait-audit screen.
     */
    private String tel;
    /**
     * Set only by onEventMainThread; a non-empty countryName is how submit knows a region was
     * picked.
     */
    private String countryName;
    private String provinceName;
    private String cityName;
    /**
     * Comma-separated category ids with the trailing comma removed; empty means none chosen.
     */
    private String directoryIds;
    /**
     * Local file path of the picked front photo; null until a photo comes back for iv_card_front.
     */
    private String cardFrontPath;
    private String cardBackPath;
    /** Which picture the photo picker was opened for: R.id.iv_card_front or R.id.iv_card_back. */
    private int pickingFor;

    @Override
    protected void initViews() {
        setContentView(R.layout.apple_agent_activity);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("个人入驻申请");
        // Registered here and unregistered in onDestroy; between the two, onEventMainThread
        // receives every UploadAgentImg posted.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        tel = getIntent().getStringExtra("tel");
        if (!TextUtils.isEmpty(tel)) {
            mTvApplyMobileNumber.setText(tel);
        }
        // The filter stops input past 200 characters, so the counter never reads more than
        // "200/200".
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT)});
        mTvContentNumber.setText("0/" + MAX_CONTENT);
    }

    @Override
    public void initTitle() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, e.g. 35 characters typed show "35/200".
                mTvContentNumber.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_district_info:
                // Not started for a result: the region comes back as an EventBus event instead.
                startActivity(new Intent(this, CountryActivity.class));
                break;
            case R.id.rl_main_directory:
                startActivityForResult(new Intent(this, MainDirectoryActivity.class), REQUEST_DIRECTORY);
                break;
            case R.id.iv_card_front:
            case R.id.iv_card_back:
                // Both card views share one picker; the clicked id decides which path and view
                // onActivityResult fills.
                pickingFor = view.getId();
                // One photo at a time, with a new empty selection each time, so an earlier pick is
                // never preselected.
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setSelectedFiles(new ArrayList<String>())
                        .setActivityTheme(R.style.FilePickerTheme)
                        .pickPhoto(this);
                break;
            case R.id.ll_idcard_bottom:
                submit();
                break;
        }
    }

    /** The region picked in CountryActivity: 88 country, province and city; 99 a typed place. */
    public void onEventMainThread(UploadAgentImg event) {
        // Codes other than 88 and 99 leave the region unchanged.
        if (event.getCode() != 88 && event.getCode() != 99) {
            return;
        }
        countryName = event.getCountry();
        provinceName = event.getProvince();
        // With 99 the city is cleared, so it can't linger from an earlier 88 pick and is sent as
        // "".
        cityName = event.getCode() == 88 ? event.getCity() : "";
        // Joins the non-empty parts with single spaces: 88 with "A", "B", "C" shows "A B C"; 99
        // with "A" and an empty province shows "A".
        StringBuilder region = new StringBuilder();
        for (String part : new String[]{countryName, provinceName, cityName}) {
            if (!TextUtils.isEmpty(part)) {
                if (region.length() > 0) {
                    region.append(" ");
                }
                region.append(part);
            }
        }
        mCedDistrictName.setText(region.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The names arrive separated by "/" and the ids by ",", each with a trailing separator.
        if (requestCode == REQUEST_DIRECTORY && resultCode == 1067 && data != null) {
            String names = data.getStringExtra("dirData");
            directoryIds = data.getStringExtra("strID");
            // Example: "书画/瓷器/" becomes "书画/瓷器" and "3,7," becomes "3,7".
            if (names != null && names.endsWith("/")) {
                names = names.substring(0, names.length() - 1);
            }
            if (directoryIds != null && directoryIds.endsWith(",")) {
                directoryIds = directoryIds.substring(0, directoryIds.length() - 1);
            }
            mCedMainDirectory.setText(names);
            // Returning keeps a category result from being read as a photo result.
            return;
        }
        // The photo branch keys on pickingFor rather than the request code; an empty media list
        // still clears it below.
        if (resultCode == RESULT_OK && pickingFor != 0) {
            List<BaseMedia> media = Boxing.getResult(data);
            if (media != null && media.size() > 0) {
                String path = media.get(0).getPath();
                if (pickingFor == R.id.iv_card_front) {
                    cardFrontPath = path;
                    FileImageLoader.display(mIvCardFront, new File(path));
                } else {
                    cardBackPath = path;
                    FileImageLoader.display(mIvCardBack, new File(path));
                }
            }
            // Cleared so a later RESULT_OK from another screen isn't taken as a photo.
            pickingFor = 0;
        }
    }

    private String text(TextView view) {
        // Trimmed, so a field holding only spaces counts as empty.
        return view.getText().toString().trim();
    }

    /**
     * The checks run in order and the first failure shows its toast and stops, so nothing is
     * uploaded until all pass.
     */
    private void submit() {
        final String name = text(mEtUserName);
        final String idCard = text(mCedIdcardNumber);
        final String address = text(mCedTvDetailedAddress);
        if (TextUtils.isEmpty(name)) {
            showLongToast("请输入真实姓名");
            return;
        }
        // Only the length is checked: any 18 characters after trimming pass.
        if (idCard.length() != 18) {
            showLongToast("请输入18位身份证号码");
            return;
        }
        if (TextUtils.isEmpty(countryName)) {
            showLongToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showLongToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(directoryIds)) {
            showLongToast("请选择主营类目");
            return;
        }
        if (cardFrontPath == null || cardBackPath == null) {
            showLongToast("请上传身份证正反面照片");
            return;
        }
        showLoadingDialog(getString(R.string.daka_loading_data));
        List<String> paths = new ArrayList<>();
        paths.add(cardFrontPath);
        paths.add(cardBackPath);
        // Both photos go up in one call; the first argument is passed through as it is.
        OssUploader.getInstance().uploadFiles(1, paths, new UploadMapCallback() {
            @Override
            public void onUploaded(List<String> urls, List<String> errors, final HashMap<String, String> localMap) {
                // runOnUiThread moves the dialog, toasts and the next request onto the main thread
                // whichever thread the callback comes on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The map is keyed by local path; if either photo has no url, the whole
                        // submit has to be repeated.
                        String front = localMap.get(cardFrontPath);
                        String back = localMap.get(cardBackPath);
                        if (front == null || back == null) {
                            dismissLoadingDialog();
                            showLongToast("身份证照片上传失败，请重试");
                            return;
                        }
                        sendApplication(name, idCard, address, front, back);
                    }
                });
            }
        });
    }

    private void sendApplication(String name, String idCard, String address, String cardFront, String cardBack) {
        HashMap<String, String> params = new HashMap<>();
        // "0" here matches the organization 0 passed to the wait-audit screen on success.
        params.put("agent_type", "0");
        params.put("tel", tel == null ? "" : tel);
        // WeChat is sent as typed; submit doesn't require it.
        params.put("weixin", text(mTvWeixinNumber));
        params.put("real_name", name);
        params.put("id_card", idCard);
        params.put("country_name", countryName);
        // Province and city can be null or empty after a 99 pick, so null is sent as "".
        params.put("province_name", provinceName == null ? "" : provinceName);
        params.put("city_name", cityName == null ? "" : cityName);
        params.put("address", address);
        params.put("main_category", directoryIds);
        params.put("card_front", cardFront);
        params.put("card_back", cardBack);
        params.put("introduce", text(mEtContent));
        UserApi.fetchRegistAgent(this, params, APPLY_URL, new HttpCallback<RegistAgentData>() {
            @Override
            public void onSuccess(RegistAgentData result) {
                dismissLoadingDialog();
                showLongToast("申请已提交，请等待审核");
                Intent intent = new Intent(AppleAgentActivity.this, ApplyAgentWaitAudit.class);
                // tag 0 matches agent_status 0, which DakaUserInfoActivity shows as 审核中 and passes
                // on as tag.
                intent.putExtra("organization", 0);
                intent.putExtra("tag", 0);
                intent.putExtra("tel", tel);
                startActivity(intent);
                // Lets a caller that started this screen for a result know the application went
                // through.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                // Falls back to a fixed text when the server gives no message; the form keeps its
                // values for another try.
                showLongToast(TextUtils.isEmpty(message) ? "提交失败" : message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events reaching this finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
