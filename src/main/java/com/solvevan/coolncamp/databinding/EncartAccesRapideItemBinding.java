/*
 * Binds the encart_acces_rapide_item layout: a LinearLayout root holding a MaterialButton, four
 * ImageViews for the top, bottom, left and right sides, a nested LinearLayout for the title blocks
 * and a title TextView. inflate creates the views and hands the root to bind. bind resolves seven
 * children by ID and casts the root for the eighth field, then builds the instance through the
 * private constructor. It throws on the first missing child, so a returned instance has no null
 * fields.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvevan.coolncamp.R;

public final class EncartAccesRapideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton encartAccesRapideBouton;

  @NonNull
  public final ImageView encartAccesRapideImageBottom;

  @NonNull
  public final ImageView encartAccesRapideImageLeft;

  @NonNull
  public final ImageView encartAccesRapideImageRight;

  @NonNull
  public final ImageView encartAccesRapideImageTop;

  /**
   * Same object as rootView; it is not looked up among the children.
   */
  @NonNull
  public final LinearLayout encartAccesRapideLayout;

  /**
   * A separate child LinearLayout with its own ID, distinct from the root layout above.
   */
  @NonNull
  public final LinearLayout encartAccesRapideTitreBlocsLayout;

  @NonNull
  public final TextView encartAccesRapideTitreLabel;

  private EncartAccesRapideItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton encartAccesRapideBouton,
      @NonNull ImageView encartAccesRapideImageBottom,
      @NonNull ImageView encartAccesRapideImageLeft,
      @NonNull ImageView encartAccesRapideImageRight, @NonNull ImageView encartAccesRapideImageTop,
      @NonNull LinearLayout encartAccesRapideLayout,
      @NonNull LinearLayout encartAccesRapideTitreBlocsLayout,
      @NonNull TextView encartAccesRapideTitreLabel) {
    this.rootView = rootView;
    this.encartAccesRapideBouton = encartAccesRapideBouton;
    this.encartAccesRapideImageBottom = encartAccesRapideImageBottom;
    this.encartAccesRapideImageLeft = encartAccesRapideImageLeft;
    this.encartAccesRapideImageRight = encartAccesRapideImageRight;
    this.encartAccesRapideImageTop = encartAccesRapideImageTop;
    this.encartAccesRapideLayout = encartAccesRapideLayout;
    this.encartAccesRapideTitreBlocsLayout = encartAccesRapideTitreBlocsLayout;
    this.encartAccesRapideTitreLabel = encartAccesRapideTitreLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncartAccesRapideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncartAccesRapideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. The addView below attaches the
    // view only on request, and bind then resolves the children.
    View root = inflater.inflate(R.layout.encart_acces_rapide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncartAccesRapideItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it holds that view's ID for the error
    // message.
    int id;
    missingId: {
      // Lookups run in a fixed order: button, then bottom, left, right and top images, then the
      // titles. When several views are missing, only the first one in this order is reported.
      id = R.id.encart_acces_rapide_bouton;
      MaterialButton encartAccesRapideBouton = ViewBindings.findChildViewById(rootView, id);
      if (encartAccesRapideBouton == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_image_bottom;
      ImageView encartAccesRapideImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (encartAccesRapideImageBottom == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_image_left;
      ImageView encartAccesRapideImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (encartAccesRapideImageLeft == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_image_right;
      ImageView encartAccesRapideImageRight = ViewBindings.findChildViewById(rootView, id);
      if (encartAccesRapideImageRight == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_image_top;
      ImageView encartAccesRapideImageTop = ViewBindings.findChildViewById(rootView, id);
      if (encartAccesRapideImageTop == null) {
        break missingId;
      }

      // Unlike the sibling bindings, the root is cast only after five lookups have succeeded. A
      // non-LinearLayout root that is also missing one of those children therefore gets a
      // NullPointerException rather than a ClassCastException.
      LinearLayout encartAccesRapideLayout = (LinearLayout) rootView;

      id = R.id.encart_acces_rapide_titre_blocs_layout;
      // Searched among the descendants of rootView, so this matches the inner layout and never the
      // root.
      LinearLayout encartAccesRapideTitreBlocsLayout = ViewBindings.findChildViewById(rootView, id);
      if (encartAccesRapideTitreBlocsLayout == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_titre_label;
      TextView encartAccesRapideTitreLabel = ViewBindings.findChildViewById(rootView, id);
      if (encartAccesRapideTitreLabel == null) {
        break missingId;
      }

      return new EncartAccesRapideItemBinding((LinearLayout) rootView, encartAccesRapideBouton,
          encartAccesRapideImageBottom, encartAccesRapideImageLeft, encartAccesRapideImageRight,
          encartAccesRapideImageTop, encartAccesRapideLayout,
          encartAccesRapideTitreBlocsLayout, encartAccesRapideTitreLabel);
    }
    // For example, if all images exist but encart_acces_rapide_titre_label does not, id holds
    // R.id.encart_acces_rapide_titre_label here, and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
