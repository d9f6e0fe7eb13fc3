/*
 * ViewPager page transformer that shifts each page vertically by 15 px per unit of position and
 * cancels the pager's horizontal slide, so pages stay stacked in place. The page leaving to the
 * left swings around its top-left corner as it goes.
 */
package com.velreza.auction.view.dakaview;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PageRotateTransformer implements ViewPager.PageTransformer
{


    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position)
    {

        // Position 1 gives -15 px and position -1 gives +15 px.
        page.setTranslationY(-(position * 15));

//        左侧退出视图（识别交接）
        if (position > -1 && position <= 0){

            // A translation of -width × position cancels the pager's own offset. At position -0.5
            // the rotation is -90 × -0.5 = 45 degrees about the top-left corner. Pages at -1 or
            // further left keep the values they were last given.
            page.setTranslationX(-page.getWidth() * position);
            page.setPivotX(0);
            page.setPivotY(0);
            page.setRotation(-90 * position);

        }
        else if (position > 0 && position <= 1)
        {
            page.setTranslationX(-page.getWidth() * position);
            page.setPivotX(0);
            page.setPivotY(0);
            page.setRotation(0);
        }
        else if (position > 1)
        {
            page.setTranslationX(-page.getWidth() * position);
            page.setPivotX(0);
            page.setPivotY(0);
            page.setRotation(0);
        }

    }
}
