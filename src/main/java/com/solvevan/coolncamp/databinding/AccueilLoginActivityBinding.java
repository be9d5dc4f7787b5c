/*
 * Holds typed references to the views of the welcome screen layout. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each required child by id in
 * a fixed order and constructs the binding only when every one is found. A missing view makes bind
 * throw, naming the first id it could not find. The root must be a LinearLayout, because bind
 * casts it to one.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * Binding for accueil_login_activity: the welcome screen with its close button and the login /
 * create account controls.
 */
public final class AccueilLoginActivityBinding implements ViewBinding {
  /**
   * The view bind was given, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton accueilLoginClose;

  @NonNull
  public final Button accueilLoginConnexionButton;

  @NonNull
  public final LinearLayout accueilLoginControlLayout;

  @NonNull
  public final Button accueilLoginCreateAccountButton;

  @NonNull
  public final TextView accueilLoginSousTitre;

  @NonNull
  public final TextView accueilLoginTitre;

  private AccueilLoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton accueilLoginClose,
      @NonNull Button accueilLoginConnexionButton,
      @NonNull LinearLayout accueilLoginControlLayout,
      @NonNull Button accueilLoginCreateAccountButton,
      @NonNull TextView accueilLoginSousTitre,
      @NonNull TextView accueilLoginTitre) {
    this.rootView = rootView;
    this.accueilLoginClose = accueilLoginClose;
    this.accueilLoginConnexionButton = accueilLoginConnexionButton;
    this.accueilLoginControlLayout = accueilLoginControlLayout;
    this.accueilLoginCreateAccountButton = accueilLoginCreateAccountButton;
    this.accueilLoginSousTitre = accueilLoginSousTitre;
    this.accueilLoginTitre = accueilLoginTitre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccueilLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccueilLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. false keeps the
    // inflater from attaching the root, so attaching happens once, below, and only when asked.
    View root = inflater.inflate(R.layout.accueil_login_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccueilLoginActivityBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.accueil_login_close;
      // Searches the descendants of rootView for the id. Null means the layout has no such view.
      ImageButton accueilLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginClose == null) {
        break missingId;
      }

      id = R.id.accueil_login_connexion_button;
      Button accueilLoginConnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginConnexionButton == null) {
        break missingId;
      }

      id = R.id.accueil_login_control_layout;
      LinearLayout accueilLoginControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginControlLayout == null) {
        break missingId;
      }

      id = R.id.accueil_login_create_account_button;
      Button accueilLoginCreateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.accueil_login_sous_titre;
      TextView accueilLoginSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginSousTitre == null) {
        break missingId;
      }

      id = R.id.accueil_login_titre;
      TextView accueilLoginTitre = ViewBindings.findChildViewById(rootView, id);
      if (accueilLoginTitre == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new AccueilLoginActivityBinding((LinearLayout) rootView, accueilLoginClose, accueilLoginConnexionButton, accueilLoginControlLayout, accueilLoginCreateAccountButton, accueilLoginSousTitre, accueilLoginTitre);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
