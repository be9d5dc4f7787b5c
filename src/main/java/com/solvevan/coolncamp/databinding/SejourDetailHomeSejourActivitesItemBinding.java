/*
 * Holds typed references to the views of the sejour_detail_home_sejour_activites_item layout, so
 * callers reach each child without their own lookups. A caller gets an instance from inflate,
 * which builds the layout and passes its root to bind, or by calling bind directly on a view
 * already inflated from that layout. bind looks up each required child by id in a fixed order and
 * passes them all to the private constructor, so every instance has all of its fields set. The
 * root must be a LinearLayout, and it also serves as the item field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailHomeSejourActivitesItemBinding implements ViewBinding {
  /**
   * Root view given to bind. getRoot returns it, and it is the same object as
   * sejourDetailHomeSejourActiviteItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sejourDetailHomeSejourActiviteClock;

  @NonNull
  public final TextView sejourDetailHomeSejourActiviteDate;

  @NonNull
  public final TextView sejourDetailHomeSejourActiviteDuree;

  @NonNull
  public final TextView sejourDetailHomeSejourActiviteDureeEndParenthesis;

  @NonNull
  public final TextView sejourDetailHomeSejourActiviteDureeStartParenthesis;

  @NonNull
  public final TextView sejourDetailHomeSejourActiviteHeure;

  @NonNull
  public final LinearLayout sejourDetailHomeSejourActiviteHoraires;

  /**
   * This field is not looked up by id. bind casts the root view itself into it, so this field and
   * getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout sejourDetailHomeSejourActiviteItem;

  @NonNull
  public final FrameLayout sejourDetailHomeSejourActiviteLineLeft;

  @NonNull
  public final FrameLayout sejourDetailHomeSejourActiviteLineTop;

  @NonNull
  public final TextView sejourDetailHomeSejourActiviteTitre;

  @NonNull
  public final ImageView sejourDetailHomeSejourActivitesActiviteIcon;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. No field
   * of a built instance is null.
   */
  private SejourDetailHomeSejourActivitesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sejourDetailHomeSejourActiviteClock,
      @NonNull TextView sejourDetailHomeSejourActiviteDate,
      @NonNull TextView sejourDetailHomeSejourActiviteDuree,
      @NonNull TextView sejourDetailHomeSejourActiviteDureeEndParenthesis,
      @NonNull TextView sejourDetailHomeSejourActiviteDureeStartParenthesis,
      @NonNull TextView sejourDetailHomeSejourActiviteHeure,
      @NonNull LinearLayout sejourDetailHomeSejourActiviteHoraires,
      @NonNull LinearLayout sejourDetailHomeSejourActiviteItem,
      @NonNull FrameLayout sejourDetailHomeSejourActiviteLineLeft,
      @NonNull FrameLayout sejourDetailHomeSejourActiviteLineTop,
      @NonNull TextView sejourDetailHomeSejourActiviteTitre,
      @NonNull ImageView sejourDetailHomeSejourActivitesActiviteIcon) {
    this.rootView = rootView;
    this.sejourDetailHomeSejourActiviteClock = sejourDetailHomeSejourActiviteClock;
    this.sejourDetailHomeSejourActiviteDate = sejourDetailHomeSejourActiviteDate;
    this.sejourDetailHomeSejourActiviteDuree = sejourDetailHomeSejourActiviteDuree;
    this.sejourDetailHomeSejourActiviteDureeEndParenthesis = sejourDetailHomeSejourActiviteDureeEndParenthesis;
    this.sejourDetailHomeSejourActiviteDureeStartParenthesis = sejourDetailHomeSejourActiviteDureeStartParenthesis;
    this.sejourDetailHomeSejourActiviteHeure = sejourDetailHomeSejourActiviteHeure;
    this.sejourDetailHomeSejourActiviteHoraires = sejourDetailHomeSejourActiviteHoraires;
    this.sejourDetailHomeSejourActiviteItem = sejourDetailHomeSejourActiviteItem;
    this.sejourDetailHomeSejourActiviteLineLeft = sejourDetailHomeSejourActiviteLineLeft;
    this.sejourDetailHomeSejourActiviteLineTop = sejourDetailHomeSejourActiviteLineTop;
    this.sejourDetailHomeSejourActiviteTitre = sejourDetailHomeSejourActiviteTitre;
    this.sejourDetailHomeSejourActivitesActiviteIcon = sejourDetailHomeSejourActivitesActiviteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailHomeSejourActivitesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without layout parameters from any
    // parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHomeSejourActivitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. A non-null parent still lets
    // the inflater build the root's layout parameters for that parent's type, and attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.sejour_detail_home_sejour_activites_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends here in a NullPointerException, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static SejourDetailHomeSejourActivitesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null, the break
    // leaves id naming that exact view. Lookups run in the order below and stop at the first miss.
    // For example, if the date TextView is absent, the clock lookup succeeds, id becomes
    // R.id.sejour_detail_home_sejour_activite_date, the break fires, and the message after the
    // block names that resource.
    missingId: {
      id = R.id.sejour_detail_home_sejour_activite_clock;
      ImageView sejourDetailHomeSejourActiviteClock = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteClock == null) {
        break missingId;
      }

      id = R.id.sejour_detail_home_sejour_activite_date;
      TextView sejourDetailHomeSejourActiviteDate = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteDate == null) {
        break missingId;
      }

      id = R.id.sejour_detail_home_sejour_activite_duree;
      TextView sejourDetailHomeSejourActiviteDuree = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteDuree == null) {
        break missingId;
      }

      id = R.id.sejour_detail_home_sejour_activite_duree_end_parenthesis;
      TextView sejourDetailHomeSejourActiviteDureeEndParenthesis = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteDureeEndParenthesis == null) {
        break missingId;
      }

      id = R.id.sejour_detail_home_sejour_activite_duree_start_parenthesis;
      TextView sejourDetailHomeSejourActiviteDureeStartParenthesis = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteDureeStartParenthesis == null) {
        break missingId;
      }

      id = R.id.sejour_detail_home_sejour_activite_heure;
      TextView sejourDetailHomeSejourActiviteHeure = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteHeure == null) {
        break missingId;
      }

      id = R.id.sejour_detail_home_sejour_activite_horaires;
      LinearLayout sejourDetailHomeSejourActiviteHoraires = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteHoraires == null) {
        break missingId;
      }

      // The item needs no lookup because it is the root itself. If bind is given a root that is
      // not a LinearLayout, this cast throws ClassCastException before the remaining lookups run.
      LinearLayout sejourDetailHomeSejourActiviteItem = (LinearLayout) rootView;

      id = R.id.sejour_detail_home_sejour_activite_line_left;
      FrameLayout sejourDetailHomeSejourActiviteLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteLineLeft == null) {
        break missingId;
      }

      id = R.id.sejour_detail_home_sejour_activite_line_top;
      FrameLayout sejourDetailHomeSejourActiviteLineTop = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteLineTop == null) {
        break missingId;
      }

      id = R.id.sejour_detail_home_sejour_activite_titre;
      TextView sejourDetailHomeSejourActiviteTitre = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActiviteTitre == null) {
        break missingId;
      }

      id = R.id.sejour_detail_home_sejour_activites_activite_icon;
      ImageView sejourDetailHomeSejourActivitesActiviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHomeSejourActivitesActiviteIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. This second cast of rootView matches
      // the one above, so it cannot fail here.
      return new SejourDetailHomeSejourActivitesItemBinding((LinearLayout) rootView,
          sejourDetailHomeSejourActiviteClock, sejourDetailHomeSejourActiviteDate,
          sejourDetailHomeSejourActiviteDuree, sejourDetailHomeSejourActiviteDureeEndParenthesis,
          sejourDetailHomeSejourActiviteDureeStartParenthesis, sejourDetailHomeSejourActiviteHeure,
          sejourDetailHomeSejourActiviteHoraires, sejourDetailHomeSejourActiviteItem,
          sejourDetailHomeSejourActiviteLineLeft, sejourDetailHomeSejourActiviteLineTop,
          sejourDetailHomeSejourActiviteTitre, sejourDetailHomeSejourActivitesActiviteIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and the exception reports only this first missing view, even if later ones
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
