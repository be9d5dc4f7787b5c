/*
 * Wraps the views of the detail screen layout so callers get typed references instead of looking
 * each one up by id. Both inflate overloads end in bind, which looks up twenty-two ids under the
 * root and reuses the root itself as one more field. The included toolbar is wrapped in its own
 * binding object rather than exposed as a plain view. An instance exists only once bind has found
 * every required view, so every public field is non-null for the life of the binding. A missing id
 * ends in a NullPointerException naming that id, while a view of an unexpected class ends in a
 * ClassCastException instead.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.LocationsEmplacementsIdentiteLayout;

public final class LocationsEmplacementsDetailActivityBinding implements ViewBinding {
  /**
   * Same object as locationsEmplacementsDetailContent; getRoot hands this one out.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Kept as a plain View: bind only checks that the id exists and never narrows its class.
   */
  @NonNull
  public final View anchorStickyButton;

  /**
   * Holds a nested binding, not a view; the toolbar view itself is that binding's root.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final RecyclerView locationsEmplacementsDetailCaracRecyclerview;

  /**
   * Not looked up by id: it is the root view cast to CoordinatorLayout, so it is the same object
   * as rootView.
   */
  @NonNull
  public final CoordinatorLayout locationsEmplacementsDetailContent;

  @NonNull
  public final TextView locationsEmplacementsDetailGroupe;

  @NonNull
  public final GridLayout locationsEmplacementsDetailIconsLayout;

  @NonNull
  public final LocationsEmplacementsIdentiteLayout locationsEmplacementsDetailIdentiteLayout;

  @NonNull
  public final ImageView locationsEmplacementsDetailImage;

  @NonNull
  public final RelativeLayout locationsEmplacementsDetailImagesLayout;

  @NonNull
  public final NestedScrollView locationsEmplacementsDetailNestedScrollview;

  @NonNull
  public final TextView locationsEmplacementsDetailNouveaute;

  @NonNull
  public final TextView locationsEmplacementsDetailPhotosNonContractuelles;

  @NonNull
  public final TextView locationsEmplacementsDetailPresentation;

  @NonNull
  public final LinearLayout locationsEmplacementsDetailPrixLayout;

  @NonNull
  public final TextView locationsEmplacementsDetailPrixStatutTextview;

  @NonNull
  public final LinearLayout locationsEmplacementsDetailScrollableContent;

  @NonNull
  public final TextInputEditText locationsEmplacementsDetailSearchEngineFiltersWhenEdittext;

  @NonNull
  public final TextInputLayout locationsEmplacementsDetailSearchEngineFiltersWhenEdittextLayout;

  @NonNull
  public final SliderLayout locationsEmplacementsDetailSlider;

  @NonNull
  public final TextView locationsEmplacementsDetailSurface;

  @NonNull
  public final LinearLayout locationsEmplacementsDetailTarifsLayout;

  @NonNull
  public final LinearLayout stickyButtonLayout;

  @NonNull
  public final Button stickyButtonTarif;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup has
   * succeeded.
   */
  private LocationsEmplacementsDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View anchorStickyButton, @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull RecyclerView locationsEmplacementsDetailCaracRecyclerview,
      @NonNull CoordinatorLayout locationsEmplacementsDetailContent,
      @NonNull TextView locationsEmplacementsDetailGroupe,
      @NonNull GridLayout locationsEmplacementsDetailIconsLayout,
      @NonNull LocationsEmplacementsIdentiteLayout locationsEmplacementsDetailIdentiteLayout,
      @NonNull ImageView locationsEmplacementsDetailImage,
      @NonNull RelativeLayout locationsEmplacementsDetailImagesLayout,
      @NonNull NestedScrollView locationsEmplacementsDetailNestedScrollview,
      @NonNull TextView locationsEmplacementsDetailNouveaute,
      @NonNull TextView locationsEmplacementsDetailPhotosNonContractuelles,
      @NonNull TextView locationsEmplacementsDetailPresentation,
      @NonNull LinearLayout locationsEmplacementsDetailPrixLayout,
      @NonNull TextView locationsEmplacementsDetailPrixStatutTextview,
      @NonNull LinearLayout locationsEmplacementsDetailScrollableContent,
      @NonNull TextInputEditText locationsEmplacementsDetailSearchEngineFiltersWhenEdittext,
      @NonNull TextInputLayout locationsEmplacementsDetailSearchEngineFiltersWhenEdittextLayout,
      @NonNull SliderLayout locationsEmplacementsDetailSlider,
      @NonNull TextView locationsEmplacementsDetailSurface,
      @NonNull LinearLayout locationsEmplacementsDetailTarifsLayout,
      @NonNull LinearLayout stickyButtonLayout, @NonNull Button stickyButtonTarif) {
    this.rootView = rootView;
    this.anchorStickyButton = anchorStickyButton;
    this.includeToolbarLayout = includeToolbarLayout;
    this.locationsEmplacementsDetailCaracRecyclerview = locationsEmplacementsDetailCaracRecyclerview;
    this.locationsEmplacementsDetailContent = locationsEmplacementsDetailContent;
    this.locationsEmplacementsDetailGroupe = locationsEmplacementsDetailGroupe;
    this.locationsEmplacementsDetailIconsLayout = locationsEmplacementsDetailIconsLayout;
    this.locationsEmplacementsDetailIdentiteLayout = locationsEmplacementsDetailIdentiteLayout;
    this.locationsEmplacementsDetailImage = locationsEmplacementsDetailImage;
    this.locationsEmplacementsDetailImagesLayout = locationsEmplacementsDetailImagesLayout;
    this.locationsEmplacementsDetailNestedScrollview = locationsEmplacementsDetailNestedScrollview;
    this.locationsEmplacementsDetailNouveaute = locationsEmplacementsDetailNouveaute;
    this.locationsEmplacementsDetailPhotosNonContractuelles = locationsEmplacementsDetailPhotosNonContractuelles;
    this.locationsEmplacementsDetailPresentation = locationsEmplacementsDetailPresentation;
    this.locationsEmplacementsDetailPrixLayout = locationsEmplacementsDetailPrixLayout;
    this.locationsEmplacementsDetailPrixStatutTextview = locationsEmplacementsDetailPrixStatutTextview;
    this.locationsEmplacementsDetailScrollableContent = locationsEmplacementsDetailScrollableContent;
    this.locationsEmplacementsDetailSearchEngineFiltersWhenEdittext = locationsEmplacementsDetailSearchEngineFiltersWhenEdittext;
    this.locationsEmplacementsDetailSearchEngineFiltersWhenEdittextLayout = locationsEmplacementsDetailSearchEngineFiltersWhenEdittextLayout;
    this.locationsEmplacementsDetailSlider = locationsEmplacementsDetailSlider;
    this.locationsEmplacementsDetailSurface = locationsEmplacementsDetailSurface;
    this.locationsEmplacementsDetailTarifsLayout = locationsEmplacementsDetailTarifsLayout;
    this.stickyButtonLayout = stickyButtonLayout;
    this.stickyButtonTarif = stickyButtonTarif;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root
   * element's layout attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static LocationsEmplacementsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater build LayoutParams from
    // the parent, while still returning the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.locations_emplacements_detail_activity, parent, false);
    // A true flag with a null parent throws a NullPointerException here, so attaching requires a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached at this point when the flag is true, so a missing id in bind
    // leaves it in the parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one not found, so at most one missing id is
   * ever reported even if several are absent.
   */
  @NonNull
  public static LocationsEmplacementsDetailActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its resource name can be reported.
    int id;
    // The only normal exit from this block is the return at its end; each break leaves id holding
    // the id that failed. For example, if the anchor is found but the toolbar include is not, id
    // equals R.id.include_toolbar_layout when control reaches the lines after the block.
    missingId: {
      id = R.id.anchor_sticky_button;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing carries the id.
      View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorStickyButton == null) {
        break missingId;
      }

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The include is bound at once, so any lookup that fails inside the toolbar layout surfaces
      // from that binding before the remaining ids here are checked.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.locations_emplacements_detail_carac_recyclerview;
      // The generic result is cast to the declared type at this assignment, so a view that has the
      // id but is of another class throws ClassCastException instead of taking the missing-id
      // path.
      RecyclerView locationsEmplacementsDetailCaracRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailCaracRecyclerview == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the search only covers descendants; a
      // root that is not a CoordinatorLayout fails here with a ClassCastException that names no
      // id.
      CoordinatorLayout locationsEmplacementsDetailContent = (CoordinatorLayout) rootView;

      id = R.id.locations_emplacements_detail_groupe;
      TextView locationsEmplacementsDetailGroupe = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailGroupe == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_icons_layout;
      GridLayout locationsEmplacementsDetailIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailIconsLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_identite_layout;
      // Project-specific view type; the layout must declare this exact class under this id or the
      // cast fails.
      LocationsEmplacementsIdentiteLayout locationsEmplacementsDetailIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_image;
      ImageView locationsEmplacementsDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailImage == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_images_layout;
      RelativeLayout locationsEmplacementsDetailImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailImagesLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_nested_scrollview;
      NestedScrollView locationsEmplacementsDetailNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailNestedScrollview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_nouveaute;
      TextView locationsEmplacementsDetailNouveaute = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailNouveaute == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_photos_non_contractuelles;
      TextView locationsEmplacementsDetailPhotosNonContractuelles = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailPhotosNonContractuelles == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_presentation;
      TextView locationsEmplacementsDetailPresentation = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailPresentation == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_prix_layout;
      LinearLayout locationsEmplacementsDetailPrixLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailPrixLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_prix_statut_textview;
      TextView locationsEmplacementsDetailPrixStatutTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailPrixStatutTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_scrollable_content;
      LinearLayout locationsEmplacementsDetailScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailScrollableContent == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_search_engine_filters_when_edittext;
      // Looked up from the root like every other view, not through the TextInputLayout below, so
      // both ids must be unique within the whole layout.
      TextInputEditText locationsEmplacementsDetailSearchEngineFiltersWhenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailSearchEngineFiltersWhenEdittext == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_search_engine_filters_when_edittext_layout;
      TextInputLayout locationsEmplacementsDetailSearchEngineFiltersWhenEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailSearchEngineFiltersWhenEdittextLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_slider;
      SliderLayout locationsEmplacementsDetailSlider = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailSlider == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_surface;
      TextView locationsEmplacementsDetailSurface = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailSurface == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_detail_tarifs_layout;
      LinearLayout locationsEmplacementsDetailTarifsLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsDetailTarifsLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_layout;
      LinearLayout stickyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_tarif;
      // Last check: reaching the return below proves all twenty-two lookups succeeded.
      Button stickyButtonTarif = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonTarif == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the content field, so both fields
      // refer to one object.
      return new LocationsEmplacementsDetailActivityBinding((CoordinatorLayout) rootView,
          anchorStickyButton, binding_includeToolbarLayout, locationsEmplacementsDetailCaracRecyclerview,
          locationsEmplacementsDetailContent, locationsEmplacementsDetailGroupe,
          locationsEmplacementsDetailIconsLayout, locationsEmplacementsDetailIdentiteLayout,
          locationsEmplacementsDetailImage, locationsEmplacementsDetailImagesLayout,
          locationsEmplacementsDetailNestedScrollview, locationsEmplacementsDetailNouveaute,
          locationsEmplacementsDetailPhotosNonContractuelles, locationsEmplacementsDetailPresentation,
          locationsEmplacementsDetailPrixLayout, locationsEmplacementsDetailPrixStatutTextview,
          locationsEmplacementsDetailScrollableContent, locationsEmplacementsDetailSearchEngineFiltersWhenEdittext,
          locationsEmplacementsDetailSearchEngineFiltersWhenEdittextLayout, locationsEmplacementsDetailSlider,
          locationsEmplacementsDetailSurface, locationsEmplacementsDetailTarifsLayout,
          stickyButtonLayout, stickyButtonTarif);
    }
    // Only reached after a break; getResourceName turns the failed id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching a broader exception type must include
    // this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
