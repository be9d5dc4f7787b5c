/*
 * Binds the sejour_detail_reservation_confort_activity layout, a LinearLayout root holding an
 * included toolbar and a RecyclerView. inflate builds the tree and hands its root to bind. bind
 * finds the include, wraps it in a ToolbarChevronLeftLayoutBinding, reuses the root as the content
 * field, finds the list, and passes all of them to the private constructor. If a required child is
 * absent, bind throws a NullPointerException naming its id instead of returning.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailReservationConfortActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included toolbar, built by bind from the include view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Same view as rootView. bind casts the root into this field rather than looking it up.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationConfortContent;

  @NonNull
  public final RecyclerView sejourDetailReservationConfortRecyclerview;

  private SejourDetailReservationConfortActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout sejourDetailReservationConfortContent,
      @NonNull RecyclerView sejourDetailReservationConfortRecyclerview) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationConfortContent = sejourDetailReservationConfortContent;
    this.sejourDetailReservationConfortRecyclerview = sejourDetailReservationConfortRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationConfortActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationConfortActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation. When attachToParent is true, the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_confort_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationConfortActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The include is looked up first, so if both the include and the list are absent, the error
      // names include_toolbar_layout.
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view message.
      LinearLayout sejourDetailReservationConfortContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_reservation_confort_recyclerview;
      RecyclerView sejourDetailReservationConfortRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortRecyclerview == null) {
        break missingId;
      }

      return new SejourDetailReservationConfortActivityBinding((LinearLayout) rootView,
          binding_includeToolbarLayout, sejourDetailReservationConfortContent,
          sejourDetailReservationConfortRecyclerview);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
