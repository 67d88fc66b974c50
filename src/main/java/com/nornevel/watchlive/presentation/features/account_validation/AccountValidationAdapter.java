/*
 * Shows the accounts waiting for validation as RecyclerView rows and sends the accept or reject
 * action a user taps. The fragment hands the adapter a list through setValidations, and
 * onBindViewHolder fills each row and wires its two buttons to submitAction. On success,
 * submitAction removes the row and reports the shorter list to the listener. The list is read and
 * replaced under one lock, and a 403 reply clears the stored session and goes back to the home
 * screen.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.data.entity.UserActionValidation;
import com.nornevel.watchlive.data.entity.UserValidation;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.utils.helpers.TextFormatter;

import java.util.ArrayList;

import me.pushy.sdk.Pushy;

import org.hautehorlogerie.watchlive.R;
import org.json.JSONArray;
import org.json.JSONException;

public class AccountValidationAdapter extends RecyclerView.Adapter<AccountValidationAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so a successful action removes the entry from
     * the very list the fragment passed in.
     */
    private ArrayList<UserValidation>           validations;
    /**
     * May be null. The fragment sets it when its view is created and clears it when the view is
     * destroyed.
     */
    private OnValidationsChangedListener        listener;
    private final Context                       context;
    private final ApiRepository                 api;
    private final LoadingIndicator              progress;
    private final FragmentNavigator             router;
    /**
     * Guards every read, removal and replacement of validations.
     */
    private final Object                        lock = new Object();

    public void setListener(@Nullable OnValidationsChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the list after a row has been removed, so the caller can update its status text.
     */
    public interface                            OnValidationsChangedListener {
        void                                    onValidationsChanged(ArrayList<UserValidation> validations);
    }

    private final AppPreferences                session;
    private final DialogManager                 dialogManager;

    /**
     * Starts with an empty list, so getItemCount returns 0 until setValidations is called.
     */
    AccountValidationAdapter(Context context,
                             AppPreferences session,
                             ApiRepository api,
                             DialogManager dialogManager,
                             LoadingIndicator progress,
                             FragmentNavigator router)
    {
        this.context = context;
        this.session = session;
        this.api = api;
        this.dialogManager = dialogManager;
        this.progress = progress;
        this.router = router;
        this.session.getUser();
        this.validations = new ArrayList<>();
    }

    /**
     * Calls the action's URL while the loading indicator is shown; position is the row to remove
     * once the server accepts the action.
     */
    private void                                submitAction(UserActionValidation action,
                                                             final int position)
    {
        this.progress.show();

        this.api.adminValidation(action.getUrl(), new ApiRepository.Callback<String>() {
            @Override
            public void                         onError(int kind, @Nullable Throwable error) {
                // Only an HTTP 403 ends the session. Any other error just hides the indicator and
                // keeps the row.
                if (error instanceof HttpException && ((HttpException) error).code() == 403) {
                    logOut(progress, api, session, router);
                }
                progress.hide();
            }

            @Override
            public void                         onSuccess(@NonNull String response) {
                progress.hide();
                synchronized (lock) {
                    // A stale position falls through to a full redraw. A holder that is no longer
                    // bound reports -1 from getAdapterPosition, which fails the range check, so
                    // nothing is removed.
                    if (validations != null && position >= 0 && position < validations.size()) {
                        validations.remove(position);
                        notifyItemRemoved(position);
                    }
                    else {
                        notifyDataSetChanged();
                    }
                }
                // Called outside the lock with the same list object, which is one entry shorter
                // when the removal ran.
                if (listener != null) listener.onValidationsChanged(validations);
                try {
                    // The reply is read as a JSON array whose first entry becomes the dialog
                    // message, with an empty title. An empty array shows nothing, and a reply that
                    // is not an array is only logged, after the row is already gone.
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        String message = array.optString(0);
                        dialogManager.showSimpleDialog("", message, null);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        synchronized (lock) {
            return this.validations.size();
        }

    }

    /**
     * Resets each stored session value to an empty default and stops push registration, then goes
     * to the home screen. The parameters shadow the fields of the same names.
     */
    public void                                 logOut(LoadingIndicator progress,
                                                       ApiRepository api,
                                                       AppPreferences session,
                                                       FragmentNavigator router) {

        // Unregistering from Pushy is only attempted when the device is registered.
        if (Pushy.isRegistered(context)) Pushy.unregister(context);

        session.setDashboardPoints(new DashboardPoints());
        session.clearCookie();
        session.setToken("");
        session.setPushEnabled(false);
        session.setUser(new User());
        session.clearLearnCategories();
        session.setNotifications(new ArrayList<>());
        // The menu is refreshed for the cleared session before showHome.
        router.refreshMenu();
        router.showHome();

    }

    @Override
    public void                                 onBindViewHolder(ViewHolder holder, int position) {

        UserValidation validation;

        // Only the fetch is locked; the binding below works on the single entry taken out.
        synchronized (this.lock) {
            validation = this.validations.get(position);
        }


        String name = TextFormatter.format(validation.getNom());
        // The family name is formatted alone, then joined with the given name and trimmed, so an
        // empty given name leaves no trailing space. The joined text is then formatted once more.
        holder.textName.setText(TextFormatter.format((name + " " + validation.getPrenom()).trim()));
        if (validation.getEMail() != null && validation.getEMail().length() != 0) {
            holder.textEmail.setText(validation.getEMail());
            holder.textEmail.setVisibility(View.VISIBLE);
        }
        else {
            holder.textEmail.setVisibility(View.GONE);
        }
        if (validation.getCountry() != null && validation.getCountry().length() != 0) {
            holder.textCountry.setText(validation.getCountry());
            holder.textCountry.setVisibility(View.VISIBLE);
        }
        else {
            holder.textCountry.setVisibility(View.GONE);
        }
        if (validation.getCity() != null && validation.getCity().length() != 0) {
            holder.textCity.setText(validation.getCity());
            holder.textCity.setVisibility(View.VISIBLE);
        }
        else {
            holder.textCity.setVisibility(View.GONE);
        }
        if (validation.getLocation() != null && validation.getLocation().length() != 0) {
            holder.textLocation.setText(validation.getLocation());
            holder.textLocation.setVisibility(View.VISIBLE);
        }
        else {
            holder.textLocation.setVisibility(View.GONE);
        }
        if (validation.getRetailer() != null && validation.getRetailer().length() != 0) {
            holder.textRetailer.setText(validation.getRetailer());
            holder.textRetailer.setVisibility(View.VISIBLE);
        }
        else {
            holder.textRetailer.setVisibility(View.GONE);
        }
        // Falls back to the local label when the server sends no reject action; without an action
        // the label does nothing.
        String label = this.context.getString(R.string.account_validation_ignore);
        if (validation.getActionReject() != null) {
            label = validation.getActionReject().getLabel();
        }
        holder.textIgnore.setText(label);
        // A null action gives a null listener, which also removes any listener left on a recycled
        // holder.
        holder.textIgnore.setOnClickListener(this.onSubmit(validation.getActionReject(), holder));

        label = this.context.getString(R.string.account_validation_validate);
        // The activate button follows the same rule using the workflow action: the server's label
        // wins when present, otherwise the local validate label is used.
        if (validation.getWorkflow() != null) {
            label = validation.getWorkflow().getLabel();
        }
        holder.textActivate.setText(label);
        holder.textActivate.setOnClickListener(this.onSubmit(validation.getWorkflow(), holder));
    }

    @NonNull
    @Override
    public                                      ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                              int viewType)
    {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.cell_account_validation, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Swaps the list reference under the lock, then redraws every row. Later removals act on this
     * same list.
     */
    public void                                 setValidations(ArrayList<UserValidation> validations) {
        synchronized (this.lock) {
            this.validations = validations; // Attention: synchro et mutable
        }
        notifyDataSetChanged();

    }

    // The row position is read at click time so that earlier removals are taken into account
    private View.OnClickListener                onSubmit(UserActionValidation action, ViewHolder holder) {
        return action == null ? null : (View view) ->
        {
            AccountValidationAdapter.this.submitAction(action, holder.getAdapterPosition());
        };
    }


    /**
     * These ids must match the binding class, which assigns the package-private fields directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_cell_account_validation_name)           TextView textName;
        @BindView(R.id.text_cell_account_validation_location_title) TextView textLocation;
        @BindView(R.id.text_cell_account_validation_retailer_title) TextView textRetailer;
        @BindView(R.id.text_cell_account_validation_country_title)  TextView textCountry;
        @BindView(R.id.text_cell_account_validation_city_title)     TextView textCity;
        @BindView(R.id.text_cell_account_validation_email_title)    TextView textEmail;
        @BindView(R.id.text_cell_account_validation_ignore)         TextView textIgnore;
        @BindView(R.id.text_cell_account_validation_activation)     TextView textActivate;

        ViewHolder(View itemView)
        {
            super(itemView);
            // Fills the fields through the binding class. The returned unbinder is not kept here.
            ButterKnife.bind(this, itemView);
        }
    }
}
