/*
 * Binds sixteen nullable values onto a card that holds a button, an edit text and three text
 * views. Every setter except setData stores its value, sets one bit in mDirtyFlags, notifies
 * observers of its property id and requests a rebind. executeBindings then reads and clears the
 * bits under the lock, unboxes the flags it needs, and runs only the view updates whose masks
 * those bits hit. Bit 0x20000, set by invalidateAll, is in every mask, so a full invalidate
 * reapplies all values. Bit 0x1000 is never set, since setData only stores its argument.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavik.components.BR;

public class TextInputBindingImpl extends TextInputBinding {

    /**
     * Both tables are null because the layout has no included bindings and no views looked up by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;

    /**
     * mapBindings collects six views from the root into an array, and the private constructor
     * unpacks that array by index.
     */
    public TextInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the card, 1 the edit text, 2 the suffix text view, 3 the helper text view, 4 the
     * error text view and 5 the button. A different type at any index throws ClassCastException.
     */
    private TextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each located view; setRootTag then ties the root to this binding.
        this.button.setTag(null);
        this.buttonTextView.setTag(null);
        this.inputText.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.errorTextView.setTag(null);
        this.suffixTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies every value, even nulls that become
        // false or 0.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x20000, which is enough because every mask in
     * executeBindings contains that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, between a setter or invalidateAll and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Several ids route to setters of other names: inputValue to setInputText, showInput to
     * setEditable, confirmListener to the button listener and description to setErrorText. Also
     * showDescription goes to setErrorVisible, listener to the card listener, showButton to
     * setButtonEnabled, title to setHelperText and showPlaceholder to setSuffixVisible. Finally
     * payload goes to setData, checked to setCardVisible, placeholderText to setSuffixText and
     * showTitle to setHelperVisible. Any other id returns false, and a value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.inputValue == variableId) {
            setInputText((java.lang.String) variable);
        }
        else if (BR.showInput == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (BR.confirmListener == variableId) {
            setButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.inputType == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (BR.description == variableId) {
            setErrorText((java.lang.String) variable);
        }
        else if (BR.showDescription == variableId) {
            setErrorVisible((java.lang.Boolean) variable);
        }
        else if (BR.textChangedListener == variableId) {
            setTextWatcher((TextViewBindingAdapter.AfterTextChanged) variable);
        }
        else if (BR.listener == variableId) {
            setCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.showButton == variableId) {
            setButtonEnabled((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setHelperText((java.lang.String) variable);
        }
        else if (BR.showPlaceholder == variableId) {
            setSuffixVisible((java.lang.Boolean) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.payload == variableId) {
            setData((java.lang.Object) variable);
        }
        else if (BR.checked == variableId) {
            setCardVisible((java.lang.Boolean) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (BR.placeholderText == variableId) {
            setSuffixText((java.lang.String) variable);
        }
        else if (BR.showTitle == variableId) {
            setHelperVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter from here on stores its field, sets its bit under the lock, notifies observers
     * of its id and requests a rebind. Views change only when executeBindings runs.
     */
    public void setInputText(@Nullable java.lang.String InputText) {
        this.inputTextValue = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputValue);
        super.requestRebind();
    }
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showInput);
        super.requestRebind();
    }
    public void setButtonClickListener(@Nullable android.view.View.OnClickListener ButtonClickListener) {
        this.buttonClickListener = ButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.confirmListener);
        super.requestRebind();
    }
    public void setInputType(@Nullable java.lang.Integer InputType) {
        this.inputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.inputType);
        super.requestRebind();
    }
    public void setErrorText(@Nullable java.lang.String ErrorText) {
        this.errorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    public void setErrorVisible(@Nullable java.lang.Boolean ErrorVisible) {
        this.errorVisible = ErrorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showDescription);
        super.requestRebind();
    }
    @Override
    public void setTextWatcher(@Nullable TextViewBindingAdapter.AfterTextChanged TextWatcher) {
        this.textWatcher = TextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.textChangedListener);
        super.requestRebind();
    }
    public void setCardClickListener(@Nullable android.view.View.OnClickListener CardClickListener) {
        this.cardClickListener = CardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setButtonEnabled(@Nullable java.lang.Boolean ButtonEnabled) {
        this.buttonEnabled = ButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showButton);
        super.requestRebind();
    }
    public void setHelperText(@Nullable java.lang.String HelperText) {
        this.helperText = HelperText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setSuffixVisible(@Nullable java.lang.Boolean SuffixVisible) {
        this.suffixVisible = SuffixVisible;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.showPlaceholder);
        super.requestRebind();
    }
    public void setHint(@Nullable java.lang.String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    /**
     * Only stores the value. No bit is set and no rebind is requested, so the change alone neither
     * marks the binding pending nor notifies observers.
     */
    public void setData(@Nullable java.lang.Object Data) {
        this.data = Data;
    }
    public void setCardVisible(@Nullable java.lang.Boolean CardVisible) {
        this.cardVisible = CardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    public void setSuffixText(@Nullable java.lang.String SuffixText) {
        this.suffixText = SuffixText;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.placeholderText);
        super.requestRebind();
    }
    public void setHelperVisible(@Nullable java.lang.Boolean HelperVisible) {
        this.helperVisible = HelperVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }

    /**
     * The bits are read and cleared together under the lock. A setter that runs during this pass
     * sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same value.
        java.lang.String inputTextValue = this.inputTextValue;
        java.lang.Boolean editable = this.editable;
        android.view.View.OnClickListener buttonClickListener = this.buttonClickListener;
        java.lang.Integer inputType = this.inputType;
        java.lang.String errorText = this.errorText;
        java.lang.Boolean errorVisible = this.errorVisible;
        TextViewBindingAdapter.AfterTextChanged textWatcher = this.textWatcher;
        android.view.View.OnClickListener cardClickListener = this.cardClickListener;
        java.lang.Boolean buttonEnabled = this.buttonEnabled;
        java.lang.String helperText = this.helperText;
        java.lang.Boolean suffixVisible = this.suffixVisible;
        java.lang.String hint = this.hint;
        java.lang.Boolean cardVisible = this.cardVisible;
        java.lang.String buttonText = this.buttonText;
        java.lang.String suffixText = this.suffixText;
        java.lang.Boolean helperVisible = this.helperVisible;
        // These are the defaults when a block is skipped; the apply blocks test the same masks, so
        // a skipped default never reaches a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxSuffixVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxInputType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxErrorVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxButtonEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCardVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHelperVisible = false;

        // Mask 0x20002 means editable changed or a full invalidate. A null editable unboxes to
        // false.
        if ((dirtyFlags & 0x20002L) != 0) {


                // read editable ? unbox(editable) : false
                androidxDatabindingViewDataBindingSafeUnboxEditable = androidx.databinding.ViewDataBinding.safeUnbox(editable);
        }
        // A null inputType becomes 0, and 0 is what setInputType then receives.
        if ((dirtyFlags & 0x20008L) != 0) {


                // read inputType ? unbox(inputType) : 0
                androidxDatabindingViewDataBindingSafeUnboxInputType = androidx.databinding.ViewDataBinding.safeUnbox(inputType);
        }
        if ((dirtyFlags & 0x20020L) != 0) {


                // read errorVisible ? unbox(errorVisible) : false
                androidxDatabindingViewDataBindingSafeUnboxErrorVisible = androidx.databinding.ViewDataBinding.safeUnbox(errorVisible);
        }
        if ((dirtyFlags & 0x20100L) != 0) {


                // read buttonEnabled ? unbox(buttonEnabled) : false
                androidxDatabindingViewDataBindingSafeUnboxButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(buttonEnabled);
        }
        if ((dirtyFlags & 0x20400L) != 0) {


                // read suffixVisible ? unbox(suffixVisible) : false
                androidxDatabindingViewDataBindingSafeUnboxSuffixVisible = androidx.databinding.ViewDataBinding.safeUnbox(suffixVisible);
        }
        if ((dirtyFlags & 0x22000L) != 0) {


                // read cardVisible ? unbox(cardVisible) : false
                androidxDatabindingViewDataBindingSafeUnboxCardVisible = androidx.databinding.ViewDataBinding.safeUnbox(cardVisible);
        }
        // Example: setHelperVisible(true) sets 0x10000. That bit hits mask 0x30000, so
        // helperVisible is unboxed and the helper view's visibility updated. 0x10000 & 0x20200 is
        // 0, so the helper text block is skipped.
        if ((dirtyFlags & 0x30000L) != 0) {


                // read helperVisible ? unbox(helperVisible) : false
                androidxDatabindingViewDataBindingSafeUnboxHelperVisible = androidx.databinding.ViewDataBinding.safeUnbox(helperVisible);
        }
        // cardVisible drives the activated state of both the button and the card; null counts as
        // false.
        if ((dirtyFlags & 0x22000L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setActivated(this.button, androidxDatabindingViewDataBindingSafeUnboxCardVisible);
            com.veltavik.kit.ui.binding.BindingAdapters.setActivated(this.card, androidxDatabindingViewDataBindingSafeUnboxCardVisible);
        }
        // Only the button gets buttonClickListener; the card has its own listener further down.
        if ((dirtyFlags & 0x20004L) != 0) {

            this.button.setOnClickListener(buttonClickListener);
        }
        // buttonEnabled controls the button through setVisibleOrInvisible, unlike helperVisible,
        // editable and errorVisible, which use setVisibleOrGone.
        if ((dirtyFlags & 0x20100L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrInvisible(this.button, androidxDatabindingViewDataBindingSafeUnboxButtonEnabled);
        }
        if ((dirtyFlags & 0x24000L) != 0) {

            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        // The view held in buttonTextView takes its visibility from helperVisible and its text
        // from helperText.
        if ((dirtyFlags & 0x30000L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.buttonTextView, androidxDatabindingViewDataBindingSafeUnboxHelperVisible);
        }
        if ((dirtyFlags & 0x20200L) != 0) {

            TextViewBindingAdapter.setText(this.buttonTextView, helperText);
        }
        // The edit text's visibility follows editable; a null editable arrives as false.
        if ((dirtyFlags & 0x20002L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.inputText, androidxDatabindingViewDataBindingSafeUnboxEditable);
        }
        if ((dirtyFlags & 0x20001L) != 0) {

            // TextViewBindingAdapter.setText leaves the edit text alone when the new text equals
            // what it already shows, so a rebind with unchanged text does not reset it.
            TextViewBindingAdapter.setText(this.inputText, inputTextValue);
        }
        // The input type is applied only when the build SDK check passes.
        if ((dirtyFlags & 0x20008L) != 0) {
            // api target 3

            if (getBuildSdkInt() >= 3) this.inputText.setInputType(androidxDatabindingViewDataBindingSafeUnboxInputType);
        }
        if ((dirtyFlags & 0x20800L) != 0) {

            // The hint is set straight on the view, so a null hint is passed through as is.
            this.inputText.setHint(hint);
        }
        if ((dirtyFlags & 0x20040L) != 0) {

            // Only the after-text-changed callback is supplied; the before, on-change and
            // inverse-binding slots are null.
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, textWatcher, (androidx.databinding.InverseBindingListener)null);
        }
        // The card's click listener comes from cardClickListener, separate from the button's.
        if ((dirtyFlags & 0x20080L) != 0) {

            this.card.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x20020L) != 0) {

            // errorVisible sets whether the error view is shown, while errorText below sets its
            // text; each is guarded only by its own bit.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.errorTextView, androidxDatabindingViewDataBindingSafeUnboxErrorVisible);
        }
        if ((dirtyFlags & 0x20010L) != 0) {

            TextViewBindingAdapter.setText(this.errorTextView, errorText);
        }
        // suffixText fills the suffix view, and suffixVisible below toggles it with
        // setVisibleOrInvisible.
        if ((dirtyFlags & 0x28000L) != 0) {

            TextViewBindingAdapter.setText(this.suffixTextView, suffixText);
        }
        if ((dirtyFlags & 0x20400L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrInvisible(this.suffixTextView, androidxDatabindingViewDataBindingSafeUnboxSuffixVisible);
        }
    }

    /**
     * No observable fields are tracked (local field count 0), so there is no field change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputText
        flag 1 (0x2L): editable
        flag 2 (0x4L): buttonClickListener
        flag 3 (0x8L): inputType
        flag 4 (0x10L): errorText
        flag 5 (0x20L): errorVisible
        flag 6 (0x40L): textWatcher
        flag 7 (0x80L): cardClickListener
        flag 8 (0x100L): buttonEnabled
        flag 9 (0x200L): helperText
        flag 10 (0x400L): suffixVisible
        flag 11 (0x800L): hint
        flag 13 (0x2000L): cardVisible
        flag 14 (0x4000L): buttonText
        flag 15 (0x8000L): suffixText
        flag 16 (0x10000L): helperVisible
        flag 17 (0x20000L)  : null
    flag mapping end*/
}
