package com.dradevia.phone.view;
// SKELETON: to be replaced
import android.content.Context;
import android.content.Intent;
import com.dradevia.phone.entity.PickerMediaParameter;
import com.dradevia.phone.entity.PickerMediaResutl;
public class PickerMediaContract extends androidx.activity.result.contract.ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    public Intent createIntent(Context c, PickerMediaParameter p) { return new Intent(); }
    public PickerMediaResutl parseResult(int code, Intent i) { return new PickerMediaResutl(); }
}
