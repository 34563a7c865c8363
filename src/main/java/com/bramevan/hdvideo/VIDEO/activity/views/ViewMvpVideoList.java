/*
 * View contract that adds access to its ViewPager to ViewMvp.
 */
package com.bramevan.hdvideo.VIDEO.activity.views;

import android.support.v4.view.ViewPager;

import com.bramevan.hdvideo.VIDEO.viewmvp.ViewMvp;

public interface ViewMvpVideoList extends ViewMvp {

    ViewPager getViewPager();
}
