/*
 * Hosts the contact form and forwards its actions to ContactPresenter. Tapping the subject picker
 * asks the presenter to show the subject list, and the presenter calls showSubject back with the
 * chosen name. The send button checks both fields locally and, when one is missing, shows an error
 * dialog through the DialogManager instead of sending.
 */
package com.nornevel.watchlive.presentation.features.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.widgets.WLPickerTitledView;
import com.nornevel.watchlive.utils.views.KeyboardUtils;

import org.hautehorlogerie.watchlive.R;

/**
 * Contact form: a subject from the server's list and a message; both are required.
 */
public class ContactFragment extends BaseFragment implements ContactView {

    ContactPresenter presenter;
    DialogManager messenger;

    private WLPickerTitledView pickerSubject;
    private EditText editMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pickerSubject = view.findViewById(R.id.picker_contact_subject);
        editMessage = view.findViewById(R.id.edit_contact_message);
        pickerSubject.setOnClickListener(v -> presenter.showSubjectPicker());
        view.findViewById(R.id.button_contact_send).setOnClickListener(v -> {
            // The keyboard is hidden first, so it is gone whether the form is sent or the error
            // dialog opens.
            KeyboardUtils.hideKeyboard(getActivity(), editMessage);
            // Trimmed, so a message of only spaces counts as empty.
            String message = editMessage.getText().toString().trim();
            if (!presenter.hasSubject() || message.isEmpty()) {
                messenger.showErrorMessage(ErrorMessage.FILL_ALL_FIELDS,
                        getString(R.string.message_registration_empty_field), null);
            } else {
                presenter.send(message);
            }
        });
    }

    @Override
    public void showSubject(String subject) {
        // The presenter may call back after the view was destroyed; in that case the picker is not
        // touched.
        if (getView() != null) {
            pickerSubject.setSelection(subject);
        }
    }
}
