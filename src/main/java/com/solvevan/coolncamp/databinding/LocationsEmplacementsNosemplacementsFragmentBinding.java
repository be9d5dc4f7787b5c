/*
 * Binds a list layout made of an empty-state text, a container, a RecyclerView and a
 * SwipeRefreshLayout, all looked up beneath a RelativeLayout root. Both inflate overloads end in
 * bind, which looks up four ids in a fixed order and builds the binding only when all four are
 * present. If any id is absent, bind stops at the first missing one and throws a
 * NullPointerException naming it. A view found under the right id but of another class fails with
 * a ClassCastException at its assignment instead. Instances therefore never hold a null field.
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

public final class LocationsEmplacementsNosemplacementsFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind requires the layout's root element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeNosemplacementsAucunEmplacementTextview;

  @NonNull
  public final ConstraintLayout homeNosemplacementsLayout;

  @NonNull
  public final RecyclerView homeNosemplacementsRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeNosemplacementsSwipeRefreshLayout;

  /**
   * Private: only bind creates instances, after confirming all four views exist.
   */
  private LocationsEmplacementsNosemplacementsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeNosemplacementsAucunEmplacementTextview,
      @NonNull ConstraintLayout homeNosemplacementsLayout,
      @NonNull RecyclerView homeNosemplacementsRecyclerview,
      @NonNull SwipeRefreshLayout homeNosemplacementsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.homeNosemplacementsAucunEmplacementTextview = homeNosemplacementsAucunEmplacementTextview;
    this.homeNosemplacementsLayout = homeNosemplacementsLayout;
    this.homeNosemplacementsRecyclerview = homeNosemplacementsRecyclerview;
    this.homeNosemplacementsSwipeRefreshLayout = homeNosemplacementsSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root rather than the parent; the
    // flag is then honoured with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.locations_emplacements_nosemplacements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsNosemplacementsFragmentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its resource name can be reported.
    int id;
    // id always holds the last id tried, so after a break it names the view that was missing. For
    // example, if the text and container are found but the RecyclerView is not, the message names
    // R.id.home_nosemplacements_recyclerview.
    missingId: {
      id = R.id.home_nosemplacements_aucun_emplacement_textview;
      // Searches only descendants of the root and returns null if the id is absent; a match of the
      // wrong class throws ClassCastException at this assignment.
      TextView homeNosemplacementsAucunEmplacementTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeNosemplacementsAucunEmplacementTextview == null) {
        break missingId;
      }

      id = R.id.home_nosemplacements_layout;
      ConstraintLayout homeNosemplacementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNosemplacementsLayout == null) {
        break missingId;
      }

      id = R.id.home_nosemplacements_recyclerview;
      RecyclerView homeNosemplacementsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeNosemplacementsRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_nosemplacements_swipe_refresh_layout;
      // Looked up last, so a missing refresh layout is reported only when the other three ids
      // exist.
      SwipeRefreshLayout homeNosemplacementsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNosemplacementsSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new LocationsEmplacementsNosemplacementsFragmentBinding((RelativeLayout) rootView,
          homeNosemplacementsAucunEmplacementTextview, homeNosemplacementsLayout,
          homeNosemplacementsRecyclerview, homeNosemplacementsSwipeRefreshLayout);
    }
    // Converts the failing id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
