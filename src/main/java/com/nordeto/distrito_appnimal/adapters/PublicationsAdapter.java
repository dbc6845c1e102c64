/*
 * Feeds publications to a RecyclerView, showing each one's image, title and a date line, and opens
 * PublicationDetailActivity with the publication that was tapped. onCreateViewHolder inflates a
 * row and binds its views via ButterKnife. onBindViewHolder decides which date to show and whether
 * to show the date line at all.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.activities.PublicationDetailActivity;
import com.nordeto.distrito_appnimal.logic.Publication;

import java.util.ArrayList;
import java.util.List;

public class PublicationsAdapter extends RecyclerView.Adapter<PublicationsAdapter.MyViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns zero before setItems is first called.
     */
    private List<Publication> items=new ArrayList<>();
    Context context;

    public PublicationsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Publication> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_publications, parent, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Publication item = items.get(position);
        holder.teTittleNew.setText(item.getTitle());
        // Events and convocatories that have a calendar date show getDateCalendar. Every other
        // publication, and any event or convocatory without a calendar date, shows its creation
        // date.
        if ((item.isEvent()||item.isConvocatory())&& item.getCalendarDate()!=null ){
            holder.tePublicationNew.setText(item.getDateCalendar());


        }else{
            holder.tePublicationNew.setText(item.getDateCreated());

        }

        // For information, normativity, animal health and animal behaviour publications the date
        // line is hidden, whatever date was set above. Every other kind makes it visible again,
        // which a recycled holder needs.
        if (item.isInformation() || item.isNormativity() || item.isAnimalHealth() || item.isAnimalBehaviour()){
            holder.tePublicationNew.setVisibility(View.GONE);

        }else{
            holder.tePublicationNew.setVisibility(View.VISIBLE);

        }

        holder.imageViewNew.setImageURI(item.getImage());
        // The listener captures this item, so a rebound holder opens the publication it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPublicationDetail(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageViewNew)
        SimpleDraweeView imageViewNew;
        @BindView(R.id.teTittleNew)
        TextView teTittleNew;
        @BindView(R.id.tePublicationNew)
        TextView tePublicationNew;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    private void goToPublicationDetail(Publication item){

        Intent intent = new Intent(context, PublicationDetailActivity.class);
        // Publication is put as an extra, so it must be Serializable or Parcelable for putExtra to
        // accept it.
        intent.putExtra("publication", item);
        context.startActivity(intent);
    }
}
