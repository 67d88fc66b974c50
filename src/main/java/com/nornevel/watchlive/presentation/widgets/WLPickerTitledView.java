/*
 * Builds a compound view with a title, a selected value and an arrow image, filled from the same
 * WLFieldsView attributes as the date picker. Construction discards children declared in XML,
 * inflates the titled layout, binds the three views and then applies the attributes. Being enabled
 * is shown only by dimming the selection and the arrow to half alpha, and isEnabled reads that
 * alpha back.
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

public class WLPickerTitledView extends ConstraintLayout {

    /**
     * These fields are package-visible so the binder can assign them; they are null until the bind
     * call in initView.
     */
    @BindView(R.id.text_picker_titled_title)
    TextView mTextTitle;
    @BindView(R.id.text_picker_titled_selection)
    TextView mTextSelection;
    @BindView(R.id.image_picker_titled_arrow)
    ImageView mImageArrow;


    public WLPickerTitledView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // In edit mode the method returns before inflating, so the fields stay null while a layout
        // is previewed.
        if (isInEditMode())
            return;

        // init default layout first
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_picker_titled_view, this, true);
        ButterKnife.bind(this);

        // wlTitle, wlValue and wlEnabled give the title, the selection and the
        // enabled flag, which defaults to true.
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

    @Override
    public boolean isEnabled() {
        // A view counts as disabled when the selection alpha is below 1, and setEnabled(false)
        // writes 0.5.
        return !(mTextSelection.getAlpha() < 1f);
    }
    @Override
    public void setEnabled(boolean enabled) {
        // This changes only the look; without super.setEnabled the view keeps its own enabled flag
        // and goes on taking clicks.
        mTextSelection.setAlpha(enabled ? 1f : 0.5f);
        mImageArrow.setAlpha(!enabled ? 0.5f : 1f);
    }
    public void setTitle(String title) {
        mTextTitle.setText(title);
    }
    public void setSelection(String selection) { mTextSelection.setText(selection); }
    public String getValue() { return mTextSelection.getText().toString(); }
}
