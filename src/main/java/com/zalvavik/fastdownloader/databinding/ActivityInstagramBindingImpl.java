package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for activity_instagram, a layout with no views with ids and no variables.
 */
public class ActivityInstagramBindingImpl extends RootOnlyBindingImpl {

    public ActivityInstagramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
