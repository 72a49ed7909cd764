/*
 * Resolves Android data binding requests for this module's layouts. getDataBinder takes a layout
 * resource id, converts it through INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 30,
 * checks that the root view's tag is the exact string recorded for that layout, and builds the
 * matching binding class. getLayoutId goes the other way: LayoutTagIds turns such a tag string
 * into the resource id. convertBrIdToString turns a bindable property index into its name via
 * BrIdNames. The constants, the lookup, the switch cases and LayoutTagIds must stay in step, or a
 * layout added to only some of them is rejected or never built.
 */
package com.dallara.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.databinding.ActivityAboutBindingImpl;
import com.dallara.mobile.databinding.ActivityCodeBindingImpl;
import com.dallara.mobile.databinding.ActivityExchangeRecordBindingImpl;
import com.dallara.mobile.databinding.ActivityGoldDetailBindingImpl;
import com.dallara.mobile.databinding.ActivityGuideBindingImpl;
import com.dallara.mobile.databinding.ActivityInvitedFriendBindingImpl;
import com.dallara.mobile.databinding.ActivityMainBindingImpl;
import com.dallara.mobile.databinding.ActivitySettingBindingImpl;
import com.dallara.mobile.databinding.ActivityWebViewBindingImpl;
import com.dallara.mobile.databinding.DialogBindPhoneBindingImpl;
import com.dallara.mobile.databinding.DialogCommonBindingImpl;
import com.dallara.mobile.databinding.DialogCustomerInfoBindingImpl;
import com.dallara.mobile.databinding.DialogImageBindingImpl;
import com.dallara.mobile.databinding.DialogPrizeBindingImpl;
import com.dallara.mobile.databinding.DialogProtocolBindingImpl;
import com.dallara.mobile.databinding.DialogSignInBindingImpl;
import com.dallara.mobile.databinding.FragmentContactsBindingImpl;
import com.dallara.mobile.databinding.FragmentFreeBindingImpl;
import com.dallara.mobile.databinding.FragmentListBindingImpl;
import com.dallara.mobile.databinding.FragmentMineBindingImpl;
import com.dallara.mobile.databinding.FragmentWelfareBindingImpl;
import com.dallara.mobile.databinding.ItemArticleBindingImpl;
import com.dallara.mobile.databinding.ItemExchangeRecordBindingImpl;
import com.dallara.mobile.databinding.ItemGoldDetailBindingImpl;
import com.dallara.mobile.databinding.ItemGoodsBindingImpl;
import com.dallara.mobile.databinding.ItemInviteFriendBindingImpl;
import com.dallara.mobile.databinding.ItemLoadIndicatorBindingImpl;
import com.dallara.mobile.databinding.ItemSignInBindingImpl;
import com.dallara.mobile.databinding.ItemTaskBindingImpl;
import com.dallara.mobile.databinding.ItemToolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes used as switch labels in getDataBinder. They run from 1 to 30 with no gaps and
   * no repeats. None may be 0, because 0 is what the lookup returns for an unknown resource id.
   */
  public static final int LAYOUT_ACTIVITYABOUT = 1;

  public static final int LAYOUT_ACTIVITYCODE = 2;

  public static final int LAYOUT_ACTIVITYEXCHANGERECORD = 3;

  public static final int LAYOUT_ACTIVITYGOLDDETAIL = 4;

  public static final int LAYOUT_ACTIVITYGUIDE = 5;

  public static final int LAYOUT_ACTIVITYINVITEDFRIEND = 6;

  public static final int LAYOUT_ACTIVITYMAIN = 7;

  public static final int LAYOUT_ACTIVITYSETTING = 8;

  public static final int LAYOUT_ACTIVITYWEBVIEW = 9;

  public static final int LAYOUT_DIALOGBINDPHONE = 10;

  public static final int LAYOUT_DIALOGCOMMON = 11;

  public static final int LAYOUT_DIALOGCUSTOMERINFO = 12;

  public static final int LAYOUT_DIALOGIMAGE = 13;

  public static final int LAYOUT_DIALOGPRIZE = 14;

  public static final int LAYOUT_DIALOGPROTOCOL = 15;

  public static final int LAYOUT_DIALOGSIGNIN = 16;

  public static final int LAYOUT_FRAGMENTCONTACTS = 17;

  public static final int LAYOUT_FRAGMENTFREE = 18;

  public static final int LAYOUT_FRAGMENTLIST = 19;

  public static final int LAYOUT_FRAGMENTMINE = 20;

  public static final int LAYOUT_FRAGMENTWELFARE = 21;

  public static final int LAYOUT_ITEMARTICLE = 22;

  public static final int LAYOUT_ITEMEXCHANGERECORD = 23;

  public static final int LAYOUT_ITEMGOLDDETAIL = 24;

  public static final int LAYOUT_ITEMGOODS = 25;

  public static final int LAYOUT_ITEMINVITEFRIEND = 26;

  public static final int LAYOUT_ITEMLOADINDICATOR = 27;

  public static final int LAYOUT_ITEMSIGNIN = 28;

  public static final int LAYOUT_ITEMTASK = 29;

  public static final int LAYOUT_ITEMTOOL = 30;

  /**
   * Maps each layout resource id to its local index. The capacity of 30 is only a starting size
   * that matches the thirty layouts listed. An id that was never put reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Filled once when the class loads, so the lookup is complete before any getDataBinder call.
    // Each R.layout id on the left must pair with the constant of the same layout, or the wrong
    // binding class is chosen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_record, LAYOUT_ACTIVITYEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_detail, LAYOUT_ACTIVITYGOLDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invited_friend, LAYOUT_ACTIVITYINVITEDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_phone, LAYOUT_DIALOGBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_info, LAYOUT_DIALOGCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prize, LAYOUT_DIALOGPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in, LAYOUT_DIALOGSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free, LAYOUT_FRAGMENTFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_record, LAYOUT_ITEMEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gold_detail, LAYOUT_ITEMGOLDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_friend, LAYOUT_ITEMINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_indicator, LAYOUT_ITEMLOADINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in, LAYOUT_ITEMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool, LAYOUT_ITEMTOOL);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when the resource id is not one
   * of this mapper's layouts and throws RuntimeException when the root view has no tag. It throws
   * IllegalArgumentException when the tag belongs to another layout. Otherwise it returns a new
   * binding over the given view and component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so an id from another module's layouts comes
    // back as 0 here. Example: R.layout.item_tool maps to 30, while any unlisted id maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids with a positive index are handled. Every other id skips straight to the final
    // return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views of other
      // layouts never need a tag for this method.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal and then either returns or throws, so no case
      // falls through to the next. There is no default because the lookup only yields 1 to 30.
      switch(localizedLayoutId) {
        // Example: for activity_about the index is 1. A root tagged "layout/activity_about_0"
        // yields ActivityAboutBindingImpl, while a root tagged with another layout's string throws
        // with that tag in the message.
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // and reaches the throw rather than raising a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the expected layout and prints the received tag, showing when a view
          // was inflated from a different layout than the id passed in.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODE: {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGERECORD: {
          if ("layout/activity_exchange_record_0".equals(tag)) {
            return new ActivityExchangeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDDETAIL: {
          if ("layout/activity_gold_detail_0".equals(tag)) {
            return new ActivityGoldDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEDFRIEND: {
          if ("layout/activity_invited_friend_0".equals(tag)) {
            return new ActivityInvitedFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invited_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDPHONE: {
          if ("layout/dialog_bind_phone_0".equals(tag)) {
            return new DialogBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMERINFO: {
          if ("layout/dialog_customer_info_0".equals(tag)) {
            return new DialogCustomerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGE: {
          if ("layout/dialog_image_0".equals(tag)) {
            return new DialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIZE: {
          if ("layout/dialog_prize_0".equals(tag)) {
            return new DialogPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNIN: {
          if ("layout/dialog_sign_in_0".equals(tag)) {
            return new DialogSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREE: {
          if ("layout/fragment_free_0".equals(tag)) {
            return new FragmentFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGERECORD: {
          if ("layout/item_exchange_record_0".equals(tag)) {
            return new ItemExchangeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDDETAIL: {
          if ("layout/item_gold_detail_0".equals(tag)) {
            return new ItemGoldDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gold_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODS: {
          if ("layout/item_goods_0".equals(tag)) {
            return new ItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEFRIEND: {
          if ("layout/item_invite_friend_0".equals(tag)) {
            return new ItemInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINDICATOR: {
          if ("layout/item_load_indicator_0".equals(tag)) {
            return new ItemLoadIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNIN: {
          if ("layout/item_sign_in_0".equals(tag)) {
            return new ItemSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        // This is the last case, index 30. The tag literals in these cases must equal the keys in
        // LayoutTagIds, or getLayoutId and getDataBinder disagree about the same view.
        case  LAYOUT_ITEMTOOL: {
          if ("layout/item_tool_0".equals(tag)) {
            return new ItemToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave no positive index, since each handled case returns or
    // throws.
    return null;
  }

  /**
   * Returns the layout resource id for a root-view tag string, or 0 when the tag is null or is not
   * one of the thirty listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. The conditional avoids unboxing that null,
    // which would throw NullPointerException.
    Integer tmpVal = LayoutTagIds.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a bindable index. An index outside 0 to 6 gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdNames.get(localId);
  }

  /**
   * Array form for layouts with several root views. After the checks, every path returns null or
   * throws. A null or empty array gives null, and so does an unknown layout. A first view without
   * a tag throws. A known layout with a tagged first view still gives null, since none of these
   * layouts is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // The length check comes before view[0] is read, so an empty array never reaches the index.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same rule as the single-view form: an index of 0 means the layout is unknown.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Returns the two other mappers this one depends on: one from the androidx base adapters library
   * and one from the common library package. Both are created fresh on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.heyy.commonlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a tag string to its layout resource id, the reverse of the tag checks in getDataBinder.
   * getLayoutId reads it.
   */
  public static class LayoutTagIds {
    /**
     * Keyed by the exact tag strings the switch compares against. The capacity of 30 is a starting
     * size for the thirty entries.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(30);

    static {
      // Each key must match the literal in the switch case for the same layout, character for
      // character.
      layoutTagIds.put("layout/activity_about_0", R.layout.activity_about);
      layoutTagIds.put("layout/activity_code_0", R.layout.activity_code);
      layoutTagIds.put("layout/activity_exchange_record_0", R.layout.activity_exchange_record);
      layoutTagIds.put("layout/activity_gold_detail_0", R.layout.activity_gold_detail);
      layoutTagIds.put("layout/activity_guide_0", R.layout.activity_guide);
      layoutTagIds.put("layout/activity_invited_friend_0", R.layout.activity_invited_friend);
      layoutTagIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagIds.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutTagIds.put("layout/activity_web_view_0", R.layout.activity_web_view);
      layoutTagIds.put("layout/dialog_bind_phone_0", R.layout.dialog_bind_phone);
      layoutTagIds.put("layout/dialog_common_0", R.layout.dialog_common);
      layoutTagIds.put("layout/dialog_customer_info_0", R.layout.dialog_customer_info);
      layoutTagIds.put("layout/dialog_image_0", R.layout.dialog_image);
      layoutTagIds.put("layout/dialog_prize_0", R.layout.dialog_prize);
      layoutTagIds.put("layout/dialog_protocol_0", R.layout.dialog_protocol);
      layoutTagIds.put("layout/dialog_sign_in_0", R.layout.dialog_sign_in);
      layoutTagIds.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      layoutTagIds.put("layout/fragment_free_0", R.layout.fragment_free);
      layoutTagIds.put("layout/fragment_list_0", R.layout.fragment_list);
      layoutTagIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
      layoutTagIds.put("layout/fragment_welfare_0", R.layout.fragment_welfare);
      layoutTagIds.put("layout/item_article_0", R.layout.item_article);
      layoutTagIds.put("layout/item_exchange_record_0", R.layout.item_exchange_record);
      layoutTagIds.put("layout/item_gold_detail_0", R.layout.item_gold_detail);
      layoutTagIds.put("layout/item_goods_0", R.layout.item_goods);
      layoutTagIds.put("layout/item_invite_friend_0", R.layout.item_invite_friend);
      layoutTagIds.put("layout/item_load_indicator_0", R.layout.item_load_indicator);
      layoutTagIds.put("layout/item_sign_in_0", R.layout.item_sign_in);
      layoutTagIds.put("layout/item_task_0", R.layout.item_task);
      layoutTagIds.put("layout/item_tool_0", R.layout.item_tool);
    }
  }
  /**
   * Maps each bindable property index to its name, for convertBrIdToString.
   */
  public static class BrIdNames {
    /**
     * Sized for eight, while seven entries are put below.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(8);

    static {
      // Index 0 holds "_all", and indexes 1 to 6 hold the named properties.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "handler");
      brIdNames.put(2, "data");
      brIdNames.put(3, "goods");
      brIdNames.put(4, "customerInfo");
      brIdNames.put(5, "user");
      brIdNames.put(6, "goodsExchangeResult");
    }
  }
}
