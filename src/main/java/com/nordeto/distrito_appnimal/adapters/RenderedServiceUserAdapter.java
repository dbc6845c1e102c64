/*
 * Shows one list row per RenderedService, with the user's picture, name and location, the service
 * date and status, and a contact button. That button opens ContactServiceDialogActivity for the
 * service's user. getView takes the ViewHolder from a recycled row's tag, or inflates a new row
 * and tags it. Each text and image is set or blanked on every call, so no value from a recycled
 * row remains.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.activities.ContactServiceDialogActivity;
import com.nordeto.distrito_appnimal.logic.RenderedService;
import com.nordeto.distrito_appnimal.logic.User;

import java.util.List;

public class RenderedServiceUserAdapter extends BaseAdapter {
    private List<RenderedService> items;
    private Context context;

    public RenderedServiceUserAdapter(List<RenderedService> items, Context context) {
        this.items = items;
        this.context = context;
    }


    public void setItems(List<RenderedService> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final RenderedService item = items.get(position);
        ViewHolder viewHolder;

        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();

        } else {
            // Inflates the same layout as PetServiceUserAdapter; that layout must also contain
            // buttonContact, or binding the ViewHolder throws.
            view =LayoutInflater.from(context).inflate(R.layout.layout_item_service_requested, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // This list does not use the confirm and cancel areas, so they are hidden on every bind.
        viewHolder.setVisibilityButtons(View.GONE);
        viewHolder.textViewDate.setText(item.getDateCreated());

        if (item.getStatus() != null) {
            viewHolder.textStatus.setText(item.getStatus().getName());


        } else {
            viewHolder.textStatus.setText("");

        }
        // The contact button appears only for active services and is hidden for all others.
        if(item.isActive()) {
            viewHolder.buttonContact.setVisibility(View.VISIBLE);

            viewHolder.buttonContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToContactDialog(item.getUser());
                }
            });

        }else{

            viewHolder.buttonContact.setVisibility(View.GONE);

        }

        // Without a user, the picture, name and location are blanked so nothing from the row's
        // previous item is left.
        if (item.getUser()!=null){
            User user= item.getUser();
            viewHolder.imagePerson.setImageURI(user.getProfileImageThubnail());
            viewHolder.textNameService.setText(user.getName());
            // The location name goes into the teFunctions view and is blank when the user has no
            // location.
            if(user.getLocation()!=null){
                viewHolder.textFunctions.setText(user.getLocation().getName());
            }else{
                viewHolder.textFunctions.setText("");

            }

        }else{
            viewHolder.imagePerson.setImageURI("");
            viewHolder.textNameService.setText("");
            viewHolder.textFunctions.setText("");

        }



        return view;
    }

    /**
     * User is put as an extra, so it must be Serializable or Parcelable for putExtra to accept it.
     */
    private void goToContactDialog(User user) {
        Intent intent = new Intent(context, ContactServiceDialogActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }


    static class ViewHolder {
        @BindView(R.id.imagePerson)
        SimpleDraweeView imagePerson;
        @BindView(R.id.textNameService)
        TextView textNameService;
        @BindView(R.id.teFunctions)
        TextView textFunctions;
        @BindView(R.id.teStatus)
        TextView textStatus;
        @BindView(R.id.buttonIGotService)
        LinearLayout buttonIGotService;
        @BindView(R.id.buttonCancelService)
        LinearLayout buttonCancelService;
        @BindView(R.id.textViewDate)
        TextView textViewDate;
        @BindView(R.id.buttonContact)
        Button buttonContact;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        /**
         * Toggles the confirm and cancel areas together; this adapter only ever passes GONE.
         */
        public void setVisibilityButtons(int visibility) {

            this.buttonCancelService.setVisibility(visibility);
            this.buttonIGotService.setVisibility(visibility);
        }
    }
}
