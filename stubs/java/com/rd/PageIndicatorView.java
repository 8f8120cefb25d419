/*
 * Stand-in for the page indicator view of com.rd (romandanylyk's PageIndicatorView), which no registry
 * serves: a row of dots, one per page, the selected one filled. Only the members the app calls.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int count = 3;
    private int selection;
    private final int viewPagerId;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPagerId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "piv_viewPager", View.NO_ID);
    }

    /** With app:piv_viewPager, follows that pager of the same layout once attached. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View pager = viewPagerId != View.NO_ID && viewPager == null ? getRootView().findViewById(viewPagerId) : null;
        if (pager instanceof ViewPager) {
            setViewPager((ViewPager) pager);
        }
    }

    /** Follows the pager: one dot per page, the current page selected. */
    public void setViewPager(ViewPager pager) {
        releaseViewPager();
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        count = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
        setSelection(pager.getCurrentItem());
        requestLayout();
    }

    public void releaseViewPager() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(resolveSize(height * count, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getHeight();
        float radius = step / 4f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(step * i + step / 2f, step / 2f, radius, paint);
        }
    }
}
