/*
 * Builds OkGo GET and POST requests whose relative URLs are appended to the pay server base
 * address from PayNetConstant. Callers get the factory through a lazily created, process-wide
 * singleton. Only postRequest adds an Accept-Language header; upload and download requests use the
 * bare verb. Multi-file uploads are built differently: each file gets its own request to a fixed
 * upload address, returned in a map keyed by absolute path.
 */
package cn.com.calriro.module.auth.pay.paynetwork;

import com.android_base.core.common.net.AbsRequestFactory;
import com.android_base.core.common.net.requestnettypes.okgorequest.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pushlish.tang.com.commonutils.others.FileUtils;

public class PayRequestFactory extends AbsRequestFactory {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance to another thread.
     */
    static volatile PayRequestFactory requestFactory = null;

    public static PayRequestFactory getInstance() {
        if (requestFactory == null) {
            synchronized (PayRequestFactory.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (requestFactory == null) {
                    requestFactory = new PayRequestFactory();
                }
            }
        }
        return requestFactory;
    }

    @Override
    public GetRequest getRequest(String url) {
        // The url is concatenated as is, so callers pass paths with a leading slash; for example
        // PAY_ORDER_SIGN yields base + "/order/sign/get".
        GetRequest getRequest = OkGo.get(PayNetConstant.PAY_BASE_URL + url);
        return getRequest;
    }

    @Override
    public PostRequest postRequest(String url) {
        PostRequest postRequest = OkGo.post(PayNetConstant.PAY_BASE_URL + url)
                .headers("Accept-Language", "zh_CN");
           return postRequest;
    }

    @Override
    public PostRequest uploadRequest(String url) {
        PostRequest postRequest = OkGo.post(PayNetConstant.PAY_BASE_URL + url);
        return postRequest;
    }

    @Override
    public GetRequest downloadRequest(String url) {
        GetRequest getRequest = OkGo.get(PayNetConstant.PAY_BASE_URL + url);
        return getRequest;
    }


    // One upload request per existing file, keyed by its absolute path; other entries are skipped
    @Override
    public Map<String, PostRequest> mutipleFileReuqst(List<Object> objs) {

        List<String> fileList = new ArrayList<>();

        HashMap<String, PostRequest> map = new HashMap<>();

        for (Object fileobj : objs) {

             // A fresh request per entry uses the fixed upload address, not PAY_BASE_URL, and
             // always carries name=file; it is built even for entries that are then skipped.
             PostRequest postRequest = OkGo.post("http://203.0.113.10:8080/service/api/file/upload").params("name", "file");
            if (fileobj instanceof String && FileUtils.isFileExists((String) fileobj)) {
                File file = FileUtils.getFileByPath((String) fileobj);
                postRequest.params("filename", file);

                // The same file given once as a String and once as a File maps to one key, so the
                // later request overwrites the earlier.
                map.put(file.getAbsolutePath(), postRequest);
            } else if (fileobj instanceof File && FileUtils.isFileExists((File) fileobj)) {
                File file = (File) fileobj;
                postRequest.params("filename", file);

                map.put(file.getAbsolutePath(), postRequest);

            }

        }
        // Empty input, or input with no existing files, gives an empty map.
        return map;

    }

}
