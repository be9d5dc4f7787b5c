/*
 * Holds typed references to the views of the locations_emplacements_nosemplacements_item layout,
 * so callers reach them without repeated lookups. Both inflate overloads inflate that layout and
 * pass the result to bind. bind finds each required descendant by id, takes the root itself as the
 * card view, and passes everything to the private constructor, which is the only way to build an
 * instance. Every field is final and set once, so a binding always reflects the one view tree it
 * was bound to. If any required view is absent, bind throws instead of returning a partial
 * binding.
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
import com.solvevan.coolncamp.views.custom.LocationsEmplacementsIdentiteLayout;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class LocationsEmplacementsNosemplacementsItemBinding implements ViewBinding {
  /**
   * The inflated root. The same object is also exposed as
   * locationsEmplacementsNosemplacementsItemCardView, so both names refer to one card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LocationsEmplacementsIdentiteLayout locationsEmplacementsNosemplacementsIdentiteLayout;

  @NonNull
  public final MaterialCardView locationsEmplacementsNosemplacementsItemCardView;

  @NonNull
  public final FlowLayout locationsEmplacementsNosemplacementsItemIconsLayout;

  @NonNull
  public final TextView locationsEmplacementsNosemplacementsItemNouveaute;

  @NonNull
  public final TextView locationsEmplacementsNosemplacementsItemSurface;

  @NonNull
  public final ImageView locationsEmplacementsNosemplacementsItemThumbnail;

  @NonNull
  public final RelativeLayout locationsEmplacementsNosemplacementsItemViewForeground;

  @NonNull
  public final FrameLayout sejourDetailSurplaceActiviteLineTop;

  /**
   * Only reached from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private LocationsEmplacementsNosemplacementsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LocationsEmplacementsIdentiteLayout locationsEmplacementsNosemplacementsIdentiteLayout,
      @NonNull MaterialCardView locationsEmplacementsNosemplacementsItemCardView,
      @NonNull FlowLayout locationsEmplacementsNosemplacementsItemIconsLayout,
      @NonNull TextView locationsEmplacementsNosemplacementsItemNouveaute,
      @NonNull TextView locationsEmplacementsNosemplacementsItemSurface,
      @NonNull ImageView locationsEmplacementsNosemplacementsItemThumbnail,
      @NonNull RelativeLayout locationsEmplacementsNosemplacementsItemViewForeground,
      @NonNull FrameLayout sejourDetailSurplaceActiviteLineTop) {
    this.rootView = rootView;
    this.locationsEmplacementsNosemplacementsIdentiteLayout = locationsEmplacementsNosemplacementsIdentiteLayout;
    this.locationsEmplacementsNosemplacementsItemCardView = locationsEmplacementsNosemplacementsItemCardView;
    this.locationsEmplacementsNosemplacementsItemIconsLayout = locationsEmplacementsNosemplacementsItemIconsLayout;
    this.locationsEmplacementsNosemplacementsItemNouveaute = locationsEmplacementsNosemplacementsItemNouveaute;
    this.locationsEmplacementsNosemplacementsItemSurface = locationsEmplacementsNosemplacementsItemSurface;
    this.locationsEmplacementsNosemplacementsItemThumbnail = locationsEmplacementsNosemplacementsItemThumbnail;
    this.locationsEmplacementsNosemplacementsItemViewForeground = locationsEmplacementsNosemplacementsItemViewForeground;
    this.sejourDetailSurplaceActiviteLineTop = sejourDetailSurplaceActiviteLineTop;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and its layout_ attributes
    // are ignored; callers that know the parent should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root rather than the
    // parent, which bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.locations_emplacements_nosemplacements_item, parent, false);
    // Attaching is done here instead. With attachToParent true, parent must be non-null because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every break leaves id holding the id of the lookup that just failed, and the code after the
    // block turns that id into a name.
    missingId: {
      id = R.id.locations_emplacements_nosemplacements_identite_layout;
      // findChildViewById searches only the root's descendants, never the root itself, and the
      // result is cast to the declared type on assignment.
      LocationsEmplacementsIdentiteLayout locationsEmplacementsNosemplacementsIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsIdentiteLayout == null) {
        break missingId;
      }

      // The card view is the root itself, so there is no lookup or null check. If the root is not
      // a MaterialCardView, the cast throws ClassCastException here, before the icons lookup.
      MaterialCardView locationsEmplacementsNosemplacementsItemCardView = (MaterialCardView) rootView;

      id = R.id.locations_emplacements_nosemplacements_item_icons_layout;
      FlowLayout locationsEmplacementsNosemplacementsItemIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemIconsLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_nouveaute;
      TextView locationsEmplacementsNosemplacementsItemNouveaute = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemNouveaute == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_surface;
      TextView locationsEmplacementsNosemplacementsItemSurface = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemSurface == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_thumbnail;
      ImageView locationsEmplacementsNosemplacementsItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemThumbnail == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_nosemplacements_item_view_foreground;
      RelativeLayout locationsEmplacementsNosemplacementsItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNosemplacementsItemViewForeground == null) {
        break missingId;
      }

      // The same id is looked up in LocationsEmplacementsNoslocationsItemBinding, so both item
      // layouts carry a view under this name.
      id = R.id.sejour_detail_surplace_activite_line_top;
      FrameLayout sejourDetailSurplaceActiviteLineTop = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteLineTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned a view.
      return new LocationsEmplacementsNosemplacementsItemBinding((MaterialCardView) rootView,
          locationsEmplacementsNosemplacementsIdentiteLayout,
          locationsEmplacementsNosemplacementsItemCardView,
          locationsEmplacementsNosemplacementsItemIconsLayout,
          locationsEmplacementsNosemplacementsItemNouveaute,
          locationsEmplacementsNosemplacementsItemSurface,
          locationsEmplacementsNosemplacementsItemThumbnail,
          locationsEmplacementsNosemplacementsItemViewForeground,
          sejourDetailSurplaceActiviteLineTop);
    }
    // Example: if the thumbnail is missing, the four earlier lookups have passed and id still
    // equals R.id.locations_emplacements_nosemplacements_item_thumbnail. getResourceName turns it
    // into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
