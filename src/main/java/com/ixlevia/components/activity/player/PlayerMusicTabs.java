/*
 * Shows two music tabs in a pager and plays one streamed track at a time through a single
 * ExoPlayer, with a play button and a song-choice dialog in the toolbar menu. onCreate builds the
 * player, wires the tabs, views and listeners, and prepares a default track without starting it;
 * playTrack later swaps the media source and toggles playback. The player, playButton and
 * musicNames fields are set up in onCreate, so playTrack and the menu handler depend on it having
 * run, and onDestroy releases the player and sets it to null.
 */
package com.ixlevia.components.activity.player;

import app.callbacks.TaskDispatcher;

import handlers.AddWorkoutClickListener;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayer.Builder;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import app.player.listeners.PlayerStateListener;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlevia.components.R;

import tabs.OptionsDialogListener;
import tabs.TabsPagerAdapter;

import app.bmi.YesStretchingFragment;
import app.bmi.NoStretchingFragment;

import base.AlertDialogBuilder;
import base.DialogParams;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.player.MusicSource;

import java.util.ArrayList;

import messages.MessageBar;

import com.google.android.material.snackbar.Snackbar;

public class PlayerMusicTabs extends AppCompatActivity {

    public ImageButton playButton;
    /**
     * Handler on the thread that created the activity; onDestroy removes progressTask from it so
     * pending posts of that task do not outlive the screen.
     */
    public final Handler handler = new Handler();
    public final TaskDispatcher progressTask = new TaskDispatcher(this, 16);
    public ExoPlayer player;
    public MessageBar messageBar;
    public ProgressBar progressBar;
    public String[] musicNames = null;
    /**
     * Index into musicNames of the favourite song, reloaded from preferences each time the song
     * dialog opens; the default 1 selects the second name.
     */
    public int selectedSong = 1;
    public View rootView;
    public ViewPager viewPager;

    /**
     * Loads fileName from the music base address, starts it, then sets the play button icon from
     * the player's reported state.
     */
    public final void playTrack(String fileName, String title) {
        // Each call replaces the current media source, so a track that was playing is dropped in
        // favour of fileName; prepare has to follow setMediaSource before playback can begin.
        MediaItem mediaItem = MediaItem.fromUri(MusicSource.trackUrl(this, fileName));
        ExoPlayer audioPlayer = this.player;
        // getClass() throws NullPointerException if onDestroy has already released the player and
        // set this field to null.
        audioPlayer.getClass();
        audioPlayer.setMediaSource(new DefaultMediaSourceFactory(new DefaultHttpDataSource.Factory()).createMediaSource(mediaItem));
        this.player.prepare();
        this.player.setPlayWhenReady(true);
        ((TextView) findViewById(R.id.songName)).setText(title);
        // Toggle: if the player already reports playing it is paused and the play icon shown,
        // otherwise play is requested and the pause icon shown, so the icon matches the state the
        // player is being moved to.
        if (this.player.isPlaying()) {
            this.player.setPlayWhenReady(false);
            this.playButton.setImageResource(R.drawable.button_play);
            return;
        }
        this.player.setPlayWhenReady(true);
        this.playButton.setImageResource(R.drawable.button_pause);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_tabs);
        this.rootView = findViewById(R.id.main_content);
        // The player is built first because the listener and the default track below both use
        // this.player.
        Builder audioPlayerBuilder = new Builder(this);
        this.player = audioPlayerBuilder.build();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_mal_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.equipment_music));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.applyStatusBarToActivity(this);
        this.viewPager = findViewById(R.id.viewPager);
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        ArrayList fragments = tabsPagerAdapter.fragments;
        ArrayList titles = tabsPagerAdapter.titles;
        fragments.add(new YesStretchingFragment());
        titles.add(getString(R.string.timeBetweenStretches));
        fragments.add(new NoStretchingFragment());
        titles.add(getString(R.string.other_music_tab));
        this.viewPager.setAdapter(tabsPagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(this.viewPager);
        this.playButton = findViewById(R.id.playBtn);
        this.progressBar = findViewById(R.id.progressBar);
        this.progressBar.setProgress(0);
        // Progress is kept on a 0 to 10000 scale, so a value of 5000 fills half the bar.
        this.progressBar.setMax(10000);
        // Loaded here because the song dialog in onOptionsItemSelected indexes into this array.
        this.musicNames = getResources().getStringArray(R.array.musicNames);
        ExoPlayer audioPlayer = this.player;
        PlayerStateListener playerStateListener = new PlayerStateListener(this, 1);
        audioPlayer.addListener(playerStateListener);
        this.messageBar = new MessageBar(13);
        this.playButton.setOnClickListener(new AddWorkoutClickListener(this, 4));
        // Prepares a default track without calling setPlayWhenReady, so it buffers but stays
        // paused until the play button is used; any exception while building the source shows a
        // Snackbar instead, where -1 is Snackbar.LENGTH_SHORT.
        try {
            ((TextView) findViewById(R.id.songName)).setText("All that");
            MediaItem mediaItem = MediaItem.fromUri(MusicSource.trackUrl(this, "allthat.mp3"));
            ExoPlayer currentPlayer = this.player;
            currentPlayer.getClass();
            currentPlayer.setMediaSource(new DefaultMediaSourceFactory(new DefaultHttpDataSource.Factory()).createMediaSource(mediaItem));
            this.player.prepare();
        } catch (Exception e) {
            Snackbar.make(this.rootView, "Cannot load audio file", -1).show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fav_list_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending progressTask posts are cleared first, then the player is released and nulled so
        // a repeated call skips the release.
        this.handler.removeCallbacks(this.progressTask);
        ExoPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.release();
            this.player = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else {
            String defaultSong = this.musicNames[1];
            // Every menu item other than Up opens the song dialog; the favourite is stored as text
            // under playFav with "1" as the default, and parseInt throws NumberFormatException if
            // that text is not a whole number.
            this.selectedSong = Integer.parseInt(getSharedPreferences("ID_STORAGE", MODE_PRIVATE).getString("playFav", "1"));
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(getString(R.string.alertMusic));
            // Single-choice list of songs with the saved favourite checked
            DialogParams params = builder.params;
            params.items = this.musicNames;
            params.itemClickListener = new OptionsDialogListener(this, 0);
            params.checkedItem = this.selectedSong;
            params.singleChoice = true;
            // The list clicks and the Yes button both go through OptionsDialogListener, with
            // second arguments 0 and 1; Cancel has no listener attached.
            builder.setPositiveButton(R.string.yesPosButton, new OptionsDialogListener(this, 1));
            builder.setNegativeButton(R.string.cancelButton, null);
            builder.show();
        }
        // Both branches fall through to the superclass handler after acting.
        return super.onOptionsItemSelected(menuItem);
    }
}
