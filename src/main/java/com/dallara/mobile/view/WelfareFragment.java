/*
 * Shows a tabbed pager of goods categories. Once the host activity is created, it asks the shared
 * data repository for categories plus goods in one call. On success it builds one goods-list page
 * per category and links the tab strip to the pager. Each tab takes its category's name and id by
 * the same position as its page. Only the first page receives the goods that came with the answer.
 * On failure a toast shows the error message, but only while the fragment still has a view.
 */
package com.dallara.mobile.view;

import android.content.Context;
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
import com.dallara.mobile.data.CategoryAndGoods;
import com.dallara.mobile.databinding.FragmentWelfareBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataRepository;
import unnamed.ResultCallback;
import unnamed.TabMediator;

public class WelfareFragment extends BaseFragment {

    /**
     * Set in onCreateView; the repository callbacks touch it only after checking getView(), so
     * they never reach a binding from a destroyed view.
     */
    public FragmentWelfareBinding binding;

    /**
     * Replaced by the repository answer on success. The page factory and the tab labeller both
     * index it by position, and the page count is read from the same answer's list.
     */
    public List<Category> categories = new ArrayList();

    public static WelfareFragment newInstance() {
        WelfareFragment fragment = new WelfareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "welfare";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument is false because the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welfare, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // onActivityCreated runs after onCreateView, so the binding exists before any repository
        // answer can use it.
        loadCategories();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //加载所有的category
    private void loadCategories() {
        DataRepository.getInstance().getCategoryAndGoods(new ResultCallback<CategoryAndGoods>() {
            @Override
            public void onSuccess(final CategoryAndGoods categoryAndGoods) {
                // An answer that arrives after the views are gone is dropped.
                if (getView() == null) {
                    return;
                }
                categories = categoryAndGoods.getCategory();
                // Keeps up to four pages on each side of the current one alive, so nearby
                // categories are not rebuilt when the user swipes back.
                binding.viewPager.setOffscreenPageLimit(4);
                binding.viewPager.setAdapter(new FragmentStateAdapter(WelfareFragment.this) {
                    @NonNull
                    @Override
                    public Fragment createFragment(int pos) {
                        // With categories [A, B, C], page 0 gets A's cid and the goods from the
                        // answer, while pages 1 and 2 get B's and C's cid with null goods.
                        List goods = null;
                        if (pos == 0) {
                            goods = categoryAndGoods.getGoods();
                        }
                        return GoodsListFragment.newInstance(String.valueOf(categories.get(pos).getCid()), R.layout.item_goods, goods);
                    }

                    @Override
                    public int getItemCount() {
                        return categoryAndGoods.getCategory().size();
                    }
                });
                // Tab i takes categories[i]'s name as its text and its cid as its id, matching
                // page i built above.
                new TabMediator(binding.tabLayout, binding.viewPager,
                        (tab, pos) -> {
                            Category category = categories.get(pos);
                            tab.setText(category.getCname());
                            tab.setId(category.getCid());
                        }
                ).attach();
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    showToast("加载失败：" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
