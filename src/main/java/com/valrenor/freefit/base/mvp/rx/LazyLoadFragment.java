package com.valrenor.freefit.base.mvp.rx;

/**
 * The base of BaseFragment. No screen uses lazy-load hooks, so it adds nothing to RxFragment.
 */
public abstract class LazyLoadFragment extends RxFragment {
}
