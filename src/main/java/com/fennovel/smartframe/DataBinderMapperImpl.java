/*
 * Registers no binding layouts of its own: both binder lookups return null and the layout lookup
 * returns 0. Data binding therefore falls through to the two dependency mappers. The BR lookup
 * knows only id 0, named "_all".
 */
package com.fennovel.smartframe;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's mapper: it has no binding layouts of its own (its layouts are plain ones), so
 * it answers no layout and only maps BR id 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns null for every layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns 0 for every tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 finds no entry in the SparseArray, so this returns null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The dependency mappers answer the layouts and BR ids this mapper does not know.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
