/*
 * Shows long text folded to a summary that ends in "···" and "  显示更多", and lets the user switch
 * between the summary and the full text. setTextString passes the view itself to
 * setCollapsibleText. That method measures the text with a StaticLayout through getEllipsisIndex,
 * picks a cut point, and builds two SpannableStrings whose ClickableSpans swap the shown text.
 * Both strings are kept in fields so the view-level click listener from setTextString can toggle
 * between them as well. After each span tap, the view's click listener is removed and put back 20
 * ms later on a Handler.
 */
package com.velreza.auction.view.dakaview;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;

/**
 * 长文本折叠显示<br>
 * 先显示摘要，点击“显示更多”显示所有文字<br>
 * 具体使用方法入口，请查看{@link #setTextString(String)}<br>
 * 详细方法过程说明请查看{@link #setCollapsibleText(String, int, TextView, View.OnClickListener)}
 */
public class DakaSpannableTextView extends AppCompatTextView {

    //点击后折叠显示的TextView
    private TextView textView;
    /**
     * Set only when the text gets folded. A call that shows the whole text sets both to null.
     */
    private SpannableString fullText;
    private SpannableString collapsedText;
    public DakaSpannableTextView(Context context) {
        super(context,null);
    }
    public DakaSpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    //获取指定行的省略位置
    private int getEllipsisIndex(TextView tv, String text, int width, int line) {
        int index = -1;
        TextPaint paint = tv.getPaint();
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        //如果超过指定行，获取指定行的省略位置
        if (layout.getLineCount() > line) {
            int start = layout.getLineStart(line);
            index = start - 1;
        }
        return index;
    }

    /**
     * 具体使用方法入口<br>
     * 超过5行或140个字时折叠显示，点击可在折叠与展开之间切换
     *
     * @param mStr
     */
    public void setTextString(String mStr) {
        // Folds at 5 lines or 140 characters. A tap on the full text shows the collapsed text;
        // otherwise the line count decides: exactly 5 lines shows the full text, more than 5 shows
        // the collapsed text. This relies on the collapsed text laying out in exactly 5 lines.
        setCollapsibleText(mStr, 140, DakaSpannableTextView.this, new OnClickListener() {

            @Override
            public void onClick(View v) {
                // fullText is null when the last call showed the whole text unfolded, so taps then
                // change nothing.
                if (fullText == null) {
                    return;
                }
                if (TextUtils.equals(textView.getText(), fullText)) {
                    textView.setText(collapsedText);
                } else if (textView.getLayout().getLineCount() == 5) {
                    textView.setText(fullText);
                } else if (textView.getLayout().getLineCount() > 5) {
                    textView.setText(collapsedText);
                }
            }
        });

    }

    /**
     * 设置可以折叠的文本,折叠时显示：前若干文字+“···”+“  显示更多”<br>
     * 展开时显示全部原始内容
     *
     * @param fullText 需要折叠显示的全部文字
     * @param rawtx_number_threshold 折叠阀值：超过多少字就不再显示
     * @param foldedTextView 折叠状态下显示的TextView
     * @param collapsClickListener 点击收起文本，一般是收起操作。
     */
    private void setCollapsibleText(String fullText, int rawtx_number_threshold, final TextView foldedTextView, final OnClickListener collapsClickListener) {
        //折叠后显示的TextView
        textView = foldedTextView;

        //设置外部的点击监听
        if (collapsClickListener!=null){
            foldedTextView.setOnClickListener(collapsClickListener);
        }
        long startSpan = System.currentTimeMillis();
        if (foldedTextView != null) {
            int maxWidth = 0;
            //获取可显示的最大宽度
            maxWidth = foldedTextView.getWidth();

            // A width of 0, as when the view is not laid out yet, falls back to 1000 pixels so
            // StaticLayout still gets a positive width.
            maxWidth = maxWidth == 0 ? 1000 : maxWidth;

            //查找折叠点的下标，查找5行（总共5行）
            int begin = getEllipsisIndex(foldedTextView, fullText, maxWidth, 5);
            //如果不超过5行，并且文本的长度不超过阀值，就正常显示全部文字
            if (begin < 0 && fullText.length() <= rawtx_number_threshold) {
                // Clearing both fields tells the view-level click listener there is nothing to
                // toggle.
                this.fullText = null;
                collapsedText = null;
                foldedTextView.setText(fullText);
            } else {
                //设置简单的文本移动类
                foldedTextView.setMovementMethod(LinkMovementMethod.getInstance());
                // The cut point becomes the smaller of the character threshold and the end of the
                // fifth line. Example: threshold 140 with begin 96 gives 96; begin 180 keeps 140;
                // begin -1 (five lines or fewer but over 140 characters) keeps 140.
                if (begin <= rawtx_number_threshold && begin >= 0) {
                    rawtx_number_threshold = begin;
                }
                String foldedText = null;
                //如果当前结尾是换行，就当成一般文本来处理
                if (fullText.charAt(rawtx_number_threshold) == '\n') {
                    //分割完的文本：前N个文字
                    foldedText = fullText.substring(0, rawtx_number_threshold);
                } else if (rawtx_number_threshold > 4) {
                    //分割完的文本：前N-4个文字
                    foldedText = fullText.substring(0, rawtx_number_threshold - 4);
                }

                String centerSplitoReal = "···";
                String finishStr = "  显示更多";


                //折叠字符起始点
                int idoteStartReal = foldedText.length() + centerSplitoReal.length();
                //折叠后的文本：前N个文字+固定分割段+显示更多（完整的折叠文本）
                String finallyFoldedFullText = foldedText + centerSplitoReal + finishStr;
                //折叠文本
                final SpannableString spanableInfo = new SpannableString(finallyFoldedFullText);


                // The span on the full text is set with start and end both equal to its length, so
                // it covers no characters.
                final SpannableString spanableInfoAll = new SpannableString(fullText);

                //记录全部的文本信息
                this.fullText=spanableInfoAll;
                //记录折叠后的文本信息
                collapsedText=spanableInfo;

                //设置展开后点击的span
                spanableInfoAll.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Link text uses R.color.daka_color_11 with anti-aliasing and no
                        // underline; the folded text's span styles its range the same way.
                        ds.setColor(foldedTextView.getResources().getColor(R.color.daka_color_11));
                        ds.setAntiAlias(true);
                        ds.setUnderlineText(false);

                    }

                    @Override
                    public void onClick(View widget) {
                        foldedTextView.setText(spanableInfo);
                        //设置折叠后、不能再点击处理内容
                        foldedTextView.setOnClickListener(null);

                        //延时恢复点击监听
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (collapsClickListener!=null){
                                    foldedTextView.setOnClickListener(collapsClickListener);
                                }
                            }
                        },20);
                    }
                }, fullText.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置折叠后点击的span
                spanableInfo.setSpan(new ClickableSpan() {

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(foldedTextView.getResources().getColor(R.color.daka_color_11));
                        ds.setAntiAlias(true);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        // Tapping "  显示更多" shows the full text, with the same listener removal and
                        // 20 ms restore as the other span.
                        foldedTextView.setText(spanableInfoAll);
                        //设置不能再点击处理内容
                        foldedTextView.setOnClickListener(null);

                        //延时恢复点击监听
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (collapsClickListener!=null){
                                    foldedTextView.setOnClickListener(collapsClickListener);
                                }
                            }
                        },20);
                    }

                }, idoteStartReal, finallyFoldedFullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // When folding applies, the folded text is what the view shows first.
                foldedTextView.setText(spanableInfo);

            }

        }

    }


}
