/*
 * Forwards debounced clicks on the crop screen's close view to CropPhotoActivity.onCloseClick.
 * CropPhotoActivityBinding installs it when binding and removes it during unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.CropPhotoActivity;

class CropCloseClickListener extends DebouncingOnClickListener {
    final CropPhotoActivityBinding binder;
    final  CropPhotoActivity activity;

    CropCloseClickListener(CropPhotoActivityBinding binder, CropPhotoActivity activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCloseClick();
    }
}
