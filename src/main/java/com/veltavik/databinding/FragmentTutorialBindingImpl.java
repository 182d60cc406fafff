/*
 * Concrete binding for the tutorial screen. The constructor maps twelve slots, creates two
 * ClickListener instances that route back into onItemClicked by id, and calls invalidateAll. A
 * full rebind (bit 0x4) attaches the listeners and sets up the status bar and insets on
 * rootLayout. The item bit or the full bit pushes TutorialState values to the background, the
 * constraint state, the button and the collapsed-state views. Several adapters receive the value
 * they were given on the previous pass, kept in the mOld fields, which are updated only after
 * those adapters run.
 */
package com.veltavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.team.R;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding implements com.veltavik.ui.binding.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 11 hold views with no binding expression; the title view fills slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expandedStartGuideline, 6);
        sViewsWithIds.put(R.id.expandedEndGuideline, 7);
        sViewsWithIds.put(R.id.collapsedStartGuideline, 8);
        sViewsWithIds.put(R.id.collapsedEndGuideline, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.videoView, 11);
    }
    /**
     * False until the end of the first full rebind, then passed as true to every later
     * setLightStatusBar call.
     */
    private boolean insetsApplied;
    // values last handed to the binding adapters, so they can tell what changed
    private int mOldCollapsedLayoutId;
    /**
     * The layout ids are the same two constants on every pass, so after the first item bind the
     * old and new ids handed to setConstraintState match; before it, the old ids are 0.
     */
    private int mOldExpandedLayoutId;
    private boolean mOldExpanded;
    private int mOldLowerButtonText;
    private int mOldVideoText;
    // listeners
    @Nullable
    private final View.OnClickListener openClickListener;
    /**
     * Attached to cardView.
     */
    @Nullable
    private final View.OnClickListener closeClickListener;

    /**
     * Twelve slots cover indexes 0 to 11, the highest being videoView's 11.
     */
    public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, rootLayout, is the layout root; slot 5 is titleText and slot 10 is the separate
        // title view.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.VideoView) bindings[11]
            );
        // Only slots 0 to 5 are cleared here; slots 6 to 11 were located by id.
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.overlay.setTag(null);
        this.pageImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // openClickListener (id 1) runs exit and is attached to actionButton; closeClickListener
        // (id 2) runs updateVideoButton and is attached to cardView.
        openClickListener = new com.veltavik.ui.binding.ClickListener(this, 1);
        closeClickListener = new com.veltavik.ui.binding.ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * mViewModel is read at click time, and the call is skipped when it is null; ids other than 1
     * and 2 are ignored.
     */
    @Override

    public final void onItemClicked(int id, android.view.View view) {
        switch (id) {
            case 1: {
                // openClickListener
                com.veltavik.ui.tutorial.TutorialViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.exit();
                }
                break;
            }
            case 2: {
                // closeClickListener
                com.veltavik.ui.tutorial.TutorialViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updateVideoButton();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x2 is never tested, so only 0x1 (item) and 0x4 (full) change views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the setters' lock, so any bit set during this pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults when tutorialItem is null: 0 for the icon and text resources, a null
        // background, and false for expanded and activated.
        int videoIcon = 0;
        boolean itemExpanded = false;
        com.veltavik.kit.ui.color.ColorProvider itemBackground = null;
        boolean itemLowerButtonActivated = false;
        boolean itemNotExpanded = false;
        int videoText = 0;
        int itemLowerButtonText = 0;
        com.veltavik.ui.tutorial.TutorialState tutorialItem = mTutorialItem;

        // Mask 0x5 matches the item bit 0x1 or the full bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // When the item is null, itemExpanded stays false, so itemNotExpanded below
                // becomes true.
                if (tutorialItem != null) {
                    // read tutorialItem.videoIcon
                    videoIcon = tutorialItem.getVideoIcon();
                    // read tutorialItem.isExpanded
                    itemExpanded = tutorialItem.isExpanded();
                    // read tutorialItem.background
                    itemBackground = tutorialItem.getBackground();
                    // read tutorialItem.isLowerButtonActivated
                    itemLowerButtonActivated = tutorialItem.isLowerButtonActivated();
                    // read tutorialItem.videoText
                    videoText = tutorialItem.getVideoText();
                    // read tutorialItem.lowerButtonText
                    itemLowerButtonText = tutorialItem.getLowerButtonText();
                }


                // read !tutorialItem.isExpanded
                itemNotExpanded = !itemExpanded;
        }

        // Runs on the first pass and after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(closeClickListener);
            // insetsApplied is still false on the first pass, because it is set only after this
            // block.
            com.veltavik.kit.ui.binding.BindingAdapters.setLightStatusBar(this.rootLayout, insetsApplied, true);
            // Only the third flag is true for rootLayout; which inset that selects follows the
            // adapter's parameter order.
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapters.applyInsetsFromBooleans(
                this.rootLayout,
                false,
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false
            );
            this.actionButton.setOnClickListener(openClickListener);
        }

        // Runs after the full block in the same pass, and before the mOld fields are overwritten
        // below.
        if ((dirtyFlags & 0x5L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setBackgroundHolder(this.rootLayout, itemBackground);
            // Receives both the previous and the new layout ids and expanded flag. On the first
            // item bind with an expanded item, the old values are 0, 0 and false, and the new ones
            // are the two layout constants and true.
            com.veltavik.kit.ui.binding.BindingAdapters.setConstraintState(this.rootLayout, mOldCollapsedLayoutId, mOldExpandedLayoutId, mOldExpanded, R.layout.set_tutorial_collapsed, R.layout.set_tutorial_expanded, itemExpanded);
            com.veltavik.kit.ui.binding.BindingAdapters.setActivated(this.actionButton, itemLowerButtonActivated);
            // Old and new text resource ids are both passed; the first call gets 0 as the old id.
            com.veltavik.kit.ui.binding.BindingAdapters.setSafeText(this.actionButton, mOldLowerButtonText, itemLowerButtonText);
            // overlay, pageImage and titleText share itemNotExpanded. With expanded true, all
            // three get false; with no item, all three get true.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrInvisible(this.overlay, itemNotExpanded);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrInvisible(this.pageImage, itemNotExpanded);
            // The image resource comes from videoIcon, which is 0 when there is no item.
            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.pageImage, videoIcon);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrInvisible(this.titleText, itemNotExpanded);
            com.veltavik.kit.ui.binding.BindingAdapters.setSafeText(this.titleText, mOldVideoText, videoText);
        }
        // Set after setLightStatusBar has run with the previous value.
        if ((dirtyFlags & 0x4L) != 0) {

            insetsApplied = true;
        }
        // Updated after the adapters, so each adapter saw the values from the previous pass. For
        // example, lowerButtonText values of 7 then 9 on two passes give setSafeText old 0 and new
        // 7, then old 7 and new 9.
        if ((dirtyFlags & 0x5L) != 0) {

            mOldCollapsedLayoutId = R.layout.set_tutorial_collapsed;
            mOldExpandedLayoutId = R.layout.set_tutorial_expanded;
            mOldExpanded = itemExpanded;
            mOldLowerButtonText = itemLowerButtonText;
            mOldVideoText = videoText;
        }
    }
    /**
     * Stores the item before setting bit 0x1, so the requested rebind reads it; 95 is the id that
     * setVariable routes here.
     */
    public void setTutorialItem(@Nullable com.veltavik.ui.tutorial.TutorialState TutorialItem) {
        this.mTutorialItem = TutorialItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested by executeBindings, so no view changes; the next click reads the new
     * model.
     */
    public void setViewModel(@Nullable com.veltavik.ui.tutorial.TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Any bit counts, including 0x2 alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces pending bits with 0x4, which passes both masks, so the next pass rebinds the
     * listeners, the insets and the item values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * 95 and 114 route to the two setters. Other ids return false, and a wrongly typed value
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setTutorialItem((com.veltavik.ui.tutorial.TutorialState) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.veltavik.ui.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No local fields are observed, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag: 0x1 tutorial item, 0x2 view model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
