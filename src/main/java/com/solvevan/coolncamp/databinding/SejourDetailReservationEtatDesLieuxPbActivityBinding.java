/*
 * Wraps the views of the sejour_detail_reservation_etat_des_lieux_pb_activity layout in one object
 * of typed final fields, so callers read fields instead of looking views up by id. Both inflate
 * overloads build the view tree and hand it to bind, which is the one place that resolves ids.
 * bind throws a NullPointerException naming the first id it cannot find, so any instance it
 * returns has every field set. The two include layouts are wrapped in their own binding objects,
 * and the root is reachable through both getRoot and the content field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.PhotoLayout;

public final class SejourDetailReservationEtatDesLieuxPbActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the View return type of
   * ViewBinding to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout etatLieuxPbAbsenceLayout;

  @NonNull
  public final SwitchCompat etatLieuxPbAbsenceSwitch;

  @NonNull
  public final Button etatLieuxPbDeclarerButton;

  /**
   * Incident and propreté each get a parallel trio of CheckBox, description TextView and
   * PhotoLayout. The trios have identical types, so swapping an incident field for its propreté
   * twin still compiles.
   */
  @NonNull
  public final CheckBox etatLieuxPbIncidentCheckbox;

  @NonNull
  public final TextView etatLieuxPbIncidentDescription;

  @NonNull
  public final PhotoLayout etatLieuxPbIncidentPhotoLayout;

  @NonNull
  public final LinearLayout etatLieuxPbLayout;

  @NonNull
  public final CheckBox etatLieuxPbPropreteCheckbox;

  @NonNull
  public final TextView etatLieuxPbPropreteDescription;

  @NonNull
  public final PhotoLayout etatLieuxPbPropretePhotoLayout;

  /**
   * Holds the binding object built from the included view rather than the view itself, so the
   * include's inner views are reached through that object's fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Same object as rootView: bind casts the root once and passes that value to both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationEtatDesLieuxPbContent;

  /**
   * Only bind calls this constructor, and it takes its arguments by position. A new view needs a
   * field, a parameter, an assignment and an argument, all in the same place in the order.
   */
  private SejourDetailReservationEtatDesLieuxPbActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout etatLieuxPbAbsenceLayout, @NonNull SwitchCompat etatLieuxPbAbsenceSwitch,
      @NonNull Button etatLieuxPbDeclarerButton, @NonNull CheckBox etatLieuxPbIncidentCheckbox,
      @NonNull TextView etatLieuxPbIncidentDescription,
      @NonNull PhotoLayout etatLieuxPbIncidentPhotoLayout, @NonNull LinearLayout etatLieuxPbLayout,
      @NonNull CheckBox etatLieuxPbPropreteCheckbox,
      @NonNull TextView etatLieuxPbPropreteDescription,
      @NonNull PhotoLayout etatLieuxPbPropretePhotoLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout sejourDetailReservationEtatDesLieuxPbContent) {
    this.rootView = rootView;
    this.etatLieuxPbAbsenceLayout = etatLieuxPbAbsenceLayout;
    this.etatLieuxPbAbsenceSwitch = etatLieuxPbAbsenceSwitch;
    this.etatLieuxPbDeclarerButton = etatLieuxPbDeclarerButton;
    this.etatLieuxPbIncidentCheckbox = etatLieuxPbIncidentCheckbox;
    this.etatLieuxPbIncidentDescription = etatLieuxPbIncidentDescription;
    this.etatLieuxPbIncidentPhotoLayout = etatLieuxPbIncidentPhotoLayout;
    this.etatLieuxPbLayout = etatLieuxPbLayout;
    this.etatLieuxPbPropreteCheckbox = etatLieuxPbPropreteCheckbox;
    this.etatLieuxPbPropreteDescription = etatLieuxPbPropreteDescription;
    this.etatLieuxPbPropretePhotoLayout = etatLieuxPbPropretePhotoLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationEtatDesLieuxPbContent = sejourDetailReservationEtatDesLieuxPbContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build layout parameters for the
   * root, and the caller must attach the returned root itself.
   */
  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing parent still
    // lets the inflater build layout parameters that suit that parent. With attachToParent true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_etat_des_lieux_pb_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if an id is missing the exception comes with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id still set to the id that failed, while success
    // returns from inside it. Code after the block therefore runs only on failure. For example, if
    // the absence layout is found but the absence switch is not, the error names
    // etat_lieux_pb_absence_switch.
    missingId: {
      id = R.id.etat_lieux_pb_absence_layout;
      LinearLayout etatLieuxPbAbsenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbAbsenceLayout == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_absence_switch;
      SwitchCompat etatLieuxPbAbsenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbAbsenceSwitch == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_declarer_button;
      Button etatLieuxPbDeclarerButton = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbDeclarerButton == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_incident_checkbox;
      CheckBox etatLieuxPbIncidentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbIncidentCheckbox == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_incident_description;
      TextView etatLieuxPbIncidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbIncidentDescription == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_incident_photo_layout;
      PhotoLayout etatLieuxPbIncidentPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbIncidentPhotoLayout == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_layout;
      LinearLayout etatLieuxPbLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbLayout == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_proprete_checkbox;
      CheckBox etatLieuxPbPropreteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbPropreteCheckbox == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_proprete_description;
      TextView etatLieuxPbPropreteDescription = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbPropreteDescription == null) {
        break missingId;
      }

      id = R.id.etat_lieux_pb_proprete_photo_layout;
      PhotoLayout etatLieuxPbPropretePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (etatLieuxPbPropretePhotoLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Include roots are looked up as plain Views and then handed to their own bind. A missing
      // inner view of the loader include throws from LoaderLayoutBinding.bind before the toolbar
      // include is ever checked.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The root itself is not looked up by id. If the layout's root is not a LinearLayout, this
      // cast throws a ClassCastException instead of the missing-id error.
      LinearLayout sejourDetailReservationEtatDesLieuxPbContent = (LinearLayout) rootView;

      return new SejourDetailReservationEtatDesLieuxPbActivityBinding((LinearLayout) rootView,
          etatLieuxPbAbsenceLayout, etatLieuxPbAbsenceSwitch, etatLieuxPbDeclarerButton,
          etatLieuxPbIncidentCheckbox, etatLieuxPbIncidentDescription,
          etatLieuxPbIncidentPhotoLayout, etatLieuxPbLayout, etatLieuxPbPropreteCheckbox,
          etatLieuxPbPropreteDescription, etatLieuxPbPropretePhotoLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailReservationEtatDesLieuxPbContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
