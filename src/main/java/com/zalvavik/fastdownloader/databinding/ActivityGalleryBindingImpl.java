package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for activity_gallery, a layout with no views with ids and no variables.
 */
public class ActivityGalleryBindingImpl extends RootOnlyBindingImpl {

    public ActivityGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
