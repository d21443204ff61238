package com.valrenor.freefit.module.ai;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;

import java.util.function.UnaryOperator;

/** The AI home's screens, driven as the user does, whichever back-end ai_mode names. */
public final class AiHome {
    private AiHome() {
    }

    /**
     * Opens the translate screen from the AI home (the back-end's own, of the given class) and types
     * each sentence after the other, waiting after each pause in typing until the screen shows it as
     * the back-end translates it.
     */
    public static void translateTyped(Screens screens, Class<? extends Activity> translateScreen,
            UnaryOperator<String> translated, String... sentences) throws InterruptedException {
        Hawk.put("is_support_ai_translation", true);
        AiMainActivity main = screens.open(AiMainActivity.class).get();
        main.findViewById(R.id.ai_home_translate_rl).performClick();
        Activity screen = screens.open(main, translateScreen);
        TextView translation = screen.findViewById(R.id.ai_translate_translation_tv);
        for (String sentence : sentences) {
            screen.<EditText>findViewById(R.id.ai_translate_original_ed).setText(sentence);
            MeSetup.await(() -> translated.apply(sentence).contentEquals(translation.getText()));
        }
    }
}
