/*
 * Picks the binding class to construct for an inflated layout of this module and translates
 * between the ids and names that the data binding runtime passes around. A layout id is first
 * narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 44. A switch on that local id
 * then checks the root view's tag and constructs the matching binding. Two nested holder classes
 * keep the reverse tables, one from view tag to layout id and one from binding variable id to
 * variable name, and each is filled by its static block the first time it is touched.
 * collectDependencies returns four further mappers that the runtime can combine with this one.
 */
package com.veltavik.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.veltavik.components.bindings.ActionCardBindingImpl;
import com.veltavik.components.bindings.ButtonBindingImpl;
import com.veltavik.components.bindings.ButtonsBindingImpl;
import com.veltavik.components.bindings.CardBindingImpl;
import com.veltavik.components.bindings.CardButtonBindingImpl;
import com.veltavik.components.bindings.CardContentBindingImpl;
import com.veltavik.components.bindings.CardDualTextBinding;
import com.veltavik.components.bindings.CardTextBinding;
import com.veltavik.components.bindings.CardWithButtonBinding;
import com.veltavik.components.bindings.CheckBoxBindingImpl;
import com.veltavik.components.bindings.ChipGroupCardBindingImpl;
import com.veltavik.components.bindings.CircuitSpeechDialogBindingImpl;
import com.veltavik.components.bindings.ContainerBinding;
import com.veltavik.components.bindings.CountLabelBinding;
import com.veltavik.components.bindings.DeliveryDetailsBinding;
import com.veltavik.components.bindings.DescriptionCardBinding;
import com.veltavik.components.bindings.DialogChoicesBindingImpl;
import com.veltavik.components.bindings.FrameContainerBinding;
import com.veltavik.components.bindings.HintViewBindingImpl;
import com.veltavik.components.bindings.IconBindingImpl;
import com.veltavik.components.bindings.IconButtonBindingImpl;
import com.veltavik.components.bindings.IconLabelBindingImpl;
import com.veltavik.components.bindings.IconTextItemBindingImpl;
import com.veltavik.components.bindings.ItemBindingImpl;
import com.veltavik.components.bindings.ItemCardBinding;
import com.veltavik.components.bindings.LinearContainerBinding;
import com.veltavik.components.bindings.NumberedListItemBindingImpl;
import com.veltavik.components.bindings.PlaceholderBindingImpl;
import com.veltavik.components.bindings.ProgressBinding;
import com.veltavik.components.bindings.ProgressTextSwitcherBinding;
import com.veltavik.components.bindings.RadioItemBindingImpl;
import com.veltavik.components.bindings.SearchingBindingImpl;
import com.veltavik.components.bindings.SheetHeaderBinding;
import com.veltavik.components.bindings.SingleTextBindingImpl;
import com.veltavik.components.bindings.StopItemBinding;
import com.veltavik.components.bindings.SubtitleTextBindingImpl;
import com.veltavik.components.bindings.SummaryItemBinding;
import com.veltavik.components.bindings.TextInputBindingImpl;
import com.veltavik.components.bindings.TileItemBinding;
import com.veltavik.components.bindings.TitleSubtitleBinding;
import com.veltavik.components.bindings.TitleSubtitleBindingImpl;
import com.veltavik.components.bindings.TitleSubtitleVisibilityBindingImpl;
import com.veltavik.components.bindings.TitleTextBindingImpl;
import com.veltavik.components.bindings.BulletListItemBindingImpl;
import com.veltavik.kit.ui.KitBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Nothing in this class changes the tables after their static blocks run. Adding or removing a
 * layout means editing four places together: a local id constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and the tag entry in
 * InnerLayoutIdLookup.
 */
