/*
 * Presents a full-width, wrap-height dialog of photo actions that opens and closes with the
 * base_ios_anim window animation. onCreate sizes and offsets the window through setParam, then
 * makes a tap on the inherited content view mView dismiss the dialog. Touches outside the window
 * cancel it, as set in the constructor.
 */
package com.example.com.meimeng.usercenter.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.com.meimeng.R;
import com.example.com.meimeng.login.view.dialog.BaseDialog;

public class UserPhotoWallDialog extends BaseDialog {

    @Bind(R.id.dialog_photo_wall_cover)
    TextView dialogPhotoWallCover;
    @Bind(R.id.dialog_photo_wall_save)
    TextView dialogPhotoWallSave;
    @Bind(R.id.dialog_photo_wall_delete)
    TextView dialogPhotoWallDelete;
    @Bind(R.id.dialog_photo_wall_canel)
    TextView dialogPhotoWallCanel;
    @Bind(R.id.choose_view)
    RelativeLayout chooseView;
    private Context mContext;

    public UserPhotoWallDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window and mView come from BaseDialog, and they are read here only after
        // super.onCreate has run.
        setParam(window);
        mView.setFocusable(true);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_user_photo_set_layout;
    }

    private void setParam(Window window) {
        window.setWindowAnimations(R.style.base_ios_anim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // mContext must be an Activity, or this cast throws ClassCastException. The vertical
        // offset becomes the full display height in pixels, e.g. 1920 on a 1080×1920 screen.
        Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        wl.y = display.getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Passes the edited attributes back to the dialog so the new size and offset take effect.
        onWindowAttributesChanged(wl);
    }
    @OnClick({R.id.dialog_photo_wall_cover, R.id.dialog_photo_wall_save, R.id.dialog_photo_wall_delete, R.id.dialog_photo_wall_canel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_photo_wall_canel:
                dismiss();
                break;
        }
    }
}
