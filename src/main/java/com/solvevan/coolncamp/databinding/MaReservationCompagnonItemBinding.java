/*
 * Wraps the ma_reservation_compagnon_item layout, a RelativeLayout with an avatar ImageView and a
 * name TextView, in an object whose fields point straight at those two views. Callers get an
 * instance from inflate, which builds the view tree and passes it to bind, or they call bind on a
 * tree that is already inflated. bind is the only place that looks views up, and it fails with a
 * NullPointerException that names the first absent id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class MaReservationCompagnonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView maReservationCompagnonItemAvatar;

  @NonNull
  public final TextView maReservationCompagnonItemPrenomNom;

  private MaReservationCompagnonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView maReservationCompagnonItemAvatar,
      @NonNull TextView maReservationCompagnonItemPrenomNom) {
    this.rootView = rootView;
    this.maReservationCompagnonItemAvatar = maReservationCompagnonItemAvatar;
    this.maReservationCompagnonItemPrenomNom = maReservationCompagnonItemPrenomNom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaReservationCompagnonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaReservationCompagnonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters; attaching happens by hand below, which means attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.ma_reservation_compagnon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaReservationCompagnonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so only a failed lookup reaches the throw at
    // the end; when both views are found, the method returns from inside the block.
    missingId: {
      id = R.id.ma_reservation_compagnon_item_avatar;
      ImageView maReservationCompagnonItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (maReservationCompagnonItemAvatar == null) {
        break missingId;
      }

      id = R.id.ma_reservation_compagnon_item_prenom_nom;
      TextView maReservationCompagnonItemPrenomNom = ViewBindings.findChildViewById(rootView, id);
      if (maReservationCompagnonItemPrenomNom == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type raises
      // ClassCastException here, after both lookups have passed.
      return new MaReservationCompagnonItemBinding((RelativeLayout) rootView,
          maReservationCompagnonItemAvatar, maReservationCompagnonItemPrenomNom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
