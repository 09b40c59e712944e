// Stand-in for media3's media source factory under the name sources.MediaSourceFactory
// (PlayerMusicTabs): it makes a real androidx.media3 MediaSource for a media item, read over HTTP(S).
package sources;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import media.MediaItem;

public final class MediaSourceFactory {
    private MediaSourceFactory() {
    }

    public static MediaSource createSource(MediaItem mediaItem) {
        return new DefaultMediaSourceFactory(new DefaultHttpDataSource.Factory()).createMediaSource(mediaItem.item);
    }
}
