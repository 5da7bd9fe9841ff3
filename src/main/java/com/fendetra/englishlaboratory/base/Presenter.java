/*
 * A presenter keeps one screen reference here; binding again replaces it, and nothing clears it.
 */
package com.fendetra.englishlaboratory.base;

/**
 * Holds the screen a presenter reports to; view() is null until bindView is called.
 */
public class Presenter<V> {
    private V view;

    public void bindView(V view) {
        this.view = view;
    }

    public V view() {
        return view;
    }
}
