/*
 * Describes one horizontal NoSnapCarousel row for an Epoxy list. Setters record values and mark
 * bits in assignedFlags, addTo insists that a list of child models was given, and the bind methods
 * push the recorded values onto the view. For each group of alternatives (padding from a resource,
 * a dp value or a Carousel.Padding, and on-screen count versus prefetch count), the flags pick
 * exactly one view setter, with a default when none is marked. equals and hashCode cover every
 * value that bind uses so Epoxy can diff models, and the pre- and post-bind hooks check that the
 * model was not changed after it was added.
 */
package com.veltavik.kit.ui.list;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for a {@link NoSnapCarousel}.
 */
public class CarouselNoSnapModel extends EpoxyModel<NoSnapCarousel>
    implements GeneratedModel<NoSnapCarousel>, Sized
{
  /**
   * In bind, bit 1 selects numViewsToShowOnScreen and bit 2 selects initialPrefetchItemCount. Bits
   * 3, 4 and 5 select paddingRes, paddingDp and padding, and bit 6 records that models() ran. The
   * size 7 covers bits 0 to 6.
   */
  private final BitSet assignedFlags = new BitSet(7);
  /**
   * The four callback fields count in equals and hashCode only by being null or not, so swapping
   * one non-null listener for another does not make two models unequal.
   */
  private OnModelVisibilityStateChangedListener<CarouselNoSnapModel, NoSnapCarousel> onVisibilityStateChangedListener_epoxyGeneratedModelCallback;
  private OnModelVisibilityChangedListener<CarouselNoSnapModel, NoSnapCarousel> onVisibilityChangedListener_epoxyGeneratedModelCallback;
  private OnModelUnboundListener<CarouselNoSnapModel, NoSnapCarousel> onUnboundListener_epoxyGeneratedModelCallback;
  private OnModelBoundListener<CarouselNoSnapModel, NoSnapCarousel> onBoundListener_epoxyGeneratedModelCallback;
  private boolean hasFixedSize_Boolean = false;
  /**
   * 0.0F is what bind passes to setNumViewsToShowOnScreen when neither bit 1 nor bit 2 is set.
   */
  private float numViewsToShowOnScreen_Float = 0.0F;
  private int initialPrefetchItemCount_Int = 0;
  @DimenRes
  private int paddingRes_Int = 0;
  /**
   * -1 is what the bind methods pass to setPaddingDp when no padding setter has run.
   */
  @Dimension(unit = Dimension.DP)
  private int paddingDp_Int = -1;
  @Nullable
  private Carousel.Padding padding_Padding = null;
  /**
   * Null until models() runs. equals, hashCode and toString tolerate null, and addTo rejects a
   * model that never received a list.
   */
  @NonNull
  private List<? extends EpoxyModel<?>> models_List;

  /**
   * Both id overloads only narrow the return type, so calls can be chained on this class.
   */
  @Override
  public CarouselNoSnapModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselNoSnapModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public CarouselNoSnapModel models(@NonNull List<? extends EpoxyModel<?>> models_List) {
    // The @NonNull annotation alone does not stop a null argument at run time, so the check is
    // made here.
    if (models_List == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    // addTo checks this bit.
    assignedFlags.set(6);
    // onMutation lets Epoxy reject changes to a model that a controller already holds.
    onMutation();
    this.models_List = models_List;
    return this;
  }

  public CarouselNoSnapModel setPadding(@Nullable Carousel.Padding padding_Padding) {
    assignedFlags.set(5);
    // Clearing the other padding sources and resetting their values leaves padding as the one bind
    // applies. It also keeps stale numbers out of equals and hashCode.
    assignedFlags.clear(3);
    paddingRes_Int = 0;
    assignedFlags.clear(4);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding_Padding;
    return this;
  }

  /**
   * Fails when models() was never called. The check runs after super.addTo and addWithDebugValidation.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check follows the two calls above, so the model has already been handed to the
    // controller when the exception is thrown.
    if (!assignedFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views for this model come only from buildView, so any path that asks for a layout resource
    // fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CarouselNoSnapModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselNoSnapModel that = (CarouselNoSnapModel) o;
    if ((onBoundListener_epoxyGeneratedModelCallback == null) != (that.onBoundListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModelCallback == null) != (that.onUnboundListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onVisibilityChangedListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Unlike ==, Float.compare tells 0.0F from -0.0F and treats NaN as equal to itself.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    // List.equals compares the child models in order, each by its own equals, so a change in any
    // child makes this carousel unequal.
    if ((models_List != null) ? !models_List.equals(that.models_List) : (that.models_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + ((onBoundListener_epoxyGeneratedModelCallback != null) ? 1 : 0);
    result = 31 * result + ((onUnboundListener_epoxyGeneratedModelCallback != null) ? 1 : 0);
    result = 31 * result + ((onVisibilityChangedListener_epoxyGeneratedModelCallback != null) ? 1 : 0);
    result = 31 * result + ((onVisibilityStateChangedListener_epoxyGeneratedModelCallback != null) ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Both +0.0F and -0.0F add 0 here. equals still separates them through Float.compare, which is
    // allowed because only equal models must share a hash.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public NoSnapCarousel buildView(ViewGroup parent) {
    NoSnapCarousel view = new NoSnapCarousel(parent.getContext());
    // Gives the new view WRAP_CONTENT width and height, in layout params that also accept margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * The bound listener, if set, runs before the state check with the same position.
   */
  @Override
  public void handlePostBind(NoSnapCarousel view, int i) {
    if (onBoundListener_epoxyGeneratedModelCallback != null) {
      onBoundListener_epoxyGeneratedModelCallback.onModelBound(this, view, i);
    }
    // The check runs after the listener, so a listener that mutates this model during bind is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public void unbind(NoSnapCarousel object) {
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModelCallback != null) {
      onUnboundListener_epoxyGeneratedModelCallback.onModelUnbound(this, object);
    }
    // clear() runs only after the unbound listener has been called with the view.
    object.clear();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NoSnapCarousel view, int position) {
    // Fails if the model was changed between addTo and binding, before any value reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(NoSnapCarousel object) {
    super.bind(object);
    // Padding sources are tried in the order resource, dp, Padding object. With none marked,
    // setPaddingDp gets paddingDp_Int's default.
    if (assignedFlags.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedFlags.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedFlags.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // Bit 1 wins over bit 2. With neither, setNumViewsToShowOnScreen receives 0.0F.
    if (assignedFlags.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedFlags.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  /**
   * Binds the view, setting only the values that differ from the previous model
   */
  @Override
  public void bind(NoSnapCarousel object, EpoxyModel<?> previousModel) {
    // A previous model of another class gives no baseline to diff against, so the full bind runs.
    if (!(previousModel instanceof CarouselNoSnapModel)) {
      bind(object);
      return;
    }
    CarouselNoSnapModel that = (CarouselNoSnapModel) previousModel;
    super.bind(object);
    // Within the marked padding source, the view is updated only when the value differs from the
    // previous model's. For example, if both models set the same paddingRes id, nothing is called.
    if (assignedFlags.get(3)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedFlags.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedFlags.get(5)) {
      // If the previous model did not use a Padding object, its padding came from elsewhere, so
      // the object is applied without comparing.
      if (that.assignedFlags.get(5)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.assignedFlags.get(3)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (that.assignedFlags.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (that.assignedFlags.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    // Same scheme as padding: compare within the marked choice, fall back to
    // setNumViewsToShowOnScreen with the default when only the previous model had a choice, and
    // skip when neither did.
    if (assignedFlags.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedFlags.get(2)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.assignedFlags.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (that.assignedFlags.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    if ((models_List != null) ? !models_List.equals(that.models_List) : (that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  /**
   * Returns totalSpanCount unchanged and ignores position and itemCount.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // With 3 total spans this returns 3, so the carousel fills a whole grid row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    // Lists the bound values but not the listeners or assignedFlags, then appends the base model's
    // description.
    return "CarouselNoSnapModel_{"
             + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
             + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
             + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
             + ", paddingRes_Int=" + paddingRes_Int
             + ", paddingDp_Int=" + paddingDp_Int
             + ", padding_Padding=" + padding_Padding
             + ", models_List=" + models_List
             + "}"
             + super.toString();
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save the carousel's view state when it is unbound and restore it on rebind, so
    // state such as scroll position can outlive view recycling.
    return true;
  }
}
