/*
 * Stand-in for the data binding mapper of the com.heyy.commonlib library (not served): the
 * library's adapter binds the app's layouts, so it brings no layouts of its own.
 */
package com.heyy.commonlib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }
}
