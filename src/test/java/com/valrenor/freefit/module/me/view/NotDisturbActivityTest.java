package com.valrenor.freefit.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotDisturbActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void forgetTheTimer() {
        Hawk.delete("is_support_not_disturb_timer_switch");
    }

    @Test
    public void theAllDayLabelSitsOnTheRowOfItsSwitch() {
        // A watch with the timed mode: the switch on the first row is the all-day one.
        Hawk.put("is_support_not_disturb_timer_switch", true);
        NotDisturbActivity screen = screens.open(NotDisturbActivity.class).get();
        TextView label = screen.findViewById(R.id.not_disturb_all_day_tv);

        assertEquals(screen.getString(R.string.set_hands_up_screen_on_all_day_title), label.getText().toString());
        assertSame(screen.findViewById(R.id.switch_not_disturb_on).getParent(), label.getParent());
    }
}
