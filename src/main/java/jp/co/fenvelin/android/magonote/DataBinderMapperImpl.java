/*
 * Resolves Android layout resource IDs to data-binding classes for this app. getDataBinder first
 * turns a layout resource ID into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the expected "layout/<name>_0" string before constructing the
 * matching *BindingImpl. getLayoutId runs the reverse path, from a tag string back to the resource
 * ID, and convertBrIdToString maps numeric bindable-property IDs to their names. The tables are
 * static and filled once in class initializers, so every instance shares them, and
 * collectDependencies returns one further mapper.
 */
package jp.co.fenvelin.android.magonote;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.fenvelin.android.magonote.databinding.ActivityHomeBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.ActivityStartBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.AdapterGenderBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.AdapterGrandchildBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.AdapterSettingBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.CmnToolbarBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentDidItBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentDidItDetailBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentDidItMonthBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentEventBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentEventListBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentGrandchildListBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentGrandchildRegisterBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentInviteBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentRecommendBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentRegistrationImageBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentSettingBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentStartBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentUserRegisterBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.FragmentWebBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.ItemEventListBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.ItemGrandChildBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.ItemRecommendListBindingImpl;
import jp.co.fenvelin.android.magonote.databinding.ItemRegistrationImageBindingImpl;

/**
 * Adding a layout means changing four places together: a LAYOUT_ constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. Leaving out the lookup entry or the switch case makes getDataBinder return
 * null for that layout, and leaving out the tag entry makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 24 and must stay distinct and above zero, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as a layout it does
   * not map.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYSTART = 2;

  private static final int LAYOUT_ADAPTERGENDER = 3;

  private static final int LAYOUT_ADAPTERGRANDCHILD = 4;

  private static final int LAYOUT_ADAPTERSETTING = 5;

  private static final int LAYOUT_CMNTOOLBAR = 6;

  private static final int LAYOUT_FRAGMENTDIDIT = 7;

  private static final int LAYOUT_FRAGMENTDIDITDETAIL = 8;

  private static final int LAYOUT_FRAGMENTDIDITMONTH = 9;

  private static final int LAYOUT_FRAGMENTEVENT = 10;

  private static final int LAYOUT_FRAGMENTEVENTLIST = 11;

  private static final int LAYOUT_FRAGMENTGRANDCHILDLIST = 12;

  private static final int LAYOUT_FRAGMENTGRANDCHILDREGISTER = 13;

  private static final int LAYOUT_FRAGMENTINVITE = 14;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 15;

  private static final int LAYOUT_FRAGMENTREGISTRATIONIMAGE = 16;

  private static final int LAYOUT_FRAGMENTSETTING = 17;

  private static final int LAYOUT_FRAGMENTSTART = 18;

  private static final int LAYOUT_FRAGMENTUSERREGISTER = 19;

  private static final int LAYOUT_FRAGMENTWEB = 20;

  private static final int LAYOUT_ITEMEVENTLIST = 21;

  private static final int LAYOUT_ITEMGRANDCHILD = 22;

  private static final int LAYOUT_ITEMRECOMMENDLIST = 23;

  private static final int LAYOUT_ITEMREGISTRATIONIMAGE = 24;

  /**
   * Keyed by R.layout resource ID and valued by the LAYOUT_ constants; the capacity of 24 matches
   * the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a layout resource with its local index; if a resource ID appeared twice, only
    // the later index would remain, since SparseIntArray.put overwrites.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.adapter_gender, LAYOUT_ADAPTERGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.adapter_grandchild, LAYOUT_ADAPTERGRANDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.adapter_setting, LAYOUT_ADAPTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.cmn_toolbar, LAYOUT_CMNTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_did_it, LAYOUT_FRAGMENTDIDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_did_it_detail, LAYOUT_FRAGMENTDIDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_did_it_month, LAYOUT_FRAGMENTDIDITMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_grandchild_list, LAYOUT_FRAGMENTGRANDCHILDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_grandchild_register, LAYOUT_FRAGMENTGRANDCHILDREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_registration_image, LAYOUT_FRAGMENTREGISTRATIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_user_register, LAYOUT_FRAGMENTUSERREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.item_event_list, LAYOUT_ITEMEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.item_grand_child, LAYOUT_ITEMGRANDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.item_recommend_list, LAYOUT_ITEMRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.fenvelin.android.magonote.R.layout.item_registration_image, LAYOUT_ITEMREGISTRATIONIMAGE);
  }

  /**
   * Builds the binding for a single root view. Returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws when the layout is known but the view's tag is missing
   * or names another layout. Example: R.layout.fragment_web maps to 20, and a view tagged
   * "layout/fragment_web_0" yields a new FragmentWebBindingImpl; the same view tagged
   * "layout/fragment_start_0" throws IllegalArgumentException quoting that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource ID comes back as 0, the default value of SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so an untagged view of an
      // unknown layout still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control reaches the final return
      // null only when no case matches the index.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Calling equals on the string literal gives exact matching, and a tag that is not a
          // String never matches.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // A known layout with a mismatched tag throws instead of returning null, which keeps it
          // distinct from an unmapped layout ID.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGENDER: {
          if ("layout/adapter_gender_0".equals(tag)) {
            return new AdapterGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGRANDCHILD: {
          if ("layout/adapter_grandchild_0".equals(tag)) {
            return new AdapterGrandchildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_grandchild is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSETTING: {
          if ("layout/adapter_setting_0".equals(tag)) {
            return new AdapterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CMNTOOLBAR: {
          if ("layout/cmn_toolbar_0".equals(tag)) {
            return new CmnToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cmn_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIDIT: {
          if ("layout/fragment_did_it_0".equals(tag)) {
            return new FragmentDidItBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_did_it is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIDITDETAIL: {
          if ("layout/fragment_did_it_detail_0".equals(tag)) {
            return new FragmentDidItDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_did_it_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIDITMONTH: {
          if ("layout/fragment_did_it_month_0".equals(tag)) {
            return new FragmentDidItMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_did_it_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTLIST: {
          if ("layout/fragment_event_list_0".equals(tag)) {
            return new FragmentEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRANDCHILDLIST: {
          if ("layout/fragment_grandchild_list_0".equals(tag)) {
            return new FragmentGrandchildListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grandchild_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRANDCHILDREGISTER: {
          if ("layout/fragment_grandchild_register_0".equals(tag)) {
            return new FragmentGrandchildRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grandchild_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONIMAGE: {
          if ("layout/fragment_registration_image_0".equals(tag)) {
            return new FragmentRegistrationImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTART: {
          if ("layout/fragment_start_0".equals(tag)) {
            return new FragmentStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERREGISTER: {
          if ("layout/fragment_user_register_0".equals(tag)) {
            return new FragmentUserRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTLIST: {
          if ("layout/item_event_list_0".equals(tag)) {
            return new ItemEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_list is invalid. Received: " + tag);
        }
        // The expected tag spells the resource name exactly, item_grand_child with an underscore
        // inside grand_child, unlike the adapter_grandchild case above.
        case  LAYOUT_ITEMGRANDCHILD: {
          if ("layout/item_grand_child_0".equals(tag)) {
            return new ItemGrandChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grand_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDLIST: {
          if ("layout/item_recommend_list_0".equals(tag)) {
            return new ItemRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTRATIONIMAGE: {
          if ("layout/item_registration_image_0".equals(tag)) {
            return new ItemRegistrationImageBindingImpl(component, view);
          }
          // Last of the 24 cases; its index, 24, is also the highest value stored in
          // INTERNAL_LAYOUT_ID_LOOKUP.
          throw new IllegalArgumentException("The tag for item_registration_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout ID without a local index, and for an index that no case handles.
    return null;
  }

  /**
   * Array variant of getDataBinder. It returns null for a null or empty array, and after the
   * checks below it returns null for every layoutId; it ends otherwise only by throwing, when a
   * mapped layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the layout is not mapped here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given "layout/activity_home_0" it returns
   * R.layout.activity_home, and it returns 0 for null or any unrecognized tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids touching InnerLayoutIdLookup, so its static initializer
    // does not run for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 24-entry map is built
    // only once getLayoutId is called with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get yields null for a missing key; that case is turned into 0 here, because unboxing
    // a null Integer would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property ID to its name, for example 5 to "viewModel" and 0 to "_all"; any ID
   * outside 0 to 5 returns null, the SparseArray default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns further mappers to consult alongside this one; here that is a single instance of the
   * mapper from the data-binding library's baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its one element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table, initialized on first use by convertBrIdToString under
   * Java's lazy class-initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the consecutive property IDs 0 to 5, six entries in all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // ID 0 holds the name "_all", and IDs 1 to 5 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "grandChild");
      sKeys.put(2, "index");
      sKeys.put(3, "isDeleteEnable");
      sKeys.put(4, "item");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map read by getLayoutId, kept in its own class so the map is
   * built only on the first lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys call for a HashMap rather than a SparseArray; it holds 24 entries, one per
     * layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys are exactly the tag literals matched in getDataBinder: "layout/" plus the resource
      // name plus "_0". A key that differs from its switch literal makes getLayoutId and
      // getDataBinder disagree about the same view.
      sKeys.put("layout/activity_home_0", jp.co.fenvelin.android.magonote.R.layout.activity_home);
      sKeys.put("layout/activity_start_0", jp.co.fenvelin.android.magonote.R.layout.activity_start);
      sKeys.put("layout/adapter_gender_0", jp.co.fenvelin.android.magonote.R.layout.adapter_gender);
      sKeys.put("layout/adapter_grandchild_0", jp.co.fenvelin.android.magonote.R.layout.adapter_grandchild);
      sKeys.put("layout/adapter_setting_0", jp.co.fenvelin.android.magonote.R.layout.adapter_setting);
      sKeys.put("layout/cmn_toolbar_0", jp.co.fenvelin.android.magonote.R.layout.cmn_toolbar);
      sKeys.put("layout/fragment_did_it_0", jp.co.fenvelin.android.magonote.R.layout.fragment_did_it);
      sKeys.put("layout/fragment_did_it_detail_0", jp.co.fenvelin.android.magonote.R.layout.fragment_did_it_detail);
      sKeys.put("layout/fragment_did_it_month_0", jp.co.fenvelin.android.magonote.R.layout.fragment_did_it_month);
      sKeys.put("layout/fragment_event_0", jp.co.fenvelin.android.magonote.R.layout.fragment_event);
      sKeys.put("layout/fragment_event_list_0", jp.co.fenvelin.android.magonote.R.layout.fragment_event_list);
      sKeys.put("layout/fragment_grandchild_list_0", jp.co.fenvelin.android.magonote.R.layout.fragment_grandchild_list);
      sKeys.put("layout/fragment_grandchild_register_0", jp.co.fenvelin.android.magonote.R.layout.fragment_grandchild_register);
      sKeys.put("layout/fragment_invite_0", jp.co.fenvelin.android.magonote.R.layout.fragment_invite);
      sKeys.put("layout/fragment_recommend_0", jp.co.fenvelin.android.magonote.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_registration_image_0", jp.co.fenvelin.android.magonote.R.layout.fragment_registration_image);
      sKeys.put("layout/fragment_setting_0", jp.co.fenvelin.android.magonote.R.layout.fragment_setting);
      sKeys.put("layout/fragment_start_0", jp.co.fenvelin.android.magonote.R.layout.fragment_start);
      sKeys.put("layout/fragment_user_register_0", jp.co.fenvelin.android.magonote.R.layout.fragment_user_register);
      sKeys.put("layout/fragment_web_0", jp.co.fenvelin.android.magonote.R.layout.fragment_web);
      sKeys.put("layout/item_event_list_0", jp.co.fenvelin.android.magonote.R.layout.item_event_list);
      sKeys.put("layout/item_grand_child_0", jp.co.fenvelin.android.magonote.R.layout.item_grand_child);
      sKeys.put("layout/item_recommend_list_0", jp.co.fenvelin.android.magonote.R.layout.item_recommend_list);
      sKeys.put("layout/item_registration_image_0", jp.co.fenvelin.android.magonote.R.layout.item_registration_image);
    }
  }
}
