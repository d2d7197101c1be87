// Stand-in for com.github.lzyzsd.jsbridge (JsBridge, not served by any registry): the answer
// channel from a native handler back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
