package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for the layout-ar variant; it binds the same as ItemsWhatsappViewBindingImpl.
 */
public class ItemsWhatsappViewBindingArImpl extends ItemsWhatsappViewBindingImpl {

    public ItemsWhatsappViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
