/*
 * Base for the tool screens. onCreate sets the subclass's layout and then calls initView, so views
 * exist by the time initView runs. initTopBar expects a view with id topbar in that layout. Back
 * presses go through doOnBackPressed, which subclasses can override; by default it does the normal
 * back.
 */
package com.dradevia.phone.ad;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.adnetwork.AdNetwork;
import com.dradevia.phone.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Sets the screen's layout and runs initView; back goes through doOnBackPressed.
 */
public abstract class AdBaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since subclasses look up their views there.
        setContentView(getLayoutId());
        initView();
    }

    /** Sets up the screen's top bar: a back button and the given title. */
    protected QMUITopBarLayout initTopBar(String title) {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        // The back button calls finish directly, without going through doOnBackPressed.
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle(title);
        return topbar;
    }

    protected void showAd() {
        // No callback is passed, so nothing runs after the ad closes.
        AdNetwork.showInterstitial(this, null);
    }

    protected void showBannerAd(FrameLayout container) {
        AdNetwork.showBanner(container);
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
