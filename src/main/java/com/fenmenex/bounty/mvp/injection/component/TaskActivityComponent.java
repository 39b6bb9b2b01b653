package com.fenmenex.bounty.mvp.injection.component;

/**
 * The task screen's component (DaggerTaskActivityComponent).
 */
public interface TaskActivityComponent extends FragmentComponent2 {
}
