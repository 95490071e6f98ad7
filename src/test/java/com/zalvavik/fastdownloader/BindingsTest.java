/*
 * Checks that the app's layouts inflate through their generated bindings with every public view
 * field set. It also checks that the data-binding mapper gives the Arabic implementations once the
 * app's locale is "ar", and that it refuses a view whose tag does not fit the layout. All
 * inflation goes through one inflater themed with AppTheme over the test application. A reflective
 * helper walks each binding's public instance fields of View type and asserts that each is
 * non-null. The plain view bindings are inflated by calling their static inflate(LayoutInflater)
 * reflectively.
 */
package com.zalvavik.fastdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.zalvavik.fastdownloader.databinding.ActivityFacebookBinding;
import com.zalvavik.fastdownloader.databinding.ActivityFacebookBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ActivityFacebookBindingImpl;
import com.zalvavik.fastdownloader.databinding.ActivityFbBinding;
import com.zalvavik.fastdownloader.databinding.ActivityMainBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ActivityMainBindingImpl;
import com.zalvavik.fastdownloader.databinding.MusicPlayerBottomSheetLayoutBinding;
import com.zalvavik.fastdownloader.databinding.NativeAdLayout1Binding;
import com.zalvavik.fastdownloader.databinding.NotificationCLayoutBinding;
import com.zalvavik.fastdownloader.databinding.PreviewLayoutBinding;
import com.zalvavik.fastdownloader.databinding.ProgressDialogBinding;
import com.zalvavik.fastdownloader.databinding.RecentFileViewBinding;
import com.zalvavik.fastdownloader.databinding.RecentFileViewBindingImpl;
import com.zalvavik.fastdownloader.databinding.SongBinding;
import com.zalvavik.fastdownloader.databinding.SongItemBinding;
import com.zalvavik.fastdownloader.databinding.TrendingVideoItemBinding;
import com.zalvavik.fastdownloader.databinding.VideoRowItemBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The layouts with their bindings, and the data-binding mapper that DataBindingUtil loads.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * These bindings are inflated through their own static inflate method, not through
     * DataBindingUtil.
     */
    private static final Class<?>[] VIEW_BINDINGS = {
            ActivityFbBinding.class, MusicPlayerBottomSheetLayoutBinding.class, NativeAdLayout1Binding.class,
            NotificationCLayoutBinding.class, PreviewLayoutBinding.class, ProgressDialogBinding.class,
            SongBinding.class, SongItemBinding.class, TrendingVideoItemBinding.class, VideoRowItemBinding.class};

    /**
     * The cast requires the test run to use MyApplication as its application, since setLocale is
     * called on it below.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    // The layouts are inflated as an activity of the app would: with the app's theme.
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));

    private ViewDataBinding inflate(int layout) {
        // The FrameLayout gives the root its layout params, and false keeps the root from being
        // added to it.
        return DataBindingUtil.inflate(inflater, layout, new FrameLayout(app), false);
    }

    /**
     * getFields returns only public fields, inherited ones included; static fields and fields not
     * typed as a View are skipped. The message names the binding and field, so a failure shows
     * which view came back unbound.
     */
    private static void assertViewsBound(Object binding) throws IllegalAccessException {
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void dataBindingPicksTheBindingOfTheLayoutsFolder() throws Exception {
        ViewDataBinding facebook = inflate(R.layout.activity_facebook);
        // The exact class is compared, so the default folder's implementation must be picked while
        // no locale is set.
        assertEquals(ActivityFacebookBindingImpl.class, facebook.getClass());
        assertViewsBound(facebook);
        assertEquals(RecentFileViewBindingImpl.class, inflate(R.layout.recent_file_view).getClass());
        assertNotNull(((RecentFileViewBinding) inflate(R.layout.recent_file_view)).tvFileName);
        assertEquals(ActivityMainBindingImpl.class, inflate(R.layout.activity_main).getClass());

        // The assertions below expect that after this call the same layout ids give the "ar"
        // folders' implementations.
        app.setLocale("ar");

        ActivityFacebookBinding arabic = (ActivityFacebookBinding) inflate(R.layout.activity_facebook);
        assertEquals(ActivityFacebookBindingArImpl.class, arabic.getClass());
        assertViewsBound(arabic);
        assertEquals(ActivityMainBindingArImpl.class, inflate(R.layout.activity_main).getClass());
    }

    @Test
    public void aKnownLayoutWithAWrongOrNoTagIsRejected() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(app);

        // A tag that does not fit recent_file_view must be refused with IllegalArgumentException.
        view.setTag("layout-ar/recent_file_view_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.recent_file_view));
        // With no tag at all, any RuntimeException passes, since the broader type is asserted.
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_facebook));
    }

    @Test
    public void eachViewBindingInflatesItsViews() throws Exception {
        for (Class<?> type : VIEW_BINDINGS) {
            // inflate is static, so the target of invoke is null; a binding class without
            // inflate(LayoutInflater) fails here with NoSuchMethodException.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            // The root is checked apart from the fields, because getRoot is a method that the
            // field walk does not see.
            assertNotNull(binding.getRoot());
            assertViewsBound(binding);
        }
    }
}
