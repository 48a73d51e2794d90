/*
 * A test screen whose buttons launch a media picker for pictures, for up to nine pictures, videos
 * or audio files, and then report the result in a message on the top bar. onAttach registers the
 * picker launcher, bindListeners attaches the button handlers, and each request carries a request
 * code from 1 to 4 that the result callback switches on. Views are looked up through
 * findViewCached, whose id-to-view map is emptied in onDestroyView.
 */
package com.dradevia.phone.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.dradevia.phone.R;
import com.dradevia.phone.base.BaseFragment;
import com.dradevia.phone.entity.PickerMediaParameter;
import com.dradevia.phone.entity.PickerMediaResutl;
import com.dradevia.phone.view.PickerMediaContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
	/**
	 * Null until onAttach registers it; if it is still null, the click handlers do nothing.
	 */
	private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;
	/**
	 * A lazily created map from each view id to the view found for it under the current root view.
	 */
	private HashMap<Integer, View> viewCache;
	@Override
	protected int getLayoutId() {
		return  R.layout.fragment_test;
	}
	@Override
	protected void initView() {
	}

	@Override
	protected void bindListeners() {
		QMUITopBarLayout topBar = (QMUITopBarLayout)this.findViewCached(R.id.topbar);
		topBar.setTitle(R.string.app_name);
		Button button = (Button)this.findViewCached(R.id.btnPicture);
		button.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						ActivityResultLauncher launcher = pickerLauncher;
						if (launcher != null) {
							launcher.launch((new PickerMediaParameter()).picture().requestCode(1));
						}

					}
				});
		button = (Button)this.findViewCached(R.id.btnPictures);
		button.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						ActivityResultLauncher launcher = pickerLauncher;
						if (launcher != null) {
							// max(9) caps the selection at nine items.
							launcher.launch((new PickerMediaParameter()).picture().max(9).requestCode(2));
						}

					}
				});
		button = (Button)this.findViewCached(R.id.btnVideo);
		button.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						ActivityResultLauncher launcher = pickerLauncher;
						if (launcher != null) {
							launcher.launch((new PickerMediaParameter()).video().max(9).requestCode(3));
						}

					}
				});
		button = (Button)this.findViewCached(R.id.btnAudio);
		button.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						ActivityResultLauncher launcher = pickerLauncher;
						if (launcher != null) {
							launcher.launch((new PickerMediaParameter()).audio().max(9).requestCode(4));
						}

					}
				});
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	public View findViewCached(int viewId) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap<>();
		}

		View view = this.viewCache.get(viewId);
		if (view == null) {
			View root = getView();
			// getView returns null before the view exists and after it is gone; nothing is cached
			// then, so a later call looks again.
			if (root == null) return null;
			view = root.findViewById(viewId);
			// A miss is stored too, but the map returns null for it, so the next call repeats the
			// lookup.
			this.viewCache.put(viewId, view);
		}
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Registering in onAttach happens before the fragment is created, which
		// registerForActivityResult requires.
		this.pickerLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResutl>() {
			@Override
			public final void onActivityResult(PickerMediaResutl it) {

				// Nothing is shown unless isPicker returns true.
				if (it.isPicker()) {
					View view;
					String message;
					switch(it.getRequestCode()) {
						case 1:
							view = TestFragment.this.findViewCached(R.id.topbar);
							// Code 1 shows the first entry's path, while codes 2 to 4 show the
							// count, so three picked videos show 3.
							message = it.getResultData().get(0).getPath();
							TestFragment.this.showMessage(view, message);
							break;
						case 2:
							view = TestFragment.this.findViewCached(R.id.topbar);
							message = "" + it.getResultData().size() + "";
							TestFragment.this.showMessage(view, message);
							break;
						case 3:
							view = TestFragment.this.findViewCached(R.id.topbar);
							message = "" + it.getResultData().size() + "";
							TestFragment.this.showMessage(view, message);
							break;
						case 4:
							view = TestFragment.this.findViewCached(R.id.topbar);
							message = "" + it.getResultData().size() + "";
							TestFragment.this.showMessage(view, message);
					}
				}

			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cached views belong to the destroyed hierarchy; clearing the map makes the next
		// lookup search the new root instead of returning stale views.
		this.clearViewCache();
	}
}
