/*
 * Opens the messages screen under Robolectric and, once its list has loaded off the main thread,
 * checks the header title and that the empty-state view is shown in place of the hidden list.
 */
package valmetec.wristband.demo.library.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valmetec.wristband.demo.library.R;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /** The messages screen opens and, with no messages, shows the empty state. */
    @Test
    public void opensAndShowsTheEmptyState() throws InterruptedException {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View empty = screen.findViewById(R.id.background);
        // Polls for up to 100 rounds of 20 ms, about 2 s, idling the main looper each round so
        // results posted back from the loading thread get applied; if the view never becomes
        // visible, the asserts below fail.
        for (int i = 0; i < 100 && empty.getVisibility() != View.VISIBLE; i++) { // loaded on its own thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(screen.getString(R.string.news), ((TextView) screen.findViewById(R.id.public_head_title)).getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.message_recycler).getVisibility());
    }
}
