/*
 * Turns RecyclerView touches into item click and long-press calls. Every event goes to a
 * GestureDetectorCompat, whose listener finds the child under the touch point and hands its view
 * holder to onItemClick or onItemLongPress. Both do nothing by default, so a subclass overrides
 * them. The listener never intercepts, which leaves scrolling and child views their events.
 */
package com.dalsavia.lookingfor.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * <p>
 * 通过这个监听我们可以得到 RecyclerView 条目的点击和长按事件
 * <p>
 */


public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    /**
     * 构造函数
     */
    public RecyclerTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        //初始化手势监听
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    /**
     * 把触摸事件交给手势检测器，不拦截
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Since false is returned here, RecyclerView does not route later events to onTouchEvent,
        // so the detector is fed from this method.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    /**
     * 把触摸事件交给手势检测器
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * 单击事件
     */
    public void onItemClick(RecyclerView.ViewHolder holder) {
    }

    /**
     * 长按事件
     */
    public void onItemLongPress(RecyclerView.ViewHolder holder) {
    }

    /**
     * 手势监听类
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * A tap over a gap or padding finds no child and calls nothing, and the tap is reported as
         * handled either way.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //找到触摸点下的子 View
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            //判断
            if (child != null) {
                //通过view获取对应holder
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                //触发事件
                onItemClick(holder);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                onItemLongPress(holder);
            }
        }
    }

}
