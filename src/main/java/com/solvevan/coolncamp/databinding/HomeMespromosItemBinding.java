/*
 * Gives typed references to one home_mespromos_item layout: a FrameLayout root and nine views
 * under it. inflate inflates the layout and passes the root to bind, the only caller of the
 * private constructor. bind looks up the nine ids in a fixed order and throws a
 * NullPointerException naming the first one that is missing. No included layouts are bound here,
 * so every field holds a plain view.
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

import com.glide.slider.library.SliderLayout;
import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;

/**
 * A view binding class for the layout resource {@code home_mespromos_item.xml}.
 * <p>
 * This class does not require a reference to a view parent when it is inflated from a resource id,
 * but the view returned from {@code getRoot()} must be added to a view parent by the receiver.
 */
public final class HomeMespromosItemBinding implements ViewBinding {

  /**
   * Reached only from bind once all nine lookups succeeded, so none of the stored references is
   * null.
   */
  private HomeMespromosItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView deleteIcon,
      @NonNull HebergementIdentiteLayout homeMespromosIdentiteLayout,
      @NonNull LinearLayout homeMespromosItemImageLayout,
      @NonNull TextView homeMespromosItemLieu, @NonNull ImageView homeMespromosItemThumbnail,
      @NonNull SliderLayout homeMespromosItemThumbnailCarroussel,
      @NonNull RelativeLayout homeMespromosItemViewBackground,
      @NonNull RelativeLayout homeMespromosItemViewForeground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteIcon = deleteIcon;
    this.homeMespromosIdentiteLayout = homeMespromosIdentiteLayout;
    this.homeMespromosItemImageLayout = homeMespromosItemImageLayout;
    this.homeMespromosItemLieu = homeMespromosItemLieu;
    this.homeMespromosItemThumbnail = homeMespromosItemThumbnail;
    this.homeMespromosItemThumbnailCarroussel = homeMespromosItemThumbnailCarroussel;
    this.homeMespromosItemViewBackground = homeMespromosItemViewBackground;
    this.homeMespromosItemViewForeground = homeMespromosItemViewForeground;
  }

  /**
   * Returns the FrameLayout passed to bind; a caller showing this item must attach it to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Typed as the app's HebergementIdentiteLayout, so the view at this id must be that class, or
   * bind's cast fails.
   */
  @NonNull
  public final HebergementIdentiteLayout homeMespromosIdentiteLayout;

  @NonNull
  public final LinearLayout homeMespromosItemImageLayout;

  @NonNull
  public final TextView homeMespromosItemLieu;

  @NonNull
  public final ImageView homeMespromosItemThumbnail;

  /**
   * The view at this id must be a SliderLayout from the slider library for bind's cast to succeed.
   */
  @NonNull
  public final SliderLayout homeMespromosItemThumbnailCarroussel;

  @NonNull
  public final RelativeLayout homeMespromosItemViewBackground;

  @NonNull
  public final RelativeLayout homeMespromosItemViewForeground;

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static HomeMespromosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMespromosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout params match that parent. parent
    // must be non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.home_mespromos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout and each id must resolve to a view of its declared type;
   * otherwise a ClassCastException replaces the NullPointerException used for a missing id.
   */
  @NonNull
  public static HomeMespromosItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that it names the failing id after a break.
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.home_mespromos_identite_layout;
      HebergementIdentiteLayout homeMespromosIdentiteLayout = (HebergementIdentiteLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_image_layout;
      LinearLayout homeMespromosItemImageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemImageLayout == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_lieu;
      TextView homeMespromosItemLieu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemLieu == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_thumbnail;
      ImageView homeMespromosItemThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemThumbnail == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_thumbnail_carroussel;
      SliderLayout homeMespromosItemThumbnailCarroussel = (SliderLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemThumbnailCarroussel == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_view_background;
      RelativeLayout homeMespromosItemViewBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemViewBackground == null) {
        break missingId;
      }

      id = R.id.home_mespromos_item_view_foreground;
      RelativeLayout homeMespromosItemViewForeground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMespromosItemViewForeground == null) {
        break missingId;
      }

      // All nine views have been found and cast at this point, so the cast of the root is the only
      // check left.
      return new HomeMespromosItemBinding((FrameLayout) rootView, cardView, deleteIcon,
          homeMespromosIdentiteLayout, homeMespromosItemImageLayout, homeMespromosItemLieu,
          homeMespromosItemThumbnail, homeMespromosItemThumbnailCarroussel,
          homeMespromosItemViewBackground, homeMespromosItemViewForeground);
    }
    // If delete_icon were missing, for example, id would still be R.id.delete_icon, and the
    // message would end with its resource name, id/delete_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
