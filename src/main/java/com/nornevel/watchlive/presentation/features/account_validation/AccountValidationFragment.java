/*
 * Screen that lists the accounts waiting for validation, together with the current user's boutique
 * and brand. onViewCreated connects the RecyclerView to the injected adapter and asks the
 * presenter for the validations and the boutique. The presenter answers through the three
 * AccountValidationView methods. The status text is refreshed when a list arrives and again,
 * through the adapter listener, each time a row is removed after an action.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.data.entity.UserValidation;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import org.hautehorlogerie.watchlive.R;

public class AccountValidationFragment extends BaseFragment
                                       implements AccountValidationView
{
    /**
     * Package-private so the injector class in this package can assign these fields directly.
     */
    @SuppressWarnings("WeakerAccess") @Inject AppPreferences session;
    @SuppressWarnings("WeakerAccess") @Inject AccountValidationPresenter presenter;
    @SuppressWarnings("WeakerAccess") @Inject AccountValidationAdapter adapter;
    @SuppressWarnings("WeakerAccess") @Inject FragmentNavigator router;
    @SuppressWarnings("WeakerAccess") @Inject Picasso picasso;

    /**
     * Set by the binding class from the fragment layout, and null again after it unbinds.
     */
    @SuppressWarnings("WeakerAccess") @BindView(R.id.image_account_validation_brand) ImageView mImageLogo;
    @SuppressWarnings("WeakerAccess") @BindView(R.id.text_account_validation_name) TextView mTextName;
    @SuppressWarnings("WeakerAccess") @BindView(R.id.text_account_validation_no_account) TextView mTextAccountValidation;
    @SuppressWarnings("WeakerAccess") @BindView(R.id.recycler_account_validation) RecyclerView mRecyclerView;

    /**
     * Chooses between the nothing-waiting and waiting messages by emptiness alone; the count
     * itself is not shown.
     */
    private void updateStatusText(ArrayList<UserValidation> validations) {
        this.mTextAccountValidation.setText(this.getString(validations.isEmpty() ?
                R.string.account_validation_nothing_waiting :
                R.string.account_validation_waiting));

    }
    /*********************************************************************************************
     * AccountValidationView
     ********************************************************************************************/

    @Override
    public void                                 showUser(User user) {
        // The name text shows the boutique's address. The presenter calls this only after it has
        // stored the fetched boutique on the user.
        this.mTextName.setText(user.getBoutique().getAddress());
    }

    @Override
    public void                                 showBrand(Brand brand) {
        // A missing logo or an empty source clears the image, because resource 0 sets no drawable.
        // This keeps a previous logo from staying on screen.
        if (brand.getLogo() == null || brand.getLogo().getSrc().isEmpty()) {
            this.mImageLogo.setImageResource(0);
        }
        else {
            this.picasso.load(brand.getLogo().getSrc()).into(this.mImageLogo);
        }
    }

    /*********************************************************************************************
     * FRAGMENT
     */

    @SuppressWarnings("WeakerAccess")
    @Nullable
    @Override
    public View                             onCreateView(LayoutInflater inflater,
                                                         @Nullable ViewGroup container,
                                                         final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_account_validation, container, false);
    }

    @Override
    public void                             onDestroyView() {
        // Detaches the listener so an action that finishes after the view is gone does not write
        // to a text view that no longer exists.
        if (this.adapter != null) this.adapter.setListener(null);
        super.onDestroyView();
    }

    @Override
    public void                             onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)  {

        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(this.adapter);
        this.adapter.setListener(validations ->
        {
            AccountValidationFragment.this.updateStatusText(validations);
        });

        // The status text is blank until the first list arrives, and only then are both presenter
        // loads started.
        this.mTextAccountValidation.setText("");
        this.presenter.loadValidations();
        this.presenter.loadBoutique();

    }

    @Override
    public void                                 showValidations(ArrayList<UserValidation> validations) {
        // The text is chosen from the new list before the adapter takes the same list object.
        this.updateStatusText(validations);
        this.adapter.setValidations(validations);
    }

}
