package tabs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ixlevia.components.activity.player.PlayerMusicTabs;

/**
 * Listener for the music screen's "which list plays in the workout" dialog. Kind 0 is the
 * single-choice list: it remembers the tapped row. Kind 1 is the positive button: it saves the
 * remembered row as the "playFav" preference ("1" plays all music, anything else the favourites).
 */
public final class OptionsDialogListener implements DialogInterface.OnClickListener {

    public final PlayerMusicTabs activity;
    public final int kind;

    public OptionsDialogListener(PlayerMusicTabs activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.selectedSong = which;
                break;
            default:
                SharedPreferences.Editor editor = activity.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
                editor.putString("playFav", String.valueOf(activity.selectedSong));
                editor.apply();
                break;
        }
    }
}
