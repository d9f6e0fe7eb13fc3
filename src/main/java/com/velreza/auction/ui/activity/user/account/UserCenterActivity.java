/*
 * Shows the signed-in user's account page: account name, masked email and phone, validation badges
 * and credits, plus entries for changing the password, validating email or phone, viewing credits
 * and logging out. initData registers on EventBus, greys the password entry for third-party logins
 * and fetches the customer record. A successful fetch stores the record in customer, caches its
 * basics in CartManager and fills the views. Validation screens report back through
 * ActivityFinishEvent, which updates that same customer object. Logout clears the cached login
 * state, posts EventRefreshUser and closes the page.
 */
package com.velreza.auction.ui.activity.user.account;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norlatia.bean.v5.CustomerVO;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.EventRefreshUser;
import com.velreza.auction.bean.rsp.RspCustomerBean;
import com.velreza.auction.bean.rsp.RspEmailCommitBean;
import com.velreza.auction.bean.rsp.RspIsPhoneValidateBean;
import com.velreza.auction.bean.rsp.RspLogoutBean;
import com.velreza.auction.ui.activity.user.validate.ValidateEmailActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.renvitro.bean.v5.UserInfoV5;

import de.greenrobot.event.EventBus;

import api.CartManager;
import api.CustomerRequest;
import de.EmailApi;
import de.PhoneApi;

import di.ActivityFinishEvent;

import callback.ResponseCallback;

import app.util.ConfirmDialogs.ConfirmListener;
import util.ToastUtils2;

import prefs.PrefsStore;
import prefs.PrefsStore.PrefKey;

import dialog.DialogUtil;

public class UserCenterActivity extends IkanToolBarActivity{

	private RelativeLayout pwdChangeLayout;
	private RelativeLayout emailValidateLayout;
	private RelativeLayout myCreditLayout;
	private RelativeLayout phoneValidateLayout;
	
	private TextView accountText;
	private TextView emailText;

	private TextView isEmailText;
	private TextView phoneText;
	private TextView isPhoneText;
	private TextView changePasswordText;
	private TextView creditText;
	
	private TextView logoutButton;

