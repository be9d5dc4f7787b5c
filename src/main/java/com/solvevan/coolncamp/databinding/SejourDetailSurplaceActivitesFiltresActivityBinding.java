/*
 * Binds a layout rooted at a LinearLayout that holds a NestedScrollView, a RecyclerView, a
 * FlowLayout, text views, a Button and two included sub-layouts. Callers either inflate it through
 * inflate or wrap an existing view with bind. Either way, bind looks up each required view by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. It also
 * turns the two included roots into their own binding objects, so their children are reached
 * through includeLoaderLayout and includeToolbarLayout rather than through raw Views.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class SejourDetailSurplaceActivitesFiltresActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; unlike the other fields it has no public alias, because bind
   * never looks the root up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout animationsFiltresCategoriesLayout;

  @NonNull
  public final RecyclerView animationsFiltresCategoriesRecyclerview;

  @NonNull
  public final TextView animationsFiltresCategoriesTextview;

  @NonNull
  public final NestedScrollView animationsFiltresContentLayout;

  @NonNull
  public final LinearLayout animationsFiltresPariticipantsAccrocheLayout;

  @NonNull
  public final FlowLayout animationsFiltresPariticipantsFlowlayout;

  @NonNull
  public final LinearLayout animationsFiltresPariticipantsLayout;

  @NonNull
  public final TextView animationsFiltresPariticipantsTextview;

  /**
   * Typed as TextView, so the view under this id only needs to be a TextView or one of its
   * subclasses for bind to accept it.
   */
  @NonNull
  public final TextView animationsFiltresResetButton;

  @NonNull
  public final Button animationsFiltresSearchButton;

  /**
   * Built in bind by handing the view found under include_loader_layout to
   * LoaderLayoutBinding.bind.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Built in bind by handing the view found under include_toolbar_layout to
   * ToolbarCloseLayoutBinding.bind.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup and both
   * nested binds have succeeded.
   */
  private SejourDetailSurplaceActivitesFiltresActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animationsFiltresCategoriesLayout,
      @NonNull RecyclerView animationsFiltresCategoriesRecyclerview,
      @NonNull TextView animationsFiltresCategoriesTextview,
      @NonNull NestedScrollView animationsFiltresContentLayout,
      @NonNull LinearLayout animationsFiltresPariticipantsAccrocheLayout,
      @NonNull FlowLayout animationsFiltresPariticipantsFlowlayout,
      @NonNull LinearLayout animationsFiltresPariticipantsLayout,
      @NonNull TextView animationsFiltresPariticipantsTextview,
      @NonNull TextView animationsFiltresResetButton, @NonNull Button animationsFiltresSearchButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.animationsFiltresCategoriesLayout = animationsFiltresCategoriesLayout;
    this.animationsFiltresCategoriesRecyclerview = animationsFiltresCategoriesRecyclerview;
    this.animationsFiltresCategoriesTextview = animationsFiltresCategoriesTextview;
    this.animationsFiltresContentLayout = animationsFiltresContentLayout;
    this.animationsFiltresPariticipantsAccrocheLayout = animationsFiltresPariticipantsAccrocheLayout;
    this.animationsFiltresPariticipantsFlowlayout = animationsFiltresPariticipantsFlowlayout;
    this.animationsFiltresPariticipantsLayout = animationsFiltresPariticipantsLayout;
    this.animationsFiltresPariticipantsTextview = animationsFiltresPariticipantsTextview;
    this.animationsFiltresResetButton = animationsFiltresResetButton;
    this.animationsFiltresSearchButton = animationsFiltresSearchButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesFiltresActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesFiltresActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies the root's layout params; attachment
    // happens through addView below.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_filtres_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesFiltresActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw after the labeled block can name the missing
    // view. Lookups run in the listed order: if both the reset and search views are absent, only
    // animations_filtres_reset_button is reported.
    int id;
    missingId: {
      id = R.id.animations_filtres_categories_layout;
      // Each assignment casts the found view to its declared type, so a view of another class
      // under the id throws ClassCastException instead of the missing-view exception.
      LinearLayout animationsFiltresCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_categories_recyclerview;
      RecyclerView animationsFiltresCategoriesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresCategoriesRecyclerview == null) {
        break missingId;
      }

      id = R.id.animations_filtres_categories_textview;
      TextView animationsFiltresCategoriesTextview = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresCategoriesTextview == null) {
        break missingId;
      }

      id = R.id.animations_filtres_content_layout;
      NestedScrollView animationsFiltresContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresContentLayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_pariticipants_accroche_layout;
      LinearLayout animationsFiltresPariticipantsAccrocheLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresPariticipantsAccrocheLayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_pariticipants_flowlayout;
      FlowLayout animationsFiltresPariticipantsFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresPariticipantsFlowlayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_pariticipants_layout;
      LinearLayout animationsFiltresPariticipantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresPariticipantsLayout == null) {
        break missingId;
      }

      id = R.id.animations_filtres_pariticipants_textview;
      TextView animationsFiltresPariticipantsTextview = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresPariticipantsTextview == null) {
        break missingId;
      }

      id = R.id.animations_filtres_reset_button;
      TextView animationsFiltresResetButton = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresResetButton == null) {
        break missingId;
      }

      id = R.id.animations_filtres_search_button;
      Button animationsFiltresSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (animationsFiltresSearchButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Fetched as a plain View because it is the root of another layout; it must pass the null
      // check before being handed to LoaderLayoutBinding.bind.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included layout's own child lookups are left to LoaderLayoutBinding.bind, and anything
      // it throws propagates out of this bind unchanged.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      // Looked up only after the loader include has been bound, so a missing toolbar include is
      // reported after that nested bind has already run.
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      // Reached only after all twelve lookups succeeded. The root is not looked up but cast here,
      // so a root that is not a LinearLayout throws ClassCastException at this point.
      return new SejourDetailSurplaceActivitesFiltresActivityBinding((LinearLayout) rootView,
          animationsFiltresCategoriesLayout, animationsFiltresCategoriesRecyclerview,
          animationsFiltresCategoriesTextview, animationsFiltresContentLayout,
          animationsFiltresPariticipantsAccrocheLayout, animationsFiltresPariticipantsFlowlayout,
          animationsFiltresPariticipantsLayout, animationsFiltresPariticipantsTextview,
          animationsFiltresResetButton, animationsFiltresSearchButton, binding_includeLoaderLayout,
          binding_includeToolbarLayout);
    }
    // Reached only through a break, so id is always the id whose lookup returned null; the root
    // view's resources turn it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
