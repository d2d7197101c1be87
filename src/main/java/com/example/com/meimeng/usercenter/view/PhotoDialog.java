/*
 * Dialog offering to take a photo, pick one from the gallery, or cancel. Both photo actions give
 * ImageSelectedHelper crop options chosen by the type passed to the constructor, and forward the
 * resulting path to the GetPhotoListener. Window parameters are applied in onCreate before the
 * layout is set, and then ButterKnife binds the three buttons.
 */
package com.example.com.meimeng.usercenter.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.com.meimeng.R;
import com.yiqihudong.imageutil.CropOptions;
import com.yiqihudong.imageutil.ImageSelectedHelper;
import com.yiqihudong.imageutil.view.ImageCropCallback;

public class PhotoDialog extends Dialog {
    @Bind(R.id.dialog_take_photo)
    TextView dialogTakePhoto;
    @Bind(R.id.dialog_ablum_photo)
    TextView dialogAblumPhoto;
    @Bind(R.id.dialog_cancle)
    TextView dialogCancle;
    private Context mContext;
    private GetPhotoListener getPhotoListener;
    private boolean isCricle;//true为圆圈
    /**
     * Crop mode read by initHeadOptions: 0, 1, 2, or any other value for the default.
     */
    private int typeModel = 0;

    public PhotoDialog(@NonNull Context context,int type) {
        super(context, R.style.BlankDialog);
        mContext = context;
        typeModel = type;
    }


    /**
     * Must be called before a photo is chosen, because both crop callbacks call the listener
     * without a null check.
     */
    public void setGetPhotoListener(GetPhotoListener getPhotoListener) {
        this.getPhotoListener = getPhotoListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setParam(window);
        setContentView(R.layout.dialog_photo_layout);
        ButterKnife.bind(this);
    }

    private void setParam(Window window) {
        window.setWindowAnimations(R.style.base_ios_anim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The cast requires the dialog's context to be an Activity; any other Context throws
        // ClassCastException. y is set to the full display height, with width matching the parent
        // and height wrapping the content.
        wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.dialog_take_photo)
    public void onTakePhoto() {
        ImageSelectedHelper.camera(mContext, true,initHeadOptions(typeModel), new ImageCropCallback() {
            @Override
            public void call(String path) {
                getPhotoListener.urlPhoto(path);
            }
        });
    }

    @OnClick(R.id.dialog_ablum_photo)
    public void onAblumPhoto() {
        ImageSelectedHelper.selectedSingleImageFromGallery(mContext, true,initHeadOptions(typeModel),
                new ImageCropCallback() {
                    @Override
                    public void call(String path) {
                        getPhotoListener.urlPhoto(path);
                    }
                });
    }

    @OnClick(R.id.dialog_cancle)
    public void onCancle() {
        dismiss();
    }

    public interface GetPhotoListener {
        void urlPhoto(String url);
    }

    /**
     * Bottom controls are hidden for every type. Aspect ratios (X over Y): type 0 and the default
     * give 1:1, type 1 gives 2:1, and type 2 gives 1:1 with a circular dimmed layer and no crop
     * frame. The grid is hidden in every case.
     */
    private CropOptions initHeadOptions(int typeModel) {
        CropOptions cropOptions = new CropOptions();

        cropOptions.setHideBottomControls(true);
        switch (typeModel) {
            case 0://头像
                cropOptions.setShowCropGrid(false);
                cropOptions.setAspectX(1);
                cropOptions.setAspectY(1);
                break;
            case 1://形象照
                cropOptions.setShowCropGrid(false);
                cropOptions.setAspectX(2);
                cropOptions.setAspectY(1);
                break;
            case 2://展示照
                cropOptions.setAspectY(1);
                cropOptions.setAspectX(1);
                cropOptions.setCircleDimmedLayer(true);
                cropOptions.setShowCropFrame(false);
                cropOptions.setShowCropGrid(false);
                break;
            default://默认头像格式
                cropOptions.setShowCropGrid(false);
                cropOptions.setAspectX(1);
                cropOptions.setAspectY(1);
                break;
        }
        return cropOptions;
    }
}
