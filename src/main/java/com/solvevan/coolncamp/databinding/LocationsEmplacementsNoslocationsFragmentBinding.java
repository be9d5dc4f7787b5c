/*
 * Gives typed access to the views of the locations_emplacements_noslocations_fragment layout,
 * whose root is a RelativeLayout. The inflate overloads inflate the layout and hand it to bind.
 * bind looks up four required descendants by id and builds the binding through the private
 * constructor. A missing view makes bind throw, so a returned binding never holds a null field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class LocationsEmplacementsNoslocationsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. None of the public fields points at this root; every one of them comes
   * from a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeNoslocationsAucuneLocationTextview;

  @NonNull
  public final ConstraintLayout homeNoslocationsLayout;

  @NonNull
  public final RecyclerView homeNoslocationsRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeNoslocationsSwipeRefreshLayout;

  private LocationsEmplacementsNoslocationsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeNoslocationsAucuneLocationTextview,
      @NonNull ConstraintLayout homeNoslocationsLayout,
      @NonNull RecyclerView homeNoslocationsRecyclerview,
      @NonNull SwipeRefreshLayout homeNoslocationsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.homeNoslocationsAucuneLocationTextview = homeNoslocationsAucuneLocationTextview;
    this.homeNoslocationsLayout = homeNoslocationsLayout;
    this.homeNoslocationsRecyclerview = homeNoslocationsRecyclerview;
    this.homeNoslocationsSwipeRefreshLayout = homeNoslocationsSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the inflated root for bind, while a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.locations_emplacements_noslocations_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNoslocationsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id set to the failing lookup's id for the message built after the block.
    missingId: {
      id = R.id.home_noslocations_aucune_location_textview;
      TextView homeNoslocationsAucuneLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsAucuneLocationTextview == null) {
        break missingId;
      }

      id = R.id.home_noslocations_layout;
      ConstraintLayout homeNoslocationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsLayout == null) {
        break missingId;
      }

      id = R.id.home_noslocations_recyclerview;
      RecyclerView homeNoslocationsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_noslocations_swipe_refresh_layout;
      SwipeRefreshLayout homeNoslocationsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNoslocationsSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four lookups pass, so a root of another
      // type throws ClassCastException here rather than earlier.
      return new LocationsEmplacementsNoslocationsFragmentBinding((RelativeLayout) rootView,
          homeNoslocationsAucuneLocationTextview, homeNoslocationsLayout,
          homeNoslocationsRecyclerview, homeNoslocationsSwipeRefreshLayout);
    }
    // Example: if the recycler view is absent, the text view and constraint layout were already
    // found, and id equals R.id.home_noslocations_recyclerview when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
