/*
 * Callback that a lesson row uses to report the tapped Lesson.
 */
package com.fendetra.englishlaboratory.ui.main;

import com.fendetra.englishlaboratory.model.Lesson;

public interface MainEventListner {
    void onItemClick(Lesson lesson);
}
