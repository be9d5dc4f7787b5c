/*
 * Binds the map_generic_list_activity layout: a LinearLayout root holding a close button, a
 * content ConstraintLayout, a Google Maps MapView, a RecyclerView and an included loader layout.
 * inflate builds the tree and hands it to bind, and bind looks up each view in a fixed order. It
 * wraps the included loader in its own LoaderLayoutBinding and stops at the first absent id with a
 * NullPointerException naming it. The binding only holds references; nothing here forwards
 * lifecycle calls to the MapView or gives the RecyclerView an adapter or layout manager, so the
 * caller has to do that.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.solvevan.coolncamp.R;

public final class MapGenericListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ImageButton mapActivityClose;

  @NonNull
  public final ConstraintLayout mapActivityContentLayout;

  /**
   * The MapView shows nothing until the owning screen forwards its lifecycle calls to it, starting
   * with onCreate; this class makes none of those calls.
   */
  @NonNull
  public final MapView mapActivityMapview;

  /**
   * Holds no adapter or layout manager from this class; the caller must set both before any items
   * are shown.
   */
  @NonNull
  public final RecyclerView mapCardViewRecyclerview;

  private MapGenericListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull ImageButton mapActivityClose,
      @NonNull ConstraintLayout mapActivityContentLayout, @NonNull MapView mapActivityMapview,
      @NonNull RecyclerView mapCardViewRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.mapActivityClose = mapActivityClose;
    this.mapActivityContentLayout = mapActivityContentLayout;
    this.mapActivityMapview = mapActivityMapview;
    this.mapCardViewRecyclerview = mapCardViewRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGenericListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGenericListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachToParent true with a null
    // parent fails at the addView below.
    View root = inflater.inflate(R.layout.map_generic_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGenericListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      // The include is found by its include id and, only once found, handed to
      // LoaderLayoutBinding.bind, so the nested binding's own lookups run before the remaining
      // lookups here.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.map_activity_close;
      ImageButton mapActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityClose == null) {
        break missingId;
      }

      id = R.id.map_activity_content_layout;
      ConstraintLayout mapActivityContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityContentLayout == null) {
        break missingId;
      }

      id = R.id.map_activity_mapview;
      MapView mapActivityMapview = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityMapview == null) {
        break missingId;
      }

      // Being last, this id is reported only when every earlier view was found.
      id = R.id.map_card_view_recyclerview;
      RecyclerView mapCardViewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mapCardViewRecyclerview == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so a tree with a different root type passes every
      // lookup and then fails with ClassCastException.
      return new MapGenericListActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, mapActivityClose, mapActivityContentLayout, mapActivityMapview,
          mapCardViewRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
