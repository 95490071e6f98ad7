package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for fragment_whatsapp_all, a layout with no views with ids and no variables.
 */
public class FragmentWhatsappAllBindingImpl extends RootOnlyBindingImpl {

    public FragmentWhatsappAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
