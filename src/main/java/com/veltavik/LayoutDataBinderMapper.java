/*
 * Resolves Android data binding objects for the eighteen layouts registered here. A layout
 * resource id is first translated to a small local constant through layoutIds. getDataBinder then
 * checks the root view's tag against the single expected string for that layout and constructs the
 * matching binding class. getLayoutId runs the other way, from such a tag string back to the
 * layout resource id, using LayoutTagIds, and convertBrIdToString turns a numeric bindable id into
 * its name through BrIdNames. All tables are static and filled once in static initializers, so
 * every instance shares them.
 */
package com.veltavik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.veltavik.databinding.ActivitySignatureBindingImpl;
import com.veltavik.databinding.FragmentCancelBindingImpl;
import com.veltavik.databinding.FragmentSearchBindingImpl;
import com.veltavik.databinding.FragmentSubscriptionBindingImpl;
import com.veltavik.databinding.FragmentTutorialBindingImpl;
import com.veltavik.databinding.FragmentDeliverySheetBindingImpl;
import com.veltavik.databinding.WizardFooterBindingImpl;
import com.veltavik.databinding.FragmentEditStopBindingImpl;
import com.veltavik.databinding.PaywallBottomSheetBindingImpl;
import com.veltavik.databinding.FragmentEditStopSheetBindingImpl;
import com.veltavik.databinding.FeedbackSheetBindingImpl;
import com.veltavik.databinding.LoginBindingImpl;
import com.veltavik.databinding.MapOverlayBindingImpl;
import com.veltavik.databinding.FragmentNavigateBindingImpl;
import com.veltavik.databinding.CargoPositionBinding;
import com.veltavik.databinding.ReferralBindingImpl;
import com.veltavik.databinding.RouteControllerBindingImpl;
import com.veltavik.databinding.RouteSetupBindingImpl;
import com.veltavik.team.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids and view tags to their data binding classes.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 18 with no gaps or duplicates, and 0 is left unused. That
   * matters because SparseIntArray.get returns 0 for a missing key, so any value above zero proves
   * the layout is known to this mapper.
   */
  private static final int LAYOUT_ACTIVITYSIGNATURE = 1;

  private static final int LAYOUT_FRAGMENTCANCEL = 2;

  private static final int LAYOUT_FRAGMENTDELIVERYSHEET = 3;

  private static final int LAYOUT_FRAGMENTEDITSTOP = 4;

  private static final int LAYOUT_FRAGMENTEDITSTOPSHEET = 5;

  private static final int LAYOUT_FRAGMENTFEEDBACKSHEET = 6;

  private static final int LAYOUT_FRAGMENTLOGIN = 7;

  private static final int LAYOUT_FRAGMENTMAP = 8;

  private static final int LAYOUT_FRAGMENTNAVIGATE = 9;

  private static final int LAYOUT_FRAGMENTPLACEVEHICLESHEET = 10;

  private static final int LAYOUT_FRAGMENTREFERRAL = 11;

  private static final int LAYOUT_FRAGMENTROUTECONTROLLER = 12;

  private static final int LAYOUT_FRAGMENTROUTESETUP = 13;

  private static final int LAYOUT_FRAGMENTSEARCH = 14;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 15;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 16;

  private static final int LAYOUT_FRAGMENTWIZARD = 17;

  private static final int LAYOUT_INCLUDESTARTTRIAL = 18;

  /**
   * Maps R.layout resource ids to the local constants above. The initial capacity of 18 matches
   * the number of entries put below, and layout ids absent from it read back as 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Each pairing here must match a case in getDataBinder and a tag in LayoutTagIds. If a layout
    // is added in only one place, getDataBinder returns null for it or getLayoutId returns 0 for
    // its tag.
    layoutIds.put(R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
    layoutIds.put(R.layout.fragment_cancel, LAYOUT_FRAGMENTCANCEL);
    layoutIds.put(R.layout.fragment_delivery_sheet, LAYOUT_FRAGMENTDELIVERYSHEET);
    layoutIds.put(R.layout.fragment_edit_stop, LAYOUT_FRAGMENTEDITSTOP);
    layoutIds.put(R.layout.fragment_edit_stop_sheet, LAYOUT_FRAGMENTEDITSTOPSHEET);
    layoutIds.put(R.layout.fragment_feedback_sheet, LAYOUT_FRAGMENTFEEDBACKSHEET);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    layoutIds.put(R.layout.fragment_navigate, LAYOUT_FRAGMENTNAVIGATE);
    layoutIds.put(R.layout.fragment_place_vehicle_sheet, LAYOUT_FRAGMENTPLACEVEHICLESHEET);
    layoutIds.put(R.layout.fragment_referral, LAYOUT_FRAGMENTREFERRAL);
    layoutIds.put(R.layout.fragment_route_controller, LAYOUT_FRAGMENTROUTECONTROLLER);
    layoutIds.put(R.layout.fragment_route_setup, LAYOUT_FRAGMENTROUTESETUP);
    layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    layoutIds.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    layoutIds.put(R.layout.fragment_wizard, LAYOUT_FRAGMENTWIZARD);
    layoutIds.put(R.layout.include_start_trial, LAYOUT_INCLUDESTARTTRIAL);
  }

  /**
   * Builds the binding for a single inflated root view. For example, layoutId
   * R.layout.fragment_map maps to 8, the view tag must be exactly "layout/fragment_map_0", and a
   * MapOverlayBindingImpl is returned; any other tag throws IllegalArgumentException naming
   * fragment_map. A layout not in layoutIds returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered layoutId, which the next check turns into a
    // null result.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so views of other layouts
      // may have no tag at all.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag fails here with a RuntimeException before
      // reaching the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout path with the suffix _0. equals is
      // called on the literal, so a tag that is not a String never matches and ends in the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSIGNATURE: {
          if ("layout/activity_signature_0".equals(tag)) {
            return new ActivitySignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCEL: {
          if ("layout/fragment_cancel_0".equals(tag)) {
            return new FragmentCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYSHEET: {
          if ("layout/fragment_delivery_sheet_0".equals(tag)) {
            return new FragmentDeliverySheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSTOP: {
          if ("layout/fragment_edit_stop_0".equals(tag)) {
            return new FragmentEditStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSTOPSHEET: {
          if ("layout/fragment_edit_stop_sheet_0".equals(tag)) {
            return new FragmentEditStopSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_stop_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKSHEET: {
          if ("layout/fragment_feedback_sheet_0".equals(tag)) {
            return new FeedbackSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // The class built in each case, not the layout file name, decides the binding type the
        // caller receives; fragment_map, for instance, yields MapOverlayBindingImpl.
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new MapOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATE: {
          if ("layout/fragment_navigate_0".equals(tag)) {
            return new FragmentNavigateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEVEHICLESHEET: {
          if ("layout/fragment_place_vehicle_sheet_0".equals(tag)) {
            return new CargoPositionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_vehicle_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRAL: {
          if ("layout/fragment_referral_0".equals(tag)) {
            return new ReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTECONTROLLER: {
          if ("layout/fragment_route_controller_0".equals(tag)) {
            return new RouteControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESETUP: {
          if ("layout/fragment_route_setup_0".equals(tag)) {
            return new RouteSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZARD: {
          if ("layout/fragment_wizard_0".equals(tag)) {
            return new WizardFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTARTTRIAL: {
          if ("layout/include_start_trial_0".equals(tag)) {
            return new PaywallBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_start_trial is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not registered in layoutIds, because every one of the eighteen
    // cases either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null, and for a registered layout the first
   * view must carry a tag or a RuntimeException is thrown. After that check it returns null for
   * every layout, since no switch follows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the layout resource id. For example,
   * "layout/fragment_cancel_0" returns R.layout.fragment_cancel, while null, an unknown tag or a
   * tag with another suffix such as _1 returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagIds runs its static initializer, so the map is built only when
    // a tag lookup is first needed.
    Integer tmpVal = LayoutTagIds.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric binding id; for example, 42 gives "mapViewModel". Ids
   * outside 0 to 114 give null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.namesById.get(localId);
  }

  /**
   * Builds a fresh list on every call, holding five mappers in a fixed order and sized to exactly
   * that count; this class caches none of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(5);
    // The unqualified DataBinderMapperImpl is the imported androidx base-adapters class. The Epoxy
    // and Insetter mappers below share that simple name and are therefore written fully qualified.
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    mappers.add(new com.veltavik.components.BinderMapper());
    mappers.add(new com.veltavik.kit.ui.KitBinderMapper());
    mappers.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Holder for id-to-name pairs, loaded the first time convertBrIdToString reads namesById. The
   * ids are dense from 0 to 114, which gives 115 entries and matches the initial capacity.
   */
  private static class BrIdNames {
    static final SparseArray<String> namesById = new SparseArray<String>(115);

    static {
      // Id 0 is the "_all" entry. The remaining names are sorted alphabetically, and each id is
      // that name's position in this order.
      namesById.put(0, "_all");
      namesById.put(1, "accessoryIcon");
      namesById.put(2, "autoFollowEnabled");
      namesById.put(3, "background");
      namesById.put(4, "bold");
      namesById.put(5, "buttonIcon");
      namesById.put(6, "buttonText");
      namesById.put(7, "checked");
      namesById.put(8, "chipDescriptions");
      namesById.put(9, "clickListener");
      namesById.put(10, "confirmListener");
      namesById.put(11, "corner");
      namesById.put(12, "deleteProofListener");
      namesById.put(13, "deliveredListener");
      namesById.put(14, "description");
      namesById.put(15, "doneListener");
      namesById.put(16, "doneText");
      namesById.put(17, "error");
      namesById.put(18, "extras");
      namesById.put(19, "extrasMaxLines");
      namesById.put(20, "failedListener");
      namesById.put(21, "header");
      namesById.put(22, "heightDp");
      namesById.put(23, "highlighted");
      namesById.put(24, "hint");
      namesById.put(25, "icon");
      namesById.put(26, "iconClickListener");
      namesById.put(27, "iconClickable");
      namesById.put(28, "iconPadding");
      namesById.put(29, "iconRippleColor");
      namesById.put(30, "iconTint");
      namesById.put(31, "inputType");
      namesById.put(32, "inputValue");
      namesById.put(33, "isExpanded");
      namesById.put(34, "leftSwipeAction");
      namesById.put(35, "line1");
      namesById.put(36, "line2");
      namesById.put(37, "lineAboveColor");
      namesById.put(38, "lineBelowColor");
      namesById.put(39, "listener");
      namesById.put(40, "longPressListener");
      namesById.put(41, "lowerImage");
      namesById.put(42, "mapViewModel");
      namesById.put(43, "name");
      namesById.put(44, "notes");
      namesById.put(45, "number");
      namesById.put(46, "onCheckedChangedListener");
      namesById.put(47, "onClickListener");
      namesById.put(48, "parentViewModel");
      namesById.put(49, "payload");
      namesById.put(50, "paywallState");
      namesById.put(51, "placeholderText");
      namesById.put(52, "position");
      namesById.put(53, "primaryButtonIcon");
      namesById.put(54, "primaryButtonShortText");
      namesById.put(55, "primaryButtonText");
      namesById.put(56, "proofIcon");
      namesById.put(57, "proofTint");
      namesById.put(58, "proofTitle");
      namesById.put(59, "rightSwipeAction");
      namesById.put(60, "secondaryButtonIcon");
      namesById.put(61, "secondaryButtonIconTint");
      namesById.put(62, "secondaryButtonText");
      namesById.put(63, "secondaryLine");
      namesById.put(64, "showAboveLine");
      namesById.put(65, "showBelowLine");
      namesById.put(66, "showButton");
      namesById.put(67, "showClock");
      namesById.put(68, "showDeliveryOptions");
      namesById.put(69, "showDescription");
      namesById.put(70, "showDivider");
      namesById.put(71, "showDot");
      namesById.put(72, "showError");
      namesById.put(73, "showExtraBottomPadding");
      namesById.put(74, "showExtras");
      namesById.put(75, "showHeader");
      namesById.put(76, "showIcon");
      namesById.put(77, "showInput");
      namesById.put(78, "showLabels");
      namesById.put(79, "showLowerImage");
      namesById.put(80, "showName");
      namesById.put(81, "showNormalOptions");
      namesById.put(82, "showNotes");
      namesById.put(83, "showPlaceholder");
      namesById.put(84, "showPrimaryButton");
      namesById.put(85, "showProgress");
      namesById.put(86, "showProof");
      namesById.put(87, "showSecondaryButton");
      namesById.put(88, "showStart");
      namesById.put(89, "showStopNumber");
      namesById.put(90, "showSubtitle");
      namesById.put(91, "showTertiaryButton");
      namesById.put(92, "showText");
      namesById.put(93, "showTitle");
      namesById.put(94, "startListener");
      namesById.put(95, "state");
      namesById.put(96, "stopNumber");
      namesById.put(97, "subtitle");
      namesById.put(98, "swipeableListener");
      namesById.put(99, "tapListener");
      namesById.put(100, "tertiaryButtonText");
      namesById.put(101, "tertiaryClickable");
      namesById.put(102, "tertiaryLine");
      namesById.put(103, "text");
      namesById.put(104, "textChangedListener");
      namesById.put(105, "textColorPrimary");
      namesById.put(106, "textColorSecondary");
      namesById.put(107, "textCreators");
      namesById.put(108, "time");
      namesById.put(109, "timeIcon");
      namesById.put(110, "timeIconTint");
      namesById.put(111, "title");
      namesById.put(112, "titleTextColor");
      namesById.put(113, "topSpacerDp");
      namesById.put(114, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Its 18 keys are the same strings
   * getDataBinder compares against, and each value is a key of layoutIds, so a layout resolved
   * here can be passed back into getDataBinder.
   */
  private static class LayoutTagIds {
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(18);

    static {
      // Keys are plain strings, so the compiler does not catch a typo here; it shows up only as
      // getLayoutId returning 0.
      idsByTag.put("layout/activity_signature_0", R.layout.activity_signature);
      idsByTag.put("layout/fragment_cancel_0", R.layout.fragment_cancel);
      idsByTag.put("layout/fragment_delivery_sheet_0", R.layout.fragment_delivery_sheet);
      idsByTag.put("layout/fragment_edit_stop_0", R.layout.fragment_edit_stop);
      idsByTag.put("layout/fragment_edit_stop_sheet_0", R.layout.fragment_edit_stop_sheet);
      idsByTag.put("layout/fragment_feedback_sheet_0", R.layout.fragment_feedback_sheet);
      idsByTag.put("layout/fragment_login_0", R.layout.fragment_login);
      idsByTag.put("layout/fragment_map_0", R.layout.fragment_map);
      idsByTag.put("layout/fragment_navigate_0", R.layout.fragment_navigate);
      idsByTag.put("layout/fragment_place_vehicle_sheet_0", R.layout.fragment_place_vehicle_sheet);
      idsByTag.put("layout/fragment_referral_0", R.layout.fragment_referral);
      idsByTag.put("layout/fragment_route_controller_0", R.layout.fragment_route_controller);
      idsByTag.put("layout/fragment_route_setup_0", R.layout.fragment_route_setup);
      idsByTag.put("layout/fragment_search_0", R.layout.fragment_search);
      idsByTag.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      idsByTag.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      idsByTag.put("layout/fragment_wizard_0", R.layout.fragment_wizard);
      idsByTag.put("layout/include_start_trial_0", R.layout.include_start_trial);
    }
  }
}
