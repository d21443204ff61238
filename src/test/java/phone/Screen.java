package phone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Driving a screen as its user would, with the main looper's clock keeping to real time. */
public final class Screen {
    private Screen() {
    }

    /** Runs the main looper, as time passes, until done holds (background work and the network get 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 10);
    }

    /**
     * Runs the main looper until done holds, for at most the given seconds. Its clock moves with real
     * time, so the app's own timeouts fire as late as on a phone, and no earlier than background answers.
     */
    public static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        long start = System.nanoTime();
        long moved = 0;
        while (!done.getAsBoolean() && moved < seconds * 1000L) {
            Thread.sleep(10);
            long now = (System.nanoTime() - start) / 1_000_000;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - moved));
            moved = now;
        }
        assertTrue(done.getAsBoolean());
    }

    /** The list's row at a position, laid out at a phone's width (360 dp) even where the screen gives the list no room. */
    public static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            int width = (int) (360 * list.getResources().getDisplayMetrics().density);
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4 * width, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, width, 4 * width);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end a third of its height at a time, as a finger does, and hands over each row shown after each step. */
    public static void scrollThrough(RecyclerView list, Consumer<View> shown) {
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 3);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) shown.accept(list.getChildAt(i));
        }
    }
}
