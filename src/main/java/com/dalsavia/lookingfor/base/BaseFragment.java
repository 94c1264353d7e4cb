/*
 * An abstract fragment that inflates the layout named by getLayoutId and binds ButterKnife views
 * to it. It then calls initViews before initData, so subclasses may use bound views in both. The
 * binding is released in onDestroy.
 */
package com.dalsavia.lookingfor.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @describe Fragment基类，用于生命周期管理
 */
public abstract class BaseFragment extends Fragment {
    //上下文缓存
    private Context context;
    //控件事件绑定缓存
    private Unbinder unbinder;
    //获取布局id，用于加载
    public abstract int getLayoutId();
    //初始化控件
    public abstract void initViews();
    //初始化其他数据
    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; the container only
        // supplies layout parameters.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
