/*
 * Stand-in for the billing service ("nf_pay_lib"): there is no store here, so every purchase is
 * answered unpaid and no subscription is ever reported. Each request is recorded and logged.
 */
package com.nf.paystandin;

import android.util.Log;

import com.alranix.service.JavaToJsService;

import java.util.ArrayList;
import java.util.List;

import pay.PayPlatform;

public class BillingLib extends PayPlatform {
    public static final int RESULT_UNPAID = 0;
    private static BillingLib sInstance;
    /** The purchase requests, in order. */
    public final List<String> requests = new ArrayList<>();

    public static BillingLib getInstance() {
        if (sInstance == null) sInstance = new BillingLib();
        return sInstance;
    }

    private void answerUnpaid(String request, int point) {
        requests.add(request + " " + point);
        Log.i("nf_pay_lib", request + " " + point + ": unpaid");
        JavaToJsService.getInstance().OnPayResult(String.valueOf(point), "", RESULT_UNPAID, "billing unavailable");
    }

    @Override
    public void pay(int point) {
        answerUnpaid("pay", point);
    }

    @Override
    public void buyInApp(int point) {
        answerUnpaid("buyInApp", point);
    }

    @Override
    public void buySubs(int point) {
        answerUnpaid("buySubs", point);
    }

    @Override
    public void checkSubs() {
        requests.add("checkSubs");
        Log.i("nf_pay_lib", "checkSubs: none");
        JavaToJsService.getInstance().OnPaySubInfo("");
    }
}
