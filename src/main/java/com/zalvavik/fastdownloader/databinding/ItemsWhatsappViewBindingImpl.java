package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for items_whatsapp_view, a layout with no views with ids and no variables.
 */
public class ItemsWhatsappViewBindingImpl extends RootOnlyBindingImpl {

    public ItemsWhatsappViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
