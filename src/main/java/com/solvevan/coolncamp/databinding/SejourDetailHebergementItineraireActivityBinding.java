/*
 * Binds the itinerary screen's views to typed fields: a toolbar included from another layout, a
 * button and a WebView. inflate creates the layout and passes its root to bind, which finds each
 * child by id and throws on the first missing one. The toolbar is exposed as its own nested
 * binding rather than as a raw view, and the root LinearLayout doubles as the content field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailHebergementItineraireActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final LinearLayout genericItemDetailContent;

  /**
   * Nested binding built from the included toolbar's root view, so its children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button sejourDetailHebergementItineraireButton;

  @NonNull
  public final WebView sejourDetailHebergementItineraireWebview;

  private SejourDetailHebergementItineraireActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout genericItemDetailContent,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button sejourDetailHebergementItineraireButton,
      @NonNull WebView sejourDetailHebergementItineraireWebview) {
    this.rootView = rootView;
    this.genericItemDetailContent = genericItemDetailContent;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailHebergementItineraireButton = sejourDetailHebergementItineraireButton;
    this.sejourDetailHebergementItineraireWebview = sejourDetailHebergementItineraireWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementItineraireActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false keeps the returned view the layout root for bind. Attaching is done afterwards and needs
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SejourDetailHebergementItineraireActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_itineraire_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementItineraireActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a LinearLayout fails with
      // ClassCastException before any lookup.
      LinearLayout genericItemDetailContent = (LinearLayout) rootView;

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The found view is handed to ToolbarChevronLeftLayoutBinding.bind. Anything that call
      // throws is not caught here and propagates out of this bind.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.sejour_detail_hebergement_itineraire_button;
      Button sejourDetailHebergementItineraireButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementItineraireButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_itineraire_webview;
      WebView sejourDetailHebergementItineraireWebview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementItineraireWebview == null) {
        break missingId;
      }

      // Reached only when the toolbar, button and WebView were all found.
      return new SejourDetailHebergementItineraireActivityBinding((LinearLayout) rootView,
          genericItemDetailContent, binding_includeToolbarLayout, sejourDetailHebergementItineraireButton,
          sejourDetailHebergementItineraireWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
