// Stand-in for com.yiqihudong.imageutil (image picking library, not served by any registry):
// receives the paths of the pictures picked from the gallery.
package com.yiqihudong.imageutil.callback;

import java.util.List;

public interface SelectPicCallback {
    void selectPic(List<String> paths);
}
