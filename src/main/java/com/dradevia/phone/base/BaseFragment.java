/*
 * Subclasses give a layout id and set up their views, and the lifecycle callbacks do the rest in a
 * fixed order. onAttach keeps the context. onCreateView inflates without attaching and makes the
 * ButterKnife binding. onViewCreated then runs the subclass hooks, and onDestroyView releases the
 * binding, so bound fields hold views only between view creation and view destruction.
 */
package com.dradevia.phone.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the fragment's layout, binds its _ViewBinding class, then runs initView and
 * bindListeners.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, which comes before every view callback, so initView and bindListeners can
     * rely on it.
     */
    protected Context context;
    /**
     * Held from onCreateView until onDestroyView, which releases it.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void bindListeners() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding before returning the view means bound fields are already filled when
        // onViewCreated calls initView and bindListeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; if the view is created again, a new binding
        // replaces this one.
        unbinder.unbind();
    }

    /**
     * Takes the context from the given view rather than the stored field.
     */
    protected void showMessage(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
