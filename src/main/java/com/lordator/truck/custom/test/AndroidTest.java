/*
 * Instrumented tests that log their results instead of asserting them. One parses the account.json
 * asset into a generic result wrapper, and the other formats a fixed timestamp.
 */
package com.lordator.truck.custom.test;

import android.test.AndroidTestCase;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.model.AccountData;
import com.lordator.truck.custom.model.ResultData;

public class AndroidTest extends AndroidTestCase {

    public void testReadAccount() {
        String account = CommUtils.readAssets(mContext, "account.json");
        // The anonymous TypeReference subclass keeps the nested generic type, so fastjson can
        // build a ResultData that holds an AccountData.
        ResultData<AccountData> accountData = JsonUtils.fromJsonGeneric(account, new TypeReference<ResultData<AccountData>>() {
        });
        Log.v("sohot", String.valueOf(accountData.getData()));
    }


    public void testFormatTime() {
        long timeMillis = 1455811199000l;
        System.currentTimeMillis();
        Log.v("sohot", CommUtils.getFormatTime(timeMillis));
    }
}
