/*
 * Wraps the sejour_detail_hebergement_avis_clients_header layout, whose only bound view is its
 * LinearLayout root. bind does no id lookups, so it cannot report a missing view; it only rejects
 * a null root and casts it.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class SejourDetailHebergementAvisClientsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the one cast root for both fields.
   */
  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsHeaderCardView;

  private SejourDetailHebergementAvisClientsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsHeaderCardView) {
    this.rootView = rootView;
    this.sejourDetailHerbergementAvisClientsHeaderCardView = sejourDetailHerbergementAvisClientsHeaderCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_header, parent, false);
    // parent must be non-null when attachToParent is true; the attach happens here so that bind
    // receives the header root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailHebergementAvisClientsHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly, because @NonNull is not enforced at run time and casting null succeeds,
    // so a null would otherwise be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout sejourDetailHerbergementAvisClientsHeaderCardView = (LinearLayout) rootView;

    return new SejourDetailHebergementAvisClientsHeaderBinding((LinearLayout) rootView,
        sejourDetailHerbergementAvisClientsHeaderCardView);
  }
}
