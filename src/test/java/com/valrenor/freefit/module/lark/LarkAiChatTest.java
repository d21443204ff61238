package com.valrenor.freefit.module.lark;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.ai.AiHome;
import com.valrenor.freefit.module.ai.AiMainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ai_mode 3 sends the AI chat entry to the lark screen, whose typed question the OTek agent answers. */
@RunWith(RobolectricTestRunner.class)
public class LarkAiChatTest {
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void connect() throws Exception {
        LarkAi.start();
        LarkAi.connect();
    }

    @After
    public void stop() {
        App.aiIsConnected = false;
    }

    @Test
    public void typedQuestionIsAnsweredInTheChatList() throws Exception {
        Hawk.put("is_support_ai_conversation", true);
        AiMainActivity main = screens.open(AiMainActivity.class).get();
        main.findViewById(R.id.ai_home_conversation_rl).performClick();
        LarkAiConversationActivity chat = screens.open(main, LarkAiConversationActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        LarkAi.drawOnChange(list);
        chat.<EditText>findViewById(R.id.ai_conversation_ed).setText("How far is the moon?");
        chat.findViewById(R.id.ai_conversation_send_iv).performClick();

        LarkAi.await(() -> "How far is the moon?".equals(answer(list)));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void typedSentencesAreTranslatedOneAfterTheOther() throws Exception {
        // The translation agent answers each sentence with its text.
        AiHome.translateTyped(screens, AiTranslateActivity.class, sentence -> sentence, "Good morning.", "Where is the station?");
    }

    private static String answer(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        return row == null ? "" : row.itemView.<TextView>findViewById(R.id.item_ai_conversation_response_tv).getText().toString();
    }
}
