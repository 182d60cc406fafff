/*
 * Declares the chainable setters of a route header row: each takes one display value, flag,
 * listener or payload and returns the same builder type, so a caller can configure a whole row in
 * one expression.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder view of RouteSetupOptionBindingModel: the setters it offers for chaining.
 */
public interface RouteHeaderModelBuilder {
  /**
   * Takes the subtitle as a nullable CharSequence, alongside the String form that setSubtitleValue
   * takes.
   */
  RouteHeaderModelBuilder setSubtitleCharSequence(@Nullable CharSequence value);

  RouteHeaderModelBuilder setIconValue(Integer icon);

  RouteHeaderModelBuilder setIconTintValue(Integer iconTint);

  RouteHeaderModelBuilder setTitleTextColorValue(Integer titleTextColor);

  RouteHeaderModelBuilder setIconRippleColorValue(Integer iconRippleColor);

  RouteHeaderModelBuilder setTitleValue(String title);

  RouteHeaderModelBuilder setSubtitleValue(String subtitle);

  RouteHeaderModelBuilder setAccessoryIconValue(Integer accessoryIcon);

  RouteHeaderModelBuilder setIconClickableValue(Boolean iconClickable);

  /**
   * The row and its icon each get their own Epoxy OnModelClickListener, so a tap on the icon can
   * be handled apart from a tap on the row.
   */
  RouteHeaderModelBuilder setOnClickListenerValue(OnModelClickListener onClick);

  RouteHeaderModelBuilder setIconClickListenerValue(OnModelClickListener iconClickListener);

  RouteHeaderModelBuilder setPayloadValue(Object payload);

  RouteHeaderModelBuilder setShowSubtitleValue(Boolean showSubtitle);

  RouteHeaderModelBuilder setShowClockValue(Boolean showClock);
}
