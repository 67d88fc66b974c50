/*
 * Labeled text field. It inflates a title and an EditText, then applies wlTitle, wlValue and
 * wlContentType from XML. Callers read the entry with getValue or reach the EditText directly.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.hautehorlogerie.watchlive.R;

public class WLEditTitledView extends RelativeLayout {

    @BindView(R.id.text_edit_titled)
    TextView mTextTitle;
    @BindView(R.id.edit_edit_titled)
    EditText mEditValue;

    public WLEditTitledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Previews in the layout editor stop here, so the fields stay unbound there.
        if (isInEditMode()) return;
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_edit_titled_view, this, true);
        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.WLFieldsView,
                0, 0);
        // The setters need the bound views, so this block must come after ButterKnife.bind.
        try {
            setTitle(a.getString(R.styleable.WLFieldsView_wlTitle));
            setValue(a.getString(R.styleable.WLFieldsView_wlValue));
            // A missing input type attribute keeps the layout's text input type.
            setInputType(a.getInt(R.styleable.WLFieldsView_wlContentType, mEditValue.getInputType()));
        } finally {
            a.recycle();
        }
    }

    public EditText getEditValue() {
        return mEditValue;
    }

    public String getValue() {
        // Returns the current contents as a string; an empty field gives an empty string.
        return mEditValue.getText().toString();
    }


    /**
     * Replaces the whole input type, class and flags together; for example,
     * InputType.TYPE_CLASS_NUMBER drops any text flags the layout had set.
     */
    public void setInputType(int inputType){
        mEditValue.setInputType(inputType);
    }

    public void setTitle(String text) {
        mTextTitle.setText(text);
    }

    public void setValue(String text) {
        mEditValue.setText(text);
    }
}
