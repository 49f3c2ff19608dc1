/*
 * Forwards debounced clicks on the crop screen's OK view to CropPhotoActivity.onOkClick.
 * CropPhotoActivityBinding installs it and removes it again in its unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.CropPhotoActivity;

class CropOkClickListener extends DebouncingOnClickListener {
    final CropPhotoActivityBinding binder;
    final  CropPhotoActivity activity;

    CropOkClickListener(CropPhotoActivityBinding binder, CropPhotoActivity activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onOkClick();
    }
}
