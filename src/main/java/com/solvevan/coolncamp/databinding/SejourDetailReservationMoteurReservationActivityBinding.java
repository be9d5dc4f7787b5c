/*
 * Binds a screen layout with a LinearLayout root: a toolbar binding, three LinearLayouts found by
 * id, a telephone TextView, a Button, an ImageView, a title TextView and a WebView. Both inflate
 * overloads end in bind, which looks up each child by id, builds the toolbar binding, and then
 * passes everything to the private constructor. An absent child stops bind with a
 * NullPointerException naming its resource.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailReservationMoteurReservationActivityBinding implements ViewBinding {
  /**
   * The same object as sejourDetailReservationMoteurReservationContent, since bind passes the root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout moteurReservationActionLayout;

  @NonNull
  public final TextView moteurReservationActionTelephone;

  @NonNull
  public final LinearLayout moteurReservationBottomLayout;

  @NonNull
  public final Button moteurReservationButtonReservation;

  /**
   * A child LinearLayout found by its own id. It is not the root, unlike
   * sejourDetailReservationMoteurReservationContent.
   */
  @NonNull
  public final LinearLayout moteurReservationContent;

  @NonNull
  public final ImageView moteurReservationImage;

  @NonNull
  public final TextView moteurReservationTitle;

  /**
   * The WebView comes from the layout, so bind performs no WebView setup.
   */
  @NonNull
  public final WebView moteurReservationWebview;

  @NonNull
  public final LinearLayout sejourDetailReservationMoteurReservationContent;

  /**
   * Private, so bind is the only way to build an instance, and only with every argument non-null.
   */
  private SejourDetailReservationMoteurReservationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout moteurReservationActionLayout,
      @NonNull TextView moteurReservationActionTelephone,
      @NonNull LinearLayout moteurReservationBottomLayout,
      @NonNull Button moteurReservationButtonReservation,
      @NonNull LinearLayout moteurReservationContent, @NonNull ImageView moteurReservationImage,
      @NonNull TextView moteurReservationTitle, @NonNull WebView moteurReservationWebview,
      @NonNull LinearLayout sejourDetailReservationMoteurReservationContent) {
    this.rootView = rootView;
    this.includeToolbarLayout = includeToolbarLayout;
    this.moteurReservationActionLayout = moteurReservationActionLayout;
    this.moteurReservationActionTelephone = moteurReservationActionTelephone;
    this.moteurReservationBottomLayout = moteurReservationBottomLayout;
    this.moteurReservationButtonReservation = moteurReservationButtonReservation;
    this.moteurReservationContent = moteurReservationContent;
    this.moteurReservationImage = moteurReservationImage;
    this.moteurReservationTitle = moteurReservationTitle;
    this.moteurReservationWebview = moteurReservationWebview;
    this.sejourDetailReservationMoteurReservationContent = sejourDetailReservationMoteurReservationContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationMoteurReservationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationMoteurReservationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and the view is added
    // below when requested. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_moteur_reservation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationMoteurReservationActivityBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups stop at the first null, with id holding that view's id. For example, with the title
    // and the WebView both absent, only moteur_reservation_title is reported, because it is
    // searched first.
    missingId: {
      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped in its own binding before the next
      // lookup.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.moteur_reservation_action_layout;
      LinearLayout moteurReservationActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationActionLayout == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_action_telephone;
      TextView moteurReservationActionTelephone = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationActionTelephone == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_bottom_layout;
      LinearLayout moteurReservationBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationBottomLayout == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_button_reservation;
      Button moteurReservationButtonReservation = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationButtonReservation == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_content;
      LinearLayout moteurReservationContent = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationContent == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_image;
      ImageView moteurReservationImage = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationImage == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_title;
      TextView moteurReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationTitle == null) {
        break missingId;
      }

      id = R.id.moteur_reservation_webview;
      // The inferred cast means a view with this id that is not a WebView throws
      // ClassCastException instead of counting as missing.
      WebView moteurReservationWebview = ViewBindings.findChildViewById(rootView, id);
      if (moteurReservationWebview == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which searches children only, so
      // the root is cast directly. This cast comes after every lookup, so a non-LinearLayout root
      // is seen only when all children exist.
      LinearLayout sejourDetailReservationMoteurReservationContent = (LinearLayout) rootView;

      return new SejourDetailReservationMoteurReservationActivityBinding((LinearLayout) rootView,
          binding_includeToolbarLayout, moteurReservationActionLayout, moteurReservationActionTelephone,
          moteurReservationBottomLayout, moteurReservationButtonReservation,
          moteurReservationContent, moteurReservationImage, moteurReservationTitle,
          moteurReservationWebview, sejourDetailReservationMoteurReservationContent);
    }
    // Converts the id of the failed step into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
