package com.lordator.truck.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.model.LoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start. {@link #start()} is also the README's start command: it launches the app as the host does, against
 * the server stand-in, and prints the screen it reaches with its texts. With -Dstart.phone and -Dstart.pwd it
 * first registers that account on the server and saves it in the app, so the start re-logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            Host.register(phone, System.getProperty("start.pwd"));
            save(phone, System.getProperty("start.pwd"));
        }
        Activity screen = launch();
        LoginData account = PersistentUtil.loadAccount(Host.app());
        System.out.println("Account: " + (account == null ? "none (guest)" : account.getPhone()));
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Host.texts(screen)) {
            System.out.println("  " + text);
        }
        assertEquals("HomeActivity", screen.getClass().getSimpleName());
        assertTrue(Host.texts(screen).contains("小面包车"));
    }

    @Test
    public void savedAccountLogsInAgainAtStart() {
        Host.register("13800070001", "123456");
        save("13800070001", "123456");
        assertEquals("HomeActivity", launch().getClass().getSimpleName());
        assertNotNull(PersistentUtil.loadAccount(Host.app()).getCustomId());
    }

    @Test
    public void failedReloginClearsTheAccountAndOpensLogin() {
        Host.register("13800070002", "123456");
        save("13800070002", "654321");
        assertEquals("LoginActivity", launch().getClass().getSimpleName());
        assertEquals(Host.app().getString(R.string.login_fail), ShadowToast.getTextOfLatestToast());
        assertNull(PersistentUtil.loadAccount(Host.app()));
    }

    private static void save(String phone, String pwd) {
        LoginData account = new LoginData();
        account.setPhone(phone);
        account.setPwd(pwd);
        PersistentUtil.saveAccount(Host.app(), account);
    }

    private static Activity launch() {
        Host host = new Host();
        host.launch();
        host.runUntil(() -> !host.top().getClass().getSimpleName().equals("SplashActivity"));
        return host.settle();
    }
}
