/*
 * RecyclerView adapter that shows a list of Image thumbnails, one item each, inflated from
 * layout_item_photo_carousel. setItems swaps the list and redraws every item.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.Image;

import java.util.ArrayList;
import java.util.List;

public class CarouselPhotosAdapter extends RecyclerView.Adapter<CarouselPhotosAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems runs. Passing null to setItems would make
     * getItemCount throw NullPointerException.
     */
    private List<Image> items = new ArrayList<>();

    Context context;

    public CarouselPhotosAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Image> items) {
        this.items = items;
        // Full refresh: every visible item is rebound, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public CarouselPhotosAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_photo_carousel, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final Image image = items.get(position);
        holder.imageViewPhoto.setImageURI(image.getImageThumbnail());
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }

        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewPhoto)
        SimpleDraweeView imageViewPhoto;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor gives imageViewPhoto a value before onBindViewHolder uses
            // it.
            ButterKnife.bind(this, itemView);
        }
    }

}
