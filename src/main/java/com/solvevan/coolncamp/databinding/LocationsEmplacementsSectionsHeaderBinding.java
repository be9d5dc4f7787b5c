/*
 * Wraps the section header layout so callers reach its label TextView and its LinearLayout without
 * calling findViewById. Both inflate calls inflate the layout and hand the root to bind, which
 * looks up the label, checks that it exists and builds the holder. getRoot returns the same
 * LinearLayout that the layout field holds.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class LocationsEmplacementsSectionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationsEmplacementsSectionsHeaderLabel;

  @NonNull
  public final LinearLayout locationsEmplacementsSectionsHeaderLayout;

  private LocationsEmplacementsSectionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationsEmplacementsSectionsHeaderLabel,
      @NonNull LinearLayout locationsEmplacementsSectionsHeaderLayout) {
    this.rootView = rootView;
    this.locationsEmplacementsSectionsHeaderLabel = locationsEmplacementsSectionsHeaderLabel;
    this.locationsEmplacementsSectionsHeaderLayout = locationsEmplacementsSectionsHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsSectionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params but returns the
    // root itself rather than the parent; parent must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.locations_emplacements_sections_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsSectionsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to the one that failed, so the
    // exception below names it.
    missingId: {
      id = R.id.locations_emplacements_sections_header_label;
      TextView locationsEmplacementsSectionsHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsSectionsHeaderLabel == null) {
        break missingId;
      }

      // The root itself serves as the layout field; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout locationsEmplacementsSectionsHeaderLayout = (LinearLayout) rootView;

      return new LocationsEmplacementsSectionsHeaderBinding((LinearLayout) rootView,
          locationsEmplacementsSectionsHeaderLabel, locationsEmplacementsSectionsHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
