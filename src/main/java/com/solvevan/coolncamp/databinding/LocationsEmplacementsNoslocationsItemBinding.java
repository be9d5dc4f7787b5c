/*
 * Binds the views of the locations_emplacements_noslocations_item layout, a card whose root is a
 * MaterialCardView, to final typed fields. The inflate overloads produce the view tree and
 * delegate to bind. bind resolves seven descendants by id and reuses the root as the card view,
 * then calls the private constructor. Its view set and lookup order match
 * LocationsEmplacementsNosemplacementsItemBinding, but it uses this layout's own ids. A single
 * absent view aborts the whole binding with an exception that names it.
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

public final class LocationsEmplacementsNoslocationsItemBinding implements ViewBinding {
  /**
   * The root card. locationsEmplacementsNoslocationsItemCardView holds this same object, so
   * changes made through either name affect one view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LocationsEmplacementsIdentiteLayout locationsEmplacementsNoslocationsIdentiteLayout;

  @NonNull
  public final MaterialCardView locationsEmplacementsNoslocationsItemCardView;

  @NonNull
  public final FlowLayout locationsEmplacementsNoslocationsItemIconsLayout;

  @NonNull
  public final TextView locationsEmplacementsNoslocationsItemNouveaute;

  @NonNull
  public final TextView locationsEmplacementsNoslocationsItemSurface;

  @NonNull
  public final ImageView locationsEmplacementsNoslocationsItemThumbnail;

  @NonNull
  public final RelativeLayout locationsEmplacementsNoslocationsItemViewForeground;

  @NonNull
  public final FrameLayout sejourDetailSurplaceActiviteLineTop;

  /**
   * Private so that instances exist only after bind has checked every view.
   */
  private LocationsEmplacementsNoslocationsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LocationsEmplacementsIdentiteLayout locationsEmplacementsNoslocationsIdentiteLayout,
      @NonNull MaterialCardView locationsEmplacementsNoslocationsItemCardView,
      @NonNull FlowLayout locationsEmplacementsNoslocationsItemIconsLayout,
      @NonNull TextView locationsEmplacementsNoslocationsItemNouveaute,
      @NonNull TextView locationsEmplacementsNoslocationsItemSurface,
      @NonNull ImageView locationsEmplacementsNoslocationsItemThumbnail,
      @NonNull RelativeLayout locationsEmplacementsNoslocationsItemViewForeground,
      @NonNull FrameLayout sejourDetailSurplaceActiviteLineTop) {
    this.rootView = rootView;
    this.locationsEmplacementsNoslocationsIdentiteLayout = locationsEmplacementsNoslocationsIdentiteLayout;
    this.locationsEmplacementsNoslocationsItemCardView = locationsEmplacementsNoslocationsItemCardView;
    this.locationsEmplacementsNoslocationsItemIconsLayout = locationsEmplacementsNoslocationsItemIconsLayout;
    this.locationsEmplacementsNoslocationsItemNouveaute = locationsEmplacementsNoslocationsItemNouveaute;
    this.locationsEmplacementsNoslocationsItemSurface = locationsEmplacementsNoslocationsItemSurface;
    this.locationsEmplacementsNoslocationsItemThumbnail = locationsEmplacementsNoslocationsItemThumbnail;
    this.locationsEmplacementsNoslocationsItemViewForeground = locationsEmplacementsNoslocationsItemViewForeground;
    this.sejourDetailSurplaceActiviteLineTop = sejourDetailSurplaceActiviteLineTop;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params in the root's layout_ attributes are dropped;
    // prefer the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root rather than the
    // parent, and a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.locations_emplacements_noslocations_item, parent, false);
    // Only with attachToParent true is parent used, and then it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On each failed lookup, break jumps past the return with id still naming the view that was
    // not found.
    missingId: {
      id = R.id.locations_emplacements_noslocations_identite_layout;
      // Searches descendants of the root only, and assigning the result casts it to
      // LocationsEmplacementsIdentiteLayout, so a view of another type under this id throws
      // ClassCastException.
      LocationsEmplacementsIdentiteLayout locationsEmplacementsNoslocationsIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsIdentiteLayout == null) {
        break missingId;
      }

      // No lookup is needed because the card is the root. A root that is not a MaterialCardView
      // fails with ClassCastException at this cast.
      MaterialCardView locationsEmplacementsNoslocationsItemCardView = (MaterialCardView) rootView;

      id = R.id.locations_emplacements_noslocations_item_icons_layout;
      FlowLayout locationsEmplacementsNoslocationsItemIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemIconsLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_nouveaute;
      TextView locationsEmplacementsNoslocationsItemNouveaute = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemNouveaute == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_surface;
      TextView locationsEmplacementsNoslocationsItemSurface = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemSurface == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_thumbnail;
      ImageView locationsEmplacementsNoslocationsItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemThumbnail == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_noslocations_item_view_foreground;
      RelativeLayout locationsEmplacementsNoslocationsItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsNoslocationsItemViewForeground == null) {
        break missingId;
      }

      // Shares its id with the view of the same name in
      // LocationsEmplacementsNosemplacementsItemBinding.
      id = R.id.sejour_detail_surplace_activite_line_top;
      FrameLayout sejourDetailSurplaceActiviteLineTop = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActiviteLineTop == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view, so every constructor argument is
      // non-null.
      return new LocationsEmplacementsNoslocationsItemBinding((MaterialCardView) rootView,
          locationsEmplacementsNoslocationsIdentiteLayout,
          locationsEmplacementsNoslocationsItemCardView,
          locationsEmplacementsNoslocationsItemIconsLayout,
          locationsEmplacementsNoslocationsItemNouveaute,
          locationsEmplacementsNoslocationsItemSurface,
          locationsEmplacementsNoslocationsItemThumbnail,
          locationsEmplacementsNoslocationsItemViewForeground,
          sejourDetailSurplaceActiviteLineTop);
    }
    // Example: if the foreground layout is missing, the five earlier lookups succeeded, and id
    // equals R.id.locations_emplacements_noslocations_item_view_foreground. getResourceName gives
    // its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
