package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for activity_main, a layout with no views with ids and no variables.
 */
public class ActivityMainBindingImpl extends RootOnlyBindingImpl {

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
