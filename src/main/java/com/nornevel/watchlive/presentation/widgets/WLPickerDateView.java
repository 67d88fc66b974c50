/*
 * Builds a compound view showing a title, a selected value and a picker image, set up from XML
 * attributes when the view is inflated. The constructor replaces any children declared in XML with
 * the included layout, binds the three child views, and then applies the title, the value and the
 * enabled state. The enabled state is kept only as the alpha of the selection text and the image,
 * so isEnabled and setEnabled depend on each other through that alpha.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.hautehorlogerie.watchlive.R;

public class WLPickerDateView extends ConstraintLayout {

    /**
     * The binding class in this package writes these fields directly, so they cannot be private;
     * they stay null until initView gets past the edit-mode check.
     */
    @BindView(R.id.text_picker_titled_title)
    TextView mTextTitle;
    @BindView(R.id.text_picker_titled_selection)
    TextView mTextSelection;
    @BindView(R.id.image_picker)
    ImageView mImagePicker;


    public WLPickerDateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // In the layout editor nothing is inflated or bound, so every field stays null and none of
        // the setters below would work there.
        if (isInEditMode())
            return;

        // init default layout first
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_picker_date_view, this, true);
        ButterKnife.bind(this);

        // Attributes are read from the WLFieldsView styleable; missing ones give null,
        // or true for wlEnabled.
        TypedArray properties = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.WLFieldsView,
                0, 0
        );
        try {
            setTitle(properties.getString(R.styleable.WLFieldsView_wlTitle));
            setSelection(properties.getString(R.styleable.WLFieldsView_wlValue));
            setEnabled(properties.getBoolean(R.styleable.WLFieldsView_wlEnabled, true));
        } finally {
            properties.recycle();
        }

    }

    public TextView getmTextSelection() {
        return mTextSelection;
    }

    public TextView getmTextTitle() {
        return mTextTitle;
    }

    @Override
    public boolean isEnabled() {
        // Reads back the alpha written by setEnabled: 1 means enabled and 0.5 means disabled.
        return !(mTextSelection.getAlpha() < 1f);
    }
    @Override
    public void setEnabled(boolean enabled) {
        // Only the selection and the image are dimmed, never the title; super.setEnabled is not
        // called, so the View's own enabled flag stays as it was.
        mTextSelection.setAlpha(enabled ? 1f : 0.5f);
        mImagePicker.setAlpha(!enabled ? 0.5f : 1f);
    }
    public void setTitle(String title) {
        mTextTitle.setText(title);
    }
    public void setSelection(String selection) { mTextSelection.setText(selection); }
    public void setmTextSelection(String text) { mTextSelection.setText(text); }
    /**
     * TextView.setText(null) shows empty text, so a missing wlValue makes this return an empty
     * string rather than null.
     */
    public String getValue() { return mTextSelection.getText().toString(); }
}
