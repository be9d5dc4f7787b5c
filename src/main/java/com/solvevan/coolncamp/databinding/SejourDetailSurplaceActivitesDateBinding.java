/*
 * Binds a layout whose root is a ConstraintLayout holding one required TextView label. inflate
 * hands the root to bind, which exposes that root under two fields and throws a
 * NullPointerException naming the label's id if the label is absent.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the single root view, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout sejourDetailSurplaceActiviteDateItem;

  @NonNull
  public final TextView sejourDetailSurplaceActiviteDateLabel;

  private SejourDetailSurplaceActivitesDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sejourDetailSurplaceActiviteDateItem,
      @NonNull TextView sejourDetailSurplaceActiviteDateLabel) {
    this.rootView = rootView;
    this.sejourDetailSurplaceActiviteDateItem = sejourDetailSurplaceActiviteDateItem;
    this.sejourDetailSurplaceActiviteDateLabel = sejourDetailSurplaceActiviteDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; a true attachToParent needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesDateBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of another type fails with
    // ClassCastException before the label is looked up.
    ConstraintLayout sejourDetailSurplaceActiviteDateItem = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.sejour_detail_surplace_activite_date_label;
      TextView sejourDetailSurplaceActiviteDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteDateLabel == null) {
        break missingId;
      }

      return new SejourDetailSurplaceActivitesDateBinding((ConstraintLayout) rootView,
          sejourDetailSurplaceActiviteDateItem, sejourDetailSurplaceActiviteDateLabel);
    }
    // The block holds only one lookup, so when this line runs id is always the label's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
