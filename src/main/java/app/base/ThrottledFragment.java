/*
 * Drops page launches that come within 900 ms of the last accepted one, and plays a slide
 * animation for whitelisted activities started for a result. startActivity and
 * startActivityForResult share lastClickTime, so a launch through either one blocks the other for
 * the window. It also offers a short-lived view disable and routes one specific OK result to a
 * hook.
 */
package app.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.utils.ContextHolder;

import list.ActivityWhitelist;
import log.Logger;

import java.util.Stack;

/**ThrottledFragment -- 限制频繁的页面切换操作
 * <ul>
 * <li>继承自：{@link BaseFragment}</li>
 * <li>该Fragment中，重写Fragment的startActivity方法和onActivityCreated的方法</li>
 * <li>两次启动页面的间隔不超过900毫秒时，忽略后一次</li>
 * </ul>
 */

public abstract class ThrottledFragment extends BaseFragment {

    /** 占位的View*/
    protected View placeholderView;
    /** 最后一次启动页面的时间记录 */
    private long lastClickTime;

    // 临时禁用view clicked一个时间周期
    private Stack<View> pendingDisabledViews = new Stack<View>();
    /**
     * Every view disabled here goes onto a shared stack. The first delayed task to fire, 30 * 30 =
     * 900 ms after its call, re-enables every view on the stack, including ones pushed later. So a
     * view disabled 800 ms after an earlier call comes back after about 100 ms.
     */
    protected void disableViewBriefly(View view) {
    	view.setEnabled(false);
    	pendingDisabledViews.push(view);
    	ContextHolder.postDelayed(new Runnable() {
    		
    		@Override
    		public void run() {
    			while (!pendingDisabledViews.isEmpty()) {
    				pendingDisabledViews.pop().setEnabled(true);
    			}
    		}
    	}, 30 * 30l);
    }

    /**初始化占位的View*/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after the base setup hooks have run, so it is still null inside readIntent
        // through initTitle.
        placeholderView = new View(getActivity());
    }

    @Override
    public void startActivity(Intent intent) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first launch always passes. With launches at 1000 and
        // 1500 ms, the second is dropped because 500 is not over 900, while one at 1901 ms passes.
        // Only accepted launches update the time.
        if (currentTime - lastClickTime > 30 * 30) {
            super.startActivity(intent);
            lastClickTime = currentTime;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 30 * 30) {
            super.startActivityForResult(intent, requestCode);
            // Called after the start so that overridePendingTransition applies to the transition
            // just requested.
            applyTransition(intent);
            lastClickTime = currentTime;
        } else {
            Logger.log("click_return startActivityForResult ......");
        }
    }

    /**
     * 判断清单并启动动画
     */
    @Override
    public void applyTransition(Intent intent) {
        ComponentName cpn = intent.getComponent();
        if (cpn != null) { // 组件的值存在,并且属于动画白名单，需要切换动画
            // Only explicit intents with a component are checked, by exact class name, and the
            // Activity must still be attached.
            if (ActivityWhitelist.isWhitelisted(cpn.getClassName()) && getActivity() !=null) {
            	getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        }
    }

    /**
     * onActivityResult -- 处理与外部Activity之间的逻辑交互
     * 结果为RESULT_OK且请求码为63479时，回调 onReturnFromActivity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only request code 63479 with RESULT_OK reaches the hook; super runs afterwards
                // for every result.
                case 63479:
                    onReturnFromActivity();
                    break;

                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 外部Activity返回RESULT_OK时回调此方法*/
    protected void onReturnFromActivity() {

    }
}
