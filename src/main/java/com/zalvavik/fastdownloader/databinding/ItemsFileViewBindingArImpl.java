package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for the layout-ar variant; it binds the same as ItemsFileViewBindingImpl.
 */
public class ItemsFileViewBindingArImpl extends ItemsFileViewBindingImpl {

    public ItemsFileViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
