/*
 * Resolves Android layout resource ids and root-view tags to concrete data-binding classes for
 * fourteen layouts, most of which have a default and an Arabic (layout-ar) variant. A layout id is
 * first turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * compares the root view's tag string to choose which binding class to construct. getLayoutId goes
 * the other way, from a tag string back to the layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. The tables are static and filled once in static
 * initializers, so every instance shares them and holds no state of its own.
 */
package com.zalvavik.fastdownloader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvavik.fastdownloader.databinding.ActivityFacebookBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ActivityFacebookBindingImpl;
import com.zalvavik.fastdownloader.databinding.ActivityGalleryBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ActivityGalleryBindingImpl;
import com.zalvavik.fastdownloader.databinding.ActivityInstagramBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ActivityInstagramBindingImpl;
import com.zalvavik.fastdownloader.databinding.ActivityLikeeBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ActivityLikeeBindingImpl;
import com.zalvavik.fastdownloader.databinding.ActivityLoginBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ActivityLoginBindingImpl;
import com.zalvavik.fastdownloader.databinding.ActivityMainBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ActivityMainBindingImpl;
import com.zalvavik.fastdownloader.databinding.ActivityWhatsappBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ActivityWhatsappBindingImpl;
import com.zalvavik.fastdownloader.databinding.FragmentHistoryBindingArImpl;
import com.zalvavik.fastdownloader.databinding.FragmentHistoryBindingImpl;
import com.zalvavik.fastdownloader.databinding.FragmentWhatsappAllBindingImpl;
import com.zalvavik.fastdownloader.databinding.FragmentWhatsappImageBindingArImpl;
import com.zalvavik.fastdownloader.databinding.FragmentWhatsappImageBindingImpl;
import com.zalvavik.fastdownloader.databinding.ItemUserListBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ItemUserListBindingImpl;
import com.zalvavik.fastdownloader.databinding.ItemsFileViewBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ItemsFileViewBindingImpl;
import com.zalvavik.fastdownloader.databinding.ItemsWhatsappViewBindingArImpl;
import com.zalvavik.fastdownloader.databinding.ItemsWhatsappViewBindingImpl;
import com.zalvavik.fastdownloader.databinding.RecentFileViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 14 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an unknown
   * layout. A new layout needs the next free number here, a put in the static block, a case in the
   * switch and its tags in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYFACEBOOK = 1;

  private static final int LAYOUT_ACTIVITYGALLERY = 2;

  private static final int LAYOUT_ACTIVITYINSTAGRAM = 3;

  private static final int LAYOUT_ACTIVITYLIKEE = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYWHATSAPP = 7;

  private static final int LAYOUT_FRAGMENTHISTORY = 8;

  private static final int LAYOUT_FRAGMENTWHATSAPPALL = 9;

  private static final int LAYOUT_FRAGMENTWHATSAPPIMAGE = 10;

  private static final int LAYOUT_ITEMUSERLIST = 11;

  private static final int LAYOUT_ITEMSFILEVIEW = 12;

  private static final int LAYOUT_ITEMSWHATSAPPVIEW = 13;

  /**
   * Highest internal number; the lookup table below is sized to match it.
   */
  private static final int LAYOUT_RECENTFILEVIEW = 14;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; the initial capacity
   * of 14 equals the number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each R.layout id is registered once, however many language variants it has; the variant is
    // told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facebook, LAYOUT_ACTIVITYFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instagram, LAYOUT_ACTIVITYINSTAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_likee, LAYOUT_ACTIVITYLIKEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whatsapp, LAYOUT_ACTIVITYWHATSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whatsapp_all, LAYOUT_FRAGMENTWHATSAPPALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whatsapp_image, LAYOUT_FRAGMENTWHATSAPPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_file_view, LAYOUT_ITEMSFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_whatsapp_view, LAYOUT_ITEMSWHATSAPPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_file_view, LAYOUT_RECENTFILEVIEW);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.activity_main looks up to 6. A
   * root tag of "layout-ar/activity_main_0" then produces ActivityMainBindingArImpl, and
   * "layout/activity_main_0" produces ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unregistered layout ids read back as 0 here, so they skip the whole block and fall through
    // to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. If such a layout's root view has no tag, the
      // call throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the exact tag strings its layout has. The order of the two checks does
      // not change the result, because a tag can equal only one of them.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFACEBOOK: {
          if ("layout-ar/activity_facebook_0".equals(tag)) {
            return new ActivityFacebookBindingArImpl(component, view);
          }
          if ("layout/activity_facebook_0".equals(tag)) {
            return new ActivityFacebookBindingImpl(component, view);
          }
          // A tag that matches neither variant, such as one belonging to another layout, throws,
          // and the message names the received tag.
          throw new IllegalArgumentException("The tag for activity_facebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout-ar/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingArImpl(component, view);
          }
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTAGRAM: {
          if ("layout/activity_instagram_0".equals(tag)) {
            return new ActivityInstagramBindingImpl(component, view);
          }
          if ("layout-ar/activity_instagram_0".equals(tag)) {
            return new ActivityInstagramBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instagram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKEE: {
          if ("layout-ar/activity_likee_0".equals(tag)) {
            return new ActivityLikeeBindingArImpl(component, view);
          }
          if ("layout/activity_likee_0".equals(tag)) {
            return new ActivityLikeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_likee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout-ar/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingArImpl(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout-ar/activity_main_0".equals(tag)) {
            return new ActivityMainBindingArImpl(component, view);
          }
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATSAPP: {
          if ("layout/activity_whatsapp_0".equals(tag)) {
            return new ActivityWhatsappBindingImpl(component, view);
          }
          if ("layout-ar/activity_whatsapp_0".equals(tag)) {
            return new ActivityWhatsappBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whatsapp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          if ("layout-ar/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        // Only the default variant is listed for this layout, so a
        // "layout-ar/fragment_whatsapp_all_0" tag reaches the throw.
        case  LAYOUT_FRAGMENTWHATSAPPALL: {
          if ("layout/fragment_whatsapp_all_0".equals(tag)) {
            return new FragmentWhatsappAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsapp_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSAPPIMAGE: {
          if ("layout/fragment_whatsapp_image_0".equals(tag)) {
            return new FragmentWhatsappImageBindingImpl(component, view);
          }
          if ("layout-ar/fragment_whatsapp_image_0".equals(tag)) {
            return new FragmentWhatsappImageBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsapp_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIST: {
          if ("layout/item_user_list_0".equals(tag)) {
            return new ItemUserListBindingImpl(component, view);
          }
          if ("layout-ar/item_user_list_0".equals(tag)) {
            return new ItemUserListBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFILEVIEW: {
          if ("layout/items_file_view_0".equals(tag)) {
            return new ItemsFileViewBindingImpl(component, view);
          }
          if ("layout-ar/items_file_view_0".equals(tag)) {
            return new ItemsFileViewBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWHATSAPPVIEW: {
          if ("layout/items_whatsapp_view_0".equals(tag)) {
            return new ItemsWhatsappViewBindingImpl(component, view);
          }
          if ("layout-ar/items_whatsapp_view_0".equals(tag)) {
            return new ItemsWhatsappViewBindingArImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_whatsapp_view is invalid. Received: " + tag);
        }
        // As with fragment_whatsapp_all, only the default tag is accepted; any other tag throws.
        case  LAYOUT_RECENTFILEVIEW: {
          if ("layout/recent_file_view_0".equals(tag)) {
            return new RecentFileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_file_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. No case list follows the tag check, so for every input it either throws on
   * a missing tag for a registered layout or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id. Both language variants give the same id; for
   * example, "layout/items_file_view_0" and "layout-ar/items_file_view_0" both return
   * R.layout.items_file_view.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null tags, like tags missing from the table, yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name. Only id 0 is known ("_all"); any other id
   * returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the data-binding
   * library's base-adapters mapper, so the caller receives that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder class, so this table is built the first time it is touched, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 26 equals the number of entries. The twelve layouts with an Arabic variant
     * contribute two tags each, and fragment_whatsapp_all and recent_file_view contribute one
     * each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Keys must match the strings tested in getDataBinder exactly; a tag accepted there but
      // missing here makes getLayoutId return 0 for it.
      sKeys.put("layout-ar/activity_facebook_0", com.zalvavik.fastdownloader.R.layout.activity_facebook);
      sKeys.put("layout/activity_facebook_0", com.zalvavik.fastdownloader.R.layout.activity_facebook);
      sKeys.put("layout-ar/activity_gallery_0", com.zalvavik.fastdownloader.R.layout.activity_gallery);
      sKeys.put("layout/activity_gallery_0", com.zalvavik.fastdownloader.R.layout.activity_gallery);
      sKeys.put("layout/activity_instagram_0", com.zalvavik.fastdownloader.R.layout.activity_instagram);
      sKeys.put("layout-ar/activity_instagram_0", com.zalvavik.fastdownloader.R.layout.activity_instagram);
      sKeys.put("layout-ar/activity_likee_0", com.zalvavik.fastdownloader.R.layout.activity_likee);
      sKeys.put("layout/activity_likee_0", com.zalvavik.fastdownloader.R.layout.activity_likee);
      sKeys.put("layout-ar/activity_login_0", com.zalvavik.fastdownloader.R.layout.activity_login);
      sKeys.put("layout/activity_login_0", com.zalvavik.fastdownloader.R.layout.activity_login);
      sKeys.put("layout-ar/activity_main_0", com.zalvavik.fastdownloader.R.layout.activity_main);
      sKeys.put("layout/activity_main_0", com.zalvavik.fastdownloader.R.layout.activity_main);
      sKeys.put("layout/activity_whatsapp_0", com.zalvavik.fastdownloader.R.layout.activity_whatsapp);
      sKeys.put("layout-ar/activity_whatsapp_0", com.zalvavik.fastdownloader.R.layout.activity_whatsapp);
      sKeys.put("layout/fragment_history_0", com.zalvavik.fastdownloader.R.layout.fragment_history);
      sKeys.put("layout-ar/fragment_history_0", com.zalvavik.fastdownloader.R.layout.fragment_history);
      sKeys.put("layout/fragment_whatsapp_all_0", com.zalvavik.fastdownloader.R.layout.fragment_whatsapp_all);
      sKeys.put("layout/fragment_whatsapp_image_0", com.zalvavik.fastdownloader.R.layout.fragment_whatsapp_image);
      sKeys.put("layout-ar/fragment_whatsapp_image_0", com.zalvavik.fastdownloader.R.layout.fragment_whatsapp_image);
      sKeys.put("layout/item_user_list_0", com.zalvavik.fastdownloader.R.layout.item_user_list);
      sKeys.put("layout-ar/item_user_list_0", com.zalvavik.fastdownloader.R.layout.item_user_list);
      sKeys.put("layout/items_file_view_0", com.zalvavik.fastdownloader.R.layout.items_file_view);
      sKeys.put("layout-ar/items_file_view_0", com.zalvavik.fastdownloader.R.layout.items_file_view);
      sKeys.put("layout/items_whatsapp_view_0", com.zalvavik.fastdownloader.R.layout.items_whatsapp_view);
      sKeys.put("layout-ar/items_whatsapp_view_0", com.zalvavik.fastdownloader.R.layout.items_whatsapp_view);
      sKeys.put("layout/recent_file_view_0", com.zalvavik.fastdownloader.R.layout.recent_file_view);
    }
  }
}
