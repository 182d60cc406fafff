/*
 * Binds the navigate screen's views to its seven variables. Each setter records a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits, recomputes
 * only the values whose bits are set and pushes them to the views through binding adapters. Taps
 * on four views go through ClickListener objects that call onItemClicked with a numeric source id,
 * which forwards to whichever view model field is current at that moment. The included paywall
 * sheet is a child binding: invalidation, lifecycle owner, pending checks and execution are
 * forwarded to it. Bit 0x100 means a full refresh.
 */
package com.veltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.veltavik.components.BottomSheetLayout;
import com.veltavik.components.HintView;
import com.veltavik.components.MapAction;
import com.veltavik.components.textviews.ShrinkBreakTextView;
import com.veltavik.core.entity.Route;
import com.veltavik.core.entity.Stops;
import com.veltavik.kit.ui.binding.BindingAdapters;
import com.veltavik.kit.ui.list.TransitionableRecyclerView;
import com.veltavik.ui.binding.ClickListener;
import com.veltavik.ui.home.navigate.HeaderUiModel;
import com.veltavik.ui.home.navigate.NavigateMotionLayout;
import com.veltavik.ui.home.navigate.NavigateState;
import com.veltavik.ui.home.navigate.NavigateViewModel;
import com.veltavik.ui.home.navigate.map.MapViewModel;
import com.veltavik.ui.home.paywall.PaywallState;
import com.veltavik.ui.home.routes.RoutesViewModel;
import com.veltavik.utils.formatters.UiFormatters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class FragmentNavigateBindingImpl extends FragmentNavigateBinding implements ClickListener.Callback {

    /**
     * Slot 16 of the 32-entry bindings array holds the include_start_trial layout nested under
     * root slot 0; mapBindings uses this entry to create the child sheet binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"include_start_trial"},
            new int[] {16},
            new int[] {com.veltavik.team.R.layout.include_start_trial});
        // Views that only carry an id go to fixed slots 17 to 31 of the same array. The private
        // constructor casts entries by these slot numbers, so any slot change here must be
        // mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.veltavik.team.R.id.map, 17);
        sViewsWithIds.put(com.veltavik.team.R.id.bottomSheetTop, 18);
        sViewsWithIds.put(com.veltavik.team.R.id.searchBarCard, 19);
        sViewsWithIds.put(com.veltavik.team.R.id.searchBarInput, 20);
        sViewsWithIds.put(com.veltavik.team.R.id.speechButton, 21);
        sViewsWithIds.put(com.veltavik.team.R.id.bottomSheet, 22);
        sViewsWithIds.put(com.veltavik.team.R.id.motionLayout, 23);
        sViewsWithIds.put(com.veltavik.team.R.id.guidelineStart, 24);
        sViewsWithIds.put(com.veltavik.team.R.id.guidelineEnd, 25);
        sViewsWithIds.put(com.veltavik.team.R.id.routeDummy, 26);
        sViewsWithIds.put(com.veltavik.team.R.id.routeSetup, 27);
        sViewsWithIds.put(com.veltavik.team.R.id.editRoute, 28);
        sViewsWithIds.put(com.veltavik.team.R.id.recyclerView, 29);
        sViewsWithIds.put(com.veltavik.team.R.id.listBarrier, 30);
        sViewsWithIds.put(com.veltavik.team.R.id.bottomEdge, 31);
    }
    // values last passed to the adapters that need the previous value
    private int mOldMapNormalLayout;
    private int mOldMapExpandedLayout;
    private boolean mOldMapFullscreen;
    private int mOldFabText;

    /**
     * Bit layout: 0x1 included sheet changed, 0x2 routesViewModel, 0x4 paywallState, 0x8 isActive,
     * 0x10 navigateState, 0x20 mapViewModel, 0x40 formatters, 0x80 navigateViewModel, 0x100 full
     * refresh. Starting at -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * mboundView1 and mboundView3 are bound views with no public field; they are kept here so
     * executeBindings can set their listeners and activated state.
     */
    @NonNull
    private final MaterialButton mboundView1;
    @NonNull
    private final MapAction mboundView3;
    /**
     * The listeners are created once in the constructor and attached only during a full refresh;
     * the number in each name is the source id it reports to onItemClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public FragmentNavigateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 32-entry array using sIncludes and
        // sViewsWithIds, before the private constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Handles the only observed local field, the included sheet. Field id 0 marks bit 0x1 and
     * returns true, so the base class requests a rebind; any other id is ignored and returns
     * false.
     */
    private boolean onChangeStartTrial(PaywallBottomSheetBinding StartTrial, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a tap by source id: 1 import on the routes model (mboundView1), 2 fullscreen toggle
     * (mapAction), 3 tracking toggle (mboundView3), 4 delivery option (fab). Each case reads its
     * field at tap time and does nothing while it is null, so replacing a view model takes effect
     * without re-attaching listeners.
     */
    @Override
    public final void onItemClicked(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 1: {
                RoutesViewModel routesViewModel = this.routesViewModel;
                if (routesViewModel != null) {
                    routesViewModel.tappedImport();
                }
                break;
            }
            case 2: {
                NavigateViewModel navigateViewModel = this.navigateViewModel;
                if (navigateViewModel != null) {
                    navigateViewModel.toggleFullscreen();
                }
                break;
            }
            case 3: {
                MapViewModel mapViewModel = this.mapViewModel;
                if (mapViewModel != null) {
                    mapViewModel.toggleTracking();
                }
                break;
            }
            case 4: {
                NavigateViewModel navigateViewModel = this.navigateViewModel;
                if (navigateViewModel != null) {
                    navigateViewModel.onDeliveryOptionTappedFor();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during this pass
        // leaves its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaywallState paywallState = this.paywallState;
        Boolean isActive = this.isActive;
        NavigateState navigateState = this.navigateState;
        UiFormatters formatters = this.formatters;

        // The mask 0x104 fires on a paywallState change or a full refresh. For example, if only
        // setPaywallState was called, the flags are 0x4: this mask is nonzero while the 0x110 mask
        // is zero, so the header views are left alone.
        long dirtyFlagsAndPaywallState = dirtyFlags & 0x104L;
        boolean paywallStateUiPaused;
        boolean paywallStateNotUiPaused;
        if (dirtyFlagsAndPaywallState != 0) {
            // A null state counts as not showing the paywall, which leaves the panel gone and the
            // secondary button enabled.
            if (paywallState != null) {
                paywallStateUiPaused = paywallState.getShowPaywall();
            } else {
                paywallStateUiPaused = false;
            }
            paywallStateNotUiPaused = !paywallStateUiPaused;
        } else {
            paywallStateUiPaused = false;
            paywallStateNotUiPaused = false;
        }

        // safeUnbox turns a null Boolean into false, so clearing isActive deactivates mboundView3.
        long dirtyFlagsAndIsActive = dirtyFlags & 0x108L;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsActive;
        if (dirtyFlagsAndIsActive != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsActive = safeUnbox(isActive);
        } else {
            androidxDatabindingViewDataBindingSafeUnboxIsActive = false;
        }

        // The mask 0x150 covers navigateState, formatters and full refresh, because the formatted
        // texts depend on both variables; 0x110 limits header work to navigateState changes. For
        // example, setFormatters alone gives 0x40: the summary and stop count are re-formatted
        // while the header block is skipped.
        long dirtyFlagsAndTexts = dirtyFlags & 0x150L;
        long dirtyFlagsAndNavigateState = dirtyFlags & 0x110L;
        // These defaults apply when the state or its header is null: every header flag is false,
        // the texts are null and fullscreen is off.
        boolean navigateStateFullscreen = false;
        boolean navigateStateNotFullscreen = false;
        boolean navigateStateFabVisible = false;
        int navigateStateFabText = 0;
        int headerStatusIcon = 0;
        boolean headerClockVisible = false;
        boolean headerTitleVisible = false;
        boolean headerHandleVisible = false;
        boolean headerSubtitleVisible = false;
        boolean headerHintVisible = false;
        boolean headerStopCountVisible = false;
        boolean headerStatusVisible = false;
        String headerStatus = null;
        String headerTitle = null;
        String headerSubtitle = null;
        String routeName = null;
        String formattedStopCount = null;
        String formattedRouteSummary = null;
        if (dirtyFlagsAndTexts != 0) {
            if (dirtyFlagsAndNavigateState != 0) {
                HeaderUiModel header = null;
                if (navigateState != null) {
                    header = navigateState.getHeader();
                    navigateStateFullscreen = navigateState.getFullscreenEnabled();
                    navigateStateFabVisible = navigateState.getShowOptimiseButton();
                    navigateStateFabText = navigateState.getOptimiseButtonText();
                }
                if (header != null) {
                    headerStatusIcon = header.getStartIcon();
                    headerHandleVisible = header.getShowDivider();
                    headerStatusVisible = header.getShowStartLocation();
                    headerSubtitleVisible = header.getShowEndLocation();
                    headerClockVisible = header.getShowClock();
                    headerStopCountVisible = header.getShowOptimizedByInfo();
                    headerHintVisible = header.getShowHeaderSuggestion();
                    headerTitleVisible = header.getShowDepartureTime();
                    headerStatus = header.getStartText();
                    headerSubtitle = header.getEndText();
                    headerTitle = header.getTimeText();
                }
                // With a null state, fullscreen is false, so navigateStateNotFullscreen is true
                // and the fab is set extended.
                navigateStateNotFullscreen = !navigateStateFullscreen;
            }
            // route and stops are read whenever the text mask fires, because the formatter calls
            // below need them even when only formatters changed.
            Stops stops = null;
            Route route = null;
            if (navigateState != null) {
                route = navigateState.getRoute();
                stops = navigateState.getStops();
            }
            // routeName is used only in the header pass, so it is computed only when that pass
            // will run.
            if (dirtyFlagsAndNavigateState != 0 && route != null) {
                routeName = route.getTitle();
            }
            // Without formatters, both formatted strings stay null and the summary and stop count
            // views are given null text.
            if (formatters != null) {
                formattedStopCount = formatters.formatSavings(stops);
                formattedRouteSummary = formatters.formatNavigationSummary(route, stops);
            }
        }

        // The header pass runs on a navigateState change or a full refresh. It pushes the header
        // texts and visibility flags, the map constraint sets, the fab state and mapAction's
        // activated state.
        if (dirtyFlagsAndNavigateState != 0) {
            BindingAdapters.setVisibleOrGone(this.clock, headerClockVisible);
            // The adapter receives the previous layouts and fullscreen flag from the mOld fields
            // alongside the new values; those fields are overwritten only at the end of the pass.
            BindingAdapters.setConstraintState(this.mapContainer, mOldMapNormalLayout, mOldMapExpandedLayout, mOldMapFullscreen, com.veltavik.team.R.layout.set_map_normal, com.veltavik.team.R.layout.set_map_expanded, navigateStateFullscreen);
            TextViewBindingAdapter.setText(this.titleText, headerTitle);
            BindingAdapters.setVisibleOrGone(this.titleText, headerTitleVisible);
            TextViewBindingAdapter.setText(this.subtitleText, headerSubtitle);
            BindingAdapters.setVisibleOrGone(this.subtitleText, headerSubtitleVisible);
            BindingAdapters.setExtended(this.fab, navigateStateNotFullscreen);
            // The previous fab text resource id goes in beside the new one; mOldFabText is updated
            // after all adapter calls.
            BindingAdapters.setSafeExtendedText(this.fab, mOldFabText, navigateStateFabText);
            BindingAdapters.setVisibleOrInvisible(this.fab, navigateStateFabVisible);
            BindingAdapters.setVisibleOrGone(this.hintView, headerHintVisible);
            BindingAdapters.setVisibleOrGone(this.handleView, headerHandleVisible);
            TextViewBindingAdapter.setText(this.routeNameText, routeName);
            BindingAdapters.setVisibleOrGone(this.stopCountText, headerStopCountVisible);
            TextViewBindingAdapter.setText(this.statusText, headerStatus);
            BindingAdapters.setVisibleOrGone(this.statusText, headerStatusVisible);
            // Only the start drawable comes from the header icon; the other three positions are
            // passed null.
            BindingAdapters.setDrawables(this.statusText, headerStatusIcon, null, null, null);
            BindingAdapters.setActivated(this.mapAction, navigateStateFullscreen);
        }
        // Runs only on a full refresh: the listeners and the resource-based visibility depend on
        // no variable, so ordinary changes do not re-apply them.
        if ((dirtyFlags & 0x100L) != 0) {
            this.fab.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            ImageView viewMapActionCanExpandMap = this.mapAction;
            // mapAction's visibility follows the can_expand_map boolean resource, read through the
            // view's own resources.
            BindingAdapters.setVisibleOrGone(viewMapActionCanExpandMap, viewMapActionCanExpandMap.getResources().getBoolean(com.veltavik.team.R.bool.can_expand_map));
            this.mapAction.setOnClickListener(mCallback2);
        }
        if (dirtyFlagsAndPaywallState != 0) {
            this.secondaryButton.setEnabled(paywallStateNotUiPaused);
            BindingAdapters.setVisibleOrGone(this.panelView, paywallStateUiPaused);
            // Forwards paywallState into the included sheet binding so both layouts show the same
            // state.
            this.startTrialBinding.setPaywallState(paywallState);
        }
        if (dirtyFlagsAndIsActive != 0) {
            // Only mboundView3 reflects isActive; mapAction's activated state follows the
            // fullscreen flag in the header pass.
            BindingAdapters.setActivated(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxIsActive);
        }
        if (dirtyFlagsAndTexts != 0) {
            TextViewBindingAdapter.setText(this.summaryText, formattedRouteSummary);
            TextViewBindingAdapter.setText(this.stopCountText, formattedStopCount);
        }
        // Records the values just applied, after every adapter call, so the next header pass hands
        // them to the adapters as the old values.
        if (dirtyFlagsAndNavigateState != 0) {
            mOldMapNormalLayout = com.veltavik.team.R.layout.set_map_normal;
            mOldMapExpandedLayout = com.veltavik.team.R.layout.set_map_expanded;
            mOldMapFullscreen = navigateStateFullscreen;
            mOldFabText = navigateStateFabText;
        }
        // Runs the included sheet's pending bindings after this binding's own, so they use the
        // paywallState passed in above.
        executeBindingsOn(startTrialBinding);
    }

    /**
     * Each setter stores the value, sets its dirty bit under the lock, notifies observers with the
     * variable's id and requests a rebind; the views change only later, in executeBindings.
     */
    @Override
    public void setIsActive(@Nullable Boolean isActive) {
        this.isActive = isActive;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x20 appears in no mask in executeBindings; the map view model is read only when a tap
     * with source 3 arrives.
     */
    @Override
    public void setMapViewModel(@Nullable MapViewModel mapViewModel) {
        this.mapViewModel = mapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is likewise read by no mask; this field is used only for taps with source 1.
     */
    @Override
    public void setRoutesViewModel(@Nullable RoutesViewModel routesViewModel) {
        this.routesViewModel = routesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Also reports pending work when only the included sheet has some, even if this binding's own
     * flags are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (startTrialBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPaywallState(@Nullable PaywallState paywallState) {
        this.paywallState = paywallState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Sets only 0x100, which every mask in executeBindings contains, so the next pass recomputes
     * everything. The included sheet is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 256L;
        }
        startTrialBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFormatters(@Nullable UiFormatters formatters) {
        this.formatters = formatters;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * This setter has no counterpart on the base class. Bit 0x10 drives the header pass and,
     * together with formatters, the formatted-text pass.
     */
    public void setNavigateState(@Nullable NavigateState navigateState) {
        this.navigateState = navigateState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * As with the routes and map models, bit 0x80 is not read by executeBindings; onItemClicked
     * reads this field for sources 2 and 4.
     */
    public void setNavigateViewModel(@Nullable NavigateViewModel navigateViewModel) {
        this.navigateViewModel = navigateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Local field 0 is the included sheet binding, the only observed field, matching the count of
     * 1 given to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStartTrial((PaywallBottomSheetBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner so the included sheet observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        startTrialBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setRoutesViewModel((RoutesViewModel) variable);
        }
        else if (50 == variableId) {
            setPaywallState((PaywallState) variable);
        }
        else if (2 == variableId) {
            setIsActive((Boolean) variable);
        }
        else if (95 == variableId) {
            setNavigateState((NavigateState) variable);
        }
        else if (42 == variableId) {
            setMapViewModel((MapViewModel) variable);
        }
        else if (107 == variableId) {
            setFormatters((UiFormatters) variable);
        }
        else if (114 == variableId) {
            setNavigateViewModel((NavigateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private FragmentNavigateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Arguments follow the base constructor's
        // order: slots 0 to 15 are views touched by bindings, 16 is the included sheet and 17 to
        // 31 are the id-only views from sViewsWithIds.
        super(bindingComponent, root, 1
            , (Space) bindings[31]
            , (BottomSheetLayout) bindings[22]
            , (Space) bindings[18]
            , (TextClock) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[10]
            , (MaterialButton) bindings[28]
            , (TextView) bindings[9]
            , (ExtendedFloatingActionButton) bindings[15]
            , (Guideline) bindings[25]
            , (Guideline) bindings[24]
            , (MaterialButton) bindings[7]
            , (HintView) bindings[12]
            , (Barrier) bindings[30]
            , (View) bindings[13]
            , (FragmentContainerView) bindings[17]
            , (NavigateMotionLayout) bindings[23]
            , (View) bindings[14]
            , (TransitionableRecyclerView) bindings[29]
            , (ShrinkBreakTextView) bindings[5]
            , (View) bindings[26]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[27]
            , (MaterialCardView) bindings[19]
            , (TextView) bindings[20]
            , (MaterialButton) bindings[21]
            , (TextView) bindings[8]
            , (PaywallBottomSheetBinding) bindings[16]
            , (MapAction) bindings[2]
            );
        // Clears the tags of the views in slots 0 to 15 once they have been picked out of the
        // array; the id-only views are not touched.
        this.clock.setTag(null);
        this.mapContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.fab.setTag(null);
        this.secondaryButton.setTag(null);
        this.hintView.setTag(null);
        this.handleView.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (MapAction) bindings[3];
        this.mboundView3.setTag(null);
        this.panelView.setTag(null);
        this.summaryText.setTag(null);
        this.routeNameText.setTag(null);
        this.stopCountText.setTag(null);
        this.statusText.setTag(null);
        this.mapAction.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // The source ids given here must match the cases handled in onItemClicked.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        // Marks a full refresh, so the first pass binds every view and attaches the listeners
        // created just above; those listeners exist before any pass can run.
        invalidateAll();
    }
}
