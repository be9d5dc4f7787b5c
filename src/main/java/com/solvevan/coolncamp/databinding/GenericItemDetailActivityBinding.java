/*
 * Gives a screen typed references to every view of the generic_item_detail_activity layout, so it
 * can reach them without repeated id lookups. inflate builds the hierarchy from that layout and
 * hands its root to bind. bind finds each required view by id and wraps the two included
 * sub-layouts in their own binding objects. It then passes everything to the private constructor.
 * Because the constructor is private and reached only from bind, an instance exists only when
 * every view was found; otherwise bind throws and names the first absent id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;

public final class GenericItemDetailActivityBinding implements ViewBinding {
  /**
   * Top LinearLayout of the inflated hierarchy; it stays private and is exposed only through
   * getRoot, filled by casting the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so callers get no widget-specific methods from it; bind only checks that
   * something with this id exists.
   */
  @NonNull
  public final View anchorStickyButton;

  @NonNull
  public final NestedScrollView ficheHoteScrollView;

  @NonNull
  public final LinearLayout genericItemDetailBottomLayout;

  @NonNull
  public final Button genericItemDetailButtonClickcollect;

  @NonNull
  public final Button genericItemDetailButtonReservation;

  @NonNull
  public final CoordinatorLayout genericItemDetailContent;

  @NonNull
  public final ImageView genericItemDetailImage;

  @NonNull
  public final Button genericItemDetailItineraireButton;

  @NonNull
  public final LinearLayout genericItemDetailLayout;

  @NonNull
  public final SliderLayout genericItemDetailSlider;

  @NonNull
  public final TextView genericItemDetailSousTitre;

  @NonNull
  public final TextView genericItemDetailTextFichiers;

  @NonNull
  public final TextView genericItemDetailTextMail;

  @NonNull
  public final TextView genericItemDetailTextTelephone;

  @NonNull
  public final TextView genericItemDetailTextWeb;

  @NonNull
  public final TextView genericItemDetailTitre;

  @NonNull
  public final WebView genericItemDetailWebview;

  /**
   * Holds a nested binding rather than a View, so the views inside the included loader layout are
   * reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Nested binding for the included toolbar layout, built from the include's root view the same
   * way as the loader.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments can
   * be null by the time they are stored.
   */
  private GenericItemDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View anchorStickyButton, @NonNull NestedScrollView ficheHoteScrollView,
      @NonNull LinearLayout genericItemDetailBottomLayout,
      @NonNull Button genericItemDetailButtonClickcollect,
      @NonNull Button genericItemDetailButtonReservation,
      @NonNull CoordinatorLayout genericItemDetailContent, @NonNull ImageView genericItemDetailImage,
      @NonNull Button genericItemDetailItineraireButton,
      @NonNull LinearLayout genericItemDetailLayout, @NonNull SliderLayout genericItemDetailSlider,
      @NonNull TextView genericItemDetailSousTitre,
      @NonNull TextView genericItemDetailTextFichiers,
      @NonNull TextView genericItemDetailTextMail,
      @NonNull TextView genericItemDetailTextTelephone, @NonNull TextView genericItemDetailTextWeb,
      @NonNull TextView genericItemDetailTitre, @NonNull WebView genericItemDetailWebview,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.anchorStickyButton = anchorStickyButton;
    this.ficheHoteScrollView = ficheHoteScrollView;
    this.genericItemDetailBottomLayout = genericItemDetailBottomLayout;
    this.genericItemDetailButtonClickcollect = genericItemDetailButtonClickcollect;
    this.genericItemDetailButtonReservation = genericItemDetailButtonReservation;
    this.genericItemDetailContent = genericItemDetailContent;
    this.genericItemDetailImage = genericItemDetailImage;
    this.genericItemDetailItineraireButton = genericItemDetailItineraireButton;
    this.genericItemDetailLayout = genericItemDetailLayout;
    this.genericItemDetailSlider = genericItemDetailSlider;
    this.genericItemDetailSousTitre = genericItemDetailSousTitre;
    this.genericItemDetailTextFichiers = genericItemDetailTextFichiers;
    this.genericItemDetailTextMail = genericItemDetailTextMail;
    this.genericItemDetailTextTelephone = genericItemDetailTextTelephone;
    this.genericItemDetailTextWeb = genericItemDetailTextWeb;
    this.genericItemDetailTitre = genericItemDetailTitre;
    this.genericItemDetailWebview = genericItemDetailWebview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  /**
   * Returns the same object bind received, already cast to LinearLayout, which narrows the
   * ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, and it is attached nowhere, so
   * the caller decides where it goes.
   */
  @NonNull
  public static GenericItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root instead of
    // parent; parent, when given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.generic_item_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so it stays in parent even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a LinearLayout that holds every id
   * looked up below.
   */
  @NonNull
  public static GenericItemDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each step stores the id before searching, so on a break id holds the one that failed;
      // lookups run in this order and stop at the first miss. For example, with
      // anchor_sticky_button present but fiche_hote_scrollView absent, id ends as
      // R.id.fiche_hote_scrollView and no later view is searched.
      id = R.id.anchor_sticky_button;
      // findChildViewById yields null when nothing under rootView carries the id, and that null is
      // what triggers the break.
      View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorStickyButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_scrollView;
      // The lookup result is converted to the declared type on assignment, so a view of another
      // class with this id throws ClassCastException here instead of the missing-view error.
      NestedScrollView ficheHoteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteScrollView == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_bottom_layout;
      LinearLayout genericItemDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_button_clickcollect;
      Button genericItemDetailButtonClickcollect = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailButtonClickcollect == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_button_reservation;
      Button genericItemDetailButtonReservation = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailButtonReservation == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_content;
      CoordinatorLayout genericItemDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailContent == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_image;
      ImageView genericItemDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailImage == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_itineraire_button;
      Button genericItemDetailItineraireButton = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailItineraireButton == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_layout;
      LinearLayout genericItemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailLayout == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_slider;
      SliderLayout genericItemDetailSlider = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailSlider == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_sous_titre;
      TextView genericItemDetailSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailSousTitre == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_fichiers;
      TextView genericItemDetailTextFichiers = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextFichiers == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_mail;
      TextView genericItemDetailTextMail = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextMail == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_telephone;
      TextView genericItemDetailTextTelephone = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextTelephone == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_text_web;
      TextView genericItemDetailTextWeb = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTextWeb == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_titre;
      TextView genericItemDetailTitre = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailTitre == null) {
        break missingId;
      }

      id = R.id.generic_item_detail_webview;
      WebView genericItemDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (genericItemDetailWebview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // The include is found as a plain View by its include id; its inner views are left for the
      // nested binding to resolve.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The loader is bound at once, before the toolbar id is even searched, so anything
      // LoaderLayoutBinding.bind rejects is reported ahead of a missing toolbar.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // rootView is cast to LinearLayout only after all lookups pass; a root of any other class
      // throws ClassCastException at this point.
      return new GenericItemDetailActivityBinding((LinearLayout) rootView, anchorStickyButton,
          ficheHoteScrollView, genericItemDetailBottomLayout, genericItemDetailButtonClickcollect,
          genericItemDetailButtonReservation, genericItemDetailContent, genericItemDetailImage,
          genericItemDetailItineraireButton, genericItemDetailLayout, genericItemDetailSlider,
          genericItemDetailSousTitre, genericItemDetailTextFichiers, genericItemDetailTextMail,
          genericItemDetailTextTelephone, genericItemDetailTextWeb, genericItemDetailTitre,
          genericItemDetailWebview, binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // Reached only through a break, so id is always one of the ids searched above; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; any later absent ids go unreported until this one is
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