public class BinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a key that was never put, and
   * getDataBinder treats 0 as a layout this mapper does not handle, so 0 must never be used as a
   * local id.
   */
  private static final int LAYOUT_COMPONENTBOTTOMSHEETDIALOG = 1;

  private static final int LAYOUT_COMPONENTBOTTOMSHEETDIALOGCHOICE = 2;

  private static final int LAYOUT_COMPONENTCIRCUITDIALOG = 3;

  private static final int LAYOUT_COMPONENTCIRCUITDIALOGBULLETLISTITEM = 4;

  private static final int LAYOUT_COMPONENTCIRCUITDIALOGCHOICE = 5;

  private static final int LAYOUT_COMPONENTCIRCUITDIALOGNUMBEREDLISTITEM = 6;

  private static final int LAYOUT_COMPONENTCIRCUITOPTIMIZINGDIALOG = 7;

  private static final int LAYOUT_COMPONENTCIRCUITSPEECHDIALOG = 8;

  private static final int LAYOUT_COMPONENTMATERIALDRAWERACCOUNTHEADER = 9;

  /**
   * The constants follow the alphabetical order of the layout names, but only two things matter:
   * each value is positive and no value repeats. A repeated value would make two switch labels
   * equal, which does not compile.
   */
  private static final int LAYOUT_NORTHNAVIGATION = 10;

  private static final int LAYOUT_ROWCARDCENTERED2LINE = 11;

  private static final int LAYOUT_ROWCARDHEADER = 12;

  private static final int LAYOUT_ROWCARDICON1LINEDIVIDER = 13;

  private static final int LAYOUT_ROWCARDICON2LINEDIVIDER = 14;

  private static final int LAYOUT_ROWCENTEREDHEROEMPTY = 15;

  private static final int LAYOUT_ROWCENTEREDICON1LINE = 16;

  private static final int LAYOUT_ROWDIVIDER = 17;

  private static final int LAYOUT_ROWFINISHFOOTER = 18;

  private static final int LAYOUT_ROWHINT = 19;

  private static final int LAYOUT_ROWLARGETITLE = 20;

  private static final int LAYOUT_ROWMATCHEDSTOPSEARCH = 21;

  private static final int LAYOUT_ROWNAVIGATELOADING = 22;

  private static final int LAYOUT_ROWNAVIGATESTOP = 23;

  private static final int LAYOUT_ROWREVIEW = 24;

  private static final int LAYOUT_ROWROUTESETUPCHECKBOX = 25;

  private static final int LAYOUT_ROWROUTESETUPHEADER = 26;

  private static final int LAYOUT_ROWROUTESETUPOPTION = 27;

  private static final int LAYOUT_ROWSEARCHCONNECTIONERROR = 28;

  private static final int LAYOUT_ROWSEARCHHEADER = 29;

  private static final int LAYOUT_ROWSEARCHOVERVIEWCHOOSELOCATION = 30;

  private static final int LAYOUT_ROWSEARCHRESULTSLOADING = 31;

  private static final int LAYOUT_ROWSEARCHRESULTSSTARTENDHEADER = 32;

  private static final int LAYOUT_ROWSETUPCARD = 33;

  private static final int LAYOUT_ROWSHEETOPTION = 34;

  private static final int LAYOUT_ROWSHEETTITLESUBTITLE = 35;

  private static final int LAYOUT_ROWSPACER = 36;

  private static final int LAYOUT_ROWSUBSCRIPTIONAUTHORITYBLOCK = 37;

  private static final int LAYOUT_ROWSUBSCRIPTIONBLOCK = 38;

  private static final int LAYOUT_ROWSUBSCRIPTIONGREYBLOCK = 39;

  private static final int LAYOUT_ROWSUBSCRIPTIONREASONSBLOCK = 40;

  private static final int LAYOUT_ROWTITLEDESCRIPTION = 41;

  private static final int LAYOUT_ROWWIDEBUTTON = 42;

  private static final int LAYOUT_ROWWIDEIMAGE = 43;

  /**
   * 44 is the highest local id and equals the number of layouts handled. The initial capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are sized to this count.
   */
  private static final int LAYOUT_ROWWIZARDCHOICE = 44;

  // Maps layout resource ids to the local ids used by getDataBinder
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once during class initialization, before any method of the class can read the table.
    // Each local id must appear in exactly one put and in exactly one switch case. If a put is
    // missing, get returns 0 and the layout falls through to the null return. If a case is
    // missing, the switch matches nothing and also ends at the null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_bottom_sheet_dialog, LAYOUT_COMPONENTBOTTOMSHEETDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_bottom_sheet_dialog_choice, LAYOUT_COMPONENTBOTTOMSHEETDIALOGCHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_dialog, LAYOUT_COMPONENTCIRCUITDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_dialog_bullet_list_item, LAYOUT_COMPONENTCIRCUITDIALOGBULLETLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_dialog_choice, LAYOUT_COMPONENTCIRCUITDIALOGCHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_dialog_numbered_list_item, LAYOUT_COMPONENTCIRCUITDIALOGNUMBEREDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_optimizing_dialog, LAYOUT_COMPONENTCIRCUITOPTIMIZINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_speech_dialog, LAYOUT_COMPONENTCIRCUITSPEECHDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_material_drawer_account_header, LAYOUT_COMPONENTMATERIALDRAWERACCOUNTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.north_navigation, LAYOUT_NORTHNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_centered_2_line, LAYOUT_ROWCARDCENTERED2LINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_header, LAYOUT_ROWCARDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_icon_1_line_divider, LAYOUT_ROWCARDICON1LINEDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_icon_2_line_divider, LAYOUT_ROWCARDICON2LINEDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_centered_hero_empty, LAYOUT_ROWCENTEREDHEROEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_centered_icon_1_line, LAYOUT_ROWCENTEREDICON1LINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_divider, LAYOUT_ROWDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_finish_footer, LAYOUT_ROWFINISHFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_hint, LAYOUT_ROWHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_large_title, LAYOUT_ROWLARGETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_matched_stop_search, LAYOUT_ROWMATCHEDSTOPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_navigate_loading, LAYOUT_ROWNAVIGATELOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_navigate_stop, LAYOUT_ROWNAVIGATESTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_review, LAYOUT_ROWREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_route_setup_checkbox, LAYOUT_ROWROUTESETUPCHECKBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_route_setup_header, LAYOUT_ROWROUTESETUPHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_route_setup_option, LAYOUT_ROWROUTESETUPOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_connection_error, LAYOUT_ROWSEARCHCONNECTIONERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_header, LAYOUT_ROWSEARCHHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_overview_choose_location, LAYOUT_ROWSEARCHOVERVIEWCHOOSELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_results_loading, LAYOUT_ROWSEARCHRESULTSLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_results_start_end_header, LAYOUT_ROWSEARCHRESULTSSTARTENDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_setup_card, LAYOUT_ROWSETUPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sheet_option, LAYOUT_ROWSHEETOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sheet_title_subtitle, LAYOUT_ROWSHEETTITLESUBTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_spacer, LAYOUT_ROWSPACER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subscription_authority_block, LAYOUT_ROWSUBSCRIPTIONAUTHORITYBLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subscription_block, LAYOUT_ROWSUBSCRIPTIONBLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subscription_grey_block, LAYOUT_ROWSUBSCRIPTIONGREYBLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subscription_reasons_block, LAYOUT_ROWSUBSCRIPTIONREASONSBLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_title_description, LAYOUT_ROWTITLEDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_wide_button, LAYOUT_ROWWIDEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_wide_image, LAYOUT_ROWWIDEIMAGE);
        // Last of the 44 puts. A layout id that was never put here reads back as 0 and is not
        // handled by this mapper.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_wizard_choice, LAYOUT_ROWWIZARDCHOICE);
  }

  /**
   * Builds a new list and four new mapper instances on every call, with no caching, and the
   * capacity of 4 matches the four adds. The first entry uses the imported DataBinderMapperImpl.
   * The Epoxy and Insetter mappers are written with their full package names because their simple
   * name is also DataBinderMapperImpl, and Java cannot import two classes with the same simple
   * name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new KitBinderMapper());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and its inflated root view into a binding. The flow is: layout id to local
   * id, a null-tag check, a switch on the local id, an exact tag comparison, then the constructor.
   * For example, the layout id of row_hint gives local id 19, so the LAYOUT_ROWHINT case runs. A
   * root tag of "layout/row_hint_0" yields a new HintViewBindingImpl, and any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for an id that was never put, and the check below relies on that.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts in the table pass this check. For any other id the view is never read, and the
    // method goes straight to the null return.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view passed in. Every layout in the table requires one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, while a tag that is present but does not
        // match throws IllegalArgumentException below. The two failures therefore have different
        // exception types.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The comparison calls equals on the string
      // literal, so a tag of a non-String type simply fails to match and reaches the throw instead
      // of raising a ClassCastException.
      switch(localizedLayoutId) {
        // Every one of the 44 cases follows this pattern: return a new binding when the tag
        // matches, otherwise throw with the layout name and the received tag. Both branches leave
        // the method, so no break is needed and no case can fall into the next one.
        case  LAYOUT_COMPONENTBOTTOMSHEETDIALOG: {
          if("layout/component_bottom_sheet_dialog_0".equals(tag)) {
            return new SheetHeaderBinding(component, view);
          }
          // The tag is known to be non-null at this point, so the concatenation embeds its
          // toString() and the actual received value appears in the exception message.
          throw new IllegalArgumentException("The tag for component_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTBOTTOMSHEETDIALOGCHOICE: {
          if("layout/component_bottom_sheet_dialog_choice_0".equals(tag)) {
            return new TileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_bottom_sheet_dialog_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITDIALOG: {
          if("layout/component_circuit_dialog_0".equals(tag)) {
            return new DialogChoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITDIALOGBULLETLISTITEM: {
          if("layout/component_circuit_dialog_bullet_list_item_0".equals(tag)) {
            return new BulletListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_dialog_bullet_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITDIALOGCHOICE: {
          if("layout/component_circuit_dialog_choice_0".equals(tag)) {
            return new RadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_dialog_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITDIALOGNUMBEREDLISTITEM: {
          if("layout/component_circuit_dialog_numbered_list_item_0".equals(tag)) {
            return new NumberedListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_dialog_numbered_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITOPTIMIZINGDIALOG: {
          if("layout/component_circuit_optimizing_dialog_0".equals(tag)) {
            return new ProgressTextSwitcherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_optimizing_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITSPEECHDIALOG: {
          if("layout/component_circuit_speech_dialog_0".equals(tag)) {
            return new CircuitSpeechDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_speech_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMATERIALDRAWERACCOUNTHEADER: {
          if("layout/component_material_drawer_account_header_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_material_drawer_account_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NORTHNAVIGATION: {
          // The expected tag is always "layout/" plus the layout name plus "_0". If the root view
          // of this layout carries any other tag, every attempt to bind it throws below.
          if("layout/north_navigation_0".equals(tag)) {
            return new DeliveryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for north_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARDCENTERED2LINE: {
          if("layout/row_card_centered_2_line_0".equals(tag)) {
            return new CardDualTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_card_centered_2_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARDHEADER: {
          if("layout/row_card_header_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_card_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARDICON1LINEDIVIDER: {
          if("layout/row_card_icon_1_line_divider_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_card_icon_1_line_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARDICON2LINEDIVIDER: {
          if("layout/row_card_icon_2_line_divider_0".equals(tag)) {
            return new ActionCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_card_icon_2_line_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCENTEREDHEROEMPTY: {
          if("layout/row_centered_hero_empty_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_centered_hero_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCENTEREDICON1LINE: {
          if("layout/row_centered_icon_1_line_0".equals(tag)) {
            return new IconLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_centered_icon_1_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDIVIDER: {
          if("layout/row_divider_0".equals(tag)) {
            return new PlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFINISHFOOTER: {
          if("layout/row_finish_footer_0".equals(tag)) {
            return new ButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_finish_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHINT: {
          if("layout/row_hint_0".equals(tag)) {
            return new HintViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLARGETITLE: {
          if("layout/row_large_title_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_large_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMATCHEDSTOPSEARCH: {
          if("layout/row_matched_stop_search_0".equals(tag)) {
            return new ChipGroupCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_matched_stop_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNAVIGATELOADING: {
          if("layout/row_navigate_loading_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_navigate_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNAVIGATESTOP: {
          if("layout/row_navigate_stop_0".equals(tag)) {
            return new StopItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_navigate_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREVIEW: {
          if("layout/row_review_0".equals(tag)) {
            return new CountLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROUTESETUPCHECKBOX: {
          if("layout/row_route_setup_checkbox_0".equals(tag)) {
            return new CheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_route_setup_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROUTESETUPHEADER: {
          if("layout/row_route_setup_header_0".equals(tag)) {
            return new TitleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_route_setup_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROUTESETUPOPTION: {
          if("layout/row_route_setup_option_0".equals(tag)) {
            return new CardWithButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_route_setup_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCHCONNECTIONERROR: {
          if("layout/row_search_connection_error_0".equals(tag)) {
            return new DescriptionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_search_connection_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCHHEADER: {
          if("layout/row_search_header_0".equals(tag)) {
            return new TitleSubtitleVisibilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCHOVERVIEWCHOOSELOCATION: {
          if("layout/row_search_overview_choose_location_0".equals(tag)) {
            return new CardContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_search_overview_choose_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCHRESULTSLOADING: {
          if("layout/row_search_results_loading_0".equals(tag)) {
            return new SearchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_search_results_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCHRESULTSSTARTENDHEADER: {
          if("layout/row_search_results_start_end_header_0".equals(tag)) {
            return new IconTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_search_results_start_end_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSETUPCARD: {
          if("layout/row_setup_card_0".equals(tag)) {
            return new CardButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_setup_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHEETOPTION: {
          if("layout/row_sheet_option_0".equals(tag)) {
            return new IconButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sheet_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHEETTITLESUBTITLE: {
          if("layout/row_sheet_title_subtitle_0".equals(tag)) {
            // row_sheet_title_subtitle builds TitleSubtitleBinding, while row_title_description
            // further down builds TitleSubtitleBindingImpl. These are two separately imported
            // classes with similar names, so swapping them changes which binding each layout gets.
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sheet_title_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSPACER: {
          if("layout/row_spacer_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_spacer is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUBSCRIPTIONAUTHORITYBLOCK: {
          if("layout/row_subscription_authority_block_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subscription_authority_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUBSCRIPTIONBLOCK: {
          if("layout/row_subscription_block_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subscription_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUBSCRIPTIONGREYBLOCK: {
          if("layout/row_subscription_grey_block_0".equals(tag)) {
            return new SubtitleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subscription_grey_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUBSCRIPTIONREASONSBLOCK: {
          if("layout/row_subscription_reasons_block_0".equals(tag)) {
            return new LinearContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subscription_reasons_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTITLEDESCRIPTION: {
          if("layout/row_title_description_0".equals(tag)) {
            return new TitleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_title_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWIDEBUTTON: {
          if("layout/row_wide_button_0".equals(tag)) {
            return new ButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wide_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWIDEIMAGE: {
          if("layout/row_wide_image_0".equals(tag)) {
            return new IconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wide_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWIZARDCHOICE: {
          if("layout/row_wizard_choice_0".equals(tag)) {
            return new TextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wizard_choice is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // local id stored there has a case that either returns or throws. The null result marks the
    // layout as unknown to this mapper.
    return null;
  }

  /**
   * Maps a root view tag back to its layout id, the reverse of the tag check in getDataBinder, and
   * 0 means "not known here". For example, "layout/row_hint_0" returns the layout id of row_hint.
   * "layout/row_hint_1" returns 0, because only the "_0" tags are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would also miss in the HashMap and end up as 0. Returning early means the holder
    // class is not initialized just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first time execution reaches this line, InnerLayoutIdLookup is initialized and its
    // static block runs. The lookup uses String.equals, so it is exact and case-sensitive.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // the value is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable name in InnerBrLookup. For example, 98 gives "text" and 0 gives
   * "_all". SparseArray.get returns null for a missing key, so any id outside 0 to 107, negative
   * ids included, yields null, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for bindings built from several root views. Only the first view carries the tag that
   * is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so both overloads recognize the same 44
    // layout ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first view is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // For any layout id in the table, a missing tag on the first view throws, just as in the
      // single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  // Names of the binding variable ids, indexed by id
  private static class InnerBrLookup {
    /**
     * The capacity of 108 matches the 108 entries put below, ids 0 through 107 with no gaps, so
     * the array never needs to grow. Because the table lives in a nested class, it is built when
     * convertBrIdToString first reads it, not when BinderMapper itself is loaded.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(108);

    static {
      // Id 0 holds "_all". Ids 1 to 107 hold the variable names sorted by character code, one name
      // per id, which is why "iconClickListener" at 25 comes before "iconClickable" at 26:
      // uppercase letters sort before lowercase.
      sKeys.put(0, "_all");
      sKeys.put(1, "accessoryIcon");
      sKeys.put(2, "background");
      sKeys.put(3, "bold");
      sKeys.put(4, "buttonIcon");
      sKeys.put(5, "buttonText");
      sKeys.put(6, "checked");
      sKeys.put(7, "chipDescriptions");
      sKeys.put(8, "clickListener");
      sKeys.put(9, "confirmListener");
      sKeys.put(10, "corner");
      sKeys.put(11, "deleteProofListener");
      sKeys.put(12, "deliveredListener");
      sKeys.put(13, "description");
      sKeys.put(14, "doneListener");
      sKeys.put(15, "doneText");
      sKeys.put(16, "error");
      sKeys.put(17, "extras");
      sKeys.put(18, "extrasMaxLines");
      sKeys.put(19, "failedListener");
      sKeys.put(20, "header");
      sKeys.put(21, "heightDp");
      sKeys.put(22, "highlighted");
      sKeys.put(23, "hint");
      sKeys.put(24, "icon");
      sKeys.put(25, "iconClickListener");
      sKeys.put(26, "iconClickable");
      sKeys.put(27, "iconPadding");
      sKeys.put(28, "iconRippleColor");
      sKeys.put(29, "iconTint");
      sKeys.put(30, "inputType");
      sKeys.put(31, "inputValue");
      sKeys.put(32, "isExpanded");
      sKeys.put(33, "leftSwipeAction");
      sKeys.put(34, "line1");
      sKeys.put(35, "line2");
      sKeys.put(36, "lineAboveColor");
      sKeys.put(37, "lineBelowColor");
      sKeys.put(38, "listener");
      sKeys.put(39, "longPressListener");
      sKeys.put(40, "lowerImage");
      sKeys.put(41, "name");
      sKeys.put(42, "notes");
      sKeys.put(43, "number");
      sKeys.put(44, "onCheckedChangedListener");
      sKeys.put(45, "onClickListener");
      sKeys.put(46, "payload");
      sKeys.put(47, "placeholderText");
      sKeys.put(48, "position");
      sKeys.put(49, "primaryButtonIcon");
      sKeys.put(50, "primaryButtonShortText");
      sKeys.put(51, "primaryButtonText");
      sKeys.put(52, "proofIcon");
      sKeys.put(53, "proofTint");
      sKeys.put(54, "proofTitle");
      sKeys.put(55, "rightSwipeAction");
      sKeys.put(56, "secondaryButtonIcon");
      sKeys.put(57, "secondaryButtonIconTint");
      sKeys.put(58, "secondaryButtonText");
      sKeys.put(59, "secondaryLine");
      sKeys.put(60, "showAboveLine");
      sKeys.put(61, "showBelowLine");
      sKeys.put(62, "showButton");
      sKeys.put(63, "showClock");
      sKeys.put(64, "showDeliveryOptions");
      sKeys.put(65, "showDescription");
      sKeys.put(66, "showDivider");
      sKeys.put(67, "showDot");
      sKeys.put(68, "showError");
      sKeys.put(69, "showExtraBottomPadding");
      sKeys.put(70, "showExtras");
      sKeys.put(71, "showHeader");
      sKeys.put(72, "showIcon");
      sKeys.put(73, "showInput");
      sKeys.put(74, "showLabels");
      sKeys.put(75, "showLowerImage");
      sKeys.put(76, "showName");
      sKeys.put(77, "showNormalOptions");
      sKeys.put(78, "showNotes");
      sKeys.put(79, "showPlaceholder");
      sKeys.put(80, "showPrimaryButton");
      sKeys.put(81, "showProgress");
      sKeys.put(82, "showProof");
      sKeys.put(83, "showSecondaryButton");
      sKeys.put(84, "showStart");
      sKeys.put(85, "showStopNumber");
      sKeys.put(86, "showSubtitle");
      sKeys.put(87, "showTertiaryButton");
      sKeys.put(88, "showText");
      sKeys.put(89, "showTitle");
      sKeys.put(90, "startListener");
      sKeys.put(91, "stopNumber");
      sKeys.put(92, "subtitle");
      sKeys.put(93, "swipeableListener");
      sKeys.put(94, "tapListener");
      sKeys.put(95, "tertiaryButtonText");
      sKeys.put(96, "tertiaryClickable");
      sKeys.put(97, "tertiaryLine");
      sKeys.put(98, "text");
      sKeys.put(99, "textChangedListener");
      sKeys.put(100, "textColorPrimary");
      sKeys.put(101, "textColorSecondary");
      sKeys.put(102, "time");
      sKeys.put(103, "timeIcon");
      sKeys.put(104, "timeIconTint");
      sKeys.put(105, "title");
      sKeys.put(106, "titleTextColor");
      // 107 is the highest id, so convertBrIdToString returns null for 108 and above.
      sKeys.put(107, "topSpacerDp");
    }
  }

  // Maps layout view tags to their layout resource ids
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 44 with HashMap's default load factor of 0.75 gives a 64-bucket table
     * that resizes only after 48 entries, so the 44 puts below never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key must equal, character for character, the tag that the matching case in
      // getDataBinder expects, and each value is the layout id that INTERNAL_LAYOUT_ID_LOOKUP maps
      // to that case's local id. If the two tables disagree, getLayoutId can return a layout whose
      // case then rejects the same tag.
      sKeys.put("layout/component_bottom_sheet_dialog_0", R.layout.component_bottom_sheet_dialog);
      sKeys.put("layout/component_bottom_sheet_dialog_choice_0", R.layout.component_bottom_sheet_dialog_choice);
      sKeys.put("layout/component_circuit_dialog_0", R.layout.component_circuit_dialog);
      sKeys.put("layout/component_circuit_dialog_bullet_list_item_0", R.layout.component_circuit_dialog_bullet_list_item);
      sKeys.put("layout/component_circuit_dialog_choice_0", R.layout.component_circuit_dialog_choice);
      sKeys.put("layout/component_circuit_dialog_numbered_list_item_0", R.layout.component_circuit_dialog_numbered_list_item);
      sKeys.put("layout/component_circuit_optimizing_dialog_0", R.layout.component_circuit_optimizing_dialog);
      sKeys.put("layout/component_circuit_speech_dialog_0", R.layout.component_circuit_speech_dialog);
      sKeys.put("layout/component_material_drawer_account_header_0", R.layout.component_material_drawer_account_header);
      sKeys.put("layout/north_navigation_0", R.layout.north_navigation);
      sKeys.put("layout/row_card_centered_2_line_0", R.layout.row_card_centered_2_line);
      sKeys.put("layout/row_card_header_0", R.layout.row_card_header);
      sKeys.put("layout/row_card_icon_1_line_divider_0", R.layout.row_card_icon_1_line_divider);
      sKeys.put("layout/row_card_icon_2_line_divider_0", R.layout.row_card_icon_2_line_divider);
      sKeys.put("layout/row_centered_hero_empty_0", R.layout.row_centered_hero_empty);
      sKeys.put("layout/row_centered_icon_1_line_0", R.layout.row_centered_icon_1_line);
      sKeys.put("layout/row_divider_0", R.layout.row_divider);
      sKeys.put("layout/row_finish_footer_0", R.layout.row_finish_footer);
      sKeys.put("layout/row_hint_0", R.layout.row_hint);
      sKeys.put("layout/row_large_title_0", R.layout.row_large_title);
      sKeys.put("layout/row_matched_stop_search_0", R.layout.row_matched_stop_search);
      sKeys.put("layout/row_navigate_loading_0", R.layout.row_navigate_loading);
      sKeys.put("layout/row_navigate_stop_0", R.layout.row_navigate_stop);
      sKeys.put("layout/row_review_0", R.layout.row_review);
      sKeys.put("layout/row_route_setup_checkbox_0", R.layout.row_route_setup_checkbox);
      sKeys.put("layout/row_route_setup_header_0", R.layout.row_route_setup_header);
      sKeys.put("layout/row_route_setup_option_0", R.layout.row_route_setup_option);
      sKeys.put("layout/row_search_connection_error_0", R.layout.row_search_connection_error);
      sKeys.put("layout/row_search_header_0", R.layout.row_search_header);
      sKeys.put("layout/row_search_overview_choose_location_0", R.layout.row_search_overview_choose_location);
      sKeys.put("layout/row_search_results_loading_0", R.layout.row_search_results_loading);
      sKeys.put("layout/row_search_results_start_end_header_0", R.layout.row_search_results_start_end_header);
      sKeys.put("layout/row_setup_card_0", R.layout.row_setup_card);
      sKeys.put("layout/row_sheet_option_0", R.layout.row_sheet_option);
      sKeys.put("layout/row_sheet_title_subtitle_0", R.layout.row_sheet_title_subtitle);
      sKeys.put("layout/row_spacer_0", R.layout.row_spacer);
      sKeys.put("layout/row_subscription_authority_block_0", R.layout.row_subscription_authority_block);
      sKeys.put("layout/row_subscription_block_0", R.layout.row_subscription_block);
      sKeys.put("layout/row_subscription_grey_block_0", R.layout.row_subscription_grey_block);
      sKeys.put("layout/row_subscription_reasons_block_0", R.layout.row_subscription_reasons_block);
      sKeys.put("layout/row_title_description_0", R.layout.row_title_description);
      sKeys.put("layout/row_wide_button_0", R.layout.row_wide_button);
      sKeys.put("layout/row_wide_image_0", R.layout.row_wide_image);
      // Last of 44 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout missing
      // from this map still binds through getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/row_wizard_choice_0", R.layout.row_wizard_choice);
    }
  }
}
