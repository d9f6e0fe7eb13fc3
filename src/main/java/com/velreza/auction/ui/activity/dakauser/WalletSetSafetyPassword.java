/*
 * The wallet security settings screen. On load it fetches the user's phone data into userData. The
 * "forget password" row opens FindPayMsgCodeActivity with that data only once it has arrived. The
 * "change password" row first shows a ConfirmPopup, and only on confirm does it open
 * SetPayCodeActivity. Until the fetch succeeds, taps on the forget row do nothing.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.UserTelData;
import com.velreza.auction.ui.activity.wallet.FindPayMsgCodeActivity;
import com.velreza.auction.ui.activity.wallet.SetPayCodeActivity;
import com.velreza.auction.view.dakaview.ConfirmPopup;

import java.util.HashMap;

public class WalletSetSafetyPassword extends IkanToolBarActivity {
    @BindView(R.id.rl_forget_wallet_paw)
    RelativeLayout mRlForgetWalletPaw;    //忘记支付密码
    @BindView(R.id.rl_update_wallet_paw)
    RelativeLayout mRlUpdateWalletPaw;
    /**
     * Stays null until loadUserTel succeeds with non-null data. The forget-password row checks it.
     */
    private UserTelData.DataBean userData;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_wallet_setpaw);
    }

    @Override
    public void initTopBar() {
        // Binding here also wires the @OnClick rows to onClick.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        titleView.setText("安全设置");
        loadUserTel();
    }

    //获取用户手机号
    private void loadUserTel() {
        HashMap map = new HashMap<>();
        // The request sends an empty parameter map; the server identifies the user by other means.
        UserApi.fetchUserTel(this,map,"https://api.auction.example/User/userTel",new HttpCallback<UserTelData>(){

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(UserTelData userTelData) {
                dismissLoadingDialog();
                // If the data is null, userData is left as it was, so the forget row stays
                // inactive.
                if(userTelData.getData() != null){
                    setUserData(userTelData.getData());
                }
            }

            @Override
            public void onError(int status, String errorDes) {
                dismissLoadingDialog();
                // After an error nothing retries, so only reopening or resuming through loadData
                // fetches again.
                showLongToast((CharSequence) errorDes);
            }
        });

    }

    private void setUserData(UserTelData.DataBean data) {
        userData = data;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.rl_forget_wallet_paw, R.id.rl_update_wallet_paw})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_forget_wallet_paw://忘记支付密码
                //验证手机号码 下一步
                if(userData != null){
                    Intent intent = new Intent(this,FindPayMsgCodeActivity.class);
                    // Passes the whole phone data bean to the next screen under the key "mdata".
                    intent.putExtra("mdata",userData);
                    startActivity(intent);
                }
                break;
            case R.id.rl_update_wallet_paw://修改支付密码
                // The value 10 is passed to ConfirmPopup as its type unchanged.
                confirmUpdatePayPassword(10);
                break;
        }
    }

    private void confirmUpdatePayPassword(int type) {
        new ConfirmPopup(type, this, new ConfirmPopup.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The new screen opens only from the popup's confirm callback, and receives tag 5.
                Intent intentTwo = new Intent(WalletSetSafetyPassword.this, SetPayCodeActivity.class);
                intentTwo.putExtra("tag",5);
                startActivity(intentTwo);

            }
        }).show(this);
    }
}
