/*
 * Binds the wizard layout's footer controls to a WizardState and a WizardViewModel, using views
 * and fields inherited from FragmentWizardBinding. setState sets bit 0x1, setViewModel 0x2 and
 * invalidateAll 0x4. executeBindings snapshots and clears the flags, then pushes the state's page
 * position and showBack flag into the page indicator and nextButton. On a full refresh it also
 * attaches the click handler and the inset settings. Clicks reach onItemClicked, which calls
 * goBack on the view model current at that moment.
 */
package com.veltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.ui.binding.ClickListener;
import com.veltavik.ui.wizard.WizardState;
import com.veltavik.ui.wizard.WizardViewModel;

public class WizardFooterBindingImpl extends FragmentWizardBinding implements ClickListener.Callback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Listener id 1, attached to nextButton; its clicks end in goBack.
   */
  @Nullable
  private final View.OnClickListener clickHandlerBackButton;

  private long mDirtyFlags = -1L;

  public WizardFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: root (0), pagesList (1), nextButton (2), pageIndicator (3).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WizardFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.veltavik.kit.ui.views.PageDotIndicator) bindings[3]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
		);
    this.nextButton.setTag(null);
    this.rootLayout.setTag(null);
    this.pageIndicator.setTag(null);
    this.pagesList.setTag(null);
    setRootTag(root);
    // listeners
    clickHandlerBackButton = new com.veltavik.ui.binding.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit; the masks 0x5 and 0x4 tested in executeBindings both include it.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (95 == variableId) {
      setState((WizardState) variable);
    }
    else if (114 == variableId) {
      setViewModel((WizardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  public void setState(@Nullable WizardState State) {
    // Stored in the inherited mWizardStep field, which executeBindings reads.
    this.mWizardStep = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  public void setViewModel(@Nullable WizardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // No mask in executeBindings tests bit 0x2; the click handler reads mViewModel when the
      // click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int wizardStepActivePage = 0;
    int wizardStepAmountPages = 0;
    boolean wizardStepShowBack = false;
    com.veltavik.ui.wizard.WizardState wizardStep = this.mWizardStep;

    // With a null state the indicator is given page 0 of 0 and nextButton's visibility call
    // receives false.
    if ((dirtyFlags & 0x5L) != 0) {



            if (wizardStep != null) {
                // read wizardStep.activePage
                wizardStepActivePage = wizardStep.getActivePage();
                // read wizardStep.amountPages
                wizardStepAmountPages = wizardStep.getAmountPages();
                // read wizardStep.showBack
                wizardStepShowBack = wizardStep.getShowBack();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // nextButton's visibility follows the state's showBack flag.
        com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrInvisible(this.nextButton, wizardStepShowBack);
        this.pageIndicator.setActivePage(wizardStepActivePage);
        this.pageIndicator.setAmountPages(wizardStepAmountPages);
    }
    // Wiring that depends on no variable, done only on full refresh: the click handler, the
    // edge-to-edge flag on the root, and the inset choices for the root and the list.
    if ((dirtyFlags & 0x4L) != 0) {
        this.nextButton.setOnClickListener(clickHandlerBackButton);
        dev.chrisbanes.insetter.dbx.InsetterBindingAdapters.setEdgeToEdgeFlags(this.rootLayout, true);
        dev.chrisbanes.insetter.dbx.InsetterBindingAdapters.applyInsetsFromBooleans(this.rootLayout, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        dev.chrisbanes.insetter.dbx.InsetterBindingAdapters.applyInsetsFromBooleans(this.pagesList, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
    }
  }

  @Override
  public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.veltavik.ui.wizard.WizardViewModel viewModel = mViewModel;



    // A null view model drops the click; the id argument is not checked because this binding has
    // one listener.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.goBack();
    }
  }
}
