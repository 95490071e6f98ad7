package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for fragment_whatsapp_image, a layout with no views with ids and no variables.
 */
public class FragmentWhatsappImageBindingImpl extends RootOnlyBindingImpl {

    public FragmentWhatsappImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
