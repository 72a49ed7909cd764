/*
 * Home tab. Once the activity exists, it asks ArticleApi for the categories together with their
 * articles. On success it installs a FragmentStateAdapter with one ArticleListFragment page per
 * category, then attaches a TabMediator that labels each tab with its category name. Until that
 * callback arrives the pager has no adapter and shows no pages.
 */
package com.dallara.mobile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dallara.mobile.R;
import com.dallara.mobile.data.Category;
import com.dallara.mobile.data.CategoryAndArticle;
import com.dallara.mobile.databinding.FragmentContactsBinding;

import java.util.List;

import unnamed.ArticleApi;
import unnamed.ResultCallback;
import unnamed.TabMediator;

/**
 * The home tab (fragment_contacts): one tab and one article list per category, the first list
 * filled with the articles that came with the categories.
 */
public class ContactsFragment extends BaseFragment {
  /**
   * Page size handed to every category's article list.
   */
  public static final int PAGE_SIZE = 10;

  public FragmentContactsBinding binding;

  @Override
  public String getPageName() {
    return "home";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ArticleApi.getInstance().getCategoryAndArticle(new ResultCallback<CategoryAndArticle>() {
      @Override
      public void onSuccess(CategoryAndArticle categoryAndArticle) {
        List<Category> categories = categoryAndArticle.getCategory();
        // The adapter is owned by this fragment, so the category pages follow its lifecycle.
        binding.viewPager.setAdapter(new FragmentStateAdapter(ContactsFragment.this) {
          @NonNull
          @Override
          public Fragment createFragment(int pos) {
            // The category id is passed as a string. Only page 0 gets the articles that came with
            // the categories; every other page gets null.
            return ArticleListFragment.newInstance(String.valueOf(categories.get(pos).getCid()), PAGE_SIZE,
                pos == 0 ? categoryAndArticle.getArticles() : null);
          }

          @Override
          public int getItemCount() {
            // An empty category list leaves the pager and tabs with no pages.
            return categories.size();
          }
        });
        // Tab pos is labelled with the name of category pos, the same index used for the page.
        new TabMediator(binding.tabLayout, binding.viewPager,
            (tab, pos) -> tab.setText(categories.get(pos).getCname())).attach();
      }
    });
  }
}
