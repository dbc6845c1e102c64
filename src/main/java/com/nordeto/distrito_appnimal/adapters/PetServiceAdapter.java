/*
 * ListView adapter that shows each ServicePet as a row with a thumbnail, title, specialty name and
 * the city from its user's location. Rows from layout_item_pet_service are reused when convertView
 * is given, but no holder is kept, so the four views are looked up by id on each bind. Every view
 * is written on each bind, so recycled rows don't keep old values.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.ServicePet;

import java.util.List;

public class PetServiceAdapter extends BaseAdapter {

    private List<ServicePet> items;
    private Context context;

    public PetServiceAdapter(List<ServicePet> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Replaces the list and redraws; a null list makes getCount throw NullPointerException.
     */
    public void setItems(List<ServicePet> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ServicePet item = items.get(position);

        View view = convertView;

        // Inflates only when ListView has no row to reuse; otherwise the old row is refilled
        // below.
        if (view == null) {
            view  = LayoutInflater.from(context).inflate(R.layout.layout_item_pet_service, parent, false);
        }

        // With no holder cached in the tag, each bind walks the row's view tree again to find
        // these views.
        SimpleDraweeView imageViewPerson = view.findViewById(R.id.imagePerson);
        TextView teNamePerson = view.findViewById(R.id.teNamePerson);
        TextView teFunctions = view.findViewById(R.id.teFunctions);
        TextView teCity = view.findViewById(R.id.teCity);

        // A null thumbnail clears the image view.
        if (item.getImageThumbnail() != null) {
            imageViewPerson.setImageURI(item.getImageThumbnail());
        } else {
            imageViewPerson.setImageURI((String) null);
        }

        // Title and specialty are set without null checks; TextView shows null text as empty.
        teNamePerson.setText(item.getTitle());

        teFunctions.setText(item.getSpecialtyName());
        // The city is shown only when both the user and their location exist, else cleared.
        if(item.getUser() != null && item.getUser().getLocation() != null){
            teCity.setText(item.getUser().getLocation().getName());
        }else{
            teCity.setText("");
        }

        return view;

    }

}
