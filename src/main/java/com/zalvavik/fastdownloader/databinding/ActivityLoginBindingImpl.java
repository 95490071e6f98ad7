package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for activity_login, a layout with no views with ids and no variables.
 */
public class ActivityLoginBindingImpl extends RootOnlyBindingImpl {

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
