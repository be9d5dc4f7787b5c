/*
 * Gives typed access to the views of the home_messejours_item layout. An inflate overload builds
 * the view tree, bind looks up each required child by id, and the private constructor stores the
 * results in final fields. Both inflate overloads end in bind, so a freshly inflated tree and one
 * supplied by a caller go through the same checks. Every public field refers to a view inside the
 * tree that getRoot() returns, and the object holds no other state.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;

/**
 * The constructor is private, so instances come only from bind; each binding stays tied to one
 * view tree and its fields never change.
 */
public final class HomeMessejoursItemBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to FrameLayout, so a layout whose root is another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView homeMessejoursItemCardView;

  @NonNull
  public final TextView homeMessejoursItemDates;

  @NonNull
  public final FlexboxLayout homeMessejoursItemHebergementFlexbox;

  @NonNull
  public final TextView homeMessejoursItemHebergementNom;

  @NonNull
  public final ImageView homeMessejoursItemHebergementQualiteLogo;

  @NonNull
  public final TextView homeMessejoursItemHoteEtoiles;

  @NonNull
  public final TextView homeMessejoursItemHoteLieu;

  @NonNull
  public final TextView homeMessejoursItemHoteNom;

  @NonNull
  public final TextView homeMessejoursItemNumeroDossier;

  @NonNull
  public final ImageView homeMessejoursItemThumbnail;

  private HomeMessejoursItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView homeMessejoursItemCardView, @NonNull TextView homeMessejoursItemDates,
      @NonNull FlexboxLayout homeMessejoursItemHebergementFlexbox,
      @NonNull TextView homeMessejoursItemHebergementNom,
      @NonNull ImageView homeMessejoursItemHebergementQualiteLogo,
      @NonNull TextView homeMessejoursItemHoteEtoiles, @NonNull TextView homeMessejoursItemHoteLieu,
      @NonNull TextView homeMessejoursItemHoteNom,
      @NonNull TextView homeMessejoursItemNumeroDossier,
      @NonNull ImageView homeMessejoursItemThumbnail) {
    this.rootView = rootView;
    this.homeMessejoursItemCardView = homeMessejoursItemCardView;
    this.homeMessejoursItemDates = homeMessejoursItemDates;
    this.homeMessejoursItemHebergementFlexbox = homeMessejoursItemHebergementFlexbox;
    this.homeMessejoursItemHebergementNom = homeMessejoursItemHebergementNom;
    this.homeMessejoursItemHebergementQualiteLogo = homeMessejoursItemHebergementQualiteLogo;
    this.homeMessejoursItemHoteEtoiles = homeMessejoursItemHoteEtoiles;
    this.homeMessejoursItemHoteLieu = homeMessejoursItemHoteLieu;
    this.homeMessejoursItemHoteNom = homeMessejoursItemHoteNom;
    this.homeMessejoursItemNumeroDossier = homeMessejoursItemNumeroDossier;
    this.homeMessejoursItemThumbnail = homeMessejoursItemThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not build layout params for the root, so the container the
   * caller later adds it to decides them.
   */
  @NonNull
  public static HomeMessejoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; with true the inflater would return
    // the parent instead. The parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.home_messejours_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the first missing view's
    // id, and lookups run in field order. For example, with the card view present but the dates
    // view absent, the message names home_messejours_item_dates.
    missingId: {
      id = R.id.home_messejours_item_card_view;
      // The result is typed by this assignment, so a view with this id but another class fails
      // here with a ClassCastException rather than returning null.
      MaterialCardView homeMessejoursItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemCardView == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_dates;
      TextView homeMessejoursItemDates = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemDates == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hebergement_flexbox;
      FlexboxLayout homeMessejoursItemHebergementFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHebergementFlexbox == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hebergement_nom;
      TextView homeMessejoursItemHebergementNom = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHebergementNom == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hebergement_qualite_logo;
      ImageView homeMessejoursItemHebergementQualiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHebergementQualiteLogo == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hote_etoiles;
      TextView homeMessejoursItemHoteEtoiles = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHoteEtoiles == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hote_lieu;
      TextView homeMessejoursItemHoteLieu = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHoteLieu == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_hote_nom;
      TextView homeMessejoursItemHoteNom = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemHoteNom == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_numero_dossier;
      TextView homeMessejoursItemNumeroDossier = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemNumeroDossier == null) {
        break missingId;
      }

      id = R.id.home_messejours_item_thumbnail;
      ImageView homeMessejoursItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursItemThumbnail == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the FrameLayout cast of rootView is the one
      // check outside the missing-id path.
      return new HomeMessejoursItemBinding((FrameLayout) rootView, homeMessejoursItemCardView,
          homeMessejoursItemDates, homeMessejoursItemHebergementFlexbox,
          homeMessejoursItemHebergementNom, homeMessejoursItemHebergementQualiteLogo,
          homeMessejoursItemHoteEtoiles, homeMessejoursItemHoteLieu, homeMessejoursItemHoteNom,
          homeMessejoursItemNumeroDossier, homeMessejoursItemThumbnail);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception at bind time, so a layout without a required view fails here rather
    // than at first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
