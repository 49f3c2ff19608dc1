/*
 * Settings screen: on creation it fills the version text with the installed app's version name.
 * Its clicks close the screen, open the tips or policy screen, build a rate dialog, or show a
 * dialog about the save path. Views and click handlers are wired by Butter Knife through
 * SettingActivity_ViewBinder.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;

import unnamed.RateDialog;
import unnamed.SettingDialogDismissListener;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    public TextView mTextVersion;

    @Override
    protected Object getContentLayout() {
        return R.layout.activity_setting;
    }

    @OnClick(R.id.iv_close)
    public void doClose() {
        finish();
    }

    @OnClick(R.id.layout_tip)
    public void doOpenTips() {
        startActivity(new Intent(this, UserTipActivity.class).putExtra("first", false));
    }

    @OnClick(R.id.layout_policy)
    public void doOpenPolicy() {
        startActivity(new Intent(this, PolicyActivity.class));
    }

    @OnClick(R.id.layout_rate)
    public void doRate() {
        // A non-cancelable dialog is not closed by the back key.
        RateDialog rateDialog = new RateDialog(this);
        rateDialog.setCancelable(false);
    }

    @OnClick(R.id.layout_path_save)
    public void doShowPath() {
        showSavePathDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts empty so the variable is defined even if the lookup throws; on failure the
        // version text keeps what the layout gives it, and the error is only printed.
        String versionName = "";
        try {
            // Flags 0 asks only for basic info about this app's own package; a
            // NameNotFoundException falls into the broad catch below.
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            mTextVersion.setText(getString(R.string.st_version_sum, versionName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSavePathDialog(Context context) {
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View dialogLayoutView = LayoutInflater.from(context).inflate(R.layout.dialog_show_path_save, null);
        TextView btnOk = dialogLayoutView.findViewById(R.id.btn_ok);

        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogLayoutView).create();
        // Taps outside the dialog don't close it.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The listener is attached after show() and is given both this activity and the dialog.
        btnOk.setOnClickListener(new SettingDialogDismissListener(this, dialog));
    }
}
