package com.zalvavik.fastdownloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding implementation for activity_whatsapp, a layout with no views with ids and no variables.
 */
public class ActivityWhatsappBindingImpl extends RootOnlyBindingImpl {

    public ActivityWhatsappBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
