/*
 * Data-binding class for R.layout.item_article with two bindable variables: the handler, an
 * ArticleListFragment, and the data, an Article. The getters return the stored fields. The setters
 * are abstract, and ItemArticleBindingImpl implements them by storing the value, marking a dirty
 * bit and requesting a rebind. The static inflate and bind factories follow the same pattern as
 * the other bindings and resolve the layout by R.layout.item_article.
 */
package com.dallara.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallara.mobile.R;
import com.dallara.mobile.data.Article;
import com.dallara.mobile.view.ArticleListFragment;

/**
 * Binding for one article row: variable 1 is the list fragment that handles the click, variable 2
 * the article.
 */
public abstract class ItemArticleBinding extends ViewDataBinding {
  @Bindable
  public ArticleListFragment mHandler;

  @Bindable
  public Article mData;

  /**
   * No views are exposed as fields here; the subclass holds them.
   */
  public ItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind. Null is allowed.
   */
  public abstract void setHandler(@Nullable ArticleListFragment handler);

  @Nullable
  public ArticleListFragment getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the article, mark it dirty and request a rebind. Null is allowed, and
   * the row then shows empty values.
   */
  public abstract void setData(@Nullable Article data);

  @Nullable
  public Article getData() {
    return mData;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row view is also added to root. For list rows, parents
    // usually pass false.
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.item_article.
   */
  public static ItemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding lookup for R.layout.item_article yields this class.
    return (ItemArticleBinding)bind(component, view, R.layout.item_article);
  }
}
