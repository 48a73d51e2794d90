/*
 * Connects Tab3Frament's top bar and nine image buttons to the layout by id and routes each
 * button's clicks to the fragment's onClick. For every button the constructor looks up the view,
 * casts it into the target field, keeps its own reference in the matching qibivNView field and
 * sets a debouncing click listener. unbind later uses those kept references to remove the
 * listeners, so it expects the constructor to have completed for all nine buttons.
 */
package com.dradevia.phone.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevia.phone.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament_ViewBinding implements Unbinder {
    /**
     * Kept references to the clickable views, held so that unbind can detach their listeners
     * without going back through the target fragment.
     */
    private View qibiv1View;
    private View qibiv2View;
    private View qibiv3View;
    private View qibiv4View;
    private View qibiv5View;
    private View qibiv6View;
    private View qibiv7View;
    private View qibiv8View;
    private View qibiv9View;

    /**
     * target must be the fragment whose layout root is view; the nested listeners capture target,
     * so they call into it until unbind removes them.
     */
    public Tab3Frament_ViewBinding(Tab3Frament target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // findRequiredView throws when the id is missing, and castView then throws if the view is
        // not a QMUIAlphaImageButton, so a layout mismatch fails at bind time rather than on first
        // use.
        View view2 = Utils.findRequiredView(view, R.id.qibiv1, "field 'qibiv1' and method 'onClick'");
        target.qibiv1 = Utils.castView(view2, R.id.qibiv1, "", QMUIAlphaImageButton.class);
        this.qibiv1View = view2;
        // DebouncingOnClickListener drops further clicks until the main thread has finished
        // handling the current one, so a quick double tap normally reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view itself is passed on, so onClick can tell the buttons apart by
                // id.
                target.onClick(view);
            }
        });
        // The remaining eight buttons repeat the same find, cast, keep and listen steps with their
        // own ids.
        View view3 = Utils.findRequiredView(view, R.id.qibiv2, "field 'qibiv2' and method 'onClick'");
        target.qibiv2 = Utils.castView(view3, R.id.qibiv2, "", QMUIAlphaImageButton.class);
        this.qibiv2View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.qibiv3, "field 'qibiv3' and method 'onClick'");
        target.qibiv3 = Utils.castView(view4, R.id.qibiv3, "", QMUIAlphaImageButton.class);
        this.qibiv3View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.qibiv4, "field 'qibiv4' and method 'onClick'");
        target.qibiv4 = Utils.castView(view5, R.id.qibiv4, "", QMUIAlphaImageButton.class);
        this.qibiv4View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view6= Utils.findRequiredView(view, R.id.qibiv5, "field 'qibiv5' and method 'onClick'");
        target.qibiv5 = Utils.castView(view6, R.id.qibiv5, "", QMUIAlphaImageButton.class);
        this.qibiv5View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.qibiv6, "field 'qibiv6' and method 'onClick'");
        target.qibiv6 = Utils.castView(view7, R.id.qibiv6, "", QMUIAlphaImageButton.class);
        this.qibiv6View = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view8= Utils.findRequiredView(view, R.id.qibiv7, "field 'qibiv7' and method 'onClick'");
        target.qibiv7 = Utils.castView(view8, R.id.qibiv7, "", QMUIAlphaImageButton.class);
        this.qibiv7View = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.qibiv8, "field 'qibiv8' and method 'onClick'");
        target.qibiv8 = Utils.castView(view9, R.id.qibiv8, "", QMUIAlphaImageButton.class);
        this.qibiv8View = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view10= Utils.findRequiredView(view, R.id.qibiv9, "field 'qibiv9' and method 'onClick'");
        target.qibiv9 = Utils.castView(view10, R.id.qibiv9, "", QMUIAlphaImageButton.class);
        this.qibiv9View = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Drop the click listeners set on the bound buttons.
        qibiv1View.setOnClickListener(null);
        // The kept reference is nulled after its listener is cleared, so this binder no longer
        // holds the view; the fragment's own button fields are left as they are.
        qibiv1View = null;
        qibiv2View.setOnClickListener(null);
        qibiv2View = null;
        qibiv3View.setOnClickListener(null);
        qibiv3View = null;
        qibiv4View.setOnClickListener(null);
        qibiv4View = null;
        qibiv5View.setOnClickListener(null);
        qibiv5View = null;
        qibiv6View.setOnClickListener(null);
        qibiv6View = null;
        qibiv7View.setOnClickListener(null);
        qibiv7View = null;
        qibiv8View.setOnClickListener(null);
        qibiv8View = null;
        qibiv9View.setOnClickListener(null);
        qibiv9View = null;
    }
}
