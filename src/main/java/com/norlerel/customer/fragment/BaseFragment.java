/*
 * Gives subclasses one shared fragment lifecycle. The fragment_base layout is inflated on the
 * first onCreateView and reused after that, and initViews then initData run on that first
 * inflation. Page start and end go to Umeng analytics on resume and pause under the concrete
 * class's simple name, and onFragmentReady runs from onActivityCreated. registerActions registers
 * a receiver on the activity, and onDetach tries to unregister the receiver field.
 */
package com.norlerel.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlerel.customer.R;
import com.norlerel.customer.tools.Logger;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    /**
     * Only this field is unregistered in onDetach; registerActions does not store the receiver it
     * is given.
     */
    protected BroadcastReceiver receiver;


    private String simpleName;


    private View rootView;
    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the runtime class, so a subclass named Foo reports page "Foo".
        simpleName = getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cached view is returned as is, so the init hooks run at most once per instance.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_base, null);

        initViews();
        initData();

        return rootView;
    }

    public void initViews() {

    }

    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("..." + simpleName);
        MobclickAgent.onPageStart(simpleName);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("..." + simpleName);
        MobclickAgent.onPageEnd(simpleName);
    }



    protected abstract void onFragmentReady();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentReady();
    }



    protected void registerActions(BroadcastReceiver receiver, String... actions) {
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
