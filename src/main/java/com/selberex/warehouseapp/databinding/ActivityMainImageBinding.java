package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references into activity_main_image: the included toolbar, the image view and the previous
 * and next buttons (their clicks call showPrevImage and showNextImage).
 */
public abstract class ActivityMainImageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatButton btnPrevious;

    @NonNull
    public final AppCompatImageView mainImg;

    @NonNull
    public final ToolbarBinding toolBarLayout;

    protected ActivityMainImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnNext, AppCompatButton btnPrevious, AppCompatImageView mainImg,
            ToolbarBinding toolBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.mainImg = mainImg;
        this.toolBarLayout = toolBarLayout;
    }

    @NonNull
    public static ActivityMainImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityMainImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainImageBinding>inflateInternal(inflater, R.layout.activity_main_image, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainImageBinding>inflateInternal(inflater, R.layout.activity_main_image, null, false, component);
    }

    @NonNull
    public static ActivityMainImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a activity_main_image tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityMainImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainImageBinding)bind(component, view, R.layout.activity_main_image);
    }
}
