/*
 * Maps this module's 31 layout resource ids and their layout tag strings to view-binding objects.
 * getDataBinder turns a resource id into a small internal number through a static sparse table. It
 * then checks the root view's tag against the exact expected string before building the matching
 * binding class. getLayoutId runs the reverse path, from tag string to resource id, through a
 * separate map built on first use, and convertBrIdToString reads a one-entry id-to-name table.
 * collectDependencies returns mappers for four library packages so their layouts can be resolved
 * as well.
 */
package com.fennovel.rang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.databinding.ActivityAddRingTipsBindingImpl;
import com.fennovel.rang.databinding.ActivityAddShareBindingImpl;
import com.fennovel.rang.databinding.ActivityBaseWebBindingImpl;
import com.fennovel.rang.databinding.ActivityBindingContactBindingImpl;
import com.fennovel.rang.databinding.ActivityChangeContactBindingImpl;
import com.fennovel.rang.databinding.ActivityChangeRegionBindingImpl;
import com.fennovel.rang.databinding.ActivityConnectBindingImpl;
import com.fennovel.rang.databinding.ActivityConnectFinishBindingImpl;
import com.fennovel.rang.databinding.ActivityCurrentContactBindingImpl;
import com.fennovel.rang.databinding.ActivityDebugBindingImpl;
import com.fennovel.rang.databinding.ActivityDeleteAccountBindingImpl;
import com.fennovel.rang.databinding.ActivityDeleteConfirmBindingImpl;
import com.fennovel.rang.databinding.ActivityDeleteGetCodeBindingImpl;
import com.fennovel.rang.databinding.ActivityFirmwareUpdateBindingImpl;
import com.fennovel.rang.databinding.ActivityLanguageSettingBindingImpl;
import com.fennovel.rang.databinding.ActivityLoginBindingImpl;
import com.fennovel.rang.databinding.ActivityMainBindingImpl;
import com.fennovel.rang.databinding.ActivityMineRingBindingImpl;
import com.fennovel.rang.databinding.ActivityPersonalDataBindingImpl;
import com.fennovel.rang.databinding.ActivityQuickLoginBindingImpl;
import com.fennovel.rang.databinding.ActivityRegisterForgetBindingImpl;
import com.fennovel.rang.databinding.ActivitySearchRingBindingImpl;
import com.fennovel.rang.databinding.ActivityShareListBindingImpl;
import com.fennovel.rang.databinding.ActivitySplashBindingImpl;
import com.fennovel.rang.databinding.ActivityUnbindRingBindingImpl;
import com.fennovel.rang.databinding.ActivityUnitSettingBindingImpl;
import com.fennovel.rang.databinding.ActivityVerificationBindingImpl;
import com.fennovel.rang.databinding.ActivityVerifyCodeBindingImpl;
import com.fennovel.rang.databinding.ActivityVersionInfoBindingImpl;
import com.fennovel.rang.databinding.ActivityVideoPlayBindingImpl;
import com.fennovel.rang.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract so that each lookup returns null or 0 for ids
 * it does not know, instead of throwing. The exception is a known layout whose root view arrives
 * with a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 31 with no gaps or repeats, and none is 0, because the
   * lookup table answers 0 for an id it lacks and getDataBinder treats that 0 as not belonging
   * here. A new layout needs a number here, a put in the static block, a switch case and an entry
   * in InnerLayoutIdLookup, or one of the two lookup directions will miss it.
   */
  private static final int LAYOUT_ACTIVITYADDRINGTIPS = 1;

  private static final int LAYOUT_ACTIVITYADDSHARE = 2;

  private static final int LAYOUT_ACTIVITYBASEWEB = 3;

  private static final int LAYOUT_ACTIVITYBINDINGCONTACT = 4;

  private static final int LAYOUT_ACTIVITYCHANGECONTACT = 5;

  private static final int LAYOUT_ACTIVITYCHANGEREGION = 6;

  private static final int LAYOUT_ACTIVITYCONNECT = 7;

  private static final int LAYOUT_ACTIVITYCONNECTFINISH = 8;

  private static final int LAYOUT_ACTIVITYCURRENTCONTACT = 9;

  private static final int LAYOUT_ACTIVITYDEBUG = 10;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 11;

  private static final int LAYOUT_ACTIVITYDELETECONFIRM = 12;

  private static final int LAYOUT_ACTIVITYDELETEGETCODE = 13;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 14;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTING = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMINERING = 18;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 19;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 20;

  private static final int LAYOUT_ACTIVITYREGISTERFORGET = 21;

  private static final int LAYOUT_ACTIVITYSEARCHRING = 22;

  private static final int LAYOUT_ACTIVITYSHARELIST = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYUNBINDRING = 25;

  private static final int LAYOUT_ACTIVITYUNITSETTING = 26;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 27;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 28;

  private static final int LAYOUT_ACTIVITYVERSIONINFO = 29;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 30;

  /**
   * The highest number, 31, equals the layout count and the initial capacity of both lookup
   * tables.
   */
  private static final int LAYOUT_FRAGMENTMINE = 31;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. SparseIntArray stores
   * ints without boxing and returns 0 for a missing key, which is the sentinel getDataBinder
   * relies on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Filled once when the class is initialized and only read afterwards. For example, the id of
    // activity_login is stored with value 16, so a later get on that id yields 16 and selects the
    // LAYOUT_ACTIVITYLOGIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_add_ring_tips, LAYOUT_ACTIVITYADDRINGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_add_share, LAYOUT_ACTIVITYADDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_binding_contact, LAYOUT_ACTIVITYBINDINGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_change_contact, LAYOUT_ACTIVITYCHANGECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_change_region, LAYOUT_ACTIVITYCHANGEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_connect, LAYOUT_ACTIVITYCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_connect_finish, LAYOUT_ACTIVITYCONNECTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_current_contact, LAYOUT_ACTIVITYCURRENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_delete_confirm, LAYOUT_ACTIVITYDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_delete_get_code, LAYOUT_ACTIVITYDELETEGETCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_language_setting, LAYOUT_ACTIVITYLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_mine_ring, LAYOUT_ACTIVITYMINERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_register_forget, LAYOUT_ACTIVITYREGISTERFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_search_ring, LAYOUT_ACTIVITYSEARCHRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_share_list, LAYOUT_ACTIVITYSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_unbind_ring, LAYOUT_ACTIVITYUNBINDRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_unit_setting, LAYOUT_ACTIVITYUNITSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_version_info, LAYOUT_ACTIVITYVERSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennovel.rang.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  /**
   * Handles the single-root case. It returns a new binding for a known layout whose root view
   * carries the expected tag, and null for a layout id absent from the table. It throws for a
   * known layout whose tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into a compact number so the switch can use constant case labels;
    // any id not put in the static block comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module; 0 skips every check, including the tag check,
    // and falls through to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of layouts
      // from other modules are never rejected for lacking a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout is an unchecked failure rather than a null result, so the
        // caller sees it at once.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same two steps: an exact string match builds that layout's binding,
      // and anything else throws IllegalArgumentException with the received tag in the message.
      // There is no default branch, but the table only yields numbers 1 to 31, and each has a
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRINGTIPS: {
          // Calling equals on the literal would tolerate a null tag, though tag is already
          // non-null here. A tag such as layout/activity_add_ring_tips_1 does not match and
          // reaches the throw below.
          if ("layout/activity_add_ring_tips_0".equals(tag)) {
            // The component and the tagged root view are passed unchanged to the binding
            // constructor.
            return new ActivityAddRingTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_ring_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSHARE: {
          if ("layout/activity_add_share_0".equals(tag)) {
            return new ActivityAddShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEWEB: {
          if ("layout/activity_base_web_0".equals(tag)) {
            return new ActivityBaseWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGCONTACT: {
          if ("layout/activity_binding_contact_0".equals(tag)) {
            return new ActivityBindingContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECONTACT: {
          if ("layout/activity_change_contact_0".equals(tag)) {
            return new ActivityChangeContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEREGION: {
          if ("layout/activity_change_region_0".equals(tag)) {
            return new ActivityChangeRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECT: {
          if ("layout/activity_connect_0".equals(tag)) {
            return new ActivityConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTFINISH: {
          if ("layout/activity_connect_finish_0".equals(tag)) {
            return new ActivityConnectFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENTCONTACT: {
          if ("layout/activity_current_contact_0".equals(tag)) {
            return new ActivityCurrentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUG: {
          if ("layout/activity_debug_0".equals(tag)) {
            return new ActivityDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETECONFIRM: {
          if ("layout/activity_delete_confirm_0".equals(tag)) {
            return new ActivityDeleteConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEGETCODE: {
          if ("layout/activity_delete_get_code_0".equals(tag)) {
            return new ActivityDeleteGetCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_get_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
          if ("layout/activity_firmware_update_0".equals(tag)) {
            return new ActivityFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESETTING: {
          if ("layout/activity_language_setting_0".equals(tag)) {
            return new ActivityLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Example: the id of activity_login maps to 16 and lands here, and a tag equal to
          // layout/activity_login_0 returns a new ActivityLoginBindingImpl.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINERING: {
          if ("layout/activity_mine_ring_0".equals(tag)) {
            return new ActivityMineRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATA: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKLOGIN: {
          if ("layout/activity_quick_login_0".equals(tag)) {
            return new ActivityQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERFORGET: {
          if ("layout/activity_register_forget_0".equals(tag)) {
            return new ActivityRegisterForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRING: {
          if ("layout/activity_search_ring_0".equals(tag)) {
            return new ActivitySearchRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARELIST: {
          if ("layout/activity_share_list_0".equals(tag)) {
            return new ActivityShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNBINDRING: {
          if ("layout/activity_unbind_ring_0".equals(tag)) {
            return new ActivityUnbindRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbind_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITSETTING: {
          if ("layout/activity_unit_setting_0".equals(tag)) {
            return new ActivityUnitSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATION: {
          if ("layout/activity_verification_0".equals(tag)) {
            return new ActivityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODE: {
          if ("layout/activity_verify_code_0".equals(tag)) {
            return new ActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONINFO: {
          if ("layout/activity_version_info_0".equals(tag)) {
            return new ActivityVersionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        // This is the only layout in the table whose name does not start with activity_, and it
        // follows the same tag rule as the others.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // number either returns or throws inside the switch.
    return null;
  }

  /**
   * Handles the multi-root case. A null or empty array yields null at once; otherwise only the tag
   * of the first view is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view overload, with 0 meaning the layout is not
    // in this module's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other roots in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check no branch constructs a binding, so this overload returns null for every
    // input that does not throw, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example, layout/activity_main_0
   * returns the id of activity_main, while an unknown tag, or a known name with a different
   * suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not initialized
    // just to answer it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup happens here and runs its static initializer, which
    // builds the 31-entry map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry directly would throw NullPointerException, so a null result is
    // turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup holds only key 0, so an argument of 0 returns _all and any other id returns
    // null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below. New instances are created on every call, so
    // the list is not cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each entry covers the layouts of a library package this module depends on, so the data
    // binding runtime can resolve those layouts through that package's own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fennovel.jmchart.DataBinderMapperImpl());
    result.add(new com.fennovel.smartframe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built only when convertBrIdToString first reads it,
   * following Java's class-initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id this table knows, and it maps to the name _all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map, kept apart from INTERNAL_LAYOUT_ID_LOOKUP so it is
   * built only when getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 31 matches the entry count. The keys must equal the literals tested in
     * getDataBinder so that both lookup directions agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each tag maps back to the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps forward. So for
      // every layout, getLayoutId on its tag followed by that table's get yields its internal
      // number, for example 1 here.
      sKeys.put("layout/activity_add_ring_tips_0", com.fennovel.rang.R.layout.activity_add_ring_tips);
      sKeys.put("layout/activity_add_share_0", com.fennovel.rang.R.layout.activity_add_share);
      sKeys.put("layout/activity_base_web_0", com.fennovel.rang.R.layout.activity_base_web);
      sKeys.put("layout/activity_binding_contact_0", com.fennovel.rang.R.layout.activity_binding_contact);
      sKeys.put("layout/activity_change_contact_0", com.fennovel.rang.R.layout.activity_change_contact);
      sKeys.put("layout/activity_change_region_0", com.fennovel.rang.R.layout.activity_change_region);
      sKeys.put("layout/activity_connect_0", com.fennovel.rang.R.layout.activity_connect);
      sKeys.put("layout/activity_connect_finish_0", com.fennovel.rang.R.layout.activity_connect_finish);
      sKeys.put("layout/activity_current_contact_0", com.fennovel.rang.R.layout.activity_current_contact);
      sKeys.put("layout/activity_debug_0", com.fennovel.rang.R.layout.activity_debug);
      sKeys.put("layout/activity_delete_account_0", com.fennovel.rang.R.layout.activity_delete_account);
      sKeys.put("layout/activity_delete_confirm_0", com.fennovel.rang.R.layout.activity_delete_confirm);
      sKeys.put("layout/activity_delete_get_code_0", com.fennovel.rang.R.layout.activity_delete_get_code);
      sKeys.put("layout/activity_firmware_update_0", com.fennovel.rang.R.layout.activity_firmware_update);
      sKeys.put("layout/activity_language_setting_0", com.fennovel.rang.R.layout.activity_language_setting);
      sKeys.put("layout/activity_login_0", com.fennovel.rang.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.fennovel.rang.R.layout.activity_main);
      sKeys.put("layout/activity_mine_ring_0", com.fennovel.rang.R.layout.activity_mine_ring);
      sKeys.put("layout/activity_personal_data_0", com.fennovel.rang.R.layout.activity_personal_data);
      sKeys.put("layout/activity_quick_login_0", com.fennovel.rang.R.layout.activity_quick_login);
      sKeys.put("layout/activity_register_forget_0", com.fennovel.rang.R.layout.activity_register_forget);
      sKeys.put("layout/activity_search_ring_0", com.fennovel.rang.R.layout.activity_search_ring);
      sKeys.put("layout/activity_share_list_0", com.fennovel.rang.R.layout.activity_share_list);
      sKeys.put("layout/activity_splash_0", com.fennovel.rang.R.layout.activity_splash);
      sKeys.put("layout/activity_unbind_ring_0", com.fennovel.rang.R.layout.activity_unbind_ring);
      sKeys.put("layout/activity_unit_setting_0", com.fennovel.rang.R.layout.activity_unit_setting);
      sKeys.put("layout/activity_verification_0", com.fennovel.rang.R.layout.activity_verification);
      sKeys.put("layout/activity_verify_code_0", com.fennovel.rang.R.layout.activity_verify_code);
      sKeys.put("layout/activity_version_info_0", com.fennovel.rang.R.layout.activity_version_info);
      sKeys.put("layout/activity_video_play_0", com.fennovel.rang.R.layout.activity_video_play);
      sKeys.put("layout/fragment_mine_0", com.fennovel.rang.R.layout.fragment_mine);
    }
  }
}
