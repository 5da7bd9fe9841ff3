/*
 * Shows an untitled, non-cancelable two-button dialog whose message and button labels come from
 * the constructor, with the message drawn in a font loaded from the assets. The negative button
 * dismisses the dialog and finishes the host activity. The positive button gets no listener here,
 * so callers attach one to the public yes field after the dialog has been shown and onCreate has
 * filled that field.
 */
package com.fendetra.englishlaboratory.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fendetra.englishlaboratory.R;

public class CustomDialogClass extends Dialog {


    public Activity c;
    public Button yes, no;
    private TextView txt_dia;
    private String strMess;
    private String strYes;
    private String strNo;

    public CustomDialogClass(Activity a, String strMess, String strYes, String strNo) {
        super(a);
        this.c = a;
        this.strMess = strMess;
        this.strYes = strYes;
        this.strNo = strNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);

        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        txt_dia = (TextView) findViewById(R.id.txt_dia);
        Typeface tyFont = Typeface.createFromAsset(c.getAssets(), "fonts/Viet.ttf");
        txt_dia.setTypeface(tyFont);
        txt_dia.setText(strMess);
        yes.setText(strYes);
        no.setText(strNo);
        setCancelable(false);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                c.finish();
            }
        });
    }
}
