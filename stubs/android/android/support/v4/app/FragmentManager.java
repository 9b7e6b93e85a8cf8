/*
 * Stand-in for the support library's FragmentManager. It holds the fragments of an activity or of
 * a parent fragment, puts their views into their containers and moves them through the lifecycle
 * of their host. Transactions run when they are committed.
 */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
        if (parent != null) {
            state = parent.state;
        }
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * A fragment that is already added is added a second time here, whereas the support library
     * throws IllegalStateException (Fragment already added).
     */
    void add(Fragment fragment, int containerId) {
        fragment.containerId = containerId;
        added.add(fragment);
        moveTo(fragment, state);
    }

    void remove(Fragment fragment) {
        moveTo(fragment, Fragment.INITIALIZING);
        added.remove(fragment);
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden != hidden) {
            fragment.hidden = hidden;
            if (fragment.view != null) {
                fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
            fragment.onHiddenChanged(hidden);
        }
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            moveTo(fragment, newState);
        }
    }

    private FragmentActivity host() {
        return parent != null ? parent.host : activity;
    }

    private ViewGroup container(int id) {
        if (id == 0) {
            return null;
        }
        View root = parent != null ? parent.view : activity.getWindow().getDecorView();
        // When an id is given but no view has it, the fragment gets a null container and its view
        // is never attached. The support library throws IllegalArgumentException (No view found
        // for id) instead.
        return root == null ? null : (ViewGroup) root.findViewById(id);
    }

    private void moveTo(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.host = host();
                    f.onAttach(f.host);
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    ViewGroup container = container(f.containerId);
                    f.view = f.onCreateView(LayoutInflater.from(f.host), container, null);
                    if (f.view != null) {
                        if (f.hidden) {
                            f.view.setVisibility(View.GONE);
                        }
                        if (container != null) {
                            container.addView(f.view);
                        }
                    }
                    f.onActivityCreated(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    break;
                default:
                    f.onResume();
                    break;
            }
            f.state++;
            if (f.childManager != null) {
                f.childManager.dispatch(f.state);
            }
        }
        while (f.state > target) {
            if (f.childManager != null) {
                f.childManager.dispatch(f.state - 1);
            }
            switch (f.state) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onDestroyView();
                    if (f.view != null && f.view.getParent() != null) {
                        ((ViewGroup) f.view.getParent()).removeView(f.view);
                    }
                    f.view = null;
                    break;
                default:
                    f.onDestroy();
                    f.host = null;
                    break;
            }
            f.state--;
        }
    }
}