	/**
	 * Stays null until loadUserInfo succeeds; goToValidate returns early while it is null.
	 */
	private CustomerVO customer;
	private PrefsStore prefs;
	/**
	 * Zero means an ordinary account login; any other value marks a third-party login, and onClick
	 * then blocks the password change.
	 */
	private int thirdPartyLogin;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_center);
	}

	@Override
	public void initViews() {
		pwdChangeLayout = (RelativeLayout)findViewById(R.id.id_rl_pwd_change);
		emailValidateLayout = (RelativeLayout)findViewById(R.id.ry_email_validate);
		myCreditLayout = (RelativeLayout)findViewById(R.id.ry_my_credit);
		phoneValidateLayout = (RelativeLayout)findViewById(R.id.ry_phone_validate);
		
		accountText = (TextView)findViewById(R.id.tv_user_account);
		emailText = (TextView)findViewById(R.id.tv_email);

		changePasswordText = (TextView)findViewById(R.id.chang_password);
		isEmailText = (TextView)findViewById(R.id.is_email);

		phoneText = (TextView)findViewById(R.id.tv_phone);
		isPhoneText = (TextView)findViewById(R.id.is_phone);
		
		creditText = (TextView)findViewById(R.id.tv_credit);

		logoutButton = (TextView)findViewById(R.id.id_logout);
	}
	
	@Override
	public void initData() {
		// Registering here is what lets onEventMainThread receive validation results; onDestroy
		// unregisters.
		EventBus.getDefault().register(this);
		setTitle(getString(R.string.user_center));
		initThirdPartyState();
		loadUserInfo();
	}
	
	private void initThirdPartyState() {
		prefs = new PrefsStore();
		// The stored preference is unboxed as an Integer, so it must hold an int for this key.
		thirdPartyLogin = (Integer) prefs.get(this, PrefKey.MY_DI_SANFANG);
		if(thirdPartyLogin == 0) {
			changePasswordText.setTextColor(Color.parseColor("#595757"));
		} else {
			changePasswordText.setTextColor(Color.parseColor("#B5B6B6"));
		}
	}
	
	/**
	 * Reads back from the CartManager cache rather than from customer, so it shows whatever
	 * saveUserInfo last stored.
	 */
	private void refreshUserInfo() {
		UserInfoV5 user = api.CartManager.getUserInfo();
		if(user != null) {
			accountText.setText(user.getAccount());
			creditText.setText(String.valueOf(user.getCredits()) + getString(R.string.center_credit));
		}
	}

	private void loadUserInfo() {
		api.CustomerRequest.getCustomerInfo(new ResponseCallback<RspCustomerBean>() {

			@Override
			public void onStart() {
				showLoading();
			}

			@Override
			public void onFailure(int code, String msg) {
				hideLoading();
			}

			@Override
			public void onSuccess(RspCustomerBean rspCustomerBean) {
				hideLoading();
				customer = rspCustomerBean.userInfo;
				if(customer != null){
					// Caches nick, account and credits first so that refreshUserInfo below reads
					// the fresh values.
					api.CartManager.saveUserInfo(customer.getNick(), customer.getAccount(), customer.getCredits());
					updateValidateStatus();
				}
                // Runs even when userInfo is null, so the previously cached account and credits
                // are still shown.
                refreshUserInfo();
			}

			@Override
			public void onError() {
				hideLoading();
			}
		});
	}
	
	/**
	 * Only switches the badges to the validated state; it never resets them, so a badge shown once
	 * stays until the page is rebuilt.
	 */
	private void updateValidateStatus() {
		if(customer.isEmailValidate()) {
			isEmailText.setTextColor(getResources().getColor(R.color.validate2));
			isEmailText.setText(getString(R.string.has_validate));
		}
		if(customer.isPhoneValidate()) {
			isPhoneText.setTextColor(getResources().getColor(R.color.validate2));
			isPhoneText.setText(getString(R.string.has_validate));
		}
		creditText.setText(customer.getCredits() + getString(R.string.center_credit));
		emailText.setText(maskEmail(customer.getEmail()));
		String phone = customer.getMobilephone();
		String phoneString;
		// Only 11-character numbers are masked, keeping the first three and last four digits:
		// "13812345678" becomes "138****5678". Other lengths leave phoneText unchanged.
		if( TextUtils.isEmpty(phone) || phone.length() != 11){

		}else{
			phoneString = phone.substring(0,3)+"****"+phone.substring(7, phone.length());
			phoneText.setText(phoneString);
		}
	}
	
	/**
	 * Null or empty input returns "". Input without "@" or with a local part of at most four
	 * characters is returned unchanged.
	 */
	private String maskEmail(String email) {

		if(TextUtils.isEmpty(email)) {
			email = "";
		} else {
			if(email.contains("@")){

				String[] emiailArray = email.split("@");
				StringBuffer buffer = new StringBuffer();

				// Joins every piece before the last "@" with no separator, so buff is the local
				// part with any extra "@" removed.
				for(int i=0;i<emiailArray.length-1;i++){
					buffer.append(emiailArray[i]);
				}
				String buff = buffer.toString();

				String lastEmail = emiailArray[emiailArray.length-1];
				if(TextUtils.isEmpty(buff) || buff.length()<=4){

				}else{
					email = email.substring(0, 3) + "****"+ email.substring(buff.length()-1, buff.length()) +"@"+lastEmail;
				}

			}
		}
		return email;
	}

	@Override
	public void initListeners() {
		logoutButton.setOnClickListener(this);
		myCreditLayout.setOnClickListener(this);
		pwdChangeLayout.setOnClickListener(this);
		emailValidateLayout.setOnClickListener(this);
		phoneValidateLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.id_rl_pwd_change:
			// Checks the flag read in initThirdPartyState, so the greyed text and this block stay
			// in agreement.
			if(thirdPartyLogin == 0) {
				startActivity(new Intent(getApplicationContext(), ModifyPwdActivity.class));
			} else {
				showToast("第三方登录不可修改!");
			}
			break;
		case R.id.ry_email_validate: 
			goToValidate(1);//邮箱认证
			break;
			
		case R.id.ry_phone_validate:
			goToValidate(2);//手机认证
			break;
			
		case R.id.ry_my_credit:
			startActivity(new Intent(this, IkanWebActivity.class).putExtra("uri", "mobile/ikan_integral.html").putExtra("host", "http://203.0.113.11").putExtra("scheme", "http").putExtra("from", 0));
			break;

		case R.id.id_logout:
			confirmLogout();
			break;

		default:
			break;
		}
	}
	
	/**
	 * type 1 means email and 2 means phone, the same codes onEventMainThread reads from
	 * ActivityFinishEvent.
	 */
	private void goToValidate(int type) {

		boolean isphone = type == 2 ? true : false;
		if(customer == null) {
			return;
		}

		String content;
		if(isphone) {
			content = customer.getMobilephone();
		} else {
			content = customer.getEmail();
		}
		boolean isChecked;
		if(isphone) {
			isChecked = customer.isPhoneValidate();
		} else {
			isChecked = customer.isEmailValidate();
		}
		
		// Empty and unvalidated gives 1, filled but unvalidated gives 2, filled and validated
		// gives 3; the last branch covers empty but flagged validated and falls back to 1.
		int remind_type;
		if(TextUtils.isEmpty(content) && !isChecked) {
			remind_type = 1;//原始状态
		} else if(!TextUtils.isEmpty(content) && !isChecked) {
			remind_type = 2;//已填写，未验证
		} else if(!TextUtils.isEmpty(content) && isChecked) {
			remind_type = 3;//已认证
		} else {
			remind_type = 1;
		}
		// Declared final so the async callbacks can add the server's "validate" flag before
		// starting the screen.
		final Intent intent = new Intent(getApplicationContext(), ValidateEmailActivity.class);
		intent.putExtra("content", content);
		intent.putExtra("content_type", type);
		intent.putExtra("type", remind_type);
		// Each success and failure callback dismisses this dialog; the screen only opens once the
		// server check succeeds.
		showLoadingDialog("校验中…");
		//先判断是否认证过
		if(isphone) {
			de.PhoneApi.checkPhoneValidate(content, new ResponseCallback<RspIsPhoneValidateBean>() {
				@Override
				public void onSuccess(RspIsPhoneValidateBean rspIsPhoneValidateBean) {
					dismissLoadingDialog();
					intent.putExtra("validate", rspIsPhoneValidateBean.validate);
					startActivity(intent);
				}

				@Override
				public void onFailure(int code, String msg) {
					dismissLoadingDialog();
					ToastUtils2.showToast(UserCenterActivity.this, TextUtils.isEmpty(msg) ? "校验失败" : msg);
				}
			});
		} else {
			de.EmailApi.checkEmailValidate(content, new ResponseCallback<RspEmailCommitBean>() {
				@Override
				public void onSuccess(RspEmailCommitBean rspEmailCommitBean) {
					dismissLoadingDialog();
					intent.putExtra("validate", rspEmailCommitBean.validate);
					startActivity(intent);
				}

				@Override
				public void onFailure(int code, String msg) {
					dismissLoadingDialog();
					ToastUtils2.showToast(UserCenterActivity.this, TextUtils.isEmpty(msg) ? "校验失败" : msg);
				}
			});
		}
	}

	private void confirmLogout(){
		// Logout only starts from onConfirm; cancelling does nothing.
		showDialog(DialogUtil.createDialog(getApplicationContext(), getString(R.string.logout_tips)), new ConfirmListener() {
			@Override
			public void onConfirm() {
				doLogout();
			}

			@Override
			public void onCancel() {
			}
		});
	}

	private void doLogout() {
		CartManager.logout(new ResponseCallback<RspLogoutBean>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.logouting));
                }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showToast(getString(R.string.logout_fail));
                }

            @Override
            public void onSuccess(RspLogoutBean rspLogoutBean) {
            	dismissLoadingDialog();
            	// Clears the login state before EventRefreshUser is posted, so subscribers
            	// refreshing on that event see a logged-out user.
            	api.CartManager.clearLoginInfo();
            	clearUserCache();
            	EventBus.getDefault().post(new EventRefreshUser());
            	showToast(getString(R.string.logout_success));
            	// Closes through ActivityStack so the stack it tracks stays in step with this
            	// activity.
            	ActivityStack.getInstance().finishActivity(UserCenterActivity.this);
            }
		});
	}

    /**
     * Blanks the cached account and create-time preferences by writing empty strings to them.
     */
    private void clearUserCache() {
        prefs.put(this, PrefKey.MY_USERCREATETIME.getKey(), "");
        prefs.put(this, PrefKey.MY_USERACCOUNT.getKey(), "");
    }

	@Override
	protected void onReload() {
		loadUserInfo();
	}
	
	/**
	 * Runs on the main thread and changes the customer loaded earlier: type 2 stores the phone and
	 * type 1 the email, each marked validated, and then the labels are redrawn.
	 */
	public void onEventMainThread(ActivityFinishEvent event) {
		int type = event.type;
		String content = event.content;
		if(type == 2) {
			customer.setMobilephone(content);
			customer.setPhoneValidate(true);
		} else if(type == 1) {
			customer.setEmail(content);
			customer.setEmailValidate(true);
		}
		updateValidateStatus();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initData so the bus does not keep delivering events to
		// this finished activity.
		EventBus.getDefault().unregister(this);
	}
	
}
