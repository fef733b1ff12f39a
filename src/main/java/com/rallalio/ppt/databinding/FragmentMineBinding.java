/*
 * Holds typed references to the views of the fragment_mine layout, so callers reach its rows, text
 * views, images and guidelines without repeating id lookups. Both inflate overloads inflate the
 * layout and hand its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * searches for the 22 required ids in a fixed order and builds the instance only once all are
 * found; otherwise it throws, naming the first absent id. getRoot returns the top ConstraintLayout
 * for the host to display.
 */
package com.rallalio.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallalio.ppt.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top view of the layout, filled by bind from a cast of the view it was given and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once from a lookup in bind that was checked against
   * null, so no field is null on a created instance, and each refers to the live view inside the
   * inflated tree.
   */
  @NonNull
  public final TextView baNumber;

  @NonNull
  public final RelativeLayout contactService;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout customerLayout;

  @NonNull
  public final TextView customerTv;

  /**
   * The two Guideline fields only position other views in the ConstraintLayout, yet bind requires
   * them like the visible views, so deleting either id from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final ShapeableImageView imgUserIcon;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final LinearLayout loginOutLayout;

  @NonNull
  public final RelativeLayout proviceLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout tuiJianLayout;

  @NonNull
  public final ImageView tuiJianSlide;

  @NonNull
  public final TextView tvExpiresTime;

  @NonNull
  public final TextView tvLoginState;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final RelativeLayout vipRemoveAd;

  @NonNull
  public final RelativeLayout zhuxiaozhanghao;

  /**
   * Private: instances come only from bind, which passes views already verified non-null, in the
   * same order as the fields.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baNumber,
      @NonNull RelativeLayout contactService, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout customerLayout, @NonNull TextView customerTv,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imgSlide,
      @NonNull ShapeableImageView imgUserIcon, @NonNull ConstraintLayout linkLayout,
      @NonNull TextView linkTv, @NonNull LinearLayout loginOutLayout,
      @NonNull RelativeLayout proviceLayout, @NonNull TextView title,
      @NonNull RelativeLayout tuiJianLayout, @NonNull ImageView tuiJianSlide,
      @NonNull TextView tvExpiresTime, @NonNull TextView tvLoginState, @NonNull TextView versionTv,
      @NonNull ConstraintLayout vipLayout, @NonNull RelativeLayout vipRemoveAd,
      @NonNull RelativeLayout zhuxiaozhanghao) {
    this.rootView = rootView;
    this.baNumber = baNumber;
    this.contactService = contactService;
    this.contentLayout = contentLayout;
    this.customerLayout = customerLayout;
    this.customerTv = customerTv;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgSlide = imgSlide;
    this.imgUserIcon = imgUserIcon;
    this.linkLayout = linkLayout;
    this.linkTv = linkTv;
    this.loginOutLayout = loginOutLayout;
    this.proviceLayout = proviceLayout;
    this.title = title;
    this.tuiJianLayout = tuiJianLayout;
    this.tuiJianSlide = tuiJianSlide;
    this.tvExpiresTime = tvExpiresTime;
    this.tvLoginState = tvLoginState;
    this.versionTv = versionTv;
    this.vipLayout = vipLayout;
    this.vipRemoveAd = vipRemoveAd;
    this.zhuxiaozhanghao = zhuxiaozhanghao;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent instead of the
    // inflated root when it attaches, and bind needs the layout's own root. Passing parent still
    // lets the inflater create layout params that suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids, not only one produced by inflate;
   * findViewById checks rootView itself and then its descendants.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if baNumber and contactService are found but contentLayout is not, the break
    // leaves id equal to R.id.contentLayout and the exception names that id.
    missingId: {
      id = R.id.baNumber;
      TextView baNumber = rootView.findViewById(id);
      if (baNumber == null) {
        break missingId;
      }

      id = R.id.contactService;
      RelativeLayout contactService = rootView.findViewById(id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      RelativeLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerTv;
      TextView customerTv = rootView.findViewById(id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgSlide;
      ImageView imgSlide = rootView.findViewById(id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.imgUserIcon;
      ShapeableImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      ConstraintLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = rootView.findViewById(id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.loginOutLayout;
      LinearLayout loginOutLayout = rootView.findViewById(id);
      if (loginOutLayout == null) {
        break missingId;
      }

      id = R.id.proviceLayout;
      RelativeLayout proviceLayout = rootView.findViewById(id);
      if (proviceLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tuiJianLayout;
      RelativeLayout tuiJianLayout = rootView.findViewById(id);
      if (tuiJianLayout == null) {
        break missingId;
      }

      id = R.id.tuiJianSlide;
      ImageView tuiJianSlide = rootView.findViewById(id);
      if (tuiJianSlide == null) {
        break missingId;
      }

      id = R.id.tvExpiresTime;
      TextView tvExpiresTime = rootView.findViewById(id);
      if (tvExpiresTime == null) {
        break missingId;
      }

      id = R.id.tvLoginState;
      TextView tvLoginState = rootView.findViewById(id);
      if (tvLoginState == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipRemoveAd;
      RelativeLayout vipRemoveAd = rootView.findViewById(id);
      if (vipRemoveAd == null) {
        break missingId;
      }

      id = R.id.zhuxiaozhanghao;
      RelativeLayout zhuxiaozhanghao = rootView.findViewById(id);
      if (zhuxiaozhanghao == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast requires the layout's top view to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMineBinding((ConstraintLayout) rootView, baNumber, contactService,
          contentLayout, customerLayout, customerTv, guideline, guideline2, imgSlide, imgUserIcon,
          linkLayout, linkTv, loginOutLayout, proviceLayout, title, tuiJianLayout, tuiJianSlide,
          tvExpiresTime, tvLoginState, versionTv, vipLayout, vipRemoveAd, zhuxiaozhanghao);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, with NullPointerException,
    // before any field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
