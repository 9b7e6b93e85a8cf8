package com.selrirex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the tabs of the main screen, which shows one tab and hides the others: a tab is visible
 * while it is shown, rather than by a pager's hint. A shown tab also ends its page when the main
 * screen pauses and starts it again when the screen resumes. The tabs share one host activity,
 * which the static helpers of a tab use.
 */
public abstract class BaseChildFragment extends BaseFragment {

    /**
     * Static: it hides BaseFragment's instance field and holds the activity of whichever tab
     * attached last.
     */
    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hidden state takes the place of the pager hint. Passing true loads on the first
        // show, where BaseFragment passes false.
        isVisibleToUser = !isHidden();
        updatePageState(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before the view exists the change is only left to onActivityCreated, which reads
        // isHidden.
        if (getView() != null) {
            isVisibleToUser = !hidden;
            updatePageState(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause ends the page, so every resume of a shown tab runs lazyLoad and onVisible again.
        updatePageState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // isVisibleToUser is left as it is, so the resume can start the page again.
        if (isPageStarted) {
            onInvisible();
            isPageStarted = false;
        }
    }
}
