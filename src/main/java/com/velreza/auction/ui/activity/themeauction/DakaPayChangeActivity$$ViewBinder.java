/*
 * Binds each view of the pay-mode screen into the matching field of the activity and routes its
 * clicks to one onClick method. bind looks each view up by id through the Finder, casts it to the
 * type of its field and, for the seven clickable views, attaches a DebouncingOnClickListener that
 * forwards the clicked view to target.onClick. The activity's onClick then switches on the view
 * id. unbind sets the same 22 fields back to null, so it must only run after bind. The click
 * listeners stay on the views.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velreza.auction.R;

/**
 * DakaPayChangeActivity 的视图绑定
 */
public class DakaPayChangeActivity$$ViewBinder<T extends DakaPayChangeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind with the layout's root as source. In each pair of calls below, the first
     * finds a view by id and the second casts it to its field's type. The quoted string names the
     * field, and the method for clickable views, so a missing id or a view of the wrong type fails
     * with a message naming what could not be bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each setOnClickListener call must therefore follow
        // the lookup of its own id, or the listener would land on a different view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_show_number, "field 'mTvShowNumber'");
        target.mTvShowNumber = finder.castView(view, R.id.tv_show_number, "field 'mTvShowNumber'");
        view = finder.findRequiredView(source, R.id.ed_inpout_number, "field 'mEdInpoutNumber'");
        target.mEdInpoutNumber = finder.castView(view, R.id.ed_inpout_number, "field 'mEdInpoutNumber'");
        view = finder.findRequiredView(source, R.id.iv1, "field 'mIv1'");
        target.mIv1 = finder.castView(view, R.id.iv1, "field 'mIv1'");
        view = finder.findRequiredView(source, R.id.cb_yinlian, "field 'mCbYinlian'");
        target.mCbYinlian = finder.castView(view, R.id.cb_yinlian, "field 'mCbYinlian'");
        // Lookups that also name method 'onClick' mark the clickable views. One onClick serves all
        // of them and tells them apart by view id, so each id bound here needs a case in the
        // activity's switch.
        view = finder.findRequiredView(source, R.id.rl_yinlian, "field 'mRlYinlian' and method 'onClick'");
        target.mRlYinlian = finder.castView(view, R.id.rl_yinlian, "field 'mRlYinlian'");
        // The debouncing listener ignores further clicks until the main thread has re-enabled
        // them, so a fast double tap does not run onClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Passes the clicked view itself; onClick reads getId from it to choose
                        // its branch.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv2, "field 'mIv2'");
        target.mIv2 = finder.castView(view, R.id.iv2, "field 'mIv2'");
        view = finder.findRequiredView(source, R.id.cb_weixin, "field 'mCbWeixin'");
        target.mCbWeixin = finder.castView(view, R.id.cb_weixin, "field 'mCbWeixin'");
        view = finder.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin' and method 'onClick'");
        target.mRlWeixin = finder.castView(view, R.id.rl_weixin, "field 'mRlWeixin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv3, "field 'mIv3'");
        target.mIv3 = finder.castView(view, R.id.iv3, "field 'mIv3'");
        view = finder.findRequiredView(source, R.id.cb_zhifubao, "field 'mCbZhifubao'");
        target.mCbZhifubao = finder.castView(view, R.id.cb_zhifubao, "field 'mCbZhifubao'");
        view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'mRlZhifubao' and method 'onClick'");
        target.mRlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'mRlZhifubao'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv4, "field 'mIv4'");
        target.mIv4 = finder.castView(view, R.id.iv4, "field 'mIv4'");
        view = finder.findRequiredView(source, R.id.cb_daka, "field 'mCbDaka'");
        target.mCbDaka = finder.castView(view, R.id.cb_daka, "field 'mCbDaka'");
        view = finder.findRequiredView(source, R.id.rl_daka_qianbao, "field 'mRlDakaQianbao' and method 'onClick'");
        target.mRlDakaQianbao = finder.castView(view, R.id.rl_daka_qianbao, "field 'mRlDakaQianbao'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Confirm starts a payment request, so debouncing here keeps one fast double tap from
        // sending two orders.
        view = finder.findRequiredView(source, R.id.bt_confirm_pay, "field 'mBtConfirmPay' and method 'onClick'");
        target.mBtConfirmPay = finder.castView(view, R.id.bt_confirm_pay, "field 'mBtConfirmPay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_pay_show, "field 'mLlPayShow'");
        target.mLlPayShow = finder.castView(view, R.id.ll_pay_show, "field 'mLlPayShow'");
        view = finder.findRequiredView(source, R.id.tv_pay_num, "field 'mTvPayNum'");
        target.mTvPayNum = finder.castView(view, R.id.tv_pay_num, "field 'mTvPayNum'");
        view = finder.findRequiredView(source, R.id.tv_pay_source, "field 'mTvPaySource'");
        target.mTvPaySource = finder.castView(view, R.id.tv_pay_source, "field 'mTvPaySource'");
        view = finder.findRequiredView(source, R.id.tv_pay_finsh, "field 'mTvPayFinsh' and method 'onClick'");
        target.mTvPayFinsh = finder.castView(view, R.id.tv_pay_finsh, "field 'mTvPayFinsh'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_pay_continue, "field 'mTvPayContinue' and method 'onClick'");
        target.mTvPayContinue = finder.castView(view, R.id.tv_pay_continue, "field 'mTvPayContinue'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_pay_complete, "field 'mLlPayComplete'");
        target.mLlPayComplete = finder.castView(view, R.id.ll_pay_complete, "field 'mLlPayComplete'");
        // The activity anchors its payment-result Snackbars on this container.
        view = finder.findRequiredView(source, R.id.container1, "field 'mContainer1'");
        target.mContainer1 = finder.castView(view, R.id.container1, "field 'mContainer1'");
    }

    /**
     * Clears every field set in bind so the activity no longer references the views. The click
     * listeners set in bind stay attached and still hold target.
     */
    @Override
    public void unbind(T target) {
        target.mTvShowNumber = null;
        target.mEdInpoutNumber = null;
        target.mIv1 = null;
        target.mCbYinlian = null;
        target.mRlYinlian = null;
        target.mIv2 = null;
        target.mCbWeixin = null;
        target.mRlWeixin = null;
        target.mIv3 = null;
        target.mCbZhifubao = null;
        target.mRlZhifubao = null;
        target.mIv4 = null;
        target.mCbDaka = null;
        target.mRlDakaQianbao = null;
        target.mBtConfirmPay = null;
        target.mLlPayShow = null;
        target.mTvPayNum = null;
        target.mTvPaySource = null;
        target.mTvPayFinsh = null;
        target.mTvPayContinue = null;
        target.mLlPayComplete = null;
        target.mContainer1 = null;
    }
}
