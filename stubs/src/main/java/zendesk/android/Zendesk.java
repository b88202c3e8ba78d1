// Stand-in for the Zendesk support-chat host (not in this build): called members only.
package zendesk.android;

import android.content.Context;
import android.widget.Toast;

/** There is no support-chat service here: showing the chat only tells the user so. */
public final class Zendesk {
    private static final Zendesk INSTANCE = new Zendesk();
    private final Messaging messaging = new Messaging();

    private Zendesk() {
    }

    public static Zendesk getInstance() {
        return INSTANCE;
    }

    public Messaging getMessaging() {
        return messaging;
    }

    public static final class Messaging {
        private Messaging() {
        }

        public void showMessaging(Context context) {
            if (context != null) {
                Toast.makeText(context, "Support chat is not available.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
