/*
 * Checkbox row whose checked state is stored in the image view's selected flag. It inflates its
 * layout and makes the label pass its taps on to the row's own click handling. It then reads
 * wlTitle as the label and wlSelected as the initial state.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.hautehorlogerie.watchlive.R;

public class WLCheckboxView extends LinearLayout {

    @BindView(R.id.text_checkbox_view)
    TextView mTextName;
    @BindView(R.id.image_checkbox_view)
    ImageView mImageCheck;

    public WLCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) return;
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_checkbox_view, this, true);
        ButterKnife.bind(this);

        mTextName.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping the label runs performClick on the whole row, so one click listener on the
        // widget covers both parts.
        mTextName.setOnClickListener(view -> performClick());

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.WLFieldsView,
                0, 0);
        try {
            setText(a.getString(R.styleable.WLFieldsView_wlTitle));
            // This sets the row, not the image; ViewGroup passes the selected state down to its
            // descendants, so isChecked reports the attribute value, which defaults to unchecked.
            setSelected(a.getBoolean(R.styleable.WLFieldsView_wlSelected, false));
        } finally {
            a.recycle();
        }
    }

    public boolean isChecked() {
        return mImageCheck.isSelected();
    }

    public TextView getmTextName() {
        return mTextName;
    }

    public void setChecked(boolean state) {
        mImageCheck.setSelected(state);
    }

    public void setText(String text) {

        // Text containing href, such as a string with an anchor tag, is rendered as HTML so that
        // the link is clickable through LinkMovementMethod. Any other text, including null, is set
        // as plain text.
        if(text != null && text.contains("href")){
            mTextName.setText(Html.fromHtml(text));
        }else {
            mTextName.setText(text);
        }
        mTextName.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
