/*
 * Binds the views of the sejour_detail_hebergement_avis_clients_filter_langue_item layout: two
 * images, a label, and the layout root. bind looks up the three child views by id and throws a
 * NullPointerException naming the first one that is missing. The root needs no lookup and is
 * stored twice, once as rootView and once as filtresLangueItemCardView.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailHebergementAvisClientsFilterLangueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  /**
   * Same object as rootView, because bind assigns the cast root to this field; changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout filtresLangueItemCardView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView langueLabel;

  private SejourDetailHebergementAvisClientsFilterLangueItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkedImage, @NonNull RelativeLayout filtresLangueItemCardView,
      @NonNull ImageView flagImage, @NonNull TextView langueLabel) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.filtresLangueItemCardView = filtresLangueItemCardView;
    this.flagImage = flagImage;
    this.langueLabel = langueLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsFilterLangueItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsFilterLangueItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_filter_langue_item, parent, false);
    // parent must be non-null when attachToParent is true. The inflater only reads it for layout
    // params, and the attach happens here so that root, not parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsFilterLangueItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      // No lookup is needed, because the root is itself this view, so this step cannot report a
      // missing view. A root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout filtresLangueItemCardView = (RelativeLayout) rootView;

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.langue_label;
      TextView langueLabel = ViewBindings.findChildViewById(rootView, id);
      if (langueLabel == null) {
        break missingId;
      }

      return new SejourDetailHebergementAvisClientsFilterLangueItemBinding((RelativeLayout) rootView,
          checkedImage, filtresLangueItemCardView, flagImage, langueLabel);
    }
    // Reached only after a break. id still holds the failed id, for example R.id.flag_image when
    // checked_image was found but the flag image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
