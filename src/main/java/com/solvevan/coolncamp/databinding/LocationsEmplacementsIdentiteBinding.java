/*
 * Exposes an inflated layout whose root is a FlowLayout, under two names that point to one object.
 * inflate builds the view and calls bind, which checks for null and casts the root. No child views
 * are searched, so binding cannot fail on a missing id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class LocationsEmplacementsIdentiteBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout locationsEmplacementsIdentiteLayout;

  private LocationsEmplacementsIdentiteBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout locationsEmplacementsIdentiteLayout) {
    this.rootView = rootView;
    this.locationsEmplacementsIdentiteLayout = locationsEmplacementsIdentiteLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsIdentiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locations_emplacements_identite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this explicit check makes a null
    // argument fail with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only view exposed; a root of any other class throws
    // ClassCastException here.
    FlowLayout locationsEmplacementsIdentiteLayout = (FlowLayout) rootView;

    // Root and field receive the same object.
    return new LocationsEmplacementsIdentiteBinding((FlowLayout) rootView,
        locationsEmplacementsIdentiteLayout);
  }
}
