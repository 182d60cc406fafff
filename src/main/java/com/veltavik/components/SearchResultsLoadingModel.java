package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.h0;
import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.m0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;

/**
 * Model for the search-results loading row; it has no fields of its own, so only its listeners
 * affect equality beyond the superclass.
 */
public class SearchResultsLoadingModel extends h_2
    implements v<h_2.a>, DescriptionBuilder {
  private o0<SearchResultsLoadingModel, h_2.a> visibilityListener;

  private m0<SearchResultsLoadingModel, h_2.a> detachedListener;

  private h0<SearchResultsLoadingModel, h_2.a> boundListener;

  private n0<SearchResultsLoadingModel, h_2.a> unbindListener;

  @Override
  protected void E1(ViewDataBinding binding, s previousModel) {
    // A model of another type gives nothing to compare, so the whole binding is set again; a
    // matching type has no fields to diff.
    if (!(previousModel instanceof SearchResultsLoadingModel)) {
      D1(binding);
      return;
    }
    SearchResultsLoadingModel that = (SearchResultsLoadingModel) previousModel;
  }

  @Override
  public void q1(h_2.a holder) {
    super.q1(holder);
    if (detachedListener != null) {
      detachedListener.a(this, holder);
    }
  }

  @Override
  protected h_2.a v1(ViewParent parent) {
    return new h_2.a();
  }

  @Override
  public void x(h_2.a holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    r1("The model was changed during the bind call.", position);
  }

  @Override
  public void I0(u builder, h_2.a holder, int position) {
    r1("The model was changed between being added to the controller and being bound.", position);
  }

  public SearchResultsLoadingModel withId(long id) {
    super.g1(id);
    return this;
  }

  public SearchResultsLoadingModel withId(@Nullable CharSequence summary) {
    super.h1(summary);
    return this;
  }

  @Override
  public void T0(n_2 holder) {
    super.T0(holder);
    U0(holder);
  }

  @Override
  @LayoutRes
  protected int Z0() {
    return R.layout.row_search_results_loading;
  }

  @Override
  public DescriptionBuilder id(@Nullable CharSequence summary) {
    withId(summary);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchResultsLoadingModel)) return false;
    if (!super.equals(o)) return false;
    SearchResultsLoadingModel that = (SearchResultsLoadingModel) o;
    // Listeners count only by presence, so two models holding different non-null listeners still
    // compare equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((detachedListener == null) != (that.detachedListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    return true;
  }

  @Override
  public s g1(long id) {
    withId(id);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals with 1 or 0 per listener; with only boundListener set and a superclass hash
    // h, the result is 923521h + 29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachedListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchResultsLoadingBindingModel_{"
        + "}"
        + super.toString();
  }

  // The layout binds no variables.
  @Override
  protected void D1(ViewDataBinding binding) {}
}
