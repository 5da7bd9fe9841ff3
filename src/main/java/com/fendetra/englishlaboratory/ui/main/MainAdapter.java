/*
 * Renders the lesson list: each row shows a lesson name and a blue circle if the lesson is
 * finished, or a brown one if not. Rows are LevelHoder instances created from a single layout.
 * bind fills each row and stores its lesson, and a tap on the row passes that lesson to the
 * MainEventListner given to the constructor.
 */
package com.fendetra.englishlaboratory.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetra.englishlaboratory.R;
import com.fendetra.englishlaboratory.base.BaseAdapter;
import com.fendetra.englishlaboratory.base.BaseHolder;
import com.fendetra.englishlaboratory.model.Lesson;

public class MainAdapter extends BaseAdapter<Lesson, BaseHolder> {
    MainEventListner baseEventListener;
    Context context;

    public MainAdapter(Context context, LayoutInflater inflater, MainEventListner baseEventListener) {
        super(inflater);
        this.baseEventListener = baseEventListener;
        this.context = context;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses item_row_layout.
        return new LevelHoder(inflater.inflate(R.layout.item_row_layout, parent, false));
    }

    /**
     * Declared as an inner class, not static, so that clicks can reach the adapter's
     * baseEventListener.
     */
    class LevelHoder extends BaseHolder<Lesson> {
        /**
         * Null until bind runs. When a holder is recycled, bind overwrites it, so a tap reports
         * the lesson currently shown in that row.
         */
        private Lesson levelLesson;
        @BindView(R.id.img_success)
        ImageView img_success;
        @BindView(R.id.layout_general)
        LinearLayout layout_general;
        @BindView(R.id.txt_general_lesson)
        TextView txtGeneral;

        public LevelHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Lesson data, int position) {
            super.bind(data, position);
            txtGeneral.setText(data.getName());
            boolean isFinish = data.isFinish();
            if (isFinish) {
                img_success.setImageResource(R.drawable.ic_circle_blue);
            } else {
                img_success.setImageResource(R.drawable.ic_circle_brown);
            }
            levelLesson = data;
        }

        @Override
        public void bindEvent() {
            super.bindEvent();
        }

        @OnClick(R.id.layout_general)
        public void onItemClick() {
            baseEventListener.onItemClick(levelLesson);
        }
    }

}
