// Stand-in for com.yiqihudong.imageutil (image picking library, not served by any registry):
// receives the path of the picked (and, when asked, cropped) picture.
package com.yiqihudong.imageutil.view;

public interface ImageCropCallback {
    void call(String path);
}
