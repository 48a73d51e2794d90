/*
 * Wires HomeFrament's five view fields to the views with matching ids under the given layout root.
 */
package com.dradevia.phone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevia.phone.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament homeFrament, View view) {
        // findRequiredViewAsType throws when the id is absent or the view is not of the requested
        // class; the quoted text only feeds that error message.
        homeFrament.tvCpu = Utils.findRequiredViewAsType(view, R.id.tv_cpu, "field 'tvCpu'", TextView.class);
        homeFrament.ivhead = Utils.findRequiredViewAsType(view, R.id.ivhead, "field 'ivhead'", ImageView.class);
        homeFrament.tvVc = Utils.findRequiredViewAsType(view, R.id.tv_vc, "", TextView.class);
        homeFrament.tvDc = Utils.findRequiredViewAsType(view, R.id.tv_dc, "", TextView.class);
        homeFrament.tvCc = Utils.findRequiredViewAsType(view, R.id.tv_cc, "", TextView.class);
    }

    @Override
    public void unbind() {
        // No listeners to release.
    }
}
