/*
 * Binds R.layout.item_drama_info_big, whose root is itself a CardView. bind resolves eight
 * children by id: an inner card, the cover image, a ConstraintLayout, and the name, play,
 * corner-mark, type and description texts. It keeps them with the root in final fields. Lookups
 * stop at the first missing id and throw a NullPointerException naming it.
 */
package com.meldemex.hongbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.duanju.widget.TextViewBold;
import com.meldemex.hongbao.R;

public final class ItemDramaInfoBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id under the root rather than being the root, so the layout needs a view with id
   * item_card_view inside the root card.
   */
  @NonNull
  public final CardView itemCardView;

  /**
   * Bound from item_desc, whereas the smaller item binding uses item_des for its description view.
   */
  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * TextViewBold comes from com.meldemex.duanju.widget; the view with id item_name must be of that
   * type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextViewBold itemName;

  @NonNull
  public final TextView itemPlay;

  /**
   * Like every field here it is required: bind throws if item_tv_drama_corner_mark is absent, even
   * when the mark is never shown.
   */
  @NonNull
  public final TextView itemTvDramaCornerMark;

  @NonNull
  public final TextView itemType;

  private ItemDramaInfoBigBinding(@NonNull CardView rootView, @NonNull CardView itemCardView,
      @NonNull TextView itemDesc, @NonNull ImageView itemIvCover,
      @NonNull ConstraintLayout itemLayout, @NonNull TextViewBold itemName,
      @NonNull TextView itemPlay, @NonNull TextView itemTvDramaCornerMark,
      @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemCardView = itemCardView;
    this.itemDesc = itemDesc;
    this.itemIvCover = itemIvCover;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.itemPlay = itemPlay;
    this.itemTvDramaCornerMark = itemTvDramaCornerMark;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaInfoBigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are made from the root's layout_ attributes and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaInfoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView runs just when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drama_info_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaInfoBigBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it naming the first missing view; with
    // every id present except item_play, the message names item_play.
    missingId: {
      id = R.id.item_card_view;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_iv_cover;
      ImageView itemIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextViewBold itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_play;
      TextView itemPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPlay == null) {
        break missingId;
      }

      id = R.id.item_tv_drama_corner_mark;
      TextView itemTvDramaCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDramaCornerMark == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // The root is cast to CardView; another root type throws ClassCastException here, after all
      // eight lookups have passed.
      return new ItemDramaInfoBigBinding((CardView) rootView, itemCardView, itemDesc, itemIvCover,
          itemLayout, itemName, itemPlay, itemTvDramaCornerMark, itemType);
    }
    // getResourceName converts the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
