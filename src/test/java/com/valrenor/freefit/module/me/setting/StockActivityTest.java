package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import phone.Screen;

/** A stock found by the search is added with + and then listed among the favourites. */
@RunWith(RobolectricTestRunner.class)
public class StockActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void aStockFoundBySearchIsAddedToTheFavourites() throws Exception {
        BackendServer server = BackendServer.local();
        server.useForApp();
        server.publishStock("600519", "Kweichow Moutai", 1510.5, 1500.0);
        server.publishStock("000001", "Ping An Bank", 11.2, 11.4);

        ActivityController<StockActivity> stocks = screens.open(StockActivity.class);
        stocks.get().findViewById(R.id.stock_search_iv).performClick();
        Intent search = shadowOf(stocks.get()).getNextStartedActivity();
        ActivityController<SearchStockActivity> searching = screens.open(SearchStockActivity.class, search);
        ((EditText) searching.get().findViewById(R.id.searchStockEt)).setText("moutai");
        RecyclerView found = searching.get().findViewById(R.id.recyclerView);
        Screen.await(() -> found.getAdapter().getItemCount() == 1);
        Screen.row(found, 0).findViewById(R.id.item_search_stock_state_iv).performClick();
        // The screens stay open until the backend has the change, as a user waits for it.
        Screen.await(() -> favourites(server).contains("600519"));
        searching.pause().stop().destroy();
        stocks.pause().stop().destroy();

        ActivityController<StockActivity> again = screens.open(StockActivity.class);
        RecyclerView favourites = again.get().findViewById(R.id.recyclerView);
        Screen.await(() -> favourites.getAdapter().getItemCount() == 1);
        assertEquals("600519", ((TextView) Screen.row(favourites, 0).findViewById(R.id.item_stock_serial_number_tv)).getText().toString());
        assertEquals("+0.70%", ((TextView) Screen.row(favourites, 0).findViewById(R.id.item_stock_price_changed_tv)).getText().toString());
    }

    private static String favourites(BackendServer server) {
        try {
            URLConnection get = new URL(server.url() + "app/v1/stock/getSelectedList?pageNo=1&pageSize=30").openConnection();
            get.setRequestProperty("accessToken", Hawk.get("accessToken", ""));
            try (InputStream in = get.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
