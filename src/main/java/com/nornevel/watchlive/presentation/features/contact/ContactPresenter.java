/*
 * Loads the contact subjects, lets the user pick one and posts the feedback. The subject list is
 * fetched on the first picker request and cached in subjects, so later requests open the picker at
 * once. The picked entry is kept in selectedSubject, which send reads. Each network call shows the
 * loader and hides it on every outcome, and both calls share handleError for failures.
 */
package com.nornevel.watchlive.presentation.features.contact;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nornevel.watchlive.data.entity.Subject;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.dialogs.InfoMessage;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.session.AppPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offers the contact subjects (fetched once) and sends the message. The server's reply is shown in
 * the contact dialog; after a successful send, closing it leaves the screen.
 */
public class ContactPresenter extends BasePresenter<ContactView> {

    private final ApiRepository repository;
    private final AppPreferences session;
    private final ListPickerLauncher picker;
    private final LoadingIndicator loader;
    private final DialogManager dialogs;
    private final FragmentNavigator navigator;

    /**
     * Null until the first successful fetch. Its order matches the names shown in the picker, so
     * the picker's index selects from it directly.
     */
    private ArrayList<Subject> subjects;
    /**
     * Null until the user picks a subject. send needs it set, which the fragment checks through
     * hasSubject.
     */
    private Subject selectedSubject;

    ContactPresenter(Context context, ContactView view, ApiRepository repository,
                     AppPreferences session, ListPickerLauncher picker, LoadingIndicator loader,
                     DialogManager dialogs, FragmentNavigator navigator) {
        super(context, view);
        this.repository = repository;
        this.session = session;
        this.picker = picker;
        this.loader = loader;
        this.dialogs = dialogs;
        this.navigator = navigator;
    }

    boolean hasSubject() {
        return selectedSubject != null;
    }

    void showSubjectPicker() {
        if (subjects != null) {
            pickSubject();
            return;
        }
        // A failed fetch leaves subjects null, so the next tap fetches again.
        loader.show();
        repository.fetchSubjects(new ApiRepository.Callback<ArrayList<Subject>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<Subject> result) {
                loader.hide();
                subjects = result;
                pickSubject();
            }

            @Override
            public void onError(int code, @Nullable Throwable t) {
                handleError(t);
            }
        });
    }

    private void pickSubject() {
        ArrayList<String> names = new ArrayList<>();
        for (Subject subject : subjects) {
            names.add(subject.getName());
        }
        picker.show(names, index -> {
            selectedSubject = subjects.get(index);
            if (view != null) {
                view.showSubject(selectedSubject.getName());
            }
        });
    }

    void send(String message) {
        JSONObject body = new JSONObject();
        // Sends the subject's id, not its name, together with the message the fragment has already
        // trimmed.
        JsonUtils.addKeyValue(body, "subject", selectedSubject.getId());
        JsonUtils.addKeyValue(body, "message", message);
        loader.show();
        repository.sendFeedback(body, new ApiRepository.Callback<String>() {
            @Override
            public void onSuccess(@NonNull String result) {
                loader.hide();
                // Form errors are shown without a close action, so the user stays on the form to
                // correct them.
                if (JsonUtils.hasFormErrors(result)) {
                    dialogs.showInfoMessage(InfoMessage.CONTACT_US, JsonUtils.extractFormErrors(result), null);
                    return;
                }
                // For a reply such as ["Thank you"] the text is Thank you. An empty array, or a
                // reply that is not a JSON array, falls back to the whole reply.
                String text;
                try {
                    // The reply is read like other action replies: the first entry of a JSON array.
                    text = new JSONArray(result).optString(0, result);
                } catch (JSONException e) {
                    text = result;
                }
                // Only this success path passes a dismiss action, which goes back from the contact
                // screen once the dialog closes.
                dialogs.showInfoMessage(InfoMessage.CONTACT_US, text, dialog -> navigator.handleBack());
            }

            @Override
            public void onError(int code, @Nullable Throwable t) {
                handleError(t);
            }
        });
    }

    private void handleError(@Nullable Throwable t) {
        loader.hide();
        // A 403 goes to the base presenter's clearUserData with the loader, repository, session
        // and navigator. Any other failure, including one with no throwable, shows the generic
        // error.
        if (t instanceof HttpException && ((HttpException) t).code() == 403) {
            clearUserData(loader, repository, session, navigator);
        } else {
            dialogs.showErrorMessage(ErrorMessage.ERROR_GENERIC, "", null);
        }
    }
}
