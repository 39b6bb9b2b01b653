/*
 * Gives the app's fragments a shared view lifecycle. onCreateView inflates whatever getLayoutId
 * returns, and by default that is getLayoutResId. It then binds the annotated views with
 * ButterKnife, and onDestroyView releases that binding. The application context saved in onAttach
 * backs getSafeContext after the fragment is detached. getComponent reaches the injection
 * component by casting the host activity to HasComponent.
 */
package com.fenmenex.bounty.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.ui.activity.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates the layout a subclass names (getLayoutId or
 * getLayoutResId), binds its views until the view is destroyed, and takes its injection component
 * from the host activity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public Unbinder unbinder;
    /**
     * Written in onAttach and never cleared, so getSafeContext still has a context after a detach.
     */
    public Context safeContext;

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The application context is kept rather than the activity, so holding it after detach
        // does not hold the host screen.
        safeContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a second call, or a call when no view was ever bound, do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @SuppressWarnings("unchecked")
    public <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent or this cast throws ClassCastException.
        // Class.cast also throws if the component is not of componentType.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public BaseActivity getHomeActivity() {
        return getBaseActivity();
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * The fragment's context, or the application context while it is not attached.
     */
    public Context getSafeContext() {
        Context context = getContext();
        return context != null ? context : safeContext;
    }

    public void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // Passing null for the layout manager gives a default vertical LinearLayoutManager built
        // on the fragment's context.
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(getContext()));
    }
}
