/*
 * Binds the individus_moteur_resa_activity layout: a LinearLayout root with a content layout, a
 * button, a RecyclerView and two included layouts. inflate builds the tree and calls bind. bind
 * checks each required child by id, wraps the two includes in their own bindings and passes
 * everything to the private constructor. The root is also exposed as
 * sejourDetailSurplaceActivitesAnimationParticipantsActivity, the same object getRoot() returns.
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

public final class IndividusMoteurResaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Bound with ToolbarChevronLeftLayoutBinding; the view with the same id in
   * IndividuMoteurResaCoordonneesActivityBinding uses ToolbarCloseLayoutBinding instead.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button individusMoteurResaButton;

  @NonNull
  public final RecyclerView individusMoteurResaRecyclerView;

  /**
   * Same LinearLayout as rootView, filled in bind by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity;

  private IndividusMoteurResaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button individusMoteurResaButton,
      @NonNull RecyclerView individusMoteurResaRecyclerView,
      @NonNull LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.individusMoteurResaButton = individusMoteurResaButton;
    this.individusMoteurResaRecyclerView = individusMoteurResaRecyclerView;
    this.sejourDetailSurplaceActivitesAnimationParticipantsActivity = sejourDetailSurplaceActivitesAnimationParticipantsActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividusMoteurResaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividusMoteurResaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; when attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.individus_moteur_resa_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividusMoteurResaActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. For
    // example, a tree with content_layout but no include_loader_layout reports
    // include_loader_layout.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; an exception from it leaves this method
      // directly, skipping the missing-id message.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.individus_moteur_resa_button;
      Button individusMoteurResaButton = ViewBindings.findChildViewById(rootView, id);
      if (individusMoteurResaButton == null) {
        break missingId;
      }

      id = R.id.individus_moteur_resa_recyclerView;
      RecyclerView individusMoteurResaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (individusMoteurResaRecyclerView == null) {
        break missingId;
      }

      // The root is cast with no lookup; it throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity = (LinearLayout) rootView;

      return new IndividusMoteurResaActivityBinding((LinearLayout) rootView, contentLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout, individusMoteurResaButton,
          individusMoteurResaRecyclerView, sejourDetailSurplaceActivitesAnimationParticipantsActivity);
    }
    // Reached only by a break; converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
