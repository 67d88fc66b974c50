/*
 * Binds brands into checkable rows and keeps the selection in a set of ids, apart from the brand
 * list. setBrands replaces the list, selectBrandsByCodes adds ids, and a row tap flips one id.
 * Each of these redraws all rows, and a tap also tells the listener. getSelectedBrands reads the
 * set against the current list, so a selected id only shows up once a brand carrying it is in the
 * list.
 */
package com.nornevel.watchlive.presentation.features.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevel.watchlive.data.entity.Brand;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.hautehorlogerie.watchlive.R;

/**
 * Multi-select list of brands (logo, title, check mark); a row tap toggles its brand. Selection is
 * kept by brand id, so one adapter can serve two lists at once and can be preselected before the
 * brands arrive.
 */
public class RegistrationBrandAdapter extends RecyclerView.Adapter<RegistrationBrandAdapter.ViewHolder> {

    private final Picasso picasso;
    private final Set<String> selectedIds = new HashSet<>();
    /**
     * The caller's list itself, not a copy; setBrands replaces it whole and onBindViewHolder reads
     * it by position.
     */
    private ArrayList<Brand> brands = new ArrayList<>();
    /**
     * Optional; while it is null, taps still change the selection but nobody is told.
     */
    private SelectionListener selectionListener;

    @Inject
    RegistrationBrandAdapter(Picasso picasso) {
        this.picasso = picasso;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Selects the brands whose id is in ids, in addition to those already selected.
     */
    public void selectBrandsByCodes(String[] ids) {
        // Because this is a set, repeated ids and ids already selected leave it unchanged; nothing
        // is removed here.
        selectedIds.addAll(Arrays.asList(ids));
        notifyDataSetChanged();
    }

    /**
     * The selected brands in list order.
     */
    public ArrayList<Brand> getSelectedBrands() {
        ArrayList<Brand> selected = new ArrayList<>();
        for (Brand brand : brands) {
            // An id with no brand in the list stays in the set but is skipped here.
            if (selectedIds.contains(brand.getId())) {
                selected.add(brand);
            }
        }
        return selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_registration_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Brand brand = brands.get(position);
        holder.textTitle.setText(brand.getTitre());
        if (brand.getLogo() != null && !brand.getLogo().getSrc().isEmpty()) {
            picasso.load(brand.getLogo().getSrc()).into(holder.imageLogo);
        } else {
            // Resource id 0 empties the image view instead of leaving what the recycled row
            // showed.
            holder.imageLogo.setImageResource(0);
        }
        holder.checkBox.setChecked(selectedIds.contains(brand.getId()));
        holder.itemView.setOnClickListener(v -> {
            // remove returns false when the id was not selected, and then the same tap adds it: a
            // selected id is dropped and an unselected one is added.
            if (!selectedIds.remove(brand.getId())) {
                selectedIds.add(brand.getId());
            }
            // Redraws every row so each check box follows the set; the listener runs only after
            // the set is updated.
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageLogo;
        final TextView textTitle;
        final CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            imageLogo = itemView.findViewById(R.id.image_cell_registration_brand);
            textTitle = itemView.findViewById(R.id.text_cell_registration_brand);
            checkBox = itemView.findViewById(R.id.checkbox_cell_registration_brand);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
