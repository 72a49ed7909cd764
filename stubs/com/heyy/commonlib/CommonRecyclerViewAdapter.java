/*
 * Small working replacement for the list adapter of the com.heyy.commonlib library (not served):
 * a RecyclerView adapter whose rows are data-bound layouts. Each row binds its item to the data
 * variable and every variable set with setVariable (such as the click handler) to its value. An
 * optional footer row (type 1003) follows the items, bound to its own object.
 */
package com.heyy.commonlib;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewAdapter.ViewHolder> {

    private final List<T> items = new ArrayList<>();
    private final SparseArray<Object> variables = new SparseArray<>();
    private int layoutId;
    private int dataVariableId;
    private int footerLayoutId;
    private int footerVariableId;
    private Object footer;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Shows the list in rows of the given layout, each item bound to the given variable. */
    public void setData(int layoutId, int variableId, List<T> list) {
        this.layoutId = layoutId;
        this.dataVariableId = variableId;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Page 1 replaces the items, a later page is appended to them. */
    public void addPage(int page, int variableId, List<T> list) {
        this.dataVariableId = variableId;
        if (page <= 1) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        } else {
            int start = items.size();
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /** Binds the value to the variable of every row. */
    public void setVariable(int variableId, Object value) {
        variables.put(variableId, value);
        notifyDataSetChanged();
    }

    /** Adds a row after the items, bound to the given object under the variable. */
    public void setFooter(int layoutId, int variableId, Object footer) {
        this.footerLayoutId = layoutId;
        this.footerVariableId = variableId;
        this.footer = footer;
        notifyDataSetChanged();
    }

    /** The item at the position, or null at the footer row. */
    public T getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    public int indexOf(T item) {
        return items.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return items.size() + (footer != null ? 1 : 0);
    }

    /**
     * Every item is a data row, type 1002, and the footer is type 1003; 1001 (header) is the
     * library's other built-in type, which this app never adds.
     */
    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 1002 : 1003;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType == 1003 ? footerLayoutId : layoutId, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        for (int i = 0; i < variables.size(); i++) {
            holder.binding.setVariable(variables.keyAt(i), variables.valueAt(i));
        }
        if (position < items.size()) {
            holder.binding.setVariable(dataVariableId, getItem(position));
        } else {
            holder.binding.setVariable(footerVariableId, footer);
        }
        holder.binding.executePendingBindings();
    }
}
