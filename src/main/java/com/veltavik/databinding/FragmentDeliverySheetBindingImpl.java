/*
 * Concrete binding for the delivery sheet. The constructor resolves the layout's views into
 * fourteen slots, creates three ClickListener instances that call back into onItemClicked with a
 * fixed integer id, and calls invalidateAll to schedule the first full bind. Each setter stores
 * its variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, reads each DeliveryState property once and pushes the values to the views
 * through BindingAdapters. Click listeners are attached only on a full rebind, while state-driven
 * updates run whenever the details bit or the full bit is set.
 */
package com.veltavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.team.R;

public class FragmentDeliverySheetBindingImpl extends FragmentDeliverySheetBinding implements com.veltavik.ui.binding.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are placed by id into slots 11 to 13; slots
     * 0 to 10 hold the views with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.barrier, 13);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    /**
     * This text view receives the picker hint, the picker icon and a visibility flag.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener photoClickListener;

    /**
     * Fourteen slots cover indexes 0 to 13, the highest being the barrier's 13 in sViewsWithIds.
     */
    public FragmentDeliverySheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDeliverySheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is scrollView, the layout root. The barrier and container come from the id-mapped
        // slots 13 and 11.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.veltavik.kit.ui.buttons.LoadingMaterialButton) bindings[10]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so later code
        // sees a null tag.
        this.saveButton.setTag(null);
        this.addressInput.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.iconView.setTag(null);
        this.nameInput.setTag(null);
        this.notesInput.setTag(null);
        this.cancelButton.setTag(null);
        this.scrollView.setTag(null);
        this.photoView.setTag(null);
        this.loadingButton.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from the
        // view.
        setRootTag(root);
        // The second argument, not the field name, selects the onItemClicked case:
        // saveClickListener runs case 2, cancelClickListener case 3 and photoClickListener case 1.
        saveClickListener = new com.veltavik.ui.binding.ClickListener(this, 2);
        cancelClickListener = new com.veltavik.ui.binding.ClickListener(this, 3);
        photoClickListener = new com.veltavik.ui.binding.ClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 alone, which still runs every block of
        // executeBindings.
        invalidateAll();
    }

    /**
     * Each case copies mViewModel into a local and calls it only when it is non-null, so a click
     * before setViewModel does nothing; an id with no case is ignored.
     */
    @Override

    public final void onItemClicked(int id, android.view.View view) {
        switch (id) {
            case 1: {
                // photoClickListener
                com.veltavik.ui.delivery.DeliveryViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Case 1 is the only path to restartProof.
                    viewModel.restartProof();
                }
                break;
            }
            case 2: {
                // saveClickListener
                com.veltavik.ui.delivery.DeliveryViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.reset();
                }
                break;
            }
            case 3: {
                // cancelClickListener
                com.veltavik.ui.delivery.DeliveryViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Cases 2 and 3 both end in reset.
                    viewModel.reset();
                }
                break;
            }
        }
    }

    /**
     * Runs on the pass scheduled by requestRebind. It never tests dirty bit 0x2, so only 0x1
     * (details) and 0x4 (full) change views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the same lock the setters use. A setter running
        // during this pass therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when deliveryDetails is null: false for every
        // visibility flag, 0 for the label and icon, and null for both URIs.
        android.net.Uri deliveryDetailsPhoto = null;
        boolean deliveryDetailsViewsHavePhoto = false;
        android.net.Uri deliveryDetailsSignature = null;
        // Read once, so every view in this pass sees the same state object even if
        // setDeliveryDetails runs meanwhile.
        com.veltavik.ui.delivery.DeliveryState deliveryDetails = mDeliveryDetails;
        int deliveryDetailsPickerLabel = 0;
        boolean deliveryDetailsShowRecipientName = false;
        boolean deliveryDetailsShowPreview = false;
        boolean deliveryDetailsShowButton = false;
        boolean deliveryDetailsLoading = false;
        int deliveryDetailsPickerIcon = 0;
        boolean deliveryDetailsViewsHasSignature = false;
        boolean deliveryDetailsShowPreviewPicker = false;
        boolean deliveryDetailsShowDeliveryNotes = false;

        // Mask 0x5 covers bit 0x1 and bit 0x4. For example, flags of 0x1 from setDeliveryDetails
        // give 0x1 & 0x5 = 0x1, so the state is read, but 0x1 & 0x4 = 0 skips the listener block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no details object every local keeps its default, and the views below are
                // still bound with those false, 0 and null values.
                if (deliveryDetails != null) {
                    // read deliveryDetails.pickerLabel
                    deliveryDetailsPickerLabel = deliveryDetails.getPickerLabel();
                    // read deliveryDetails.showRecipientName
                    deliveryDetailsShowRecipientName = deliveryDetails.getShowRecipientName();
                    // read deliveryDetails.showPreview
                    deliveryDetailsShowPreview = deliveryDetails.getShowPreview();
                    // read deliveryDetails.showButton
                    deliveryDetailsShowButton = deliveryDetails.getShowButton();
                    // read deliveryDetails.photo
                    deliveryDetailsPhoto = deliveryDetails.getPhoto();
                    // read deliveryDetails.loading
                    deliveryDetailsLoading = deliveryDetails.getLoading();
                    // read deliveryDetails.signature
                    deliveryDetailsSignature = deliveryDetails.getSignature();
                    // read deliveryDetails.pickerIcon
                    deliveryDetailsPickerIcon = deliveryDetails.getPickerIcon();
                    // read deliveryDetails.showDeliveryNotes
                    deliveryDetailsShowDeliveryNotes = deliveryDetails.getShowDeliveryNotes();
                    // read deliveryDetails.showPreviewPicker
                    deliveryDetailsShowPreviewPicker = deliveryDetails.getShowPreviewPicker();
                }


                // read deliveryDetails.photo != null
                deliveryDetailsViewsHavePhoto = (deliveryDetailsPhoto) != (null);
                // read deliveryDetails.signature != null
                deliveryDetailsViewsHasSignature = (deliveryDetailsSignature) != (null);
        }
        // Only invalidateAll sets bit 0x4 in this class, so this block runs on the first pass
        // after construction and after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // saveButton and mboundView6 get the id 1 listener (restartProof), and cancelButton
            // gets id 2 (reset). These are set only on a full rebind because the
            // listeners are final.
            this.saveButton.setOnClickListener(photoClickListener);
            this.mboundView6.setOnClickListener(photoClickListener);
            this.cancelButton.setOnClickListener(saveClickListener);
        }
        // Uses the same mask as the read above, so it consumes only locals that were just filled
        // or left at their defaults; it runs after the listener block in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // addressInput and notesInput both follow showDeliveryNotes, so they are always shown
            // or hidden together.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.addressInput, deliveryDetailsShowDeliveryNotes);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView1, deliveryDetailsShowPreview);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView6, deliveryDetailsShowPreviewPicker);
            // The hint is an int resource value, 0 when there are no details.
            com.veltavik.kit.ui.binding.BindingAdapters.setSafeHint(this.mboundView6, deliveryDetailsPickerLabel);
            com.veltavik.kit.ui.binding.BindingAdapters.setDrawables(this.mboundView6, deliveryDetailsPickerIcon, null, null, null);
            // Visibility follows whether the photo URI is non-null. For a null photo, this flag is
            // false and the URI passed on the next line is null.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.iconView, deliveryDetailsViewsHavePhoto);
            com.veltavik.kit.ui.binding.BindingAdapters.bindImageUri(this.iconView, null, deliveryDetailsPhoto, null, null, null);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.nameInput, deliveryDetailsShowRecipientName);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.notesInput, deliveryDetailsShowDeliveryNotes);
            // photoView shows the signature URI, not the photo, and its visibility follows whether
            // that signature is non-null.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.photoView, deliveryDetailsViewsHasSignature);
            com.veltavik.kit.ui.binding.BindingAdapters.bindImageUri(this.photoView, null, deliveryDetailsSignature, null, null, null);
            // The loading state is applied even when showButton is false and the button is about
            // to be given that visibility.
            this.loadingButton.setLoading(deliveryDetailsLoading);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.loadingButton, deliveryDetailsShowButton);
        }
    }
    /**
     * Stores the value before marking bit 0x1, so the rebind it requests reads the new object; 95
     * is the same id that setVariable routes here.
     */
    @Override
    public void setDeliveryDetails(@Nullable com.veltavik.ui.delivery.DeliveryState DeliveryDetails) {
        this.mDeliveryDetails = DeliveryDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is set but never tested by executeBindings, so no view changes; the new model is
     * seen only by the next click.
     */
    public void setViewModel(@Nullable com.veltavik.ui.delivery.DeliveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Any bit counts, so after setViewModel alone this reports pending work even though the next
     * pass binds nothing.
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
     * Assigns rather than ORs, which drops pending 0x1 and 0x2 bits. 0x4 alone still passes both
     * the 0x5 and 0x4 masks, so the next pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Ids 95 and 114 match the ids the two setters notify. Any other id returns false without
     * storing anything, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setDeliveryDetails((com.veltavik.ui.delivery.DeliveryState) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.veltavik.ui.delivery.DeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always false, since the binding was built with zero local fields to observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag: 0x1 delivery details, 0x2 view model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
