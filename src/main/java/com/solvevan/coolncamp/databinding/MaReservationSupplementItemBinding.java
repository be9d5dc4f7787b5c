/*
 * Binds the ma_reservation_supplement_item layout, a RelativeLayout with a single TextView, to a
 * holder whose text field can be set without repeated lookups. inflate creates the tree and routes
 * it through bind, which is where the lookup happens and where a missing view is turned into an
 * exception.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class MaReservationSupplementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView maReservationSupplementItemText;

  private MaReservationSupplementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView maReservationSupplementItemText) {
    this.rootView = rootView;
    this.maReservationSupplementItemText = maReservationSupplementItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaReservationSupplementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaReservationSupplementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the addView below does any attaching, so a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ma_reservation_supplement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaReservationSupplementItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ma_reservation_supplement_item_text;
      TextView maReservationSupplementItemText = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view below the root carries this id; id still holds it, so the
      // message is "Missing required view with ID: " followed by the full resource name, such as
      // com.solvevan.coolncamp:id/ma_reservation_supplement_item_text.
      if (maReservationSupplementItemText == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a non-RelativeLayout root that does
      // contain the text view fails with ClassCastException instead.
      return new MaReservationSupplementItemBinding((RelativeLayout) rootView,
          maReservationSupplementItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
