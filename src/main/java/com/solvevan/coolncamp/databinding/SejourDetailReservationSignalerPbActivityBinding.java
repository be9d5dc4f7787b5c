/*
 * Wraps the sejour_detail_reservation_signaler_pb_activity layout, whose root is a LinearLayout.
 * The inflate methods create the view tree and pass it to bind, which finds each required child by
 * id and hands them all to the private constructor to be stored in final fields. Two of those
 * children are include views, so they are bound in turn through LoaderLayoutBinding and
 * ToolbarChevronLeftLayoutBinding and kept as nested bindings rather than as views. The
 * constructor is called only once every lookup has succeeded, so a returned binding always has
 * every field set; otherwise bind throws.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.PhotoLayout;

public final class SejourDetailReservationSignalerPbActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View: LoaderLayoutBinding.bind builds it from the include's root
   * view. The toolbar field below works the same way.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final PhotoLayout photoLayout;

  @NonNull
  public final LinearLayout sejourDetailReservationSignalerPbAbsenceLayout;

  @NonNull
  public final SwitchCompat sejourDetailReservationSignalerPbAbsenceSwitch;

  @NonNull
  public final TextView sejourDetailReservationSignalerPbAucunMessageTextview;

  @NonNull
  public final TextView sejourDetailReservationSignalerPbDescription;

  @NonNull
  public final Button sejourDetailReservationSignalerPbEnvoyerButton;

  @NonNull
  public final LinearLayout sejourDetailReservationSignalerPbInputLayout;

  @NonNull
  public final LinearLayout sejourDetailReservationSignalerPbLayout;

  @NonNull
  public final EditText sejourDetailReservationSignalerPbMessageTextArea;

  @NonNull
  public final RecyclerView sejourDetailReservationSignalerPbRecyclerview;

  /**
   * Private so that bind is the only caller, and bind runs every null check first, which is why
   * each parameter can be marked non-null.
   */
  private SejourDetailReservationSignalerPbActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull PhotoLayout photoLayout, @NonNull LinearLayout sejourDetailReservationSignalerPbAbsenceLayout,
      @NonNull SwitchCompat sejourDetailReservationSignalerPbAbsenceSwitch,
      @NonNull TextView sejourDetailReservationSignalerPbAucunMessageTextview,
      @NonNull TextView sejourDetailReservationSignalerPbDescription,
      @NonNull Button sejourDetailReservationSignalerPbEnvoyerButton,
      @NonNull LinearLayout sejourDetailReservationSignalerPbInputLayout,
      @NonNull LinearLayout sejourDetailReservationSignalerPbLayout,
      @NonNull EditText sejourDetailReservationSignalerPbMessageTextArea,
      @NonNull RecyclerView sejourDetailReservationSignalerPbRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.photoLayout = photoLayout;
    this.sejourDetailReservationSignalerPbAbsenceLayout = sejourDetailReservationSignalerPbAbsenceLayout;
    this.sejourDetailReservationSignalerPbAbsenceSwitch = sejourDetailReservationSignalerPbAbsenceSwitch;
    this.sejourDetailReservationSignalerPbAucunMessageTextview = sejourDetailReservationSignalerPbAucunMessageTextview;
    this.sejourDetailReservationSignalerPbDescription = sejourDetailReservationSignalerPbDescription;
    this.sejourDetailReservationSignalerPbEnvoyerButton = sejourDetailReservationSignalerPbEnvoyerButton;
    this.sejourDetailReservationSignalerPbInputLayout = sejourDetailReservationSignalerPbInputLayout;
    this.sejourDetailReservationSignalerPbLayout = sejourDetailReservationSignalerPbLayout;
    this.sejourDetailReservationSignalerPbMessageTextArea = sejourDetailReservationSignalerPbMessageTextArea;
    this.sejourDetailReservationSignalerPbRecyclerview = sejourDetailReservationSignalerPbRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static SejourDetailReservationSignalerPbActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationSignalerPbActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the returned view is the layout itself
    // rather than the parent; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_signaler_pb_activity, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is absent the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and builds the binding; rootView
   * must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static SejourDetailReservationSignalerPbActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view;
    // lookups after it are never attempted.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, and any exception from that bind leaves this
      // method unchanged.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.photoLayout;
      // The lookup's result type follows the variable, so a view with this id but of another class
      // throws ClassCastException here instead of breaking out.
      PhotoLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_absence_layout;
      LinearLayout sejourDetailReservationSignalerPbAbsenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbAbsenceLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_absence_switch;
      SwitchCompat sejourDetailReservationSignalerPbAbsenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbAbsenceSwitch == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_aucun_message_textview;
      TextView sejourDetailReservationSignalerPbAucunMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbAucunMessageTextview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_description;
      TextView sejourDetailReservationSignalerPbDescription = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbDescription == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_envoyer_button;
      Button sejourDetailReservationSignalerPbEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_input_layout;
      LinearLayout sejourDetailReservationSignalerPbInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbInputLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_layout;
      LinearLayout sejourDetailReservationSignalerPbLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_message_textArea;
      EditText sejourDetailReservationSignalerPbMessageTextArea = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbMessageTextArea == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_signaler_pb_recyclerview;
      RecyclerView sejourDetailReservationSignalerPbRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationSignalerPbRecyclerview == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root itself becomes rootView.
      return new SejourDetailReservationSignalerPbActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout, photoLayout,
          sejourDetailReservationSignalerPbAbsenceLayout, sejourDetailReservationSignalerPbAbsenceSwitch,
          sejourDetailReservationSignalerPbAucunMessageTextview, sejourDetailReservationSignalerPbDescription,
          sejourDetailReservationSignalerPbEnvoyerButton, sejourDetailReservationSignalerPbInputLayout,
          sejourDetailReservationSignalerPbLayout, sejourDetailReservationSignalerPbMessageTextArea,
          sejourDetailReservationSignalerPbRecyclerview);
    }
    // For example, if photoLayout is absent, the two include bindings built above are dropped, id
    // holds R.id.photoLayout, and getResourceName yields a name of the form
    // package:id/photoLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
