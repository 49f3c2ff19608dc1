/*
 * Forwards debounced clicks on the crop screen's title image to CropPhotoActivity.doRate.
 * CropPhotoActivityBinding attaches it and removes it when unbinding.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.CropPhotoActivity;

class CropTittleClickListener extends DebouncingOnClickListener {
    final CropPhotoActivityBinding binder;
    final  CropPhotoActivity activity;

    CropTittleClickListener(CropPhotoActivityBinding binder, CropPhotoActivity activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.doRate();
    }
}
