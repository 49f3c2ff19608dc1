package com.bralato.photo.pencilsketch.base;

/**
 * Base of the screens shown as dialogs (activities with a dialog theme): getLayout() is their
 * content.
 */
public abstract class BaseActivityDialog extends BaseActivity {

    protected abstract Object getLayout();

    @Override
    protected Object getContentLayout() {
        return getLayout();
    }
}
