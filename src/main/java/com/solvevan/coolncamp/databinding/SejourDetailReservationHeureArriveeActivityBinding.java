/*
 * Holds typed references to the views of one screen layout: a LinearLayout root with an included
 * toolbar, a description TextView, a Button and a RecyclerView. Both inflate methods end in bind,
 * which finds each view by id and passes them all to the private constructor. The fields are final
 * and are fixed once bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailReservationHeureArriveeActivityBinding implements ViewBinding {
  /**
   * The same LinearLayout object is also exposed as sejourDetailReservationHeureArriveeContent,
   * because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the included toolbar view, not the included view itself.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout sejourDetailReservationHeureArriveeContent;

  @NonNull
  public final TextView sejourDetailReservationHeureArriveeDescription;

  @NonNull
  public final Button sejourDetailReservationHeureArriveeEnvoyerButton;

  @NonNull
  public final RecyclerView sejourDetailReservationHeureArriveeRecyclerview;

  private SejourDetailReservationHeureArriveeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout sejourDetailReservationHeureArriveeContent,
      @NonNull TextView sejourDetailReservationHeureArriveeDescription,
      @NonNull Button sejourDetailReservationHeureArriveeEnvoyerButton,
      @NonNull RecyclerView sejourDetailReservationHeureArriveeRecyclerview) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationHeureArriveeContent = sejourDetailReservationHeureArriveeContent;
    this.sejourDetailReservationHeureArriveeDescription = sejourDetailReservationHeureArriveeDescription;
    this.sejourDetailReservationHeureArriveeEnvoyerButton = sejourDetailReservationHeureArriveeEnvoyerButton;
    this.sejourDetailReservationHeureArriveeRecyclerview = sejourDetailReservationHeureArriveeRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationHeureArriveeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build the root's layout params,
    // and the root is not attached, so the caller must add getRoot() to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationHeureArriveeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // matching layout params, and the view is attached by hand below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_heure_arrivee_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationHeureArriveeActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each step sets id before it searches, so after a break id still names the view that was not
    // found. For example, with the button absent, the message ends in the name of
    // sejour_detail_reservation_heure_arrivee_envoyer_button.
    missingId: {
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The content view is the root itself, since findChildViewById searches only the root's
      // children and could never match the root's own id. A root that is not a LinearLayout fails
      // here with ClassCastException, not the missing-view exception.
      LinearLayout sejourDetailReservationHeureArriveeContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_reservation_heure_arrivee_description;
      // The generic return type casts the found view to TextView, so a view with this id of
      // another type throws ClassCastException.
      TextView sejourDetailReservationHeureArriveeDescription = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationHeureArriveeDescription == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_heure_arrivee_envoyer_button;
      Button sejourDetailReservationHeureArriveeEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationHeureArriveeEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_heure_arrivee_recyclerview;
      RecyclerView sejourDetailReservationHeureArriveeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationHeureArriveeRecyclerview == null) {
        break missingId;
      }

      return new SejourDetailReservationHeureArriveeActivityBinding((LinearLayout) rootView,
          binding_includeToolbarLayout, sejourDetailReservationHeureArriveeContent,
          sejourDetailReservationHeureArriveeDescription, sejourDetailReservationHeureArriveeEnvoyerButton,
          sejourDetailReservationHeureArriveeRecyclerview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
