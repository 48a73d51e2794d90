/*
 * Links the Activity Result API to PickerMediaActivity. createIntent puts the whole
 * PickerMediaParameter into the intent as a Serializable extra, and parseResult turns the
 * activity's reply into a PickerMediaResutl that callers check with isPicker before reading the
 * list.
 */
package com.dradevia.phone.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.dradevia.phone.activty.PickerMediaActivity;
import com.dradevia.phone.entity.MediaModel;
import com.dradevia.phone.entity.PickerMediaParameter;
import com.dradevia.phone.entity.PickerMediaResutl;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    @Override
    public Intent createIntent(Context context, PickerMediaParameter parameter) {
        return new Intent(context, PickerMediaActivity.class).putExtra(PickerMediaActivity.EXTRA_PARAMETER, parameter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        // Cancel and every other non-OK code give a not-picked result with request code 0 and an
        // empty list.
        if (resultCode != Activity.RESULT_OK) {
            return new PickerMediaResutl(false, 0, new ArrayList<>());
        }
        // The cast is unchecked because getSerializableExtra returns Serializable; the picker has
        // to put an ArrayList of MediaModel under EXTRA_DATA.
        return new PickerMediaResutl(true, intent.getIntExtra(PickerMediaActivity.EXTRA_REQUEST_CODE, 0),
                (ArrayList<MediaModel>) intent.getSerializableExtra(PickerMediaActivity.EXTRA_DATA));
    }
}
