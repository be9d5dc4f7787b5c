/*
 * Wraps the sejour_detail_reservation_signaler_pb_item layout, whose root is a FrameLayout.
 * inflate creates the tree, and bind finds each of ten required children by id in a fixed order
 * before the private constructor stores them in final fields. There are no included layouts, so
 * every field holds a plain view. If any child is absent, bind throws instead of returning, so a
 * returned binding always has every field set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.util.view.EllipsisTextView;

public final class SejourDetailReservationSignalerPbItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView absenceTextview;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  /**
   * Typed as EllipsisTextView, so the view with this id must be of that class, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final EllipsisTextView descriptionExtract;

  @NonNull
  public final TextView emetteur;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout photosLayout;

  @NonNull
  public final LinearLayout ticketItemLayout;

  /**
   * Only bind calls this, after every null check has passed.
   */
  private SejourDetailReservationSignalerPbItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView absenceTextview, @NonNull ImageView chevron, @NonNull TextView date,
      @NonNull TextView description, @NonNull EllipsisTextView descriptionExtract,
      @NonNull TextView emetteur, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull LinearLayout photosLayout, @NonNull LinearLayout ticketItemLayout) {
    this.rootView = rootView;
    this.absenceTextview = absenceTextview;
    this.chevron = chevron;
    this.date = date;
    this.description = description;
    this.descriptionExtract = descriptionExtract;
    this.emetteur = emetteur;
    this.image1 = image1;
    this.image2 = image2;
    this.photosLayout = photosLayout;
    this.ticketItemLayout = ticketItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationSignalerPbItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationSignalerPbItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned; a given parent only lends layout
    // params, and the root is attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_signaler_pb_item, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static SejourDetailReservationSignalerPbItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    // A break leaves id set to the first absent view; for example, if image2 is absent, the first
    // seven lookups have succeeded, id equals R.id.image2, and photos_layout and
    // ticket_item_layout are never looked up.
    missingId: {
      id = R.id.absence_textview;
      TextView absenceTextview = ViewBindings.findChildViewById(rootView, id);
      if (absenceTextview == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_extract;
      EllipsisTextView descriptionExtract = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExtract == null) {
        break missingId;
      }

      id = R.id.emetteur;
      TextView emetteur = ViewBindings.findChildViewById(rootView, id);
      if (emetteur == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.photos_layout;
      LinearLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.ticket_item_layout;
      LinearLayout ticketItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemLayout == null) {
        break missingId;
      }

      return new SejourDetailReservationSignalerPbItemBinding((FrameLayout) rootView,
          absenceTextview, chevron, date, description, descriptionExtract, emetteur, image1, image2,
          photosLayout, ticketItemLayout);
    }
    // Turns the numeric id into its resource name so that the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
