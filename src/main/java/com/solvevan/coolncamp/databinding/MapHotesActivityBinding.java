/*
 * Binds the map_hotes_activity layout: a LinearLayout root with a map, a card list inside a card
 * row, a filter label with its filter row, a close button and an included loader. The view tree
 * comes from inflate, which inflates and forwards to bind, or straight from bind on an existing
 * tree. bind resolves eight views in declaration order and wraps the loader include in
 * LoaderLayoutBinding. At the first absent id it jumps past the constructor and throws a
 * NullPointerException naming that id. All fields are final and set once, so a binding stays tied
 * to the tree it was built from.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.solvevan.coolncamp.R;

public final class MapHotesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ImageButton mapActivityClose;

  @NonNull
  public final ConstraintLayout mapActivityContentLayout;

  /**
   * Both this label and mapActivityFilterLayout are required; removing either id from the layout
   * makes bind throw for the whole screen.
   */
  @NonNull
  public final TextView mapActivityFilter;

  @NonNull
  public final LinearLayout mapActivityFilterLayout;

  @NonNull
  public final MapView mapActivityMapview;

  /**
   * Looked up separately from mapCardViewRecyclerview, so the layout must define both ids even
   * though the binding never relates them.
   */
  @NonNull
  public final LinearLayout mapCardLayout;

  @NonNull
  public final RecyclerView mapCardViewRecyclerview;

  private MapHotesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout, @NonNull ImageButton mapActivityClose,
      @NonNull ConstraintLayout mapActivityContentLayout, @NonNull TextView mapActivityFilter,
      @NonNull LinearLayout mapActivityFilterLayout, @NonNull MapView mapActivityMapview,
      @NonNull LinearLayout mapCardLayout, @NonNull RecyclerView mapCardViewRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.mapActivityClose = mapActivityClose;
    this.mapActivityContentLayout = mapActivityContentLayout;
    this.mapActivityFilter = mapActivityFilter;
    this.mapActivityFilterLayout = mapActivityFilterLayout;
    this.mapActivityMapview = mapActivityMapview;
    this.mapCardLayout = mapCardLayout;
    this.mapCardViewRecyclerview = mapCardViewRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHotesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.map_hotes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHotesActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported: with both map_activity_filter and
    // map_card_layout absent, the break happens at map_activity_filter, and only that name appears
    // in the message.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Only reached when the include was found, so this path never passes null to
      // LoaderLayoutBinding.bind.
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

      id = R.id.map_activity_filter;
      TextView mapActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityFilter == null) {
        break missingId;
      }

      id = R.id.map_activity_filter_layout;
      LinearLayout mapActivityFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityFilterLayout == null) {
        break missingId;
      }

      // The MapView is only located here; forwarding its lifecycle calls is left to the screen
      // that owns the binding.
      id = R.id.map_activity_mapview;
      MapView mapActivityMapview = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityMapview == null) {
        break missingId;
      }

      id = R.id.map_card_layout;
      LinearLayout mapCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapCardLayout == null) {
        break missingId;
      }

      id = R.id.map_card_view_recyclerview;
      RecyclerView mapCardViewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mapCardViewRecyclerview == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all eight lookups, so a root of another type fails
      // with ClassCastException only once every id has been found.
      return new MapHotesActivityBinding((LinearLayout) rootView, binding_includeLoaderLayout,
          mapActivityClose, mapActivityContentLayout, mapActivityFilter, mapActivityFilterLayout,
          mapActivityMapview, mapCardLayout, mapCardViewRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
