// Stand-in for com.yiqihudong.imageutil (image picking/cropping library, not served by any
// registry): the crop settings. ImageSelectedHelper crops to aspectX:aspectY; the other settings
// describe the crop screen's look, which this stand-in has no screen for.
package com.yiqihudong.imageutil;

public class CropOptions {
    private int aspectX;
    private int aspectY;
    private boolean hideBottomControls;
    private boolean showCropGrid;
    private boolean showCropFrame;
    private boolean circleDimmedLayer;

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public void setHideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
    }
}
