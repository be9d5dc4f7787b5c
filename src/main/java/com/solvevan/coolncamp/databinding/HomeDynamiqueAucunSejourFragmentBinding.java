/*
 * Binds the home_dynamique_aucun_sejour_fragment layout, a FrameLayout root containing a welcome
 * message, a tagline, an image, a card LinearLayout and three buttons. bind looks up each child by
 * id in a fixed order and stops at the first one not found, throwing a NullPointerException that
 * carries that view's resource name; only when all are found is the binding constructed. Callers
 * reach bind either through inflate or by passing a view inflated elsewhere.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class HomeDynamiqueAucunSejourFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aucunSejourAccroche;

  @NonNull
  public final Button aucunSejourAideButton;

  @NonNull
  public final Button aucunSejourAnciensSejoursButton;

  /**
   * Alias of rootView: the root FrameLayout carries the aucun_sejour_content id, so both fields
   * point at the same view.
   */
  @NonNull
  public final FrameLayout aucunSejourContent;

  @NonNull
  public final ImageView aucunSejourImage;

  @NonNull
  public final TextView aucunSejourMessageBienvenue;

  @NonNull
  public final Button aucunSejourReserverButton;

  @NonNull
  public final LinearLayout cardLayout;

  private HomeDynamiqueAucunSejourFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aucunSejourAccroche, @NonNull Button aucunSejourAideButton,
      @NonNull Button aucunSejourAnciensSejoursButton, @NonNull FrameLayout aucunSejourContent,
      @NonNull ImageView aucunSejourImage, @NonNull TextView aucunSejourMessageBienvenue,
      @NonNull Button aucunSejourReserverButton, @NonNull LinearLayout cardLayout) {
    this.rootView = rootView;
    this.aucunSejourAccroche = aucunSejourAccroche;
    this.aucunSejourAideButton = aucunSejourAideButton;
    this.aucunSejourAnciensSejoursButton = aucunSejourAnciensSejoursButton;
    this.aucunSejourContent = aucunSejourContent;
    this.aucunSejourImage = aucunSejourImage;
    this.aucunSejourMessageBienvenue = aucunSejourMessageBienvenue;
    this.aucunSejourReserverButton = aucunSejourReserverButton;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamiqueAucunSejourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamiqueAucunSejourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated FrameLayout root; with true
    // the inflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.home_dynamique_aucun_sejour_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamiqueAucunSejourFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error message: if aucun_sejour_accroche and card_layout were both
      // absent, the message names aucun_sejour_accroche because it is checked first.
      id = R.id.aucun_sejour_accroche;
      TextView aucunSejourAccroche = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourAccroche == null) {
        break missingId;
      }

      id = R.id.aucun_sejour_aide_button;
      Button aucunSejourAideButton = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourAideButton == null) {
        break missingId;
      }

      id = R.id.aucun_sejour_anciens_sejours_button;
      Button aucunSejourAnciensSejoursButton = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourAnciensSejoursButton == null) {
        break missingId;
      }

      // Taken directly from the root with no id assignment, so id still holds
      // aucun_sejour_anciens_sejours_button here; a root that is not a FrameLayout fails with
      // ClassCastException.
      FrameLayout aucunSejourContent = (FrameLayout) rootView;

      id = R.id.aucun_sejour_image;
      ImageView aucunSejourImage = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourImage == null) {
        break missingId;
      }

      id = R.id.aucun_sejour_message_bienvenue;
      TextView aucunSejourMessageBienvenue = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourMessageBienvenue == null) {
        break missingId;
      }

      id = R.id.aucun_sejour_reserver_button;
      Button aucunSejourReserverButton = ViewBindings.findChildViewById(rootView, id);
      if (aucunSejourReserverButton == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // Every looked-up view is non-null at this point, matching the @NonNull fields.
      return new HomeDynamiqueAucunSejourFragmentBinding((FrameLayout) rootView,
          aucunSejourAccroche, aucunSejourAideButton, aucunSejourAnciensSejoursButton,
          aucunSejourContent, aucunSejourImage, aucunSejourMessageBienvenue,
          aucunSejourReserverButton, cardLayout);
    }
    // Resolves the numeric id to its full resource name so the message identifies the missing
    // view, for example one ending in id/card_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
