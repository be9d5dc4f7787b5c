/*
 * Binds the views of the profil_immatriculation_item layout to typed final fields. The inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id and only then calls the private constructor. The FrameLayout root fills
 * both rootView and profilImmatriculationItem, and the other fields hold a card view, two
 * RelativeLayouts, a delete icon and a TextView found beneath it. A child that is not found stops
 * bind with a NullPointerException naming that id, so an instance never exists with a view left
 * unset.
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

public final class ProfilImmatriculationItemBinding implements ViewBinding {
  /**
   * Same object as profilImmatriculationItem; getRoot returns it typed as FrameLayout, so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView profilImmatriculationCardView;

  @NonNull
  public final FrameLayout profilImmatriculationItem;

  @NonNull
  public final RelativeLayout profilImmatriculationItemBackgroundDelete;

  @NonNull
  public final ImageView profilImmatriculationItemDeleteIcon;

  @NonNull
  public final RelativeLayout profilImmatriculationItemForeground;

  @NonNull
  public final TextView profilImmatriculationItemImmat;

  private ProfilImmatriculationItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView profilImmatriculationCardView,
      @NonNull FrameLayout profilImmatriculationItem,
      @NonNull RelativeLayout profilImmatriculationItemBackgroundDelete,
      @NonNull ImageView profilImmatriculationItemDeleteIcon,
      @NonNull RelativeLayout profilImmatriculationItemForeground,
      @NonNull TextView profilImmatriculationItemImmat) {
    this.rootView = rootView;
    this.profilImmatriculationCardView = profilImmatriculationCardView;
    this.profilImmatriculationItem = profilImmatriculationItem;
    this.profilImmatriculationItemBackgroundDelete = profilImmatriculationItemBackgroundDelete;
    this.profilImmatriculationItemDeleteIcon = profilImmatriculationItemDeleteIcon;
    this.profilImmatriculationItemForeground = profilImmatriculationItemForeground;
    this.profilImmatriculationItemImmat = profilImmatriculationItemImmat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilImmatriculationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilImmatriculationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root even when
    // a parent is given; parent then only supplies layout parameters, and addView below does the
    // attaching. With attachToParent true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.profil_immatriculation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilImmatriculationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profil_immatriculation_card_view;
      MaterialCardView profilImmatriculationCardView = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationCardView == null) {
        break missingId;
      }

      // The root is the view for this field, so it is cast rather than looked up; a root that is
      // not a FrameLayout throws ClassCastException here, but only after the card view was found.
      FrameLayout profilImmatriculationItem = (FrameLayout) rootView;

      id = R.id.profil_immatriculation_item_background_delete;
      RelativeLayout profilImmatriculationItemBackgroundDelete = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationItemBackgroundDelete == null) {
        break missingId;
      }

      id = R.id.profil_immatriculation_item_delete_icon;
      ImageView profilImmatriculationItemDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationItemDeleteIcon == null) {
        break missingId;
      }

      id = R.id.profil_immatriculation_item_foreground;
      RelativeLayout profilImmatriculationItemForeground = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationItemForeground == null) {
        break missingId;
      }

      id = R.id.profil_immatriculation_item_immat;
      TextView profilImmatriculationItemImmat = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationItemImmat == null) {
        break missingId;
      }

      return new ProfilImmatriculationItemBinding((FrameLayout) rootView,
          profilImmatriculationCardView, profilImmatriculationItem,
          profilImmatriculationItemBackgroundDelete, profilImmatriculationItemDeleteIcon,
          profilImmatriculationItemForeground, profilImmatriculationItemImmat);
    }
    // getResourceName turns the int id into its package:type/entry form, so when only the TextView
    // is absent the message ends in id/profil_immatriculation_item_immat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
