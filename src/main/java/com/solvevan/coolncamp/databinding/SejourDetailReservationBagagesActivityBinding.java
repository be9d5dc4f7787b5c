/*
 * Binds the sejour_detail_reservation_bagages_activity layout: a LinearLayout root holding an
 * included toolbar, two buttons and a RecyclerView. inflate creates the view tree and calls bind.
 * bind finds each child by id, wraps the included toolbar in its own
 * ToolbarChevronLeftLayoutBinding, and stores everything in a new instance. The constructor is
 * private and only bind calls it, so every instance holds all five views, and a missing child
 * stops binding with a NullPointerException naming its id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailReservationBagagesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object for the included toolbar, not a plain view, so the toolbar's inner
   * views are reached through this field.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Same view as the root. bind casts it rather than looking it up.
   */
  @NonNull
  public final LinearLayout sejourDetailBagagesContent;

  @NonNull
  public final Button sejourDetailBagagesEnvoyerButton;

  @NonNull
  public final RecyclerView sejourDetailBagagesRecyclerview;

  @NonNull
  public final Button sejourDetailBagagesToggleButton;

  private SejourDetailReservationBagagesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout sejourDetailBagagesContent,
      @NonNull Button sejourDetailBagagesEnvoyerButton,
      @NonNull RecyclerView sejourDetailBagagesRecyclerview,
      @NonNull Button sejourDetailBagagesToggleButton) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailBagagesContent = sejourDetailBagagesContent;
    this.sejourDetailBagagesEnvoyerButton = sejourDetailBagagesEnvoyerButton;
    this.sejourDetailBagagesRecyclerview = sejourDetailBagagesRecyclerview;
    this.sejourDetailBagagesToggleButton = sejourDetailBagagesToggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationBagagesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationBagagesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. The parent only supplies layout
    // parameters, and the manual addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_bagages_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationBagagesActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The include is first found as a plain View. Only once it is non-null is it handed to
      // ToolbarChevronLeftLayoutBinding.bind, so a missing include is reported under
      // include_toolbar_layout.
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates straight out of this call, not through
      // the missing-view message at the end of this method.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Casting the root throws ClassCastException if it is not a LinearLayout, before the buttons
      // and list are searched.
      LinearLayout sejourDetailBagagesContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_bagages_envoyer_button;
      Button sejourDetailBagagesEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailBagagesEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_bagages_recyclerview;
      RecyclerView sejourDetailBagagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailBagagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_bagages_toggle_button;
      Button sejourDetailBagagesToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailBagagesToggleButton == null) {
        break missingId;
      }

      // Reached only after the include, both buttons and the RecyclerView were all found.
      return new SejourDetailReservationBagagesActivityBinding((LinearLayout) rootView,
          binding_includeToolbarLayout, sejourDetailBagagesContent, sejourDetailBagagesEnvoyerButton,
          sejourDetailBagagesRecyclerview, sejourDetailBagagesToggleButton);
    }
    // Only the first missing id in lookup order is named, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
