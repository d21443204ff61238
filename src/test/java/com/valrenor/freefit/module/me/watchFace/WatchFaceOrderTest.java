package com.valrenor.freefit.module.me.watchFace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import phone.Screen;

/** The order button of the custom-face screen lists the account's watch-face orders, paid and unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceOrderTest {
    private ActivityController<WatchFaceCustomActivity> custom;
    private ActivityController<WatchFaceOrderActivity> orders;

    @After
    public void close() {
        if (orders != null) orders.pause().stop().destroy();
        if (custom != null) custom.pause().stop().destroy();
        MeSetup.unbindWatch();
        Hawk.delete("dial_type");
    }

    @Test
    public void theOrderListShowsTheOrdersMade() throws Exception {
        // A store of its own, so that only these orders are listed.
        BackendServer shop = new BackendServer().start(0);
        try {
            shop.useForApp();
            shop.publishOrder(3, "Blue Runner", "0.99", 1);
            shop.publishOrder(4, "Red Sunset", "1.99", 0);
            MeSetup.bindWatch();
            Hawk.put("dial_type", 2);

            Intent photo = new Intent(RuntimeEnvironment.getApplication(), WatchFaceCustomActivity.class).putExtra("type", 1);
            custom = Robolectric.buildActivity(WatchFaceCustomActivity.class, photo).setup();
            View order = custom.get().findViewById(R.id.watch_face_center_order_iv);
            assertEquals(View.VISIBLE, order.getVisibility());
            order.performClick();
            Intent opened = shadowOf(custom.get()).getNextStartedActivity();
            orders = Robolectric.buildActivity(WatchFaceOrderActivity.class, opened).setup();

            RecyclerView list = orders.get().findViewById(R.id.recyclerView);
            Screen.await(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("Blue Runner", text(Screen.row(list, 0), R.id.item_watch_face_orders_name_tv));
            assertEquals(orders.get().getString(R.string.item_watch_face_order_complete_title),
                    text(Screen.row(list, 0), R.id.item_watch_face_orders_trade_state_tv));
            assertEquals("1.99", text(Screen.row(list, 1), R.id.item_watch_face_orders_price_tv));
            assertEquals(orders.get().getString(R.string.item_watch_face_order_incomplete_title),
                    text(Screen.row(list, 1), R.id.item_watch_face_orders_trade_state_tv));
        } finally {
            shop.stop();
            BackendServer.local().useForApp();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
