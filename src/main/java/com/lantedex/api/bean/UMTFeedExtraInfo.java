/*
 * Mutable holder for extra feed rendering input: views to register for clicks and creative clicks,
 * a close view, layout params for a choice icon and a free-form map.
 */
package com.lantedex.api.bean;

import android.view.View;
import android.widget.FrameLayout;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UMTFeedExtraInfo {
    public Map<String, Object> extraMap;
    /**
     * Starts as an empty list, while creativeClickViewList starts null.
     */
    public List<View> clickViewList = new ArrayList<>();// 点击的view
    public List<View> creativeClickViewList;// 创意点击的view
    public View closeView;// 关闭view 用来识别关闭的
    public FrameLayout.LayoutParams choiceViewLayoutParams;//choice图标布局

    /**
     * 返回 FrameLayout.LayoutParams对象 可以用来自定义布局
     *
     * @return layoutParams
     */
    public FrameLayout.LayoutParams getChoiceViewLayoutParams() {
        return choiceViewLayoutParams;
    }

    /**
     * 返回clickViewList 移除了closeView的点击事件
     */
    public List<View> getClickViewList() {
        // Removes closeView from the stored list itself on every call, not from a copy;
        // List.remove drops only the first occurrence, and a null list is returned as null.
        if (clickViewList != null && closeView != null) {
            clickViewList.remove(closeView);
        }
        return clickViewList;
    }

    /**
     * 返回closeView
     */
    public View getCloseView() {
        return closeView;
    }

    /**
     * 返回CreativeClickViewList 移除了closeView的点击事件
     */
    public List<View> getCreativeClickViewList() {
        // Same in-place removal of closeView as getClickViewList, applied to the creative list.
        if (creativeClickViewList != null && closeView != null) {
            creativeClickViewList.remove(closeView);
        }
        return creativeClickViewList;
    }

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }


    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.choiceViewLayoutParams = layoutParams;
    }

    /**
     * Keeps the caller's list by reference, so the getters' removal of closeView changes the
     * caller's list as well.
     */
    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public void setCreativeClickViewList(List<View> creativeClickViewList) {
        this.creativeClickViewList = creativeClickViewList;
    }

    public void setExtraMap(Map<String, Object> extraMap) {
        this.extraMap = extraMap;
    }
}
