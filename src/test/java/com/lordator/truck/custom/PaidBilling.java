package com.lordator.truck.custom;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import billing.PayStandIn;

/** The payment service answering paid, for the tests that name it in their config: the stand-in itself never does. */
@Implements(PayStandIn.class)
public class PaidBilling {

    @Implementation
    public static boolean pay(String way, String orderId, double amount) {
        return true;
    }
}
