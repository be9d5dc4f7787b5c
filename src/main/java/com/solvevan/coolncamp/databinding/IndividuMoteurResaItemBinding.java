/*
 * Binds the individu_moteur_resa_item layout: a FrameLayout root holding a card, two
 * RelativeLayout backgrounds with delete and update icons, a foreground RelativeLayout and text
 * views. inflate builds the tree and passes it to bind, which checks each required child by id in
 * a fixed order. bind then hands the views to the private constructor. The root is exposed both
 * through getRoot() and as individuMoteurResaItem, so both refer to the same FrameLayout.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;

/**
 * Created only through bind; the fields are final and all refer to views inside the tree returned
 * by getRoot().
 */
public final class IndividuMoteurResaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView individuMoteurResaDateNaissanceAgeText;

  /**
   * Same object as rootView; bind fills it by casting the root instead of looking up a child, so
   * it cannot be reported missing.
   */
  @NonNull
  public final FrameLayout individuMoteurResaItem;

  /**
   * The delete and update backgrounds are separate required views; a layout lacking either one
   * makes bind throw.
   */
  @NonNull
  public final RelativeLayout individuMoteurResaItemBackgroundDelete;

  @NonNull
  public final RelativeLayout individuMoteurResaItemBackgroundUpdate;

  @NonNull
  public final MaterialCardView individuMoteurResaItemCardView;

  @NonNull
  public final ImageView individuMoteurResaItemDeleteIcon;

  @NonNull
  public final RelativeLayout individuMoteurResaItemForeground;

  @NonNull
  public final LinearLayout individuMoteurResaItemTopLayout;

  @NonNull
  public final ImageView individuMoteurResaItemUpdateIcon;

  @NonNull
  public final TextView individuMoteurResaNomText;

  private IndividuMoteurResaItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView individuMoteurResaDateNaissanceAgeText,
      @NonNull FrameLayout individuMoteurResaItem,
      @NonNull RelativeLayout individuMoteurResaItemBackgroundDelete,
      @NonNull RelativeLayout individuMoteurResaItemBackgroundUpdate,
      @NonNull MaterialCardView individuMoteurResaItemCardView,
      @NonNull ImageView individuMoteurResaItemDeleteIcon,
      @NonNull RelativeLayout individuMoteurResaItemForeground,
      @NonNull LinearLayout individuMoteurResaItemTopLayout,
      @NonNull ImageView individuMoteurResaItemUpdateIcon,
      @NonNull TextView individuMoteurResaNomText) {
    this.rootView = rootView;
    this.individuMoteurResaDateNaissanceAgeText = individuMoteurResaDateNaissanceAgeText;
    this.individuMoteurResaItem = individuMoteurResaItem;
    this.individuMoteurResaItemBackgroundDelete = individuMoteurResaItemBackgroundDelete;
    this.individuMoteurResaItemBackgroundUpdate = individuMoteurResaItemBackgroundUpdate;
    this.individuMoteurResaItemCardView = individuMoteurResaItemCardView;
    this.individuMoteurResaItemDeleteIcon = individuMoteurResaItemDeleteIcon;
    this.individuMoteurResaItemForeground = individuMoteurResaItemForeground;
    this.individuMoteurResaItemTopLayout = individuMoteurResaItemTopLayout;
    this.individuMoteurResaItemUpdateIcon = individuMoteurResaItemUpdateIcon;
    this.individuMoteurResaNomText = individuMoteurResaNomText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividuMoteurResaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividuMoteurResaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.individu_moteur_resa_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividuMoteurResaItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the view being looked up, so a break leaves it on the first missing one, and
    // lookups follow field order. For example, a missing card view with both backgrounds present
    // reports individu_moteur_resa_item_card_view.
    missingId: {
      id = R.id.individu_moteur_resa_date_naissance_age_text;
      // An absent id yields null and a break; a view with this id but another class fails at this
      // assignment with ClassCastException instead.
      TextView individuMoteurResaDateNaissanceAgeText = ViewBindings.findChildViewById(rootView, id);
      if (individuMoteurResaDateNaissanceAgeText == null) {
        break missingId;
      }

      // The root is cast in place, between two lookups. It needs no id check, but it throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout individuMoteurResaItem = (FrameLayout) rootView;

      id = R.id.individu_moteur_resa_item_background_delete;
      RelativeLayout individuMoteurResaItemBackgroundDelete = ViewBindings.findChildViewById(rootView, id);
      if (individuMoteurResaItemBackgroundDelete == null) {
        break missingId;
      }

      id = R.id.individu_moteur_resa_item_background_update;
      RelativeLayout individuMoteurResaItemBackgroundUpdate = ViewBindings.findChildViewById(rootView, id);
      if (individuMoteurResaItemBackgroundUpdate == null) {
        break missingId;
      }

      id = R.id.individu_moteur_resa_item_card_view;
      MaterialCardView individuMoteurResaItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (individuMoteurResaItemCardView == null) {
        break missingId;
      }

      id = R.id.individu_moteur_resa_item_delete_icon;
      ImageView individuMoteurResaItemDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (individuMoteurResaItemDeleteIcon == null) {
        break missingId;
      }

      id = R.id.individu_moteur_resa_item_foreground;
      RelativeLayout individuMoteurResaItemForeground = ViewBindings.findChildViewById(rootView, id);
      if (individuMoteurResaItemForeground == null) {
        break missingId;
      }

      id = R.id.individu_moteur_resa_item_top_layout;
      LinearLayout individuMoteurResaItemTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (individuMoteurResaItemTopLayout == null) {
        break missingId;
      }

      id = R.id.individu_moteur_resa_item_update_icon;
      ImageView individuMoteurResaItemUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (individuMoteurResaItemUpdateIcon == null) {
        break missingId;
      }

      id = R.id.individu_moteur_resa_nom_text;
      TextView individuMoteurResaNomText = ViewBindings.findChildViewById(rootView, id);
      if (individuMoteurResaNomText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is passed twice, as rootView and as
      // individuMoteurResaItem.
      return new IndividuMoteurResaItemBinding((FrameLayout) rootView,
          individuMoteurResaDateNaissanceAgeText, individuMoteurResaItem,
          individuMoteurResaItemBackgroundDelete, individuMoteurResaItemBackgroundUpdate,
          individuMoteurResaItemCardView, individuMoteurResaItemDeleteIcon,
          individuMoteurResaItemForeground, individuMoteurResaItemTopLayout,
          individuMoteurResaItemUpdateIcon, individuMoteurResaNomText);
    }
    // Only a break from the block reaches here; getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
