// Stand-in for androidx.core.app.NotificationCompat.Builder under the app's name compat.NotificationBuilder.
// The app writes the builder's fields directly (notification.icon / notification.defaults, contentTitle,
// contentText, contentIntent); build() hands them to the real setters before the real build().
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder extends NotificationCompat.Builder {

    /** The notification being built: its icon and defaults are read by build(). */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** NotificationCompat.Builder.limitCharSequenceLength: cuts a text to the platform's 5120 chars. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    /**
     * An obfuscated builder setter whose constant argument was stripped; it changes nothing the
     * reminder shows (BootReceiver sets auto-cancel and defaults itself).
     */
    public void configure() {
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon);
        setDefaults(notification.defaults);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        return super.build();
    }
}
