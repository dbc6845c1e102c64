/*
 * Fills one list row for each ServicePet the user requested, and reports taps on the row's two
 * action buttons to a caller-supplied ConfirmableService. getView takes the ViewHolder from a
 * recycled row's tag, or inflates a new row and tags it. It then copies the item's image, title
 * and specialty. When the item has a first rendered service, it also copies that service's date
 * and status and sets the button visibility. setItems and removeItem change the backing list and
 * call notifyDataSetChanged so the list view redraws.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.RenderedService;
import com.nordeto.distrito_appnimal.logic.ServicePet;

import java.util.List;

public class PetServiceUserAdapter extends BaseAdapter {
    /**
     * Backing list shared with the caller. setItems replaces the reference, while removeItem
     * changes the list object itself, so whoever passed the list in sees the removal too.
     */
    private List<ServicePet> items;
    private Context context;
    private ConfirmableService confirmableService;

    public PetServiceUserAdapter(List<ServicePet> items, Context context, ConfirmableService confirmableService) {
        this.items = items;
        this.context = context;
        this.confirmableService=confirmableService;
    }


    public void setItems(List<ServicePet> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..getCount()-1, or List.remove throws IndexOutOfBoundsException; items
     * after it shift down by one.
     */
    public void removeItem(int position){
        this.items.remove(position);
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
        final ServicePet item = items.get(position);
        ViewHolder viewHolder;

        // A recycled row already carries the ViewHolder set as its tag at inflation, so its views
        // are not looked up again.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();

        } else {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the list view adds the row itself.
            view =LayoutInflater.from(context).inflate(R.layout.layout_item_service_requested, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        viewHolder.imagePerson.setImageURI(item.getImageThumbnail());
        viewHolder.textNameService.setText(item.getTitle());
        viewHolder.textFunctions.setText(item.getSpecialtyName());
        // Only the first rendered service drives this row's date, status and buttons.
        RenderedService renderedService = item.getFirstRenderedService();

        if (renderedService != null) {
            viewHolder.textViewDate.setText(renderedService.getDateCreated());
            // Both buttons show only while the rendered service is active; otherwise both are GONE
            // together.
            int visibility = renderedService.isActive() ? View.VISIBLE : View.GONE;
            viewHolder.setVisibilityButtons(visibility);
            // The listeners capture this call's position and item, so each bind replaces whatever
            // listener a recycled row had before.
            viewHolder.buttonIGotService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmableService.onConfirm(position, item);
                }
            });

            viewHolder.buttonCancelService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmableService.onCancel(position, item);
                }
            });
            if (renderedService.getStatus() != null) {
                viewHolder.textStatus.setText(renderedService.getStatus().getName());

            } else {
                // Cleared rather than left alone, so a recycled row does not show the previous
                // item's status.
                viewHolder.textStatus.setText("");

            }
        } else {
            // Without a rendered service, buttons are hidden and date and status are blanked so a
            // recycled row keeps nothing from a previous item.
            viewHolder.setVisibilityButtons(View.GONE);
            // Dropping the listeners keeps a recycled row from reporting the previous item's
            // position and item.
            viewHolder.buttonIGotService.setOnClickListener(null);
            viewHolder.buttonCancelService.setOnClickListener(null);
            viewHolder.textViewDate.setText("");
            viewHolder.textStatus.setText("");

        }
        return view;
    }


    /**
     * Callback through which the row buttons report back; position is the index the row had when
     * it was bound.
     */
    public interface ConfirmableService{
        void onConfirm(int position, ServicePet item);
        void onCancel(int position, ServicePet item);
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        /**
         * Shows or hides the confirm and cancel areas together; visibility is one of the View
         * constants such as VISIBLE or GONE.
         */
        public void setVisibilityButtons(int visibility) {
            this.buttonCancelService.setVisibility(visibility);
            this.buttonIGotService.setVisibility(visibility);
        }
    }
}
