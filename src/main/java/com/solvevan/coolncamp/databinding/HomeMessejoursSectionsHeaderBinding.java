/*
 * Binds the home_messejours_sections_header layout: inflate builds the tree, bind checks for the
 * one required child label, and the constructor keeps the root and the label. The root
 * LinearLayout is exposed twice, through getRoot() and through
 * locationsEmplacementsSectionsHeaderLayout.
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

public final class HomeMessejoursSectionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeMessejoursSectionsHeaderLabel;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from a child lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout locationsEmplacementsSectionsHeaderLayout;

  private HomeMessejoursSectionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeMessejoursSectionsHeaderLabel,
      @NonNull LinearLayout locationsEmplacementsSectionsHeaderLayout) {
    this.rootView = rootView;
    this.homeMessejoursSectionsHeaderLabel = homeMessejoursSectionsHeaderLabel;
    this.locationsEmplacementsSectionsHeaderLayout = locationsEmplacementsSectionsHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_messejours_sections_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursSectionsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one view is looked up, so a failure here always names
    // home_messejours_sections_header_label.
    missingId: {
      id = R.id.home_messejours_sections_header_label;
      TextView homeMessejoursSectionsHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursSectionsHeaderLabel == null) {
        break missingId;
      }

      // The root is reused with a cast; a root of another type throws ClassCastException instead
      // of going through the missing-id message.
      LinearLayout locationsEmplacementsSectionsHeaderLayout = (LinearLayout) rootView;

      return new HomeMessejoursSectionsHeaderBinding((LinearLayout) rootView,
          homeMessejoursSectionsHeaderLabel, locationsEmplacementsSectionsHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
