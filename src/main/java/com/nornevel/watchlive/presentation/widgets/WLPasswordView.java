/*
 * Labeled password field, built like the titled edit view but from its own layout, with an extra
 * TextInputLayout around the entry. It applies wlTitle, wlValue and wlContentType from XML. It
 * gives callers the EditText, the TextInputLayout and the current value.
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

import com.google.android.material.textfield.TextInputLayout;
import org.hautehorlogerie.watchlive.R;

public class WLPasswordView extends RelativeLayout {

    /**
     * Uses the same view ids as WLEditTitledView, found here inside include_password_view.
     */
    @BindView(R.id.text_edit_titled)
    TextView mTextTitle;
    @BindView(R.id.edit_edit_titled)
    EditText mEditValue;

    @BindView(R.id.text_input_layout)
    TextInputLayout mTextInputLayout;

    public WLPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) return;
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_password_view, this, true);
        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.WLFieldsView,
                0, 0);
        // An explicit wlContentType replaces the layout's input type entirely, so a plain text
        // type would show the entry unmasked.
        try {
            setTitle(a.getString(R.styleable.WLFieldsView_wlTitle));
            setValue(a.getString(R.styleable.WLFieldsView_wlValue));
            // The input type comes from the attributes and defaults to the layout's password type.
            setInputType(a.getInt(R.styleable.WLFieldsView_wlContentType, mEditValue.getInputType()));
        } finally {
            a.recycle();
        }
    }

    public EditText getEditValue() {
        return mEditValue;
    }

    /**
     * Gives callers the wrapper around the EditText, for example to set an error message or a hint
     * on it.
     */
    public TextInputLayout getTextInputLayout() {
        return mTextInputLayout;
    }

    /**
     * Returns the typed text as a plain string, or an empty string when nothing has been entered.
     */
    public String getValue() {
        return mEditValue.getText().toString();
    }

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
