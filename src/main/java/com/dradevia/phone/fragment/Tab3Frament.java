/*
 * Offers nine image buttons, each of which opens a different tool activity. A tap stores the
 * pressed view in clickedView and calls showAd. onDataReady later posts a runnable to the UI queue
 * that switches on that view's id, starts the matching activity and clears the field.
 */
package com.dradevia.phone.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradevia.phone.R;
import com.dradevia.phone.activty.CompassActivity;
import com.dradevia.phone.activty.DamActivity;
import com.dradevia.phone.activty.DaoshuriActivity;
import com.dradevia.phone.activty.FanqzActivity;
import com.dradevia.phone.activty.FlashlightActivity;
import com.dradevia.phone.activty.JiFenBanActivity;
import com.dradevia.phone.activty.NianLingActivity;
import com.dradevia.phone.activty.PiclistActivity;
import com.dradevia.phone.activty.ShiZhongActivity;
import com.dradevia.phone.ad.AdFragment;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament extends AdFragment {


	@BindView(R.id.topbar)
	QMUITopBarLayout topbar;
	@BindView(R.id.qibiv1)
	QMUIAlphaImageButton qibiv1;
	@BindView(R.id.qibiv2)
	QMUIAlphaImageButton qibiv2;
	@BindView(R.id.qibiv3)
	QMUIAlphaImageButton qibiv3;
	@BindView(R.id.qibiv4)
	QMUIAlphaImageButton qibiv4;
	@BindView(R.id.qibiv5)
	QMUIAlphaImageButton qibiv5;
	@BindView(R.id.qibiv6)
	QMUIAlphaImageButton qibiv6;
	@BindView(R.id.qibiv7)
	QMUIAlphaImageButton qibiv7;
	@BindView(R.id.qibiv8)
	QMUIAlphaImageButton qibiv8;
	@BindView(R.id.qibiv9)
	QMUIAlphaImageButton qibiv9;
	/**
	 * The most recently tapped button, held from onClick until the runnable in onDataReady
	 * consumes it and sets the field back to null.
	 */
	private View clickedView = null;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tab3;
	}

	@Override
	protected void initView() {
		this.topbar.setTitle("");
		this.topbar.setBackgroundResource(R.color.whiteno);

	}

	@Override
	protected void onDataReady() {
		topbar.post(new Runnable() {
			@Override
			public void run() {
				// The id is compared against the nine bound button ids; any other id falls through
				// and no activity is started.
				switch (clickedView.getId()){
					case R.id.qibiv1:{
						startActivity(new Intent(context, DaoshuriActivity.class));
						break;
					}
					case R.id.qibiv2:{
						startActivity(new Intent(context, NianLingActivity.class));
						break;
					}
					case R.id.qibiv3:{
						startActivity(new Intent(context, DamActivity.class));
						break;
					}
					case R.id.qibiv4:{
						startActivity(new Intent(context, CompassActivity.class));
						break;
					}
					case R.id.qibiv5:{
						startActivity(new Intent(context, FlashlightActivity.class));
						break;
					}
					case R.id.qibiv6:{
						startActivity(new Intent(context, FanqzActivity.class));
						break;
					}
					case R.id.qibiv7:{
						startActivity(new Intent(context, ShiZhongActivity.class));
						break;
					}
					case R.id.qibiv8:{
						startActivity(new Intent(context, JiFenBanActivity.class));
						break;
					}
					case R.id.qibiv9:{
						startActivity(new Intent(context, PiclistActivity.class));
						break;
					}
				}
				// Cleared after the switch so the stored view is held only until its activity has
				// been started.
				clickedView = null;
			}
		});
	}

	@Override
	protected void onReleaseData() {

	}


	/**
	 * All nine button ids route here through the generated binding, which attaches a debouncing
	 * listener to each button.
	 */
	@OnClick({R.id.qibiv1, R.id.qibiv2, R.id.qibiv3, R.id.qibiv4, R.id.qibiv5, R.id.qibiv6, R.id.qibiv7, R.id.qibiv8, R.id.qibiv9})
	public void onClick(View view) {
		// The view is stored rather than acted on now, which defers the launch to onDataReady.
		clickedView = view;
		showAd();
	}
}
