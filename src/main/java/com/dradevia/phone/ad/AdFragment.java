/*
 * Abstract fragment base that subclasses complete by implementing both hooks. showAd passes
 * onDataReady to the ad network as its callback, using the host activity, and onDestroyView calls
 * onReleaseData.
 */
package com.dradevia.phone.ad;

import com.adnetwork.AdNetwork;
import com.dradevia.phone.base.BaseFragment;

/**
 * A fragment that shows an interstitial before its action: onDataReady runs once the ad has
 * closed, and onReleaseData when the view goes.
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void onDataReady();

    protected abstract void onReleaseData();

    protected void showAd() {
        AdNetwork.showInterstitial(getActivity(), this::onDataReady);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the view is already torn down when subclasses release their data.
        onReleaseData();
    }
}
