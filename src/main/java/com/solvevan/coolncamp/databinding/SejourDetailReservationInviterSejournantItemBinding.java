/*
 * Binds a row layout whose root is a FrameLayout: a MaterialCardView, an avatar and a delete icon
 * (both ImageView), an email TextView, and two RelativeLayouts named background-delete and
 * foreground. inflate inflates the layout and hands the root to bind. bind resolves each child by
 * id and builds the instance through the private constructor. Any absent id ends bind with a
 * NullPointerException that names it. Field values are final and never change after construction.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;

public final class SejourDetailReservationInviterSejournantItemBinding implements ViewBinding {
  /**
   * The FrameLayout root, which is also returned as sejourDetailReservationInviterSejournantItem.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView sejourDetailReservationInviterSejournantCardView;

  @NonNull
  public final FrameLayout sejourDetailReservationInviterSejournantItem;

  @NonNull
  public final ImageView sejourDetailReservationInviterSejournantItemAvatar;

  /**
   * The background-delete and foreground RelativeLayouts are separate views with separate ids, so
   * a missing one is reported under its own name.
   */
  @NonNull
  public final RelativeLayout sejourDetailReservationInviterSejournantItemBackgroundDelete;

  @NonNull
  public final ImageView sejourDetailReservationInviterSejournantItemDeleteIcon;

  @NonNull
  public final TextView sejourDetailReservationInviterSejournantItemEmail;

  @NonNull
  public final RelativeLayout sejourDetailReservationInviterSejournantItemForeground;

  /**
   * Only bind calls this, after every view has been found non-null.
   */
  private SejourDetailReservationInviterSejournantItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView sejourDetailReservationInviterSejournantCardView,
      @NonNull FrameLayout sejourDetailReservationInviterSejournantItem,
      @NonNull ImageView sejourDetailReservationInviterSejournantItemAvatar,
      @NonNull RelativeLayout sejourDetailReservationInviterSejournantItemBackgroundDelete,
      @NonNull ImageView sejourDetailReservationInviterSejournantItemDeleteIcon,
      @NonNull TextView sejourDetailReservationInviterSejournantItemEmail,
      @NonNull RelativeLayout sejourDetailReservationInviterSejournantItemForeground) {
    this.rootView = rootView;
    this.sejourDetailReservationInviterSejournantCardView = sejourDetailReservationInviterSejournantCardView;
    this.sejourDetailReservationInviterSejournantItem = sejourDetailReservationInviterSejournantItem;
    this.sejourDetailReservationInviterSejournantItemAvatar = sejourDetailReservationInviterSejournantItemAvatar;
    this.sejourDetailReservationInviterSejournantItemBackgroundDelete = sejourDetailReservationInviterSejournantItemBackgroundDelete;
    this.sejourDetailReservationInviterSejournantItemDeleteIcon = sejourDetailReservationInviterSejournantItemDeleteIcon;
    this.sejourDetailReservationInviterSejournantItemEmail = sejourDetailReservationInviterSejournantItemEmail;
    this.sejourDetailReservationInviterSejournantItemForeground = sejourDetailReservationInviterSejournantItemForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attachToRoot false. The
    // attaching is then done by hand when requested, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_inviter_sejournant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // The card view is checked first, so a layout missing both it and the avatar reports only the
    // card view's id.
    missingId: {
      id = R.id.sejour_detail_reservation_inviter_sejournant_card_view;
      MaterialCardView sejourDetailReservationInviterSejournantCardView = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantCardView == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only the root's children, so the root is cast
      // directly. A root that is not a FrameLayout throws ClassCastException here, after the card
      // view has been found.
      FrameLayout sejourDetailReservationInviterSejournantItem = (FrameLayout) rootView;

      id = R.id.sejour_detail_reservation_inviter_sejournant_item_avatar;
      // The inferred cast to ImageView means a view with this id of another type fails with
      // ClassCastException instead of the missing-view error.
      ImageView sejourDetailReservationInviterSejournantItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantItemAvatar == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_item_background_delete;
      RelativeLayout sejourDetailReservationInviterSejournantItemBackgroundDelete = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantItemBackgroundDelete == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_item_delete_icon;
      ImageView sejourDetailReservationInviterSejournantItemDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantItemDeleteIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_item_email;
      TextView sejourDetailReservationInviterSejournantItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantItemEmail == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_item_foreground;
      // The last lookup, so a layout missing only the foreground reports
      // sejour_detail_reservation_inviter_sejournant_item_foreground.
      RelativeLayout sejourDetailReservationInviterSejournantItemForeground = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantItemForeground == null) {
        break missingId;
      }

      // The same root object is passed for both the root and the item argument.
      return new SejourDetailReservationInviterSejournantItemBinding((FrameLayout) rootView,
          sejourDetailReservationInviterSejournantCardView, sejourDetailReservationInviterSejournantItem,
          sejourDetailReservationInviterSejournantItemAvatar,
          sejourDetailReservationInviterSejournantItemBackgroundDelete,
          sejourDetailReservationInviterSejournantItemDeleteIcon,
          sejourDetailReservationInviterSejournantItemEmail,
          sejourDetailReservationInviterSejournantItemForeground);
    }
    // id still holds the id of the lookup that broke out, and is turned into its
    // package:type/entry name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
