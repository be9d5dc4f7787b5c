/*
 * Binds one card of the generic_list_item layout, whose root is a MaterialCardView holding a
 * footer, an image area with a thumbnail and a carousel slider, title and subtitle text views, and
 * a foreground constraint layout. Unlike the activity bindings, the root itself is also exposed as
 * a public field, cardView. inflate builds the card and passes its root to bind, which casts the
 * root and then looks up the seven child ids in a fixed order. bind either constructs the binding
 * or throws with the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;

public final class GenericListItemBinding implements ViewBinding {
  /**
   * Same object as cardView; both come from one cast of the view passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Public alias of the root, so callers can reach the card without going through getRoot; it is
   * not looked up by id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final LinearLayout genericListItemImageLayout;

  @NonNull
  public final TextView genericListItemSoustitre;

  @NonNull
  public final ImageView genericListItemThumbnail;

  @NonNull
  public final SliderLayout genericListItemThumbnailCarroussel;

  @NonNull
  public final TextView genericListItemTitre;

  @NonNull
  public final ConstraintLayout genericListItemViewForeground;

  private GenericListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull FrameLayout footerLayout,
      @NonNull LinearLayout genericListItemImageLayout,
      @NonNull TextView genericListItemSoustitre, @NonNull ImageView genericListItemThumbnail,
      @NonNull SliderLayout genericListItemThumbnailCarroussel,
      @NonNull TextView genericListItemTitre,
      @NonNull ConstraintLayout genericListItemViewForeground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.genericListItemImageLayout = genericListItemImageLayout;
    this.genericListItemSoustitre = genericListItemSoustitre;
    this.genericListItemThumbnail = genericListItemThumbnail;
    this.genericListItemThumbnailCarroussel = genericListItemThumbnailCarroussel;
    this.genericListItemTitre = genericListItemTitre;
    this.genericListItemViewForeground = genericListItemViewForeground;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params for the card without the card being attached,
   * unless attachToParent asks for that.
   */
  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_list_item, parent, false);
    // A null parent together with attachToParent set to true fails on addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a MaterialCardView throws
    // ClassCastException ahead of any missing-view check.
    MaterialCardView cardView = (MaterialCardView) rootView;

    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Ids are searched from footer to foreground and the search stops at the first miss. If both
      // the thumbnail and the carousel are absent, the message names generic_list_item_thumbnail,
      // the earlier of the two.
      id = R.id.footer_layout;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.generic_list_item_image_layout;
      LinearLayout genericListItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemImageLayout == null) {
        break missingId;
      }

      id = R.id.generic_list_item_soustitre;
      TextView genericListItemSoustitre = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemSoustitre == null) {
        break missingId;
      }

      id = R.id.generic_list_item_thumbnail;
      ImageView genericListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.generic_list_item_thumbnail_carroussel;
      // Both the plain thumbnail and the slider are required, so the layout must contain each of
      // them for bind to succeed.
      SliderLayout genericListItemThumbnailCarroussel = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemThumbnailCarroussel == null) {
        break missingId;
      }

      id = R.id.generic_list_item_titre;
      TextView genericListItemTitre = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemTitre == null) {
        break missingId;
      }

      id = R.id.generic_list_item_view_foreground;
      ConstraintLayout genericListItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (genericListItemViewForeground == null) {
        break missingId;
      }

      // rootView is cast again here; it cannot fail, because the same cast already succeeded at
      // the top of bind.
      return new GenericListItemBinding((MaterialCardView) rootView, cardView, footerLayout,
          genericListItemImageLayout, genericListItemSoustitre, genericListItemThumbnail,
          genericListItemThumbnailCarroussel, genericListItemTitre, genericListItemViewForeground);
    }
    // Reached only after a break, with id set to the lookup that returned null, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
