/*
 * Runs the practice screen for one lesson: it plays the lesson's bundled audio, tracks playback on
 * a seek bar, and pages through the lesson's questions. In onCreate the presenter is bound and the
 * download manager, dialog and first player are built. onLoadData then asks the presenter for the
 * question list, which comes back through onShowContentUI and becomes the pager's adapter. The
 * play button's tag, kept in step by isPlaying, decides whether a click starts or pauses the
 * shared MediaPlayer. A Handler task rereads the player every 100 ms to move the seek bar, and it
 * is halted while the user drags the thumb.
 */
package com.fendetra.englishlaboratory.ui.praticse;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;
import com.fendetra.englishlaboratory.Constant;
import com.fendetra.englishlaboratory.R;
import com.fendetra.englishlaboratory.base.BaseActivity;
import com.fendetra.englishlaboratory.model.Lesson;
import com.fendetra.englishlaboratory.model.Praticse;
import com.fendetra.englishlaboratory.utils.CustomViewPager;
import com.fendetra.englishlaboratory.utils.FontTextView;
import com.fendetra.englishlaboratory.utils.Utilities;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as the presenter's view, the pager's page listener and the seek bar's listener, so all
 * three report back to this one activity.
 */
public class PraticseActivity extends BaseActivity implements PraticsePresenter.View, ViewPager.OnPageChangeListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.activity_praticse)
    LinearLayout activity_praticse;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.imgNext)
    ImageView imgNext;

    @BindView(R.id.txt_lesson)
    FontTextView txtLesson;

    @BindView(R.id.img_play)
    ImageView imgPlay;

    @BindView(R.id.txt_count)
    FontTextView txtCount;

    private CustomViewPager viewPager;
    private SwipePageAdapter swipePageAdapter;
    private PraticsePresenter praticsePresenter;
    /**
     * Shared list of questions plus one trailing score entry. The fragments store each chosen
     * answer straight into its elements, so it holds the quiz state until the list is replaced.
     */
    private ArrayList<Praticse> listPraticse;
    private Lesson lesson;
    private Praticse praticse;
    /**
     * Index of the page on screen, kept by onPageSelected and read by the Back and Next buttons
     * and by updateEventButton.
     */
    private int currentPage = 0;
    /**
     * Tag values for the play button: PLAY means the next click should start playback, PAUSE means
     * it should pause.
     */
    private final String PLAY = "PLAY";
    private final String PAUSE = "PAUSE";
    private String mPath = "";
    private final String ext = ".mp3";
    private String mFileName = "";
    private int length = -1;
    private MediaPlayer mediaPlayer;
    private AdView mAdView;
    private ProgressDialog progressDialog;

    @BindView(R.id.songProgressBar)
    SeekBar songProgressBar;
    private Handler mHandler = new Handler();
    private Utilities utils;
    ThinDownloadManager manager;
    /**
     * Read by onTouchEvent; it starts false, so touches on the activity itself go unhandled until
     * setPagingEnabled(true) is called.
     */
    boolean enabled = false;

    public ArrayList<Praticse> getListPraticse() {
        return listPraticse;
    }

    public void setListPraticse(ArrayList<Praticse> listPraticse) {
        this.listPraticse = listPraticse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praticse);
        viewPager = (CustomViewPager)findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(this);
        praticsePresenter = new PraticsePresenter();
        praticsePresenter.bindView(this);
        manager = new ThinDownloadManager();
        // This player is released and replaced by onPrepareAudio a few lines later.
        mediaPlayer = new MediaPlayer();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        progressDialog.setMessage("Waiting...");
        progressDialog.setCancelable(false);
        viewPager.setPagingEnabled(true);
        /**
         * Get data info
         */
        lesson = (Lesson) getIntent().getExtras().getSerializable(Constant.LESSON);
        /**
         * Music timer
         */
        utils = new Utilities();
        // Routes drag start and drag stop to this activity, which halts the refresh task while the
        // thumb moves.
        songProgressBar.setOnSeekBarChangeListener(this);

        // This posts the seek bar task with a 100 ms delay, and the task only reads the player.
        // The player from onPrepareAudio on the next line is in place by the time the task runs.
        onLoadData(false);
        onPrepareAudio();
        /**
         * Load advertising
         */
        mAdView = (AdView)findViewById(R.id.ad_view);
        // Ads are initialised with the id from resources before the banner sends its first
        // request.
        MobileAds.initialize(this, getString(R.string.id_admod));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onResume resumes it only after the
        // activity has resumed.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Looks up a raw resource whose name equals the lesson id, releases any current player and
     * replaces it with one from MediaPlayer.create, which comes back prepared so start() can
     * follow directly. The completion listener puts the button back to the play icon and PLAY tag
     * when the track ends.
     */
    public void onPrepareAudio() {
        int id = getResources().getIdentifier(lesson.getId(), "raw", getPackageName());
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, id);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying(false);
            }
        });
    }

    private void prepareLoading() {
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    mediaPlayer.setDataSource(mPath + "/" + mFileName);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progressDialog.dismiss();
            }
        }.execute();


    }

    /**
     * The list is reloaded from the database, which drops every stored answer. On a reset, playback
     * also restarts from the start of a fresh player.
     */
    public void onLoadData(boolean isReset) {
        // Only the button is reset here; when isReset is false, a player that is already running
        // keeps running.
        imgPlay.setTag(PLAY);
        isPlaying(false);
        if (lesson != null) {
            // The presenter runs its query on this thread and, when a view is bound, hands the
            // list to onShowContentUI before returning, so the pager is rebuilt on page 0 by the
            // next line.
            praticsePresenter.onGetPraticseFromLocal(""+lesson.getId());
            txtLesson.setText(lesson.getName());
            songProgressBar.setProgress(0);
            // The bar works on a 0 to 100 scale; the refresh task and onStopTrackingTouch convert
            // between that scale and the player's milliseconds through utils.
            songProgressBar.setMax(100);
            // Starts the refresh loop in mUpdateTimeTask.
            updateProgressBar();
        }
        if (isReset) {
            // On reset the button shows pause at once, because the fresh player below is started
            // right away.
            isPlaying(true);
            // stop and release need a non-null player, so this branch assumes onPrepareAudio has
            // run before.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // A released player can't be reused, so onPrepareAudio builds a new one and it starts
            // from the beginning of the track.
            onPrepareAudio();
            mediaPlayer.start();
        }
    }

    @Override
    public void onShowContentUI(ArrayList<Praticse> praticses) {
        // Pages within this many steps of the current one are kept alive, and with the list size
        // as the limit that covers every page, so fragments are not torn down while swiping.
        viewPager.setOffscreenPageLimit(praticses.size());
        listPraticse = praticses;
        swipePageAdapter = new SwipePageAdapter(getSupportFragmentManager(), listPraticse, true);
        viewPager.setAdapter(swipePageAdapter);
        swipePageAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, true);
        currentPage = 0;
        imgBack.setVisibility(View.INVISIBLE);
        imgNext.setVisibility(View.VISIBLE);
    }

    public void onShowContentUI(boolean isEnable) {
        swipePageAdapter = new SwipePageAdapter(getSupportFragmentManager(), listPraticse, isEnable);
        viewPager.setAdapter(swipePageAdapter);
        swipePageAdapter.notifyDataSetChanged();
        // With isEnable the pager goes back to the first question. Otherwise it asks for index
        // size, one past the end, which ViewPager clamps to the last page, the score page.
        if (isEnable) {
            viewPager.setCurrentItem(0);
            currentPage = 0;
            imgBack.setVisibility(View.INVISIBLE);
            imgNext.setVisibility(View.VISIBLE);
        } else viewPager.setCurrentItem(listPraticse.size());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.img_toolbar_back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.btnTranscript)
    public void onShowTranscript() {
        if (lesson != null) {
            Intent intent = new Intent(this, TranscriptActivity.class);
            intent.putExtra(Constant.HTML, lesson.getTranscript());
            intent.putExtra(Constant.TITLE, lesson.getName());
            startActivity(intent);
        }
    }

    @OnClick(R.id.img_play)
    public void onPlay() {
        if(lesson != null) {
            // The tag, not the player's own state, picks the action, so it must stay in step with
            // every isPlaying call.
            if (imgPlay.getTag().equals(PLAY)) {
                isPlaying(true);
                // Click handlers already run on the UI thread, so runOnUiThread executes this
                // runnable at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaPlayer.start();
                    }
                });
            } else {
                isPlaying(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaPlayer.pause();
                    }
                });
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        praticse = listPraticse.get(position);
        // The last entry is the score page, so the counter leaves it out. With five questions the
        // list holds six entries: page 0 reads 1/5 and page 5 reads Score.
        if (listPraticse.size() == position + 1) txtCount.setText("Score");
        else txtCount.setText((position + 1) + "/" + (listPraticse.size() - 1));
        updateEventButton();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.imgBack, R.id.imgNext})
    public void onImageClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                // setCurrentItem reports the new page through onPageSelected, which moves
                // currentPage; the buttons are then refreshed for that page.
                viewPager.setCurrentItem(currentPage - 1);
                swipePageAdapter.notifyDataSetChanged();
                updateEventButton();
                break;
            case R.id.imgNext:
                viewPager.setCurrentItem(currentPage + 1);
                swipePageAdapter.notifyDataSetChanged();
                updateEventButton();
                break;
        }
    }

    private void updateEventButton() {
        if (currentPage == 0) imgBack.setVisibility(View.INVISIBLE);
        else imgBack.setVisibility(View.VISIBLE);
        // Next hides on the score page, the last entry, so it can't step past the end; Back hides
        // on page 0.
        if (currentPage == listPraticse.size() - 1) imgNext.setVisibility(View.INVISIBLE);
        else imgNext.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the activity reach the default handler only while enabled is true; otherwise
        // they are reported as not handled.
        return this.enabled ? super.onTouchEvent(event) : false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    private void onDownloadAudio(String fileName) {
        Uri downloadUri = Uri.parse(lesson.getUrl());
        Uri destinationUri = Uri.parse(mPath + "/" + fileName);
        progressDialog.show();
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
            .addCustomHeader("Auth-Token", "YourTokenApiKey")
            .setRetryPolicy(new DefaultRetryPolicy())
            .setDestinationURI(destinationUri)
            .setPriority(DownloadRequest.Priority.HIGH)
            .setDownloadListener(new DownloadStatusListener() {
                @Override
                public void onDownloadComplete(int id) {
                    onPrepareAudio();
                    progressDialog.dismiss();
                }

                @Override
                public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                    Toast.makeText(PraticseActivity.this, "There are some problem with your download, please try again!", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
                    Log.e("DownloadProgress", ""+progress);
                }
            });
        manager.add(downloadRequest);
    }

    private void onPlayAudio(String fileName) {
        if (!mediaPlayer.isPlaying()) {
            isPlaying(true);
            mediaPlayer.start();
        } else {
            isPlaying(false);
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources once the screen is gone.
        if (mediaPlayer != null) mediaPlayer.release();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    private void isUILoading(boolean value) {
        if (value) {
            progressbar.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the button's icon and tag together in one place; onPlay later reads the tag to decide
     * what a click does.
     */
    private void isPlaying(boolean value) {
        if (value) {
            imgPlay.setImageResource(R.drawable.ic_pause);
            imgPlay.setTag(PAUSE);
        } else {
            imgPlay.setImageResource(R.drawable.ic_play);
            imgPlay.setTag(PLAY);
        }
    }

    /**
     * Periodically updates the seek bar with the playback progress
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        // Reschedules itself every 100 ms. Because the repost sits inside the try, any exception
        // from the player or utils ends the loop until updateProgressBar posts the task again.
        public void run() {
            if(mediaPlayer != null) {
                try {
                    long totalDuration = mediaPlayer.getDuration();
                    long currentDuration = mediaPlayer.getCurrentPosition();

                    // Updating progress bar
                    int progress = utils.getProgressPercentage(currentDuration, totalDuration);
                    songProgressBar.setProgress(progress);

                    // Running again after 100 milliseconds
                    mHandler.postDelayed(this, 100);
                } catch (Exception e) {}

            }
        }
    };

    /**
     * Update timer on seekbar
     * */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * When user starts moving the progress handler
     * */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * When user stops moving the progress hanlder
     * */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // removeCallbacks drops every queued copy of the task, so the restart below leaves a
        // single loop running.
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = mediaPlayer.getDuration();
        // utils turns the bar value and the track length into the millisecond position that seekTo
        // takes.
        int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);

        // forward or backward to certain seconds
        mediaPlayer.seekTo(currentPosition);

        // update timer progress again
        updateProgressBar();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }
}
