/*
 * Shows the lesson list and opens the practice screen for a tapped lesson. On creation it builds
 * the RecyclerView and adapter, binds a MainPresenter and asks it to load lessons from the local
 * database. The presenter answers through onShowData, which fills the adapter. A row tap reaches
 * onItemClick through MainEventListner and starts PraticseActivity for a result, and the list
 * reloads on return so the finish markers update. It also sets up the rate-this-app prompt and
 * three image actions for sharing, rating and other apps.
 */
package com.fendetra.englishlaboratory.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.kobakei.ratethisapp.RateThisApp;
import com.fendetra.englishlaboratory.Constant;
import com.fendetra.englishlaboratory.R;
import com.fendetra.englishlaboratory.base.BaseActivity;
import com.fendetra.englishlaboratory.enums.LabType;
import com.fendetra.englishlaboratory.model.Lesson;
import com.fendetra.englishlaboratory.ui.praticse.PraticseActivity;
import com.fendetra.englishlaboratory.utils.CommonUtil;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements MainEventListner, MainPresenter.View {
    @BindView(R.id.rc_level_lesson)
    RecyclerView rc_level_lesson;

    MainAdapter lessonAdapter;
    MainPresenter basePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The adapter must exist before the load below, because onShowData writes to lessonAdapter
        // and would fail on null.
        setupRecycleView();
        basePresenter = new MainPresenter();
        basePresenter.bindView(MainActivity.this);
        basePresenter.onGetDataFromLocal(LabType.GENERAL);
        onSetupRating();
    }

    private void onSetupRating() {
        // Passes the RateThisApp thresholds, days since install and number of launches, that
        // decide when the rating dialog appears.
        RateThisApp.init(new RateThisApp.Config(5, 7));

        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                CommonUtil.onRating(MainActivity.this);
            }

            @Override
            public void onNoClicked() {
            }

            @Override
            public void onCancelClicked() {
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Counts this launch before the check below, so the launch-count threshold includes it.
        RateThisApp.onStart(this);
        RateThisApp.showRateDialogIfNeeded(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onShowData(ArrayList<Lesson> lessons) {
        lessonAdapter.setDataSource(lessons);
    }

    private void setupRecycleView() {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rc_level_lesson.setLayoutManager(layoutManager);
        lessonAdapter = new MainAdapter(this, getLayoutInflater(), this);
        rc_level_lesson.setAdapter(lessonAdapter);

    }

    @Override
    public void onItemClick(Lesson lesson) {
        Intent intent = new Intent(MainActivity.this, PraticseActivity.class);
        Bundle bundle = new Bundle();
        // The whole Lesson is passed as a Serializable under the LESSON key for PraticseActivity
        // to read.
        bundle.putSerializable(Constant.LESSON, lesson);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, a cancelled return included, so the finish icons
        // reflect what changed in the practice screen.
        basePresenter.onGetDataFromLocal(LabType.GENERAL);
    }


    @OnClick(R.id.img_share)
    public void onShare() {
        CommonUtil.onShare(this);

    }

    @OnClick(R.id.img_rating)
    public void onRating() {
        CommonUtil.onRating(this);
    }

    @OnClick(R.id.img_other)
    public void onOther() {
        CommonUtil.onOtherApp(this);
    }

    public void Other() {
        CommonUtil.onOtherApp(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }
}
