package com.valrenor.freefit.module.ifly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.ai.AiHome;
import com.valrenor.freefit.module.ai.AiMainActivity;
import com.valrenor.freefit.module.ifly.bean.LanguageBean;
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel;
import com.valrenor.freefit.module.lark.LarkAi;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** ai_mode 2 sends the AI chat and translate entries to the ifly screens, whose typed text SparkChain answers once the app has started it. */
@RunWith(RobolectricTestRunner.class)
public class IflyAiChatTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void unInit() {
        IflyAiViewModel.unInit();
        App.aiIsConnected = false;
    }

    @Test
    public void typedQuestionIsAnsweredInTheChatList() throws Exception {
        // The app's own start, with the console keys its resources leave empty.
        IflyAi.connect();
        Hawk.put("is_support_ai_conversation", true);
        AiMainActivity main = screens.open(AiMainActivity.class).get();
        main.findViewById(R.id.ai_home_conversation_rl).performClick();
        AiConversationActivity chat = screens.open(main, AiConversationActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        LarkAi.drawOnChange(list);
        chat.<EditText>findViewById(R.id.ai_conversation_ed).setText("How far is the moon?");
        chat.findViewById(R.id.ai_conversation_send_iv).performClick();

        LarkAi.await(() -> "How far is the moon?".equals(answer(list)));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutTheSdkTheAnswerSaysDisconnected() throws Exception {
        IflyAiViewModel.unInit();
        AiConversationActivity chat = screens.open(AiConversationActivity.class).get();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        LarkAi.drawOnChange(list);
        chat.<EditText>findViewById(R.id.ai_conversation_ed).setText("How far is the moon?");
        chat.findViewById(R.id.ai_conversation_send_iv).performClick();

        String disconnected = chat.getString(R.string.app_ai_toast_disconnected);
        LarkAi.await(() -> disconnected.equals(answer(list)));
    }

    @Test
    public void typedSentencesAreTranslatedOneAfterTheOther() throws Exception {
        IflyAi.connect();
        // An English app translates English into Chinese.
        AiHome.translateTyped(screens, AiTranslateActivity.class, sentence -> "cn: " + sentence, "Good morning.", "Where is the station?");
    }

    @Test
    public void aVoiceLanguagePickedFromTheFullListIsTheChatsVoiceLanguage() throws Exception {
        IflyAi.connect();
        Hawk.put("is_support_ai_conversation", true);
        Hawk.delete("ai_conversation_language_code");
        // The translate screen comes first, so its language list is the one loaded first.
        AiHome.translateTyped(screens, AiTranslateActivity.class, sentence -> "cn: " + sentence, "Good morning.");
        AiMainActivity main = screens.open(AiMainActivity.class).get();
        main.findViewById(R.id.ai_home_conversation_rl).performClick();
        AiConversationActivity chat = screens.open(main, AiConversationActivity.class);

        // In voice mode the language opens the picker; Portuguese is chosen from its full list.
        chat.findViewById(R.id.ai_conversation_sound_iv).performClick();
        chat.findViewById(R.id.ai_conversation_audio_language_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picking = shadowOf(chat).getNextStartedActivityForResult();
        SelectLanguageActivity picker = screens.open(SelectLanguageActivity.class, picking.intent).get();
        // The hot languages' tab and back leaves the full list on its own.
        picker.findViewById(R.id.ifly_simultaneous_interpretation_select_language_translate_rb).performClick();
        picker.findViewById(R.id.ifly_simultaneous_interpretation_select_language_original_rb).performClick();
        RecyclerView all = picker.findViewById(R.id.recyclerView);
        List<?> languages = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) all.getAdapter()).getData();
        String portuguese = chat.getString(R.string.ai_translate_pt);
        int position = -1;
        for (int i = 0; i < languages.size(); i++) {
            if (portuguese.equals(((LanguageBean) languages.get(i)).getName())) position = i;
        }
        assertTrue(position >= 0);
        all.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        all.findViewHolderForAdapterPosition(position).itemView.performClick();
        picker.finish();
        shadowOf(chat).receiveResult(picking.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals(portuguese, chat.<TextView>findViewById(R.id.ai_conversation_audio_language_tv).getText().toString());
    }

    private static String answer(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        return row == null ? "" : row.itemView.<TextView>findViewById(R.id.item_ai_conversation_response_tv).getText().toString();
    }
}
