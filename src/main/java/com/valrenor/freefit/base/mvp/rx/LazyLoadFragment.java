package com.valrenor.freefit.base.mvp.rx;

/**
 * The base of BaseFragment: requestData runs once, the first time the fragment is resumed while
 * visible (a pager resumes only its current page), and again after the view is recreated.
 */
public abstract class LazyLoadFragment extends RxFragment {
    private boolean isDataRequested;

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!isDataRequested && getUserVisibleHint()) {
            isDataRequested = true;
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDataRequested = false;
    }

    /** Loads the screen's data; screens without data to load leave it empty. */
    public void requestData() {
    }
}
