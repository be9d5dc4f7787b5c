/*
 * Wraps the sejour_detail_reservation_bagage_category layout, whose ConstraintLayout root holds a
 * chevron ImageView and a label TextView. inflate builds the layout and passes its root to bind.
 * bind finds both children by id, reuses the root as the layout field, and throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailReservationBagageCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView label;

  /**
   * Same object as rootView. bind casts the root into this field rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout sejourDetailReservationBagagesCategoryLayout;

  private SejourDetailReservationBagageCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView label,
      @NonNull ConstraintLayout sejourDetailReservationBagagesCategoryLayout) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.label = label;
    this.sejourDetailReservationBagagesCategoryLayout = sejourDetailReservationBagagesCategoryLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationBagageCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationBagageCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and a passed parent only shapes the root's layout parameters.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_bagage_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationBagageCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. chevron
    // is checked before label.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view message.
      ConstraintLayout sejourDetailReservationBagagesCategoryLayout = (ConstraintLayout) rootView;

      return new SejourDetailReservationBagageCategoryBinding((ConstraintLayout) rootView, chevron,
          label, sejourDetailReservationBagagesCategoryLayout);
    }
    // getResourceName converts the id left by the break into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
