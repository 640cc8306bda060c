/*
 * Drives a three-page guide in a ViewPager and keeps a row of dot indicators in step with the
 * current page. The constructor inflates the three page views up front, builds one dot per page
 * into ll_points, and registers itself as the pager's page-change listener. onPageSelected then
 * marks only the dot at the selected index as checked. The same View objects are added to the
 * container by instantiateItem and removed by destroyItem. The last page's start button is wired
 * to ClickStartNext, which calls the listener only if one is set.
 */
package com.cyrero.smartlinkv3.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrero.smartlinkv3.R;
import com.hiber.tools.ScreenSize;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * Used only in the constructor to register this adapter as the page-change listener.
     */
    private ViewPager viewPager;

    /**
     * 动态添加点的LinearLayout
     */
    private LinearLayout ll_points;

    /**
     * 数据
     */
    private List<View> pagers = new ArrayList<>();




    /**
     * 开始点击的监听
     */
    private OnClickStartListener onClickStartListener;



    /**
     * 开始点击的监听
     */
    public interface OnClickStartListener {
        void ClickStart();
    }

    public GuideAdapter(Context context, ViewPager viewPager, LinearLayout ll_points) {
        this.context = context;

        this.viewPager = viewPager;

        this.ll_points = ll_points;

        pagers.add(View.inflate(context, R.layout.mw_widget_guide_1, null));
        pagers.add(View.inflate(context, R.layout.mw_widget_guide_2, null));
        // The pages must be added before creatPoint runs, because it creates one dot per entry in
        // pagers.
        pagers.add(View.inflate(context, R.layout.mw_widget_guide_3, null));

        //创建点
        creatPoint();

        //页面滑动监听
        viewPager.addOnPageChangeListener(this);

    }

    /**
     * 创建点
     */
    private void creatPoint() {
        // Dot size scales with screen height. For a 2000 px screen, height is 60 and wh is 24,
        // giving 24 px square dots separated by 24 px gaps.
        int height = (int) (ScreenSize.getSize(context).height * 0.03f);
        for (int i = 0; i < pagers.size(); i++) {
            ImageView imageView = new ImageView(context);

            int wh = (int) (height * 0.4f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wh, wh);

            // The first dot starts checked with no margin, matching page 0. Each later dot starts
            // unchecked, with a left margin equal to its own size.
            if (i != 0) {
                layoutParams.setMargins(wh, 0, 0, 0);
                imageView.setBackgroundResource(R.drawable.mw_roll_unchecked);
            } else {
                imageView.setBackgroundResource(R.drawable.mw_roll_checked);
            }

            imageView.setLayoutParams(layoutParams);
            ll_points.addView(imageView);
        }
    }

    @Override
    public int getCount() {
        // pagers is assigned at declaration, so after construction this returns 3.
        return pagers != null ? pagers.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view =  pagers.get(position);
        // Only the last page, index 2, contains bt_guide_3. Its listener is set again each time
        // that page is instantiated, replacing the earlier one.
        if (position == pagers.size() - 1){
            Button bt_guide_3 = view.findViewById(R.id.bt_guide_3);
            //开始
            bt_guide_3.setOnClickListener(v -> ClickStartNext());
        }

        // The same View instance is re-added each time, which relies on destroyItem having removed
        // it from the container first.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Dot indices match page indices only if ll_points was empty before creatPoint. Each child
        // is cast to ImageView, so any other child type would fail here.
        for (int i = 0; i < ll_points.getChildCount(); i++) {
            ImageView imageView = (ImageView) ll_points.getChildAt(i);
            if (i == position) {
                imageView.setBackgroundResource(R.drawable.mw_roll_checked);
            } else {
                imageView.setBackgroundResource(R.drawable.mw_roll_unchecked);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置开始的监听
     *
     * @param onClickStartListener 开始的监听
     */
    public void setOnClickStartListener(OnClickStartListener onClickStartListener) {
        this.onClickStartListener = onClickStartListener;
    }

    /**
     * 开始点击的监听
     */
    private void ClickStartNext() {
        // Taps on the start button are ignored until setOnClickStartListener has been called.
        if (onClickStartListener != null) {
            onClickStartListener.ClickStart();
        }
    }

}
