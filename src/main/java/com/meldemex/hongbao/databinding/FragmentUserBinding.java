/*
 * Binds R.layout.fragment_user, whose root is a NestedScrollView. inflate creates the view tree
 * and bind resolves nineteen child views by id into public final fields. These are six
 * MinePageItemView entries, the header image, name and id texts, history views, two RecyclerViews
 * and the recommend views. Lookups run in alphabetical order of the ids and stop at the first one
 * missing, which is reported in a NullPointerException. Callers then use the views straight from
 * the returned holder.
 */
package com.meldemex.hongbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.duanju.widget.MinePageItemView;
import com.meldemex.duanju.widget.NestedScrollableHost;
import com.meldemex.duanju.widget.TextViewBold;
import com.meldemex.hongbao.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of six MinePageItemView fields, btnAboutUs through btnTeenager; each comes from its btn_
   * id and must exist in the layout, because findViewById also returns views that are hidden at
   * runtime.
   */
  @NonNull
  public final MinePageItemView btnAboutUs;

  @NonNull
  public final MinePageItemView btnAgreement;

  @NonNull
  public final MinePageItemView btnCustomerService;

  @NonNull
  public final MinePageItemView btnPrivacy;

  @NonNull
  public final MinePageItemView btnSettings;

  @NonNull
  public final MinePageItemView btnTeenager;

  /**
   * Typed as FrameLayout, so the view with id cl_recommend_layout must be a FrameLayout or
   * subclass; any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout clRecommendLayout;

  @NonNull
  public final NestedScrollableHost historyHost;

  @NonNull
  public final ImageView ivHistoryIcon;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final ConstraintLayout llUserInfo;

  /**
   * Id recycler_view is also bound in FragmentFuliBinding; each binding searches only the tree it
   * was given, so the two never clash.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Holds an ImageView despite its tv prefix, so TextView methods are not available on it and the
   * layout must use an image view for tv_user_history_more.
   */
  @NonNull
  public final ImageView tvUserHistoryMore;

  @NonNull
  public final TextViewBold tvUserHistoryTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout userRecommendTitle;

  private FragmentUserBinding(@NonNull NestedScrollView rootView,
      @NonNull MinePageItemView btnAboutUs, @NonNull MinePageItemView btnAgreement,
      @NonNull MinePageItemView btnCustomerService, @NonNull MinePageItemView btnPrivacy,
      @NonNull MinePageItemView btnSettings, @NonNull MinePageItemView btnTeenager,
      @NonNull FrameLayout clRecommendLayout, @NonNull NestedScrollableHost historyHost,
      @NonNull ImageView ivHistoryIcon, @NonNull ImageView ivUserHeader,
      @NonNull ConstraintLayout layoutHistory, @NonNull ConstraintLayout llUserInfo,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewHistory,
      @NonNull ImageView tvUserHistoryMore, @NonNull TextViewBold tvUserHistoryTitle,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull LinearLayout userRecommendTitle) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnAgreement = btnAgreement;
    this.btnCustomerService = btnCustomerService;
    this.btnPrivacy = btnPrivacy;
    this.btnSettings = btnSettings;
    this.btnTeenager = btnTeenager;
    this.clRecommendLayout = clRecommendLayout;
    this.historyHost = historyHost;
    this.ivHistoryIcon = ivHistoryIcon;
    this.ivUserHeader = ivUserHeader;
    this.layoutHistory = layoutHistory;
    this.llUserInfo = llUserInfo;
    this.recyclerView = recyclerView;
    this.recyclerViewHistory = recyclerViewHistory;
    this.tvUserHistoryMore = tvUserHistoryMore;
    this.tvUserHistoryTitle = tvUserHistoryTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.userRecommendTitle = userRecommendTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params; the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the manual addView keeps the inflated root as the
    // value bound, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the id is stored in id, so a break out of this labeled block carries the
    // first absent view's id to the throw below; for example, if only tv_user_name were missing,
    // all earlier views would be found and the message would name tv_user_name.
    missingId: {
      id = R.id.btn_about_us;
      MinePageItemView btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_agreement;
      MinePageItemView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      MinePageItemView btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      MinePageItemView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      MinePageItemView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_teenager;
      MinePageItemView btnTeenager = ViewBindings.findChildViewById(rootView, id);
      if (btnTeenager == null) {
        break missingId;
      }

      id = R.id.cl_recommend_layout;
      FrameLayout clRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendLayout == null) {
        break missingId;
      }

      id = R.id.history_host;
      NestedScrollableHost historyHost = ViewBindings.findChildViewById(rootView, id);
      if (historyHost == null) {
        break missingId;
      }

      id = R.id.iv_history_icon;
      ImageView ivHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      ImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      ConstraintLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.tv_user_history_more;
      ImageView tvUserHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHistoryMore == null) {
        break missingId;
      }

      id = R.id.tv_user_history_title;
      // TextViewBold comes from com.meldemex.duanju.widget; the view with id tv_user_history_title
      // must be of that type or a subclass, or the assignment throws ClassCastException.
      TextViewBold tvUserHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_recommend_title;
      LinearLayout userRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (userRecommendTitle == null) {
        break missingId;
      }

      // All nineteen lookups have passed by now; the root is cast to NestedScrollView, which
      // throws ClassCastException if the layout uses another root type.
      return new FragmentUserBinding((NestedScrollView) rootView, btnAboutUs, btnAgreement,
          btnCustomerService, btnPrivacy, btnSettings, btnTeenager, clRecommendLayout, historyHost,
          ivHistoryIcon, ivUserHeader, layoutHistory, llUserInfo, recyclerView, recyclerViewHistory,
          tvUserHistoryMore, tvUserHistoryTitle, tvUserId, tvUserName, userRecommendTitle);
    }
    // getResourceName maps the numeric id to its full resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
