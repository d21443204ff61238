package com.valrenor.freefit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** App's backend calls: the ad switches and the sign-in check. */
@RunWith(RobolectricTestRunner.class)
public class AppBackendTest {
    private EventManager.OnAdState adState;

    @Subscribe
    public void onAdState(EventManager.OnAdState state) {
        adState = state;
    }

    @Test
    public void adFlagStoresTheSwitchesAndTellsTheScreens() throws Exception {
        BackendServer.local().useForApp();
        Hawk.put("isShowAd", true);
        EventBus.getDefault().register(this);
        App.getInstance().getAdFlag();
        try {
            MeSetup.await(() -> adState != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNotNull(adState);
        assertFalse(Hawk.get("isShowAd", true));
        assertFalse(Hawk.get("isProductIntro", true));
    }

    @Test
    public void isLoginAsksToSignInWhenThereIsNoToken() {
        Hawk.delete("HAS_TOKEN");
        assertFalse(App.getInstance().isLogin(true));
        assertTrue(ShadowToast.showedToast(App.getInstance().getString(R.string.loginFirstOfAllTip)));
    }
}
