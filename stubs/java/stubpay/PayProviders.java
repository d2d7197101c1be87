/*
 * Plain stand-in for the third-party payment providers behind ThirdPayManager (Alipay, channel 0,
 * and WeChat Pay, channel 1): a billing service that can't be had here. Every payment answers
 * unpaid (FAILED) unless a test's own call to answer() sets the next result. A paid answer is
 * reported to the pay server (/order/notify), as the provider's server would, before the app hears
 * of it.
 */
package stubpay;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PayProviders {

    public static final int PAID = 0;
    public static final int FAILED = 1;
    public static final int CANCELLED = 2;

    private static int nextAnswer = FAILED;

    public interface Callback {
        void onResult(int result);
    }

    /** Test-only: the answer of the next payment. */
    public static synchronized void answer(int result) {
        nextAnswer = result;
    }

    private static synchronized int take() {
        int answer = nextAnswer;
        nextAnswer = FAILED;
        return answer;
    }

    /**
     * The sign argument is ignored here, so a payment goes ahead whatever signature it carries;
     * the real Alipay and WeChat Pay services check the signed order and refuse one whose
     * signature does not verify.
     */
    public static void pay(final int channel, final String orderCode, String sign, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = take();
                if (result == PAID && !notifyPaid(channel, orderCode)) {
                    result = FAILED;
                }
                final int answer = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(answer);
                    }
                });
            }
        }).start();
    }

    private static boolean notifyPaid(int channel, String orderCode) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://pay.example:9085/order/notify").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("{\"orderCode\":\"" + orderCode + "\",\"payChanel\":" + channel + "}").getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
