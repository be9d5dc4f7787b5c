/*
 * Wraps the views of the sejour_detail_reservation_etat_des_lieux_pb_recap_activity layout in one
 * object of typed final fields. The layout holds an absence TextView, two include layouts, a
 * scroll view, a validate button and two parallel groups of views, one for incidents and one for
 * propreté. Both inflate overloads build the view tree and pass it to bind, which resolves every
 * id in a fixed order. bind throws a NullPointerException naming the first id it cannot find, so a
 * returned instance has no null field. The object only holds references: it sets no text, images
 * or visibility, so any choice of which group's views to show is made by whatever code uses the
 * fields.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailReservationEtatDesLieuxPbRecapActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the View return type of
   * ViewBinding to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the two category groups, the absence state has a single TextView here.
   */
  @NonNull
  public final TextView absenceTextview;

  /**
   * Holds the binding object built from the included view rather than the view itself. The
   * include's inner views are reached through that object's fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * Each category has both an "aucun" TextView and a "declare" TextView, and both are resolved and
   * kept at once. bind does nothing to choose which of them is visible.
   */
  @NonNull
  public final TextView pbRecapEtatDesLieuxAucunIncidentDeclare;

  @NonNull
  public final TextView pbRecapEtatDesLieuxAucunPbPropreteDeclare;

  /**
   * First field of the incident group: text, two images, container layout, message and photos
   * layout. The propreté group mirrors it field for field.
   */
  @NonNull
  public final TextView pbRecapEtatDesLieuxIncidentDeclare;

  /**
   * Exactly two image slots per category get fields. Image1 and Image2 share a type and sit next
   * to each other in the constructor, so passing them in swapped order still compiles.
   */
  @NonNull
  public final ImageView pbRecapEtatDesLieuxIncidentDeclareImage1;

  @NonNull
  public final ImageView pbRecapEtatDesLieuxIncidentDeclareImage2;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxIncidentDeclareLayout;

  @NonNull
  public final TextView pbRecapEtatDesLieuxIncidentDeclareMessage;

  /**
   * Kept apart from the two ImageView fields, so its container can be reached without going
   * through either image.
   */
  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxIncidentDeclarePhotosLayout;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxLayout;

  /**
   * Start of the propreté group, which has the same six types in the same order as the incident
   * group. An argument mixed up between the two groups is not caught by type checks.
   */
  @NonNull
  public final TextView pbRecapEtatDesLieuxPbPropreteDeclare;

  @NonNull
  public final ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage1;

  @NonNull
  public final ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage2;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxPbPropreteDeclareLayout;

  @NonNull
  public final TextView pbRecapEtatDesLieuxPbPropreteDeclareMessage;

  @NonNull
  public final LinearLayout pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout;

  /**
   * Typed as NestedScrollView from androidx.core, so its scrolling methods can be called without a
   * cast.
   */
  @NonNull
  public final NestedScrollView pbRecapEtatDesLieuxScrollviewLayout;

  @NonNull
  public final Button pbRecapEtatDesLieuxValiderButton;

  /**
   * Same object as rootView: bind casts the root once and passes that value to both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout sejourDetailReservationPbRecapEtatDesLieuxContent;

  /**
   * Takes 22 arguments by position and is called only from bind. Several neighbours share a type,
   * for example the TextViews at the start and each Image1/Image2 pair, so the argument order in
   * bind must match this list exactly.
   */
  private SejourDetailReservationEtatDesLieuxPbRecapActivityBinding(
      @NonNull LinearLayout rootView, @NonNull TextView absenceTextview,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull TextView pbRecapEtatDesLieuxAucunIncidentDeclare,
      @NonNull TextView pbRecapEtatDesLieuxAucunPbPropreteDeclare,
      @NonNull TextView pbRecapEtatDesLieuxIncidentDeclare,
      @NonNull ImageView pbRecapEtatDesLieuxIncidentDeclareImage1,
      @NonNull ImageView pbRecapEtatDesLieuxIncidentDeclareImage2,
      @NonNull LinearLayout pbRecapEtatDesLieuxIncidentDeclareLayout,
      @NonNull TextView pbRecapEtatDesLieuxIncidentDeclareMessage,
      @NonNull LinearLayout pbRecapEtatDesLieuxIncidentDeclarePhotosLayout,
      @NonNull LinearLayout pbRecapEtatDesLieuxLayout,
      @NonNull TextView pbRecapEtatDesLieuxPbPropreteDeclare,
      @NonNull ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage1,
      @NonNull ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage2,
      @NonNull LinearLayout pbRecapEtatDesLieuxPbPropreteDeclareLayout,
      @NonNull TextView pbRecapEtatDesLieuxPbPropreteDeclareMessage,
      @NonNull LinearLayout pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout,
      @NonNull NestedScrollView pbRecapEtatDesLieuxScrollviewLayout,
      @NonNull Button pbRecapEtatDesLieuxValiderButton,
      @NonNull LinearLayout sejourDetailReservationPbRecapEtatDesLieuxContent) {
    this.rootView = rootView;
    this.absenceTextview = absenceTextview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.pbRecapEtatDesLieuxAucunIncidentDeclare = pbRecapEtatDesLieuxAucunIncidentDeclare;
    this.pbRecapEtatDesLieuxAucunPbPropreteDeclare = pbRecapEtatDesLieuxAucunPbPropreteDeclare;
    this.pbRecapEtatDesLieuxIncidentDeclare = pbRecapEtatDesLieuxIncidentDeclare;
    this.pbRecapEtatDesLieuxIncidentDeclareImage1 = pbRecapEtatDesLieuxIncidentDeclareImage1;
    this.pbRecapEtatDesLieuxIncidentDeclareImage2 = pbRecapEtatDesLieuxIncidentDeclareImage2;
    this.pbRecapEtatDesLieuxIncidentDeclareLayout = pbRecapEtatDesLieuxIncidentDeclareLayout;
    this.pbRecapEtatDesLieuxIncidentDeclareMessage = pbRecapEtatDesLieuxIncidentDeclareMessage;
    this.pbRecapEtatDesLieuxIncidentDeclarePhotosLayout = pbRecapEtatDesLieuxIncidentDeclarePhotosLayout;
    this.pbRecapEtatDesLieuxLayout = pbRecapEtatDesLieuxLayout;
    this.pbRecapEtatDesLieuxPbPropreteDeclare = pbRecapEtatDesLieuxPbPropreteDeclare;
    this.pbRecapEtatDesLieuxPbPropreteDeclareImage1 = pbRecapEtatDesLieuxPbPropreteDeclareImage1;
    this.pbRecapEtatDesLieuxPbPropreteDeclareImage2 = pbRecapEtatDesLieuxPbPropreteDeclareImage2;
    this.pbRecapEtatDesLieuxPbPropreteDeclareLayout = pbRecapEtatDesLieuxPbPropreteDeclareLayout;
    this.pbRecapEtatDesLieuxPbPropreteDeclareMessage = pbRecapEtatDesLieuxPbPropreteDeclareMessage;
    this.pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout = pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout;
    this.pbRecapEtatDesLieuxScrollviewLayout = pbRecapEtatDesLieuxScrollviewLayout;
    this.pbRecapEtatDesLieuxValiderButton = pbRecapEtatDesLieuxValiderButton;
    this.sejourDetailReservationPbRecapEtatDesLieuxContent = sejourDetailReservationPbRecapEtatDesLieuxContent;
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
  public static SejourDetailReservationEtatDesLieuxPbRecapActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbRecapActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing parent still
    // lets the inflater build layout parameters that suit that parent. With attachToParent true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_etat_des_lieux_pb_recap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if an id is missing the exception comes with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationEtatDesLieuxPbRecapActivityBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id still set to the id that failed, while success
    // returns from inside it. Code after the block therefore runs only on failure. For example, if
    // the absence text and both includes are found but
    // pb_recap_etat_des_lieux_aucun_incident_declare is not, that name is reported and no later id
    // is checked.
    missingId: {
      id = R.id.absence_textview;
      TextView absenceTextview = ViewBindings.findChildViewById(rootView, id);
      if (absenceTextview == null) {
        break missingId;
      }

      // Both includes are checked early and bound right away. An inner view missing from either
      // include throws from that include's own bind before any pb_recap view is looked up.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // LoaderLayoutBinding.bind works only inside the included subtree, so its errors name ids
      // within that include rather than in this layout.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound the same way, after the loader include, so a loader include
      // that fails stops bind before the toolbar is checked.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.pb_recap_etat_des_lieux_aucun_incident_declare;
      TextView pbRecapEtatDesLieuxAucunIncidentDeclare = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxAucunIncidentDeclare == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_aucun_pb_proprete_declare;
      TextView pbRecapEtatDesLieuxAucunPbPropreteDeclare = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxAucunPbPropreteDeclare == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare;
      TextView pbRecapEtatDesLieuxIncidentDeclare = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclare == null) {
        break missingId;
      }

      // The two image lookups of each group use different ids, so each field gets its own view, as
      // long as the ids are distinct in the layout.
      id = R.id.pb_recap_etat_des_lieux_incident_declare_image1;
      ImageView pbRecapEtatDesLieuxIncidentDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_image2;
      ImageView pbRecapEtatDesLieuxIncidentDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareImage2 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_layout;
      LinearLayout pbRecapEtatDesLieuxIncidentDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_message;
      TextView pbRecapEtatDesLieuxIncidentDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclareMessage == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_incident_declare_photos_layout;
      LinearLayout pbRecapEtatDesLieuxIncidentDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxIncidentDeclarePhotosLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_layout;
      LinearLayout pbRecapEtatDesLieuxLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare;
      TextView pbRecapEtatDesLieuxPbPropreteDeclare = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclare == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_image1;
      ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareImage1 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_image2;
      ImageView pbRecapEtatDesLieuxPbPropreteDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareImage2 == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_layout;
      LinearLayout pbRecapEtatDesLieuxPbPropreteDeclareLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_message;
      TextView pbRecapEtatDesLieuxPbPropreteDeclareMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclareMessage == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_pb_proprete_declare_photos_layout;
      LinearLayout pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout == null) {
        break missingId;
      }

      // The scroll view is looked up among the root's descendants like any other view; its place
      // in the hierarchy does not affect the lookup.
      id = R.id.pb_recap_etat_des_lieux_scrollview_layout;
      NestedScrollView pbRecapEtatDesLieuxScrollviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxScrollviewLayout == null) {
        break missingId;
      }

      id = R.id.pb_recap_etat_des_lieux_valider_button;
      Button pbRecapEtatDesLieuxValiderButton = ViewBindings.findChildViewById(rootView, id);
      if (pbRecapEtatDesLieuxValiderButton == null) {
        break missingId;
      }

      // The root itself is not looked up by id. If the layout's root is not a LinearLayout, this
      // cast throws a ClassCastException instead of the missing-id error.
      LinearLayout sejourDetailReservationPbRecapEtatDesLieuxContent = (LinearLayout) rootView;

      // Arguments follow the constructor's parameter order, which is also the order of the lookups
      // above.
      return new SejourDetailReservationEtatDesLieuxPbRecapActivityBinding((LinearLayout) rootView,
          absenceTextview, binding_includeLoaderLayout, binding_includeToolbarLayout,
          pbRecapEtatDesLieuxAucunIncidentDeclare, pbRecapEtatDesLieuxAucunPbPropreteDeclare,
          pbRecapEtatDesLieuxIncidentDeclare, pbRecapEtatDesLieuxIncidentDeclareImage1,
          pbRecapEtatDesLieuxIncidentDeclareImage2, pbRecapEtatDesLieuxIncidentDeclareLayout,
          pbRecapEtatDesLieuxIncidentDeclareMessage,
          pbRecapEtatDesLieuxIncidentDeclarePhotosLayout, pbRecapEtatDesLieuxLayout,
          pbRecapEtatDesLieuxPbPropreteDeclare, pbRecapEtatDesLieuxPbPropreteDeclareImage1,
          pbRecapEtatDesLieuxPbPropreteDeclareImage2, pbRecapEtatDesLieuxPbPropreteDeclareLayout,
          pbRecapEtatDesLieuxPbPropreteDeclareMessage,
          pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout, pbRecapEtatDesLieuxScrollviewLayout,
          pbRecapEtatDesLieuxValiderButton, sejourDetailReservationPbRecapEtatDesLieuxContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
