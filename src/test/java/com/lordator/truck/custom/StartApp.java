package com.lordator.truck.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.common.utils.PersistentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app as the host does, against the server stand-in, and prints the
 * screen it reaches with its texts. With -Dstart.phone and -Dstart.pwd it first registers that account on the
 * server and saves it in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            LoginData account = new LoginData();
            account.setPhone(phone);
            account.setPwd(System.getProperty("start.pwd"));
            Host.register(phone, account.getPwd());
            PersistentUtil.saveAccount(Host.app(), account);
        }
        Host host = new Host();
        host.launch();
        host.runUntil(() -> !host.top().getClass().getSimpleName().equals("SplashActivity"));
        Activity screen = host.settle();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Host.texts(screen)) {
            System.out.println("  " + text);
        }
        assertEquals("HomeActivity", screen.getClass().getSimpleName());
    }
}
